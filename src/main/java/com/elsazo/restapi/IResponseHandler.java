/*
 * Callbacks for one REST call: JSON on success, a Volley error on failure, or no connectivity.
 */
package com.elsazo.restapi;

import com.android.volley.VolleyError;
import com.google.gson.JsonObject;

public interface IResponseHandler {

	void onSuccess(JsonObject responseJson);
    
	void onError(VolleyError error);

	void onInternetUnavailable();

}
