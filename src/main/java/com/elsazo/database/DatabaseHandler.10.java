package com.elsazo.database;

import android.content.ContentValues;
import android.database.Cursor;
import com.elsazo.App;
import com.elsazo.modules.matipunarjivitkarane.models.MatiPunarjivanBean;
import com.elsazo.modules.matipunarjivitkarane.models.SeasonBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.modules.vrukshjunglevadhavne.models.VrukshaJungleBean;

import java.util.ArrayList;

/**
 * Local database access for the app, going through its content provider URIs.
 */
public class DatabaseHandler {

	/**
	 * Walks every row but overwrites bean on each pass, so only the last row's values are
	 * returned. Returns null when the cursor is null or has no rows, so callers must check before
	 * use.
	 */
	private SeasonBean getHungamMahitiData(Cursor cursor) {
		SeasonBean bean = null;
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					bean = new SeasonBean();
					bean.setId(cursor.getString(cursor
							.getColumnIndex("id")));
					bean.setIsSync(cursor.getString(cursor
							.getColumnIndex("is_synch")));
					bean.setDateOfSubmissionB(cursor.getString(cursor
							.getColumnIndex("barmahi_date")));
					bean.setDateOfSubmissionR(cursor.getString(cursor
							.getColumnIndex("rabbi_date")));
					bean.setDateOfSubmissionU(cursor.getString(cursor
							.getColumnIndex("unhali_date")));
					// Any non-zero value in a flag column reads as true; only 0 gives false.
					bean.setBarmahiPikeAvailable(cursor.getInt(cursor
							.getColumnIndex("isBarmahiPikeAvailable")) == 0 ? false
							: true);
					bean.setRabbiPikeAvailable(cursor.getInt(cursor
							.getColumnIndex("isRabbiPikeAvailable")) == 0 ? false
							: true);
					bean.setUnhaliPikeAvailable(cursor.getInt(cursor
							.getColumnIndex("isUnhaliPikeAvailable")) == 0 ? false
							: true);
					bean.setBarmahiPikeOwnerCount(cursor.getInt(cursor
							.getColumnIndex("barmahiPikeOwnerCount")));
					bean.setRabbiPikeOwnerCount(cursor.getInt(cursor
							.getColumnIndex("rabbiPikeOwnerCount")));
					bean.setUnhaliPikeOwnerCount(cursor.getInt(cursor
							.getColumnIndex("unhaliPikeOwnerCount")));
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return bean;
	}

