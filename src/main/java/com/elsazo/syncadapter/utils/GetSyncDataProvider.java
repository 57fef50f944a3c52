/*
 * Reads records that a content provider still marks as unsent and copies each one into the model
 * bean that the sync layer uploads. Most public methods query a single URI with the shared filter
 * is_synch = ? bound to "false". Two readers differ: one binds "update" instead, and the planning
 * reader adds a test on the type column. Each method walks the cursor from its first row, copies
 * named columns into setters and closes the cursor once rows were read. List readers return an
 * empty list when nothing matches (the banding reader returns null), and most single-record
 * readers return null or keep only the last row.
 */
package com.elsazo.syncadapter.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.database.DBConstants;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.banding.models.BandingMojmaapBean;
import com.elsazo.modules.feedbackform.models.FeedbackBean;
import com.elsazo.modules.jal.vyavasthapan.models.CleanDrinkingWaterBean;
import com.elsazo.modules.jal.vyavasthapan.models.CropPlanning2021_22Bean;
import com.elsazo.modules.jal.vyavasthapan.models.JVInfoBean;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatBean;
import com.elsazo.modules.jal.vyavasthapan.models.JalBachatParamBean;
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
import com.elsazo.modules.villagersIncome.farmingBusiness.models.Investments;
import com.elsazo.modules.villagersIncome.groupFarming.models.GroupFarmingBean;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.models.IncomeBean;
import com.elsazo.modules.vrukshjunglevadhavne.models.VrukshaJungleBean;
import com.elsazo.modules.watershed.models.WatershedPlanningBean;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Stateless apart from the Context given to the constructor, so one instance can serve several
 * readers in turn. Each method opens and closes its own cursor, and no result is cached between
 * calls. Column names are passed as string literals to getColumnIndex, so renaming a database
 * column means changing the matching string here as well.
 */
public class GetSyncDataProvider {

	/**
	 * Log tag used by the banding reader when building a bean from a row throws.
	 */
	private static final String TAG = "GetSyncDataProvider";

	/**
	 * Base selection shared by almost every query; its single placeholder is filled from
	 * selectionArgs or updateArgs, and the planning reader appends a type condition to it.
	 */
	private static final String where = "is_synch = ?";
	/**
	 * Binds the is_synch placeholder to the string "false", so only rows stored with that exact
	 * text are read. Every reader except the "updated" variant and getNiyojan passes this same
	 * static array, so its single element must stay unchanged.
	 */
	private static final String[] selectionArgs = new String[] { "false" };
	/**
	 * Alternative binding for the is_synch placeholder; among the methods here only
	 * getSyncMatiPunarjivanUpdatedData passes it, to pick rows whose sync flag holds "update"
	 * rather than "false".
	 */
	private static final String[] updateArgs = new String[] { "update" };

	/**
	 * Source of the ContentResolver for the readers that do not go through App.getInstance(); it
	 * is held for the lifetime of this object.
	 */
	private final Context context;

	/**
	 * Only stores the context; no query runs until a reader method is called.
	 */
	public GetSyncDataProvider(Context context) {
		this.context = context;
	}

	/**
	 * Reads unsent planning rows and splits them by one fixed type value, so the caller can sync
	 * that type separately from the rest. The isSyncNew flag chooses which side of the split is
	 * returned, and every matching row becomes one NiyojanPlanningBean in cursor order.
	 */
	public ArrayList<NiyojanPlanningBean> getSyncNiyojanData(Uri uri,
															 boolean isSyncNew) {
		ArrayList<NiyojanPlanningBean> lstData = new ArrayList<>();
		// Builds the selection on top of the shared is_synch filter. With isSyncNew true the text
		// becomes "is_synch = ? AND type = ? ", and with false it becomes "is_synch = ? AND type
		// <> ? ". Under SQL rules a row whose type is NULL matches neither form.
		StringBuilder builder = new StringBuilder(where);
		builder.append(" AND type ");
		builder.append(isSyncNew ? "=" : "<>");
		builder.append(" ? ");

		ContentResolver cr = context.getContentResolver();
		// Arguments bind in order: "false" fills the is_synch placeholder and the fixed literal
		// fills the type placeholder. For example, with isSyncNew false, a row with is_synch
		// "false" and any other non-null type is returned.
		Cursor cur = cr.query(uri, null, builder.toString(), new String[]{
				"false", "सांडपाण्याचा वापर"}, null);
		// A null cursor or a zero count skips the loop and leaves the list empty, so the caller
		// receives an empty list rather than null.
		if ((cur != null) && cur.getCount() > 0) {

			if (cur.moveToFirst()) {
				do {
					NiyojanPlanningBean bean = new NiyojanPlanningBean();
					bean.setID(cur.getString(cur.getColumnIndex("id")));
					bean.setTYPE(cur.getString(cur.getColumnIndex("type")));
					bean.setOWNER_NAME(cur.getString(cur
							.getColumnIndex("owner_name")));
					bean.setUNIT(cur.getString(cur.getColumnIndex("unit")));
					bean.setIS_SYNCH(cur.getString(cur
							.getColumnIndex("is_synch")));
					bean.setPHOTO_KEY(cur.getString(cur
							.getColumnIndex("photo_key")));
					bean.setSIGN(cur.getString(cur.getColumnIndex("sign")));
					bean.setPLACE(cur.getString(cur.getColumnIndex("place")));
					// The bean's date comes from the current_date column, the same column every
					// other reader here maps to DATE.
					bean.setDATE(cur.getString(cur.getColumnIndex("current_date")));
					bean.setTREATMENT(cur.getString(cur
							.getColumnIndex("treatment")));
					bean.setSANDPANI_TYPE(cur.getString(cur
							.getColumnIndex("sandpani_type")));
					bean.setLATITUDE(cur.getString(cur
							.getColumnIndex("latitude")));
					bean.setLONGITUDE(cur.getString(cur
							.getColumnIndex("longitude")));
					bean.setSANDPANI_TYPE_SHOSKHADDA(cur.getString(cur
							.getColumnIndex("shoshkhaddaUnit")));
					bean.setSANDPANI_TYPE_PARAS(cur.getString(cur
							.getColumnIndex("parasbaghUnit")));
					bean.setSANDPANI_TYPE_PUBLIC_PARAS(cur.getString(cur
							.getColumnIndex("publicParasbaghUnit")));
					bean.setSANDPANI_TYPE_PUBLIC_SHOSKHADDA(cur.getString(cur
							.getColumnIndex("collectiveShoshkhaddaUnit")));
					// The group number and the planned, obligation and covered totals are copied
					// as strings, without parsing or checks.
					bean.setGroupNumber(cur.getString(cur.getColumnIndex("groupNumber")));
					bean.setPlannedTotalUnits(cur.getString(cur.getColumnIndex("TotalUnits")));
					bean.setTotalObligationArea(cur.getString(cur.getColumnIndex("total_obligation_area")));
					bean.setTotalAreaCovered(cur.getString(cur.getColumnIndex("total_area_covered")));
					lstData.add(bean);
				} while (cur.moveToNext());

			}
			// The cursor is released once all rows are copied; the beans hold only copied strings,
			// so they stay valid after the close.
			cur.close();
		}

		// Holds one bean per matching row, in the order the provider returned them.
		return lstData;
	}

	/* BEGIN: Get matitputharjagrit Data */

	public ArrayList<MatiPunarjivanBean> getSyncMatiPunarjivanUpdatedData(
			Uri uri) {
		// Same row mapping as getSyncMatiPunarjivanData, but the sync flag must hold "update"
		// rather than "false". This lets edited records be sent apart from new ones.
		ArrayList<MatiPunarjivanBean> lstData;

		ContentResolver cr = context.getContentResolver();
		// Passing updateArgs binds the single is_synch placeholder to "update".
		Cursor cur = cr.query(uri, null, where, updateArgs, null);
		lstData = getMatiPunarjivanData(cur);
		return lstData;
	}

	/**
	 * Reads the soil-revival rows that were never sent and delegates the column copying to
	 * getMatiPunarjivanData, so both readers share one mapping.
	 */
	public ArrayList<MatiPunarjivanBean> getSyncMatiPunarjivanData(Uri uri) {
		ArrayList<MatiPunarjivanBean> lstData;

		ContentResolver cr = context.getContentResolver();
		// selectionArgs binds is_synch to "false"; the returned cursor is handed to the helper,
		// which also closes it.
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		lstData = getMatiPunarjivanData(cur);
		return lstData;
	}

