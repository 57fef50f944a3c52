/*
 * Collects the request paths, request tags, numeric input codes and JSON or query key names that
 * the REST layer shares, as compile-time string and int constants grouped in nested holder
 * classes. Paths are built by joining a few private roots: a custom apexrest root and data-API
 * roots pinned to versions v47.0 and v48.0. Some paths are complete, some end in "?name=" so a
 * value is appended directly, and some carry %s placeholders for String.format with the stated
 * argument count. Nothing here keeps state or depends on call order.
 */
package com.elsazo.restapi;

/**
 * The class is final and holds nested static classes, so constants are reached as
 * RESTAPIConstants.API_URLS.X and similar.
 */
public final class RESTAPIConstants {

    /**
     * Root for custom endpoints; every API_URLS entry built on it starts with /services/apexrest/,
     * e.g. WATER_BUDGET becomes /services/apexrest/waterbudget/.
     */
    private static final String APEX_REST_DIR = "/services/apexrest/";

    /**
     * Version segment shared by SERVICES_DATA_DIR and VER_SOBJECT, so changing it moves every
     * data-API and BULK_ path except GET_ATTACHMENT, which sits on the v48.0 root.
     */
    private static final String SF_API_VERSION = "v47.0";
    /**
     * Yields /services/data/v47.0/, the base for SOBJECTS_DIR, QUERY, COMPOSITE_BATCH and
     * BUNDING_MEASUREMENT_C2.
     */
    private static final String SERVICES_DATA_DIR = "/services/data/" + SF_API_VERSION + "/";
    /**
     * Yields /v47.0/sobjects/, which has no /services/data prefix, unlike SOBJECTS_DIR; every
     * BULK_ path is built on it.
     */
    private static final String VER_SOBJECT = "/" + SF_API_VERSION + "/sobjects/";

    /**
     * A second version segment, kept apart so that only the paths built on it use v48.0.
     */
    private static final String SF_API_VERSION_48 = "v48.0";
    /**
     * Yields /services/data/v48.0/; it is used only to build SOBJECTS_DIR_48.
     */
    private static final String SERVICES_DATA_DIR_48 = "/services/data/" + SF_API_VERSION_48 + "/";

    /**
     * Yields /services/data/v47.0/sobjects/. Object paths append the object name and a slash, e.g.
     * SURVEY is /services/data/v47.0/sobjects/Survey__c/.
     */
    private static final String SOBJECTS_DIR = SERVICES_DATA_DIR + "sobjects/";
    /**
     * Yields /services/data/v48.0/sobjects/ and is used only by GET_ATTACHMENT. Formatting that
     * constant with the id X gives /services/data/v48.0/sobjects/Attachment/X/body.
     */
    private static final String SOBJECTS_DIR_48 = SERVICES_DATA_DIR_48 + "sobjects/";

    /**
     * Plain string identifiers for requests, separate from the URLs. As written, the twenty-one
     * values are pairwise distinct, and a new tag has to differ from all of them.
     */
    public static final class APITag {

        //RULES: All need to be unique
        public static final String DOWNSYNC_C1_SEWAGE_MANAGEMENT = "DownsyncC1SewageManagement";
        /**
         * The value reads PostC1SewageManagement rather than echoing the constant name, so
         * anything matching tags must use the value string.
         */
        public static final String POST_C1_SECTION = "PostC1SewageManagement";
        public static final String SYNC_C1_SEWAGE_MANAGEMENT = "SyncC1SewageManagement";
        public static final String GET_LATEST_MEASUREMENT_BY_NIYOJAN_ID = "GetLatestMeasurementByNiyojanId";
        public static final String POST_C2_BANDING_MOJMAAP = "PostC2BandingMojmaap";
        public static final String POST_C2_BUNDING_MEASUREMENT = "PostC2BundingMeasurement";
        public static final String POST_C2_BUNDING_WORK = "PostC2BundingWork";
        public static final String DOWNSYNC_C2_BUNDING_WORK = "DownsyncC2BundingWork";
        public static final String DOWNSYNC_C2_NEW_BUNDING_MANUAL_WORK_PLANNING = "DownsyncC2NewBundingManualWorkPlanning";
        public static final String DOWNSYNC_C2_MEASUREMENT = "DownsyncC2Measurement";
        public static final String GET_C2_SECTION = "GetC2SectionResults";
        public static final String SYNC_C2_BANDING_MOJMAAP = "SyncC2BandingMojmaap";
        public static final String GET_C3_4_SECTION = "GetC3_4SectionResults";
        public static final String GET_F_SECTION = "GetFSectionResults";
        public static final String GET_G_SECTION = "GetGSectionResults";
        public static final String GET_H_SECTION = "GetHSectionResults";
        public static final String GET_C1_SECTION = "GetC1SectionResults";
        public static final String DELETE_C2_BUNDING_WORK = "DeleteC2BundingWork";

