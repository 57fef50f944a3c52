package com.elsazo.syncadapter.presenters;
import android.text.TextUtils;
import android.util.Log;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elsazo.App;
import com.elsazo.database.DBConstants;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.modules.villagersIncome.farming.models.WagesBean;
import com.elsazo.modules.villagersIncome.farmingBusiness.models.FarmingBusiness;
import com.elsazo.modules.villagersIncome.groupFarming.models.GroupFarmingBean;
import com.elsazo.modules.villagersIncome.landlessVillagersIncome.models.IncomeBean;
import com.elsazo.presenter.CommonPresenter;
import com.elsazo.restapi.CommonResponseHandler;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.syncadapter.utils.GetSyncDataProvider;
import com.elsazo.utils.PreferenceHelper;
import com.elsazo.utils.Utils;
import java.util.ArrayList;

public class SyncDataPresenter extends CommonPresenter {


    private final Gson gson;
    private final GetSyncDataProvider provider;


    // Builds a composite batch request; local ids are created (POST), server ids are updated (PATCH)
    private JsonObject getExpenseRequestBody(ArrayList<WagesBean> wagesList) {
        JsonObject batchRequests = new JsonObject();
        JsonArray batchRequestsArray = new JsonArray();
        for (WagesBean bean : wagesList) {
            JsonObject graph = new JsonObject();
            JsonObject richInput = new JsonObject();
            // The escaped type strings must stay identical to those stored on the beans; a type
            // not listed here matches no case.
            switch (bean.getType()) {
                case "\u092e\u091c\u0941\u0930\u0940":
                    // Local ids are never sent as a path segment; only server ids are appended to
                    // the URL for PATCH.
                    if (DatabaseHandler.isLocalId(bean.getId())) {
                        richInput = bean.getWagesObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/Pay_Wages__c/");
                    } else {
                        richInput = bean.getWagesObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/Pay_Wages__c/" + bean.getId());
                    }
                    break;
                case "\u0938\u093e\u0939\u093f\u0924\u094d\u092f":
                    if (DatabaseHandler.isLocalId(bean.getId())) {
                        richInput = bean.getPurchaseMaterialObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/purchasedMaterials__c/");
                    } else {
                        richInput = bean.getPurchaseMaterialObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/purchasedMaterials__c/" + bean.getId());
                    }
                    break;
                case "\u0905\u0935\u091c\u093e\u0930\u0947":
                    if (DatabaseHandler.isLocalId(bean.getId())) {
                        richInput = bean.getRentedWeaponsObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/Rental_tools__c/");
                    } else {
                        richInput = bean.getRentedWeaponsObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/Rental_tools__c/" + bean.getId());
                    }
                    break;
                case "income":
                    if (DatabaseHandler.isLocalId(bean.getId())) {
                        richInput = bean.getIncomeObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/new_income__c/");
                    } else {
                        richInput = bean.getIncomeObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/new_income__c/" + bean.getId());
                    }
                    break;
                case "yearly_expense":
                    if (DatabaseHandler.isLocalId(bean.getId())) {
                        richInput = bean.getYearlyExpensesObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/Annual_expenses__c/");
                    } else {
                        richInput = bean.getYearlyExpensesObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/Annual_expenses__c/" + bean.getId());
                    }
                    break;

            }

            graph.add("richInput", richInput);
            batchRequestsArray.add(graph);
        }
        batchRequests.add("batchRequests", batchRequestsArray);
        return batchRequests;
    }

