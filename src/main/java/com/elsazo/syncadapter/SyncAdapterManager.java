/*
 * Registers one app account for sync and switches the framework's syncing of it on or off. init
 * must run first. It creates the account held in newAccount, adds it to the AccountManager, and
 * marks it syncable with automatic sync. stopSynch and performSynch reuse that same account.
 */
package com.elsazo.syncadapter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.elsazo.App;
import com.elsazo.R;

public class SyncAdapterManager {

    private static final String TAG = SyncAdapterManager.class.getName();

    /**
     * These values are read from App resources during class initialization, so App.getInstance()
     * must already be set when this class is first used.
     */
    private static final String AUTHORITY = App.getInstance().getString(R.string.content_authority);
    private static final String ACCOUNT_TYPE = App.getInstance().getString(R.string.account_type);
    private static final String ACCOUNT = App.getInstance().getString(R.string.account);


    /* Account to be synced */
    private static Account newAccount;

    /**
     * Registers the sync account and enables automatic synchronization.
     *
     * @param context the context
     */
    public static void init(Context context) {

        newAccount = new Account(ACCOUNT, ACCOUNT_TYPE);
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        if (accountManager != null) {
            // addAccountExplicitly returns false when the account already exists, so calling init
            // again only logs and still reapplies the sync settings.
            if (accountManager.addAccountExplicitly(newAccount, null, null)) {
                Log.i(TAG, "Add account");
            } else {
                Log.i(TAG, "Account already present");
            }
        }
        /* configure periodic synchronization */
        configurePeriodicSync();
    }

    /**
     * Stop synch.
     */
    public static void stopSynch() {
        // Syncable 0 stops the framework from running syncs for this account and authority until
        // init sets it back to 1.
        ContentResolver.setIsSyncable(newAccount, AUTHORITY, 0);
    }

    /**
     * Perform synch.
     */
    public static void performSynch() {
        // Requests one sync now, with empty extras, for the account made by init.
        ContentResolver.requestSync(newAccount, AUTHORITY, Bundle.EMPTY);
    }

    /**
     * Configure periodic synchronization.
     */
    private static void configurePeriodicSync() {

        /* set content resolver synchronisable */
        ContentResolver.setIsSyncable(newAccount, AUTHORITY, 1);
        /* Set sync automatically */
        ContentResolver.setSyncAutomatically(newAccount, AUTHORITY, true);

    }

}
