/*
 * Sends authenticated JSON requests through the app's Volley queue and passes each outcome to an
 * IResponseHandler. The four public verb methods, and sendImage on top of sendPostRequest, all
 * lead into sendRequest. sendRequest checks connectivity, wires the success, error and
 * token-refresh callbacks, and queues a GsonRequest whose response is parsed as a JsonObject. The
 * shared gson instance writes null fields but leaves out fields marked with SkipSerialization, and
 * jsonObjectType is built once in the static block for parsing responses.
 */
package com.elsazo.restapi;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.utils.GsonRequest;
import com.elsazo.utils.RefreshAccessToken;
import com.elsazo.utils.Utils;

import java.lang.reflect.Type;
import java.util.Map;

public final class RESTAPIHelper {

    private static final String TAG = "RESTAPIHelper";

    private static final Type jsonObjectType;

    public static final JsonParser jsonParser;

    /**
     * Nulls are written as JSON null rather than dropped. The exclusion strategy is registered for
     * serialization only, so fields annotated with SkipSerialization are left out of outgoing JSON
     * but are still filled when JSON is read into a POJO.
     */
    public static final Gson gson = new GsonBuilder()
            .serializeNulls()
            .addSerializationExclusionStrategy(new ExclusionStrategy() {

                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(SkipSerialization.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).create();


    static {
        jsonParser = new JsonParser();
        // A TypeToken is needed to obtain a Type object for JsonObject. It is handed to every
        // GsonRequest so that responses come back as a JsonObject.
        jsonObjectType = new TypeToken<JsonObject>() {
        }.getType();
    }

    /* ... GET request ... */
    public static void sendGetRequest(final String apiURL, final String apiTAG, final String appEvent,
                                      final IResponseHandler responseHandler) {

        // GET passes a null body, so sendRequest sets no body params for it.
        sendRequest(apiURL, apiTAG, appEvent, responseHandler, Request.Method.GET, null);
    }

    /* ... POST Request ... */
    public static void sendPostRequest(final String apiURL, final String apiTAG, final String appEvent,
                                       final IResponseHandler responseHandler, final JsonObject requestJsonObject) {

        sendRequest(apiURL, apiTAG, appEvent, responseHandler, Request.Method.POST, requestJsonObject);
    }

    /* ... PATCH Request ... */
    public static void sendPatchRequest(final String apiURL, final String apiTAG, final String appEvent,
                                        final IResponseHandler responseHandler, final JsonObject requestJsonObject) {

        sendRequest(apiURL, apiTAG, appEvent, responseHandler, Request.Method.PATCH, requestJsonObject);
    }

    /* ... DELETE Request ... */
    public static void sendDeleteRequest(final String apiURL, final String apiTAG, final String appEvent,
                                         final IResponseHandler responseHandler, final JsonObject requestJsonObject) {

        sendRequest(apiURL, apiTAG, appEvent, responseHandler, Request.Method.DELETE, requestJsonObject);
    }

    /* ... Merge Json Object ... */
    public static void mergeJsonObject(final JsonObject fromJsonObject, final JsonObject toJsonObject) {

        // Copies each top-level entry of fromJsonObject into toJsonObject. A key present in both
        // ends up with the value from fromJsonObject, because JsonObject.add replaces an existing
        // member. Nested objects are not merged key by key.
        for (Map.Entry<String, JsonElement> entry : fromJsonObject.entrySet()) {
            toJsonObject.add(entry.getKey(), entry.getValue());
        }
    }

    public static void sendImage(final IResponseHandler responseHandler, final String accountId, final String imageName, final Uri imagePath) {

        JsonArray attachments = new JsonArray();
        JsonObject attachment = new JsonObject();
        // Null and empty names both become "-", because TextUtils.isEmpty is true for both.
        if (TextUtils.isEmpty(imageName)) {
            attachment.addProperty("Name", "-");
        } else {
            attachment.addProperty("Name", imageName);
        }
        attachment.addProperty("ParentId", accountId);
        // Body holds the text returned by Utils.encodeBase64 for the image URI together with a
        // fixed path under external storage.
        final String encodedImage = Utils.encodeBase64(imagePath, Utils.getExternalStoragePath() + "/Paani/picture_crop.jpg");
        attachment.addProperty("Body", encodedImage);
        attachments.add(attachment);

        // The resulting payload is {"attachments":[{"Name":..., "ParentId":..., "Body":...}]},
        // posted with the tag SendImage.
        JsonObject imageObject = new JsonObject();
        imageObject.add("attachments", attachments);

        sendPostRequest("/services/apexrest/attachment/", "SendImage", "sendImage", responseHandler, imageObject);

    }

    /* ... private send request ... */
    private static void sendRequest(final String apiURL, final String apiTAG, final String appEvent,
                                    final IResponseHandler responseHandler,
                                    int requestType, JsonObject requestJsonObject) {

        App appInstance = App.getInstance();
        final Resources resources = appInstance.getResources();

        // When offline, only onInternetUnavailable runs: no request is queued and no app event is
        // tracked.
        if (!Utils.isNetworkAvailable(appInstance)) {

            responseHandler.onInternetUnavailable();

        } else {

            // Each listener records a tracking event formatted with appEvent before passing the
            // result on to the handler.
            Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>() {

                @Override
                public void onResponse(JsonObject response) {

                    Utils.trackAppEvent(String.format(resources.getString(R.string.f_server_request_s), appEvent));
                    responseHandler.onSuccess(response);
                }
            };

            Response.ErrorListener errorListener = new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    Utils.trackAppEvent(String.format(resources.getString(R.string.f_server_request_f), appEvent));
                    responseHandler.onError(error);
                }
            };

            RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener = new RefreshAccessToken.AuthRefreshTokenListener() {

                @Override
                public void reCallWebservice() {
                    // After a token refresh the whole call is repeated with the same arguments,
                    // including the network check and a new request.
                    sendRequest(apiURL, apiTAG, appEvent, responseHandler, requestType, requestJsonObject);
                }

                @Override
                public void onError(Exception e) {
                    // This listener only logs the refresh failure and does not call the response
                    // handler itself.
                    Log.e(TAG, "Error occurred while Refreshing the Access Token: " + e.getMessage(), e);
                }
            };
            // apiURL is appended directly to the base URL, so it must begin with a slash, as in
            // "/services/apexrest/attachment/".
            GsonRequest<JsonObject> gsonRequest = new GsonRequest<>(requestType, "https://salesforce-instance.example" + apiURL,
                    jsonObjectType, gson, successListener, errorListener, authRefreshTokenListener);
            gsonRequest.setHeaderParams(Utils.requestHeader(true, true));
            if (requestJsonObject != null) {
                gsonRequest.setBodyParams(requestJsonObject);
            }
            // With caching off, every call goes to the server instead of being answered from
            // Volley's cache.
            gsonRequest.setShouldCache(false);
            // The tag lets callers cancel pending requests of this kind with the queue's
            // cancelAll(apiTAG).
            gsonRequest.setTag(apiTAG);
            gsonRequest.setRequestRetryParams();

            appInstance.getVolleyRequestQueue().add(gsonRequest);

            // This event is tracked once the request is queued, not when the server answers.
            Utils.trackAppEvent(String.format(resources.getString(R.string.f_request_server_for), appEvent));
        }
    }
}