        public static final String GET_D3TANKER_FREE_VILLAGE = "GetD3TankerFreeVillage";
        public static final String POST_D3TANKER_FREE_VILLAGE = "PostD3TankerFreeVillage";

        public static final String LOAD_IMAGE_FROM_ATTACHMENT = "LoadAttachment";
    }

    /**
     * Relative request paths, each starting with "/" and containing no scheme or host. Entries
     * differ in whether they carry a trailing slash, a "?name=" suffix or %s placeholders, so each
     * has to be used in its own form.
     */
    public static final class API_URLS {

        public static final String SURVEY = SOBJECTS_DIR + "Survey__c/";
        public static final String SAND_PANI_SECTION = APEX_REST_DIR + "c1Sandpani_type/";
        public static final String EXISTING_REMEDY = SOBJECTS_DIR + "Existing_Remedy__c/";
        /**
         * Each _SYNC constant points at an apexrest route, while its unsuffixed partner points at
         * a sobjects path, e.g. EXISTING_REMEDY against EXISTING_REMEDY_SYNC, and the same holds
         * for PLANNED_REMEDY and MEASUREMENTS_BOOK.
         */
        public static final String EXISTING_REMEDY_SYNC = APEX_REST_DIR + "existingremedy/";
        public static final String PLANNED_REMEDY = SOBJECTS_DIR + "Planned_Remedy__c/";
        public static final String PLANNED_REMEDY_C1 = SOBJECTS_DIR + "Planned_Remedyc1__c/";
        public static final String PLANNED_REMEDY_C2 = SOBJECTS_DIR + "Planned_RemedyC2__c/";
        public static final String PLANNED_REMEDY_SYNC = APEX_REST_DIR + "plannedremedy/";
        public static final String PLANNED_UNIT_PIKE_TYPE = SOBJECTS_DIR + "PlannedUnit_PikeType__c/";
        public static final String WATER_BUDGET = APEX_REST_DIR + "waterbudget/";
        public static final String PROPOSED_WATER_BUDGET = SOBJECTS_DIR + "proposedwaterbudget/";
        public static final String VILLAGE = SOBJECTS_DIR + "Village__c/";

        public static final String MEASUREMENT_DETAIL = SOBJECTS_DIR + "Measurement_Detail__c/";
        public static final String MEASUREMENTS_BOOK = SOBJECTS_DIR + "Measurements_Book__c/";
        public static final String MEASUREMENTS_BOOK_SYNC = APEX_REST_DIR + "measurementsbook/";

