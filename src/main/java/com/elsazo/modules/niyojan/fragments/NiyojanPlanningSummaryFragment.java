/*
 * Builds a list screen of NiyojanPlanningBean records from NiyojanPresenter, keeps only those
 * whose type appears after the first entry of Utils.getPlanningTypeList, sorts them and shows them
 * in a RecyclerView under a custom toolbar. The toolbar's back image closes the screen and its
 * second image exports a text summary. That export checks storage permission, writes one block per
 * listed type to a file on external storage, then hands the file to Utils.shareFile with a subject
 * and body built from the village record at index 0. mDataList is the shared state: initialize
 * fills it, and print and hideShowOptionMenu read it. cardClick opens NiyojanPlanningListFragment
 * for a given type.
 */
package com.elsazo.modules.niyojan.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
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
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.niyojan.adapters.NiyojanPlanningSummaryAdapter;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.niyojan.presenters.NiyojanPresenter;
import com.elsazo.modules.niyojan.utils.NiyojanPlanningTypeComparator;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NiyojanPlanningSummaryFragment extends Fragment implements View.OnClickListener, FormCommonActivityListener {
    private RecyclerView mRecyclerView;
    private NiyojanPresenter niyojanPresenter;
    /**
     * Filled by initialize and handed to the adapter as the same list instance; print iterates it
     * to build the export, and hideShowOptionMenu checks its size.
     */
    private ArrayList<NiyojanPlanningBean> mDataList = new ArrayList<>();
    private ImageView imgBack;
    /**
     * The toolbar's change-password image, given a print icon in setActionbar; onClick sends its
     * id to print.
     */
    private ImageView imgChangePassword;
    private TextView txtDataNotPresent;
    private NiyojanPlanningSummaryAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_summary_page_load));
        // Inflated without a parent, so nothing is attached here; the returned view is attached by
        // the fragment framework.
        return inflater.inflate(R.layout.activity_niyojan_planning_summary,
                null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialize must come first because setActionbar, inside it, assigns imgBack and
        // imgChangePassword, which setClickListener dereferences.
        initialize(view);
        setClickListener();
    }

    @Override
    public void updateUI() {

    }

    @Override
    public void clearData() {
        // Releases the presenter and detaches the adapter and click listeners so the views no
        // longer point back at this fragment; closeCurrentActivity calls this just before back
        // navigation.
        if (niyojanPresenter != null) {
            niyojanPresenter.releaseMemory();
            niyojanPresenter = null;
        }
        mDataList = null;
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }
        adapter = null;
        if (imgBack != null) {
            imgBack.setOnClickListener(null);
        }
        if (imgChangePassword != null) {
            imgChangePassword.setOnClickListener(null);
        }
    }

    private void setClickListener() {
        imgBack.setOnClickListener(this);
        imgChangePassword.setOnClickListener(this);
    }

    private void initialize(View view) {
        setActionbar(getString(R.string.niyojanacha_saransh), view);
        // The presenter is given this fragment, which implements FormCommonActivityListener.
        niyojanPresenter = new NiyojanPresenter(this);
        txtDataNotPresent = (TextView) view.findViewById(R.id.txt_data_not_present);
        // The field outlives the view, so when onViewCreated runs again, for example on return
        // from the back stack, clearing prevents duplicate rows.
        if (mDataList != null) {
            mDataList.clear();
        }
        List<String> list = Utils.getPlanningTypeList();
        NiyojanPlanningBean niyojanPlanningBean;
        List<NiyojanPlanningBean> niyojanPlanningList = niyojanPresenter.getDistinctNiyojanPlanning();
        for (int i = 0; i < niyojanPlanningList.size(); i++) {
            niyojanPlanningBean = niyojanPlanningList.get(i);
            // indexOf returns -1 for an unknown type, and index > 0 also drops the type at
            // position 0. With a type list of A, B, C, a record of type A gives 0 and is skipped,
            // B gives 1 and is kept, and an unlisted type gives -1 and is skipped.
            int index = list.indexOf(niyojanPlanningBean.getTYPE());
            if (index > 0) {
                mDataList.add(niyojanPlanningBean);
            }
        }
        if (mDataList != null) {
            // Sorting happens before the adapter is built, so rows appear in comparator order.
            Collections.sort(mDataList, new NiyojanPlanningTypeComparator());
            mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_niyojan_planning_summary);
            adapter = new NiyojanPlanningSummaryAdapter(this, mDataList);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLayoutManager);
        }

        // Runs last because it needs both the filled list and the toolbar images set up earlier.
        hideShowOptionMenu();
    }

    private void setActionbar(String title, View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }

        TextView textViewTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        textViewTitle.setText(title);
        imgBack = (ImageView) toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
        imgChangePassword = (ImageView) toolbar.findViewById(R.id.img_change_password);
        // The change-password slot is repurposed as the print button.
        imgChangePassword.setImageResource(R.drawable.ic_print_white);
        imgChangePassword.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        switch (i) {

            case R.id.img_back:

                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_summary_back_clicked));
                closeCurrentActivity();
                break;

            case R.id.img_change_password:
                // The event is tracked under the change-password name, but the action taken is
                // print.
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_summary_change_password_clicked));
                print();
                break;

            default:
                break;
        }
    }

    @Override
    public void showAlert(String message) {
        if(getActivity() != null) {
            // Skipped when the fragment is detached, since the Snackbar needs the activity's
            // content view as its anchor.
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void displayProgressDialog() {
        if (getActivity() != null) {
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
        }
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // Data is released before onBackPressed, so the screen is torn down even if back
        // navigation then leaves the activity.
        clearData();
        if (getActivity() != null) {
            if (getActivity().getSupportFragmentManager() != null) {
                getActivity().onBackPressed();
            }
        }
    }

    private void print() {
        if (getActivity() == null) {
            return;
        }
        String type = "";

        // Without write permission the request is sent with request code 0, and nothing is written
        // yet. onRequestPermissionsResult calls print again for that code once it is granted,
        // which checks the permission once more.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            // Permission has already been granted
            StringBuilder builderCsv = new StringBuilder();
            // Each type produces three CRLF-separated lines: the type, then the count followed by
            // its unit label, then a blank line. For a type X with count 5 and unit label u, the
            // result is X, 5u and an empty line.
            for(int i = 0; i < mDataList.size(); i++) {
                type = mDataList.get(i).getTYPE();
                // The count is queried per type from the presenter with the unit key.
                int unit = niyojanPresenter.getCurrentCntNiyojanPlanning(""+type, "unit");
                builderCsv.append(type);
                builderCsv.append("\r\n");
                builderCsv.append(unit);
                builderCsv.append(Utils.getUnit(type));
                builderCsv.append("\r\n\r\n");
            }
            generateNoteOnSD(builderCsv.toString());
        }
    }

    private void generateNoteOnSD(String sBody) {
        try {
            // With storage missing or read-only, nothing is written or shared; only a log line is
            // emitted.
            if (!Utils.isExternalStorageAvailable() || Utils.isExternalStorageReadOnly()) {
                Log.e("EXCELLLLLLL", "Storage not available or read only");
                return;
            }
            // The folder is created with any missing parents under the external storage path.
            File root = new File(Utils.getExternalStoragePath(), "/Paani/Files");
            if (!root.exists()) {
                root.mkdirs();
            }
            // The name is fixed, and FileWriter truncates an existing file, so each print replaces
            // the previous export.
            File gpxfile = new File(root, "नियोजित मृद व जलसंधारण उपचाराचा सारांश.txt");
            FileWriter writer = new FileWriter(gpxfile);
            // The finally block closes the writer even if append fails; that IOException then
            // reaches the outer catch, which logs it and skips sharing.
            try {
                writer.append(sBody);
                writer.flush();
            } finally {
                writer.close();
            }
            // Sharing happens only after the file has been written and closed.
            shareFile(gpxfile.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // grantResults is empty when the request is interrupted; only index 0 is checked
                // because print asks for a single permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    print();
                }
            }
        }
    }

    private void shareFile(String path) {

        // The village at index 0 supplies the subject line and the signature details.
        VillageBean villageBean = niyojanPresenter.getVillageData(0);
        String subject = villageBean.getVillage_village_name() + " - " + getString(R.string.treatement_saransh);
        String mailBody = "Hi \n\n PFA file \n\n ";
        mailBody += getString(R.string.village_name_mr) + " : " + villageBean.getVillage_village_name();
        mailBody += "\n तालुका नाव : " + villageBean.getVillage_taluka_name();
        mailBody += "\n जिल्हा नाव : " + villageBean.getVillage_district_name();
        mailBody += "\n\nThank You\n" + villageBean.getVillage_sarpanch_name() + "\n" + Utils.getCurrentDate();
        // An empty recipient list is passed, so no address is filled in.
        ArrayList<android.net.Uri> toList = new ArrayList<>();
        Utils.shareFile(getActivity(), path, subject, mailBody, toList);
    }

    public void cardClick(String type) {

        // Returns without navigating when detached, because the fragment manager comes from the
        // activity.
        if (getActivity() == null || getActivity().getSupportFragmentManager() == null) {
            return;
        }
        Fragment mFragment = new NiyojanPlanningListFragment();
        Bundle mBundle = new Bundle();
        // The list fragment receives the type, plus a from value marking this screen as the
        // caller.
        mBundle.putString("from", "nijojanSummary");
        mBundle.putString("type", type);
        mFragment.setArguments(mBundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.general_actions_fragment, mFragment);
        // The replacement is added to the back stack, so going back returns here and onViewCreated
        // rebuilds the list.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void hideShowOptionMenu() {

        // When no rows pass the filter, the empty-state text is shown and the print image is
        // disabled, so print never builds an empty export from a click.
        if (mDataList.size() > 0) {

            txtDataNotPresent.setVisibility(View.GONE);
            imgChangePassword.setEnabled(true);

        } else {
            txtDataNotPresent.setVisibility(View.VISIBLE);
            imgChangePassword.setEnabled(false);
        }
    }
}
