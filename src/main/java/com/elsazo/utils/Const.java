/*
 * Holds the app's shared string and number constants as static final fields, grouped into nested
 * classes, with no methods and no state that changes. Top-level fields give key strings, file-name
 * pieces and fixed sizes. The nested classes group section codes, service codes, value labels,
 * photo prefixes, validation limits, planning types by number and by label, deadline strings and
 * event names. All values are compile-time constants, so callers read them as Const.X or
 * Const.Group.X without creating any object.
 */
package com.elsazo.utils;

public class Const {

    public static final String PREF_NAME = "Paani_SharedPref";
    /**
     * In this group and the stage group below, each key string equals its own field name, so a
     * stored value can be matched back to its field by name.
     */
    public static final String WORK_COMPLETED_BY_VILLAGE ="WORK_COMPLETED_BY_VILLAGE";
    public static final String U_WORK_COMPLETED_BY_VILLAGE ="U_WORK_COMPLETED_BY_VILLAGE";
    public static final String V_WORK_COMPLETED_BY_VILLAGE ="V_WORK_COMPLETED_BY_VILLAGE";
    public static final String R_WORK_COMPLETED_BY_VILLAGE ="R_WORK_COMPLETED_BY_VILLAGE";
    public static final String MARK_OBTAINED_BY_VILLAGE ="MARK_OBTAINED_BY_VILLAGE";
    public static final String U_MARK_OBTAINED_BY_VILLAGE ="U_MARK_OBTAINED_BY_VILLAGE";
    public static final String V_MARK_OBTAINED_BY_VILLAGE ="V_MARK_OBTAINED_BY_VILLAGE";
    public static final String R_MARK_OBTAINED_BY_VILLAGE ="R_MARK_OBTAINED_BY_VILLAGE";

    public static final String MARK_OBTAINED_BY_VILLAGE_STAGE_3 ="MARK_OBTAINED_BY_VILLAGE_STAGE_3";
    public static final String MARK_OBTAINED_BY_VILLAGE_STAGE_2 ="MARK_OBTAINED_BY_VILLAGE_STAGE_2";
    public static final String WORK_COMPLETED_BY_VILLAGE_STAGE_2 ="WORK_COMPLETED_BY_VILLAGE_STAGE_2";
    public static final String WORK_COMPLETED_BY_VILLAGE_STAGE_3 ="WORK_COMPLETED_BY_VILLAGE_STAGE_3";

    /**
     * The volume keys also repeat their field names, except the two OT fields noted below.
     */
    public static final String MEASUREMENT_VOLUME ="MEASUREMENT_VOLUME";
    public static final String PLANNING_VOLUME ="PLANNING_VOLUME";
    public static final String MANUAL_VOLUME_M1 ="MANUAL_VOLUME_M1";
    public static final String MANUAL_VOLUME_OM1 ="MANUAL_VOLUME_OM1";
    public static final String SRAMDAM_VOLUME_T1 ="SRAMDAM_VOLUME_T1";
    /**
     * The OT fields break the name-equals-value rule: their values spell ONLINE where the field
     * name has O, so SRAMDAM_VOLUME_OT1 holds SRAMDAM_VOLUME_ONLINE_T1; search by the value.
     */
    public static final String SRAMDAM_VOLUME_OT1 ="SRAMDAM_VOLUME_ONLINE_T1";
    public static final String SRAMDAM_VOLUME_T2 ="SRAMDAM_VOLUME_T2";
    public static final String SRAMDAM_VOLUME_OT2 ="SRAMDAM_VOLUME_ONLINE_T2";

    /**
     * Unlike the upper-case keys above, these values are lower case and differ from their field
     * names, for example SwitchFragmentsName holds switch_fragments and INIT_FRAG holds init_frag.
     */
    public static final String SwitchFragmentsName = "switch_fragments";
    public static final String INIT_FRAG = "init_frag";
    public static final String ACTION="action";
    public static final String EDIT_OBJECT="edit_object";
    public static final String EDIT="edit";

    public static final int REQUEST_CODE_CAMERA_PICKER = 1001;
    public static final int STATIC_ID = 123456789;

