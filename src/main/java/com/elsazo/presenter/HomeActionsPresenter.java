/*
 * Loads the questionnaire into the local database and keeps it at the expected version.
 * updateQuestions compares a stored version string with a fixed number and, when they differ,
 * empties the question table and records the new number. extractQuestions reloads the questions
 * from an asset workbook on a background AsyncTask, but only while that table is empty. The
 * calling screen is held weakly and shows a progress dialog around the load.
 */
package com.elsazo.presenter;

import android.app.Activity;
import android.os.AsyncTask;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.utils.Utils;

import java.lang.ref.WeakReference;

public class HomeActionsPresenter  {

  private WeakReference<FormCommonActivityListener> callingActivity;

  public HomeActionsPresenter(FormCommonActivityListener activityListener) {
    callingActivity = new WeakReference<>(activityListener);
  }

  public void copyReadAssets(Activity activity, String nameOfExcelSheet) {
    Utils.copyReadAssets(activity, nameOfExcelSheet);
  }

  /**
   * Method to extract questions.
   */
  public void extractQuestions() {
    // Because of this guard, repeated calls read the asset only once, as long as questions exist.
    if (App.getDBInstance().getAllQuestion(0).size() == 0) {
      new AsyncTaskRunner().execute();
    }
  }

  public void clearData() {
    // After this, onPostExecute skips closing the dialog because it checks the reference for null.
    callingActivity = null;
  }

  public void updateQuestions() {
    int questionVersion = 4;
    // Deleting here leaves the table empty, so a later extractQuestions call reads the asset
    // again; the new number is stored even when there was nothing to delete.
    if (!App.getPreferenceHelper().getVersion().equalsIgnoreCase(String.valueOf(questionVersion))) {
      if (App.getDBInstance().getAllQuestion(0).size() != 0) {
        App.getDBInstance().deleteAllQuestion();
        Utils.trackAppEvent(String.format(App.getInstance().getString(R.string.f_update_local_db),
                "questionnaire-Update"));
      }
      App.getPreferenceHelper().putVersion(String.valueOf(questionVersion));
    }
  }


  /**
   * AsyncTask that reads the questionnaire from the assets.
   */
  private class AsyncTaskRunner extends AsyncTask<String, String, String> {

    @Override
    protected String doInBackground(String... params) {
      String excelSheetNameQuestions = "questionnaire.xls";
      Utils.readExcelQuestionFromAssets(App.getInstance(), excelSheetNameQuestions);
      return null;
    }

    @Override
    protected void onPostExecute(String result) {
      if (null != callingActivity && null != callingActivity.get()) {
        callingActivity.get().closeProgressDialog();
      }
    }

    @Override
    protected void onProgressUpdate(String... text) {
    }

    @Override
    protected void onPreExecute() {
      callingActivity.get().displayProgressDialog();
    }
  }
}
