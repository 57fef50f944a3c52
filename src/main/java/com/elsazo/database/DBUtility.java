/*
 * Defines the app's local SQLite schema as string constants: the database name and version, column
 * names, SQL keyword fragments, and one nested class per table whose CREATE TABLE statement is
 * built from them. Every statement is a constant expression, so the Java compiler joins the pieces
 * at compile time and a caller receives one finished SQL string to execute. The private fragments
 * such as TEXT, INTEGER and NOT_NULL start with a space and the column names carry none, so name +
 * TEXT + "," yields "name TEXT,". The public fragments SELECT, FROM, WHERE, AND, OR and DESC
 * follow the same spacing for building queries. Code that writes and reads rows through these same
 * constants names exactly the columns the CREATE statements declare.
 */
package com.elsazo.database;

import android.provider.BaseColumns;

/**
 * The nested table classes can read the private SQL fragments and private column names declared
 * here because Java lets a nested class use its enclosing class's private members. Code outside
 * DBUtility sees only the public constants and the finished CREATE strings, so a private column
 * such as nala_id or originalplace_area has no constant that outside code can name.
 */
public class DBUtility {

    /**
     * A compile-time String constant, so any class that reads it gets the literal copied in when
     * it is compiled; a change here only reaches classes recompiled with it. No file extension is
     * appended to the name in this class.
     */
    public static final String DATABASE_NAME = "eventsManager";
    /**
     * Nothing in this class reads this number, and the CREATE strings below carry no version of
     * their own, so changing a table's columns does not change this value unless it is edited as
     * well.
     */
    public static final int DATABASE_VERSION = 5;

    /**
     * Flags are kept as 0 and 1 in INTEGER columns. Because these are short constants, string
     * concatenation writes them as digits: DEFAULT + FALSE yields " DEFAULT 0", the same text
     * produced by the tables that write DEFAULT + 0 or the literal " DEFAULT 0".
     */
    public static final short TRUE = 1;
    public static final short FALSE = 0;

    /**
     * Column-name constants shared by many CREATE statements. Several constants hold the same
     * string: FEEDBACK_VILLAGE_ID, MEASUREMENT_VILLAGE_ID, NEWUPAKRAM_VILLAGE_ID and
     * SURVEY_VILLAGE_ID are all "Village", and MEASUREMENT_PHOTO and SURVEY_PIC are both "Photo".
     * Where two of them meet in one query they name the same column.
     */
    public static final String VILLAGE_NAME = "village";
    public static final String ID = "id";
    /**
     * Used as a TEXT column by the business-info and subsistence tables, declared with no
     * constraint, so null and repeated values are both accepted.
     */
    public static final String RECORD_ID = "recordId";
    public static final String VILLAGE_ID = "village_id";
    /**
     * Integer sync flag used by the sewage management, bunding work, manual work planning, bunding
     * measurement and tanker-free village tables, each time as INTEGER DEFAULT 0 NOT NULL: a row
     * inserted without it starts at 0, and writing null into it is rejected. It is a different
     * column from IS_SYNCH, which is TEXT with no default.
     */
    public static final String IS_SYNCED = "is_synced";
    /**
     * Every table that has created_at and updated_at declares both NUMERIC NOT NULL with no
     * default, so each insert must supply both values or SQLite raises a NOT NULL constraint
     * error. NUMERIC affinity stores a numeric-looking string such as "120" as the integer 120.
     */
    public static final String CREATED_AT = "created_at";
    public static final String UPDATED_AT = "updated_at";

    public static final String VILLAGE_FAMILY_COUNT = "village_family_count";

