/*
 * Robolectric tests of the water management module, each starting from openLanding(). openLanding
 * logs in as a village, passes the consent screen if shown and opens the landing in
 * MainFragmentActivity through the dashboard tile. Navigation then goes only through the helpers
 * top(), click(), type() and check(). These re-read the fragment in R.id.general_actions_fragment
 * on every call, so each acts on whatever screen is shown after the last step. settle() advances
 * the main looper so server answers and delayed steps can run, and shows() searches the window's
 * view tree for a text. Records are seeded and checked through StandInServer.store(), and local
 * saves through App.getDBInstance(). The activity field is set only by openLanding, so every test
 * calls it before any other helper.
 */
package com.elsazo.jalvyavasthapan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.widget.Spinner;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.activity.MainFragmentActivity;
import com.elsazo.modules.jal.vyavasthapan.fragments.CleanDrinkingWaterFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.CropPlanning2021_22Fragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.CropPlanningFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.CropPlantingReportFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.SeasonCropsInfoFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.JalBachatFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.JalBachatEntryListFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.JalBachatSeasonFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.ProtectedIrrigationSurveyFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.RainfallDataFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.TankerFreeVillageEntryFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.WellLevelMeasurementFragment;
import com.elsazo.databinding.FragmentTankerFreeVillageBinding;
import android.databinding.DataBindingUtil;
import com.elsazo.utils.Utils;
import com.elsazo.modules.jal.vyavasthapan.fragments.JalVyavasthapanQuestionFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.JalVyavsthapanFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.JalVyavsthapanInfoFragment;
import com.elsazo.modules.jal.vyavasthapan.models.JVQuestionBean;
import com.elsazo.modules.jal.vyavasthapan.fragments.WaterBaselineSurveyFragment;
import com.elsazo.modules.panihome.activities.VillageConsentFormActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.time.Duration;
import java.io.FileOutputStream;

import java.util.List;

import stubs.server.StandInServer;

