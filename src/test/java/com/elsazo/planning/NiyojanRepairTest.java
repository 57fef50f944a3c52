/*
 * Tests the repair form of existing structures, reached from the soil and water screen through the
 * survey tile and SurveyActivity. Submits are checked in the server's Existing_Remedy__c records,
 * and the phone's copies are looked up by place through saved(). The repair is added, exported,
 * deleted, refused when incomplete, and saved offline. When it is edited back online, the test
 * expects exactly one phone row left, carrying the server Id.
 */
package com.elsazo.planning;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.elsazo.modules.niyojan.models.NiyojanRepairBean;
import com.elsazo.modules.survey.activities.SurveyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** Repairs of existing structures from the survey screen: add, list, delete. */
@RunWith(RobolectricTestRunner.class)
public class NiyojanRepairTest {

    /**
     * Runs TestSupport.fresh() so every test starts from the same app and server state.
     */
    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    @Test
    public void repairIsAddedListedAndDeleted() {
        // Clicking the survey tile starts an activity whose intent is taken from
        // PlanningSteps.started() to build SurveyActivity.
        PlanningSteps.soilWater().findViewById(R.id.watershed_survey_linear_layout).performClick();
        Activity survey = Robolectric.buildActivity(SurveyActivity.class, PlanningSteps.started()).setup().get();
        Fragment form = PlanningSteps.open(survey, R.id.layout_repair_new_form);
        // Opening the repair form starts a runtime permission request, which is the next started
        // activity.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", PlanningSteps.started().getAction());
        ((EditText) form.getView().findViewById(R.id.edt_owner)).setText("12/3");
        ((EditText) form.getView().findViewById(R.id.edt_place)).setText("Near temple");
        ((Spinner) form.getView().findViewById(R.id.spinner_type_name)).setSelection(3);
        ((Spinner) form.getView().findViewById(R.id.spinner_type_drawback)).setSelection(1);
        // A wait whose condition is already true, used to let queued work run before submitting.
        TestSupport.waitFor(() -> true);
        form.getView().findViewById(R.id.btn_submit).performClick();
        // The place typed into edt_place is stored on the server as Sthan__c; the count must be
        // exactly one, so no other record may share that place.
        assertTrue(TestSupport.waitFor(() -> StandInServer.store().find("Existing_Remedy__c",
                r -> "Near temple".equals(r.get("Sthan__c").getAsString())).size() == 1));
        String id = StandInServer.store().find("Existing_Remedy__c",
                r -> "Near temple".equals(r.get("Sthan__c").getAsString())).get(0).get("Id").getAsString();
        assertTrue(TestSupport.waitFor(() -> saved("Near temple") != null));
        // The phone copy keeps the server-assigned Id as its REPAIR_ID.
        assertEquals(id, saved("Near temple").getREPAIR_ID());
        // A newly added repair is posted with Is_Repaired__c set to the string "false".
        assertEquals("false", StandInServer.store().get("Existing_Remedy__c", id).get("Is_Repaired__c").getAsString());
        Fragment list = PlanningSteps.open(survey, R.id.layout_repair_list);
        // The export file name comes from a string resource, and sharing goes through a chooser.
        assertTrue(PlanningSteps.export(list, list.getString(R.string.niyojan_excel_filename_mr)).exists());
        assertEquals(Intent.ACTION_CHOOSER, PlanningSteps.started().getAction());
        PlanningSteps.row(list.getView(), R.id.recycler_niyojan_repair, "Near temple").findViewById(R.id.img_delete).performClick();
        PlanningSteps.confirm();
        // Deleting after confirmation removes the server record, so get() returns null, and
        // removes the phone row too.
        assertTrue(TestSupport.waitFor(() -> StandInServer.store().get("Existing_Remedy__c", id) == null));
        assertEquals(null, saved("Near temple"));
    }

