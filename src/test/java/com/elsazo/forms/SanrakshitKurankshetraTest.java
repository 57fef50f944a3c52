/*
 * Robolectric tests for the protected grassland screen. Each opens it from the dashboard online or
 * offline through open(), fills the same fields through fill(), adds a photo and submits. Online
 * results are read from the fPlanned_Remedy__c and Attachment objects in the StandInServer store.
 * Offline results are read from the local pending records and the screen's own counters. The
 * village total of 500 and the stage 3 target of 10 are the reference numbers for the area and
 * mark checks.
 */
package com.elsazo.forms;

import static com.elsazo.forms.FormsSteps.text;
import static com.elsazo.forms.FormsSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.modules.sanrakshitkurankshetra.activities.SanrakshitKurankshetraActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

import stubs.server.StandInServer;

/**
 * Protected grassland (sanrakshit kurankshetra), opened from the dashboard: the entry with its
 * photo is posted and counted in the table; the form's checks; the offline save.
 */
@RunWith(RobolectricTestRunner.class)
public class SanrakshitKurankshetraTest {

    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    /**
     * When offline is requested it is switched after the dashboard loads but before the screen
     * opens, so the screen starts without a connection.
     */
    private static SanrakshitKurankshetraActivity open(boolean online) {
        FormsActivity forms = FormsSteps.dashboard();
        if (!online) {
            FormsSteps.offline();
        }
        SanrakshitKurankshetraActivity sk = FormsSteps.click(forms, R.id.rl_sanrkshit_kurankshetra_form, SanrakshitKurankshetraActivity.class);
        FormsSteps.settle();
        return sk;
    }

    /**
     * The area is the only varying input. The survey number and the public_space box are fixed,
     * and the posted meadowLand__c is expected to equal the public_space label.
     */
    private static void fill(SanrakshitKurankshetraActivity sk, String area) {
        type(sk, R.id.edit_tv_gavane_gavtasathi_thevlele_kshetra, area);
        type(sk, R.id.edit_tv_rakhiv_kuranshetracha_survey_number, "SK-12");
        ((CheckBox) sk.findViewById(R.id.public_space)).setChecked(true);
    }

    @Test
    public void entryWithPhotoIsPostedAndCountedInStageThree() {
        SanrakshitKurankshetraActivity sk = open(true);
        assertEquals("500", text(sk, R.id.edit_tv_gavache_ekun_kshetra));
        assertEquals("10.0", text(sk, R.id.tv_stage_3_gavache_target));
        fill(sk, "5");
        FormsSteps.photo(sk, sk.findViewById(R.id.img_add));
        sk.findViewById(R.id.btn_submit).performClick();

        // Today is past both stage dates, so the area goes to stage 3.
        assertTrue(TestSupport.waitFor(() -> records().stream().anyMatch(r -> r.has("surveynumberofthefield__c"))
                && TestSupport.serverIdle()));
        // Of the matching records, reduce((a, b) -> b) keeps the last one in the order find()
        // returns them.
        JsonObject posted = records().stream().filter(r -> r.has("surveynumberofthefield__c")).reduce((a, b) -> b).get();
        assertEquals("5", posted.get("areaOfGrasslandStage3__c").getAsString());
        assertEquals("SK-12", posted.get("surveynumberofthefield__c").getAsString());
        assertEquals(sk.getString(R.string.public_space), posted.get("meadowLand__c").getAsString());
        String id = posted.get("Id").getAsString();
        // The photo is posted as an Attachment whose ParentId is the record's Id and whose Body is
        // not empty.
        assertFalse(StandInServer.store().find("Attachment", a -> id.equals(a.get("ParentId").getAsString())
                && !a.get("Body").getAsString().isEmpty()).isEmpty());

        // the screen closes 300 ms after the answer, at times before its table refresh lands: a new one shows the count
        sk = Robolectric.buildActivity(SanrakshitKurankshetraActivity.class).setup().get();
        FormsSteps.settle();
        // The expected figure adds the stage 3 area of every server record, not just this entry,
        // and formats it with "%.2f" in the default locale, as the screen does.
        double total = records().stream().filter(r -> r.has("areaOfGrasslandStage3__c"))
                .mapToDouble(r -> r.get("areaOfGrasslandStage3__c").getAsDouble()).sum();
        assertEquals(String.format(Locale.getDefault(), "%.2f", total), text(sk, R.id.tv_stage_3_gavane_purn_kelele_kaam));
        assertEquals(0, App.getDBInstance().getSanrakshitKurankshetraPendingCount());
        assertEquals(sk.getString(R.string.mojmap_entry_submitted), text(sk, R.id.syncCnt));
    }

    @Test
    public void checksRefuseIncompleteEntries() {
        SanrakshitKurankshetraActivity sk = open(true);
        sk.findViewById(R.id.btn_submit).performClick();
        assertEquals(sk.getString(R.string.check_fields), FormsSteps.snack(sk));

        // 600 is more than the village's 500, so the field is cleared and the area error is shown.
        type(sk, R.id.edit_tv_gavane_gavtasathi_thevlele_kshetra, "600");
        assertEquals("", text(sk, R.id.edit_tv_gavane_gavtasathi_thevlele_kshetra));
        assertEquals(sk.getString(R.string.grassland_area_less_then_village_area_error), FormsSteps.snack(sk));

        // All fields are valid now, but with no photo the submit is refused with the photo
        // message.
        fill(sk, "5");
        sk.findViewById(R.id.btn_submit).performClick();
        assertEquals(sk.getString(R.string.sanrakshit_kurankshetra_photo), FormsSteps.snack(sk));
    }

    @Test
    public void offlineEntryIsKeptAsPendingAndCounted() {
        SanrakshitKurankshetraActivity sk = open(false);
        fill(sk, "2.5");
        // The false form of photo() leaves the form without an accepted photo: the submit is
        // refused and nothing is stored as pending.
        FormsSteps.photo(sk, sk.findViewById(R.id.img_add), false);
        sk.findViewById(R.id.btn_submit).performClick();
        assertEquals(sk.getString(R.string.sanrakshit_kurankshetra_photo), FormsSteps.snack(sk));
        assertEquals(0, App.getDBInstance().getSanrakshitKurankshetraPendingCount());
        FormsSteps.photo(sk, sk.findViewById(R.id.img_add));
        sk.findViewById(R.id.btn_submit).performClick();

        assertEquals(sk.getString(R.string.banding_mojmap_entry_phone_saved), FormsSteps.snack(sk));
        assertEquals(1, App.getDBInstance().getSanrakshitKurankshetraPendingCount());
        // The pending record keeps the area as the string "2.5" in its stage 3 units.
        assertEquals("2.5", App.getDBInstance().getAllPendingSanrakshitKurankshetraRecord().get(0).getPlannedTotalUnitsStage3());
        assertEquals(String.format(sk.getString(R.string.mojmap_enty_updated), "1"), text(sk, R.id.syncCnt));
        assertEquals(String.format(Locale.getDefault(), "%.2f", 2.5f), text(sk, R.id.tv_stage_3_gavane_purn_kelele_kaam));
        // 2.5 of 500 is 0.5 %, a quarter of the 2 % goal: 2.5 of stage 3's 10 marks.
        assertEquals("2.5", text(sk, R.id.tv_stage_3_gavane_prapt_kelele_gun));
    }

    /**
     * The predicate accepts everything, so every record of the object is returned, whatever its
     * village.
     */
    private static List<JsonObject> records() {
        return StandInServer.store().find("fPlanned_Remedy__c", r -> true);
    }
}
