/*
 * Shows the saved manpower rows of one planning record in a list and lets the user edit or delete
 * them. onViewCreated reads the planning bean from the arguments, creates a presenter bound to
 * this fragment and attaches the adapter to mDataList. setList then refills that list from the
 * presenter whenever the fragment resumes while visible, or becomes visible. Edit and add swap in
 * MojMapManpowerNewFormFragment on the back stack. Delete takes one of three paths, chosen by the
 * row's ID and by network state, and updateUI finishes the server path using the index kept in
 * position.
 */
package com.elsazo.modules.moj.fragments;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.moj.adapters.MojMapManpowerAdapter;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.moj.presenters.MojMapListPresenter;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class MojMapManpowerListFragment extends Fragment implements View.OnClickListener,
        FormCommonActivityListener {
    private ImageView img_back;
    private FloatingActionButton fab_new_form;
    private TextView txt_data_not_present;

    private MojMapManpowerAdapter adapter;
    /**
     * Handed to the adapter once in initialize, so setList and the delete paths change this same
     * list in place and then notify the adapter, rather than assigning a new list.
     */
    private ArrayList<MojMapBean> mDataList = new ArrayList<>();
    private MojMapListPresenter presenter;
    /**
     * The fragment's arguments: initialize needs them to be non-null and to hold a
     * NiyojanPlanningBean under the key NiyojanPlanning.
     */
    private Bundle bundle;
    private NiyojanPlanningBean mNiyojanPlanningBean;
    /**
     * Row index saved by deleteMojMapManpower and read by updateUI, so it only refers to a real
     * row after a delete has started.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_list_page_load));
        return inflater.inflate(R.layout.activity_mojmap_manpower_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bundle = getArguments();
        presenter = new MojMapListPresenter(this);
        initialize(view);
        setClickListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-running the hint path reloads the list on every resume while the fragment is marked
        // visible, for example after coming back from the form fragment.
        setUserVisibleHint(getUserVisibleHint());
    }

    /**
     * setList depends on onViewCreated having run first, because it uses the presenter, the
     * adapter and the planning bean that are set up there.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setList();
        }
    }

    private void setList() {
        // The planning ID is turned into a String by concatenation with an empty string before the
        // lookup.
        ArrayList<MojMapBean> list = presenter.getAllMojMapManpoweSave(mNiyojanPlanningBean.getID() + "");
        mDataList.clear();
        // On a null or empty result the list stays cleared and the empty-state text is shown.
        if (list != null && list.size() > 0) {
            mDataList.addAll(list);
            if (mDataList.size() > 0)
                txt_data_not_present.setVisibility(View.GONE);
            Log.i("Niyojan Wate Save Cnt", "" + mDataList.size());
        } else {
            txt_data_not_present.setVisibility(View.VISIBLE);
        }
        // The adapter is notified in both branches, so an emptied list also removes rows that are
        // already on screen.
        adapter.notifyDataSetChanged();
    }

    private void setClickListener() {
        img_back.setOnClickListener(this);
        fab_new_form.setOnClickListener(this);
    }

    private void initialize(View view) {
        setActionbar(view);
        // Read before the views are bound. setList uses its ID for the lookup, and
        // editMojMapManpower passes it on to the form.
        mNiyojanPlanningBean = (NiyojanPlanningBean) bundle.getSerializable("NiyojanPlanning");
        fab_new_form = (FloatingActionButton) view.findViewById(R.id.fab_new_form);
        // The add button starts hidden, so the fab_new_form branch of onClick runs only if the
        // button is made visible again.
        fab_new_form.setVisibility(View.GONE);
        txt_data_not_present = (TextView) view.findViewById(R.id.txt_data_not_present);

        RecyclerView listView = (RecyclerView) view.findViewById(R.id.recycler_manpower);
        adapter = new MojMapManpowerAdapter(this, mDataList);
        listView.setAdapter(adapter);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setActionbar(View view) {
        Toolbar mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // Guards against a detached fragment. The title and the back icon below are set on the
        // toolbar view either way.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }

        }
        TextView toolbar_title = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.mojmap_yadi));
        img_back = (ImageView) mToolbar.findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                closeCurrentActivity();
                break;
            case R.id.fab_new_form:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_manpower_list_fab_new_form_clicked));
                sendToMojMapManpowerNewFormActivity();
                break;
        }
    }

    private void sendToMojMapManpowerNewFormActivity() {
        Fragment fragment = new MojMapManpowerNewFormFragment();
        Bundle bundle = new Bundle();
        // The add form receives only the action flag, while the edit form also receives the
        // planning bean and the chosen row.
        bundle.putString("action", "add");
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    //Edit MOJMap Manpower Save
    public void editMojMapManpower(int position) {
        Fragment fragment = new MojMapManpowerNewFormFragment();
        Bundle bundle = new Bundle();
        bundle.putString("action", "edit");
        bundle.putSerializable("NiyojanPlanning", mNiyojanPlanningBean);
        // Passes the row object at the given position. An index outside mDataList throws
        // IndexOutOfBoundsException.
        bundle.putSerializable("MojMapManpowerNewForm", mDataList.get(position));
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    private void replaceFragment(Fragment fragment) {
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.general_actions_fragment, fragment);
            // Adding the transaction to the back stack lets back navigation return to this list,
            // and onResume then reloads it.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    //Delete MOJMap Manpower Save
    public void deleteMojMapManpower(int position) {
        // Stored before any branch runs, so updateUI can later remove the same row.
        this.position = position;
        // There are three cases. A local ID removes the row from local storage and from the list
        // at once. A server ID with network asks the presenter to delete it remotely and leaves
        // the row in place until updateUI runs. A server ID with no network removes the row
        // locally only.
        if (DatabaseHandler.isLocalId(mDataList.get(position).getID())) {
            presenter.deleteMojMapMachineSave(mDataList.get(position));
            mDataList.remove(position);
            adapter.notifyDataSetChanged();
            if (mDataList.size() > 0)
                txt_data_not_present.setVisibility(View.GONE);
            else
                txt_data_not_present.setVisibility(View.VISIBLE);
            showAlert(getString(R.string.mojmap_deleted));
        } else {
            if (Utils.isNetworkAvailable(App.getInstance()))
                presenter.deleteMojMapServer(mDataList.get(position).getID());
            else {
                presenter.deleteMojMapMachineSave(mDataList.get(position));
                mDataList.remove(position);
                adapter.notifyDataSetChanged();
                if (mDataList.size() > 0)
                    txt_data_not_present.setVisibility(View.GONE);
                else
                    txt_data_not_present.setVisibility(View.VISIBLE);
                showAlert(getString(R.string.mojmap_deleted));
            }
        }
    }

    @Override
    public void showAlert(String message) {
        // Skipped when the fragment is detached. The snackbar is anchored to the activity's
        // content view.
        if (getActivity() != null)
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, 0);
    }

    @Override
    public void clearData() {
    }

    @Override
    public void displayProgressDialog() {
        if (getActivity() != null)
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // Hands off to the host activity's back handling, which pops this fragment's back-stack
        // entry or closes the activity.
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().onBackPressed();
    }

    /**
     * Finishes the server case of deleteMojMapManpower by removing the row at the saved position
     * from local storage, from the list and from the screen, then showing the deleted message.
     */
    @Override
    public void updateUI() {
        //Delete from local storage
        presenter.deleteMojMapMachineSave(mDataList.get(position));
        mDataList.remove(position);
        adapter.notifyDataSetChanged();
        if (mDataList.size() > 0)
            txt_data_not_present.setVisibility(View.GONE);
        else
            txt_data_not_present.setVisibility(View.VISIBLE);
        showAlert(getString(R.string.mojmap_deleted));
    }
}
