/*
 * Robolectric tests for the structure survey screens, reached from the soil and water menu.
 * device() grants location permissions and sets a fix, and hub(online) builds the menu and keeps
 * it in the menu field. fill() opens the new-survey form and enters fixed values under a distinct
 * survey number. posted() finds a survey on the StandInServer store by that number, and
 * attachments() finds its photos. Results are checked on the server store, in the local survey
 * table and on the hub's counters.
 */
package com.elsazo.forms;

import static com.elsazo.forms.FormsSteps.text;
import static com.elsazo.forms.FormsSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.GeneralActionsActivity;
import com.elsazo.activity.MainFragmentActivity;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.modules.survey.activities.SurveyActivity;
import com.elsazo.syncadapter.presenters.SyncDataPresenter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.StandInServer;

/**
 * Structure survey, opened from the soil and water conservation menu: a new survey with its
 * cropped photo is posted with the photo, listed and deleted; the form's checks; an offline
 * survey is kept and synced with its photo.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    /** The device: permissions granted and a location fix. */
    private static void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(18.5);
        fix.setLongitude(73.75);
        shadowOf(lm).simulateLocation(fix);
    }

    /**
     * Set by hub(boolean) and read by hub(), so hub() gives a valid result only after hub(boolean)
     * in the same test.
     */
    private static MainFragmentActivity menu;

    /**
     * Offline is switched after the menu is built, so the menu loads online and the survey hub
     * opens without a connection.
     */
    private static SurveyActivity hub(boolean online) {
        device();
        menu = FormsSteps.soilWaterMenu();
        if (!online) {
            FormsSteps.offline();
        }
        return hub();
    }

    /**
     * Reopens the hub from the saved menu so the counts and sync message are read again.
     */
    private static SurveyActivity hub() {
        SurveyActivity hub = FormsSteps.click(menu, R.id.watershed_survey_linear_layout, SurveyActivity.class);
        FormsSteps.settle();
        return hub;
    }

    /**
     * Both spinners take position 1, and the survey number is the value posted() later uses to
     * find the record.
     */
    private static GeneralActionsActivity fill(SurveyActivity hub, String number) {
        GeneralActionsActivity form = FormsSteps.click(hub, R.id.layout_survey_new, GeneralActionsActivity.class);
        assertEquals("18.5, 73.75", text(form, R.id.edt_latlong));
        ((Spinner) form.findViewById(R.id.spinner_treatment_name)).setSelection(1);
        ((Spinner) form.findViewById(R.id.spinner_current_condition)).setSelection(1);
        type(form, R.id.edt_survey_no, number);
        type(form, R.id.edt_landmark, "Near the temple");
        type(form, R.id.edt_length, "12");
        type(form, R.id.edt_depth, "3");
        return form;
    }

    @Test
    public void newSurveyIsPostedWithItsPhotoListedAndDeleted() {
        SurveyActivity hub = hub(true);
        // The hub's two target values before any survey exists.
        assertEquals("5", text(hub, R.id.tv_target_value_title_2_sub_title_1));
        assertEquals("15", text(hub, R.id.tv_target_value_title_2_sub_title_2));
        GeneralActionsActivity form = fill(hub, "S-7");
        FormsSteps.photo(form, form.findViewById(R.id.img_add));
        form.findViewById(R.id.btn_submit).performClick();

        TestSupport.waitFor(() -> posted("S-7") != null && !attachments(posted("S-7")).isEmpty());
        assertTrue(TestSupport.waitFor(() -> posted("S-7") != null && !attachments(posted("S-7")).isEmpty()));
        JsonObject survey = posted("S-7");
        // Spinner position 1 is expected to post the treatment array's entry at the same index.
        String[] treatments = form.getResources().getStringArray(R.array.items_survey_treatment);
        assertEquals(treatments[1], survey.get("UpacharcheNaav__c").getAsString());
        assertEquals("12", survey.get("lambi__c").getAsString());
        assertEquals("Near the temple", survey.get("sthan__c").getAsString());
        assertFalse(attachments(survey).get(0).get("Body").getAsString().isEmpty());
        // getAllPendingSurveyRecords returns a count, compared here with 0.
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getAllPendingSurveyRecords() == 0));
        String id = survey.get("Id").getAsString();
        assertTrue(stored(id));
        // Progress report: the survey row scores its 5 once a survey exists; no repairs, no repair marks.
        SurveyActivity report = hub();
        assertEquals("5", text(report, R.id.tv_target_value_title_3_sub_title_1));
        assertEquals("0", text(report, R.id.tv_target_value_title_3_sub_title_2));
        assertEquals(report.getString(R.string.entry_submitted_msg), text(report, R.id.syncCnt));

        // This list is opened from the first hub; with one survey stored, its row is at index 0.
        GeneralActionsActivity list = FormsSteps.click(hub, R.id.layout_survey_list, GeneralActionsActivity.class);
        android.view.View row = FormsSteps.row(list.findViewById(R.id.recycler_survey), 0);
        // The label is survey_no_mr joined directly to the survey number, with no separator.
        assertEquals(list.getString(R.string.survey_no_mr) + "S-7", ((TextView) row.findViewById(R.id.txt_landmark)).getText().toString());
        row.findViewById(R.id.img_delete).performClick();
        FormsSteps.confirm();
        assertTrue(TestSupport.waitFor(() -> !stored(id)));
        assertEquals(null, StandInServer.store().get("Survey__c", id));
    }

    @Test
    public void failedStructureIsPostedWithItsRepair() {
        SurveyActivity hub = hub(true);
        GeneralActionsActivity form = fill(hub, "S-10");
        ((Spinner) form.findViewById(R.id.spinner_current_condition)).setSelection(2);
        TestSupport.waitFor(() -> true);
        assertEquals(android.view.View.VISIBLE, form.findViewById(R.id.treatment_failures).getVisibility());
        form.findViewById(R.id.btn_submit).performClick();
        // With the failure section open, a missing drawback type makes the submit fail with
        // check_fields.
        assertEquals(form.getString(R.string.check_fields), FormsSteps.snack(form));
        ((Spinner) form.findViewById(R.id.spinner_type_drawback)).setSelection(1);
        FormsSteps.photo(form, form.findViewById(R.id.img_add));
        form.findViewById(R.id.btn_submit).performClick();

        assertTrue(TestSupport.waitFor(() -> posted("S-10") != null && !attachments(posted("S-10")).isEmpty()));
        String id = posted("S-10").get("Id").getAsString();
        String[] reasons = form.getResources().getStringArray(R.array.items_array_repair_drawback);
        assertEquals(reasons[1], posted("S-10").get("Structure_Failure_Reason__c").getAsString());
        // The repair is posted as its own Existing_Remedy__c record, linked to the survey by
        // SurveyID__c.
        assertTrue(TestSupport.waitFor(() -> !StandInServer.store().find("Existing_Remedy__c",
                r -> r.has("SurveyID__c") && id.equals(r.get("SurveyID__c").getAsString())).isEmpty()));
    }

    @Test
    public void formChecksRefuseIncompleteOrOutOfRangeValues() {
        GeneralActionsActivity form = FormsSteps.click(hub(true), R.id.layout_survey_new, GeneralActionsActivity.class);
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(form.getString(R.string.check_fields), FormsSteps.snack(form));
        // Out-of-range values are cleared with a message: 20000 for length and 150 for depth. 100
        // is kept as a depth.
        type(form, R.id.edt_length, "20000");
        assertEquals("", text(form, R.id.edt_length));
        assertEquals(form.getString(R.string.length_edittext_validation), FormsSteps.snack(form));
        type(form, R.id.edt_depth, "150");
        assertEquals("", text(form, R.id.edt_depth));
        assertEquals(form.getString(R.string.height_depth_edittext_validation), FormsSteps.snack(form));
        type(form, R.id.edt_depth, "100");
        assertEquals("100", text(form, R.id.edt_depth));
    }

    @Test
    public void offlineSurveyIsKeptAndSyncedWithItsPhoto() {
        SurveyActivity hub = hub(false);
        GeneralActionsActivity form = fill(hub, "S-9");
        // The false form of photo() leaves no accepted photo, so the submit is refused with
        // survey_select_photo.
        FormsSteps.photo(form, form.findViewById(R.id.img_add), false);
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(form.getString(R.string.survey_select_photo), FormsSteps.snack(form));
        FormsSteps.photo(form, form.findViewById(R.id.img_add));
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(1, App.getDBInstance().getAllPendingSurveyRecords());
        // hub() opens a new hub, whose sync message reports one pending survey.
        assertEquals(String.format(hub.getString(R.string.survey_entry_not_submitted_msg), "1"), text(hub(), R.id.syncCnt));
        assertTrue(DatabaseHandler.isLocalId(App.getDBInstance().getAllSurvey().get(0).getID()));

        FormsSteps.online();
        new SyncDataPresenter(RuntimeEnvironment.getApplication()).startSync();
        // After the sync both the survey and its photo are on the server, and nothing is pending
        // locally.
        assertTrue(TestSupport.waitFor(() -> posted("S-9") != null && !attachments(posted("S-9")).isEmpty()));
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getAllPendingSurveyRecords() == 0));
    }

    private static boolean stored(String id) {
        List<com.elsazo.modules.survey.models.SurveyBean> all = App.getDBInstance().getAllSurvey();
        // getAllSurvey may return null, which counts as not stored.
        return all != null && all.stream().anyMatch(s -> id.equals(s.getID()));
    }

    private static JsonObject posted(String number) {
        List<JsonObject> found = StandInServer.store().find("Survey__c", r -> r.has("surveyNo__c") && number.equals(r.get("surveyNo__c").getAsString()));
        // Returns the last match in find()'s order, or null when none exists.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static List<JsonObject> attachments(JsonObject record) {
        String id = record.get("Id").getAsString();
        // Photos are matched to the survey through ParentId.
        return StandInServer.store().find("Attachment", a -> id.equals(a.get("ParentId").getAsString()));
    }
}