    /**
     * The path pieces carry their own separators, so they join by plain concatenation:
     * CAPTURED_IMAGE_PATH plus SIGNATURE_FOLDER_NAME plus a name plus JPG gives
     * /Paani/Signature/name.jpg, with no doubled or missing slash.
     */
    public static final String CAPTURED_IMAGE_PATH = "/Paani";
    public static final String SIGNATURE_FOLDER_NAME = "/Signature/";
    public static final String JPG = ".jpg";
    /**
     * Ends in an underscore, the same shape as the JVPhotoType and CDWPhotoType values, so text
     * appended after it stays separated from the prefix.
     */
    public static final String SURVEY_IMAGE_PREFIX = "Survey_";
    /**
     * A full file name with its extension already included, so JPG is not appended to it.
     */
    public static final String CROPPED_IMAGE_NAME = "picture_crop.jpg";
    /**
     * Width and height are equal, so the thumbnail box is a 300 by 300 square.
     */
    public static final int THUMBNAIL_HEIGHT = 300;
    public static final int THUMBNAIL_WIDTH = 300;


    //zero day time, so we know immediately if it is value is not parsed(if not initialized.
    public static final String zeroDayTime = "1970-01-01T00:00:00Z";

    /**
     * SectionType, ServiceCode, PlanningType and WaterbudgetType are declared without static, so
     * they are inner classes. Their members are still compile-time constants, which Java allows
     * there, and are read as Const.SectionType.X with no instance of Const.
     */
    public class SectionType{
        public static final String BANDING_MOJMAP = "B_M";
        public static final String SANRAKSHIT_KURANKSHETRA_TAYAAR_KARANE = "S_K_T_K";
        public static final String SAANDPAANYA_CHE_VYAVSTHAPAN = "S_C_V";
        public static final String MATI_PUNARJIVIT_KARANE = "M_P_K";
        public static final String ASTITVAT_ASLELYA_RACHANA = "A_A_R";
        public static final String VRUKSH_JUNGLE_VADHANE = "V_J_V";
    }
    /**
     * The seven codes are distinct ints but not consecutive, so code that switches on them cannot
     * use a range check.
     */
    public class ServiceCode{
        public static final int ADDIMAGE=34;
        public static final int ADDSURVEY=36;
        public static final int ADDREPAIR=7;
        public static final int UPDATEREPAIR=10;
        public static final int ADDOFFLINEREPAIR=11;
        public static final int DELETESURVEY=52;
        public static final int DELETENIYOJAN=35;
    }
    /**
     * ExpenseType and FarmingBusinessType hold the same text for WEAPONS, WAGES and INCOME, so a
     * stored value alone does not tell which of the two groups it came from.
     */
    public static final class ExpenseType{
        public static final String WEAPONS = "अवजारे";
        public static final String MATERIAL = "साहित्य";
        public static final String WAGES = "मजुरी";
        /**
         * The scripts are mixed: the first three values are Devanagari while INCOME and
         * YEARLY_EXPENSES are lower-case Latin, so comparisons must use the exact stored text.
         */
        public static final String INCOME = "income";
        public static final String YEARLY_EXPENSES = "yearly_expense";
    }

    public static final class FarmingBusinessType {
        public static final String INPUT = "निविष्ठा";
        public static final String WEAPONS = "अवजारे";
        public static final String WAGES = "मजुरी";
        public static final String INCOME = "income";
        public static final String INVESTMENT = "investment";
    }

    /**
     * The first four seasons are Devanagari text and SEASON5 and SEASON6 are Latin, so a season
     * can appear in either form; SEASON5 has the same value as SeasonalCropType.RABBI.
     */
    public static final class JBSeasons{
        public static final String SEASON1="खरीप";
        public static final String SEASON2="रब्बी";
        public static final String SEASON3="उन्हाळी";
        public static final String SEASON4="बारमाही";
        public static final String SEASON5="rabbi";
        public static final String SEASON6="barmahi";
    }
    /**
     * Every value is upper case and ends in an underscore, while the field names keep mixed case,
     * for example D2JanFeb21 holds D2JANFEB21_.
     */
    public static final class JVPhotoType{
        public static final String D2JanFeb21="D2JANFEB21_";
        public static final String D2JanFeb22="D2JANFEB22_";
        public static final String D2May="D2MAY_";
        public static final String D2May22="D2MAY22_";
        public static final String D2C="D2C_";
        public static final String D2OctNov21="D2OCTNOV21_";
        public static final String D2OctNov20="D2OCTNOV20_";
    }
    /**
     * Same underscore-ended form as JVPhotoType; each value repeats its field name followed by an
     * underscore.
     */
    public static final class CDWPhotoType{
        public static final String D42021="D42021_";
        public static final String D42022="D42022_";
        public static final String D42020="D42020_";
    }
    /**
     * Three values share the new_banding_ start, which a prefix match can use to separate them
     * from OLD_BANDING.
     */
    public static class BandingType
    {
        public static final String SHRAMDAAN = "new_banding_manual";
        public static final String MOJMAAP = "new_banding_measurement";
        public static final String MACHINE = "new_banding_machine";
        public static final String OLD_BANDING = "old_banding";
    }
    public static class SeasonalCropType
    {
        public static final String ANNUAL = "varshik";
        public static final String SUMMER = "unhali";
        public static final String RABBI = "rabbi";
    }

