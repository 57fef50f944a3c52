/*
 * Robolectric tests that drive the soil revival screens from the dashboard and check each result
 * on both sides: in the local database through App.getDBInstance() and in the StandInServer store.
 * Every test reaches the status screen through open(), types values, submits, and then polls with
 * TestSupport.waitFor until the database, the server copy or the screen text reaches the expected
 * state. The helpers season(), record() and row() read back from the database, so the assertions
 * compare what was saved with what was posted. row() depends on the entry list showing records in
 * the order the database returns them.
 */
package com.elsazo.forms;

import static com.elsazo.forms.FormsSteps.text;
import static com.elsazo.forms.FormsSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.modules.matipunarjivitkarane.activities.MatiPunarjivitKaraneActivity;
import com.elsazo.modules.matipunarjivitkarane.activities.MatiPunarjivitKaraneEntryListActivity;
import com.elsazo.modules.matipunarjivitkarane.activities.MatiPunarjivitKaraneNewEntryActivity;
import com.elsazo.modules.matipunarjivitkarane.models.MatiPunarjivanBean;
import com.elsazo.modules.matipunarjivitkarane.models.SeasonBean;
import com.elsazo.syncadapter.presenters.SyncDataPresenter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/**
 * Soil revival (mati punarjivit karane), opened from the dashboard: the season questions, a new
 * entry with its counts, the entry list with edit and delete, and an offline entry synced later.
 */
@RunWith(RobolectricTestRunner.class)
public class MatiPunarjivitKaraneTest {

    /**
     * Village id that every posted record is expected to carry, checked against the Village__c
     * field of each server copy and used for the records inserted on the server in the last test.
     */
    private static final String VILLAGE = "a0V000000000000001";

