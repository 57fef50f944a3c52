/*
 * Maps layout resource ids and view tags to binding classes for 70 layouts, and maps small integer
 * ids to binding variable names. The lookup runs in two steps: INTERNAL_LAYOUT_ID_LOOKUP turns an
 * R.layout id into a dense internal id from 1 to 70. getDataBinder then sends that id to one of
 * two switch helpers, split at 50. Each helper checks the root view's tag against the one string
 * expected for that layout before it builds the matching BindingImpl. Two nested holder classes
 * keep the reverse tables: tag string to R.layout id, and variable id to variable name. Because
 * they are static nested classes, those tables are filled only when getLayoutId or
 * convertBrIdToString first touches them.
 */
package com.elsazo;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.elsazo.databinding.ActivityFarmerConsentFormBindingImpl;
import com.elsazo.databinding.ActivityFeedbackFormBindingImpl;
import com.elsazo.databinding.ActivityMojmapDetailsFormBindingImpl;
import com.elsazo.databinding.ActivityNewupakramFormBindingImpl;
import com.elsazo.databinding.BundingWorkItemBindingImpl;
import com.elsazo.databinding.BusinessSummaryTableRowBindingImpl;
import com.elsazo.databinding.ConsolidatedSummaryTableRowBindingImpl;
import com.elsazo.databinding.CropPlanningProgressTableBindingImpl;
import com.elsazo.databinding.CropPlanningSummaryTableBindingImpl;
import com.elsazo.databinding.ExpandedTableBindingImpl;
import com.elsazo.databinding.ExpandedTableFbBindingImpl;
import com.elsazo.databinding.FarmingProgressTableBindingImpl;
import com.elsazo.databinding.FragmentAccountHolderInfoBindingImpl;
import com.elsazo.databinding.FragmentBundingFormBindingImpl;
import com.elsazo.databinding.FragmentBundingFormSectionBindingImpl;
import com.elsazo.databinding.FragmentBundingMeasurementEntryBindingImpl;
import com.elsazo.databinding.FragmentBundingWorkListBindingImpl;
import com.elsazo.databinding.FragmentBusinessTransactionsBindingImpl;
import com.elsazo.databinding.FragmentCleanDrinkingWaterBindingImpl;
import com.elsazo.databinding.FragmentCropPlanning202122BindingImpl;
import com.elsazo.databinding.FragmentCropPlanningBindingImpl;
import com.elsazo.databinding.FragmentCropPlantingReportBindingImpl;
import com.elsazo.databinding.FragmentCropsEntryListBindingImpl;
import com.elsazo.databinding.FragmentCropsNewEntryBindingImpl;
import com.elsazo.databinding.FragmentDailyExpensesBindingImpl;
import com.elsazo.databinding.FragmentFarmingBusinessConsolidatedSummaryBindingImpl;
import com.elsazo.databinding.FragmentFarmingBusinessInfoBindingImpl;
import com.elsazo.databinding.FragmentFarmingBusinessNewEntryBindingImpl;
import com.elsazo.databinding.FragmentFarmingBusinessTransactionSummaryBindingImpl;
import com.elsazo.databinding.FragmentFarmingConsolidatedSummaryBindingImpl;
import com.elsazo.databinding.FragmentFarmingExpenseRecordsBindingImpl;
import com.elsazo.databinding.FragmentFarmingTransactionSummaryBindingImpl;
import com.elsazo.databinding.FragmentGroupFarmingBindingImpl;
import com.elsazo.databinding.FragmentGroupFarmingNewEntryBindingImpl;
import com.elsazo.databinding.FragmentIncomeNewFarmingBusinessBindingImpl;
import com.elsazo.databinding.FragmentIncreasingVillagersIncomeFormsBindingImpl;
import com.elsazo.databinding.FragmentJalBachatFormBindingImpl;
import com.elsazo.databinding.FragmentJalBachatSeasonFormBindingImpl;
import com.elsazo.databinding.FragmentJalVyavsthapanQuestionBindingImpl;
import com.elsazo.databinding.FragmentJalbachatEntryListBindingImpl;
import com.elsazo.databinding.FragmentJalvyavsthapanFormBindingImpl;
import com.elsazo.databinding.FragmentJalvyavsthapanInfoFormBindingImpl;
import com.elsazo.databinding.FragmentLandlessVillagersIncomeBindingImpl;
import com.elsazo.databinding.FragmentMembershipNewEntryBindingImpl;
import com.elsazo.databinding.FragmentNewBundingManualWorkPlanningNewEntryBindingImpl;
import com.elsazo.databinding.FragmentNewBusinessTransactionsBindingImpl;
import com.elsazo.databinding.FragmentNewExpenseBindingImpl;
import com.elsazo.databinding.FragmentNewIncomeBindingImpl;
import com.elsazo.databinding.FragmentOpeningFormBindingImpl;
import com.elsazo.databinding.FragmentProtectedIrrigationSurveyBindingImpl;
import com.elsazo.databinding.FragmentPurchasedMaterialNewEntryBindingImpl;
import com.elsazo.databinding.FragmentRainfallDataBindingImpl;
import com.elsazo.databinding.FragmentRentedWeaponsNewEntryBindingImpl;
import com.elsazo.databinding.FragmentRichFarmerBindingImpl;
import com.elsazo.databinding.FragmentSeasonCropsInfoBindingImpl;
import com.elsazo.databinding.FragmentSewageManagementEntryBindingImpl;
import com.elsazo.databinding.FragmentSewageManagementSummaryBindingImpl;
import com.elsazo.databinding.FragmentSewageWaterManagementSectionBindingImpl;
import com.elsazo.databinding.FragmentSoilWaterFormsBindingImpl;
import com.elsazo.databinding.FragmentTankerFreeVillageBindingImpl;
import com.elsazo.databinding.FragmentWagesNewEntryBindingImpl;
import com.elsazo.databinding.FragmentWagesNewFarmingBusinessBindingImpl;
import com.elsazo.databinding.FragmentWaterBaselineSurveyBindingImpl;
import com.elsazo.databinding.FragmentWatershedFormSectionBindingImpl;
import com.elsazo.databinding.FragmentWellLevelMeasurementBindingImpl;
import com.elsazo.databinding.FragmentYearlyExpensesNewEntryBindingImpl;
import com.elsazo.databinding.JvInfoProgressTableBindingImpl;
import com.elsazo.databinding.NewBundingManualWorkItemBindingImpl;
import com.elsazo.databinding.SeasonProgressTableBindingImpl;
import com.elsazo.databinding.SummaryTableRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every path here is a table lookup or a switch on constant ints. No instance state is kept, so
 * calls can come in any order and any number of times.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 70 with no gaps and no repeats. Zero is never used because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "layout not
   * handled here". A new layout needs a fresh positive value plus a matching entry in the static
   * block and a case in one of the helpers.
   */
  private static final int LAYOUT_ACTIVITYFARMERCONSENTFORM = 1;

  private static final int LAYOUT_ACTIVITYFEEDBACKFORM = 2;

  private static final int LAYOUT_ACTIVITYMOJMAPDETAILSFORM = 3;

  private static final int LAYOUT_ACTIVITYNEWUPAKRAMFORM = 4;

  /**
   * The row and table layouts get ids just like the full screens, so inflating a list item goes
   * through the same two-step dispatch as inflating a fragment.
   */
  private static final int LAYOUT_BUNDINGWORKITEM = 5;

  private static final int LAYOUT_BUSINESSSUMMARYTABLEROW = 6;

  private static final int LAYOUT_CONSOLIDATEDSUMMARYTABLEROW = 7;

  private static final int LAYOUT_CROPPLANNINGPROGRESSTABLE = 8;

  private static final int LAYOUT_CROPPLANNINGSUMMARYTABLE = 9;

  private static final int LAYOUT_EXPANDEDTABLE = 10;

  private static final int LAYOUT_EXPANDEDTABLEFB = 11;

  private static final int LAYOUT_FARMINGPROGRESSTABLE = 12;

  private static final int LAYOUT_FRAGMENTACCOUNTHOLDERINFO = 13;

  /**
   * Ids 14 to 17 belong to the four bunding layouts; all of them fall in the first helper because
   * (id - 1) / 50 is 0 for each.
   */
  private static final int LAYOUT_FRAGMENTBUNDINGFORM = 14;

  private static final int LAYOUT_FRAGMENTBUNDINGFORMSECTION = 15;

  private static final int LAYOUT_FRAGMENTBUNDINGMEASUREMENTENTRY = 16;

  private static final int LAYOUT_FRAGMENTBUNDINGWORKLIST = 17;

  private static final int LAYOUT_FRAGMENTBUSINESSTRANSACTIONS = 18;

  private static final int LAYOUT_FRAGMENTCLEANDRINKINGWATER = 19;

  private static final int LAYOUT_FRAGMENTCROPPLANNING = 20;

  /**
   * The digits in this name come from the resource name fragment_crop_planning_2021_22 and carry
   * no numeric meaning here; the constant's value is just its slot, 21, in the dense sequence.
   */
  private static final int LAYOUT_FRAGMENTCROPPLANNING202122 = 21;

  private static final int LAYOUT_FRAGMENTCROPPLANTINGREPORT = 22;

  private static final int LAYOUT_FRAGMENTCROPSENTRYLIST = 23;

  private static final int LAYOUT_FRAGMENTCROPSNEWENTRY = 24;

  private static final int LAYOUT_FRAGMENTDAILYEXPENSES = 25;

  private static final int LAYOUT_FRAGMENTFARMINGBUSINESSCONSOLIDATEDSUMMARY = 26;

  private static final int LAYOUT_FRAGMENTFARMINGBUSINESSINFO = 27;

  private static final int LAYOUT_FRAGMENTFARMINGBUSINESSNEWENTRY = 28;

  private static final int LAYOUT_FRAGMENTFARMINGBUSINESSTRANSACTIONSUMMARY = 29;

  private static final int LAYOUT_FRAGMENTFARMINGCONSOLIDATEDSUMMARY = 30;

  private static final int LAYOUT_FRAGMENTFARMINGEXPENSERECORDS = 31;

  private static final int LAYOUT_FRAGMENTFARMINGTRANSACTIONSUMMARY = 32;

  private static final int LAYOUT_FRAGMENTGROUPFARMING = 33;

  private static final int LAYOUT_FRAGMENTGROUPFARMINGNEWENTRY = 34;

  private static final int LAYOUT_FRAGMENTINCOMENEWFARMINGBUSINESS = 35;

  private static final int LAYOUT_FRAGMENTINCREASINGVILLAGERSINCOMEFORMS = 36;

  /**
   * This value, 40, is declared before 37, 38 and 39, but declaration order has no effect. The
   * numbers follow the order of the puts in the static block, where jal_bachat_form,
   * jal_bachat_season_form and jal_vyavsthapan_question come before jalbachat_entry_list. Only
   * uniqueness and the 1 to 70 range matter.
   */
  private static final int LAYOUT_FRAGMENTJALBACHATENTRYLIST = 40;

  private static final int LAYOUT_FRAGMENTJALBACHATFORM = 37;

  private static final int LAYOUT_FRAGMENTJALBACHATSEASONFORM = 38;

  private static final int LAYOUT_FRAGMENTJALVYAVSTHAPANFORM = 41;

  private static final int LAYOUT_FRAGMENTJALVYAVSTHAPANINFOFORM = 42;

  /**
   * At 39 this sits between the jal bachat season form (38) and the jal bachat entry list (40),
   * matching the resource-name order used in the static block rather than the order of these
   * declarations.
   */
  private static final int LAYOUT_FRAGMENTJALVYAVSTHAPANQUESTION = 39;

  private static final int LAYOUT_FRAGMENTLANDLESSVILLAGERSINCOME = 43;

  private static final int LAYOUT_FRAGMENTMEMBERSHIPNEWENTRY = 44;

  private static final int LAYOUT_FRAGMENTNEWBUNDINGMANUALWORKPLANNINGNEWENTRY = 45;

  private static final int LAYOUT_FRAGMENTNEWBUSINESSTRANSACTIONS = 46;

  private static final int LAYOUT_FRAGMENTNEWEXPENSE = 47;

  private static final int LAYOUT_FRAGMENTNEWINCOME = 48;

  private static final int LAYOUT_FRAGMENTOPENINGFORM = 49;

  /**
   * 50 is the highest id the first helper handles: (50 - 1) / 50 = 0. Renumbering this constant
   * above 50 without moving its case into internalGetViewDataBinding1 would make getDataBinder
   * return null for this layout.
   */
  private static final int LAYOUT_FRAGMENTPROTECTEDIRRIGATIONSURVEY = 50;

  /**
   * 51 is the first id routed to the second helper: (51 - 1) / 50 = 1. Everything from here to 70
   * must have its case in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTPURCHASEDMATERIALNEWENTRY = 51;

  private static final int LAYOUT_FRAGMENTRAINFALLDATA = 52;

  private static final int LAYOUT_FRAGMENTRENTEDWEAPONSNEWENTRY = 53;

  private static final int LAYOUT_FRAGMENTRICHFARMER = 54;

  private static final int LAYOUT_FRAGMENTSEASONCROPSINFO = 55;

  private static final int LAYOUT_FRAGMENTSEWAGEMANAGEMENTENTRY = 56;

  private static final int LAYOUT_FRAGMENTSEWAGEMANAGEMENTSUMMARY = 57;

  private static final int LAYOUT_FRAGMENTSEWAGEWATERMANAGEMENTSECTION = 58;

  /**
   * 59 is in the second bucket, so its case lives in internalGetViewDataBinding1 alongside the
   * other ids from 51 to 70.
   */
  private static final int LAYOUT_FRAGMENTSOILWATERFORMS = 59;

  private static final int LAYOUT_FRAGMENTTANKERFREEVILLAGE = 60;

  private static final int LAYOUT_FRAGMENTWAGESNEWENTRY = 61;

  private static final int LAYOUT_FRAGMENTWAGESNEWFARMINGBUSINESS = 62;

  private static final int LAYOUT_FRAGMENTWATERBASELINESURVEY = 63;

  private static final int LAYOUT_FRAGMENTWATERSHEDFORMSECTION = 64;

  private static final int LAYOUT_FRAGMENTWELLLEVELMEASUREMENT = 65;

  private static final int LAYOUT_FRAGMENTYEARLYEXPENSESNEWENTRY = 66;

  /**
   * Ids 67 to 70 cover the remaining table and row layouts, which sort after all the fragment_
   * names and so land at the end of the sequence and in the second helper.
   */
  private static final int LAYOUT_JVINFOPROGRESSTABLE = 67;

  private static final int LAYOUT_NEWBUNDINGMANUALWORKITEM = 68;

  private static final int LAYOUT_SEASONPROGRESSTABLE = 69;

  /**
   * 70 is the top of the range. Ids up to 100 still map to bucket 1, since (100 - 1) / 50 = 1, but
   * id 101 gives bucket 2. That bucket has no case in getDataBinder, so a 101st layout would need
   * a third helper.
   */
  private static final int LAYOUT_SUMMARYTABLEROW = 70;

  /**
   * The initial capacity of 70 equals the number of puts below, so the sorted key arrays need no
   * growth while the class loads. Lookups binary-search those keys, so each get costs about
   * log2(70), roughly 7 comparisons.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Keys are R.layout resource ids and values are the internal ids above. For example,
    // R.layout.summary_table_row maps to 70, and getDataBinder then dispatches 70 to
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farmer_consent_form, LAYOUT_ACTIVITYFARMERCONSENTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_form, LAYOUT_ACTIVITYFEEDBACKFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mojmap_details_form, LAYOUT_ACTIVITYMOJMAPDETAILSFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newupakram_form, LAYOUT_ACTIVITYNEWUPAKRAMFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bunding_work_item, LAYOUT_BUNDINGWORKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_summary_table_row, LAYOUT_BUSINESSSUMMARYTABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consolidated_summary_table_row, LAYOUT_CONSOLIDATEDSUMMARYTABLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crop_planning_progress_table, LAYOUT_CROPPLANNINGPROGRESSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crop_planning_summary_table, LAYOUT_CROPPLANNINGSUMMARYTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expanded_table, LAYOUT_EXPANDEDTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expanded_table_fb, LAYOUT_EXPANDEDTABLEFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.farming_progress_table, LAYOUT_FARMINGPROGRESSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_holder_info, LAYOUT_FRAGMENTACCOUNTHOLDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bunding_form, LAYOUT_FRAGMENTBUNDINGFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bunding_form_section, LAYOUT_FRAGMENTBUNDINGFORMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bunding_measurement_entry, LAYOUT_FRAGMENTBUNDINGMEASUREMENTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bunding_work_list, LAYOUT_FRAGMENTBUNDINGWORKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_transactions, LAYOUT_FRAGMENTBUSINESSTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clean_drinking_water, LAYOUT_FRAGMENTCLEANDRINKINGWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_planning, LAYOUT_FRAGMENTCROPPLANNING);
    // The resource for the 2021-22 crop planning screen maps to 21, which puts it in the first
    // helper next to the plain crop planning layout at 20.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_planning_2021_22, LAYOUT_FRAGMENTCROPPLANNING202122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_planting_report, LAYOUT_FRAGMENTCROPPLANTINGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crops_entry_list, LAYOUT_FRAGMENTCROPSENTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crops_new_entry, LAYOUT_FRAGMENTCROPSNEWENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_expenses, LAYOUT_FRAGMENTDAILYEXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_farming_business_consolidated_summary, LAYOUT_FRAGMENTFARMINGBUSINESSCONSOLIDATEDSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_farming_business_info, LAYOUT_FRAGMENTFARMINGBUSINESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_farming_business_new_entry, LAYOUT_FRAGMENTFARMINGBUSINESSNEWENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_farming_business_transaction_summary, LAYOUT_FRAGMENTFARMINGBUSINESSTRANSACTIONSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_farming_consolidated_summary, LAYOUT_FRAGMENTFARMINGCONSOLIDATEDSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_farming_expense_records, LAYOUT_FRAGMENTFARMINGEXPENSERECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_farming_transaction_summary, LAYOUT_FRAGMENTFARMINGTRANSACTIONSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_farming, LAYOUT_FRAGMENTGROUPFARMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_farming_new_entry, LAYOUT_FRAGMENTGROUPFARMINGNEWENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income_new_farming_business, LAYOUT_FRAGMENTINCOMENEWFARMINGBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_increasing_villagers_income_forms, LAYOUT_FRAGMENTINCREASINGVILLAGERSINCOMEFORMS);
    // These four puts give 37, 38, 39 and 40 in resource-name order. The puts are not in numeric
    // order of the constants' declarations, but SparseIntArray keeps its keys sorted whatever
    // order they are inserted in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jal_bachat_form, LAYOUT_FRAGMENTJALBACHATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jal_bachat_season_form, LAYOUT_FRAGMENTJALBACHATSEASONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jal_vyavsthapan_question, LAYOUT_FRAGMENTJALVYAVSTHAPANQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jalbachat_entry_list, LAYOUT_FRAGMENTJALBACHATENTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jalvyavsthapan_form, LAYOUT_FRAGMENTJALVYAVSTHAPANFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jalvyavsthapan_info_form, LAYOUT_FRAGMENTJALVYAVSTHAPANINFOFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landless_villagers_income, LAYOUT_FRAGMENTLANDLESSVILLAGERSINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_membership_new_entry, LAYOUT_FRAGMENTMEMBERSHIPNEWENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_bunding_manual_work_planning_new_entry, LAYOUT_FRAGMENTNEWBUNDINGMANUALWORKPLANNINGNEWENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_business_transactions, LAYOUT_FRAGMENTNEWBUSINESSTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_expense, LAYOUT_FRAGMENTNEWEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_income, LAYOUT_FRAGMENTNEWINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_opening_form, LAYOUT_FRAGMENTOPENINGFORM);
    // This is the last entry with an internal id of 50 or less. Entries from here down are handled
    // by the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protected_irrigation_survey, LAYOUT_FRAGMENTPROTECTEDIRRIGATIONSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased_material_new_entry, LAYOUT_FRAGMENTPURCHASEDMATERIALNEWENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rainfall_data, LAYOUT_FRAGMENTRAINFALLDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rented_weapons_new_entry, LAYOUT_FRAGMENTRENTEDWEAPONSNEWENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rich_farmer, LAYOUT_FRAGMENTRICHFARMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_season_crops_info, LAYOUT_FRAGMENTSEASONCROPSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sewage_management_entry, LAYOUT_FRAGMENTSEWAGEMANAGEMENTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sewage_management_summary, LAYOUT_FRAGMENTSEWAGEMANAGEMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sewage_water_management_section, LAYOUT_FRAGMENTSEWAGEWATERMANAGEMENTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_soil_water_forms, LAYOUT_FRAGMENTSOILWATERFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tanker_free_village, LAYOUT_FRAGMENTTANKERFREEVILLAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wages_new_entry, LAYOUT_FRAGMENTWAGESNEWENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wages_new_farming_business, LAYOUT_FRAGMENTWAGESNEWFARMINGBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_water_baseline_survey, LAYOUT_FRAGMENTWATERBASELINESURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watershed_form_section, LAYOUT_FRAGMENTWATERSHEDFORMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_well_level_measurement, LAYOUT_FRAGMENTWELLLEVELMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yearly_expenses_new_entry, LAYOUT_FRAGMENTYEARLYEXPENSESNEWENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jv_info_progress_table, LAYOUT_JVINFOPROGRESSTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_bunding_manual_work_item, LAYOUT_NEWBUNDINGMANUALWORKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.season_progress_table, LAYOUT_SEASONPROGRESSTABLE);
    // Each resource id appears exactly once in this block. If an id were put twice, SparseIntArray
    // would keep only the later value, and the earlier layout would silently resolve to the wrong
    // internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.summary_table_row, LAYOUT_SUMMARYTABLEROW);
  }

  /**
   * Gets a binding for a single-root view. The layout id is translated to an internal id, the
   * view's tag is required, and a helper chosen by the id's bucket builds the binding. It returns
   * null when the layout is not in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id this mapper does not know gives 0 here, because SparseIntArray.get returns 0
    // for a missing key. That is why no constant may be 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on. Unknown ones skip the tag check entirely and fall through to the
    // null return, so a view from some other layout does not throw here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled. Each case in the helpers
      // needs a specific tag string, so a missing tag means the view cannot be matched to any
      // variant.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is treated as a hard error rather than as "not handled". This stops a view
        // that has lost its tag from quietly getting no binding.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the 70 ids into buckets of 50. For example, id 1 gives 0 / 50 = 0,
      // id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id 70 gives 69 / 50 = 1. Ids that
      // are positive but outside 1 to 100 would match neither case.
      switch((localizedLayoutId-1)/50) {
        case 0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout is unknown, or when an internal id falls outside both buckets;
    // callers get null and no exception.
    return null;
  }

  /**
   * Handles internal ids 1 to 50. For each one, the tag must equal that layout's exact
   * "layout/<name>_0" string; on a match a new BindingImpl is built from the component and view.
   * On a mismatch it throws IllegalArgumentException, never null.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
        // Every case has the same shape: one exact tag comparison, one constructor call, and an
        // exception whose message names the layout and repeats the tag received.
        case  LAYOUT_ACTIVITYFARMERCONSENTFORM: {
          // equals is called on the string literal, not on the tag, so a tag that is not a String
          // just compares false and ends in the IllegalArgumentException below, not a
          // ClassCastException.
          if ("layout/activity_farmer_consent_form_0".equals(tag)) {
            return new ActivityFarmerConsentFormBindingImpl(component, view);
          }
          // The tag is joined into the message by string concatenation, which calls its
          // toString(). The message therefore shows whatever object was actually on the view,
          // which helps when a layout variant with another tag reaches this case.
          throw new IllegalArgumentException("The tag for activity_farmer_consent_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKFORM: {
          if ("layout/activity_feedback_form_0".equals(tag)) {
            return new ActivityFeedbackFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOJMAPDETAILSFORM: {
          if ("layout/activity_mojmap_details_form_0".equals(tag)) {
            return new ActivityMojmapDetailsFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mojmap_details_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWUPAKRAMFORM: {
          if ("layout/activity_newupakram_form_0".equals(tag)) {
            return new ActivityNewupakramFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_newupakram_form is invalid. Received: " + tag);
        }
        // bunding_work_item has id 5; it is matched only against its own tag string, so a view
        // whose tag names a different layout throws here even if that layout is also handled by
        // this mapper.
        case  LAYOUT_BUNDINGWORKITEM: {
          if ("layout/bunding_work_item_0".equals(tag)) {
            return new BundingWorkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bunding_work_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSSUMMARYTABLEROW: {
          if ("layout/business_summary_table_row_0".equals(tag)) {
            return new BusinessSummaryTableRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_summary_table_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSOLIDATEDSUMMARYTABLEROW: {
          if ("layout/consolidated_summary_table_row_0".equals(tag)) {
            return new ConsolidatedSummaryTableRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consolidated_summary_table_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CROPPLANNINGPROGRESSTABLE: {
          if ("layout/crop_planning_progress_table_0".equals(tag)) {
            return new CropPlanningProgressTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for crop_planning_progress_table is invalid. Received: " + tag);
        }
        case  LAYOUT_CROPPLANNINGSUMMARYTABLE: {
          if ("layout/crop_planning_summary_table_0".equals(tag)) {
            return new CropPlanningSummaryTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for crop_planning_summary_table is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDEDTABLE: {
          if ("layout/expanded_table_0".equals(tag)) {
            return new ExpandedTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expanded_table is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPANDEDTABLEFB: {
          if ("layout/expanded_table_fb_0".equals(tag)) {
            return new ExpandedTableFbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expanded_table_fb is invalid. Received: " + tag);
        }
        case  LAYOUT_FARMINGPROGRESSTABLE: {
          if ("layout/farming_progress_table_0".equals(tag)) {
            return new FarmingProgressTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for farming_progress_table is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTHOLDERINFO: {
          if ("layout/fragment_account_holder_info_0".equals(tag)) {
            return new FragmentAccountHolderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_holder_info is invalid. Received: " + tag);
        }
        // Cases 14 to 17 cover the bunding form screens; the order of cases within the switch does
        // not affect dispatch, since the case label alone picks the branch.
        case  LAYOUT_FRAGMENTBUNDINGFORM: {
          if ("layout/fragment_bunding_form_0".equals(tag)) {
            return new FragmentBundingFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bunding_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUNDINGFORMSECTION: {
          if ("layout/fragment_bunding_form_section_0".equals(tag)) {
            return new FragmentBundingFormSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bunding_form_section is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUNDINGMEASUREMENTENTRY: {
          if ("layout/fragment_bunding_measurement_entry_0".equals(tag)) {
            return new FragmentBundingMeasurementEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bunding_measurement_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUNDINGWORKLIST: {
          if ("layout/fragment_bunding_work_list_0".equals(tag)) {
            return new FragmentBundingWorkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bunding_work_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSTRANSACTIONS: {
          if ("layout/fragment_business_transactions_0".equals(tag)) {
            return new FragmentBusinessTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLEANDRINKINGWATER: {
          if ("layout/fragment_clean_drinking_water_0".equals(tag)) {
            return new FragmentCleanDrinkingWaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clean_drinking_water is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPPLANNING: {
          if ("layout/fragment_crop_planning_0".equals(tag)) {
            return new FragmentCropPlanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop_planning is invalid. Received: " + tag);
        }
        // The expected tag keeps the resource name as it is, digits and underscores included;
        // renaming the layout file means changing this string, the static-block entry and the
        // reverse-table key together.
        case  LAYOUT_FRAGMENTCROPPLANNING202122: {
          if ("layout/fragment_crop_planning_2021_22_0".equals(tag)) {
            return new FragmentCropPlanning202122BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop_planning_2021_22 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPPLANTINGREPORT: {
          if ("layout/fragment_crop_planting_report_0".equals(tag)) {
            return new FragmentCropPlantingReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop_planting_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPSENTRYLIST: {
          if ("layout/fragment_crops_entry_list_0".equals(tag)) {
            return new FragmentCropsEntryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crops_entry_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPSNEWENTRY: {
          if ("layout/fragment_crops_new_entry_0".equals(tag)) {
            return new FragmentCropsNewEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crops_new_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYEXPENSES: {
          if ("layout/fragment_daily_expenses_0".equals(tag)) {
            return new FragmentDailyExpensesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_expenses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFARMINGBUSINESSCONSOLIDATEDSUMMARY: {
          if ("layout/fragment_farming_business_consolidated_summary_0".equals(tag)) {
            return new FragmentFarmingBusinessConsolidatedSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_farming_business_consolidated_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFARMINGBUSINESSINFO: {
          if ("layout/fragment_farming_business_info_0".equals(tag)) {
            return new FragmentFarmingBusinessInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_farming_business_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFARMINGBUSINESSNEWENTRY: {
          if ("layout/fragment_farming_business_new_entry_0".equals(tag)) {
            return new FragmentFarmingBusinessNewEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_farming_business_new_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFARMINGBUSINESSTRANSACTIONSUMMARY: {
          if ("layout/fragment_farming_business_transaction_summary_0".equals(tag)) {
            return new FragmentFarmingBusinessTransactionSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_farming_business_transaction_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFARMINGCONSOLIDATEDSUMMARY: {
          if ("layout/fragment_farming_consolidated_summary_0".equals(tag)) {
            return new FragmentFarmingConsolidatedSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_farming_consolidated_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFARMINGEXPENSERECORDS: {
          if ("layout/fragment_farming_expense_records_0".equals(tag)) {
            return new FragmentFarmingExpenseRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_farming_expense_records is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFARMINGTRANSACTIONSUMMARY: {
          if ("layout/fragment_farming_transaction_summary_0".equals(tag)) {
            return new FragmentFarmingTransactionSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_farming_transaction_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPFARMING: {
          if ("layout/fragment_group_farming_0".equals(tag)) {
            return new FragmentGroupFarmingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_farming is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPFARMINGNEWENTRY: {
          if ("layout/fragment_group_farming_new_entry_0".equals(tag)) {
            return new FragmentGroupFarmingNewEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_farming_new_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOMENEWFARMINGBUSINESS: {
          if ("layout/fragment_income_new_farming_business_0".equals(tag)) {
            return new FragmentIncomeNewFarmingBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income_new_farming_business is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCREASINGVILLAGERSINCOMEFORMS: {
          if ("layout/fragment_increasing_villagers_income_forms_0".equals(tag)) {
            return new FragmentIncreasingVillagersIncomeFormsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_increasing_villagers_income_forms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJALBACHATFORM: {
          if ("layout/fragment_jal_bachat_form_0".equals(tag)) {
            return new FragmentJalBachatFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jal_bachat_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJALBACHATSEASONFORM: {
          if ("layout/fragment_jal_bachat_season_form_0".equals(tag)) {
            return new FragmentJalBachatSeasonFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jal_bachat_season_form is invalid. Received: " + tag);
        }
        // Case 39 is written before case 40 even though the constant for 40 is declared first;
        // switch dispatch uses only the label values, so this ordering is harmless.
        case  LAYOUT_FRAGMENTJALVYAVSTHAPANQUESTION: {
          if ("layout/fragment_jal_vyavsthapan_question_0".equals(tag)) {
            return new FragmentJalVyavsthapanQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jal_vyavsthapan_question is invalid. Received: " + tag);
        }
        // The jalbachat entry list (id 40) is matched by its own tag and builds
        // FragmentJalbachatEntryListBindingImpl.
        case  LAYOUT_FRAGMENTJALBACHATENTRYLIST: {
          if ("layout/fragment_jalbachat_entry_list_0".equals(tag)) {
            return new FragmentJalbachatEntryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jalbachat_entry_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJALVYAVSTHAPANFORM: {
          if ("layout/fragment_jalvyavsthapan_form_0".equals(tag)) {
            return new FragmentJalvyavsthapanFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jalvyavsthapan_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJALVYAVSTHAPANINFOFORM: {
          if ("layout/fragment_jalvyavsthapan_info_form_0".equals(tag)) {
            return new FragmentJalvyavsthapanInfoFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jalvyavsthapan_info_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDLESSVILLAGERSINCOME: {
          if ("layout/fragment_landless_villagers_income_0".equals(tag)) {
            return new FragmentLandlessVillagersIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landless_villagers_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERSHIPNEWENTRY: {
          if ("layout/fragment_membership_new_entry_0".equals(tag)) {
            return new FragmentMembershipNewEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_membership_new_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWBUNDINGMANUALWORKPLANNINGNEWENTRY: {
          if ("layout/fragment_new_bunding_manual_work_planning_new_entry_0".equals(tag)) {
            return new FragmentNewBundingManualWorkPlanningNewEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_bunding_manual_work_planning_new_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWBUSINESSTRANSACTIONS: {
          if ("layout/fragment_new_business_transactions_0".equals(tag)) {
            return new FragmentNewBusinessTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_business_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWEXPENSE: {
          if ("layout/fragment_new_expense_0".equals(tag)) {
            return new FragmentNewExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_expense is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWINCOME: {
          if ("layout/fragment_new_income_0".equals(tag)) {
            return new FragmentNewIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENINGFORM: {
          if ("layout/fragment_opening_form_0".equals(tag)) {
            return new FragmentOpeningFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_opening_form is invalid. Received: " + tag);
        }
        // Id 50 is the last case in this helper. Any id above 50 that is passed here directly
        // finds no label and reaches the null return below.
        case  LAYOUT_FRAGMENTPROTECTEDIRRIGATIONSURVEY: {
          if ("layout/fragment_protected_irrigation_survey_0".equals(tag)) {
            return new FragmentProtectedIrrigationSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protected_irrigation_survey is invalid. Received: " + tag);
        }
    }
    // Reached only when internalLayoutId has no case in this switch; getDataBinder sends only ids
    // 1 to 50 here, so through that route this line is not reached.
    return null;
  }

  /**
   * Handles internal ids 51 to 70 with the same check-tag-then-construct rule as the first helper;
   * a tag mismatch throws IllegalArgumentException.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
        // Id 51 opens the second bucket; the first helper has no case for it, so moving this case
        // there would break dispatch unless the constant moved below 51 too.
        case  LAYOUT_FRAGMENTPURCHASEDMATERIALNEWENTRY: {
          if ("layout/fragment_purchased_material_new_entry_0".equals(tag)) {
            return new FragmentPurchasedMaterialNewEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchased_material_new_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRAINFALLDATA: {
          if ("layout/fragment_rainfall_data_0".equals(tag)) {
            return new FragmentRainfallDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rainfall_data is invalid. Received: " + tag);
        }
        // As in every case, the tag must match exactly; a view inflated from another layout throws
        // here, while a view from an unknown layout never reaches this method.
        case  LAYOUT_FRAGMENTRENTEDWEAPONSNEWENTRY: {
          if ("layout/fragment_rented_weapons_new_entry_0".equals(tag)) {
            return new FragmentRentedWeaponsNewEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rented_weapons_new_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRICHFARMER: {
          if ("layout/fragment_rich_farmer_0".equals(tag)) {
            return new FragmentRichFarmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rich_farmer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEASONCROPSINFO: {
          if ("layout/fragment_season_crops_info_0".equals(tag)) {
            return new FragmentSeasonCropsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_season_crops_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEWAGEMANAGEMENTENTRY: {
          if ("layout/fragment_sewage_management_entry_0".equals(tag)) {
            return new FragmentSewageManagementEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sewage_management_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEWAGEMANAGEMENTSUMMARY: {
          if ("layout/fragment_sewage_management_summary_0".equals(tag)) {
            return new FragmentSewageManagementSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sewage_management_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEWAGEWATERMANAGEMENTSECTION: {
          if ("layout/fragment_sewage_water_management_section_0".equals(tag)) {
            return new FragmentSewageWaterManagementSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sewage_water_management_section is invalid. Received: " + tag);
        }
        // Id 59 is handled here because (59 - 1) / 50 = 1; the soil water forms binding is built
        // only when the tag equals the string below.
        case  LAYOUT_FRAGMENTSOILWATERFORMS: {
          if ("layout/fragment_soil_water_forms_0".equals(tag)) {
            return new FragmentSoilWaterFormsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_soil_water_forms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTANKERFREEVILLAGE: {
          if ("layout/fragment_tanker_free_village_0".equals(tag)) {
            return new FragmentTankerFreeVillageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tanker_free_village is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAGESNEWENTRY: {
          if ("layout/fragment_wages_new_entry_0".equals(tag)) {
            return new FragmentWagesNewEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wages_new_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAGESNEWFARMINGBUSINESS: {
          if ("layout/fragment_wages_new_farming_business_0".equals(tag)) {
            return new FragmentWagesNewFarmingBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wages_new_farming_business is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATERBASELINESURVEY: {
          if ("layout/fragment_water_baseline_survey_0".equals(tag)) {
            return new FragmentWaterBaselineSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_water_baseline_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATERSHEDFORMSECTION: {
          if ("layout/fragment_watershed_form_section_0".equals(tag)) {
            return new FragmentWatershedFormSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_watershed_form_section is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELLLEVELMEASUREMENT: {
          if ("layout/fragment_well_level_measurement_0".equals(tag)) {
            return new FragmentWellLevelMeasurementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_well_level_measurement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTYEARLYEXPENSESNEWENTRY: {
          if ("layout/fragment_yearly_expenses_new_entry_0".equals(tag)) {
            return new FragmentYearlyExpensesNewEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_yearly_expenses_new_entry is invalid. Received: " + tag);
        }
        // Ids 67 to 70 cover the table and row layouts; they follow the same one-tag rule as the
        // fragment layouts.
        case  LAYOUT_JVINFOPROGRESSTABLE: {
          if ("layout/jv_info_progress_table_0".equals(tag)) {
            return new JvInfoProgressTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jv_info_progress_table is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWBUNDINGMANUALWORKITEM: {
          if ("layout/new_bunding_manual_work_item_0".equals(tag)) {
            return new NewBundingManualWorkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_bunding_manual_work_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEASONPROGRESSTABLE: {
          if ("layout/season_progress_table_0".equals(tag)) {
            return new SeasonProgressTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for season_progress_table is invalid. Received: " + tag);
        }
        // Id 70 is the highest case; with the bucket size of 50, this helper can take new cases up
        // to id 100 before a third bucket is needed.
        case  LAYOUT_SUMMARYTABLEROW: {
          if ("layout/summary_table_row_0".equals(tag)) {
            return new SummaryTableRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for summary_table_row is invalid. Received: " + tag);
        }
    }
    // Reached only for ids this switch has no case for, such as ids 1 to 50 passed here directly;
    // getDataBinder never does that.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. It looks up the layout and
   * requires a tag on the first view only. No layout here has a case in this method, so every call
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same SparseIntArray lookup as the single-view overload: unknown layouts give 0 and
    // skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, including known layouts whose first view has a
    // tag.
    return null;
  }

  /**
   * Reverse lookup from a view tag to the R.layout id. For example,
   * "layout/fragment_rainfall_data_0" gives R.layout.fragment_rainfall_data, which
   * INTERNAL_LAYOUT_ID_LOOKUP then maps to 52. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is checked before the HashMap is touched, so the nested table class is not even loaded
    // for a null tag.
    if (tag == null) {
      return 0;
    }
    // This first read of InnerLayoutIdLookup.sKeys triggers that class's static initializer, so
    // the 70-entry map is built on the first call and then reused.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because auto-unboxing a null Integer to int would throw
    // NullPointerException for any tag not in the map; unknown tags get 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name by reading InnerBrLookup. For example, 5 gives
   * "onClickListener" and 9 gives "tankerFreeVillageBean". Any id outside 0 to 9 gives null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block; later calls only do a binary
    // search over the 10 sorted keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on: a single new instance of the data binding
   * library's base-adapters DataBinderMapperImpl. A new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in its own class, so the table is built only when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 10 matches the ten puts below, covering ids 0 through 9 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 maps to "_all" and the remaining ids follow the names in alphabetical order, so a
      // newly added name may shift the ids of the names after it when the table is rebuilt.
      sKeys.put(0, "_all");
      sKeys.put(1, "bundingMeasurementBean");
      sKeys.put(2, "bundingWorkBean");
      sKeys.put(3, "newBundingManualWorkPlanningBean");
      sKeys.put(4, "onCheckedChangeListener");
      sKeys.put(5, "onClickListener");
      sKeys.put(6, "sewageManagementBean");
      sKeys.put(7, "sewageManagementSummary");
      sKeys.put(8, "soilWaterFormsHandler");
      sKeys.put(9, "tankerFreeVillageBean");
    }
  }

  /**
   * Holds the tag-to-resource-id table for getLayoutId. It covers the same 70 layouts, so every
   * nonzero result of getLayoutId is also a key in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 70 up to a 128-slot table, whose resize threshold at the 0.75
     * load factor is 96; the 70 entries below therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Each key is the same literal that the matching switch case compares against. If a tag
      // string is changed in only one of the two places, getLayoutId and getDataBinder will
      // disagree about that layout.
      sKeys.put("layout/activity_farmer_consent_form_0", R.layout.activity_farmer_consent_form);
      sKeys.put("layout/activity_feedback_form_0", R.layout.activity_feedback_form);
      sKeys.put("layout/activity_mojmap_details_form_0", R.layout.activity_mojmap_details_form);
      sKeys.put("layout/activity_newupakram_form_0", R.layout.activity_newupakram_form);
      sKeys.put("layout/bunding_work_item_0", R.layout.bunding_work_item);
      sKeys.put("layout/business_summary_table_row_0", R.layout.business_summary_table_row);
      sKeys.put("layout/consolidated_summary_table_row_0", R.layout.consolidated_summary_table_row);
      sKeys.put("layout/crop_planning_progress_table_0", R.layout.crop_planning_progress_table);
      sKeys.put("layout/crop_planning_summary_table_0", R.layout.crop_planning_summary_table);
      sKeys.put("layout/expanded_table_0", R.layout.expanded_table);
      sKeys.put("layout/expanded_table_fb_0", R.layout.expanded_table_fb);
      sKeys.put("layout/farming_progress_table_0", R.layout.farming_progress_table);
      sKeys.put("layout/fragment_account_holder_info_0", R.layout.fragment_account_holder_info);
      sKeys.put("layout/fragment_bunding_form_0", R.layout.fragment_bunding_form);
      sKeys.put("layout/fragment_bunding_form_section_0", R.layout.fragment_bunding_form_section);
      sKeys.put("layout/fragment_bunding_measurement_entry_0", R.layout.fragment_bunding_measurement_entry);
      sKeys.put("layout/fragment_bunding_work_list_0", R.layout.fragment_bunding_work_list);
      sKeys.put("layout/fragment_business_transactions_0", R.layout.fragment_business_transactions);
      sKeys.put("layout/fragment_clean_drinking_water_0", R.layout.fragment_clean_drinking_water);
      sKeys.put("layout/fragment_crop_planning_0", R.layout.fragment_crop_planning);
      // The 2021-22 crop planning tag maps back to its resource id here, mirroring the put that
      // gives it internal id 21.
      sKeys.put("layout/fragment_crop_planning_2021_22_0", R.layout.fragment_crop_planning_2021_22);
      sKeys.put("layout/fragment_crop_planting_report_0", R.layout.fragment_crop_planting_report);
      sKeys.put("layout/fragment_crops_entry_list_0", R.layout.fragment_crops_entry_list);
      sKeys.put("layout/fragment_crops_new_entry_0", R.layout.fragment_crops_new_entry);
      sKeys.put("layout/fragment_daily_expenses_0", R.layout.fragment_daily_expenses);
      sKeys.put("layout/fragment_farming_business_consolidated_summary_0", R.layout.fragment_farming_business_consolidated_summary);
      sKeys.put("layout/fragment_farming_business_info_0", R.layout.fragment_farming_business_info);
      sKeys.put("layout/fragment_farming_business_new_entry_0", R.layout.fragment_farming_business_new_entry);
      sKeys.put("layout/fragment_farming_business_transaction_summary_0", R.layout.fragment_farming_business_transaction_summary);
      sKeys.put("layout/fragment_farming_consolidated_summary_0", R.layout.fragment_farming_consolidated_summary);
      sKeys.put("layout/fragment_farming_expense_records_0", R.layout.fragment_farming_expense_records);
      sKeys.put("layout/fragment_farming_transaction_summary_0", R.layout.fragment_farming_transaction_summary);
      sKeys.put("layout/fragment_group_farming_0", R.layout.fragment_group_farming);
      sKeys.put("layout/fragment_group_farming_new_entry_0", R.layout.fragment_group_farming_new_entry);
      sKeys.put("layout/fragment_income_new_farming_business_0", R.layout.fragment_income_new_farming_business);
      sKeys.put("layout/fragment_increasing_villagers_income_forms_0", R.layout.fragment_increasing_villagers_income_forms);
      sKeys.put("layout/fragment_jal_bachat_form_0", R.layout.fragment_jal_bachat_form);
      sKeys.put("layout/fragment_jal_bachat_season_form_0", R.layout.fragment_jal_bachat_season_form);
      sKeys.put("layout/fragment_jal_vyavsthapan_question_0", R.layout.fragment_jal_vyavsthapan_question);
      // The jalbachat entry list appears here in the same alphabetical position as in the static
      // block, after the jal vyavsthapan question entry, matching internal id 40.
      sKeys.put("layout/fragment_jalbachat_entry_list_0", R.layout.fragment_jalbachat_entry_list);
      sKeys.put("layout/fragment_jalvyavsthapan_form_0", R.layout.fragment_jalvyavsthapan_form);
      sKeys.put("layout/fragment_jalvyavsthapan_info_form_0", R.layout.fragment_jalvyavsthapan_info_form);
      sKeys.put("layout/fragment_landless_villagers_income_0", R.layout.fragment_landless_villagers_income);
      sKeys.put("layout/fragment_membership_new_entry_0", R.layout.fragment_membership_new_entry);
      sKeys.put("layout/fragment_new_bunding_manual_work_planning_new_entry_0", R.layout.fragment_new_bunding_manual_work_planning_new_entry);
      sKeys.put("layout/fragment_new_business_transactions_0", R.layout.fragment_new_business_transactions);
      sKeys.put("layout/fragment_new_expense_0", R.layout.fragment_new_expense);
      sKeys.put("layout/fragment_new_income_0", R.layout.fragment_new_income);
      sKeys.put("layout/fragment_opening_form_0", R.layout.fragment_opening_form);
      sKeys.put("layout/fragment_protected_irrigation_survey_0", R.layout.fragment_protected_irrigation_survey);
      sKeys.put("layout/fragment_purchased_material_new_entry_0", R.layout.fragment_purchased_material_new_entry);
      sKeys.put("layout/fragment_rainfall_data_0", R.layout.fragment_rainfall_data);
      sKeys.put("layout/fragment_rented_weapons_new_entry_0", R.layout.fragment_rented_weapons_new_entry);
      sKeys.put("layout/fragment_rich_farmer_0", R.layout.fragment_rich_farmer);
      sKeys.put("layout/fragment_season_crops_info_0", R.layout.fragment_season_crops_info);
      sKeys.put("layout/fragment_sewage_management_entry_0", R.layout.fragment_sewage_management_entry);
      sKeys.put("layout/fragment_sewage_management_summary_0", R.layout.fragment_sewage_management_summary);
      sKeys.put("layout/fragment_sewage_water_management_section_0", R.layout.fragment_sewage_water_management_section);
      sKeys.put("layout/fragment_soil_water_forms_0", R.layout.fragment_soil_water_forms);
      sKeys.put("layout/fragment_tanker_free_village_0", R.layout.fragment_tanker_free_village);
      sKeys.put("layout/fragment_wages_new_entry_0", R.layout.fragment_wages_new_entry);
      sKeys.put("layout/fragment_wages_new_farming_business_0", R.layout.fragment_wages_new_farming_business);
      sKeys.put("layout/fragment_water_baseline_survey_0", R.layout.fragment_water_baseline_survey);
      sKeys.put("layout/fragment_watershed_form_section_0", R.layout.fragment_watershed_form_section);
      sKeys.put("layout/fragment_well_level_measurement_0", R.layout.fragment_well_level_measurement);
      sKeys.put("layout/fragment_yearly_expenses_new_entry_0", R.layout.fragment_yearly_expenses_new_entry);
      sKeys.put("layout/jv_info_progress_table_0", R.layout.jv_info_progress_table);
      sKeys.put("layout/new_bunding_manual_work_item_0", R.layout.new_bunding_manual_work_item);
      sKeys.put("layout/season_progress_table_0", R.layout.season_progress_table);
      // Last of the 70 entries. A layout added to the dispatch tables but not here would get a
      // binding from getDataBinder while getLayoutId still returned 0 for its tag.
      sKeys.put("layout/summary_table_row_0", R.layout.summary_table_row);
    }
  }
}
