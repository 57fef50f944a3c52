/*
 * Seeds one Measurement__c and one Measurements_Book__c record for the village on the
 * StandInServer store, then opens the Shramdan works screen from the soil and water menu. The
 * expected values are recomputed from the store with sum() and rounded with Utils.round, the same
 * as the screen's text. With only the seeded records, the work is 600 + 180 + 300 = 1080, and the
 * score is min(30, 1080 / 3600 x 30) = 9.
 */
package com.elsazo.forms;

import static com.elsazo.forms.FormsSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.modules.shramdan.activities.ShramdanKameActivity;
import com.elsazo.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * Shramdan works, opened from the soil and water conservation menu: the table of works adds the
 * village's volumes the server reports and scores them against three times the population.
 */
@RunWith(RobolectricTestRunner.class)
public class ShramdanTest {

    /**
     * Village id that the seeded records carry and sum() filters on.
     */
    private static final String VILLAGE = "a0V000000000000001";

    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    @Test
    public void worksTableAddsTheVillagesVolumes() {
        JsonObject measurement = new JsonObject();
        measurement.addProperty("Village__c", VILLAGE);
        measurement.addProperty("freshSoilWaterStorage__c", 600);
        measurement.addProperty("workDoneArea__c", 300);
        StandInServer.store().insert("Measurement__c", measurement);
        JsonObject book = new JsonObject();
        book.addProperty("Village__c", VILLAGE);
        book.addProperty("Volume__c", 180);
        StandInServer.store().insert("Measurements_Book__c", book);

        ShramdanKameActivity shramdan = FormsSteps.click(FormsSteps.soilWaterMenu(),
                R.id.volunteering_work_linear_layout, ShramdanKameActivity.class);
        // The work text is empty until the screen has loaded its figures, so the assertions wait
        // for it.
        assertTrue(TestSupport.waitFor(() -> !text(shramdan, R.id.tv_gavane_purn_kelele_kaam_2021).isEmpty()));

        float work = (float) (sum("Measurement__c", "freshSoilWaterStorage__c") + sum("Measurements_Book__c", "Volume__c")
                + sum("Measurement__c", "workDoneArea__c"));
        assertEquals("3600.0", text(shramdan, R.id.tv_target_count_2021));
        assertEquals(String.valueOf(Utils.round(work)), text(shramdan, R.id.tv_gavane_purn_kelele_kaam_2021));
        assertEquals(String.valueOf(Utils.round(Math.min(30f, work / 3600f * 30f))), text(shramdan, R.id.tv_gavane_prapt_kelele_gun_2021));
        // The bonus section stays hidden for this amount of work.
        assertEquals(View.GONE, shramdan.findViewById(R.id.bonus_2021_view).getVisibility());
    }

    /**
     * Only records whose Village__c equals VILLAGE are counted; a record without the field counts
     * as 0, and one without Village__c is left out.
     */
    private static double sum(String object, String field) {
        return StandInServer.store().find(object, r -> VILLAGE.equals(r.has("Village__c") ? r.get("Village__c").getAsString() : null))
                .stream().mapToDouble(r -> r.has(field) ? r.get(field).getAsDouble() : 0).sum();
    }
}
