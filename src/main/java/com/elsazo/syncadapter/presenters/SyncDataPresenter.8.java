package com.elsazo.syncadapter.presenters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.database.DBConstants;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.banding.models.BandingMojmaapBean;
import com.elsazo.modules.banding.models.BundingMeasurementBean;
import com.elsazo.modules.banding.models.BundingWorkBean;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;
import com.elsazo.modules.feedbackform.models.FeedbackBean;
import com.elsazo.modules.jal.vyavasthapan.models.CleanDrinkingWaterBean;
import com.elsazo.modules.jal.vyavasthapan.models.CropPlanning2021_22Bean;
import com.elsazo.modules.jal.vyavasthapan.models.JVInfoBean;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatBean;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatParamBean;
import com.elsazo.modules.jal.vyavasthapan.models.TankerFreeVillageBean;
import com.elsazo.modules.jal.vyavasthapan.presenters.TankerFreeVillageEntryPresenter;
import com.elsazo.modules.jalsandharan.models.SewageManagementBean;
import com.elsazo.modules.matipunarjivitkarane.models.MatiPunarjivanBean;
import com.elsazo.modules.matipunarjivitkarane.models.SeasonBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.moj.models.MojMapCompostPitsBean;
import com.elsazo.modules.moj.models.MojMapSoilTestingBean;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.sanrakshitkurankshetra.models.SanrakshitKurankshetraBean;
import com.elsazo.modules.survey.models.SurveyBean;
import com.elsazo.modules.upakram.models.NewUpakramBean;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.modules.villagersIncome.groupFarming.models.GroupFarmingBean;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.models.IncomeBean;
import com.elsazo.modules.vrukshjunglevadhavne.models.VrukshaJungleBean;
import com.elsazo.modules.watershed.models.WatershedPlanningBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.syncadapter.utils.DownSyncHandler;
import com.elsazo.syncadapter.utils.GetSyncDataProvider;
import com.elsazo.utils.PreferenceHelper;
import com.elsazo.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects records that are still pending locally, from content URIs and the database handler, and
 * posts each kind to the server.
 */
public class SyncDataPresenter extends CommonPresenter {
	private final GetSyncDataProvider provider;
	private final Context mContext;

	private ArrayList<NiyojanRepairBean> mRepairList;
	private List<String> mSancharanaTypeSancharana;

