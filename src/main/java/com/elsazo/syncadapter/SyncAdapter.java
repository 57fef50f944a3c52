/*
 * Runs the background sync that the framework schedules: when the App allows it, it records the
 * sync start time and hands the work to a new SyncDataPresenter.
 */
package com.elsazo.syncadapter;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

import com.elsazo.App;
import com.elsazo.syncadapter.presenters.SyncDataPresenter;

/**
 * Class to synchronise data to server
 */
class SyncAdapter extends AbstractThreadedSyncAdapter {
    private final Context mContext;

    SyncAdapter(Context context) {
        // Auto-initialize is on and parallel syncs are off, so the framework runs at most one sync
        // at a time on this adapter.
        super(context, true, false);
        this.mContext = context;
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        App app = App.getInstance();
        if (app.syncDataBefore()) {
            // The time is stored before startSync, so it marks when the attempt began, whatever
            // its outcome.
            app.setLastSynchTime(System.currentTimeMillis());
            Log.e("SyncDataPresenter", "SyncAdapter..");
            SyncDataPresenter syncDataPresenter = new SyncDataPresenter(mContext);
            syncDataPresenter.startSync();
        }
    }
}
