/*
 * Covers the measurement book opened from the watershed and the measurement book activities on
 * Robolectric, with records seeded in StandInServer. Each flow seeds a server record and opens the
 * screen that downloads it. It then acts on the form and waits until the server store and the
 * local database agree. book finds the server measurement for a plan id. current returns whichever
 * fragment now fills general_actions_fragment of the activity that hosts a given fragment.
 */
package com.elsazo.planning;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.activity.GeneralActionsActivity;
import com.elsazo.database.DBConstants;
import com.elsazo.modules.moj.activities.MojMapFormActivity;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.watershed.activities.WatershedActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stubs.server.StandInServer;

/**
 * Measurement book from the watershed screen: a manpower measurement of a planned CCT is posted
 * with its volume, listed, and deleted for good.
 */
@RunWith(RobolectricTestRunner.class)
public class MojTest {

    /**
     * Village id put on every seeded record, so the download for the village includes it.
     */
    private static final String VILLAGE = "a0V000000000000001";
    /**
     * Remedy name shared by the seeded plans and the imported book; used as given.
     */
    private static final String CCT = "सलग समपातळी चर (CCT)";

    /**
     * Runs before each test so that no state carries over from an earlier test.
     */
    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    /**
     * Drives one manpower measurement through the whole cycle. The form blocks without a work type
     * and then without a photo. The post carries the computed volume and an attachment, the list
     * shows it, and a confirmed delete removes it from server and device.
     */
    @Test
    public void manpowerMeasurementIsPostedListedAndDeleted() {
        JsonObject plan = new JsonObject();
        plan.addProperty("PlannedRemedyName__c", CCT);
        plan.addProperty("PlannedUnits__c", "100");
        plan.addProperty("OwnerName__c", "Owner M");
        plan.addProperty("GroupNumber__c", "7");
        plan.addProperty("Village__c", VILLAGE);
        String planId = StandInServer.store().insert("Planned_Remedy__c", plan).get("Id").getAsString();

        // Opening the watershed and the planning download must bring the seeded plan into the
        // local database, which the wait checks by its Id.
        WatershedActivity watershed = PlanningSteps.watershed();
        PlanningSteps.niyojan(watershed);
        assertTrue(TestSupport.waitFor(() -> planId.equals(App.getDBInstance().getNiyojan(planId).getID())));
        Fragment planning = PlanningSteps.open(watershed, R.id.layout_mojmap_book);
        PlanningSteps.row(planning.getView(), R.id.recycler_niyojan_planning, "Owner M")
                .findViewById(R.id.layout_plaaning_new_form).performClick();
        Fragment form = current(planning);
        form.getView().findViewById(R.id.btn_submit).performClick();
        // Submitting an empty form must first ask for the work type.
        assertThat(PlanningSteps.shown(form), hasItem(form.getString(R.string.select_work_type)));
        ((RadioGroup) form.getView().findViewById(R.id.treatment_group)).check(R.id.treatment_man);
        ((EditText) form.getView().findViewById(R.id.edt_hole_number)).setText("2");
        ((EditText) form.getView().findViewById(R.id.edt_length)).setText("10");
        ((EditText) form.getView().findViewById(R.id.edt_width)).setText("0.6");
        ((EditText) form.getView().findViewById(R.id.edt_depth)).setText("0.5");
        // Submitted with valid sizes but no photo, so the next message must be the photo prompt.
        form.getView().findViewById(R.id.btn_submit).performClick();
        assertThat(PlanningSteps.shown(form), hasItem(form.getString(R.string.select_kamacha_photo)));
        PlanningSteps.photo(form);
        form.getView().findViewById(R.id.btn_submit).performClick();
        // The wait checks more than that a book was posted: there must be exactly one local
        // manpower row, and its id must equal the server Id.
        assertTrue(TestSupport.waitFor(() -> book(planId) != null && App.getDBInstance().getAllMojMapManpoweSave(planId).size() == 1
                && book(planId).get("Id").getAsString().equals(App.getDBInstance().getAllMojMapManpoweSave(planId).get(0).getID())));
        // Expected volume 3.0, which equals length × width × depth, 10 × 0.6 × 0.5.
        assertEquals("3.0", book(planId).get("Volume__c").getAsString());
        String bookId = book(planId).get("Id").getAsString();
        // The photo is uploaded as an Attachment whose ParentId is the posted book's Id.
        assertTrue(TestSupport.waitFor(() -> !StandInServer.store().find("Attachment",
                r -> bookId.equals(r.get("ParentId").getAsString())).isEmpty() && TestSupport.serverIdle()));

        // Back on the planning screen, the plan's list tile opens its measurements.
        PlanningSteps.row(current(planning).getView(), R.id.recycler_niyojan_planning, "Owner M")
                .findViewById(R.id.layout_plaaning_list).performClick();
        Fragment list = current(planning);
        assertThat(PlanningSteps.shown(list), hasItem("Soil / water storage: 3.0 cubic metres"));
        // The row is found by its volume text, 3.0.
        PlanningSteps.row(list.getView(), R.id.recycler_manpower, "3.0").findViewById(R.id.img_delete).performClick();
        PlanningSteps.confirm();
        assertTrue(TestSupport.waitFor(() -> book(planId) == null));
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getAllMojMapManpoweSave(planId).isEmpty()));
    }

    /**
     * Location and storage are granted beforehand, so the photo button must still request CAMERA;
     * only membership is asserted.
     */
    @Test
    public void photoButtonAsksForTheCameraWhenOnlyItIsMissing() {
        JsonObject plan = new JsonObject();
        plan.addProperty("PlannedRemedyName__c", CCT);
        plan.addProperty("OwnerName__c", "Owner P");
        plan.addProperty("Village__c", VILLAGE);
        String planId = StandInServer.store().insert("Planned_Remedy__c", plan).get("Id").getAsString();
        WatershedActivity watershed = PlanningSteps.watershed();
        PlanningSteps.niyojan(watershed);
        assertTrue(TestSupport.waitFor(() -> planId.equals(App.getDBInstance().getNiyojan(planId).getID())));
        Fragment planning = PlanningSteps.open(watershed, R.id.layout_mojmap_book);
        PlanningSteps.row(planning.getView(), R.id.recycler_niyojan_planning, "Owner P")
                .findViewById(R.id.layout_plaaning_new_form).performClick();
        Fragment form = current(planning);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.getView().findViewById(R.id.img_add).performClick();
        assertThat(Arrays.asList(shadowOf(form.getActivity()).getLastRequestedPermission().requestedPermissions),
                hasItem(Manifest.permission.CAMERA));
    }

    /**
     * A book downloaded for a plan the device does not hold can still be exported and edited from
     * the manpower list. The edit must post the new volume and length and keep the local photo
     * key.
     */
    @Test
    public void importedMeasurementIsEditedFromTheManpowerList() {
        JsonObject imported = new JsonObject();
        imported.addProperty("Village__c", VILLAGE);
        imported.addProperty("Name", "लहान माती बंधारा");
        imported.addProperty("Treatment__c", "मनुष्यबळ");
        imported.addProperty("PlanningId__c", "a0P000000000000099");
        imported.addProperty("Bandh_Length__c", "20");
        imported.addProperty("Volume__c", 42.5);
        String bookId = StandInServer.store().insert("Measurements_Book__c", imported).get("Id").getAsString();
        WatershedActivity watershed = PlanningSteps.watershed();
        // Opening the watershed downloads the book; it is stored under its PlanningId__c.
        assertTrue(TestSupport.waitFor(() -> !App.getDBInstance().getAllMojMapManpoweSave("a0P000000000000099").isEmpty()));
        MojMapBean downloaded = App.getDBInstance().getAllMojMapManpoweSave("a0P000000000000099").get(0);
        // A photo key is set locally so the assertions at the end can show an edit without a new
        // photo keeps it.
        downloaded.setPHOTO_KEY("MojMapManpower_" + bookId);
        App.getDBInstance().updateMojMapManpowerSave(downloaded);
        Fragment planning = PlanningSteps.open(watershed, R.id.layout_mojmap_book);
        planning.getView().findViewById(R.id.manpower_layout).performClick();
        Fragment list = current(planning);
        assertTrue(PlanningSteps.export(list, "मनुष्यबळाने केलेल्या मोजमापांची यादी.xls").exists());
        assertEquals(Intent.ACTION_CHOOSER, PlanningSteps.started().getAction());
        // The row is found by the imported volume, 42.5.
        PlanningSteps.row(list.getView(), R.id.recycler_machine, "42.5").findViewById(R.id.img_edit).performClick();
        Fragment edit = current(planning);
        ((EditText) edit.getView().findViewById(R.id.edt_bandh_length)).setText("10");
        ((EditText) edit.getView().findViewById(R.id.edt_bandh_hight)).setText("1");
        ((EditText) edit.getView().findViewById(R.id.edt_measurement_unit)).setText("2");
        ((EditText) edit.getView().findViewById(R.id.edt_name)).setText("7");
        ((EditText) edit.getView().findViewById(R.id.edt_bandh_number)).setText("1");
        // Typing recomputes the shown volume from the new fields, giving 37.5.
        assertThat(PlanningSteps.shown(edit), hasItem("37.5"));
        edit.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(TestSupport.waitFor(() -> "37.5".equals(StandInServer.store().get("Measurements_Book__c", bookId)
                .get("Volume__c").getAsString())));
        assertEquals("10", StandInServer.store().get("Measurements_Book__c", bookId).get("Bandh_Length__c").getAsString());
        // One-element array so the lambda can hand the matched row out. The assignment inside
        // anyMatch runs only once the id and length already match.
        MojMapBean[] edited = new MojMapBean[1];
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getAllMojMapManpoweSave().stream()
                .anyMatch(row -> bookId.equals(row.getID()) && "10".equals(row.getBANDH_LENGTH()) && (edited[0] = row) != null)));
        assertEquals("MojMapManpower_" + bookId, edited[0].getPHOTO_KEY());
    }

    /**
     * Edits a machine measurement opened straight through GeneralActionsActivity with no new
     * photo. It then reads the row back through the content provider to check photo_key is
     * unchanged.
     */
    @Test
    public void machineEditWithoutANewPhotoKeepsItsPhotoKey() {
        MojMapBean stored = new MojMapBean();
        stored.setID("7");
        stored.setTYPE("लहान माती बंधारा");
        stored.setNAME("Owner K");
        stored.setSIGN("near well");
        stored.setBANDH_NUMBER("1");
        stored.setBANDH_LENGTH("10");
        stored.setBANDH_HEIGHT("1");
        stored.setPHOTO_KEY("MojMapMachine_7");
        App.getDBInstance().addMojMapMachineSave(stored);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralActionsActivity.class);
        // These extras pick the machine form, set it to edit mode, and pass the stored bean to
        // prefill it.
        intent.putExtra("switch_fragments", "MojMapMachineNewFormFragment");
        intent.putExtra("action", "edit");
        intent.putExtra("MojMapMachineNewForm", stored);
        PlanningSteps.general(intent).getView().findViewById(R.id.btn_submit).performClick();
        // Queries the raw row for id 7; try-with-resources closes the cursor.
        try (Cursor c = App.getInstance().getContentResolver().query(DBConstants.MOJMAP_MACHINE_NEW_FORM_CONTENT_URI,
                null, "id = ?", new String[]{"7"}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("MojMapMachine_7", c.getString(c.getColumnIndex("photo_key")));
        }
    }

    /**
     * Starting the measurement book activity downloads a machine book. The downloaded treatment
     * text is stored locally as the code "2", and the water-saving list shows its heading.
     */
    @Test
    public void measurementBookScreenDownloadsTheBookAndListsWaterSavingWork() {
        JsonObject imported = new JsonObject();
        imported.addProperty("Village__c", VILLAGE);
        imported.addProperty("Name", CCT);
        imported.addProperty("Treatment__c", "यंत्र");
        imported.addProperty("PlanningId__c", "a0P000000000000098");
        imported.addProperty("Volume__c", 12.5);
        String bookId = StandInServer.store().insert("Measurements_Book__c", imported).get("Id").getAsString();
        FormsActivity forms = PlanningSteps.dashboard();
        MojMapFormActivity moj = Robolectric.buildActivity(MojMapFormActivity.class,
                new Intent(forms, MojMapFormActivity.class)).setup().get();
        assertTrue(TestSupport.waitFor(() -> !App.getDBInstance().getAllMojMapManpoweSave("a0P000000000000098").isEmpty()));
        assertEquals(bookId, App.getDBInstance().getAllMojMapManpoweSave("a0P000000000000098").get(0).getID());
        assertEquals("2", App.getDBInstance().getAllMojMapManpoweSave("a0P000000000000098").get(0).getTREATMENT());
        Fragment list = PlanningSteps.open(moj, R.id.layout_water_list);
        assertThat(PlanningSteps.shown(list), hasItem(list.getString(R.string.mokmap_work_yadi)));
    }

    /**
     * Returns the first server measurement for the plan, or null. Records lacking PlanningId__c
     * are skipped before the id is read.
     */
    private static JsonObject book(String planId) {
        List<JsonObject> found = StandInServer.store().find("Measurements_Book__c",
                r -> r.has("PlanningId__c") && planId.equals(r.get("PlanningId__c").getAsString()));
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Returns null once the fragment has been detached from its activity.
     */
    private static Fragment current(Fragment any) {
        // The condition holds at once; the call serves only for whatever processing waitFor does
        // before it returns.
        TestSupport.waitFor(() -> true);
        return any.getActivity() == null ? null
                : any.getActivity().getSupportFragmentManager().findFragmentById(R.id.general_actions_fragment);
    }
}
