/*
 * Shows a list of repair records for one village and can export the list as a shared text report
 * plus an .xls workbook. onViewCreated calls initialize, which builds the presenter, attaches an
 * adapter chosen by the login role ("village" or "tc") and loads the village record and lookup
 * arrays. onResume then refills mDataList in place from the presenter. The print icon checks
 * storage permission and runs print on a background task. print gathers photo URIs and calls
 * saveExcelFile, then generateNoteOnSD writes the text file and shareFile sends everything held in
 * uris. Requests made through the presenter set currentserviceCode first, and updateUI reads it to
 * choose the follow-up step.
 */
package com.elsazo.modules.niyojan.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.niyojan.adapters.NiyojanRepairAdapter;
import com.elsazo.modules.niyojan.adapters.NiyojanRepairTCAdapter;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.niyojan.presenters.NiyojanRepairListPresenter;
import com.elsazo.utils.Const;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Acts as the view for NiyojanRepairListPresenter through FormCommonActivityListener, so the
 * presenter reaches it through showAlert, the progress dialog methods and updateUI. Its public
 * edit, delete and save methods take positions into mDataList or beans from it.
 */
public class NiyojanRepairListFragment extends Fragment implements View.OnClickListener, FormCommonActivityListener {
    private final String TAG = "NiyojanRepairList";
    //region variables
    private Activity mActivity;
    private Context mContext;

    //ui
    private ImageView imgBack, imgChangePassword;
    private FloatingActionButton fabNewForm;

    private TextView txtDataNotPresent;
    private RecyclerView recycler_repair_planning;

    //presenter
    private NiyojanRepairListPresenter presenter;

    //data lists
    private ArrayList<NiyojanRepairBean> mDataList = new ArrayList<>();
    /**
     * mDataList is the single list handed to both adapters and is refilled in place with clear and
     * addAll, so the adapters keep the same reference. mTempList only holds the presenter's latest
     * result.
     */
    private ArrayList<NiyojanRepairBean> mTempList = new ArrayList<>();

    //adapters
    private NiyojanRepairAdapter adapter;
    private NiyojanRepairTCAdapter adapterTC;

    /**
     * from is read from the arguments and decides whether the "Mojmap" done column and repaired
     * line appear in both reports.
     */
    private String from = "", villageID;

    /**
     * Lookup lists built from string arrays. Each record stores its type and drawback as numeric
     * strings used as indexes, so a type value of "2" prints the third entry of the type array.
     */
    private List<String> mListType, mListTypeDrawback;
    /**
     * Holds the text given to saveBJSWork until updateUI shows it.
     */
    private String message = "";
//endregion