    public static final String ACCOUNT_HOLDER_COUNT = "account_holder_count";
    public static final String ALL_MEMBER_DONE_MULCHING = "haveAllMembersDoneMulching";
    public static final String ALL_MEMBER_GET_IRRIGATION_WATER = "doAllMembersGetIrrigationWater";
    /**
     * Padded with spaces on both sides so it can sit between bare conditions: "a=?" + AND + "b=?"
     * gives "a=? AND b=?".
     */
    public static final String AND = " AND ";
    public static final String ANWSER1 = "anwser1";
    public static final String ANWSER2 = "anwser2";
    public static final String ANWSER3 = "anwser3";
    public static final String ANWSER4 = "anwser4";
    public static final String AREA1 = "area1";
    public static final String AREA2 = "area2";
    public static final String AREA_COVERED = "total_area_covered";
    public static final String BANDH_DEPTH = "bandh_depth";
    public static final String BANDH_HEIGHT = "bandh_height";
    public static final String BANDH_LENGTH = "bandh_length";
    public static final String BANDH_NUMBER = "bandh_number";
    public static final String BARMAHI2020_AREA_DURING_COMPETITION = "BarmahiAreaDuringCompetition";
    public static final String BARMAHI2021_AREA_DURING_COMPETITION = "KharipIrrigationArea";
    public static final String BARMAHI_OWNER_COUNT = "barmahiPikeOwnerCount";
    public static final String BBF_SINCHAN = "bbf_sinchan";
    public static final String BUNDING_TYPE = "bunding_type";
    public static final String BUNDING_WORK_TYPE = "bunding_work_type";
    public static final String BUSINESS_AREA = "business_area";
    public static final String BUSINESS_START_DATE = "Business_start_date";
    public static final String BUSINESS_TYPE = "type_of_business";
    public static final String B_TOTAL_CULTIVATION_AREA = "barmahiTotalCultivationArea";
    public static final String B_TOTAL_DRIP_AREA = "barmahiTotalDripArea";
    public static final String B_TOTAL_DRY_LAND_AREA = "barmahiTotalDryLandArea";
    public static final String B_TOTAL_FLOOD_AREA = "barmahiTotalFloodArea";
    public static final String B_TOTAL_REQUIRED_WATER = "barmahiTotalRequiredWater";
    public static final String CANAL_WATER_RECEIVED_BY_VILLAGE = "isCanalWaterReceivedByVillage";
    public static final String CAPACITY = "capacity";
    public static final String COLLECTIVE_SHOSHKHADDA_UNIT = "collectiveShoshkhaddaUnit";
    public static final String COMMODITY_TYPE = "Commodity_type";
    public static final String COMPOSTPITS_AREA = "compostpits_area";
    public static final String COMPOSTPITS_COUNT = "compostpits_count";
    public static final String COMPOSTPITS_ID = "compostpits_id";
    public static final String COMPOSTPITS_OWNER = "compostpits_owner";
    public static final String COUNT = "count";
    /**
     * Private prefix that every CREATE statement below begins with. It has no IF NOT EXISTS, so
     * running a statement for a table that already exists fails with a "table already exists"
     * error instead of being skipped. The trailing space separates the keyword from the table
     * name.
     */
    private static final String CREATE_TABLE = "CREATE TABLE ";
    public static final String CULTIVATION_AREA = "cultivation_area";
    public static final String CULTIVATION_AREA_AVAILABLE = "is_area_available_for_cultivation";
    public static final String D2B1_Photo_local_path = "D2B1_Photo_local_path";
    public static final String D2B2_Photo_local_path = "D2B2_Photo_local_path";
    public static final String D2B3_Photo_local_path = "D2B3_Photo_local_path";
    public static final String D2B4_Photo_local_path = "D2B4_Photo_local_path";
    public static final String D2B5_Photo_local_path = "D2B5_Photo_local_path";
    public static final String D2B6_Photo_local_path = "D2B6_Photo_local_path";
    public static final String D2C_Photo_local_path = "D2C_Photo_local_path";
    public static final String D4_Attachment_Json = "D4_Attachment_Json";
    public static final String D4_Photo_Json = "D4_Photo_Json";
    /**
     * The column named current_date is declared TEXT in each table that uses it; TEXT affinity
     * keeps whatever date string is written, so ordering by it follows string order, not calendar
     * order, unless the written format sorts that way.
     */
    public static final String DATE = "current_date";
    public static final String DATE_B2020 = "barmahi_date";
    public static final String DATE_B2021 = "kharip_date";
    public static final String DATE_OF_PURCHASE = "Date_of_purchase";
    public static final String DATE_R2020 = "rabbi_date";
    public static final String DATE_R2021 = "unhali_date";
    /**
     * Private fragment padded on both sides, so DEFAULT + FALSE becomes " DEFAULT 0" and a row
     * inserted without that column holds 0 instead of null.
     */
    private static final String DEFAULT = " DEFAULT ";
    /**
     * Sort fragment padded with spaces to follow a column in ORDER BY: "ORDER BY " + CREATED_AT +
     * DESC gives "ORDER BY created_at desc ". SQL keywords are case-insensitive, so the lowercase
     * form is accepted.
     */
    public static final String DESC = " desc ";
    public static final String D_Attachment_Json = "D_Attachment_Json";
    public static final String D_Photo_Json = "D_Photo_Json";
    public static final String D_Rainfall_Json = "D_Rainfall_Json";
    public static final String EXPENSE_TYPE = "expenseType";
    public static final String FARMER_FAMILY_COUNT = "farmer_family_count";
    public static final String FARMER_ID = "farmerId";
    public static final String FARMER_NAME_LOCATION = "farmer_name_location";
    public static final String FARMING_METHOD = "farming_method";
    public static final String FARMING_TYPE = "farming_type";
    public static final String FEEDBACK_ANS1 = "Answer_1";
    public static final String FEEDBACK_ANS2 = "Answer_2";
    public static final String FEEDBACK_ANS3 = "Answer_3";
    public static final String FEEDBACK_ANS4 = "Answer_4";
    public static final String FEEDBACK_ANS5 = "Answer_5";
    public static final String FEEDBACK_DATE = "Date";
    public static final String FEEDBACK_MOBILENUMBER = "User_MobileNumber";
    public static final String FEEDBACK_NAME = "User_Name";
    public static final String FEEDBACK_TALUKANAME = "Taluka_Name";
    public static final String FEEDBACK_TRAININGCENTER = "Training_Center";
    public static final String FEEDBACK_VILLAGE_ID = "Village";
    /**
     * Starts with a space and ends without one, so it must be followed directly by "(" and the
     * child column name, as in the bunding measurement table.
     */
    private static final String FOREIGN_KEY = " FOREIGN KEY";
    /**
     * Padded on both sides: SELECT + "*" + FROM + TABLE_FILMS gives "SELECT * FROM table_films".
     */
    public static final String FROM = " FROM ";
    public static final String FROM_WATER_BUDGET = "fromWaterBudget";
    public static final String F_DAILY_WAGES_RATE = "f_daily_wages_rate";
    public static final String F_FAMILY_MEMBER = "f_family_member";
    public static final String F_OUT_FAMILY_MEMBER = "f_out_family_member";
    public static final String F_TOTAL_LABOR_COST = "f_total_labor_cost";
    public static final String GOODS_SOLD = "Goods_sold";
    public static final String GROUP_NUMBER = "groupNumber";
    public static final String HARIT_SINCHAN = "harit_sinchan";
    public static final String HELP_NAALA_DAGAD = "nalyachya_aaspas_dagad";
    /**
     * Private key column of the naala help table, declared INTEGER PRIMARY KEY AUTOINCREMENT
     * there, so it is an alias for the rowid and SQLite assigns it when an insert leaves it out.
     */
    private static final String HELP_NAALA_ID = "nala_id";
    public static final String HELP_NAALA_KHOLI = "nalyachi_kholi";
    public static final String HELP_NAALA_MATI = "nala_kathavar_matichi_upalabdhta";
    public static final String HELP_NAALA_TALACHA_UTAAR = "nala_talacha_utaar";
    public static final String HELP_NAALA_UPACHAR_OPTIONS = "nala_upachar_options";
    public static final String HELP_PADIT_KSHETRA_DAGAD_AVALABILITY = "padit_kshetra_dagad_upalabdhta";
    /**
     * Both the padit and the vahiti help tables take their key names from this constant and from
     * HELP_VAHITI_KSHETRA_ID, which hold the same string, so each of those two tables has a key
     * column called padit_kshetra_id; being separate tables, they each own their own sequence of
     * values.
     */
    private static final String HELP_PADIT_KSHETRA_ID = "padit_kshetra_id";
    public static final String HELP_PADIT_KSHETRA_JAMINICHA_UTAAR = "padit_kshetra_jamin_utaar";
    public static final String HELP_PADIT_KSHETRA_MATICHI_KHOLI = "padit_kshetra_mati_kholi";
    public static final String HELP_PADIT_KSHETRA_UPACHAR_OPTIONS = "padit_kshetra_upachar_options";
    public static final String HELP_VAHITI_KSHETRA_AVG_RAIN = "vahiti_kshetra_sarasari_parjanya";
    private static final String HELP_VAHITI_KSHETRA_ID = "padit_kshetra_id";
    public static final String HELP_VAHITI_KSHETRA_JAMINICHA_UTAAR = "vahiti_kshetra_jamin_utaar";
    public static final String HELP_VAHITI_KSHETRA_MATICHA_PRAKAR = "vahiti_kshetra_maticha_prakar";
    public static final String HELP_VAHITI_KSHETRA_UPACHAR_OPTIONS = "vahiti_kshetra_upachar_options";
    public static final String HOLE_NUMBER = "hole_number";
    public static final String HowManyRainGaugesAreInstalled = "HowManyRainGaugesAreInstalled";
    public static final String INPUT_PURCHASE_MATTER = "Input_Purchase_Matter";
    /**
     * Type fragments such as this, TEXT, REAL and NUMERIC start with a space and end without one,
     * so name + INTEGER + "," yields "name INTEGER,", and any constraint fragment that follows
     * brings its own leading space.
     */
    private static final String INTEGER = " INTEGER";
    public static final String INTER_PIK_NAME = "inter_pik_name";
    public static final String IRRIGATION_AREA = "total_irrigation_area";
    public static final String IRRIGATION_METHOD = "irrigation_method";
    public static final String IS_BARMAHI2020_CROPS_AVAILABLE = "BarmahiCropsAvailable";
    public static final String IS_BARMAHI2020_SUBMITTED = "BarmahiSubmitted";
    public static final String IS_BARMAHI2021_CROPS_AVAILABLE = "UnhaliCropsAvailable";
    public static final String IS_BARMAHI2021_SUBMITTED = "UnhaliSubmitted";
    public static final String IS_BARMAHI_AVAILABLE = "isBarmahiPikeAvailable";
    public static final String IS_BJSWORK = "is_bjswork";
    public static final String IS_BUY_SELL_FARMING = "buy_sell_farming";
    public static final String IS_FROM_LOGIN = "from_login";
    public static final String IS_ONLY_BUY_SELL = "only_buy_sell";
    public static final String IS_PERMANENT_LABOR = "is_Permanent_labor";
    public static final String IS_RABBI_AVAILABLE = "isRabbiPikeAvailable";
    /**
     * TEXT sync marker used by the older tables, declared without default or NOT NULL, so a row
     * inserted without it holds null; the schema does not fix which string marks a synced row.
     */
    public static final String IS_SYNCH = "is_synch";
    public static final String IS_UNHALI_AVAILABLE = "isUnhaliPikeAvailable";
    public static final String IS_WAGE_LABOR = "is_Wage_labor";
    public static final String IsThereARainGaugeInYourVillage = "IsThereARainGaugeInYourVillage";
    public static final String IsThereARegisterForKeepingRecords = "IsThereARegisterForKeepingRecords";
    /**
     * The jal aarogya form columns are private, so only CREATE_JAL_AROGYA_TABLE names them through
     * this class. JAL_AAROGYA_ID and JAL_AAROGYA_VILLAGE_AREA hold the same strings as the public
     * ID and VILLAGE_AREA, so outside code can still reach those two columns through the public
     * constants.
     */
    private static final String JAL_AAROGYA_ID = "id";
    private static final String JAL_AAROGYA_VILLAGE_AREA = "village_area";
    private static final String JAL_AAROGYA_VILLAGE_BANANA_AREA = "village_banana_area";
    private static final String JAL_AAROGYA_VILLAGE_BOAR_AVG_DEPTH = "village_boar_avg_depth";
    private static final String JAL_AAROGYA_VILLAGE_BOAR_COUNT = "village_boarcount";
    private static final String JAL_AAROGYA_VILLAGE_BOAR_DEPTH = "village_boar_depth";
    private static final String JAL_AAROGYA_VILLAGE_CONCLUSION = "village_jalarogya_conclusion";
    private static final String JAL_AAROGYA_VILLAGE_DATE = "village_date";
    private static final String JAL_AAROGYA_VILLAGE_DISTANCE_WATER = "village_distance_water";
    private static final String JAL_AAROGYA_VILLAGE_DRINKING_WATER = "village_drinking_water";
    private static final String JAL_AAROGYA_VILLAGE_GIRLS_EDUCATION = "village_girls_edu";
    private static final String JAL_AAROGYA_VILLAGE_NAME = "village_name";
    private static final String JAL_AAROGYA_VILLAGE_RABBI_CROPS = "village_rabbicrops";
    private static final String JAL_AAROGYA_VILLAGE_SCENE = "village_scene";
    private static final String JAL_AAROGYA_VILLAGE_SUMMER_CROPS = "village_summercrops";
    private static final String JAL_AAROGYA_VILLAGE_TANKER = "village_tanker";
    private static final String JAL_AAROGYA_VILLAGE_TANKER_FREQ = "village_tanker_frequency";
    private static final String JAL_AAROGYA_VILLAGE_TOTAL_RAINFALL = "village_total_rainfall";
    private static final String JAL_AAROGYA_VILLAGE_WATER_DEPTH = "village_water_depth";
    private static final String JAL_AAROGYA_VILLAGE_WATER_DEPTH_5 = "village_water_depth_5";
    private static final String JAL_AAROGYA_VILLAGE_WELL_COUNT = "village_well_count";
    public static final String JAL_SANDHARAN_POSITION = "jal_sandharan_position";
    public static final String K2021_I_TOTAL_CULTIVATION_AREA = "kharip2021ImplTotalCultivationArea";
    public static final String K2021_I_TOTAL_DRIP_AREA = "kharip2021ImplTotalDripArea";
    public static final String K2021_I_TOTAL_DRY_LAND_AREA = "kharip2021ImplTotalDryLandArea";
    public static final String K2021_I_TOTAL_FLOOD_AREA = "kharip2021ImplTotalFloodArea";
    public static final String K2021_I_TOTAL_USED_WATER = "kharip2021ImplTotalUsedWater";
    public static final String K2021_TOTAL_CULTIVATION_AREA = "kharip2021TotalCultivationArea";
    public static final String K2021_TOTAL_DRIP_AREA = "kharip2021TotalDripArea";
    public static final String K2021_TOTAL_DRY_LAND_AREA = "kharip2021TotalDryLandArea";
    public static final String K2021_TOTAL_FLOOD_AREA = "kharip2021TotalFloodArea";
    public static final String K2021_TOTAL_REQUIRED_WATER = "kharip2021TotalRequiredWater";
    public static final String K_TOTAL_CULTIVATION_AREA = "kharipTotalCultivationArea";
    public static final String K_TOTAL_DRIP_AREA = "kharipTotalDripArea";
    public static final String K_TOTAL_DRY_LAND_AREA = "kharipTotalDryLandArea";
    public static final String K_TOTAL_FLOOD_AREA = "kharipTotalFloodArea";
    public static final String K_TOTAL_REQUIRED_WATER = "kharipTotalRequiredWater";
    public static final String LABOR_OUTSIDE_FAMILY = "permanent_workers_outside_family";
    public static final String LABOR_WITHIN_FAMILY = "permanent_workers_family";
    public static final String LAST_YEAR_SURVEY_DONE = "last_year_survey_done";
    public static final String LAST_YEAR_USED_WATER = "last_year_used_water";
    public static final String LATITUDE = "latitude";
    public static final String LIFE_IN_YEARS = "life_in_years";
    public static final String LONGITUDE = "longitude";
    public static final String MALCHING_SINCHAN = "malching_sinchan";
    public static final String MARKS = "marks";
    public static final String MEADOW_LAND = "MeadowLand";
    public static final String MEASUREMENT_BEFORE_COMP_BBF = "BBF_Before";
    public static final String MEASUREMENT_BEFORE_COMP_BIOMASS = "Biomass_Mulching_Before";
    public static final String MEASUREMENT_BEFORE_COMP_MULCHING_PAPER = "Mulching_Before";
    public static final String MEASUREMENT_BEFORE_COMP_THIBAK = "Thibak_Before";
    public static final String MEASUREMENT_BEFORE_COMP_TUSHAR = "Tushar_Before";
    public static final String MEASUREMENT_COMPOST_PIT_TYPE = "Compost_Pit_Type";
    public static final String MEASUREMENT_COMPOST_PIT_TYPE_VALUE = "CPArea";
    public static final String MEASUREMENT_DURING_COMP_BBF = "BBF_After";
    public static final String MEASUREMENT_DURING_COMP_BIOMASS = "Biomass_Mulching_After";
    public static final String MEASUREMENT_DURING_COMP_MULCHING_PAPER = "Mulching_After";
    public static final String MEASUREMENT_DURING_COMP_THIBAK = "Thibak_After";
    public static final String MEASUREMENT_DURING_COMP_TUSHAR = "Tushar_After";
    public static final String MEASUREMENT_IS_SOIL_TESTING_DONE = "Soil_Testing_Done";
    public static final String MEASUREMENT_LATITUDE = "Latitude";
    public static final String MEASUREMENT_LONGITUDE = "Longitude";
    public static final String MEASUREMENT_PHOTO = "Photo";
    public static final String MEASUREMENT_RABBI_AREA = "Area_Under_Rabbi";
    public static final String MEASUREMENT_SEASON = "Season";
    public static final String MEASUREMENT_SHETKARINAME = "Shetkari_Name";
    public static final String MEASUREMENT_SOIL_TESTED_AMOUNT = "Soil_Testing_Count";
    public static final String MEASUREMENT_SOIL_TYPES_TESTED_COUNT = "Soil_Type_Tested_Count";
    public static final String MEASUREMENT_SRNO = "Survey_Number";
    public static final String MEASUREMENT_TOTAL_UNITS = "total_units";
    public static final String MEASUREMENT_UNIT = "measurement_unit";
    public static final String MEASUREMENT_VILLAGE_ID = "Village";
    public static final String MEASUREMENT_WATERSAVED_AREA = "JAArea";
    public static final String MEETING_DATE = "meeting_date";
    public static final String MOBILE_NUM = "mobile";
    public static final String MOJMAPLATITUDE = "mojmaplatitude";
    public static final String MOJMAPLONGITUDE = "mojmaplongitude";
    public static final String M_DAILY_WAGES_RATE = "m_daily_wages_rate";
    public static final String M_FAMILY_MEMBER = "m_family_member";
    public static final String M_OUT_FAMILY_MEMBER = "m_out_family_member";
    public static final String NAME = "name";
    public static final String NEWUPAKRAM_DESCRIPTION = "Upakram_Description";
    public static final String NEWUPAKRAM_LAT = "Latitude";
    public static final String NEWUPAKRAM_LONG = "Longitude";
    public static final String NEWUPAKRAM_NAME = "Upakram_Name";
    public static final String NEWUPAKRAM_PHOTO1 = "Photo_1";
    public static final String NEWUPAKRAM_PHOTO2 = "Photo_2";
    public static final String NEWUPAKRAM_PHOTO3 = "Photo_3";
    public static final String NEWUPAKRAM_VILLAGE_ID = "Village";
    public static final String NIYOJANLATITUDE = "niyojanlatitude";
    public static final String NIYOJANLONGITUDE = "niyojanlongitude";
    public static final String NIYOJAN_ID = "Niyojan_Id";
    public static final String NIYOJIT_BBF_SINCHAN = "niyojit_bbf_sinchan";
    public static final String NIYOJIT_HARIT_SINCHAN = "niyojit_harit_sinchan";
    public static final String NIYOJIT_MALCHING_SINCHAN = "niyojit_malching_sinchan";
    public static final String NIYOJIT_SHEDNET_SINCHAN = "niyojit_shednet_sinchan";
    public static final String NIYOJIT_THIBAK_SINCHAN = "niyojit_thibak_sinchan";
    public static final String NIYOJIT_TUSHAR_SINCHAN = "niyojit_tushar_sinchan";
    /**
     * Padded on both sides. NOT_NULL + PRIMARY_KEY gives " NOT NULL  PRIMARY KEY" with two spaces,
     * which SQLite accepts, and NOT_NULL followed by "," gives " NOT NULL ,".
     */
    private static final String NOT_NULL = " NOT NULL ";
    public static final String NUMBER = "Number";
    /**
     * NUMERIC affinity turns text that looks like a number into INTEGER or REAL on storage; used
     * here for the created_at, updated_at and last-sync timestamp columns.
     */
    private static final String NUMERIC = " NUMERIC";
    public static final String NumberOfWellsMeasuredJanFeb21 = "NumberOfWellsMeasuredJanFeb21";
    public static final String NumberOfWellsMeasuredJanFeb22 = "NumberOfWellsMeasuredJanFeb22";
    public static final String NumberOfWellsMeasuredMay21 = "NumberOfWellsMeasuredMay21";
    public static final String NumberOfWellsMeasuredMay22 = "NumberOfWellsMeasuredMay22";
    public static final String NumberOfWellsMeasuredOctNov20 = "NumberOfWellsMeasuredOctNov20";
    public static final String NumberOfWellsMeasuredOctNov21 = "NumberOfWellsMeasuredOctNov21";
    public static final String OBLIGATION_AREA = "total_obligation_area";
    public static final String OF_TOTAL_LABOR_COST = "of_total_labor_cost";
    /**
     * Referential actions appended after REFERENCES: deleting a parent row deletes its child rows,
     * and changing a parent key rewrites the child column to match. SQLite applies them only while
     * foreign-key enforcement is switched on for the connection, and nothing in this class
     * switches it on.
     */
    private static final String ON_DELETE_CASCADE = " ON DELETE CASCADE";
    private static final String ON_UPDATE_CASCADE = " ON UPDATE CASCADE";
    /**
     * Same padding as AND: "a=?" + OR + "b=?" gives "a=? OR b=?". Mixed with AND it needs
     * parentheses, because SQL binds AND tighter than OR.
     */
    public static final String OR = " OR ";
    public static final String ORGANIC_MANURE_TYPE = "Type_of_organic_manure";
    private static final String ORIGINALPLACE_AREA = "originalplace_area";
    private static final String ORIGINALPLACE_COUNT = "originalplace_count";
    private static final String ORIGINALPLACE_EDTTEXT1 = "originalplace_edttext1";
    private static final String ORIGINALPLACE_EDTTEXT2 = "originalplace_edttext2";
    private static final String ORIGINALPLACE_EDTTEXT3 = "originalplace_edttext3";
    private static final String ORIGINALPLACE_EDTTEXT4 = "originalplace_edttext4";
    private static final String ORIGINALPLACE_ID = "originalplace_id";
    private static final String ORIGINALPLACE_OWNER = "originalplace_owner";
    public static final String OTHER_BUSINESS_TYPE = "other_type_of_business";
    public static final String OTHER_GOODS_SOLD = "other_goods_sold";
    public static final String OTHER_INPUT_PURCHASE_MATTER = "Input_Purchase_Matter_Other";
    public static final String OTHER_INTER_PIK_NAME = "other_inter_pik_name";
    public static final String OTHER_ORGANIC_MANURE_TYPE = "other_type_of_organic_manure";
    public static final String OTHER_PIK_NAME = "other_pik_name";
    public static final String OTHER_TOOL_TYPE = "Tool_type_other";
    public static final String OTHER_UNIT = "Unit_Other";
    public static final String OTHER_WATER_SOURCE = "other_water_source";
    public static final String OTHER_WORK_TYPE = "other_work_type";
    public static final String OTH_EXPENSE_TYPE = "otherExpenseType";
    public static final String OWNER_NAME = "owner_name";
    public static final String PARASBAG_UNIT = "parasbaghUnit";
    public static final String PARENT_BUSINESS_ID = "AgribusinessInformation";
    public static final String PARENT_CROP_ID = "parent_crop_id";
    public static final String PARENT_CROP_NAME = "parent_crop_name";
    public static final String PASSWORD = "password";
    public static final String PATH = "path";
    public static final String PHOTO_KEY = "photo_key";
    public static final String PHOTO_LOCATION_LATITUDE = "photo_location_latitude";
    public static final String PHOTO_LOCATION_LONGITUDE = "photo_location_longitude";
    public static final String PIK_NAME = "pik_name";
    public static final String PIK_TYPE = "pik_type";
    public static final String PLACE = "place";
    public static final String PLANINGID = "planingid";
    public static final String PRESIDENT_NAME = "president_name";
    public static final String PRIMARY_INVESTMENT = "investmentList";
    /**
     * Leading space, no trailing one. On an INTEGER column (the naala, padit and vahiti help
     * tables) it makes the column an alias for the rowid; on a TEXT column (sync status and the
     * bunding tables) it only makes that column unique.
     */
    private static final String PRIMARY_KEY = " PRIMARY KEY";
    public static final String PROFESSIONAL_MOBILE = "professional_mobile_number";
    public static final String PROFESSIONAL_NAME = "professional_Name";
    public static final String PUBLIC_PARASBAG_UNIT = "publicParasbaghUnit";
    public static final String PURCHASE_PRICE = "purchase_price";
    public static final String QUESTION = "question";
    public static final String RABBI_CANAL_WATER_IRRIGATION_AREA = "RabbiCanalWaterIrrigatedArea";
    public static final String RABBI_CULTIVATION_AREA = "RabbiCultivationArea";
    public static final String RABBI_OWNER_COUNT = "rabbiPikeOwnerCount";
    /**
     * REAL affinity turns integers written into the column into floating point, so 5 is read back
     * as 5.0.
     */
    private static final String REAL = " REAL";
    /**
     * Padded on both sides so it sits between the child column's closing parenthesis and the
     * parent table name, as in ") REFERENCES new_bunding_manual_work_planning(".
     */
    private static final String REFERENCES = " REFERENCES ";
    public static final String REPAIR_DONE = "repair_done";
    public static final String REPAIR_ID = "repair_id";
    public static final String REPAIR_OWNER = "repair_owner";
    public static final String REPAIR_OWNER_NAME = "repair_owner_name";
    public static final String REPAIR_PLACE = "repair_place";
    public static final String REPAIR_TYPEDRAWBACK = "repair_typedrawback";
    public static final String REPAIR_TYPENAME = "repair_typename";
    public static final String REPAIR_VILLAGE = "repair_village";
    public static final String RIGHT_ANWSER = "right_anwser";
    public static final String ROW_NUMBER = "row_number";
    public static final String R_BIODYNAMIC_UPCHAR = "r_bioDynamicUpchar";
    public static final String R_BIOGAS_SLURRY = "r_biogasSlurry";
    public static final String R_COMPOST_KHADDA = "r_compostKhadda";
    public static final String R_HIRAVALICHI_KHATE = "r_hiravalichiKhate";
    public static final String R_NADEP = "r_nadep";
    public static final String R_ROTAWETAR_SLASHER_MULCHER_FLAIL_MOWER = "r_rotawetarSlasherMulcherFlailMower";
    public static final String R_TOTAL_CULTIVATION_AREA = "rabbiTotalCultivationArea";
    public static final String R_TOTAL_DRIP_AREA = "rabbiTotalDripArea";
    public static final String R_TOTAL_DRY_LAND_AREA = "rabbiTotalDryLandArea";
    public static final String R_TOTAL_ENTRIES = "r_totalEntries";
    public static final String R_TOTAL_FLOOD_AREA = "rabbiTotalFloodArea";
    public static final String R_TOTAL_REQUIRED_WATER = "rabbiTotalRequiredWater";
    public static final String R_VERMICOMPOST = "r_vermicompost";
    public static final String ResourceBaselineSurveySent = "ResourceBaselineSurveySent";
    public static final String SALE_DATE = "Date_of_sale";
    public static final String SALE_PLACE = "Place_of_sale";
    public static final String SANDPANI_TYPE = "sandpani_type";
    public static final String SEASON = "season";
    public static final String SECTION = "section";
    /**
     * Only a trailing space, since it opens a statement: SELECT + NAME + FROM + TABLE_FILMS +
     * WHERE + ID + "=?" gives "SELECT name FROM table_films WHERE id=?".
     */
    public static final String SELECT = "SELECT ";
    public static final String SHEDNET_SINCHAN = "shednet_sinchan";
    public static final String SHOSHKHADDA_UNIT = "shoshkhaddaUnit";
    public static final String SIGN = "sign";
    public static final String SOILTESTING_AREA = "soiltesting_area";
    public static final String SOILTESTING_COUNT = "soiltesting_count";
    public static final String SOILTESTING_ID = "soiltesting_id";
    public static final String SOILTESTING_OWNER = "soiltesting_owner";
    public static final String STHAN = "sthan";
    public static final String STORAGE = "storage";
    public static final String SUBMISSION_DATE = "submission_date";
    public static final String SUBSISTENCE_NAME = "subsistence_name";
    public static final String SUM = "sum";
    public static final String SURVEY_BREADTH = "rundi";
    public static final String SURVEY_CURRENT_STRUCTURECONDITION = "Current_Condition";
    public static final String SURVEY_CURRENT_STRUCTURE_FAILURE_REASON = "Failure_Reason";
    public static final String SURVEY_DEPTH = "Kholi";
    public static final String SURVEY_ID = "survey_id";
    public static final String SURVEY_LATLONG = "LangLath";
    public static final String SURVEY_LENGTH = "lambi";
    /**
     * Holds the same string as MOJMAPLATITUDE, and SURVEY_TREATMENT_COUNT below holds the same
     * string as NIYOJANLONGITUDE, so the survey table's columns declared through them are named
     * mojmaplatitude and niyojanlongitude.
     */
    public static final String SURVEY_NO = "mojmaplatitude";
    public static final String SURVEY_NUM = "survey_number";
    public static final String SURVEY_NUMBER_OF_THE_FIELD = "SurveyNumberOfTheField";
    public static final String SURVEY_PIC = "Photo";
    public static final String SURVEY_STHAN = "sthan";
    public static final String SURVEY_TREATMENT = "UpacharcheNaav";
    public static final String SURVEY_TREATMENT_COUNT = "niyojanlongitude";
    public static final String SURVEY_VILLAGE_ID = "Village";
    public static final String SURVEY_WATER_STORAGE = "PaaniSatha";
    /**
     * TEXT affinity converts numbers to text when stored, so the tables below that keep counts,
     * units or areas as TEXT compare them as strings: "10" sorts before "9" in ORDER BY.
     */
    private static final String TEXT = " TEXT";
    public static final String THIBAK_SINCHAN = "thibak_sinchan";
    public static final String THIS_YEAR_CROP_PLANNING = "this_year_crop_planning";
    public static final String THIS_YEAR_MEETING_DONE = "this_year_meeting_done";
    public static final String THIS_YEAR_REQ_WATER = "this_year_req_water";
    public static final String TOOL_TYPE = "Tool_type";
    public static final String TOTAL_ACCOUNT_HOLDERS = "Total_account_holders";
    public static final String TOTAL_AREA = "totalArea";
    public static final String TOTAL_COST = "Total_cost";
    public static final String TOTAL_GRANTS_RECEIVED = "Total_grants_received";
    public static final String TOTAL_PRIMARY_INVESTMENT = "Total_initial_investment";
    public static final String TOTAL_UNITS = "TotalUnits";
    public static final String TOTAL_UNITS_2 = "TotalUnits2";
    public static final String TOTAL_UNITS_3 = "TotalUnits3";
    public static final String TREATMENT = "treatment";
    public static final String TUSHAR_SINCHAN = "tushar_sinchan";
    public static final String TYPE = "type";
    public static final String TotalIrrigatedAreaAcres = "TotalIrrigatedArea";
    public static final String TotalIrrigatedAreaGuntha = "TotalIrrigatedGuntha";
    public static final String TotalNumberOfBorewells = "TotalNumberOfBorewells";
    public static final String TotalNumberOfBorewellsCalculated = "TotalNumberOfBorewellsCalculated";
    public static final String TotalNumberOfBorewellsSurveyed = "TotalNumberOfBorewellsSurveyed";
    public static final String TotalNumberOfFamiliesSurveyed = "TotalNumberOfFamiliesSurveyed";
    public static final String TotalNumberOfHoldersSurveyed = "TotalNumberOfHoldersSurveyed";
    public static final String TotalNumberOfIrrigationFacilities = "TotalNumberOfIrrigationFacilities";
    public static final String TotalNumberOfNoIrrigationFacilities = "TotalNumberOfNoIrrigationFacilities";
    public static final String TotalNumberOfVillagers = "TotalNumberOfVillagers";
    public static final String TotalNumberOfVillagersSurveyed = "TotalNumberOfVillagersSurveyed";
    public static final String TotalNumberOfWells = "TotalNumberOfWells";
    public static final String TotalNumberOfWellsCalculated = "TotalNumberOfWellsCalculated";
    public static final String TotalNumberOfWellsSurveyed = "TotalNumberOfWellsSurveyed";
    public static final String UNHALI_CANAL_WATER_IRRIGATION_AREA = "UnhaliCanalWaterIrrigatedArea";
    public static final String UNHALI_OWNER_COUNT = "unhaliPikeOwnerCount";
    public static final String UNHALI_PLANTING_AREA = "UnhaliPlantingArea";
    public static final String UNIT = "unit";
    public static final String UNIT_RATE = "Rate_per_unit";
    public static final String USER_NAME = "userName";
    public static final String U_BIODYNAMIC_UPCHAR = "u_bioDynamicUpchar";
    public static final String U_BIOGAS_SLURRY = "u_biogasSlurry";
    public static final String U_COMPOST_KHADDA = "u_compostKhadda";
    public static final String U_HIRAVALICHI_KHATE = "u_hiravalichiKhate";
    public static final String U_NADEP = "u_nadep";
    public static final String U_ROTAWETAR_SLASHER_MULCHER_FLAIL_MOWER = "u_rotawetarSlasherMulcherFlailMower";
    public static final String U_TOTAL_CULTIVATION_AREA = "unhaliTotalCultivationArea";
    public static final String U_TOTAL_DRIP_AREA = "unhaliTotalDripArea";
    public static final String U_TOTAL_DRY_LAND_AREA = "unhaliTotalDryLandArea";
    public static final String U_TOTAL_ENTRIES = "u_totalEntries";
    public static final String U_TOTAL_FLOOD_AREA = "unhaliTotalFloodArea";
    public static final String U_TOTAL_REQUIRED_WATER = "unhaliTotalRequiredWater";
    public static final String U_VERMICOMPOST = "u_vermicompost";
    public static final String VILLAGE_ACCOUNT_COUNT = "village_account_count";
    public static final String VILLAGE_ADHIKARI_1 = "village_adhikari_1";
    public static final String VILLAGE_ADHIKARI_2 = "village_adhikari_2";
    public static final String VILLAGE_ADHIKARI_NUMBER_1 = "village_adhikari_number_1";
    public static final String VILLAGE_ADHIKARI_NUMBER_2 = "village_adhikari_number_2";
    public static final String VILLAGE_ADHIKARI_POST_1 = "village_adhikari_post_1";
    public static final String VILLAGE_ADHIKARI_POST_2 = "village_adhikari_post_2";
    public static final String VILLAGE_AREA = "village_area";
    public static final String VILLAGE_BORETUBEWELLCOUNT = "village_boretubewellcount";
    public static final String VILLAGE_COBO_LINK_B = "village_cobo_link_b";
    public static final String VILLAGE_COBO_LINK_K = "village_cobo_link_k";
    public static final String VILLAGE_COBO_LINK_K2 = "village_cobo_link_k2";
    public static final String VILLAGE_COBO_LINK_R = "village_cobo_link_r";
    public static final String VILLAGE_COBO_LINK_U = "village_cobo_link_u";
    public static final String VILLAGE_CONDITION = "village_paristiti_kashi_aahe";
    public static final String VILLAGE_COORDINATOR_NAME = "village_coordinator_name";
    public static final String VILLAGE_COORDINATOR_NAME_2 = "village_coordinator_name_2";
    public static final String VILLAGE_COORDINATOR_NAME_3 = "village_coordinator_name_3";
    public static final String VILLAGE_COORDINATOR_NUMBER = "village_coordinator_number";
    public static final String VILLAGE_COORDINATOR_NUMBER_2 = "village_coordinator_number_2";
    public static final String VILLAGE_COORDINATOR_NUMBER_3 = "village_coordinator_number_3";
    public static final String VILLAGE_DASHBOARD_LINK_B = "village_dashboard_link_b";
    public static final String VILLAGE_DASHBOARD_LINK_K = "village_dashboard_link_k";
    public static final String VILLAGE_DASHBOARD_LINK_K2 = "village_dashboard_link_k2";
    public static final String VILLAGE_DASHBOARD_LINK_R = "village_dashboard_link_r";
    public static final String VILLAGE_DASHBOARD_LINK_U = "village_dashboard_link_u";
    public static final String VILLAGE_DISTRICT_NAME = "village_district_name";
    public static final String VILLAGE_GRAMPANCHAYAT = "village_grampanchat_Or_MahsuliGaon";
    public static final String VILLAGE_GRAMPANCHAYAT_NAME = "village_grampanchayat_name";
    public static final String VILLAGE_GRAMSEVAK_MAIL = "village_gramsevak_mail";
    public static final String VILLAGE_GRAMSEVAK_NAME = "village_gramsevak_name";
    public static final String VILLAGE_GRAMSEVAK_NUMBER = "village_gramsevak_number";
    public static final String VILLAGE_GRAMSSTHA1_ID = "village_gramsstha1_id";
    public static final String VILLAGE_GRAMSSTHA1_IS_SUPERVISOR = "village_gramsstha1_is_supervisor";
    public static final String VILLAGE_GRAMSSTHA1_MAIL = "village_gramsstha1_mail";
    public static final String VILLAGE_GRAMSSTHA1_NAME = "village_gramsstha1_name";
    public static final String VILLAGE_GRAMSSTHA1_NUMBER = "village_gramsstha1_number";
    public static final String VILLAGE_GRAMSSTHA2_ID = "village_gramsstha2_id";
    public static final String VILLAGE_GRAMSSTHA2_IS_SUPERVISOR = "village_gramsstha2_is_supervisor";
    public static final String VILLAGE_GRAMSSTHA2_MAIL = "village_gramsstha2_mail";
    public static final String VILLAGE_GRAMSSTHA2_NAME = "village_gramsstha2_name";
    public static final String VILLAGE_GRAMSSTHA2_NUMBER = "village_gramsstha2_number";
    public static final String VILLAGE_GRAMSSTHA3_ID = "village_gramsstha3_id";
    public static final String VILLAGE_GRAMSSTHA3_IS_SUPERVISOR = "village_gramsstha3_is_supervisor";
    public static final String VILLAGE_GRAMSSTHA3_MAIL = "village_gramsstha3_mail";
    public static final String VILLAGE_GRAMSSTHA3_NAME = "village_gramsstha3_name";
    public static final String VILLAGE_GRAMSSTHA3_NUMBER = "village_gramsstha3_number";
    public static final String VILLAGE_GRAMSSTHA4_ID = "village_gramsstha4_id";
    public static final String VILLAGE_GRAMSSTHA4_IS_SUPERVISOR = "village_gramsstha4_is_supervisor";
    public static final String VILLAGE_GRAMSSTHA4_MAIL = "village_gramsstha4_mail";
    public static final String VILLAGE_GRAMSSTHA4_NAME = "village_gramsstha4_name";
    public static final String VILLAGE_GRAMSSTHA4_NUMBER = "village_gramsstha4_number";
    public static final String VILLAGE_GRAMSSTHA5_ID = "village_gramsstha5_id";
    public static final String VILLAGE_GRAMSSTHA5_IS_SUPERVISOR = "village_gramsstha5_is_supervisor";
    public static final String VILLAGE_GRAMSSTHA5_MAIL = "village_gramsstha5_mail";
    public static final String VILLAGE_GRAMSSTHA5_NAME = "village_gramsstha5_name";
    public static final String VILLAGE_GRAMSSTHA5_NUMBER = "village_gramsstha5_number";
    public static final String VILLAGE_IS_VISIT = "village_is_visit";
    public static final String VILLAGE_LAGVADIKHALIL_KSHETRA = "village_lagvadikhalil_kshetra";
    public static final String VILLAGE_POPULATION = "village_population";
    public static final String VILLAGE_PRASHIKSHANARTHI_1 = "village_prashikshanarthi_1";
    public static final String VILLAGE_PRASHIKSHANARTHI_2 = "village_prashikshanarthi_2";
    public static final String VILLAGE_PRASHIKSHANARTHI_3 = "village_prashikshanarthi_3";
    public static final String VILLAGE_PRASHIKSHANARTHI_4 = "village_prashikshanarthi_4";
    public static final String VILLAGE_PRASHIKSHANARTHI_5 = "village_prashikshanarthi_5";
    public static final String VILLAGE_PRASHIKSHANARTHI_6 = "village_prashikshanarthi_6";
    public static final String VILLAGE_PRASHIKSHANARTHI_7 = "village_prashikshanarthi_7";
    public static final String VILLAGE_PRASHIKSHANARTHI_8 = "village_prashikshanarthi_8";
    public static final String VILLAGE_PRASHIKSHANARTHI_9 = "village_prashikshanarthi_9";
    public static final String VILLAGE_PRASHIKSHANARTHI_GENDER_1 = "village_prashikshanarthi_gender_1";
    public static final String VILLAGE_PRASHIKSHANARTHI_GENDER_2 = "village_prashikshanarthi_gender_2";
    public static final String VILLAGE_PRASHIKSHANARTHI_GENDER_3 = "village_prashikshanarthi_gender_3";
    public static final String VILLAGE_PRASHIKSHANARTHI_GENDER_4 = "village_prashikshanarthi_gender_4";
    public static final String VILLAGE_PRASHIKSHANARTHI_GENDER_5 = "village_prashikshanarthi_gender_5";
    public static final String VILLAGE_PRASHIKSHANARTHI_GENDER_6 = "village_prashikshanarthi_gender_6";
    public static final String VILLAGE_PRASHIKSHANARTHI_GENDER_7 = "village_prashikshanarthi_gender_7";
    public static final String VILLAGE_PRASHIKSHANARTHI_GENDER_8 = "village_prashikshanarthi_gender_8";
    public static final String VILLAGE_PRASHIKSHANARTHI_GENDER_9 = "village_prashikshanarthi_gender_9";
    public static final String VILLAGE_PRASHIKSHANARTHI_NUMBER_1 = "village_prashikshanarthi_number_1";
    public static final String VILLAGE_PRASHIKSHANARTHI_NUMBER_2 = "village_prashikshanarthi_number_2";
    public static final String VILLAGE_PRASHIKSHANARTHI_NUMBER_3 = "village_prashikshanarthi_number_3";
    public static final String VILLAGE_PRASHIKSHANARTHI_NUMBER_4 = "village_prashikshanarthi_number_4";
    public static final String VILLAGE_PRASHIKSHANARTHI_NUMBER_5 = "village_prashikshanarthi_number_5";
    public static final String VILLAGE_PRASHIKSHANARTHI_NUMBER_6 = "village_prashikshanarthi_number_6";
    public static final String VILLAGE_PRASHIKSHANARTHI_NUMBER_7 = "village_prashikshanarthi_number_7";
    public static final String VILLAGE_PRASHIKSHANARTHI_NUMBER_8 = "village_prashikshanarthi_number_8";
    public static final String VILLAGE_PRASHIKSHANARTHI_NUMBER_9 = "village_prashikshanarthi_number_9";
    public static final String VILLAGE_RESPONSIBLE_NAME = "village_responsible_name";
    public static final String VILLAGE_RESPONSIBLE_NUMBER = "village_responsible_number";
    public static final String VILLAGE_SARPANCH_NAME = "village_sarpanch_name";
    public static final String VILLAGE_SARPANCH_NUMBER = "village_sarpanch_number";
    public static final String VILLAGE_TALUKA_NAME = "village_taluka_name";
    public static final String VILLAGE_TRAINING_CENTRE_NAME = "village_training_centre_name";
    public static final String VILLAGE_TRAINING_DATE = "village_training_date";
    public static final String VILLAGE_VILLAGE_KHARIP_LAND = "village_village_kharip_land";
    public static final String VILLAGE_VILLAGE_NAME = "village_village_name";
    public static final String VILLAGE_VILLAGE_RABII_LAND = "village_village_rabii_land";
    public static final String VILLAGE_WELLCOUNT = "village_wellcount";
    public static final String VOLUME = "volume";
    public static final String V_BIODYNAMIC_UPCHAR = "v_bioDynamicUpchar";
    public static final String V_BIOGAS_SLURRY = "V_biogasSlurry";
    public static final String V_COMPOST_KHADDA = "v_compostKhadda";
    public static final String V_HIRAVALICHI_KHATE = "v_hiravalichiKhate";
    public static final String V_NADEP = "v_nadep";
    public static final String V_ORGANIC_FERTILIZERS = "v_organicFertilizers";
    public static final String V_ROTAWETAR_SLASHER_MULCHER_FLAIL_MOWER = "v_rotawetarSlasherMulcherFlailMower";
    public static final String V_TOTAL_ENTRIES = "v_totalEntries";
    public static final String V_VERMICOMPOST = "v_vermicompost";
    public static final String WAGE_TYPES = "wage_types";
    public static final String WATER_LENGTH = "water_length";
    public static final String WATER_LEVEL = "water_level";
    public static final String WATER_SOURCE = "water_source";
    public static final String WATER_USED_VIA_WATER_UTIL_ORG = "isWaterUsedViaWaterUtilOrgs";
    public static final String WATER_UTIL_ORG_MEET_REGULARLY = "doesWaterUtilOrgMeetRegularly";
    /**
     * Padded on both sides: TABLE_FILMS + WHERE + PATH + "=?" gives "table_films WHERE path=?".
     */
    public static final String WHERE = " WHERE ";
    public static final String WH_CCT_HECTOR = "cct_hector";
    public static final String WH_CCT_LENGTH = "cct_length";
    public static final String WH_CNB_HEIGHT = "cnb_height";
    public static final String WH_CNB_LENGTH = "cnb_length";
    public static final String WH_CNB_NUMBER = "cnb_number";
    public static final String WH_DEEP_CCT_HECTOR = "deep_cct_hector";
    public static final String WH_DEEP_CCT_LENGTH = "deep_cct_length";
    public static final String WH_GABION_DAM_LENGTH = "gabion_dam_length";
    public static final String WH_GABION_DAM_NUMBER = "gabion_dam_number";
    public static final String WH_INLET_OUTLET_LENGTH = "inlet_outlet_length";
    public static final String WH_INLET_OUTLET_NUMBER = "inlet_outlet_number";
    public static final String WH_INLET_OUTLET_WIDTH = "inlet_outlet_width";
    public static final String WH_LBS_SGP_LENGTH = "lbs_sgp_length";
    public static final String WH_LBS_SGP_NUMBER = "lbs_sgp_number";
    public static final String WH_MNB_HEIGHT = "mnb_height";
    public static final String WH_MNB_LENGTH = "mnb_length";
    public static final String WH_MNB_NUMBER = "mnb_number";
    public static final String WH_NALA_PITCHING_LENGTH = "nala_pitching_length";
    public static final String WH_NALA_PITCHING_NUMBER = "nala_pitching_number";
    public static final String WH_NRK_LENGTH = "nrk_length";
    public static final String WH_NRK_WIDTH = "nrk_width";
    public static final String WH_SOIL_DAM_LENGTH = "soil_dam_length";
    public static final String WH_SOIL_DAM_NUMBER = "soil_dam_number";
    public static final String WH_WADT_LENGTH = "wadt_length";
    public static final String WH_WADT_NUMBER = "wadt_number";
    public static final String WH_WADT_WIDTH = "wadt_width";
    public static final String WH_WELL_RECHARGE_NUMBER = "well_recharge_number";
    /**
     * Private column name used only by the mojmap vihir table, so outside code has no constant in
     * this class for that column.
     */
    private static final String WORK = "work";
    public static final String WORK_DAYS = "work_days";
    public static final String WORK_DURATION_FROM = "work_duration_from";
    public static final String WORK_DURATION_TO = "work_duration_to";
    public static final String WORK_TYPE = "work_type";
    public static final String WellWaterLevel = "WellWaterLevel";
    public static final String d42020PhotoLocalPath = "d42020PhotoLocalPath";
    public static final String d42021PhotoLocalPath = "d42021PhotoLocalPath";
    public static final String d42022PhotoLocalPath = "d42022PhotoLocalPath";
    public static final String fieldValueSet = "fieldValueSet";
    public static final String isB1Synced = "isB1Synced";
    public static final String isB2Synced = "isB2Synced";
    public static final String isB3Synced = "isB3Synced";
    public static final String isB4Synced = "isB4Synced";
    public static final String isB5Synced = "isB5Synced";
    public static final String isD4Synced = "isD4Synced";
    public static final String isDrinkingWaterTestDoneFor2020 = "isDrinkingWaterTestDoneFor2020";
    public static final String isDrinkingWaterTestDoneFor2021 = "isDrinkingWaterTestDoneFor2021";
    public static final String isDrinkingWaterTestDoneFor2022 = "isDrinkingWaterTestDoneFor2022";
    public static final String marksObtainedD4 = "marksObtainedD4";
    public static final String totalRainFall = "totalRainFall";


