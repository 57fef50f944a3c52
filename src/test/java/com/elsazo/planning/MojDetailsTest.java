/*
 * Drives the water-saving measurement form on Robolectric against records seeded in StandInServer
 * and checks what reaches the server or the local database. rabbiSeason seeds one survey and one
 * season-input record, walks from the dashboard into MainFragmentActivity, and stores that
 * activity in host. top, type, text, submitShows and message then all read the fragment currently
 * in general_actions_fragment of host. So rabbiSeason must run before any of those helpers. The
 * @After hook clears the three season tables that the tests write.
 */
package com.elsazo.planning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.activity.MainFragmentActivity;
import com.elsazo.model.MeasurementDetailsBean;
import com.elsazo.modules.jal.vyavasthapan.fragments.JalBachatEntryListFragment;
import com.elsazo.modules.moj.activities.MojMapFormActivity;
import com.elsazo.modules.moj.fragments.MojMapDetailsNewFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import stubs.server.StandInServer;

/**
 * Measurement details form of the water-saving seasons: a "rabbi" season (which has no date gate)
 * opens it for a new entry, its entry list opens it for an edit; its checks and its total.
 */
@RunWith(RobolectricTestRunner.class)
public class MojDetailsTest {

    /**
     * Village id written on every seeded record, and expected back on posted ones, so the app's
     * village filter matches them.
     */
    private static final String VILLAGE = "a0V000000000000001";

    /**
     * Set only by rabbiSeason; left null in the book-screen test, which never uses the host-based
     * helpers.
     */
    private MainFragmentActivity host;

    /**
     * Runs before each test so that no state carries over from an earlier test.
     */
    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    /** The season records seeded or posted here would change what the other season tests see. */
    @After
    public void forgetSeasonRecords() {
        TestSupport.clear("WaterSavingToolsUsage__c", "Jalbachat__c", "Jal_Aarogya__c");
    }

    /**
     * A new entry posted from the season tile keeps the season's crop type, and an edit from the
     * list updates the same record in place.
     */
    @Test
    public void measurementIsPostedFromTheSeasonAndEditedFromItsList() {
        // This record is the one the entry list must show and the edit must rewrite; its Id is
        // kept for the lookups at the end.
        JsonObject seeded = new JsonObject();
        seeded.addProperty("Village__c", VILLAGE);
        seeded.addProperty("Pik_Type__c", "rabbi");
        seeded.addProperty("Shetkari_Name__c", "Seeded Farmer");
        seeded.addProperty("Survey_Number__c", "12");
        seeded.addProperty("Area_Under_Current_Crop__c", "30");
        seeded.addProperty("Thibak_After__c", "4");
        seeded.addProperty("Total_Row_Wise__c", 4);
        StandInServer.start();
        String seededId = StandInServer.store().insert("Jal_Aarogya__c", seeded).get("Id").getAsString();
        // The season's new-entry tile has to open the details form itself, not some other screen.
        assertTrue(rabbiSeason(R.id.season_new_entry) instanceof MojMapDetailsNewFragment);
        type(R.id.edt_name, "New Farmer");
        // Two area fields are filled; the assert below expects the second one, 20, to be posted as
        // Area_Under_Current_Crop__c.
        type(R.id.edt_total_area_1, "7");
        type(R.id.edt_total_area_2, "20");
        type(R.id.edt_tushar, "3");
        type(R.id.edt_bbf, "2.5");
        top().getView().findViewById(R.id.btn_submit).performClick();
        // Waiting for the server to go idle as well as for the record keeps later steps from
        // racing an unfinished post.
        assertTrue(TestSupport.waitFor(() -> !farmer("New Farmer").isEmpty() && TestSupport.serverIdle()));
        JsonObject posted = farmer("New Farmer").get(0);
        assertEquals("rabbi", posted.get("Pik_Type__c").getAsString());
        assertEquals("20", posted.get("Area_Under_Current_Crop__c").getAsString());
        assertEquals(VILLAGE, posted.get("Village__c").getAsString());

        // Back returns to the season screen, so rabbiSeasonScreen can reopen the season and pick
        // the list tile without seeding again.
        host.onBackPressed();
        Fragment list = rabbiSeasonScreen(R.id.season_entry_list);
        assertTrue(list instanceof JalBachatEntryListFragment);
        // The edit icon is found on the row that carries the seeded farmer's name, which ties the
        // form to seededId.
        PlanningSteps.row(list.getView(), R.id.recycler_jal_bachat, "Seeded Farmer").findViewById(R.id.img_edit).performClick();
        Fragment edit = top();
        // The edit form must be prefilled from the seeded record.
        assertEquals("Seeded Farmer", text(R.id.edt_name));
        type(R.id.edt_thibak, "6");
        // The total is recomputed on typing: only the thibak field holds a value (6), so the total
        // reads 6.0.
        assertEquals("6.0", text(R.id.edt_total));
        edit.getView().findViewById(R.id.btn_submit).performClick();
        // The update is looked up by the seeded Id, so an edit that created a new record instead
        // would leave 4 there and time out.
        assertTrue(TestSupport.waitFor(() -> "6".equals(StandInServer.store().get("Jal_Aarogya__c", seededId)
                .get("Thibak_After__c").getAsString())));
        assertEquals("rabbi", StandInServer.store().get("Jal_Aarogya__c", seededId).get("Pik_Type__c").getAsString());
    }

