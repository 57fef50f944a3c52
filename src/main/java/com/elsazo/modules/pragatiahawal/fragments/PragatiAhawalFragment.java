/*
 * Shows a list in a vertical RecyclerView whose adapter draws on a presenter created here, under a
 * toolbar with a title and a visible back button. The back button logs an event and finishes the
 * hosting activity, and each page load is logged as well.
 */
package com.elsazo.modules.pragatiahawal.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.pragatiahawal.adapters.PragatiAhawalAdapter;
import com.elsazo.modules.pragatiahawal.presenters.PragatiAhawalPresenter;
import com.elsazo.utils.Utils;

public class PragatiAhawalFragment extends Fragment implements View.OnClickListener {

    /**
     * Assigned in setActionbar and only then given its listener, so initialize must run before
     * setClickListener.
     */
    private ImageView img_back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utils.trackAppEvent(App.getInstance().getString(R.string.pragati_ahawal_page_load));
        return inflater.inflate(R.layout.activity_pragati_ahawal, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize(view);
        setClickListener();
    }

    private void initialize(View view) {
        setActionbar(App.getInstance().getString(R.string.pragati_ahawal), view);
        PragatiAhawalPresenter pragatiAhawalPresenter = new PragatiAhawalPresenter();
        // The presenter and adapter are created anew each time the view is built and are not kept
        // in fields.
        RecyclerView shcRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_pragati);
        PragatiAhawalAdapter pragatiAhawalAdapter = new PragatiAhawalAdapter(getActivity(), pragatiAhawalPresenter);
        shcRecyclerView.setAdapter(pragatiAhawalAdapter);
        // Fixed size tells RecyclerView that item changes do not alter its own size, so it can
        // skip relaying out itself.
        shcRecyclerView.setHasFixedSize(true);
        shcRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    private void setActionbar(String actionbar_title, View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The host must be an AppCompatActivity, or these casts throw ClassCastException.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        // Runs even without an activity, since the toolbar comes from this fragment's view; the
        // layout must hold toolbar_title and img_back or this throws.
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(actionbar_title);
        img_back = (ImageView) toolbar.findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
    }


    private void setClickListener() {
        img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().getString(R.string.pragati_ahawal_back));
                // Guards against a click arriving after the fragment has been detached.
                if(getActivity()!=null) {
                    getActivity().finish();
                }
                break;
        }
    }
}
