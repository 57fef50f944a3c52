/*
 * Shows the measurement entries (MojMapBean) for one treatment, chosen by the "position" argument,
 * and reloads them through MojMapListPresenter each time the fragment becomes visible. The
 * toolbar's print icon asks for write-storage permission, then runs an AsyncTask that builds an
 * .xls sheet with Apache POI, saves it under Paani/Files in external storage and passes it, with
 * photo URIs, to Utils.shareFile. Edit and delete act on a list position. A local-id delete, or
 * any delete while offline, removes the row at once. An online server delete waits for the
 * presenter to call updateUI, which reads the position saved earlier. mDataList is the adapter's
 * own list, so it is changed in place; uris is shared between export and sharing.
 */
package com.elsazo.modules.moj.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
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
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.moj.adapters.MojMapMachinerAdapter;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.moj.presenters.MojMapListPresenter;
import com.elsazo.modules.moj.utils.MojMapPlanningTypeComparator;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Implements FormCommonActivityListener so the presenter can report back through showAlert, the
 * progress dialog methods and updateUI.
 */
public class MojMapMachineListFragment extends Fragment implements View.OnClickListener, FormCommonActivityListener {
    private MojMapListPresenter presenter;
    private FloatingActionButton fab_new_form;
    private Bundle bundle;
    private VillageBean mVillageBean;
    private MojMapMachinerAdapter adapter;
    private ImageView img_change_password, img_back;
    private TextView txt_data_not_present;
    /**
     * The adapter holds this same instance, so reloads and deletes must mutate it with clear,
     * addAll and remove rather than assigning a new list, or the RecyclerView would keep showing
     * stale data.
     */
    private ArrayList<MojMapBean> mDataList = new ArrayList<>();
    /**
     * Photo URIs collected during an export and sent as attachments; shareFile also appends the
     * URI it gets back, and each export clears the list first.
     */
    private ArrayList<Uri> uris = new ArrayList<>();