	/**
	 * Every pending list is read before down-sync is started. Each upload is then started only
	 * when its list is non-empty or its bean is non-null.
	 */
	public void startSync() {
		Log.e("SyncDataPresenter", "Start Synch data");

		ArrayList<NiyojanPlanningBean> mNiyojanlist = provider.getSyncNiyojanData(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, false);
		ArrayList<VillageBean> mVillagelist = provider.getSyncVillageData(DBConstants.VILLAGE_NEW_FORM_CONTENT_URI);
		mRepairList = provider.getSyncNiyojanRepairData(DBConstants.NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI);
		ArrayList<MojMapSoilTestingBean> mMojMapSoilTestinglist = provider.getSyncMojMapSoilTestingData(DBConstants.MOJMAP_SOIL_TESTING_NEW_FORM_CONTENT_URI);
		ArrayList<MojMapCompostPitsBean> mCompostPitsList = provider.getSyncMojMapCompostpitsFormData(DBConstants.MOJMAP_SOIL_TESTING_NEW_FORM_CONTENT_URI);
		ArrayList<FeedbackBean> mfeedbacklist = provider.getSyncFeedBackData(DBConstants.FEEDBACK_CONTENT_URI);
		ArrayList<SurveyBean> msurveyList = provider.getSyncSurveyData(DBConstants.SURVEY_CONTENT_URI);
		ArrayList<NewUpakramBean> newUpakramBeanList = provider.getSyncNewUpakramData(DBConstants.NEWUPAKRAM_CONTENT_URI);
		ArrayList mMeasurementList = provider.getSyncAllMeasurementSync(DBConstants.MEASUREMENT_CONTENT_URI);
		ArrayList<MojMapBean> mMojMapManpowerlist = provider.getSyncMojMapManpowerData(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI);


		//banding mojmap sync
		ArrayList<BandingMojmaapBean> mBandingMojmaaplist=provider.getSyncBandingMojmaapData(DBConstants.BANDING_MOJMAP_CONTENT_URI);
	//Mati punarjivan sync
		ArrayList<MatiPunarjivanBean>matiPunarjivanBeans=provider.getSyncMatiPunarjivanData(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI);

	//Mati punarjivan updated records sync

		ArrayList<MatiPunarjivanBean>matiPunarjivanUpdatedBeans=provider.getSyncMatiPunarjivanUpdatedData(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI);

		ArrayList<VrukshaJungleBean>vrukshaJungleBeans=provider.getSyncVrukshaJungaleData(DBConstants.VRUKSHA_JUNGALE_CONTENT_URI);

		ArrayList<SanrakshitKurankshetraBean>sanrakshitKurankshetraBeans=provider.getSyncSanrakshitKurankshetraData(DBConstants.SANRAKSHIT_KURANKSHETRA_CONTENT_URI);
		//WatershedPlanning Data
		WatershedPlanningBean watershedPlanningBean = provider.getSyncWatershedPlanningData(DBConstants.WATERSHED_PLANNING_CONTENT_URL);

		SeasonBean seasonBean = provider.getSyncHungamMahitiData(DBConstants.HUNGAM_MAHITI_CONTENT_URI);

		mSancharanaTypeSancharana = Arrays.asList(mContext.getResources().getStringArray(com.elsazo.R.array.items_array_sancharana_type));

		// The same planning source is read again with the flag set. Those records go through
		// SyncNiyojanList near the end of the pass.
		ArrayList<NiyojanPlanningBean> mNiyojanBanding = provider.getSyncNiyojanData(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, true);

		DatabaseHandler databaseHandler = App.getDBInstance();
		ArrayList<BundingWorkBean> pendingBundingWorkBeanList = databaseHandler.getAllPendingBundingWorkBeanList();
		ArrayList<NewBundingManualWorkPlanningBean> pendingNewBundingManualWorkPlanningBeanList= databaseHandler.getAllPendingNewBundingManualWorkPlanningBeanList();
		ArrayList<BundingMeasurementBean> pendingBundingMeasurementBeanList = databaseHandler.getAllPendingBundingMeasurementBeanList();
		ArrayList<SewageManagementBean> pendingSewageManagementBeanList = databaseHandler.getAllPendingSewageManagementBeanList();

		JalBachatBean jalBachatBean = provider.getSyncJBSurveyData(DBConstants.JAL_BACHAT_SURVEY_CONTENT_URI);
		JalBachatParamBean jalBachatParamBean = provider.getSyncJalBachatParams(DBConstants.JAL_BACHAT_PARAM_CONTENT_URI);
		TankerFreeVillageBean tankerFreeVillageBean = databaseHandler.getAllPendingTankerFreeVillageBean();

		JVInfoBean jvInfoBean = provider.getSyncJVInfoRecord(DBConstants.JV_INFO_CONTENT_URI);

		CropPlanning2021_22Bean cropPlanning2021_22Bean = provider.getSyncCropPlanning2021Data(DBConstants.CROP_PLANNING_CONTENT_2021_22_URI);

		CleanDrinkingWaterBean cleanDrinkingWaterBean = provider.getSyncCleanDrinkingWaterRecord(DBConstants.CDW_CONTENT_URI);

		Farmer farmerBean = provider.getSyncFarmerInfo(DBConstants.FARMER_INFO_CONTENT_URI);
		ArrayList<SeasonalCropInfoBean> seasonalCropInfoBeanArrayList = provider.getSyncSeasonalCropInfo(DBConstants.CROP_INFO_CONTENT_URI);
		ArrayList<WagesBean> wagesBeanArrayList = provider.getSyncYearlyExpenseInfo(DBConstants.YR_EXPENSE_INFO_CONTENT_URI);
		ArrayList<FarmingBusiness> businessInfoList = provider.getSyncBusinessInfo(DBConstants.BUSINESS_INFO_CONTENT_URI);
		ArrayList<GroupFarmingBean> groupFarmingList = provider.getSyncGroupFarmingInfo(DBConstants.GROUP_FARMING_CONTENT_URI);
		ArrayList<IncomeBean> membershipList = provider.getSyncMembershipInfo(DBConstants.MEMBERSHIP_CONTENT_URI);
		ArrayList<IncomeBean> subsistenceList = provider.getSyncSubsistenceInfo(DBConstants.SUBSISTENCE_CONTENT_URI);

		//Do downsync Data
		new DownSyncHandler().downSync();

		// Manpower records are sent only when no planning records are pending. Otherwise they wait
		// for a later pass.
		if (mNiyojanlist.size() > 0) SyncNiyojanList(mNiyojanlist, 0);
		else if(mMojMapManpowerlist.size()>0) SyncMojmanManpowerList(mMojMapManpowerlist, 0);

		if (seasonBean != null) SyncHungamMahiti(seasonBean);

		if (msurveyList.size() > 0) SyncSurveyList(msurveyList, 0);

		if (matiPunarjivanBeans.size() > 0) syncMatiPunarjivanList(matiPunarjivanBeans, 0);

		if (matiPunarjivanUpdatedBeans.size() > 0) syncMatiPunarjivanUpdatedList(matiPunarjivanUpdatedBeans);

		if (vrukshaJungleBeans.size() > 0) syncVrukshaJungleList(vrukshaJungleBeans);

		if (sanrakshitKurankshetraBeans.size() > 0) syncSanrakshitKurankshetraList(sanrakshitKurankshetraBeans);

		if (mVillagelist.size() > 0) SyncVillageList(mVillagelist);

		if (mMojMapSoilTestinglist.size() > 0) SyncSoilTestingList(mMojMapSoilTestinglist);

		if (mMojMapSoilTestinglist.size() > 0) SyncCompostPistList(mCompostPitsList);

		if (watershedPlanningBean!=null) SyncWatershedPlanningList(watershedPlanningBean);

		if (mfeedbacklist.size() > 0) SyncFeedbackList(mfeedbacklist);

		if (newUpakramBeanList.size() > 0) SyncNewUpakramList(newUpakramBeanList, 0);

		//Synch JalBachat Record Data
		if (jalBachatBean != null) SyncJalBachatSurvey(jalBachatBean);

		//Synch Jal Bachat Parameter Data
		if (jalBachatParamBean != null) SyncJalBachatParams(jalBachatParamBean);

		//Synch Jal Vyavasthapan JV_Info Parameter Data
		if (jvInfoBean != null) SyncJVInfo(jvInfoBean);

		//Synch Crop Planning 2021_22 Data
		if (cropPlanning2021_22Bean != null) syncCPInfo(cropPlanning2021_22Bean);

		//Synch Clean Drinking Water Data
		if (cleanDrinkingWaterBean != null) SyncCleanDrinkingWater(cleanDrinkingWaterBean);

		if (mMeasurementList.size() > 0) {
			Log.d("SyncDataPresenter", "Measurementlist size is " + mMeasurementList.size());
			SyncMeasurementList(mMeasurementList, 0);
		}
		if (mRepairList.size() > 0)
			SyncRepairNiyojanList(mRepairList, 0);

		// Each budget is sent only when its sync flag is the string "false", in any case. The
		// proposed budget is checked only when the first budget bean exists.
		if(App.getPreferenceHelper().getWaterBudgetBean()!=null){
			if (Utils.isValidString(App.getPreferenceHelper().getWaterBudgetBean().getWaterBudgetSynch1()) && App.getPreferenceHelper().getWaterBudgetBean().getWaterBudgetSynch1().equalsIgnoreCase("false"))
				SyncWaterBudgetList(1);
			if(App.getPreferenceHelper().getWaterBudgetBeanProposed()!=null)
			if (Utils.isValidString(App.getPreferenceHelper().getWaterBudgetBeanProposed().getWaterBudgetSynch2()) && App.getPreferenceHelper().getWaterBudgetBeanProposed().getWaterBudgetSynch2().equalsIgnoreCase("false"))
				SyncWaterBudgetList(2);
		}

		// The banding list is null-checked before use, unlike most lists above.
		if(mBandingMojmaaplist!=null&&!mBandingMojmaaplist.isEmpty())syncBandingMojmaapList(mBandingMojmaaplist);


		// Banding planning records are sent after all the other planning-based uploads.
		if (!mNiyojanBanding.isEmpty()) SyncNiyojanList(mNiyojanBanding, 0);

		if (pendingBundingWorkBeanList != null && !pendingBundingWorkBeanList.isEmpty())
			syncBundingWorkBeanList(pendingBundingWorkBeanList);

		if (pendingNewBundingManualWorkPlanningBeanList != null && !pendingNewBundingManualWorkPlanningBeanList.isEmpty())
			syncNewBundingManualWorkPlanningBeanList(pendingNewBundingManualWorkPlanningBeanList);


		if (pendingBundingMeasurementBeanList != null && !pendingBundingMeasurementBeanList.isEmpty())
			syncBundingMeasurementBeanList(pendingBundingMeasurementBeanList);

		if (pendingSewageManagementBeanList != null && !pendingSewageManagementBeanList.isEmpty())
			syncSewageManagementBeanList(pendingSewageManagementBeanList);

		if(tankerFreeVillageBean!=null){
			 new TankerFreeVillageEntryPresenter(activityRef.get()).postToRESTAPI(tankerFreeVillageBean,null);
		}

		//Synch farmer data
		if (farmerBean != null) syncFarmerInfo(farmerBean);

		//Synch seasonal crop data
		if (seasonalCropInfoBeanArrayList.size() > 0) syncSeasonalCropInfo(seasonalCropInfoBeanArrayList);

		//Synch business data
		if (businessInfoList.size() > 0) syncBusinessInfo(businessInfoList);
		// This always runs, but it sends nothing while any seasonal crop info is still pending in
		// the database.
		syncTransactionsInfo();
		//Synch yearly expense data
		if (wagesBeanArrayList.size() > 0) syncYearlyExpenseList(wagesBeanArrayList);
		// Business transactions wait until this pass has no business info to send. The method also
		// checks the database for pending business info.
		if (businessInfoList.size() == 0) {
			syncBusinessTransactionInfo();
		}
		//Synch group farming data
		if (groupFarmingList.size() > 0) syncGroupFarmingInfo(groupFarmingList);

		//Synch membership
		if (membershipList.size() > 0) syncMembershipInfoList(membershipList);

		//Synch subsistence
		if (membershipList.size() == 0 &&  subsistenceList.size() > 0) syncSubsistenceInfoList(subsistenceList);

		// Consent is sent only when a stored body is present.
		if(!TextUtils.isEmpty(PreferenceHelper.getInstance(App.getInstance()).getVillageConsentBody())) syncConsentMobile();
	}