    /**
     * Covers a repair saved without network and then edited online without changes: the edit must
     * post it. The test expects exactly one phone row left with that place, holding the server Id
     * and marked synced, not a second row beside the local one.
     */
    @Test
    public void repairKeptOnThePhoneEditedOnlineIsStoredOnceUnderTheServerId() {
        PlanningSteps.soilWater().findViewById(R.id.watershed_survey_linear_layout).performClick();
        Activity survey = Robolectric.buildActivity(SurveyActivity.class, PlanningSteps.started()).setup().get();
        ConnectivityManager network = (ConnectivityManager) survey.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Clearing the active network makes the first submit save only on the phone.
        shadowOf(network).setActiveNetworkInfo(null);
        Fragment form = PlanningSteps.open(survey, R.id.layout_repair_new_form);
        ((EditText) form.getView().findViewById(R.id.edt_owner)).setText("14/1");
        ((EditText) form.getView().findViewById(R.id.edt_place)).setText("By the well");
        ((Spinner) form.getView().findViewById(R.id.spinner_type_name)).setSelection(3);
        ((Spinner) form.getView().findViewById(R.id.spinner_type_drawback)).setSelection(1);
        TestSupport.waitFor(() -> true);
        form.getView().findViewById(R.id.btn_submit).performClick();
        // The offline save is marked unsynced with IS_SYNCH "false".
        assertEquals("false", saved("By the well").getIS_SYNCH());

        shadowOf(network).setActiveNetworkInfo(online);
        Fragment list = PlanningSteps.open(survey, R.id.layout_repair_list);
        PlanningSteps.row(list.getView(), R.id.recycler_niyojan_repair, "By the well").findViewById(R.id.img_edit).performClick();
        TestSupport.waitFor(() -> true);
        Fragment edit = list.getActivity().getSupportFragmentManager().findFragmentById(R.id.general_actions_fragment);
        // The edit is submitted unchanged; reaching the server is the only effect being checked.
        edit.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(TestSupport.waitFor(() -> StandInServer.store().find("Existing_Remedy__c",
                r -> "By the well".equals(r.get("Sthan__c").getAsString())).size() == 1));
        String id = StandInServer.store().find("Existing_Remedy__c",
                r -> "By the well".equals(r.get("Sthan__c").getAsString())).get(0).get("Id").getAsString();
        assertTrue(TestSupport.waitFor(TestSupport::serverIdle));
        int rows = 0;
        for (NiyojanRepairBean repair : App.getDBInstance().getAllNiyojanRepairForm()) {
            rows += "By the well".equals(repair.getREPAIR_PLACE()) ? 1 : 0;
        }
        assertEquals(1, rows);
        assertEquals(id, saved("By the well").getREPAIR_ID());
        assertEquals("true", saved("By the well").getIS_SYNCH());
    }

    @Test
    public void repairWithoutPlaceOrTypeIsRefused() {
        PlanningSteps.soilWater().findViewById(R.id.watershed_survey_linear_layout).performClick();
        Activity survey = Robolectric.buildActivity(SurveyActivity.class, PlanningSteps.started()).setup().get();
        Fragment form = PlanningSteps.open(survey, R.id.layout_repair_new_form);
        ((EditText) form.getView().findViewById(R.id.edt_owner)).setText("99/9");
        form.getView().findViewById(R.id.btn_submit).performClick();
        assertThat(PlanningSteps.shown(form), hasItem(form.getString(R.string.check_fields)));
        for (NiyojanRepairBean saved : App.getDBInstance().getAllNiyojanRepairForm()) {
            assertNotEquals("99/9", saved.getREPAIR_OWNER());
        }
    }

    /**
     * Linear scan of the phone's repair rows that returns the first one with the given place, or
     * null when none matches.
     */
    private static NiyojanRepairBean saved(String place) {
        for (NiyojanRepairBean repair : App.getDBInstance().getAllNiyojanRepairForm()) {
            if (place.equals(repair.getREPAIR_PLACE())) {
                return repair;
            }
        }
        return null;
    }
}
