/*
 * Form-screen callbacks: the common activity actions plus clearing entered data and refreshing the
 * UI.
 */
package com.elsazo.listeners;

public interface FormCommonActivityListener {
    void clearData();
    void closeCurrentActivity();
    void displayProgressDialog();
    void closeProgressDialog();
    void showAlert(String message);
    void updateUI();
}