    /**
     * Runs before every test; the clear after fresh() means entry lists, row indexes and the
     * screen's totals count only the records that test creates or inserts.
     */
    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
        // other forms keep their records in this object too, and they would fill the screen's download
        TestSupport.clear("PlannedUnit_PikeType__c");
    }

    /**
     * Every test reaches the screen through here, and the offline test calls it twice on the same
     * dashboard so the second screen rereads the pending count. settle() runs before returning, so
     * callers read the views only after that step.
     */
    private static MatiPunarjivitKaraneActivity open(FormsActivity forms) {
        MatiPunarjivitKaraneActivity mati = FormsSteps.click(forms, R.id.rl_mati_punarjivit_karane_form, MatiPunarjivitKaraneActivity.class);
        FormsSteps.settle();
        return mati;
    }

    @Test
    public void seasonAnswersAreCheckedPostedAndKept() {
        MatiPunarjivitKaraneActivity mati = open(FormsSteps.dashboard());
        // Target: 75 % of the village's 300 account holders.
        assertEquals("225", text(mati, R.id.tv_gavache_target));

        // The season header toggles its section: the first click hides season1_view and the second
        // shows it again.
        mati.findViewById(R.id.season1).performClick();
        assertEquals(View.GONE, mati.findViewById(R.id.season1_view).getVisibility());
        mati.findViewById(R.id.season1).performClick();
        assertEquals(View.VISIBLE, mati.findViewById(R.id.season1_view).getVisibility());
        // Answering yes reveals the count field. A submit with the count empty or 0 gives
        // check_fields, and 301 gives invalid_count, one more than the village's 300 account
        // holders.
        mati.findViewById(R.id.season1_yes).performClick();
        assertEquals(View.VISIBLE, mati.findViewById(R.id.season1_edit).getVisibility());
        mati.findViewById(R.id.btn_submit).performClick();
        assertEquals(mati.getString(R.string.check_fields), FormsSteps.snack(mati));
        type(mati, R.id.season1_edt_unit, "0");
        mati.findViewById(R.id.btn_submit).performClick();
        assertEquals(mati.getString(R.string.check_fields), FormsSteps.snack(mati));
        type(mati, R.id.season1_edt_unit, "301");
        mati.findViewById(R.id.btn_submit).performClick();
        assertEquals(mati.getString(R.string.invalid_count), FormsSteps.snack(mati));

        // Season 1 is given 120, season 2 is answered no and season 3 is left alone. As the
        // assertions below expect, the server copy holds barmahi 120, rabbi 0 and unhali -1, so a
        // no and an unanswered season post different values.
        type(mati, R.id.season1_edt_unit, "120");
        mati.findViewById(R.id.season2_no).performClick();
        mati.findViewById(R.id.btn_submit).performClick();
        // The sync flag is the string "true", not a boolean. The server copy is then looked up by
        // the local row's id, so once synced the row carries the server's id.
        assertTrue(TestSupport.waitFor(() -> season() != null && "true".equals(season().getIsSync())));
        SeasonBean season = season();
        JsonObject posted = StandInServer.store().get("Gavachi_Hungam_Mahiti__c", season.getId());
        assertNotNull(posted);
        assertEquals(VILLAGE, posted.get("Village__c").getAsString());
        assertEquals(120, posted.get("barmahiPikeOwnerCount__c").getAsInt());
        assertEquals(0, posted.get("rabbiPikeOwnerCount__c").getAsInt());
        assertEquals(-1, posted.get("unhaliPikeOwnerCount__c").getAsInt());
        assertEquals(120, season.getBarmahiPikeOwnerCount());
        assertTrue(season.isBarmahiPikeAvailable());
    }

    @Test
    public void entryIsPostedListedEditedAndDeleted() {
        MatiPunarjivitKaraneActivity mati = open(FormsSteps.dashboard());
        MatiPunarjivitKaraneNewEntryActivity entry = FormsSteps.click(mati, R.id.soil_new_entry, MatiPunarjivitKaraneNewEntryActivity.class);
        // An empty form and a form whose only count is 0 are both refused with check_fields.
        entry.findViewById(R.id.btn_submit).performClick();
        assertEquals(entry.getString(R.string.check_fields), FormsSteps.snack(entry));
        type(entry, R.id.edt_varshik_pike_nadep, "0");
        entry.findViewById(R.id.btn_submit).performClick();
        assertEquals(entry.getString(R.string.check_fields), FormsSteps.snack(entry));

        type(entry, R.id.edt_varshik_pike_biodynamic_upachar, "2");
        type(entry, R.id.edt_varshik_pike_nadep, "1");
        type(entry, R.id.edt_varshik_pike_compost_khadda, "3");
        // Tapping the rabbi header expands its section; the rabbi field must be visible before a
        // value can be typed into it.
        entry.findViewById(R.id.ll_rabbi_pike_layout_main).performClick();
        assertEquals(View.VISIBLE, entry.findViewById(R.id.ll_rabbi_pike_layout).getVisibility());
        type(entry, R.id.edt_rabbi_pike_compost_khadda, "4");
        entry.findViewById(R.id.btn_submit).performClick();
        // Waits until a record exists and its id is no longer a local one, meaning the post has
        // finished and the row now carries the server id that the server lookups below use.
        assertTrue(TestSupport.waitFor(() -> !App.getDBInstance().getAllMatiPunarjivanRecords().isEmpty()
                && !DatabaseHandler.isLocalId(App.getDBInstance().getAllMatiPunarjivanRecords().get(0).getID())));
        MatiPunarjivanBean saved = App.getDBInstance().getAllMatiPunarjivanRecords().get(0);
        // Varshik: 5 x 2 biodynamic + 5 x 1 nadep + 3 compost pits; rabbi: one other item gives 1.
        assertEquals("18", saved.getV_totalEntries());
        assertEquals("1", saved.getR_totalEntries());
        JsonObject posted = StandInServer.store().get("PlannedUnit_PikeType__c", saved.getID());
        assertEquals("2", posted.get("v_bioDynamicUpchar__c").getAsString());
        assertEquals("4", posted.get("r_compostKhadda__c").getAsString());
        assertEquals(2, posted.get("PlannedRemedyNumber__c").getAsInt());
        assertEquals(VILLAGE, posted.get("Village__c").getAsString());
        assertEquals(entry.getString(R.string.entry_accepted), FormsSteps.snack(entry));

        MatiPunarjivitKaraneEntryListActivity list = FormsSteps.click(mati, R.id.soil_entry_list, MatiPunarjivitKaraneEntryListActivity.class);
        View row = row(list, saved.getID());
        // The row label is the total_count string followed by the varshik total, 18 here.
        assertEquals(list.getString(R.string.total_count) + ": 18", ((android.widget.TextView) row.findViewById(R.id.txt_survey_number)).getText().toString());

        // The edit opens MatiPunarjivitKaraneNewEntryActivity prefilled from the record. Raising
        // compost pits from 3 to 5 makes the varshik total 5 x 2 + 5 x 1 + 5 = 20, as asserted
        // below.
        row.findViewById(R.id.img_edit).performClick();
        MatiPunarjivitKaraneNewEntryActivity edit = FormsSteps.open(FormsSteps.started(), MatiPunarjivitKaraneNewEntryActivity.class);
        assertEquals("3", text(edit, R.id.edt_varshik_pike_compost_khadda));
        type(edit, R.id.edt_varshik_pike_compost_khadda, "5");
        edit.findViewById(R.id.btn_submit).performClick();
        // Waits for all three conditions: the server field is 5, no local update is pending and
        // the server is idle. Only then is the local total read for its new value.
        assertTrue(TestSupport.waitFor(() -> "5".equals(StandInServer.store().get("PlannedUnit_PikeType__c", saved.getID())
                .get("v_compostKhadda__c").getAsString()) && App.getDBInstance().getAllPendingMatiPunarjivanUpdatedRecords().isEmpty()
                && TestSupport.serverIdle()));
        assertEquals("20", record(saved.getID()).getV_totalEntries());

        // A new list screen is opened for the delete so that row() indexes into the records as
        // they are stored after the edit.
        list = FormsSteps.click(mati, R.id.soil_entry_list, MatiPunarjivitKaraneEntryListActivity.class);
        row(list, saved.getID()).findViewById(R.id.img_delete).performClick();
        FormsSteps.confirm();
        // Deleting removes both the local row and the server copy, as the next assertion checks.
        assertTrue(TestSupport.waitFor(() -> record(saved.getID()) == null));
        assertEquals(null, StandInServer.store().get("PlannedUnit_PikeType__c", saved.getID()));
    }

    @Test
    public void offlineEntryIsPendingUntilSynced() {
        // The dashboard loads online, and the app goes offline before the screen opens, so the
        // entry is saved on the phone only.
        FormsActivity forms = FormsSteps.dashboard();
        FormsSteps.offline();
        MatiPunarjivitKaraneActivity mati = open(forms);
        MatiPunarjivitKaraneNewEntryActivity entry = FormsSteps.click(mati, R.id.soil_new_entry, MatiPunarjivitKaraneNewEntryActivity.class);
        type(entry, R.id.edt_unhali_pike_nadep, "2");
        entry.findViewById(R.id.btn_submit).performClick();
        // The phone-saved snack is shown, and the record keeps a local id until a sync posts it.
        assertEquals(entry.getString(R.string.entry_phone_saved), FormsSteps.snack(entry));
        MatiPunarjivanBean pending = App.getDBInstance().getAllPendingMatiPunarjivanRecords().get(0);
        assertTrue(DatabaseHandler.isLocalId(pending.getID()));
        assertEquals("5", pending.getU_totalEntries());
        // A second screen opened on the same dashboard shows the pending count "1" in the
        // entry_updated text.
        assertEquals(String.format(mati.getString(R.string.entry_updated), "1"), text(open(forms), R.id.syncCnt));

        FormsSteps.online();
        // After going online the sync is started by hand. The pending list emptying shows the
        // record was posted, and its server copy keeps u_nadep 2.
        new SyncDataPresenter(RuntimeEnvironment.getApplication()).startSync();
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getAllPendingMatiPunarjivanRecords().isEmpty()));
        MatiPunarjivanBean synced = App.getDBInstance().getAllMatiPunarjivanRecords().get(0);
        assertEquals("2", StandInServer.store().get("PlannedUnit_PikeType__c", synced.getID()).get("u_nadep__c").getAsString());
    }

    @Test
    public void serverRecordsWithDecimalAcresAreAllKept() {
        // Two server records are inserted before the screen opens, so its download brings both in.
        // One holds a decimal acre value of 2.5.
        JsonObject decimal = new JsonObject();
        decimal.addProperty("Village__c", VILLAGE);
        decimal.addProperty("PlannedRemedyNumber__c", 2);
        decimal.addProperty("SurveyNumber__c", "11");
        decimal.addProperty("v_compostKhadda__c", "1");
        decimal.addProperty("v_rotawetarSlasherMulcherFlailMower__c", "2.5");
        // The Id comes from the insert's response and is the key row() and record() use to find
        // the decimal record.
        String id = StandInServer.store().insert("PlannedUnit_PikeType__c", decimal).get("Id").getAsString();
        JsonObject whole = new JsonObject();
        whole.addProperty("Village__c", VILLAGE);
        whole.addProperty("PlannedRemedyNumber__c", 2);
        whole.addProperty("SurveyNumber__c", "12");
        whole.addProperty("v_nadep__c", "1");
        StandInServer.store().insert("PlannedUnit_PikeType__c", whole);

        MatiPunarjivitKaraneActivity mati = open(FormsSteps.dashboard());
        // Varshik: 1 compost pit + 2.5 acres rounds to 4; 5 x 1 nadep gives 5; the screen shows 9.
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getAllMatiPunarjivanRecords().size() == 2
                && "9".equals(text(mati, R.id.tv_gavane_purn_kelele_kaam))));
        // the decimal record opens for an edit and is saved with its acres
        row(FormsSteps.click(mati, R.id.soil_entry_list, MatiPunarjivitKaraneEntryListActivity.class), id).findViewById(R.id.img_edit).performClick();
        // The edit is submitted unchanged. The wait below checks that the decimal acres survive
        // the round trip and the total stays 4.
        FormsSteps.open(FormsSteps.started(), MatiPunarjivitKaraneNewEntryActivity.class).findViewById(R.id.btn_submit).performClick();
        assertTrue(TestSupport.waitFor(() -> "4".equals(record(id).getV_totalEntries()) && "2.5".equals(record(id).getV_rotawetarSlasherMulcherFlailMower())));
    }

    /**
     * Returns null until a season row is saved, which is why the wait checks for null before
     * reading the sync flag.
     */
    private static SeasonBean season() {
        return App.getDBInstance().getAllHungamMahitiData();
    }

    /**
     * Linear search of the stored records by id; returns null when the id is absent, which is how
     * a completed delete is detected.
     */
    private static MatiPunarjivanBean record(String id) {
        for (MatiPunarjivanBean b : App.getDBInstance().getAllMatiPunarjivanRecords()) {
            if (id.equals(b.getID())) {
                return b;
            }
        }
        return null;
    }

    /** The list row of the record, as the list shows it (rows follow the stored order). */
    private static View row(MatiPunarjivitKaraneEntryListActivity list, String id) {
        // Finds the record's position in the stored list and takes that row from the recycler. If
        // the id is absent, the loop runs past the end and get() throws IndexOutOfBoundsException,
        // which fails the test.
        java.util.List<MatiPunarjivanBean> all = App.getDBInstance().getAllMatiPunarjivanRecords();
        int index = 0;
        while (!id.equals(all.get(index).getID())) {
            index++;
        }
        return FormsSteps.row(list.findViewById(R.id.recycler_mati_punarjivan), index);
    }
}
