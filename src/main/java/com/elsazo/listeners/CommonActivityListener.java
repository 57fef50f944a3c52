/*
 * Lets other code close the current activity, toggle a progress dialog or show an alert.
 */
package com.elsazo.listeners;

public interface CommonActivityListener {
    void closeCurrentActivity();
    void displayProgressDialog();
    void closeProgressDialog();
    void showAlert(String message);
}
