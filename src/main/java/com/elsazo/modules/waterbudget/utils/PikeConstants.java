/*
 * Builds a fixed two-level lookup table. The constructor fills pikeList by calling the four list
 * builders, which gives four category keys, each mapped to a TreeMap from an entry name to a
 * Double. Both levels are TreeMaps, so iteration follows the natural String order of the keys
 * rather than the order of the put calls. The nested CurrentSection class only holds string
 * constants for section identifiers.
 */
package com.elsazo.modules.waterbudget.utils;

import java.util.TreeMap;

public class PikeConstants {
    /**
     * Outer keys must be matched exactly, including the leading, trailing and doubled spaces
     * written in the constructor; the third key starts with a space, so it sorts ahead of the
     * other three.
     */
    private TreeMap<String, TreeMap<String,Double>> pikeList = new TreeMap<>();

    /**
     * construct PIKE List
     */
    public PikeConstants() {
        // Each builder makes a new map on every call, so the maps stored here stay separate from
        // any map a caller later gets from the same getter.
        pikeList.put("वार्षिक / बारमाही",getVarshikBarMahiPikeList());
        pikeList.put("खरीप  प्रमुख, द्विहंगामी & भाजीपाला पिके",getKharipPikeList());
        pikeList.put(" रब्बी प्रमुख & भाजीपाला  पिके ",getRabbiList());
        pikeList.put("उन्हाळी  पिके ",getUnhaliPikeList());
    }

    /**
     * The fields are compile-time String constants, so callers can read CurrentSection.SECTION_1A
     * without an instance of this non-static inner class.
     */
    public class CurrentSection  {
        public static final String SECTION_1A = "1.a";
        public static final String SECTION_1B = "1.b";
        public static final String SECTION_2A = "2.a";
        public static final String SECTION_2B = "2.b";
        public static final String SECTION_3A = "3.a";
        public static final String SECTION_3B = "3.b";
        public static final String SECTION_4A = "4.a";
        public static final String SECTION_4B = "4.b";

    }

    public TreeMap<String,Double> getVarshikBarMahiPikeList(){
        TreeMap<String,Double> list = new TreeMap<>();
        list.put("ऊस नवीन",2.0);
        list.put("ऊस आडसाली",2.8);
        list.put("डाळिंब",1.2);
        list.put("आंबा",1.4);
        list.put("काजू",1.5);
        list.put("नारळ",1.5);
        list.put("सुपारी",1.6);
        list.put("चिकू",1.6);
        list.put("पेरू",1.4);
        list.put("बोर",1.2);
        list.put("द्राक्षे",1.7);
        list.put("केळी",1.9);
        list.put("संत्री / मोसंबी",1.4);
        // All four lists include this same key with 0.00, so every category offers that entry with
        // a zero value.
        list.put("इतर",0.00);
        return list;
    }

    public TreeMap<String,Double> getKharipPikeList(){
        TreeMap<String,Double> list = new TreeMap<>();

        // Some inner keys have a trailing space or repeated inner spaces, as here and throughout
        // getRabbiList, and a get call must reproduce them exactly.
        list.put("बाजरी ",0.325);
        list.put("खरीप ज्वारी",0.45);
        list.put("मका",0.45);
        list.put("मूग",0.30);
        list.put("उडीद/तीळ",0.35);
        list.put("सोयाबीन",0.40);
        list.put("भुईमूग",0.5);
        list.put("सूर्यफूल",0.4);
        list.put("खरीप भात",1.6);
        list.put("नागली",0.40);
        list.put("वरई",0.40);
        list.put("वालवड",0.25);
        list.put("चारा पिके",0.45);
        list.put("कांदा",0.55);
        list.put("टोमॅटो",0.65);
        list.put("मिरची",0.85);
        list.put("वांगे",0.80);
        list.put("कोबी",0.60);
        list.put("बटाटा",0.60);
        list.put("भेंडी",0.50);
        list.put("कापूस",0.75);
        list.put("तूर",0.60);
        list.put("आले/हळद",1.20);
        list.put("इतर",0.00);
        return list;
    }

    public TreeMap<String,Double> getRabbiList(){
        TreeMap<String,Double> list = new TreeMap<>();

        list.put("रब्बी ज्वारी",0.45);
        list.put("हरभरा",0.35);
        list.put("गहू",0.525);
        list.put("रब्बी  मका",0.35);
        list.put("रब्बी   भुईमूग",0.50);
        list.put("रब्बी   सूर्यफूल",0.40);
        list.put("रब्बी   चारा पिके",0.80);
        list.put("गळीत धान्ये",0.45);
        list.put("रब्बी   कांदा",0.65);
        list.put("रब्बी  मिरची",1.00);
        list.put("रब्बी वांगे",1.00);
        list.put("रब्बी  टोमॅटो",0.75);
        list.put("रब्बी   कोबी",0.70);
        list.put("रब्बी  बटाटा",0.60);
        list.put("रब्बी  भेंडी",0.70);
        list.put("गवार",0.60);
        list.put("इतर",0.00);
        return list;
    }

    public TreeMap<String,Double> getUnhaliPikeList(){
        TreeMap<String,Double> list = new TreeMap<>();

        list.put("उन्हाळी भुईमूग",0.65);
        list.put("उन्हाळी चारा पिके",0.80);
        list.put("उन्हाळी सूर्यफूल",1.30);
        list.put("इतर",0.00);
        return list;
    }
}
