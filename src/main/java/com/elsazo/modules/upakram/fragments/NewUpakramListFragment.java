/*
 * Shows the list of "new upakram" entries for the logged-in user and lets them add, edit, delete,
 * export and share those entries. On the village role the list is loaded with an empty filter into
 * NewUpakramAdapter; on the tc role it is filtered by the villageID argument and shown through
 * NewUpakramTCAdapter. The list is reloaded each time the fragment becomes visible or resumes. The
 * adapters receive this fragment and can call its public methods, which take a list position.
 * Deletes either finish locally at once or go through the presenter, which calls back updateUI.
 * The print button asks for storage permission, then an AsyncTask writes an .xls report with
 * Apache POI and passes it to Utils.shareFile.
 */
package com.elsazo.modules.upakram.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.activity.GeneralActionsActivity;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.moj.fragments.MojMapManpowerNewFormFragment;
import com.elsazo.modules.upakram.adapters.NewUpakramAdapter;
import com.elsazo.modules.upakram.adapters.NewUpakramTCAdapter;
import com.elsazo.modules.upakram.models.NewUpakramBean;
import com.elsazo.modules.upakram.presenters.NewUpkramPresenter;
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

/**
 * Implements FormCommonActivityListener because the presenter is constructed with this fragment
 * and reports back through showAlert, the progress dialog methods, closeCurrentActivity and
 * updateUI.
 */
public class NewUpakramListFragment extends Fragment implements View.OnClickListener, FormCommonActivityListener {

    private ImageView imgBack, imgChangePassword;
    private TextView txtDataNotPresent;
    private RecyclerView recyclerView;

    /**
     * Each load replaces this reference with the list returned by the presenter, so an adapter
     * built earlier still holds the old list; setList and setListTC therefore build a fresh
     * adapter every time.
     */
    private ArrayList<NewUpakramBean> mDataList = new ArrayList<>();
    private NewUpakramAdapter adapter;
    private NewUpakramTCAdapter adapterTC;
    private FloatingActionButton fabNewForm;
    private NewUpkramPresenter presenter;
    private VillageBean mVillageBean;
    private Bundle bundle;
    private String villageID;
    /**
     * Set by deleteEntry so that updateUI, which runs after the presenter's online delete, knows
     * which row to remove; updateUI must only follow a deleteEntry call.
     */
    private int position;
    /**
     * Uris returned by Utils.shareFile, passed back on every share and extended after each
     * successful one, so the list grows by one per export.
     */
    private ArrayList<Uri> uris = new ArrayList<>();