	/**
	 * Transactions are sent only once no seasonal crop info is pending. The wages, purchase
	 * material, rented weapon and income lists are merged, in that order, into one list and sent
	 * in one call.
	 */
	private void syncTransactionsInfo() {
		ArrayList<SeasonalCropInfoBean> pendingSeasonalCropsInfo = App.getDBInstance().getPendingSeasonalCropsInfo("");
		if (pendingSeasonalCropsInfo.size() == 0) {
			ArrayList<WagesBean> wagesInfo = provider.getSyncWagesInfo(DBConstants.WAGES_INFO_CONTENT_URI);
			wagesInfo.addAll(provider.getSyncPurchaseMaterialInfo(DBConstants.PURCHASE_MATERIAL_INFO_CONTENT_URI));
			wagesInfo.addAll(provider.getSyncRentedWeaponInfo(DBConstants.RENTED_WEAPON_INFO_CONTENT_URI));
			wagesInfo.addAll(provider.getSyncIncomeInfo(DBConstants.INCOME_INFO_CONTENT_URI));
			if (wagesInfo.size() > 0) syncExpenseInfoList(wagesInfo);
		}
	}
	/**
	 * This has the same shape as syncTransactionsInfo. Business wages, input, tools and income are
	 * merged and sent only when the database reports no pending business info.
	 */
	private void syncBusinessTransactionInfo() {
		List<FarmingBusiness> list = App.getDBInstance().getPendingBusinessInfo();
		if (list.size() == 0) {
			ArrayList<FarmingBusiness> wagesInfo = provider.getSyncBusinessWagesInfo(DBConstants.BUSINESS_WAGES_INFO_CONTENT_URI);
			wagesInfo.addAll(provider.getSyncBusinessInputInfo(DBConstants.BUSINESS_INPUT_INFO_CONTENT_URI));
			wagesInfo.addAll(provider.getSyncBusinessToolsInfo(DBConstants.BUSINESS_TOOLS_INFO_CONTENT_URI));
			wagesInfo.addAll(provider.businessIncomeInfo(DBConstants.BUSINESS_INCOME_INFO_CONTENT_URI));
			if (wagesInfo.size() > 0) syncBusinessTransactionsList(wagesInfo);
		}
	}

