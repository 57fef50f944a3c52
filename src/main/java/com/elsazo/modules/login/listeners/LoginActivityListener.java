/*
 * Callbacks a login view implements so its presenter can fill credentials, show messages and
 * progress, and move on.
 */
package com.elsazo.modules.login.listeners;

public interface LoginActivityListener {

    void setLoginDetails(String username, String password);

    void showAlert(String msg);

    void displayProgressDialog();

    void closeProgressDialog();

    void startNextActivity();
}