    /**
     * Each table name is a public constant next to the nested class that holds its CREATE
     * statement, and each statement concatenates that same constant, so a query built with the
     * constant targets the table the statement creates.
     */
    public static final String TABLE_CDW = "cdw";

    /**
     * BaseColumns only adds the constants _ID ("_id") and _COUNT ("_count"). None of the CREATE
     * statements in this class declares either column, so Android code that needs an _id column,
     * such as a CursorAdapter, must get it by aliasing in the query.
     */
    public static class CDWTable implements BaseColumns {
        /**
         * Expands to "CREATE TABLE cdw(id TEXT,is_synch TEXT,isDrinkingWaterTestDoneFor2020
         * INTEGER DEFAULT 0,...". The two D4 JSON columns are declared BLOB, which gives no type
         * affinity, so a JSON string stays text and a byte array stays bytes, exactly as written.
         * With no primary key, two rows with the same id are both accepted.
         */
        public static final String CREATE_CDW_TABLE = CREATE_TABLE + TABLE_CDW +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                isDrinkingWaterTestDoneFor2020 + INTEGER + DEFAULT + FALSE + "," +
                isDrinkingWaterTestDoneFor2021 + INTEGER + DEFAULT + FALSE + "," +
                isDrinkingWaterTestDoneFor2022 + INTEGER + DEFAULT + FALSE + "," +
                marksObtainedD4 + INTEGER + "," +
                d42020PhotoLocalPath + TEXT + "," +
                d42021PhotoLocalPath + TEXT + "," +
                d42022PhotoLocalPath + TEXT + "," +
                isD4Synced + TEXT + "," +
                D4_Attachment_Json + " BLOB" + "," +
                D4_Photo_Json + " BLOB" +
                ")";
    }

