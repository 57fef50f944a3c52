/*
 * Downloads a village's planning, measurement and activity records from the server on first use
 * and saves them in the local database, and counts locally stored rows across five tables.
 * getMojMapData is the entry point: when at least one village form exists, it starts one GET
 * request for each target table that is still empty. Each request shows the activity's progress
 * dialog before sending, and its response handler closes the dialog. The handler then turns each
 * returned record into a bean, tags it with IS_SYNCH "server" and adds it to the database. All
 * three queries filter on the village ID of the first stored village form.
 */
package com.elsazo.modules.moj.presenters;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.upakram.models.NewUpakramBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.Utils;

import java.util.Arrays;
import java.util.List;

/**
 * Presenter that relies on CommonPresenter for the activity reference, the connectivity check and
 * the JSON parser. It adds no state of its own beyond the list of known planning types.
 */
public class MojMapFormPresenter extends CommonPresenter {

    private static final String TAG = "MojMapFormPresenter";
    /**
     * Known planning type names, read once per presenter from a string-array resource. Each
     * record's Name is matched against this list to choose which fields are read. The matched
     * entry itself is stored, so a stored type always has the resource's exact spelling.
     */
    private final List<String> mListType = Arrays.asList(App.getInstance().getResources().getStringArray(R.array.items_array_planning_type));

    public MojMapFormPresenter(FormCommonActivityListener formCommonActivityListener) {
        super(formCommonActivityListener);
    }

    /**
     * Adds up the sizes of five lists from the database: three planning-form lists, the manpower
     * list and the measurement list. For example, 2 soil-testing, 0 compost-pit, 1 water, 4
     * manpower and 3 measurement rows give 10. Each call runs all five queries again, and no row
     * is checked for appearing in more than one list.
     */
    public int getTotalCountForMojMap() {
        return App.getDBInstance().getAllSynchMojMapSoilTestingForm().size()
                + App.getDBInstance().getAllSynchMojMapCompostpitsForm().size()
                + App.getDBInstance().getAllSynchMojMapWaterSave().size()
                + App.getDBInstance().getAllSynchMojMapManpoweSave().size()
                + App.getDBInstance().getAllMeasurementSync().size();
    }


    /**
     * Starts the initial download only for what is missing. Each of the three requests is sent
     * only when its own table has no rows, so a table filled earlier is never fetched again here
     * and later server changes are not picked up.
     */
    public void getMojMapData() {

        // The private fetch methods read getAllVillageForm().get(0) to build their queries. This
        // guard keeps that read off an empty list, because this method is the only caller shown.
        if (App.getDBInstance().getAllVillageForm().size() > 0) {

            if (App.getDBInstance().getAllMojMapManpoweSave().size() == 0)
                getMojMapStructureFormV2();

            if (App.getDBInstance().getAllMeasurement().size() == 0)
                getMeasurementDetailsV2();

            if (App.getDBInstance().getAllNewUpakram().size() == 0)
                getNewUpakramDetailsV2();
        }

    }

