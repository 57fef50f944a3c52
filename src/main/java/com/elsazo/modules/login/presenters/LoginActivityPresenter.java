/*
 * Drives the login screen by checking typed credentials, either against the ones stored locally
 * when village forms are already cached or by contacting the server. The server path first obtains
 * an OAuth token, then branches on the chosen role: "village" queries the matching village record
 * and PATCHes its login flag before moving on, while "tc" posts to a taluka endpoint and stores
 * every returned village. The fields loginAs and clearLocalData are written early in the chain and
 * read by later asynchronous callbacks, so handleLogin must start every attempt. The view is
 * reached only through a weak reference and is told to show alerts, toggle the progress dialog,
 * prefill fields or open the next screen.
 */
package com.elsazo.modules.login.presenters;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.login.listeners.LoginActivityListener;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class LoginActivityPresenter {

    /**
     * Weak so queued Volley callbacks do not keep the screen alive; get() can return null once it
     * is gone, which is why the callbacks test it before use.
     */
    private final WeakReference<LoginActivityListener> activityRef;
    /**
     * Shared instance from RESTAPIHelper, used both by the requests to parse responses and here to
     * map records onto VillageBean.
     */
    private final Gson gson;
    /**
     * Role picked by the caller; only "village" or "tc" (case-insensitive) leads to a data request
     * after the token, any other value stops the chain once the token is stored.
     */
    private String loginAs;
    /**
     * Set in the token callback to the inverse of createAccount; true when the server was reached
     * because the typed credentials did not match the stored ones, so the old user's local data is
     * wiped before the new data is saved.
     */
    private boolean clearLocalData;

    public LoginActivityPresenter(LoginActivityListener activityListener) {
        this.activityRef = new WeakReference<>(activityListener);
        this.gson = RESTAPIHelper.gson;
    }

    /**
     * Prefills the form only when the remember flag holds the text "true" (any case) and at least
     * one village form is cached.
     */
    public void checkVillageRemember() {
        if (App.getPreferenceHelper().getVillageRemember().equalsIgnoreCase("true") &&
                App.getDBInstance().getAllVillageForm().size() > 0) {
            activityRef.get().setLoginDetails(App.getPreferenceHelper().getVillageUsername(), App.getPreferenceHelper().getVillagePass());
        }
    }

    /**
     * Online: a blank name or password (after trimming) gives an alert; otherwise cached forms
     * mean a local check first that may fall back to the server, and no cache means a server
     * login. Offline: cached forms mean a local-only check, no cache means a no-internet alert;
     * the blank checks are skipped there, so blank input simply fails the stored comparison.
     */
    public void handleLogin(String userName, String userPassword, String loginAs) {
        // Stored before branching because the asynchronous callbacks later read the role from this
        // field, not from a parameter.
        this.loginAs = loginAs;
        if (Utils.isNetworkAvailable(App.getInstance())) {
            if (userName.trim().length() == 0) {
                activityRef.get().showAlert(App.getInstance().getString(R.string.user_name_msg));
            } else if (userPassword.trim().length() == 0) {
                activityRef.get().showAlert(App.getInstance().getString(R.string.user_pass_msg));
            } else {
                // With a cached form a returning user whose credentials match gets in without any
                // request; passing true allows a server attempt if they do not match.
                if (App.getDBInstance().getAllVillageForm().size() > 0) {
                    validateUserDetails(userName, userPassword, true);
                } else {
                    login(userName, userPassword, true);
                }
            }
        } else {
            if (App.getDBInstance().getAllVillageForm().size() > 0) {
                validateUserDetails(userName, userPassword, false);
            } else {
                activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            }
        }
    }

    /**
     * Name is compared ignoring case, password exactly. A match sets the remember flag, stores the
     * role and opens the next screen with no network use. A mismatch goes to the server only when
     * createAccount is true, and then with false, which makes the token callback set
     * clearLocalData to true.
     */
    private void validateUserDetails(String userName, String userPassword, boolean createAccount) {
        if (userName.equalsIgnoreCase(App.getPreferenceHelper().getUsername()) && userPassword.equals(App.getPreferenceHelper().getPassword())) {
            App.getPreferenceHelper().putVillageRemember("true");
            // A stored "tc" role is kept; an empty or any other stored role is replaced by the
            // role just picked. Example: stored "tc", user picks "village", and "tc" stays.
            if (App.getPreferenceHelper().getLoginAs().equalsIgnoreCase("") || !App.getPreferenceHelper().getLoginAs().equalsIgnoreCase("tc")) {
                App.getPreferenceHelper().putLoginAs(loginAs);
            } else {
                App.getPreferenceHelper().putLoginAs(App.getPreferenceHelper().getLoginAs());
            }
            activityRef.get().startNextActivity();
        } else {
            // createAccount is false only on the offline path, so there a mismatch ends with an
            // alert.
            if (createAccount) {
                login(userName, userPassword, false);
            } else {
                activityRef.get().showAlert(App.getInstance().getString(R.string.user_name_pass_msg));
            }
        }
    }

    /**
     * @param userName     user name
     * @param userPassword Password of the user
     */
    private void login(final String userName, final String userPassword, final boolean createAccount) {
        // Logged before the reference and network checks, so the event is recorded even when no
        // request is sent.
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "login"));
        if (activityRef.get() == null) {
            Log.e("", "WeakReference returned null");
            return;
        }
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }

        Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "login"));
                if (activityRef == null || activityRef.get() == null) {
                    Log.e("", "WeakReference returned null");
                    return;
                }
                activityRef.get().closeProgressDialog();
                // The dialog is closed before this check, so a null body ends the attempt
                // silently.
                if (response == null) return;
                try {
                    // A missing key makes get() return null and the chained call throw; the catch
                    // below only prints the trace, so the user sees no alert.
                    String accessToken = response.get("access_token").getAsString();
                    String instanceUrl = response.get("instance_url").getAsString();
                    String id = response.get("id").getAsString();
                    // Keeps the text after the last slash. Example: "a/b/XYZ" gives "XYZ"; with no
                    // slash lastIndexOf is -1, so the start is 0 and the whole string is kept.
                    String userId = id.substring(id.lastIndexOf("/") + 1);
                    Log.e("$$$$$$$$$$", userId);
                    App.getPreferenceHelper().putAccessToken(accessToken);
                    App.getPreferenceHelper().putInstanceUrl(instanceUrl);
                    App.getPreferenceHelper().putId(userId);

                    // Stores today plus four days; Calendar.add rolls over month and year ends,
                    // and Locale.US keeps the dd-MM-yyyy digits ASCII whatever the device locale.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_MONTH, 4);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    String loginDate = simpleDateFormat.format(calendar.getTime());
                    App.getPreferenceHelper().putLoginDate(loginDate);

                    // Written here, before the data request, because the data callbacks read it
                    // later to decide whether to wipe local data.
                    clearLocalData = !createAccount;
                    if (loginAs.equalsIgnoreCase("village")) {
                        getVillageData(userName, userPassword);
                    } else if (loginAs.equalsIgnoreCase("tc")) {
                        getTalukaData(userName, userPassword);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Any Volley failure closes the dialog and asks the user to try again; nothing is stored.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "login"));
                if (activityRef == null || activityRef.get() == null) {
                    return;
                }
                activityRef.get().closeProgressDialog();
                activityRef.get().showAlert(App.getInstance().getString(R.string.try_again));
            }
        };
        // When the request layer refreshes the token it calls reCallWebservice, which reruns this
        // same login with the original arguments; a refresh failure is only logged.
        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                login(userName, userPassword, createAccount);
            }

            @Override
            public void onError(Exception e) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };
        // POST of the form-encoded token body; the token is requested for the account in
        // getBodyParams, not the typed user, whose credentials are checked by the following data
        // request.
        GsonRequest<JsonObject> request =
                new GsonRequest<>(com.android.volley.Request.Method.POST,
                        "https://login.salesforce.com/services/oauth2/token",
                        new TypeToken<JsonObject>() {
                        }.getType(),
                        gson,
                        listener,
                        errorListener,
                        authRefreshTokenListener);
        request.setHeaderParams(Utils.requestHeader(false, false));
        request.setBodyParams(getBodyParams());
        // Caching is off so each attempt reaches the server; the tag lets the Volley queue cancel
        // this request by name.
        request.setShouldCache(false);
        request.setTag("Login");
        request.setRequestRetryParams();
        // Shown just before queueing; every callback path that still has the screen closes it.
        activityRef.get().displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(request);
    }

    /**
     * Queries the village record whose stored username and password equal the input, then hands
     * the result to the JsonObject overload.
     */
    private void getVillageData(final String userName, final String userPassword) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "getVillageData"));
        if (activityRef.get() == null) {
            Log.e("", "WeakReference returned null");
            return;
        }
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }
        Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "getVillageData"));
                if (activityRef == null || activityRef.get() == null) {
                    Log.e("", "WeakReference returned null");
                    return;
                }
                activityRef.get().closeProgressDialog();
                if (response == null) return;
                // Registered on every non-null response, including one with zero matches.
                Utils.registerFirebaseSuperProperties(userName, loginAs);
                // Credentials are saved, and old data wiped, only when at least one record
                // matched; the wipe happens before the overload saves the new record.
                if (response.has("totalSize") && response.get("totalSize").getAsInt() > 0) {
                    App.getPreferenceHelper().putUsername(userName);
                    App.getPreferenceHelper().putPassword(userPassword);
                    App.getPreferenceHelper().putVillageUsername(userName);
                    App.getPreferenceHelper().putVillagePass(userPassword);
                    if (clearLocalData) {
                        App.getDBInstance().deleteDataAfterLogout();
                    }
                }
                // Called for both empty and non-empty results; the overload chooses the alert or
                // the save.
                getVillageData(response);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "getVillageData"));
                // Uses the helper, which checks the reference, since this callback does not return
                // early when the screen is gone.
                closeProgressDialog();
                if (activityRef.get() != null) {
                    activityRef.get().showAlert(App.getInstance().getString(R.string.try_again));
                }
            }
        };
        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                getVillageData(userName, userPassword);
            }

            @Override
            public void onError(Exception e) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };
        // Name and trimmed password go through soqlLiteral so a quote in the input stays inside
        // the SOQL string literal; the password is trimmed here but not in the local comparison.
        GsonRequest<JsonObject> request =
                new GsonRequest<>(com.android.volley.Request.Method.GET,
                        "https://crm-instance.example" + "/services/data/v47.0/" +
                                "query/?q=select+Target_shramdan__c,Gramastha_1__c,Gramastha_Name_2__c,Gramastha_Number_1__c,Gramastha_Number_2__c,id,Adhikari_2_Padh__c,Adhikari_2_Name__c,Adhikari_2_Mobile_No__c,Adhikari_1_Padh__c,Adhikari_1_Mobile_No__c,Adhikari_1_Name__c,Nirikshnarthiche_Gender6__c,Nirikshnarthiche_Naav9__c,Nirikshnarthiche_Naav8__c,Nirikshnarthiche_Naav7__c,Nirikshnarthiche_Naav6__c,Nirikshnarthiche_Naav5__c,Nirikshnarthiche_Naav4__c,Nirikshnarthiche_Naav3__c,Nirikshnarthiche_Naav2__c,Nirikshnarthiche_Naav1__c,Nirikshnarthiche_Mobile9__c,Nirikshnarthiche_Mobile8__c,Nirikshnarthiche_Mobile7__c,Nirikshnarthiche_Mobile6__c,Nirikshnarthiche_Mobile5__c,Nirikshnarthiche_Mobile4__c,Nirikshnarthiche_Mobile3__c,Nirikshnarthiche_Mobile2__c,Nirikshnarthiche_Mobile1__c,Nirikshnarthiche_Gender9__c,Nirikshnarthiche_Gender8__c,Nirikshnarthiche_Gender7__c,Nirikshnarthiche_Gender5__c,Nirikshnarthiche_Gender4__c,Nirikshnarthiche_Gender1__c,Nirikshnarthiche_Gender2__c,Nirikshnarthiche_Gender3__c,paristiti_Kashi_aahe__c,Grampanchat_Or_MahsuliGaon__c,name,Username__c,Password__c,GaavFamilyCount__c,GaavPopulation__c,GaavArea__c,GaavAccountHolderCount__c,GramPanchayatName__c,GramSevakEmail__c,GramSevakName__c,GramSevakMobileNumber__c,ResponsiblePersonPhone__c,Jilha__c,Taluka__c,BoreTubewellCount__c,WellCount__c,SarpanchName__c,SarpanchMobileNumber__c,ResponsiblePersonName__c,KharipJameen__c,RabbiJameen__c,Is_Visit__c,training_date__c,training_centre_name__c,coordinator_number_1__c,coordinator_number_2__c,coordinator_name_1__c,coordinator_number_3__c,coordinator_name_3__c,coordinator_name_2__c,lagvadikhalil_kshetra__c,Total_account_holders__c,kharip_dashboard_link__c,unhali_dashboard_link__c,rabbi_dashboard_link__c,barmahi_dashboard_link__c,Kharif_2021_dashboard_link__c,Kharif_cobo_link__c,Unhali_cobo_link__c,Rabbi_cobo_link__c,Barmahi_cobo_link__c,Kharif_2021_cobo_link__c+from+Village__c+where+username__c='" + soqlLiteral(userName) + "'+and+password__c='" + soqlLiteral(userPassword.trim()) + "'",
                        new TypeToken<JsonObject>() {
                        }.getType(),
                        gson,
                        listener,
                        errorListener,
                        authRefreshTokenListener);
        request.setHeaderParams(Utils.requestHeader(true, false));
        request.setBodyParams("");
        request.setShouldCache(false);
        request.setTag("GetVillageData");
        request.setRequestRetryParams();
        activityRef.get().displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(request);
    }

    /**
     * Escapes a value for use inside a quoted SOQL literal and encodes it for the query string.
     */
    private static String soqlLiteral(String value) {
        // Backslashes are doubled first so the backslash added before each quote is not doubled
        // again. Example: O'Neil becomes O\'Neil, then URL-encoded O%5C%27Neil; a space becomes
        // "+", matching the separators in the query.
        String escaped = value.replace("\\", "\\\\").replace("'", "\\'");
        try {
            return URLEncoder.encode(escaped, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return escaped;
        }
    }

    /**
     * totalSize 0 gives an invalid-credentials alert and a missing totalSize a try-again alert;
     * otherwise only the first record is used, and a positive total without "records" shows
     * nothing and does not navigate. Any exception is only printed.
     */
    private void getVillageData(JsonObject response) {
        // Removes the dialog kept by Utils, separate from the screen's own dialog closed in the
        // callback.
        Utils.removeSimpleProgressDialog();
        try {
            if (response.has("totalSize")) {
                if (response.get("totalSize").getAsInt() == 0) {
                    activityRef.get().showAlert(App.getInstance().getString(R.string.invalid_user_pass_msg));
                } else {
                    if (response.has("records")) {
                        JsonArray records = response.get("records").getAsJsonArray();
                        JsonObject recordObject = records.get(0).getAsJsonObject();
                        // These two values are copied only when present and not JSON null, since
                        // getAsString on a JSON null throws.
                        if (recordObject.has("Target_shramdan__c") && !recordObject.get("Target_shramdan__c").isJsonNull()) {
                            App.getPreferenceHelper().putManPowerUnit(recordObject.get("Target_shramdan__c").getAsString());
                        }
                        if (recordObject.has("lagvadikhalil_kshetra__c") && !recordObject.get("lagvadikhalil_kshetra__c").isJsonNull()) {
                            App.getPreferenceHelper().putLagvadikhalilKshetra(recordObject.get("lagvadikhalil_kshetra__c").getAsString());
                        }
                        VillageBean villageBean = gson.fromJson(recordObject, VillageBean.class);
                        if (recordObject.has("Password__c")) {
                            App.getPreferenceHelper().putVillagePassword(recordObject.get("Password__c").getAsString());
                        }
                        App.getPreferenceHelper().putVillageRemember("true");
                        villageBean.setIs_Synch("server");
                        // When a form is already cached the new bean takes that row's Village_ID
                        // and updates it; otherwise it is inserted.
                        if (App.getDBInstance().getAllVillageForm().size() > 0) {
                            villageBean.setVillage_ID(App.getDBInstance().getAllVillageForm().get(0).getVillage_ID());
                            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db), "table_village_new_form-Update"));
                            App.getDBInstance().updateVillage(villageBean);
                        } else {
                            Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db), "table_village_new_form-Add"));
                            App.getDBInstance().addVillageForm(villageBean);
                        }
                        // The PATCH target is the record's own attributes url when the bean mapped
                        // one, else a path built from the first cached form's id, which exists
                        // because the row was just written above.
                        String url = villageBean.getAttributesBeans() != null ? villageBean.getAttributesBeans().getUrl() : "/services/data/v47.0/" + "sobjects/Village__c/" +
                                App.getDBInstance().getAllVillageForm().get(0).getVillage_ID() + "/";
                        villageLogin(url);
                    }
                }
            } else {
                activityRef.get().showAlert(App.getInstance().getString(R.string.try_again));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets is_Login__c true on the village record; the success and error callbacks both store the
     * role and open the next screen, so a failed flag update never blocks entry.
     */
    private void villageLogin(final String url) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "villageLogin"));
        if (activityRef.get() == null) {
            Log.e("", "WeakReference returned null");
            return;
        }
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }
        Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "villageLogin"));
                if (activityRef == null || activityRef.get() == null) {
                    Log.e("", "WeakReference returned null");
                    return;
                }
                activityRef.get().closeProgressDialog();
                App.getPreferenceHelper().putLoginAs(loginAs);
                activityRef.get().startNextActivity();
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "villageLogin"));
                // Stored before the reference check, so the role persists even if the screen is
                // gone.
                App.getPreferenceHelper().putLoginAs(loginAs);
                if (activityRef == null || activityRef.get() == null) {
                    return;
                }
                activityRef.get().closeProgressDialog();
                activityRef.get().startNextActivity();
            }
        };
        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                villageLogin(url);
            }

            @Override
            public void onError(Exception e) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };
        GsonRequest<JsonObject> request =
                new GsonRequest<>(com.android.volley.Request.Method.PATCH,
                        "https://crm-instance.example" + url,
                        new TypeToken<JsonObject>() {
                        }.getType(),
                        gson,
                        listener,
                        errorListener,
                        authRefreshTokenListener);
        // The body is only the login flag, so the PATCH leaves the record's other fields
        // unchanged.
        request.setHeaderParams(Utils.requestHeader(true, true));
        JsonObject demoObj = new JsonObject();
        demoObj.addProperty("is_Login__c", true);
        request.setBodyParams(demoObj);
        request.setShouldCache(false);
        request.setTag("villageLogin");
        request.setRequestRetryParams();
        activityRef.get().displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(request);
    }

    /**
     * Posts the typed number and password as JSON to the taluka endpoint; a true "Success" means
     * Data[0].Village__r.records holds the villages to store.
     */
    private void getTalukaData(String username, String password) {
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "getTalukaData"));
        if (activityRef.get() == null) {
            Log.e("", "WeakReference returned null");
            return;
        }
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }
        Response.Listener<JsonObject> listener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "getTalukaData"));
                if (activityRef == null || activityRef.get() == null) {
                    Log.e("", "WeakReference returned null");
                    return;
                }
                activityRef.get().closeProgressDialog();
                if (response == null) return;
                try {
                    // A missing "Success", "Data" or nested key throws, and the catch only prints,
                    // leaving the user with no alert.
                    boolean status = response.get("Success").getAsBoolean();
                    if (status) {
                        JsonObject jsonObject = response.get("Data").getAsJsonArray().get(0).getAsJsonObject();
                        JsonObject Village_r = jsonObject.get("Village__r").getAsJsonObject();
                        JsonArray recordObject = Village_r.get("records").getAsJsonArray();
                        App.getPreferenceHelper().putUsername(username);
                        App.getPreferenceHelper().putPassword(password);
                        App.getPreferenceHelper().putVillageUsername(username);
                        App.getPreferenceHelper().putVillagePass(password);
                        // Wipes old data before adding the returned villages, only when the server
                        // path started from a mismatch.
                        if (clearLocalData) {
                            App.getDBInstance().deleteDataAfterLogout();
                        }
                        // Each record is inserted as a new form; the stored village password is
                        // overwritten per record that has Password__c, so the last one wins.
                        for (int i = 0; i < recordObject.size(); i++) {
                            JsonObject object = recordObject.get(i).getAsJsonObject();
                            VillageBean villagedetails = gson.fromJson(object, VillageBean.class);
                            if (object.has("Password__c")) {
                                App.getPreferenceHelper().putVillagePassword(object.get("Password__c").getAsString());
                            }
                            // Set inside the loop, so an empty records array leaves the remember
                            // flag as it was, though the role is still stored and the next screen
                            // still opens below.
                            App.getPreferenceHelper().putVillageRemember("true");
                            villagedetails.setIs_Synch("server");
                            App.getDBInstance().addVillageForm(villagedetails);
                        }
                        App.getPreferenceHelper().putLoginAs(loginAs);
                        activityRef.get().startNextActivity();
                    } else {
                        activityRef.get().showAlert(App.getInstance().getString(R.string.invalid_user_pass_msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "getTalukaData"));
                // Same null-safe helper as in getVillageData, since this callback does not return
                // early on a lost reference.
                closeProgressDialog();
                if (activityRef.get() != null) {
                    activityRef.get().showAlert(App.getInstance().getString(R.string.try_again));
                }
            }
        };
        RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                getTalukaData(username, password);
            }

            @Override
            public void onError(Exception e) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };
        GsonRequest<JsonObject> request =
                new GsonRequest<>(com.android.volley.Request.Method.POST,
                        "https://crm-instance.example" + "/services/apexrest/" + "taluka_login",
                        new TypeToken<JsonObject>() {
                        }.getType(),
                        gson,
                        listener,
                        errorListener,
                        authRefreshTokenListener);
        request.setHeaderParams(Utils.requestHeader(true, false));
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("LoginNumber", username);
        requestJson.addProperty("Password", password);
        request.setBodyParams(requestJson);
        request.setShouldCache(false);
        request.setTag("GetTaluka");
        request.setRequestRetryParams();
        activityRef.get().displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(request);
    }

    private void closeProgressDialog() {
        // Needed by error callbacks that may run after the screen is released.
        if (activityRef.get() != null) {
            activityRef.get().closeProgressDialog();
        }
    }

    /**
     * Form the request body parameters
     *
     * @return body parameters
     */
    private String getBodyParams() {
        // Builds an OAuth2 password-grant body in form-encoded order: grant_type, client_id,
        // client_secret, username, password. Values are appended as is, without URL encoding, so
        // none may contain "&", "=" or other reserved characters.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("grant_type");
        stringBuilder.append("=");
        stringBuilder.append("password");
        stringBuilder.append("&");
        stringBuilder.append("client_id");
        stringBuilder.append("=");
        stringBuilder.append("YOUR_CLIENT_ID");
        stringBuilder.append("&");
        stringBuilder.append("client_secret");
        stringBuilder.append("=");
        stringBuilder.append("YOUR_CLIENT_SECRET");
        stringBuilder.append("&");
        stringBuilder.append("username");
        stringBuilder.append("=");
        stringBuilder.append("api-user@mail.example");
        stringBuilder.append("&");
        stringBuilder.append("password");
        stringBuilder.append("=");
        stringBuilder.append("YOUR_PASSWORD");
        return stringBuilder.toString();
    }
}