    /**
     * Name of the sewage management table; its CREATE statement follows the newer pattern with
     * is_synced and timestamp columns.
     */
    public static final String TABLE_SEWAGE_MANAGEMENT = "sewage_management";

    public static class SewageManagementTable implements BaseColumns {
        /**
         * Expands to "CREATE TABLE sewage_management(id TEXT,shoshkhaddaUnit INTEGER,...,is_synced
         * INTEGER DEFAULT 0 NOT NULL ,created_at NUMERIC NOT NULL ,updated_at NUMERIC NOT NULL )".
         * The four unit counts accept null; the last three columns do not, and only is_synced has
         * a default.
         */
        public static final String CREATE_SEWAGE_MANAGEMENT_TABLE = CREATE_TABLE + TABLE_SEWAGE_MANAGEMENT +
                "(" +
                ID + TEXT + "," +
                SHOSHKHADDA_UNIT + INTEGER + "," +
                PARASBAG_UNIT + INTEGER + "," +
                COLLECTIVE_SHOSHKHADDA_UNIT + INTEGER + "," +
                PUBLIC_PARASBAG_UNIT + INTEGER + "," +
                IS_SYNCED + INTEGER + DEFAULT + FALSE + NOT_NULL + "," +
                CREATED_AT + NUMERIC + NOT_NULL + "," +
                UPDATED_AT + NUMERIC + NOT_NULL +
                ")";
    }

    public static final String TABLE_SYNC_STATUS = "table_sync_status";

    /**
     * Holds one timestamp per synced table; the nested constants are reached as
     * SyncStatusTable.TABLE_NAME, which names a column and is unrelated to the outer TABLE_*
     * constants that name tables.
     */
    public static class SyncStatusTable implements BaseColumns {
        public static final String TABLE_NAME = "table_name";
        public static final String LAST_SUCCESSFUL_SYNC_AT = "last_successful_sync_at";

        /**
         * Expands to "CREATE TABLE table_sync_status(table_name TEXT NOT NULL  PRIMARY
         * KEY,last_successful_sync_at NUMERIC NOT NULL )". There is one row per table name, so a
         * second plain insert for the same name fails the uniqueness check; moving the timestamp
         * needs an update or a replace.
         */
        public static final String CREATE_SYNC_STATUS_TABLE = CREATE_TABLE + TABLE_SYNC_STATUS +
                "(" +
                TABLE_NAME + TEXT + NOT_NULL + PRIMARY_KEY + "," +
                LAST_SUCCESSFUL_SYNC_AT + NUMERIC + NOT_NULL +
                ")";
    }

    public static final String TABLE_BUSINESS_TOOLS_INFO = "table_business_tools_info";

    public static class BusinessToolsInfoTable implements BaseColumns {
        /**
         * Child rows of a business record, tied to it only by the text column
         * AgribusinessInformation (PARENT_BUSINESS_ID) with no foreign key, so the schema does not
         * remove them when the parent row goes. Rate_per_unit, Total_cost and Number are REAL,
         * while work_days is INTEGER.
         */
        public static final String CREATE_BUSINESS_TOOLS_INFO_TABLE = CREATE_TABLE + TABLE_BUSINESS_TOOLS_INFO +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                SUBMISSION_DATE + TEXT + "," +
                TOOL_TYPE + TEXT + "," +
                OTHER_TOOL_TYPE + TEXT + "," +
                WORK_DURATION_FROM + TEXT + "," +
                WORK_DURATION_TO + TEXT + "," +
                WORK_DAYS + INTEGER + "," +
                UNIT_RATE + REAL + "," +
                UNIT + TEXT + "," +
                OTHER_UNIT + TEXT + "," +
                TYPE + TEXT + "," +
                TOTAL_COST + REAL + "," +
                NUMBER + REAL + "," +
                PARENT_BUSINESS_ID + TEXT +
                ")";
    }

    public static final String TABLE_BUSINESS_INCOME_INFO = "table_business_income_info";

    public static class BusinessIncomeInfoTable implements BaseColumns {
        /**
         * Same parent link as the tools table. Goods_sold is TEXT here, while the crop income
         * table declares a column of the same name REAL, so a value of 5 is stored as "5" here and
         * as 5.0 there.
         */
        public static final String CREATE_BUSINESS_INCOME_INFO_TABLE = CREATE_TABLE + TABLE_BUSINESS_INCOME_INFO +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                SUBMISSION_DATE + TEXT + "," +
                TYPE + TEXT + "," +
                SALE_DATE + TEXT + "," +
                GOODS_SOLD + TEXT + "," +
                OTHER_GOODS_SOLD + TEXT + "," +
                NUMBER + REAL + "," +
                UNIT + TEXT + "," +
                OTHER_UNIT + TEXT + "," +
                UNIT_RATE + REAL + "," +
                TOTAL_COST + REAL + "," +
                PARENT_BUSINESS_ID + TEXT +
                ")";
    }

    public static final String TABLE_BUSINESS_INPUT_INFO = "table_business_input_info";

    public static class BusinessInputInfoTable implements BaseColumns {
        /**
         * Each choice column is paired with an other_ text column (Input_Purchase_Matter with
         * Input_Purchase_Matter_Other, Type_of_organic_manure with other_type_of_organic_manure),
         * so a chosen value and a typed value sit in the same row. Number is REAL, so 2 is read
         * back as 2.0.
         */
        public static final String CREATE_BUSINESS_INPUT_INFO_TABLE = CREATE_TABLE + TABLE_BUSINESS_INPUT_INFO +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                SUBMISSION_DATE + TEXT + "," +
                TYPE + TEXT + "," +
                DATE_OF_PURCHASE + TEXT + "," +
                INPUT_PURCHASE_MATTER + TEXT + "," +
                OTHER_INPUT_PURCHASE_MATTER + TEXT + "," +
                ORGANIC_MANURE_TYPE + TEXT + "," +
                OTHER_ORGANIC_MANURE_TYPE + TEXT + "," +
                NUMBER + REAL + "," +
                UNIT + TEXT + "," +
                OTHER_UNIT + TEXT + "," +
                TOTAL_COST + REAL + "," +
                PARENT_BUSINESS_ID + TEXT +
                ")";
    }

    public static final String TABLE_BUSINESS_WAGES_INFO = "table_business_wages_info";

    public static class BusinessWagesInfoTable implements BaseColumns {
        /**
         * is_Permanent_labor and is_Wage_labor default to 0, and work_days is REAL here but
         * INTEGER in the crop wage and tool tables. Under INTEGER affinity a written 3.0 is stored
         * as 3 and 2.5 stays 2.5, while REAL affinity here stores 3 as 3.0.
         */
        public static final String CREATE_BUSINESS_WAGES_INFO_TABLE = CREATE_TABLE + TABLE_BUSINESS_WAGES_INFO +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                SUBMISSION_DATE + TEXT + "," +
                WORK_TYPE + TEXT + "," +
                OTHER_WORK_TYPE + TEXT + "," +
                WORK_DURATION_FROM + TEXT + "," +
                WORK_DURATION_TO + TEXT + "," +
                TYPE + TEXT + "," +
                WORK_DAYS + REAL + "," +
                IS_PERMANENT_LABOR + INTEGER + DEFAULT + FALSE + "," +
                IS_WAGE_LABOR + INTEGER + DEFAULT + FALSE + "," +
                F_FAMILY_MEMBER + INTEGER + "," +
                F_OUT_FAMILY_MEMBER + INTEGER + "," +
                F_DAILY_WAGES_RATE + REAL + "," +
                F_TOTAL_LABOR_COST + REAL + "," +
                OF_TOTAL_LABOR_COST + REAL + "," +
                TOTAL_COST + REAL + "," +
                PARENT_BUSINESS_ID + TEXT +
                ")";
    }

    public static final String TABLE_BUSINESS_INFO = "table_business_info";

    public static class BusinessInfoTable implements BaseColumns {
        /**
         * Top-level business row: investmentList (PRIMARY_INVESTMENT) is BLOB, so the investment
         * list is kept in whatever form it is written, next to its REAL total
         * Total_initial_investment. farmerId links it to a farmer as plain text without a foreign
         * key.
         */
        public static final String CREATE_BUSINESS_INFO_TABLE = CREATE_TABLE + TABLE_BUSINESS_INFO +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                PROFESSIONAL_NAME + TEXT + "," +
                PROFESSIONAL_MOBILE + TEXT + "," +
                FARMER_ID + TEXT + "," +
                BUSINESS_TYPE + TEXT  + "," +
                OTHER_BUSINESS_TYPE + TEXT  + "," +
                BUSINESS_START_DATE + TEXT  + "," +
                BUSINESS_AREA + REAL  + "," +
                PRIMARY_INVESTMENT + " BLOB" + "," +
                TOTAL_PRIMARY_INVESTMENT + REAL + "," +
                RECORD_ID + TEXT + "," +
                TOTAL_GRANTS_RECEIVED + REAL + "," +
                LABOR_WITHIN_FAMILY + INTEGER + "," +
                LIFE_IN_YEARS + INTEGER + "," +
                LABOR_OUTSIDE_FAMILY + INTEGER +
                ")";
    }

    public static final String TABLE_YR_EXPENSE_INFO = "table_yr_expense_info";

    public static class YearlyExpenseInfoTable implements BaseColumns {
        /**
         * Linked to a farmer through farmerId rather than through AgribusinessInformation;
         * purchase price, grants received and total cost are all REAL, so sums over them come back
         * as floating point.
         */
        public static final String CREATE_YR_EXPENSE_INFO_TABLE = CREATE_TABLE + TABLE_YR_EXPENSE_INFO +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                SUBMISSION_DATE + TEXT  + "," +
                TYPE + TEXT  + "," +
                EXPENSE_TYPE + TEXT + "," +
                OTH_EXPENSE_TYPE + TEXT + "," +
                NUMBER + REAL + "," +
                UNIT + TEXT  + "," +
                OTHER_UNIT + TEXT  + "," +
                UNIT_RATE + REAL + "," +
                PURCHASE_PRICE + REAL + "," +
                TOTAL_GRANTS_RECEIVED + REAL + "," +
                TOTAL_COST + REAL + "," +
                FARMER_ID + TEXT +
                ")";
    }

    public static final String TABLE_WAGES_INFO = "table_wages_info";

    public static class WagesInfoTable implements BaseColumns {
        /**
         * Wage rows under a crop, tied by parent_crop_id and parent_crop_name. wage_types uses the
         * literal " DEFAULT 0," which gives the same text as DEFAULT + FALSE. Paired f_ and m_
         * columns hold member counts and daily rates, and the purchase columns (Date_of_purchase,
         * Input_Purchase_Matter, Rate_per_unit) are also declared here, all nullable, so a row
         * need not fill them.
         */
        public static final String CREATE_WAGES_INFO_TABLE = CREATE_TABLE + TABLE_WAGES_INFO +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                SUBMISSION_DATE + TEXT  + "," +
                WORK_TYPE + TEXT  + "," +
                OTHER_WORK_TYPE + TEXT  + "," +
                WORK_DURATION_FROM + TEXT + "," +
                WORK_DURATION_TO + TEXT + "," +
                WORK_DAYS + INTEGER + "," +
                WAGE_TYPES + INTEGER + " DEFAULT 0," +
                F_FAMILY_MEMBER + INTEGER + "," +
                M_FAMILY_MEMBER + INTEGER + "," +
                F_OUT_FAMILY_MEMBER + INTEGER + "," +
                M_OUT_FAMILY_MEMBER + INTEGER + "," +
                TYPE + TEXT + "," +
                F_DAILY_WAGES_RATE + REAL + "," +
                M_DAILY_WAGES_RATE + REAL + "," +
                F_TOTAL_LABOR_COST + REAL + "," +
                OF_TOTAL_LABOR_COST + REAL + "," +
                DATE_OF_PURCHASE + TEXT + "," +
                INPUT_PURCHASE_MATTER + TEXT + "," +
                OTHER_INPUT_PURCHASE_MATTER + TEXT + "," +
                UNIT + TEXT + "," +
                OTHER_UNIT + TEXT + "," +
                NUMBER + REAL + "," +
                UNIT_RATE + REAL + "," +
                TOTAL_COST + REAL + "," +
                PARENT_CROP_NAME + TEXT + "," +
                PARENT_CROP_ID + TEXT +
                ")";
    }

    public static final String TABLE_PURCHASE_MATERIAL_INFO = "table_purchase_material_info";

    public static class PurchaseMaterialInfoTable implements BaseColumns {
        /**
         * Tied to a crop through the text columns parent_crop_id and parent_crop_name; no column
         * is NOT NULL, so a row can be stored with only some fields set.
         */
        public static final String CREATE_PURCHASE_MATERIAL_INFO_TABLE = CREATE_TABLE + TABLE_PURCHASE_MATERIAL_INFO +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                TYPE + TEXT + "," +
                SUBMISSION_DATE + TEXT + "," +
                DATE_OF_PURCHASE + TEXT + "," +
                INPUT_PURCHASE_MATTER + TEXT + "," +
                OTHER_INPUT_PURCHASE_MATTER + TEXT + "," +
                NUMBER + REAL + "," +
                UNIT + TEXT + "," +
                OTHER_UNIT + TEXT + "," +
                TOTAL_COST + REAL + "," +
                PARENT_CROP_NAME + TEXT + "," +
                PARENT_CROP_ID + TEXT +
                ")";
    }

    public static final String TABLE_RENTED_WEAPON_INFO = "table_rented_weapon_info";

    public static class RentedWeaponsInfoTable implements BaseColumns {
        /**
         * Same columns as the business tools table up to Total_cost, but the parent link is
         * parent_crop_name and parent_crop_id instead of AgribusinessInformation, with Number
         * between them; column order matters only to code that reads by index.
         */
        public static final String CREATE_RENTED_WEAPONS_INFO_TABLE = CREATE_TABLE + TABLE_RENTED_WEAPON_INFO + "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                SUBMISSION_DATE + TEXT + "," +
                TOOL_TYPE + TEXT + "," +
                OTHER_TOOL_TYPE + TEXT + "," +
                WORK_DURATION_FROM + TEXT + "," +
                WORK_DURATION_TO + TEXT + "," +
                WORK_DAYS + INTEGER + "," +
                UNIT_RATE + REAL + "," +
                UNIT + TEXT + "," +
                OTHER_UNIT + TEXT + "," +
                TYPE + TEXT + "," +
                TOTAL_COST + REAL + "," +
                PARENT_CROP_NAME + TEXT + "," +
                NUMBER + REAL + "," +
                PARENT_CROP_ID + TEXT +
                ")";
    }

    public static final String TABLE_INCOME_INFO = "table_income_info";