    /**
     * Sends all business records in one call and chains the transaction sync only after the server
     * has answered.
     */
    private void syncBusinessInfo(final ArrayList<FarmingBusiness> businessInfo) {

        // Business records are not sent until the farmer has a server id, since the farmer is what
        // they are tied to.
        if (DatabaseHandler.isLocalId(App.getDBInstance().getFarmerDetails().getId())) {
            return;
        }

        RESTAPIHelper.sendPostRequest("/services/apexrest/AgribusinessInformationBulk/",
                "syncBusinessInfo", "syncBusinessInfo",
                new CommonResponseHandler(activityRef.get()) {

                    @Override
                    public void onSuccess(JsonObject result) {

                        try {
                            // The transaction sync runs only when this key is present, even if its
                            // value is null or empty; a missing key stops the chain here.
                            if (result.has("DataStringAgri")) {

                                JsonElement responseElement = result.get("DataStringAgri");

                                if (responseElement != null &&
                                        !responseElement.isJsonNull()) {

                                    JsonArray array = result.getAsJsonArray("DataStringAgri");

                                    // The returned array lines up with businessInfo by position:
                                    // entry i belongs to businessInfo.get(i).
                                    if (array.size() > 0) {

                                        for (int i = 0; i < array.size(); i++) {

                                            // server id returned for the record at the same position
                                            String startTime = array.get(i).getAsString();

                                            // An empty id leaves that record untouched, with its
                                            // local id kept in the database.
                                            if (!TextUtils.isEmpty(startTime)) {

                                                FarmingBusiness object = businessInfo.get(i);
                                                object.setIsSync("true");

                                                if (DatabaseHandler.isLocalId(object.getId())) {
                                                    // The local row is deleted before the server id is
                                                    // set, because the delete needs the record's old
                                                    // local id.
                                                    App.getDBInstance().deleteBusinessInfo(object);
                                                    // Children are repointed while object still has the
                                                    // old local id; calling this after setId would find
                                                    // no children to update.
                                                    updateParentBusinessId(object.getId(), startTime);
                                                    object.setId(startTime);
                                                    // The second argument is true only when the record
                                                    // has just been given a server id; already-synced
                                                    // records are saved with false.
                                                    App.getDBInstance().addFarmingBusinessInfo(object, true);
                                                } else {
                                                    App.getDBInstance().addFarmingBusinessInfo(object, false);
                                                }
                                            }
                                        }
                                    }
                                }
                                syncBusinessTransactionInfo();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }, getBusinessInfoRequestBody(businessInfo));
    }

    /**
     * Unlike the composite batch bodies, this is a plain array of records under one key, without
     * method or url.
     */
    private JsonObject getBusinessInfoRequestBody(ArrayList<FarmingBusiness> businessInfo) {

        JsonObject batchRequests = new JsonObject();
        JsonArray batchRequestsArray = new JsonArray();

        for (FarmingBusiness object : businessInfo) {
            batchRequestsArray.add(object.getBusinessInfoObject());
        }

        batchRequests.add("AgribusinessArray", batchRequestsArray);
        return batchRequests;
    }

    /**
     * Moves everything that pointed at a business record's local id over to its new server id.
     */
    private void updateParentBusinessId(String parentId, String businessId) {

        // If the currently selected business is the one just synced, the stored selection follows
        // it to the new id.
        if (App.getPreferenceHelper().getBusinessId().equals(parentId)) {
            App.getPreferenceHelper().putBusinessId(businessId);
        }

        // Children are rewritten only for a local-to-server change; a server-to-server call
        // updates the preference alone.
        if (DatabaseHandler.isLocalId(parentId) &&
                !DatabaseHandler.isLocalId(businessId)) {

            ArrayList<FarmingBusiness> tempBusinessList =
                    App.getDBInstance().getBusinessTransactionRecordsWithLocalCropId(parentId);

            for (FarmingBusiness object : tempBusinessList) {
                object.setParentBusinessId(businessId);

                // Only the three transaction types handled by the batch builder are saved back;
                // other types keep the new parent id in memory only.
                switch (object.getType()) {
                    case "\u092e\u091c\u0941\u0930\u0940":
                        App.getDBInstance().addBusinessWagesInfo(object, false);
                        break;
                    case "\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e":
                        App.getDBInstance().addBusinessInputInfo(object, false);
                        break;
                    case "income":
                        App.getDBInstance().addBusinessIncomeInfo(object, false);
                        break;
                }
            }
        }
    }

    /**
     * Transactions carry the parent business id, so they wait until no business record is still
     * pending.
     */
    private void syncBusinessTransactionsList(final ArrayList<FarmingBusiness> fbList) {

        if (App.getDBInstance().getPendingBusinessInfo().size() > 0) {
            return;
        }

        RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/",
                "syncBusinessTransactionsList", "syncBusinessTransactionsList",
                new CommonResponseHandler(activityRef.get()) {

                    @Override
                    public void onSuccess(JsonObject result) {

                        if (result.has("results")) {

                            JsonArray array = result.get("results").getAsJsonArray();

                            // Results are matched to fbList by index, so the batch must have been
                            // built from this same list in this order.
                            for (int i = 0; i < array.size(); i++) {
                                JsonElement resultElement = array.get(i).getAsJsonObject().get("result");
                                FarmingBusiness object = fbList.get(i);
                                object.setIsSync("true");

                                if (DatabaseHandler.isLocalId(object.getId())) {

                                    if (resultElement != null &&
                                            !resultElement.isJsonNull()) {

                                        // Only an object result carries a new id; any other shape
                                        // leaves the stored row unchanged for local records.
                                        if (resultElement instanceof JsonObject) {

                                            JsonObject businessObject = array.get(i).getAsJsonObject().
                                                    get("result").getAsJsonObject();

                                            if (businessObject.has("id")) {
                                                // The delete uses the local id, so it must run
                                                // before setId.
                                                App.getDBInstance().deleteBusinessTransactionInfo(object);
                                                object.setId(businessObject.get("id").getAsString());

                                                switch (object.getType()) {
                                                    case "\u092e\u091c\u0941\u0930\u0940":
                                                        App.getDBInstance().addBusinessWagesInfo(object, true);
                                                        break;
                                                    case "\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e":
                                                        App.getDBInstance().addBusinessInputInfo(object, true);
                                                        break;
                                                    case "income":
                                                        App.getDBInstance().addBusinessIncomeInfo(object, true);
                                                        break;
                                                }
                                            }

                                        }
                                    }

                                } else {

                                    switch (object.getType()) {
                                        case "\u092e\u091c\u0941\u0930\u0940":
                                            App.getDBInstance().addBusinessWagesInfo(object, false);
                                            break;
                                        case "\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e":
                                            App.getDBInstance().addBusinessInputInfo(object, false);
                                            break;
                                        case "income":
                                            App.getDBInstance().addBusinessIncomeInfo(object, false);
                                            break;
                                    }
                                }

                            }
                            // This refresh runs only when the response has a results array.
                            updateRichFarmerMarks();
                        }
                    }

                }, getBusinessTransactionsRequestBody(fbList));
    }

    private JsonObject getBusinessTransactionsRequestBody(ArrayList<FarmingBusiness> businessTransactionList) {

        JsonObject batchRequests = new JsonObject();
        JsonArray batchRequestsArray = new JsonArray();


        for (FarmingBusiness object : businessTransactionList) {

            JsonObject graph = new JsonObject();
            JsonObject richInput = new JsonObject();

            switch (object.getType()) {
                case "\u092e\u091c\u0941\u0930\u0940":
                    if (DatabaseHandler.isLocalId(object.getId())) {
                        richInput = object.getBusinessWagesObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/Daily_business_expenses_Wages__c/");
                    } else {
                        richInput = object.getBusinessWagesObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/Daily_business_expenses_Wages__c/" + object.getId());
                    }
                    break;
                case "\u0928\u093f\u0935\u093f\u0937\u094d\u0920\u093e":
                    if (DatabaseHandler.isLocalId(object.getId())) {
                        richInput = object.getBusinessInputObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/Daily_business_expenses_Input__c/");
                    } else {
                        richInput = object.getBusinessInputObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/Daily_business_expenses_Input__c/" + object.getId());
                    }
                    break;
                case "income":
                    if (DatabaseHandler.isLocalId(object.getId())) {
                        richInput = object.getBusinessIncomeObject();
                        graph.addProperty("method", "POST");
                        graph.addProperty("url", "/v47.0/sobjects/Daily_business_new_income__c/");
                    } else {
                        richInput = object.getBusinessIncomeObject();
                        graph.addProperty("method", "PATCH");
                        graph.addProperty("url", "/v47.0/sobjects/Daily_business_new_income__c/" + object.getId());
                    }
                    break;
            }

            graph.add("richInput", richInput);
            batchRequestsArray.add(graph);

        }
        batchRequests.add("batchRequests", batchRequestsArray);
        return batchRequests;
    }

    /**
     * The response handling relies on the same positional match between results and
     * groupFarmingBeans.
     */
    private void syncGroupFarmingInfo(final ArrayList<GroupFarmingBean> groupFarmingBeans) {

        RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/",
                "syncGroupFarmingInfo", "syncGroupFarmingInfo",
                new CommonResponseHandler(activityRef.get()) {

                    @Override
                    public void onSuccess(JsonObject result) {


                        if (result.has("results")) {

                            JsonArray array = result.get("results").getAsJsonArray();

                            for (int i = 0; i < array.size(); i++) {

                                JsonElement resultElement = array.get(i).getAsJsonObject().get("result");
                                GroupFarmingBean object = groupFarmingBeans.get(i);
                                object.setIsSync("true");

                                if (DatabaseHandler.isLocalId(object.getId())) {

                                    if (resultElement != null &&
                                            !resultElement.isJsonNull()) {

                                        if (resultElement instanceof JsonObject) {

                                            JsonObject businessObject = array.get(i).getAsJsonObject().
                                                    get("result").getAsJsonObject();

                                            // Without an id in the result the local row stays as
                                            // it was.
                                            if (businessObject.has("id")) {
                                                App.getDBInstance().deleteGroupFarmingInfo(object);
                                                object.setId(businessObject.get("id").getAsString());
                                                App.getDBInstance().addGroupFarmingInfo(object, true);
                                            }
                                        }
                                    }

                                } else {
                                    App.getDBInstance().addGroupFarmingInfo(object, false);
                                }

                            }
                        }
                    }

                }, getGroupFarmingRequestBody(groupFarmingBeans));
    }

    private JsonObject getGroupFarmingRequestBody(ArrayList<GroupFarmingBean> groupFarmingBeans) {

        JsonObject batchRequests = new JsonObject();
        JsonArray batchRequestsArray = new JsonArray();

        for (GroupFarmingBean object : groupFarmingBeans) {

            JsonObject richInput = object.getGroupFarmingObject();
            // Every group farming record is sent with the current village id, whatever village it
            // was first stored under.
            richInput.addProperty("Village__c", mVillageBean.getVillage_ID());

            JsonObject graph = new JsonObject();
            if (DatabaseHandler.isLocalId(object.getId())) {
                graph.addProperty("method", "POST");
                graph.addProperty("url", "/v47.0/sobjects/Group_farming__c/");
            } else {
                graph.addProperty("method", "PATCH");
                graph.addProperty("url", "/v47.0/sobjects/Group_farming__c/" + object.getId());
            }
            graph.add("richInput", richInput);
            batchRequestsArray.add(graph);
        }

        batchRequests.add("batchRequests", batchRequestsArray);
        return batchRequests;
    }


    /**
     * After memberships are processed this chains into the subsistence sync, whose records point
     * at membership ids.
     */
    private void syncMembershipInfoList(final ArrayList<IncomeBean> membershipInfo) {

        RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/",
                "syncMembershipInfoList", "syncMembershipInfoList",
                new CommonResponseHandler(activityRef.get()) {

                    @Override
                    public void onSuccess(JsonObject result) {

                        if (result.has("results")) {

                            JsonArray array = result.get("results").getAsJsonArray();

                            for (int i = 0; i < array.size(); i++) {
                                JsonElement resultElement = array.get(i).getAsJsonObject().get("result");
                                IncomeBean object = membershipInfo.get(i);
                                object.setIsSync("true");

                                if (DatabaseHandler.isLocalId(object.getId())) {

                                    if (resultElement != null &&
                                            !resultElement.isJsonNull()) {

                                        if (resultElement instanceof JsonObject) {

                                            JsonObject businessObject = array.get(i).getAsJsonObject().
                                                    get("result").getAsJsonObject();

                                            if (businessObject.has("id")) {
                                                App.getDBInstance().deleteMembershipInfo(object);
                                                String membershipId = businessObject.get("id").getAsString();
                                                // Subsistence children are repointed while object
                                                // still holds the old local id; the order with setId
                                                // matters.
                                                updateParentMembershipId(object.getId(), membershipId);
                                                object.setId(membershipId);
                                                App.getDBInstance().addMembershipInfo(object, true);
                                            }

                                        }
                                    }

                                } else {
                                    App.getDBInstance().addMembershipInfo(object, false);
                                }

                            }

                            // The subsistence list is loaded only now, after memberships have been
                            // given server ids, so it holds the updated membership ids.
                            syncSubsistenceInfoList(provider.
                                    getSyncSubsistenceInfo(DBConstants.SUBSISTENCE_CONTENT_URI));
                        }
                    }

                }, getE4RequestBody(membershipInfo, "membership_new_entry"));
    }

