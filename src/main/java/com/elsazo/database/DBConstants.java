package com.elsazo.database;

import android.net.Uri;

/**
 * Every member is public static final and there are no methods, so each value is fixed once the
 * class is initialised. Adding a table means adding one entry to each of the three groups below.
 */
public class DBConstants {

	/**
	 * Authority shared by every URL below. Changing it changes all 58 path strings and all 58 Uris
	 * at once, because each one is built from this constant.
	 */
	public static final String PROVIDER_NAME = "com.paanifoundation.syncadapter.provider";
	
	public static final String MOJMAP_WTAER_SAVE_NEW_FORM_URL = "content://" + PROVIDER_NAME + "/mojmap_water_save_new_form";
    public static final String MOJMAP_MANPOWER_NEW_FORM_URL = "content://" + PROVIDER_NAME + "/mojmap_manpower_new_form";
    public static final String MOJMAP_MACHINE_NEW_FORM_URL = "content://" + PROVIDER_NAME + "/mojmap_machine_new_form";
    public static final String MOJMAP_VIHIR_NEW_FORM_URL = "content://" + PROVIDER_NAME + "/mojmap_vihir_new_form";
    public static final String JAL_AAROYA_FORM_URL = "content://" + PROVIDER_NAME + "/jal_aarogya_form";
    public static final String WATER_SANCHARANA_FORM_URL	 = "content://" + PROVIDER_NAME + "/water_sancharana_form";
    /**
     * The path after the authority need not match the field name. Here WATER_PIKE points at
     * waterbudget_pike_table, so match a table by the literal path, not by the field name.
     */
    public static final String WATER_PIKE_FORM_URL	 = "content://" + PROVIDER_NAME + "/waterbudget_pike_table";
    public static final String QUESTIONNAIRE_URL	 = "content://" + PROVIDER_NAME + "/questionnaire";
    public static final String NIYOJAN_PLAAING_NEW_FORM_URL	 = "content://" + PROVIDER_NAME + "/niyojan_plaaing_new_form";
    public static final String NIYOJAN_WTAER_SAVE_NEW_FORM_URL	 = "content://" + PROVIDER_NAME + "/niyojan_water_save_new_form";
    public static final String NIYOJAN_REPAIR_NEW_FORM_URL	 = "content://" + PROVIDER_NAME + "/niyojan_repair_new_form";
    /**
     * Several paths from here on carry a table_ prefix and earlier ones do not. The text after the
     * slash is used exactly as written.
     */
    public static final String MOJMAP_SOIL_TESTING_NEW_FORM_URL	 = "content://" + PROVIDER_NAME + "/table_mojmap_soil_testing_new_form";
    public static final String MOJMAP_COMPOSTPITS_NEW_FORM_URL	 = "content://" + PROVIDER_NAME + "/table_mojmap_compostpits_new_form";
    public static final String MOJMAP_ORIGINAL_PLACE_NEW_FORM_URL	 = "content://" + PROVIDER_NAME + "/table_mojmap_original_place_new_form";
    public static final String VILLAGE_NEW_FORM_URL	 = "content://" + PROVIDER_NAME + "/table_village_new_form";
    public static final String SURVEY_URL	 = "content://" + PROVIDER_NAME + "/table_survey_form";
    public static final String MEASUREMENT_URL	 = "content://" + PROVIDER_NAME + "/table_measurement_form";
    public static final String FEEDBACK_URL	 = "content://" + PROVIDER_NAME + "/table_feedback_form";
    public static final String NEWUPAKRAM_URL	 = "content://" + PROVIDER_NAME + "/table_newupakram_form";
    public static final String NAALA_URL	 = "content://" + PROVIDER_NAME + "/table_naala";
    public static final String PADIT_KSHETRA_URL	 = "content://" + PROVIDER_NAME + "/table_padit_kshetra";
    public static final String VAHITI_KSHETRA_URL	 = "content://" + PROVIDER_NAME + "/table_vahiti_kshetra";
    public static final String VIHIR_FORM_URL	 = "content://" + PROVIDER_NAME + "/vihir_form";
    public static final String WATERSHED_PLANNING_URL	 = "content://" + PROVIDER_NAME + "/watershed_planning";
    public static final String BANDING_MOJMAP_URL	 = "content://" + PROVIDER_NAME + "/table_banding_mojmap_form";
    public static final String MATI_PUNARJIVAN_NEW_FORM_URL	 = "content://" + PROVIDER_NAME + "/mati_punarjivan_new_form";
    /**
     * Another case where field name and path differ: HUNGAM_MAHITI points at
     * gavachi_hungam_mahiti.
     */
    public static final String HUNGAM_MAHITI_URL	 = "content://" + PROVIDER_NAME + "/gavachi_hungam_mahiti";
    public static final String VRUKSHA_JUNGALE_URL	 = "content://" + PROVIDER_NAME + "/vruksha_jungale";
    public static final String JAL_BACHAT_SURVEY_URL	 = "content://" + PROVIDER_NAME + "/jal_bachat_survey";
    public static final String JAL_BACHAT_PARAM_URL	 = "content://" + PROVIDER_NAME + "/jal_bachat_param";
    /**
     * JV_FORM_URL points at jv_questionnaire, which is a different path from QUESTIONNAIRE_URL's
     * questionnaire.
     */
    public static final String JV_FORM_URL	 = "content://" + PROVIDER_NAME + "/jv_questionnaire";
    public static final String BUNDING_WORK_URL	 = "content://" + PROVIDER_NAME + "/bunding_work";
    public static final String NEW_BUNDING_MANUAL_WORK_PLANNING_URL	 = "content://" + PROVIDER_NAME + "/new_bunding_manual_work_planning";
    public static final String BUNDING_MEASUREMENT_URL	 = "content://" + PROVIDER_NAME + "/bunding_measurement";
    public static final String SYNC_STATUS_URL	 = "content://" + PROVIDER_NAME + "/table_sync_status";
    public static final String SANRAKSHIT_KURANKSHETRA_URL	 = "content://" + PROVIDER_NAME + "/sanrakshit_kurankshetra";
    public static final String JV_INFO_URL	 = "content://" + PROVIDER_NAME + "/jv_info";
    public static final String SEWAGE_MANAGEMENT_URL	 = "content://" + PROVIDER_NAME + "/sewage_management";
    public static final String TANKER_FREE_VILLAGE_URL	 = "content://" + PROVIDER_NAME + "/tanker_free_village";
    public static final String CDW_URL	 = "content://" + PROVIDER_NAME + "/cdw";
    public static final String FARMER_INFO_URL	 = "content://" + PROVIDER_NAME + "/farmer_info";
    public static final String CROP_INFO_URL	 = "content://" + PROVIDER_NAME + "/seasonal_crop_info";
    public static final String WAGES_INFO_URL	 = "content://" + PROVIDER_NAME + "/table_wages_info";
    public static final String PURCHASE_MATERIAL_INFO_URL	 = "content://" + PROVIDER_NAME + "/table_purchase_material_info";
    public static final String RENTED_WEAPON_INFO_URL	 = "content://" + PROVIDER_NAME + "/table_rented_weapon_info";
    public static final String INCOME_INFO_URL	 = "content://" + PROVIDER_NAME + "/table_income_info";
    public static final String YR_EXPENSE_INFO_URL	 = "content://" + PROVIDER_NAME + "/table_yr_expense_info";
    public static final String BUSINESS_INFO_URL	 = "content://" + PROVIDER_NAME + "/table_business_info";
    public static final String BUSINESS_WAGES_INFO_URL	 = "content://" + PROVIDER_NAME + "/table_business_wages_info";
    public static final String BUSINESS_INPUT_INFO_URL	 = "content://" + PROVIDER_NAME + "/table_business_input_info";
    public static final String BUSINESS_TOOLS_INFO_URL	 = "content://" + PROVIDER_NAME + "/table_business_tools_info";
    public static final String BUSINESS_INCOME_INFO_URL	 = "content://" + PROVIDER_NAME + "/table_business_income_info";
    public static final String GROUP_FARMING_URL	 = "content://" + PROVIDER_NAME + "/table_group_farming";
    public static final String MEMBERSHIP_URL	 = "content://" + PROVIDER_NAME + "/table_membership";
    public static final String SUBSISTENCE_URL	 = "content://" + PROVIDER_NAME + "/table_subsistence";
    public static final String CROP_PLANNING_URL	 = "content://" + PROVIDER_NAME + "/table_crop_planning";
    /**
     * The 2021_22 suffix is part of the path itself, so this is a separate table path from
     * CROP_PLANNING_URL, not a variant of it.
     */
    public static final String CROP_PLANNING_2021_22_URL	 = "content://" + PROVIDER_NAME + "/table_crop_planning_2021_22";
    /**
     * Last path string. It pairs with FILMS_CODE and FILMS_URI below, which completes the 58
     * paths.
     */
    public static final String FILMS_URL	 = "content://" + PROVIDER_NAME + "/table_films";
    
