/*
 * Gives screens a lifecycle skeleton of empty hooks that subclasses override: initListeners runs
 * once after super.onCreate, attachListeners on every resume, detachListeners before every pause,
 * and clearData before destruction. The FormCommonActivityListener methods let presenters show a
 * message, show or hide the shared progress dialog and close the screen through one interface.
 */
package com.elsazo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.utils.Utils;

/**
 * Base for screens: listeners are created in onCreate, attached on resume, detached on pause, and
 * clearData runs at destroy. Alerts, progress dialog and closing follow the other activities.
 */
public class BaseActivity extends AppCompatActivity implements FormCommonActivityListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        attachListeners();
    }

    @Override
    protected void onPause() {
        // Detaching before super.onPause means listeners are already off while the screen is
        // paused, and attachListeners in onResume puts them back.
        detachListeners();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // clearData runs before super.onDestroy, so a subclass can still use the activity while it
        // releases its data.
        clearData();
        super.onDestroy();
    }

    protected void initListeners() {
    }

    public void attachListeners() {
    }

    public void detachListeners() {
    }

    @Override
    public void clearData() {
    }

    @Override
    public void updateUI() {
    }

    /**
     * Opens the given screen without extras.
     */
    public void launchActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    @Override
    public void showAlert(String message) {
        // The snackbar is anchored to the window's content view, so it works whatever layout the
        // subclass set.
        Utils.snackBarToShowMsg(getWindow().getDecorView().findViewById(android.R.id.content), message, 0);
    }

    @Override
    public void displayProgressDialog() {
        // The dialog has no title and shows the please_wait text; closeProgressDialog removes it
        // through the same Utils helper.
        Utils.showSimpleProgressDialog(this, null, getString(R.string.please_wait), false);
    }

    @Override
    public void closeProgressDialog() {
        Utils.removeSimpleProgressDialog();
    }

    @Override
    public void closeCurrentActivity() {
        finish();
    }
}