        public static final String D1_JAL_AAROGYA = SOBJECTS_DIR + "Jal_Aarogya__c/";
        public static final String D1_JAL_BACHAT_PARAM_API = APEX_REST_DIR + "D_JalbachatAPI/";
        /**
         * Has no trailing slash, unlike most apexrest entries. D4_CLEAN_DRINKING_WATER,
         * NAVINYA_PURNA_UPAKRAM, GH_PLANNED_REMEDY, INSERT_SURVEY, POST_FEEDBACK and TALUKA_LOGIN
         * are written the same way.
         */
        public static final String D2_JAL_VYAVASTHAPAN = APEX_REST_DIR + "D2Jalvyavasthapan";
        public static final String D3_TANKER_FREE_VILLAGE = APEX_REST_DIR + "D3Tanker_free_village/";
        /**
         * Differs from D4_GET_CLEAN_DRINKING_WATER only by that constant's trailing slash.
         */
        public static final String D4_CLEAN_DRINKING_WATER = APEX_REST_DIR + "D4Clean_drinking_water";
        public static final String NAVINYA_PURNA = SOBJECTS_DIR + "NaavinyaPurna__c/";
        /**
         * Same route as INSERT_NAAVINYA_PURNA_UPKRAM_MOJMAP, except that the other constant ends
         * with a slash.
         */
        public static final String NAVINYA_PURNA_UPAKRAM = APEX_REST_DIR + "insertNaavinyaPurnaUpkramMojmap";
        public static final String SOIL_TESTING = APEX_REST_DIR + "soiltesting/";
        public static final String GH_PLANNED_REMEDY = APEX_REST_DIR + "gh_Planned_Remedy";
        public static final String SHRAMDANATUN_KELELI_KAAME = APEX_REST_DIR + "shramdanatun_kelele_kaam/";
        public static final String GAVACHI_HUNGAM_MAHITI = APEX_REST_DIR + "Gavachi_Hungam_Mahiti/";
        public static final String GET_VRUKSH_JUNGLE_VADHANE_SECTION_RESULT = APEX_REST_DIR + "GPlanned_Remedy/";
        public static final String GET_SANRAKSHIT_KURANKSHETRA_SECTION_RESULT = APEX_REST_DIR + "fPlanned_Remedy/";
        /**
         * existingRemedy/ here differs only in letter case from existingremedy/ in
         * EXISTING_REMEDY_SYNC, so the two are distinct strings.
         */
        public static final String GET_ASTITVAT_ASLELYA_RACHANA_RESULT = APEX_REST_DIR + "existingRemedy/";
        /**
         * GET_SURVEY_LIST and INSERT_SURVEY share the insertSurvey route and differ only by the
         * trailing slash.
         */
        public static final String GET_SURVEY_LIST = APEX_REST_DIR + "insertSurvey/";
        public static final String INSERT_SURVEY = APEX_REST_DIR + "insertSurvey";
        public static final String INSERT_NAAVINYA_PURNA_UPKRAM_MOJMAP = APEX_REST_DIR + "insertNaavinyaPurnaUpkramMojmap/";
        public static final String COMPOST_PITS = APEX_REST_DIR + "compostpits/";
        public static final String BUNDING_MEASUREMENT_SYNC = APEX_REST_DIR + "c2Measurement/";
        /**
         * Builds the same string as SOBJECTS_DIR plus "Measurement__c/", i.e.
         * /services/data/v47.0/sobjects/Measurement__c/.
         */
        public static final String BUNDING_MEASUREMENT_C2 = SERVICES_DATA_DIR + "sobjects/Measurement__c/";

        public static final String C1_TOTAL_GET = APEX_REST_DIR + "c1TotalGET/";
        public static final String C2_NEW_ENTRY_PLANNED_REMEDY = APEX_REST_DIR + "c2NewEntry_Planned_Remedy/";
        public static final String D4_GET_CLEAN_DRINKING_WATER = APEX_REST_DIR + "D4Clean_drinking_water/";
        public static final String D2_GET_JAL_VYAVASTHAPAN = APEX_REST_DIR + "D2JalvyavasthapanGET/";
        public static final String D1_GET_JAL_AAROGYA = APEX_REST_DIR + "GETJal_Aarogya/";
        public static final String GET_NIYOJAN_REPAIR_LIST = APEX_REST_DIR + "existingRemedyGET/";
        public static final String POST_FEEDBACK = APEX_REST_DIR + "insertFeedback";
        public static final String AADARSH_PANLOT_NIYOJANS = APEX_REST_DIR + "Aadarsh_Panlot_Niyojans/";
        public static final String GET_AADARSH_PANLOT_NIYOJANS = APEX_REST_DIR + "Aadarsh_Panlot_NiyojansGET/";
        /**
         * Holds exactly the same path as AADARSH_PANLOT_NIYOJANS,
         * /services/apexrest/Aadarsh_Panlot_Niyojans/.
         */
        public static final String AADARSH_PANLOT_NIYOJAN_MARKS = APEX_REST_DIR + "Aadarsh_Panlot_Niyojans/";
        public static final String Water_Saving_Tools_Usage = APEX_REST_DIR + "Water_Saving_Tools_Usage/";
        public static final String CROP_PLANNING2021_22_DETAILS = APEX_REST_DIR + "Crop_planning_2021_22/";