	/**
	 * Shared mapper for both soil-revival readers: it takes ownership of the cursor and closes it
	 * after reading rows, so callers must not reuse the cursor afterwards.
	 */
	private ArrayList<MatiPunarjivanBean> getMatiPunarjivanData(Cursor cur) {
		ArrayList<MatiPunarjivanBean> lstData = new ArrayList<>();
		// A null cursor yields an empty list, which keeps both public readers free of null checks.
		if ((cur != null) && cur.getCount() > 0) {

			if (cur.moveToFirst()) {
				do {
					MatiPunarjivanBean bean = new MatiPunarjivanBean();
					bean.setID(cur.getString(cur.getColumnIndex("id")));
					bean.setOWNER_NAME(cur.getString(cur
							.getColumnIndex("owner_name")));
					bean.setSurveyNumber(cur.getString(cur
							.getColumnIndex("survey_number")));
					bean.setTYPE(cur.getString(cur.getColumnIndex("type")));
					bean.setDATE(cur.getString(cur.getColumnIndex("current_date")));
					bean.setLATITUDE(cur.getString(cur
							.getColumnIndex("latitude")));
					bean.setLONGITUDE(cur.getString(cur
							.getColumnIndex("longitude")));
					bean.setPlannedTotalUnits(cur.getString(cur.getColumnIndex("TotalUnits")));

					// The r_, u_ and v_ prefixed columns form three parallel groups of the same
					// practices, each copied into the setter with the same prefix. A new practice
					// column has to be added to every group it belongs to.
					bean.setR_bioDynamicUpchar(cur.getString(cur.getColumnIndex("r_bioDynamicUpchar")));
					bean.setR_biogasSlurry(cur.getString(cur.getColumnIndex("r_biogasSlurry")));
					bean.setR_compostKhadda(cur.getString(cur.getColumnIndex("r_compostKhadda")));
					bean.setR_vermicompost(cur.getString(cur.getColumnIndex("r_vermicompost")));
					bean.setR_hiravalichiKhate(cur.getString(cur.getColumnIndex("r_hiravalichiKhate")));
					bean.setR_nadep(cur.getString(cur.getColumnIndex("r_nadep")));
					bean.setR_rotawetarSlasherMulcherFlailMower(cur.getString(cur.getColumnIndex("r_rotawetarSlasherMulcherFlailMower")));

					bean.setU_bioDynamicUpchar(cur.getString(cur.getColumnIndex("u_bioDynamicUpchar")));
					bean.setU_biogasSlurry(cur.getString(cur.getColumnIndex("u_biogasSlurry")));
					bean.setU_compostKhadda(cur.getString(cur.getColumnIndex("u_compostKhadda")));
					bean.setU_vermicompost(cur.getString(cur.getColumnIndex("u_vermicompost")));
					bean.setU_hiravalichiKhate(cur.getString(cur.getColumnIndex("u_hiravalichiKhate")));
					bean.setU_nadep(cur.getString(cur.getColumnIndex("u_nadep")));
					bean.setU_rotawetarSlasherMulcherFlailMower(cur.getString(cur.getColumnIndex("u_rotawetarSlasherMulcherFlailMower")));

					// The v_ group has one extra column, v_organicFertilizers, and reads its
					// biogas value from a column spelled with an upper-case V, exactly as written.
					bean.setV_bioDynamicUpchar(cur.getString(cur.getColumnIndex("v_bioDynamicUpchar")));
					bean.setV_organicFertilizers(cur.getString(cur.getColumnIndex("v_organicFertilizers")));
					bean.setV_biogasSlurry(cur.getString(cur.getColumnIndex("V_biogasSlurry")));
					bean.setV_compostKhadda(cur.getString(cur.getColumnIndex("v_compostKhadda")));
					bean.setV_vermicompost(cur.getString(cur.getColumnIndex("v_vermicompost")));
					bean.setV_hiravalichiKhate(cur.getString(cur.getColumnIndex("v_hiravalichiKhate")));
					bean.setV_nadep(cur.getString(cur.getColumnIndex("v_nadep")));
					bean.setV_rotawetarSlasherMulcherFlailMower(cur.getString(cur.getColumnIndex("v_rotawetarSlasherMulcherFlailMower")));

					// Each prefix group also has its own total-entries column, copied as text with
					// no recalculation from the individual values.
					bean.setV_totalEntries(cur.getString(cur.getColumnIndex("v_totalEntries")));
					bean.setR_totalEntries(cur.getString(cur.getColumnIndex("r_totalEntries")));
					bean.setU_totalEntries(cur.getString(cur.getColumnIndex("u_totalEntries")));

					lstData.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// An empty list means either no matching rows or a null cursor; the two cases are not told
		// apart.
		return lstData;
	}

	/* END: Get matitputharjagrit Data */

	/* BEGIN: Get Village Data */
	public ArrayList<VillageBean> getSyncVillageData(Uri villageUri) {
		// Reads every unsent village profile and copies its many text columns into one VillageBean
		// per row.
		ArrayList<VillageBean> lstData = new ArrayList<>();

		ContentResolver cr = context.getContentResolver();
		// The URI comes from the caller, while the filter is the shared is_synch = "false"
		// selection.
		Cursor cur = cr.query(villageUri, null, where, selectionArgs, null);
		if ((cur != null) && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					VillageBean bean = new VillageBean();
					// The village columns are mapped one to one onto setters, mostly as strings,
					// so the bean keeps whatever text the form stored, including empty values.
					bean.setVillage_ID(cur.getString(cur
							.getColumnIndex("village_id")));
					bean.setVillage_village_name(cur.getString(cur
							.getColumnIndex("village_village_name")));
					bean.setVillage_grampanchayat_name(cur.getString(cur
							.getColumnIndex("village_grampanchayat_name")));
					bean.setVillage_district_name(cur.getString(cur
							.getColumnIndex("village_district_name")));
					bean.setVillage_taluka_name(cur.getString(cur
							.getColumnIndex("village_taluka_name")));
					bean.setVillage_population(cur.getString(cur
							.getColumnIndex("village_population")));
					bean.setVillage_area(cur.getString(cur
							.getColumnIndex("village_area")));
					bean.setVillage_account_count(cur.getString(cur
							.getColumnIndex("village_account_count")));
					bean.setVillage_Village_kharip_land(cur.getString(cur
							.getColumnIndex("village_village_kharip_land")));
					bean.setVillage_Village_rabii_land(cur.getString(cur
							.getColumnIndex("village_village_rabii_land")));
					bean.setVillage_sarpanch_name(cur.getString(cur
							.getColumnIndex("village_sarpanch_name")));
					bean.setVillage_sarpanch_number(cur.getString(cur
							.getColumnIndex("village_sarpanch_number")));
					bean.setVillage_gramsevak_name(cur.getString(cur
							.getColumnIndex("village_gramsevak_name")));
					bean.setVillage_gramsevak_number(cur.getString(cur
							.getColumnIndex("village_gramsevak_number")));
					bean.setVillage_gramsevak_mail(cur.getString(cur
							.getColumnIndex("village_gramsevak_mail")));
					// The five gramsstha slots each carry a name, number and mail here, plus an id
					// and a supervisor flag further down. A sixth slot would need a new block in
					// both places.
					bean.setVillage_gramsstha1_name(cur.getString(cur
							.getColumnIndex("village_gramsstha1_name")));
					bean.setVillage_gramsstha1_number(cur.getString(cur
							.getColumnIndex("village_gramsstha1_number")));
					bean.setVillage_gramsstha1_mail(cur.getString(cur
							.getColumnIndex("village_gramsstha1_mail")));
					bean.setVillage_gramsstha2_name(cur.getString(cur
							.getColumnIndex("village_gramsstha2_name")));
					bean.setVillage_gramsstha2_number(cur.getString(cur
							.getColumnIndex("village_gramsstha2_number")));
					bean.setVillage_gramsstha2_mail(cur.getString(cur
							.getColumnIndex("village_gramsstha2_mail")));
					bean.setVillage_gramsstha3_name(cur.getString(cur
							.getColumnIndex("village_gramsstha3_name")));
					bean.setVillage_gramsstha3_number(cur.getString(cur
							.getColumnIndex("village_gramsstha3_number")));
					bean.setVillage_gramsstha3_mail(cur.getString(cur
							.getColumnIndex("village_gramsstha3_mail")));
					bean.setVillage_gramsstha4_name(cur.getString(cur
							.getColumnIndex("village_gramsstha4_name")));
					bean.setVillage_gramsstha4_number(cur.getString(cur
							.getColumnIndex("village_gramsstha4_number")));
					bean.setVillage_gramsstha4_mail(cur.getString(cur
							.getColumnIndex("village_gramsstha4_mail")));
					bean.setVillage_gramsstha5_name(cur.getString(cur
							.getColumnIndex("village_gramsstha5_name")));
					bean.setVillage_gramsstha5_number(cur.getString(cur
							.getColumnIndex("village_gramsstha5_number")));
					bean.setVillage_gramsstha5_mail(cur.getString(cur
							.getColumnIndex("village_gramsstha5_mail")));
					// The row's own sync flag is copied into the bean, so the caller can see
					// whether it was "false" at read time.
					bean.setIs_Synch(cur.getString(cur
							.getColumnIndex("is_synch")));
					// The visit date is stored under current_date, matching the DATE mapping used
					// by the other readers.
					bean.setVillage_date(cur.getString(cur
							.getColumnIndex("current_date")));
					bean.setVillage_family_count(cur.getString(cur
							.getColumnIndex("village_family_count")));
					bean.setVillage_gramsstha1_id(cur.getString(cur
							.getColumnIndex("village_gramsstha1_id")));
					bean.setVillage_gramsstha1_is_supervisor(cur.getString(cur
							.getColumnIndex("village_gramsstha1_is_supervisor")));
					bean.setVillage_gramsstha2_id(cur.getString(cur
							.getColumnIndex("village_gramsstha2_id")));
					bean.setVillage_gramsstha2_is_supervisor(cur.getString(cur
							.getColumnIndex("village_gramsstha2_is_supervisor")));
					bean.setVillage_gramsstha3_id(cur.getString(cur
							.getColumnIndex("village_gramsstha3_id")));
					bean.setVillage_gramsstha3_is_supervisor(cur.getString(cur
							.getColumnIndex("village_gramsstha3_is_supervisor")));
					bean.setVillage_gramsstha4_id(cur.getString(cur
							.getColumnIndex("village_gramsstha4_id")));
					bean.setVillage_gramsstha4_is_supervisor(cur.getString(cur
							.getColumnIndex("village_gramsstha4_is_supervisor")));
					bean.setVillage_gramsstha5_id(cur.getString(cur
							.getColumnIndex("village_gramsstha5_id")));
					bean.setVillage_gramsstha5_is_supervisor(cur.getString(cur
							.getColumnIndex("village_gramsstha5_is_supervisor")));
					bean.setVillage_responsible_name(cur.getString(cur
							.getColumnIndex("village_responsible_name")));
					bean.setVillage_responsible_number(cur.getString(cur
							.getColumnIndex("village_responsible_number")));
					bean.setVillage_Is_Visit(cur.getString(cur
							.getColumnIndex("village_is_visit")));
					bean.setVillage_Training_Date(cur.getString(cur
							.getColumnIndex("village_training_date")));
					bean.setVillage_Training_Centre_Name(cur.getString(cur
							.getColumnIndex("village_training_centre_name")));
					bean.setVillage_coordinator_name(cur.getString(cur
							.getColumnIndex("village_coordinator_name")));
					bean.setVillage_coordinator_number(cur.getString(cur
							.getColumnIndex("village_coordinator_number")));
					bean.setWellCount(cur.getString(cur.getColumnIndex("village_wellcount")));
					bean.setBoreTubewellCount(cur.getString(cur.getColumnIndex("village_boretubewellcount")));
					bean.setVillage_coordinator_name_2(cur.getString(cur
							.getColumnIndex("village_coordinator_name_2")));
					bean.setVillage_coordinator_number_2(cur.getString(cur
							.getColumnIndex("village_coordinator_number_2")));
					bean.setVillage_coordinator_name_3(cur.getString(cur
							.getColumnIndex("village_coordinator_name_3")));
					bean.setVillage_coordinator_number_3(cur.getString(cur
							.getColumnIndex("village_coordinator_number_3")));
					bean.setVillage_grampanchat_Or_MahsuliGaon(cur.getString(cur
							.getColumnIndex("village_grampanchat_Or_MahsuliGaon")));
					bean.setVillage_paristiti_kashi_aahe(cur.getString(cur
							.getColumnIndex("village_paristiti_kashi_aahe")));
					// The nine trainee slots are filled in three passes: names here, then mobile
					// numbers and genders further down, each using its own numbered columns.
					bean.setVillage_prashikshanarthi_1(cur.getString(cur
							.getColumnIndex("village_prashikshanarthi_1")));
					bean.setVillage_prashikshanarthi_2(cur.getString(cur
							.getColumnIndex("village_prashikshanarthi_2")));
					bean.setVillage_prashikshanarthi_3(cur.getString(cur
							.getColumnIndex("village_prashikshanarthi_3")));
					bean.setVillage_prashikshanarthi_4(cur.getString(cur
							.getColumnIndex("village_prashikshanarthi_4")));
					bean.setVillage_prashikshanarthi_5(cur.getString(cur
							.getColumnIndex("village_prashikshanarthi_5")));
					bean.setVillage_prashikshanarthi_6(cur.getString(cur
							.getColumnIndex("village_prashikshanarthi_6")));
					bean.setVillage_prashikshanarthi_7(cur.getString(cur
							.getColumnIndex("village_prashikshanarthi_7")));
					bean.setVillage_prashikshanarthi_8(cur.getString(cur
							.getColumnIndex("village_prashikshanarthi_8")));
					bean.setVillage_prashikshanarthi_9(cur.getString(cur
							.getColumnIndex("village_prashikshanarthi_9")));
					bean.setVillageLagvadikhalilKshetra(cur.getString(cur
							.getColumnIndex("village_lagvadikhalil_kshetra")));
					// The account-holder total is the one value in this mapping read as an int
					// rather than a string.
					bean.setTotalFarmerAccountHolders(cur.getInt(cur.getColumnIndex("Total_account_holders")));
					// The cobo-link and dashboard-link columns use suffixes k, r, u, b and k2 and
					// map onto the Kharip, Rabbi, Unhali, Barmahi and Kharip2021 setters in that
					// order.
					bean.setKharipCoboLink(cur.getString(cur.getColumnIndex("village_cobo_link_k")));
					bean.setRabbiCoboLink(cur.getString(cur.getColumnIndex("village_cobo_link_r")));
					bean.setUnhaliCoboLink(cur.getString(cur.getColumnIndex("village_cobo_link_u")));
					bean.setBarmahiCoboLink(cur.getString(cur.getColumnIndex("village_cobo_link_b")));
					bean.setKharip2021CoboLink(cur.getString(cur.getColumnIndex("village_cobo_link_k2")));

					bean.setKharipDashboardLink(cur.getString(cur.getColumnIndex("village_dashboard_link_k")));
					bean.setRabbiDashboardLink(cur.getString(cur.getColumnIndex("village_dashboard_link_r")));
					bean.setUnhaliDashboardLink(cur.getString(cur.getColumnIndex("village_dashboard_link_u")));
					bean.setBarmahiDashboardLink(cur.getString(cur.getColumnIndex("village_dashboard_link_b")));
					bean.setKharip2021DashboardLink(cur.getString(cur.getColumnIndex("village_dashboard_link_k2")));
					// Trainee mobile numbers come from the prashikshanarthi_number_N columns, not
					// from columns ending in _mobile, so the setter and column names differ in
					// form.
					bean.setVillage_prashikshanarthi_1_mobile(cur.getString(cur.getColumnIndex("village_prashikshanarthi_number_1")));
					bean.setVillage_prashikshanarthi_2_mobile(cur.getString(cur.getColumnIndex("village_prashikshanarthi_number_2")));
					bean.setVillage_prashikshanarthi_3_mobile(cur.getString(cur.getColumnIndex("village_prashikshanarthi_number_3")));
					bean.setVillage_prashikshanarthi_4_mobile(cur.getString(cur.getColumnIndex("village_prashikshanarthi_number_4")));
					bean.setVillage_prashikshanarthi_5_mobile(cur.getString(cur.getColumnIndex("village_prashikshanarthi_number_5")));
					bean.setVillage_prashikshanarthi_6_mobile(cur.getString(cur.getColumnIndex("village_prashikshanarthi_number_6")));
					bean.setVillage_prashikshanarthi_7_mobile(cur.getString(cur.getColumnIndex("village_prashikshanarthi_number_7")));
					bean.setVillage_prashikshanarthi_8_mobile(cur.getString(cur.getColumnIndex("village_prashikshanarthi_number_8")));
					bean.setVillage_prashikshanarthi_9_mobile(cur.getString(cur.getColumnIndex("village_prashikshanarthi_number_9")));
					bean.setVillage_prashikshanarthi_1_gender(cur.getString(cur.getColumnIndex("village_prashikshanarthi_gender_1")));
					bean.setVillage_prashikshanarthi_2_gender(cur.getString(cur.getColumnIndex("village_prashikshanarthi_gender_2")));
					bean.setVillage_prashikshanarthi_3_gender(cur.getString(cur.getColumnIndex("village_prashikshanarthi_gender_3")));
					bean.setVillage_prashikshanarthi_4_gender(cur.getString(cur.getColumnIndex("village_prashikshanarthi_gender_4")));
					bean.setVillage_prashikshanarthi_5_gender(cur.getString(cur.getColumnIndex("village_prashikshanarthi_gender_5")));
					bean.setVillage_prashikshanarthi_6_gender(cur.getString(cur.getColumnIndex("village_prashikshanarthi_gender_6")));
					bean.setVillage_prashikshanarthi_7_gender(cur.getString(cur.getColumnIndex("village_prashikshanarthi_gender_7")));
					bean.setVillage_prashikshanarthi_8_gender(cur.getString(cur.getColumnIndex("village_prashikshanarthi_gender_8")));
					bean.setVillage_prashikshanarthi_9_gender(cur.getString(cur.getColumnIndex("village_prashikshanarthi_gender_9")));
					// Up to two officer entries are read, each with a name, number and post
					// column.
					bean.setVillage_adhikari_1(cur.getString(cur.getColumnIndex("village_adhikari_1")));
					bean.setVillage_adhikari_2(cur.getString(cur.getColumnIndex("village_adhikari_2")));
					bean.setVillage_adhikari_1_mobile(cur.getString(cur.getColumnIndex("village_adhikari_number_1")));
					bean.setVillage_adhikari_2_mobile(cur.getString(cur.getColumnIndex("village_adhikari_number_2")));
					bean.setVillage_adhikari_1_post(cur.getString(cur.getColumnIndex("village_adhikari_post_1")));
					bean.setVillage_adhikari_2_post(cur.getString(cur.getColumnIndex("village_adhikari_post_2")));
					lstData.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}

		// One bean per unsent village row, in cursor order.
		return lstData;
	}

	/* END: Get Village Data */

	/* BEGIN: Niyojan Repair Data */

	public ArrayList<NiyojanRepairBean> getSyncNiyojanRepairData(Uri uri) {
		// Reads unsent repair records for planning and map work. Each row becomes a
		// NiyojanRepairBean carrying both planning and map coordinates.
		ArrayList<NiyojanRepairBean> lstData = new ArrayList<>();

		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		// Unlike the count-based guard used elsewhere, this relies on moveToFirst alone, which
		// returns false for an empty cursor and skips the loop.
		if (cur != null && cur.moveToFirst()) {
			do {
				NiyojanRepairBean bean = new NiyojanRepairBean();
				bean.setREPAIR_ID(cur.getString(cur
						.getColumnIndex("repair_id")));
				bean.setREPAIR_PLACE(cur.getString(cur
						.getColumnIndex("repair_place")));
				bean.setREPAIR_OWNER_NAME(cur.getString(cur
						.getColumnIndex("repair_owner_name")));
				bean.setREPAIR_OWNER(cur.getString(cur
						.getColumnIndex("repair_owner")));
				bean.setREPAIR_TYPENAME(cur.getString(cur
						.getColumnIndex("repair_typename")));
				bean.setREPAIR_TYPEDRAWBACK(cur.getString(cur
						.getColumnIndex("repair_typedrawback")));
				bean.setIS_SYNCH(cur.getString(cur
						.getColumnIndex("is_synch")));
				bean.setDATE(cur.getString(cur.getColumnIndex("current_date")));
				bean.setREPAIR_DONE(cur.getString(cur
						.getColumnIndex("repair_done")));
				// Planning and map coordinates are kept as separate latitude and longitude pairs
				// and copied as text.
				bean.setNIYOJAN_LAT(cur.getString(cur
						.getColumnIndex("niyojanlatitude")));
				bean.setNIYOJAN_LNG(cur.getString(cur
						.getColumnIndex("niyojanlongitude")));
				bean.setMOJMAP_LAT(cur.getString(cur
						.getColumnIndex("mojmaplatitude")));
				bean.setMOJMAP_LNG(cur.getString(cur
						.getColumnIndex("mojmaplongitude")));
				// The work flag is read as an int and passed on as is, not turned into a boolean.
				bean.setIs_BJSWORK(cur.getInt(cur.getColumnIndex("is_bjswork")));
				bean.setREPAIR_VILLAGE(cur.getString(cur
						.getColumnIndex("repair_village")));
				bean.setSurveyId(cur.getString(cur
						.getColumnIndex("survey_id")));
				lstData.add(bean);
			} while (cur.moveToNext());
			// The close sits inside the guarded block, after the loop has run over all rows.
			cur.close();
		}

		return lstData;
	}

	/* END: Niyojan Repair Data */

	/* Begin: Vrukshalagwad */

	public ArrayList<VrukshaJungleBean> getSyncVrukshaJungaleData(Uri uri) {
		// Reads unsent tree-planting records into one VrukshaJungleBean per row.
		ArrayList<VrukshaJungleBean> lstData = new ArrayList<>();
		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);

		if (cur != null && cur.moveToFirst()) {
			do {
				VrukshaJungleBean bean = new VrukshaJungleBean();
				bean.setID(cur.getString(cur.getColumnIndex("id")));
				bean.setTYPE(cur.getString(cur.getColumnIndex("type")));
				bean.setIS_SYNCH(cur.getString(cur
						.getColumnIndex("is_synch")));
				bean.setDATE(cur.getString(cur.getColumnIndex("current_date")));
				// Planned units are kept per stage: TotalUnits, TotalUnits2 and TotalUnits3 feed
				// the first, second and third stage setters.
				bean.setPlannedTotalUnits(cur.getString(cur.getColumnIndex("TotalUnits")));
				bean.setPlannedTotalUnitsStg2(cur.getString(cur.getColumnIndex("TotalUnits2")));
				bean.setPlannedTotalUnitsStg3(cur.getString(cur.getColumnIndex("TotalUnits3")));
				bean.setLATITUDE(cur.getString(cur
						.getColumnIndex("latitude")));
				bean.setLONGITUDE(cur.getString(cur
						.getColumnIndex("longitude")));

				lstData.add(bean);
			} while (cur.moveToNext());
			cur.close();
		}
		// An empty list means no unsent tree-planting rows were found.
		return lstData;
	}

	/* End: Vrukshalagwad */

	/* Begin: Watershed Planning Form */
	public WatershedPlanningBean getSyncWatershedPlanningData(Uri uri) {

		// Returns a single planning bean, not a list. It stays null when no unsent row exists, so
		// callers must check for null.
		WatershedPlanningBean watershedPlanningBean = null;

		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);

		if (cur != null && cur.moveToFirst()) {
			do {
				// A new bean is created on every pass and replaces the previous one. With three
				// matching rows, only the values of the third row are returned.
				watershedPlanningBean = new WatershedPlanningBean();
				watershedPlanningBean.setId(cur.getString(cur
						.getColumnIndex("id")));
				watershedPlanningBean
						.setLatitude(cur.getString(cur.getColumnIndex("latitude")));
				watershedPlanningBean.setLongitude(cur.getString(cur
						.getColumnIndex("longitude")));
				// Lengths, widths, heights and areas are read as floats, and counts are read as
				// ints, so the bean holds numbers rather than the raw text.
				watershedPlanningBean.setCCTLength(cur.getFloat(cur
						.getColumnIndex("cct_length")));
				watershedPlanningBean.setCCTHector(cur.getFloat(cur
						.getColumnIndex("cct_hector")));
				watershedPlanningBean.setDeepCCTLength(cur.getFloat(cur
						.getColumnIndex("deep_cct_length")));
				watershedPlanningBean.setDeepCCTHector(cur.getFloat(cur
						.getColumnIndex("deep_cct_hector")));
				watershedPlanningBean.setSoilDamNumber(cur.getInt(cur
						.getColumnIndex("soil_dam_number")));
				watershedPlanningBean.setSoilDamLength(cur.getFloat(cur
						.getColumnIndex("soil_dam_length")));
				watershedPlanningBean.setLBS_SGPLength(cur.getFloat(cur
						.getColumnIndex("lbs_sgp_length")));
				watershedPlanningBean.setLBS_SGPNumber(cur.getInt(cur
						.getColumnIndex("lbs_sgp_number")));
				watershedPlanningBean.setGabionDamNumber(cur.getInt(cur
						.getColumnIndex("gabion_dam_number")));
				watershedPlanningBean.setGabionDamLength(cur.getFloat(cur
						.getColumnIndex("gabion_dam_length")));
				watershedPlanningBean.setNRKLength(cur.getFloat(cur
						.getColumnIndex("nrk_length")));
				watershedPlanningBean.setNRKWidth(cur.getFloat(cur
						.getColumnIndex("nrk_width")));
				watershedPlanningBean.setNalaPitchingNumber(cur.getInt(cur
						.getColumnIndex("nala_pitching_number")));
				watershedPlanningBean.setNalaPitchingLength(cur.getFloat(cur
						.getColumnIndex("nala_pitching_length")));
				watershedPlanningBean.setWellRechargeNumber(cur.getInt(cur
						.getColumnIndex("well_recharge_number")));
				watershedPlanningBean.setInletOutletLength(cur.getFloat(cur
						.getColumnIndex("inlet_outlet_length")));
				watershedPlanningBean.setInletOutletWidth(cur.getFloat(cur
						.getColumnIndex("inlet_outlet_width")));
				watershedPlanningBean.setInletOutletNumber(cur.getInt(cur
						.getColumnIndex("inlet_outlet_number")));
				watershedPlanningBean.setWADTLength(cur.getFloat(cur
						.getColumnIndex("wadt_length")));
				watershedPlanningBean.setWADTWidth(cur.getFloat(cur
						.getColumnIndex("wadt_width")));
				watershedPlanningBean.setWADTNumber(cur.getInt(cur
						.getColumnIndex("wadt_number")));
				watershedPlanningBean.setMNBLength(cur.getFloat(cur
						.getColumnIndex("mnb_length")));
				watershedPlanningBean.setMNBHeight(cur.getFloat(cur
						.getColumnIndex("mnb_height")));
				watershedPlanningBean.setMNBNumber(cur.getInt(cur
						.getColumnIndex("mnb_number")));
				watershedPlanningBean.setCNBLength(cur.getFloat(cur
						.getColumnIndex("cnb_length")));
				watershedPlanningBean.setCNBHeight(cur.getFloat(cur
						.getColumnIndex("cnb_height")));
				watershedPlanningBean.setCNBNumber(cur.getInt(cur
						.getColumnIndex("cnb_number")));
			} while (cur.moveToNext());
			cur.close();
		}

		// Null when the cursor was null or empty; otherwise the bean built from the last row read.
		return watershedPlanningBean;
	}

	/* End: Watershed Planning Form */

	/* Begin: Hungam Mahiti Form */
	public SeasonBean getSyncHungamMahitiData(Uri uri) {

		// Reads the season information record. Like the other single-record readers, it returns
		// null when nothing is unsent and the last row when several are.
		SeasonBean mahitiBean = null;
		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);

		if (cur != null && cur.moveToFirst()) {
			do {
				mahitiBean = new SeasonBean();
				mahitiBean.setId(cur.getString(cur.getColumnIndex("id")));
				mahitiBean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
				// Availability flags are stored as integers; any non-zero value becomes true, so 1
				// gives true and 0 gives false.
				mahitiBean.setBarmahiPikeAvailable(cur.getInt(cur.getColumnIndex("isBarmahiPikeAvailable")) != 0);
				mahitiBean.setRabbiPikeAvailable(cur.getInt(cur.getColumnIndex("isRabbiPikeAvailable")) != 0);
				mahitiBean.setUnhaliPikeAvailable(cur.getInt(cur.getColumnIndex("isUnhaliPikeAvailable")) != 0);
				// Owner counts are copied as ints for each of the three seasons, next to the
				// matching availability flags.
				mahitiBean.setBarmahiPikeOwnerCount(cur.getInt(cur.getColumnIndex("barmahiPikeOwnerCount")));
				mahitiBean.setRabbiPikeOwnerCount(cur.getInt(cur.getColumnIndex("rabbiPikeOwnerCount")));
				mahitiBean.setUnhaliPikeOwnerCount(cur.getInt(cur.getColumnIndex("unhaliPikeOwnerCount")));

			} while (cur.moveToNext());
			cur.close();
		}

		// Null when no unsent season row exists.
		return mahitiBean;
	}