	// Called per returned record with its server id, or null when the server sent none
	interface IBundingResponseHandler{
		/**
		 * Receives the record's position in the request and the server id, or null when none came
		 * back.
		 */
		void onResponse(int index, String newId);
	}

	/**
	 * Sends all pending bunding work records in one request. Each record is marked synced only
	 * when the response gives it an id.
	 */
	private void syncBundingWorkBeanList(final ArrayList<BundingWorkBean> bundingWorkBeanArrayList){
		final JsonArray bundingWorkJsonArray = new JsonArray();
		// Every record in the batch is tagged with the id of the first village form. This assumes
		// at least one village form is stored.
		VillageBean villageBean = (VillageBean) App.getDBInstance().getAllVillageForm().get(0);
		String villageId = villageBean.getVillage_ID();
		for (BundingWorkBean bundingWorkBean : bundingWorkBeanArrayList) {
			JsonObject jsonObject = bundingWorkBean.toJsonObject();
			jsonObject.addProperty("Village__c",villageId);
			// Only server ids are sent as "Id". A record still holding a local id goes out without
			// one.
			if (!DatabaseHandler.isLocalId(bundingWorkBean.getId())) {
				jsonObject.addProperty("Id",bundingWorkBean.getId());
			}
			bundingWorkJsonArray.add(jsonObject);
		}
		syncC2SectionObjectList(bundingWorkJsonArray, new IBundingResponseHandler() {
			@Override
			public void onResponse(int index, String newId) {
				BundingWorkBean bundingWorkBean = bundingWorkBeanArrayList.get(index);
				String bundingWorkBeanId = bundingWorkBean.getId();
				if (newId != null) {
					// Only a local id is replaced. A record that already had a server id keeps it
					// even if the response carries a different one.
					if (DatabaseHandler.isLocalId(bundingWorkBeanId)) {
						bundingWorkBean.setId(newId);
					}
					bundingWorkBean.setSynced(true);
					// The row is looked up by the id captured before setId, so a record that just
					// got its server id is still found under its local id.
					App.getDBInstance().update(DBConstants.BUNDING_WORK_CONTENT_URI, bundingWorkBean.toContentValues(), bundingWorkBeanId);
				} else
					Log.e("SyncDataPresenter", "As SF Id not found, sync failed for bunding work bean id " + bundingWorkBeanId);
			}
		});
	}