	public void addMatiPunarjivanRecord(MatiPunarjivanBean matiPunarjivanBean, boolean shouldRecordAdded) {
		ContentValues values = new ContentValues();
		values.put("id", matiPunarjivanBean.getID());
		values.put("owner_name",
				matiPunarjivanBean.getOWNER_NAME());
		values.put("survey_number",
				matiPunarjivanBean.getSurveyNumber());
		values.put("type", matiPunarjivanBean.getTYPE());
		values.put("is_synch", matiPunarjivanBean.getIS_SYNC());
		values.put("current_date", matiPunarjivanBean.getDATE());
		values.put("latitude", matiPunarjivanBean.getLATITUDE());
		values.put("longitude", matiPunarjivanBean.getLONGITUDE());
		values.put("TotalUnits", matiPunarjivanBean.getPlannedTotalUnits());

		values.put("r_bioDynamicUpchar",
				matiPunarjivanBean.getR_bioDynamicUpchar());
		values.put("r_biogasSlurry",
				matiPunarjivanBean.getR_biogasSlurry());
		values.put("r_compostKhadda",
				matiPunarjivanBean.getR_compostKhadda());
		values.put("r_vermicompost",
				matiPunarjivanBean.getR_vermicompost());
		values.put("r_hiravalichiKhate",
				matiPunarjivanBean.getR_hiravalichiKhate());
		values.put("r_nadep",
				matiPunarjivanBean.getR_nadep());
		values.put("r_rotawetarSlasherMulcherFlailMower",
				matiPunarjivanBean.getR_rotawetarSlasherMulcherFlailMower());

		values.put("u_bioDynamicUpchar",
				matiPunarjivanBean.getU_bioDynamicUpchar());
		values.put("u_biogasSlurry",
				matiPunarjivanBean.getU_biogasSlurry());
		values.put("u_compostKhadda",
				matiPunarjivanBean.getU_compostKhadda());
		values.put("u_vermicompost",
				matiPunarjivanBean.getU_vermicompost());
		values.put("u_hiravalichiKhate",
				matiPunarjivanBean.getU_hiravalichiKhate());
		values.put("u_nadep",
				matiPunarjivanBean.getU_nadep());
		values.put("u_rotawetarSlasherMulcherFlailMower",
				matiPunarjivanBean.getU_rotawetarSlasherMulcherFlailMower());

		values.put("v_bioDynamicUpchar",
				matiPunarjivanBean.getV_bioDynamicUpchar());
		values.put("v_organicFertilizers",
				matiPunarjivanBean.getV_organicFertilizers());
		// This column name starts with a capital V, unlike its siblings. The reader looks up the
		// same "V_biogasSlurry", so both spellings must change together.
		values.put("V_biogasSlurry",
				matiPunarjivanBean.getV_biogasSlurry());
		values.put("v_compostKhadda",
				matiPunarjivanBean.getV_compostKhadda());
		values.put("v_vermicompost",
				matiPunarjivanBean.getV_vermicompost());
		values.put("v_hiravalichiKhate",
				matiPunarjivanBean.getV_hiravalichiKhate());
		values.put("v_nadep",
				matiPunarjivanBean.getV_nadep());
		values.put("v_rotawetarSlasherMulcherFlailMower",
				matiPunarjivanBean.getV_rotawetarSlasherMulcherFlailMower());

		values.put("v_totalEntries",
				matiPunarjivanBean.getV_totalEntries());
		values.put("r_totalEntries",
				matiPunarjivanBean.getR_totalEntries());
		values.put("u_totalEntries",
				matiPunarjivanBean.getU_totalEntries());
		// When true, a new row is inserted. When false, the row whose id matches the bean's id is
		// rewritten. An update with no matching id changes nothing and adds no row.
		if (shouldRecordAdded)
			App.getInstance()
					.getContentResolver()
					.insert(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI,
							values);
		else
			App.getInstance()
					.getContentResolver()
					.update(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI,
							values, "id = ?",
							new String[] { String
									.valueOf(matiPunarjivanBean.getID()) });
	}

	public ArrayList<MatiPunarjivanBean> getAllMatiPunarjivanRecords() {
		Cursor cursor = App
				.getInstance()
				.getContentResolver()
				.query(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI, null,
						null, null, "id DESC");
		return getMatiPunarjivanRecords(cursor);
	}

	/**
	 * Pending rows are found by the literal text "false" in is_synch, so whatever marks a record
	 * as unsent must write exactly that string.
	 */
	public ArrayList<MatiPunarjivanBean> getAllPendingMatiPunarjivanRecords() {
		Cursor cursor = App.getInstance().getContentResolver()
				.query(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI, null,
						"is_synch = ?",
						new String[] { "false" }, null);
		return getMatiPunarjivanRecords(cursor);
	}

	/**
	 * Edited records waiting to be sent carry the text "update" in is_synch. They are picked up
	 * separately from new records, which carry "false".
	 */
	public ArrayList<MatiPunarjivanBean> getAllPendingMatiPunarjivanUpdatedRecords() {
		Cursor cursor = App.getInstance().getContentResolver()
				.query(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI, null,
						"is_synch = ?",
						new String[] { "update" }, null);
		return getMatiPunarjivanRecords(cursor);
	}

	/**
	 * One survey number can match several rows, so this returns a list rather than a single
	 * record.
	 */
	public ArrayList<MatiPunarjivanBean> getOwnerRecord(String surveyNumber) {
		Cursor cursor = App
				.getInstance()
				.getContentResolver()
				.query(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI, null,
						"survey_number = ?",
						new String[] { surveyNumber }, null);
		return getMatiPunarjivanRecords(cursor);
	}

	/**
	 * Removes only the row whose id equals the bean's id. If no row matches, nothing is deleted.
	 */
	public void deleteMatiPunarjivanRecord(MatiPunarjivanBean matiPunarjivanBean) {
		App.getInstance()
				.getContentResolver()
				.delete(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI,
						"id = ?",
						new String[] { String.valueOf(matiPunarjivanBean
								.getID()) });
	}

