/*
 * Lists saved MatiPunarjivanBean records in a RecyclerView and handles the edit or delete tap from
 * each row. onCreate builds the toolbar, presenter, list and adapter, then wires the back button.
 * onResume refills the same list from the presenter, so rows saved in
 * MatiPunarjivitKaraneNewEntryActivity appear on return. mDataList is shared by reference with
 * MatiPunarjivanAdapter, so it is changed in place and followed by notifyDataSetChanged rather
 * than replaced. A delete is confirmed in a dialog and handed to the presenter, and updateUI drops
 * the row using the index stored at tap time.
 */
package com.elsazo.modules.matipunarjivitkarane.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.listeners.FormCommonActivityListener;
import com.elsazo.modules.matipunarjivitkarane.ListActionListener;
import com.elsazo.modules.matipunarjivitkarane.adapters.MatiPunarjivanAdapter;
import com.elsazo.modules.matipunarjivitkarane.models.MatiPunarjivanBean;
import com.elsazo.modules.matipunarjivitkarane.models.SeasonBean;
import com.elsazo.modules.matipunarjivitkarane.presenters.MatiPunarjivitKaranePresenter;
import com.elsazo.utils.Utils;

import java.util.ArrayList;

public class MatiPunarjivitKaraneEntryListActivity extends AppCompatActivity implements View.OnClickListener, ListActionListener, FormCommonActivityListener {

  private MatiPunarjivitKaranePresenter presenter;
  private MatiPunarjivanAdapter adapter;
  private ArrayList<MatiPunarjivanBean> mDataList;
  /**
   * Position of the row whose delete was last tapped. updateUI removes this index, so it must
   * still match mDataList when that call comes.
   */
  private int deletedIndex;
  private ImageView imgBack;
  private RecyclerView recyclerListView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mati_punarjivan_list);
    Utils.trackAppEvent(getResources().getString(R.string.mati_punarjivit_karane_entry_list_activity_created));
    // initialize must run before setClickListener, because imgBack is only looked up inside
    // setActionbar. In the reverse order imgBack would still be null.
    initialize();
    setClickListener();
  }

  private void initialize() {
    setActionbar(getString(R.string.niyojan_entry_list_mr));
    presenter = new MatiPunarjivitKaranePresenter(this);
    mDataList = presenter.getAllMatiPunarjivanRecords();
    SeasonBean seasonBean = presenter.getAllHungamMahitiData();
    adapter = new MatiPunarjivanAdapter(this, mDataList, seasonBean, this);
    hideShowOptionMenu();
    recyclerListView = (RecyclerView) findViewById(R.id.recycler_mati_punarjivan);
    recyclerListView.setAdapter(adapter);
    recyclerListView.setHasFixedSize(true);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerListView.setLayoutManager(layoutManager);
  }

  private void setClickListener() {
    imgBack.setOnClickListener(this);
  }

  private void setActionbar(String title) {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      // The built-in title and home icon are hidden because the layout's own toolbar_title and
      // img_back views take their place.
      getSupportActionBar().setDisplayShowHomeEnabled(false);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
    mTitle.setText(title);
    imgBack = (ImageView) toolbar.findViewById(R.id.img_back);
    imgBack.setVisibility(View.VISIBLE);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        Utils.trackAppEvent(getResources().getString(R.string.mati_punarjivit_karane_entry_list_activity_back_button));
        closeCurrentActivity();
        break;
      default:
        break;
    }
  }

  @Override
  public void closeCurrentActivity() {
    clearData();
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // adapter is null only after clearData, so a resume during or after closing skips the reload
    // instead of using the released presenter. The first resume after onCreate loads the records a
    // second time.
    if (adapter != null) {
      // Clearing and refilling the existing list keeps the adapter's reference valid. Assigning a
      // new list here would leave the adapter drawing the old one.
      mDataList.clear();
      mDataList.addAll(presenter.getAllMatiPunarjivanRecords());
      adapter.notifyDataSetChanged();
      hideShowOptionMenu();
    }
  }

  @Override
  public void updateUI() {
    // Removes by the index saved in deleteClicked, not by identity. For example, tapping delete on
    // row 2 and confirming drops mDataList[2].
    mDataList.remove(deletedIndex);
    adapter.notifyDataSetChanged();
    hideShowOptionMenu();
  }

  @Override
  public void clearData() {
    // Each step is guarded, so clearData can run more than once. A later call finds the fields
    // already null and does nothing.
    if (imgBack != null) {
      imgBack.setOnClickListener(null);
    }
    if (recyclerListView != null) {
      recyclerListView.removeAllViews();
      recyclerListView.setAdapter(null);
      recyclerListView = null;
    }
    if (presenter != null) {
      presenter.releaseMemory();
    }
    imgBack = null;
    adapter = null;
    presenter = null;
  }

  @Override
  public void showAlert(String msg) {
    View view = getWindow().getDecorView().findViewById(android.R.id.content);
    Utils.snackBarToShowMsg(view, msg, Toast.LENGTH_SHORT);
  }

  @Override
  public void displayProgressDialog() {
    Utils.showSimpleProgressDialog(this, null, getString(R.string.please_wait),
        false);
  }

  @Override
  public void closeProgressDialog() {
    Utils.removeSimpleProgressDialog();
  }

  // Shows the "no data" label only when the list is empty
  private void hideShowOptionMenu() {
    if (mDataList.size() > 0) {
      findViewById(R.id.txt_data_not_present).setVisibility(View.GONE);
    } else {
      findViewById(R.id.txt_data_not_present).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void deleteClicked(final int position) {
    // The index is saved before the dialog opens so that updateUI later knows which row to drop.
    // The yes handler reads the row at this same position.
    this.deletedIndex = position;
    AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
    dialog.setTitle(R.string.niyojan_img_are_you_sure_);
    dialog.setMessage(R.string.niyojan_img_do_you_want_to_delete);
    dialog.setPositiveButton(App.getInstance().getString(R.string.niyojan_img_confirm_yes),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Only the bean is handed over and the list is left untouched, so the row stays on
                // screen until updateUI removes it.
                presenter.deleteMatiPunarjivanRecordV2(mDataList.get(position));
              }
            });
    dialog.setNegativeButton(App.getInstance().getString(R.string.niyojan_img_confirm_no), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // On "No" the dialog simply closes; deletedIndex keeps the tapped value, but nothing acts
        // on it.
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  @Override
  public void editClicked(int position) {
    MatiPunarjivanBean matiPunarjivanBean = mDataList.get(position);
    Intent intent = new Intent(this, MatiPunarjivitKaraneNewEntryActivity.class);
    // Sends the bean under "data" and the mode "edit" for MatiPunarjivitKaraneNewEntryActivity.
    // This list is refreshed from the presenter in onResume when the user comes back.
    intent.putExtra("data", matiPunarjivanBean);
    intent.putExtra("action", "edit");
    startActivity(intent);
  }
}