	/* End: Hungam Mahiti Form */

	/* BEGIN: MojMap SoilTesting */
	public ArrayList<MojMapSoilTestingBean> getSyncMojMapSoilTestingData(Uri uri) {
		// Reads unsent soil-testing entries from the map module, one MojMapSoilTestingBean per
		// row.
		ArrayList<MojMapSoilTestingBean> lstData = new ArrayList<>();

		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if ((cur != null) && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					MojMapSoilTestingBean bean = new MojMapSoilTestingBean();
					bean.setSoilTesting_ID(cur.getString(cur
							.getColumnIndex("soiltesting_id")));
					bean.setSoilTesting_Area(cur.getString(cur
							.getColumnIndex("soiltesting_area")));
					bean.setSoilTesting_Count(cur.getString(cur
							.getColumnIndex("soiltesting_count")));
					bean.setSoilTesting_Owner(cur.getString(cur
							.getColumnIndex("soiltesting_owner")));
					// Every entry carries its sync flag and current_date, copied as text like the
					// area, count and owner fields.
					bean.setIS_SYNCH(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setDATE(cur.getString(cur.getColumnIndex("current_date")));
					lstData.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}

		return lstData;
	}

	/* END: MojMap SoilTesting */

	/* BEGIN: MojMap Compostpits Form */

	public ArrayList<MojMapCompostPitsBean> getSyncMojMapCompostpitsFormData(
			Uri uri) {
		// Reads unsent compost-pit entries; the mapping has the same shape as the soil-testing
		// reader, with compostpits_ prefixed columns.
		ArrayList<MojMapCompostPitsBean> lstData;

		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		// The list is created only after the query, but always before the guard, so a null cursor
		// still returns an empty list.
		lstData = new ArrayList<>();
		if ((cur != null) && cur.getCount() > 0) {

			if (cur.moveToFirst()) {
				do {
					MojMapCompostPitsBean bean = new MojMapCompostPitsBean();
					bean.setCompostPits_ID(cur.getString(cur
							.getColumnIndex("compostpits_id")));
					bean.setCompostPits_Area(cur.getString(cur
							.getColumnIndex("compostpits_area")));
					bean.setCompostPits_Count(cur.getString(cur
							.getColumnIndex("compostpits_count")));
					bean.setCompostPits_Owner(cur.getString(cur
							.getColumnIndex("compostpits_owner")));
					bean.setIS_SYNCH(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setDATE(cur.getString(cur.getColumnIndex("current_date")));
					lstData.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}

		return lstData;
	}

	/* END: MojMap Compostpits Form */

	/* BEGIN: MojMap Manpower Form */
	public ArrayList<MojMapBean> getSyncMojMapManpowerData(Uri uri) {
		// Reads unsent manpower work records from the map module into MojMapBean objects; most
		// values are copied as text.
		ArrayList<MojMapBean> lstData = new ArrayList<>();
		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);

		if (cur != null && cur.moveToFirst()) {
			do {
				MojMapBean bean = new MojMapBean();
				bean.setID(cur.getString(cur.getColumnIndex("id")));
				bean.setNAME(cur.getString(cur.getColumnIndex("name")));
				bean.setTYPE(cur.getString(cur.getColumnIndex("type")));
				bean.setSIGN(cur.getString(cur.getColumnIndex("sign")));
				bean.setBANDH_NUMBER(cur.getString(cur
						.getColumnIndex("bandh_number")));
				bean.setBANDH_LENGTH(cur.getString(cur
						.getColumnIndex("bandh_length")));
				bean.setBANDH_HEIGHT(cur.getString(cur
						.getColumnIndex("bandh_height")));
				bean.setWATER_LENGTH(cur.getString(cur
						.getColumnIndex("water_length")));
				// Volume is copied straight from its stored column and is not recomputed from the
				// length, height or depth read nearby.
				bean.setVOLUME(cur.getString(cur.getColumnIndex("volume")));
				bean.setBANDH_DEPTH(cur.getString(cur
						.getColumnIndex("bandh_depth")));
				bean.setIS_SYNCH(cur.getString(cur.getColumnIndex("is_synch")));
				bean.setDATE(cur.getString(cur.getColumnIndex("current_date")));
				bean.setROW_NUMBER(cur.getString(cur
						.getColumnIndex("row_number")));
				bean.setHOLE_NUMBER(cur.getString(cur
						.getColumnIndex("hole_number")));
				bean.setMARKS(cur.getString(cur.getColumnIndex("marks")));
				bean.setPHOTO_KEY(cur.getString(cur
						.getColumnIndex("photo_key")));
				bean.setUNIT(cur.getString(cur.getColumnIndex("unit")));
				bean.setPLANINGID(cur.getString(cur
						.getColumnIndex("planingid")));
				bean.setTREATMENT(cur.getString(cur
						.getColumnIndex("treatment")));
				bean.setSANDPANI_TYPE(cur.getString(cur
						.getColumnIndex("sandpani_type")));
				bean.setLATITUDE(cur.getString(cur.getColumnIndex("latitude")));
				bean.setLONGITUDE(cur.getString(cur
						.getColumnIndex("longitude")));
				// The work flag is the only int in this mapping; the village and measurement unit
				// follow as strings.
				bean.setIS_BJSWORK(cur.getInt(cur.getColumnIndex("is_bjswork")));
				bean.setVILLAGE(cur.getString(cur.getColumnIndex("village")));
				bean.setMeasurementUnit(cur.getString(cur.getColumnIndex("measurement_unit")));

				bean.setSTHAN(cur.getString(cur.getColumnIndex("sthan")));

				lstData.add(bean);
			} while (cur.moveToNext());
			cur.close();
		}

		// One bean per unsent manpower row.
		return lstData;
	}

	/* END: MojMap Manpower Form */

	/* Begin: FeedBack Form */
	public ArrayList<FeedbackBean> getSyncFeedBackData(Uri uri) {
		// Reads unsent feedback forms into FeedbackBean objects, one per row.
		ArrayList<FeedbackBean> lstData;

		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		lstData = new ArrayList<>();
		if ((cur != null) && cur.getCount() > 0) {

			if (cur.moveToFirst()) {
				do {
					FeedbackBean bean = new FeedbackBean();
					bean.setID(cur.getString(cur.getColumnIndex("id")));
					// These columns use capitalised names such as Village, User_Name and Answer_1
					// to Answer_5, unlike the snake_case columns of other tables; the literals
					// must match them exactly.
					bean.setFEEDBACK_VILLAGE_ID(cur.getString(cur.getColumnIndex("Village")));
					bean.setFEEDBACK_NAME(cur.getString(cur.getColumnIndex("User_Name")));
					bean.setFEEDBACK_MOBILENUMBER(cur.getString(cur.getColumnIndex("User_MobileNumber")));
					bean.setFEEDBACK_TALUKANAME(cur.getString(cur.getColumnIndex("Taluka_Name")));
					bean.setFEEDBACK_TRAININGCENTER(cur.getString(cur.getColumnIndex("Training_Center")));
					bean.setFEEDBACK_ANS1(cur.getString(cur.getColumnIndex("Answer_1")));
					bean.setFEEDBACK_ANS2(cur.getString(cur.getColumnIndex("Answer_2")));
					bean.setFEEDBACK_ANS3(cur.getString(cur.getColumnIndex("Answer_3")));
					bean.setFEEDBACK_ANS4(cur.getString(cur.getColumnIndex("Answer_4")));
					bean.setFEEDBACK_ANS5(cur.getString(cur.getColumnIndex("Answer_5")));
					bean.setFEEDBACK_DATE(cur.getString(cur.getColumnIndex("Date")));
					bean.setFEEDBACK_IS_SYNC(cur.getString(cur.getColumnIndex("is_synch")));
					lstData.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}

		// Empty when no feedback is waiting to be sent.
		return lstData;
	}
	/*End: FeedBack Form*/

	/* Begin: Survey form */
	public ArrayList<SurveyBean> getSyncSurveyData(Uri uri) {
		// Reads unsent structure survey rows into SurveyBean objects, one per row.
		ArrayList<SurveyBean> lstData;

		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		lstData = new ArrayList<>();
		if ((cur != null) && cur.getCount() > 0) {

			if (cur.moveToFirst()) {
				do {
					SurveyBean bean = new SurveyBean();
					bean.setID(cur.getString(cur.getColumnIndex("id")));
					// The village id comes from the Village column, and the treatment name comes
					// from UpacharcheNaav.
					bean.setVillage_id(cur.getString(cur.getColumnIndex("Village")));
					bean.setTreatment(cur.getString(cur.getColumnIndex("UpacharcheNaav")));
					// Treatment count and number are read from the coordinate-named columns
					bean.setTreatment_cnt(cur.getString(cur.getColumnIndex("niyojanlongitude")));
					bean.setTreatment_no(cur.getString(cur.getColumnIndex("mojmaplatitude")));
					bean.setTreatment_LENGTH(cur.getString(cur.getColumnIndex("lambi")));
					bean.setTreatment_Breadth(cur.getString(cur.getColumnIndex("rundi")));
					bean.setTreatment_Depth(cur.getString(cur.getColumnIndex("Kholi")));
					bean.setTreatment_WaterStorage(cur.getString(cur.getColumnIndex("PaaniSatha")));
					// The location is read as one combined text value from LangLath, not as
					// separate latitude and longitude columns.
					bean.setTreatment_LATLONG(cur.getString(cur.getColumnIndex("LangLath")));
					bean.setTreatment_Photo(cur.getString(cur.getColumnIndex("Photo")));
					bean.setCurrent_StructureCondition(cur.getString(cur.getColumnIndex("Current_Condition")));
					bean.setFailureReason(cur.getString(cur.getColumnIndex("Failure_Reason")));
					bean.setSthan(cur.getString(cur.getColumnIndex("sthan")));
					bean.setIS_SYNCH(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setNiyojanId(cur.getString(cur.getColumnIndex("Niyojan_Id")));
					lstData.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}

		// One bean per unsent survey row.
		return lstData;
	}
	/*End: Survey Form*/

	/*Begin: New Upakram  Bean */
	public ArrayList<NewUpakramBean> getSyncNewUpakramData(Uri uri) {
		// Reads unsent new-initiative records into NewUpakramBean objects, with up to three photo
		// paths each.
		ArrayList<NewUpakramBean> lstData;

		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		lstData = new ArrayList<>();
		if ((cur != null) && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					NewUpakramBean bean = new NewUpakramBean();
					bean.setID(cur.getString(cur.getColumnIndex("id")));
					bean.setNEWUPAKRAM_VILLAGE_ID(cur.getString(cur.getColumnIndex("Village")));
					bean.setNEWUPAKRAM_NAME(cur.getString(cur.getColumnIndex("Upakram_Name")));
					bean.setNEWUPAKRAM_DESCRIPTION(cur.getString(cur.getColumnIndex("Upakram_Description")));
					bean.setNEWUPAKRAM_PHOTO1(cur.getString(cur.getColumnIndex("Photo_1")));
					bean.setNEWUPAKRAM_PHOTO2(cur.getString(cur.getColumnIndex("Photo_2")));
					bean.setNEWUPAKRAM_PHOTO3(cur.getString(cur.getColumnIndex("Photo_3")));
					bean.setNEWUPAKRAM_LAT(cur.getString(cur.getColumnIndex("Latitude")));
					bean.setNEWUPAKRAM_LONG(cur.getString(cur.getColumnIndex("Longitude")));
					bean.setNEWUPAKRAM_IS_SYNC(cur.getString(cur.getColumnIndex("is_synch")));
					// The work flag is read as an int, matching the int used by the repair and
					// manpower readers.
					bean.setIs_BJSWORK(cur.getInt(cur.getColumnIndex("is_bjswork")));
					lstData.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}

		// Empty when no initiative rows are unsent.
		return lstData;
	}
	/*End: New Upakram Bean */

	/*Begin: New Measurement Bean*/

	public ArrayList<MeasurementDetailsBean> getSyncAllMeasurementSync(Uri uri) {
		// Reads unsent measurement records into MeasurementDetailsBean objects, each holding
		// before- and during-competition values side by side.
		ArrayList<MeasurementDetailsBean> lstData = new ArrayList<>();
		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if ((cur != null) && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					// Each _Before column feeds a BEFORE_COMP setter and each _After column feeds
					// a DURING_COMP setter, for the five practices.
					MeasurementDetailsBean firstBean = new MeasurementDetailsBean();
					firstBean.setID(cur.getString(cur.getColumnIndex("id")));
					firstBean.setMEASUREMENT_VILLAGE_ID(cur.getString(cur.getColumnIndex("Village")));
					firstBean.setMEASUREMENT_SHETKARINAME(cur.getString(cur.getColumnIndex("Shetkari_Name")));
					firstBean.setMEASUREMENT_SRNO(cur.getString(cur.getColumnIndex("Survey_Number")));
					firstBean.setMEASUREMENT_AREA(cur.getString(cur.getColumnIndex("Area_Under_Rabbi")));
					firstBean.setMEASUREMENT_BEFORE_COMP_THIBAK(cur.getString(cur.getColumnIndex("Thibak_Before")));
					firstBean.setMEASUREMENT_BEFORE_COMP_TUSHAR(cur.getString(cur.getColumnIndex("Tushar_Before")));
					firstBean.setMEASUREMENT_BEFORE_COMP_MULCHING_PAPER(cur.getString(cur.getColumnIndex("Mulching_Before")));
					firstBean.setMEASUREMENT_BEFORE_COMP_BBF(cur.getString(cur.getColumnIndex("BBF_Before")));
					firstBean.setMEASUREMENT_BEFORE_COMP_BIOMASS(cur.getString(cur.getColumnIndex("Biomass_Mulching_Before")));
					firstBean.setMEASUREMENT_TOTAL_UNITS(cur.getString(cur.getColumnIndex("total_units")));
					// The crop type setter reads the Season column.
					firstBean.setMEASUREMENT_PIK_TYPE(cur.getString(cur.getColumnIndex("Season")));
					firstBean.setIS_SYNCH(cur.getString(cur.getColumnIndex("is_synch")));
					firstBean.setLATITUDE(cur.getString(cur.getColumnIndex("Latitude")));
					firstBean.setLONGITUDE(cur.getString(cur.getColumnIndex("Longitude")));
					firstBean.setMEASUREMENT_DURING_COMP_THIBAK(cur.getString(cur.getColumnIndex("Thibak_After")));
					firstBean.setMEASUREMENT_DURING_COMP_TUSHAR(cur.getString(cur.getColumnIndex("Tushar_After")));
					firstBean.setMEASUREMENT_DURING_COMP_MULCHING_PAPER(cur.getString(cur.getColumnIndex("Mulching_After")));
					firstBean.setMEASUREMENT_DURING_COMP_BBF(cur.getString(cur.getColumnIndex("BBF_After")));
					firstBean.setMEASUREMENT_DURING_COMP_BIOMASS(cur.getString(cur.getColumnIndex("Biomass_Mulching_After")));
					// The water-saved area comes from JAArea, and the compost pit value further
					// down comes from CPArea.
					firstBean.setMEASUREMENT_WATERSAVED_AREA(cur.getString(cur.getColumnIndex("JAArea")));
					firstBean.setMEASUREMENT_IS_SOIL_TESTING_DONE(cur.getString(cur.getColumnIndex("Soil_Testing_Done")));
					firstBean.setMEASUREMENT_SOIL_TYPES_TESTED_COUNT(cur.getString(cur.getColumnIndex("Soil_Type_Tested_Count")));
					firstBean.setMEASUREMENT_SOIL_TESTED_AMOUNT(cur.getString(cur.getColumnIndex("Soil_Testing_Count")));
					firstBean.setMEASUREMENT_COMPOST_PIT_TYPE(cur.getString(cur.getColumnIndex("Compost_Pit_Type")));
					firstBean.setMEASUREMENT_COMPOST_PIT_TYPE_VALUE(cur.getString(cur.getColumnIndex("CPArea")));
					firstBean.setMEASUREMENT_PHOTO(cur.getString(cur.getColumnIndex("Photo")));
					lstData.add(firstBean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// One bean per unsent measurement row.
		return lstData;
	}

	/*end : New Measurement Bean */

	public JalBachatBean getSyncJBSurveyData(Uri uri) {

		// Reads the water-saving survey record and returns at most one bean, built from the last
		// unsent row.
		JalBachatBean jalBachatBean = null;

		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);

		if (cur != null && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					// Each pass builds a fresh bean, so earlier rows are discarded and only the
					// final row's values survive.
					jalBachatBean = new JalBachatBean();
					jalBachatBean.setId(cur.getString(cur.getColumnIndex("id")));
					jalBachatBean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					// All five answers are stored as integers and become booleans through != 0.
					jalBachatBean.setCanalWaterReceivedByVillage(cur.getInt(cur.getColumnIndex("isCanalWaterReceivedByVillage")) != 0);
					jalBachatBean.setWaterUsedViaWaterUtilOrg(cur.getInt(cur.getColumnIndex("isWaterUsedViaWaterUtilOrgs")) != 0);
					jalBachatBean.setDoesWaterUtilOrgMeetRegularly(cur.getInt(cur.getColumnIndex("doesWaterUtilOrgMeetRegularly")) != 0);
					jalBachatBean.setDoAllMembersGetIrrigationWater(cur.getInt(cur.getColumnIndex("doAllMembersGetIrrigationWater")) != 0);
					jalBachatBean.setHaveAllMembersDoneMulching(cur.getInt(cur.getColumnIndex("haveAllMembersDoneMulching")) != 0);

				} while (cur.moveToNext());
			}
			cur.close();
		}

		// Null when the table has no unsent row.
		return jalBachatBean;
	}

	/**
	 * Reads the crop-planning record into a single bean, keeping the last unsent row if there are
	 * several.
	 */
	public CropPlanning2021_22Bean getSyncCropPlanning2021Data(Uri uri) {

		CropPlanning2021_22Bean cropPlanning2021_22Bean = null;

		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);

		if (cur != null && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					cropPlanning2021_22Bean = new CropPlanning2021_22Bean();
					cropPlanning2021_22Bean.setId(cur.getString(cur.getColumnIndex("id")));
					cropPlanning2021_22Bean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					// Yes/no answers are integers turned into booleans, while water amounts are
					// read as floats.
					cropPlanning2021_22Bean.setLastYearSurveyDone(cur.getInt(cur.getColumnIndex("last_year_survey_done")) != 0);
					cropPlanning2021_22Bean.setLastYearUsedWater(cur.getFloat(cur.getColumnIndex("last_year_used_water")));
					cropPlanning2021_22Bean.setThisYearCropPlanned(cur.getInt(cur.getColumnIndex("this_year_crop_planning")) != 0);
					cropPlanning2021_22Bean.setThisYearRequiredWater(cur.getFloat(cur.getColumnIndex("this_year_req_water")));
					cropPlanning2021_22Bean.setThisYearMeetingDone(cur.getInt(cur.getColumnIndex("this_year_meeting_done")) != 0);
					// The meeting date is kept as stored text, with no date parsing.
					cropPlanning2021_22Bean.setMeetingDate(cur.getString(cur.getColumnIndex("meeting_date")));

				} while (cur.moveToNext());
			}
			cur.close();
		}

		// Null when nothing is pending.
		return cropPlanning2021_22Bean;
	}

	/**
	 * Reads the water-saving parameter record into a single bean; as with the other single-record
	 * readers, a later row overwrites an earlier one.
	 */
	public JalBachatParamBean getSyncJalBachatParams(Uri uri) {
		JalBachatParamBean jalBachatParamBean = null;

		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);

		if (cur != null && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					jalBachatParamBean = new JalBachatParamBean();
					jalBachatParamBean.setId(cur.getString(cur.getColumnIndex("id")));
					jalBachatParamBean.setIS_SYNCH(cur.getString(cur.getColumnIndex("is_synch")));
					// Each setter reads the column named next to it, for example setR2021Date
					// reads unhali_date, so a schema change must follow these column strings, not
					// the setter names.
					jalBachatParamBean.setR2020Date(cur.getString(cur.getColumnIndex("rabbi_date")));
					jalBachatParamBean.setR2021Date(cur.getString(cur.getColumnIndex("unhali_date")));
					jalBachatParamBean.setB2020Date(cur.getString(cur.getColumnIndex("barmahi_date")));
					jalBachatParamBean.setB2021Date(cur.getString(cur.getColumnIndex("kharip_date")));
					jalBachatParamBean.setRabbiCultivationArea(cur.getString(cur.getColumnIndex("RabbiCultivationArea")));
					jalBachatParamBean.setRabbiCanalWaterIrrigatedArea(cur.getString(cur.getColumnIndex("RabbiCanalWaterIrrigatedArea")));
					jalBachatParamBean.setUnhaliPlantingArea(cur.getString(cur.getColumnIndex("UnhaliPlantingArea")));
					jalBachatParamBean.setUnhaliCanalWaterIrrigatedArea(cur.getString(cur.getColumnIndex("UnhaliCanalWaterIrrigatedArea")));
					// The Barmahi 2021 submitted and crops-available flags come from the Unhali
					// columns, and its area comes from KharipIrrigationArea, all as written here.
					jalBachatParamBean.setBarmahi2021ParamSubmitted(cur.getInt(cur.getColumnIndex("UnhaliSubmitted")) != 0);
					jalBachatParamBean.setBarmahi2021CropsAvailable(cur.getInt(cur.getColumnIndex("UnhaliCropsAvailable")) != 0);
					jalBachatParamBean.setBarmahi2021AreaDuringCompetition(cur.getString(cur.getColumnIndex("KharipIrrigationArea")));
					jalBachatParamBean.setBarmahi2020ParamSubmitted(cur.getInt(cur.getColumnIndex("BarmahiSubmitted")) != 0);
					jalBachatParamBean.setBarmahi2020CropsAvailable(cur.getInt(cur.getColumnIndex("BarmahiCropsAvailable")) != 0);
					jalBachatParamBean.setBarmahi2020AreaDuringCompetition(cur.getString(cur.getColumnIndex("BarmahiAreaDuringCompetition")));

				} while (cur.moveToNext());
			}
			cur.close();
		}
		// Null when no parameter row is unsent.
		return jalBachatParamBean;
	}

	/**
	 * Reads unsent protected-grazing-land rows into SanrakshitKurankshetraBean objects, including
	 * planned units for three stages.
	 */
	public ArrayList<SanrakshitKurankshetraBean> getSyncSanrakshitKurankshetraData(Uri uri) {
		ArrayList<SanrakshitKurankshetraBean> lstData = new ArrayList<>();
		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);

		// The moveToFirst-only guard skips the loop for an empty cursor, and the list stays empty.
		if (cur != null && cur.moveToFirst()) {
			do {
				SanrakshitKurankshetraBean bean = new SanrakshitKurankshetraBean();
				bean.setID(cur.getString(cur.getColumnIndex("id")));
				bean.setIS_SYNCH(cur.getString(cur.getColumnIndex("is_synch")));
				bean.setDATE(cur.getString(cur.getColumnIndex("current_date")));
				bean.setPlannedTotalUnits(cur.getString(cur.getColumnIndex("TotalUnits")));
				bean.setPlannedTotalUnitsStage2(cur.getString(cur.getColumnIndex("TotalUnits2")));
				bean.setPlannedTotalUnitsStage3(cur.getString(cur.getColumnIndex("TotalUnits3")));
				bean.setSurveyNumberOfTheField(cur.getString(cur.getColumnIndex("SurveyNumberOfTheField")));
				bean.setMeadowLand(cur.getString(cur.getColumnIndex("MeadowLand")));
				bean.setLATITUDE(cur.getString(cur.getColumnIndex("latitude")));
				bean.setLONGITUDE(cur.getString(cur.getColumnIndex("longitude")));
				lstData.add(bean);
			} while (cur.moveToNext());
			cur.close();
		}
		// One bean per unsent row.
		return lstData;
	}

