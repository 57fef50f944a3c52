/*
 * Drives the bunding screens end to end with Robolectric. Each test starts after fresh() has reset
 * the app and removed bunding work and measurement records from StandInServer. Each test then
 * opens the section from the forms menu and fills forms through the helpers below. Most saves are
 * checked three ways: the alert shown, the record StandInServer received, and the local row with
 * its synced flag. Several tests read server ids off the newest stored record, so they rely on the
 * store listing records in the order they were added.
 */
package com.elsazo.banding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.MainFragmentActivity;
import com.elsazo.database.DBConstants;
import com.elsazo.model.BaseBean;
import com.elsazo.modules.banding.fragments.BundingMeasurementEntryFragment;
import com.elsazo.modules.banding.fragments.BundingWorkEntryFragment;
import com.elsazo.modules.banding.fragments.NewBundingManualWorkPlanningEntryFragment;
import com.elsazo.modules.banding.models.BundingWorkBean;
import com.elsazo.modules.banding.models.NewBundingManualWorkPlanningBean;
import com.elsazo.modules.jalsandharan.fragments.BundingFormSectionFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import stubs.server.StandInServer;

/**
 * The bunding screens, from the soil and water forms menu's contour farm bunding tile: the section,
 * machine and old bunding work, the shramdan planning with its photo, the lists and the
 * measurements, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BundingTest {

    @Before
    public void fresh() throws ReflectiveOperationException {
        // fresh() ends by starting StandInServer, whose store the clear below then reads, so the
        // reset has to come first.
        TestSupport.fresh();
        // records other classes leave for the village would change the counts and sums here
        TestSupport.clear("Planned_RemedyC2__c", "Measurement__c");
    }

    /**
     * Returns the activity that hosts the section, and the tests keep using that activity while
     * fragments change inside it.
     */
    private static MainFragmentActivity openSection() throws Exception {
        MainFragmentActivity a = Steps.openSoilWaterForms();
        Steps.click(a, R.id.contour_farm_bunding_linear_layout);
        return a;
    }

    /**
     * Fills the shared work form. type is a spinner position, and the two areas are typed as text
     * so the form parses and checks them itself.
     */
    private static void fillWork(MainFragmentActivity a, String group, String owner, int type, String obligation, String covered) {
        Steps.type(a, R.id.edt_banding_group, group);
        Steps.type(a, R.id.edt_banding_owner, owner);
        ((Spinner) a.findViewById(R.id.banding_type_names)).setSelection(type);
        Steps.type(a, R.id.edt_banding_obligation_area, obligation);
        Steps.type(a, R.id.edt_banding_total_area, covered);
    }

    /**
     * The group is always 7 and the place North field; shramdanPlanChecksAndPostsWithItsPhoto
     * reads the place back from the sent record as Sthan__c.
     */
    private static void fillPlan(MainFragmentActivity a, String owner, int type, String area) {
        Steps.type(a, R.id.edt_banding_group, "7");
        Steps.type(a, R.id.edt_banding_owner, owner);
        ((Spinner) a.findViewById(R.id.banding_type_names)).setSelection(type);
        Steps.type(a, R.id.edt_banding_place, "North field");
        Steps.type(a, R.id.edt_banding_planned_area, area);
    }

    /** The last record the stand-in holds of an object. */
    private static JsonObject last(String object) {
        // Relies on the store keeping insertion order; an empty list throws
        // IndexOutOfBoundsException.
        List<JsonObject> records = StandInServer.store().list(object);
        return records.get(records.size() - 1);
    }

    /** Where the record with this id is in a list (the dashboard's down-sync also brings other runs' records). */
    private static int position(List<? extends BaseBean> rows, String id) {
        // Scans from the top until the id matches. An id that is not in the list runs past the end
        // and throws, so the record must be saved before the lookup. The index is then used as a
        // RecyclerView row, which matches only if the adapter shows rows in this list's order.
        int position = 0;
        while (!rows.get(position).getId().equals(id)) position++;
        return position;
    }

    /**
     * Clicks the positive button of the latest dialog, so it must be called right after a delete
     * icon opens its confirmation; any other dialog shown in between would be clicked instead.
     */
    private static void confirmDelete() throws Exception {
        Steps.freshSnackbars();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Steps.settle();
    }

    @Test
    public void sectionShowsTargetPendingWorkMarksAndBanner() throws Exception {
        MainFragmentActivity a = Steps.openSoilWaterForms();
        // offline from the start: no cached figure, the work is the pending work only
        Steps.offline();
        // The tile is tapped only after going offline, so the section opens without any server
        // figure.
        Steps.click(a, R.id.contour_farm_bunding_linear_layout);
        assertEquals("Standin Village", Steps.text(a, R.id.edt_village_name));
        // 70 % of the village's 400 (lagvadi area) is 280, plus one
        assertEquals("281", Steps.text(a, R.id.tv_gavache_target));
        // Nothing has been saved yet, so the completed work is 0.0.
        assertEquals("0.0", Steps.text(a, R.id.tv_gavane_purn_kelele_kaam));
        // With nothing pending, the banner shows the plain submitted text instead of a count.
        assertEquals(Steps.str(R.string.niyojan_entry_submitted), Steps.text(a, R.id.un_sync_count_text_view));

        // old bunding work kept on the phone: 250 of 400 is 62.5 % → 8 marks
        Steps.click(a, R.id.old_banding_new_entry);
        // Type 1, obligation 300, covered 250. Only the covered area feeds the completed work, and
        // 250 is not over 300, so the covered-area check passes.
        fillWork(a, "3", "Sita", 1, "300", "250");
        Steps.click(a, R.id.banding_form_submit_btn);
        // Offline, the entry is kept on the phone, and the user sees the same alert as after an
        // online save.
        assertTrue(Steps.alerted(a, Steps.str(R.string.mojmap_entry_accepted)));
        Steps.closes();
        // Closing the alert returns to the section fragment, whose figures are read again below.
        assertTrue(Steps.shown(a) instanceof BundingFormSectionFragment);
        assertEquals("250.0", Steps.text(a, R.id.tv_gavane_purn_kelele_kaam));
        assertEquals("8", Steps.text(a, R.id.tv_gavane_prapt_kelele_gun));
        String work = "1 " + Steps.str(R.string.banding_mojmap_records_label);
        // The banner is built from the count and the work records label: one unsynced work entry.
        assertEquals(Steps.str(R.string.banding_entries_updated, work), Steps.text(a, R.id.un_sync_count_text_view));

        // a shramdan plan kept on the phone joins the banner (plans count no work): 250 → still 8
        Steps.click(a, R.id.banding_shramdan_niyojan);
        fillPlan(a, "Gita", 1, "2.0");
        // A plan cannot be saved without a photo; shramdanPlanChecksAndPostsWithItsPhoto checks
        // that rule.
        Steps.takePhoto(a, R.id.banding_img_add);
        Steps.click(a, R.id.banding_form_submit_btn);
        assertTrue(Steps.alerted(a, Steps.str(R.string.niyojan_entry_accepted)));
        Steps.closes();
        // The banner lists plans first, then work, joined by the and label.
        String both = "1 " + Steps.str(R.string.banding_records_label) + " " + Steps.str(R.string.and_label) + " " + work;
        assertEquals(Steps.str(R.string.banding_entries_updated, both), Steps.text(a, R.id.un_sync_count_text_view));
        assertEquals("8", Steps.text(a, R.id.tv_gavane_prapt_kelele_gun));
        NewBundingManualWorkPlanningBean plan = null;
        // The plan is found by farmer name because the test does not know the id of a plan saved
        // offline.
        for (NewBundingManualWorkPlanningBean p : App.getDBInstance().getAllNewBundingManualWorkPlanningBeanList()) {
            if (p.getFarmerName().equals("Gita")) plan = p;
        }
        // Saved offline, the plan stays unsynced; if no plan with that name was stored, this line
        // throws a NullPointerException.
        assertFalse(plan.isSynced());
        // The photo file sits under Paani in the app's external files and is named after the
        // plan's id.
        assertTrue(new File(a.getExternalFilesDir(""), "Paani/NewBundingManualWorkPlanning_" + plan.getId() + ".jpg").exists());
    }

    @Test
    public void machineWorkEntryPostsAndShowsInItsList() throws Exception {
        MainFragmentActivity a = openSection();
        Steps.click(a, R.id.banding_machine_new_entry);
        assertTrue(Steps.shown(a) instanceof BundingWorkEntryFragment);
        // Type 2, obligation 12.5, covered 10: inside both limits that
        // workEntryChecksAreasAndNames probes.
        fillWork(a, "7", "Ramesh", 2, "12.5", "10");
        Steps.click(a, R.id.banding_form_submit_btn);
        assertTrue(Steps.alerted(a, Steps.str(R.string.mojmap_entry_accepted)));

        // Online, the save reaches StandInServer at once, so its newest Planned_RemedyC2__c record
        // is this entry.
        JsonObject sent = last("Planned_RemedyC2__c");
        // The machine form tags its record new_banding_machine, the same value the local list
        // queries in the other tests filter on.
        assertEquals("new_banding_machine", sent.get("BandingRemedyType__c").getAsString());
        assertEquals("7", sent.get("GroupNumber__c").getAsString());
        assertEquals("Ramesh", sent.get("OwnerName__c").getAsString());
        // The spinner position is sent as the text at that index of the banding type array, not as
        // a number.
        assertEquals(a.getResources().getStringArray(R.array.items_array_banding_type)[2], sent.get("PlannedRemedyName__c").getAsString());
        assertEquals(12.5, sent.get("TotalObligationArea__c").getAsDouble(), 0.001);
        assertEquals(10, sent.get("TotalAreaCovered__c").getAsDouble(), 0.001);
        assertEquals(Steps.VILLAGE_ID, sent.get("Village__c").getAsString());
        // The local copy is kept under the server's id and marked synced.
        assertEquals(Boolean.TRUE, Steps.synced(DBConstants.BUNDING_WORK_CONTENT_URI, sent.get("Id").getAsString()));

        Steps.closes();
        Steps.click(a, R.id.banding_machine_entry_list);
        View row = Steps.row(a, R.id.bunding_work_list_recyclerview, 0);
        assertTrue(((TextView) row.findViewById(R.id.txt_niyojan_owner)).getText().toString().contains("Ramesh"));
        a.onBackPressed();
        Steps.settle();
        // the old bunding list holds no machine work
        Steps.click(a, R.id.old_banding_entry_list);
        // The empty-list text shows because the old bunding list only holds old_banding records.
        assertEquals(View.VISIBLE, a.findViewById(R.id.data_not_present_text_view).getVisibility());
    }

    @Test
    public void workEntryChecksAreasAndNames() throws Exception {
        MainFragmentActivity a = openSection();
        Steps.click(a, R.id.old_banding_new_entry);
        // An empty form fails the required-field check before any range check.
        Steps.click(a, R.id.banding_form_submit_btn);
        assertTrue(Steps.alerted(a, Steps.str(R.string.check_fields)));

        // An obligation of 500.5 is over the 500 limit, and that check comes before the
        // covered-area one.
        fillWork(a, "7", "Ramesh", 1, "500.5", "10");
        Steps.click(a, R.id.banding_form_submit_btn);
        assertTrue(Steps.alerted(a, Steps.str(R.string.field_max_validation_label, Steps.str(R.string.total_obligation_area), "500")));

        // An obligation of 8 passes its limit, but the covered area of 10 is now larger than it,
        // so the covered-area check fails.
        Steps.type(a, R.id.edt_banding_obligation_area, "8");
        Steps.click(a, R.id.banding_form_submit_btn);
        assertTrue(Steps.alerted(a, Steps.str(R.string.field_max_validation_label, Steps.str(R.string.total_area_covered),
                Steps.str(R.string.total_obligation_area))));
        // No rejected attempt reached the database; the query gives null when there are no
        // old_banding rows.
        assertNull(App.getDBInstance().getAllBundingWorkBeanList("old_banding"));
    }

    @Test
    public void workListEditsPatchesAndDeletes() throws Exception {
        MainFragmentActivity a = openSection();
        Steps.click(a, R.id.banding_machine_new_entry);
        // Covered 5 of obligation 20 passes, and the server id is read from the newest record
        // right after the save.
        fillWork(a, "9", "Edit Farmer", 1, "20", "5");
        Steps.click(a, R.id.banding_form_submit_btn);
        String id = last("Planned_RemedyC2__c").get("Id").getAsString();
        Steps.closes();

        // edit: the form opens with the saved values and type, and the change is PATCHed
        Steps.click(a, R.id.banding_machine_entry_list);
        // Read once before the edit, so its size later gives the row count expected after one
        // delete.
        List<BundingWorkBean> rows = App.getDBInstance().getAllBundingWorkBeanList("new_banding_machine");
        // The row is located by id, since records of the same type can stand before it in the
        // list.
        Steps.row(a, R.id.bunding_work_list_recyclerview, position(rows, id)).findViewById(R.id.img_edit_entry).performClick();
        Steps.settle();
        assertEquals("Edit Farmer", Steps.text(a, R.id.edt_banding_owner));
        // Type 1 was saved, so the spinner reopens at position 1.
        assertEquals(1, ((Spinner) a.findViewById(R.id.banding_type_names)).getSelectedItemPosition());
        // Covered 15 is still within obligation 20.
        Steps.type(a, R.id.edt_banding_total_area, "15");
        Steps.click(a, R.id.banding_form_submit_btn);
        // The edit changed the existing server record under the same id instead of adding a new
        // one.
        assertEquals(15, StandInServer.store().get("Planned_RemedyC2__c", id).get("TotalAreaCovered__c").getAsDouble(), 0.001);
        assertEquals(Boolean.TRUE, Steps.synced(DBConstants.BUNDING_WORK_CONTENT_URI, id));
        Steps.closes();

        // delete a server record: DELETE, then the local row goes and the list reloads
        int position = position(App.getDBInstance().getAllBundingWorkBeanList("new_banding_machine"), id);
        Steps.row(a, R.id.bunding_work_list_recyclerview, position).findViewById(R.id.img_delete_entry).performClick();
        confirmDelete();
        assertNull(StandInServer.store().get("Planned_RemedyC2__c", id));
        assertNull(Steps.synced(DBConstants.BUNDING_WORK_CONTENT_URI, id));
        // Both copies are gone, and the adapter holds one row fewer than the list read before the
        // edit.
        assertEquals(rows.size() - 1, ((RecyclerView) a.findViewById(R.id.bunding_work_list_recyclerview)).getAdapter().getItemCount());

        // a record kept on the phone is deleted locally
        a.onBackPressed();
        Steps.settle();
        // Saving offline keeps this entry on the phone only.
        Steps.offline();
        Steps.click(a, R.id.old_banding_new_entry);
        fillWork(a, "4", "Local Farmer", 1, "20", "5");
        Steps.click(a, R.id.banding_form_submit_btn);
        Steps.closes();
        Steps.online();
        Steps.click(a, R.id.old_banding_entry_list);
        // Row 0 is that entry: it is the only old_banding record, because fresh() cleared the
        // server's work records and every other save in this test is machine work.
        Steps.row(a, R.id.bunding_work_list_recyclerview, 0).findViewById(R.id.img_delete_entry).performClick();
        confirmDelete();
        assertTrue(Steps.alerted(a, Steps.str(R.string.niyojan_deleted)));
        assertNull(App.getDBInstance().getAllBundingWorkBeanList("old_banding"));
        // With the last row gone, the list shows its empty-list text.
        assertEquals(View.VISIBLE, a.findViewById(R.id.data_not_present_text_view).getVisibility());
    }

    @Test
    public void workKeptOnThePhoneEditedOnlineIsStoredOnceUnderTheServerId() throws Exception {
        MainFragmentActivity a = openSection();
        // Saved offline, the entry first exists only on the phone.
        Steps.offline();
        Steps.click(a, R.id.old_banding_new_entry);
        fillWork(a, "4", "Offline Farmer", 1, "20", "5");
        Steps.click(a, R.id.banding_form_submit_btn);
        Steps.closes();
        Steps.online();
        Steps.click(a, R.id.old_banding_entry_list);
        Steps.row(a, R.id.bunding_work_list_recyclerview, 0).findViewById(R.id.img_edit_entry).performClick();
        Steps.settle();
        Steps.type(a, R.id.edt_banding_total_area, "15");
        // Saved online, the edited entry reaches StandInServer.
        Steps.click(a, R.id.banding_form_submit_btn);
        List<BundingWorkBean> rows = App.getDBInstance().getAllBundingWorkBeanList("old_banding");
        // One row, not two: the phone-only row was replaced by the server copy instead of kept
        // beside it.
        assertEquals(1, rows.size());
        // The remaining row carries the id of the newest server record, that is, the one this edit
        // produced.
        assertEquals(last("Planned_RemedyC2__c").get("Id").getAsString(), rows.get(0).getId());
        assertTrue(rows.get(0).isSynced());
    }

    @Test
    public void planKeptOnThePhoneEditedOnlineIsStoredOnceUnderTheServerId() throws Exception {
        MainFragmentActivity a = openSection();
        Steps.offline();
        Steps.click(a, R.id.banding_shramdan_niyojan);
        fillPlan(a, "Offline Planner", 2, "1.0");
        Steps.takePhoto(a, R.id.banding_img_add);
        Steps.click(a, R.id.banding_form_submit_btn);
        Steps.closes();
        Steps.online();
        Steps.click(a, R.id.banding_shramdan_entry_list);
        Steps.row(a, R.id.bunding_work_list_recyclerview, 0).findViewById(R.id.img_edit_entry).performClick();
        Steps.settle();
        Steps.click(a, R.id.banding_form_submit_btn);
        // Counting by name would also count a leftover phone-only copy stored under another id.
        int rows = 0;
        for (NewBundingManualWorkPlanningBean p : App.getDBInstance().getAllNewBundingManualWorkPlanningBeanList()) {
            rows += "Offline Planner".equals(p.getFarmerName()) ? 1 : 0;
        }
        assertEquals(1, rows);
        // The newest server record is the one this edit produced, and the plan is stored as synced
        // under that id.
        assertEquals(Boolean.TRUE, Steps.synced(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI, last("Planned_RemedyC2__c").get("Id").getAsString()));
    }

    @Test
    public void shramdanPlanChecksAndPostsWithItsPhoto() throws Exception {
        MainFragmentActivity a = openSection();
        Steps.click(a, R.id.banding_shramdan_niyojan);
        assertTrue(Steps.shown(a) instanceof NewBundingManualWorkPlanningEntryFragment);
        // Every field but the type is filled, and the required-field check still fails, so spinner
        // position 0 counts as no type chosen.
        fillPlan(a, "Plan Farmer", 0, "1.5");
        Steps.click(a, R.id.banding_form_submit_btn);
        assertTrue(Steps.alerted(a, Steps.str(R.string.check_fields)));

        ((Spinner) a.findViewById(R.id.banding_type_names)).setSelection(3);
        Steps.type(a, R.id.edt_banding_planned_area, "2.5");
        Steps.click(a, R.id.banding_form_submit_btn);
        // For type 3 the planned area must lie in 0 to 2.0, so 2.5 is rejected with a range
        // message.
        assertTrue(Steps.alerted(a, Steps.str(R.string.field_range_validation_label, Steps.str(R.string.planned_work_area), "0", "2.0")));

        Steps.type(a, R.id.edt_banding_planned_area, "1.5");
        Steps.click(a, R.id.banding_form_submit_btn);
        // Area 1.5 is inside the range, so only the missing photo is left to report.
        assertTrue(Steps.alerted(a, Steps.str(R.string.select_photo)));

        Steps.takePhoto(a, R.id.banding_img_add);
        Steps.click(a, R.id.banding_form_submit_btn);
        assertTrue(Steps.alerted(a, Steps.str(R.string.niyojan_entry_accepted)));
        JsonObject sent = last("Planned_RemedyC2__c");
        String id = sent.get("Id").getAsString();
        assertEquals("new_banding_manual", sent.get("BandingRemedyType__c").getAsString());
        assertEquals("North field", sent.get("Sthan__c").getAsString());
        assertEquals(1.5, sent.get("PlannedUnits__c").getAsDouble(), 0.001);
        assertEquals(a.getResources().getStringArray(R.array.items_array_banding_type)[3], sent.get("PlannedRemedyName__c").getAsString());
        // the photo went up as an attachment of the new record, named after the farmer
        JsonObject photo = last("Attachment");
        assertEquals(id, photo.get("ParentId").getAsString());
        assertEquals("Plan Farmer", photo.get("Name").getAsString());
        assertEquals(Boolean.TRUE, Steps.synced(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI, id));
        // The photo file is named after the server id because the plan was saved online.
        assertTrue(new File(a.getExternalFilesDir(""), "Paani/NewBundingManualWorkPlanning_" + id + ".jpg").exists());
    }

    @Test
    public void planListsShowEditDeleteOrTheMeasurementLink() throws Exception {
        MainFragmentActivity a = openSection();
        Steps.click(a, R.id.banding_shramdan_niyojan);
        fillPlan(a, "List Farmer", 2, "1.0");
        Steps.takePhoto(a, R.id.banding_img_add);
        Steps.click(a, R.id.banding_form_submit_btn);
        String id = last("Planned_RemedyC2__c").get("Id").getAsString();
        Steps.closes();

        Steps.click(a, R.id.banding_shramdan_entry_list);
        // The shramdan entry list shows the planning list title.
        assertEquals(Steps.str(R.string.niyojan_entry_list), Steps.text(a, R.id.toolbar_title));
        // the dashboard's down-sync also brought the village's plans of other runs: find this one
        int position = position(App.getDBInstance().getAllNewBundingManualWorkPlanningBeanList(), id);
        View row = Steps.row(a, R.id.bunding_work_list_recyclerview, position);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_edit_entry).getVisibility());
        // In the planning list a row offers edit and delete, but not the measurement link.
        assertEquals(View.GONE, row.findViewById(R.id.layout_measurement_new_form).getVisibility());
        // edit opens the plan with its values and type
        row.findViewById(R.id.img_edit_entry).performClick();
        Steps.settle();
        assertTrue(Steps.shown(a) instanceof NewBundingManualWorkPlanningEntryFragment);
        assertEquals("List Farmer", Steps.text(a, R.id.edt_banding_owner));
        // The spinner reopens at the saved type 2.
        assertEquals(2, ((Spinner) a.findViewById(R.id.banding_type_names)).getSelectedItemPosition());
        // saved without a new photo, the plan keeps its photo
        Steps.click(a, R.id.banding_form_submit_btn);
        Steps.closes();
        // After a save without a new photo, the stored photo URL still names the file under this
        // id.
        assertEquals("NewBundingManualWorkPlanning_" + id + ".jpg", App.getDBInstance().getNewBundingManualWorkPlanningBeanById(id).getPlanningPhotoURL());
        // delete a server plan: DELETE, then gone from the phone
        position = position(App.getDBInstance().getAllNewBundingManualWorkPlanningBeanList(), id);
        // The position is taken from the current list again, not reused from before the edit.
        Steps.row(a, R.id.bunding_work_list_recyclerview, position).findViewById(R.id.img_delete_entry).performClick();
        confirmDelete();
        assertNull(StandInServer.store().get("Planned_RemedyC2__c", id));
        // After the DELETE, the plan is gone from both the server and the phone.
        assertNull(Steps.synced(DBConstants.NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI, id));
        a.onBackPressed();
        Steps.settle();

        // the measurement list shows only the new-measurement link of each plan
        Steps.click(a, R.id.banding_shramdan_niyojan);
        fillPlan(a, "Measure Farmer", 1, "1.0");
        Steps.takePhoto(a, R.id.banding_img_add);
        Steps.click(a, R.id.banding_form_submit_btn);
        id = last("Planned_RemedyC2__c").get("Id").getAsString();
        Steps.closes();
        // The measurement list uses the same RecyclerView id as the plan lists, with a different
        // row set-up.
        Steps.click(a, R.id.banding_shramdan_measurements);
        assertEquals(Steps.str(R.string.measurement_entry_list), Steps.text(a, R.id.toolbar_title));
        row = Steps.row(a, R.id.bunding_work_list_recyclerview, position(App.getDBInstance().getAllNewBundingManualWorkPlanningBeanList(), id));
        assertEquals(View.GONE, row.findViewById(R.id.img_edit_entry).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.img_delete_entry).getVisibility());
        // Here edit and delete are hidden, and only the link to a new measurement shows.
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_measurement_new_form).getVisibility());
        row.findViewById(R.id.layout_measurement_new_form).performClick();
        Steps.settle();
        assertTrue(Steps.shown(a) instanceof BundingMeasurementEntryFragment);
        // The measurement form opens filled with the plan's farmer.
        assertEquals("Measure Farmer", Steps.text(a, R.id.edt_banding_owner));
    }

    @Test
    public void measurementComputesStorageChecksLimitsAndPosts() throws Exception {
        MainFragmentActivity a = openSection();
        Steps.click(a, R.id.banding_shramdan_niyojan);
        // A planned area of 1.5 caps the work-done area checked below.
        fillPlan(a, "Measure Farmer", 1, "1.5");
        Steps.takePhoto(a, R.id.banding_img_add);
        Steps.click(a, R.id.banding_form_submit_btn);
        String planId = last("Planned_RemedyC2__c").get("Id").getAsString();
        Steps.closes();
        Steps.click(a, R.id.banding_shramdan_measurements);
        Steps.row(a, R.id.bunding_work_list_recyclerview, position(App.getDBInstance().getAllNewBundingManualWorkPlanningBeanList(), planId))
                .findViewById(R.id.layout_measurement_new_form).performClick();
        Steps.settle();

        // the stored total (measurements the down-sync brought included), before this one
        float stored = Float.parseFloat(Steps.text(a, R.id.edt_banding_total_soil_water));
        // Submitting with nothing typed fails the required-field check first.
        Steps.click(a, R.id.banding_form_submit_btn);
        assertTrue(Steps.alerted(a, Steps.str(R.string.check_fields)));

        // fresh storage = length × height, added to the stored total
        Steps.type(a, R.id.edt_banding_length, "800");
        Steps.type(a, R.id.edt_banding_height, "0.8");
        Steps.type(a, R.id.edt_banding_work_done_area, "1");
        // 800 × 0.8 = 640, so the fresh storage field follows length and height while they are
        // typed.
        assertEquals("640.0", Steps.text(a, R.id.edt_banding_fresh_soil_water));
        Steps.click(a, R.id.banding_form_submit_btn);
        // Length is checked first: 800 is over 750.0, while height 0.8 and area 1 are valid.
        assertTrue(Steps.alerted(a, Steps.str(R.string.field_max_validation_label, Steps.str(R.string.length_meter_hint), "750.0")));
        Steps.type(a, R.id.edt_banding_length, "25");
        // Length 25 now passes, but height 2 is over 1.5.
        Steps.type(a, R.id.edt_banding_height, "2");
        Steps.click(a, R.id.banding_form_submit_btn);
        assertTrue(Steps.alerted(a, Steps.str(R.string.field_max_validation_label, Steps.str(R.string.height_meter_hint), "1.5")));
        Steps.type(a, R.id.edt_banding_height, "0.8");
        // Height 0.8 passes again, and a work-done area of 1.6 is over the plan's 1.5.
        Steps.type(a, R.id.edt_banding_work_done_area, "1.6");
        Steps.click(a, R.id.banding_form_submit_btn);
        assertTrue(Steps.alerted(a, Steps.str(R.string.field_max_validation_label, Steps.str(R.string.work_done_area_hint),
                Steps.str(R.string.planned_work_area))));
        Steps.type(a, R.id.edt_banding_work_done_area, "1");
        // 25 × 0.8 = 20.
        assertEquals("20.0", Steps.text(a, R.id.edt_banding_fresh_soil_water));
        // The total is the stored figure plus 20, compared within 0.01 because it is parsed as a
        // float.
        assertEquals(stored + 20, Float.parseFloat(Steps.text(a, R.id.edt_banding_total_soil_water)), 0.01);
        Steps.click(a, R.id.banding_form_submit_btn);
        // With every figure valid, the missing work photo is the last check.
        assertTrue(Steps.alerted(a, Steps.str(R.string.select_kamacha_photo)));

        Steps.takePhoto(a, R.id.banding_img_add);
        Steps.click(a, R.id.banding_form_submit_btn);
        assertTrue(Steps.alerted(a, Steps.str(R.string.banding_mojmap_new_entry_accepted)));
        JsonObject sent = last("Measurement__c");
        // The measurement points to its plan through the plan's server id.
        assertEquals(planId, sent.get("Planned_RemedyC2__c").getAsString());
        assertEquals(25, sent.get("length__c").getAsDouble(), 0.001);
        assertEquals(0.8, sent.get("averageHeight__c").getAsDouble(), 0.001);
        assertEquals(1, sent.get("workDoneArea__c").getAsDouble(), 0.001);
        assertEquals(20, sent.get("freshSoilWaterStorage__c").getAsDouble(), 0.001);
        assertEquals("new_banding_measurement", sent.get("bandingRemedySubType__c").getAsString());
        // The photo is attached to the measurement record, not to the plan.
        assertEquals(sent.get("Id").getAsString(), last("Attachment").get("ParentId").getAsString());
        assertEquals(Boolean.TRUE, Steps.synced(DBConstants.BUNDING_MEASUREMENT_CONTENT_URI, sent.get("Id").getAsString()));
    }
}
