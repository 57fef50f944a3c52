/*
 * Builds and versions the app's local SQLite database, named eventsManager, through Android's
 * SQLiteOpenHelper. Android picks the path when the database is first opened: with no file present
 * it runs onCreate, which builds every table in its latest shape; a file stored at a lower version
 * runs onUpgrade, which adds only the columns introduced since. onOpen then runs on every open and
 * switches on foreign-key enforcement. Most tables are flat records of TEXT columns with a sync
 * flag and no key, so uniqueness and typing are left to whatever code writes the rows.
 */
package com.elsazo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Database Helper Class
 *
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Constructing the helper creates nothing; the first getReadableDatabase or
     * getWritableDatabase call compares the stored schema version with 5. That comparison picks
     * onCreate, onUpgrade or, for a file above 5, the default onDowngrade, which throws because it
     * is not overridden.
     */
    public DBHelper(Context context) {
        // The null argument selects the default cursor factory. Existing installs run onUpgrade
        // only when this number rises, so each schema change needs both a higher number and a
        // matching branch in onUpgrade.
        super(context, "eventsManager", null, 5);
    }

    /**
     * Runs only when the database file does not yet exist, inside the transaction SQLiteOpenHelper
     * opens around it. If any statement throws, none of the tables are kept and the version stays
     * unset, so the next open tries again. Columns that onUpgrade adds to older files already
     * appear here, so the two methods must be kept in step.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // No column is declared as a key or unique, so inserting an id that is already present
        // adds a second row rather than replacing the first. TEXT affinity stores numeric counts
        // as strings: a count of 12 is read back as "12".
        db.execSQL("CREATE TABLE water_sancharana_form(id TEXT,type TEXT,count TEXT," +
                "capacity TEXT,storage TEXT,fromWaterBudget TEXT,is_synch TEXT," +
                "current_date TEXT,name TEXT)");

        // Has the same columns as water_sancharana_form plus section, so code that copies rows
        // between the two must supply or drop that extra column.
        db.execSQL("CREATE TABLE waterbudget_pike_table(id TEXT,type TEXT,count TEXT," +
                "capacity TEXT,storage TEXT," +
                "fromWaterBudget TEXT,is_synch TEXT," +
                "current_date TEXT,name TEXT,section TEXT )");

        // id is INTEGER but not a primary key, so SQLite neither assigns nor checks it, and an
        // insert that omits it stores NULL. is_synch is TEXT, so sync state is compared as a
        // string rather than as a number.
        db.execSQL("CREATE TABLE table_survey_form(id INTEGER,Village TEXT,UpacharcheNaav TEXT," +
                "niyojanlongitude TEXT,mojmaplatitude TEXT,lambi TEXT,rundi TEXT," +
                "Kholi TEXT,PaaniSatha TEXT,LangLath TEXT," +
                "Photo TEXT,Current_Condition TEXT,Failure_Reason TEXT,sthan TEXT," +
                "is_synch TEXT,Niyojan_Id TEXT)");

        // The four answer choices are TEXT, while right_anwser and jal_sandharan_position are
        // INTEGER. Queries must use the column names exactly as spelled here.
        db.execSQL("CREATE TABLE questionnaire(id INTEGER,question TEXT,anwser1 TEXT," +
                "anwser2 TEXT,anwser3 TEXT,anwser4 TEXT,right_anwser INTEGER," +
                "jal_sandharan_position INTEGER)");

        // Has no photo or position columns, unlike mojmap_water_save_new_form. That table repeats
        // these sinchan columns and adds photo_key and niyojit_ counterparts.
        db.execSQL("CREATE TABLE niyojan_water_save_new_form(id INTEGER,name TEXT,area1 TEXT," +
                "area2 TEXT,thibak_sinchan TEXT,tushar_sinchan TEXT,malching_sinchan TEXT," +
                "shednet_sinchan TEXT,harit_sinchan TEXT,bbf_sinchan TEXT,is_synch TEXT," +
                "current_date TEXT,treatment TEXT)");

        // Keyed by repair_id instead of id, and it mixes types. is_bjswork is INTEGER, but both
        // latitude and longitude pairs are TEXT, so coordinates come back as strings and must be
        // parsed before any arithmetic.
        db.execSQL("CREATE TABLE niyojan_repair_new_form(repair_id TEXT," +
                "repair_place TEXT,repair_owner_name TEXT,repair_owner TEXT," +
                "repair_typename TEXT,repair_typedrawback TEXT,is_synch TEXT," +
                "current_date TEXT,repair_done TEXT,type TEXT,niyojanlatitude TEXT," +
                "niyojanlongitude TEXT,mojmaplatitude TEXT,mojmaplongitude TEXT, " +
                "is_bjswork INTEGER, repair_village TEXT, survey_id TEXT)");

        // sandpani_type is the last column because onUpgrade appends it with ALTER TABLE ADD to
        // older files. Keeping it last here gives new and upgraded files the same column order,
        // which matters to any SELECT * that reads columns by index.
        db.execSQL("CREATE TABLE niyojan_plaaing_new_form(id TEXT,type TEXT,owner_name TEXT," +
                "unit TEXT,is_synch TEXT,photo_key TEXT,sign TEXT,place TEXT," +
                "current_date TEXT,treatment TEXT,shoshkhaddaUnit INTEGER," +
                "parasbaghUnit INTEGER,collectiveShoshkhaddaUnit INTEGER," +
                "publicParasbaghUnit INTEGER,groupNumber TEXT," +
                "TotalUnits TEXT,total_obligation_area TEXT," +
                "total_area_covered TEXT,latitude TEXT,longitude TEXT,sandpani_type TEXT)");

        // Holds exactly three photo columns, one value each; a fourth photo has no column unless
        // the schema changes and the version rises.
        db.execSQL("CREATE TABLE table_newupakram_form(id INTEGER,Village TEXT," +
                "Upakram_Name TEXT,Upakram_Description TEXT,Photo_1 TEXT,Photo_2 TEXT," +
                "Photo_3 TEXT,Latitude TEXT,Longitude TEXT,is_synch TEXT,is_bjswork INTEGER )");

        // Each sinchan column has a niyojit_ partner with the same suffix, so thibak_sinchan pairs
        // with niyojit_thibak_sinchan. A reader comparing the two sets matches them by that
        // suffix.
        db.execSQL("CREATE TABLE mojmap_water_save_new_form(id INTEGER,name TEXT," +
                "area1 TEXT,area2 TEXT,thibak_sinchan TEXT,tushar_sinchan TEXT," +
                "malching_sinchan TEXT,shednet_sinchan TEXT,harit_sinchan TEXT," +
                "bbf_sinchan TEXT,is_synch TEXT,current_date TEXT,treatment TEXT," +
                "photo_key TEXT,niyojit_thibak_sinchan TEXT," +
                "niyojit_tushar_sinchan TEXT,niyojit_malching_sinchan TEXT," +
                "niyojit_shednet_sinchan TEXT,niyojit_harit_sinchan TEXT," +
                "niyojit_bbf_sinchan TEXT)");

        // The widest table. It numbers its repeated slots: gramsstha 1 to 5, prashikshanarthi 1 to
        // 9, coordinator 1 to 3 and adhikari 1 to 2, so a village holds no more of each without a
        // schema change. onUpgrade also adds village_coordinator_name_3 and _number_3 to files
        // older than version 4. Here they sit mid-table, but an upgrade appends them at the end,
        // so upgraded and new files order these columns differently. Total_account_holders is the
        // only INTEGER among them.
        db.execSQL("CREATE TABLE table_village_new_form(" +
                "village_id TEXT,village_village_name TEXT,village_grampanchayat_name TEXT," +
                "village_district_name TEXT,village_taluka_name TEXT," +
                "village_population TEXT,village_area TEXT," +
                "village_account_count TEXT,village_village_kharip_land TEXT," +
                "village_village_rabii_land TEXT,village_sarpanch_name TEXT," +
                "village_sarpanch_number TEXT,village_gramsevak_name TEXT," +
                "village_gramsevak_number TEXT,village_gramsevak_mail TEXT," +
                "village_gramsstha1_name TEXT,village_gramsstha1_number TEXT," +
                "village_gramsstha1_mail TEXT,village_gramsstha2_name TEXT," +
                "village_gramsstha2_number TEXT,village_gramsstha2_mail TEXT," +
                "village_gramsstha3_name TEXT,village_gramsstha3_number TEXT," +
                "village_gramsstha3_mail TEXT,village_gramsstha4_name TEXT," +
                "village_gramsstha4_number TEXT,village_gramsstha4_mail TEXT," +
                "village_gramsstha5_name TEXT,village_gramsstha5_number TEXT," +
                "village_gramsstha5_mail TEXT,is_synch TEXT,current_date TEXT," +
                "village_family_count TEXT,village_gramsstha1_id TEXT," +
                "village_gramsstha1_is_supervisor TEXT," +
                "village_gramsstha2_id TEXT,village_gramsstha2_is_supervisor TEXT," +
                "village_gramsstha3_id TEXT,village_gramsstha3_is_supervisor TEXT," +
                "village_gramsstha4_id TEXT,village_gramsstha4_is_supervisor TEXT," +
                "village_gramsstha5_id TEXT,village_gramsstha5_is_supervisor TEXT," +
                "village_responsible_name TEXT,village_responsible_number TEXT," +
                "village_is_visit TEXT,village_lagvadikhalil_kshetra TEXT," +
                "village_training_date TEXT,village_training_centre_name TEXT," +
                "village_coordinator_name TEXT,village_coordinator_number TEXT," +
                "village_wellcount TEXT,village_boretubewellcount TEXT," +
                "village_coordinator_name_2 TEXT,village_coordinator_number_2 TEXT," +
                "village_coordinator_name_3 TEXT,village_coordinator_number_3 TEXT," +
                "village_grampanchat_Or_MahsuliGaon TEXT,village_paristiti_kashi_aahe TEXT," +
                "village_prashikshanarthi_1 TEXT,village_prashikshanarthi_2 TEXT," +
                "village_prashikshanarthi_3 TEXT,village_prashikshanarthi_4 TEXT," +
                "village_prashikshanarthi_5 TEXT,village_prashikshanarthi_6 TEXT," +
                "Total_account_holders INTEGER," +
                "village_prashikshanarthi_7 TEXT,village_prashikshanarthi_8 TEXT," +
                "village_prashikshanarthi_9 TEXT," +
                "village_prashikshanarthi_number_1 TEXT,village_prashikshanarthi_number_2 TEXT," +
                "village_prashikshanarthi_number_3 TEXT,village_prashikshanarthi_number_4 TEXT," +
                "village_prashikshanarthi_number_5 TEXT,village_prashikshanarthi_number_6 TEXT," +
                "village_prashikshanarthi_number_7 TEXT,village_prashikshanarthi_number_8 TEXT," +
                "village_prashikshanarthi_number_9 TEXT," +
                "village_prashikshanarthi_gender_1 TEXT,village_prashikshanarthi_gender_2 TEXT," +
                "village_prashikshanarthi_gender_3 TEXT,village_prashikshanarthi_gender_4 TEXT," +
                "village_prashikshanarthi_gender_5 TEXT,village_prashikshanarthi_gender_6 TEXT," +
                "village_prashikshanarthi_gender_7 TEXT,village_prashikshanarthi_gender_8 TEXT," +
                "village_prashikshanarthi_gender_9 TEXT," +
                "village_adhikari_1 TEXT,village_adhikari_2 TEXT," +
                "village_adhikari_number_1 TEXT,village_adhikari_number_2 TEXT," +
                "village_adhikari_post_1 TEXT,village_adhikari_post_2 TEXT," +
                "village_cobo_link_k TEXT," +
                "village_cobo_link_r TEXT," +
                "village_cobo_link_u TEXT," +
                "village_cobo_link_b TEXT," +
                "village_cobo_link_k2 TEXT," +
                "village_dashboard_link_k TEXT," +
                "village_dashboard_link_r TEXT," +
                "village_dashboard_link_u TEXT," +
                "village_dashboard_link_b TEXT," +
                "village_dashboard_link_k2 TEXT)");

        // A short record of name, type and work with a TEXT sync flag. id is INTEGER with no key,
        // so the same id can be stored twice.
        db.execSQL("CREATE TABLE mojmap_vihir_new_form(id INTEGER,current_date TEXT," +
                "is_synch TEXT,name TEXT,type TEXT,work TEXT)");

        // Uses soiltesting_-prefixed columns instead of plain id, area, count and owner, so
        // generic code that expects an id column cannot read this table. The original-place and
        // compost-pit tables below follow the same prefix pattern.
        db.execSQL("CREATE TABLE table_mojmap_soil_testing_new_form" +
                "(soiltesting_id INTEGER,soiltesting_area TEXT," +
                "soiltesting_count TEXT,soiltesting_owner TEXT," +
                "is_synch TEXT,current_date TEXT)");

        // The schema gives the four edttext columns no meaning beyond their order; they are
        // generic TEXT slots.
        db.execSQL("CREATE TABLE table_mojmap_original_place_new_form" +
                "(originalplace_id INTEGER,originalplace_area TEXT," +
                "originalplace_count TEXT,originalplace_owner TEXT," +
                "originalplace_edttext1 TEXT,originalplace_edttext2 TEXT," +
                "originalplace_edttext3 TEXT,originalplace_edttext4 TEXT," +
                "is_synch TEXT,current_date TEXT)");

        // Starts with the measurement columns of mojmap_machine_new_form, then adds location,
        // unit, planning and village columns. onUpgrade also appends sandpani_type to files older
        // than version 5, so in an upgraded file it comes after village instead of before
        // latitude.
        db.execSQL("CREATE TABLE mojmap_manpower_new_form" +
                "(id INTEGER,name TEXT,type TEXT,sign TEXT,bandh_number TEXT,bandh_length TEXT," +
                "bandh_height TEXT,water_length TEXT,volume TEXT," +
                "bandh_depth TEXT,is_synch TEXT,current_date TEXT,row_number TEXT," +
                "hole_number TEXT,marks TEXT,photo_key TEXT,sthan TEXT," +
                "measurement_unit TEXT,unit TEXT," +
                "planingid TEXT,treatment TEXT,sandpani_type TEXT,latitude TEXT," +
                "longitude TEXT,is_bjswork INTEGER, village TEXT)");

        // Holds the same fields as the manpower table up to photo_key, but sthan and marks come in
        // a different order. A read by column index therefore cannot share one mapping between the
        // two tables.
        db.execSQL("CREATE TABLE mojmap_machine_new_form" +
                "(id INTEGER,name TEXT,type TEXT,sign TEXT,bandh_number TEXT" +
                ",bandh_length TEXT,bandh_height TEXT,water_length TEXT," +
                "volume TEXT,bandh_depth TEXT,is_synch TEXT," +
                "current_date TEXT,row_number TEXT,hole_number TEXT,sthan TEXT,marks TEXT," +
                "photo_key TEXT)");

        // Mirrors the soil-testing table with a compostpits_ prefix: the same four data columns, a
        // sync flag and a date.
        db.execSQL("CREATE TABLE table_mojmap_compostpits_new_form" +
                "(compostpits_id INTEGER,compostpits_area TEXT," +
                "compostpits_count TEXT,compostpits_owner TEXT," +
                "is_synch TEXT,current_date TEXT)");

        // Pairs before and after values for the same methods, such as Thibak_Before and
        // Thibak_After, all as TEXT. Any difference must be computed after parsing, because TEXT
        // comparison orders "10" before "9".
        db.execSQL("CREATE TABLE table_measurement_form(id INTEGER,Village TEXT," +
                "Shetkari_Name TEXT,Survey_Number TEXT,Area_Under_Rabbi TEXT," +
                "Thibak_Before TEXT,Tushar_Before TEXT,Mulching_Before TEXT," +
                "BBF_Before TEXT,Biomass_Mulching_Before TEXT,Latitude TEXT," +
                "Longitude TEXT,Season TEXT,total_units TEXT," +
                "JAArea TEXT,Thibak_After TEXT,Tushar_After TEXT," +
                "Mulching_After TEXT,BBF_After TEXT," +
                "Biomass_Mulching_After TEXT," +
                "Soil_Testing_Done TEXT,Soil_Type_Tested_Count TEXT," +
                "Soil_Testing_Count TEXT,Compost_Pit_Type TEXT," +
                "CPArea TEXT,Photo TEXT,is_synch TEXT)");

        // Unlike most tables here it has no sync flag column, and every survey value after id,
        // counts and depths included, is TEXT.
        db.execSQL("CREATE TABLE jal_aarogya_form" +
                "(id INTEGER,village_name TEXT,village_area TEXT," +
                "village_total_rainfall TEXT," +
                "village_drinking_water TEXT," +
                "village_tanker TEXT,village_tanker_frequency TEXT," +
                "village_scene TEXT,village_girls_edu TEXT," +
                "village_distance_water TEXT,village_well_count TEXT," +
                "village_boarcount TEXT,village_boar_avg_depth TEXT," +
                "village_boar_depth TEXT,village_water_depth_5 TEXT," +
                "village_water_depth TEXT,village_banana_area TEXT," +
                "village_rabbicrops TEXT,village_summercrops TEXT," +
                "village_jalarogya_conclusion TEXT," +
                "village_date TEXT)");

        // Stores five fixed answer columns and no question text, so answers are matched to
        // questions by position alone.
        db.execSQL("CREATE TABLE table_feedback_form" +
                "(id INTEGER,Village TEXT,User_Name TEXT," +
                "User_MobileNumber TEXT,Taluka_Name TEXT," +
                "Training_Center TEXT,Answer_1 TEXT,Answer_2 TEXT," +
                "Answer_3 TEXT,Answer_4 TEXT,Answer_5 TEXT," +
                "Date TEXT,is_synch TEXT)");

        // INTEGER PRIMARY KEY AUTOINCREMENT makes nala_id an alias of the rowid, so SQLite fills
        // it in when an insert omits it. AUTOINCREMENT also keeps it from reusing the id of a
        // deleted row, which costs an entry in sqlite_sequence.
        db.execSQL("CREATE TABLE table_naala(" +
                "nala_id INTEGER PRIMARY KEY AUTOINCREMENT,nala_talacha_utaar TEXT,nalyachi_kholi TEXT,nala_kathavar_matichi_upalabdhta TEXT,nalyachya_aaspas_dagad TEXT,nala_upachar_options TEXT)");
        // Uses the same auto-assigned key scheme as table_naala.
        db.execSQL("CREATE TABLE table_padit_kshetra(padit_kshetra_id INTEGER PRIMARY KEY AUTOINCREMENT,padit_kshetra_jamin_utaar TEXT,padit_kshetra_mati_kholi TEXT,padit_kshetra_dagad_upalabdhta TEXT,padit_kshetra_upachar_options TEXT)");
        // The key column is named padit_kshetra_id in this table too, so key lookups here must use
        // that name. Its counter is separate from the one in table_padit_kshetra.
        db.execSQL("CREATE TABLE table_vahiti_kshetra(padit_kshetra_id INTEGER PRIMARY KEY AUTOINCREMENT,vahiti_kshetra_jamin_utaar TEXT,vahiti_kshetra_maticha_prakar TEXT,vahiti_kshetra_sarasari_parjanya TEXT,vahiti_kshetra_upachar_options TEXT)");

        // id is TEXT, as in the water tables above that also carry fromWaterBudget, so ids in this
        // group compare as strings.
        db.execSQL("CREATE TABLE vihir_form" +
                "(id TEXT,farmer_name_location TEXT," +
                "water_level TEXT," +
                "fromWaterBudget TEXT,is_synch TEXT," +
                "current_date TEXT)");
        // The upper-case column names are kept as written. SQLite matches identifiers without
        // regard to ASCII case, so a query for banding_type also finds BANDING_TYPE.
        db.execSQL("CREATE TABLE table_banding_mojmap_form(id INTEGER,current_date TEXT," +
                "latitude TEXT,longitude TEXT,BANDING_TYPE TEXT,BANDING_REMEDY_TYPE TEXT," +
                "BANDING_REMEDY_SUB_TYPE TEXT,GROUP_NUMBER TEXT,owner_name TEXT,place TEXT,PLANNED_UNITS TEXT,AREA_LENGTH TEXT," +
                "AVERAGE_HEIGHT TEXT,WORK_DONE_AREA TEXT,NEW_SOIL_WATER_STORAGE TEXT," +
                "TOTAL_SOIL_WATER_STORAGE TEXT,is_synch TEXT)");

        // Built of typed numbers: REAL for lengths, widths, heights and hectares, INTEGER for
        // counts. Sums and comparisons can therefore run in SQL without parsing; a missing
        // measurement is NULL, which SQL SUM skips.
        db.execSQL("CREATE TABLE watershed_planning(id TEXT,latitude TEXT,longitude TEXT," +
                "is_synch TEXT,cct_length REAL,cct_hector REAL,deep_cct_length REAL,deep_cct_hector REAL," +
                "soil_dam_number INTEGER,soil_dam_length REAL,lbs_sgp_number INTEGER,lbs_sgp_length REAL," +
                "gabion_dam_number INTEGER,gabion_dam_length REAL,nrk_length REAL,nrk_width REAL," +
                "nala_pitching_number INTEGER,nala_pitching_length REAL,well_recharge_number INTEGER," +
                "inlet_outlet_length REAL,inlet_outlet_width REAL,inlet_outlet_number INTEGER,wadt_length REAL," +
                "wadt_width REAL,wadt_number INTEGER,mnb_length REAL,mnb_height REAL,mnb_number INTEGER," +
                "cnb_length REAL,cnb_height REAL,cnb_number INTEGER)");
        // Three parallel groups share the same treatments under r_, u_ and v_ prefixes, and each
        // group ends with its own totalEntries column. V_biogasSlurry still matches v_biogasSlurry
        // because identifiers ignore case. Only the v_ group has organicFertilizers.
        db.execSQL("CREATE TABLE mati_punarjivan_new_form(id TEXT,type TEXT," +
                "is_synch TEXT,current_date TEXT,owner_name TEXT,latitude TEXT," +
                "longitude TEXT,TotalUnits TEXT,survey_number TEXT," +
                "r_bioDynamicUpchar TEXT,r_biogasSlurry TEXT,r_compostKhadda TEXT," +
                "r_hiravalichiKhate TEXT,r_nadep TEXT,r_rotawetarSlasherMulcherFlailMower TEXT," +
                "u_bioDynamicUpchar TEXT,u_biogasSlurry TEXT,u_compostKhadda TEXT," +
                "u_hiravalichiKhate TEXT,u_nadep TEXT,u_rotawetarSlasherMulcherFlailMower TEXT," +
                "v_bioDynamicUpchar TEXT,v_organicFertilizers TEXT," +
                "V_biogasSlurry TEXT,v_compostKhadda TEXT,v_hiravalichiKhate TEXT," +
                "v_nadep TEXT,v_rotawetarSlasherMulcherFlailMower TEXT," +
                "v_vermicompost TEXT,r_vermicompost TEXT,u_vermicompost TEXT," +
                "v_totalEntries TEXT,r_totalEntries TEXT,u_totalEntries TEXT)");
        // Each season has a flag that defaults to 0 and an owner count with no default. A row
        // inserted with only the flag set therefore leaves the count NULL, not 0.
        db.execSQL("CREATE TABLE gavachi_hungam_mahiti(id TEXT,barmahi_date TEXT," +
                "rabbi_date TEXT,unhali_date TEXT,is_synch TEXT," +
                "isBarmahiPikeAvailable INTEGER DEFAULT 0,barmahiPikeOwnerCount INTEGER," +
                "isRabbiPikeAvailable INTEGER DEFAULT 0,rabbiPikeOwnerCount INTEGER," +
                "isUnhaliPikeAvailable INTEGER DEFAULT 0,unhaliPikeOwnerCount INTEGER)");
        // TotalUnits, TotalUnits2 and TotalUnits3 are TEXT with no default.
        // sanrakshit_kurankshetra below repeats this layout.
        db.execSQL("CREATE TABLE vruksha_jungale(id TEXT," +
                "current_date TEXT,is_synch TEXT,type TEXT,TotalUnits TEXT," +
                "TotalUnits2 TEXT,TotalUnits3 TEXT,latitude TEXT,longitude TEXT)");

        // Stores one row per question with a section label, unlike questionnaire, which keeps all
        // choices and the right answer in a single row.
        db.execSQL("CREATE TABLE jv_questionnaire(id INTEGER,question TEXT," +
                "answer TEXT,section TEXT,is_synch TEXT)");
        // Every question column is INTEGER DEFAULT 0, so a row inserted with only id, date and
        // sync flag reads as all answers 0.
        db.execSQL("CREATE TABLE jal_bachat_survey(" +
                "id TEXT,current_date TEXT,is_synch TEXT," +
                "isCanalWaterReceivedByVillage INTEGER DEFAULT 0," +
                "doAllMembersGetIrrigationWater INTEGER DEFAULT 0," +
                "isWaterUsedViaWaterUtilOrgs INTEGER DEFAULT 0," +
                "haveAllMembersDoneMulching INTEGER DEFAULT 0," +
                "doesWaterUtilOrgMeetRegularly INTEGER DEFAULT 0" +
                ")");

        // Mixes per-season TEXT dates, TEXT areas and INTEGER flags; the flags default to 0 when
        // an insert leaves them out.
        db.execSQL("CREATE TABLE jal_bachat_param(" +
                "id TEXT,kharip_date TEXT,rabbi_date TEXT,unhali_date TEXT," +
                "barmahi_date TEXT,is_synch TEXT," +
                "KharipIrrigationArea TEXT,RabbiCultivationArea TEXT," +
                "UnhaliSubmitted INTEGER DEFAULT 0,BarmahiSubmitted INTEGER DEFAULT 0," +
                "RabbiCanalWaterIrrigatedArea TEXT,UnhaliCropsAvailable INTEGER DEFAULT 0," +
                "UnhaliPlantingArea TEXT,UnhaliCanalWaterIrrigatedArea TEXT," +
                "BarmahiAreaDuringCompetition TEXT,BarmahiCropsAvailable INTEGER DEFAULT 0" +
                ")");

        // Enforces its rules in the schema. id is the primary key, so a second insert with the
        // same id fails unless a conflict strategy such as replace is chosen. Every column is NOT
        // NULL, so an insert that omits one fails, except is_synced, which falls back to 0. Sync
        // state here is an INTEGER is_synced, not the TEXT is_synch used elsewhere.
        db.execSQL("CREATE TABLE bunding_work(id TEXT NOT NULL  PRIMARY KEY," +
                "groupNumber TEXT NOT NULL ,owner_name TEXT NOT NULL ," +
                "bunding_type TEXT NOT NULL ,bunding_work_type TEXT NOT NULL ," +
                "owned_total_area REAL NOT NULL ," +
                "bunding_completed_total_area REAL NOT NULL ," +
                "is_synced INTEGER DEFAULT 0 NOT NULL ," +
                "created_at NUMERIC NOT NULL ," +
                "updated_at NUMERIC NOT NULL )");

        // Parent of bunding_measurement: its id is the value new_bunding_id refers to, so a
        // planning row must exist before measurements that point at it can be inserted.
        db.execSQL("CREATE TABLE new_bunding_manual_work_planning(id TEXT NOT NULL  PRIMARY KEY," +
                "groupNumber TEXT NOT NULL ,owner_name TEXT NOT NULL ," +
                "bunding_type TEXT NOT NULL ,bunding_work_type TEXT NOT NULL ," +
                "place TEXT NOT NULL ," +
                "planned_work_area REAL NOT NULL ," +
                "planning_photo_url TEXT NOT NULL ," +
                "photo_location_latitude REAL NOT NULL ," +
                "photo_location_longitude REAL NOT NULL ," +
                "is_synced INTEGER DEFAULT 0 NOT NULL ," +
                "created_at NUMERIC NOT NULL ," +
                "updated_at NUMERIC NOT NULL )");

        // With foreign keys on, inserting a measurement whose new_bunding_id matches no planning
        // id fails. Deleting a planning row deletes its measurements, and changing a planning id
        // rewrites new_bunding_id to match. These rules apply only because onOpen enables
        // enforcement, which SQLite leaves off by default.
        db.execSQL("CREATE TABLE bunding_measurement(id TEXT NOT NULL  PRIMARY KEY," +
                "new_bunding_id TEXT NOT NULL ," +
                "area_length REAL NOT NULL ," +
                "average_height REAL NOT NULL ," +
                "work_done_area REAL NOT NULL ," +
                "new_soil_water_storage REAL NOT NULL ," +
                "work_photo_url TEXT NOT NULL ," +
                "photo_location_latitude REAL NOT NULL ," +
                "photo_location_longitude REAL NOT NULL ," +
                "is_synced INTEGER DEFAULT 0 NOT NULL ," +
                "created_at NUMERIC NOT NULL ," +
                "updated_at NUMERIC NOT NULL , " +
                "FOREIGN KEY(new_bunding_id) " +
                "REFERENCES new_bunding_manual_work_planning(id) " +
                "ON DELETE CASCADE ON UPDATE CASCADE" +
                ")");

        // table_name is the primary key, so each table has at most one row here. Recording a new
        // time for a table already listed needs an update or an insert with replace, because a
        // plain insert fails on the duplicate.
        db.execSQL("CREATE TABLE table_sync_status(" +
                "table_name TEXT NOT NULL  PRIMARY KEY," +
                "last_successful_sync_at NUMERIC NOT NULL )");

        // id has no key and no NOT NULL, so the same id may appear more than once. created_at and
        // updated_at, by contrast, must always be given.
        db.execSQL("CREATE TABLE sewage_management(" +
                "id TEXT," +
                "shoshkhaddaUnit INTEGER," +
                "parasbaghUnit INTEGER," +
                "collectiveShoshkhaddaUnit INTEGER," +
                "publicParasbaghUnit INTEGER," +
                "is_synced INTEGER DEFAULT 0 NOT NULL ," +
                "created_at NUMERIC NOT NULL ," +
                "updated_at NUMERIC NOT NULL )");

        // Uses the same unit and location layout as vruksha_jungale, with SurveyNumberOfTheField
        // and MeadowLand added before the coordinates.
        db.execSQL("CREATE TABLE sanrakshit_kurankshetra(id TEXT," +
                "current_date TEXT,is_synch TEXT,type TEXT,TotalUnits TEXT," +
                "TotalUnits2 TEXT,TotalUnits3 TEXT,SurveyNumberOfTheField TEXT," +
                "MeadowLand TEXT,latitude TEXT,longitude TEXT)");

        // Keeps counts as INTEGER, payloads in BLOB columns and photos as local path TEXT. Besides
        // the row-level is_synch, there are per-section flags isB1Synced to isB5Synced. BLOB
        // affinity stores values exactly as given, without conversion. The repeated
        // NumberOfWellsMeasured columns each hold one period, so another period needs new columns
        // and a version bump.
        db.execSQL("CREATE TABLE jv_info(id TEXT,is_synch TEXT," +
                "TotalNumberOfWells INTEGER,TotalNumberOfWellsCalculated INTEGER," +
                "TotalNumberOfWellsSurveyed INTEGER,TotalNumberOfBorewells INTEGER," +
                "TotalNumberOfBorewellsCalculated INTEGER,TotalNumberOfBorewellsSurveyed INTEGER," +
                "TotalNumberOfVillagers INTEGER,TotalNumberOfVillagersSurveyed INTEGER," +
                "ResourceBaselineSurveySent INTEGER DEFAULT 0,WellWaterLevel INTEGER," +
                "NumberOfWellsMeasuredJanFeb21 INTEGER," +
                "NumberOfWellsMeasuredMay21 INTEGER," +
                "NumberOfWellsMeasuredOctNov20 INTEGER," +
                "NumberOfWellsMeasuredOctNov21 INTEGER," +
                "HowManyRainGaugesAreInstalled INTEGER," +
                "IsThereARainGaugeInYourVillage INTEGER DEFAULT 0," +
                "IsThereARegisterForKeepingRecords INTEGER DEFAULT 0," +
                "TotalNumberOfFamiliesSurveyed INTEGER," +
                "TotalNumberOfHoldersSurveyed INTEGER," +
                "TotalNumberOfIrrigationFacilities INTEGER," +
                "TotalNumberOfNoIrrigationFacilities INTEGER," +
                "TotalIrrigatedArea INTEGER," +
                "TotalIrrigatedGuntha INTEGER," +
                "fieldValueSet INTEGER," +
                "D_Attachment_Json BLOB," +
                "D_Rainfall_Json BLOB," +
                "D_Photo_Json BLOB," +
                "D2C_Photo_local_path TEXT," +
                "D2B1_Photo_local_path TEXT," +
                "D2B2_Photo_local_path TEXT," +
                "D2B3_Photo_local_path TEXT," +
                "isB1Synced TEXT," +
                "isB2Synced TEXT," +
                "isB3Synced TEXT," +
                "isB4Synced TEXT," +
                "isB5Synced TEXT," +
                "totalRainFall INTEGER," +
                "D2B4_Photo_local_path TEXT," +
                "NumberOfWellsMeasuredJanFeb22 INTEGER," +
                "NumberOfWellsMeasuredMay22 INTEGER," +
                "D2B5_Photo_local_path TEXT," +
                "D2B6_Photo_local_path TEXT" +
                ")");

        // Follows the jv_info pattern for one section: one test flag per year defaulting to 0, one
        // photo path per year and its own isD4Synced flag.
        db.execSQL("CREATE TABLE cdw(id TEXT,is_synch TEXT," +
                "isDrinkingWaterTestDoneFor2020 INTEGER DEFAULT 0," +
                "isDrinkingWaterTestDoneFor2021 INTEGER DEFAULT 0," +
                "isDrinkingWaterTestDoneFor2022 INTEGER DEFAULT 0," +
                "marksObtainedD4 INTEGER," +
                "d42020PhotoLocalPath TEXT," +
                "d42021PhotoLocalPath TEXT," +
                "d42022PhotoLocalPath TEXT," +
                "isD4Synced TEXT," +
                "D4_Attachment_Json BLOB," +
                "D4_Photo_Json BLOB" +
                ")");
        // Each year's answers live in their own columns, with _22 marking the later set. The is_
        // and Is_ flags are NOT NULL DEFAULT 0, while the months and borewell counts may be NULL.
        db.execSQL("CREATE TABLE tanker_free_village(id TEXT," +
                "is_tanker_coming INTEGER DEFAULT 0 NOT NULL ," +
                "Is_2021_Data_Submitted INTEGER DEFAULT 0 NOT NULL ," +
                "Is_2022_Data_Submitted INTEGER DEFAULT 0 NOT NULL ," +
                "month_of_tanker_coming TEXT," +
                "is_borewell_acquisition_done INTEGER DEFAULT 0 NOT NULL ," +
                "no_of_borewell_acquired INTEGER," +
                "is_tanker_coming_22 INTEGER DEFAULT 0 NOT NULL ," +
                "month_of_tanker_coming_22 TEXT," +
                "is_borewell_acquisition_done_22 INTEGER DEFAULT 0 NOT NULL ," +
                "no_of_borewell_acquired_22 INTEGER," +
                "is_synced INTEGER DEFAULT 0 NOT NULL ," +
                "created_at NUMERIC NOT NULL ," +
                "updated_at NUMERIC NOT NULL )");
        // Holds one record per id with no key, so repeated inserts with the same id leave several
        // rows. from_login is TEXT, so it is compared as a string.
        db.execSQL("CREATE TABLE farmer_info(id TEXT,current_date TEXT," +
                "is_synch TEXT," +
                "from_login TEXT," +
                "userName TEXT," +
                "name TEXT," +
                "password TEXT," +
                "mobile TEXT," +
                "total_irrigation_area REAL," +
                "account_holder_count INTEGER," +
                "survey_number TEXT)");
        // pik_name and inter_pik_name each have an other_ partner beside them, as does
        // water_source. farming_type and is_area_available_for_cultivation are INTEGER, defaulting
        // to 0.
        db.execSQL("CREATE TABLE seasonal_crop_info(id TEXT," +
                "is_synch TEXT," +
                "season TEXT," +
                "pik_type TEXT," +
                "pik_name TEXT," +
                "other_pik_name TEXT," +
                "inter_pik_name TEXT," +
                "other_inter_pik_name TEXT," +
                "cultivation_area REAL,"+
                "farming_type INTEGER DEFAULT 0," +
                "irrigation_method TEXT,"+
                "farming_method TEXT,"+
                "water_source TEXT,"+
                "other_water_source TEXT,"+
                "is_area_available_for_cultivation INTEGER DEFAULT 0)");
        // Holds labor columns (member counts, daily rates, labor costs) and purchase columns
        // (Date_of_purchase, Rate_per_unit, Total_cost) side by side with a type column; any
        // column a row does not set stays NULL. parent_crop_id is plain TEXT with no foreign key,
        // so nothing checks that it names an existing crop.
        db.execSQL("CREATE TABLE table_wages_info(id TEXT," +
                "is_synch TEXT," +
                "submission_date TEXT," +
                "work_type TEXT," +
                "other_work_type TEXT," +
                "work_duration_from TEXT," +
                "work_duration_to TEXT," +
                "work_days INTEGER," +
                "wage_types INTEGER DEFAULT 0," +
                "f_family_member INTEGER," +
                "m_family_member INTEGER," +
                "f_out_family_member INTEGER," +
                "m_out_family_member INTEGER," +
                "type TEXT," +
                "f_daily_wages_rate REAL,"+
                "m_daily_wages_rate REAL,"+
                "f_total_labor_cost REAL,"+
                "of_total_labor_cost REAL,"+
                "Date_of_purchase TEXT,"+
                "Input_Purchase_Matter TEXT,"+
                "Input_Purchase_Matter_Other TEXT,"+
                "unit TEXT,"+
                "Unit_Other TEXT,"+
                "Number REAL,"+
                "Rate_per_unit REAL,"+
                "Total_cost REAL,"+
                "parent_crop_name TEXT,"+
                "parent_crop_id TEXT" +
                ")");
        // A narrower purchase record with the same Input_Purchase_Matter, unit and parent_crop
        // columns as table_wages_info, but without Rate_per_unit.
        db.execSQL("CREATE TABLE table_purchase_material_info(id TEXT," +
                "is_synch TEXT," +
                "type TEXT," +
                "submission_date TEXT," +
                "Date_of_purchase TEXT," +
                "Input_Purchase_Matter TEXT," +
                "Input_Purchase_Matter_Other TEXT," +
                "Number REAL,"+
                "unit TEXT,"+
                "Unit_Other TEXT,"+
                "Total_cost REAL,"+
                "parent_crop_name TEXT,"+
                "parent_crop_id TEXT" +
                ")");
        // Links each row to a crop through parent_crop_id. Number and Rate_per_unit are REAL, so a
        // whole quantity such as 3 is stored as 3.0.
        db.execSQL("CREATE TABLE table_rented_weapon_info(id TEXT," +
                "is_synch TEXT," +
                "submission_date TEXT," +
                "Tool_type TEXT," +
                "Tool_type_other TEXT," +
                "work_duration_from TEXT," +
                "work_duration_to TEXT," +
                "work_days INTEGER," +
                "Rate_per_unit REAL,"+
                "unit TEXT,"+
                "Unit_Other TEXT,"+
                "type TEXT,"+
                "Total_cost REAL,"+
                "parent_crop_name TEXT,"+
                "Number REAL,"+
                "parent_crop_id TEXT"+
                ")");
        // Goods_sold is REAL here but TEXT in table_business_income_info, so the two tables cannot
        // be read with the same type.
        db.execSQL("CREATE TABLE table_income_info(id TEXT," +
                "is_synch TEXT," +
                "submission_date TEXT," +
                "Date_of_sale TEXT," +
                "Commodity_type TEXT," +
                "name TEXT," +
                "Place_of_sale TEXT," +
                "Goods_sold REAL,"+
                "Rate_per_unit REAL,"+
                "unit TEXT,"+
                "Unit_Other TEXT,"+
                "type TEXT,"+
                "Total_cost REAL,"+
                "parent_crop_name TEXT,"+
                "parent_crop_id TEXT" +
                ")");
        // Linked by farmerId rather than by a crop. purchase_price and Total_grants_received are
        // stored apart from Total_cost, so any net figure is left to the reader.
        db.execSQL("CREATE TABLE table_yr_expense_info(id TEXT," +
                "is_synch TEXT," +
                "submission_date TEXT," +
                "type TEXT," +
                "expenseType TEXT," +
                "otherExpenseType TEXT," +
                "Number REAL,"+
                "unit TEXT,"+
                "Unit_Other TEXT,"+
                "Rate_per_unit REAL,"+
                "purchase_price REAL,"+
                "Total_grants_received REAL,"+
                "Total_cost REAL,"+
                "farmerId TEXT" +
                ")");
        // investmentList is a BLOB and is stored exactly as given. recordId and farmerId are plain
        // TEXT with no foreign key, so the schema does not check that they exist.
        db.execSQL("CREATE TABLE table_business_info(id TEXT," +
                "is_synch TEXT," +
                "professional_Name TEXT," +
                "professional_mobile_number TEXT," +
                "farmerId TEXT," +
                "type_of_business TEXT," +
                "other_type_of_business TEXT," +
                "Business_start_date TEXT," +
                "business_area REAL,"+
                "investmentList BLOB," +
                "Total_initial_investment REAL," +
                "recordId TEXT,"+
                "Total_grants_received REAL," +
                "permanent_workers_family INTEGER," +
                "life_in_years INTEGER," +
                "permanent_workers_outside_family INTEGER" +
                ")");
        // The business tables link rows through AgribusinessInformation instead of parent_crop_id.
        // Here work_days is REAL, not INTEGER as in table_wages_info, and only the f_ member and
        // rate columns exist, without the m_ ones.
        db.execSQL("CREATE TABLE table_business_wages_info(id TEXT," +
                "is_synch TEXT," +
                "submission_date TEXT," +
                "work_type TEXT," +
                "other_work_type TEXT," +
                "work_duration_from TEXT," +
                "work_duration_to TEXT," +
                "type TEXT," +
                "work_days REAL," +
                "is_Permanent_labor INTEGER DEFAULT 0," +
                "is_Wage_labor INTEGER DEFAULT 0," +
                "f_family_member INTEGER," +
                "f_out_family_member INTEGER," +
                "f_daily_wages_rate REAL,"+
                "f_total_labor_cost REAL,"+
                "of_total_labor_cost REAL,"+
                "Total_cost REAL,"+
                "AgribusinessInformation TEXT" +
                ")");
        // Adds Type_of_organic_manure and its other_ free-text partner to the usual purchase
        // layout.
        db.execSQL("CREATE TABLE table_business_input_info(id TEXT," +
                "is_synch TEXT," +
                "submission_date TEXT," +
                "type TEXT," +
                "Date_of_purchase TEXT," +
                "Input_Purchase_Matter TEXT," +
                "Input_Purchase_Matter_Other TEXT," +
                "Type_of_organic_manure TEXT," +
                "other_type_of_organic_manure TEXT," +
                "Number REAL,"+
                "unit TEXT,"+
                "Unit_Other TEXT,"+
                "Total_cost REAL,"+
                "AgribusinessInformation TEXT" +
                ")");
        // Goods_sold is TEXT here, paired with other_goods_sold, while the quantity sits in
        // Number.
        db.execSQL("CREATE TABLE table_business_income_info(id TEXT," +
                "is_synch TEXT," +
                "submission_date TEXT," +
                "type TEXT," +
                "Date_of_sale TEXT," +
                "Goods_sold TEXT," +
                "other_goods_sold TEXT," +
                "Number REAL,"+
                "unit TEXT,"+
                "Unit_Other TEXT,"+
                "Rate_per_unit REAL,"+
                "Total_cost REAL,"+
                "AgribusinessInformation TEXT" +
                ")");
        // Has the columns of table_rented_weapon_info, with AgribusinessInformation in place of
        // parent_crop_name and parent_crop_id.
        db.execSQL("CREATE TABLE table_business_tools_info(id TEXT," +
                "is_synch TEXT," +
                "submission_date TEXT," +
                "Tool_type TEXT," +
                "Tool_type_other TEXT," +
                "work_duration_from TEXT," +
                "work_duration_to TEXT," +
                "work_days INTEGER," +
                "Rate_per_unit REAL,"+
                "unit TEXT,"+
                "Unit_Other TEXT,"+
                "type TEXT,"+
                "Total_cost REAL,"+
                "Number REAL,"+
                "AgribusinessInformation TEXT" +
                ")");
        // The two mode columns are INTEGER defaulting to 0. The doubled space before their type is
        // ignored by SQLite.
        db.execSQL("CREATE TABLE table_group_farming(id TEXT," +
                "is_synch TEXT," +
                "name TEXT," +
                "account_holder_count INTEGER," +
                "farmer_family_count INTEGER," +
                "only_buy_sell  INTEGER DEFAULT 0," +
                "buy_sell_farming  INTEGER DEFAULT 0" +
                ")");
        // Holds only a name, president_name and a member count per id, with no key.
        db.execSQL("CREATE TABLE table_membership(id TEXT," +
                "is_synch TEXT," +
                "name TEXT," +
                "president_name TEXT," +
                "f_family_member  INTEGER" +
                ")");
        // Extends table_membership's columns with a date, a count, subsistence_name and a recordId
        // link.
        db.execSQL("CREATE TABLE table_subsistence(id TEXT," +
                "is_synch TEXT," +
                "name TEXT," +
                "president_name TEXT," +
                "f_family_member  INTEGER," +
                "current_date TEXT," +
                "Number INTEGER," +
                "subsistence_name TEXT," +
                "recordId TEXT" +
                ")");
        // Has no sync flag. Each season repeats cultivation, dry-land, flood, drip and water
        // columns; the Impl group ends in TotalUsedWater where the others end in
        // TotalRequiredWater.
        db.execSQL("CREATE TABLE table_crop_planning(id TEXT," +
                "unhaliTotalCultivationArea REAL," +
                "unhaliTotalDryLandArea REAL," +
                "unhaliTotalFloodArea REAL," +
                "unhaliTotalDripArea REAL," +
                "unhaliTotalRequiredWater REAL," +
                "totalArea REAL," +
                "rabbiTotalCultivationArea REAL," +
                "rabbiTotalDryLandArea REAL," +
                "rabbiTotalFloodArea REAL," +
                "rabbiTotalDripArea REAL," +
                "rabbiTotalRequiredWater REAL," +
                "kharipTotalCultivationArea REAL," +
                "kharipTotalDryLandArea REAL," +
                "kharipTotalFloodArea REAL," +
                "kharipTotalDripArea REAL," +
                "kharipTotalRequiredWater REAL," +
                "barmahiTotalCultivationArea REAL," +
                "barmahiTotalDryLandArea REAL," +
                "barmahiTotalFloodArea REAL," +
                "barmahiTotalDripArea REAL," +
                "barmahiTotalRequiredWater REAL," +
                "kharip2021TotalCultivationArea REAL," +
                "kharip2021TotalDryLandArea REAL," +
                "kharip2021TotalFloodArea REAL," +
                "kharip2021TotalDripArea REAL," +
                "kharip2021TotalRequiredWater REAL," +
                "kharip2021ImplTotalCultivationArea REAL," +
                "kharip2021ImplTotalDryLandArea REAL," +
                "kharip2021ImplTotalFloodArea REAL," +
                "kharip2021ImplTotalDripArea REAL," +
                "kharip2021ImplTotalUsedWater REAL" +
                ")");

        // Each of the three INTEGER flags defaults to 0 and sits beside the REAL quantity or TEXT
        // date it goes with.
        db.execSQL("CREATE TABLE table_crop_planning_2021_22(id TEXT," +
                "is_synch TEXT," +
                "last_year_survey_done INTEGER DEFAULT 0," +
                "last_year_used_water REAL," +
                "this_year_crop_planning INTEGER DEFAULT 0," +
                "this_year_req_water REAL," +
                "this_year_meeting_done INTEGER DEFAULT 0," +
                "meeting_date TEXT" +
                ")");

        // Holds only a name and a path per id, all TEXT and unconstrained.
        db.execSQL("CREATE TABLE table_films(id TEXT," +
                "name TEXT," +
                "path TEXT)");
    }

    /**
     * Runs inside SQLiteOpenHelper's transaction when the stored version is below the
     * constructor's 5, and it only adds columns. If any ALTER fails, for example by adding a
     * column that already exists, the transaction rolls back and the stored version stays old, so
     * the same upgrade runs again on the next open.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logs at warning level on every upgrade, whatever the versions.
        Log.w("Test", "OnUpgrade===========================");
        // Taken only when the target is exactly 4; it adds the two coordinator_3 columns that
        // onCreate already includes.
        if (newVersion == 4) {
            db.execSQL(ALTER_USER_TABLE_VILLAGE_TC3_NAME);
            db.execSQL(ALTER_USER_TABLE_VILLAGE_TC3_NUMBER);
        }

        // Worked cases for target 5. From version 3, the inner branch adds both coordinator
        // columns and then both sandpani_type columns, four ALTERs in all. From version 4, only
        // the two sandpani_type ALTERs run.
        if (newVersion == 5) {
            // Without this check, a version-4 file would be given village_coordinator_name_3 a
            // second time and fail with a duplicate column error.
            if (oldVersion < 4) {
                db.execSQL(ALTER_USER_TABLE_VILLAGE_TC3_NAME);
                db.execSQL(ALTER_USER_TABLE_VILLAGE_TC3_NUMBER);
            }
            // Appends sandpani_type at the end of niyojan_plaaing_new_form. No default is given,
            // so existing rows read NULL in it.
            db.execSQL(ALTER_USER_TABLE_NIYOJAN);
            // Makes the same change to mojmap_manpower_new_form; existing rows there also read
            // NULL.
            db.execSQL(ALTER_USER_TABLE_MOJMAP_MANPOWER);
        }

    }

    /**
     * Each constant is a single ALTER TABLE ADD statement, because SQLite adds one column per
     * ALTER. That is why the coordinator name and number are separate statements.
     */
    private static final String ALTER_USER_TABLE_VILLAGE_TC3_NAME = "ALTER TABLE " + "table_village_new_form"
            + " ADD village_coordinator_name_3 TEXT";

    /**
     * Is always run right after the name constant above, in both onUpgrade branches.
     */
    private static final String ALTER_USER_TABLE_VILLAGE_TC3_NUMBER = "ALTER TABLE " + "table_village_new_form"
            + " ADD village_coordinator_number_3 TEXT";

    /**
     * Uses the same column name and TEXT type as the manpower constant below, so both tables end
     * up with an identical sandpani_type.
     */
    private static final String ALTER_USER_TABLE_NIYOJAN = "ALTER TABLE " + "niyojan_plaaing_new_form"
            + " ADD sandpani_type TEXT";

    private static final String ALTER_USER_TABLE_MOJMAP_MANPOWER = "ALTER TABLE " + "mojmap_manpower_new_form"
            + " ADD sandpani_type TEXT";

    /**
     * Runs each time the database is opened, after any create or upgrade has finished, so
     * foreign-key enforcement is off while onCreate and onUpgrade run.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // SQLite keeps this setting per connection and defaults it to off, so it must be set
            // after each open. Without it, the FOREIGN KEY clause in bunding_measurement is parsed
            // but not enforced.
            db.execSQL("PRAGMA foreign_keys=ON;");
            // Enable foreign key constraints
        }
    }
}
