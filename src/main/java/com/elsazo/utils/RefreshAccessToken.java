/*
 * Gets a new OAuth access token by POSTing a password-grant form body to the Salesforce token
 * endpoint through the app's Volley queue. A successful reply stores the access token, the
 * instance URL and the last path segment of the id in PreferenceHelper, then passes the token to
 * the TokenRetryPolicy given to refreshToken. Network errors are retried a limited number of times
 * before the policy receives the string "Failure". A reply without a usable token falls back to
 * login, which sends the same body through a GsonRequest and also stores the username, password
 * and a login date.
 */
package com.elsazo.utils;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.elsazo.App;
import com.elsazo.restapi.RESTAPIHelper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshAccessToken {
    private static final String TAG = "RefreshAccessToken";
    private final PreferenceHelper helper;
    /**
     * Counts retries for the lifetime of this instance and is never reset, so a reused instance
     * keeps its earlier count.
     */
    private int retryCounter = 0;
    private final Gson gson = RESTAPIHelper.gson;
    /**
     * Stored by refreshToken so that the callbacks created in login, which run later, can reach
     * it. The login callbacks null-check it before use.
     */
    private TokenRetryPolicy tokenRetryPolicy;
    public RefreshAccessToken() {
        helper = App.getInstance().getPreferenceHelper();
    }

    // refreshToken method is used to do the refresh token api call.
    public void refreshToken(TokenRetryPolicy tokenRetryPolicy) {
        this.tokenRetryPolicy = tokenRetryPolicy;
        final Listener<JSONObject> refreshTokenSuccessListener = new Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "refreshTokenSuccessListener onResponse");
                try {
                    // If instance_url or id is missing, getString throws a JSONException, which is
                    // only printed, so the policy receives no callback at all.
                    if (response.has("access_token") && Utils.isValidString(response.getString("access_token"))) {
                        String accessToken = response.getString("access_token");
                        String instanceUrl = response.getString("instance_url");
                        String id = response.getString("id");
                        // Keeps the text after the last slash, so "a/b/c" gives "c". An id with no
                        // slash gives lastIndexOf of -1 and keeps the whole string.
                        String sub = id.substring(id.lastIndexOf("/")+1, id.length());
                        Log.e("$$$$$$$$$$", sub);
                        helper.putAccessToken(accessToken);
                        helper.putInstanceUrl(instanceUrl);
                        helper.putId(sub);
                       tokenRetryPolicy.onRefreshTokenUpdate(response.getString("access_token"));
                    } else {
                        Log.e(TAG, "refreshTokenSuccessListener Failure");
                        // Uses the credentials held in PreferenceHelper. The request body itself
                        // comes from createRefreshTokenBodyParams, not from these arguments.
                        login(helper.getUsername(), helper.getPassword());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        final ErrorListener refreshTokenErrorListener = new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "refreshTokenSuccessListener onErrorResponse " + error.getMessage());
                // The counter goes 0→1, 1→2 and 2→3 on the first three errors, each time sending a
                // retry. The fourth error sees 3 and reports failure, so at most four requests are
                // sent in total.
                if (retryCounter <= 2) {
                    retryCounter++;
                    Log.d(TAG, "retryRefreshToken for: " + retryCounter + " time.");
                    // Passing this listener makes each retry's errors come back to the same
                    // handler and the same counter.
                    retryRefreshToken(refreshTokenSuccessListener, this);
                } else {
                   // Failure is reported through the same callback as a real token, so the
                   // receiver has to tell the literal "Failure" apart from a token value.
                   tokenRetryPolicy.onRefreshTokenUpdate("Failure");
                }
            }
        };

        try {
            // The String cast selects the constructor taking a String body. The actual body is
            // supplied by the getBody override as form text.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://login.salesforce.com/services/oauth2/token", (String) null, refreshTokenSuccessListener, refreshTokenErrorListener) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return Utils.requestHeader(false, false);
                }

                @Override
                public byte[] getBody() {
                    return createRefreshTokenBodyParams().getBytes();
                }
            };

            // Disabling the cache keeps Volley from answering a token request with an earlier
            // stored response.
            request.setShouldCache(false);
            request.setTag("RefreshToken");
            App.getInstance().getVolleyRequestQueue().add(request);
        } catch (Exception e) {
            Log.e(TAG, "Error while adding refresh token request to queue");
           // Reached only when building or enqueuing the request throws, not when the request
           // later fails on the network.
           tokenRetryPolicy.onRefreshTokenUpdate("Failure");
        }
    }

    // retryRefreshToken is used to call the refresh token ws again in case of retry.
    private void retryRefreshToken(final Listener<JSONObject> refreshTokenSuccessListener, final ErrorListener refreshTokenErrorListener) {
        // Same endpoint, headers and body as the first request. Only the tag differs, so retries
        // can be told apart from the first attempt by tag.
        JsonObjectRequest request =   new JsonObjectRequest(Request.Method.POST, "https://login.salesforce.com/services/oauth2/token", (String) null, refreshTokenSuccessListener, refreshTokenErrorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.requestHeader(false, false);
            }

            @Override
            public byte[] getBody() {
                return createRefreshTokenBodyParams().getBytes();
            }
        };

        request.setShouldCache(false);
        request.setTag("ReTryRefreshToken");
        App.getInstance().getVolleyRequestQueue().add(request);
    }

    private void login(final String userName, final String userPassword) {
        Listener<JsonObject> loginSuccessListener = new Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject jsonObject) {
                // A null reply returns without notifying the policy.
                if(jsonObject == null){
                    return;
                }
                try {
                        String accessToken = jsonObject.get("access_token").getAsString();
                        String instanceUrl = jsonObject.get("instance_url").getAsString();
                        String id = jsonObject.get("id").getAsString();
                        String sub = id.substring(id.lastIndexOf("/")+1, id.length());
                        Log.e("$$$$$$$$$$", sub);
                        helper.putAccessToken(accessToken);
                        helper.putInstanceUrl(instanceUrl);
                        helper.putId(sub);
                        // Saving the credentials here keeps them available for a later fallback
                        // login from refreshToken.
                        helper.putUsername(userName);
                        helper.putPassword(userPassword);
                    // stored login date is four days from now
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DATE, 4);
                    // The date is stored as text in dd-MM-yyyy with the US locale, so readers of
                    // putLoginDate must parse that same pattern.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    String strsDate = dateFormat.format(cal.getTime());
                    helper.putLoginDate(strsDate);
                        if(tokenRetryPolicy != null)
                            tokenRetryPolicy.onRefreshTokenUpdate(helper.getAccessToken());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        ErrorListener loginErrorListener = new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "Failure response arrived in Login WS call during Refresh Token and Message is: " + error);
                if (tokenRetryPolicy != null) {
                    tokenRetryPolicy.onRefreshTokenUpdate("Failure");
                }
            }
        };

        final Type type = new TypeToken<JsonObject>() {
        }.getType();
        // The TypeToken lets GsonRequest deserialise the reply into a Gson JsonObject, unlike the
        // org.json JSONObject used by refreshToken.
        GsonRequest<JsonObject> request = new GsonRequest<>(Request.Method.POST,
                "https://login.salesforce.com/services/oauth2/token",
                type,
                gson,
                loginSuccessListener,
                loginErrorListener,
                null);
        request.setHeaderParams(Utils.requestHeader(false, false));
        request.setBodyParams(createRefreshTokenBodyParams());
        request.setShouldCache(false);
        request.setTag("Login");
        request.setRequestRetryParams();

        App.getInstance().getVolleyRequestQueue().add(request);
    }

    /**
     * Returns one fixed form-encoded string used by all three requests. getBytes() without an
     * argument encodes it with the platform default charset.
     */
    private String createRefreshTokenBodyParams() {
        return "grant_type=password&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&username=user@example.com&password=YOUR_PASSWORD";
    }

    public interface AuthRefreshTokenListener {
        void onError(Exception e);

        void reCallWebservice();
    }
}