    public NewUpakramListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_list_page_load));
        // Inflated with a null parent, so the root view's layout params are not resolved against
        // the container.
        return inflater.inflate(R.layout.activity_newupakram_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bundle = getArguments();
        presenter = new NewUpkramPresenter(this);
        initialize(view);
        setClickListener();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the visibility hook with the current hint, so the list reloads whenever the
        // fragment resumes, for example after a form activity it started is closed.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Only the roles "village" and "tc", compared without case, load data; any other role
            // leaves the list empty.
            if (Utils.isValidString(presenter.userLoginAs())) {
                if (presenter.userLoginAs().equalsIgnoreCase("village")) {
                    setList();
                } else if (presenter.userLoginAs().equalsIgnoreCase("tc")) {
                    setListTC();
                }
            }
        }
    }

    private void setClickListener() {
        imgBack.setOnClickListener(this);
        fabNewForm.setOnClickListener(this);
        imgChangePassword.setOnClickListener(this);
    }

    private void initialize(View view) {
        // Falls back to an empty village ID when there are no arguments; the ID is only used as
        // the filter for the tc role.
        villageID = bundle != null ? bundle.getString("villageID") : "";
        setActionbar(view);

        // Setup UI
        RelativeLayout layout_main = (RelativeLayout) view.findViewById(R.id.layout_main);
        Utils.setupUI(layout_main, getActivity());

        fabNewForm = (FloatingActionButton) view.findViewById(R.id.fab_new_form);

        txtDataNotPresent = (TextView) view.findViewById(R.id.txt_data_not_present);

        mVillageBean = presenter.getVillageData();

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_niyojan_planning);
        // The adapter is chosen once by role, and the other adapter field stays null, so setList
        // only works for the village role and setListTC only for tc.
        if (presenter.userLoginAs().equalsIgnoreCase("village")) {
            adapter = new NewUpakramAdapter(NewUpakramListFragment.this, mDataList);
            recyclerView.setAdapter(adapter);
        } else if (presenter.userLoginAs().equalsIgnoreCase("tc")) {
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.machine_txtlayout);
            ll.setVisibility(View.VISIBLE);
            adapterTC = new NewUpakramTCAdapter(NewUpakramListFragment.this, mDataList);
            recyclerView.setAdapter(adapterTC);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setList() {
        // Clearing empties the list the current adapter still shows before the field is pointed at
        // the presenter's new list. A new adapter is then bound to that list.
        mDataList.clear();
        mDataList = presenter.getAllUpkram("");
        hideShowOptionMenu();

        Log.i("New Upakram Cnt", "" + mDataList.size());
        adapter.notifyDataSetChanged();
        adapter = new NewUpakramAdapter(NewUpakramListFragment.this, mDataList);
        recyclerView.setAdapter(adapter);
    }

    private void setListTC() {
        mDataList.clear();
        // The tc role loads only the entries of the village passed in the arguments, whereas
        // setList passes an empty filter.
        mDataList = presenter.getAllUpkram(villageID);
        hideShowOptionMenu();
        Log.i("New Upakram Cnt", "" + mDataList.size());
        adapterTC.notifyDataSetChanged();
        adapterTC = new NewUpakramTCAdapter(NewUpakramListFragment.this, mDataList);
        recyclerView.setAdapter(adapterTC);
    }

    /**
     * Register the ACTION BAR (TOOL BAR) to the activity screen
     */
    private void setActionbar(View view) {
        // Runs inside initialize before setClickListener, which needs imgBack and
        // imgChangePassword to be assigned here first.
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        if (null != getActivity()) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }

        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // Action bar title
        toolbar_title.setText(getString(R.string.sanskrutik_karyakram_entry_list));

        // Action bar back button
        imgBack = (ImageView) toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);

        // Action bar print button
        imgChangePassword = (ImageView) toolbar.findViewById(R.id.img_change_password);
        imgChangePassword.setImageResource(R.drawable.ic_print_white);
        imgChangePassword.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                closeCurrentActivity();
                break;

            case R.id.fab_new_form:
                Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_list_fab_new_form_clicked));
                // Opens GeneralActionsActivity, which is asked to show NewUpakramFormFragment; the
                // position extra carries the fixed value 3.
                sendToMojMapList(3);
                break;

            case R.id.img_change_password:
                Utils.trackAppEvent(App.getInstance().getString(R.string.new_upakram_list_img_change_password_clicked));
                if (getActivity() != null) {
                    // With write access already granted the export starts at once. Otherwise
                    // permission is requested with code 0, and onRequestPermissionsResult starts
                    // the export if the user grants it.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        new AsyncTaskRunner().execute();
                    } else {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Code 0 matches the request made from the print button's click handler.
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new AsyncTaskRunner().execute();
                }
                break;
            }
        }
    }

    private void shareFile(String path) {
        // The subject and body use the village details loaded in initialize, plus the sarpanch
        // name and the current date as the signature.
        String mailSubject = mVillageBean.getVillage_village_name() + " - " + "नाविन्यपूर्ण उपक्रमांचा एन्ट्रींची यादी";
        String mailBody = "Hi \n\n PFA file \n\n" + "गावाचे नाव : " + mVillageBean.getVillage_village_name() + "\n"
                + " तालुका नाव : " + mVillageBean.getVillage_taluka_name() + "\n"
                + " जिल्हा नाव : " + mVillageBean.getVillage_district_name() + "\n\n"
                + "Thank You\n" + mVillageBean.getVillage_sarpanch_name() + "\n" + Utils.getCurrentDate();
        Uri uri = Utils.shareFile(getActivity(), path, mailSubject, mailBody, uris);
        if (uri != null) {
            uris.add(uri);
        }
    }

    private void sendToMojMapList(int positionSet) {
        Intent i = new Intent(getActivity(), GeneralActionsActivity.class);
        i.putExtra("switch_fragments", "NewUpakramFormFragment");
        i.putExtra("position", positionSet);
        startActivity(i);
    }

    /**
     * Swaps in the given fragment inside the general_actions_fragment container and adds the
     * change to the back stack, so Back returns to this list; nothing happens if the fragment is
     * detached.
     */
    private void replaceFragment(Fragment fragment) {
        if (null != getFragmentManager()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.general_actions_fragment, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Opens the form in edit mode, with the selected bean passed as a Serializable under
     * "NaavinyaPurna".
     */
    public void editEntry(int position) {
        Fragment mFragment = new NewUpakramFormFragment();
        Bundle bundle = new Bundle();
        bundle.putString("action", "edit");
        bundle.putSerializable("NaavinyaPurna", mDataList.get(position));
        mFragment.setArguments(bundle);
        replaceFragment(mFragment);
    }

    public void deleteEntry(final int position) {
        this.position = position;
        // An ID of exactly nine characters is deleted from the local store at once, with no
        // network call. Other IDs go to the presenter for a server delete when online, and the row
        // is then removed in updateUI. When offline they are deleted locally at once. getID() must
        // not be null.
        if (mDataList.get(position).getID().length() == 9) {
            presenter.setNewUpakramBean(mDataList.get(position));
            presenter.deleteNewUpkram();

            mDataList.remove(position);
            // This path notifies the village adapter and reloads through setList, which replaces
            // the list from the presenter anyway, so it relies on the village role.
            adapter.notifyDataSetChanged();

            hideShowOptionMenu();
            setList();
            showAlert(getString(R.string.delete_success));
        } else {
            if (Utils.isNetworkAvailable(App.getInstance())) {
                presenter.deleteUpkramNiyojan(mDataList.get(position).getID());
            } else {
                presenter.setNewUpakramBean(mDataList.get(position));
                presenter.deleteNewUpkram();

                mDataList.remove(position);
                adapter.notifyDataSetChanged();

                hideShowOptionMenu();
                setList();
                showAlert(getString(R.string.delete_success));
            }
        }

    }

    public void openNewMojMap(int position) {
        // The add or edit choice depends on whether the presenter has any entries at all, not on
        // the selected row. With zero entries the form opens with action "add"; otherwise it opens
        // with "edit" and also receives the entry's ID under "NaavinyaPurnaNewForm".
        if (presenter.getAllUpkram("").size() == 0) {
            Intent i = new Intent(getActivity(), MojMapManpowerNewFormFragment.class);
            i.putExtra("action", "add");
            i.putExtra("NaavinyaPurna", mDataList.get(position));
            startActivity(i);
        } else {
            Intent i = new Intent(getActivity(), MojMapManpowerNewFormFragment.class);
            i.putExtra("action", "edit");
            i.putExtra("NaavinyaPurna", mDataList.get(position));
            i.putExtra("NaavinyaPurnaNewForm", mDataList.get(position).getID());
            startActivity(i);
        }
    }

    public void openListMojMap(int position) {
        // Starts GeneralActionsActivity asking for a NewUpakramListFragment, with the selected
        // bean passed under "NaavinyaPurna".
        Intent i = new Intent(getActivity(), GeneralActionsActivity.class);
        i.putExtra("switch_fragments", "NewUpakramListFragment");
        i.putExtra("NaavinyaPurna", mDataList.get(position));
        startActivity(i);
    }

    /**
     * Called from AsyncTaskRunner off the UI thread and reads mDataList as it stands. It builds
     * one sheet with a header in row 0 and one row per entry. For example, two entries give rows 0
     * to 2 with serial numbers "1" and "2". When external storage is missing or read-only it only
     * logs, and the user sees just the dialog closing.
     */
    private void saveExcelFile() {
        if (Utils.isExternalStorageAvailable() && !Utils.isExternalStorageReadOnly()) {
            //New Workbook
            Workbook wb = new HSSFWorkbook();

            Cell c = null;

            //Cell style for header row
            CellStyle cs = wb.createCellStyle();
            cs.setFillForegroundColor((short) 48);
            cs.setFillPattern(CellStyle.SOLID_FOREGROUND);

            cs.setWrapText(true);

            //Borders to cells
            cs.setBottomBorderColor((short) 63);
            cs.setLeftBorderColor((short) 63);
            cs.setTopBorderColor((short) 63);
            cs.setRightBorderColor((short) 63);

            cs.setBorderBottom(CellStyle.BORDER_MEDIUM);
            cs.setBorderLeft(CellStyle.BORDER_MEDIUM);
            cs.setBorderTop(CellStyle.BORDER_MEDIUM);
            cs.setBorderRight(CellStyle.BORDER_MEDIUM);

            //Cell alignment
            cs.setAlignment(CellStyle.ALIGN_CENTER);

            //New Sheet
            Sheet sheet1 = null;
            sheet1 = wb.createSheet("Upakram_Report");

            //Generate column headings
            Row row = sheet1.createRow(0);
            row.setHeightInPoints(25);

            c = row.createCell(0);
            c.setCellValue("अ. क्रं");
            c.setCellStyle(cs);

            c = row.createCell(1);
            c.setCellValue("उपक्रमाचे नाव");
            c.setCellStyle(cs);

            c = row.createCell(2);
            c.setCellValue("उपक्रमाचा तपशील");
            c.setCellStyle(cs);

            // POI measures column width in 1/256 of a character, so 15 * 500 = 7500 is about 29
            // characters for each of the three columns.
            sheet1.setColumnWidth(0, (15 * 500));
            sheet1.setColumnWidth(1, (15 * 500));
            sheet1.setColumnWidth(2, (15 * 500));

            //New Cell style for data rows
            cs = wb.createCellStyle();
            cs.setFillForegroundColor((short) 9);
            cs.setFillPattern(CellStyle.SOLID_FOREGROUND);

            cs.setWrapText(true);

            //Borders to cells
            cs.setBottomBorderColor((short) 63);
            cs.setLeftBorderColor((short) 63);
            cs.setTopBorderColor((short) 63);
            cs.setRightBorderColor((short) 63);

            cs.setBorderBottom(CellStyle.BORDER_THIN);
            cs.setBorderLeft(CellStyle.BORDER_THIN);
            cs.setBorderTop(CellStyle.BORDER_THIN);
            cs.setBorderRight(CellStyle.BORDER_THIN);

            //Cell alignment
            cs.setAlignment(CellStyle.ALIGN_CENTER);

            //Generate data row
            int rowNum = 0;
            for (int i = 0; i < mDataList.size(); i++) {
                rowNum = i + 1;
                row = sheet1.createRow(rowNum);
                row.setHeightInPoints(25);

                c = row.createCell(0);
                // The serial number is stored as text, not as a numeric cell.
                c.setCellValue(rowNum + "");
                c.setCellStyle(cs);

                c = row.createCell(1);
                c.setCellValue(mDataList.get(i).getNEWUPAKRAM_NAME());
                c.setCellStyle(cs);

                c = row.createCell(2);
                c.setCellValue(mDataList.get(i).getNEWUPAKRAM_DESCRIPTION());
                c.setCellStyle(cs);
            }


            // mkdirs' result is not checked; if the folder cannot be created, opening the stream
            // fails and the error is only logged.
            File sdCard = new File(Utils.getExternalStoragePath(), "/Paani/Files");
            if (!sdCard.exists()) {
                sdCard.mkdirs();
            }

            // The file name is fixed, so each export overwrites the previous report.
            File file = new File(sdCard, "नाविन्यपूर्ण उपक्रमांचा एन्ट्रींची यादी" + ".xls");

            FileOutputStream os = null;
            try {
                os = new FileOutputStream(file);
                wb.write(os);
                Log.w("FileUtils", "Writing file" + file);
                // Sharing only happens after the whole workbook is written, and it runs on the
                // background thread as part of the task.
                shareFile(file.getPath());
            } catch (IOException e) {
                Log.w("FileUtils", "Error writing " + file, e);
            } catch (Exception e) {
                Log.w("FileUtils", "Failed to save file", e);
            } finally {
                // The stream is closed whether or not the write succeeded.
                try {
                    if (null != os)
                        os.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } else {
            Log.e("EXCELLLLLLL", "Storage not available or read only");
        }
    }

    /**
     * Stores the flag as 1 or 0 and marks the entry as unsynced with the string "false". When
     * online the presenter receives the flag and remarks through updateUpkram; when offline only
     * the bean is saved locally and the remarks are not passed on.
     */
    public void saveBJSWork(NewUpakramBean pojo, boolean bjswork, String remarks) {
        if (bjswork) {
            pojo.setIs_BJSWORK(1);
        } else {
            pojo.setIs_BJSWORK(0);
        }

        pojo.setNEWUPAKRAM_IS_SYNC("false");
        if (Utils.isNetworkAvailable(App.getInstance())) {
            presenter.setNewUpakramBean(pojo);
            presenter.updateUpkram(bjswork, remarks);
        } else {
            presenter.setNewUpakramBean(pojo);
            presenter.updateNewUpakram();
        }
    }

    @Override
    public void showAlert(String msg) {
        if (getActivity() != null) {
            // The snackbar is anchored to the activity's content view, and nothing is shown while
            // the fragment is detached.
            View parentLayout = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            Utils.snackBarToShowMsg(parentLayout, msg, Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void displayProgressDialog() {
        if (getActivity() != null) {
            // This dialog has no title, unlike the one AsyncTaskRunner shows; closeProgressDialog
            // calls the same no-argument remover used in onPostExecute.
            Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
        }
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void updateUI() {
        // Finishes an online delete begun in deleteEntry, using the saved position to drop the
        // local copy and reload the village list.
        presenter.setNewUpakramBean(mDataList.get(position));
        presenter.deleteNewUpkram();

        mDataList.remove(position);
        adapter.notifyDataSetChanged();

        hideShowOptionMenu();
        setList();
        showAlert(getString(R.string.delete_success));
    }

    private void hideShowOptionMenu() {
        // An empty list shows the "no data" text and disables the print button, so an export
        // cannot start from an empty list.
        if (mDataList.size() > 0) {
            txtDataNotPresent.setVisibility(View.GONE);
            imgChangePassword.setEnabled(true);
        } else {
            txtDataNotPresent.setVisibility(View.VISIBLE);
            imgChangePassword.setEnabled(false);
        }
    }

    @Override
    public void clearData() {
        // Do nothing
    }

    // Async Task to show loading on Save Excel
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // Runs the workbook creation and sharing off the UI thread; the task returns no
            // result.
            saveExcelFile();
            return null;
        }

        // -- you can make this method do something on the UI thread
        @Override
        protected void onProgressUpdate(String... text) {
        }

        // -- called after the background thread finishes its job
        @Override
        protected void onPostExecute(String text) {
            // Closes the dialog after every run, whether the export succeeded, failed or was
            // skipped for lack of storage.
            Utils.removeSimpleProgressDialog();
        }

        // -- called before the background processing starts
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the dialog is visible for the whole
            // export.
            Utils.showSimpleProgressDialog(getActivity(), getString(R.string.please_wait), getString(R.string.data_loading), false);
        }
    }
}
