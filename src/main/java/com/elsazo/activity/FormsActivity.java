/*
 * Shows a menu screen of form tiles, each opening its own activity or a fragment host, plus a
 * toolbar with back, change password, sync and logout. onCreate sets up the presenter and views in
 * initialize, shows a one-time coach mark on the handbook tile, and asks the presenter to validate
 * form data. onStart then fixes which tiles are visible. One shared click listener, built in
 * initListeners and attached in attachListeners, dispatches on view id to the navigation helpers,
 * and most tiles log an analytics event first. The presenter supplies the login role, login date,
 * village list and coach-mark flag, and it also performs logout and asset copying.
 */
package com.elsazo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.coachmark.PromptViewForRectangleBackground;
import com.elsazo.coachmark.ViewPromptRectangleFocal;
import com.elsazo.coachmark.ViewSelectionPrompt;
import com.elsazo.listeners.CommonActivityListener;
import com.elsazo.model.VillageBean;
import com.elsazo.modules.change.password.activities.ChangePasswordActivity;
import com.elsazo.modules.feedbackform.activities.FeedbackFormActivity;
import com.elsazo.modules.login.activities.LoginActivity;
import com.elsazo.modules.matipunarjivitkarane.activities.MatiPunarjivitKaraneActivity;
import com.elsazo.modules.moj.activities.MojMapFormActivity;
import com.elsazo.modules.niyojan.activities.NiyojanFormActivity;
import com.elsazo.modules.sanrakshitkurankshetra.activities.SanrakshitKurankshetraActivity;
import com.elsazo.modules.survey.activities.SurveyActivity;
import com.elsazo.modules.upakram.activities.SanskrutikKaryakramActivity;
import com.elsazo.modules.vrukshjunglevadhavne.activities.VrukshJungleVadhavneFormActivity;
import com.elsazo.modules.waterbudget.activities.WaterBudgetActivity;
import com.elsazo.presenter.FormActivityPresenter;
import com.elsazo.syncadapter.utils.DownSyncHandler;
import com.elsazo.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Overrides the base hooks initListeners, attachListeners, detachListeners and clearData. The
 * fields they touch are set in initialize, so the views must exist before listeners are attached
 * and must not be cleared before they are detached.
 */
