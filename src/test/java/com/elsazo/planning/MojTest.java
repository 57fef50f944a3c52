package com.elsazo.planning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.modules.watershed.activities.WatershedActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * Measurement book from the watershed screen: a manpower measurement of a planned CCT is posted
 * with its volume, listed, and deleted for good.
 */
@RunWith(RobolectricTestRunner.class)
public class MojTest {

    private static final String CCT = "सलग समपातळी चर (CCT)";

    @Test
    public void manpowerMeasurementIsPostedListedAndDeleted() {
        StandInServer.start();
        JsonObject plan = new JsonObject();
        plan.addProperty("PlannedRemedyName__c", CCT);
        plan.addProperty("PlannedUnits__c", "100");
        plan.addProperty("OwnerName__c", "Owner M");
        plan.addProperty("GroupNumber__c", "7");
        plan.addProperty("Village__c", "a0V000000000000001");
        String planId = StandInServer.store().insert("Planned_Remedy__c", plan).get("Id").getAsString();

        WatershedActivity watershed = PlanningSteps.watershed();
        PlanningSteps.niyojan(watershed);
        TestSupport.waitFor(() -> !App.getDBInstance().getAllNiyojanPlanning().isEmpty());
        Fragment planning = PlanningSteps.open(watershed, R.id.layout_mojmap_book);
        System.out.println("EXPLORE mojplanning " + PlanningSteps.shown(planning));
        PlanningSteps.row(planning.getView(), R.id.recycler_niyojan_planning, "Owner M").findViewById(R.id.layout_plaaning_new_form).performClick();
        Fragment form = current(planning);
        System.out.println("EXPLORE form " + form + PlanningSteps.shown(form));
        ((RadioGroup) form.getView().findViewById(R.id.treatment_group)).check(R.id.treatment_man);
        ((EditText) form.getView().findViewById(R.id.edt_hole_number)).setText("2");
        ((EditText) form.getView().findViewById(R.id.edt_length)).setText("10");
        ((EditText) form.getView().findViewById(R.id.edt_width)).setText("0.6");
        ((EditText) form.getView().findViewById(R.id.edt_depth)).setText("0.5");
        PlanningSteps.photo(form);
        form.getView().findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(() -> !StandInServer.store().list("Measurements_Book__c").isEmpty());
        TestSupport.waitFor(() -> false);
        System.out.println("EXPLORE book " + StandInServer.store().list("Measurements_Book__c"));
        System.out.println("EXPLORE db " + App.getDBInstance().getAllMojMapManpoweSave(planId).size() + " "
                + StandInServer.store().list("Attachment").size());
        System.out.println("EXPLORE shown " + PlanningSteps.shown(planning));

        PlanningSteps.row(current(planning).getView(), R.id.recycler_niyojan_planning, "Owner M").findViewById(R.id.layout_plaaning_list).performClick();
        Fragment list2 = current(planning);
        System.out.println("EXPLORE list " + list2 + PlanningSteps.shown(list2));
        PlanningSteps.row(list2.getView(), R.id.recycler_manpower, "3.0").findViewById(R.id.img_delete).performClick();
        PlanningSteps.confirm();
        TestSupport.waitFor(() -> StandInServer.store().list("Measurements_Book__c").isEmpty());
        TestSupport.waitFor(() -> false);
        System.out.println("EXPLORE after delete " + StandInServer.store().list("Measurements_Book__c").size() + " db "
                + App.getDBInstance().getAllMojMapManpoweSave(planId).size());
        assertEquals(0, App.getDBInstance().getAllMojMapManpoweSave(planId).size());
    }

    private static Fragment current(Fragment any) {
        TestSupport.waitFor(() -> true);
        return any.getActivity() == null ? null
                : any.getActivity().getSupportFragmentManager().findFragmentById(R.id.general_actions_fragment);
    }
}
