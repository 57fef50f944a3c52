/*
 * Robolectric tests that drive the present (type 1) and proposed (type 2) water budget forms and
 * their structure screens. open logs in, passes the consent screen when the login routes there,
 * builds the dashboard and calls its private launcher by reflection, then builds the budget screen
 * from the intent that launcher started. Tests type into fields, pick rows from list dialogs and
 * read the computed text views, then check StandInServer's store, the preference helper and the
 * local database. The store keeps records between tests, so the tests that submit first delete the
 * village's budgets, while TestSupport.fresh runs before each test.
 */
package com.elsazo.waterbudget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.activity.FormsActivity;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.waterbudget.activities.NewWaterBudgetActivity;
import com.elsazo.modules.waterbudget.activities.WaterBudgetActivity;
import com.elsazo.modules.waterbudget.activities.WaterBudgetSancharanaListActivity;
import com.elsazo.modules.waterbudget.activities.WaterBudgetSancharanaNewActivity;
import com.elsazo.modules.waterbudget.models.WaterBudgetBean;
import com.elsazo.modules.waterbudget.models.WaterBudgetSancharana;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

/**
 * The water budget screens, started from the dashboard's own launcher (sendToWaterBudgetForm, which the
 * first commit never calls) after the village login, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterBudgetTest {

    /**
     * The village the login is expected to yield; server records are matched on it through
     * Village__c.
     */
    private static final String VILLAGE_ID = "a0V000000000000001";

    @Before
    public void fresh() throws ReflectiveOperationException {
        // Runs before every test; the throws clause passes on reflective failures from this call.
        TestSupport.fresh();
    }

    /** Login, consent (when asked), dashboard, then the intent the dashboard builds for the budget type. */
    private static WaterBudgetActivity open(int type) throws Exception {
        Intent next = TestSupport.loginAsVillage();
        // Any target other than the dashboard is taken as the consent screen, which is built by
        // class name from the intent and filled in.
        if (!next.getComponent().getClassName().equals(FormsActivity.class.getName())) {
            Activity consent = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            ((EditText) consent.findViewById(R.id.edt_mobile_num)).setText("9000000099");
            ((CheckBox) consent.findViewById(R.id.i_agree)).setChecked(true);
            // The intent started after the consent inputs becomes the one the dashboard is built
            // from.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        FormsActivity forms = Robolectric.buildActivity(FormsActivity.class, next).setup().get();
        Method launcher = FormsActivity.class.getDeclaredMethod("sendToWaterBudgetForm", int.class);
        launcher.setAccessible(true);
        // The int argument picks the form: 1 present, 2 proposed, as the toolbar titles in the
        // tests confirm.
        launcher.invoke(forms, type);
        // Consumes the launcher's queued intent, so a later read sees only activities started
        // after this point.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaterBudgetActivity.class.getName(), intent.getComponent().getClassName());
        WaterBudgetActivity a = Robolectric.buildActivity(WaterBudgetActivity.class, intent).setup().get();
        // Waits for the screen's start-up requests to be answered, so fields filled from the
        // server are set before the test reads them.
        TestSupport.waitFor(() -> App.getInstance().getVolleyRequestQueue().getSequenceNumber() > 0 && TestSupport.serverIdle());
        return a;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Runs tasks posted to the main thread, so recalculations the change triggers are done
        // before the caller reads results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks a row of the list dialog the screen shows last. */
    private static void pick(int position) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view is made fresh from the adapter because the dialog list is not laid out; the
        // position is also passed as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity a, int recycler, int position) {
        RecyclerView rv = a.findViewById(recycler);
        // Width exactly 1000 and height up to 3000 pixels; only rows that fit in that height get
        // view holders, so a farther position yields null here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, 3000);
        shadowOf(Looper.getMainLooper()).idle();
        // Layout and the idle let the RecyclerView bind its rows before the holder is looked up.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Texts of the snackbars the screen shows (BaseActivity.showAlert). */
    private static List<String> alerts(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        // Nothing is blanked, unlike ShellSteps.snack, so every snackbar still in the tree counts;
        // callers check membership, not order.
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getId() == R.id.snackbar_text) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void fillRain(Activity a, String rain) {
        // the stand-in village's taluka has no fixed shares, so they are typed; only rain etc. are watched
        type(a, R.id.edt_vahun_janare_pani, "16");
        type(a, R.id.edt_bashpibhavan, "30");
        type(a, R.id.edt_maticha_oolava, "37");
        type(a, R.id.edt_bujal, "17");
        // Rain is typed last; with the 500 area it yields area x rain / 1000, e.g. 600 gives 300.
        type(a, R.id.edt_total_rain, rain);
    }

    /** The village has no budget on the server yet (other tests may have posted one). */
    private static void noBudgetOnServer() {
        // Removes both the present and proposed budgets of the village, so open starts from an
        // empty form.
        for (String object : new String[]{"Water_Budget__c", "Proposed_Water_Budget__c"}) {
            for (JsonObject r : ofBudget(object, "Village__c", VILLAGE_ID)) {
                StandInServer.store().delete(object, r.get("Id").getAsString());
            }
        }
    }

    private static List<JsonObject> ofBudget(String object, String field, String id) {
        // Records without the field are skipped; the match is on the field's string value.
        return StandInServer.store().find(object, r -> r.has(field) && id.equals(r.get(field).getAsString()));
    }

    @Test
    public void presentBudgetIsComputedSavedLocallyAndPosted() throws Exception {
        noBudgetOnServer();
        WaterBudgetActivity a = open(1);
        // The present-budget title confirms type 1 reached the present form.
        assertEquals(a.getString(R.string.water_budget_mr), text(a, R.id.toolbar_title));
        assertEquals("500", text(a, R.id.edt_total_area));       // village area and population
        assertEquals("1200", text(a, R.id.edt_population));
        fillRain(a, "600");
        assertEquals("300.0", text(a, R.id.txt_calculated_water)); // 500 x 600 / 1000
        assertEquals("48.0", text(a, R.id.txt_vahun_janare_pani));
        assertEquals("90.0", text(a, R.id.txt_bashpibhavan));
        type(a, R.id.edt_animal_count, "100");
        assertEquals("0.12775", text(a, R.id.txt_animal_water));   // 100 x 35 x 365 / 1e7
        assertEquals("2.409", text(a, R.id.txt_population_water)); // 1200 x 55 x 365 / 1e7

        a.findViewById(R.id.btnNewSanrachana).performClick();
        pick(0);                                                   // type 1, capacity 0.1
        ((EditText) row(a, R.id.recycler_water_sanraachana, 0).findViewById(R.id.count)).setText("3");
        // Three structures of capacity 0.1: 3 x 0.1 = 0.3.
        assertEquals("0.3", text(a, R.id.txt_water_save));
        a.findViewById(R.id.btnNewPike_1b).performClick();
        pick(0);                                                   // आंबा, 1.4
        assertTrue(alerts(a).contains(a.getString(R.string.crop_added_message)));
        ((EditText) row(a, R.id.recycler_water_pike_1b, 0).findViewById(R.id.count)).setText("2");
        // Two of a 1.4 crop under section 1b count in full: 2 x 1.4 = 2.8.
        assertEquals("2.8", text(a, R.id.txt_total_water_require_for_farm_1b));

        assertEquals("162.3", text(a, R.id.txt_total_water_save));            // 300 - 48 - 90 + 0.3
        // 2.8 + 0.12775 + 2.409 = 5.33675, shown with the double rounding error of the sum.
        assertEquals("5.336749999999999", text(a, R.id.txt_total_water_require)); // 2.8 + animals + people
        // Available minus required: 162.3 - 5.33675 = 156.96325.
        assertEquals("156.96325000000002", text(a, R.id.txt_total_water_sectionA));
        assertEquals(a.getString(R.string.cr_ltr_more_water), text(a, R.id.txt_total_water_unit));
        // A positive balance leaves no shortage, so the insufficient figure is zero.
        assertEquals("0", text(a, R.id.txt_total_water_insufficient));

        type(a, R.id.edt_vihir_number, "2");
        a.findViewById(R.id.btnNewVihir).performClick();
        View well = row(a, R.id.recycler_water_vihir, 0);
        ((EditText) well.findViewById(R.id.edtFarmerNameLocation)).setText("Patil, east");
        ((EditText) well.findViewById(R.id.waterLevel)).setText("12");
        // Choosing to display the budget is posted as "होय" in is_displayed__c.
        a.findViewById(R.id.display_yes).performClick();
        a.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only after the submit completes, so the server records below exist
        // once this returns.
        assertTrue(TestSupport.waitFor(a::isFinishing));

        String id = App.getPreferenceHelper().getWaterBudgetId1();
        JsonObject budget = StandInServer.store().get("Water_Budget__c", id);
        assertEquals(VILLAGE_ID, budget.get("Village__c").getAsString());
        assertEquals("600", budget.get("Rain__c").getAsString());
        assertEquals("162.3", budget.get("Available_Water__c").getAsString());
        assertEquals("होय", budget.get("is_displayed__c").getAsString());
        assertEquals("2", budget.get("Vihir_Number__c").getAsString());
        // Two remedy records: the one structure and the one crop.
        assertEquals(2, ofBudget("Water_Budget_Remedy__c", "Water_Budget__c", id).size());
        // Well rows hang off a Vihir_Details__c record that is itself linked to the budget.
        String vihirId = ofBudget("Vihir_Details__c", "Water_Budget__c", id).get(0).get("Id").getAsString();
        assertEquals("Patil, east", ofBudget("Gawatil_Vihirinchi_Sankhya__c", "Vihir_Details__c", vihirId)
                .get(0).get("Farmer_name_location__c").getAsString());

        WaterBudgetBean saved = App.getPreferenceHelper().getWaterBudgetBean();
        assertEquals("true", saved.getWaterBudgetSynch1());
        assertEquals("600", saved.getTotalRain1());
        assertEquals(vihirId, saved.getVihirId());
        // The present submit also writes the rain into the proposed budget's bean.
        assertEquals("600", App.getPreferenceHelper().getWaterBudgetBeanProposed().getTotalRain2());
        // the reply rebuilds the tables: structures and crops under both forms, the well under the present one
        assertEquals(1, App.getDBInstance().getAllWaterSancharana("2").size());
        assertEquals(1, App.getDBInstance().getAllWaterPike("2").size());
        assertEquals("Patil, east", App.getDBInstance().getAllVihir("1").get(0).getFARMER_NAME_LOCATION());
    }

    @Test
    public void proposedBudgetIsComputedAndPostedAsProposed() throws Exception {
        noBudgetOnServer();
        // A stored competition volume of 25000 is shown on the proposed form as 2.5, a
        // ten-thousandth of it.
        MojMapBean cct = new MojMapBean();                         // a measured CCT of the competition
        cct.setTYPE("सलग समपातळी चर (CCT)");
        cct.setVOLUME("25000");
        App.getDBInstance().addMojMapManpowerSave(cct);
        WaterBudgetActivity a = open(2);
        assertTrue(text(a, R.id.textDuringCompetition).startsWith(a.getString(R.string.cct) + "2.5"));
        assertEquals(a.getString(R.string.proposed_water_budget_mr), text(a, R.id.toolbar_title));
        // The proposed form hides the structure button, the well inputs and the meter checkbox.
        assertEquals(View.GONE, a.findViewById(R.id.btnNewSanrachana).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_vihir_input).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.chkMeterSetupInVillage).getVisibility());
        // Rain 400 on area 500 gives 200; the 16 and 30 shares take 32 and 60.
        fillRain(a, "400");
        type(a, R.id.edt_itar, "300");
        a.findViewById(R.id.btnNewPike_2a).performClick();
        // A crop of volume 0 adds nothing to the need, so only construction and people count.
        pick(1);                                                   // इतर, 0
        assertEquals("108.0", text(a, R.id.txt_total_water_save));     // 200 - 32 - 60
        assertEquals("-194.409", text(a, R.id.txt_total_water));        // 108 - (300 + 2.409 + crop)
        // A negative balance is drawn in red with the shortage unit.
        assertEquals(Color.RED, ((TextView) a.findViewById(R.id.txt_total_water)).getCurrentTextColor());
        assertEquals(a.getString(R.string.cr_ltr_water_shortage), text(a, R.id.txt_total_water_unit));
        assertEquals("-191.909", text(a, R.id.txt_total_water_insufficient)); // + competition volume 2.5
        a.findViewById(R.id.btn_submit).performClick();
        assertTrue(TestSupport.waitFor(a::isFinishing));

        String id = App.getPreferenceHelper().getWaterBudgetId2();
        JsonObject budget = StandInServer.store().get("Proposed_Water_Budget__c", id);
        assertEquals("400", budget.get("Rain__c").getAsString());
        assertEquals("300", budget.get("Construction__c").getAsString());
        // The hidden meter checkbox leaves its field out of the posted record.
        assertFalse(budget.has("Gawat_Jalmapak_Yantra__c"));
        JsonObject crop = ofBudget("Proposed_Water_Budget_Remedy__c", "Proposed_Water_Budget__c", id).get(0);
        // A crop added with the 2a button is posted with category "2.a".
        assertEquals("2.a", crop.get("Category__c").getAsString());
        // The proposed submit stores the insufficient figure, competition volume included, as the
        // total water save.
        assertEquals("-191.909", App.getPreferenceHelper().getTotalWaterSave());
        assertEquals("true", App.getPreferenceHelper().getWaterBudgetBeanProposed().getWaterBudgetSynch2());
        assertEquals(1, App.getDBInstance().getAllWaterPike("2").size());
    }

    @Test
    public void structureScreensAddAndListStructures() throws Exception {
        noBudgetOnServer();
        WaterBudgetActivity budget = open(1);
        fillRain(budget, "600");
        // Leaving the budget screen's balance in preferences is what the next screen shows.
        String balance = App.getPreferenceHelper().getTotalWaterSave();
        assertEquals(text(budget, R.id.txt_total_water), balance);

        // NewWaterBudgetActivity: no launcher; it reads no extras
        NewWaterBudgetActivity n = Robolectric.buildActivity(NewWaterBudgetActivity.class).setup().get();
        assertEquals(balance, text(n, R.id.txt_calculated_water));
        // A positive balance is drawn in green.
        assertEquals(Color.GREEN, ((TextView) n.findViewById(R.id.txt_calculated_water)).getCurrentTextColor());
        n.findViewById(R.id.btnNewSanrachana).performClick();
        pick(1);                                                   // type 2, capacity 0.5
        View r = row(n, R.id.recycler_water_sanraachana, 0);
        assertEquals("0.5", ((TextView) r.findViewById(R.id.capacity)).getText().toString());
        ((EditText) r.findViewById(R.id.count)).setText("4");
        // The row's storage is count x capacity, 4 x 0.5 = 2, written with four decimals; the
        // section total shows it as 2.0.
        assertEquals("2.0000", ((TextView) r.findViewById(R.id.storage)).getText().toString());
        assertEquals("2.0", text(n, R.id.txt_water_save));

        // WaterBudgetSancharanaNewActivity, add: extras "from" and "action"
        Intent add = new Intent(RuntimeEnvironment.getApplication(), WaterBudgetSancharanaNewActivity.class)
                .putExtra("from", 1).putExtra("action", "add");
        WaterBudgetSancharanaNewActivity s = Robolectric.buildActivity(WaterBudgetSancharanaNewActivity.class, add).setup().get();
        // Submitting before choosing a type is refused with a snackbar.
        s.findViewById(R.id.btn_submit).performClick();
        assertTrue(alerts(s).contains(s.getString(R.string.select_sanrachana)));
        ((Spinner) s.findViewById(R.id.spinner_type_sancharana)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.5", text(s, R.id.edt_capacity));
        s.findViewById(R.id.btn_submit).performClick();
        // With a type but no count the submit is refused again.
        assertTrue(alerts(s).contains(s.getString(R.string.enter_nos)));
        type(s, R.id.edt_count, "3");
        // 3 x 0.5 = 1.5, computed as the count is typed.
        assertEquals("1.5", text(s, R.id.edt_storage));
        s.findViewById(R.id.btn_submit).performClick();
        assertEquals(s.getString(R.string.sanrachana_added), ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());
        // "from" 1 stores the structure under table "1".
        WaterBudgetSancharana stored = App.getDBInstance().getAllWaterSancharana("1").get(0);
        assertEquals("2", stored.getTYPE());
        assertEquals("1.5", stored.getSTORAGE());

        // edit: the structure comes as a Serializable extra
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), WaterBudgetSancharanaNewActivity.class)
                .putExtra("from", 1).putExtra("WaterBudgetSancharana", stored);
        WaterBudgetSancharanaNewActivity e = Robolectric.buildActivity(WaterBudgetSancharanaNewActivity.class, edit).setup().get();
        // The edit screen fills its fields from the passed structure.
        assertEquals("3", text(e, R.id.edt_count));
        assertEquals("0.5", text(e, R.id.edt_capacity));
        e.findViewById(R.id.btn_submit).performClick();
        assertEquals(e.getString(R.string.sanrachana_updated), ShadowToast.getTextOfLatestToast());

        // list: the stored rows of "from" hide the no-data text
        Intent list = new Intent(RuntimeEnvironment.getApplication(), WaterBudgetSancharanaListActivity.class).putExtra("from", 1);
        Activity l = Robolectric.buildActivity(WaterBudgetSancharanaListActivity.class, list).setup().get();
        assertEquals(s.getString(R.string.structure_list), text(l, R.id.toolbar_title));
        // Table "1" now holds the stored row, so the list hides its no-data text.
        assertEquals(View.GONE, l.findViewById(R.id.txt_data_not_present).getVisibility());
    }

    /** Scrolling rebinds recycled rows; a rebind must not change the rows' values. */
    @Test
    public void scrolledStructureRowsKeepTheirOwnValues() throws Exception {
        NewWaterBudgetActivity n = Robolectric.buildActivity(NewWaterBudgetActivity.class).setup().get();
        // Eight rows, each picked from dialog row 1, so each starts with count 1.
        for (int i = 0; i < 8; i++) {
            n.findViewById(R.id.btnNewSanrachana).performClick();
            pick(1);                                               // type 2, capacity 0.5, count 1
        }
        ((EditText) row(n, R.id.recycler_water_sanraachana, 0).findViewById(R.id.count)).setText("");
        RecyclerView rv = n.findViewById(R.id.recycler_water_sanraachana);
        int height = rv.getChildAt(0).getHeight();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2 * height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2 * height);
        // Scrolling eight row heights down and back makes row 0 leave the screen and be rebound.
        for (int dy : new int[]{8 * height, -8 * height}) {        // down to the end and back
            rv.scrollBy(0, dy);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The backing list, not the views, is checked, so any write made during a rebind would
        // show here.
        assertEquals("", n.mDataListSanraachana.get(0).getCOUNT());
        assertEquals("0.5", n.mDataListSanraachana.get(0).getCAPACITY());
        for (WaterBudgetSancharana s : n.mDataListSanraachana.subList(1, 8)) assertEquals("1", s.getCOUNT());
    }

    /** "Recharge shaft" keeps its fixed capacity; "Other", the last type, takes a typed name and capacity. */
    @Test
    public void otherStructureTakesTypedNameAndCapacity() throws Exception {
        NewWaterBudgetActivity n = Robolectric.buildActivity(NewWaterBudgetActivity.class).setup().get();
        n.findViewById(R.id.btnNewSanrachana).performClick();
        pick(8);                                                   // type 9, Recharge shaft, 0.05
        n.findViewById(R.id.btnNewSanrachana).performClick();
        pick(10);                                                  // type 11, Other
        View shaft = row(n, R.id.recycler_water_sanraachana, 0);
        assertEquals("0.05", ((TextView) shaft.findViewById(R.id.capacity)).getText().toString());
        // The fixed-capacity shaft shows its name as text, while Other below gets an editable
        // name.
        assertEquals(View.VISIBLE, shaft.findViewById(R.id.name).getVisibility());
        View other = row(n, R.id.recycler_water_sanraachana, 1);
        assertEquals(View.VISIBLE, other.findViewById(R.id.edtName).getVisibility());
        ((EditText) other.findViewById(R.id.edtName)).setText("Old well");
        ((EditText) other.findViewById(R.id.capacity)).setText("2");
        assertEquals("Old well", n.mDataListSanraachana.get(1).getNAME());
        // Editing the capacity of Other recomputes storage from its count of 1.
        assertEquals("2.0", n.mDataListSanraachana.get(1).getSTORAGE()); // count 1 x 2
    }

    @Test
    public void savedBudgetIsReadFromServerAndKeptOnDeviceOffline() throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("Village__c", VILLAGE_ID);
        b.addProperty("Rain__c", "700");
        b.addProperty("Animal_Population__c", "40");
        b.addProperty("is_displayed__c", "होय");
        String id = StandInServer.store().insert("Water_Budget__c", b).get("Id").getAsString();
        // Each row is type, name, category, capacity, count and storage; Gson stores the null
        // entries as JSON nulls.
        String[][] remedies = {{"पिक", "गहू", "3.b", "0.45", null, null},   // a crop without count and storage
                {"उपचार", "Check dam", "", "0.6", "2", "1.2"}, {"पिक", "मका", "2.b", "0.45", "2", "0.9"}};
        for (String[] f : remedies) {
            JsonObject r = new JsonObject();
            r.addProperty("Water_Budget__c", id);
            r.addProperty("Remedy_Type__c", f[0]);
            r.addProperty("Name", f[1]);
            r.addProperty("Category__c", f[2]);
            r.addProperty("Remedy_Capacity__c", f[3]);
            r.addProperty("Remedy_Count__c", f[4]);
            r.addProperty("Remedy_Storage__c", f[5]);
            StandInServer.store().insert("Water_Budget_Remedy__c", r);
        }
        JsonObject v = new JsonObject();
        v.addProperty("Water_Budget__c", id);
        v.addProperty("Vihir_Number__c", "5");
        JsonObject g = new JsonObject();
        g.addProperty("Vihir_Details__c", StandInServer.store().insert("Vihir_Details__c", v).get("Id").getAsString());
        g.addProperty("Farmer_name_location__c", "Jadhav");
        g.addProperty("water_level__c", "8");
        // The well record links to the Vihir_Details__c record, which links to the budget, the
        // same chain the first test reads back.
        StandInServer.store().insert("Gawatil_Vihirinchi_Sankhya__c", g);

        WaterBudgetActivity a = open(1);
        // Opening the present form reads the village's budget and keeps its id.
        assertEquals(id, App.getPreferenceHelper().getWaterBudgetId1());
        assertEquals("700", text(a, R.id.edt_total_rain));
        assertEquals("40", text(a, R.id.edt_animal_count));
        assertEquals("5", text(a, R.id.edt_vihir_number));
        assertTrue(((RadioButton) a.findViewById(R.id.display_yes)).isChecked());
        assertEquals("8", a.mDataListSanraachana.get(0).getTYPE());   // "Check dam" in items_array_sancharana_type
        // The crop with category "2.b" lands in the 2b list.
        assertEquals("0.9", a.mDataListPike_2b.get(0).getSTORAGE());
        assertEquals("Jadhav", a.mDataListVihir.get(0).getFARMER_NAME_LOCATION());
        // Only the structure counts toward water saved: 1.2 from the check dam row.
        assertEquals("1.2", text(a, R.id.txt_water_save));
        // The 2b crop counts in full: 0.9, not reduced as the ".a" sections are.
        assertEquals("0.9", text(a, R.id.txt_total_water_require_for_farm_2b));

        // offline: the submit keeps everything on the device and posts nothing
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(a, R.id.edt_total_rain, "650");
        a.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        // The server record keeps the earlier rain, so nothing was posted.
        assertEquals("700", StandInServer.store().get("Water_Budget__c", id).get("Rain__c").getAsString());
        WaterBudgetBean saved = App.getPreferenceHelper().getWaterBudgetBean();
        // The local bean is marked unsynced and holds the new rain for both forms.
        assertEquals("false", saved.getWaterBudgetSynch1());
        assertEquals("650", saved.getTotalRain1());
        assertEquals("650", App.getPreferenceHelper().getWaterBudgetBeanProposed().getTotalRain2());
        assertEquals(1, App.getDBInstance().getAllWaterSancharana("2").size());
        // Both crops, including the one without count and storage, are kept locally.
        assertEquals(2, App.getDBInstance().getAllWaterPike("2").size());      // both crops
        assertEquals("Jadhav", App.getDBInstance().getAllVihir("1").get(0).getFARMER_NAME_LOCATION());
    }

    @Test
    public void wellAndCropRulesAndBadInput() throws Exception {
        noBudgetOnServer();
        WaterBudgetActivity a = open(1);
        fillRain(a, "100");                                        // 50 - 8 - 15 = 27 available
        // ".a" sections count 60% of the crop's volume; deleting the row hides the section total
        a.findViewById(R.id.btnNewPike_1a).performClick();
        pick(0);                                                   // आंबा 1.4 x 0.6
        assertEquals("0.84", text(a, R.id.txt_total_water_require_for_farm_1a));
        row(a, R.id.recycler_water_pike_1a, 0).findViewById(R.id.imgDelete).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.layoutWaterPike_1a).getVisibility());

        // a need above the water available: red shortage, shown as the negative balance
        type(a, R.id.edt_other_business, "60");                   // 60 + 2.409 needed
        // 27 available minus 60 + 2.409 needed gives -35.409.
        assertEquals("-35.409", text(a, R.id.txt_total_water));
        assertEquals(a.getString(R.string.cr_ltr_water_shortage), text(a, R.id.txt_total_water_unit));
        // With no competition volume the insufficient figure equals the negative balance.
        assertEquals("-35.409", text(a, R.id.txt_total_water_insufficient));
        type(a, R.id.edt_other_business, "1.2.3");
        // An unparsable number raises the check-fields snackbar.
        assertTrue(alerts(a).contains(a.getString(R.string.check_fields)));
        // Clearing the field again removes the bad input before the well checks.
        type(a, R.id.edt_other_business, "");

        // wells: a second row needs the first one filled; no more rows than the typed count
        a.findViewById(R.id.btnNewVihir).performClick();
        a.findViewById(R.id.btnNewVihir).performClick();
        // The second click is refused while the first well row is empty, so the list stays at one
        // row.
        assertTrue(alerts(a).contains("Please enter previous Vihir details..."));
        assertEquals(1, a.mDataListVihir.size());
        View well = row(a, R.id.recycler_water_vihir, 0);
        ((EditText) well.findViewById(R.id.edtFarmerNameLocation)).setText("More");
        ((EditText) well.findViewById(R.id.waterLevel)).setText("3");
        // Once the first row is filled, the next click adds a second row.
        a.findViewById(R.id.btnNewVihir).performClick();
        assertEquals(2, a.mDataListVihir.size());
        type(a, R.id.edt_vihir_number, "1.4");                     // rounds to 1
        a.findViewById(R.id.btn_submit).performClick();
        // Two entered wells exceed the rounded total of 1, so the submit is refused.
        assertTrue(alerts(a).contains("Entered Vihirs are greater than total Vihirs..."));
        type(a, R.id.edt_vihir_number, "x");
        a.findViewById(R.id.btn_submit).performClick();
        assertTrue(alerts(a).contains(a.getString(R.string.check_fields)));
        // Every refused submit leaves the screen open.
        assertFalse(a.isFinishing());
    }
}