        public static final String TALUKA_LOGIN = APEX_REST_DIR + "taluka_login";
        /**
         * Ends in "?Village=", so a value is concatenated straight on, e.g.
         * GET_CROP_PLANNING_DETAILS + "V1" gives /services/apexrest/Crop_planning/?Village=V1.
         * GET_GROUP_FARMING, GET_SHG and GET_RICH_FARMER_DETAILS work the same way with their own
         * parameter names.
         */
        public static final String GET_CROP_PLANNING_DETAILS = APEX_REST_DIR + "Crop_planning/?Village=";
        public static final String GET_GROUP_FARMING = APEX_REST_DIR + "Group_farmingGETAPI/?villageID=";
        public static final String GET_SHG = APEX_REST_DIR + "SHGGETAPI/?villageID=";
        public static final String GET_RICH_FARMER_DETAILS = APEX_REST_DIR + "Lakhpati_Kisan/?Username=";
        /**
         * Two %s placeholders are filled by String.format in the order mobileNo, then season. For
         * example, format(GET_SEASONAL_CROP_INFO, "m", "s") gives
         * /services/apexrest/Farmer_Season_info/?mobileNo=m&season=s, and passing fewer arguments
         * makes format throw MissingFormatArgumentException.
         */
        public static final String GET_SEASONAL_CROP_INFO = APEX_REST_DIR + "Farmer_Season_info/?mobileNo=%s&season=%s";
        /**
         * parameters [2] mobileNo & password
         */
        public static final String FARMER_LOGIN = APEX_REST_DIR + "loginAPI?mobileNo=%s&password=%s";
        /**
         * Targets the Conscience__c sobjects path.
         */
        public static final String POST_MOBILE_NUMBER = SOBJECTS_DIR + "Conscience__c/";
        /**
         * FARMER_INFO_UPDATE and FARMER_REGISTRATION both address Farmers_Details__c. Only the
         * update path ends with a slash, so a record id can be appended to it directly.
         */
        public static final String FARMER_INFO_UPDATE = SOBJECTS_DIR + "Farmers_Details__c/";
        public static final String FARMER_REGISTRATION = SOBJECTS_DIR + "Farmers_Details__c";
        public static final String FORGET_PASSWORD = APEX_REST_DIR + "forgetpassword/";
        /**
         * Names the same object as BULK_SEASONAL_CROP_INFO but is built on SOBJECTS_DIR rather
         * than VER_SOBJECT, so the two strings differ in their prefix.
         */
        public static final String UPDATE_SEASONAL_CROP_INFO = SOBJECTS_DIR + "Season_wise_crop_information__c/";

        /**
         * [1] parameter - mobileNo
         */
        public static final String GET_ALL_TRANSACTION_INFO = APEX_REST_DIR + "New_costGET/?mobileNo=%s";

        /**
         * [1] parameter - mobileNo
         */
        public static final String GET_BUSINESS_INFO = APEX_REST_DIR + "AgribusinessInformationBulk/?mobileNo=%s";
        /**
         * The post path lacks the ?mobileNo=%s query that GET_BUSINESS_INFO carries, while
         * DELETE_BUSINESS_INFO addresses the AgribusinessInformation__c object through the
         * sobjects root instead.
         */
        public static final String POST_BUSINESS_INFO = APEX_REST_DIR + "AgribusinessInformationBulk/";

        /**
         * QUERY and COMPOSITE_BATCH both sit on the v47.0 data root, as
         * /services/data/v47.0/query/ and /services/data/v47.0/composite/batch/.
         */
        public static final String QUERY = SERVICES_DATA_DIR + "query/";
        public static final String COMPOSITE_BATCH = SERVICES_DATA_DIR + "composite/batch/";

        /**
         * Each BULK_ path is VER_SOBJECT plus an object name and a slash, e.g.
         * /v47.0/sobjects/purchasedMaterials__c/.
         */
        public static final String BULK_PURCHASED_MATERIAL = VER_SOBJECT + "purchasedMaterials__c/";
        public static final String BULK_WAGES = VER_SOBJECT + "Pay_Wages__c/";
        public static final String BULK_INCOME = VER_SOBJECT + "new_income__c/";
        public static final String BULK_TOOLS = VER_SOBJECT + "Avajare__c/";
        public static final String BULK_RENTED_WEAPON = VER_SOBJECT + "Rental_tools__c/";
        public static final String BULK_LIVELIHOOD_INFO = VER_SOBJECT + "Livelihood_information__c/";
        public static final String BULK_YEARLY_EXPENSE = VER_SOBJECT + "Annual_expenses__c/";
        public static final String BULK_GROUP_FARMING = VER_SOBJECT + "Group_farming__c/";
        public static final String BULK_SHG_MEMBERSHIP = VER_SOBJECT + "Membership_of_SHG__c/";
        public static final String BULK_SEASONAL_CROP_INFO = VER_SOBJECT + "Season_wise_crop_information__c/";
        public static final String BULK_BUSINESS_WAGES = VER_SOBJECT + "Daily_business_expenses_Wages__c/";
        public static final String BULK_BUSINESS_INCOME = VER_SOBJECT + "Daily_business_new_income__c/";
        public static final String BULK_BUSINESS_INPUT = VER_SOBJECT + "Daily_business_expenses_Input__c/";