    public static class IncomeInfoTable implements BaseColumns {
        /**
         * Goods_sold is REAL here, while Place_of_sale and Commodity_type are TEXT; Total_cost is
         * REAL, so an amount written as the string "1500" is stored as the number 1500.0.
         */
        public static final String CREATE_INCOME_INFO_TABLE = CREATE_TABLE + TABLE_INCOME_INFO +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                SUBMISSION_DATE + TEXT + "," +
                SALE_DATE + TEXT + "," +
                COMMODITY_TYPE + TEXT + "," +
                NAME + TEXT + "," +
                SALE_PLACE + TEXT + "," +
                GOODS_SOLD + REAL + "," +
                UNIT_RATE + REAL + "," +
                UNIT + TEXT + "," +
                OTHER_UNIT + TEXT + "," +
                TYPE + TEXT + "," +
                TOTAL_COST + REAL + "," +
                PARENT_CROP_NAME + TEXT + "," +
                PARENT_CROP_ID + TEXT +
                ")";
    }

    public static final String TABLE_SEASONAL_CROP_INFO = "seasonal_crop_info";

    public static class SeasonalCropInfoTable implements BaseColumns {
        /**
         * Crop rows with season and pik_type as text. farming_type and
         * is_area_available_for_cultivation are INTEGER flags defaulting to 0; irrigation method,
         * farming method and water source are free text, with other_ columns beside the names and
         * water source. This statement declares no column that links a row to a farmer.
         */
        public static final String CREATE_CROP_INFO_TABLE = CREATE_TABLE + TABLE_SEASONAL_CROP_INFO +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                SEASON + TEXT + "," +
                PIK_TYPE + TEXT + "," +
                PIK_NAME + TEXT + "," +
                OTHER_PIK_NAME + TEXT + "," +
                INTER_PIK_NAME + TEXT + "," +
                OTHER_INTER_PIK_NAME + TEXT + "," +
                CULTIVATION_AREA + REAL + "," +
                FARMING_TYPE + INTEGER + DEFAULT + FALSE + "," +
                IRRIGATION_METHOD + TEXT + "," +
                FARMING_METHOD + TEXT + "," +
                WATER_SOURCE + TEXT + "," +
                OTHER_WATER_SOURCE + TEXT + "," +
                CULTIVATION_AREA_AVAILABLE + INTEGER + DEFAULT + FALSE +
                ")";
    }

    public static final String TABLE_FARMER_INFO = "farmer_info";

    public static class FarmerInfoTable implements BaseColumns {
        /**
         * userName, password and from_login are TEXT columns beside the farmer's name, mobile and
         * survey number; total_irrigation_area is REAL and account_holder_count INTEGER. Nothing
         * makes userName unique, so two rows may share one.
         */
        public static final String CREATE_FARMER_INFO_TABLE = CREATE_TABLE + TABLE_FARMER_INFO +
                "(" +
                ID + TEXT + "," +
                DATE + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                IS_FROM_LOGIN + TEXT + "," +
                USER_NAME + TEXT + "," +
                NAME + TEXT + "," +
                PASSWORD + TEXT + "," +
                MOBILE_NUM + TEXT + "," +
                IRRIGATION_AREA + REAL + "," +
                ACCOUNT_HOLDER_COUNT + INTEGER + "," +
                SURVEY_NUM + TEXT +
                ")";
    }

    public static final String TABLE_SUBSISTENCE = "table_subsistence";

    public static class SubsistenceTable implements BaseColumns {
        /**
         * Number (the Count column) is INTEGER and f_family_member is declared with two spaces
         * before its type, which SQLite ignores; recordId ties the row to another record as plain
         * text with no constraint.
         */
        public static final String CREATE_SUBSISTENCE_TABLE = CREATE_TABLE + TABLE_SUBSISTENCE +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                NAME + TEXT + "," +
                PRESIDENT_NAME + TEXT + "," + // PresidentName
                F_FAMILY_MEMBER + " " + INTEGER + "," + // FamilyCount
                DATE + TEXT + "," +
                NUMBER + INTEGER + "," + // Count
                SUBSISTENCE_NAME + TEXT + "," +
                RECORD_ID + TEXT +
                ")";
    }

    public static final String TABLE_MEMBERSHIP = "table_membership";

    public static class MembershipTable implements BaseColumns {
        /**
         * Five columns with no sync timestamp; the trailing comment after the last column is Java,
         * not SQL, so the string still ends "f_family_member  INTEGER)".
         */
        public static final String CREATE_MEMBERSHIP_TABLE = CREATE_TABLE + TABLE_MEMBERSHIP +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                NAME + TEXT + "," +
                PRESIDENT_NAME + TEXT + "," + // PresidentName
                F_FAMILY_MEMBER + " " + INTEGER + // FamilyCount
                ")";
    }

    public static final String TABLE_GROUP_FARMING = "table_group_farming";

    public static class GroupFarmingTable implements BaseColumns {
        /**
         * only_buy_sell and buy_sell_farming are two separate flags, each defaulting to 0; the
         * schema does not stop both being 1 in the same row.
         */
        public static final String CREATE_GROUP_FARMING_TABLE = CREATE_TABLE + TABLE_GROUP_FARMING +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                NAME + TEXT + "," + // AssociateName
                ACCOUNT_HOLDER_COUNT + INTEGER + "," + // AccountHolderCount
                FARMER_FAMILY_COUNT + INTEGER + "," +
                IS_ONLY_BUY_SELL + " " + INTEGER + DEFAULT + FALSE + "," + // 0=FALSE ; 1=TRUE
                IS_BUY_SELL_FARMING + " " + INTEGER + DEFAULT + FALSE + // 0=FALSE ; 1=TRUE
                ")";
    }

    public static final String TABLE_CROP_PLANNING = "table_crop_planning";

    public static class CropPlanningTable implements BaseColumns {
        /**
         * Wide summary row with one set of REAL area and water totals per prefix (unhali, rabbi,
         * kharip, barmahi, kharip2021 and kharip2021Impl); the kharip2021Impl set ends with total
         * used water instead of total required water. The table has no is_synch or is_synced
         * column.
         */
        public static final String CREATE_CROP_PLANNING_TABLE = CREATE_TABLE + TABLE_CROP_PLANNING +
                "(" +
                ID + TEXT + "," +
                U_TOTAL_CULTIVATION_AREA + REAL + "," +
                U_TOTAL_DRY_LAND_AREA + REAL + "," +
                U_TOTAL_FLOOD_AREA + REAL + "," +
                U_TOTAL_DRIP_AREA + REAL + "," +
                U_TOTAL_REQUIRED_WATER + REAL + "," +
                TOTAL_AREA + REAL + "," +
                R_TOTAL_CULTIVATION_AREA + REAL + "," + // RabbiTotalCultivationArea
                R_TOTAL_DRY_LAND_AREA + REAL + "," +
                R_TOTAL_FLOOD_AREA + REAL + "," +
                R_TOTAL_DRIP_AREA + REAL + "," +
                R_TOTAL_REQUIRED_WATER + REAL + "," +
                K_TOTAL_CULTIVATION_AREA + REAL + "," + // KharipTotalCultivationArea
                K_TOTAL_DRY_LAND_AREA + REAL + "," +
                K_TOTAL_FLOOD_AREA + REAL + "," +
                K_TOTAL_DRIP_AREA + REAL + "," +
                K_TOTAL_REQUIRED_WATER + REAL + "," +
                B_TOTAL_CULTIVATION_AREA + REAL + "," + // BarmahiTotalCultivationArea
                B_TOTAL_DRY_LAND_AREA + REAL + "," +
                B_TOTAL_FLOOD_AREA + REAL + "," +
                B_TOTAL_DRIP_AREA + REAL + "," +
                B_TOTAL_REQUIRED_WATER + REAL + "," +
                K2021_TOTAL_CULTIVATION_AREA + REAL + "," +
                K2021_TOTAL_DRY_LAND_AREA + REAL + "," +
                K2021_TOTAL_FLOOD_AREA + REAL + "," +
                K2021_TOTAL_DRIP_AREA + REAL + "," +
                K2021_TOTAL_REQUIRED_WATER + REAL + "," +
                K2021_I_TOTAL_CULTIVATION_AREA + REAL + "," +
                K2021_I_TOTAL_DRY_LAND_AREA + REAL + "," +
                K2021_I_TOTAL_FLOOD_AREA + REAL + "," +
                K2021_I_TOTAL_DRIP_AREA + REAL + "," +
                K2021_I_TOTAL_USED_WATER + REAL +
                ")";
    }

    /**
     * Separate table from table_crop_planning, with its own sync column and meeting fields.
     */
    public static final String TABLE_CROP_PLANNING_2021_22 = "table_crop_planning_2021_22";

    public static class CropPlanning2021_22Table implements BaseColumns {
        /**
         * The three yes/no columns default to 0; the water values are REAL, and meeting_date is
         * TEXT, so its ordering is string ordering.
         */
        public static final String CREATE_CROP_PLANNING_2021_22_TABLE = CREATE_TABLE + TABLE_CROP_PLANNING_2021_22 +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                LAST_YEAR_SURVEY_DONE + INTEGER + DEFAULT + FALSE + "," + // 0=FALSE ; 1=TRUE
                LAST_YEAR_USED_WATER + REAL + "," +
                THIS_YEAR_CROP_PLANNING + INTEGER + DEFAULT + FALSE + "," + // 0=FALSE ; 1=TRUE
                THIS_YEAR_REQ_WATER + REAL + "," +
                THIS_YEAR_MEETING_DONE + INTEGER + DEFAULT + FALSE + "," +
                MEETING_DATE + TEXT +
                ")";
    }

    public static final String TABLE_FILMS = "table_films";

    public static class FilmsTable implements BaseColumns {
        /**
         * Expands to "CREATE TABLE table_films(id TEXT,name TEXT,path TEXT)". It has no sync
         * column, and nothing stops two rows holding the same path.
         */
        public static final String CREATE_FILMS_TABLE = CREATE_TABLE + TABLE_FILMS +
                "(" +
                ID + TEXT + "," +
                NAME + TEXT + "," +
                PATH + TEXT +
                ")";
    }

    public static final String TABLE_SANRAKSHIT_KURANKSHETRA = "sanrakshit_kurankshetra";

    public static class SanrakshitKurankshetraTable implements BaseColumns {
        /**
         * TotalUnits, TotalUnits2 and TotalUnits3 are TEXT, so a MAX over them compares strings:
         * "9" beats "10". Latitude and longitude are TEXT as well, so a written 18.52 is read back
         * as the string "18.52".
         */
        public static final String CREATE_SANRAKSHIT_KURANKSHETRA_TABLE = CREATE_TABLE + TABLE_SANRAKSHIT_KURANKSHETRA +
                "(" +
                ID + TEXT + "," +
                DATE + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                TYPE + TEXT + "," +
                TOTAL_UNITS + TEXT + "," +
                TOTAL_UNITS_2 + TEXT + "," +
                TOTAL_UNITS_3 + TEXT + "," +
                SURVEY_NUMBER_OF_THE_FIELD + TEXT + "," +
                MEADOW_LAND + TEXT + "," +
                LATITUDE + TEXT + "," + // lat
                LONGITUDE + TEXT +  // long
                ")";
    }

    public static final String TABLE_JV_QUESTIONNAIRE = "jv_questionnaire";

    /**
     * QUESTION and SECTION here hide the outer constants of the same name, but hold the same
     * strings, so the column names come out identical either way; ANS exists only in this class.
     */
    public static class JVQuestionnaireTable implements BaseColumns {
        public static final String ANS = "answer";
        public static final String QUESTION = "question";
        public static final String SECTION = "section";
        /**
         * id is INTEGER without PRIMARY KEY, so it is not a rowid alias: SQLite neither fills it
         * in nor blocks duplicates, and an insert without it stores null.
         */
        public static final String CREATE_JV_QUESTIONNAIRE_TABLE = CREATE_TABLE + TABLE_JV_QUESTIONNAIRE +
                "(" +
                ID + INTEGER + "," +
                QUESTION + TEXT + "," +
                ANS + TEXT + "," +
                SECTION + TEXT + "," +
                IS_SYNCH + TEXT +
                ")";
    }

    public static final String TABLE_JV_INFO = "jv_info";

    public static class JVInfoTable implements BaseColumns {
        /**
         * Per-village summary mixing INTEGER counts, three flags defaulting to 0, three BLOB JSON
         * columns, D2 photo paths and isB1Synced to isB5Synced as TEXT. Cursor column positions
         * follow this list, so code that reads columns by index depends on this order.
         */
        public static final String CREATE_JV_INFO_TABLE = CREATE_TABLE + TABLE_JV_INFO +
                "(" +
                ID + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                TotalNumberOfWells + INTEGER + "," +
                TotalNumberOfWellsCalculated + INTEGER + "," +
                TotalNumberOfWellsSurveyed + INTEGER + "," +
                TotalNumberOfBorewells + INTEGER + "," +
                TotalNumberOfBorewellsCalculated + INTEGER + "," +
                TotalNumberOfBorewellsSurveyed + INTEGER + "," +
                TotalNumberOfVillagers + INTEGER + "," +
                TotalNumberOfVillagersSurveyed + INTEGER + "," +
                ResourceBaselineSurveySent + INTEGER + DEFAULT + FALSE + "," +
                WellWaterLevel + INTEGER + "," +
                NumberOfWellsMeasuredJanFeb21 + INTEGER + "," +
                NumberOfWellsMeasuredMay21 + INTEGER + "," +
                NumberOfWellsMeasuredOctNov20 + INTEGER + "," +
                NumberOfWellsMeasuredOctNov21 + INTEGER + "," +
                HowManyRainGaugesAreInstalled + INTEGER + "," +
                IsThereARainGaugeInYourVillage + INTEGER + DEFAULT + FALSE + "," +
                IsThereARegisterForKeepingRecords + INTEGER + DEFAULT + FALSE + "," +
                TotalNumberOfFamiliesSurveyed + INTEGER + "," +
                TotalNumberOfHoldersSurveyed + INTEGER + "," +
                TotalNumberOfIrrigationFacilities + INTEGER + "," +
                TotalNumberOfNoIrrigationFacilities + INTEGER + "," +
                TotalIrrigatedAreaAcres + INTEGER + "," +
                TotalIrrigatedAreaGuntha + INTEGER + "," +
                fieldValueSet + INTEGER + "," +
                D_Attachment_Json + " BLOB" + "," +
                D_Rainfall_Json + " BLOB" + "," +
                D_Photo_Json + " BLOB" + "," +
                D2C_Photo_local_path + TEXT + "," +
                D2B1_Photo_local_path + TEXT + "," +
                D2B2_Photo_local_path + TEXT + "," +
                D2B3_Photo_local_path + TEXT + "," +
                isB1Synced + TEXT + "," +
                isB2Synced + TEXT + "," +
                isB3Synced + TEXT + "," +
                isB4Synced + TEXT + "," +
                isB5Synced + TEXT + "," +
                totalRainFall + INTEGER + "," +
                D2B4_Photo_local_path + TEXT + "," +
                NumberOfWellsMeasuredJanFeb22 + INTEGER + "," +
                NumberOfWellsMeasuredMay22 + INTEGER + "," +
                D2B5_Photo_local_path + TEXT + "," +
                D2B6_Photo_local_path + TEXT +
                ")";
    }

    public static final String TABLE_JAL_BACHAT_SURVEY = "jal_bachat_survey";

    public static class JalBachatSurveyTable implements BaseColumns {
        /**
         * Uses DEFAULT + 0 with an int literal, which concatenates to " DEFAULT 0" just like
         * DEFAULT + FALSE, so all five flags start at 0.
         */
        public static final String CREATE_JAL_BACHAT_SURVEY_TABLE = CREATE_TABLE + TABLE_JAL_BACHAT_SURVEY +
                "(" +
                ID + TEXT + "," +
                DATE + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                CANAL_WATER_RECEIVED_BY_VILLAGE + INTEGER + DEFAULT + 0 + "," +
                ALL_MEMBER_GET_IRRIGATION_WATER + INTEGER + DEFAULT + 0 + "," +
                WATER_USED_VIA_WATER_UTIL_ORG + INTEGER + DEFAULT + 0 + "," +
                ALL_MEMBER_DONE_MULCHING + INTEGER + DEFAULT + 0 + "," +
                WATER_UTIL_ORG_MEET_REGULARLY + INTEGER + DEFAULT + 0 +
                ")";
    }

    public static final String TABLE_JAL_BACHAT_PARAM = "jal_bachat_param";

    public static class JalBachatParamTable implements BaseColumns {
        /**
         * The column strings differ from the constant names: IS_BARMAHI2021_SUBMITTED creates
         * UnhaliSubmitted, IS_BARMAHI2021_CROPS_AVAILABLE creates UnhaliCropsAvailable, and
         * BARMAHI2021_AREA_DURING_COMPETITION creates KharipIrrigationArea, so queries must go
         * through the constants to hit these columns. Areas are TEXT, the submitted and available
         * flags INTEGER defaulting to 0.
         */
        public static final String CREATE_JAL_BACHAT_PARAM_TABLE = CREATE_TABLE + TABLE_JAL_BACHAT_PARAM +
                "(" +
                ID + TEXT + "," +
                DATE_B2021 + TEXT + "," +
                DATE_R2020 + TEXT + "," +
                DATE_R2021 + TEXT + "," +
                DATE_B2020 + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                BARMAHI2021_AREA_DURING_COMPETITION + TEXT + "," +
                RABBI_CULTIVATION_AREA + TEXT + "," +
                IS_BARMAHI2021_SUBMITTED + INTEGER + DEFAULT + FALSE + "," +
                IS_BARMAHI2020_SUBMITTED + INTEGER + DEFAULT + FALSE + "," +
                RABBI_CANAL_WATER_IRRIGATION_AREA + TEXT + "," +
                IS_BARMAHI2021_CROPS_AVAILABLE + INTEGER + DEFAULT + FALSE + "," +
                UNHALI_PLANTING_AREA + TEXT + "," +
                UNHALI_CANAL_WATER_IRRIGATION_AREA + TEXT + "," +
                BARMAHI2020_AREA_DURING_COMPETITION + TEXT + "," +
                IS_BARMAHI2020_CROPS_AVAILABLE + INTEGER + DEFAULT + FALSE +
                ")";
    }

