package com.elsazo;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.syncadapter.SyncAdapterManager;
import com.elsazo.utils.PreferenceHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Application singleton: gives the app-wide context, database handler, preferences, Volley queue
 * and analytics, and drives the sync adapter. getInstance() is null until onCreate has run.
 */
public class App extends Application {

    /**
     * Minimum time between two syncs that do work; requests arriving sooner are skipped by
     * SyncAdapter, e.g. the ones raised by the inserts of a sync itself.
     */
    private static final long SYNC_INTERVAL = 1000 * 60;

    private static App instance;

    /**
     * True once the network was lost, so the next connection starts a sync
     * (InternetConnectorReceiver).
     */
    private static boolean networkStatus;

    private RequestQueue requestQueue;

    /**
     * Start time of the last sync in milliseconds; 0 forces the next sync.
     */
    private long lastSynchTime;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static DatabaseHandler getDBInstance() {
        return DatabaseHandler.getInstance();
    }

    public static PreferenceHelper getPreferenceHelper() {
        return PreferenceHelper.getInstance(instance);
    }

    public static boolean getNetworkStatus() {
        return networkStatus;
    }

    public static void setNetworkStatus(boolean status) {
        networkStatus = status;
    }

    /**
     * One queue for the whole app, created on first use.
     */
    public RequestQueue getVolleyRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    public FirebaseAnalytics getFirebaseAnalyticsInstance() {
        return FirebaseAnalytics.getInstance(this);
    }

    /**
     * Registers the sync account and turns on automatic sync; called after login.
     */
    public void initSyncAdapter() {
        SyncAdapterManager.init(this);
    }

    /**
     * Asks the framework for a sync now.
     */
    public void performSynch() {
        SyncAdapterManager.performSynch();
    }

    public void setLastSynchTime(long time) {
        lastSynchTime = time;
    }

    /**
     * True when the last sync started at least SYNC_INTERVAL ago.
     */
    public boolean syncDataBefore() {
        return System.currentTimeMillis() - lastSynchTime >= SYNC_INTERVAL;
    }
}