	/**
	 * One int code per path, numbered 101 to 158 with no gaps or repeats. They are listed in a
	 * different order from the path strings. The three NIYOJAN codes come first, at 101 to 103,
	 * while their URLs sit after the MOJMAP ones. So pair a code with its URL by name prefix,
	 * never by position. A new table would take 159 to keep every value distinct.
	 */
	public static final int NIYOJAN_PLAAING_NEW_FORM_CODE	= 101;
	public static final int NIYOJAN_WTAER_SAVE_NEW_FORM_CODE =   102;
	public static final int NIYOJAN_REPAIR_NEW_FORM_CODE =   103;
	public static final int MOJMAP_WTAER_SAVE_NEW_FORM_CODE =   104;
	public static final int MOJMAP_MANPOWER_NEW_FORM_CODE =   105;
	public static final int MOJMAP_MACHINE_NEW_FORM_CODE =   106;
	public static final int MOJMAP_VIHIR_NEW_FORM_CODE =   107;
	public static final int JAL_AAROYA_FORM_CODE =   108;
	public static final int WATER_SANCHARANA_FORM_CODE =   109;
	
	/**
	 * The blank lines in this run only separate declarations. The numbers continue without a break
	 * across them, 109 then 110, and 111 then 112.
	 */
	public static final int WATER_PIKE_FORM_CODE =   110;
	public static final int QUESTIONNAIRE_CODE =   111;
	
