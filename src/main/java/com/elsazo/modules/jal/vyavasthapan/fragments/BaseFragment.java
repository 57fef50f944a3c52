/*
 * Gives form fragments a shared lifecycle and toolbar setup. On attach, the host activity must
 * implement FragmentInteractionListener. Once the activity is created, its toolbar becomes the
 * action bar and the back icon closes the fragment through that listener, and then the subclass's
 * initListeners runs. attachListeners runs on every resume and detachListeners on every pause, so
 * a subclass's listeners are live only while the fragment is in the foreground.
 */
package com.elsazo.modules.jal.vyavasthapan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.listeners.FragmentInteractionListener;

public abstract class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";
    protected Bundle bundle;
    protected FragmentInteractionListener fragmentInteractionListener;
    private Toolbar toolbar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        bundle = getArguments();

        // Checking here catches a host without the interface when the fragment attaches, instead
        // of later when the back icon is first tapped.
        if (context instanceof FragmentInteractionListener)
            fragmentInteractionListener = (FragmentInteractionListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement FragmentInteractionListener");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {
            // The cast requires an AppCompatActivity host. The toolbar is looked up in the
            // activity's layout, so that layout must contain R.id.toolbar with img_back inside it.
            AppCompatActivity compatActivity = (AppCompatActivity) getActivity();
            toolbar = compatActivity.findViewById(R.id.toolbar);
            compatActivity.setSupportActionBar(toolbar);

            if (compatActivity.getSupportActionBar() != null) {
                ActionBar actionBar = compatActivity.getSupportActionBar();
                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);

                toolbar.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseFragment.this.fragmentInteractionListener.closeFragment();
                    }
                });
            }
        }

        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        attachListeners();
    }

    @Override
    public void onPause() {
        super.onPause();

        detachListeners();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The reference is cleared so the fragment no longer holds the activity once detached.
        fragmentInteractionListener = null;
    }

    /**
     * These hooks are package-private, so only subclasses in this package can implement them.
     */
    abstract void initListeners();

    abstract void attachListeners();

    abstract void detachListeners();

    /**
     * This works only after onActivityCreated has found the toolbar, and the toolbar must contain
     * R.id.toolbar_title.
     */
    protected void setActionBarTitle(String title) {
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
    }
}
