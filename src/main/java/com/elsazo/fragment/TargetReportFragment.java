/*
 * Shows a village target report table and can export it as a spreadsheet file. onViewCreated
 * configures the toolbar and creates a presenter that receives this fragment. It then fills a
 * header row, the village, taluka and district labels, and one row per entry of a treatment string
 * array. These rows mix fixed resource text with values from the stored village record and with
 * targets calculated from them. The print image checks write-storage permission, requesting it
 * with code 0, then runs a background task that has the presenter save an .xls file while a
 * progress dialog shows. shareFile builds a mail body from the village record and keeps every Uri
 * returned so far.
 */
package com.elsazo.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.CommonActivityListener;
import com.elsazo.listeners.IFileShareHelper;
import com.elsazo.model.VillageBean;
import com.elsazo.presenter.FormCommonActivityPresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class TargetReportFragment extends Fragment implements View.OnClickListener,CommonActivityListener,IFileShareHelper {
    private Toolbar mToolbar;
    private ImageView img_back;
    private FormCommonActivityPresenter presenter;
    private TableLayout tbl_target;
    private TextView tv_jillhaname;
    private TextView tv_talukaname;
    private TextView tv_villagename;
    /**
     * Final and kept for the fragment's lifetime, so each shareFile call passes along the list of
     * every Uri collected by earlier calls.
     */
    private final ArrayList<Uri> uris = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Logs a page-load event each time the view is created.
        Utils.trackAppEvent(App.getInstance().getString(R.string.target_report_page_load));
        // Inflated with no parent, so the inflater does not apply the root's layout parameters
        // from the XML.
        return inflater.inflate(R.layout.activity_villagetarget, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialize must run before setClickListener, because setActionbar inside it is what
        // assigns img_back.
        initialize(view);
        setClickListener();
    }
    private void initialize(View view) {
        if (getActivity() != null) {
            // setActionbar has to run first: it assigns mToolbar, which the print image lookup
            // below reads.
            setActionbar(getActivity().getString(R.string.village_target_title), view);
        }
        // The presenter is given this fragment, which implements the listener interfaces whose
        // methods close this class. setData reads the village record through the presenter, so the
        // presenter must exist before setData runs.
        presenter = new FormCommonActivityPresenter(this);
        // The view with id img_change_password acts as the print button on this screen; its clicks
        // reach onClick below.
        ImageView imgRelease = (ImageView) mToolbar.findViewById(R.id.img_change_password);
        imgRelease.setImageResource(R.drawable.ic_print_white);
        imgRelease.setVisibility(View.VISIBLE);
        imgRelease.setOnClickListener(this);

        tbl_target = (TableLayout) view.findViewById(R.id.tbl_target);
        tv_jillhaname = (TextView) view.findViewById(R.id.tv_jillhaname);
        tv_talukaname = (TextView) view.findViewById(R.id.tv_talukaname);
        tv_villagename = (TextView) view.findViewById(R.id.tv_villagename);
        setData();
    }



    private void setActionbar(String title, View view) {
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        TextView toolBarTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        toolBarTitle.setText(title);
        img_back = (ImageView) mToolbar.findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
    }
    private void setClickListener() {
        img_back.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back image leaves through closeCurrentActivity, the same path the listener
            // callback uses.
            case R.id.img_back:
                closeCurrentActivity();
                break;
            // Print: the export runs at once if write-storage permission is granted. Otherwise the
            // system is asked, and onRequestPermissionsResult starts the export on approval.
            case R.id.img_change_password:
                Utils.trackAppEvent(App.getInstance().getString(R.string.target_report_image_change_password_clicked));
                if (getActivity() != null) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        new AsyncTaskRunner().execute();
                    } else {

                        // Request code 0 is what onRequestPermissionsResult matches, so changing
                        // one means changing the other.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            // An empty result array, which the system returns when the request is interrupted, or
            // a denial does nothing; the user must tap print again.
            if (grantResults.length > 0) {
                boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (cameraPermission) {
                    new AsyncTaskRunner().execute();
                }
            }
        }
    }
    /**
     * Runs the file save off the main thread. onPreExecute and onPostExecute run on the main
     * thread and bracket the save with the progress dialog. The parameters, progress and result
     * are unused.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // The file name is the localized report title with .xls appended.
            presenter.saveExcelFile(App.getInstance().getString(R.string.village_target_title) + ".xls");
            return null;
        }

        @Override
        protected void onPreExecute() {
            displayProgressDialog();
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }

        @Override
        protected void onPostExecute(String result) {
            closeProgressDialog();
        }
    }
    private void setData()
    {
        // The heading row is inflated from its own layout, and its eight cells are set to text
        // size 16 in sp, the unit setTextSize uses by default.
        TableRow rowheading = new TableRow(getActivity());
        View viewheading = getLayoutInflater().inflate(R.layout.each_targettable_heading, null);
        TextView headingtv_stateprize = (TextView) viewheading.findViewById(R.id.tv_stateprize);
        TextView headingtv_talukaprize = (TextView) viewheading.findViewById(R.id.tv_talukaprize);
        TextView headingtv_fullmarks = (TextView) viewheading.findViewById(R.id.tv_fullmarks);
        TextView headingtv_parametervalue = (TextView) viewheading.findViewById(R.id.tv_parametervalue);
        TextView headingtv_parameter = (TextView) viewheading.findViewById(R.id.tv_parameter);
        TextView headingtv_treatment = (TextView) viewheading.findViewById(R.id.tv_treatment);
        TextView headingtv_val = (TextView) viewheading.findViewById(R.id.tv_val);
        TextView headingtv_target = (TextView) viewheading.findViewById(R.id.tv_target);

        headingtv_val.setTextSize(16);
        headingtv_treatment.setTextSize(16);
        headingtv_parameter.setTextSize(16);
        headingtv_parametervalue.setTextSize(16);
        headingtv_fullmarks.setTextSize(16);
        headingtv_talukaprize.setTextSize(16);
        headingtv_stateprize.setTextSize(16);
        headingtv_target.setTextSize(16);
        rowheading.addView(viewheading);
        tbl_target.addView(rowheading);

        // May be null; the per-row switches below then fall back to text from the resource arrays.
        VillageBean villageBean = presenter.getVillageData();
        if(villageBean != null)
        {
            tv_talukaname.setText(String.format("%s : %s", getString(R.string.taluka_mr),villageBean.getVillage_taluka_name()));
            tv_jillhaname.setText(String.format("%s : %s", getString(R.string.jilha_mr),villageBean.getVillage_district_name()));
            tv_villagename.setText(String.format("%s : %s", getString(R.string.village_name_mr),villageBean.getVillage_village_name()));
        }
        // The row count is the length of items_target_treatment. The parameter, value, state,
        // taluka, full-marks and target arrays are read at the same index, so each must be at
        // least as long.
        for(int i=0;i<getResources().getStringArray(R.array.items_target_treatment).length;i++)
        {
            TableRow row = new TableRow(getActivity());
            View view = getLayoutInflater().inflate(R.layout.each_targettable, null);
            // Get the Views in this View
            TextView tv_stateprize = (TextView) view.findViewById(R.id.tv_stateprize);
            TextView tv_talukaprize = (TextView) view.findViewById(R.id.tv_talukaprize);
            TextView tv_fullmarks = (TextView) view.findViewById(R.id.tv_fullmarks);
            TextView tv_parametervalue = (TextView) view.findViewById(R.id.tv_parametervalue);
            TextView tv_parameter = (TextView) view.findViewById(R.id.tv_parameter);
            TextView tv_treatment = (TextView) view.findViewById(R.id.tv_treatment);
            TextView tv_val = (TextView) view.findViewById(R.id.tv_val);
            TextView tv_target = (TextView) view.findViewById(R.id.tv_target);

            tv_val.setText(String.valueOf(i + 1));
            tv_treatment.setText(getResources().getStringArray(R.array.items_target_treatment)[i]);
            tv_parameter.setText(getResources().getStringArray(R.array.items_target_parameters)[i]);
            // Default value text, overwritten below when a village record exists.
            tv_parametervalue.setText(getResources().getStringArray(R.array.items_target_parametersvalues)[i]);

if (villageBean != null) {
    // The row index picks the field shown: rows 0 and 1 the family count, row 2 the population,
    // row 3 the area, row 4 a database total, rows 6 and 7 the account count, and row 8
    // getVillage_Village_rabii_land. Row 5 and any row past 8 show a dash.
    switch (i) {
        //family
        case 0:
            tv_parametervalue.setText(villageBean.getVillage_family_count());
            break;
        case 1:
            tv_parametervalue.setText(villageBean.getVillage_family_count());
            break;
        //population
        case 2:
            tv_parametervalue.setText(villageBean.getVillage_population());
            break;
        //area
        case 3:
            tv_parametervalue.setText(villageBean.getVillage_area());
            break;
        //waterflow
        case 4:
            // Adds the two values getVolumeMojMapForAreaTreatement returns for keys "1" and "2",
            // then converts the sum to text.
            tv_parametervalue.setText(String.valueOf(App.getDBInstance().getVolumeMojMapForAreaTreatement("1") + App.getDBInstance().getVolumeMojMapForAreaTreatement("2")));
            break;
        case 5:
            tv_parametervalue.setText("-");
            break;
        case 6:

            tv_parametervalue.setText(villageBean.getVillage_account_count());
            break;

        case 7:

            tv_parametervalue.setText(villageBean.getVillage_account_count());
            break;

        case 8:
            tv_parametervalue.setText(villageBean.getVillage_Village_rabii_land());
            break;


        default:
            tv_parametervalue.setText("-");
    }
}else
{
    // Repeats the array value already set above, so without a record the value cell keeps the
    // resource text.
    tv_parametervalue.setText( getResources().getStringArray(R.array.items_target_parametersvalues)[i]);
}


            tv_stateprize.setText( getResources().getStringArray(R.array.items_target_statetarget)[i]);
            tv_talukaprize.setText( getResources().getStringArray(R.array.items_target_talukatarget)[i]);
            tv_fullmarks.setText( getResources().getStringArray(R.array.items_target_fullmarks)[i]);

            // Target column: each case parses the record strings it needs as Float and truncates
            // them to int. It shows 0 when Utils.isValidString rejects an input.
            if(villageBean != null)
            {
                switch(i) {
                    case 0:
                        if(Utils.isValidString(villageBean.getVillage_family_count())) {
                            // The family count and 80 go to Utils.getPercentageOf, and 1 is added
                            // to the result; a count of "12.9" is passed as 12.
                            tv_target.setText((String.valueOf(Utils.getPercentageOf(new Float(villageBean.getVillage_family_count()).intValue(), 80) + 1)));
                        }else
                        {
                            tv_target.setText("0");
                        }
                        break;
                     case 1:
                         // Both population and family count must pass the check, and the figure
                         // uses the family count with 200 in place of 80.
                         if(Utils.isValidString(villageBean.getVillage_population()) && Utils.isValidString(villageBean.getVillage_family_count())) {
                             tv_target.setText((String.valueOf(Utils.getPercentageOf(new Float(villageBean.getVillage_family_count()).intValue(), 200) + 1)));
                         }else
                         {
                             tv_target.setText("0");
                         }
                        break;
                    //population
                    case 2:
                        if(Utils.isValidString(villageBean.getVillage_population())) {
                            // The shown value comes from the stored preference; the population
                            // only decides whether it is shown.
                            tv_target.setText(String.valueOf(App.getPreferenceHelper().getManPowerUnit()));
                        }else
                        {
                            tv_target.setText("0");
                        }
                         break;
                    //area
                    case 3:
                        if(Utils.isValidString(villageBean.getVillage_area())) {
                            // Area times 100 after truncation: "2.5" becomes 2 and shows 200.
                            tv_target.setText((String.valueOf((100 * (new Float(villageBean.getVillage_area()).intValue())))));
                        }else
                        {
                            tv_target.setText("0");
                        }
                        break;
                    //waterflow
                    case 4:
                        if(Utils.isValidString(villageBean.getVillage_population()) && Utils.isValidString(villageBean.getVillage_area())) {
                            // Integer arithmetic, then a float add: population 500 and area "1.7"
                            // give (3000 + 100) / 2 = 1550, and adding 1.0 shows 1551.0. Both
                            // terms are even, so the halving never drops a remainder.
                            tv_target.setText(String.valueOf(((6 * (new Float(villageBean.getVillage_population()).intValue())) + (100 * (new Float(villageBean.getVillage_area()).intValue()))) / 2 + 1.0F));
                        }else
                        {
                            tv_target.setText("0");
                        }
                        break;
                    // Rows 6 and 7 show the same figure, half the account count rounded down by
                    // integer division; 15 gives 7. Row 5 has no case and shows a dash.
                    case 6:

                        if(Utils.isValidString(villageBean.getVillage_account_count())) {
                            int nal = (new Float(villageBean.getVillage_account_count()).intValue()) / 2;
                            tv_target.setText(String.valueOf(nal));
                        }
                        else
                        {
                            tv_target.setText("0");
                        }
                        break;
                    case 7:
                        if(Utils.isValidString(villageBean.getVillage_account_count())) {
                            int nal = (new Float(villageBean.getVillage_account_count()).intValue()) / 2;
                            tv_target.setText(String.valueOf(nal));
                        }
                        else
                        {
                            tv_target.setText("0");
                        }
                        break;
                    case 8:
                        if(Utils.isValidString(villageBean.getVillage_Village_rabii_land())) {
                            // Only the exact text "0" (any case) goes straight to 0. Other values
                            // are halved as a float and raised to at least 10: 25 gives 12.5,
                            // while 8 gives 4.0 and shows 10. A value such as "0.0" passes this
                            // test, halves to 0 and so shows 10.
                            if(!villageBean.getVillage_Village_rabii_land().equalsIgnoreCase("0")) {
                                float jamin = (new Float(villageBean.getVillage_Village_rabii_land()).intValue()) / 2.0F;
                                if(jamin >= 10)
                                {
                                    tv_target.setText(String.valueOf(jamin));
                                }else
                                {
                                    tv_target.setText("10");
                                }
                            }else {
                                tv_target.setText("0");
                            }
                        }
                        else
                        {
                            tv_target.setText("0");
                        }
                        break;
                    default:
                        tv_target.setText("-");
                }
            }else
            {
                // Without a record, the whole target column comes from items_target.
                tv_target.setText(getResources().getStringArray(R.array.items_target)[i]);
            }

            // Odd rows get the grey cell background and even rows the white one, so shading
            // alternates starting with white at row 0.
            if(i%2 != 0) {
                tv_val.setBackground(getResources().getDrawable(R.drawable.greyborder_cell));
                tv_treatment.setBackground(getResources().getDrawable(R.drawable.greyborder_cell));
                tv_parameter.setBackground(getResources().getDrawable(R.drawable.greyborder_cell));
                tv_parametervalue.setBackground(getResources().getDrawable(R.drawable.greyborder_cell));
                tv_stateprize.setBackground(getResources().getDrawable(R.drawable.greyborder_cell));
                tv_talukaprize.setBackground(getResources().getDrawable(R.drawable.greyborder_cell));
                tv_fullmarks.setBackground(getResources().getDrawable(R.drawable.greyborder_cell));
                tv_target.setBackground(getResources().getDrawable(R.drawable.greyborder_cell));
            }
            else
            {
                tv_val.setBackground(getResources().getDrawable(R.drawable.greyborder_whitecell));
                tv_treatment.setBackground(getResources().getDrawable(R.drawable.greyborder_whitecell));
                tv_parameter.setBackground(getResources().getDrawable(R.drawable.greyborder_whitecell));
                tv_parametervalue.setBackground(getResources().getDrawable(R.drawable.greyborder_whitecell));
                tv_stateprize.setBackground(getResources().getDrawable(R.drawable.greyborder_whitecell));
                tv_talukaprize.setBackground(getResources().getDrawable(R.drawable.greyborder_whitecell));
                tv_fullmarks.setBackground(getResources().getDrawable(R.drawable.greyborder_whitecell));
                tv_target.setBackground(getResources().getDrawable(R.drawable.greyborder_whitecell));
            }

            // Each inflated cell layout goes into its own new TableRow, which is appended under
            // the heading row.
            row.addView(view);
            tbl_target.addView(row);
        }
    }

    @Override
    public void shareFile(String message) {
        // Reads the village record again. The mail body lists the village, taluka and district
        // names, then signs off with the sarpanch name from the record and the current date.
        VillageBean villageBean = presenter.getVillageData();
        String heading = getString(R.string.village_target_title);
        String mailContent = "Hi \n\n PFA file \n\n गावाचे नाव : " + villageBean.getVillage_village_name() + "\n तालुका नाव : " + villageBean.getVillage_taluka_name() + "\n जिल्हा नाव : " + villageBean.getVillage_district_name() + "\n\nThank You\n" + villageBean.getVillage_sarpanch_name() + "\n" + Utils.getCurrentDate();

        // The returned Uri is kept so that later shares receive it in the list; a null return adds
        // nothing.
        Uri uri = Utils.shareFile(getActivity(), message, heading, mailContent, uris);
        if (uri != null) {
            uris.add(uri);
        }
    }
    @Override
    public void showAlert(String message) {
        if (getActivity() != null) {
            // The snackbar anchors to the activity's content view and is skipped once the fragment
            // is detached.
            View view = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            Utils.snackBarToShowMsg(view, message, Snackbar.LENGTH_LONG);
        }
    }
    @Override
    public void displayProgressDialog() {
        Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
    }
    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }
    @Override
    public void closeCurrentActivity() {
        // Leaves through the activity's back handling, the same route the back image uses, rather
        // than finishing the activity directly.
        if (getActivity() != null) {
            if (getActivity().getSupportFragmentManager() != null) {
                getActivity().onBackPressed();
            }
        }
    }

}
