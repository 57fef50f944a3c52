/*
 * Handles connectivity broadcasts through a shared App flag that is true once the network has been
 * seen as unavailable. The first connected broadcast after that clears the flag and starts a sync.
 */
package com.elsazo.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.elsazo.App;

public class InternetConnectorReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            Log.d("InternetConnector", "RInternetConnectorReceiver");

            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            // With no active network, the last sync time is reset to 0 and the offline flag is
            // set.
            if (activeNetwork == null) {
                App.getInstance().setLastSynchTime(0);
                App.setNetworkStatus(true);
            } else if (activeNetwork.isConnected()) {
                // Repeated connected broadcasts find the flag already false, so the sync runs once
                // per reconnect.
                if (App.getNetworkStatus()) {
                    Log.w("InternetConnector", "Network connected");
                    App.setNetworkStatus(false);
                    App.getInstance().performSynch();
                }
            } else {
                App.setNetworkStatus(true);
            }
        } catch (Exception e) {
            // Any failure while checking is handled the same way as having no active network.
            App.getInstance().setLastSynchTime(0);
            App.setNetworkStatus(true);
            e.printStackTrace();
        }
    }
}