	/**
	 * A null selection deletes every row in the table, whatever its is_synch value.
	 */
	public void deleteAllMatiPunarjivanRecords() {
		App.getInstance()
		.getContentResolver()
		.delete(DBConstants.MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI,
				null, null);
	}

	/**
	 * Never returns null: a null or empty cursor gives an empty list. Any exception while reading
	 * is printed and swallowed, so the list then holds only the rows added before the failure.
	 */
	private ArrayList<MatiPunarjivanBean> getMatiPunarjivanRecords(
			Cursor cursor) {
		MatiPunarjivanBean bean = null;
		ArrayList<MatiPunarjivanBean> list = new ArrayList<MatiPunarjivanBean>();
		try {
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						bean = new MatiPunarjivanBean();
						bean.setID(cursor
								.getString(cursor.getColumnIndex("id")));
						bean.setOWNER_NAME(cursor.getString(cursor
								.getColumnIndex("owner_name")));
						bean.setSurveyNumber(cursor.getString(cursor
								.getColumnIndex("survey_number")));
						bean.setTYPE(cursor.getString(cursor
								.getColumnIndex("type")));
						bean.setDATE(cursor.getString(cursor
								.getColumnIndex("current_date")));
						bean.setLATITUDE(cursor.getString(cursor
								.getColumnIndex("latitude")));
						bean.setLONGITUDE(cursor.getString(cursor
								.getColumnIndex("longitude")));
						bean.setPlannedTotalUnits(cursor.getString(cursor
								.getColumnIndex("TotalUnits")));

						bean.setR_bioDynamicUpchar(cursor.getString(cursor
								.getColumnIndex("r_bioDynamicUpchar")));
						bean.setR_biogasSlurry(cursor.getString(cursor
								.getColumnIndex("r_biogasSlurry")));
						bean.setR_compostKhadda(cursor.getString(cursor
								.getColumnIndex("r_compostKhadda")));
						bean.setR_vermicompost(cursor.getString(cursor
								.getColumnIndex("r_vermicompost")));
						bean.setR_hiravalichiKhate(cursor.getString(cursor
								.getColumnIndex("r_hiravalichiKhate")));
						bean.setR_nadep(cursor.getString(cursor
								.getColumnIndex("r_nadep")));
						bean.setR_rotawetarSlasherMulcherFlailMower(cursor
								.getString(cursor
										.getColumnIndex("r_rotawetarSlasherMulcherFlailMower")));

						bean.setU_bioDynamicUpchar(cursor.getString(cursor
								.getColumnIndex("u_bioDynamicUpchar")));
						bean.setU_biogasSlurry(cursor.getString(cursor
								.getColumnIndex("u_biogasSlurry")));
						bean.setU_compostKhadda(cursor.getString(cursor
								.getColumnIndex("u_compostKhadda")));
						bean.setU_vermicompost(cursor.getString(cursor
								.getColumnIndex("u_vermicompost")));
						bean.setU_hiravalichiKhate(cursor.getString(cursor
								.getColumnIndex("u_hiravalichiKhate")));
						bean.setU_nadep(cursor.getString(cursor
								.getColumnIndex("u_nadep")));
						bean.setU_rotawetarSlasherMulcherFlailMower(cursor
								.getString(cursor
										.getColumnIndex("u_rotawetarSlasherMulcherFlailMower")));

						bean.setV_bioDynamicUpchar(cursor.getString(cursor
								.getColumnIndex("v_bioDynamicUpchar")));
						bean.setV_organicFertilizers(cursor.getString(cursor
								.getColumnIndex("v_organicFertilizers")));
						bean.setV_biogasSlurry(cursor.getString(cursor
								.getColumnIndex("V_biogasSlurry")));
						bean.setV_compostKhadda(cursor.getString(cursor
								.getColumnIndex("v_compostKhadda")));
						bean.setV_vermicompost(cursor.getString(cursor
								.getColumnIndex("v_vermicompost")));
						bean.setV_hiravalichiKhate(cursor.getString(cursor
								.getColumnIndex("v_hiravalichiKhate")));
						bean.setV_nadep(cursor.getString(cursor
								.getColumnIndex("v_nadep")));
						bean.setV_rotawetarSlasherMulcherFlailMower(cursor
								.getString(cursor
										.getColumnIndex("v_rotawetarSlasherMulcherFlailMower")));
						bean.setV_totalEntries(cursor.getString(cursor
								.getColumnIndex("v_totalEntries")));
						bean.setR_totalEntries(cursor.getString(cursor
								.getColumnIndex("r_totalEntries")));
						bean.setU_totalEntries(cursor.getString(cursor
								.getColumnIndex("u_totalEntries")));
						list.add(bean);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Always inserts, since this class has no update path for these records. Saving a bean with an
	 * existing id goes to the provider as a second insert.
	 */
	public void addVrukshaJungleRecord(VrukshaJungleBean vrukshaJungleBean) {
		ContentValues values = new ContentValues();
		values.put("id", vrukshaJungleBean.getID());
		values.put("type", vrukshaJungleBean.getTYPE());
		values.put("is_synch", vrukshaJungleBean.getIS_SYNCH());
		values.put("current_date", vrukshaJungleBean.getDATE());
		values.put("TotalUnits", vrukshaJungleBean.getPlannedTotalUnits());
		// TotalUnits2 and TotalUnits3 hold the stage 2 and stage 3 planned units.
		// getVrukshaJungleData reads them back under the same names.
		values.put("TotalUnits2", vrukshaJungleBean.getPlannedTotalUnitsStg2());
		values.put("TotalUnits3", vrukshaJungleBean.getPlannedTotalUnitsStg3());
		values.put("latitude", vrukshaJungleBean.getLATITUDE());
		values.put("longitude", vrukshaJungleBean.getLONGITUDE());
		App.getInstance().getContentResolver()
				.insert(DBConstants.VRUKSHA_JUNGALE_CONTENT_URI, values);
	}

	/**
	 * Same contract as getMatiPunarjivanRecords. A null or empty cursor gives an empty list, and a
	 * failure part way through leaves the rows read so far.
	 */
	private ArrayList<VrukshaJungleBean> getVrukshaJungleData(Cursor cursor) {
		VrukshaJungleBean bean = null;
		ArrayList<VrukshaJungleBean> list = new ArrayList<VrukshaJungleBean>();
		try {
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						bean = new VrukshaJungleBean();
						bean.setID(cursor.getString(cursor
								.getColumnIndex("id")));
						bean.setTYPE(cursor.getString(cursor
								.getColumnIndex("type")));
						bean.setIS_SYNCH(cursor.getString(cursor
								.getColumnIndex("is_synch")));
						bean.setDATE(cursor.getString(cursor
								.getColumnIndex("current_date")));
						bean.setLATITUDE(cursor.getString(cursor
								.getColumnIndex("latitude")));
						bean.setLONGITUDE(cursor.getString(cursor
								.getColumnIndex("longitude")));
						bean.setPlannedTotalUnits(cursor.getString(cursor
								.getColumnIndex("TotalUnits")));
						bean.setPlannedTotalUnitsStg2(cursor.getString(cursor
								.getColumnIndex("TotalUnits2")));
						bean.setPlannedTotalUnitsStg3(cursor.getString(cursor
								.getColumnIndex("TotalUnits3")));
						list.add(bean);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public ArrayList<VrukshaJungleBean> getAllPendingVrukshaJungleRecord() {
		Cursor cursor = App
				.getInstance()
				.getContentResolver()
				.query(DBConstants.VRUKSHA_JUNGALE_CONTENT_URI,
						null,
						"is_synch = ?",
						new String[] { "false" },
						"id DESC");
		return getVrukshaJungleData(cursor);
	}

	public ArrayList<VrukshaJungleBean> getAllVrukshaJungleRecord() {
		Cursor cursor = App.getInstance().getContentResolver()
				.query(DBConstants.VRUKSHA_JUNGALE_CONTENT_URI, null, null,
						null, "id DESC");
		return getVrukshaJungleData(cursor);
	}

	/**
	 * Returns 0 when the cursor is null or no rows are pending. Otherwise it returns the number of
	 * rows whose is_synch is "false".
	 */
	public int getVrukshaJunglePendingCount() {
		int count = 0;
		Cursor cursor = App
				.getInstance()
				.getContentResolver()
				.query(DBConstants.VRUKSHA_JUNGALE_CONTENT_URI,
						null,
						"is_synch = ?",
						new String[] { "false" },
						null);
		if (cursor != null && cursor.getCount() > 0) {
			count = cursor.getCount();
			cursor.close();
		}
		return count;
	}

	public void deleteVrukshaJungleRecord(VrukshaJungleBean vrukshaJungleBean) {
		App.getInstance()
				.getContentResolver()
				.delete(DBConstants.VRUKSHA_JUNGALE_CONTENT_URI,
						"id = ?",
						new String[] { String.valueOf(vrukshaJungleBean
								.getID()) });
	}

	/**
	 * Always inserts. Changes to an existing record go through updateNiyojanPlanning, which
	 * matches on id.
	 */
	public void addNiyojanPlanning(NiyojanPlanningBean niyojanPlanningBean){
		ContentValues values = new ContentValues();
		values.put("id", niyojanPlanningBean.getID());
		values.put("type", niyojanPlanningBean.getTYPE());
		values.put("owner_name", niyojanPlanningBean.getOWNER_NAME());
		values.put("unit", niyojanPlanningBean.getUNIT());
		values.put("is_synch", niyojanPlanningBean.getIS_SYNCH());
		values.put("photo_key", niyojanPlanningBean.getPHOTO_KEY());
		values.put("sign", niyojanPlanningBean.getSIGN());
		values.put("place", niyojanPlanningBean.getPLACE());
		values.put("current_date", niyojanPlanningBean.getDATE());
		values.put("treatment", niyojanPlanningBean.getTREATMENT());
		values.put("shoshkhaddaUnit", niyojanPlanningBean.getSANDPANI_TYPE_SHOSKHADDA());
		values.put("parasbaghUnit", niyojanPlanningBean.getSANDPANI_TYPE_PARAS());
		values.put("publicParasbaghUnit", niyojanPlanningBean.getSANDPANI_TYPE_PUBLIC_PARAS());
		values.put("collectiveShoshkhaddaUnit", niyojanPlanningBean.getSANDPANI_TYPE_PUBLIC_SHOSKHADDA());
		values.put("groupNumber", niyojanPlanningBean.getGroupNumber());
		values.put("TotalUnits", niyojanPlanningBean.getPlannedTotalUnits());
		values.put("total_obligation_area", niyojanPlanningBean.getTotalObligationArea());
		values.put("total_area_covered", niyojanPlanningBean.getTotalAreaCovered());
		values.put("sandpani_type", niyojanPlanningBean.getSANDPANI_TYPE());
		values.put("latitude", niyojanPlanningBean.getLATITUDE());
		values.put("longitude", niyojanPlanningBean.getLONGITUDE());
		App.getInstance().getContentResolver().insert(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, values);
	}

	/**
	 * Writes only some of the columns that addNiyojanPlanning inserts. Columns left out here, such
	 * as TotalUnits, the four sandpani unit columns and the area totals, keep their stored values
	 * after the update.
	 */
	public void updateNiyojanPlanning(NiyojanPlanningBean niyojanPlanningBean) {
		ContentValues values = new ContentValues();
		values.put("id", niyojanPlanningBean.getID());
		values.put("type", niyojanPlanningBean.getTYPE());
		values.put("owner_name", niyojanPlanningBean.getOWNER_NAME());
		values.put("unit", niyojanPlanningBean.getUNIT());
		values.put("sign", niyojanPlanningBean.getSIGN());
		values.put("is_synch", niyojanPlanningBean.getIS_SYNCH());
		values.put("photo_key", niyojanPlanningBean.getPHOTO_KEY());
		values.put("place", niyojanPlanningBean.getPLACE());
		values.put("treatment", niyojanPlanningBean.getTREATMENT());
		values.put("sandpani_type", niyojanPlanningBean.getSANDPANI_TYPE());
		values.put("current_date", niyojanPlanningBean.getDATE());
		values.put("latitude", niyojanPlanningBean.getLATITUDE());
		values.put("longitude", niyojanPlanningBean.getLONGITUDE());
		values.put("groupNumber", niyojanPlanningBean.getGroupNumber());
		App.getInstance().getContentResolver().update(DBConstants.NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI, values, "id = ?", new String[]{String.valueOf(niyojanPlanningBean.getID())});
	}

	/**
	 * Returns an empty list rather than null when the cursor is null or no rows have this
	 * planingId. Rows are ordered by id, highest first.
	 */
	public ArrayList<MojMapBean> getAllMojMapManpoweSave(String planingId) {
		Cursor cursor = App
				.getInstance()
				.getContentResolver()
				.query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI,
						null,
						"planingid = ?",
						new String[] { String.valueOf(planingId)},
						"id DESC");
		if (cursor != null && cursor.getCount() > 0) {
			return getMojMapManpowerSaveData(cursor);
		}
		return  new ArrayList<MojMapBean>();
	}

	/**
	 * Deletes from the machine table, not the manpower table used by the methods around it.
	 */
	public void deleteMojMapMachineSave(MojMapBean mojMapBean) {
		App.getInstance()
				.getContentResolver()
				.delete(DBConstants.MOJMAP_MACHINE_NEW_FORM_CONTENT_URI,
						"id = ?",
						new String[] { String.valueOf(mojMapBean
								.getID()) });
	}

	/**
	 * Same as the planingId overload, but with no filter and no sort order, so rows come in
	 * whatever order the provider returns.
	 */
	public ArrayList<MojMapBean> getAllMojMapManpoweSave() {
		Cursor cursor = App
				.getInstance()
				.getContentResolver()
				.query(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI,
						null,
						null,
						null,
						null);
		if (cursor != null && cursor.getCount() > 0) {
			return getMojMapManpowerSaveData(cursor);
		}
		return  new ArrayList<MojMapBean>();
	}

	public void addMojMapManpowerSave(MojMapBean mojMapManpowerBean) {
		ContentValues values = new ContentValues();
		values.put("id", mojMapManpowerBean.getID());
		values.put("name", mojMapManpowerBean.getNAME());
		values.put("row_number", mojMapManpowerBean.getROW_NUMBER());
		values.put("hole_number", mojMapManpowerBean.getHOLE_NUMBER());
		values.put("type", mojMapManpowerBean.getTYPE());
		values.put("bandh_depth",
				mojMapManpowerBean.getBANDH_DEPTH());
		values.put("bandh_height",
				mojMapManpowerBean.getBANDH_HEIGHT());
		values.put("bandh_length",
				mojMapManpowerBean.getBANDH_LENGTH());
		values.put("bandh_number",
				mojMapManpowerBean.getBANDH_NUMBER());
		values.put("sign", mojMapManpowerBean.getSIGN());
		values.put("current_date", mojMapManpowerBean.getDATE());
		values.put("is_synch", mojMapManpowerBean.getIS_SYNCH());
		values.put("marks", mojMapManpowerBean.getMARKS());
		values.put("water_length",
				mojMapManpowerBean.getWATER_LENGTH());
		values.put("volume", mojMapManpowerBean.getVOLUME());
		values.put("photo_key", mojMapManpowerBean.getPHOTO_KEY());
		values.put("sandpani_type",
				mojMapManpowerBean.getSANDPANI_TYPE());
		values.put("unit", mojMapManpowerBean.getUNIT());
		// getAllMojMapManpoweSave(String) selects rows by this value, so it must equal the string
		// passed there.
		values.put("planingid", mojMapManpowerBean.getPLANINGID());
		values.put("treatment", mojMapManpowerBean.getTREATMENT());
		values.put("latitude", mojMapManpowerBean.getLATITUDE());
		values.put("longitude", mojMapManpowerBean.getLONGITUDE());
		// is_bjswork is written as an Integer value, not as text.
		values.put("is_bjswork", Integer.valueOf(mojMapManpowerBean.getIS_BJSWORK()));
		values.put("village", mojMapManpowerBean.getVILLAGE());
		values.put("sthan", mojMapManpowerBean.getSTHAN());
		values.put("measurement_unit", mojMapManpowerBean.getMeasurementUnit());
		App.getInstance().getContentResolver()
				.insert(DBConstants.MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI, values);
	}

}