    /**
     * Limits named as maxima, kept as float so they compare directly with float inputs; C1Section
     * and C2Section group them by section.
     */
    public static class Validation
    {
        public static class C1Section
        {
            public static final float TOTAL_OBLIGATION_AREA_MAX = 500.0f;
        }

        public static class C2Section
        {
            public static final float BANDING_PLANNED_AREA_MAX = 2.0f;
            public static final float MOJMAAP_LENGTH_MAX = 750.0f;
            public static final float MOJMAAP_AVERAGE_HEIGHT_MAX = 1.5f;
        }
    }

    /**
     * Numbered 1 to 16 with no gaps, and PlanningType holds a label under each of the same 16
     * names, so CCT pairs 1 with the CCT label. Because counting starts at 1, a zero-based list
     * position is the index minus one.
     */
    public static class PlanningTypeIndex
    {
        public static final int CCT = 1;
        public static final int DEEP_CCT = 2;
        public static final int LAHAN_MATI_BANDHARA = 3;
        public static final int LBS_SGP = 4;
        public static final int GABIEN_BANDHARA = 5;
        public static final int NALA_RUNDIKARAN = 6;
        public static final int NALYAT_SODLELA = 7;
        public static final int VIHIR_PUNARBHARAN = 8;
        public static final int INLET_OUTLET = 9;
        public static final int WADT = 10;
        public static final int MATI_NALA_BANDH = 11;
        public static final int CEMENT_NALA_BANDH = 12;
        public static final int SANDPANIYACHA_WAPAR = 13;
        public static final int VRAKSH_SANVARDHAN = 14;
        public static final int COMPARTMENT_BUNDING = 15;
        public static final int CONTOUR_GRADED_BUNDING = 16;
    }
    public class PlanningType
    {
        public static final String CCT = "सलग समपातळी चर (CCT)";
        public static final String DEEP_CCT = "खोल सलग समपातळी चर (Deep CCT / WAT)";
        public static final String LAHAN_MATI_BANDHARA = "लहान माती बंधारा";
        public static final String LBS_SGP = "लूज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)";
        public static final String GABIEN_BANDHARA = "गॅबियन बंधारा";
        public static final String NALA_RUNDIKARAN = "नाला रुंदीकरण / खोलीकरण / गाळ काढणे (NRK)";
        public static final String NALYAT_SODLELA = "नाल्यात सोडलेल्या टप्प्याचे पिचिंग";
        public static final String VIHIR_PUNARBHARAN = "विहीर पुनर्भरण";
        public static final String INLET_OUTLET = "इनलेट आउटलेट शेततळे";
        public static final String WADT = "जलशोषक चर (WADT)";
        public static final String MATI_NALA_BANDH = "माती नाला बांध";
        public static final String CEMENT_NALA_BANDH = "सिमेंट नाला बांध";
        public static final String SANDPANIYACHA_WAPAR = "सांडपाण्याचा वापर";
        public static final String VRAKSH_SANVARDHAN = "वृक्ष संवर्धन";
        public static final String COMPARTMENT_BUNDING = "कंपार्टमेंट बंडींग";
        public static final String CONTOUR_GRADED_BUNDING = "कंटूर ग्रेडेड बंडींग";
    }
    /**
     * Only the values 1 and 2 exist, with no zero entry, so an int left at its default of 0
     * matches neither.
     */
    public class WaterbudgetType
    {
        public static final int PRESENT = 1;
        public static final int PROPOSED = 2;
    }