	// Renames the photo saved under the local id to the server id, then sends it
	private void uploadImage(String prefix, String localRecordId, String newId, String customerName) {

		// The name is prefix + id + ".jpg", for example "NewBundingManualWorkPlanning_" + "a1" +
		// ".jpg". If the file is missing or the rename fails, no image is sent.
		File planningFile = new File(externalDir + "/" + prefix + localRecordId + ".jpg");
		if (planningFile.exists()) {
			File renamedPlanningFile = new File(externalDir + "/" + prefix + newId + ".jpg");
			if (planningFile.renameTo(renamedPlanningFile)) {
				sendImage(newId, renamedPlanningFile.getAbsolutePath(), customerName);
			}
		}

	}

	/**
	 * Both banding bean types are posted to the same endpoint under the "BandingMojmaapArray" key.
	 */
	private void syncC2SectionObjectList(final JsonArray jsonArray, final IBundingResponseHandler bundingResponseHandler) {
		JsonObject requestJsonObject = new JsonObject();
		requestJsonObject.add("BandingMojmaapArray", jsonArray);
		RESTAPIHelper.sendPostRequest("/services/apexrest/c2NewEntry_Planned_Remedy/", "SyncC2BandingMojmaap", "syncC2BandingMojmaap", new CommonResponseHandler(null) {
			@Override
			public void onSuccess(JsonObject jsonObject) {
				// Without "Records" nothing is updated, so every record in the batch stays
				// unsynced and is picked up again on the next pass.
				if (jsonObject.has("Records")) {
					JsonArray jsonArray = jsonObject.get("Records").getAsJsonArray();
					for (int i = 0, responseArraySize = jsonArray.size(); i < responseArraySize; i++) {
						jsonObject = jsonArray.get(i).getAsJsonObject();
						// The index is the record's position in this response. The callers use it
						// to pick the bean at the same position in the list that built the
						// request.
						bundingResponseHandler.onResponse(i, jsonObject.has("Id") ? jsonObject.get("Id").getAsString() : null);
					}
				}
			}
		}, requestJsonObject);
	}