	public static final int MOJMAP_SOIL_TESTING_NEW_FORM_CODE =   112;
	public static final int MOJMAP_COMPOSTPITS_NEW_FORM_CODE =   113;
	public static final int MOJMAP_ORIGINAL_PLACE_NEW_FORM_CODE =   114;
	public static final int VILLAGE_NEW_FORM_CODE =   115;
	public static final int SURVEY_CODE =   116;
	public static final int MEASUREMENT_CODE =   117;
	public static final int FEEDBACK_CODE =   118;
	public static final int NEWUPAKRAM_CODE =   119;
	public static final int NAALA_CODE =   120;
	public static final int PADIT_KSHETRA_CODE =   121;
	public static final int VAHITI_KSHETRA_CODE =   122;
	public static final int VIHIR_FORM_CODE =   123;
	public static final int WATERSHED_PLANNING_CODE =   124;
	public static final int BANDING_MOJMAP_CODE =   125;
	public static final int MATI_PUNARJIVAN_NEW_FORM_CODE =   126;
	public static final int HUNGAM_MAHITI_CODE =   127;
	public static final int VRUKSHA_JUNGALE_CODE =   128;
	public static final int JAL_BACHAT_SURVEY_CODE =   129;
	public static final int JAL_BACHAT_PARAM_CODE =   130;
	public static final int JV_FORM_CODE =   131;
	public static final int BUNDING_WORK_CODE =   132;
	public static final int NEW_BUNDING_MANUAL_WORK_PLANNING_CODE =   133;
	public static final int BUNDING_MEASUREMENT_CODE =   134;
	public static final int SYNC_STATUS_CODE =   135;
	public static final int SANRAKSHIT_KURANKSHETRA_CODE =   136;
	public static final int JV_INFO_CODE =   137;
	public static final int SEWAGE_MANAGEMENT_CODE =   138;
	public static final int TANKER_FREE_VILLAGE_CODE =   139;
	public static final int CDW_CODE =   140;
	/**
	 * Separate from CROP_PLANNING_CODE at 156, matching the two distinct crop planning paths
	 * above.
	 */
	public static final int FARMER_INFO_CODE =   141;
	public static final int CROP_INFO_CODE =   142;
	public static final int WAGES_INFO_CODE =   143;
	public static final int PURCHASE_MATERIAL_INFO_CODE =   144;
	public static final int RENTED_WEAPON_INFO_CODE =   145;
	public static final int INCOME_INFO_CODE =   146;
	public static final int YR_EXPENSE_INFO_CODE =   147;
	public static final int BUSINESS_INFO_CODE =   148;
	public static final int BUSINESS_WAGES_INFO_CODE =   149;
	public static final int BUSINESS_INPUT_INFO_CODE =   150;
	public static final int BUSINESS_TOOLS_INFO_CODE =   151;
	public static final int BUSINESS_INCOME_INFO_CODE =   152;
	public static final int GROUP_FARMING_CODE =   153;
	public static final int MEMBERSHIP_CODE =   154;
	public static final int SUBSISTENCE_CODE =   155;
	public static final int CROP_PLANNING_CODE =   156;
	public static final int CROP_PLANNING_2021_22_CODE =   157;
	/**
	 * Highest code in use. Pairs with FILMS_URL and FILMS_URI.
	 */
	public static final int FILMS_CODE =   158;
	
