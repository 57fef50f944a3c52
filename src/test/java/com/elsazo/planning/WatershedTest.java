package com.elsazo.planning;

import static org.hamcrest.CoreMatchers.hasItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.watershed.activities.WatershedActivity;
import com.elsazo.modules.watershed.activities.WatershedPlanningImplActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * Watershed screen: imports the village's measurement book and shows the marks; its planning
 * form checks its fields, posts the entry and keeps it under the server id.
 */
@RunWith(RobolectricTestRunner.class)
public class WatershedTest {

    /**
     * Seeded records carry this Village__c, and the screen imports them for the logged-in village.
     */
    private static final String VILLAGE = "a0V000000000000001";

    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    @Test
    public void screenImportsMeasurementBookAndShowsMarks() {
        // Emptying both objects first makes the seeded plan and book the only inputs to the
        // percentage.
        TestSupport.clear("Aadarsh_Panlot_Niyojan__c", "Measurements_Book__c");
        JsonObject plan = new JsonObject();
        plan.addProperty("Village__c", VILLAGE);
        plan.addProperty("Planning_volume__c", 80);
        StandInServer.store().insert("Aadarsh_Panlot_Niyojan__c", plan);
        JsonObject book = new JsonObject();
        book.addProperty("Village__c", VILLAGE);
        book.addProperty("Name", "लहान माती बंधारा");
        book.addProperty("Treatment__c", "यंत्र");
        book.addProperty("Bandh_Length__c", "20");
        book.addProperty("Volume__c", 60);
        String bookId = StandInServer.store().insert("Measurements_Book__c", book).get("Id").getAsString();

        WatershedActivity watershed = PlanningSteps.watershed();
        TextView target = watershed.findViewById(R.id.tv_mark_target);
        // Measured volume 60 over planned volume 80 gives 60 / 80 = 0.75, shown with two decimals
        // as "75.00%".
        assertTrue(TestSupport.waitFor(() -> target.getText().toString().equals("75.00%")));
        assertEquals("24", ((TextView) watershed.findViewById(R.id.tv_gavane_prapt_kelele_gun)).getText().toString());
        assertEquals("10", ((TextView) watershed.findViewById(R.id.tv_aadarsh_panlot_niyojan_marks)).getText().toString());
        // Keeps the imported book row whose phone ID equals the server Id returned by the insert.
        MojMapBean row = null;
        for (MojMapBean b : App.getDBInstance().getAllMojMapManpoweSave()) {
            row = bookId.equals(b.getID()) ? b : row;
        }
        // The treatment text on the server is stored on the phone as the code "2", while the bund
        // length is kept as-is.
        assertEquals("2", row.getTREATMENT());
        assertEquals("20", row.getBANDH_LENGTH());
    }

