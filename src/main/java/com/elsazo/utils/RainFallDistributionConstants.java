/*
 * Builds a fixed lookup table of district name to taluka name to a four-value integer row, and
 * picks out the row for the district and taluka of the first village record in the app database.
 * The constructor fills the table first, then reads that village's district and taluka into two
 * fields. getRainFallValue only looks up those two stored names. A missing district or a missing
 * taluka both yield null rather than an exception.
 */
package com.elsazo.utils;

import com.elsazo.App;
import com.elsazo.model.VillageBean;

import java.util.TreeMap;

public class RainFallDistributionConstants {
    /**
     * Outer keys are district names and inner keys are taluka names, matched exactly as Java
     * Strings in TreeMap natural order, so spelling, spaces, punctuation and suffixes in the
     * database names must match these literals character for character.
     */
    private TreeMap<String, TreeMap<String, Integer[]>> rainFallDistribution;
    private String villageJilha = "";
    private String villageTaluka = "";

    public RainFallDistributionConstants() {
        rainFallDistribution = getRainDistribution();
        // The constructor reads element zero of the village list, so it expects at least one
        // village record to exist when this object is created.
        VillageBean v = App.getDBInstance().getAllVillageForm().get(0);
        villageJilha = v.getVillage_district_name();
        villageTaluka = v.getVillage_taluka_name();
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that writes into it changes the
     * table for this instance. For example, district "जळगाव" with taluka "जामनेर" gives {5, 37,
     * 33, 25}.
     */
    public Integer[] getRainFallValue() {
        try {
            // When the district is absent, get returns null and the next line throws a
            // NullPointerException, which the catch turns into a null result.
            TreeMap<String, Integer[]> talukaTree = rainFallDistribution.get(villageJilha);
            // When the district exists but the taluka does not, TreeMap.get returns null here
            // without any exception.
            return talukaTree.get(villageTaluka);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the table of district name to taluka name to four rainfall distribution values.
     *
     * @return rainfall distribution values per district and taluka
     */
    private TreeMap<String, TreeMap<String, Integer[]>> getRainDistribution() {
        // The method assigns the field itself as well as returning it, so the constructor's
        // assignment stores the same object.
        rainFallDistribution = new TreeMap<>();
        // One scratch map is reused for every district. Each block fills it, copies it into the
        // outer map, then clears it for the next district.
        TreeMap<String, Integer[]> talukaTree = new TreeMap<>();

        //Jilha:जळगाव : State:महाराष्ट्र
        talukaTree.put("अमळनेर", new Integer[]{5, 37, 33, 25});
        // Every row in this table sums to 100, for example 5 + 37 + 33 + 25 = 100 here and 42 + 29
        // + 13 + 16 = 100 for the Buldhana block. Within each district block, every taluka gets
        // the same row.
        talukaTree.put("चाळीसगाव", new Integer[]{5, 37, 33, 25});
        talukaTree.put("जामनेर", new Integer[]{5, 37, 33, 25});
        talukaTree.put("पारोळा", new Integer[]{5, 37, 33, 25});
        // The copy is required because the next line clears the scratch map. Storing the scratch
        // map itself would leave every district pointing at one map that ends up empty.
        rainFallDistribution.put("जळगाव", new TreeMap<>(talukaTree));
        talukaTree.clear();

        //Jilha:नंदुरबार : State:महाराष्ट्र
        talukaTree.put("शहादा", new Integer[]{16, 25, 45, 14});
        talukaTree.put("नंदुरबार", new Integer[]{16, 25, 45, 14});
        rainFallDistribution.put("नंदुरबार", new TreeMap<>(talukaTree));
        talukaTree.clear();

        //Jilha:धुळे : State:महाराष्ट्र
        talukaTree.put("धुळे", new Integer[]{16, 25, 45, 14});
        talukaTree.put("सिंधखेडा", new Integer[]{16, 25, 45, 14});
        rainFallDistribution.put("धुळे", new TreeMap<>(talukaTree));
        talukaTree.clear();
        //Jilha:नाशिक : State:महाराष्ट्र
        talukaTree.put("चांदवड", new Integer[]{16, 25, 45, 14});
        talukaTree.put("सिन्नर", new Integer[]{16, 25, 45, 14});
        rainFallDistribution.put("नाशिक", new TreeMap<>(talukaTree));
        talukaTree.clear();


        //Jil;ha:अहमदनगर : State:महाराष्ट्र
        talukaTree.put("पाथर्डी", new Integer[]{16, 30, 37, 17});
        talukaTree.put("संगमनेर", new Integer[]{16, 30, 37, 17});
        talukaTree.put("नगर", new Integer[]{16, 30, 37, 17});
        talukaTree.put("पारनेर", new Integer[]{16, 30, 37, 17});
        talukaTree.put("कर्जत", new Integer[]{16, 30, 37, 17});
        rainFallDistribution.put("अहमदनगर", new TreeMap<>(talukaTree));
        talukaTree.clear();
        //Jilha:सातारा
        talukaTree.put("माण", new Integer[]{16, 30, 37, 17});
        talukaTree.put("खटाव", new Integer[]{16, 30, 37, 17});
        talukaTree.put("कोरेगाव", new Integer[]{16, 30, 37, 17});
        rainFallDistribution.put("सातारा", new TreeMap<>(talukaTree));
        talukaTree.clear();
        //Jilha:सोलापूर : State:महाराष्ट्र
        talukaTree.put("सांगोला", new Integer[]{16, 30, 37, 17});
        talukaTree.put("उत्तर सोलापूर", new Integer[]{16, 30, 37, 17});
        talukaTree.put("बार्शी", new Integer[]{16, 30, 37, 17});
        talukaTree.put("माढा", new Integer[]{16, 30, 37, 17});
        talukaTree.put("मंगळवेढा", new Integer[]{16, 30, 37, 17});
        talukaTree.put("करमाळा", new Integer[]{16, 30, 37, 17});
        rainFallDistribution.put("सोलापूर", new TreeMap<>(talukaTree));
        talukaTree.clear();
        //Jilha:सांगली : State:महाराष्ट्र
        talukaTree.put("आटपाडी", new Integer[]{16, 30, 37, 17});
        talukaTree.put("जत", new Integer[]{16, 30, 37, 17});
        // Keys such as this one include the parenthesised part and the inner space, so a database
        // name without them finds no entry.
        talukaTree.put("खानापूर (विटा)", new Integer[]{16, 30, 37, 17});
        talukaTree.put("कवठे महांकाळ", new Integer[]{16, 30, 37, 17});
        talukaTree.put("तासगाव", new Integer[]{16, 30, 37, 17});
        rainFallDistribution.put("सांगली", new TreeMap<>(talukaTree));
        talukaTree.clear();
        //Jilha:पुणे : State:महाराष्ट्र
        talukaTree.put("बारामती", new Integer[]{16, 30, 37, 17});
        talukaTree.put("पुरंदर", new Integer[]{16, 30, 37, 17});
        rainFallDistribution.put("पुणे", new TreeMap<>(talukaTree));
        talukaTree.clear();

        //Jilha:बुलढाणा : State:महाराष्ट्र
        talukaTree.put("मोताळा", new Integer[]{42, 29, 13, 16});
        talukaTree.put("जळगाव (जामोद)", new Integer[]{42, 29, 13, 16});
        talukaTree.put("संग्रामपूर", new Integer[]{42, 29, 13, 16});
        rainFallDistribution.put("बुलढाणा", new TreeMap<>(talukaTree));
        talukaTree.clear();

        //Jil;ha:अकोला : State:महाराष्ट्र
        talukaTree.put("अकोट", new Integer[]{42, 29, 13, 16});
        talukaTree.put("पातुर", new Integer[]{42, 29, 13, 16});
        talukaTree.put("बार्शिटाकळी", new Integer[]{42, 29, 13, 16});
        talukaTree.put("तेल्हारा", new Integer[]{42, 29, 13, 16});
        rainFallDistribution.put("अकोला", new TreeMap<>(talukaTree));
        talukaTree.clear();

        //Jilha:वाशीम : State:महाराष्ट्र
        talukaTree.put("कारंजा लाड", new Integer[]{42, 29, 13, 16});
        talukaTree.put("मंगरूळ पीर", new Integer[]{42, 29, 13, 16});
        rainFallDistribution.put("वाशीम", new TreeMap<>(talukaTree));
        talukaTree.clear();

        //Jilha:अमरावती : State:महाराष्ट्र
        talukaTree.put("धारणी", new Integer[]{42, 29, 13, 16});
        talukaTree.put("वरुड", new Integer[]{42, 29, 13, 16});
        talukaTree.put("मोर्शी", new Integer[]{42, 29, 13, 16});
        talukaTree.put("चिखलदरा", new Integer[]{42, 29, 13, 16});
        talukaTree.put("नांदगाव ख.", new Integer[]{42, 29, 13, 16});
        rainFallDistribution.put("अमरावती", new TreeMap<>(talukaTree));
        talukaTree.clear();

        //Jilhka:यवतमाळ : State:महाराष्ट्र
        talukaTree.put("राळेगाव", new Integer[]{42, 29, 13, 16});
        // The suffix is part of the key, so the village record must carry "कळंब_V" exactly to
        // match. The similar "कळंब_M" key sits under a different district map.
        talukaTree.put("कळंब_V", new Integer[]{42, 29, 13, 16});
        talukaTree.put("उमरखेड", new Integer[]{42, 29, 13, 16});
        talukaTree.put("यवतमाळ", new Integer[]{42, 29, 13, 16});
        talukaTree.put("घाटंजी", new Integer[]{42, 29, 13, 16});
        talukaTree.put("दारव्हा", new Integer[]{42, 29, 13, 16});
        rainFallDistribution.put("यवतमाळ", new TreeMap<>(talukaTree));
        talukaTree.clear();

        //Jilha:वर्धा  : State:महाराष्ट्र
        talukaTree.put("आर्वी", new Integer[]{42, 29, 13, 16});
        talukaTree.put("देवळी", new Integer[]{42, 29, 13, 16});
        talukaTree.put("कारंजा घाडगे", new Integer[]{42, 29, 13, 16});
        talukaTree.put("सेलू", new Integer[]{42, 29, 13, 16});
        rainFallDistribution.put("वर्धा", new TreeMap<>(talukaTree));
        talukaTree.clear();

        //Jilha::नागपूर : State:महाराष्ट्र
        talukaTree.put("नरखेड", new Integer[]{42, 29, 13, 16});
        rainFallDistribution.put("नागपूर", new TreeMap<>(talukaTree));
        talukaTree.clear();

        //Jilha::औरंगाबाद : State:महाराष्ट्र
        talukaTree.put("खुलताबाद", new Integer[]{11, 35, 31, 23});
        talukaTree.put("फुलंब्री", new Integer[]{11, 35, 31, 23});
        talukaTree.put("वैजापुर", new Integer[]{11, 35, 31, 23});
        rainFallDistribution.put("औरंगाबाद", new TreeMap<>(talukaTree));
        talukaTree.clear();

        //Jilha:बीड
        talukaTree.put("कैज", new Integer[]{22, 37, 29, 12});
        talukaTree.put("धारूर", new Integer[]{22, 37, 29, 12});
        talukaTree.put("अंबाजोगाई", new Integer[]{22, 37, 29, 12});
        talukaTree.put("बीड", new Integer[]{22, 37, 29, 12});
        talukaTree.put("परळी", new Integer[]{22, 37, 29, 12});
        talukaTree.put("आष्टी", new Integer[]{22, 37, 29, 12});
        rainFallDistribution.put("बीड", new TreeMap<>(talukaTree));
        talukaTree.clear();

        //Jilha:उस्मानाबाद
        talukaTree.put("कळंब_M", new Integer[]{22, 37, 29, 12});
        talukaTree.put("उस्मानाबाद", new Integer[]{22, 37, 29, 12});
        rainFallDistribution.put("उस्मानाबाद", new TreeMap<>(talukaTree));
        talukaTree.clear();
        //Jilha:हिंगोली
        talukaTree.put("कळमनुरी", new Integer[]{22, 37, 29, 12});
        rainFallDistribution.put("हिंगोली", new TreeMap<>(talukaTree));
        talukaTree.clear();
        //Jilha:परभणी
        talukaTree.put("गंगाखेड", new Integer[]{22, 37, 29, 12});
        talukaTree.put("जिंतूर", new Integer[]{22, 37, 29, 12});
        rainFallDistribution.put("परभणी", new TreeMap<>(talukaTree));
        talukaTree.clear();
        //Jilha:नांदेड
        talukaTree.put("भोकर", new Integer[]{22, 37, 29, 12});
        talukaTree.put("लोहा", new Integer[]{22, 37, 29, 12});
        rainFallDistribution.put("नांदेड", new TreeMap<>(talukaTree));
        talukaTree.clear();
        //Jilha::जालना
        talukaTree.put("जाफ्राबाद", new Integer[]{11, 35, 31, 23});
        // This district reuses the {11, 35, 31, 23} row of the Aurangabad block, not the {22, 37,
        // 29, 12} row used by the blocks around it.
        rainFallDistribution.put("जालना", new TreeMap<>(talukaTree));
        talukaTree.clear();

        //Jilha:लातूर
        talukaTree.put("औसा", new Integer[]{22, 37, 29, 12});
        talukaTree.put("निलंगा", new Integer[]{22, 37, 29, 12});
        talukaTree.put("देवणी", new Integer[]{22, 37, 29, 12});
        rainFallDistribution.put("लातूर", new TreeMap<>(talukaTree));
        talukaTree.clear();
        // The returned map still has the scratch map's contents copied out, so clearing the
        // scratch map after the last block does not affect it.
        return rainFallDistribution;
    }


}
