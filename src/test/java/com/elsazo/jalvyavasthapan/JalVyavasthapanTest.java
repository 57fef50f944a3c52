package com.elsazo.jalvyavasthapan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.activity.MainFragmentActivity;
import com.elsazo.modules.jal.vyavasthapan.fragments.CleanDrinkingWaterFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.CropPlanningFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.JalBachatFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.JalBachatSeasonFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.JalVyavsthapanFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.JalVyavsthapanInfoFragment;
import com.elsazo.modules.jal.vyavasthapan.fragments.WaterBaselineSurveyFragment;
import com.elsazo.modules.panihome.activities.VillageConsentFormActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.StandInServer;

/**
 * Jal vyavasthapan (water management) jobs, each run from the dashboard tile through the app's own
 * navigation against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class JalVyavasthapanTest {

    private MainFragmentActivity activity;

    /** Logs in, passes the consent form, taps the dashboard's water management tile. */
    private Fragment openLanding() {
        Intent next = TestSupport.loginAsVillage();
        if (next.getComponent().getClassName().equals(VillageConsentFormActivity.class.getName())) {
            VillageConsentFormActivity consent = Robolectric.buildActivity(VillageConsentFormActivity.class, next).setup().get();
            ((EditText) consent.findViewById(R.id.edt_mobile_num)).setText("9000000005");
            ((CheckBox) consent.findViewById(R.id.i_agree)).setChecked(true);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        FormsActivity forms = Robolectric.buildActivity(FormsActivity.class, next).setup().get();
        forms.findViewById(R.id.rl_jal_vyavsthapan_form).performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(MainFragmentActivity.class, next).setup().get();
        return top();
    }

    private Fragment top() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.general_actions_fragment);
    }

    /** Clicks a view of the shown screen and returns the screen on top afterwards. */
    private Fragment click(int id) {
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
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Waits until the message is shown (snackbar or view text). */
    private boolean shows(String text) {
        return TestSupport.waitFor(() -> has(activity.getWindow().getDecorView(), text));
    }

    private static String str(int id, Object... args) {
        return App.getInstance().getString(id, args);
    }

    private static List<JsonObject> stored(String object) {
        return StandInServer.store().list(object);
    }

    @Test
    public void landingOpensItsFourTiles() {
        assertTrue(openLanding() instanceof JalVyavsthapanFragment);
        assertTrue(shows(str(R.string.jal_vyavsthapan)));
        assertTrue(click(R.id.ll_water_saving) instanceof JalBachatFragment);
        activity.onBackPressed();
        assertTrue(click(R.id.ll_jv_mahiti) instanceof JalVyavsthapanInfoFragment);
        activity.onBackPressed();
        assertTrue(click(R.id.ll_pik_niyojan) instanceof CropPlanningFragment);
        activity.onBackPressed();
        assertTrue(click(R.id.ll_swachh_peyjal) instanceof CleanDrinkingWaterFragment);
    }

    @Test
    public void waterSavingSurveyIsPostedAndOpensSeasons() {
        openLanding();
        click(R.id.ll_water_saving);
        TestSupport.waitFor(() -> false);
        click(R.id.season1);
        assertTrue(shows(str(R.string.fill_survey)));
        click(R.id.btn_submit);
        assertTrue(shows(str(R.string.choose_answer_info)));
        check(R.id.q1_yes);
        check(R.id.q2_yes);
        click(R.id.btn_submit);
        int before = stored("WaterSavingToolsUsage__c").size();
        check(R.id.q3_no);
        check(R.id.q4_yes);
        check(R.id.q5_no);
        click(R.id.btn_submit);
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getJalBachatSurveyData() != null
                && "true".equals(App.getDBInstance().getJalBachatSurveyData().getIsSync())));
        JsonObject rec = stored("WaterSavingToolsUsage__c").get(0);
        System.out.println("REC " + rec + " before " + before);
        assertEquals(true, rec.get("isCanalWaterReceivedByVillage__c").getAsBoolean());
        assertEquals(false, rec.get("doesWaterUtilOrgMeetRegularly__c").getAsBoolean());
        TestSupport.waitFor(() -> false);
        assertTrue(click(R.id.season1) instanceof JalBachatSeasonFragment);
        click(R.id.season_new_entry);
        assertTrue(shows(str(R.string.entries_closed)));
    }

    @Test
    public void baselineSurveyChecksAndPosts() {
        openLanding();
        click(R.id.ll_jv_mahiti);
        assertTrue(click(R.id.ll_jv_survey) instanceof WaterBaselineSurveyFragment);
        click(R.id.btn_submit_1);
        assertTrue(shows(str(R.string.check_fields)));
        type(R.id.edt_well_count, "40");
        type(R.id.edt_number_of_wells_calculated, "41");
        type(R.id.edt_boar_count, "10");
        type(R.id.edt_number_of_borewells_calculated, "10");
        click(R.id.btn_submit_1);
        assertTrue(shows(str(R.string.field_max_validation_label, str(R.string.number_of_wells_calculated), str(R.string.well_count))));
        type(R.id.edt_number_of_wells_calculated, "40");
        click(R.id.btn_submit_1);
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getAllJVInfoRecord() != null
                && "true".equals(App.getDBInstance().getAllJVInfoRecord().getIsB1Sync())));
        System.out.println("REC " + stored("D2Jalvyavasthapan__c"));
    }
}
