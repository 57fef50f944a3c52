/*
 * Shows a searchable list of measurement records from the presenter, opens the add or edit form
 * for a record, deletes records, and exports the current list to an .xls spreadsheet that is then
 * passed to a share action. The presenter is built in onViewCreated before initialize, which reads
 * village data from it, and the list reloads whenever the fragment becomes visible or resumes.
 * mDataList is the same list object the adapter draws from, so every load, filter and delete
 * changes it in place and then notifies the adapter. A server-side delete made while online leaves
 * the row in place; updateUI later removes the row whose index deleteMeasurement stored in
 * position.
 */
package com.elsazo.modules.moj.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.moj.adapters.MojMapMeasurementAdapter;
import com.elsazo.modules.moj.presenters.MojMapDetailsNewActivityPresenter;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class MojMapDetailsListFragment extends Fragment implements View.OnClickListener,
        FormCommonActivityListener {

    private MojMapMeasurementAdapter adapter;
    /**
     * The adapter holds this exact list object, so it is only ever cleared, refilled or shrunk in
     * place, never reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<MeasurementDetailsBean> mDataList = new ArrayList<>();
    /**
     * Holds the raw presenter result before it is copied into mDataList; it may be null, in which
     * case mDataList simply stays empty.
     */
    private ArrayList<MeasurementDetailsBean> mTempList = new ArrayList<>();
    private MojMapDetailsNewActivityPresenter presenter;
    private ImageView img_back, img_change_password;
    private FloatingActionButton fab_new_form;
    private VillageBean mVillageBean;
    /**
     * Index of the row whose delete request was sent to the server; updateUI reads it to know
     * which row to drop once that request finishes.
     */
    private int position;
    private TextView txt_data_not_present;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_details_list_page_load));
        // Inflated with a null parent, so the view is not attached here and its root layout params
        // are not taken from the container.
        return inflater.inflate(R.layout.activity_niyojan_water_save_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before initialize, because initialize calls presenter.getVillageData and would
        // otherwise hit a null presenter.
        presenter = new MojMapDetailsNewActivityPresenter(this);
        initialize(view);
        // Runs after initialize because the three views it wires are only looked up there, the two
        // toolbar icons inside setActionbar.
        setClickListener();
    }

    private void setClickListener() {
        img_back.setOnClickListener(this);
        img_change_password.setOnClickListener(this);
        fab_new_form.setOnClickListener(this);
    }

    private void initialize(View view) {
        setActionbar(view);
        fab_new_form = (FloatingActionButton) view.findViewById(R.id.fab_new_form);
        // With the button hidden, its click case in onClick, and so the add-form path, cannot be
        // reached from this screen.
        fab_new_form.setVisibility(View.GONE);

        txt_data_not_present = (TextView) view.findViewById(R.id.txt_data_not_present);

        RecyclerView recycler_niyojan_water_save = (RecyclerView) view.findViewById(R.id.recycler_niyojan_water_save);
        adapter = new MojMapMeasurementAdapter(this, mDataList);
        recycler_niyojan_water_save.setAdapter(adapter);
        recycler_niyojan_water_save.setHasFixedSize(true);
        recycler_niyojan_water_save.setLayoutManager(new LinearLayoutManager(getActivity()));

        EditText edtSearch = (EditText) view.findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new WatchText());

        // The village record at index 0 is fetched once and later used for the title and body of
        // the shared export.
        mVillageBean = presenter.getVillageData(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applying the current hint on resume reloads the list when the user comes back, for
        // example from the edit form, even if the hint itself did not change.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setList();
        }
    }

    private void setList() {
        // Passes null as the search text, whereas the search watcher passes whatever the user has
        // typed.
        mTempList = presenter.getAllMeasurementList(null);
        mDataList.clear();
        if (mTempList != null) {
            mDataList.addAll(mTempList);
        }
        // Runs before the adapter refresh so the empty-state text and the export button match the
        // new count.
        hideShowOptionMenu();
        Log.i("MojMap Wate Save Cnt", "" + mDataList.size());
        adapter.notifyDataSetChanged();
    }

    private void setActionbar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The toolbar becomes the support action bar only while attached to an activity, with its
        // home icon and default title hidden so the custom title view shows instead.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.mokmap_work_yadi));
        img_back = (ImageView) toolbar.findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
        img_change_password = (ImageView) toolbar.findViewById(R.id.img_change_password);
        // The change-password icon is reused as the export button and shows a print icon; onClick
        // handles it under its original id.
        img_change_password.setImageResource(R.drawable.ic_print_white);
        img_change_password.setVisibility(View.VISIBLE);
    }

    private void shareFile(String absolutePath) {
        // Subject is the village name plus the list title; the body lists village, taluka and
        // district names in Marathi and is signed with the sarpanch name and the current date.
        String title = mVillageBean.getVillage_village_name() + " - " + getString(R.string.mokmap_work_yadi);
        String emailBody = "Hi \n\n PFA file \n\n " +
                "गावाचे नाव : " + mVillageBean.getVillage_village_name() +
                "\n तालुका नाव : " + mVillageBean.getVillage_taluka_name() +
                "\n जिल्हा नाव : " + mVillageBean.getVillage_district_name() +
                "\n\nThank You\n" +
                mVillageBean.getVillage_sarpanch_name() + "\n" + Utils.getCurrentDate();
        // An empty list is handed over for Utils.shareFile to use.
        ArrayList<android.net.Uri> emailData = new ArrayList<>();
        Utils.shareFile(getActivity(), absolutePath, title, emailBody, emailData);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_new_form:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_details_list_fab_new_form_clicked));
                ssendToNewFormActivity();
                break;
            case R.id.img_back:
                closeCurrentActivity();
                break;
            // Export first needs write access to external storage; if it is missing, permission is
            // requested with code 0 and the export resumes in onRequestPermissionsResult only if
            // granted.
            case R.id.img_change_password:
                Utils.trackAppEvent(App.getInstance().getString(R.string.mojmap_details_list_img_change_password_clicked));
                if (getActivity() != null) {
                    int writePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (writePermission != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    } else {
                        new AsyncTaskRunner().execute();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            // Only the first result is checked because exactly one permission was requested; a
            // denial does nothing.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                new AsyncTaskRunner().execute();
            }
        }
    }

    private void ssendToNewFormActivity() {
        Fragment fragment = new MojMapDetailsNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("action", "add");
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    /**
     * The position is the adapter index into mDataList, and the whole record is passed under the
     * key MojMapMeasurement with action edit so the form opens pre-filled.
     */
    public void editMojMapWaterSave(int position) {
        Fragment fragment = new MojMapDetailsNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("action", "edit");
        bundle.putSerializable("MojMapMeasurement", mDataList.get(position));
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }

    /**
     * Swaps the activity's general_actions_fragment container and adds the change to the back
     * stack so Back returns to this list; nothing happens while detached.
     */
    private void replaceFragment(Fragment fragment) {
        if (getFragmentManager() != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.general_actions_fragment, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }


    public void deleteMeasurement(int position) {
        // Stored before any request is sent so that updateUI can later remove the right row.
        this.position = position;
        // Records with a local id are deleted from the local store and their row removed at once,
        // as are server records while offline; online server records go through the presenter's
        // delete request and stay listed until updateUI runs.
        if (DatabaseHandler.isLocalId(mDataList.get(position).getID())) {
            presenter.deleteMeasurement(mDataList.get(position));
            mDataList.remove(position);
            adapter.notifyDataSetChanged();
            hideShowOptionMenu();
            showAlert(getString(R.string.jalbachat_deleted));
        } else {
            if (Utils.isNetworkAvailable(App.getInstance())) {
                presenter.setMeasurementDetailsBean(mDataList.get(position));
                presenter.deleteMeasurementRequestV2();
            } else {
                presenter.deleteMeasurement(mDataList.get(position));
                mDataList.remove(position);
                adapter.notifyItemRemoved(position);
                // The full refresh after notifyItemRemoved rebinds every row so each holder's
                // position matches the shortened list used by edit and delete.
                adapter.notifyDataSetChanged();
                hideShowOptionMenu();
                showAlert(getString(R.string.jalbachat_deleted));
            }
        }
    }

    /**
     * Runs on the AsyncTask background thread: builds a workbook with one header row and one row
     * per entry in mDataList as it stands now, writes it under external storage and shares it.
     */
    private void saveExcelFile() {

        if (Utils.isExternalStorageAvailable() && !Utils.isExternalStorageReadOnly()) {

            //New Workbook
            Workbook mWorkBook = new HSSFWorkbook();

            CellStyle style = mWorkBook.createCellStyle();//Create style
            Cell cell;

            // The header style uses a different fill palette index and medium borders; the data
            // rows below use lightStyle with thin borders, both centred and word-wrapped.
            style.setFillForegroundColor((short) 48);
            style.setFillPattern(CellStyle.SOLID_FOREGROUND);
            style.setWrapText(true);//Set wordwrap
            style.setBottomBorderColor((short) 63);
            style.setLeftBorderColor((short) 63);
            style.setTopBorderColor((short) 63);
            style.setRightBorderColor((short) 63);
            style.setBorderBottom(CellStyle.BORDER_MEDIUM);//Set border medium
            style.setBorderLeft(CellStyle.BORDER_MEDIUM);
            style.setBorderTop(CellStyle.BORDER_MEDIUM);
            style.setBorderRight(CellStyle.BORDER_MEDIUM);
            style.setAlignment(CellStyle.ALIGN_CENTER);

            Sheet sheet = mWorkBook.createSheet("Planning_Report");
            Row row = sheet.createRow(0);//Sheet row number zero for title
            row.setHeightInPoints((25));//row height


            cell = row.createCell(0);
            cell.setCellValue("अ. क्रं");
            cell.setCellStyle(style);

            cell = row.createCell(1);
            cell.setCellValue("शेतकऱ्याचे नाव");
            cell.setCellStyle(style);

            cell = row.createCell(2);
            cell.setCellValue("जल बचितीचे कामे केलेले एकूण क्षेत्र");
            cell.setCellStyle(style);

            cell = row.createCell(3);
            cell.setCellValue("वहितीखालील एकूण क्षेत्र");
            cell.setCellStyle(style);

            // POI widths are in 1/256 of a character, so 15 * 500 = 7500 units makes each of the
            // four columns about 29 characters wide.
            sheet.setColumnWidth(0, (15 * 500));
            sheet.setColumnWidth(1, (15 * 500));
            sheet.setColumnWidth(2, (15 * 500));
            sheet.setColumnWidth(3, (15 * 500));

            CellStyle lightStyle = mWorkBook.createCellStyle();//Create style

            lightStyle.setFillForegroundColor((short) 9);
            lightStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
            lightStyle.setWrapText(true);//Set wordwrap
            lightStyle.setBottomBorderColor((short) 63);
            lightStyle.setLeftBorderColor((short) 63);
            lightStyle.setTopBorderColor((short) 63);
            lightStyle.setRightBorderColor((short) 63);
            lightStyle.setBorderBottom(CellStyle.BORDER_THIN);//Set border thin
            lightStyle.setBorderLeft(CellStyle.BORDER_THIN);
            lightStyle.setBorderTop(CellStyle.BORDER_THIN);
            lightStyle.setBorderRight(CellStyle.BORDER_THIN);
            lightStyle.setAlignment(CellStyle.ALIGN_CENTER);

            for (int i = 0; i < mDataList.size(); i++) {
                // Data rows start at index 1 because row 0 is the header, and the serial number is
                // i + 1, so the first record shows 1.
                row = sheet.createRow(i + 1);
                row.setHeightInPoints((25));//row height

                cell = row.createCell(0);
                cell.setCellValue("" + (i + 1));
                cell.setCellStyle(lightStyle);

                cell = row.createCell(1);
                cell.setCellValue(mDataList.get(i).getMEASUREMENT_SHETKARINAME());
                cell.setCellStyle(lightStyle);

                cell = row.createCell(2);
                // The area is written as text with a hectare unit appended, not as a number.
                cell.setCellValue(mDataList.get(i).getMEASUREMENT_WATERSAVED_AREA() + " (हेक्टर)");
                cell.setCellStyle(lightStyle);

                cell = row.createCell(3);
                cell.setCellValue(mDataList.get(i).getMEASUREMENT_AREA());
                cell.setCellStyle(lightStyle);
            }


            // Missing folders are created; the result of mkdirs is not checked, so a failure only
            // shows up when the stream is opened.
            File dir = new File(Utils.getExternalStoragePath(), "/Paani/Files");

            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The file name is fixed, so each export overwrites the previous one in the same
            // folder.
            String reportLabel = "मोजमाप कामाची यादी.xls"; //label

            File file = new File(dir, reportLabel);

            FileOutputStream outputStream = null;

            try {
                outputStream = new FileOutputStream(file);
                mWorkBook.write(outputStream);
                Log.w("FileUtils", "Writing file" + file);
                // Sharing only happens after the workbook was written without an exception; any
                // failure is logged and nothing is shared.
                shareFile(file.getPath());
            } catch (IOException e) {
                Log.w("FileUtils", "Error writing " + file, e);
            } catch (Exception e) {
                Log.w("FileUtils", "Failed to save file", e);
            } finally {
                // Closing in finally releases the file handle whether the write succeeded or
                // threw.
                try {
                    if (null != outputStream)
                        outputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            // Without writable storage nothing is written or shared; the progress dialog still
            // closes in onPostExecute.
            Log.e("EXCELLLLLLL", "Storage not available or read only");
        }
    }

    @Override
    public void showAlert(String msg) {
        // The snackbar is anchored to the activity's content view and skipped while detached.
        if (getActivity() != null) {
            // Get the top most view of the current screen
            View parentLayout = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            //Show message
            Utils.snackBarToShowMsg(parentLayout, msg, 0);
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
        // Back is delegated to the activity so the fragment back stack entry is popped the usual
        // way.
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void updateUI() {
        // Relies on position still pointing at the deleted record; a list reload between the
        // request and this call could shift the indices.
        mDataList.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyDataSetChanged();
        hideShowOptionMenu();
        showAlert(getString(R.string.mojmap_deleted));
    }

    @Override
    public void clearData() {
    }

    /**
     * Export is enabled only when there are rows, so a print click can never start an empty
     * export, and the empty-state text shows whenever the list is empty.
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

    /**
     * Only afterTextChanged does work: each edit queries the presenter with the full current text
     * and refills mDataList, using the same steps as setList.
     */
    private class WatchText implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String searchText = s.toString();
            mTempList = presenter.getAllMeasurementList(searchText);
            mDataList.clear();
            if (mTempList != null) {
                mDataList.addAll(mTempList);
            }
            hideShowOptionMenu();
            Log.i("MojMap Wate Save Cnt", "" + mDataList.size());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * onPreExecute shows a progress dialog on the UI thread, doInBackground runs the export off
     * the main thread, and onPostExecute dismisses the dialog; the parameters and result are
     * unused and stay null.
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
}
