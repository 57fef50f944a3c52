package com.elsazo.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Volley request that sends the given headers and body and parses the response body into the
 * given type with Gson (org.json's JSONObject is built from the text directly). On an HTTP 401
 * (e.g. INVALID_SESSION_ID) the access token is refreshed and the caller is asked to send the
 * call again through its AuthRefreshTokenListener; the error listener then gets nothing. Without
 * that listener, or when the refresh fails, the error goes to the error listener.
 */
public class GsonRequest<T> extends Request<T> {

    private static final int TIMEOUT_MS = 30000;

    private final Type type;
    private final Gson gson;
    private final Response.Listener<T> listener;
    private final RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener;
    private Map<String, String> headerParams;
    private String bodyParams;

    public GsonRequest(int method, String url, Type type, Gson gson, Response.Listener<T> listener,
                       Response.ErrorListener errorListener,
                       RefreshAccessToken.AuthRefreshTokenListener authRefreshTokenListener) {
        super(method, url, errorListener);
        this.type = type;
        this.gson = gson;
        this.listener = listener;
        this.authRefreshTokenListener = authRefreshTokenListener;
    }

    public void setHeaderParams(Map<String, String> headerParams) {
        this.headerParams = headerParams;
    }

    public void setBodyParams(JsonObject body) {
        bodyParams = gson.toJson(body);
    }

    public void setBodyParams(JSONObject body) {
        bodyParams = body.toString();
    }

    /**
     * The text is sent as it is, e.g. a form-encoded body.
     */
    public void setBodyParams(String body) {
        bodyParams = body;
    }

    /**
     * One attempt with a 30 s timeout, so a POST is never sent twice.
     */
    public void setRequestRetryParams() {
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headerParams != null ? headerParams : super.getHeaders();
    }

    /**
     * The Content-Type of the header params, so the body is declared as what it is.
     */
    @Override
    public String getBodyContentType() {
        if (headerParams != null && headerParams.containsKey("Content-Type")) {
            return headerParams.get("Content-Type");
        }
        return super.getBodyContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return bodyParams != null ? bodyParams.getBytes(Charset.forName("UTF-8")) : null;
    }

    /**
     * An empty body gives a null result for Gson types.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result = type == JSONObject.class ? (T) new JSONObject(json) : (T) gson.fromJson(json, type);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public void deliverError(final VolleyError error) {
        if (authRefreshTokenListener != null && error.networkResponse != null
                && error.networkResponse.statusCode == 401) {
            new RefreshAccessToken().refreshToken(new TokenRetryPolicy() {
                @Override
                public void onRefreshTokenUpdate(String token) {
                    if ("Failure".equals(token)) {
                        authRefreshTokenListener.onError(error);
                        GsonRequest.super.deliverError(error);
                    } else {
                        authRefreshTokenListener.reCallWebservice();
                    }
                }
            });
            return;
        }
        super.deliverError(error);
    }
}