        /**
         * An apexrest route, distinct from GET_ATTACHMENT, which reads an attachment body through
         * the v48.0 sobjects root and needs one id argument.
         */
        public static final String ATTACHMENT = APEX_REST_DIR + "attachment/";
        public static final String DELETE_BUSINESS_INFO = SOBJECTS_DIR + "AgribusinessInformation__c/";

        /**
         * [1] parameter - attachment id
         */
        public static final String GET_ATTACHMENT = SOBJECTS_DIR_48 + "Attachment/%s/body";
    }

    /**
     * Four distinct int codes, 1 through 4, one for each PIK_TYPE constant.
     */
    public static final class API_INPUT_ID {

        public static final int PIK_TYPE_KHARIP = 1;
        public static final int PIK_TYPE_RABBI = 2;
        public static final int PIK_TYPE_RABBI_1 = 3;
        public static final int PIK_TYPE_BARMAHI = 4;
    }

    /**
     * Names used as JSON keys, record field names and query words. Field names come in two
     * spellings: ones ending in __c, and plain keys without the suffix, such as AREA_OF_GRASSLAND
     * and the D3 keys. The two forms are different strings and cannot stand in for each other.
     */
    public static final class Params {

        /**
         * LIMIT, OFFSET, AND, WHERE, OR and FROM are lower-case words, while ORDER_BY is upper
         * case.
         */
        public static final String LIMIT = "limit";
        public static final String OFFSET = "offset";
        public static final String AND = "and";
        public static final String WHERE = "where";
        public static final String OR = "or";
        /**
         * VILLAGE is the field name Village__c, while VILLAGE_withoutC is the bare Village, which
         * matches the parameter name in the ?Village= suffix of GET_CROP_PLANNING_DETAILS.
         */
        public static final String VILLAGE = "Village__c";
        public static final String VILLAGE_withoutC = "Village";
        /**
         * RECORDS and RECORDS_SMALL differ only in case, and Gson member lookup is case-sensitive,
         * so Records and records are separate keys.
         */
        public static final String RECORDS = "Records";
        public static final String RECORDS_SMALL = "records";
        public static final String BODY = "Body";
        /**
         * The + stands for a space once the text sits in a URL query string, so ORDER+BY reads as
         * ORDER BY there.
         */
        public static final String ORDER_BY = "ORDER+BY";
        public static final String FROM = "from";
        /**
         * ID and ID_SMALL likewise differ only in case and match different keys.
         */
        public static final String ID = "Id";
        public static final String ID_SMALL = "id";
        /**
         * Latitude and longitude halves of Photo_Location, each ending in __s, so they are sent as
         * two separate keys.
         */
        public static final String PHOTO_LOCATION_LATITUDE = "Photo_Location__Latitude__s";
        public static final String PHOTO_LOCATION_LONGITUDE = "Photo_Location__Longitude__s";

        /**
         * D3DataString and the two submitted flags carry no __c suffix, unlike most field names
         * above.
         */
        public static final String D3_DATA_STRING = "D3DataString";
        public static final String IS_2021_DATA_SUBMITTED = "Is_2021_Data_Submitted";
        public static final String IS_2022_DATA_SUBMITTED = "Is_2022_Data_Submitted";
        public static final String SURVEY_NUMBER = "SurveyNumber__c";
        public static final String GROUP_NUMBER = "GroupNumber__c";
        public static final String OWNER_NAME = "OwnerName__c";
        public static final String LANDMARK = "Landmark__c";
        public static final String PLANNED_REMEDY_NAME = "PlannedRemedyName__c";
        public static final String PLANNED_UNITS_STG2 = "PlannedUnitsStage2__c";
        public static final String PLANNED_TOTAL_UNITS_STG2 = "PlannedTotalUnitsStg2__c";
        public static final String PLANNED_UNITS_STG3 = "PlannedUnitsStage3__c";
        public static final String PLANNED_TOTAL_UNITS_STG3 = "PlannedTotalUnitsStg3__c";
        public static final String STHAN = "Sthan__c";
        public static final String CREATED_DATE = "CreatedDate";
        public static final String LAST_MODIFIED_DATE = "LastModifiedDate";