    private void syncSubsistenceInfoList(final ArrayList<IncomeBean> subsistenceInfo) {

        // subsistence records reference memberships, so wait until those are synced
        if (App.getDBInstance().getPendingMembershipInfo().size() > 0) {
            return;
        }

        RESTAPIHelper.sendPostRequest("/services/data/v47.0/composite/batch/",
                "syncSubsistenceInfoList", "syncSubsistenceInfoList",
                new CommonResponseHandler(activityRef.get()) {

                    @Override
                    public void onSuccess(JsonObject result) {

                        if (result.has("results")) {

                            JsonArray array = result.get("results").getAsJsonArray();

                            for (int i = 0; i < array.size(); i++) {
                                JsonElement resultElement = array.get(i).getAsJsonObject().get("result");
                                // Entry i of the results belongs to subsistenceInfo.get(i).
                                IncomeBean object = subsistenceInfo.get(i);
                                object.setIsSync("true");

                                if (DatabaseHandler.isLocalId(object.getId())) {

                                    if (resultElement != null &&
                                            !resultElement.isJsonNull()) {

                                        if (resultElement instanceof JsonObject) {

                                            JsonObject businessObject = array.get(i).getAsJsonObject().
                                                    get("result").getAsJsonObject();

                                            if (businessObject.has("id")) {
                                                App.getDBInstance().deleteSubsistenceInfo(object);
                                                object.setId(businessObject.get("id").getAsString());
                                                App.getDBInstance().addSubsistenceInfo(object, true);
                                            }

                                        }
                                    }

                                } else {
                                    App.getDBInstance().addSubsistenceInfo(object, false);
                                }

                            }
                        }
                    }

                }, getE4RequestBody(subsistenceInfo, "livelihood_new_entry"));
    }

