package com.elsazo.banding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.MainFragmentActivity;
import com.elsazo.database.DBConstants;
import com.elsazo.modules.jalsandharan.activities.JalSandharanActivity;
import com.elsazo.modules.jalsandharan.fragments.BundingFormSectionFragment;
import com.elsazo.modules.jalsandharan.fragments.SewageManagementSectionFragment;
import com.elsazo.modules.jalsandharan.fragments.SoilWaterConservFragment;
import com.elsazo.modules.jalsandharan.models.SewageManagementBean;
import com.elsazo.modules.panihome.activities.PaniHomeActivity;
import com.elsazo.modules.questionnaire.activities.QuestionnaireActivity;
import com.elsazo.modules.shramdan.activities.ShramdanKameActivity;
import com.elsazo.modules.survey.activities.SurveyActivity;
import com.elsazo.modules.watershed.activities.WatershedActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

/**
 * The jalsandharan module: the soil and water forms menu reached from the dashboard's mruda
 * jalsandharan tile, the sewage management screens behind it, and the films screen of the home
 * screen's jalsandharan tile.
 */
@RunWith(RobolectricTestRunner.class)
public class SewageManagementTest {

    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
        // records other classes leave for the village would change the counts and sums here
        TestSupport.clear("Planned_Remedyc1__c");
    }

    /**
     * The four record fields filled from the entry form's four unit boxes, in the same order that
     * typeUnits takes its arguments; UNITS[0] is the soak-pit field that the summary test checks
     * alone.
     */
    private static final String[] UNITS = {"shoshkhaddaUnit__c", "collectiveShoshkhaddaUnit__c", "parasbaghUnit__c", "publicParasbaghUnit__c"};

    /** Sum of one sewage unit (or all four) over the stand-in's records of the village. */
    private static int serverUnits(String... units) {
        // Passing all of UNITS gives the total that the section's progress field shows; passing
        // one name gives that column of the summary. With no records for the village, the sum is
        // 0.
        int sum = 0;
        for (JsonObject r : StandInServer.store().list("Planned_Remedyc1__c")) {
            // Records of other villages are skipped.
            if (!Steps.VILLAGE_ID.equals(r.get("Village__c").getAsString())) continue;
            for (String u : units) sum += r.get(u).getAsInt();
        }
        return sum;
    }

    /**
     * Menu, then the sewage tile, then the new-entry button; Steps.click settles the looper after
     * each click, so the form is ready when this returns.
     */
    private static MainFragmentActivity openEntry() throws Exception {
        MainFragmentActivity a = Steps.openSoilWaterForms();
        Steps.click(a, R.id.waste_water_manage_linear_layout);
        Steps.click(a, R.id.swm_new_entry);
        return a;
    }

    /**
     * Each type call idles the looper, so the form's total field is up to date after the last box
     * is filled.
     */
    private static void typeUnits(MainFragmentActivity a, String soakPit, String collective, String garden, String publicGarden) {
        Steps.type(a, R.id.shoshkhadda_edt_unit, soakPit);
        Steps.type(a, R.id.public_shoshkhadda_edt_unit, collective);
        Steps.type(a, R.id.paras_edt_unit, garden);
        Steps.type(a, R.id.public_paras_edt_unit, publicGarden);
    }

    @Test
    public void soilWaterMenuOpensEachForm() throws Exception {
        MainFragmentActivity a = Steps.openSoilWaterForms();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Steps.shown(a) instanceof SoilWaterConservFragment);
        assertEquals(app.getString(R.string.mruda_jalsandharan), Steps.text(a, R.id.toolbar_title));

        // The first three tiles start separate activities. The bunding and sewage tiles instead
        // swap the fragment inside this activity.
        Object[][] activities = {{R.id.watershed_survey_linear_layout, SurveyActivity.class},
                {R.id.volunteering_work_linear_layout, ShramdanKameActivity.class},
                {R.id.watershed_treatment_linear_layout, WatershedActivity.class}};
        for (Object[] tile : activities) {
            Steps.click(a, (Integer) tile[0]);
            // getNextStartedActivity takes the oldest recorded start, so checking right after each
            // click ties that tile to its activity.
            assertEquals(((Class<?>) tile[1]).getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        Steps.click(a, R.id.contour_farm_bunding_linear_layout);
        assertTrue(Steps.shown(a) instanceof BundingFormSectionFragment);
        // Back pops the bunding fragment, so the menu and its sewage tile are on screen again;
        // settle lets the fragment transaction finish.
        a.onBackPressed();
        Steps.settle();
        Steps.click(a, R.id.waste_water_manage_linear_layout);
        assertTrue(Steps.shown(a) instanceof SewageManagementSectionFragment);
    }

    @Test
    public void sectionShowsVillageTargetAndServerProgress() throws Exception {
        MainFragmentActivity a = Steps.openSoilWaterForms();
        Steps.click(a, R.id.waste_water_manage_linear_layout);
        assertEquals("Standin Village", Steps.text(a, R.id.edt_village_name));
        // 95 % of the village's 250 families is 237.5: cut to 237, plus one
        assertEquals("238", Steps.text(a, R.id.tv_gavache_target));
        assertEquals(String.valueOf(serverUnits(UNITS)), Steps.text(a, R.id.tv_gavane_purn_kelele_kaam));
        // With nothing pending, the unsynced line shows the submitted message filled with the
        // records label.
        assertEquals(Steps.str(R.string.default_entry_submitted_msg, Steps.str(R.string.niyojan_records_label)),
                Steps.text(a, R.id.un_sync_count_text_view));
    }

    @Test
    public void entryPostsTheFourCountsAndClosesToTheSection() throws Exception {
        MainFragmentActivity a = openEntry();
        typeUnits(a, "3", "1", "10", "2");
        // 3 + 1 + 10 + 2 = 16, shown before submit.
        assertEquals("16", Steps.text(a, R.id.edt_total));
        Steps.click(a, R.id.btn_submit);

        assertTrue(Steps.alerted(a, Steps.str(R.string.mojmap_entry_accepted)));
        List<JsonObject> records = StandInServer.store().list("Planned_Remedyc1__c");
        // The posted record is taken to be the last one in the store's list.
        JsonObject sent = records.get(records.size() - 1);
        // The local row carrying the server's Id is marked synced.
        assertEquals(Boolean.TRUE, Steps.synced(DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI, sent.get("Id").getAsString()));
        assertEquals(3, sent.get("shoshkhaddaUnit__c").getAsInt());
        assertEquals(1, sent.get("collectiveShoshkhaddaUnit__c").getAsInt());
        assertEquals(10, sent.get("parasbaghUnit__c").getAsInt());
        assertEquals(2, sent.get("publicParasbaghUnit__c").getAsInt());
        assertEquals(Steps.str(R.string.sandpani_vapar), sent.get("PlannedRemedyName__c").getAsString());
        assertEquals(Steps.VILLAGE_ID, sent.get("Village__c").getAsString());

        // Once the closing delay has passed, the section is back and recomputes its progress, now
        // including the record just posted.
        Steps.closes();
        assertTrue(Steps.shown(a) instanceof SewageManagementSectionFragment);
        assertEquals(String.valueOf(serverUnits(UNITS)), Steps.text(a, R.id.tv_gavane_purn_kelele_kaam));
    }

    @Test
    public void entryChecksTotalAndFamilyCountThenSavesOffline() throws Exception {
        MainFragmentActivity a = openEntry();
        // Empty form: the total is 0 and is rejected with the check-total message.
        Steps.click(a, R.id.btn_submit);
        assertTrue(Steps.alerted(a, Steps.str(R.string.check_total_field)));
        assertEquals("0", Steps.text(a, R.id.edt_total));

        // 200 + 0 + 51 + 0 = 251, one more than the village's 250 families, so the family-count
        // check fails.
        typeUnits(a, "200", "0", "51", "0");
        Steps.click(a, R.id.btn_submit);
        assertTrue(Steps.alerted(a, Steps.str(R.string.village_family_count_validation_message)));

        // 250 families: a total of 250 passes; offline it is kept on the phone, unsynced
        Steps.type(a, R.id.paras_edt_unit, "50");
        Steps.offline();
        Steps.click(a, R.id.btn_submit);
        // The offline submit leaves one unsynced bean holding the typed units.
        ArrayList<SewageManagementBean> pending = App.getDBInstance().getAllPendingSewageManagementBeanList();
        assertEquals(1, pending.size());
        assertEquals(200, pending.get(0).getSoakPitUnit());
        assertEquals(50, pending.get(0).getKitchenGardenUnit());

        // back on the section: offline, the work is the figure cached at the section's first (online)
        // visit plus the pending 250 families: over 95 % of 250 → 10 marks
        Steps.closes();
        assertTrue(Steps.shown(a) instanceof SewageManagementSectionFragment);
        assertEquals(String.valueOf(serverUnits(UNITS) + 250), Steps.text(a, R.id.tv_gavane_purn_kelele_kaam));
        assertEquals("10", Steps.text(a, R.id.tv_gavane_prapt_kelele_gun));
        assertEquals(Steps.str(R.string.default_entry_not_submitted_msg, 1, Steps.str(R.string.niyojan_records_label)),
                Steps.text(a, R.id.un_sync_count_text_view));
        // The pending count, read through the content URI with no selection, agrees with the
        // single bean.
        assertEquals(1, App.getDBInstance().getPendingRecordsCount(DBConstants.SEWAGE_MANAGEMENT_CONTENT_URI, null, null));
    }

    @Test
    public void summaryAddsPendingEntriesToTheServerFigures() throws Exception {
        MainFragmentActivity a = openEntry();
        // Four soak pits saved offline as a pending entry, with zero in the other three boxes.
        typeUnits(a, "4", "0", "0", "0");
        Steps.offline();
        Steps.click(a, R.id.btn_submit);
        Steps.closes();
        // Back online before opening the summary, so the screen can add the server's figures to
        // the pending entry.
        Steps.online();
        Steps.click(a, R.id.swm_summary);

        // Only the soak-pit line and the total gain the pending 4; the other three lines match the
        // server alone, since the entry had 0 there.
        assertEquals(Steps.str(R.string.mr_shoshkhadda) + "\n" + (serverUnits(UNITS[0]) + 4), Steps.text(a, R.id.txt_shoshkhadda));
        assertEquals(Steps.str(R.string.mr_public_shoshkhadda) + "\n" + serverUnits(UNITS[1]), Steps.text(a, R.id.txt_public_shoshkhadda));
        assertEquals(Steps.str(R.string.mr_paras) + "\n" + serverUnits(UNITS[2]), Steps.text(a, R.id.txt_paras));
        assertEquals(Steps.str(R.string.mr_public_paras) + "\n" + serverUnits(UNITS[3]), Steps.text(a, R.id.txt_public_paras));
        assertEquals(Steps.str(R.string.total_label) + "\n" + (serverUnits(UNITS) + 4), Steps.text(a, R.id.txt_total));
    }

    @Test
    public void filmsScreenOpensQuestionnaireAndVideo() throws Exception {
        StandInServer.start();
        // The home activity is built directly instead of through Steps.click, so a snackbar left
        // by an earlier test is cleared here.
        Steps.freshSnackbars();
        PaniHomeActivity home = Robolectric.buildActivity(PaniHomeActivity.class).setup().get();
        Steps.click(home, R.id.jalsandharan);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(JalSandharanActivity.class.getName(), next.getComponent().getClassName());
        // Built from the recorded intent so any extras it carries reach the films screen.
        JalSandharanActivity films = Robolectric.buildActivity(JalSandharanActivity.class, next).setup().get();
        RecyclerView list = films.findViewById(R.id.recycler_jal_sandharan);
        // 41 built-in films, then the stand-in's film
        assertEquals(42, list.getAdapter().getItemCount());

        View first = Steps.row(films, R.id.recycler_jal_sandharan, 0);
        first.findViewById(R.id.layout_questionnaire).performClick();
        Intent quiz = shadowOf(films).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), quiz.getComponent().getClassName());
        // The questionnaire gets the row position as a string extra, "0" for the first film.
        assertEquals("0", quiz.getStringExtra("position"));

        View last = Steps.row(films, R.id.recycler_jal_sandharan, 41);
        assertEquals("Standin film", ((TextView) last.findViewById(R.id.txt_title_head)).getText().toString());
        last.findViewById(R.id.layout_video).performClick();
        // The video tap starts an intent whose data uses the vnd.youtube scheme with the film's
        // id.
        assertEquals("vnd.youtube:standin0001", shadowOf(films).getNextStartedActivity().getDataString());
    }
}