    /**
     * Queries Measurements_Book__c for one village, leaving out rows whose Duplicate_Check__c is
     * true. Each record is mapped by hand into a MojMapBean: the record's type decides which
     * server fields are copied into which bean fields.
     */
    private void getMojMapStructureFormV2() {
        // Returns before any UI or network work if the activity is gone, since both the progress
        // dialog and the response handler need it.
        if (isActivityRefNull()) {
            Log.e(TAG, "getMojMapStructureForm() : WeakReference returned null");
            return;
        }
        // With no connection the method returns quietly: no dialog is shown and no request is
        // queued, so the table stays empty until getMojMapData is called again.
        if (!isInternetAvailable()) {
            return;
        }

        // The handler is tied to the activity alive now, but it still checks the weak reference
        // again on success, because the activity may be destroyed before the response arrives.
        CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject object) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "getMojMapStructureForm"));
                // If the activity has gone by the time the response arrives, the whole response is
                // dropped and nothing is saved. The table therefore stays empty and the next
                // getMojMapData call asks again.
                if (isActivityRefNull()) {
                    Log.e(TAG, "getMojMapStructureForm() :: onSuccess() : WeakReference returned null");
                    return;
                }
                activityRef.get().closeProgressDialog();
                try {
                    // A response without totalSize, or with totalSize 0, saves nothing. Only when
                    // totalSize is positive is the records array read; its own length, not
                    // totalSize, sets how many rows are stored.
                    if (object.has("totalSize")) {
                        int defaultValue = object.get("totalSize").getAsInt();
                        if (defaultValue > 0) {

                            JsonArray records = object.get("records").getAsJsonArray();

                            // Each record is saved as soon as it is built. If an exception stops
                            // the loop part-way, the records already added stay in the database.
                            for (int i = 0; i < records.size(); i++) {
                                JsonObject jsonTripObject = records.get(i).getAsJsonObject();
                                MojMapBean mojMapBean = new MojMapBean();
                                //Id ===============================================
                                if (jsonTripObject.has("Id"))
                                    if (!jsonTripObject.get("Id").isJsonNull())
                                        mojMapBean.setID(jsonTripObject.get("Id").getAsString());

                                //PlanningId__c ===============================================
                                if (jsonTripObject.has("PlanningId__c")) {
                                    // The Id and PlanningId__c checks go first, so every saved
                                    // bean gets them whatever its type. A field that is missing or
                                    // JSON null is simply left unset on the bean.
                                    if (!jsonTripObject.get("PlanningId__c").isJsonNull())
                                        mojMapBean.setPLANINGID(Utils.getString(jsonTripObject.get("PlanningId__c").getAsString()));
                                }

                                //Name ===============================================
                                String type = "";
                                // Finds the first resource entry equal to Name, ignoring case. If
                                // none matches, type stays the empty string and the switch below
                                // matches no case. The bean is then saved with only its ID,
                                // planning ID and treatment.
                                if (jsonTripObject.has("Name")) {
                                    if (!jsonTripObject.get("Name").isJsonNull()) {
                                        for (int j = 0; j < mListType.size(); j++) {
                                            String s = mListType.get(j);
                                            if (s.equalsIgnoreCase(Utils.getString(jsonTripObject.get("Name").getAsString()))) {
                                                type = s;
                                                mojMapBean.setTYPE(type);
                                                break;
                                            }
                                        }
                                    }
                                }

                                // The treatment code is "2" only when Treatment__c equals that
                                // single value, ignoring case. Any other non-null value gives "1",
                                // and a missing or null value leaves the treatment unset.
                                if (jsonTripObject.has("Treatment__c")) {
                                    if (!jsonTripObject.get("Treatment__c").isJsonNull()) {
                                        if (Utils.getString(jsonTripObject.get("Treatment__c").getAsString()).equalsIgnoreCase("यंत्र")) {
                                            mojMapBean.setTREATMENT("2");
                                        } else {
                                            mojMapBean.setTREATMENT("1");
                                        }
                                    }
                                }

                                // Each group of type names reads its own set of server fields.
                                // Name is compared exactly against the matched resource entry
                                // here, so these case labels must be spelled exactly as in the
                                // string-array resource, or records of that type fall through with
                                // only their common fields.
                                switch (type) {
                                    // Types in this first group carry owner, row and hole numbers
                                    // plus height, depth, length and volume.
                                    case "कंपार्टमेंट बंडींग":
                                    case "कंटूर ग्रेडेड बंडींग":
                                    case "जलशोषक चर (WADT)":
                                    case "सलग समपातळी चर (CCT)":
                                    case "खोल सलग समपातळी चर (Deep CCT / WAT)":
                                        if (jsonTripObject.has("OwnerName__c")) {
                                            if (!jsonTripObject.get("OwnerName__c").isJsonNull()) {
                                                mojMapBean.setNAME(Utils.getString(jsonTripObject.get("OwnerName__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Row_Number__c")) {
                                            if (!jsonTripObject.get("Row_Number__c").isJsonNull()) {
                                                mojMapBean.setROW_NUMBER(Utils.getString(jsonTripObject.get("Row_Number__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Hole_Number__c")) {
                                            if (!jsonTripObject.get("Hole_Number__c").isJsonNull()) {
                                                mojMapBean.setHOLE_NUMBER(Utils.getString(jsonTripObject.get("Hole_Number__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Bandh_Height__c")) {
                                            if (!jsonTripObject.get("Bandh_Height__c").isJsonNull()) {
                                                mojMapBean.setBANDH_HEIGHT(Utils.getString(jsonTripObject.get("Bandh_Height__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Bandh_Depth__c")) {
                                            if (!jsonTripObject.get("Bandh_Depth__c").isJsonNull()) {
                                                mojMapBean.setBANDH_DEPTH(Utils.getString(jsonTripObject.get("Bandh_Depth__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Bandh_Length__c")) {
                                            if (!jsonTripObject.get("Bandh_Length__c").isJsonNull()) {
                                                mojMapBean.setBANDH_LENGTH(Utils.getString(jsonTripObject.get("Bandh_Length__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Volume__c")) {
                                            if (!jsonTripObject.get("Volume__c").isJsonNull()) {
                                                mojMapBean.setVOLUME(Utils.getString(jsonTripObject.get("Volume__c").getAsString()));
                                            }
                                        }
                                        break;
                                    // This group has no row or hole numbers; instead Landmark__c
                                    // is stored in the bean's SIGN field next to the owner and the
                                    // bund sizes.
                                    case "इनलेट आउटलेट शेततळे":
                                    case "नाला रुंदीकरण / खोलीकरण / गाळ काढणे (NRK)":
                                    case "नाल्यात सोडलेल्या टप्प्याचे पिचिंग":
                                        if (jsonTripObject.has("OwnerName__c")) {
                                            if (!jsonTripObject.get("OwnerName__c").isJsonNull()) {
                                                mojMapBean.setNAME(Utils.getString(jsonTripObject.get("OwnerName__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Landmark__c")) {
                                            if (!jsonTripObject.get("Landmark__c").isJsonNull()) {
                                                mojMapBean.setSIGN(Utils.getString(jsonTripObject.get("Landmark__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Bandh_Height__c")) {
                                            if (!jsonTripObject.get("Bandh_Height__c").isJsonNull()) {
                                                mojMapBean.setBANDH_HEIGHT(Utils.getString(jsonTripObject.get("Bandh_Height__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Bandh_Depth__c")) {
                                            if (!jsonTripObject.get("Bandh_Depth__c").isJsonNull()) {
                                                mojMapBean.setBANDH_DEPTH(Utils.getString(jsonTripObject.get("Bandh_Depth__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Bandh_Length__c")) {
                                            if (!jsonTripObject.get("Bandh_Length__c").isJsonNull()) {
                                                mojMapBean.setBANDH_LENGTH(Utils.getString(jsonTripObject.get("Bandh_Length__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Volume__c")) {
                                            if (!jsonTripObject.get("Volume__c").isJsonNull()) {
                                                mojMapBean.setVOLUME(Utils.getString(jsonTripObject.get("Volume__c").getAsString()));
                                            }
                                        }
                                        break;

                                    // This group adds water length, marks and bund number to the
                                    // owner and landmark. The height setter here is filled from
                                    // Bandh_Depth__c, and Bandh_Height__c is not read for these
                                    // types.
                                    case "लहान माती बंधारा":
                                    case "माती नाला बांध":
                                    case "गॅबियन बंधारा":
                                    case "लूज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)":
                                    case "सिमेंट नाला बांध":
                                        if (jsonTripObject.has("OwnerName__c")) {
                                            if (!jsonTripObject.get("OwnerName__c").isJsonNull()) {
                                                mojMapBean.setNAME(Utils.getString(jsonTripObject.get("OwnerName__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Landmark__c")) {
                                            if (!jsonTripObject.get("Landmark__c").isJsonNull()) {
                                                mojMapBean.setSIGN(Utils.getString(jsonTripObject.get("Landmark__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Bandh_Depth__c")) {
                                            if (!jsonTripObject.get("Bandh_Depth__c").isJsonNull()) {
                                                mojMapBean.setBANDH_HEIGHT(Utils.getString(jsonTripObject.get("Bandh_Depth__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Bandh_Length__c")) {
                                            if (!jsonTripObject.get("Bandh_Length__c").isJsonNull()) {
                                                mojMapBean.setBANDH_LENGTH(Utils.getString(jsonTripObject.get("Bandh_Length__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Volume__c")) {
                                            if (!jsonTripObject.get("Volume__c").isJsonNull()) {
                                                mojMapBean.setVOLUME(Utils.getString(jsonTripObject.get("Volume__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Water_Length__c")) {
                                            if (!jsonTripObject.get("Water_Length__c").isJsonNull()) {
                                                mojMapBean.setWATER_LENGTH(Utils.getString(jsonTripObject.get("Water_Length__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Marks__c")) {
                                            if (!jsonTripObject.get("Marks__c").isJsonNull()) {
                                                mojMapBean.setMARKS(Utils.getString(jsonTripObject.get("Marks__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Baandh_Number__c")) {
                                            if (!jsonTripObject.get("Baandh_Number__c").isJsonNull()) {
                                                mojMapBean.setBANDH_NUMBER(Utils.getString(jsonTripObject.get("Baandh_Number__c").getAsString()));
                                            }
                                        }
                                        break;

                                    // This case has no break, so after the Sandpani type it runs
                                    // on into the next case. These records therefore also get
                                    // unit, place and landmark from the code below.
                                    case "सांडपाण्याचा वापर":
                                        if (jsonTripObject.has("Sandpani_type__c")) {
                                            if (!jsonTripObject.get("Sandpani_type__c").isJsonNull()) {
                                                mojMapBean.setSANDPANI_TYPE(Utils.getString(jsonTripObject.get("Sandpani_type__c").getAsString()));
                                            }
                                        }
                                    // Here Sthan__c fills the NAME field and Landmark__c fills
                                    // MARKS, unlike the earlier groups where the landmark goes to
                                    // SIGN.
                                    case "वृक्ष संवर्धन":
                                        if (jsonTripObject.has("Unit__c")) {
                                            if (!jsonTripObject.get("Unit__c").isJsonNull()) {
                                                mojMapBean.setUNIT(Utils.getString(jsonTripObject.get("Unit__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Sthan__c")) {
                                            if (!jsonTripObject.get("Sthan__c").isJsonNull()) {
                                                mojMapBean.setNAME(Utils.getString(jsonTripObject.get("Sthan__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Landmark__c")) {
                                            if (!jsonTripObject.get("Landmark__c").isJsonNull()) {
                                                mojMapBean.setMARKS(Utils.getString(jsonTripObject.get("Landmark__c").getAsString()));
                                            }
                                        }
                                        break;

                                    // This type stores unit, place (in NAME) and volume, but no
                                    // landmark or marks.
                                    case "विहीर पुनर्भरण":
                                        if (jsonTripObject.has("Unit__c")) {
                                            if (!jsonTripObject.get("Unit__c").isJsonNull()) {
                                                mojMapBean.setUNIT(Utils.getString(jsonTripObject.get("Unit__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Sthan__c")) {
                                            if (!jsonTripObject.get("Sthan__c").isJsonNull()) {
                                                mojMapBean.setNAME(Utils.getString(jsonTripObject.get("Sthan__c").getAsString()));
                                            }
                                        }
                                        if (jsonTripObject.has("Volume__c")) {
                                            if (!jsonTripObject.get("Volume__c").isJsonNull()) {
                                                mojMapBean.setVOLUME(Utils.getString(jsonTripObject.get("Volume__c").getAsString()));
                                            }
                                        }
                                        break;
                                }
                                // Every downloaded bean is tagged "server" before it is saved,
                                // whether or not its type matched a case.
                                mojMapBean.setIS_SYNCH("server");
                                App.getDBInstance().addMojMapManpowerSave(mojMapBean);
                            }
                        }
                    }

                } catch (Exception error) {
                    // Any parse or database error is only printed. The progress dialog was already
                    // closed before the try block, so the user sees no error.
                    error.printStackTrace();
                }
            }
        };

        // The dialog is shown before the request is sent and is closed only inside onSuccess.
        // Because the three fetches each show and close the same activity's dialog, the first
        // response to arrive may close it while the others are still pending.
        activityRef.get().displayProgressDialog();
        // The query is built by hand with '+' in place of spaces. The village ID is placed inside
        // single quotes without escaping, so it must not contain a quote. The two trailing strings
        // are passed to RESTAPIHelper as identifiers for this request.
        RESTAPIHelper.sendGetRequest("/services/data/v47.0/query/?q=select+Id,Name," +
                        "Duplicate_Check__c,Hole_Number__c,Sandpani_type__c,Marks__c," +
                        "PlanningId__c,Row_Number__c,Treatment__c,Unit__c,Volume__c," +
                        "Water_Length__c,Landmark__c,OwnerName__c,Bandh_Height__c,Baandh_Number__c," +
                        "Bandh_Depth__c,Bandh_Length__c,village__c,Sthan__c+" +
                        "from+Measurements_Book__c+where+Village__c='" +
                        App.getDBInstance().getAllVillageForm().get(0).getVillage_ID() + "'" +
                        "+AND+Duplicate_Check__c+=+False"
                , "getMojMapStructureForm", "getMojMapStructureForm", responseHandler);
    }

    /**
     * Fetches Measurement_Detail__c rows for the first village and lets the JSON parser fill
     * MeasurementDetailsBean from each record directly. The bean's field mapping must match the
     * selected server field names for values to come through.
     */
    private void getMeasurementDetailsV2() {
        // The activity and connection checks act as in the structure fetch: without an activity or
        // a connection, no dialog is shown and nothing is sent.
        if (isActivityRefNull()) {
            Log.e(TAG, "getMeasurementDetails() : WeakReference returned null");
            return;
        }
        if (!isInternetAvailable()) {
            return;
        }

        CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject object) {
                // A response that arrives after the activity is destroyed is thrown away and
                // nothing is saved.
                if (isActivityRefNull()) {
                    Log.e(TAG, "getMeasurementDetails() :: onSuccess() : WeakReference returned null");
                    return;
                }
                activityRef.get().closeProgressDialog();
                try {
                    if (object.has("totalSize")) {
                        int defaultValue = object.get("totalSize").getAsInt();
                        // Only a positive totalSize leads to reading records. An empty result
                        // leaves the table empty, so the next getMojMapData call asks the server
                        // again.
                        if (defaultValue > 0) {

                            JsonArray records = object.get("records").getAsJsonArray();

                            for (int i = 0; i < records.size(); i++) {
                                JsonObject jsonTripObject = records.get(i).getAsJsonObject();
                                // The record is converted by the JSON parser into the bean type.
                                // Server fields with no matching bean field are ignored, and bean
                                // fields with no server value keep their defaults.
                                MeasurementDetailsBean measurementDetailsBean = gson.fromJson(jsonTripObject, MeasurementDetailsBean.class);

                                // Every downloaded row is tagged "server" before it is added, one
                                // row at a time, so rows saved before a failure stay saved.
                                measurementDetailsBean.setIS_SYNCH("server");
                                App.getDBInstance().addMeasurement(measurementDetailsBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    // On failure this handler only removes the simple progress dialog and logs
                    // nothing; the activity's own dialog was already closed above.
                    Utils.removeSimpleProgressDialog();
                }
            }
        };

        // As in the structure fetch, the dialog shown here is closed only by a response that
        // reaches onSuccess while the activity is still alive.
        activityRef.get().displayProgressDialog();
        // This query has no duplicate filter, unlike the structure query, so every
        // Measurement_Detail__c row for the village is returned. The selected field names are the
        // keys the parser matches against bean fields.
        RESTAPIHelper.sendGetRequest("/services/data/v47.0/query/?q=select+Id," +
                        "Latitude__c,Longitude__c,Shetkari_Name__c,Village__c,Area_Under_Rabbi__c," +
                        "Name,BBF_After__c,BBF_Before__c,Mulching_After__c," +
                        "Mulching_Before__c,Thibak_After__c,Thibak_Before__c," +
                        "Tushar_After__c,Tushar_Before__c,Compost_Pit_Type__c,CPArea__c," +
                        "Biomass_Mulching_After__c,JAArea__c,Biomass_Mulching_Before__c," +
                        "Soil_Testing_Done__c,Soil_Testing_Count__c,Soil_Type_Tested_Count__c,Survey_Number__c+" +
                        "from+Measurement_Detail__c+" +
                        "where+Village__c='" + App.getDBInstance()
                        .getAllVillageForm().get(0).getVillage_ID() + "'"
                , "getMeasurementDetails", "getMeasurementDetails", responseHandler);
    }

    /**
     * Fetches NaavinyaPurna__c rows for the first village and parses each record straight into a
     * NewUpakramBean, marking it as coming from the server before storing it.
     */
    private void getNewUpakramDetailsV2() {
        // Same early exits as the other fetches: a missing activity is logged, and a missing
        // connection returns silently.
        if (isActivityRefNull()) {
            Log.e(TAG, "getNewUpakramDetails() : WeakReference returned null");
            return;
        }
        if (!isInternetAvailable()) {
            return;
        }

        CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
            @Override
            public void onSuccess(JsonObject object) {
                // If the activity is gone when the response arrives, the records are dropped and
                // the table stays empty for a later retry.
                if (isActivityRefNull()) {
                    Log.e(TAG, "getNewUpakramDetails() :: onSuccess() : WeakReference returned null");
                    return;
                }
                activityRef.get().closeProgressDialog();
                try {
                    if (object.has("totalSize")) {
                        int defaultValue = object.get("totalSize").getAsInt();
                        // The records array is read only when totalSize is positive; each element
                        // must be a JSON object or parsing throws and is caught below.
                        if (defaultValue > 0) {

                            JsonArray records = object.get("records").getAsJsonArray();

                            for (int i = 0; i < records.size(); i++) {
                                JsonObject jsonTripObject = records.get(i).getAsJsonObject();
                                // The parser fills the bean by field name, so the latitude and
                                // longitude fields are selected in lower case to match what the
                                // bean expects.
                                NewUpakramBean newUpakramBean = gson.fromJson(jsonTripObject, NewUpakramBean.class);
                                // This bean uses its own sync flag setter, but the tag value
                                // "server" is the same one used for the other two tables.
                                newUpakramBean.setNEWUPAKRAM_IS_SYNC("server");
                                App.getDBInstance().addNewUpakram(newUpakramBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Unlike the measurement handler, this one also logs the error with its stack
                    // trace after removing the simple progress dialog.
                    Utils.removeSimpleProgressDialog();
                    Log.e(TAG, "getNewUpakramDetails() :: error : " + e.getMessage(), e);
                }
            }
        };

        // Shows the activity's dialog just before sending; it is closed in onSuccess above.
        activityRef.get().displayProgressDialog();
        // The selected fields are the location, the name, the village and the description of each
        // record, filtered by the first village form's ID, which is quoted into the query without
        // escaping.
        RESTAPIHelper.sendGetRequest("/services/data/v47.0/query/?q=select+Id," +
                        "latitude__c,longitude__c," +
                        "Karyakramache_Naav__c,Village__c,karyakramacha_taapshil__c+" +
                        "from+NaavinyaPurna__c+" +
                        "where+Village__c='" + App.getDBInstance()
                        .getAllVillageForm().get(0).getVillage_ID() + "'"
                , "getNewUpakramDetails", "getNewUpakramDetails", responseHandler);
    }

}