    /**
     * Each validation message is reached in order, by fixing only the field that blocked the
     * previous submit. The form's running total is checked, and a submit with no network must land
     * in the local database unsynced.
     */
    @Test
    public void formChecksItsSectionsAndLimitsSumsTheAreasAndSavesOffline() {
        rabbiSeason(R.id.season_new_entry);
        // Label of the season area field, used as the first argument of each max-value message
        // below.
        String kshetra = str(R.string.rabbi_total_area);
        submitShows(str(R.string.check_fields));
        type(R.id.edt_name, "Check Farmer");
        // A name alone is not enough; at least one measurement entry is needed.
        submitShows(str(R.string.atleast_one_mojmap));
        // A tested count without the ticked box: did_mati_namuna_tapasani, then check_fields over it.
        type(R.id.edt_testedcount, "2");
        submitShows(str(R.string.check_fields));
        // The tested count is emptied again so it does not keep tripping check_fields.
        type(R.id.edt_testedcount, "");
        type(R.id.edt_total_area_1, "5");
        submitShows(str(R.string.check_fields));
        // Worked total for the three fields: 1.25 + 2.5 + 0.5 = 4.25.
        type(R.id.edt_thibak_niyojit, "1.25");
        type(R.id.edt_thibak, "2.5");
        type(R.id.edt_mulching, "0.5");
        assertEquals("4.25", text(R.id.edt_total));
        // The area limits are probed from the top down. 600 trips the village-area limit. 150
        // clears that but trips the season-area limit. The seeded season planting area is 100,
        // with 150 above it and 90 below.
        type(R.id.edt_total_area_2, "600");
        submitShows(str(R.string.field_max_validation_label, kshetra, str(R.string.gavache_shetrafal)));
        type(R.id.edt_total_area_2, "150");
        submitShows(str(R.string.field_max_validation_label, kshetra, str(R.string.rabbi_shetrafal_error_msg)));
        type(R.id.edt_total_area_2, "90");
        // 501 trips the BBF area limit against the village area; clearing the field afterwards
        // lets the final submit pass.
        type(R.id.edt_bbf, "501");
        submitShows(str(R.string.field_max_validation_label, str(R.string.bbf) + " " + str(R.string.area), str(R.string.gavache_shetrafal)));
        type(R.id.edt_bbf, "");

        ConnectivityManager network = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the submit must take the offline path and save locally instead of
        // posting.
        shadowOf(network).setActiveNetworkInfo(null);
        top().getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(TestSupport.waitFor(() -> !App.getDBInstance().getAllMeasurementSave("Check Farmer").isEmpty()));
        MeasurementDetailsBean saved = null;
        // The loop keeps the last row returned for the name.
        for (MeasurementDetailsBean row : App.getDBInstance().getAllMeasurementSave("Check Farmer")) {
            saved = row;
        }
        // Offline rows are stored with IS_SYNCH "false" and the season's crop type and total.
        assertEquals("false", saved.getIS_SYNCH());
        assertEquals("rabbi", saved.getMEASUREMENT_PIK_TYPE());
        assertEquals("4.25", saved.getMEASUREMENT_TOTAL_UNITS());
    }

    /**
     * Detail records on the server are downloaded when the book activity starts. They are listed,
     * exported as a spreadsheet shared through a chooser, and deleted from both server and device.
     */
    @Test
    public void bookScreenListsDownloadedDetailsExportsAndDeletes() {
        JsonObject detail = new JsonObject();
        detail.addProperty("Village__c", VILLAGE);
        detail.addProperty("Shetkari_Name__c", "Book Farmer");
        detail.addProperty("Survey_Number__c", "8");
        StandInServer.start();
        String detailId = StandInServer.store().insert("Measurement_Detail__c", detail).get("Id").getAsString();
        FormsActivity forms = PlanningSteps.dashboard();
        // Building the activity with its intent triggers the download that the next wait depends
        // on.
        MojMapFormActivity moj = Robolectric.buildActivity(MojMapFormActivity.class,
                new Intent(forms, MojMapFormActivity.class)).setup().get();
        assertTrue(TestSupport.waitFor(() -> !App.getDBInstance().getAllMeasurementSave("Book Farmer").isEmpty()));
        Fragment list = PlanningSteps.open(moj, R.id.layout_water_list);
        PlanningSteps.row(list.getView(), R.id.recycler_niyojan_water_save, "Book Farmer");
        // The exported file must not be empty.
        File sheet = PlanningSteps.export(list, "मोजमाप कामाची यादी.xls");
        assertEquals(Intent.ACTION_CHOOSER, PlanningSteps.started().getAction());
        assertTrue(sheet.length() > 0);
        PlanningSteps.row(list.getView(), R.id.recycler_niyojan_water_save, "Book Farmer").findViewById(R.id.img_delete).performClick();
        PlanningSteps.confirm();
        // Delete is only done once the server record and the local row are both gone.
        assertTrue(TestSupport.waitFor(() -> StandInServer.store().get("Measurement_Detail__c", detailId) == null
                && App.getDBInstance().getAllMeasurementSave("Book Farmer").isEmpty()));
        // the book's own new-entry tile opens the form without a season
        assertTrue(PlanningSteps.open(moj, R.id.layout_water_new) instanceof MojMapDetailsNewFragment);
    }