    public NiyojanRepairListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Logs a page-load analytics event each time the view is created.
        Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_list_page_load));

        // Inflates with no parent, and the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.activity_niyojan_repair_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initialize must run before setClickListener, because the listener setup uses views that
        // initialize finds.
        initialize(view);
        setClickListener();
    }

    private void initialize(View view) {
        mContext = getContext();
        mActivity = getActivity();

        // If the activity, the context or the arguments bundle is missing, nothing below runs and
        // the presenter, views and adapters stay null.
        if (mActivity != null && mContext != null && getArguments() != null) {
            //initialize presenter
            presenter = new NiyojanRepairListPresenter(this);

            // The village ID is used only by the "tc" path to load one village's records, and it
            // defaults to "".
            villageID = getArguments().getString("villageID", "");

            //toolbar
            setActionbar(view);

            from = getArguments().getString("from");

            //ui
            fabNewForm = (FloatingActionButton) view.findViewById(R.id.fab_new_form);
            fabNewForm.setVisibility(View.GONE);

            txtDataNotPresent = (TextView) view.findViewById(R.id.txt_data_not_present);
            recycler_repair_planning = (RecyclerView) view.findViewById(R.id.recycler_niyojan_repair);

            //set adapter and recycler view
            adapter = new NiyojanRepairAdapter(NiyojanRepairListFragment.this,
                    mDataList, from);

            // The village adapter is attached first. The role check below replaces it with the
            // "tc" adapter when the login is "tc", and for any other role it stays.
            recycler_repair_planning.setAdapter(adapter);
            if (presenter.getLoginAs().equalsIgnoreCase("village")) {
                //set village adapter
                adapter = new NiyojanRepairAdapter(NiyojanRepairListFragment.this,
                        mDataList, from);
                recycler_repair_planning.setAdapter(adapter);
            } else if (presenter.getLoginAs().equalsIgnoreCase("tc")) {
                //set tc adapter
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.machine_txtlayout);
                linearLayout.setVisibility(View.VISIBLE);
                adapterTC = new NiyojanRepairTCAdapter(NiyojanRepairListFragment.this, mDataList);
                recycler_repair_planning.setAdapter(adapterTC);
            }
            // Tells RecyclerView that item changes do not change its own size, so it can skip a
            // full relayout.
            recycler_repair_planning.setHasFixedSize(true);
            recycler_repair_planning.setLayoutManager(new LinearLayoutManager(mContext));

            Resources res = getResources();
            // This village record supplies the names used in the share subject and body in
            // shareFile.
            mVillageBean = presenter.getAllVillageForm();

            // The order of these arrays matters because the stored numbers index into them.
            mListType = Arrays.asList(res.getStringArray(R.array.items_array_repair_type));
            mListTypeDrawback = Arrays.asList(res.getStringArray(R.array.items_array_repair_drawback));
        }
    }

    //write the text report and share it
    private void generateNoteOnSD(String sBody) {
        try {
            // Reports go in a Paani/Files folder under the external storage path, and mkdirs
            // creates any missing parent folders.
            File root = new File(Utils.getExternalStoragePath(), "/Paani/Files");
            if (!root.exists()) {
                root.mkdirs();
            }
            // The file name is a fixed resource, so each export overwrites the previous text
            // report.
            File gpxfile = new File(root, App.getInstance().getString(R.string.niyojan_txt_filename_mr));
            FileWriter writer = new FileWriter(gpxfile);
            // The inner finally closes the writer even when append fails. The outer catch then
            // logs the error and skips sharing.
            try {
                writer.append(sBody);
                writer.flush();
            } finally {
                writer.close();
            }

            // Sharing happens only after the text file is written, and by then print has already
            // put the photo and workbook URIs into uris.
            shareFile(gpxfile.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void shareFile(String pathName) {
        //share the report files
        String subject = mVillageBean.getVillage_village_name() +
                " - \u0905\u0938\u094d\u0924\u093f\u0924\u094d\u0935\u093e\u0924 \u0905\u0938\u0932\u0947\u0932\u094d\u092f\u093e \u0930\u091a\u0928\u093e\u0902\u091a\u094d\u092f\u093e \u0926\u0941\u0930\u0941\u0938\u094d\u0924\u0940\u0902\u091a\u0940 \u092f\u093e\u0926\u0940 ";

        String text = "Hi \n\n" +
                " PFA file \n\n" +
                " \u0917\u093e\u0935\u093e\u091a\u0947 \u0928\u093e\u0935 : " + mVillageBean.getVillage_village_name() + "\n" +
                " \u0924\u093e\u0932\u0941\u0915\u093e \u0928\u093e\u0935 : " + mVillageBean.getVillage_taluka_name() + "\n" +
                " \u091c\u093f\u0932\u094d\u0939\u093e \u0928\u093e\u0935 : " + mVillageBean.getVillage_district_name() + "\n\n" +
                "Thank You\n" +
                mVillageBean.getVillage_sarpanch_name() + "\n" +
                Utils.getCurrentDate();

        // Utils.shareFile receives this text file's path together with the gathered uris. A
        // non-null URI it returns is then added to that list.
        Uri u = Utils.shareFile(getActivity(), pathName, subject, text, uris);
        if (u != null) {
            uris.add(u);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so records added, edited or deleted in the form fragment show
        // up on return through the back stack.
        if (presenter.getLoginAs().equalsIgnoreCase("village")) {
            setList();
        } else if (presenter.getLoginAs().equalsIgnoreCase("tc")) {
          setListTC();
        }
    }

    private void setList() {
        // setList and setListTC differ only in the query (all records versus one village) and in
        // which adapter they notify.
        mTempList = presenter.getAllNiyojanRepairForm();
        //update list
        mDataList.clear();
        mDataList.addAll(mTempList);

        // Updates the empty-state text and the print icon before the adapter redraws.
        hideShowOptionMenu();

        Log.i(TAG, "" + mDataList.size());
        adapter.notifyDataSetChanged();
    }

    private void setListTC() {
        mTempList = presenter.getAllNiyojanRepairFormVillage(villageID);
        //update list
        mDataList.clear();
        mDataList.addAll(mTempList);

        hideShowOptionMenu();

        Log.i(TAG, "" + mDataList.size());
        adapterTC.notifyDataSetChanged();
    }

    private void setActionbar(View view) {
        //set custom toolbar
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar()
                        .setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        //set toolbar title
        TextView txtToolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        txtToolbarTitle.setText(App.getInstance().getResources()
                .getString(R.string.durusti__list_composition_entries_mr));

        //back
        imgBack = (ImageView) toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(this);

        // The view with the change-password ID serves as the print/export button here, with its
        // icon swapped.
        imgChangePassword = (ImageView) toolbar.findViewById(R.id.img_change_password);
        imgChangePassword.setImageResource(R.drawable.ic_print_white);
        imgChangePassword.setVisibility(View.VISIBLE);
    }

    private void setClickListener() {
        imgBack.setOnClickListener(NiyojanRepairListFragment.this);
        imgChangePassword.setOnClickListener(NiyojanRepairListFragment.this);
        fabNewForm.setOnClickListener(NiyojanRepairListFragment.this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view ID for the three views registered in setClickListener.
        switch (view.getId()) {
            case R.id.img_back:
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_list_back_clicked));
                closeCurrentActivity();
                break;

            case R.id.img_change_password:
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_list_change_password_clicked));
                if (getActivity() != null) {
                    // Writing reports needs WRITE_EXTERNAL_STORAGE. When it is granted the export
                    // starts at once; otherwise the request result comes back to
                    // onRequestPermissionsResult with request code 0.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        // A new task is created for each click because an AsyncTask instance can
                        // be executed only once.
                        new AsyncTaskRunner().execute();
                    } else {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    }
                }
                break;
            case R.id.fab_new_form:
                Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_repair_list_fab_new_form_clicked));
                sendToNiyojanRepairNewFormActivity();
                break;
        }
    }

    //async methods
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            print();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            Utils.removeSimpleProgressDialog();
        }

        @Override
        protected void onPreExecute() {
            Utils.showSimpleProgressDialog(getActivity(), App.getInstance().getString(R.string.please_wait),
                    App.getInstance().getString(R.string.data_loading), false);
        }

        @Override
        protected void onProgressUpdate(String... text) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 0 matches the request made in onClick. A cancelled request gives empty arrays,
            // which the length check covers.
            case 0:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, build and share the report
                    new AsyncTaskRunner().execute();
                }
        }
    }

    /**
     * Builds one text block per record, in mDataList order: Id, place, type, owner and drawback
     * lines, then a repaired yes/no line in "Mojmap" mode, followed by three line breaks. Along
     * the way it gathers matching photo files into uris, then writes the workbook and the text
     * file.
     */
    private void print() {
        StringBuilder builder = new StringBuilder();
        // uris is cleared first so that files from an earlier export are not attached again.
        uris.clear();

        for (int i = 0; i < mDataList.size(); i++) {

            builder.append("Id : ");
            builder.append(mDataList.get(i).getREPAIR_ID());
            builder.append("\r\n");

            // Photos are found by name, NiyojanRepair_<id>.jpg and MojmapRepair_<id>.jpg in the
            // external_dir folder. Each existing file adds one URI, so a record adds zero, one or
            // two.
            File file = new File(Utils.getExternalStoragePath() + "/" +
                    getResources().getString(R.string.external_dir) + "/NiyojanRepair_" +
                    mDataList.get(i).getREPAIR_ID() + ".jpg");
            if (file.exists()) {
                uris.add(Utils.getUri(getActivity(), file));
            }

            File file_map = new File(Utils.getExternalStoragePath() + "/" +
                    getResources().getString(R.string.external_dir) + "/MojmapRepair_" +
                    mDataList.get(i).getREPAIR_ID() + ".jpg");
            if (file_map.exists()) {
                uris.add(Utils.getUri(getActivity(), file_map));
            }

            builder.append(App.getInstance().getString(R.string.niyojan_place_mr));
            builder.append(mDataList.get(i).getREPAIR_PLACE());
            builder.append("\r\n");

            builder.append(App.getInstance().getString(R.string.niyojan_treatment_name_mr));
            builder.append(" : ");
            // The type is stored as an index string. Integer.parseInt throws NumberFormatException
            // on a non-number, and get throws when the index is past the end of the array.
            builder.append(mListType.get(Integer.parseInt(mDataList.get(i).getREPAIR_TYPENAME())));
            builder.append("\r\n");

            builder.append(App.getInstance().getString(R.string.niyojan_owner_name_mr));
            builder.append(mDataList.get(i).getREPAIR_OWNER_NAME());
            builder.append("\r\n");

            builder.append(App.getInstance().getString(R.string.spinner_niyojan_repair_type_drawback));
            builder.append(mListTypeDrawback.get(Integer.parseInt(mDataList.get(i).getREPAIR_TYPEDRAWBACK())));

            if (from.equalsIgnoreCase("Mojmap")){
                builder.append("\r\n");
                // A REPAIR_DONE value of "1" counts as repaired, and any other value prints the
                // "no" text.
                if(mDataList.get(i).getREPAIR_DONE().equalsIgnoreCase("1")){
                    builder.append(App.getInstance().getString(R.string.niyojan_repaired_yes_mr));
                }else {
                    builder.append(App.getInstance().getString(R.string.niyojan_repaired_no_mr));
                }
            }
            builder.append("\r\n\r\n\r\n");
        }

        // The workbook is skipped only when storage is both unavailable and read-only. Otherwise
        // saveExcelFile runs, and its file is attached only if it exists. The text file is written
        // and shared in every branch.
        if (!Utils.isExternalStorageAvailable() &&
                Utils.isExternalStorageReadOnly()) {
            generateNoteOnSD(builder.toString());
        } else {
            File file = saveExcelFile();
            if (file != null && file.exists()) {
                uris.add(Utils.getUri(getActivity(), file));
                generateNoteOnSD(builder.toString());
            } else {
                generateNoteOnSD(builder.toString());
            }
        }
    }

    /**
     * Opens the new-form fragment in add mode in the general_actions_fragment container.
     * addToBackStack lets Back return here, where onResume reloads the list.
     */
    private void sendToNiyojanRepairNewFormActivity() {

        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            NiyojanRepairNewFormFragment fragment = new NiyojanRepairNewFormFragment();
            Bundle args = new Bundle();
            args.putString("action", "add");
            fragment.setArguments(args);

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.general_actions_fragment, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    private NiyojanRepairBean mNiyojanRepairBean;

    /**
     * Opens the form in edit mode with the record at pos passed as a Serializable. Any from value
     * other than "Niyojan" is sent on as "Mojmap".
     */
    public void editNiyojanPlanning(int pos) {
        Bundle args = new Bundle();
        args.putString("switch_fragments", "NiyojanRepairNewFormFragment");
        args.putString("action", "edit");
        if (from.equalsIgnoreCase("Niyojan")) {
            args.putString("from", "Niyojan");
        } else {
            args.putString("from", "Mojmap");
        }
        args.putSerializable("Repair", mDataList.get(pos));
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            NiyojanRepairNewFormFragment fragment = new NiyojanRepairNewFormFragment();
            fragment.setArguments(args);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.general_actions_fragment, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * There are three paths. A record with a local ID is deleted only on the device. With network,
     * the local row is deleted and the server delete is requested. Offline, a server record is
     * removed only locally. position is kept for the offline path.
     */
    public void deleteNiyojanPlanning(int pos) {
        position = pos;
        // DatabaseHandler.isLocalId decides whether the record's ID is a device-only ID.
        if (DatabaseHandler.isLocalId(mDataList.get(pos).getREPAIR_ID())) {
            presenter.deleteNiyojanRepairData(mDataList.get(pos));
            mDataList.remove(pos);
            adapter.notifyDataSetChanged();
            showAlert(App.getInstance().getString(R.string.niyojan_deleted_successfully_mr));
        } else if (Utils.isNetworkAvailable(mContext)) {
            displayProgressDialog();
            presenter.deleteNiyojanRepairData(mDataList.get(pos));
            // currentserviceCode is set before the server request so that updateUI picks the
            // delete case when the presenter calls back.
            currentserviceCode = Const.ServiceCode.DELETENIYOJAN;
            presenter.deleteNiyojanPlanning(mDataList.get(pos).getREPAIR_ID());
            // The list item is removed and success is shown at once, without waiting for the
            // server reply.
            mDataList.remove(pos);
            adapter.notifyDataSetChanged();
            showAlert(App.getInstance().getString(R.string.niyojan_deleted_successfully_mr));
        } else {
            presenter.deleteNiyojanRepairData(mDataList.get(position));
            mDataList.remove(position);
            adapter.notifyDataSetChanged();
            showAlert(App.getInstance().getString(R.string.niyojan_deleted_successfully_mr));
        }
        // Updates the empty-state text and the print button once the row is gone.
        hideShowOptionMenu();
    }

    /**
     * Builds an .xls workbook with one header row at index 0 and one row per record from index 1.
     * It always returns a File object, which is missing if the write failed.
     */
    private File saveExcelFile() {
        CellStyle style;
        String fileName = App.getInstance().getString(R.string.niyojan_excel_filename_mr);
        CellStyle dateStyle;
        Row contentRow = null;
        Cell cell = null;

        // Create Exel workbook object here.
        final Workbook wb = new HSSFWorkbook();

        //Header row format
        style = wb.createCellStyle();

        // The header style is created once per workbook and shared by every header cell.
        style.setFillForegroundColor((short) 48);
        style.setFillPattern((short) 1);
        style.setWrapText(true);

        style.setBottomBorderColor((short) 63);
        style.setLeftBorderColor((short) 63);
        style.setTopBorderColor((short) 63);
        style.setRightBorderColor((short) 63);

        style.setBorderBottom((short) 2);
        style.setBorderLeft((short) 2);
        style.setBorderTop((short) 2);
        style.setBorderRight((short) 2);
        style.setAlignment((short) 2);

        //create sheet
        Sheet sheet1 = wb.createSheet(App.getInstance().getString(R.string.niyojan_planning_report));

        //Now print column Titles for header
        Row contentRow0 = sheet1.createRow((short) 0);

        //header row excel
        contentRow0.setHeightInPoints(25f);

        cell = contentRow0.createCell((short) 0);
        cell.setCellValue("\u0905. \u0915\u094d\u0930\u0902");
        cell.setCellStyle(style);

        cell = contentRow0.createCell((short) 1);
        cell.setCellValue("\u0938\u094d\u0925\u093e\u0928");
        cell.setCellStyle(style);

        cell = contentRow0.createCell((short) 2);
        cell.setCellValue("\u0909\u092a\u091a\u093e\u0930\u093e\u091a\u0947 \u0928\u093e\u0935");
        cell.setCellStyle(style);

        cell = contentRow0.createCell((short) 3);
        cell.setCellValue("\u091c\u093e\u0917\u093e \u092e\u093e\u0932\u0915\u093e\u091a\u0947 \u0928\u093e\u0935");
        cell.setCellStyle(style);

        cell = contentRow0.createCell((short) 4);
        cell.setCellValue("\u0909\u092a\u091a\u093e\u0930\u093e\u0924\u0940\u0932 \u0924\u094d\u0930\u0941\u091f\u0940");
        cell.setCellStyle(style);

        // The sixth heading appears only in "Mojmap" mode, matching the extra data cell written
        // for each row.
        if (from.equalsIgnoreCase("Mojmap")) {
            cell = contentRow0.createCell((short) 5);
            cell.setCellValue("\u0926\u0941\u0930\u0941\u0938\u094d\u0924\u0940 \u0915\u0947\u0932\u0940");
            cell.setCellStyle(style);
        }

        //set each column titles in excel width
        sheet1.setColumnWidth(0, 7500);
        sheet1.setColumnWidth(1, 7500);
        sheet1.setColumnWidth(2, 7500);
        sheet1.setColumnWidth(3, 7500);
        sheet1.setColumnWidth(4, 7500);
        sheet1.setColumnWidth(5, 7500);

        //data row format
        dateStyle = wb.createCellStyle();
        // dateStyle is created once and shared by the data cells in columns 0 to 4.
        dateStyle.setFillForegroundColor((short) 9);
        dateStyle.setFillPattern((short) 1);
        dateStyle.setWrapText(true);

        dateStyle.setBottomBorderColor((short) 63);
        dateStyle.setLeftBorderColor((short) 63);
        dateStyle.setTopBorderColor((short) 63);
        dateStyle.setRightBorderColor((short) 63);

        dateStyle.setBorderBottom((short) 1);
        dateStyle.setBorderLeft((short) 1);
        dateStyle.setBorderTop((short) 1);
        dateStyle.setBorderRight((short) 1);
        dateStyle.setAlignment((short) 2);

        // create a new row
        int counter = 0;
        // Photo URIs are added to uris in print, which walks the same records.
        for (int i = 0; i < mDataList.size(); i++) {
            // counter starts at 0 and is pre-incremented, so the first record goes in row 1 with
            // the serial "1". Serial numbers are written as text.
            contentRow = sheet1.createRow(++counter);
            contentRow.setHeightInPoints(25f);

            cell = contentRow.createCell((short) 0);
            cell.setCellValue(String.valueOf(counter));
            cell.setCellStyle(dateStyle);

            cell = contentRow.createCell((short) 1);
            cell.setCellValue(mDataList.get(i).getREPAIR_PLACE());
            cell.setCellStyle(dateStyle);

            cell = contentRow.createCell((short) 2);
            // Uses the same index lookups as print, so both reports show the same type and
            // drawback text.
            cell.setCellValue(mListType.get(Integer.parseInt(mDataList.get(i).getREPAIR_TYPENAME())));
            cell.setCellStyle(dateStyle);

            cell = contentRow.createCell((short) 3);
            cell.setCellValue(mDataList.get(i).getREPAIR_OWNER_NAME());
            cell.setCellStyle(dateStyle);

            cell = contentRow.createCell((short) 4);
            cell.setCellValue(mListTypeDrawback.get(Integer.parseInt(mDataList.get(i).getREPAIR_TYPEDRAWBACK())));
            cell.setCellStyle(dateStyle);

            if (from.equalsIgnoreCase("Mojmap")) {
                cell = contentRow.createCell((short) 5);
                // The done column uses the header style, so these cells get the header fill and
                // thicker borders.
                cell.setCellStyle(style);

                // "1" means yes, as in print, but here the shorter yes/no strings are written.
                if (mDataList.get(i).getREPAIR_DONE().equalsIgnoreCase("1")) {
                    cell.setCellValue(App.getInstance().getString(R.string.niyojan_yes_mr));
                }else {
                    cell.setCellValue(App.getInstance().getString(R.string.niyojan_no_mr));
                }
            }
        }

        // Same folder as the text report. The file name is a fixed resource, so each export
        // replaces the previous workbook.
        File root = new File(Utils.getExternalStoragePath(), "/Paani/Files");
        if (!root.exists()) {
            root.mkdirs();
        }
        File file = new File(root, fileName);
        FileOutputStream os = null;

        // Write failures are logged and the partial file is deleted. The caller checks that the
        // file exists before attaching it.
        try {
            os = new FileOutputStream(file);
            wb.write(os);
            Log.w("NiyojanRepairList", "Writing file" + file);
        } catch (IOException e) {
            Log.w("NiyojanRepairList", "Error writing " + file, e);
            file.delete();
        } catch (Exception e) {
            Log.w("NiyojanRepairList", "Failed to save file", e);
            file.delete();
        } finally {
            try {
                // os is still null if the FileOutputStream constructor threw, so close runs only
                // when the stream was opened.
                if (null != os)
                    os.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Collects the content URIs for one share: photos, the workbook and last the text file. print
     * clears it at the start of each export.
     */
    private final ArrayList<Uri> uris = new ArrayList<>();
    /**
     * Records which presenter request is pending, so updateUI can run the matching follow-up.
     */
    private int currentserviceCode = 0;
    /**
     * Keeps the list index from the latest deleteNiyojanPlanning call.
     */
    private int position;
    private VillageBean mVillageBean;

    public void saveBJSWork(NiyojanRepairBean bean, boolean checked, String message) {
        this.message = message;
        // A checked box stores 1 and an unchecked one stores 0. The record is flagged unsynced
        // before the request, and updateUI later flags it synced and saves it.
        if (checked) {
            bean.setIs_BJSWORK(1);
        } else {
            bean.setIs_BJSWORK(0);
        }
        bean.setIS_SYNCH("false");
        mNiyojanRepairBean = bean;
        currentserviceCode = Const.ServiceCode.UPDATEREPAIR;
        presenter.saveBJSWork(mNiyojanRepairBean, checked);
    }

    @Override
    public void clearData() {
        if (presenter != null) {
            presenter.releaseMemory();
            presenter = null;
        }
        if (recycler_repair_planning != null) {
            recycler_repair_planning.setAdapter(null);
            recycler_repair_planning.removeAllViews();
        }
        recycler_repair_planning = null;
        mNiyojanRepairBean = null;
        mTempList = null;
        mDataList = null;
        adapter = null;
        mListType = null;
        mListTypeDrawback = null;
        if (imgBack != null) {
            imgBack.setOnClickListener(null);
        }

        if (imgChangePassword != null) {
            imgChangePassword.setOnClickListener(null);
        }
        if (fabNewForm != null) {
            fabNewForm.setOnClickListener(null);
        }
    }

    @Override
    public void showAlert(String message) {
        // Shows the message in a snackbar anchored on the activity's content view, so mActivity
        // must have been set by initialize.
        Utils.snackBarToShowMsg(mActivity.getWindow().getDecorView().findViewById
                (android.R.id.content), message, 0);
    }

    @Override
    public void displayProgressDialog() {
        Utils.showSimpleProgressDialog(mContext, null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        // Releases state before the activity handles Back.
        clearData();
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void updateUI() {
        // For UPDATEREPAIR, the bean stored by saveBJSWork is marked synced, saved locally, and
        // the saved message is shown. For DELETENIYOJAN, the list was already trimmed, so only the
        // empty state and the message are refreshed.
        switch (currentserviceCode) {
            case Const.ServiceCode.UPDATEREPAIR:
                mNiyojanRepairBean.setIS_SYNCH("true");
                presenter.updateNiyojanRepairForm(mNiyojanRepairBean);
                showAlert(message);
                break;
            case Const.ServiceCode.DELETENIYOJAN:
                hideShowOptionMenu();
                showAlert(App.getInstance().getString(R.string.niyojan_deleted_successfully_mr));
                break;
        }
    }

    private void hideShowOptionMenu() {
        // With at least one record, the empty text is hidden and print is enabled. With an empty
        // list, the text shows and print is disabled, so the button cannot start an export of zero
        // rows.
        if (mDataList.size() > 0) {
            txtDataNotPresent.setVisibility(View.GONE);
            imgChangePassword.setEnabled(true);
        } else {
            txtDataNotPresent.setVisibility(View.VISIBLE);
            imgChangePassword.setEnabled(false);
        }
    }
}
