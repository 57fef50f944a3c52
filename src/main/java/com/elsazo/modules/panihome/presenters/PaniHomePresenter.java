/*
 * Issues the two GET requests behind the home screen and routes their results to the activity's
 * screens. The version check saves the server's version, compares it with the installed
 * versionCode and then either shows an update dialog that cannot be cancelled or opens the login
 * screen. The films request replaces the stored films and then opens the Jalsandharan screen. Each
 * request shows the activity's progress dialog before it is queued, closes it in both its success
 * and error listeners, and re-runs its own public method when the access token is refreshed.
 * Failed requests only log an event and close the dialog, so no screen is opened.
 */
package com.elsazo.modules.panihome.presenters;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.modules.panihome.activities.PaniHomeActivity;
import com.elsazo.modules.panihome.models.FilmBean;
import com.elsazo.restapi.RESTAPIHelper;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * contains all api request and response related to PaniHome
 */
public class PaniHomePresenter {

    /**
     * Activity that owns the progress dialog and the screen launches that the callbacks use.
     */
    private final PaniHomeActivity paniHomeActivityContext;
    private final Gson gson;

    public PaniHomePresenter(PaniHomeActivity paniHomeActivityContext) {
        this.paniHomeActivityContext = paniHomeActivityContext;
        // Uses the same Gson instance as RESTAPIHelper for both the request and the FilmBean
        // conversion.
        gson = RESTAPIHelper.gson;
    }