    /**
     * Dashboard ▸ jal vyavasthapan ▸ water saving ▸ the "rabbi" season, with the village's survey
     * and season inputs (planting 100, canal 40) on the stand-in, then the given tile of the season.
     */
    private Fragment rabbiSeason(int tile) {
        // Clearing first leaves exactly one survey and one input record per call, even when a test
        // calls rabbiSeason again.
        TestSupport.clear("WaterSavingToolsUsage__c", "Jalbachat__c");
        JsonObject survey = new JsonObject();
        survey.addProperty("Village__c", VILLAGE);
        // The canal flag is set on the survey record the season reads.
        survey.addProperty("isCanalWaterReceivedByVillage__c", true);
        StandInServer.store().insert("WaterSavingToolsUsage__c", survey);
        JsonObject inputs = new JsonObject();
        inputs.addProperty("Village__c", VILLAGE);
        inputs.addProperty("unhali_planting_area__c", "100");
        inputs.addProperty("unhali_canal_water_irrigated_area__c", "40");
        StandInServer.store().insert("Jalbachat__c", inputs);
        // The dashboard click starts an intent. PlanningSteps.started returns it, and it is used
        // to build host.
        PlanningSteps.dashboard().findViewById(R.id.rl_jal_vyavsthapan_form).performClick();
        host = Robolectric.buildActivity(MainFragmentActivity.class, PlanningSteps.started()).setup().get();
        top().getView().findViewById(R.id.ll_water_saving).performClick();
        // Both records must be in the local database before a season is opened, or its inputs
        // would be empty.
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getJalBachatSurveyData() != null
                && App.getDBInstance().getJalBachatParamData() != null));
        return rabbiSeasonScreen(tile);
    }

    /**
     * Opens the third season, which the form tests use as "rabbi", and checks its first input
     * shows the seeded planting area of 100 before tapping the tile.
     */
    private Fragment rabbiSeasonScreen(int tile) {
        top().getView().findViewById(R.id.season3).performClick();
        assertEquals("100", text(R.id.season_edt_input1));
        top().getView().findViewById(tile).performClick();
        return top();
    }

    /**
     * Idling the main looper lets pending fragment transactions commit, so the fragment returned
     * is the one just shown.
     */
    private Fragment top() {
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(R.id.general_actions_fragment);
    }

    /**
     * Looks the field up in the current top fragment, so it always writes to whatever screen is
     * showing.
     */
    private void type(int id, String value) {
        ((EditText) top().getView().findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((TextView) top().getView().findViewById(id)).getText().toString();
    }

    /**
     * The wait result is ignored; the assert after it reports the actual message when the expected
     * one never appears.
     */
    private void submitShows(String message) {
        top().getView().findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(() -> message.equals(message()));
        assertEquals(message, message());
    }

    /** Text of the snackbar shown last. */
    private String message() {
        // Searches from the decor view so that the snackbar is found wherever it is attached in
        // the window.
        return last(host.getWindow().getDecorView(), null);
    }

    /**
     * Walks the view tree depth first, threading found through each call, so a later snackbar_text
     * view replaces an earlier one. The result is null when there is none.
     */
    private static String last(View v, String found) {
        if (v.getId() == R.id.snackbar_text) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found = last(((ViewGroup) v).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Formats a string resource with the given arguments, used to build the exact messages the
     * form shows.
     */
    private static String str(int id, Object... args) {
        return App.getInstance().getString(id, args);
    }

    /**
     * Records without Shetkari_Name__c are skipped before their name is read.
     */
    private static List<JsonObject> farmer(String name) {
        return StandInServer.store().find("Jal_Aarogya__c",
                r -> r.has("Shetkari_Name__c") && name.equals(r.get("Shetkari_Name__c").getAsString()));
    }
}
