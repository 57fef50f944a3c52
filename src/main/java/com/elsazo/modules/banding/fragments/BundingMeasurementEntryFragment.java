/*
 * Lets the user record a measurement against one planned work item and submit it with a photo and
 * location. onCreate reads the planned item from the inherited arguments, builds the presenter and
 * a new measurement bean linked to the item's id, and onCreateView binds both beans into the
 * layout. onActivityCreated then creates the shared text watcher, loads the planning and latest
 * work photos from the web or from local storage, and registers the watcher. Each length or height
 * edit recomputes new soil water as length times height, and save() validates before handing the
 * bean, photo and GPS position to the presenter.
 */
package com.elsazo.modules.banding.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentBundingMeasurementEntryBinding;
import com.elsazo.fragment.EntryBaseFragment;
import com.elsazo.listeners.OnClickListener;
import com.elsazo.modules.banding.models.BundingMeasurementBean;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;
import com.elsazo.modules.banding.presenters.BandingMeasurementNewEntryPresenter;
import com.elsazo.utils.Utils;

public class BundingMeasurementEntryFragment extends EntryBaseFragment implements OnClickListener {
    private static final String TAG = "BundingMeasureEntryFrag";
    private FragmentBundingMeasurementEntryBinding fragmentBundingMeasurementEntryBinding;
    private TextWatcher textWatcher;
    private BandingMeasurementNewEntryPresenter bandingMeasurementNewEntryPresenter;
    private NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean;
    private BundingMeasurementBean bundingMeasurementBean;


    /**
     *  @return A new instance of fragment BundingMeasurementEntryFragment.
     */
    public static BundingMeasurementEntryFragment newInstance() {
        // This factory attaches no Bundle; onCreate only builds the presenter and beans when the
        // inherited arguments field is non-null.
        return new BundingMeasurementEntryFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.trackAppEvent(App.getInstance().getString(R.string.banding_measurements_new_entry_activity_created));
        actionBarTitle = App.getInstance().getString(R.string.mojmap_title);
        if (arguments != null) {
            // The presenter must exist before setData(), which passes it the planned work area.
            bandingMeasurementNewEntryPresenter = new BandingMeasurementNewEntryPresenter(getFormCommonActivityListener());
            setData();
        }
    }

    private void setData() {
        newBundingManualWorkPlanningBean = (NewBundingManualWorkPlanningBean) arguments.getSerializable("NewBundingManualBean");
        bundingMeasurementBean = new BundingMeasurementBean();
        // The new measurement carries the planned item's id, which is how it is tied to that plan
        // when saved.
        bundingMeasurementBean.setNewBundingId(newBundingManualWorkPlanningBean.getId());
        bandingMeasurementNewEntryPresenter.setPlannedArea(newBundingManualWorkPlanningBean.getPlannedWorkArea());
    }


    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initializeUI() creates textWatcher, so it has to run before the watcher is added to the
        // length and height fields.
        initializeUI();
        fragmentBundingMeasurementEntryBinding.edtBandingLength.addTextChangedListener(textWatcher);
        fragmentBundingMeasurementEntryBinding.edtBandingHeight.addTextChangedListener(textWatcher);
        final ImageView planningImgAdd = fragmentBundingMeasurementEntryBinding.planningImgAdd;

