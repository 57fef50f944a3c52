/*
 * Android form for a protected-irrigation survey: it collects six counts, checks them against
 * limits from the first stored village record, and passes the filled bean to a presenter to store.
 * Base-class hooks drive it. attachListeners wires the submit click and a watcher on the families
 * field, refreshes the scrolling sync banner, and loads any stored record so a later save updates
 * it rather than adding one. The presenter calls back into the alert, progress and close methods.
 * closeCurrentActivity nulls the binding and presenter through clearData, so nothing that uses
 * them should run afterwards.
 */
package com.elsazo.modules.jal.vyavasthapan.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.databinding.FragmentProtectedIrrigationSurveyBinding;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.jal.vyavasthapan.models.JVInfoBean;
import com.elsazo.modules.jal.vyavasthapan.presenters.JalVyavsthapanInfoPresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class ProtectedIrrigationSurveyFragment extends BaseFragment implements FormCommonActivityListener {

  //members
  View.OnClickListener onClickListener = null;
  private FragmentProtectedIrrigationSurveyBinding surveyBinding;
  private JalVyavsthapanInfoPresenter presenter;
  private JVInfoBean infoBean;
  /**
   * Set by setData: true when no record is stored, which makes saveToDB take a fresh id from the
   * presenter instead of keeping the loaded one.
   */
  private boolean isAdd;
  /**
   * A single watcher instance is kept so detachListeners removes the same object that
   * attachListeners added.
   */
  private final TextWatcher familiesWatcher = new WatchText();

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container, Bundle savedInstanceState) {
    // The presenter is created only when there is no binding yet, which is the first creation or
    // after clearData. A recreated view keeps the existing presenter.
    if (null == surveyBinding) {
      presenter = new JalVyavsthapanInfoPresenter(this);
    }
    surveyBinding = DataBindingUtil.inflate(inflater,
      R.layout.fragment_protected_irrigation_survey, container, false);
    return surveyBinding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (null != surveyBinding) {
      DisplayMetrics metrics = new DisplayMetrics();
      if (null != getActivity()) {
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
      }
      setAnimation();
      // Measuring with zero specs (unspecified) gives the text's natural width before layout has
      // happened, which the animation bounds need.
      surveyBinding.syncCnt.measure(0, 0);
      int width = surveyBinding.syncCnt.getMeasuredWidth();
      int screenWidth = metrics.widthPixels;
      // The banner slides from 100 px past the right edge to 100 px past its own width on the
      // left. For example, a 1080 px screen and 400 px text give fromX 1180 and toX -500. Without
      // an activity the metrics stay zero and fromX is 100.
      TranslateAnimation animation = new TranslateAnimation(screenWidth + 100,
        (-1 * width) - 100, 0, 0);
      animation.setDuration(12500);
      animation.setFillAfter(true);
      animation.setRepeatCount(Animation.INFINITE);
      surveyBinding.syncCnt.startAnimation(animation);
    }
  }

  private void setAnimation() {
    if (null != surveyBinding) {
      JVInfoBean JVInfoBean = presenter.getInfoDBRecord();
      // Red "saved" shows only when isB5Sync is exactly "false". A missing record, an empty flag
      // or any other value shows green "submitted".
      if (JVInfoBean != null
        && !TextUtils.isEmpty(JVInfoBean.getIsB5Sync()) && JVInfoBean.getIsB5Sync().equals("false")) {
        surveyBinding.syncCnt.setTextColor(getResources().getColor(R.color.red));
        surveyBinding.syncCnt.setText(getString(R.string.d2b4_data_saved));
      } else {
        surveyBinding.syncCnt.setTextColor(getResources().getColor(R.color.green));
        surveyBinding.syncCnt.setText(getString(R.string.d2b4_data_submit));
      }
    }
  }

  private void setData() {
    infoBean = presenter.getInfoDBRecord();
    // No stored record means add mode. The fields are not filled, so they keep whatever the layout
    // or the watcher put in them.
    if (infoBean == null) {
      isAdd = true;
      infoBean = new JVInfoBean();
    } else {
      isAdd = false;
      if (null != surveyBinding) {
        // Stored values are ints shown through String.valueOf, so a stored zero appears as "0",
        // not as an empty field.
        surveyBinding.edtTotalNumberOfFamiliesSurveyed.setText(String.valueOf(infoBean.getTotalFamilySurveyed()));
        surveyBinding.edtTotalNumberOfHoldersSurveyed.setText(String.valueOf(infoBean.getTotalFamilyAccountHolderSurveyed()));
        surveyBinding.edtTotalNumberOfIrrigationFacilities.setText(String.valueOf(infoBean.getTotalNumberOfIrrigationFacilities()));
        surveyBinding.edtTotalNumberOfNoIrrigationFacilities.setText(String.valueOf(infoBean.getTotalNumberOfNoIrrigationFacilities()));
        surveyBinding.edtTotalIrrigatedAreaAcres.setText(String.valueOf(infoBean.getTotalIrrigatedAreaAcres()));
        surveyBinding.edtTotalIrrigatedAreaGuntha.setText(String.valueOf(infoBean.getTotalIrrigatedAreaGuntha()));
      }
    }
  }

  @Override
  public void updateUI() {
    setAnimation();
  }

  @Override
  void initListeners() {
    if (null == surveyBinding) {
      return;
    }
    onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) { // submit button
          saveToDB();
        }
      }
    };
    setActionBarTitle(getString(R.string.d2b4_title));
  }

  private void saveToDB() {
    // Village limits are read before anything else. This assumes at least one village row exists
    // and that its count, population and area are numeric strings.
    ArrayList<VillageBean> villageBeans = App.getDBInstance().getAllVillageForm();
    VillageBean villageBean = villageBeans.get(0); // 1 record
    float maxFamilyCnt = Float.parseFloat(villageBean.getVillage_family_count()); // max family count
    // The holders limit is twice the village population. For example, a population of 500 allows
    // up to 1000.0 holders.
    float maxTotalFamilyCnt = Float.parseFloat(villageBean.getVillage_population()) * 2; // max family holder count
    float maxTotalIrrigatedArea = Float.parseFloat(villageBean.getVillage_area()); // max acres
    if (null == surveyBinding) {
      return;
    }
    // Validations
    if (surveyBinding.edtTotalNumberOfFamiliesSurveyed.getText().toString().trim().length() == 0
      || surveyBinding.edtTotalNumberOfHoldersSurveyed.getText().toString().trim().length() == 0
      || surveyBinding.edtTotalNumberOfIrrigationFacilities.getText().toString().trim().length() == 0
      || surveyBinding.edtTotalNumberOfNoIrrigationFacilities.getText().toString().trim().length() == 0
      || (surveyBinding.edtTotalIrrigatedAreaAcres.getText().toString().trim().length() == 0
      && surveyBinding.edtTotalIrrigatedAreaGuntha.getText().toString().trim().length() == 0)) {
      showAlert(getString(R.string.check_fields));
      return;
    }
    /**
     * show alert if user surveyed more families than census at village setup screen
     */
    if (Integer.parseInt(surveyBinding.edtTotalNumberOfFamiliesSurveyed.getText().toString().trim()) > maxFamilyCnt) {
      showAlert(getString(R.string.field_max_validation_label, getString(R.string.total_number_of_families_surveyed), String.valueOf(maxFamilyCnt)));
      return;
    }
    if (Integer.parseInt(surveyBinding.edtTotalNumberOfHoldersSurveyed.getText().toString().trim()) > maxTotalFamilyCnt) {
      showAlert(getString(R.string.field_max_validation_label, getString(R.string.total_number_of_holders_surveyed), String.valueOf(maxTotalFamilyCnt)));
      return;
    }
    // The irrigated and non-irrigated counts are each capped by the family count on their own, not
    // by their sum.
    if (Integer.parseInt(surveyBinding.edtTotalNumberOfIrrigationFacilities.getText().toString().trim()) > maxFamilyCnt) {
      showAlert(getString(R.string.field_max_validation_label, getString(R.string.total_number_of_irrigation_facilities), String.valueOf(maxFamilyCnt)));
      return;
    }
    if (Integer.parseInt(surveyBinding.edtTotalNumberOfNoIrrigationFacilities.getText().toString().trim()) > maxFamilyCnt) {
      showAlert(getString(R.string.field_max_validation_label, getString(R.string.total_number_of_no_irrigation_facilities), String.valueOf(maxFamilyCnt)));
      return;
    }
    // An empty acres field skips this check and is later stored as 0.
    if (!surveyBinding.edtTotalIrrigatedAreaAcres.getText().toString().trim().isEmpty()
      && Integer.parseInt(surveyBinding.edtTotalIrrigatedAreaAcres.getText().toString().trim()) > maxTotalIrrigatedArea) {
      showAlert(getString(R.string.field_max_validation_label, getString(R.string.acres), String.valueOf(maxTotalIrrigatedArea)));
      return;
    }
    /**
     * validation for guntha field -> value must be less than 40
     */
    if (!surveyBinding.edtTotalIrrigatedAreaGuntha.getText().toString().trim().isEmpty()
      && Integer.parseInt(surveyBinding.edtTotalIrrigatedAreaGuntha.getText().toString().trim()) >= 40) {
      showAlert(getString(R.string.field_max_validation, getString(R.string.guntha), String.valueOf(40)));
      return;
    }
    // A new record takes the presenter's current counter as its id, then the counter advances. For
    // example, counter 7 gives id "7" and leaves the counter at 8.
    if (isAdd) { // means add new
      infoBean.setId(presenter.getRecordId() + "");
      presenter.setRecordId(presenter.getRecordId() + 1);
    } else {
      infoBean.setId(infoBean.getId()); // update
    }
    infoBean.setTotalFamilySurveyed(Integer.parseInt(surveyBinding.edtTotalNumberOfFamiliesSurveyed.getText().toString().trim()));
    infoBean.setTotalFamilyAccountHolderSurveyed(Integer.parseInt(surveyBinding.edtTotalNumberOfHoldersSurveyed.getText().toString().trim()));
    infoBean.setTotalNumberOfIrrigationFacilities(Integer.parseInt(surveyBinding.edtTotalNumberOfIrrigationFacilities.getText().toString().trim()));
    infoBean.setTotalNumberOfNoIrrigationFacilities(Integer.parseInt(surveyBinding.edtTotalNumberOfNoIrrigationFacilities.getText().toString().trim()));
    infoBean.setTotalIrrigatedAreaAcres(surveyBinding.edtTotalIrrigatedAreaAcres.getText().toString().trim().length() == 0 ? 0
      : Integer.parseInt(surveyBinding.edtTotalIrrigatedAreaAcres.getText().toString().trim()));
    infoBean.setTotalIrrigatedAreaGuntha(surveyBinding.edtTotalIrrigatedAreaGuntha.getText().toString().trim().length() == 0 ? 0
      : Integer.parseInt(surveyBinding.edtTotalIrrigatedAreaGuntha.getText().toString().trim()));
    // Both sync flags are reset on every save, so setAnimation shows the red "saved" banner until
    // isB5Sync changes.
    infoBean.setIsSync("false");
    infoBean.setIsB5Sync("false");
    presenter.postJVInfoData(infoBean, isAdd, null);
  }

  @Override
  void attachListeners() {
    if (null != surveyBinding) {
      surveyBinding.edtTotalNumberOfFamiliesSurveyed.addTextChangedListener(familiesWatcher);
      surveyBinding.btnSubmit.setOnClickListener(onClickListener); // submit
    }
    // The banner is refreshed before setData reloads the record, and both run on each attach, so
    // edits made before a detach are replaced by the stored values.
    setAnimation();
    setData();
  }

  @Override
  void detachListeners() {
    if (null != surveyBinding) {
      surveyBinding.edtTotalNumberOfFamiliesSurveyed.removeTextChangedListener(familiesWatcher);
      // Clearing the click listener pairs with attachListeners so a detached fragment ignores
      // submit taps.
      surveyBinding.btnSubmit.setOnClickListener(null);
    }
  }

  @Override
  public void showAlert(String message) {
    if (null != getActivity()) {
      // The snackbar is anchored to the activity's content view, so it shows even when this
      // fragment's own view is gone.
      Utils.snackBarToShowMsg(getActivity().getWindow().getDecorView()
        .findViewById(android.R.id.content), message, 0);
    }
  }

  @Override
  public void displayProgressDialog() {
    if (null != getActivity()) {
      Utils.showSimpleProgressDialog(getActivity(), null, getString(R.string.please_wait), false);
    }
  }

  @Override
  public void closeProgressDialog() {
    Utils.removeSimpleProgressDialog();
  }

  @Override
  public void closeCurrentActivity() {
    // The references are dropped before navigating back. Any later callback that reaches
    // setAnimation or the watcher would then find a null binding or presenter.
    clearData();
    if (null != getActivity() && null != getActivity().getSupportFragmentManager()) {
      getActivity().onBackPressed();
    }
  }

  @Override
  public void clearData() {
    // Nulling the binding makes the next onCreateView create a new presenter.
    surveyBinding = null;
    presenter = null;
    infoBean = null;
    onClickListener = null;
  }


  /***
   * to watch first field total families surveyed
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
      String partialNum = s.toString();
      // An empty or zero families count writes "0" into the five dependent fields and disables
      // them. Those setText calls do not re-trigger this watcher, because it is attached only to
      // the families field.
      if (TextUtils.isEmpty(partialNum) || Integer.parseInt(partialNum) == 0) { // empty or 0 value
        // reset and disable the dependent fields
        surveyBinding.edtTotalNumberOfHoldersSurveyed.setText("0");
        surveyBinding.edtTotalNumberOfIrrigationFacilities.setText("0");
        surveyBinding.edtTotalNumberOfNoIrrigationFacilities.setText("0");
        surveyBinding.edtTotalIrrigatedAreaAcres.setText("0");
        surveyBinding.edtTotalIrrigatedAreaGuntha.setText("0");
        changeMode(false);
      } else {
        changeMode(true);
      }
    }

    /**
     * Enables or disables all five dependent fields together, so they stay editable only while the
     * families count is above zero.
     */
    private void changeMode(boolean enable) {
      surveyBinding.edtTotalNumberOfHoldersSurveyed.setEnabled(enable);
      surveyBinding.edtTotalNumberOfIrrigationFacilities.setEnabled(enable);
      surveyBinding.edtTotalNumberOfNoIrrigationFacilities.setEnabled(enable);
      surveyBinding.edtTotalIrrigatedAreaAcres.setEnabled(enable);
      surveyBinding.edtTotalIrrigatedAreaGuntha.setEnabled(enable);
    }
  }
}
