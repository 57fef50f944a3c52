/*
 * Gives the account system an authenticator to bind to for the sync account type. The framework
 * creates the service, onCreate builds a single Authenticator, and onBind returns that
 * authenticator's binder, so every bind reaches the same object and onBind depends on onCreate
 * having run first. Every operation of the authenticator returns null without touching the
 * response or the account.
 */
package com.elsazo.syncadapter;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Bound service for the sync account type (R.string.account_type). The account has no
 * credentials: SyncAdapterManager adds it with addAccountExplicitly, which needs an authenticator
 * of this app for that type, and the authenticator does nothing else.
 */
public class AuthenticatorService extends Service {

    /**
     * Set once in onCreate and only read by onBind; it is null until onCreate runs.
     */
    private Authenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        // The service itself is the Context that is handed to the authenticator.
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    /**
     * Authenticator with no operations: every request returns null.
     */
    private static class Authenticator extends AbstractAccountAuthenticator {

        /**
         * Only passes the context up to the framework class; the authenticator keeps no state of
         * its own.
         */
        Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            return null;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                 String[] requiredFeatures, Bundle options) {
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                   Bundle options) {
            return null;
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            return null;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                        Bundle options) {
            return null;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            return null;
        }
    }
}