    /**
     * Full dates here are written as two-digit day, two-digit month and four-digit year joined by
     * slashes, so a parser for them needs that day-first pattern.
     */
    public static final class Deadlines{
        public static final String sewageManagementNewEntry="15/07/2021";
        public static final String tankerFreeEntryStart="31/05/2021";
        public static final String tankerFreeEntryStart22="28/02/2022";
        public static final String tankerFreeEntryEnd="30/06/2021";
        public static final String groupFarmingNewEntry="15/06/2021";
        public static final String rainfallDataSubmission="31/03/2021";
        public static final String shramdaanEndDate="15/06/2021";
        public static final String surveyNewEntry="31/10/2021";
        public static final String waterBaselineSurvey="28/02/2021";
        public static final String selfGroupMembershipNewEntry="31/10/2021";
        public static final String livelihoodNewEntry="31/03/2021";
        public static final String bandingNewEntry="31/07/2021";
        public static final String watershedPlanningImpl="30/04/2021";
        public static final String vrukshJungleVadhavne="31/10/2021";
        public static final String sanrakshitKurankshetra="31/10/2021";
        /**
         * The six farmingSeason values hold only a day and month followed by a slash, with no
         * year, so they are not complete dates in the form of the rest and need a year added to
         * the end before they parse.
         */
        public static final String farmingSeason1Start="01/05/";
        public static final String farmingSeason1End="30/09/";
        public static final String farmingSeason2Start="01/09/";
        public static final String farmingSeason2End="31/12/";
        public static final String farmingSeason3Start="15/01/";
        public static final String farmingSeason3End="15/04/";
        /**
         * jalBachatSeason2NewEntry and jalBachatSeason4NewEntry hold the same value but are
         * separate constants, so changing one leaves the other as it was.
         */
        public static final String jalBachatSeason1NewEntry="30/09/2021";
        public static final String jalBachatSeason2NewEntry="15/03/2021";
        public static final String jalBachatSeason3NewEntry="31/05/2021";
        public static final String jalBachatSeason4NewEntry="15/03/2021";
        public static final String repairNewEntry="31/05/2021";
        public static final String bandingShramdaanNewEntry="22/05/2021";
        public static final String panlotNiyojanNewEntry="30/06/2021";
        public static final String panlotNiyojanWorkMeasure="22/05/2021";
        public static final String VrukshJungleVadhavaneStage2="05/03/2021";
        public static final String VrukshJungleVadhavaneStage3="28/02/2022";
        public static final String SanrakshitKuranshetraStage2="05/03/2021";
        public static final String SanrakshitKuranshetraStage3="28/02/2022";
        public static final String barmahiPikeDataEntry="31/05/2021";
        public static final String unhaliPikeDataEntry="31/05/2021";
        public static final String rabbiPikeDataEntry="15/04/2021";
    }

    /**
     * In each NE/EL pair, the values ending in 1 carry membership and those ending in 2 carry
     * livelihood.
     */
    public static final class E4EntryTypes{
        public static final String NE1="membership_new_entry";
        public static final String NE2="livelihood_new_entry";
        public static final String EL1="membership_entry_list";
        public static final String EL2="livelihood_entry_list";
    }

    /**
     * Event names are camel-case strings, and listeners must match on the value, since a few
     * values differ from their field names, as shown below.
     */
    public static class AppEvent
    {
        public static final String LOAD_IMAGE_FROM_ATTACHMENT = "loadAttachment";
        public static final String POST_C2_BANDING_MOJMAAP = "postC2BandingMojmaap";
        public static final String SYNC_C1_SEWAGE_MANAGEMENT = "syncC1SewageManagement";
        public static final String DOWNSYNC_C1_SEWAGE_MANAGEMENT = "downsyncC1SewageManagement";
        /**
         * POST_C1_SECTION holds postC1SewageManagement, so its value does not contain the word
         * Section.
         */
        public static final String POST_C1_SECTION = "postC1SewageManagement";
        public static final String SYNC_C2_BANDING_MOJMAAP = "syncC2BandingMojmaap";
        /**
         * The value spells Bunding where the field name has BANDING.
         */
        public static final String DOWNSYNC_C2_BANDING_WORK = "downsyncC2BundingWork";
        public static final String POST_C2_BUNDING_WORK = "postC2BundingWork";
        public static final String DOWNSYNC_C2_NEW_BUNDING_MANUAL_WORK_PLANNING = "downsyncC2NewBundingManualWorkPlanning";
        public static final String POST_C2_BUNDING_MEASUREMENT = "postC2BundingMeasurement";
        public static final String DOWNSYNC_C2_MEASUREMENT = "downsyncC2Measurement";
        public static final String DELETE_C2_BUNDING_WORK = "deleteC2BundingWork";
        public static final String POST_D3TANKER_FREE_VILLAGE = "postD3TankerFreeVillage";
        public static final String GET_D3TANKER_FREE_VILLAGE = "getD3TankerFreeVillage";
        public static final String GET_C1_SECTION_RESULT = "getC1SectionResult";
        public static final String GET_C2_SECTION_RESULT = "getC2SectionResult";
        public static final String GET_C3_4_SECTION_RESULT = "getC3_4SectionResult";

        public static final String GET_F_SECTION_RESULT = "getFSectionResult";
        public static final String GET_G_SECTION_RESULT = "getGSectionResult";
        public static final String GET_H_SECTION_RESULT = "getHSectionResult";

        public static final String GET_LATEST_MEASUREMENT_BY_NIYOJAN_ID = "getLatestMeasurementByNiyojanId";
    }
}
