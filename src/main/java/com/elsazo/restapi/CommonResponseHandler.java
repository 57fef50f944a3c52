/*
 * Gives every request the same error and no-internet handling as a Volley response handler,
 * leaving onSuccess to subclasses. It holds the form screen listener through a weak reference, so
 * a pending request does not keep that screen reachable. Both callbacks skip UI work when no
 * listener was passed or it has been collected.
 */
package com.elsazo.restapi;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;

import java.lang.ref.WeakReference;

public abstract class CommonResponseHandler implements IResponseHandler {

    private static final String TAG = "CommonResponseHandler";
    /**
     * Stays null when the constructor receives a null listener.
     */
    private WeakReference<FormCommonActivityListener> activityRef;

    protected CommonResponseHandler(FormCommonActivityListener activity) {
        if (activity != null) {
            activityRef = new WeakReference<FormCommonActivityListener>(activity);
        }
    }

    //This method will be common for all.
    @Override
    public void onError(VolleyError error) {
    	String txt;
        // When there is no response object, only the error message is logged.
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
    		byte[] errorBytes = networkResponse.data;
    		if (errorBytes != null && errorBytes.length > 0) {
    			// The server body is decoded with the platform default charset and prefixed, so
    			// logs show it came from the network.
    			txt = "network : " + new String(errorBytes);
    		} else {
    			txt = error.getMessage();
    		}
        } else {
        	txt = error.getMessage();
        }

        Log.e(TAG, "onError() :: error : " + txt, error);
        
        if (activityRef != null) {
        	if(activityRef.get() != null){
        		activityRef.get().closeProgressDialog();
        	}
        }
    }

    //This method will be common for all.
    @Override
    public void onInternetUnavailable() {
        Log.e(TAG, "onInternetUnavailable() : Internet unavailable");
        if (activityRef != null) {
        	if(activityRef.get() != null){
        		activityRef.get().showAlert(App.getInstance().getString(R.string.dialog_no_inter_message));
        	}
        }
    }
}