    /**
     * Submits the planning form four times: a missing field, an oversized length, all fields
     * blank, then valid values. Only the last submit may save a row.
     */
    @Test
    public void planningEntryIsCheckedPostedAndKeptUnderTheServerId() {
        TestSupport.clear("Aadarsh_Panlot_Niyojan__c");
        WatershedActivity watershed = PlanningSteps.watershed();
        watershed.findViewById(R.id.water_treatment_new_entry).performClick();
        WatershedPlanningImplActivity form = Robolectric.buildActivity(WatershedPlanningImplActivity.class,
                PlanningSteps.started()).setup().get();
        EditText length = form.findViewById(R.id.edt_cct_length);
        length.setText("100");
        form.findViewById(R.id.btn_submit).performClick();
        // Length alone, without edt_cct_hector, is refused with check_fields.
        assertThat(PlanningSteps.texts(form.getWindow().getDecorView()), hasItem(form.getString(R.string.check_fields)));
        length.setText("100001");
        ((EditText) form.findViewById(R.id.edt_cct_hector)).setText("2");
        form.findViewById(R.id.btn_submit).performClick();
        // 100001 exceeds the length limit; the message is field_max_validation_label filled with
        // the CCT label plus the unit label, and "100000" as the maximum.
        assertThat(PlanningSteps.texts(form.getWindow().getDecorView()), hasItem(String.format(
                form.getString(R.string.field_max_validation_label), form.getString(R.string.cct_label) + " "
                        + form.getString(R.string.total_length_meter_mr), "100000")));
        assertEquals(0, App.getDBInstance().getWatershedPlanningDataCount());
        // emptied after the refused submit: nothing is posted
        length.setText("");
        ((EditText) form.findViewById(R.id.edt_cct_hector)).setText("");
        form.findViewById(R.id.btn_submit).performClick();
        // Waits for the server to go idle so that a post from the blank submit, if any, would have
        // landed before counting.
        assertTrue(TestSupport.waitFor(TestSupport::serverIdle));
        assertEquals(0, App.getDBInstance().getWatershedPlanningDataCount());

        ((EditText) form.findViewById(R.id.edt_cct_hector)).setText("2");
        length.setText("100");
        form.findViewById(R.id.btn_submit).performClick();
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getWatershedPlanningDataCount() == 1));
        JsonObject posted = StandInServer.store().find("Aadarsh_Panlot_Niyojan__c",
                r -> r.has("CCTLength__c") && r.get("CCTLength__c").getAsDouble() == 100).get(0);
        // The single phone row is kept under the server's Id.
        assertEquals(posted.get("Id").getAsString(), App.getDBInstance().getAllWatershedPlanningData().getId());
        assertThat(PlanningSteps.texts(form.getWindow().getDecorView()), hasItem(form.getString(R.string.niyojan_entry_accepted)));
    }

    /**
     * Seeds a plan of length 100 and a measured book of 10 x 0.6 x 0.5 with volume 3. The phone
     * copies are imported while online, and then a new screen is built with no active network.
     */
    @Test
    public void offlineScreenComputesVolumesOnThePhone() {
        TestSupport.clear("Aadarsh_Panlot_Niyojan__c", "Measurements_Book__c");
        JsonObject plan = new JsonObject();
        plan.addProperty("Village__c", VILLAGE);
        plan.addProperty("CCTLength__c", 100);
        plan.addProperty("CCTHector__c", 2);
        StandInServer.store().insert("Aadarsh_Panlot_Niyojan__c", plan);
        JsonObject book = new JsonObject();
        book.addProperty("Village__c", VILLAGE);
        book.addProperty("Name", "सलग समपातळी चर (CCT)");
        book.addProperty("Treatment__c", "मनुष्यबळ");
        book.addProperty("Bandh_Length__c", "10");
        book.addProperty("Bandh_Height__c", "0.6");
        book.addProperty("Bandh_Depth__c", "0.5");
        book.addProperty("Volume__c", 3);
        StandInServer.store().insert("Measurements_Book__c", book);
        WatershedActivity online = PlanningSteps.watershed();
        // Both the plan and the book must be on the phone before the network is cut, since the
        // offline screen reads only those.
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getWatershedPlanningDataCount() == 1
                && !App.getDBInstance().getAllMojMapManpoweSave().isEmpty()));

        ConnectivityManager network = (ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        // A new WatershedActivity is built from the same intent, so it starts with no network and
        // must use the phone's copies.
        WatershedActivity offline = Robolectric.buildActivity(WatershedActivity.class, online.getIntent()).setup().get();
        // measured 10 x 0.6 x 0.5 = 3 against planned 100 x 0.6 x 0.5 = 30
        TextView target = offline.findViewById(R.id.tv_mark_target);
        // 3 / 30 = 0.10, shown as "10.00%".
        assertTrue(TestSupport.waitFor(() -> "10.00%".equals(target.getText().toString())));
        assertEquals("0", ((TextView) offline.findViewById(R.id.tv_gavane_prapt_kelele_gun)).getText().toString());
    }
}
