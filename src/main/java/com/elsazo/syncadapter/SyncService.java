package com.elsazo.syncadapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Bound service through which the framework runs SyncAdapter. The adapter is created once, when
 * the service is created, and shared by every bind.
 */
public class SyncService extends Service {

    private SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        syncAdapter = new SyncAdapter(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
