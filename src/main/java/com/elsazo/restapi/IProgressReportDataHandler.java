/*
 * Callback pair for data requests: parsed JSON on success, or the Volley error.
 */
package com.elsazo.restapi;

import com.android.volley.VolleyError;
import com.google.gson.JsonObject;

public interface IProgressReportDataHandler {

	void onResponse(JsonObject responseJson);

	void onError(VolleyError volleyError);

}