	/**
	 * Uri objects parsed once from the strings above when the class is first initialised. Every
	 * read of a field returns that same instance. Example: SURVEY_CONTENT_URI has scheme content,
	 * authority PROVIDER_NAME and path /table_survey_form, so its last path segment is
	 * table_survey_form.
	 */
	public static final Uri	NIYOJAN_PLAAING_NEW_FORM_CONTENT_URI = Uri.parse( NIYOJAN_PLAAING_NEW_FORM_URL);
	public static final Uri	NIYOJAN_WTAER_SAVE_NEW_FORM_CONTENT_URI = Uri.parse( NIYOJAN_WTAER_SAVE_NEW_FORM_URL);
	public static final Uri	NIYOJAN_REPAIR_NEW_FORM_CONTENT_URI = Uri.parse( NIYOJAN_REPAIR_NEW_FORM_URL);
	public static final Uri	MOJMAP_WTAER_SAVE_NEW_FORM_CONTENT_URI = Uri.parse( MOJMAP_WTAER_SAVE_NEW_FORM_URL);
	public static final Uri	MOJMAP_MANPOWER_NEW_FORM_CONTENT_URI = Uri.parse( MOJMAP_MANPOWER_NEW_FORM_URL);
	public static final Uri	MOJMAP_MACHINE_NEW_FORM_CONTENT_URI = Uri.parse( MOJMAP_MACHINE_NEW_FORM_URL);
	public static final Uri	MOJMAP_VIHIR_NEW_FORM_CONTENT_URI = Uri.parse( MOJMAP_VIHIR_NEW_FORM_URL); 
	public static final Uri	JAL_AAROYA_FORM_CONTENT_URI = Uri.parse( JAL_AAROYA_FORM_URL);
	public static final Uri	WATER_SANCHARANA_FORM_CONTENT_URI = Uri.parse( WATER_SANCHARANA_FORM_URL);
	public static final Uri	WATER_PIKE_FORM_CONTENT_URI = Uri.parse( WATER_PIKE_FORM_URL);
	public static final Uri	QUESTIONNAIRE_CONTENT_URI = Uri.parse( QUESTIONNAIRE_URL);
	public static final Uri	MOJMAP_SOIL_TESTING_NEW_FORM_CONTENT_URI = Uri.parse( MOJMAP_SOIL_TESTING_NEW_FORM_URL);
	public static final Uri	MOJMAP_COMPOSTPITS_NEW_FORM_CONTENT_URI = Uri.parse( MOJMAP_COMPOSTPITS_NEW_FORM_URL);
	public static final Uri	MOJMAP_ORIGINAL_PLACE_NEW_FORM_CONTENT_URI = Uri.parse( MOJMAP_ORIGINAL_PLACE_NEW_FORM_URL);
	public static final Uri	VILLAGE_NEW_FORM_CONTENT_URI = Uri.parse( VILLAGE_NEW_FORM_URL);
	public static final Uri	SURVEY_CONTENT_URI = Uri.parse( SURVEY_URL);
	public static final Uri	MEASUREMENT_CONTENT_URI = Uri.parse( MEASUREMENT_URL);
	public static final Uri	FEEDBACK_CONTENT_URI = Uri.parse( FEEDBACK_URL);
	public static final Uri	NEWUPAKRAM_CONTENT_URI = Uri.parse( NEWUPAKRAM_URL);
	public static final Uri	NAALA_CONTENT_URI = Uri.parse( NAALA_URL);
	public static final Uri	PADIT_KSHETRA_CONTENT_URI = Uri.parse( PADIT_KSHETRA_URL);
	public static final Uri	VAHITI_KSHETRA_CONTENT_URI = Uri.parse( VAHITI_KSHETRA_URL);
	public static final Uri	VIHIR_FORM_CONTENT_URI = Uri.parse( VIHIR_FORM_URL);
	/**
	 * Unlike its neighbours, this Uri field ends in CONTENT_URL rather than CONTENT_URI. Code that
	 * needs the watershed planning Uri must use this exact name.
	 */
	public static final Uri	WATERSHED_PLANNING_CONTENT_URL = Uri.parse( WATERSHED_PLANNING_URL); 
	public static final Uri	BANDING_MOJMAP_CONTENT_URI = Uri.parse( BANDING_MOJMAP_URL);
	public static final Uri	MATI_PUNARJIVAN_NEW_FORM_CONTENT_URI = Uri.parse( MATI_PUNARJIVAN_NEW_FORM_URL);
	public static final Uri	HUNGAM_MAHITI_CONTENT_URI = Uri.parse( HUNGAM_MAHITI_URL);
	public static final Uri	VRUKSHA_JUNGALE_CONTENT_URI = Uri.parse( VRUKSHA_JUNGALE_URL);
	public static final Uri	JAL_BACHAT_SURVEY_CONTENT_URI = Uri.parse( JAL_BACHAT_SURVEY_URL);
	