        /**
         * Measurement__c is also the object name in the path of API_URLS.BUNDING_MEASUREMENT_C2.
         */
        public static final String MEASUREMENT = "Measurement__c";

        /**
         * length__c and averageHeight__c start with a lower-case letter, while most earlier __c
         * names start upper case, and keys match only when spelled exactly.
         */
        public static final String LENGTH = "length__c";
        public static final String AVERAGE_HEIGHT = "averageHeight__c";
        public static final String PLANNED_UNITS = "PlannedUnits__c";
        public static final String PLANNED_TOTAL_UNITS = "PlannedTotalUnits__c";
        public static final String TOTAL_AREA_COVERED = "TotalAreaCovered__c";
        public static final String TOTAL_OBLIGATION_AREA = "TotalObligationArea__c";
        public static final String BEFORE_UNIT = "Before_Unit__c";
        /**
         * The same object names as in API_URLS.PLANNED_REMEDY_C1 and PLANNED_REMEDY_C2, here as
         * bare keys without a path or slash.
         */
        public static final String PLANNED_REMEDY_C1 = "Planned_Remedyc1__c";
        public static final String PLANNED_REMEDY_C2 = "Planned_RemedyC2__c";
        public static final String SANDPANI_TYPE = "Sandpani_type__c";
        public static final String WORK_DONE_AREA = "workDoneArea__c";
        public static final String V_COMPOST_KHADDA = "v_compostKhadda__c";
        public static final String V_NADEP = "v_nadep__c";
        public static final String V_BIO_DYNAMIC_UPCHAR = "v_bioDynamicUpchar__c";
        public static final String V_ROTAWETAR_SLASHER_MULCHER_FLAIL_MOWER = "v_rotawetarSlasherMulcherFlailMower__c";
        public static final String SHOSHKHADDA_UNIT = "shoshkhaddaUnit__c";
        public static final String PUBLIC_PARASBAGH_UNIT = "publicParasbaghUnit__c";
        public static final String PARASBAGH_UNIT = "parasbaghUnit__c";
        public static final String COLLECTIVE_SHOSHKHADDA_UNIT = "collectiveShoshkhaddaUnit__c";
        public static final String FRESH_SOIL_WATER_STORAGE = "freshSoilWaterStorage__c";
        public static final String TOTAL_SOIL_WATER_STORAGE = "totalSoilWaterStorage__c";
        public static final String BANDING_REMEDY_TYPE = "BandingRemedyType__c";
        public static final String BANDING_REMEDY_SUB_TYPE = "bandingRemedySubType__c";

        /**
         * The stage variants append Stage2 and Stage3 to the base key areaOfGrassland.
         */
        public static final String AREA_OF_GRASSLAND = "areaOfGrassland";
        public static final String AREA_OF_GRASSLAND_2 = "areaOfGrasslandStage2";
        public static final String AREA_OF_GRASSLAND_3 = "areaOfGrasslandStage3";
        public static final String TOTAL_SIZE = "totalSize";
        public static final String MEADOW_LAND = "meadowLand";
        /**
         * Entirely lower case, unlike the camelCase keys just above it.
         */
        public static final String SURVEY_NUMBER_OF_THE_FIELD = "surveynumberofthefield";

        /**
         * D3
         */
        public static final String HOW_MANY_WELLS_BOREWELLS = "How_many_wells_borewells";
        /**
         * Each of the four D3 keys here has a counterpart below formed by appending _2022, e.g.
         * Did_tankers_come becomes Did_tankers_come_2022.
         */
        public static final String FROM_WHICH_MONTH_DID_TANKERS_COME = "From_which_month_did_tankers_come";
        public static final String DID_TANKERS_COME = "Did_tankers_come";
        public static final String HAS_A_WELL_BOREWELL_BEEN_ACQUIRED = "Has_a_well_borewell_been_acquired";

        public static final String HOW_MANY_WELLS_BOREWELLS_2022 = "How_many_wells_borewells_2022";
        public static final String FROM_WHICH_MONTH_DID_TANKERS_COME_2022 = "From_which_month_did_tankers_come_2022";
        public static final String DID_TANKERS_COME_2022 = "Did_tankers_come_2022";
        public static final String HAS_A_WELL_BOREWELL_BEEN_ACQUIRED_2022 = "Has_a_well_borewell_been_acquired_2022";
    }
}
