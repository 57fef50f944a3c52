/*
 * Covers the account holder profile and seasonal crop screens for a farmer made by
 * FarmerSteps.registerNewFarmer(). saveProfile and addKharipCrop fill the forms by view id and
 * submit them, and FarmerEntriesTest reuses both to set up its farmer. Each test checks the
 * snackbar messages first, then the local DB record and its isSync flag, then the matching record
 * in the StandInServer store. The crop area rules rest on the profile's irrigation area: a crop
 * may take at most what the other crops leave of it.
 */
package com.elsazo.farmer;

import static com.elsazo.farmer.FarmerSteps.click;
import static com.elsazo.farmer.FarmerSteps.pick;
import static com.elsazo.farmer.FarmerSteps.snack;
import static com.elsazo.farmer.FarmerSteps.str;
import static com.elsazo.farmer.FarmerSteps.text;
import static com.elsazo.farmer.FarmerSteps.top;
import static com.elsazo.farmer.FarmerSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import com.elsazo.App;
import com.elsazo.R;
import com.elsazo.TestSupport;
import com.elsazo.modules.villagersIncome.farming.fragments.AccountHolderInfoFragment;
import com.elsazo.modules.villagersIncome.farming.fragments.NewEntrySeasonalCropsFragment;
import com.elsazo.modules.villagersIncome.farming.fragments.SeasonalCropsListFragment;
import com.elsazo.modules.villagersIncome.farming.models.Farmer;
import com.elsazo.modules.villagersIncome.farming.models.SeasonalCropInfoBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/**
 * Account holder profile and seasonal crops of a newly registered farmer, from the opening form.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmerCropsTest {

    /**
     * Season value stored for crops added by addKharipCrop. It filters getSeasonalCropsInfo and
     * must equal Season__c on the server record.
     */
    static final String KHARIP = "\u0916\u0930\u0940\u092a";

    @Before
    public void fresh() throws ReflectiveOperationException {
        TestSupport.fresh();
    }

    /** Fills the profile form (opened from the opening form) and submits it. */
    static void saveProfile(AppCompatActivity main, String area, String holders, String group) {
        // The group value is typed into the survey-number field.
        type(main, R.id.edt_irrigation_area, area);
        type(main, R.id.edt_total_account_holders, holders);
        type(main, R.id.edt_survey_no, group);
        click(main, R.id.btn_submit);
    }

    /** From the profile screen: a kharif crop (first type, first crop) of the area, drought, organic. */
    static void addKharipCrop(AppCompatActivity main, String area) {
        // Index 1 of each picker is chosen; FarmerEntriesTest later expects this crop's name to
        // read Bajra.
        click(main, R.id.season1_new_entry);
        pick(main, R.id.crop_types, 1);
        pick(main, R.id.crop_names, 1);
        type(main, R.id.edt_cultivation_area, area);
        click(main, R.id.drought);
        click(main, R.id.organic);
        click(main, R.id.btn_submit);
    }

    /**
     * Reads the server record whose Id equals the local farmer's id, so a farmer must already be
     * stored on the phone.
     */
    static JsonObject farmerOnServer() {
        return StandInServer.store().get("Farmers_Details__c", App.getDBInstance().getFarmerDetails().getId());
    }

    @Test
    public void profileChecksThenSaveToServer() {
        AppCompatActivity main = FarmerSteps.registerNewFarmer();
        assertTrue(click(main, R.id.acct_holder_info) instanceof AccountHolderInfoFragment);
        // The name field is filled in from registration.
        assertEquals("Ram", text(main, R.id.edt_shetkari_nav));
        // Adding a crop before the profile is saved is refused.
        click(main, R.id.season1_new_entry);
        assertEquals(str(R.string.submit_acct_holder_info), snack(main));

        String area = str(R.string.farmer_irrigation_area);
        // Rows hold irrigation area, account holders, group and the expected message. An area of 0
        // fails the minimum shown as 0.0, and 600 fails the 500 maximum. Both 0 and 51 holders
        // give the same 50-maximum message.
        String[][] cases = {
                {"", "3", "12", str(R.string.check_fields)},
                {"0", "3", "12", str(R.string.field_min_validation_label, area, "0.0")},
                {"600", "3", "12", str(R.string.field_max_validation_label, area, "500")},
                {"10", "0", "12", str(R.string.field_max_validation_label, str(R.string.total_account_holders), "50")},
                {"10", "51", "12", str(R.string.field_max_validation_label, str(R.string.total_account_holders), "50")},
        };
        for (String[] c : cases) {
            saveProfile(main, c[0], c[1], c[2]);
            assertEquals(c[0] + "/" + c[1], c[3], snack(main));
        }
        // The edited name is sent along with the profile.
        type(main, R.id.edt_shetkari_nav, "Ram Patil");
        saveProfile(main, "10", "3", "G7");
        // Polled because the save finishes asynchronously; an online save then leaves isSync as
        // "true".
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getFarmerDetails().getTotalAccountHolders() == 3));
        assertEquals("true", App.getDBInstance().getFarmerDetails().getIsSync());
        JsonObject server = farmerOnServer();
        assertEquals("Ram Patil", server.get("Farmer_Name__c").getAsString());
        // Area is compared as a double within 0.001.
        assertEquals(10, server.get("Total_area_under_hectare__c").getAsDouble(), 0.001);
        assertEquals(3, server.get("Total_number_of_account_holders__c").getAsInt());
        assertEquals("G7", server.get("GroupNumber__c").getAsString());
        // The waitFor result is not used; the assert on the next line makes the check.
        TestSupport.waitFor(() -> text(main, R.id.syncCnt).equals(str(R.string.acct_info_submitted, "")));
        assertEquals(str(R.string.acct_info_submitted, ""), text(main, R.id.syncCnt));
    }

    @Test
    public void seasonalCropAreaLimitListEditDelete() {
        AppCompatActivity main = FarmerSteps.registerNewFarmer();
        click(main, R.id.acct_holder_info);
        // A profile area of 10 sets the limit for every crop check below.
        saveProfile(main, "10", "2", "G1");
        TestSupport.waitFor(() -> App.getDBInstance().getFarmerDetails().getTotalAccountHolders() == 2);

        assertTrue(click(main, R.id.season1_new_entry) instanceof NewEntrySeasonalCropsFragment);
        // With no crops yet, the whole 10.0 is free.
        assertEquals(str(R.string.remaining_area, "10.0"), text(main, R.id.available_area));
        click(main, R.id.btn_submit);
        assertEquals(str(R.string.check_fields), snack(main));
        main.getSupportFragmentManager().popBackStackImmediate();

        // An area of 12 exceeds the 10.0 limit, and the form stays open so the area can be retyped
        // as 6.
        addKharipCrop(main, "12");
        assertEquals(str(R.string.field_max_validation_label, str(R.string.crop_planting_area), "10.0"), snack(main));
        type(main, R.id.edt_cultivation_area, "6");
        click(main, R.id.btn_submit);
        // After an online save the screen returns to the profile, and the crop is marked as
        // synced.
        assertTrue(TestSupport.waitFor(() -> top(main) instanceof AccountHolderInfoFragment));
        SeasonalCropInfoBean crop = App.getDBInstance().getSeasonalCropsInfo(KHARIP).get(0);
        assertEquals("true", crop.getIsSync());
        JsonObject server = StandInServer.store().get("Season_wise_crop_information__c", crop.getId());
        assertEquals(KHARIP, server.get("Season__c").getAsString());
        assertEquals(6, server.get("Area_under_cultivation__c").getAsDouble(), 0.001);
        assertEquals(App.getDBInstance().getFarmerDetails().getId(), server.get("Farmers_Details__c").getAsString());

        // the next crop may use what is left; an edit may take its own area back
        click(main, R.id.season1_new_entry);
        // 10 − 6 leaves 4.0 for a new crop.
        assertEquals(str(R.string.remaining_area, "4.0"), text(main, R.id.available_area));
        main.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(click(main, R.id.season1_entry_list) instanceof SeasonalCropsListFragment);
        assertEquals(1, FarmerSteps.rows(main, R.id.recycler_crop_info));
        FarmerSteps.row(main, R.id.recycler_crop_info, 0).findViewById(R.id.img_edit).performClick();
        assertEquals("6.0", text(main, R.id.edt_cultivation_area));
        // While editing, the crop's own 6 is counted back, so the limit is 4 + 6 = 10.0. An area
        // of 11 is refused and 9 is accepted.
        type(main, R.id.edt_cultivation_area, "11");
        click(main, R.id.btn_submit);
        assertEquals(str(R.string.field_max_validation_label, str(R.string.crop_planting_area), "10.0"), snack(main));
        type(main, R.id.edt_cultivation_area, "9");
        click(main, R.id.btn_submit);
        assertTrue(TestSupport.waitFor(() -> top(main) instanceof SeasonalCropsListFragment));
        assertEquals(9, StandInServer.store().get("Season_wise_crop_information__c", crop.getId())
                .get("Area_under_cultivation__c").getAsDouble(), 0.001);
        // an area of 0 is taken, and the crop opens again for edit with an empty field
        FarmerSteps.row(main, R.id.recycler_crop_info, 0).findViewById(R.id.img_edit).performClick();
        type(main, R.id.edt_cultivation_area, "0");
        click(main, R.id.btn_submit);
        assertTrue(TestSupport.waitFor(() -> top(main) instanceof SeasonalCropsListFragment));
        FarmerSteps.row(main, R.id.recycler_crop_info, 0).findViewById(R.id.img_edit).performClick();
        // A stored area of 0 shows as an empty field.
        assertEquals("", text(main, R.id.edt_cultivation_area));
        main.getSupportFragmentManager().popBackStackImmediate();

        // Delete asks for confirmation, then removes the crop both on the phone and in the store.
        FarmerSteps.row(main, R.id.recycler_crop_info, 0).findViewById(R.id.img_delete).performClick();
        FarmerSteps.confirm();
        assertTrue(TestSupport.waitFor(() -> App.getDBInstance().getSeasonalCropsInfo(KHARIP).isEmpty()));
        assertNull(StandInServer.store().get("Season_wise_crop_information__c", crop.getId()));
    }

    @Test
    public void offlineProfileAndCropWaitOnThePhone() {
        AppCompatActivity main = FarmerSteps.registerNewFarmer();
        click(main, R.id.acct_holder_info);
        // Going offline after the profile screen is open keeps the next saves on the phone.
        FarmerSteps.offline(true);
        saveProfile(main, "5", "1", "G2");
        assertEquals(str(R.string.entry_phone_saved), snack(main));
        Farmer farmer = App.getDBInstance().getFarmerDetails();
        assertEquals("false", farmer.getIsSync());
        assertEquals(5, farmer.getTotalIrrigationArea(), 0.001);
        addKharipCrop(main, "2");
        assertTrue(TestSupport.waitFor(() -> top(main) instanceof AccountHolderInfoFragment));
        assertEquals(str(R.string.entry_phone_saved), snack(main));
        assertEquals("false", App.getDBInstance().getSeasonalCropsInfo(KHARIP).get(0).getIsSync());
        // Records without Farmers_Details__c compare as an empty string, so only this farmer's
        // crops are counted, and none of them reached the store.
        assertEquals(0, StandInServer.store().find("Season_wise_crop_information__c",
                r -> farmer.getId().equals(r.has("Farmers_Details__c") ? r.get("Farmers_Details__c").getAsString() : "")).size());
    }
}