    /**
     * type picks both the payload and the object URL: membership types also get the village id,
     * livelihood types do not. For any other type the url stays empty and richInput stays an empty
     * object.
     */
    private JsonObject getE4RequestBody(ArrayList<IncomeBean> membershipInfo, String type) {

        JsonObject batchRequests = new JsonObject();
        JsonArray batchRequestsArray = new JsonArray();

        for (IncomeBean object : membershipInfo) {

            JsonObject richInput = new JsonObject();
            String url = "";

            if (type.equals("membership_new_entry") ||
                    type.equals("membership_entry_list")) {
                richInput = object.getMembershipObject();
                richInput.addProperty("Village__c", mVillageBean.getVillage_ID());
                url = "/v47.0/sobjects/Membership_of_SHG__c/";
            } else if (type.equals("livelihood_new_entry") ||
                    type.equals("livelihood_entry_list")) {
                richInput = object.getSubsistenceObject();
                url = "/v47.0/sobjects/Livelihood_information__c/";
            }

            JsonObject graph = new JsonObject();
            // For the PATCH case the record id is appended to the base url, giving the object URL
            // plus the record id.
            if (DatabaseHandler.isLocalId(object.getId())) {
                graph.addProperty("method", "POST");
                graph.addProperty("url", url);
            } else {
                graph.addProperty("method", "PATCH");
                graph.addProperty("url", url + object.getId());
            }
            graph.add("richInput", richInput);
            batchRequestsArray.add(graph);
        }

        batchRequests.add("batchRequests", batchRequestsArray);
        return batchRequests;
    }