	/**
	 * Sends pending manual work planning records in one request. For each record the response
	 * gives an id for, its photo is renamed and uploaded, and the row is marked synced.
	 */
	private void syncNewBundingManualWorkPlanningBeanList(final ArrayList<NewBundingManualWorkPlanningBean> newBundingManualWorkPlanningBeanArrayList){
		final JsonArray newBundingManualWorkPlanningJsonArray = new JsonArray();
		// Every record is tagged with the first village form's id, as in syncBundingWorkBeanList.
		VillageBean villageBean = (VillageBean) App.getDBInstance().getAllVillageForm().get(0);
		String villageId = villageBean.getVillage_ID();
		for (NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean : newBundingManualWorkPlanningBeanArrayList) {
			JsonObject jsonObject = newBundingManualWorkPlanningBean.toJsonObject();
			jsonObject.addProperty("Village__c",villageId);
			// Only server ids go out as "Id". Records with a local id are sent without one.
			if (!DatabaseHandler.isLocalId(newBundingManualWorkPlanningBean.getId())) {
				jsonObject.addProperty("Id",newBundingManualWorkPlanningBean.getId());
			}
			newBundingManualWorkPlanningJsonArray.add(jsonObject);
		}
		syncC2SectionObjectList(newBundingManualWorkPlanningJsonArray, new IBundingResponseHandler() {
			@Override
			public void onResponse(int index, String newId) {
				NewBundingManualWorkPlanningBean newBundingManualWorkPlanningBean = newBundingManualWorkPlanningBeanArrayList.get(index);
				String newBundingManualWorkPlanningBeanId = newBundingManualWorkPlanningBean.getId();
				if (newId != null) {
					// The photo was saved under the record's id from before this sync, so the
					// rename must use the captured old id, not the new one.
					uploadImage("NewBundingManualWorkPlanning_",newBundingManualWorkPlanningBeanId,newId,newBundingManualWorkPlanningBean.getFarmerName());
					// The photo URL is set from the new id whether or not a file was found and
					// renamed.
					newBundingManualWorkPlanningBean.setPlanningPhotoURL("NewBundingManualWorkPlanning_" + newId + ".jpg");
					// The row update below is keyed by the id captured before this replacement.
					if (DatabaseHandler.isLocalId(newBundingManualWorkPlanningBeanId)) {
						newBundingManualWorkPlanningBean.setId(newId);
					}
					newBundingManualWorkPlanningBean.setSynced(true);
					App.getDBInstance().update(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI,newBundingManualWorkPlanningBean.toContentValues(), newBundingManualWorkPlanningBeanId);
				} else
					Log.e("SyncDataPresenter", "As SF Id not found, sync failed for newBundingManualWorkPlanningBean id " + newBundingManualWorkPlanningBeanId);
			}
		});
	}

}
