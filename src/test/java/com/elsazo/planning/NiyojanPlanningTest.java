package com.elsazo.planning;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Spinner;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.modules.niyojan.activities.NiyojanFormActivity;
import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;
import com.elsazo.syncadapter.presenters.SyncDataPresenter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.StandInServer;

/**
 * Niyojan planning from the watershed screen: new entry posted to the server, list with its date
 * filter, summary, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class NiyojanPlanningTest {

    /**
     * The remedy name this test class expects spinner position 14 to post; it is matched on the
     * server record, in list rows and in the summary text.
     */
    private static final String TREE = "वृक्ष संवर्धन";

    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    @Test
    public void newEntryIsPostedListedFilteredSummedAndDeleted() throws IOException {
        // Emptying Planned_Remedy__c first lets the "size() == 1" check below count only the
        // record this submit creates.
        TestSupport.clear("Planned_Remedy__c");
        NiyojanFormActivity niyojan = PlanningSteps.niyojan();
        Fragment form = PlanningSteps.open(niyojan, R.id.layout_plaaning_new_form);
        ((Spinner) form.getView().findViewById(R.id.spinner_type_name)).setSelection(14);
        ((EditText) form.getView().findViewById(R.id.edt_unit)).setText("5");
        form.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(TestSupport.waitFor(() -> StandInServer.store().find("Planned_Remedy__c",
                r -> TREE.equals(r.get("PlannedRemedyName__c").getAsString())).size() == 1));
        String id = StandInServer.store().find("Planned_Remedy__c",
                r -> TREE.equals(r.get("PlannedRemedyName__c").getAsString())).get(0).get("Id").getAsString();
        // The first wait only lets the phone copy catch up; the assert that follows is what fails
        // if row 0 never takes the server Id.
        TestSupport.waitFor(() -> id.equals(App.getDBInstance().getAllNiyojanPlanning().get(0).getID()));
        assertEquals(id, App.getDBInstance().getAllNiyojanPlanning().get(0).getID());

        Fragment list = PlanningSteps.open(niyojan, R.id.layout_plaaning_list);
        assertThat(PlanningSteps.shown(list), hasItem(TREE));
        // Opens the date filter and accepts whatever date the picker opens on; the entry must
        // still be listed under that filter.
        list.getView().findViewById(R.id.txtDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertThat(PlanningSteps.shown(list), hasItem(TREE));

        Fragment summary = PlanningSteps.open(niyojan, R.id.layout_plaaning_summary);
        // The summary row shows the name, a line break, then the unit count followed by a space,
        // here "5 ".
        assertThat(PlanningSteps.shown(summary), hasItem(TREE + "\n5 "));
        File txt = PlanningSteps.export(summary, "नियोजित मृद व जलसंधारण उपचाराचा सारांश.txt");
        // The exported text file separates the name and the units with CRLF ("\r\n") rather than
        // the "\n" shown on screen.
        assertTrue(new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8).contains(TREE + "\r\n5"));
        assertEquals(Intent.ACTION_CHOOSER, PlanningSteps.started().getAction());

        // The row is found by any text containing TREE, and the delete is only carried out after
        // the confirm dialog's positive button is pressed.
        PlanningSteps.row(list.getView(), R.id.recycler_niyojan_planning, TREE).findViewById(R.id.img_delete).performClick();
        PlanningSteps.confirm();
        TestSupport.waitFor(() -> StandInServer.store().find("Planned_Remedy__c", r -> id.equals(r.get("Id").getAsString())).isEmpty());
        assertTrue(StandInServer.store().find("Planned_Remedy__c", r -> id.equals(r.get("Id").getAsString())).isEmpty());
        // Expects getNiyojan to hand back an object whose ID is null once the local row is gone,
        // rather than null itself.
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getNiyojan(id).getID() == null));
    }

    /**
     * Each refused submit shows a message and must leave no row saved; no photo is ever supplied,
     * because PlanningSteps.photo is not called.
     */
    @Test
    public void newEntryRefusesMissingTypePhotoAndUnitsOverTheLimit() {
        Fragment form = PlanningSteps.open(PlanningSteps.niyojan(), R.id.layout_plaaning_new_form);
        form.getView().findViewById(R.id.btn_submit).performClick();
        // With nothing selected, the first check to fail is the structure type.
        assertThat(PlanningSteps.shown(form), hasItem(form.getString(R.string.select_structure)));

        ((Spinner) form.getView().findViewById(R.id.spinner_type_name)).setSelection(1);
        // Idles the main looper so the spinner's selection reaches the form before the units are
        // typed.
        PlanningSteps.shown(form);
        EditText unit = form.getView().findViewById(R.id.edt_unit);
        unit.setText("3001");
        // The 3001 limit message appears without pressing submit, so the units field is checked as
        // it changes.
        assertThat(PlanningSteps.shown(form), hasItem(form.getString(R.string.niyojan_entry_less_3000)));
        unit.setText("30");
        ((EditText) form.getView().findViewById(R.id.edt_owner)).setText("Owner");
        ((EditText) form.getView().findViewById(R.id.edt_group_no)).setText("4");
        form.getView().findViewById(R.id.btn_submit).performClick();
        // Type, units (30) and owner now pass, so the missing photo is what blocks the save.
        assertThat(PlanningSteps.shown(form), hasItem(form.getString(R.string.select_photo)));
        // Group number "4" is only typed in this test, so no saved entry may carry it.
        for (NiyojanPlanningBean saved : App.getDBInstance().getAllNiyojanPlanning()) {
            assertNotEquals("4", saved.getGroupNumber());
        }
    }

    /**
     * Seeds a record straight into the server store with the same Village__c that the other
     * watershed tests seed. Opening the niyojan screen must then pull it into the phone database.
     */
    @Test
    public void entryIsEditedAndListExportedToXls() {
        JsonObject plan = new JsonObject();
        plan.addProperty("PlannedRemedyName__c", TREE);
        plan.addProperty("PlannedUnits__c", "8");
        plan.addProperty("Village__c", "a0V000000000000001");
        String id = StandInServer.store().insert("Planned_Remedy__c", plan).get("Id").getAsString();
        NiyojanFormActivity niyojan = PlanningSteps.niyojan();
        assertTrue(TestSupport.waitFor(() -> id.equals(App.getDBInstance().getNiyojan(id).getID())));

        Fragment list = PlanningSteps.open(niyojan, R.id.layout_plaaning_list);
        assertTrue(PlanningSteps.export(list, "नियोजित मृद व जलसंधारण उपचारांची यादी.xls").exists());
        Intent share = PlanningSteps.started();
        // The started intent is a chooser whose wrapped EXTRA_INTENT sends several files
        // (ACTION_SEND_MULTIPLE).
        assertEquals(Intent.ACTION_SEND_MULTIPLE, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The row is picked by its units text "8", the value seeded above.
        PlanningSteps.row(list.getView(), R.id.recycler_niyojan_planning, "8").findViewById(R.id.img_edit).performClick();
        TestSupport.waitFor(() -> true);
        // The edit form replaces the list in the same general_actions_fragment container of the
        // list's activity.
        Fragment edit = list.getActivity().getSupportFragmentManager().findFragmentById(R.id.general_actions_fragment);
        ((EditText) edit.getView().findViewById(R.id.edt_unit)).setText("12");
        edit.getView().findViewById(R.id.btn_submit).performClick();
        // Both the server record and the phone row must end with the new units "12".
        assertTrue(TestSupport.waitFor(() -> "12".equals(StandInServer.store().get("Planned_Remedy__c", id).get("PlannedUnits__c").getAsString())));
        assertTrue(TestSupport.waitFor(() -> "12".equals(App.getDBInstance().getNiyojan(id).getUNIT())));
    }

    @Test
    public void offlineEntryIsKeptPendingAndSyncedLater() {
        NiyojanFormActivity niyojan = PlanningSteps.niyojan();
        // The current network info is kept so it can be restored for the sync step.
        ConnectivityManager network = (ConnectivityManager) niyojan.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the submit below cannot post, so the entry stays only on the
        // phone.
        shadowOf(network).setActiveNetworkInfo(null);
        Fragment form = PlanningSteps.open(niyojan, R.id.layout_plaaning_new_form);
        ((Spinner) form.getView().findViewById(R.id.spinner_type_name)).setSelection(14);
        ((EditText) form.getView().findViewById(R.id.edt_unit)).setText("9");
        form.getView().findViewById(R.id.btn_submit).performClick();
        NiyojanPlanningBean pending = null;
        for (NiyojanPlanningBean saved : App.getDBInstance().getAllNiyojanPlanning()) {
            // Keeps the last saved entry with units "9", the value only this test types.
            pending = "9".equals(saved.getUNIT()) ? saved : pending;
        }
        assertEquals("false", pending.getIS_SYNCH());
        // A local entry gets a 9-character id, shorter than the 18-character server ids such as
        // the seeded Village__c.
        assertEquals(9, pending.getID().length());

        shadowOf(network).setActiveNetworkInfo(online);
        // The sync is started explicitly once the network is back; the record then has to reach
        // the server.
        new SyncDataPresenter(niyojan).startSync();
        // has() is checked first because server records without PlannedUnits__c would make get()
        // return null.
        assertTrue(TestSupport.waitFor(() -> !StandInServer.store().find("Planned_Remedy__c", r -> r.has("PlannedUnits__c")
                && "9".equals(r.get("PlannedUnits__c").getAsString())).isEmpty()));
    }
}