    /**
     * Rewrites each subsistence record stored under the membership's local id so it carries the
     * new server id.
     */
    private void updateParentMembershipId(String parentId, String membershipId) {

        // Nothing changes unless this is a local-to-server change.
        if (DatabaseHandler.isLocalId(parentId) &&
                !DatabaseHandler.isLocalId(membershipId)) {

            ArrayList<IncomeBean> tempList =
                    App.getDBInstance().getSubsistenceInfo(parentId);

            for (IncomeBean object : tempList) {
                object.setMembershipId(membershipId);
                // Saved with false, the flag used for records whose own id is unchanged.
                App.getDBInstance().addSubsistenceInfo(object, false);
            }
        }
    }


    /**
     * Posts the consent body saved in preferences, parsed back into JSON with gson.
     */
    private void syncConsentMobile() {
        JsonObject body = gson.fromJson(PreferenceHelper.getInstance(App.getInstance())
                .getVillageConsentBody(), JsonObject.class);

        RESTAPIHelper.sendPostRequest("/services/data/v47.0/sobjects/Conscience__c/", "postMobileNumber", "postMobileNumber",
                new CommonResponseHandler(activityRef.get()) {

                    @Override
                    public void onSuccess(JsonObject result) {
                        // Clearing the stored body on success means the same consent is not posted
                        // again; on failure it stays stored.
                        PreferenceHelper.getInstance(App.getInstance())
                                .putVillageConsentBody("");
                    }

                }, body);
    }

    interface IBundingResponseHandler {
        void onResponse(int code, String response);
    }

    /**
     * Requests the farmer's marks by username once transactions are synced; the response is only
     * logged and nothing is stored.
     */
    private void updateRichFarmerMarks() {

        // Without a network connection the request is skipped entirely and not retried here.
        if (Utils.isNetworkAvailable(App.getInstance())) {

            CommonResponseHandler responseHandler = new CommonResponseHandler(activityRef.get()) {
                @Override
                public void onSuccess(JsonObject result) {
                    Log.e("TAG", "getRichFarmerDetails() :: onSuccess()");
                }

                @Override
                public void onError(VolleyError error) {
                    Log.e("TAG", "getRichFarmerDetails() :: onError()");
                }
            };
            String username = App.getPreferenceHelper().getFarmerUsername();
            String farmerDataUrl = "/services/apexrest/Lakhpati_Kisan/";
            // The username is appended to the query as stored, with no encoding.
            farmerDataUrl += "?Username=" + username;
            RESTAPIHelper.sendGetRequest(farmerDataUrl,
                    "updateRichFarmerMarks",
                    "updateRichFarmerMarks",
                    responseHandler);
        }
    }


}