/**
 * Jal vyavasthapan (water management) jobs, each run from the dashboard tile through the app's own
 * navigation against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class JalVyavasthapanTest {

    /**
     * Village id put on the seeded server records; it is the same id the tree-planting test sees
     * posted for the logged-in village.
     */
    private static final String VILLAGE = "a0V000000000000001";

    /**
     * Assigned in openLanding and read by every helper that looks at the shown screen or the
     * window.
     */
    private MainFragmentActivity activity;

    @Before
    public void fresh() throws ReflectiveOperationException {
        // Runs before every test, so each test starts from what TestSupport.fresh sets up.
        TestSupport.fresh();
    }

    /** Logs in, passes the consent form, taps the dashboard's water management tile. */
    private Fragment openLanding() {
        // The login hands back the intent of the next screen, which is the consent form or the
        // dashboard directly.
        Intent next = TestSupport.loginAsVillage();
        if (next.getComponent().getClassName().equals(VillageConsentFormActivity.class.getName())) {
            // The consent screen is built only when the login points to it.
            VillageConsentFormActivity consent = Robolectric.buildActivity(VillageConsentFormActivity.class, next).setup().get();
            ((EditText) consent.findViewById(R.id.edt_mobile_num)).setText("9000000005");
            ((CheckBox) consent.findViewById(R.id.i_agree)).setChecked(true);
            // The next started activity is read right after the agreement box is ticked, so this
            // relies on the consent screen moving on by itself once the box is checked.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Whichever path was taken, next now targets the dashboard.
        FormsActivity forms = Robolectric.buildActivity(FormsActivity.class, next).setup().get();
        forms.findViewById(R.id.rl_jal_vyavsthapan_form).performClick();
        // The tile's click starts MainFragmentActivity; its intent is taken from the shadow
        // application and built below.
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(MainFragmentActivity.class, next).setup().get();
        return top();
    }

    private Fragment top() {
        // Idling the main looper first lets pending fragment transactions commit, so the lookup
        // sees the screen a click just opened.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.general_actions_fragment);
    }

    /** Lets pending server answers arrive and the app's delayed steps (400 ms closes) run. */
    private void settle() {
        // Runs at least 40 rounds and at most 800, stopping after round 40 as soon as the server
        // reports idle. Each round advances 100 ms of looper time and sleeps 25 ms of real time
        // for background answers. An idle server thus costs 4 s of looper time; a busy one at most
        // 80 s.
        for (int i = 0; i < 40 || i < 800 && !TestSupport.serverIdle(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early rather than failing the test.
                return;
            }
        }
    }

    /** Clicks a view of the shown screen and returns the screen on top afterwards. */
    private Fragment click(int id) {
        // findViewById runs on the shown screen only, so an id from another screen yields null and
        // the click throws.
        top().getView().findViewById(id).performClick();
        return top();
    }

    private void type(int id, String text) {
        ((EditText) top().getView().findViewById(id)).setText(text);
    }

    private void check(int id) {
        ((RadioButton) top().getView().findViewById(id)).setChecked(true);
    }

    private static boolean has(View v, String text) {
        // contentEquals needs the whole text to match, so a view holding more than the message
        // does not count.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            // Walks every child depth-first, so text nested at any depth is found.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Waits until the message is shown (snackbar or view text). */
    private boolean shows(String text) {
        // Searches from the decor view, so any text in the window's view tree counts, not only the
        // top fragment's.
        return TestSupport.waitFor(() -> has(activity.getWindow().getDecorView(), text));
    }

    private static String str(int id, Object... args) {
        // The args fill the string's format placeholders, so expected validation messages are
        // built as the app builds them.
        return App.getInstance().getString(id, args);
    }

    private static List<JsonObject> stored(String object) {
        // Returns every record of the given object type in the StandInServer store.
        return StandInServer.store().list(object);
    }

    @Test
    public void landingOpensItsFourTiles() {
        // openLanding must land on the landing fragment itself.
        assertTrue(openLanding() instanceof JalVyavsthapanFragment);
        assertTrue(shows(str(R.string.jal_vyavsthapan)));
        // Each tile opens its own fragment; back press returns to the landing before the next tile
        // is tapped.
        assertTrue(click(R.id.ll_water_saving) instanceof JalBachatFragment);
        activity.onBackPressed();
        assertTrue(click(R.id.ll_jv_mahiti) instanceof JalVyavsthapanInfoFragment);
        activity.onBackPressed();
        assertTrue(click(R.id.ll_pik_niyojan) instanceof CropPlanningFragment);
        activity.onBackPressed();
        assertTrue(click(R.id.ll_swachh_peyjal) instanceof CleanDrinkingWaterFragment);
    }

    @Test
    public void waterSavingSurveySeasonParametersAndMeasurementList() {
        // Both objects are emptied so the seeded measurement is the only one and get(0) below
        // reads this test's survey.
        TestSupport.clear("Jal_Aarogya__c", "WaterSavingToolsUsage__c");
        JsonObject measurement = new JsonObject();
        measurement.addProperty("Village__c", VILLAGE);
        measurement.addProperty("Pik_Type__c", "rabbi");
        measurement.addProperty("Shetkari_Name__c", "Standin Shetkari");
        measurement.addProperty("Total_Row_Wise__c", 5);
        // The store returns the inserted record with its Id, kept to check later that deleting
        // from the list removes it on the server.
        String measurementId = StandInServer.store().insert("Jal_Aarogya__c", measurement).get("Id").getAsString();
        openLanding();
        click(R.id.ll_water_saving);
        settle();
        // Before the survey is answered, a season tile only asks for the survey.
        click(R.id.season1);
        assertTrue(shows(str(R.string.fill_survey)));
        // Submitting with no answers asks for them.
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.choose_answer_info)));
        check(R.id.q1_yes);
        check(R.id.q2_yes);
        check(R.id.q3_no);
        check(R.id.q4_yes);
        check(R.id.q5_no);
        click(R.id.btn_submit);
        // Waits until the survey is saved locally and marked synced, which follows the server's
        // answer.
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getJalBachatSurveyData() != null
                && "true".equals(App.getDBInstance().getJalBachatSurveyData().getIsSync())));
        JsonObject rec = stored("WaterSavingToolsUsage__c").get(0);
        // The stored booleans come from the radio answers given above.
        assertEquals(true, rec.get("isCanalWaterReceivedByVillage__c").getAsBoolean());
        assertEquals(false, rec.get("doesWaterUtilOrgMeetRegularly__c").getAsBoolean());
        settle();
        // Kharif: past its 30/09/2021 gate, a new entry is refused.
        assertTrue(click(R.id.season1) instanceof JalBachatSeasonFragment);
        // The entry-closed check comes after the area is typed, so it is the date gate that
        // refuses this entry.
        type(R.id.season_edt_input1, "100");
        click(R.id.season_new_entry);
        assertTrue(shows(str(R.string.entries_closed)));
        activity.onBackPressed();
        // "rabbi" (second rabi): area capped by the village area, canal area needed and not above it.
        click(R.id.season3);
        // 600 is above the village area, so the message names the village area as the limit.
        type(R.id.season_edt_input1, "600");
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.field_max_validation_label, str(R.string.rabbi_input11), str(R.string.gavache_shetrafal))));
        // A valid area of 100 alone still lacks the canal area.
        type(R.id.season_edt_input1, "100");
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.check_fields)));
        // A canal area of 150 is above the 100 entered for the season and is refused.
        type(R.id.season_edt_input2, "150");
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.entered_value_validation, str(R.string.rabbi_input2))));
        // 40 is within 100 and is accepted.
        type(R.id.season_edt_input2, "40");
        click(R.id.btn_submit);
        // Both the server's Jalbachat__c record and the local parameter data must exist before
        // leaving the screen.
        assertTrue(TestSupport.waitFor(() -> !stored("Jalbachat__c").isEmpty() && App.getDBInstance().getJalBachatParamData() != null));
        settle();
        activity.onBackPressed();
        settle();
        // Back on the survey, the progress row of this season: target 75 % of the 100 entered, work from the record.
        assertEquals("75.0+", text(R.id.row2_target));
        // "5.0" is the Total_Row_Wise__c of 5 on the seeded measurement.
        assertEquals("5.0", text(R.id.row2_gavane_purn_kelele_kaam));
        click(R.id.season3);
        // Its measurement list shows the server's record and deletes it there.
        Fragment list = click(R.id.season_entry_list);
        settle();
        assertTrue(list instanceof JalBachatEntryListFragment);
        assertTrue(shows(str(R.string.shetkari_nav) + ": Standin Shetkari"));
        // Takes the delete icon of the list's only row, then confirms with the dialog's positive
        // button.
        list.getView().findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Also waits for the server to go idle, so the list has reloaded before its empty state is
        // checked.
        assertTrue(TestSupport.waitFor(() -> StandInServer.store().get("Jal_Aarogya__c", measurementId) == null
                && TestSupport.serverIdle()));
        // With its only record gone, the list shows the no-data view.
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.txt_data_not_present).getVisibility());
    }

    @Test
    public void infoScreenWellLevelRainfallAndIrrigation() throws Exception {
        openLanding();
        click(R.id.ll_jv_mahiti);
        settle();
        // Well level: a count needs its photo; the photo comes from the camera and the crop screen.
        assertTrue(click(R.id.ll_jv_mojmaap) instanceof WellLevelMeasurementFragment);
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.check_fields)));
        type(R.id.edt_well_water_level_target, "12");
        // Choosing the first measurement round shows that round's count field and photo.
        click(R.id.measurement1);
        type(R.id.edt_actual_well_count_1, "5");
        // A photo whose crop is cancelled is no photo.
        cancelCrop(R.id.photo_1);
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.no_well_water_level_photo)));
        takePhoto(R.id.photo_1, "picture_crop1.jpg");
        click(R.id.btn_submit);
        assertTrue(TestSupport.waitFor(() -> StandInServer.store().find("D2Jalvyavasthapan__c",
                r -> r.has("Well_water_level__c") && r.get("Well_water_level__c").getAsInt() == 12).size() == 1));
        // The attachment name is compared with the JSON-quoted form, since String.valueOf on a
        // JsonElement gives its JSON text, quotes included.
        assertEquals(1, StandInServer.store().find("Attachment", r -> "\"D2OCTNOV20.jpg\"".equals(String.valueOf(r.get("Name")))).size());
        settle();

        // Rainfall: gauge question and count, then a dated rainfall record of at most 500 mm.
        assertTrue(click(R.id.ll_jv_notes) instanceof RainfallDataFragment);
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.check_fields)));
        check(R.id.q1_yes);
        ((Spinner) top().getView().findViewById(R.id.rain_gauge_count)).setSelection(2);
        check(R.id.q2_yes);
        click(R.id.btn_submit);
        // isJsonPrimitive is checked first, so getAsInt is only called where the field holds a
        // plain value.
        assertTrue(TestSupport.waitFor(() -> StandInServer.store().find("D2Jalvyavasthapan__c",
                r -> r.has("How_many_rain_gauges_are_installed__c") && r.get("How_many_rain_gauges_are_installed__c").isJsonPrimitive()
                        && r.get("How_many_rain_gauges_are_installed__c").getAsInt() == 2).size() == 1));
        settle();
        click(R.id.ll_jv_notes);
        // The date field opens a date picker, and its positive button accepts the preset date.
        click(R.id.edt_current_date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The amount is read as a whole number: a keyboard's decimal point is not taken.
        EditText rain = top().getView().findViewById(R.id.edt_rain_mm);
        // The keys are sent one by one as a keyboard would send them; the field drops the point
        // and keeps "475".
        for (KeyEvent k : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("47.5".toCharArray())) rain.dispatchKeyEvent(k);
        assertEquals("475", rain.getText().toString());
        // 600 is above the 500 mm limit named in the message.
        type(R.id.edt_rain_mm, "600");
        click(R.id.btn_submit2);
        assertTrue(shows(str(R.string.field_max_validation_label, str(R.string.rain_records), "500")));
        type(R.id.edt_rain_mm, "35");
        click(R.id.btn_submit2);
        assertTrue(TestSupport.waitFor(() -> StandInServer.store().find("D2Jalvyavasthapan__c",
                r -> r.has("rainfallList") && r.get("rainfallList").toString().contains(":35")).size() == 1));
        settle();

        // Protected irrigation: counts capped by the village's family count and area.
        assertTrue(click(R.id.ll_jv_irrigation_survey) instanceof ProtectedIrrigationSurveyFragment);
        // The holders field is emptied so the first submit fails on a missing value.
        type(R.id.edt_total_number_of_holders_surveyed, "");
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.check_fields)));
        // 300 families is above the limit the message gives as "250.0".
        type(R.id.edt_total_number_of_families_surveyed, "300");
        type(R.id.edt_total_number_of_holders_surveyed, "100");
        type(R.id.edt_total_number_of_irrigation_facilities, "60");
        type(R.id.edt_total_number_of_no_irrigation_facilities, "40");
        // 45 guntha is above the limit of 40 named in the second message, checked only once the
        // family count is valid.
        type(R.id.edt_total_irrigated_area_guntha, "45");
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.field_max_validation_label, str(R.string.total_number_of_families_surveyed), "250.0")));
        type(R.id.edt_total_number_of_families_surveyed, "100");
        click(R.id.btn_submit);
        // Once the family count is within its limit, the area check is the one that fails.
        assertTrue(shows(str(R.string.field_max_validation, str(R.string.guntha), "40")));
        type(R.id.edt_total_irrigated_area_guntha, "20");
        click(R.id.btn_submit);
        // Waits for the record with the corrected family count of 100 to reach the server.
        assertTrue(TestSupport.waitFor(() -> StandInServer.store().find("D2Jalvyavasthapan__c",
                r -> r.has("total_count_of_family_surveyed__c") && r.get("total_count_of_family_surveyed__c").getAsInt() == 100).size() == 1));
        settle();
        // The progress table: 7.5 for the irrigation survey, 5 + 5 for gauge/register and rainfall, 2.5 for one round.
        assertEquals("7.5", ((TextView) top().getView().findViewById(R.id.tv_section4_marks)).getText().toString());
        assertEquals("10.0", ((TextView) top().getView().findViewById(R.id.tv_section3_marks)).getText().toString());
        assertEquals("2.5", ((TextView) top().getView().findViewById(R.id.tv_section2_marks)).getText().toString());
    }

    @Test
    public void baselineSurveyChecksAndPosts() {
        openLanding();
        click(R.id.ll_jv_mahiti);
        // The baseline survey is a tile of the info screen, not of the landing.
        assertTrue(click(R.id.ll_jv_survey) instanceof WaterBaselineSurveyFragment);
        click(R.id.btn_submit_1);
        assertTrue(shows(str(R.string.check_fields)));
        type(R.id.edt_well_count, "40");
        // 41 counted wells is more than the 40 wells entered, which the message names as the
        // limit.
        type(R.id.edt_number_of_wells_calculated, "41");
        type(R.id.edt_boar_count, "10");
        type(R.id.edt_number_of_borewells_calculated, "10");
        click(R.id.btn_submit_1);
        assertTrue(shows(str(R.string.field_max_validation_label, str(R.string.number_of_wells_calculated), str(R.string.well_count))));
        // With 40 counted of 40 wells, the form is accepted.
        type(R.id.edt_number_of_wells_calculated, "40");
        click(R.id.btn_submit_1);
        // Waits until the local record has its B1 part marked synced, which follows the server's
        // answer.
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getAllJVInfoRecord() != null
                && "true".equals(App.getDBInstance().getAllJVInfoRecord().getIsB1Sync())));
    }

    /** Taps a photo view; the camera and the crop screen answer with a small JPEG at the crop path. */
    private void takePhoto(int id, String cropName) throws Exception {
        // Camera and storage permissions are granted first, so the tap goes straight to the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(id);
        ShadowActivity shadow = shadowOf(activity);
        // Takes the camera intent the tap started for a result.
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        // The JPEG is written into the Paani folder under the crop name before either result is
        // delivered, so it is there when the app reads the crop path.
        File dir = new File(Utils.getExternalStoragePath() + "/Paani");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, cropName))) {
            // An 8x8 bitmap compressed as JPEG is enough for a readable image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera's OK result makes the app start the crop screen, whose intent is taken next.
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // An OK crop result with an empty intent completes the photo.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /** Taps a photo view and takes the picture, then leaves the crop screen without a crop. */
    private void cancelCrop(int id) {
        // Same permissions as takePhoto, so the tap opens the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(id);
        ShadowActivity shadow = shadowOf(activity);
        // The camera succeeds and no file is written at the crop path.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // The crop screen then answers cancelled, so no photo is kept.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent());
    }

    private String text(int id) {
        // Reads the text of a view on the shown screen; throws if the id is not on it.
        return ((TextView) top().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void cropPlanningReportSeasonInfoAndKharifPlanning() {
        JsonObject plan = new JsonObject();
        plan.addProperty("Village__c", VILLAGE);
        // 120 is the planned kharif need; 100 and 115 are the 2021 plan and its implementation,
        // which is 15 % above the plan.
        plan.addProperty("kharip_Total_water_required", 120);
        plan.addProperty("kharip2021_Total_water_required", 100);
        plan.addProperty("kharip2021_Implementation_Total_water_required", 115);
        // Seeded before login, so the crop planning screen reads it from the server when opened.
        StandInServer.store().insert("Crop_planning__c", plan);
        openLanding();
        click(R.id.ll_pik_niyojan);
        settle();
        // Report: 10 marks for each season whose required water is above 0.
        assertTrue(click(R.id.ll_crop_planting_report) instanceof CropPlantingReportFragment);
        assertEquals("120.0", text(R.id.kharip_req_water));
        // Kharif needs 120, above 0, so it scores 10; rabi has no value seeded and scores 0.
        assertEquals("10", text(R.id.kharip_marks));
        assertEquals("0", text(R.id.rabbi_marks));
        assertTrue(click(R.id.ll_kharip_crops_info) instanceof SeasonCropsInfoFragment);
        assertEquals("120.0", text(R.id.total_water));
        // No link is available to copy, so the app reports it.
        click(R.id.btn_copy_cobo_link);
        assertTrue(shows(str(R.string.link_not_available)));
        activity.onBackPressed();
        // Two back presses leave the crop info and the report, returning to the crop planning
        // screen.
        activity.onBackPressed();
        // Implementation: 15 % over the planned need scores 12.
        click(R.id.ll_kharif_crop_planning_impl);
        assertEquals("12", text(R.id.impl_total_marks));
        activity.onBackPressed();
        // Kharif planning 2021-22: answers checked, then posted.
        assertTrue(click(R.id.ll_kharif_crop_planning) instanceof CropPlanning2021_22Fragment);
        settle();
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.check_fields)));
        check(R.id.q1_yes);
        check(R.id.q2_no);
        click(R.id.btn_submit);
        // With q2 answered no, last year's used water is needed and must not be zero.
        assertTrue(shows(str(R.string.field_non_zero_validation_label, str(R.string.last_year_used_water))));
        type(R.id.edt_last_year_used_water, "250");
        click(R.id.btn_submit);
        // Matches the record by its JSON text containing the 250 typed, then waits for the local
        // copy as well.
        assertTrue(TestSupport.waitFor(() -> StandInServer.store().find("Crop_planning_2021_22__c",
                r -> r.toString().contains("250")).size() == 1));
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getCropPlanning2021_22Data() != null));
    }

    @Test
    public void tankerFreeVillageAndCleanDrinkingWater() throws Exception {
        // Both objects are emptied so get(0) below reads this test's record.
        TestSupport.clear("D3Tanker_free_village__c", "D4Clean_drinking_water__c");
        openLanding();
        click(R.id.ll_pik_niyojan);
        settle();
        assertTrue(click(R.id.ll_tanker_free) instanceof TankerFreeVillageEntryFragment);
        // The binding gives direct access to the tanker form's views, including spinners and
        // fields of the 2022 part.
        FragmentTankerFreeVillageBinding tanker = DataBindingUtil.findBinding(top().getView());
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.check_fields)));
        // A tanker that came needs its month.
        tanker.yesTankerComing.setChecked(true);
        tanker.noBorewellAcquisitionDone.setChecked(true);
        // With a tanker marked as come and no month chosen, the form is still refused.
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.check_fields)));
        // Index 3 of the month spinner is posted as "March", as asserted below.
        tanker.tankerComingMonthSpinner.setSelection(3);
        click(R.id.btn_submit);
        // Waits until the local bean is marked synced, which follows the server's answer.
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getTankerFreeVillageBean() != null
                && App.getDBInstance().getTankerFreeVillageBean().isSynced()));
        JsonObject tankerRecord = stored("D3Tanker_free_village__c").get(0);
        assertEquals("March", tankerRecord.get("From_which_month_did_tankers_come").getAsString());
        // 2022: more than 100 acquired wells are refused; no tanker and no well scores 10.
        tanker.noTankerComing2022.setChecked(true);
        tanker.yesBorewellAcquisitionDone2022.setChecked(true);
        // 150 is above the 100 named in the message.
        tanker.noOfBorewellTextEditTextView2022.setText("150");
        click(R.id.btn_submit_2022);
        assertTrue(shows(str(R.string.field_max_validation_label, str(R.string.count_of_borewell_acquired_label), "100")));
        tanker.noBorewellAcquisitionDone2022.setChecked(true);
        tanker.noOfBorewellTextEditTextView2022.setText("0");
        click(R.id.btn_submit_2022);
        settle();
        // The 2022 part is marked as submitted on the server record.
        assertTrue(stored("D3Tanker_free_village__c").get(0).get("Is_2022_Data_Submitted").getAsBoolean());
        assertEquals("10", text(R.id.tv_gavane_prapt_kelele_gun));
        activity.onBackPressed();
        // Two back presses return to the landing so the clean water tile can be tapped.
        activity.onBackPressed();

        // Clean drinking water: a tested year needs its photo.
        click(R.id.ll_swachh_peyjal);
        settle();
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.check_fields)));
        // The answers given make the 2020 test photo required.
        check(R.id.q1_yes);
        check(R.id.q2_no);
        check(R.id.q3_no);
        // A cancelled crop leaves the photo missing, so the submit is refused with the 2020 photo
        // message.
        cancelCrop(R.id.examine_2020_photo);
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.d4_2020_photo_select)));
        takePhoto(R.id.examine_2020_photo, "picture_crop1.jpg");
        click(R.id.btn_submit);
        // Waits for the server record and then the local copy.
        assertTrue(TestSupport.waitFor(() -> StandInServer.store().find("D4Clean_drinking_water__c", r -> true).size() == 1));
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getAllCDWRecord() != null));
        settle();
        assertTrue(stored("D4Clean_drinking_water__c").get(0).get("drinking_water_source_tested_20__c").getAsBoolean());
        // The photo is posted as an attachment named D42020.jpg, compared in its JSON-quoted form.
        assertEquals(1, StandInServer.store().find("Attachment", r -> "\"D42020.jpg\"".equals(String.valueOf(r.get("Name")))).size());
        // The shown marks after this save are "5".
        assertEquals("5", text(R.id.tv_gavane_prapt_kelele_gun));
    }

    @Test
    public void sectionQuestionsAsTheLandingOpensThem() throws Exception {
        Fragment landing = openLanding();
        // Only the second question has an answer stored from before; each answer keeps its own row.
        App.getDBInstance().addJVQueAns(new JVQuestionBean(str(R.string.jv_tanker_free_title), str(R.string.jv_borewell_que), "true"));
        // The landing's own (uncalled) launcher builds the question screen for a section.
        Method open = JalVyavsthapanFragment.class.getDeclaredMethod("openQuestion", String.class);
        open.setAccessible(true);
        // SECTION4 is passed as the section key; the screen shows the tanker-free title.
        open.invoke(landing, JalVyavsthapanFragment.JVSections.SECTION4);
        assertTrue(top() instanceof JalVyavasthapanQuestionFragment);
        assertTrue(shows(str(R.string.jv_tanker_free_title)));
        // Submitting with no answers is refused.
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.check_fields)));
        List<RadioGroup> groups = new ArrayList<>();
        // Collects every radio group on the question screen; SECTION4 shows two questions.
        collect(top().getView(), groups);
        assertEquals(2, groups.size());
        ((RadioButton) groups.get(0).getChildAt(0)).setChecked(true);
        ((RadioButton) groups.get(1).getChildAt(1)).setChecked(true);
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.jv_mahiti_new_save)));
        // Answers are looked up by their question text, one row each.
        assertEquals("true", App.getDBInstance().getJVQuestionBean(str(R.string.jv_tanker_que)).getAnswer());
        assertEquals("false", App.getDBInstance().getJVQuestionBean(str(R.string.jv_borewell_que)).getAnswer());
        // Saving closes the question screen only: the landing is shown again.
        assertTrue(top() instanceof JalVyavsthapanFragment);
        assertTrue(!activity.isFinishing());
    }

    /**
     * Collects radio groups depth-first and does not look inside a group once found, so nested
     * groups are not counted twice.
     */
    private static void collect(View v, List<RadioGroup> groups) {
        if (v instanceof RadioGroup) {
            groups.add((RadioGroup) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), groups);
        }
    }

    @Test
    public void offlineSavesStayOnThePhoneUnsynced() {
        openLanding();
        // With no active network the app takes its offline path.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // The server's survey count is taken before, to show that the offline save adds nothing
        // there.
        int surveys = stored("WaterSavingToolsUsage__c").size();
        click(R.id.ll_water_saving);
        // One answered question is enough for the offline save checked below.
        check(R.id.q1_no);
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.entry_phone_saved)));
        assertEquals("false", App.getDBInstance().getJalBachatSurveyData().getIsSync());
        // The survey is counted as the single pending entry.
        assertEquals(1, App.getDBInstance().getPendingJalBachatSurvey());
        assertEquals(str(R.string.survey_saved), text(R.id.syncCnt));
        activity.onBackPressed();
        click(R.id.ll_jv_mahiti);
        click(R.id.ll_jv_survey);
        // 20001 wells is above the 10000 named in the message.
        type(R.id.edt_well_count, "20001");
        type(R.id.edt_number_of_wells_calculated, "1");
        type(R.id.edt_boar_count, "2");
        type(R.id.edt_number_of_borewells_calculated, "2");
        click(R.id.btn_submit_1);
        assertTrue(shows(str(R.string.field_max_validation_label, str(R.string.well_count), "10000")));
        // 20 wells then passes, and 1 counted well is within it.
        type(R.id.edt_well_count, "20");
        click(R.id.btn_submit_1);
        assertTrue(shows(str(R.string.entry_phone_saved)));
        // Saved offline, the baseline record stays marked unsynced.
        assertEquals("false", App.getDBInstance().getAllJVInfoRecord().getIsB1Sync());
        // The server's survey list is unchanged by the offline work.
        assertEquals(surveys, stored("WaterSavingToolsUsage__c").size());
    }
}
