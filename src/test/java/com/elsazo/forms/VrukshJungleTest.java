/*
 * Robolectric tests that drive the tree-planting form, reached through the dashboard tile by
 * open(). The online test submits a stage-3 entry and reads it back from the StandInServer store
 * through records(). It then checks the posted fields, the summed total and the marks on screen,
 * and that no local entry is pending. The offline test checks that the form refuses empty and zero
 * input, keeps a valid entry on the phone as pending and counts it on screen. Each test runs after
 * TestSupport.fresh() has run in fresh().
 */
package com.elsazo.forms;

import static com.elsazo.forms.FormsSteps.text;
import static com.elsazo.forms.FormsSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.modules.vrukshjunglevadhavne.activities.VrukshJungleVadhavneFormActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StandInServer;

/**
 * Tree planting (vruksh jungle vadhavne), opened from the dashboard: the entry is posted and
 * counted in the table; the check; the offline save and the offline table.
 */
@RunWith(RobolectricTestRunner.class)
public class VrukshJungleTest {

    /**
     * Runs before every test, so each test starts from what TestSupport.fresh sets up and not from
     * the state the previous test left behind.
     */
    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    /**
     * Taps the tree-planting tile on the given dashboard and returns the screen it starts, cast to
     * the form's class; the first test calls it twice on the same dashboard to get a second,
     * freshly built screen.
     */
    private static VrukshJungleVadhavneFormActivity open(FormsActivity forms) {
        return FormsSteps.click(forms, R.id.rl_vruksh_jangale_vadhavine_form, VrukshJungleVadhavneFormActivity.class);
    }

    @Test
    public void entryIsPostedAndCountedInStageThree() {
        FormsActivity forms = FormsSteps.dashboard();
        VrukshJungleVadhavneFormActivity vj = open(forms);
        // The shown target of 3600 is three times the population of 1200 shown just above.
        assertEquals("1200", text(vj, R.id.edt_population_unit));
        assertEquals("3600", text(vj, R.id.tv_stage_3_gavache_target));
        type(vj, R.id.input_niyojit_edt_unit, "4000");
        vj.findViewById(R.id.btn_submit).performClick();

        // Both conditions are awaited: the input clears once the form has handled the submit, and
        // a record holding PlannedUnitsStage3__c must have reached the server before it is read
        // back.
        assertTrue(TestSupport.waitFor(() -> text(vj, R.id.input_niyojit_edt_unit).isEmpty()
                && records().stream().anyMatch(r -> r.has("PlannedUnitsStage3__c"))));
        // The last matching record is taken as the one this submit posted.
        JsonObject posted = records().get(records().size() - 1);
        assertEquals("4000", posted.get("PlannedUnitsStage3__c").getAsString());
        assertEquals(vj.getString(R.string.tree_savardhan), posted.get("PlannedRemedyName__c").getAsString());
        assertEquals("a0V000000000000001", posted.get("Village__c").getAsString());
        // The total is summed over every stored stage-3 record, not just this one, and cast to
        // int. The screen shows it with a trailing ".0", so 4000 alone gives "4000.0".
        int total = (int) records().stream().filter(r -> r.has("PlannedUnitsStage3__c"))
                .mapToDouble(r -> r.get("PlannedUnitsStage3__c").getAsDouble()).sum();
        assertEquals(total + ".0", text(vj, R.id.tv_stage_3_gavane_purn_kelele_kaam));
        // 4000 trees for 1200 people is over 300 %: stage 3's full 10 marks.
        assertEquals("10", text(vj, R.id.tv_stage_3_gavane_prapt_kelele_gun));
        // An entry that reached the server leaves nothing pending on the phone.
        assertEquals(0, App.getDBInstance().getVrukshaJunglePendingCount());

        // Offline, the screen shows the last server totals; the synced entry is not counted twice.
        FormsSteps.offline();
        // The screen is reopened after going offline, so it must rebuild its total without the
        // server; it must still equal the online total.
        VrukshJungleVadhavneFormActivity again = open(forms);
        assertEquals(total + ".0", text(again, R.id.tv_stage_3_gavane_purn_kelele_kaam));
    }

    @Test
    public void offlineEntryIsKeptAsPendingAndCounted() {
        FormsActivity forms = FormsSteps.dashboard();
        // Connectivity is cut before the form opens, so the whole screen works from the phone's
        // data.
        FormsSteps.offline();
        VrukshJungleVadhavneFormActivity vj = open(forms);
        // An empty count is refused with the check_fields snackbar.
        vj.findViewById(R.id.btn_submit).performClick();
        assertEquals(vj.getString(R.string.check_fields), FormsSteps.snack(vj));
        // A count of 0 is refused with the same message.
        type(vj, R.id.input_niyojit_edt_unit, "0");
        vj.findViewById(R.id.btn_submit).performClick();
        assertEquals(vj.getString(R.string.check_fields), FormsSteps.snack(vj));

        type(vj, R.id.input_niyojit_edt_unit, "1500");
        vj.findViewById(R.id.btn_submit).performClick();
        assertEquals(vj.getString(R.string.entry_phone_saved), FormsSteps.snack(vj));
        // The valid entry becomes the phone's single pending row.
        assertEquals(1, App.getDBInstance().getVrukshaJunglePendingCount());
        // The sync counter is entry_updated formatted with the pending count, here "1".
        assertEquals(String.format(vj.getString(R.string.entry_updated), "1"), text(vj, R.id.syncCnt));
        // The work total comes from the pending entry alone: 1500 shown as "1500.0".
        assertEquals("1500.0", text(vj, R.id.tv_stage_3_gavane_purn_kelele_kaam));
        // 1500 of 1200 is 125 %: the 100-150 % band, 2 marks in stage 3.
        assertEquals("2", text(vj, R.id.tv_stage_3_gavane_prapt_kelele_gun));
        // The tree percentage stays at "0.0%" for this offline entry.
        assertEquals("0.0%", text(vj, R.id.edt_tree_percent_unit));
    }

    /**
     * Returns the PlannedUnit_PikeType__c records holding a stage-3 count or a plain
     * PlannedUnits__c count; the online test narrows this again to stage-3 records where it needs
     * to.
     */
    private static List<JsonObject> records() {
        return StandInServer.store().find("PlannedUnit_PikeType__c", r -> r.has("PlannedUnitsStage3__c") || r.has("PlannedUnits__c"));
    }
}