	/**
	 * Get {@link CleanDrinkingWaterBean} from DB where is_synch = false
	 *
	 * @param uri content uri to query
	 * @return {@link CleanDrinkingWaterBean} from DB
	 */
	public CleanDrinkingWaterBean getSyncCleanDrinkingWaterRecord(Uri uri) {

		// Starts null and is replaced on every row, so the caller gets the last unsent record or
		// null.
		CleanDrinkingWaterBean cleanDrinkingWaterBean = null;

		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);

		if (cur != null && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					cleanDrinkingWaterBean = new CleanDrinkingWaterBean();
					cleanDrinkingWaterBean.setId(cur.getString(cur.getColumnIndex("id")));
					cleanDrinkingWaterBean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					// The record has its own second sync flag, isD4Synced, which is copied as text
					// next to is_synch.
					cleanDrinkingWaterBean.setIsD4Sync(cur.getString(cur.getColumnIndex("isD4Synced")));
					// The three yearly test flags are integers turned into booleans through != 0.
					cleanDrinkingWaterBean.setDrinkingWaterTestDoneFor2020(cur.getInt(cur.getColumnIndex("isDrinkingWaterTestDoneFor2020")) != 0);
					cleanDrinkingWaterBean.setDrinkingWaterTestDoneFor2021(cur.getInt(cur.getColumnIndex("isDrinkingWaterTestDoneFor2021")) != 0);
					cleanDrinkingWaterBean.setDrinkingWaterTestDoneFor2022(cur.getInt(cur.getColumnIndex("isDrinkingWaterTestDoneFor2022")) != 0);

					// Marks are read as an int from marksObtainedD4.
					cleanDrinkingWaterBean.setMarksObtained(cur.getInt(cur.getColumnIndex("marksObtainedD4")));

					cleanDrinkingWaterBean.setD42020PhotoLocalPath(cur.getString(cur.getColumnIndex("d42020PhotoLocalPath")));
					cleanDrinkingWaterBean.setD42021PhotoLocalPath(cur.getString(cur.getColumnIndex("d42021PhotoLocalPath")));
					cleanDrinkingWaterBean.setD42022PhotoLocalPath(cur.getString(cur.getColumnIndex("d42022PhotoLocalPath")));

					// The attachment JSON is stored as a blob and turned into a String with the
					// platform default charset. The text is passed on unparsed, so any JSON
					// checking happens elsewhere.
					byte[] attachmentJsonInByte = cur.getBlob(cur.getColumnIndex("D4_Attachment_Json"));
					String attachmentJson = new String(attachmentJsonInByte);
					cleanDrinkingWaterBean.setAttachmentJson(attachmentJson);

					// The photo JSON goes through the same blob-to-String step as the attachment
					// JSON.
					byte[] photoJsonInByte = cur.getBlob(cur.getColumnIndex("D4_Photo_Json"));
					String photoJson = new String(photoJsonInByte);
					cleanDrinkingWaterBean.setPhotoJson(photoJson);

				} while (cur.moveToNext());
			}
			cur.close();
		}

		return cleanDrinkingWaterBean;
	}

	/**
	 * Looks up one planning record by id, whatever its sync state. The bean is created before the
	 * query, so the method never returns null: an unknown id gives an empty bean.
	 */
	public NiyojanPlanningBean getNiyojan(String id) {
		NiyojanPlanningBean bean = new NiyojanPlanningBean();
		ContentResolver cr = context.getContentResolver();
		// The URI is fixed to DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI and the selection
		// matches only the id column, bound to the id argument.
		Cursor cur = cr.query(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, null, "id=?", new String[]{id}, null);
		if (cur != null && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					// Fields are filled only for rows whose id column is non-empty. If several
					// rows matched, the same bean would be overwritten and end with the last such
					// row.
					if (!TextUtils.isEmpty(cur.getString(cur.getColumnIndex("id")))) {
						bean.setID(cur.getString(cur.getColumnIndex("id")));
						bean.setTYPE(cur.getString(cur.getColumnIndex("type")));
						bean.setOWNER_NAME(cur.getString(cur.getColumnIndex("owner_name")));
						bean.setUNIT(cur.getString(cur.getColumnIndex("unit")));
						bean.setIS_SYNCH(cur.getString(cur.getColumnIndex("is_synch")));
						bean.setPHOTO_KEY(cur.getString(cur.getColumnIndex("photo_key")));
						bean.setSIGN(cur.getString(cur.getColumnIndex("sign")));
						bean.setPLACE(cur.getString(cur.getColumnIndex("place")));

						bean.setDATE(cur.getString(cur.getColumnIndex("current_date")));
						bean.setTREATMENT(cur.getString(cur.getColumnIndex("treatment")));
						bean.setSANDPANI_TYPE(cur.getString(cur.getColumnIndex("sandpani_type")));
						bean.setLATITUDE(cur.getString(cur.getColumnIndex("latitude")));
						bean.setLONGITUDE(cur.getString(cur.getColumnIndex("longitude")));

					}
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// A bean with no fields set means no row matched the id or every matching id was empty.
		return bean;
	}

	/**
	 * Reads the water-management information record into one JVInfoBean, keeping the last unsent
	 * row.
	 */
	public JVInfoBean getSyncJVInfoRecord(Uri uri) {

		JVInfoBean jvInfoBean = null;

		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);

		if (cur != null && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					jvInfoBean = new JVInfoBean();
					jvInfoBean.setId(cur.getString(cur.getColumnIndex("id")));
					jvInfoBean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					// Well, borewell and villager counts are each read as ints in total, surveyed
					// and calculated forms.
					jvInfoBean.setTotalNumberOfWells(cur.getInt(cur.getColumnIndex("TotalNumberOfWells")));
					jvInfoBean.setTotalNumberOfWellsSurveyed(cur.getInt(cur.getColumnIndex("TotalNumberOfWellsSurveyed")));
					jvInfoBean.setTotalNumberOfWellsCalculated(cur.getInt(cur.getColumnIndex("TotalNumberOfWellsCalculated")));
					jvInfoBean.setTotalNumberOfBorewells(cur.getInt(cur.getColumnIndex("TotalNumberOfBorewells")));
					jvInfoBean.setTotalNumberOfBorewellsSurveyed(cur.getInt(cur.getColumnIndex("TotalNumberOfBorewellsSurveyed")));
					jvInfoBean.setTotalNumberOfBorewellsCalculated(cur.getInt(cur.getColumnIndex("TotalNumberOfBorewellsCalculated")));
					jvInfoBean.setTotalNumberOfVillagers(cur.getInt(cur.getColumnIndex("TotalNumberOfVillagers")));
					jvInfoBean.setTotalNumberOfVillagersSurveyed(cur.getInt(cur.getColumnIndex("TotalNumberOfVillagersSurveyed")));
					// Yes/no columns become booleans through != 0; the rain gauge and register
					// flags further down work the same way.
					jvInfoBean.setResourceBaselineSurveySent(cur.getInt(cur.getColumnIndex("ResourceBaselineSurveySent")) != 0);
					jvInfoBean.setWellWaterLevel(cur.getInt(cur.getColumnIndex("WellWaterLevel")));
					// Well measurement counts are kept per measuring period, each in its own int
					// column, with the periods named in the column names.
					jvInfoBean.setNumberOfWellsMeasuredJanFeb21(cur.getInt(cur.getColumnIndex("NumberOfWellsMeasuredJanFeb21")));
					jvInfoBean.setNumberOfWellsMeasuredMay21(cur.getInt(cur.getColumnIndex("NumberOfWellsMeasuredMay21")));
					jvInfoBean.setNumberOfWellsMeasuredOctNov20(cur.getInt(cur.getColumnIndex("NumberOfWellsMeasuredOctNov20")));
					jvInfoBean.setNumberOfWellsMeasuredOctNov21(cur.getInt(cur.getColumnIndex("NumberOfWellsMeasuredOctNov21")));

					jvInfoBean.setNumberOfWellsMeasuredJanFeb22(cur.getInt(cur.getColumnIndex("NumberOfWellsMeasuredJanFeb22")));
					jvInfoBean.setNumberOfWellsMeasuredMay22(cur.getInt(cur.getColumnIndex("NumberOfWellsMeasuredMay22")));

					jvInfoBean.setHowManyRainGaugesInstalled(cur.getInt(cur.getColumnIndex("HowManyRainGaugesAreInstalled")));
					jvInfoBean.setRainGaugeAvailableInVillage(cur.getInt(cur.getColumnIndex("IsThereARainGaugeInYourVillage")) != 0);
					jvInfoBean.setThereARegisterForKeepingRecords(cur.getInt(cur.getColumnIndex("IsThereARegisterForKeepingRecords")) != 0);

					// The fieldValueSet column is copied as an int without interpretation here.
					jvInfoBean.setFieldValueSet(cur.getInt(cur.getColumnIndex("fieldValueSet")));

					jvInfoBean.setTotalRainfall(cur.getInt(cur.getColumnIndex("totalRainFall")));

					// Three JSON blobs, for attachments, rainfall records and photos, are each
					// turned into Strings with the platform default charset and passed on
					// unparsed.
					byte[] attachmentJsonInByte = cur.getBlob(cur.getColumnIndex("D_Attachment_Json"));
					String attachmentJson = new String(attachmentJsonInByte);
					jvInfoBean.setAttachmentJson(attachmentJson);

					byte[] rainfallRecordsJsonInByte = cur.getBlob(cur.getColumnIndex("D_Rainfall_Json"));
					String rainfallRecordsJson = new String(rainfallRecordsJsonInByte);
					jvInfoBean.setRainfallRecordsJson(rainfallRecordsJson);

					byte[] photoJsonInByte = cur.getBlob(cur.getColumnIndex("D_Photo_Json"));
					String photoJson = new String(photoJsonInByte);
					jvInfoBean.setPhotoJson(photoJson);

					// Local photo paths for the D2B1 to D2B6 and D2C items are copied as text.
					jvInfoBean.setD2B1PhotoLocalPath(cur.getString(cur.getColumnIndex("D2B1_Photo_local_path")));
					jvInfoBean.setD2B2PhotoLocalPath(cur.getString(cur.getColumnIndex("D2B2_Photo_local_path")));
					jvInfoBean.setD2B3PhotoLocalPath(cur.getString(cur.getColumnIndex("D2B3_Photo_local_path")));
					jvInfoBean.setD2B4PhotoLocalPath(cur.getString(cur.getColumnIndex("D2B4_Photo_local_path")));
					jvInfoBean.setD2B5PhotoLocalPath(cur.getString(cur.getColumnIndex("D2B5_Photo_local_path")));
					jvInfoBean.setD2B6PhotoLocalPath(cur.getString(cur.getColumnIndex("D2B6_Photo_local_path")));
					jvInfoBean.setD2CPhotoLocalPath(cur.getString(cur.getColumnIndex("D2C_Photo_local_path")));

				} while (cur.moveToNext());
			}
			cur.close();
		}

		// Null when no unsent record exists.
		return jvInfoBean;
	}

	/**
	 * Reads unsent banding rows and lets the BandingMojmaapBean constructor read each row's
	 * columns from the cursor.
	 */
	public ArrayList<BandingMojmaapBean> getSyncBandingMojmaapData(Uri uri) {

		// Unlike the other list readers, this list stays null when there are no rows, so callers
		// must handle null as well as an empty list.
		ArrayList<BandingMojmaapBean> bandingList = null;

		ContentResolver cr = context.getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		// All three checks must pass before the list is created: non-null cursor, positive count
		// and a successful move to the first row.
		if (cur != null && cur.getCount() > 0 && cur.moveToFirst()) {
			try {
				// The list is sized from the row count up front; for example, 5 unsent rows give
				// an initial capacity of 5.
				bandingList = new ArrayList<>(cur.getCount());
				do {
					// The cursor is passed while positioned on the current row, so the constructor
					// must read only that row and must not move the cursor.
					bandingList.add(new BandingMojmaapBean(cur));
				} while (cur.moveToNext());
			} catch (Exception e) {
				// Any exception from building a bean stops the loop and is logged. The beans
				// already added are kept, so if the third row throws, the first two are returned.
				Log.e(TAG, "error : " + e.getMessage(), e);
			} finally {
				// The finally block closes the cursor whether the loop completes or throws.
				cur.close();
			}
		}
		return bandingList;
	}

	/**
	 * Reads the farmer record and returns one Farmer bean built from the last unsent row, or null.
	 */
	public Farmer getSyncFarmerInfo(Uri uri) {
		Farmer farmerBean = null;
		// The resolver comes from App.getInstance() rather than the stored context; the query and
		// filter are the same as elsewhere.
		ContentResolver cr = App.getInstance().getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if (cur != null && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					farmerBean = new Farmer();
					farmerBean.setId(cur.getString(cur.getColumnIndex("id")));
					farmerBean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					farmerBean.setName(cur.getString(cur.getColumnIndex("name")));
					farmerBean.setMobileNumber(cur.getString(cur.getColumnIndex("mobile")));
					// The irrigation area is read as a float and the account-holder count as an
					// int.
					farmerBean.setTotalIrrigationArea(cur.getFloat(cur.getColumnIndex("total_irrigation_area")));
					farmerBean.setTotalAccountHolders(cur.getInt(cur.getColumnIndex("account_holder_count")));
					farmerBean.setSurveyNumber(cur.getString(cur.getColumnIndex("survey_number")));
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// Null when no unsent farmer row exists.
		return farmerBean;
	}

	/**
	 * Reads unsent seasonal crop rows into SeasonalCropInfoBean objects, one per row, using the
	 * resolver from App.getInstance().
	 */
	public ArrayList<SeasonalCropInfoBean> getSyncSeasonalCropInfo(Uri uri) {

		ArrayList<SeasonalCropInfoBean> list = new ArrayList<>();

		ContentResolver cr = App.getInstance().getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);

		if ((cur != null) && cur.getCount() > 0) {

			if (cur.moveToFirst()) {
				do {
					SeasonalCropInfoBean seasonalCropInfoBean = new SeasonalCropInfoBean();
					seasonalCropInfoBean.setId(cur.getString(cur.getColumnIndex("id")));
					seasonalCropInfoBean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					seasonalCropInfoBean.setSeason(cur.getString(cur.getColumnIndex("season")));
					// Crop type, crop name and intercrop names come from pik_ prefixed columns,
					// with separate columns for free-text "other" entries.
					seasonalCropInfoBean.setCropType(cur.getString(cur.getColumnIndex("pik_type")));
					seasonalCropInfoBean.setCropName(cur.getString(cur.getColumnIndex("pik_name")));
					seasonalCropInfoBean.setOtherCropName(cur.getString(cur.getColumnIndex("other_pik_name")));
					seasonalCropInfoBean.setInterCropName(cur.getString(cur.getColumnIndex("inter_pik_name")));
					seasonalCropInfoBean.setOtherInterCropName(cur.getString(cur.getColumnIndex("other_inter_pik_name")));
					seasonalCropInfoBean.setCultivationArea(cur.getFloat(cur.getColumnIndex("cultivation_area")));
					// The farming_type integer becomes the drought-farming flag, so any non-zero
					// value means drought farming.
					seasonalCropInfoBean.setDroughtFarming(cur.getInt(cur.getColumnIndex("farming_type")) != 0);
					seasonalCropInfoBean.setIrrigationMethod(cur.getString(cur.getColumnIndex("irrigation_method")));
					seasonalCropInfoBean.setFarmingMethod(cur.getString(cur.getColumnIndex("farming_method")));
					seasonalCropInfoBean.setWaterSource(cur.getString(cur.getColumnIndex("water_source")));
					seasonalCropInfoBean.setOtherWaterSource(cur.getString(cur.getColumnIndex("other_water_source")));
					// Availability of area for cultivation is also an integer flag converted
					// through != 0.
					seasonalCropInfoBean.setAreaAvailableForCultivation(cur.getInt(cur.getColumnIndex("is_area_available_for_cultivation")) != 0);
					list.add(seasonalCropInfoBean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// One bean per unsent crop row.
		return list;
	}

	/**
	 * Reads unsent labour wage rows into WagesBean objects; the same bean type also carries
	 * purchase, tool-rent, income and expense rows in the readers below.
	 */
	public ArrayList<WagesBean> getSyncWagesInfo(Uri uri) {
		ArrayList<WagesBean> list = new ArrayList<>();
		ContentResolver cr = App.getInstance().getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if ((cur != null) && cur.getCount() > 0) {

			if (cur.moveToFirst()) {
				do {
					WagesBean bean = new WagesBean();
					bean.setId(cur.getString(cur.getColumnIndex("id")));
					bean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setSubmissionDate(cur.getString(cur.getColumnIndex("submission_date")));
					bean.setType(cur.getString(cur.getColumnIndex("type")));
					bean.setWorkType(cur.getString(cur.getColumnIndex("work_type")));
					bean.setOtherWorkType(cur.getString(cur.getColumnIndex("other_work_type")));
					bean.setWorkDurationFrom(cur.getString(cur.getColumnIndex("work_duration_from")));
					bean.setWorkDurationTo(cur.getString(cur.getColumnIndex("work_duration_to")));
					bean.setWorkingDays(cur.getInt(cur.getColumnIndex("work_days")));
					// The wage_types integer is converted to the daily-wage flag: non-zero means
					// daily wage.
					bean.setDailyWage(cur.getInt(cur.getColumnIndex("wage_types")) != 0);
					// Family and outside-family worker counts are kept separately for women (f_
					// columns) and men (m_ columns).
					bean.setFamilyMemberWomen(cur.getInt(cur.getColumnIndex("f_family_member")));
					bean.setFamilyMemberMen(cur.getInt(cur.getColumnIndex("m_family_member")));
					bean.setOutsideFamilyMemberWomen(cur.getInt(cur.getColumnIndex("f_out_family_member")));
					bean.setOutsideFamilyMemberMen(cur.getInt(cur.getColumnIndex("m_out_family_member")));
					bean.setDailyWagesRateWomen(cur.getFloat(cur.getColumnIndex("f_daily_wages_rate")));
					bean.setDailyWagesRateMen(cur.getFloat(cur.getColumnIndex("m_daily_wages_rate")));
					bean.setTotalLaborCostsFamily(cur.getFloat(cur.getColumnIndex("f_total_labor_cost")));
					bean.setTotalLaborCostsOutsideFamily(cur.getFloat(cur.getColumnIndex("of_total_labor_cost")));
					// parent_crop_id links each wage row to the seasonal crop it belongs to.
					bean.setSeasonalCropId(cur.getString(cur.getColumnIndex("parent_crop_id")));
					list.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// One bean per unsent wage row.
		return list;
	}

	/**
	 * Reads unsent material purchase rows into WagesBean objects, filling only the
	 * purchase-related setters.
	 */
	public ArrayList<WagesBean> getSyncPurchaseMaterialInfo(Uri uri) {

		ArrayList<WagesBean> list = new ArrayList<>();
		ContentResolver cr = App.getInstance().getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if ((cur != null) && cur.getCount() > 0) {

			if (cur.moveToFirst()) {
				do {
					WagesBean bean = new WagesBean();
					bean.setId(cur.getString(cur.getColumnIndex("id")));
					bean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setSubmissionDate(cur.getString(cur.getColumnIndex("submission_date")));
					bean.setType(cur.getString(cur.getColumnIndex("type")));
					bean.setPurchaseDate(cur.getString(cur.getColumnIndex("Date_of_purchase")));
					bean.setInputPurchaseMatter(cur.getString(cur.getColumnIndex("Input_Purchase_Matter")));
					bean.setOtherInputPurchaseMatter(cur.getString(cur.getColumnIndex("Input_Purchase_Matter_Other")));
					// Quantity and total cost are read as floats; the unit and its free-text
					// "other" value stay strings.
					bean.setNumber(cur.getFloat(cur.getColumnIndex("Number")));
					bean.setUnit(cur.getString(cur.getColumnIndex("unit")));
					bean.setOtherUnit(cur.getString(cur.getColumnIndex("Unit_Other")));
					bean.setTotalCost(cur.getFloat(cur.getColumnIndex("Total_cost")));
					bean.setSeasonalCropId(cur.getString(cur.getColumnIndex("parent_crop_id")));
					list.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// One bean per unsent purchase row.
		return list;
	}

	/**
	 * Reads unsent rented-tool rows into WagesBean objects, with the tool type, work period,
	 * quantity, rate and cost.
	 */
	public ArrayList<WagesBean> getSyncRentedWeaponInfo(Uri uri) {
		ArrayList<WagesBean> list = new ArrayList<>();
		ContentResolver cr = App.getInstance().getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if ((cur != null) && cur.getCount() > 0) {

			if (cur.moveToFirst()) {
				do {
					WagesBean bean = new WagesBean();
					bean.setId(cur.getString(cur.getColumnIndex("id")));
					bean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setSubmissionDate(cur.getString(cur.getColumnIndex("submission_date")));
					bean.setType(cur.getString(cur.getColumnIndex("type")));
					bean.setToolType(cur.getString(cur.getColumnIndex("Tool_type")));
					bean.setOtherToolType(cur.getString(cur.getColumnIndex("Tool_type_other")));
					bean.setWorkDurationFrom(cur.getString(cur.getColumnIndex("work_duration_from")));
					bean.setWorkDurationTo(cur.getString(cur.getColumnIndex("work_duration_to")));
					bean.setWorkingDays(cur.getInt(cur.getColumnIndex("work_days")));
					bean.setNumber(cur.getFloat(cur.getColumnIndex("Number")));
					// Rate per unit and total cost are read separately as floats; the total is
					// taken as stored and is not recomputed from number times rate here.
					bean.setUnitRate(cur.getFloat(cur.getColumnIndex("Rate_per_unit")));
					bean.setUnit(cur.getString(cur.getColumnIndex("unit")));
					bean.setOtherUnit(cur.getString(cur.getColumnIndex("Unit_Other")));
					bean.setTotalCost(cur.getFloat(cur.getColumnIndex("Total_cost")));
					bean.setSeasonalCropId(cur.getString(cur.getColumnIndex("parent_crop_id")));
					list.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// One bean per unsent tool row.
		return list;
	}

	/**
	 * Reads unsent sale income rows into WagesBean objects, linked to their crop through
	 * parent_crop_id.
	 */
	public ArrayList<WagesBean> getSyncIncomeInfo(Uri uri) {
		ArrayList<WagesBean> list = new ArrayList<>();
		ContentResolver cr = App.getInstance().getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if ((cur != null) && cur.getCount() > 0) {

			if (cur.moveToFirst()) {
				do {
					WagesBean bean = new WagesBean();
					bean.setId(cur.getString(cur.getColumnIndex("id")));
					bean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setSubmissionDate(cur.getString(cur.getColumnIndex("submission_date")));
					bean.setType(cur.getString(cur.getColumnIndex("type")));
					bean.setSaleDate(cur.getString(cur.getColumnIndex("Date_of_sale")));
					bean.setCommodityType(cur.getString(cur.getColumnIndex("Commodity_type")));
					bean.setName(cur.getString(cur.getColumnIndex("name")));
					bean.setSalePlace(cur.getString(cur.getColumnIndex("Place_of_sale")));
					// Goods_sold is read as a float here, giving the quantity sold.
					bean.setGoodsSold(cur.getFloat(cur.getColumnIndex("Goods_sold")));
					bean.setUnit(cur.getString(cur.getColumnIndex("unit")));
					bean.setOtherUnit(cur.getString(cur.getColumnIndex("Unit_Other")));
					bean.setUnitRate(cur.getFloat(cur.getColumnIndex("Rate_per_unit")));
					bean.setTotalCost(cur.getFloat(cur.getColumnIndex("Total_cost")));
					bean.setSeasonalCropId(cur.getString(cur.getColumnIndex("parent_crop_id")));
					list.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// One bean per unsent income row.
		return list;
	}

	/**
	 * Reads unsent agribusiness records into FarmingBusiness objects, including the list of
	 * initial investments stored as JSON in a blob.
	 */
	public ArrayList<FarmingBusiness> getSyncBusinessInfo(Uri uri) {

		ArrayList<FarmingBusiness> list = new ArrayList<>();
		ContentResolver cr = App.getInstance().getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if ((cur != null) && cur.getCount() > 0) {

			if (cur.moveToFirst()) {
				do {
					FarmingBusiness bean = new FarmingBusiness();
					bean.setId(cur.getString(cur.getColumnIndex("id")));
					bean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setRecordId(cur.getString(cur.getColumnIndex("recordId")));
					bean.setProfessionalName(cur.getString(cur.getColumnIndex("professional_Name")));
					bean.setProfessionalMobileNumber(cur.getString(cur.getColumnIndex("professional_mobile_number")));
					bean.setFarmerId(cur.getString(cur.getColumnIndex("farmerId")));
					bean.setBusinessType(cur.getString(cur.getColumnIndex("type_of_business")));
					bean.setOtherBusinessType(cur.getString(cur.getColumnIndex("other_type_of_business")));
					bean.setBusinessStartDate(cur.getString(cur.getColumnIndex("Business_start_date")));
					bean.setBusinessArea(cur.getFloat(cur.getColumnIndex("business_area")));

					// The investment blob is read as text, parsed as a JSON array, and each
					// element's string form is converted by Gson into an Investments object. A
					// blob holding an array of two objects gives a list of two Investments, in
					// array order.
					try {
						String investmentStr = new String(cur.getBlob(cur.getColumnIndex("investmentList")));
						JSONArray array = new JSONArray(investmentStr);
						ArrayList<Investments> list2 = new ArrayList<>();
						for (int i = 0; i < array.length(); i++) {
							Investments investments = new Gson().fromJson(array.getString(i), new TypeToken<Investments>() {
							}.getType());
							list2.add(investments);
						}
						bean.setPrimaryInvestment(list2);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// The totals are read from their own columns and are not summed from the
					// parsed investment list.
					bean.setTotalPrimaryInvestment(cur.getFloat(cur.getColumnIndex("Total_initial_investment")));
					bean.setTotalGrantsReceived(cur.getFloat(cur.getColumnIndex("Total_grants_received")));
					bean.setPermanentLaborWithinFamily(cur.getInt(cur.getColumnIndex("permanent_workers_family")));
					bean.setPermanentLaborOutsideFamily(cur.getInt(cur.getColumnIndex("permanent_workers_outside_family")));
					bean.setLifeInYears(cur.getInt(cur.getColumnIndex("life_in_years")));
					list.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// One bean per unsent business row.
		return list;
	}

	/**
	 * Reads unsent agribusiness wage rows into FarmingBusiness objects, each linked to its parent
	 * business.
	 */
	public ArrayList<FarmingBusiness> getSyncBusinessWagesInfo(Uri uri) {
		ArrayList<FarmingBusiness> list = new ArrayList<>();
		ContentResolver cr = App.getInstance().getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if ((cur != null) && cur.getCount() > 0) {

			if (cur.moveToFirst()) {
				do {
					FarmingBusiness bean = new FarmingBusiness();
					bean.setId(cur.getString(cur.getColumnIndex("id")));
					bean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setSubmissionDate(cur.getString(cur.getColumnIndex("submission_date")));
					bean.setType(cur.getString(cur.getColumnIndex("type")));
					// The parent business id is stored in the AgribusinessInformation column.
					bean.setParentBusinessId(cur.getString(cur.getColumnIndex("AgribusinessInformation")));
					bean.setWorkType(cur.getString(cur.getColumnIndex("work_type")));
					bean.setOtherWorkType(cur.getString(cur.getColumnIndex("other_work_type")));
					bean.setWorkDurationFrom(cur.getString(cur.getColumnIndex("work_duration_from")));
					bean.setWorkDurationTo(cur.getString(cur.getColumnIndex("work_duration_to")));
					// Working days are read as a float here, while the business tools reader reads
					// the same work_days column as an int.
					bean.setWorkingDays(cur.getFloat(cur.getColumnIndex("work_days")));
					// Permanent and wage labour selections are integer flags converted through !=
					// 0.
					bean.setPermanentLaborSelected(cur.getInt(cur.getColumnIndex("is_Permanent_labor")) != 0);
					bean.setWageLaborSelected(cur.getInt(cur.getColumnIndex("is_Wage_labor")) != 0);
					bean.setFamilyLabors(cur.getInt(cur.getColumnIndex("f_family_member")));
					bean.setOutsideFamilyLabors(cur.getInt(cur.getColumnIndex("f_out_family_member")));
					bean.setRate(cur.getFloat(cur.getColumnIndex("f_daily_wages_rate")));
					bean.setFamilyWages(cur.getFloat(cur.getColumnIndex("f_total_labor_cost")));
					bean.setOutsideFamilyWages(cur.getFloat(cur.getColumnIndex("of_total_labor_cost")));
					bean.setTotalCost(cur.getFloat(cur.getColumnIndex("Total_cost")));
					list.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// One bean per unsent business wage row.
		return list;
	}

	/**
	 * Reads unsent agribusiness input purchases, including the organic manure type and its
	 * free-text "other" value.
	 */
	public ArrayList<FarmingBusiness> getSyncBusinessInputInfo(Uri uri) {
		ArrayList<FarmingBusiness> list = new ArrayList<>();
		ContentResolver cr = App.getInstance().getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if ((cur != null) && cur.getCount() > 0) {

			if (cur.moveToFirst()) {
				do {
					FarmingBusiness bean = new FarmingBusiness();
					bean.setId(cur.getString(cur.getColumnIndex("id")));
					bean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setSubmissionDate(cur.getString(cur.getColumnIndex("submission_date")));
					bean.setType(cur.getString(cur.getColumnIndex("type")));
					bean.setParentBusinessId(cur.getString(cur.getColumnIndex("AgribusinessInformation")));
					bean.setPurchaseDate(cur.getString(cur.getColumnIndex("Date_of_purchase")));
					bean.setInputPurchaseMatter(cur.getString(cur.getColumnIndex("Input_Purchase_Matter")));
					bean.setOtherInputPurchaseMatter(cur.getString(cur.getColumnIndex("Input_Purchase_Matter_Other")));
					bean.setOrganicManureType(cur.getString(cur.getColumnIndex("Type_of_organic_manure")));
					bean.setOtherOrganicManureType(cur.getString(cur.getColumnIndex("other_type_of_organic_manure")));
					bean.setNumber(cur.getFloat(cur.getColumnIndex("Number")));
					bean.setUnit(cur.getString(cur.getColumnIndex("unit")));
					bean.setOtherUnit(cur.getString(cur.getColumnIndex("Unit_Other")));
					bean.setTotalCost(cur.getFloat(cur.getColumnIndex("Total_cost")));
					list.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// One bean per unsent business input row.
		return list;
	}

	/**
	 * Reads unsent agribusiness tool rows; the mapping matches the crop tool reader but links to
	 * the parent business instead of a crop.
	 */
	public ArrayList<FarmingBusiness> getSyncBusinessToolsInfo(Uri uri) {

		ArrayList<FarmingBusiness> list = new ArrayList<>();
		ContentResolver cr = App.getInstance().getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if ((cur != null) && cur.getCount() > 0) {

			if (cur.moveToFirst()) {
				do {
					FarmingBusiness bean = new FarmingBusiness();
					bean.setId(cur.getString(cur.getColumnIndex("id")));
					bean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setSubmissionDate(cur.getString(cur.getColumnIndex("submission_date")));
					bean.setType(cur.getString(cur.getColumnIndex("type")));
					bean.setToolType(cur.getString(cur.getColumnIndex("Tool_type")));
					bean.setOtherToolType(cur.getString(cur.getColumnIndex("Tool_type_other")));
					bean.setWorkDurationFrom(cur.getString(cur.getColumnIndex("work_duration_from")));
					bean.setWorkDurationTo(cur.getString(cur.getColumnIndex("work_duration_to")));
					// work_days is read as an int here.
					bean.setWorkingDays(cur.getInt(cur.getColumnIndex("work_days")));
					bean.setNumber(cur.getFloat(cur.getColumnIndex("Number")));
					bean.setUnitRate(cur.getFloat(cur.getColumnIndex("Rate_per_unit")));
					bean.setUnit(cur.getString(cur.getColumnIndex("unit")));
					bean.setOtherUnit(cur.getString(cur.getColumnIndex("Unit_Other")));
					bean.setTotalCost(cur.getFloat(cur.getColumnIndex("Total_cost")));
					bean.setParentBusinessId(cur.getString(cur.getColumnIndex("AgribusinessInformation")));
					list.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// One bean per unsent business tool row.
		return list;
	}

	/**
	 * Reads unsent agribusiness sale rows into FarmingBusiness objects; it filters and maps the
	 * same way as the other readers.
	 */
	public ArrayList<FarmingBusiness> businessIncomeInfo(Uri uri) {
		ArrayList<FarmingBusiness> list = new ArrayList<>();
		ContentResolver cr = App.getInstance().getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if ((cur != null) && cur.getCount() > 0) {

			if (cur.moveToFirst()) {
				do {
					FarmingBusiness bean = new FarmingBusiness();
					bean.setId(cur.getString(cur.getColumnIndex("id")));
					bean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setSubmissionDate(cur.getString(cur.getColumnIndex("submission_date")));
					bean.setType(cur.getString(cur.getColumnIndex("type")));
					bean.setParentBusinessId(cur.getString(cur.getColumnIndex("AgribusinessInformation")));
					bean.setSaleDate(cur.getString(cur.getColumnIndex("Date_of_sale")));
					// Goods_sold is read as text into the goods type here, while the crop income
					// reader reads the same column name as a float quantity.
					bean.setGoodsType(cur.getString(cur.getColumnIndex("Goods_sold")));
					bean.setOtherGoodsType(cur.getString(cur.getColumnIndex("other_goods_sold")));
					bean.setNumber(cur.getFloat(cur.getColumnIndex("Number")));
					bean.setUnit(cur.getString(cur.getColumnIndex("unit")));
					bean.setOtherUnit(cur.getString(cur.getColumnIndex("Unit_Other")));
					bean.setUnitRate(cur.getFloat(cur.getColumnIndex("Rate_per_unit")));
					bean.setTotalCost(cur.getFloat(cur.getColumnIndex("Total_cost")));
					list.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// One bean per unsent business sale row.
		return list;
	}

	/**
	 * Reads unsent group farming records into GroupFarmingBean objects.
	 */
	public ArrayList<GroupFarmingBean> getSyncGroupFarmingInfo(Uri uri) {
		ArrayList<GroupFarmingBean> list = new ArrayList<>();
		ContentResolver cr = App.getInstance().getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if (cur != null && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					GroupFarmingBean bean = new GroupFarmingBean();
					bean.setId(cur.getString(cur.getColumnIndex("id")));
					bean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setGroupName(cur.getString(cur.getColumnIndex("name")));
					bean.setFarmerFamilies(cur.getInt(cur.getColumnIndex("farmer_family_count")));
					bean.setAccountHolders(cur.getInt(cur.getColumnIndex("account_holder_count")));
					// The two trade-mode answers are integer flags converted through != 0 and
					// copied independently, so both can be true for one row.
					bean.setOnlyBuySell(cur.getInt(cur.getColumnIndex("only_buy_sell")) != 0);
					bean.setBuySellFarming(cur.getInt(cur.getColumnIndex("buy_sell_farming")) != 0);
					list.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// One bean per unsent group row.
		return list;
	}

	/**
	 * Reads unsent membership group rows into IncomeBean objects with the name, president and
	 * family count.
	 */
	public ArrayList<IncomeBean> getSyncMembershipInfo(Uri uri) {
		ArrayList<IncomeBean> list = new ArrayList<>();
		ContentResolver cr = App.getInstance().getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if (cur != null && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					IncomeBean bean = new IncomeBean();
					bean.setId(cur.getString(cur.getColumnIndex("id")));
					bean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setGroupName(cur.getString(cur.getColumnIndex("name")));
					bean.setPresidentName(cur.getString(cur.getColumnIndex("president_name")));
					// The family total comes from the f_family_member column.
					bean.setTotalFamilies(cur.getInt(cur.getColumnIndex("f_family_member")));
					list.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// One bean per unsent membership row.
		return list;
	}

	/**
	 * Reads unsent livelihood rows into IncomeBean objects; it shares the membership fields and
	 * adds a start date, a count of women, livelihood names and a membership link.
	 */
	public ArrayList<IncomeBean> getSyncSubsistenceInfo(Uri uri) {
		ArrayList<IncomeBean> list = new ArrayList<>();
		ContentResolver cr = App.getInstance().getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if (cur != null && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					IncomeBean bean = new IncomeBean();
					bean.setId(cur.getString(cur.getColumnIndex("id")));
					bean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setGroupName(cur.getString(cur.getColumnIndex("name")));
					bean.setPresidentName(cur.getString(cur.getColumnIndex("president_name")));
					bean.setTotalFamilies(cur.getInt(cur.getColumnIndex("f_family_member")));
					// The start date is taken from current_date, and the number of women from the
					// Number column.
					bean.setSubsistenceStartDate(cur.getString(cur.getColumnIndex("current_date")));
					bean.setTotalNumberOfWomen(cur.getInt(cur.getColumnIndex("Number")));
					bean.setLivelihoodNames(cur.getString(cur.getColumnIndex("subsistence_name")));
					// recordId holds the id of the membership this livelihood row belongs to.
					bean.setMembershipId(cur.getString(cur.getColumnIndex("recordId")));
					list.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// One bean per unsent livelihood row.
		return list;
	}

	/**
	 * Reads unsent yearly expense rows into WagesBean objects, linked to a farmer rather than to a
	 * crop.
	 */
	public ArrayList<WagesBean> getSyncYearlyExpenseInfo(Uri uri) {
		ArrayList<WagesBean> list = new ArrayList<>();
		ContentResolver cr = App.getInstance().getContentResolver();
		Cursor cur = cr.query(uri, null, where, selectionArgs, null);
		if (cur != null && cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					WagesBean bean = new WagesBean();
					bean.setId(cur.getString(cur.getColumnIndex("id")));
					bean.setIsSync(cur.getString(cur.getColumnIndex("is_synch")));
					bean.setSubmissionDate(cur.getString(cur.getColumnIndex("submission_date")));
					bean.setType(cur.getString(cur.getColumnIndex("type")));
					bean.setExpenseType(cur.getString(cur.getColumnIndex("expenseType")));
					bean.setOtherExpenseType(cur.getString(cur.getColumnIndex("otherExpenseType")));
					bean.setNumber(cur.getFloat(cur.getColumnIndex("Number")));
					bean.setUnit(cur.getString(cur.getColumnIndex("unit")));
					bean.setOtherUnit(cur.getString(cur.getColumnIndex("Unit_Other")));
					bean.setUnitRate(cur.getFloat(cur.getColumnIndex("Rate_per_unit")));
					// Purchase price, grants received and total cost are three separate float
					// columns; none is derived from the others here.
					bean.setTotalPurchasePrice(cur.getFloat(cur.getColumnIndex("purchase_price")));
					bean.setTotalGrantsReceived(cur.getFloat(cur.getColumnIndex("Total_grants_received")));
					bean.setTotalCost(cur.getFloat(cur.getColumnIndex("Total_cost")));
					// farmerId links each expense row to the farmer record it belongs to.
					bean.setFarmersDetailsId(cur.getString(cur.getColumnIndex("farmerId")));
					list.add(bean);
				} while (cur.moveToNext());
			}
			cur.close();
		}
		// One bean per unsent expense row.
		return list;
	}
}
