/*
 * Shows stored surveys in a list, reloading them from SurveyListPresenter whenever the fragment
 * resumes or is made visible, and handles the delete and edit requests that SurveyAdapter rows
 * send. Surveys with a local id, and any survey while offline, are removed locally at once
 * together with the records the presenter returns for that id. Other surveys are deleted on the
 * server: the fragment stores the service code and index in fields, shows a progress dialog, and
 * finishes the local removal in updateUI. Editing swaps in a SurveyFormFragment that carries the
 * chosen bean, and going back releases the list, adapter, listeners and presenter before leaving.
 */
package com.elsazo.modules.survey.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.elsazo.modules.survey.adapters.SurveyAdapter;
import com.elsazo.modules.survey.models.SurveyBean;
import com.elsazo.modules.survey.presenters.SurveyListPresenter;
import com.elsazo.utils.Const;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class SurveyListFragment extends Fragment implements View.OnClickListener, FormCommonActivityListener {

    /**
     * setList replaces this reference with the presenter's list instead of refilling it, so each
     * adapter is built over whichever instance is current.
     */
    private ArrayList<SurveyBean> mDataList = new ArrayList<>();

    private Context mContext;
    private Activity mActivity;


    private RecyclerView recyclerNiyojanPlanning;
    private TextView txtDataNotPresent;
    /**
     * Records which server request is pending so updateUI knows what work to finish.
     */
    private int currentServiceCode;
    /**
     * Index of the survey being deleted, kept for updateUI once the server replies.
     */
    private int position;

    private SurveyListPresenter presenter;
    private ImageView imgBack;
    private ImageView imgChangePassword;
    private SurveyAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utils.trackAppEvent(App.getInstance().getString(R.string.survey_list_page_load));
        // Inflating with a null parent means the root layout's layout_ attributes are not resolved
        // against a container.
        return inflater.inflate(R.layout.activity_survey_list , null);

    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize(view);
        setClickListener();
    }

    private void setClickListener() {
        imgBack.setOnClickListener(this);
        imgChangePassword.setOnClickListener(this);
    }

    private void initialize(View view) {


        mContext = getContext();
        mActivity = getActivity();

        // When the fragment is not attached, this returns before the presenter, adapter and views
        // are set.
        if(mContext == null || mActivity == null)
            return;

        presenter = new SurveyListPresenter(this);

        setActionbar(view,mContext.getResources().getString(R.string.survey__list_composition_entries_mr));
        Utils.setupUI(view.findViewById(R.id.layout_main),getActivity());

       txtDataNotPresent = view.findViewById(R.id.txt_data_not_present);

        recyclerNiyojanPlanning = view.findViewById(R.id.recycler_survey);
        // The first adapter wraps the still-empty list; setList swaps in a new adapter once data
        // is loaded.
        adapter = new SurveyAdapter(SurveyListFragment.this,mDataList);
        recyclerNiyojanPlanning.setAdapter(adapter);
        recyclerNiyojanPlanning.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerNiyojanPlanning.setLayoutManager(layoutManager);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the resume through the same reload path as a visibility change, so returning from
        // the edit form also refreshes the list.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {

            // The list is reloaded before the superclass records the new hint.
            setList();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void setList() {
        // Emptying the old instance first means the adapter still holding it reports zero items
        // until the new adapter is attached.
        mDataList.clear();
        mDataList = presenter.getAllSurvey();

        // When the presenter returns null, the previous adapter stays attached.
        if(mDataList != null) {

            hideShowOptionMenu();
            Log.i("SurveyListFragment",""+mDataList.size());
            // A new adapter is needed because mDataList now refers to a different list object than
            // the old adapter holds.
            adapter = new SurveyAdapter(SurveyListFragment.this, mDataList);
            recyclerNiyojanPlanning.setAdapter(adapter);
        }

    }

    public void deleteSurvey(int position) {
        this.position = position;
        // A survey with a local id is deleted only from local storage.
        if(DatabaseHandler.isLocalId(mDataList.get(position).getID())){

            // Every record the presenter returns for this survey's id is deleted before the survey
            // itself.
            ArrayList<SurveyBean> mData = presenter.getSurvey(""+mDataList.get(position).getID());
            for (int i = 0; i < mData.size(); i++) {

                SurveyBean data = mData.get(i);
                presenter.deleteSurvey(data);

            }
            presenter.deleteSurvey(mDataList.get(position));

            // The item is removed from memory and then setList reloads the list from storage.
            mDataList.remove(position);
            adapter.notifyDataSetChanged();
            setList();
            showAlert(App.getInstance().getString(R.string.survey_deleted_mr));
        }else {
            // A survey stored on the server needs the network; its local removal happens later in
            // updateUI.
            if(Utils.isNetworkAvailable(mContext)) {

                displayProgressDialog();

                currentServiceCode = Const.ServiceCode.DELETESURVEY;
                presenter.DeleteSurveyFromServer(mDataList.get(position).getID());

                adapter.notifyDataSetChanged();
                setList();

            }else {
                // Offline, the deletion is done locally, the same way as for a local id.
                ArrayList<SurveyBean> mData = presenter.getSurvey(""+mDataList.get(position).getID());
                for (int i = 0; i < mData.size(); i++) {

                    SurveyBean data = mData.get(i);
                    presenter.deleteSurvey(data);

                }
                presenter.deleteSurvey(mDataList.get(position));


                mDataList.remove(position);
                adapter.notifyDataSetChanged();
                setList();
                showAlert(App.getInstance().getString(R.string.survey_deleted_mr));
            }
        }

        // Updates the empty-state text and the print icon's enabled state to match the list size.
        hideShowOptionMenu();
    }

    private void setActionbar(View view,String title) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            // Hides the default home icon and title so that the custom toolbar_title TextView
            // shows the title instead.
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }

        TextView txtToolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        txtToolbarTitle.setText(title);

        imgBack = toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(SurveyListFragment.this);
        imgChangePassword = toolbar.findViewById(R.id.img_change_password);
        // This icon's clicks go to onClick, which only handles img_back.
        imgChangePassword.setImageResource(R.drawable.ic_print_white);

    }

    @Override
    public void onClick(View view) {

        // Only the back icon has a case; any other id falls through with no action.
        switch (view.getId()){
            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().getString(R.string.survey_list_page_back));
                closeCurrentActivity();
                break;

        }
    }

    public void editNiyojanPlanning(int position) {

        // The fragment manager is reached through the activity, so nothing happens while the
        // fragment is detached.
        if(getActivity() !=null && getActivity().getSupportFragmentManager() !=null) {

            SurveyFormFragment surveyFormFragment = new SurveyFormFragment();

            Bundle args = new Bundle();
            args.putString("action","edit");
            // The bean travels as a Serializable argument, and action "edit" is the mode value the
            // form receives.
            args.putSerializable("Survey",mDataList.get(position));
            surveyFormFragment.setArguments(args);

            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.general_actions_fragment, surveyFormFragment);
            // Adding to the back stack lets Back return to this list, whose onResume then reloads
            // it.
            ft.addToBackStack(null);
            ft.commit();
        }

    }

    @Override
    public void clearData() {

        // Releases the list, adapter, views, listeners and presenter; closeCurrentActivity calls
        // this before leaving.
        mDataList = null;

        if(recyclerNiyojanPlanning != null){
            recyclerNiyojanPlanning.removeAllViews();
            recyclerNiyojanPlanning.setAdapter(null);
        }

        adapter = null;
        recyclerNiyojanPlanning = null;
        if(imgBack != null)
            imgBack.setOnClickListener(null);

        if(imgChangePassword != null)
            imgChangePassword.setOnClickListener(null);

        if(presenter != null){
            presenter.clearData();
            presenter = null;
        }


    }

    @Override
    public void showAlert(String message) {
        // Shows a snackbar on the activity's content view, using the activity stored in
        // initialize.
        Utils.snackBarToShowMsg(mActivity.getWindow().getDecorView().findViewById(android.R.id.content), message, 0);
    }


    @Override
    public void displayProgressDialog() {

        Utils.showSimpleProgressDialog(mContext,null,getString(R.string.please_wait),false);
    }

    @Override
    public void closeProgressDialog() {


        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {

        // References are released before onBackPressed leaves the screen.
        clearData();
        if(getActivity() !=null && getActivity().getSupportFragmentManager() !=null)
            getActivity().onBackPressed();
    }

    @Override
    public void updateUI() {

        // Only the delete service code is handled here; any other code is ignored.
        if (currentServiceCode == Const.ServiceCode.DELETESURVEY) {

            // Uses the index that deleteSurvey stored before it sent the server request.
            ArrayList<SurveyBean> mData = presenter.getSurvey(""+mDataList.get(position).getID());

            for (int i = 0; i < mData.size(); i++) {

                SurveyBean data = mData.get(i);
                presenter.deleteSurvey(data);

            }
            presenter.deleteSurvey(mDataList.get(position));

            mDataList.remove(position);
            adapter.notifyDataSetChanged();
            hideShowOptionMenu();
            setList();
            showAlert(App.getInstance().getString(R.string.survey_deleted_mr));
        }

    }

    /**
     * A non-empty list hides the "no data" text and enables the print icon; an empty list shows
     * the text and disables the icon.
     */
    private void hideShowOptionMenu() {
        if (mDataList.size() > 0) {
            txtDataNotPresent.setVisibility(View.GONE);
            imgChangePassword.setEnabled(true);
        } else {
            txtDataNotPresent.setVisibility(View.VISIBLE);
            imgChangePassword.setEnabled(false);
        }
    }


}
