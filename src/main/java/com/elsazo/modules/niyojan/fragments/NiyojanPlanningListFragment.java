/*
 * Shows stored planning entries in a RecyclerView, filtered by type, place and date and sorted
 * with NiyojanPlanningTypeComparator, and lets the user edit or delete them, open the related moj
 * map screens, or export the list. Once onViewCreated has built the views, spinner selections, the
 * date dialog, Clear All and returns to this screen all lead into setList, which refills the
 * mDataList that the adapter shares. Deletion either removes the row locally at once or goes
 * through the presenter's API call, and updateUI later finishes that path using the saved
 * position. The print icon checks storage permission, then builds an .xls sheet of the current
 * list on a background task and passes it, with any matching photos, to a share intent.
 */
package com.elsazo.modules.niyojan.fragments;

import android.Manifest;
import android.app.DatePickerDialog;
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
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.moj.fragments.MojMapMachineListFragment;
import com.elsazo.modules.moj.fragments.MojMapManpowerListFragment;
import com.elsazo.modules.moj.fragments.MojMapManpowerNewFormFragment;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.niyojan.adapters.NiyojanPlanningAdapter;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.niyojan.presenters.NiyojanPresenter;
import com.elsazo.modules.niyojan.utils.NiyojanPlanningTypeComparator;
import com.elsazo.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * This class will load the list of nityojan entires in the sorted format(according to type).
 * Through this class user can add, modify and delete the entries.
 *
 */