    public static final String TABLE_HUNGAM_MAHITI = "gavachi_hungam_mahiti";

    public static class HungamMahitiTable implements BaseColumns {
        /**
         * Each of the three availability flags defaults to 0 and sits next to an INTEGER owner
         * count that has no default, so an unset count reads as null, not 0.
         */
        public static final String CREATE_HUNGAM_MAHITI_TABLE = CREATE_TABLE + TABLE_HUNGAM_MAHITI +
                "(" +
                ID + TEXT + "," +
                DATE_B2020 + TEXT + "," +
                DATE_R2020 + TEXT + "," +
                DATE_R2021 + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                IS_BARMAHI_AVAILABLE + INTEGER + DEFAULT + FALSE + "," +
                BARMAHI_OWNER_COUNT + INTEGER + "," +
                IS_RABBI_AVAILABLE + INTEGER + DEFAULT + FALSE + "," +
                RABBI_OWNER_COUNT + INTEGER + "," +
                IS_UNHALI_AVAILABLE + INTEGER + DEFAULT + FALSE + "," +
                UNHALI_OWNER_COUNT + INTEGER +
                ")";
    }

    /**
     * The table name is public even though WatershedTable and its CREATE string are not, so
     * outside code can query watershed_planning by name.
     */
    public static final String TABLE_WATERSHED_PLANNING = "watershed_planning";

    static class WatershedTable implements BaseColumns {
        /**
         * The class and this string are package-private, so only code in com.elsazo.database can
         * reach the watershed_planning definition.
         */
        static final String CREATE_WATERSHED_TABLE = CREATE_TABLE + TABLE_WATERSHED_PLANNING +
                "(" +
                ID + TEXT + "," +
                LATITUDE + TEXT + "," +
                LONGITUDE + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                WH_CCT_LENGTH + REAL + "," +
                WH_CCT_HECTOR + REAL + "," +
                WH_DEEP_CCT_LENGTH + REAL + "," +
                WH_DEEP_CCT_HECTOR + REAL + "," +
                WH_SOIL_DAM_NUMBER + INTEGER + "," +
                WH_SOIL_DAM_LENGTH + REAL + "," +
                WH_LBS_SGP_NUMBER + INTEGER + "," +
                WH_LBS_SGP_LENGTH + REAL + "," +
                WH_GABION_DAM_NUMBER + INTEGER + "," +
                WH_GABION_DAM_LENGTH + REAL + "," +
                WH_NRK_LENGTH + REAL + "," +
                WH_NRK_WIDTH + REAL + "," +
                WH_NALA_PITCHING_NUMBER + INTEGER + "," +
                WH_NALA_PITCHING_LENGTH + REAL + "," +
                WH_WELL_RECHARGE_NUMBER + INTEGER + "," +
                WH_INLET_OUTLET_LENGTH + REAL + "," +
                WH_INLET_OUTLET_WIDTH + REAL + "," +
                WH_INLET_OUTLET_NUMBER + INTEGER + "," +
                WH_WADT_LENGTH + REAL + "," +
                WH_WADT_WIDTH + REAL + "," +
                WH_WADT_NUMBER + INTEGER + "," +
                WH_MNB_LENGTH + REAL + "," +
                WH_MNB_HEIGHT + REAL + "," +
                WH_MNB_NUMBER + INTEGER + "," +
                WH_CNB_LENGTH + REAL + "," +
                WH_CNB_HEIGHT + REAL + "," +
                WH_CNB_NUMBER + INTEGER +
                ")";
    }

    public static final String TABLE_HELP_NAALA = "table_naala";

    public static class NaalaTable implements BaseColumns {
        /**
         * Expands to "CREATE TABLE table_naala(nala_id INTEGER PRIMARY KEY
         * AUTOINCREMENT,nala_talacha_utaar TEXT,...)". AUTOINCREMENT never hands out an id lower
         * than the largest ever used, even after deletes, and keeps that high-water mark in the
         * sqlite_sequence table.
         */
        public static final String CREATE_HELP_NAALA_TABLE = CREATE_TABLE + TABLE_HELP_NAALA + "(" +
                HELP_NAALA_ID + INTEGER + PRIMARY_KEY + " AUTOINCREMENT" + "," +
                HELP_NAALA_TALACHA_UTAAR + TEXT + "," +
                HELP_NAALA_KHOLI + TEXT + "," +
                HELP_NAALA_MATI + TEXT + "," + // {NALA_AVAILABILTY}
                HELP_NAALA_DAGAD + TEXT + "," + // {NALA_CONDITION}
                HELP_NAALA_UPACHAR_OPTIONS + TEXT + // Map
                ")";
    }

    public static final String TABLE_HELP_PADIT_KSHETRA = "table_padit_kshetra";

    public static class PaditKshetraTable implements BaseColumns {
        /**
         * Same pattern as the naala table: an auto-assigned integer key named padit_kshetra_id
         * followed by four TEXT columns.
         */
        public static final String CREATE_HELP_PADIT_KSHETRA_TABLE = CREATE_TABLE + TABLE_HELP_PADIT_KSHETRA + "(" +
                HELP_PADIT_KSHETRA_ID + INTEGER + PRIMARY_KEY + " AUTOINCREMENT" + "," +
                HELP_PADIT_KSHETRA_JAMINICHA_UTAAR + TEXT + "," +
                HELP_PADIT_KSHETRA_MATICHI_KHOLI + TEXT + "," +
                HELP_PADIT_KSHETRA_DAGAD_AVALABILITY + TEXT + "," + // {DAGDA_AVAILABILTY}
                HELP_PADIT_KSHETRA_UPACHAR_OPTIONS + TEXT + // Map
                ")";
    }

    public static final String TABLE_HELP_VAHITI_KSHETRA = "table_vahiti_kshetra";

    public static class VahitiTable implements BaseColumns {
        /**
         * Auto-assigned integer key, also named padit_kshetra_id, followed by four TEXT columns,
         * one of them the average rainfall stored as text.
         */
        public static final String CREATE_HELP_VAHITI_KSHETR_TABLE = CREATE_TABLE + TABLE_HELP_VAHITI_KSHETRA + "(" +
                HELP_VAHITI_KSHETRA_ID + INTEGER + PRIMARY_KEY + " AUTOINCREMENT" + "," +
                HELP_VAHITI_KSHETRA_JAMINICHA_UTAAR + TEXT + "," +
                HELP_VAHITI_KSHETRA_MATICHA_PRAKAR + TEXT + "," +
                HELP_VAHITI_KSHETRA_AVG_RAIN + TEXT + "," +
                HELP_VAHITI_KSHETRA_UPACHAR_OPTIONS + TEXT + // Map
                ")";
    }


    public static final String TABLE_BANDING_MOJMAP_FORM = "table_banding_mojmap_form";

    public static class BandingMojmapTable implements BaseColumns {
        /**
         * Inside this class GROUP_NUMBER refers to this "GROUP_NUMBER" string, not the outer
         * "groupNumber", so the banding mojmap table's column is GROUP_NUMBER; outside code has to
         * use BandingMojmapTable.GROUP_NUMBER, because DBUtility.GROUP_NUMBER names a different
         * column.
         */
        public static final String GROUP_NUMBER = "GROUP_NUMBER";
        public static final String BANDING_TYPE = "BANDING_TYPE";
        public static final String BANDING_REMEDY_TYPE = "BANDING_REMEDY_TYPE";
        public static final String BANDING_REMEDY_SUB_TYPE = "BANDING_REMEDY_SUB_TYPE";
        public static final String PLANNED_UNITS = "PLANNED_UNITS";
        public static final String AREA_LENGTH = "AREA_LENGTH";
        public static final String AVERAGE_HEIGHT = "AVERAGE_HEIGHT";
        public static final String WORK_DONE_AREA = "WORK_DONE_AREA";
        public static final String NEW_SOIL_WATER_STORAGE = "NEW_SOIL_WATER_STORAGE";
        public static final String TOTAL_SOIL_WATER_STORAGE = "TOTAL_SOIL_WATER_STORAGE";
        /**
         * id is INTEGER without a primary key, and every measurement here is TEXT, whereas
         * BundingMeasurementTable declares its lowercase area_length, average_height and related
         * columns REAL NOT NULL.
         */
        public static final String CREATE_BANDING_MOJMAP_TABLE = CREATE_TABLE + TABLE_BANDING_MOJMAP_FORM +
                "(" +
                ID + INTEGER + "," +
                DATE + TEXT + "," +
                LATITUDE + TEXT + "," +
                LONGITUDE + TEXT + "," +
                BANDING_TYPE + TEXT + "," +             // "नियमित बंदिस्ती / / पुढच्या वर्षांची पूर्वतयारी दिनांक / मातीचे पुनुरुज्जीवन दिनांक / पाऊस पाणी नियोजन
                BANDING_REMEDY_TYPE + TEXT + "," +
                BANDING_REMEDY_SUB_TYPE + TEXT + "," +
                GROUP_NUMBER + TEXT + "," +
                OWNER_NAME + TEXT + "," +
                PLACE + TEXT + "," +
                PLANNED_UNITS + TEXT + "," +
                AREA_LENGTH + TEXT + "," +
                AVERAGE_HEIGHT + TEXT + "," +
                WORK_DONE_AREA + TEXT + "," +
                NEW_SOIL_WATER_STORAGE + TEXT + "," +
                TOTAL_SOIL_WATER_STORAGE + TEXT + "," +

                IS_SYNCH + TEXT +
                ")";
    }

    public static final String TABLE_BUNDING_WORK = "bunding_work";

    public static class BundingWorkTable implements BaseColumns {

        public static final String OWNED_TOTAL_AREA = "owned_total_area";
        public static final String BUNDING_COMPLETED_TOTAL_AREA = "bunding_completed_total_area";
        /**
         * Every column is NOT NULL and id is a TEXT PRIMARY KEY, so an insert missing any value
         * other than is_synced fails, and a second row with the same id is rejected. GROUP_NUMBER
         * here is the outer "groupNumber".
         */
        public static final String CREATE_BUNDING_WORK_TABLE = CREATE_TABLE + TABLE_BUNDING_WORK +
                "(" +
                ID + TEXT + NOT_NULL + PRIMARY_KEY + "," +
                GROUP_NUMBER + TEXT + NOT_NULL + "," +
                OWNER_NAME + TEXT + NOT_NULL + "," +
                BUNDING_TYPE + TEXT + NOT_NULL + "," +
                BUNDING_WORK_TYPE + TEXT + NOT_NULL + "," +
                OWNED_TOTAL_AREA + REAL + NOT_NULL + "," +
                BUNDING_COMPLETED_TOTAL_AREA + REAL + NOT_NULL + "," +
                IS_SYNCED + INTEGER + DEFAULT + FALSE + NOT_NULL + "," +
                CREATED_AT + NUMERIC + NOT_NULL + "," +
                UPDATED_AT + NUMERIC + NOT_NULL +
                ")";
    }

    public static final String TABLE_NEW_BUNDING_MANUAL_WORK_PLANNING = "new_bunding_manual_work_planning";

    public static class NewBundingManualWorkPlanningTable implements BaseColumns {

        public static final String PLANNED_WORK_AREA = "planned_work_area";
        public static final String PLANNING_PHOTO_URL = "planning_photo_url";
        /**
         * Parent of the bunding measurement rows: its id is the TEXT PRIMARY KEY that the
         * measurement table's foreign key points to, which SQLite requires of a referenced column.
         * Photo URL and REAL coordinates are NOT NULL, so a planning row cannot be stored before a
         * photo location exists.
         */
        public static final String CREATE_NEW_BUNDING_MANUAL_WORK_PLANNING_TABLE = CREATE_TABLE + TABLE_NEW_BUNDING_MANUAL_WORK_PLANNING +
                "(" +
                ID + TEXT + NOT_NULL + PRIMARY_KEY + "," +
                GROUP_NUMBER + TEXT + NOT_NULL + "," +
                OWNER_NAME + TEXT + NOT_NULL + "," +
                BUNDING_TYPE + TEXT + NOT_NULL + "," +
                BUNDING_WORK_TYPE + TEXT + NOT_NULL + "," +
                PLACE + TEXT + NOT_NULL + "," +
                PLANNED_WORK_AREA + REAL + NOT_NULL + "," +
                PLANNING_PHOTO_URL + TEXT + NOT_NULL + "," +
                PHOTO_LOCATION_LATITUDE + REAL + NOT_NULL + "," +
                PHOTO_LOCATION_LONGITUDE + REAL + NOT_NULL + "," +
                IS_SYNCED + INTEGER + DEFAULT + FALSE + NOT_NULL + "," +
                CREATED_AT + NUMERIC + NOT_NULL + "," +
                UPDATED_AT + NUMERIC + NOT_NULL +
                ")";
    }

    public static final String TABLE_BUNDING_MEASUREMENT = "bunding_measurement";

    public static class BundingMeasurementTable implements BaseColumns {

        // Measurement Form Columns
        public static final String NEW_BUNDING_ID = "new_bunding_id";
        public static final String AREA_LENGTH = "area_length";
        public static final String AVERAGE_HEIGHT = "average_height";
        public static final String WORK_DONE_AREA = "work_done_area";
        public static final String NEW_SOIL_WATER_STORAGE = "new_soil_water_storage";
        public static final String WORK_PHOTO_URL = "work_photo_url";

        /**
         * The last clause expands to ", FOREIGN KEY(new_bunding_id) REFERENCES
         * new_bunding_manual_work_planning(id) ON DELETE CASCADE ON UPDATE CASCADE". With
         * enforcement on, a measurement whose new_bunding_id matches no planning id is rejected,
         * deleting a planning row deletes its measurements, and changing its id rewrites
         * new_bunding_id.
         */
        public static final String CREATE_BUNDING_MEASUREMENT_TABLE = CREATE_TABLE + TABLE_BUNDING_MEASUREMENT +
                "(" +
                ID + TEXT + NOT_NULL + PRIMARY_KEY + "," +

                NEW_BUNDING_ID + TEXT + NOT_NULL + "," +
                AREA_LENGTH + REAL + NOT_NULL + "," +
                AVERAGE_HEIGHT + REAL + NOT_NULL + "," +
                WORK_DONE_AREA + REAL + NOT_NULL + "," +
                NEW_SOIL_WATER_STORAGE + REAL + NOT_NULL + "," +
                WORK_PHOTO_URL + TEXT + NOT_NULL + "," +
                PHOTO_LOCATION_LATITUDE + REAL + NOT_NULL + "," +
                PHOTO_LOCATION_LONGITUDE + REAL + NOT_NULL + "," +
                IS_SYNCED + INTEGER + DEFAULT + FALSE + NOT_NULL + "," +
                CREATED_AT + NUMERIC + NOT_NULL + "," +
                UPDATED_AT + NUMERIC + NOT_NULL + "," +
                FOREIGN_KEY + "(" + NEW_BUNDING_ID + ")" + REFERENCES + TABLE_NEW_BUNDING_MANUAL_WORK_PLANNING + "(" + ID + ")" + ON_DELETE_CASCADE + ON_UPDATE_CASCADE +
                ")";
    }

    public static final String TABLE_VIHIR_FORM = "vihir_form";

    public static class VihirFormTable implements BaseColumns {
        /**
         * water_level is TEXT, and fromWaterBudget appears in this table and the two water-budget
         * tables below, each time as TEXT.
         */
        public static final String CREATE_VIHIR_FORM_TABLE = CREATE_TABLE + TABLE_VIHIR_FORM +
                "(" +
                ID + TEXT + "," +
                FARMER_NAME_LOCATION + TEXT + "," +
                WATER_LEVEL + TEXT + "," +
                FROM_WATER_BUDGET + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                DATE + TEXT +
                ")";
    }

    public static final String TABLE_WATER_PIKE_FORM = "waterbudget_pike_table";

    public static class WaterPikeTable implements BaseColumns {
        /**
         * count, capacity and storage are TEXT, so "100" sorts before "20". The extra " " before
         * ")" only adds a space and does not change the table.
         */
        public static final String CREATE_WATER_PIKE_TABLE = CREATE_TABLE + TABLE_WATER_PIKE_FORM +
                "(" +
                ID + TEXT + "," +
                TYPE + TEXT + "," +
                COUNT + TEXT + "," +
                CAPACITY + TEXT + "," +
                STORAGE + TEXT + "," +
                FROM_WATER_BUDGET + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                DATE + TEXT + "," +
                NAME + TEXT + "," +
                SECTION + TEXT + " " +
                ")";
    }

    public static final String TABLE_WATER_SANCHARANA_FORM = "water_sancharana_form";

    public static class WaterSancharanaFormTable implements BaseColumns {
        /**
         * Same columns as the water pike table in the same order, minus the section column.
         */
        public static final String CREATE_WATER_SANCHARANA_FORM_TABLE = CREATE_TABLE + TABLE_WATER_SANCHARANA_FORM +
                "(" +
                ID + TEXT + "," +
                TYPE + TEXT + "," +
                COUNT + TEXT + "," +
                CAPACITY + TEXT + "," +
                STORAGE + TEXT + "," +
                FROM_WATER_BUDGET + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                DATE + TEXT + "," +
                NAME + TEXT +
                ")";
    }

    public static final String TABLE_JAL_AAROYA_FORM = "jal_aarogya_form";