	/**
	 * Each Uri depends only on its own constant string, which is already fixed before any
	 * Uri.parse call runs. So the position of these fields relative to the strings does not change
	 * any value.
	 */
	public static final Uri	JAL_BACHAT_PARAM_CONTENT_URI = Uri.parse( JAL_BACHAT_PARAM_URL);
	public static final Uri	JV_FORM_CONTENT_URI = Uri.parse( JV_FORM_URL);
	public static final Uri	BUNDING_WORK_CONTENT_URI = Uri.parse( BUNDING_WORK_URL);
	public static final Uri	NEW_BUNDING_MANUAL_WORK_PLANNING_CONTENT_URI = Uri.parse( NEW_BUNDING_MANUAL_WORK_PLANNING_URL);
	public static final Uri	BUNDING_MEASUREMENT_CONTENT_URI = Uri.parse( BUNDING_MEASUREMENT_URL);
	/**
	 * Built the same way as the form Uris, from the table_sync_status path. The name alone does
	 * not set it apart from the others.
	 */
	public static final Uri	SYNC_STATUS_CONTENT_URI = Uri.parse( SYNC_STATUS_URL);
	public static final Uri	SANRAKSHIT_KURANKSHETRA_CONTENT_URI = Uri.parse( SANRAKSHIT_KURANKSHETRA_URL);
	public static final Uri	JV_INFO_CONTENT_URI = Uri.parse( JV_INFO_URL);
	public static final Uri	SEWAGE_MANAGEMENT_CONTENT_URI = Uri.parse( SEWAGE_MANAGEMENT_URL);
	public static final Uri	TANKER_FREE_VILLAGE_CONTENT_URI = Uri.parse( TANKER_FREE_VILLAGE_URL);
	public static final Uri	CDW_CONTENT_URI = Uri.parse( CDW_URL);
	public static final Uri	FARMER_INFO_CONTENT_URI = Uri.parse( FARMER_INFO_URL);
	public static final Uri	CROP_INFO_CONTENT_URI = Uri.parse( CROP_INFO_URL);
	public static final Uri	WAGES_INFO_CONTENT_URI = Uri.parse( WAGES_INFO_URL);
	public static final Uri	PURCHASE_MATERIAL_INFO_CONTENT_URI = Uri.parse( PURCHASE_MATERIAL_INFO_URL);
	public static final Uri	RENTED_WEAPON_INFO_CONTENT_URI = Uri.parse( RENTED_WEAPON_INFO_URL);
	public static final Uri	INCOME_INFO_CONTENT_URI = Uri.parse( INCOME_INFO_URL);
	public static final Uri	YR_EXPENSE_INFO_CONTENT_URI = Uri.parse( YR_EXPENSE_INFO_URL);
	public static final Uri	BUSINESS_INFO_CONTENT_URI = Uri.parse( BUSINESS_INFO_URL);
	public static final Uri	BUSINESS_WAGES_INFO_CONTENT_URI = Uri.parse( BUSINESS_WAGES_INFO_URL);
	public static final Uri	BUSINESS_INPUT_INFO_CONTENT_URI = Uri.parse( BUSINESS_INPUT_INFO_URL);
	public static final Uri	BUSINESS_TOOLS_INFO_CONTENT_URI = Uri.parse( BUSINESS_TOOLS_INFO_URL);
	public static final Uri	BUSINESS_INCOME_INFO_CONTENT_URI = Uri.parse( BUSINESS_INCOME_INFO_URL);
	public static final Uri	GROUP_FARMING_CONTENT_URI = Uri.parse( GROUP_FARMING_URL);
	public static final Uri	MEMBERSHIP_CONTENT_URI = Uri.parse( MEMBERSHIP_URL);
	public static final Uri	SUBSISTENCE_CONTENT_URI = Uri.parse( SUBSISTENCE_URL);
	public static final Uri	CROP_PLANNING_CONTENT_URI = Uri.parse( CROP_PLANNING_URL);
	/**
	 * This name puts the year between CONTENT and URI, unlike CROP_PLANNING_CONTENT_URI. It parses
	 * table_crop_planning_2021_22, which is a different path from the one on the line above.
	 */
	public static final Uri	CROP_PLANNING_CONTENT_2021_22_URI = Uri.parse( CROP_PLANNING_2021_22_URL);
	/**
	 * Last Uri. It is named FILMS_URI, without the CONTENT_ part that most of the others carry. It
	 * points at the table_films path and completes the 58 Uris, one for each path string.
	 */
	public static final Uri	FILMS_URI = Uri.parse( FILMS_URL);
}
