/*
 * Runs the form for creating or editing a manual bunding planning entry. In onCreate, the launch
 * arguments decide between edit mode and a new bean. onCreateView binds that bean to the layout.
 * initialize() then restores the banding type and photo when editing and starts a GPS tracker. On
 * submit, save() checks the bean's fields, adds the photo name, banding type, work type and
 * coordinates, and passes the bean and picked image URI to the presenter.
 */
package com.elsazo.modules.banding.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentNewBundingManualWorkPlanningNewEntryBinding;
import com.elsazo.fragment.EntryBaseFragment;
import com.elsazo.listeners.OnClickListener;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;
import com.elsazo.modules.banding.presenters.NewBundingManualWorkPlanningEntryPresenter;
import com.elsazo.utils.GPSTracker;
import com.elsazo.utils.Utils;

public class NewBundingManualWorkPlanningEntryFragment extends EntryBaseFragment implements
		OnClickListener {

	public static final String TAG = "NewBundingManFragment";

	// Store instance variables
	private NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean;
	private NewBundingManualWorkPlanningEntryPresenter newBundingManualWorkPlanningEntryPresenter;
	/**
	 * True only when the arguments carry action "edit" in any letter case; it lets save() accept a
	 * missing new photo and makes initialize() restore the spinner and photo.
	 */
	private boolean isInEditMode;

	private FragmentNewBundingManualWorkPlanningNewEntryBinding dataBinding;

	public NewBundingManualWorkPlanningEntryFragment() {
		// Required empty public constructor
	}

	/**
	 * Attaches an empty Bundle; callers that edit replace it with one holding "action" and
	 * "edit_object", as the list fragment's editClicked does.
	 */
	public static NewBundingManualWorkPlanningEntryFragment newInstance() {

		Bundle args = new Bundle();

		NewBundingManualWorkPlanningEntryFragment fragment = new NewBundingManualWorkPlanningEntryFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBarTitle = getString(R.string.niyojan_label);
		newBundingManualWorkPlanningEntryPresenter = new NewBundingManualWorkPlanningEntryPresenter(
				getFormCommonActivityListener());
		// Edit mode and the bean are set up only when arguments exist; otherwise the bean stays
		// null and is bound as null in onCreateView.
		if (arguments != null) {

			String strAction = arguments.getString("action");
			if (!TextUtils.isEmpty(strAction) && strAction.equalsIgnoreCase("edit")) {
				// edit form
				isInEditMode = true;
				newBundingManualWorkPlanningEntryPresenter.setInEditMode(true);
			}
			setData();
		}
	}

	private void setData() {

		if (isInEditMode) {
			// In edit mode the form binds to and saves the passed object itself, so its id carries
			// through to save().
			newBundingManualWorkPlanningBean = (NewBundingManualWorkPlanningBean) arguments
					.getSerializable("edit_object");
		} else {
			newBundingManualWorkPlanningBean = new NewBundingManualWorkPlanningBean();
		}
	}

	@Override
	public void onCropSuccess(Bitmap bitmap) {
		super.onCropSuccess(bitmap);
		setCroppedBitmapIntoImageView(dataBinding.bandingImgAdd, bitmap);
	}

	@Override
	public void onClick(View v, int id) {

		switch (id) {

		case R.id.banding_form_submit_btn:
			save();
			break;

		case R.id.banding_img_add:
			// The image tap goes through checkLocationPermission before any photo step.
			checkLocationPermission();
			break;
		}
	}

	@Override
	public void initialize() {
		super.initialize();

		// Finds the stored banding type string's index in items_array_banding_type and selects
		// that spinner row; save() maps the row back through the same array.
		if (isInEditMode) {
			// b) To auto select banding type
			int selectedPosition = Utils.getStringIndex(

			App.getInstance().getResources().getStringArray(R.array.items_array_banding_type),
					newBundingManualWorkPlanningBean.getBundingType());
			dataBinding.bandingTypeNames.setSelection(selectedPosition);

			// Online, the presenter gets the entry id, stored photo name and update time to fetch
			// the photo; offline, only the stored photo name is used, and nothing loads when it is
			// empty.
			if (Utils.isNetworkAvailable(App.getInstance())) {

				// c) Load photo using unique ID
				String[] uniqueBandingWorkIds = new String[] { newBundingManualWorkPlanningBean
						.getId() };
				newBundingManualWorkPlanningEntryPresenter.loadAttachmentPhoto(
						dataBinding.bandingImgAdd, uniqueBandingWorkIds,
						newBundingManualWorkPlanningBean.getPlanningPhotoURL(),
						newBundingManualWorkPlanningBean.getUpdatedAt());

			} else {
				// load image from local device
				if (!TextUtils.isEmpty(newBundingManualWorkPlanningBean.getPlanningPhotoURL())) {
					newBundingManualWorkPlanningEntryPresenter.loadImageIntoImageView(
							dataBinding.bandingImgAdd,
							newBundingManualWorkPlanningBean.getPlanningPhotoURL(),

									getActivity() != null ? getActivity().isFinishing() : false);
				} else {
					Log.e(TAG, "unable to load photo");
				}
			}
		}

		// get the activity handler here
		FragmentActivity activity = getActivity();
		// The tracker is created here so save() can read coordinates; when location cannot be read
		// a settings prompt is shown, but initialization carries on.
		if (activity != null) {

			gps = new GPSTracker(activity);

			// check if GPS enabled
			if (!gps.canGetLocation()) {
				gps.showSettingsAlert();
			}
		}
		Utils.setupUI(dataBinding.getRoot(), getActivity());
	}

	/**
	 * Spinner row 0 counts as no choice, and a planned area of exactly 0 counts as missing; any
	 * gap shows the check_fields alert and nothing is saved.
	 */
	private void save() {

		// If any field got missed, alert user about it.
		if (!TextUtils.isEmpty(newBundingManualWorkPlanningBean.getGroupNumber())
				&& !TextUtils.isEmpty(newBundingManualWorkPlanningBean.getFarmerName())
				&& dataBinding.bandingTypeNames.getSelectedItemPosition() != 0

				&& !TextUtils.isEmpty(newBundingManualWorkPlanningBean.getPlace())
				&& newBundingManualWorkPlanningBean.getPlannedWorkArea() != 0f) {

			boolean result =

					newBundingManualWorkPlanningEntryPresenter
							.areAllShramdaanFieldsValid(newBundingManualWorkPlanningBean
									.getPlannedWorkArea());

			// A false result from the presenter's check returns without an alert from this method.
			if (!result) return;

			// check for photo
			if (finalUri == null && !isInEditMode) {
				showAlert(getString(R.string.select_photo));
				return;
			}

			// The photo name is derived from the bean id, e.g. id 42 gives
			// NewBundingManualWorkPlanning_42.jpg, so a new photo for an entry reuses that entry's
			// name.
			if (finalUri != null) {
				String photoName = "NewBundingManualWorkPlanning_" + newBundingManualWorkPlanningBean
						.getId() + ".jpg";
				savePhoto(photoName);
				newBundingManualWorkPlanningBean.setPlanningPhotoURL(photoName);
			} else if (TextUtils.isEmpty(newBundingManualWorkPlanningBean.getPlanningPhotoURL())) {
				// When editing without picking a new photo, the stored photo name is kept, and a
				// missing one is stored as empty.
				newBundingManualWorkPlanningBean.setPlanningPhotoURL("");
			}

			String[] items = App.getInstance().getResources().getStringArray(

					R.array.items_array_banding_type);

			// For example, spinner row 2 stores the third string of the array.
			newBundingManualWorkPlanningBean.setBundingType(items[dataBinding.bandingTypeNames
					.getSelectedItemPosition()]);
			// This tag matches the list fragment's new_banding_manual section.
			newBundingManualWorkPlanningBean.setBundingWorkType("new_banding_manual");

			// set photo location here
			if (gps != null) {
				Log.d(TAG, "save() :: latitude : " + gps.getLatitude() + ", longitude : " + gps
						.getLongitude());
				newBundingManualWorkPlanningBean.setPhotoLocationLatitude(gps.getLatitude());
				newBundingManualWorkPlanningBean.setPhotoLocationLongitude(gps.getLongitude());
			}

			// Every save marks the entry unsynced, edits included.
			newBundingManualWorkPlanningBean.setSynced(false);

			newBundingManualWorkPlanningEntryPresenter.save(newBundingManualWorkPlanningBean,
					finalUri);


		} else {
			showAlert(getString(R.string.check_fields));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Relies on onCreate having set the bean first; initialize() and save() use this binding,
		// so they need the view to exist.
		dataBinding = DataBindingUtil.inflate(inflater, R.layout
				.fragment_new_bunding_manual_work_planning_new_entry, container, false);
		dataBinding.setNewBundingManualWorkPlanningBean(newBundingManualWorkPlanningBean);
		dataBinding.setOnClickListener(this);
		setViewDataBinding(dataBinding);
		return dataBinding.getRoot();
	}

	@Override
	protected void releaseMemory() {

		// The listener is cleared before unbinding so the binding keeps no reference to this
		// fragment; the presenter is released after the base class.
		dataBinding.setOnClickListener(null);
		dataBinding.unbind();
		dataBinding = null;

		super.releaseMemory();
		newBundingManualWorkPlanningEntryPresenter.releaseMemory();
		newBundingManualWorkPlanningEntryPresenter = null;
		newBundingManualWorkPlanningBean = null;
	}
}