public class FormsActivity extends BaseActivity implements CommonActivityListener {
    private static final String TAG = FormsActivity.class.getSimpleName();
    /**
     * Created in initialize and read by almost every other method. clearData sets it to null, so
     * nothing that uses it may run after clearData.
     */
    private FormActivityPresenter presenter;
    private ImageView imgBack;
    private ImageView imgChangePassword;
    private RelativeLayout rlAbhipray, rlExistingStructures, rlNiyojanForm, rlJalArogyaForm,
            rlMojmapPustak, rlTargetReport, rlGawabaddalMahiti;
    private LinearLayout rlWartmanWaterBudget, rlPragatiAhwal, rlProposedBudget, rlMrudaJalsandharanForm;
    private RelativeLayout rlHandbook;
    /**
     * A single listener instance is shared by all tiles and toolbar icons, and it tells them apart
     * by view id in its switch.
     */
    private View.OnClickListener onClickListener;
    /**
     * The role string is read once in initialize. The gawabaddal tile compares it, ignoring case,
     * against "village" and "tc".
     */
    private String loginAs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms);
        Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_created));
        // Must run before the next two calls, because it constructs the presenter that both of
        // them use.
        initialize();
        showCoachText();
        presenter.validateFormData();
    }

    @Override
    protected void onStart() {
        // Runs on every start, including after onCreate on first launch, so these fixed
        // visibilities override anything set during initialize. For example, setLayout may hide
        // rlAbhipray, but here it is hidden regardless of the login date. Tiles set to GONE keep
        // their click listener but cannot be tapped.
        rlNiyojanForm.setVisibility(View.GONE);
        rlPragatiAhwal.setVisibility(View.VISIBLE);
        rlWartmanWaterBudget.setVisibility(View.VISIBLE);
        rlProposedBudget.setVisibility(View.VISIBLE);
        rlTargetReport.setVisibility(View.VISIBLE);
        rlExistingStructures.setVisibility(View.GONE);
        rlAbhipray.setVisibility(View.GONE);
        rlMojmapPustak.setVisibility(View.VISIBLE);
        rlMrudaJalsandharanForm.setVisibility(View.VISIBLE);
        super.onStart();
    }

    private void showCoachText() {
        // The flag is saved before the prompt is shown, so the prompt appears at most once even if
        // the user leaves without dismissing it.
        if (!presenter.isCoachMarkShown()) {
            presenter.setCoachMarkStatus(true);
            // Highlights the handbook tile with a rectangular background and focal area and an
            // empty primary text.
            new ViewSelectionPrompt.Builder(this, R.style.MaterialTapTargetPromptThemeBuyer)
                    .setTarget(findViewById(R.id.rl_handbook)).setPrimaryText("")
                    .setPromptBackground(new PromptViewForRectangleBackground())
                    .setPromptFocal(new ViewPromptRectangleFocal()).show();
        }
    }

    private void initialize() {
        // Down-sync runs on a plain background thread so its network work stays off the thread
        // running onCreate. With no network it is skipped entirely.
        if (Utils.isNetworkAvailable(App.getInstance().getApplicationContext())) {
            new Thread(new Runnable() {
                public void run() {
                    new DownSyncHandler().downSync();
                }
            }).start();
        }
        setActionbar(getString(R.string.form));
        // Must exist before loginAs, getVillageData and setLayout below, because all of them go
        // through it.
        presenter = new FormActivityPresenter(this);
        loginAs = presenter.userLoginAs();
        rlAbhipray = (RelativeLayout) findViewById(R.id.rl_abhipray);
        // Several field names differ from the layout ids they are bound to, and the click switch
        // goes by the ids. For example, rlWartmanWaterBudget is bound to the sanrakshit
        // kurankshetra tile and opens that form.
        rlExistingStructures = (RelativeLayout) findViewById(R.id.rl_sanskrutik_karyakram_form); // Sankuti_karykram
        rlNiyojanForm = (RelativeLayout) findViewById(R.id.rl_niyojan_form);
        rlJalArogyaForm = (RelativeLayout) findViewById(R.id.rl_jal_arogya_form);
        rlMojmapPustak = (RelativeLayout) findViewById(R.id.rl_jal_vyavsthapan_form); // MoJ
        // Cast to LinearLayout, like the other three LinearLayout tiles, so these views must be
        // LinearLayouts in activity_forms or the cast throws ClassCastException.
        rlWartmanWaterBudget = (LinearLayout) findViewById(R.id.rl_sanrkshit_kurankshetra_form); // Sanrkshit_kurankshetra form
        rlGawabaddalMahiti = (RelativeLayout) findViewById(R.id.rl_gawabaddal_mahiti);
        rlPragatiAhwal = (LinearLayout) findViewById(R.id.rl_gaavkaryanche_utpanna_vadhavine_form);
        rlProposedBudget = (LinearLayout) findViewById(R.id.rl_vruksh_jangale_vadhavine_form);
        rlMrudaJalsandharanForm = (LinearLayout) findViewById(R.id.rl_mruda_jalsandharan_form);
        rlTargetReport = (RelativeLayout) findViewById(R.id.rl_mati_punarjivit_karane_form);
        rlHandbook = (RelativeLayout) findViewById(R.id.rl_handbook);
        presenter.getVillageData();
        // Reads the login date through the presenter, so it relies on the presenter built above.
        setLayout();
    }

    private void setActionbar(String title) {
        // The toolbar uses custom child views, so the built-in home icon and title are turned off
        // and the title is written to toolbar_title instead.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.orrange2));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tvTitle.setText(title);
        imgBack = (ImageView) toolbar.findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
        // The change-password view is reused as a general options button. Its icon is replaced
        // with an options drawable, and its click opens the popup menu with change password, sync
        // and logout.
        imgChangePassword = (ImageView) toolbar.findViewById(R.id.img_change_password);
        imgChangePassword.setVisibility(View.VISIBLE);
        imgChangePassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_options));
    }

    private void setLayout() {
        // Compares calendar days only. Today is formatted and re-parsed with the same dd-MM-yyyy
        // pattern so its time of day becomes midnight, matching the parsed login date. If the user
        // logged in on an earlier day, date2 is after mDate and the feedback tile is hidden. On
        // the login day itself both values are the same midnight, so after returns false and the
        // tile keeps its visibility.
        String logindate = presenter.getLoginDate();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date mDate = sdf.parse(logindate);
            String crt_date = sdf.format(Calendar.getInstance().getTime());
            Date date2 = sdf.parse(crt_date);
            if (date2.after(mDate)) {
                rlAbhipray.setVisibility(View.GONE);
            }
        }
        catch (ParseException e) {
            // An unparseable login date is only logged, and visibility is left unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void detachListeners() {
        super.detachListeners();
        imgBack.setOnClickListener(null);
        imgChangePassword.setOnClickListener(null);
        rlNiyojanForm.setOnClickListener(null);
        rlJalArogyaForm.setOnClickListener(null);
        rlMojmapPustak.setOnClickListener(null);
        rlWartmanWaterBudget.setOnClickListener(null);
        rlProposedBudget.setOnClickListener(null);
        rlPragatiAhwal.setOnClickListener(null);
        rlGawabaddalMahiti.setOnClickListener(null);
        rlTargetReport.setOnClickListener(null);
        rlAbhipray.setOnClickListener(null);
        rlExistingStructures.setOnClickListener(null);
        rlMrudaJalsandharanForm.setOnClickListener(null);
        rlHandbook.setOnClickListener(null);
    }

    /**
     * mform decides what a village choice does: 1 opens the new application form for that village,
     * and 2 only closes the dialog.
     */
    private void showVillageDialog(final int mform) {
        final Dialog dialog = new Dialog(FormsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_selectvillage);
        Spinner spinner = (Spinner) dialog.findViewById(R.id.dialog_spinner_village);
        // The placeholder is added first, so village i of villageListData sits at spinner position
        // i + 1. A null list leaves only the placeholder, and nothing can be chosen.
        ArrayList<String> spinnerVillageData = new ArrayList<String>();
        ArrayList<VillageBean> villageListData = presenter.villageList();
        spinnerVillageData.add(getString(R.string.select_village));
        if (villageListData != null) {
            for (int i = 0; i < villageListData.size(); i++) {
                spinnerVillageData.add(villageListData.get(i).getVillage_village_name());
            }
        }
        ArrayAdapter<String> ad = new ArrayAdapter<String>(FormsActivity.this, android.R.layout.simple_spinner_item, spinnerVillageData);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(ad);
        // The spinner reports its initial selection of position 0 when first laid out. That is why
        // position 0 must do nothing; otherwise the dialog would act before the user picks.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // position 0 is the "select village" placeholder
                if (pos == 0) {
                }
                else {
                    if (mform == 1) {
                        dialog.dismiss();
                        Intent intent = new Intent(FormsActivity.this, GeneralActionsActivity.class);
                        intent.putExtra("action", "add");
                        // Passes the spinner position, which counts the placeholder, so picking
                        // the first village sends 1 and the third sends 3.
                        intent.putExtra("position", pos);
                        intent.putExtra("switch_fragments", "ApplicationFormNewFragment");
                        startActivity(intent);
                    }
                    else if (mform == 2) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Because setCancelable(true) was set above, back or an outside tap closes the dialog
        // without a choice.
        dialog.show();
    }

    private void sendToChangePassword() {
        Intent changePasswordIntent = new Intent(FormsActivity.this, ChangePasswordActivity.class);
        // Always sends "village" as the role, whatever loginAs holds.
        changePasswordIntent.putExtra("loginAs", "village");
        startActivity(changePasswordIntent);
    }

    private void sendToPragtiAhawal() {
        // GeneralActionsActivity chooses which fragment to show from the switch_fragments extra.
        Intent intent = new Intent(FormsActivity.this, GeneralActionsActivity.class);
        intent.putExtra("switch_fragments", "PragatiAhawalFragment");
        startActivity(intent);
    }

    private void sendToSanskrutikKaryakramForm() {
        Intent sanskrutik_karyakram_intent = new Intent(FormsActivity.this, SanskrutikKaryakramActivity.class);
        startActivity(sanskrutik_karyakram_intent);
    }

    private void sendToSurveyForm() {
        Intent survey_form_intent = new Intent(FormsActivity.this, SurveyActivity.class);
        startActivity(survey_form_intent);
    }

    private void sendToFeedbackForm() {
        Intent feedback_form_intent = new Intent(FormsActivity.this, FeedbackFormActivity.class);
        startActivity(feedback_form_intent);
    }

    private void sendToApplicationForm() {
        // Sends the same request as choosing the first village in showVillageDialog(1): action
        // add, position 1, ApplicationFormNewFragment.
        Intent intent = new Intent(FormsActivity.this, GeneralActionsActivity.class);
        intent.putExtra("action", "add");
        intent.putExtra("position", 1);
        intent.putExtra("switch_fragments", "ApplicationFormNewFragment");
        startActivity(intent);
    }

    private void sendToWaterBudgetForm(int waterBudgetType) {
        // waterBudgetType is passed unchanged as an int extra named WaterBudgetType for the target
        // activity to read.
        Intent water_budget_intent = new Intent(FormsActivity.this, WaterBudgetActivity.class);
        water_budget_intent.putExtra("WaterBudgetType", waterBudgetType);
        startActivity(water_budget_intent);
    }

    private void sendToMojMapForm() {
        Intent map_form_intent = new Intent(FormsActivity.this, MojMapFormActivity.class);
        startActivity(map_form_intent);
    }

    private void sendToNiyojanForm() {
        Intent niyojan_form_intent = new Intent(FormsActivity.this, NiyojanFormActivity.class);
        startActivity(niyojan_form_intent);
    }

    private void sendToMrudaJalForm() {
        // MainFragmentActivity picks its first fragment from init_frag. sendToJalVyavsthapanForm
        // uses the same host with a different value.
        Intent mruda_jal_form_intent = new Intent(this, MainFragmentActivity.class);
        mruda_jal_form_intent.putExtra("init_frag", "SoilWaterConservFrag");
        // setFlags replaces any flags already on the intent with FLAG_ACTIVITY_NEW_TASK alone.
        mruda_jal_form_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mruda_jal_form_intent);
    }

    private void sendToVrukshJungleVadhavneForm() {
        Intent vruksh_jungle_vadhavne_form_intent = new Intent(FormsActivity.this, VrukshJungleVadhavneFormActivity.class);
        startActivity(vruksh_jungle_vadhavne_form_intent);
    }

    private void sendToMatiPunarjivitKaraneForm() {
        Intent mati_punarjivit_karane_form_intent = new Intent(FormsActivity.this, MatiPunarjivitKaraneActivity.class);
        startActivity(mati_punarjivit_karane_form_intent);
    }

    private void sendToIncreasingVillagersIncomeForm() {
        Intent intent = new Intent(FormsActivity.this, GeneralActionsActivity.class);
        intent.putExtra("switch_fragments", "IncreasingVillagersIncomeFragment");
        startActivity(intent);
    }

    @Override
    public void attachListeners() {
        super.attachListeners();
        imgBack.setOnClickListener(onClickListener);
        imgChangePassword.setOnClickListener(onClickListener);
        rlNiyojanForm.setOnClickListener(onClickListener);
        rlJalArogyaForm.setOnClickListener(onClickListener);
        rlMojmapPustak.setOnClickListener(onClickListener);
        rlWartmanWaterBudget.setOnClickListener(onClickListener);
        rlProposedBudget.setOnClickListener(onClickListener);
        rlPragatiAhwal.setOnClickListener(onClickListener);
        rlGawabaddalMahiti.setOnClickListener(onClickListener);
        rlTargetReport.setOnClickListener(onClickListener);
        rlAbhipray.setOnClickListener(onClickListener);
        rlExistingStructures.setOnClickListener(onClickListener);
        rlMrudaJalsandharanForm.setOnClickListener(onClickListener);
        rlHandbook.setOnClickListener(onClickListener);
    }

    @Override
    public void clearData() {
        super.clearData();
        imgBack = null;
        imgChangePassword = null;
        rlAbhipray = null;
        rlExistingStructures = null;
        rlNiyojanForm = null;
        rlJalArogyaForm = null;
        rlMojmapPustak = null;
        rlTargetReport = null;
        rlGawabaddalMahiti = null;
        rlWartmanWaterBudget = null;
        rlPragatiAhwal = null;
        rlProposedBudget = null;
        rlMrudaJalsandharanForm = null;
        rlHandbook = null;
        onClickListener = null;
        presenter = null;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Built once here and stored, so attachListeners can give the same instance to every view.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Any id without a case here reaches default and is ignored.
                switch (v.getId()) {
                    case R.id.img_back:
                        finish();
                        break;

                    case R.id.img_change_password:
                        Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_img_change_password_btn_clicked));
                        // Each tap builds a new popup, anchored to the tapped icon and inflated
                        // from popup_menu.
                        PopupMenu popup = new PopupMenu(FormsActivity.this, v);
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.popup_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                // Returns true only for the three handled items, so the menu
                                // treats them as consumed; any other item returns false.
                                switch (item.getItemId()) {
                                    case R.id.menu_changepwd:
                                        Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_menu_change_password_btn_clicked));
                                        sendToChangePassword();
                                        return true;

                                    case R.id.menu_sync:
                                        // Sync is started through the App singleton rather than
                                        // through the presenter.
                                        App.getInstance().performSynch();
                                        return true;

                                    case R.id.menu_logout:
                                        Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_logout_menu_clicked));
                                        AlertDialog.Builder builder;
                                        // The Material alert theme exists only from Lollipop (API
                                        // 21), so older devices fall back to the builder's default
                                        // dialog theme.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            builder = new AlertDialog.Builder(FormsActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
                                        }
                                        else {
                                            builder = new AlertDialog.Builder(FormsActivity.this);
                                        }
                                        builder.setTitle(getString(R.string.logout))
                                                .setMessage(getString(R.string.confirm_logout))
                                                .setPositiveButton(R.string.confirm_logout_yes, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Session state is torn down before LoginActivity
                                                        // starts: the presenter logs out, the named shared
                                                        // preference file is emptied, and the stored role is
                                                        // reset to village.
                                                        presenter.logout();
                                                        getSharedPreferences("Paani_SharedPref", Context.MODE_PRIVATE).edit().clear().apply();
                                                        App.getPreferenceHelper().putLoginAs("village");
                                                        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                                                        startActivity(loginIntent);
                                                        // Finishes this screen so that pressing back from
                                                        // the login screen does not return here.
                                                        finish();
                                                    }
                                                })
                                                .setNegativeButton(R.string.confirm_logout_no, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Declining only closes the dialog and changes
                                                        // nothing.
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setIcon(android.R.drawable.ic_dialog_alert)
                                                .show();
                                        return true;

                                    default:
                                        break;
                                }
                                return false;
                            }
                        });
                        popup.show();
                        break;

                    case R.id.rl_mruda_jalsandharan_form:
                        Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_mruda_jalsandharan_form_clicked));
                        sendToMrudaJalForm();
                        break;

                    case R.id.rl_handbook:
                        Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_handbook_clicked));
                        // Delegates to the presenter with the bundled guide's asset file name, and
                        // the presenter decides what to do with the copy.
                        presenter.copyReadAssets(FormsActivity.this, "Paani_Foundation_App_Guide.pdf");
                        break;

                    case R.id.rl_gaavkaryanche_utpanna_vadhavine_form:
                        Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_gaavkaryanche_utpanna_vadhavine_form_clicked));
                        sendToIncreasingVillagersIncomeForm();
                        break;

                    case R.id.rl_mati_punarjivit_karane_form:
                        // Logs the mati punarjivit activity-created event string, not a
                        // forms-click event like the other tiles use.
                        Utils.trackAppEvent(App.getInstance().getString(R.string.mati_punarjivit_karane_activity_created));
                        sendToMatiPunarjivitKaraneForm();
                        break;

                    case R.id.rl_gawabaddal_mahiti:
                        Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_gawabaddal_mahiti_clicked));
                        // Village users go straight to the application form with position 1, and
                        // tc users first pick a village in the dialog. Any other role does
                        // nothing.
                        if (loginAs.equalsIgnoreCase("village")) {
                            sendToApplicationForm();
                        }
                        else if (loginAs.equalsIgnoreCase("tc")) {
                            showVillageDialog(1);
                        }
                        break;

                    case R.id.rl_sanskrutik_karyakram_form:
                        Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_sanskrutik_karyakram_form_clicked));
                        sendToSanskrutikKaryakramForm();
                        break;

                    // Opens the MainFragmentActivity host with JalVyavsthapanFragment, not
                    // MojMapFormActivity.
                    case R.id.rl_jal_vyavsthapan_form: // MOJ
                        Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_jal_vyavsthapan_form_clicked));
                        sendToJalVyavsthapanForm();
                        break;

                    case R.id.rl_niyojan_form:
                        Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_niyojan_form_clicked));
                        sendToNiyojanForm();
                        break;

                    case R.id.rl_sanrkshit_kurankshetra_form:
                        Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_sanrkshit_kurankshetra_form_clicked));
                        sendToSanrakshitKurankshetraForm();
                        break;

                    case R.id.rl_abhipray: // for feedback
                        Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_abhipray_clicked));
                        sendToFeedbackForm();
                        break;

                    case R.id.rl_vruksh_jangale_vadhavine_form:
                        Utils.trackAppEvent(App.getInstance().getString(R.string.forms_activity_vruksh_jungle_vadhavne_form_clicked));
                        sendToVrukshJungleVadhavneForm();
                        break;

                    default:
                        break;
                }
            }
        };
    }

    private void sendToSanrakshitKurankshetraForm() {
        // Starts SanrakshitKurankshetraActivity with no extras, and is reached from the
        // rlWartmanWaterBudget tile.
        Intent sanrakshit_kurankshetra_form_intent = new Intent(FormsActivity.this, SanrakshitKurankshetraActivity.class);
        startActivity(sanrakshit_kurankshetra_form_intent);
    }

    private void sendToJalVyavsthapanForm() {
        // Like sendToMrudaJalForm, it goes through MainFragmentActivity, with init_frag selecting
        // the fragment and FLAG_ACTIVITY_NEW_TASK set.
        Intent jal_vyavsthapan_form_intent = new Intent(this, MainFragmentActivity.class);
        jal_vyavsthapan_form_intent.putExtra("init_frag", "JalVyavsthapanFragment");
        jal_vyavsthapan_form_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(jal_vyavsthapan_form_intent);
    }
}