    /**
     * Sending the request to server for getting the Application Version
     */
    public void getAppVersion() {
        if (paniHomeActivityContext == null) {
            Log.e("", "WeakReference returned null");
            return;
        }
        // Without a network the alert is shown and no request, dialog or later screen follows.
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            paniHomeActivityContext.showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }

        Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject jobj) {
                // The success event is logged before the null check, so it is recorded even for an
                // empty body.
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "getAppVersion"));
                if (paniHomeActivityContext != null) {
                    paniHomeActivityContext.closeProgressDialog();
                }
                // A null body closes the dialog but opens neither the update dialog nor the login
                // screen.
                if (jobj == null) {
                    return;
                }

                getAppVersionResponse(jobj);

            }
        };
        // Because no next screen is opened here, the activity stays on the home screen after a
        // failed version check.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "getAppVersion"));
                closeProgressDialog();
            }
        };
        RefreshAccessToken.AuthRefreshTokenListener tokenRefreshListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                // Starts the whole method again, so the network check, a new progress dialog and a
                // fresh request all repeat.
                getAppVersion();
            }

            @Override
            public void onError(Exception e) {
                // Only logs; the request is not retried from here.
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        // The anonymous TypeToken subclass captures JsonObject as the type GsonRequest
        // deserializes into.
        Type t = new TypeToken<JsonObject>() {
        }.getType();
        GsonRequest<JsonObject> jsObjRequest = new GsonRequest<JsonObject>(Request.Method.GET,
                "https://water-portal.example/appversion/services/apexrest/APIGetAppVersion",
                t, gson, successListener, errorListener, tokenRefreshListener);
        jsObjRequest.setHeaderParams(Utils.requestHeader(false, true));
        // Caching is off so each call asks the server for the current version.
        jsObjRequest.setShouldCache(false);
        jsObjRequest.setTag("GetAppVersion");
        jsObjRequest.setRequestRetryParams();
        // Shown before queuing so that whichever listener runs can close it.
        paniHomeActivityContext.displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(jsObjRequest);
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "getAppVersion"));
    }

    /**
     * Sending the request to server for getting the Films.
     */
    public void getFilms() {
        if (paniHomeActivityContext == null) {
            Log.e("", "WeakReference returned null");
            return;
        }
        // Same network guard as the version check: an alert, and no request or screen launch.
        if (!Utils.isNetworkAvailable(App.getInstance())) {
            paniHomeActivityContext.showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
            return;
        }

        Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject jsonObject) {
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_s), "getFilms"));
                if (paniHomeActivityContext != null) {
                    paniHomeActivityContext.closeProgressDialog();
                }
                if (jsonObject == null) {
                    return;
                }
                try {
                    if (jsonObject.has("ConFilmData")) {
                        JsonElement conFilmeledata = jsonObject.get("ConFilmData");
                        // The key must be present, not JSON null and hold a non-empty array;
                        // otherwise the stored films are left as they are and the screen still
                        // opens.
                        if (conFilmeledata != null && !conFilmeledata.isJsonNull()) {
                            JsonArray conFilmDataJsonArray = jsonObject.get("ConFilmData").getAsJsonArray();
                            if (conFilmDataJsonArray.size() > 0) {
                                // All films are parsed before the stored films are deleted and
                                // the new ones added. If storing fails after the delete, only the
                                // films added so far remain.
                                List<FilmBean> filmBeans = new ArrayList<FilmBean>();
                                for (int index = 0; index < conFilmDataJsonArray.size(); index++) {
                                    // A non-object element throws here, before the delete, so a
                                    // malformed response keeps the stored films.
                                    JsonObject json = conFilmDataJsonArray.get(index).getAsJsonObject();
                                    filmBeans.add(gson.fromJson(json, FilmBean.class));
                                }
                                App.getDBInstance().deleteFilmsData();
                                for (FilmBean filmBean : filmBeans) {
                                    App.getDBInstance().addFilms(filmBean, true);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors are only printed so that control still reaches the screen launch
                    // below.
                    e.printStackTrace();
                }
                // This runs whether or not films came back, also after a parsing or storing error.
                paniHomeActivityContext.launchJalsandharanScreen();
            }

        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the Jalsandharan screen is not opened; only the
                // event is logged and the dialog closed.
                Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_server_request_f), "getFilms"));
                closeProgressDialog();
            }
        };
        RefreshAccessToken.AuthRefreshTokenListener tokenRefreshListener = new RefreshAccessToken.AuthRefreshTokenListener() {
            @Override
            public void reCallWebservice() {
                getFilms();
            }

            @Override
            public void onError(Exception e) {
                Log.e("", "Error occurred while Refreshing the Access Token: " + e.getMessage());
            }
        };

        Type type = new TypeToken<JsonObject>() {
        }.getType();
        GsonRequest<JsonObject> jsObjRequest = new GsonRequest<JsonObject>(Request.Method.GET,
                "https://water-portal.example/waterconservationfilms/services/apexrest/waterConservationFilmsGET",
                type, gson, successListener, errorListener, tokenRefreshListener);
        jsObjRequest.setHeaderParams(Utils.requestHeader(false, true));
        jsObjRequest.setShouldCache(false);
        // The tag identifies this request in the Volley queue, for example for cancelling by tag.
        jsObjRequest.setTag("GetFilms");
        jsObjRequest.setRequestRetryParams();
        paniHomeActivityContext.displayProgressDialog();
        App.getInstance().getVolleyRequestQueue().add(jsObjRequest);
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_request_server_for), "getFilms"));

    }

    /**
     * Null-safe wrapper used by the error listeners.
     */
    private void closeProgressDialog() {
        if (paniHomeActivityContext != null) {
            paniHomeActivityContext.closeProgressDialog();
        }
    }

    private void getAppVersionResponse(JsonObject jsonObject) {
        try {
            // "AppVersion" is saved before it is compared. If it is missing or not numeric, the
            // exception skips the dialog and the login screen is shown.
            String server_app_version = jsonObject.get("AppVersion").getAsString();
            App.getPreferenceHelper().putAppVersion(server_app_version);
            // Stays 0 if the package lookup fails, so any server version above 0 then counts as
            // newer.
            int currentApkVersion = 0;
            try {
                currentApkVersion = App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0).versionCode;

            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
            // For example, server "5" with versionCode 4 gives 4 < 5 and the update dialog;
            // versionCode 5 or 6 goes straight to login.
            if (currentApkVersion < Integer.parseInt(server_app_version)) {
                // Uses the AppCompat alert theme on Lollipop and above and the default theme below.
                AlertDialog.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        ? new AlertDialog.Builder(paniHomeActivityContext, android.support.v7.appcompat.R.style.Theme_AppCompat_Dialog_Alert)
                        : new AlertDialog.Builder(paniHomeActivityContext);
                // The dialog cannot be dismissed with the back key or an outside tap, so the user
                // must choose one of its two buttons.
                builder.setTitle(App.getInstance().getString(R.string.update_mr))
                        .setMessage(App.getInstance().getString(R.string.paani_homemsg_title))
                        .setPositiveButton(App.getInstance().getString(R.string.immediately_mr), new DialogInterface.OnClickListener() {
                            // Opens the store listing through a market URI and falls back to the
                            // web listing when no app handles it; this choice does not open the
                            // login screen.
                            public void onClick(DialogInterface dialog, int which) {
                                final String packageName = App.getInstance().getPackageName();
                                try {
                                    paniHomeActivityContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + packageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    paniHomeActivityContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                }
                            }
                        })
                        .setNegativeButton(App.getInstance().getString(R.string.later_mr), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismisses first, then continues to login exactly as if no update
                                // were needed.
                                dialog.dismiss();
                                paniHomeActivityContext.launchLoginScreen();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .show();
            } else {
                paniHomeActivityContext.launchLoginScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading or comparing the version ends at the login screen rather
            // than leaving the user on this one.
            paniHomeActivityContext.launchLoginScreen();
        }

    }

}