        // With a network, the presenter fetches the planning photo using the item id, photo URL
        // and update time; offline, only a stored URL can be shown.
        if (Utils.isNetworkAvailable(App.getInstance())) {
            if (newBundingManualWorkPlanningBean != null) {
                //Get planning photo from webService
                bandingMeasurementNewEntryPresenter.loadAttachmentPhoto(planningImgAdd, new
                        String[]{newBundingManualWorkPlanningBean.getId()},
                        newBundingManualWorkPlanningBean.getPlanningPhotoURL(), newBundingManualWorkPlanningBean.getUpdatedAt());
            } else {
                Log.e(TAG, "unable to load photo : newBundingManualWorkPlanningBean null");
            }
        } else {
            if (!TextUtils.isEmpty(newBundingManualWorkPlanningBean.getPlanningPhotoURL())) {
                //Get planning photo from local storage
                bandingMeasurementNewEntryPresenter.loadImageIntoImageView(planningImgAdd,
                        newBundingManualWorkPlanningBean.getPlanningPhotoURL(), (getActivity() != null && getActivity().isFinishing()));
            } else {
                Log.e(TAG, "unable to load photo : planning photo url null.");
            }
        }
        final ImageView bandingImgAdd = fragmentBundingMeasurementEntryBinding.bandingImgAdd;
        // The work photo path comes from the local database by the planned item's id; it is passed
        // to the presenter online and loaded directly offline.
        final String workPhotoUrl = App.getDBInstance().getWorkPhotoByNiyojanId(newBundingManualWorkPlanningBean.getId());
        if (Utils.isNetworkAvailable(App.getInstance())) {
            if (newBundingManualWorkPlanningBean != null) {
                //Get latest work photo from webService
                bandingMeasurementNewEntryPresenter.loadMeasurementLatestPhoto(bandingImgAdd, newBundingManualWorkPlanningBean.getId(), workPhotoUrl, newBundingManualWorkPlanningBean.getUpdatedAt());
            } else {
                Log.e(TAG, "unable to load photo : newBundingManualWorkPlanningBean null");
            }
        } else {
            if (!TextUtils.isEmpty(workPhotoUrl)) {
                //Get work photo from local storage
                bandingMeasurementNewEntryPresenter.loadImageIntoImageView(bandingImgAdd,
                        workPhotoUrl, (getActivity() != null && getActivity().isFinishing()));
                // Marking the photo as found lets save() accept the entry without a newly cropped
                // photo.
                bandingMeasurementNewEntryPresenter.setLatestWorkPhotoFound(true);
            } else {
                Log.e(TAG, "unable to load photo : work photo url null.");
            }
        }
    }

    private void initializeUI() {
        //attach textListener
        textWatcher = new BandingLengthHeightTextWatcher();

        //Setup total soil water
        float totalSoilWater = bandingMeasurementNewEntryPresenter.getTotalOfAllBandingMojmaapTotalSoilWaterByBundingType(null);
        // The starting total is the presenter's total with a null type, written unrounded here,
        // unlike the values the watcher writes.
        fragmentBundingMeasurementEntryBinding.edtBandingTotalSoilWater.setText("" + totalSoilWater);

        //Setup UI
        Utils.setupUI(fragmentBundingMeasurementEntryBinding.getRoot(), getActivity());
    }


    private void save() {
        // New soil water storage is set only by the watcher, so it stays 0 until both length and
        // height are non-zero; length 10 with height 0 gives storage 0 and the alert.
        if (bundingMeasurementBean.getAreaLength() == 0 || bundingMeasurementBean.getAverageHeight() == 0 || bundingMeasurementBean.getWorkDoneArea() == 0
                || bundingMeasurementBean.getNewSoilWaterStorage() == 0) {
            showAlert(getString(R.string.check_fields));
            return;
        }

        if (!areAllFieldsValid()) {
            return;
        }

        // A photo is required unless one was just cropped (finalUri) or the presenter reports a
        // latest work photo.
        if (finalUri == null && !bandingMeasurementNewEntryPresenter.isLatestWorkPhotoFound()) {
            showAlert(getString(R.string.select_kamacha_photo));
            return;
        }

        //Save Photo
        String fileName = "";
        if (finalUri != null) {
            // For a bean id of "42" the stored file name is "BandingMeasurement_42.jpg".
            fileName = "BandingMeasurement_" + bundingMeasurementBean.getId() + ".jpg";
            savePhoto(fileName);
            bundingMeasurementBean.setWorkPhotoURL(fileName);
        } else {
            // With no new crop the bean's work photo URL is empty; the existing latest photo is
            // not copied into it.
            bundingMeasurementBean.setWorkPhotoURL("");
        }

        //Get Location
        if (gps != null) {
            Log.d(TAG, "latitude : " + gps.getLatitude());
            Log.d(TAG, "longitude : " + gps.getLongitude());
            bundingMeasurementBean.setPhotoLocationLatitude(gps.getLatitude());
            bundingMeasurementBean.setPhotoLocationLongitude(gps.getLongitude());
        }
        // finalUri is passed along and may be null when an earlier work photo satisfied the photo
        // check.
        bandingMeasurementNewEntryPresenter.save(bundingMeasurementBean, finalUri);
    }

    private boolean areAllFieldsValid() {
        return bandingMeasurementNewEntryPresenter.areAllFieldsValid(bundingMeasurementBean.getAreaLength(), bundingMeasurementBean.getAverageHeight(), bundingMeasurementBean.getWorkDoneArea());
    }


    @Override
    public void onCropSuccess(final Bitmap croppedImage) {
        super.onCropSuccess(croppedImage);
        // The cropped image is shown in the work photo view as a preview before saving.
        setCroppedBitmapIntoImageView(fragmentBundingMeasurementEntryBinding.bandingImgAdd, croppedImage);
    }

    @Override
    public void onClick(final View v, final int id) {
        // Submit runs save(); tapping the work image first goes through checkLocationPermission()
        // rather than opening a picker directly.
        switch (id) {
            case R.id.banding_form_submit_btn:
                Utils.trackAppEvent(App.getInstance().getString(R.string.banding_measurements_new_entry_submit_button));
                save();
                break;
            case R.id.banding_img_add:
                Utils.trackAppEvent(App.getInstance().getString(R.string.banding_form_activity_machine_new_form_clicked));
                checkLocationPermission();
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Binds whatever onCreate produced; if arguments were null both beans are still null here.
        fragmentBundingMeasurementEntryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bunding_measurement_entry, container, false);
        fragmentBundingMeasurementEntryBinding.setNewBundingManualWorkPlanningBean(newBundingManualWorkPlanningBean);
        fragmentBundingMeasurementEntryBinding.setBundingMeasurementBean(bundingMeasurementBean);
        fragmentBundingMeasurementEntryBinding.setOnClickListener(this);
        setViewDataBinding(fragmentBundingMeasurementEntryBinding);
        return fragmentBundingMeasurementEntryBinding.getRoot();
    }

    @Override
    protected void releaseMemory() {
        //remove listener
        fragmentBundingMeasurementEntryBinding.setOnClickListener(null);
        // The click listener is cleared and the binding unbound before the base release.
        fragmentBundingMeasurementEntryBinding.unbind();
        super.releaseMemory();
        // The watchers are removed while the binding field still refers to the edit texts, and
        // only then is it nulled.
        fragmentBundingMeasurementEntryBinding.edtBandingLength.removeTextChangedListener(textWatcher);
        fragmentBundingMeasurementEntryBinding.edtBandingHeight.removeTextChangedListener(textWatcher);
        textWatcher = null;
        fragmentBundingMeasurementEntryBinding = null;

        bandingMeasurementNewEntryPresenter.releaseMemory();
        bandingMeasurementNewEntryPresenter = null;

        bundingMeasurementBean = null;
        newBundingManualWorkPlanningBean = null;
    }

    /**
     * One instance is shared by the length and height fields, so an edit to either recomputes the
     * same derived values.
     */
    private class BandingLengthHeightTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Reads length and height from the bound bean rather than from the Editable;
                // length 12.5 and height 2 give 25.
                float newSoilWater = bundingMeasurementBean.getAreaLength() * bundingMeasurementBean.getAverageHeight();
                // The presenter's total is queried again on every edit; with a total of 100 and
                // new water 25, the total field shows round(125).
                float totalSoilWater = bandingMeasurementNewEntryPresenter.getTotalOfAllBandingMojmaapTotalSoilWaterByBundingType(null);
                bundingMeasurementBean.setNewSoilWaterStorage(newSoilWater);
                fragmentBundingMeasurementEntryBinding.edtBandingFreshSoilWater.setText("" + Utils.round(newSoilWater));
                fragmentBundingMeasurementEntryBinding.edtBandingTotalSoilWater.setText("" + Utils.round(newSoilWater + totalSoilWater));

            } catch (Exception e) {
                Log.e(TAG, "afterTextChanged() : error : " + e.getMessage(), e);
            }
        }
    }
}