    public static class JalAyogFormTable implements BaseColumns {
        /**
         * id is INTEGER without a primary key and every other column is TEXT, including counts and
         * depths, so numeric comparisons need a CAST in the query.
         */
        public static final String CREATE_JAL_AROGYA_TABLE = CREATE_TABLE + TABLE_JAL_AAROYA_FORM +
                "(" +
                JAL_AAROGYA_ID + INTEGER + "," +
                JAL_AAROGYA_VILLAGE_NAME + TEXT + "," +
                JAL_AAROGYA_VILLAGE_AREA + TEXT + "," +
                JAL_AAROGYA_VILLAGE_TOTAL_RAINFALL + TEXT + "," +
                JAL_AAROGYA_VILLAGE_DRINKING_WATER + TEXT + "," +
                JAL_AAROGYA_VILLAGE_TANKER + TEXT + "," +
                JAL_AAROGYA_VILLAGE_TANKER_FREQ + TEXT + "," +
                JAL_AAROGYA_VILLAGE_SCENE + TEXT + "," +
                JAL_AAROGYA_VILLAGE_GIRLS_EDUCATION + TEXT + "," +
                JAL_AAROGYA_VILLAGE_DISTANCE_WATER + TEXT + "," +
                JAL_AAROGYA_VILLAGE_WELL_COUNT + TEXT + "," +
                JAL_AAROGYA_VILLAGE_BOAR_COUNT + TEXT + "," +
                JAL_AAROGYA_VILLAGE_BOAR_AVG_DEPTH + TEXT + "," +
                JAL_AAROGYA_VILLAGE_BOAR_DEPTH + TEXT + "," +
                JAL_AAROGYA_VILLAGE_WATER_DEPTH_5 + TEXT + "," +
                JAL_AAROGYA_VILLAGE_WATER_DEPTH + TEXT + "," +
                JAL_AAROGYA_VILLAGE_BANANA_AREA + TEXT + "," +
                JAL_AAROGYA_VILLAGE_RABBI_CROPS + TEXT + "," +
                JAL_AAROGYA_VILLAGE_SUMMER_CROPS + TEXT + "," +
                JAL_AAROGYA_VILLAGE_CONCLUSION + TEXT + "," +
                JAL_AAROGYA_VILLAGE_DATE + TEXT +
                ")";
    }

    public static final String TABLE_MOJMAP_VIHIR_NEW_FORM = "mojmap_vihir_new_form";

    public static class MojMapVihirNewFormTable implements BaseColumns {
        /**
         * Small table whose work column uses the private WORK constant; id is INTEGER without a
         * primary key, so it is not auto-assigned.
         */
        public static final String CREATE_MOJMAP_VIHIR_NEW_FORM_TABLE = CREATE_TABLE + TABLE_MOJMAP_VIHIR_NEW_FORM +
                "(" +
                ID + INTEGER + "," +
                DATE + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                NAME + TEXT + "," +
                TYPE + TEXT + "," +
                WORK + TEXT +
                ")";
    }

    public static final String TABLE_MOJMAP_MACHINE_NEW_FORM = "mojmap_machine_new_form";

    public static class MojMapMachineNewFormTable implements BaseColumns {
        /**
         * All measurements (bandh number, length, height, depth, volume) are TEXT, so a SUM over
         * them relies on SQLite converting the text, and a value that does not start with a number
         * counts as 0.
         */
        public static final String CREATE_MOJMAP_MACHINE_NEW_FORM_TABLE = CREATE_TABLE + TABLE_MOJMAP_MACHINE_NEW_FORM +
                "(" +
                ID + INTEGER + "," +
                NAME + TEXT + "," +
                TYPE + TEXT + "," +
                SIGN + TEXT + "," +
                BANDH_NUMBER + TEXT + "," +
                BANDH_LENGTH + TEXT + "," +
                BANDH_HEIGHT + TEXT + "," +
                WATER_LENGTH + TEXT + "," +
                VOLUME + TEXT + "," +
                BANDH_DEPTH + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                DATE + TEXT + "," +
                ROW_NUMBER + TEXT + "," +
                HOLE_NUMBER + TEXT + "," +
                STHAN + TEXT + "," +
                MARKS + TEXT + "," +
                PHOTO_KEY + TEXT +
                ")";
    }

    public static final String TABLE_MOJMAP_MANPOWER_NEW_FORM = "mojmap_manpower_new_form";

    public static class MojMapManPowerNewFormTable implements BaseColumns {
        /**
         * Holds every column of the machine table, in a different order, plus measurement_unit,
         * unit, planingid, treatment, sandpani_type, coordinates, the INTEGER is_bjswork with no
         * default, and village. ", " before village only adds a space.
         */
        public static final String CREATE_MOJMAP_MANPOWER_NEW_FORM_TABLE = CREATE_TABLE + TABLE_MOJMAP_MANPOWER_NEW_FORM +
                "(" +
                ID + INTEGER + "," +
                NAME + TEXT + "," +
                TYPE + TEXT + "," +
                SIGN + TEXT + "," +
                BANDH_NUMBER + TEXT + "," +
                BANDH_LENGTH + TEXT + "," +
                BANDH_HEIGHT + TEXT + "," +
                WATER_LENGTH + TEXT + "," +
                VOLUME + TEXT + "," +
                BANDH_DEPTH + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                DATE + TEXT + "," +
                ROW_NUMBER + TEXT + "," +
                HOLE_NUMBER + TEXT + "," +
                MARKS + TEXT + "," +
                PHOTO_KEY + TEXT + "," +
                STHAN + TEXT + "," +
                MEASUREMENT_UNIT + TEXT + "," +
                UNIT + TEXT + "," +
                PLANINGID + TEXT + "," +
                TREATMENT + TEXT + "," +
                SANDPANI_TYPE + TEXT + "," +
                LATITUDE + TEXT + "," +
                LONGITUDE + TEXT + "," +
                IS_BJSWORK + INTEGER + ", " +
                VILLAGE_NAME + TEXT +
                ")";
    }

    public static final String TABLE_MOJMAP_WTAER_SAVE_NEW_FORM = "mojmap_water_save_new_form";

    public static class MojMapWaterSaveNewFormTable implements BaseColumns {
        /**
         * Holds paired columns per irrigation method: the measured *_sinchan values and the
         * niyojit_* values, all TEXT, plus photo_key.
         */
        public static final String CREATE_MOJMAP_WTAER_SAVE_NEW_FORM_TABLE = CREATE_TABLE + TABLE_MOJMAP_WTAER_SAVE_NEW_FORM +
                "(" +
                ID + INTEGER + "," +
                NAME + TEXT + "," +
                AREA1 + TEXT + "," +
                AREA2 + TEXT + "," +
                THIBAK_SINCHAN + TEXT + "," +
                TUSHAR_SINCHAN + TEXT + "," +
                MALCHING_SINCHAN + TEXT + "," +
                SHEDNET_SINCHAN + TEXT + "," +
                HARIT_SINCHAN + TEXT + "," +
                BBF_SINCHAN + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                DATE + TEXT + "," +
                TREATMENT + TEXT + "," +
                PHOTO_KEY + TEXT + "," +
                NIYOJIT_THIBAK_SINCHAN + TEXT + "," +
                NIYOJIT_TUSHAR_SINCHAN + TEXT + "," +
                NIYOJIT_MALCHING_SINCHAN + TEXT + "," +
                NIYOJIT_SHEDNET_SINCHAN + TEXT + "," +
                NIYOJIT_HARIT_SINCHAN + TEXT + "," +
                NIYOJIT_BBF_SINCHAN + TEXT +
                ")";
    }

    public static final String TABLE_NIYOJAN_WTAER_SAVE_NEW_FORM = "niyojan_water_save_new_form";

    public static class NiyojanWaterSaveNewFormTable implements BaseColumns {
        /**
         * Same first thirteen columns as the mojmap water-save table but without photo_key or any
         * niyojit_* column.
         */
        public static final String CREATE_NIYOJAN_WTAER_SAVE_NEW_FORM_TABLE = CREATE_TABLE + TABLE_NIYOJAN_WTAER_SAVE_NEW_FORM +
                "(" +
                ID + INTEGER + "," +
                NAME + TEXT + "," +
                AREA1 + TEXT + "," +
                AREA2 + TEXT + "," +
                THIBAK_SINCHAN + TEXT + "," +
                TUSHAR_SINCHAN + TEXT + "," +
                MALCHING_SINCHAN + TEXT + "," +
                SHEDNET_SINCHAN + TEXT + "," +
                HARIT_SINCHAN + TEXT + "," +
                BBF_SINCHAN + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                DATE + TEXT + "," +
                TREATMENT + TEXT +
                ")";
    }

    public static final String TABLE_NIYOJAN_PLAAING_NEW_FORM = "niyojan_plaaing_new_form";

    public static class NiyojanPlanningNewFormTable implements BaseColumns {
        /**
         * The four sewage unit counts are INTEGER as in sewage_management, while TotalUnits,
         * total_obligation_area and total_area_covered are TEXT, so the same kind of value is
         * typed differently across these tables.
         */
        public static final String CREATE_NIYOJAN_PLAAING_NEW_FORM_TABLE = CREATE_TABLE + TABLE_NIYOJAN_PLAAING_NEW_FORM +
                "(" +
                ID + TEXT + "," +
                TYPE + TEXT + "," +
                OWNER_NAME + TEXT + "," +
                UNIT + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                PHOTO_KEY + TEXT + "," +
                SIGN + TEXT + "," +
                PLACE + TEXT + "," +
                DATE + TEXT + "," +
                TREATMENT + TEXT + "," +
                SHOSHKHADDA_UNIT + INTEGER + "," +
                PARASBAG_UNIT + INTEGER + "," +
                COLLECTIVE_SHOSHKHADDA_UNIT + INTEGER + "," +
                PUBLIC_PARASBAG_UNIT + INTEGER + "," +
                GROUP_NUMBER + TEXT + "," +
                TOTAL_UNITS + TEXT + "," +
                OBLIGATION_AREA + TEXT + "," +
                AREA_COVERED + TEXT + "," +
                LATITUDE + TEXT + "," +
                LONGITUDE + TEXT + "," +
                SANDPANI_TYPE + TEXT +
                ")";
    }

    public static final String TABLE_NIYOJAN_REPAIR_NEW_FORM = "niyojan_repair_new_form";

    public static class NiyojanRepairNewFormTable implements BaseColumns {
        /**
         * Key column is repair_id (TEXT), not id, and it has no constraint. It carries both
         * niyojan and mojmap coordinate pairs, an INTEGER is_bjswork with no default, and
         * survey_id as plain text with no foreign key.
         */
        public static final String CREATE_NIYOJAN_REPAIR_NEW_FORM_TABLE = CREATE_TABLE + TABLE_NIYOJAN_REPAIR_NEW_FORM +
                "(" +
                REPAIR_ID + TEXT + "," +
                REPAIR_PLACE + TEXT + "," +
                REPAIR_OWNER_NAME + TEXT + "," +
                REPAIR_OWNER + TEXT + "," +
                REPAIR_TYPENAME + TEXT + "," +
                REPAIR_TYPEDRAWBACK + TEXT + "," +
                IS_SYNCH + TEXT + "," +

                DATE + TEXT + "," + // Current Date
                REPAIR_DONE + TEXT + "," +         // If Reapirng is done  -- old compost pis -
                TYPE + TEXT + "," + // Type compost pits- jase naav

                // From Niyojan
                NIYOJANLATITUDE + TEXT + "," + // niyojanlatitude
                NIYOJANLONGITUDE + TEXT + "," + // niyojanlongitude

                // From MOJ Map
                MOJMAPLATITUDE + TEXT + "," +// Moj Map Measuruent - Lat
                MOJMAPLONGITUDE + TEXT + ", " + //Mojmap measurement Long

                IS_BJSWORK + INTEGER + ", " +
                REPAIR_VILLAGE + TEXT + ", " +
                SURVEY_ID + TEXT +   // Moj Map survey Id
                ")";
    }

    public static final String TABLE_MOJMAP_SOIL_TESTING_NEW_FORM = "table_mojmap_soil_testing_new_form";

    public static class MojMapSoilTestingNewFormTable implements BaseColumns {
        /**
         * soiltesting_id is INTEGER without a primary key; area and count are TEXT.
         */
        public static final String CREATE_MOJMAP_SOLI_TESTING_NEW_FORM_TABLE = CREATE_TABLE + TABLE_MOJMAP_SOIL_TESTING_NEW_FORM +
                "(" +
                SOILTESTING_ID + INTEGER + "," +
                SOILTESTING_AREA + TEXT + "," +
                SOILTESTING_COUNT + TEXT + "," +
                SOILTESTING_OWNER + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                DATE + TEXT +
                ")";
    }

    public static final String TABLE_MOJMAP_COMPOSTPITS_NEW_FORM = "table_mojmap_compostpits_new_form";

    public static class MojMapCompostpitsNewFormTable implements BaseColumns {
        /**
         * Same shape as the soil testing table with compostpits_ names: an INTEGER id that is not
         * auto-assigned and TEXT area, count and owner.
         */
        public static final String CREATE_MOJMAP_COMPOSTPITS_NEW_FORM_TABLE = CREATE_TABLE + TABLE_MOJMAP_COMPOSTPITS_NEW_FORM +
                "(" +
                COMPOSTPITS_ID + INTEGER + "," +
                COMPOSTPITS_AREA + TEXT + "," +
                COMPOSTPITS_COUNT + TEXT + "," +
                COMPOSTPITS_OWNER + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                DATE + TEXT +
                ")";
    }

    public static final String TABLE_MOJMAP_ORIGINAL_PLACE_NEW_FORM = "table_mojmap_original_place_new_form";

    public static class MojMapOriginalPlaceNewFormTable implements BaseColumns {
        /**
         * Every column except is_synch and current_date is private, so outside code can name only
         * those two through this class.
         */
        public static final String CREATE_MOJMAP_ORIGINAL_PLACE_NEW_FORM_TABLE = CREATE_TABLE + TABLE_MOJMAP_ORIGINAL_PLACE_NEW_FORM +
                "(" +
                ORIGINALPLACE_ID + INTEGER + "," +
                ORIGINALPLACE_AREA + TEXT + "," +
                ORIGINALPLACE_COUNT + TEXT + "," +
                ORIGINALPLACE_OWNER + TEXT + "," +
                ORIGINALPLACE_EDTTEXT1 + TEXT + "," +
                ORIGINALPLACE_EDTTEXT2 + TEXT + "," +
                ORIGINALPLACE_EDTTEXT3 + TEXT + "," +
                ORIGINALPLACE_EDTTEXT4 + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                DATE + TEXT +
                ")";
    }

    public static final String TABLE_VILLAGE_NEW_FORM = "table_village_new_form";

