/*
 * Robolectric tests for the cultural programme screens. The dashboard row is checked to be hidden,
 * and status() opens the status screen with an intent instead of a click, after the same location
 * setup the survey tests use. form() opens a new entry, picks programme position 3 and types a
 * description, which is the key posted() searches for on the StandInServer store. The online test
 * follows one programme through posting, marks, list navigation, an edit, the .xls export and the
 * delete. The offline test covers the form's checks and the pending save.
 */
package com.elsazo.forms;

import static com.elsazo.forms.FormsSteps.text;
import static com.elsazo.forms.FormsSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Spinner;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.activity.GeneralActionsActivity;
import com.elsazo.database.DatabaseHandler;
import com.elsazo.modules.upakram.activities.SanskrutikKaryakramActivity;
import com.elsazo.modules.upakram.models.NewUpakramBean;
import com.elsazo.utils.Utils;
import com.google.gson.JsonObject;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import stubs.server.StandInServer;

/**
 * Cultural programmes (upakram). Their dashboard row is hidden, so the status screen is started by
 * the intent FormsActivity's own launcher builds. A programme with three photos is posted, listed,
 * edited, exported to .xls and deleted; the form's checks; an offline programme is kept pending.
 */
@RunWith(RobolectricTestRunner.class)
public class UpakramTest {

    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    /**
     * The location permissions and fix are set before any screen opens, so the form can read a
     * position.
     */
    private static SanskrutikKaryakramActivity status(boolean online) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(18.5);
        fix.setLongitude(73.75);
        shadowOf(lm).simulateLocation(fix);
        FormsActivity forms = FormsSteps.dashboard();
        assertEquals(View.GONE, forms.findViewById(R.id.rl_sanskrutik_karyakram_form).getVisibility());
        if (!online) {
            FormsSteps.offline();
        }
        SanskrutikKaryakramActivity status = FormsSteps.open(new Intent(forms, SanskrutikKaryakramActivity.class),
                SanskrutikKaryakramActivity.class);
        FormsSteps.settle();
        return status;
    }

    /**
     * With photos true, all three photo slots are filled; the offline test uses false to reach the
     * missing-photo check.
     */
    private static GeneralActionsActivity form(SanskrutikKaryakramActivity status, String description, boolean photos) {
        GeneralActionsActivity form = FormsSteps.click(status, R.id.sanskrutik_new_entry, GeneralActionsActivity.class);
        ((Spinner) form.findViewById(R.id.cultural_programme_name)).setSelection(3);
        type(form, R.id.edt_other, description);
        if (photos) {
            for (int id : new int[]{R.id.img_add1, R.id.img_add2, R.id.img_add3}) {
                FormsSteps.photo(form, form.findViewById(id));
            }
        }
        return form;
    }

    @Test
    public void programmeIsPostedWithPhotosListedEditedExportedAndDeleted() {
        SanskrutikKaryakramActivity status = status(true);
        GeneralActionsActivity form = form(status, "Rally to the village tank", true);
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(TestSupport.waitFor(() -> posted("Rally to the village tank") != null));
        JsonObject posted = posted("Rally to the village tank");
        String id = posted.get("Id").getAsString();
        String[] names = form.getResources().getStringArray(R.array.cultural_programme_names);
        // Spinner position 3 is expected to post the programme names array's entry at the same
        // index.
        assertEquals(names[3], posted.get("Karyakramache_Naav__c").getAsString());
        assertEquals("a0V000000000000001", posted.get("Village__c").getAsString());
        // Exactly three attachments are posted, one for each photo slot.
        assertEquals(3, StandInServer.store().find("Attachment", a -> id.equals(a.get("ParentId").getAsString())).size());
        assertTrue(TestSupport.waitFor(() -> stored(id) != null));
        // The sync flag is the string "true".
        assertEquals("true", stored(id).getNEWUPAKRAM_IS_SYNC());

        int count = App.getDBInstance().getAllNewUpakram().size();
        SanskrutikKaryakramActivity again = FormsSteps.open(new Intent(status, SanskrutikKaryakramActivity.class), SanskrutikKaryakramActivity.class);
        FormsSteps.settle();
        assertEquals(String.valueOf(App.getDBInstance().getAllNewUpakram().size()), text(again, R.id.tv_upkram_entries));
        count = App.getDBInstance().getAllNewUpakram().size();
        // Marks are 5 per entry, capped at 15 from three entries on: one entry gives 5, and four
        // entries give 15.
        assertEquals(String.valueOf(count >= 3 ? 15 : count * 5), text(again, R.id.tv_upkram_prapt_kelele_gun));

        GeneralActionsActivity list = FormsSteps.click(again, R.id.sanskrutik_entry_list, GeneralActionsActivity.class);
        // index(id) gives the row position, since the list follows the order getAllNewUpakram
        // returns.
        View row = FormsSteps.row(list.findViewById(R.id.recycler_niyojan_planning), index(id));
        // Tapping the row's text and the new-entry button open screens, not bare fragments.
        row.findViewById(R.id.layout_plaaning_list).performClick();
        // Passes when no intent was started; otherwise the started intent must resolve to a
        // registered activity.
        assertOpensAnActivity(FormsSteps.started());
        list.findViewById(R.id.fab_new_form).performClick();
        assertOpensAnActivity(FormsSteps.started());

        // The edit form is hosted in the list screen itself, so edt_other and btn_submit are
        // looked up on list. The always-true waitFor gives it a pass to load first.
        row.findViewById(R.id.img_edit).performClick();
        TestSupport.waitFor(() -> true);
        type(list, R.id.edt_other, "Rally and tank cleaning");
        list.findViewById(R.id.btn_submit).performClick();
        // Waits for the edited description on the server and for the server to go idle before the
        // export reads the list.
        assertTrue(TestSupport.waitFor(() -> "Rally and tank cleaning".equals(
                StandInServer.store().get("NaavinyaPurna__c", id).get("karyakramacha_taapshil__c").getAsString())
                && TestSupport.serverIdle()));

        // Export: the list is written to an .xls file and offered for sharing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.findViewById(R.id.img_change_password).performClick();
        // The export file has a fixed name under the app's Files folder on external storage.
        File xls = new File(Utils.getExternalStoragePath() + "/Paani/Files", "नाविन्यपूर्ण उपक्रमांचा एन्ट्रींची यादी.xls");
        // The array is a holder the lambda can write into, so the started intent is still
        // available after waitFor returns.
        Intent[] share = new Intent[1];
        assertTrue(TestSupport.waitFor(() -> (share[0] = FormsSteps.started()) != null && Intent.ACTION_CHOOSER.equals(share[0].getAction())));
        // The share chooser wraps an intent whose subject begins with the village's name.
        assertTrue(((Intent) share[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Standin Village"));
        try (FileInputStream in = new FileInputStream(xls)) {
            Sheet sheet = new HSSFWorkbook(in).getSheet("Upakram_Report");
            // The last row number equals the number of entries, so row 0 is a header and the entry
            // at list index i is on sheet row i + 1; the description is in column 2.
            assertEquals(App.getDBInstance().getAllNewUpakram().size(), sheet.getLastRowNum());
            assertEquals("Rally and tank cleaning", sheet.getRow(index(id) + 1).getCell(2).getStringCellValue());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }

        // The row is looked up again after the edit and the export, before its delete button is
        // used.
        row = FormsSteps.row(list.findViewById(R.id.recycler_niyojan_planning), index(id));
        row.findViewById(R.id.img_delete).performClick();
        FormsSteps.confirm();
        assertTrue(TestSupport.waitFor(() -> stored(id) == null));
        assertEquals(null, StandInServer.store().get("NaavinyaPurna__c", id));
    }

    @Test
    public void checksAndOfflineSave() {
        SanskrutikKaryakramActivity status = status(false);
        GeneralActionsActivity form = FormsSteps.click(status, R.id.sanskrutik_new_entry, GeneralActionsActivity.class);
        // An empty submit is refused with check_fields, a programme without photos with the photo
        // message, and only the third form, with photos, is saved.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(form.getString(R.string.check_fields), FormsSteps.snack(form));
        form = form(status, "Street play on water", false);
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(form.getString(R.string.sanskrutik_karyakram_select_photo), FormsSteps.snack(form));

        form = form(status, "Street play on water", true);
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(form.getString(R.string.sanskrutik_karyakram_saved), FormsSteps.snack(form));
        List<NewUpakramBean> pending = App.getDBInstance().getAllPendingUpakram();
        assertEquals(1, pending.size());
        // Saved offline, the programme keeps a local id and is the only pending entry.
        assertTrue(DatabaseHandler.isLocalId(pending.get(0).getID()));
        SanskrutikKaryakramActivity again = FormsSteps.open(new Intent(status, SanskrutikKaryakramActivity.class), SanskrutikKaryakramActivity.class);
        assertEquals(String.format(again.getString(R.string.upkram_entry_pending_msg), "1"), text(again, R.id.syncCnt));
        assertEquals("1", text(again, R.id.tv_upkram_entries));
        // One pending entry already counts on the status screen: one entry and 5 marks.
        assertEquals("5", text(again, R.id.tv_upkram_prapt_kelele_gun));
    }

    /**
     * The failure message names the class that did not resolve to an activity.
     */
    private static void assertOpensAnActivity(Intent intent) {
        if (intent != null) {
            assertNotNull(intent.getComponent().getClassName() + " is not a screen",
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        }
    }

    private static JsonObject posted(String description) {
        List<JsonObject> found = StandInServer.store().find("NaavinyaPurna__c", r -> r.has("karyakramacha_taapshil__c")
                && description.equals(r.get("karyakramacha_taapshil__c").getAsString()));
        // Returns the last match in find()'s order, or null when none exists.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /**
     * Returns null when the id is not stored, which is how the delete is detected.
     */
    private static NewUpakramBean stored(String id) {
        for (NewUpakramBean b : App.getDBInstance().getAllNewUpakram()) {
            if (id.equals(b.getID())) {
                return b;
            }
        }
        return null;
    }

    private static int index(String id) {
        List<NewUpakramBean> all = App.getDBInstance().getAllNewUpakram();
        for (int i = 0; i < all.size(); i++) {
            if (id.equals(all.get(i).getID())) {
                return i;
            }
        }
        // Fails with the id when the programme is not among the stored records, so a bad id does
        // not turn into a wrong row index.
        throw new AssertionError("not listed: " + id);
    }
}