public class NiyojanPlanningListFragment extends Fragment implements FormCommonActivityListener, View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Same list instance handed to the adapter in initialize, so it is cleared and refilled in
	 * place and never replaced while shown; row indexes passed to the edit, delete and open
	 * methods point into it.
	 */
	private ArrayList<NiyojanPlanningBean> mDataList = new ArrayList<>();

	private RecyclerView recycler_niyojan_planning;
	private TextView txt_data_not_present;
	private NiyojanPlanningAdapter adapter;
	private FloatingActionButton fab_new_form;

	private TextView txtDate, txtClearAll;
	private Spinner spinner_sthan, spinner_type;
	private List<String> mListSthan;
	private List<String> mListType;

	private VillageBean mVillageBean;

	/**
	 * Current type choice, set by the type spinner or by the "type" argument; setList treats it as
	 * a filter only when it sits past index 0 of mListType.
	 */
	private String selectedPlanningType = "";
	private LinearLayout layoutTop;
	private RelativeLayout manpower_layout;
	private RelativeLayout machine_layout;
	private SwitchCompat switchSearch;
	private LinearLayout layoutSearch;
	private NiyojanPresenter presenter;

	/**
	 * Index of the entry whose server deletion is pending; updateUI reads it to remove that row.
	 */
	private int position;
	private Bundle bundle;

	/**
	 * Place chosen in the place spinner; setList uses it as a filter only when it sits past index
	 * 0 of mListSthan.
	 */
	private String mTypeSthan = "";
	private ImageView img_back;
	private ImageView img_change_password;
	/**
	 * Attachments for the share intent: photos found during export plus the URI returned for the
	 * written sheet; cleared at the start of each export.
	 */
	private ArrayList<Uri> uris = new ArrayList<>();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// Logs a page-load analytics event each time the view is created.
		Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_list_page_load));

		return inflater.inflate(R.layout.activity_niyojan_planning_list, null);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// initialize reads "from" from these arguments without a null check, so the caller must
		// set them.
		bundle = getArguments();

		// initialize must run before setClickListener, since it assigns every view that gets a
		// listener, including the toolbar icons found by setActionbar.
		initialize(view);

		setClickListener();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reapplies the current hint so the list reloads when this screen comes back, for example
		// after an edit or moj map form is popped off the back stack.
		setUserVisibleHint(getUserVisibleHint());
	}

	/**
	 * If visible than set the list
	 *
	 * @param isVisibleToUser true or false
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Tabs that are not visible skip the query; setList needs the views assigned in
		// initialize.
		if (isVisibleToUser) {
			setList();
		}
	}

	/**
	 * Register click listener
	 */
	private void setClickListener() {

		img_back.setOnClickListener(this);
		fab_new_form.setOnClickListener(this);
		img_change_password.setOnClickListener(this);
		txtDate.setOnClickListener(this);
		layoutTop.setOnClickListener(this);
		txtClearAll.setOnClickListener(this);
		manpower_layout.setOnClickListener(this);
		machine_layout.setOnClickListener(this);
		switchSearch.setOnCheckedChangeListener(this);

	}

	/**
	 * Initialise the data elements used in the class
	 * @param view view
	 */
	private void initialize(View view) {

		// Must come first: it assigns img_back and img_change_password, which the branch on "from"
		// below changes.
		setActionbar(getString(R.string.niyojan_entry_list),view);

		presenter = new NiyojanPresenter(this);

		layoutSearch = view.findViewById(R.id.layoutSearch);
		switchSearch = view.findViewById(R.id.switchSearch);
		layoutTop = view.findViewById(R.id.layoutTop);
		manpower_layout = view.findViewById(R.id.manpower_layout);
		machine_layout = view.findViewById(R.id.machine_layout);
		Utils.setupUI((RelativeLayout) view.findViewById(R.id.layout_main), getActivity());

		txtDate = view.findViewById(R.id.txtDate);
		txtClearAll = view.findViewById(R.id.txtClearAll);
		spinner_sthan = view.findViewById(R.id.spinner_sthan);
		spinner_type = view.findViewById(R.id.spinner_type_name);

		// Get type and fill type spinner
		mListType = Utils.getPlanningTypeList();

		// Starts empty before setSthanSpinner fills it; setSthanSpinner does nothing when this
		// list is null.
		mListSthan = new ArrayList<>();
		// Type spinner is built before the place spinner because the place listener and setList
		// both read mListType.
		setTypeSpinner();
		setSthanSpinner("");

		// Decides which controls appear: "mojmap" shows the new-form button and the manpower and
		// machine shortcuts, "nijojanSummary" hides them and preselects the type passed in "type";
		// any other value leaves the layout's own visibility.
		String from = bundle.getString("from", "");

		fab_new_form = view.findViewById(R.id.fab_new_form);

		// Display relevant laylout according to used form
		if (from.equalsIgnoreCase("mojmap")) {
			img_change_password.setVisibility(View.GONE);
			fab_new_form.setVisibility(View.VISIBLE);
			manpower_layout.setVisibility(View.VISIBLE);
			machine_layout.setVisibility(View.VISIBLE);
		} else if (from.equalsIgnoreCase("nijojanSummary")) {
			img_change_password.setVisibility(View.VISIBLE);
			fab_new_form.setVisibility(View.GONE);
			String spinnerType = bundle.getString("type");
			// Set directly as well as through setSelection, so setList filters by this type even
			// before the spinner reports its selection.
			selectedPlanningType = spinnerType;
			spinner_type.setSelection(mListType.indexOf(spinnerType));
			manpower_layout.setVisibility(View.GONE);
			machine_layout.setVisibility(View.GONE);

		}

		txt_data_not_present = view.findViewById(R.id.txt_data_not_present);

		// Village details used only for the subject and body of the export share message.
		mVillageBean = presenter.getVillageData(0);

		recycler_niyojan_planning = view.findViewById(R.id.recycler_niyojan_planning);
		// Shares mDataList with the adapter and passes "from" on to it.
		adapter = new NiyojanPlanningAdapter(this, mDataList, from);
		recycler_niyojan_planning.setAdapter(adapter);
		recycler_niyojan_planning.setHasFixedSize(true);
		recycler_niyojan_planning.setLayoutManager(new LinearLayoutManager(getActivity()));

	}

	/**
	 * This function will load the sthan spinner by type
	 *
	 * @param type type name (planning type)
	 */
	private void setSthanSpinner(String type) {

		if (mListSthan != null) {

			// Clears the old list, still the data of the previous spinner adapter, before the
			// presenter result replaces the reference.
			mListSthan.clear();

			// Get all sthan by type and fill places spinner
			if (type.trim().length() <= 0) {
				mListSthan = presenter.getAllSthan();
			} else {
				mListSthan = presenter.getAllSthan(type);
			}

			Log.i("District  Size", mListType.size() + "");

			// When detached, the place list is still replaced but the spinner keeps its old
			// adapter.
			if (getActivity() == null) {
				return;
			}

			ArrayAdapter<String> adapter;

			adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mListSthan);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner_sthan.setAdapter(adapter);
			// Android spinners normally report their first selection after an adapter is set, so
			// loading places usually ends in a setList call as well.
			spinner_sthan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

					Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_list_item_selected));
					// Reads the field, which setSthanSpinner replaces together with this spinner's
					// adapter.
					mTypeSthan = mListSthan.get(position);
					setList();
				}

				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			});
		}

	}

	/**
	 * This function will load the type spinner
	 */
	private void setTypeSpinner() {

		Log.i("District  Size", mListType.size() + "");

		if (getActivity() == null) {
			return;
		}

		ArrayAdapter<String> adapter;

		adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mListType);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_type.setAdapter(adapter);

		// Starts at the first entry, the no-filter choice in setList.
		spinner_type.setSelection(0);

		spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

				selectedPlanningType = mListType.get(position);

				// Choosing a real type reloads the places for it, and that spinner's listener then
				// runs setList; the first entry only needs a list refresh because the places stay
				// as loaded.
				if (position != 0) {
					setSthanSpinner(selectedPlanningType);
				} else {
					setList();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
	}

	/**
	 * This function will load the niyojan entries as per date, type
	 */

	private void setList() {

		// Empty strings mean no filter on that field for getAllNiyojanPlanning.
		String search_sub_type   = "";
		String search_place_name = "";


		// Index 0 is the catch-all choice, and -1 (value not in the list) also leaves the type
		// unfiltered.
		if(mListType.indexOf(selectedPlanningType) > 0){
			search_sub_type  = selectedPlanningType;
		}

		// Same rule for the place: only a choice past index 0 narrows the query.
		if(mListSthan.indexOf(mTypeSthan) > 0 && mListSthan.size() > mListSthan.indexOf(mTypeSthan)){
			if(mListSthan.indexOf(selectedPlanningType) > 0){
				search_sub_type   = selectedPlanningType;
				search_place_name = mTypeSthan;
			}else {
				search_place_name = mTypeSthan;
			}
		}

		// Get planning according to type and place name
		ArrayList<NiyojanPlanningBean> mNiyojanMasterList = presenter.getAllNiyojanPlanning(search_sub_type,search_place_name);

		mDataList.clear();

		for (int i = 0; i < mNiyojanMasterList.size(); i++) {

			// Entries without a type are never shown.
			if (!TextUtils.isEmpty(mNiyojanMasterList.get(i).getTYPE())) {

				// Filter as per date
				if (txtDate.getText().toString().length() != 4) {
					if (txtDate.getText().toString().equalsIgnoreCase(mNiyojanMasterList.get(i).getDATE())) {
						// In both branches, entries whose type is the first item of mListType or
						// is not in it at all are left out.
						if(mListType.indexOf(mNiyojanMasterList.get(i).getTYPE()) > 0){
							mDataList.add(mNiyojanMasterList.get(i));
						}
					}
				} else {
					if(mListType.indexOf(mNiyojanMasterList.get(i).getTYPE()) > 0) {
						mDataList.add(mNiyojanMasterList.get(i));
					}
				}
			}

		}

		// Sort list by type
		Collections.sort(mDataList, new NiyojanPlanningTypeComparator());

		// Updates the empty message and print icon before notifying the adapter, so the screen
		// state matches the new list.
		hideShowOptionMenu();


		Log.i("Niyojan Planning Cnt", mDataList.size() + "");
		adapter.notifyDataSetChanged();
	}

	/**
	 * Setting up toolbar
	 *
	 * @param title title
	 */
	private void setActionbar(String title, View view) {

		Toolbar toolbar = view.findViewById(R.id.toolbar);
		if (getActivity() != null) {
			((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
			if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
				((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
				((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
			}
		}
		// Title and icons come from the toolbar view itself, so they are set even when the
		// fragment has no activity.
		TextView txtTitle = toolbar.findViewById(R.id.toolbar_title);

		txtTitle.setText(title);
		img_back = toolbar.findViewById(R.id.img_back);
		img_back.setVisibility(View.VISIBLE);
		img_change_password = toolbar.findViewById(R.id.img_change_password);
		// The toolbar's password icon is reused as the export button for this screen; onClick
		// starts the export from it.
		img_change_password.setImageResource(R.drawable.ic_print_white);
		img_change_password.setVisibility(View.VISIBLE);
	}

	/**
	 * Click event perform on the click of view
	 *
	 * @param view view
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.fab_new_form:
				Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_list_fab_new_form_clicked));
				// Codes passed to MojMapMachineListFragment as "position": 3 from the new-form
				// button, 1 for manpower, 2 for machine.
				sendToMojMapList(3);
				break;

			case R.id.manpower_layout:

				Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_list_manpower_layout_clicked));
				// Each shortcut also toggles the search panel before leaving; onCheckedChanged
				// does the show or hide.
				if (switchSearch.isChecked()) {
					switchSearch.setChecked(false);
				} else {
					switchSearch.setChecked(true);
				}
				sendToMojMapList(1);
				break;

			case R.id.machine_layout:

				Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_list_machine_layout_clicked));
				if (switchSearch.isChecked()) {
					switchSearch.setChecked(false);
				} else {
					switchSearch.setChecked(true);
				}
				sendToMojMapList(2);
				break;

			case R.id.txtDate:

				Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_list_txt_Date_clicked));
				showDateDialog();
				break;

			case R.id.txtClearAll:

				Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_list_txt_ClearAll_clicked));
				// Reset order: first type, then places reloaded for all types, first place, date
				// label back to its unset text, then one final reload.
				spinner_type.setSelection(0);
				// An empty type reloads all places.
				setSthanSpinner("");
				spinner_sthan.setSelection(0);
				txtDate.setText(getString(R.string.date));
				setList();
				break;

			case R.id.layoutTop:

				Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_list_layout_top_clicked));
				if (switchSearch.isChecked()) {
					switchSearch.setChecked(false);
				} else {
					switchSearch.setChecked(true);
				}
				break;
			case R.id.img_back:
				Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_list_back_clicked));
				closeCurrentActivity();
				break;
			case R.id.img_change_password:
				Utils.trackAppEvent(App.getInstance().getString(R.string.niyojan_planning_list_img_change_password_clicked));
				if (getActivity() != null) {
					// Export needs write access to external storage; without it a request is made
					// with code 0, and onRequestPermissionsResult starts the export once it is
					// granted.
					if (ContextCompat.checkSelfPermission(getActivity(),
							Manifest.permission.WRITE_EXTERNAL_STORAGE)
							== PackageManager.PERMISSION_GRANTED) {
						// You can use the API that requires the permission.
						new AsyncTaskRunner().execute();
					} else {
						// You can directly ask for the permission.
						String[] permissions = new String[]{
								Manifest.permission.WRITE_EXTERNAL_STORAGE
						};
						requestPermissions(permissions, 0);
					}
				}
			default:
				break;

		}
	}

	/**
	 * Result of permission at runtime
	 *
	 * @param requestCode       unique number
	 * @param permissions       permissions array
	 * @param grantResults      result array (value is 0 if granted other wise may have different no)
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Code 0 is the one the print button requests with; an empty result array, as from a
		// cancelled request, starts nothing.
		if (requestCode == 0) {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				new AsyncTaskRunner().execute();

			}
		}

	}

	/**
	 * Share file in excel format to other application/e-mail
	 *
	 * @param path file path
	 */
	private void shareFile(String path) {
		// Subject and body are built from the village loaded in initialize, ending with the
		// sarpanch name and the current date.
		String subject = mVillageBean.getVillage_village_name() + " - नियोजित मृद व जलसंधारण उपचारांची यादी ";
		String body = "Hi " + "\n\n PFA file \n\n गावाचे नाव : " + mVillageBean.getVillage_village_name() + "\n तालुका नाव : "
				+ mVillageBean.getVillage_taluka_name() + "\n जिल्हा नाव : " + mVillageBean.getVillage_district_name()
				+ "\n\nThank You\n" + mVillageBean.getVillage_sarpanch_name() + "\n" + Utils.getCurrentDate();

		// Utils.shareFile receives the photo URIs gathered by saveExcelFile; a non-null URI it
		// returns is appended to the same list.
		Uri uri = Utils.shareFile(getActivity(), path, subject, body, uris);
		if (uri != null) {
			uris.add(uri);
		}
	}

	/**
	 * Fragment transaction to update the fragment view on the basis of tab
	 *
	 * @param position position of selected tab
	 */
	private void sendToMojMapList(int position) {

		// All three codes open the same list screen; the "position" argument tells it which tab to
		// start on.
		Fragment fragment = new MojMapMachineListFragment();
		Bundle b = new Bundle();
		b.putInt("position", position);
		fragment.setArguments(b);
		replaceFragment(fragment);

	}

	/**
	 * This is used to display the date selection dialog box
	 */
	private void showDateDialog() {

		// The dialog opens on today's date.
		Calendar newCalendar = Calendar.getInstance();
		int year = newCalendar.get(Calendar.YEAR);
		int month = newCalendar.get(Calendar.MONTH);
		int day = newCalendar.get(Calendar.DAY_OF_MONTH);

		if (getActivity() == null) {
			return;
		}

		/*
		Let user to select date.
		 */
		DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {


						try {

							// DatePicker months are zero-based, hence the +1: choosing the third
							// month gives monthOfYear 2, padded to "03", and day 5 becomes "05".
							Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(year + "-" + getDateInTwoDigits(monthOfYear + 1) + "-" + getDateInTwoDigits(dayOfMonth));

							// Same yyyy-MM-dd form as the stored DATE (Utils.getCurrentDate()), so
							// the equalsIgnoreCase check against getDATE() in setList compares
							// like with like.
							String strDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);

							// The label is updated before setList so the date filter there reads
							// the new value.
							txtDate.setText(strDate);
							setList();

						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				}, year, month, day
		);
		datePickerDialog.show();
	}

	/**
	 * This will return the two digits values of given month or date
	 *
	 * @param i This argument must be of type int value
	 */
	private String getDateInTwoDigits(int i) {
		// Pads single digits: 7 gives "07", while 12 stays "12".
		return (i < 10) ? "0" + i : "" + i;
	}

	/**
	 * Send user to edit form to edit the details of selected niyojan entry
	 *
	 * @param position This argument must be of type int
	 */
	public void editNiyojanPlanning(int position) {

		Fragment fragment = new NiyojanPlanningNewFormFragment();
		Bundle b = new Bundle();
		b.putString("action", "edit");
		// The cast relies on NiyojanPlanningBean being Serializable; the form receives the row at
		// this index of mDataList.
		b.putSerializable("NiyojanPlanning", (Serializable) mDataList.get(position));
		fragment.setArguments(b);
		replaceFragment(fragment);

	}

	/**
	 * This will be used for the view transaction
	 *
	 * @param fragment fragment
	 */
	private void replaceFragment(Fragment fragment) {
		if (getFragmentManager() != null) {
			FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
			fragmentTransaction.replace(R.id.general_actions_fragment, fragment);
			// The back-stack entry lets Back return here, and onResume then reloads the list.
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();
		}
	}

	/**
	 * This function will delete the niyojan entry by calling API
	 *
	 * @param i array index
	 */
	public void deleteNiyojanPlanning(int i) {

		/*
		If local database record than directly delete from the local database. When network available call API.
		 */
		position = i;
		// Local-only records are removed locally at once; server records go through the API when
		// online and fall back to local removal when offline.
		if (DatabaseHandler.isLocalId(mDataList.get(i).getID())) {
			deleteNiyojanMojmap(i);
		} else {

			if (Utils.isNetworkAvailable(App.getInstance())) {
				// updateUI, documented as the step after a successful API deletion, then removes
				// the row saved in position.
				presenter.deleteNiyojanPlanningV2(mDataList.get(i).getID());
			} else {
				deleteNiyojanMojmap(i);
			}

		}
	}

	/**
	 * Delete the niyojan entry along with its saved moj map entries.
	 *
	 * @param i array index
	 */
	private void deleteNiyojanMojmap(int i) {

		try {

			// Moj map entries saved under this entry's ID are deleted first, so none are left
			// referring to a removed entry.
			ArrayList<MojMapBean> mMojMapList = presenter.getAllMojMapManpoweSave("" + mDataList.get(i).getID());

			if( mMojMapList != null && mMojMapList.size() > 0 ){
				for (int j = 0; j < mMojMapList.size(); j++) {
					MojMapBean mojMapBean = mMojMapList.get(j);

					presenter.deleteMojMapManpowerSave(mojMapBean);
				}
			}

			// Deletes locally, drops the row and rebuilds every filter from scratch; any exception
			// is printed and skips the success message.
			presenter.deleteNiyojanPlanning(mDataList.get(i));
			mDataList.remove(i);
			adapter.notifyDataSetChanged();

			hideShowOptionMenu();
			// Rebuilding the type spinner also resets its selection to the first entry.
			setTypeSpinner();
			setSthanSpinner("");
			txtDate.setText(getString(R.string.date));
			setList();

			showAlert(getString(R.string.niyojan_deleted));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Send user to new form from list view. with selected data
	 *
	 * @param i array index
	 */
	public void openNewMojMap(int i) {

		Fragment fragment = new MojMapManpowerNewFormFragment();
		Bundle b = new Bundle();
		b.putString("action", "add");
		b.putSerializable("NiyojanPlanning", (Serializable) mDataList.get(i));
		fragment.setArguments(b);
		replaceFragment(fragment);

	}

	/**
	 * Send user to list form from list view.
	 *
	 * @param i array index
	 */
	public void openListMojMap(int i) {

		Fragment fragment = new MojMapManpowerListFragment();
		Bundle b = new Bundle();
		b.putSerializable("NiyojanPlanning", (Serializable) mDataList.get(i));
		fragment.setArguments(b);
		replaceFragment(fragment);
	}

	/**
	 * Display different layout click of the view
	 *
	 * @param compoundButton compound button
	 * @param isChecked      checked value true and fales
	 */
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

		switch (compoundButton.getId()) {
			case R.id.switchSearch:
				if (isChecked) {
					layoutSearch.setVisibility(View.VISIBLE);
				} else {
					layoutSearch.setVisibility(View.GONE);
				}
				break;

		}

	}

	/**
	 * Function to share data via excel format
	 */
	@SuppressWarnings("ResultOfMethodCallIgnored")

	private void saveExcelFile() {

		// Returns without writing when storage is missing or read-only; onPostExecute still closes
		// the progress dialog.
		if (!Utils.isExternalStorageAvailable() || Utils.isExternalStorageReadOnly()) {
			Log.e("EXCELLLLLLL", "Storage not available or read only");
			return;
		}

		uris.clear();

		// HSSFWorkbook writes the older binary .xls format, matching the file extension used
		// below.
		Workbook wb = new HSSFWorkbook();
		Cell cell;

		// Header style with medium borders and wrapped, centred text; cs1 below is the data-row
		// style with thin borders.
		CellStyle cs = wb.createCellStyle();
		cs.setFillForegroundColor((short) 48);
		cs.setFillPattern(CellStyle.SOLID_FOREGROUND);
		cs.setWrapText(true);

		cs.setBottomBorderColor((short) 63);
		cs.setLeftBorderColor((short) 63);
		cs.setTopBorderColor((short) 63);
		cs.setRightBorderColor((short) 63);

		cs.setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
		cs.setBorderLeft(HSSFCellStyle.BORDER_MEDIUM);
		cs.setBorderTop(HSSFCellStyle.BORDER_MEDIUM);
		cs.setBorderRight(HSSFCellStyle.BORDER_MEDIUM);

		cs.setAlignment(CellStyle.ALIGN_CENTER);

		Row row;

		Sheet sheet = wb.createSheet("Planning_Report");

		int rowNumber = 0;

		row = sheet.createRow(rowNumber);

		row.setHeightInPoints(25.0F);
		cell = row.createCell(0);
		cell.setCellValue("अ. क्रं");
		cell.setCellStyle(cs);
		cell = row.createCell(1);
		cell.setCellValue("स्थान");
		cell.setCellStyle(cs);
		cell = row.createCell(2);
		cell.setCellValue("नियोजित उपचाराचे नाव");
		cell.setCellStyle(cs);
		cell = row.createCell(3);
		cell.setCellValue("गट क्र / जागा मालकाचे नाव");
		cell.setCellStyle(cs);
		cell = row.createCell(4);
		cell.setCellValue("युनिट");
		cell.setCellStyle(cs);

		// POI column widths are in 1/256 of a character, so 7500 gives each of the five columns
		// room for about 29 characters.
		sheet.setColumnWidth(0, (5 * 1500));
		sheet.setColumnWidth(1, (5 * 1500));
		sheet.setColumnWidth(2, (5 * 1500));
		sheet.setColumnWidth(3, (5 * 1500));
		sheet.setColumnWidth(4, (5 * 1500));

		CellStyle cs1 = wb.createCellStyle();
		cs1.setFillForegroundColor((short) 9);
		cs1.setFillPattern(CellStyle.SOLID_FOREGROUND);
		cs1.setWrapText(true);

		cs1.setBottomBorderColor((short) 63);
		cs1.setLeftBorderColor((short) 63);
		cs1.setTopBorderColor((short) 63);
		cs1.setRightBorderColor((short) 63);

		cs1.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		cs1.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		cs1.setBorderTop(HSSFCellStyle.BORDER_THIN);
		cs1.setBorderRight(HSSFCellStyle.BORDER_THIN);

		cs1.setAlignment(CellStyle.ALIGN_CENTER);

		for (int i = 0; i < mDataList.size(); i++) {

			// A photo named after each entry's ID is attached when it exists; entries without one
			// add nothing.
			File file = new File(Utils.getExternalStoragePath() + "/" + getResources().getString(R.string.external_dir), "/NiyojanPlanning_" + mDataList.get(i).getID() + ".jpg");

			if (file.exists()) {
				uris.add(Utils.getUri(getActivity(), file));
			}

			rowNumber = rowNumber + 1;
			row = sheet.createRow(rowNumber);
			row.setHeightInPoints(25.0F);
			cell = row.createCell(0);
			// The serial column equals the row index, so data rows are numbered 1, 2, 3 under the
			// header in row 0.
			cell.setCellValue(rowNumber + "");
			cell.setCellStyle(cs1);

			cell = row.createCell(1);
			// For these two types the place column and the owner column (column 3) are written as
			// "-".
			if (Utils.isValidString(mDataList.get(i).getTYPE()) && (mDataList.get(i).getTYPE().equals("सांडपाण्याचा वापर") || mDataList.get(i).getTYPE().equals("वृक्ष संवर्धन"))) {
				cell.setCellValue("-");
			} else {
				cell.setCellValue(mDataList.get(i).getPLACE());
			}
			cell.setCellStyle(cs1);

			cell = row.createCell(2);
			cell.setCellValue(mDataList.get(i).getTYPE());
			cell.setCellStyle(cs1);

			cell = row.createCell(3);
			if (Utils.isValidString(mDataList.get(i).getTYPE()) && (mDataList.get(i).getTYPE().equals("सांडपाण्याचा वापर") || mDataList.get(i).getTYPE().equals("वृक्ष संवर्धन"))) {
				cell.setCellValue("-");
			} else {
				cell.setCellValue(mDataList.get(i).getOWNER_NAME());
			}
			cell.setCellStyle(cs1);

			cell = row.createCell(4);
			// The unit cell joins the stored amount with the unit label Utils.getUnit returns for
			// the type.
			cell.setCellValue(mDataList.get(i).getUNIT() + Utils.getUnit(mDataList.get(i).getTYPE()));
			cell.setCellStyle(cs1);

		}

		File filePath = new File(Utils.getExternalStoragePath(), "/Paani/Files");
		if (!filePath.exists()) {
			filePath.mkdirs();
		}

		// The file name is fixed, so each export overwrites the previous sheet.
		File file = new File(filePath, "नियोजित मृद व जलसंधारण उपचारांची यादी.xls");

		FileOutputStream os = null;

		try {
			os = new FileOutputStream(file);
			wb.write(os);
			Log.w("FileUtils", "Writing file" + file);

			// Sharing happens only after the write succeeds; on an exception the failure is logged
			// and nothing is shared.
			shareFile(file.getPath());

		} catch (IOException e) {
			Log.w("FileUtils", "Error writing " + file, e);
		} catch (Exception e) {
			Log.w("FileUtils", "Failed to save file", e);
		} finally {
			try {
				// Closed in finally so the stream is released whether or not writing failed.
				if (null != os)
					os.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}

	/**
	 * Display message on Snackbar
	 *
	 * @param message message
	 */
	@Override
	public void showAlert(String message) {

		if (getActivity() != null) {
			// The Snackbar is attached to the activity's content view; nothing is shown when
			// detached.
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
		// Releases the presenter and views first, then navigates back through the activity.
		clearData();
		if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
			getActivity().onBackPressed();
		}
	}

	/**
	 * Nullify all view element and the user defined element
	 */
	@Override
	public void clearData() {


		// After this runs, mDataList, adapter and presenter are null, so list refreshes and
		// deletions must not run on this instance again.
		if (presenter != null) {
			presenter.releaseMemory();
			presenter = null;
		}

		if (recycler_niyojan_planning != null) {
			recycler_niyojan_planning.removeAllViews();
			recycler_niyojan_planning.setAdapter(null);
			recycler_niyojan_planning = null;
		}

		if (spinner_sthan != null) {
			spinner_sthan.setOnItemSelectedListener(null);
		}

		if (spinner_type != null) {
			spinner_type.setOnItemSelectedListener(null);
		}

		if (img_back != null) {
			img_back.setOnClickListener(null);
		}

		if (fab_new_form != null) {
			fab_new_form.setOnClickListener(null);
		}

		if (img_change_password != null) {
			img_change_password.setOnClickListener(null);
		}

		if (txtDate != null) {
			txtDate.setOnClickListener(null);
		}

		if (layoutTop != null) {
			layoutTop.setOnClickListener(null);
		}

		if (txtClearAll != null) {
			txtClearAll.setOnClickListener(null);
		}

		if (manpower_layout != null) {
			manpower_layout.setOnClickListener(null);
		}

		if (machine_layout != null) {
			machine_layout.setOnClickListener(null);
		}

		if (switchSearch != null) {
			switchSearch.setOnCheckedChangeListener(null);
		}

		mDataList = null;
		adapter = null;
		mVillageBean = null;

	}

	/**
	 * Update the UI after successful deletation of the NIyojan entry via API.
	 *
	 */
	@Override
	public void updateUI() {

		try {

			// Uses the index saved by deleteNiyojanPlanning; the steps match the local delete path
			// except that moj map entries are not removed here.
			presenter.deleteNiyojanPlanning(mDataList.get(position));
			mDataList.remove(position);
			adapter.notifyDataSetChanged();

			hideShowOptionMenu();
			setTypeSpinner();
			setSthanSpinner("");
			txtDate.setText(getString(R.string.date));
			setList();

			showAlert(getString(R.string.niyojan_deleted));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * According to list size displat/hide other layouts
	 */
	private void hideShowOptionMenu() {

		// The print icon is enabled only when there are rows, so the button cannot start an export
		// from an empty list.
		if (mDataList.size() > 0) {
			txt_data_not_present.setVisibility(View.GONE);
			img_change_password.setEnabled(true);
		} else {
			txt_data_not_present.setVisibility(View.VISIBLE);
			img_change_password.setEnabled(false);
		}
	}

	// Class to add background thread
	private class AsyncTaskRunner extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			// The null check covers clearData having run before the task starts; an empty list
			// skips the export.
			if (mDataList != null && mDataList.size() > 0) {
				saveExcelFile();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			Utils.removeSimpleProgressDialog();

		}

		@Override
		protected void onPreExecute() {

			// The dialog is shown on the UI thread before the work starts and is closed in
			// onPostExecute whatever saveExcelFile did.
			String message = getString(R.string.please_wait);
			String title = getString(R.string.data_loading);
			boolean isCancelable = false;
			Utils.showSimpleProgressDialog(getActivity(), message, title, isCancelable);
		}

		@Override
		protected void onProgressUpdate(String... text) {

		}
	}

}