    public static class MojMapVillageNewFormTable implements BaseColumns {
        /**
         * village_id is TEXT with no constraint. The table has fixed numbered slots (five
         * gramsstha, nine prashikshanarthi, three coordinators, two adhikari), so one row can hold
         * no more than those. Every column is TEXT except Total_account_holders, which is INTEGER.
         */
        public static final String CREATE_VILLAGE_NEW_FORM_TABLE = CREATE_TABLE + TABLE_VILLAGE_NEW_FORM +
                "(" +
                VILLAGE_ID + TEXT + "," +
                VILLAGE_VILLAGE_NAME + TEXT + "," +
                VILLAGE_GRAMPANCHAYAT_NAME + TEXT + "," +
                VILLAGE_DISTRICT_NAME + TEXT + "," +
                VILLAGE_TALUKA_NAME + TEXT + "," +
                VILLAGE_POPULATION + TEXT + "," + // Village Population
                VILLAGE_AREA + TEXT + "," +
                VILLAGE_ACCOUNT_COUNT + TEXT + "," + // Account Holders Count
                VILLAGE_VILLAGE_KHARIP_LAND + TEXT + "," +
                VILLAGE_VILLAGE_RABII_LAND + TEXT + "," +
                VILLAGE_SARPANCH_NAME + TEXT + "," +
                VILLAGE_SARPANCH_NUMBER + TEXT + "," +
                VILLAGE_GRAMSEVAK_NAME + TEXT + "," + //  Gramsevak
                VILLAGE_GRAMSEVAK_NUMBER + TEXT + "," + //  Gramsevak - Contact No.
                VILLAGE_GRAMSEVAK_MAIL + TEXT + "," + //  Gramsevak-Email Id
                VILLAGE_GRAMSSTHA1_NAME + TEXT + "," +
                VILLAGE_GRAMSSTHA1_NUMBER + TEXT + "," +
                VILLAGE_GRAMSSTHA1_MAIL + TEXT + "," +
                VILLAGE_GRAMSSTHA2_NAME + TEXT + "," +
                VILLAGE_GRAMSSTHA2_NUMBER + TEXT + "," +
                VILLAGE_GRAMSSTHA2_MAIL + TEXT + "," +
                VILLAGE_GRAMSSTHA3_NAME + TEXT + "," +
                VILLAGE_GRAMSSTHA3_NUMBER + TEXT + "," +
                VILLAGE_GRAMSSTHA3_MAIL + TEXT + "," +
                VILLAGE_GRAMSSTHA4_NAME + TEXT + "," +
                VILLAGE_GRAMSSTHA4_NUMBER + TEXT + "," +
                VILLAGE_GRAMSSTHA4_MAIL + TEXT + "," +
                VILLAGE_GRAMSSTHA5_NAME + TEXT + "," +
                VILLAGE_GRAMSSTHA5_NUMBER + TEXT + "," +
                VILLAGE_GRAMSSTHA5_MAIL + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                DATE + TEXT + "," + // Current Date
                VILLAGE_FAMILY_COUNT + TEXT + "," + // Village Family Count
                VILLAGE_GRAMSSTHA1_ID + TEXT + "," +         // Moj Map Village Add New - Grampnachyat Sandama
                VILLAGE_GRAMSSTHA1_IS_SUPERVISOR + TEXT + "," +
                VILLAGE_GRAMSSTHA2_ID + TEXT + "," +
                VILLAGE_GRAMSSTHA2_IS_SUPERVISOR + TEXT + "," +
                VILLAGE_GRAMSSTHA3_ID + TEXT + "," +
                VILLAGE_GRAMSSTHA3_IS_SUPERVISOR + TEXT + "," +
                VILLAGE_GRAMSSTHA4_ID + TEXT + "," +
                VILLAGE_GRAMSSTHA4_IS_SUPERVISOR + TEXT + "," +
                VILLAGE_GRAMSSTHA5_ID + TEXT + "," +
                VILLAGE_GRAMSSTHA5_IS_SUPERVISOR + TEXT + "," +
                VILLAGE_RESPONSIBLE_NAME + TEXT + "," +   // Responsible Person Name
                VILLAGE_RESPONSIBLE_NUMBER + TEXT + "," + //Responsible Person Number
                VILLAGE_IS_VISIT + TEXT + "," +
                VILLAGE_LAGVADIKHALIL_KSHETRA + TEXT + "," +
                VILLAGE_TRAINING_DATE + TEXT + "," +
                VILLAGE_TRAINING_CENTRE_NAME + TEXT + "," +
                VILLAGE_COORDINATOR_NAME + TEXT + "," +
                VILLAGE_COORDINATOR_NUMBER + TEXT + "," +
                VILLAGE_WELLCOUNT + TEXT + "," +
                VILLAGE_BORETUBEWELLCOUNT + TEXT + "," +
                VILLAGE_COORDINATOR_NAME_2 + TEXT + "," +
                VILLAGE_COORDINATOR_NUMBER_2 + TEXT + "," +
                VILLAGE_COORDINATOR_NAME_3 + TEXT + "," +
                VILLAGE_COORDINATOR_NUMBER_3 + TEXT + "," +
                VILLAGE_GRAMPANCHAYAT + TEXT + "," +
                VILLAGE_CONDITION + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_1 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_2 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_3 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_4 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_5 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_6 + TEXT + "," +
                TOTAL_ACCOUNT_HOLDERS + INTEGER + "," +
                VILLAGE_PRASHIKSHANARTHI_7 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_8 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_9 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_NUMBER_1 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_NUMBER_2 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_NUMBER_3 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_NUMBER_4 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_NUMBER_5 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_NUMBER_6 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_NUMBER_7 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_NUMBER_8 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_NUMBER_9 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_GENDER_1 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_GENDER_2 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_GENDER_3 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_GENDER_4 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_GENDER_5 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_GENDER_6 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_GENDER_7 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_GENDER_8 + TEXT + "," +
                VILLAGE_PRASHIKSHANARTHI_GENDER_9 + TEXT + "," +
                VILLAGE_ADHIKARI_1 + TEXT + "," +
                VILLAGE_ADHIKARI_2 + TEXT + "," +
                VILLAGE_ADHIKARI_NUMBER_1 + TEXT + "," +
                VILLAGE_ADHIKARI_NUMBER_2 + TEXT + "," +
                VILLAGE_ADHIKARI_POST_1 + TEXT + "," +
                VILLAGE_ADHIKARI_POST_2 + TEXT + "," +
                VILLAGE_COBO_LINK_K + TEXT + "," +
                VILLAGE_COBO_LINK_R + TEXT + "," +
                VILLAGE_COBO_LINK_U + TEXT + "," +
                VILLAGE_COBO_LINK_B + TEXT + "," +
                VILLAGE_COBO_LINK_K2 + TEXT + "," +
                VILLAGE_DASHBOARD_LINK_K + TEXT + "," +
                VILLAGE_DASHBOARD_LINK_R + TEXT + "," +
                VILLAGE_DASHBOARD_LINK_U + TEXT + "," +
                VILLAGE_DASHBOARD_LINK_B + TEXT + "," +
                VILLAGE_DASHBOARD_LINK_K2 + TEXT +
                ")";
    }

    public static final String TABLE_MATI_PUNARJIVAN_NEW_FORM = "mati_punarjivan_new_form";

    public static class MatiPunarjivanNewFormTable implements BaseColumns {
        /**
         * Columns come in r_, u_ and V/v_ groups of the same treatments, all TEXT;
         * v_organicFertilizers exists only in the V/v_ group. V_BIOGAS_SLURRY is "V_biogasSlurry"
         * with a capital V, but SQLite column names are case-insensitive, so it matches
         * v_biogasslurry.
         */
        public static final String CREATE_MATI_PUNARJIVAN_NEW_FORM_TABLE = CREATE_TABLE + TABLE_MATI_PUNARJIVAN_NEW_FORM +
                "(" +
                ID + TEXT + "," +
                TYPE + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                DATE + TEXT + "," + // Current Date
                OWNER_NAME + TEXT + "," +
                LATITUDE + TEXT + "," +
                LONGITUDE + TEXT + "," +
                TOTAL_UNITS + TEXT + "," +
                SURVEY_NUM + TEXT + "," +
                R_BIODYNAMIC_UPCHAR + TEXT + "," + // Rabbi unit rows
                R_BIOGAS_SLURRY + TEXT + "," +
                R_COMPOST_KHADDA + TEXT + "," +
                R_HIRAVALICHI_KHATE + TEXT + "," +
                R_NADEP + TEXT + "," +
                R_ROTAWETAR_SLASHER_MULCHER_FLAIL_MOWER + TEXT + "," +
                U_BIODYNAMIC_UPCHAR + TEXT + "," + // Unhali unit rows
                U_BIOGAS_SLURRY + TEXT + "," +
                U_COMPOST_KHADDA + TEXT + "," +
                U_HIRAVALICHI_KHATE + TEXT + "," +
                U_NADEP + TEXT + "," +
                U_ROTAWETAR_SLASHER_MULCHER_FLAIL_MOWER + TEXT + "," +
                V_BIODYNAMIC_UPCHAR + TEXT + "," + // Barimahi unit rows
                V_ORGANIC_FERTILIZERS + TEXT + "," +
                V_BIOGAS_SLURRY + TEXT + "," +
                V_COMPOST_KHADDA + TEXT + "," +
                V_HIRAVALICHI_KHATE + TEXT + "," +
                V_NADEP + TEXT + "," +
                V_ROTAWETAR_SLASHER_MULCHER_FLAIL_MOWER + TEXT + "," +
                V_VERMICOMPOST + TEXT + "," +
                R_VERMICOMPOST + TEXT + "," +
                U_VERMICOMPOST + TEXT + "," +
                V_TOTAL_ENTRIES + TEXT + "," + // Barmahi Total
                R_TOTAL_ENTRIES + TEXT + "," + // Rabbi  Total
                U_TOTAL_ENTRIES + TEXT +      // Unhali Total
                ")";
    }


    public static final String TABLE_MEASUREMENT = "table_measurement_form";

    public static class MeasurementFormTable implements BaseColumns {
        /**
         * The before and after columns for thibak, tushar, mulching, BBF and biomass are TEXT, so
         * a difference between them needs a CAST; id is INTEGER without a primary key.
         */
        public static final String CREATE_MEASUREMENT_TABLE = CREATE_TABLE + TABLE_MEASUREMENT +
                "(" +
                ID + INTEGER + "," +
                MEASUREMENT_VILLAGE_ID + TEXT + "," +
                MEASUREMENT_SHETKARINAME + TEXT + "," +
                MEASUREMENT_SRNO + TEXT + "," +
                MEASUREMENT_RABBI_AREA + TEXT + "," +
                MEASUREMENT_BEFORE_COMP_THIBAK + TEXT + "," +
                MEASUREMENT_BEFORE_COMP_TUSHAR + TEXT + "," +
                MEASUREMENT_BEFORE_COMP_MULCHING_PAPER + TEXT + "," +
                MEASUREMENT_BEFORE_COMP_BBF + TEXT + "," +
                MEASUREMENT_BEFORE_COMP_BIOMASS + TEXT + "," +
                MEASUREMENT_LATITUDE + TEXT + "," +
                MEASUREMENT_LONGITUDE + TEXT + "," +
                MEASUREMENT_SEASON + TEXT + "," +
                MEASUREMENT_TOTAL_UNITS + TEXT + "," +
                MEASUREMENT_WATERSAVED_AREA + TEXT + "," +
                MEASUREMENT_DURING_COMP_THIBAK + TEXT + "," +
                MEASUREMENT_DURING_COMP_TUSHAR + TEXT + "," +
                MEASUREMENT_DURING_COMP_MULCHING_PAPER + TEXT + "," +
                MEASUREMENT_DURING_COMP_BBF + TEXT + "," +
                MEASUREMENT_DURING_COMP_BIOMASS + TEXT + "," +
                MEASUREMENT_IS_SOIL_TESTING_DONE + TEXT + "," +
                MEASUREMENT_SOIL_TYPES_TESTED_COUNT + TEXT + "," +
                MEASUREMENT_SOIL_TESTED_AMOUNT + TEXT + "," +
                MEASUREMENT_COMPOST_PIT_TYPE + TEXT + "," +
                MEASUREMENT_COMPOST_PIT_TYPE_VALUE + TEXT + "," +
                MEASUREMENT_PHOTO + TEXT + "," +
                IS_SYNCH + TEXT +
                ")";

    }

    public static final String TABLE_NEWUPAKRAM = "table_newupakram_form";

    public static final class NewupakramTable implements BaseColumns {
        /**
         * A final class holding only the CREATE string; three fixed photo columns limit a row to
         * three photos, and is_bjswork is INTEGER with no default.
         */
        public static final String CREATE_NEWUPAKRAM_TABLE = CREATE_TABLE + TABLE_NEWUPAKRAM +
                "(" +
                ID + INTEGER + "," +
                NEWUPAKRAM_VILLAGE_ID + TEXT + "," +
                NEWUPAKRAM_NAME + TEXT + "," +
                NEWUPAKRAM_DESCRIPTION + TEXT + "," +
                NEWUPAKRAM_PHOTO1 + TEXT + "," +
                NEWUPAKRAM_PHOTO2 + TEXT + "," +
                NEWUPAKRAM_PHOTO3 + TEXT + "," +
                NEWUPAKRAM_LAT + TEXT + "," +
                NEWUPAKRAM_LONG + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                IS_BJSWORK + INTEGER + " " +
                ")";
    }

    public static final String TABLE_TANKER_FREE_VILLAGE = "tanker_free_village";

    public static class TankerFreeVillageTable implements BaseColumns {
        /**
         * Column names scoped to this class, reached as TankerFreeVillageTable.IS_TANKER_COMING
         * and so on; the _22 set doubles each column for a second year.
         */
        public static final String MONTH_OF_TANKER_COMING = "month_of_tanker_coming";
        public static final String NO_OF_BOREWELL_ACQUIRED = "no_of_borewell_acquired";
        public static final String IS_TANKER_COMING = "is_tanker_coming";
        public static final String IS_BOREWELL_ACQUISITION_DONE = "is_borewell_acquisition_done";
        public static final String IS_2021_DATA_SUBMITTED = "Is_2021_Data_Submitted";
        public static final String IS_TANKER_COMING_22 = "is_tanker_coming_22";
        public static final String MONTH_OF_TANKER_COMING_22 = "month_of_tanker_coming_22";
        public static final String NO_OF_BOREWELL_ACQUIRED_22 = "no_of_borewell_acquired_22";
        public static final String IS_BOREWELL_ACQUISITION_DONE_22 = "is_borewell_acquisition_done_22";
        public static final String IS_2022_DATA_SUBMITTED = "Is_2022_Data_Submitted";

        /**
         * Every yes/no column is INTEGER DEFAULT 0 NOT NULL, so an insert that sets none of them
         * stores 0 in each, and writing null into one fails. The months are TEXT and the borewell
         * counts nullable INTEGER.
         */
        public static final String CREATE_TANKER_FREE_VILLAGE_TABLE = CREATE_TABLE + TABLE_TANKER_FREE_VILLAGE +
                "(" +
                ID + TEXT + "," +
                IS_TANKER_COMING + INTEGER + DEFAULT + FALSE + NOT_NULL + "," +
                IS_2021_DATA_SUBMITTED + INTEGER + DEFAULT + FALSE + NOT_NULL + "," +
                IS_2022_DATA_SUBMITTED + INTEGER + DEFAULT + FALSE + NOT_NULL + "," +
                MONTH_OF_TANKER_COMING + TEXT + "," +
                IS_BOREWELL_ACQUISITION_DONE + INTEGER + DEFAULT + FALSE + NOT_NULL + "," +
                NO_OF_BOREWELL_ACQUIRED + INTEGER + "," +
                IS_TANKER_COMING_22 + INTEGER + DEFAULT + FALSE + NOT_NULL + "," +
                MONTH_OF_TANKER_COMING_22 + TEXT + "," +
                IS_BOREWELL_ACQUISITION_DONE_22 + INTEGER + DEFAULT + FALSE + NOT_NULL + "," +
                NO_OF_BOREWELL_ACQUIRED_22 + INTEGER + "," +
                IS_SYNCED + INTEGER + DEFAULT + FALSE + NOT_NULL + "," +
                CREATED_AT + NUMERIC + NOT_NULL + "," +
                UPDATED_AT + NUMERIC + NOT_NULL +
                ")";
    }

    public static final String TABLE_FEEDBACK = "table_feedback_form";

    public static final class FeedBackTable implements BaseColumns {
        /**
         * id is INTEGER without a primary key; the five answers, mobile number and Date are TEXT,
         * so Date sorts as text.
         */
        public static final String CREATE_FEEDBACK_TABLE = CREATE_TABLE + TABLE_FEEDBACK +
                "(" +
                ID + INTEGER + "," +
                FEEDBACK_VILLAGE_ID + TEXT + "," +
                FEEDBACK_NAME + TEXT + "," +
                FEEDBACK_MOBILENUMBER + TEXT + "," +
                FEEDBACK_TALUKANAME + TEXT + "," +
                FEEDBACK_TRAININGCENTER + TEXT + "," +
                FEEDBACK_ANS1 + TEXT + "," +
                FEEDBACK_ANS2 + TEXT + "," +
                FEEDBACK_ANS3 + TEXT + "," +
                FEEDBACK_ANS4 + TEXT + "," +
                FEEDBACK_ANS5 + TEXT + "," +
                FEEDBACK_DATE + TEXT + "," +
                IS_SYNCH + TEXT +
                ")";
    }

    public static final String TABLE_QUESTIONNAIRE = "questionnaire";

    public static class QuestionnaireTable implements BaseColumns {
        /**
         * The four answer columns are TEXT while right_anwser and jal_sandharan_position are
         * INTEGER; there is no sync column, so rows here are never flagged for sync by the schema.
         */
        public static final String CREATE_QUESTIONNAIRE_TABLE = CREATE_TABLE + TABLE_QUESTIONNAIRE +
                "(" +
                ID + INTEGER + "," +
                QUESTION + TEXT + "," +
                ANWSER1 + TEXT + "," +
                ANWSER2 + TEXT + "," +
                ANWSER3 + TEXT + "," +
                ANWSER4 + TEXT + "," +
                RIGHT_ANWSER + INTEGER + "," +
                JAL_SANDHARAN_POSITION + INTEGER +
                ")";
    }

    public static final String TABLE_SURVEY = "table_survey_form";

    public static class SurveyFormTable implements BaseColumns {
        /**
         * The columns declared through SURVEY_TREATMENT_COUNT and SURVEY_NO are named
         * niyojanlongitude and mojmaplatitude, and Niyojan_Id ties the row to a planning record as
         * plain text with no foreign key.
         */
        public static final String CREATE_SURVEY_TABLE = CREATE_TABLE + TABLE_SURVEY +
                "(" +
                ID + INTEGER + "," +
                SURVEY_VILLAGE_ID + TEXT + "," +
                SURVEY_TREATMENT + TEXT + "," + // Treatment Option
                SURVEY_TREATMENT_COUNT + TEXT + "," +    // Niyojan Longitude
                SURVEY_NO + TEXT + "," +                 // Moj Map Latitude
                SURVEY_LENGTH + TEXT + "," +
                SURVEY_BREADTH + TEXT + "," +
                SURVEY_DEPTH + TEXT + "," +
                SURVEY_WATER_STORAGE + TEXT + "," +
                SURVEY_LATLONG + TEXT + "," +
                SURVEY_PIC + TEXT + "," +
                SURVEY_CURRENT_STRUCTURECONDITION + TEXT + "," +    // CurrentCondition
                SURVEY_CURRENT_STRUCTURE_FAILURE_REASON + TEXT + "," +
                SURVEY_STHAN + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                NIYOJAN_ID + TEXT +
                ")";
    }

    public static final String TABLE_VRUKSHA_JUNGALE = "vruksha_jungale";

    public static class VrukshaJungaleTable implements BaseColumns {
        /**
         * Same layout as the sanrakshit kurankshetra table without the survey number and meadow
         * land columns; its three unit totals are TEXT, so they also compare as strings.
         */
        public static final String CREATE_VRUKSHA_JUNGALE_TABLE = CREATE_TABLE + TABLE_VRUKSHA_JUNGALE +
                "(" +
                ID + TEXT + "," +
                DATE + TEXT + "," +
                IS_SYNCH + TEXT + "," +
                TYPE + TEXT + "," +
                TOTAL_UNITS + TEXT + "," +
                TOTAL_UNITS_2 + TEXT + "," +
                TOTAL_UNITS_3 + TEXT + "," +
                LATITUDE + TEXT + "," + // lat
                LONGITUDE + TEXT +  // long
                ")";
    }

}