    /**
     * treatment comes from the "position" argument: 1 and 2 query that type, 3 merges both,
     * anything else uses the default title; position remembers the row awaiting a server delete so
     * updateUI can remove it.
     */
    private int treatment = 0, position;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_details_list_page_load));
        // Inflated with a null root, so the layout's root attributes are not resolved against the
        // container.
        return inflater.inflate(R.layout.activity_mojmap_machine_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bundle = getArguments();
        presenter = new MojMapListPresenter(this);
        initialize(view);
        setClickListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applying the current hint makes setList run again on resume, which reloads entries
        // after returning from the add or edit form via the back stack.
        setUserVisibleHint(getUserVisibleHint()); // Call Forcefully for refresh data
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        if (isFragmentVisible_) {
            setList();
        }
    }

    /**
     * Reloads mDataList from the presenter. Treatment 3 queries "1" and then "2" and merges them;
     * any other value is passed as its string, e.g. treatment 2 queries "2". A null result just
     * leaves its part empty, and both branches sort with MojMapPlanningTypeComparator before
     * refreshing the adapter and the empty-state view.
     */
    private void setList() {
        // treatment 3 shows manpower and machine entries together
        if(treatment==3) {
            mDataList.clear();
            ArrayList<MojMapBean> mojMapManpowerDataList = presenter.getAllMojMapMachine("1");
            if (mojMapManpowerDataList != null) {
                mDataList.addAll(mojMapManpowerDataList);
            }
            ArrayList<MojMapBean> mojMapMachineDataList = presenter.getAllMojMapMachine("2");
            if (mojMapMachineDataList != null) {
                mDataList.addAll(mojMapMachineDataList);
            }
            // Sorting after the merge means the comparator's order decides the final sequence, not
            // the manpower-then-machine order of the queries.
            Collections.sort(mDataList, new MojMapPlanningTypeComparator());
        }else{
            ArrayList<MojMapBean> mDataListFromServer = presenter.getAllMojMapMachine(treatment + "");
            mDataList.clear();
            if (mDataListFromServer != null) {
                mDataList.addAll(mDataListFromServer);
            }
            Collections.sort(mDataList, new MojMapPlanningTypeComparator());
        }
        Log.i("Niyojan Wate Save Cnt", mDataList.size() + "");

        // The list was changed in place, so a full refresh is the only notification the adapter
        // needs.
        adapter.notifyDataSetChanged();
        hideShowOptionMenu();
    }
    private void setClickListener() {
        img_back.setOnClickListener(this);
        fab_new_form.setOnClickListener(this);
        img_change_password.setOnClickListener(this);
    }

    /**
     * Must run after the presenter exists, because getVillageData is called here. It must also run
     * before setClickListener, since this method and setActionbar assign every view the listeners
     * are set on.
     */
    private void initialize(View view) {
        // Bundle.getInt returns 0 when the key is missing, which falls to the default title and to
        // a query for "0" in setList.
        treatment = bundle.getInt("position");
        String title = "";
        // Treatment 3 has no case of its own and gets the default title.
        switch (treatment) {
            default:
                title = getString(R.string.mojmap_yadi);
                break;
            case 1:
                title = getString(R.string.manpower_work_list);
                break;
            case 2:
                title = getString(R.string.machine_work_list);
                break;
        }

        setActionbar(title, view);
        mVillageBean = presenter.getVillageData();
        fab_new_form = (FloatingActionButton) view.findViewById(R.id.fab_new_form);
        fab_new_form.setVisibility(View.GONE);
        txt_data_not_present = (TextView) view.findViewById(R.id.txt_data_not_present);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_machine);
        // The adapter receives this fragment and the shared list; the title is passed along as
        // well.
        adapter = new MojMapMachinerAdapter(MojMapMachineListFragment.this, mDataList, title);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Installs the layout's toolbar as the support action bar with the built-in title and home
     * icon hidden, so the custom title TextView is shown instead. img_change_password is given the
     * print icon and acts as the export button.
     */
    private void setActionbar(String title, View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        // The toolbar comes from the fragment's own view, so the title and icons are set even when
        // no activity is attached.
        TextView txt_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        txt_title.setText(title);
        img_back = (ImageView) toolbar.findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
        img_change_password = (ImageView) toolbar.findViewById(R.id.img_change_password);
        img_change_password.setImageResource(R.drawable.ic_print_white);
        img_change_password.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                closeCurrentActivity();
                break;
            case R.id.fab_new_form:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_machine_list_fab_new_form_clicked));
                sendToMojMapMachineNewFormActivity();
                break;

            case R.id.img_change_password:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_machine_list_img_change_password_clicked));

                if (getActivity() != null) {
                    // Without write permission the request is made with code 0, and the export
                    // goes on in onRequestPermissionsResult; with permission it starts at once.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                0);
                    } else {
                        new MojMapMachineListFragment.AsyncTaskRunner().execute();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 0 with a granted first result starts the export; a denial does nothing
        // and shows nothing.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new MojMapMachineListFragment.AsyncTaskRunner().execute();
        }
    }

    /**
     * Shows a progress dialog on the UI thread, runs saveExcelFile on the background thread
     * (including the shareFile call made from inside it), then dismisses the dialog; the String
     * result is always null.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            saveExcelFile();
            return null;
        }

        @Override
        protected void onPreExecute() {
            Utils.showSimpleProgressDialog(getActivity(), getString(R.string.please_wait), getString(R.string.data_loading), false);
        }

        @Override
        protected void onPostExecute(String result) {
            Utils.removeSimpleProgressDialog();
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }
    }

    private void print() {
        StringBuilder sb = new StringBuilder();
        uris.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            String sthan = mDataList.get(i).getTYPE();
            sb.append("Id : ");
            sb.append(mDataList.get(i).getID());
            sb.append("\r\n");
            File imgFile = new File(Utils.getExternalStoragePath() + "/" + getResources().getString(R.string.external_dir) + "/MojMapManpower_" + mDataList.get(i).getID() + ".jpg");
            if (imgFile.exists()) {
                Uri imageUri = Uri.parse("file://" + imgFile.getAbsolutePath());
                uris.add(imageUri);
            }
            // For the three type strings the quantity is UNIT plus the unit from Utils.getUnit,
            // and only the first two of them also get a location line. Every other type gets
            // location, type and VOLUME in cubic meters.
            if (sthan.equals("सांडपाण्याचा वापर") || sthan.equals("वृक्ष संवर्धन") || sthan.equals("सिमेंट नाला बांध")) {
                if (sthan.equals("सांडपाण्याचा वापर") || sthan.equals("वृक्ष संवर्धन")) {
                    sb.append(getString(R.string.spinner_sthan));
                    sb.append(": ");
                    sb.append(mDataList.get(i).getNAME());
                    sb.append("\r\n");
                }
                sb.append(mDataList.get(i).getTYPE());
                sb.append("\r\n");
                sb.append(mDataList.get(i).getUNIT());
                sb.append(Utils.getUnit(mDataList.get(i).getTYPE()));
                sb.append("\r\n");


            } else {
                sb.append(getString(R.string.spinner_sthan));
                sb.append(": ");
                sb.append(mDataList.get(i).getNAME());
                sb.append("\r\n");
                sb.append(mDataList.get(i).getTYPE());
                sb.append("\r\n");
                sb.append(getString(R.string.mati_pani_satha1));
                sb.append(mDataList.get(i).getVOLUME());
                sb.append(getString(R.string.ghan_meter));
                sb.append("\r\n");
            }
            // The work-type line is added for every TYPE except the first string compared above.
            if (!mDataList.get(i).getTYPE().equals("सांडपाण्याचा वापर") || mDataList.get(i).getTYPE().equals("वृक्ष संवर्धन")) {
                // TREATMENT must be numeric, or parseInt throws NumberFormatException and stops
                // the whole report; 1 means manpower and any other number means machine.
                if (Integer.parseInt(mDataList.get(i).getTREATMENT()) == 1) {
                    sb.append(getString(R.string.work_type));
                    sb.append(":");
                    sb.append(getString(R.string.manpower));
                } else {
                    sb.append(getString(R.string.work_type));
                    sb.append(":");
                    sb.append(getString(R.string.machine));
                }
            }

            sb.append("\r\n\r\n\r\n");
        }
        String fileName;
        switch (treatment) {

            case 1:
                fileName = "मनुष्यबळाने केलेल्या मोजमापांची यादी.txt";
                break;
            case 2:
                fileName = "यंत्राने केलेल्या मोजमापांची यादी.txt";
                break;
            default:
                fileName = "मोजमापांची यादी.txt";
                break;
        }

        generateNoteOnSD(fileName, sb.toString());
    }

    /**
     * Creates the Paani/Files folder if needed, writes the body to the named file (FileWriter
     * replaces any earlier content) and shares it. On an IOException the trace is printed and
     * nothing is shared.
     */
    private void generateNoteOnSD(String sFileName, String sBody) {

        try {
            // A child path starting with "/" still resolves under the storage root when used with
            // the two-argument File constructor.
            File root = new File(Utils.getExternalStoragePath(), "/Paani/Files");
            if (!root.exists()) {
                root.mkdirs();
            }
            File gpxfile = new File(root, sFileName);
            FileWriter writer = new FileWriter(gpxfile);
            writer.append(sBody);
            writer.flush();
            writer.close();
            shareFile(gpxfile.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The subject pairs the village name with the list title for the treatment, so treatment 3
     * gets the default title. The body fills in the village, taluka, district and sarpanch names
     * from mVillageBean, which must be non-null.
     */
    private void shareFile(String filePath) {
        String subject = "";
        switch (treatment) {
            default:
                subject = mVillageBean.getVillage_village_name()+" - "+getString(R.string.mojmap_yadi);
                break;
            case 1:
                subject = mVillageBean.getVillage_village_name()+" - "+getString(R.string.manpower_work_list);
                break;
            case 2:
                subject = mVillageBean.getVillage_village_name()+" -  "+getString(R.string.machine_work_list);
                break;
        }
        String content = "Hi \n\n PFA file \n\n गावाचे नाव : " + mVillageBean.getVillage_village_name() +
                "\n तालुका नाव : " + mVillageBean.getVillage_taluka_name() + "\n" +
                " जिल्हा नाव : " + mVillageBean.getVillage_district_name() +
                "\n\nThank You\n" + mVillageBean.getVillage_sarpanch_name() + "\n" + Utils.getCurrentDate();

        // The returned URI is added to uris, so the list keeps the shared file's URI until the
        // next export clears it.
        Uri uriToSendEmail = Utils.shareFile(getActivity(), filePath, subject, content, uris);
        if (uriToSendEmail != null) {
            uris.add(uriToSendEmail);
        }
    }

    /**
     * Opens a blank form with action "add".
     */
    private void sendToMojMapMachineNewFormActivity() {
        MojMapMachineNewFormFragment mojMapMachineNewFormFragment = new MojMapMachineNewFormFragment();
        Bundle dataBundle = new Bundle();
        dataBundle.putString("action", "add");
        mojMapMachineNewFormFragment.setArguments(dataBundle);
        replaceFragment(mojMapMachineNewFormFragment);
    }

    /**
     * Opens MojMapManpowerNewFormFragment for the chosen entry whatever its treatment, passing the
     * entry and the planning record fetched by its PLANINGID with action "edit".
     */
    public void editMojMapMachine(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("NiyojanPlanning", presenter.getNiyojan(mDataList.get(position).getPLANINGID()));
        bundle.putString("switch_fragments", "MojMapManpowerNewFormFragment");
        bundle.putString("action", "edit");
        bundle.putSerializable("MojMapManpowerNewForm", mDataList.get(position));
        MojMapManpowerNewFormFragment mojMapManpowerNewFormFragment = new MojMapManpowerNewFormFragment();
        mojMapManpowerNewFormFragment.setArguments(bundle);
        replaceFragment(mojMapManpowerNewFormFragment);
    }

    /**
     * The transaction is added to the back stack, so pressing back returns here and onResume
     * reloads the list; with no FragmentManager the call does nothing.
     */
    private void replaceFragment(Fragment fragment) {
        if (getFragmentManager() != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.general_actions_fragment, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Saves position for updateUI. A local id, or no network, deletes the row from local storage
     * and the list at once. Otherwise only the server request is sent, and the row stays until the
     * presenter calls updateUI.
     */
    public void deleteMojMapMachine(int position) {
        this.position = position;
        if (DatabaseHandler.isLocalId(mDataList.get(position).getID())) {
            presenter.deleteMojMapMachineSave(mDataList.get(position));
            mDataList.remove(position);
            adapter.notifyDataSetChanged();
            hideShowOptionMenu();
            showAlert(getString(R.string.mojmap_deleted));
        } else {
            if (Utils.isNetworkAvailable(App.getInstance())) {
                // Row removal is deferred here; if the list is reloaded or reordered before
                // updateUI runs, the saved position may point at a different entry.
                presenter.deleteMojMapServer(mDataList.get(position).getID());
            } else {
                presenter.deleteMojMapMachineSave(mDataList.get(position));
                mDataList.remove(position);
                adapter.notifyDataSetChanged();
                hideShowOptionMenu();
                showAlert(getString(R.string.mojmap_deleted));
            }
        }
    }

    /**
     * Exports mDataList to an .xls workbook with a styled header row and one row per entry with a
     * valid TYPE. It collects photo URIs, writes the file under Paani/Files and shares it. The
     * method returns early, with only a log entry, when external storage is missing or read-only.
     */
    private void saveExcelFile() {
        // check if available and not read only
        if (!Utils.isExternalStorageAvailable() || Utils.isExternalStorageReadOnly()) {
            Log.e("EXCELLLLLLL", "Storage not available or read only");
            return;
        }
        // Cleared before the loop so the attachments come only from this export.
        uris.clear();
        Workbook wb = new HSSFWorkbook();

        // The header style uses medium borders and the body style below uses thin ones; both
        // center and wrap their text.
        CellStyle centreStyle = wb.createCellStyle();
        centreStyle.setFillForegroundColor((short) 48);
        centreStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
        centreStyle.setWrapText(true);
        centreStyle.setBottomBorderColor((short) 63);
        centreStyle.setLeftBorderColor((short) 63);
        centreStyle.setTopBorderColor((short) 63);
        centreStyle.setRightBorderColor((short) 63);
        centreStyle.setBorderBottom(CellStyle.BORDER_MEDIUM);
        centreStyle.setBorderLeft(CellStyle.BORDER_MEDIUM);
        centreStyle.setBorderTop(CellStyle.BORDER_MEDIUM);
        centreStyle.setBorderRight(CellStyle.BORDER_MEDIUM);
        centreStyle.setAlignment(CellStyle.ALIGN_CENTER);


        // Row 0 holds five column headings; the data rows start at row 1.
        Sheet mojMapListSheet = wb.createSheet("Planning_Report");
        Row headingRow = mojMapListSheet.createRow(0);
        headingRow.setHeightInPoints(25);

        Cell cellHeading1 = headingRow.createCell(0);
        cellHeading1.setCellValue("अ. क्रं");
        cellHeading1.setCellStyle(centreStyle);
        Cell cellHeading2 = headingRow.createCell(1);
        cellHeading2.setCellValue("स्थान");
        cellHeading2.setCellStyle(centreStyle);
        Cell cellHeading3 = headingRow.createCell(2);
        cellHeading3.setCellValue("उपचाराचे नाव");
        cellHeading3.setCellStyle(centreStyle);
        Cell cellHeading4 = headingRow.createCell(3);
        cellHeading4.setCellValue("माती / पाणी साठा / युनिट ");
        cellHeading4.setCellStyle(centreStyle);
        Cell cellHeading5 = headingRow.createCell(4);
        cellHeading5.setCellValue("कामाचा प्रकार");
        cellHeading5.setCellStyle(centreStyle);
        // POI measures column width in 1/256 of a character, so 75 * 100 = 7500 is about 29
        // characters per column.
        mojMapListSheet.setColumnWidth(0, 75 * 100);
        mojMapListSheet.setColumnWidth(1, 75 * 100);
        mojMapListSheet.setColumnWidth(2, 75 * 100);
        mojMapListSheet.setColumnWidth(3, 75 * 100);
        mojMapListSheet.setColumnWidth(4, 75 * 100);
        CellStyle cellStyleaa = wb.createCellStyle();
        cellStyleaa.setFillForegroundColor((short) 9);
        cellStyleaa.setFillPattern(CellStyle.SOLID_FOREGROUND);
        cellStyleaa.setWrapText(true);
        cellStyleaa.setBottomBorderColor((short) 63);
        cellStyleaa.setLeftBorderColor((short) 63);
        cellStyleaa.setTopBorderColor((short) 63);
        cellStyleaa.setRightBorderColor((short) 63);
        cellStyleaa.setBorderBottom(CellStyle.BORDER_THIN);
        cellStyleaa.setBorderLeft(CellStyle.BORDER_THIN);
        cellStyleaa.setBorderTop(CellStyle.BORDER_THIN);
        cellStyleaa.setBorderRight(CellStyle.BORDER_THIN);
        cellStyleaa.setAlignment(CellStyle.ALIGN_CENTER);

        for (int i = 0; i < mDataList.size(); i++) {

            // An entry with an invalid TYPE is skipped, but the row index and serial number still
            // use i + 1. If entry index 1 is skipped, rows 1 and 3 are written and row 2 stays
            // empty.
            if (Utils.isValidString(mDataList.get(i).getTYPE())) {

                File imgFile = new File(Utils.getExternalStoragePath()  + "/" + getResources().getString(R.string.external_dir) + "/MojMapManpower_" + mDataList.get(i).getID() + ".jpg");
                if (imgFile.exists()) {
                    Uri imageUri = Utils.getUri(getActivity(), imgFile);
                    uris.add(imageUri);
                }

                Row mojmapdatalrow = mojMapListSheet.createRow(i + 1);
                mojmapdatalrow.setHeightInPoints(25);

                Cell cell1 = mojmapdatalrow.createCell(0);
                cell1.setCellValue("" + (i + 1));
                cell1.setCellStyle(cellStyleaa);

                Cell cell2 = mojmapdatalrow.createCell(1);
                cell2.setCellValue(mDataList.get(i).getNAME());
                cell2.setCellStyle(cellStyleaa);

                String sthan = mDataList.get(i).getTYPE();
                Cell cell3 = mojmapdatalrow.createCell(2);
                cell3.setCellValue(sthan);
                cell3.setCellStyle(cellStyleaa);

                Cell cell4 = mojmapdatalrow.createCell(3);
                // These three types show UNIT with the unit suffix from Utils.getUnit; every other
                // type shows VOLUME in cubic meters. The third string here differs from the one
                // used in print.
                if (sthan.equals("सांडपाण्याचा वापर") || sthan.equals("वृक्ष संवर्धन") || sthan.equals("नाला रुंदीकरण / खोलीकरण / गाळ काढणे (NRK)")) {
                    cell4.setCellValue(mDataList.get(i).getUNIT() + Utils.getUnit(mDataList.get(i).getTYPE()));
                } else {
                    cell4.setCellValue(mDataList.get(i).getVOLUME() + " (घन मीटर)");
                }

                cell4.setCellStyle(cellStyleaa);

                Cell cell5 = mojmapdatalrow.createCell(4);
                // The first two types get "-" for work type. Otherwise TREATMENT 1 gives the
                // manpower label and any other number the machine label; a non-numeric value makes
                // parseInt throw and stops the export.
                if (mDataList.get(i).getTYPE().equals("सांडपाण्याचा वापर") || mDataList.get(i).getTYPE().equals("वृक्ष संवर्धन")) {
                    cell5.setCellValue("-");
                } else {
                    if (Integer.parseInt(mDataList.get(i).getTREATMENT()) == 1) {
                        cell5.setCellValue("मनुष्यबळ");
                    } else {
                        cell5.setCellValue("यंत्र");
                    }
                }

                cell5.setCellStyle(cellStyleaa);
            }
        }
        File file = new File(Utils.getExternalStoragePath(), "/Paani/Files");
        if (!file.exists()) {
            file.mkdirs();
        }
        String mojmapPlanningsheetName;
        // The file name depends only on treatment, so each export overwrites the previous file of
        // that name; treatment 3 uses the default name.
        switch (treatment) {

            case 1:
                mojmapPlanningsheetName = "मनुष्यबळाने केलेल्या मोजमापांची यादी.xls";
                break;
            case 2:
                mojmapPlanningsheetName = "यंत्राने केलेल्या मोजमापांची यादी.xls";
                break;
            default:
                mojmapPlanningsheetName = "मोजमापांची यादी.xls";
                break;
        }
        File niyojanReportsheetFile = new File(file, mojmapPlanningsheetName);

        FileOutputStream os = null;

        // The file is shared only after a successful write; failures are logged, and the stream is
        // closed in finally either way.
        try {
            os = new FileOutputStream(niyojanReportsheetFile);
            wb.write(os);
            Log.w("FileUtils", "Writing file" + niyojanReportsheetFile);
            shareFile(niyojanReportsheetFile.getPath());
        } catch (IOException e) {
            Log.w("FileUtils", "Error writing " + niyojanReportsheetFile, e);
        } catch (Exception e) {
            Log.w("FileUtils", "Failed to save file", e);
        } finally {
            try {
                if (null != os)
                    os.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }


    }

    @Override
    public void showAlert(String message) {
        // Does nothing when the fragment is detached; otherwise shows a long Snackbar on the
        // activity's content view.
        if (getActivity() != null)
            Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), message,
                    Snackbar.LENGTH_LONG);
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
        // Delegates to the activity's back handling, which pops this fragment or finishes the
        // activity.
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void clearData() {
    }

    @Override
    public void updateUI() {
        presenter.deleteMojMapMachineSave(mDataList.get(position));
        mDataList.remove(position);
        adapter.notifyDataSetChanged();
        hideShowOptionMenu();
        showAlert(getString(R.string.mojmap_deleted));
    }

    /**
     * With an empty list the "no data" text is shown and the print icon disabled, so an export
     * cannot start on an empty list.
     */
    private void hideShowOptionMenu() {
        if (mDataList.size() > 0) {
            txt_data_not_present.setVisibility(View.GONE);
            img_change_password.setEnabled(true);
        } else {
            txt_data_not_present.setVisibility(View.VISIBLE);
            img_change_password.setEnabled(false);
        }
    }
}
