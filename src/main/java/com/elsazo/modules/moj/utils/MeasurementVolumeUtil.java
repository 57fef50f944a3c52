/*
 * Estimates a total measured volume from the map rows in the app database. The constructor loads
 * the rows once into dataList. Each private method then scans that list for one exact type label
 * and combines the matching rows' length, height and depth strings into one volume, and
 * getTotalMeasurementVolume adds the twelve results. Each category method has its own try/catch,
 * so a row that fails to parse zeroes only its own category while the others still count. The list
 * is never reloaded, so rows saved after construction need a new instance.
 */
package com.elsazo.modules.moj.utils;

import com.elsazo.App;
import com.elsazo.modules.moj.models.MojMapBean;

import java.util.ArrayList;

public class MeasurementVolumeUtil {

    /**
     * Shared input for every volume method; it is filled only in the constructor and never changed
     * afterwards, so every getter call works on the same snapshot.
     */
    private ArrayList<MojMapBean> dataList = new ArrayList<>();

    /**
     * Both database queries run here on the calling thread, so creating an instance costs two
     * reads; each later volume call only iterates the in-memory list.
     */
    public MeasurementVolumeUtil() {
        // Rows for the argument "1" and for "2" are appended one after the other into a single
        // list; nothing removes a row that appears in both results, so such a row would be counted
        // twice in its category.
        dataList.addAll(App.getDBInstance().getAllMojMapMachine(String.valueOf(1)));
        dataList.addAll(App.getDBInstance().getAllMojMapMachine(String.valueOf(2)));
    }

    /*
    सलग समपातळी चर (CCT)
        * सलग समपातळी चर खोदाई व्हॉल्युम = लांबी x उंची x रुंदी
    * */
    private double getCCTVolume() {
        // Lengths are summed while height and depth are averaged, so the result is total length
        // times mean height times mean depth, not the sum of each row's own volume.
        double allCCTLength = 0;
        double allCCTHeight = 0;
        double allCCTDepth = 0;
        // Stays 0 unless at least one row matched and every matching row parsed; this is the value
        // returned on an empty list or after a caught exception.
        double cctVolume = 0;
        try {
            int countOfCCTType = 0;
            for (MojMapBean mMapBean : dataList) {
                // The match is an exact, case-sensitive equals on the stored label; a row whose
                // TYPE is null throws NullPointerException here, which ends the loop and leaves
                // this method returning 0.
                if (mMapBean.getTYPE().equals("\u0938\u0932\u0917 \u0938\u092e\u092a\u093e\u0924\u0933\u0940 \u091a\u0930 (CCT)")) {
                    // parseDouble throws on a null, empty or non-numeric string; one such row
                    // makes the whole category return 0, because cctVolume is only assigned after
                    // the loop.
                    allCCTLength = allCCTLength + Double.parseDouble(mMapBean.getBANDH_LENGTH());
                    allCCTHeight = allCCTHeight + Double.parseDouble(mMapBean.getBANDH_HEIGHT());
                    allCCTDepth = allCCTDepth + Double.parseDouble(mMapBean.getBANDH_DEPTH());
                    countOfCCTType++;
                }
            }
            // Without this guard the double division would be 0.0/0 = NaN, and NaN times the zero
            // length would make the grand total NaN instead of 0.
            if (countOfCCTType > 0) {
                allCCTHeight = allCCTHeight / countOfCCTType;
                allCCTDepth = allCCTDepth / countOfCCTType;
                // Example: rows with lengths 10 and 20, heights 0.6 and 0.4 and depths 0.5 and 0.7
                // give 30 x 0.5 x 0.6 = 9.
                cctVolume = allCCTLength * allCCTHeight * allCCTDepth;
            }
        } catch (Exception e) {
            // The stack trace is printed and the exception is swallowed, so callers never see the
            // failure and get 0 for this category.
            e.printStackTrace();
        }
        return cctVolume;
    }

    /*
     खोल सलग समपातळी चर (Deep CCT / WAT)
     */
    private double getDeepCCTVolume() {
        double allDeepCCTLength = 0;
        double allDeepCCTHeight = 0;
        double allDeepCCTDepth = 0;
        double deepCCTVolume = 0;
        try {
            int countOfCCTType = 0;
            for (MojMapBean mMapBean : dataList) {
                // Same summed-length, mean-height, mean-depth scheme as getCCTVolume, applied to a
                // different exact label; a parse or null failure again returns 0 for this category
                // only.
                if (mMapBean.getTYPE().equals("\u0916\u094b\u0932 \u0938\u0932\u0917 \u0938\u092e\u092a\u093e\u0924\u0933\u0940 \u091a\u0930 (Deep CCT / WAT)")) {
                    allDeepCCTLength = allDeepCCTLength + Double.parseDouble(mMapBean.getBANDH_LENGTH());
                    allDeepCCTHeight = allDeepCCTHeight + Double.parseDouble(mMapBean.getBANDH_HEIGHT());
                    allDeepCCTDepth = allDeepCCTDepth + Double.parseDouble(mMapBean.getBANDH_DEPTH());
                    countOfCCTType++;
                }
            }
            if (countOfCCTType > 0) {
                allDeepCCTHeight = allDeepCCTHeight / countOfCCTType;
                allDeepCCTDepth = allDeepCCTDepth / countOfCCTType;
                deepCCTVolume = allDeepCCTLength * allDeepCCTHeight * allDeepCCTDepth;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deepCCTVolume;
    }

    private double getLahanMatiBandharaVolume() {
        double allLahanMatiBandLength = 0;
        double allLahanMatiBandHeight = 0;
        double lahanMatiBandVolume = 0;
        try {
            int countOfLahanMatiBandType = 0;
            for (MojMapBean mMapBean : dataList) {
                // Only length and height are read for this label; the depth column is ignored and
                // the fixed width below is used as the third factor.
                if (mMapBean.getTYPE().equals("\u0932\u0939\u093e\u0928 \u092e\u093e\u0924\u0940 \u092c\u0902\u0927\u093e\u0930\u093e")) {
                    allLahanMatiBandLength = allLahanMatiBandLength + Double.parseDouble(mMapBean.getBANDH_LENGTH());
                    allLahanMatiBandHeight = allLahanMatiBandHeight + Double.parseDouble(mMapBean.getBANDH_HEIGHT());
                    countOfLahanMatiBandType++;
                }
            }
            // The width is applied once to the product, so the result is summed length times mean
            // height times 1.0.
            double allLahanMatiBandWidth = 1.0; // width lagbhag 1.0 meter

            if (countOfLahanMatiBandType > 0) {
                allLahanMatiBandHeight = allLahanMatiBandHeight / countOfLahanMatiBandType;
                // Example: lengths 5 and 15 with heights 1 and 2 give 20 x 1.5 x 1.0 = 30.
                lahanMatiBandVolume = allLahanMatiBandLength * allLahanMatiBandHeight * allLahanMatiBandWidth;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lahanMatiBandVolume;
    }

    /*
    लुज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)
    */
    private double getLbsSgpVolume() {
        double allLbsSgpLength = 0;
        double allLbsSgpHeight = 0;
        double lbsSgpVolume = 0;
        try {
            int countOfLbsSgpType = 0;
            for (MojMapBean mMapBean : dataList) {
                // Same two-dimension scheme as getLahanMatiBandharaVolume: summed length, mean
                // height and a fixed width of 1.0.
                if (mMapBean.getTYPE().equals("\u0932\u0942\u091c \u092c\u094b\u0932\u094d\u0921\u0930 \u0938\u094d\u091f\u094d\u0930\u0915\u094d\u091a\u0930 LBS / \u0938\u094d\u091f\u094b\u0928 \u0917\u0932\u0940 \u092a\u094d\u0932\u0917 (SGP)")) {
                    allLbsSgpLength = allLbsSgpLength + Double.parseDouble(mMapBean.getBANDH_LENGTH());
                    allLbsSgpHeight = allLbsSgpHeight + Double.parseDouble(mMapBean.getBANDH_HEIGHT());
                    countOfLbsSgpType++;
                }
            }
            double allLbsSgpBandWidth = 1.0; // width lagbhag 1.0 meter

            if (countOfLbsSgpType > 0) {
                allLbsSgpHeight = allLbsSgpHeight / countOfLbsSgpType;
                lbsSgpVolume = allLbsSgpLength * allLbsSgpHeight * allLbsSgpBandWidth;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lbsSgpVolume;
    }

    private double getGabionBandharaVolume() {
        double allGabionBandLength = 0;
        double allGabionBandHeight = 0;
        double gabionBandVolume = 0;
        try {
            int countOfGabionBandType = 0;
            for (MojMapBean mMapBean : dataList) {
                // Two-dimension scheme again, with the fixed width of 1.0 below.
                if (mMapBean.getTYPE().equals("\u0917\u0945\u092c\u093f\u092f\u0928 \u092c\u0902\u0927\u093e\u0930\u093e")) {
                    allGabionBandLength = allGabionBandLength + Double.parseDouble(mMapBean.getBANDH_LENGTH());
                    allGabionBandHeight = allGabionBandHeight + Double.parseDouble(mMapBean.getBANDH_HEIGHT());
                    countOfGabionBandType++;
                }
            }
            double allGabionBandWidth = 1.0; // width lagbhag 1.0 meter

            if (countOfGabionBandType > 0) {
                allGabionBandHeight = allGabionBandHeight / countOfGabionBandType;
                gabionBandVolume = allGabionBandLength * allGabionBandHeight * allGabionBandWidth;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gabionBandVolume;
    }

    /*
   नाला रुंदीकरण / खोलीकरण / गाळ काढणे
        * नालाखोदाई व्हॉल्युम = लांबी x उंची x रुंदी
    * */
    private double getNRKVolume() {
        double allNRKLength = 0;
        double allNRKHeight = 0;
        double allNRKDepth = 0;
        double nrkVolume = 0;
        try {
            int countOfNRKType = 0;
            for (MojMapBean mMapBean : dataList) {
                // Three-dimension scheme like getCCTVolume; the label must match exactly,
                // including the spaces around each slash.
                if (mMapBean.getTYPE().equals("\u0928\u093e\u0932\u093e \u0930\u0941\u0902\u0926\u0940\u0915\u0930\u0923 / \u0916\u094b\u0932\u0940\u0915\u0930\u0923 / \u0917\u093e\u0933 \u0915\u093e\u0922\u0923\u0947 (NRK)")) {
                    allNRKLength = allNRKLength + Double.parseDouble(mMapBean.getBANDH_LENGTH());
                    allNRKHeight = allNRKHeight + Double.parseDouble(mMapBean.getBANDH_HEIGHT());
                    allNRKDepth = allNRKDepth + Double.parseDouble(mMapBean.getBANDH_DEPTH());
                    countOfNRKType++;
                }
            }
            if (countOfNRKType > 0) {
                allNRKHeight = allNRKHeight / countOfNRKType;
                allNRKDepth = allNRKDepth / countOfNRKType;
                nrkVolume = allNRKLength * allNRKHeight * allNRKDepth;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nrkVolume;
    }

    /*
        नाल्यात सोडलेल्या टप्प्याचे पिचिंग
     */
    private double getNalaPitchingVolume() {
        double allNalaPitchingLength = 0;
        double allNalaPitchingHeight = 0;
        double nalaPitchingVolume = 0;
        try {
            int countOfNalaPitchingType = 0;
            for (MojMapBean mMapBean : dataList) {
                if (mMapBean.getTYPE().equals("\u0928\u093e\u0932\u094d\u092f\u093e\u0924 \u0938\u094b\u0921\u0932\u0947\u0932\u094d\u092f\u093e \u091f\u092a\u094d\u092a\u094d\u092f\u093e\u091a\u0947 \u092a\u093f\u091a\u093f\u0902\u0917")) {
                    allNalaPitchingLength = allNalaPitchingLength + Double.parseDouble(mMapBean.getBANDH_LENGTH());
                    allNalaPitchingHeight = allNalaPitchingHeight + Double.parseDouble(mMapBean.getBANDH_HEIGHT());
                    countOfNalaPitchingType++;
                }
            }
            // Unlike the other two-dimension categories the width here is 0.25, so a total length
            // of 40 with mean height 2 gives 40 x 2 x 0.25 = 20.
            double nalaPitchingWidth = 0.25; // width lagbhag 0.25 meter
            if (countOfNalaPitchingType > 0) {
                allNalaPitchingHeight = allNalaPitchingHeight / countOfNalaPitchingType;
                nalaPitchingVolume = allNalaPitchingLength * allNalaPitchingHeight * nalaPitchingWidth;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nalaPitchingVolume;
    }

    /*
    विहिर पुनर्भरण
        * प्रत्येक विहिर पुनर्भरणमुळे १२00 घनमीटर पाणी साठवणुक होते.
    */
    private double getVihirPunarbharanVolume() {
        double vihirPunavbharanVolume = 0;
        int countOfVihirPunvabharanType = 0;
        try {
            for (MojMapBean mMapBean : dataList) {
                // Only the number of matching rows matters here; no measurement strings are
                // parsed, so bad dimension values cannot zero this category, though a null TYPE
                // still can.
                if (mMapBean.getTYPE().equals("\u0935\u093f\u0939\u0940\u0930 \u092a\u0941\u0928\u0930\u094d\u092d\u0930\u0923")) {
                    countOfVihirPunvabharanType++;
                }
            }
            if (countOfVihirPunvabharanType > 0) {
                // The int product is widened to double on assignment; three matching rows give 3 x
                // 1200 = 3600.
                vihirPunavbharanVolume = countOfVihirPunvabharanType * 1200;// volume
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vihirPunavbharanVolume;
    }

    /*
    इनलेन्ट आउटलेन्ट शेततळे(Inlet Outlet Field)
    */
    private double getInletOutletVolume() {
        double allLahanMatiBandLength = 0;
        double allLahanMatiBandHeight = 0;
        double allLahanMatiBandDepth = 0;
        double inletOutletFieldVolume = 0;
        try {
            int countOfLahanMatiBandType = 0;
            for (MojMapBean mMapBean : dataList) {
                // Three-dimension scheme as in getCCTVolume, summing only rows with this label.
                if (mMapBean.getTYPE().equals("\u0907\u0928\u0932\u0947\u091f \u0906\u0909\u091f\u0932\u0947\u091f \u0936\u0947\u0924\u0924\u0933\u0947")) {
                    allLahanMatiBandLength = allLahanMatiBandLength + Double.parseDouble(mMapBean.getBANDH_LENGTH());
                    allLahanMatiBandHeight = allLahanMatiBandHeight + Double.parseDouble(mMapBean.getBANDH_HEIGHT());
                    allLahanMatiBandDepth = allLahanMatiBandDepth + Double.parseDouble(mMapBean.getBANDH_DEPTH());
                    countOfLahanMatiBandType++;
                }
            }
            if (countOfLahanMatiBandType > 0) {
                allLahanMatiBandHeight = allLahanMatiBandHeight / countOfLahanMatiBandType;
                allLahanMatiBandDepth = allLahanMatiBandDepth / countOfLahanMatiBandType;
                inletOutletFieldVolume = allLahanMatiBandLength * allLahanMatiBandHeight * allLahanMatiBandDepth;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inletOutletFieldVolume;
    }

    /*
    जलशोषक चर (WADT)
    */
    private double getWADTVolume() {
        double allWADTLength = 0;
        double allWADTHeight = 0;
        double allWADTDepth = 0;
        double wadtVolume = 0;
        try {
            int countOfWADTType = 0;
            for (MojMapBean mMapBean : dataList) {
                // Three-dimension scheme as in getCCTVolume, with height and depth averaged over
                // rows with this label.
                if (mMapBean.getTYPE().equals("\u091c\u0932\u0936\u094b\u0937\u0915 \u091a\u0930 (WADT)")) {
                    allWADTLength = allWADTLength + Double.parseDouble(mMapBean.getBANDH_LENGTH());
                    allWADTHeight = allWADTHeight + Double.parseDouble(mMapBean.getBANDH_HEIGHT());
                    allWADTDepth = allWADTDepth + Double.parseDouble(mMapBean.getBANDH_DEPTH());
                    countOfWADTType++;
                }
            }
            if (countOfWADTType > 0) {
                allWADTHeight = allWADTHeight / countOfWADTType;
                allWADTDepth = allWADTDepth / countOfWADTType;
                wadtVolume = allWADTLength * allWADTHeight * allWADTDepth;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wadtVolume;
    }

    /*
    माती नाला बांध
    */
    private double getMatiNalaBandhVolume() {
        double allMatiNalaBandhLength = 0;
        double allMatiNalaBandhHeight = 0;
        double MatiNalaBandhVolume = 0;
        try {
            int countOfMatiNalaBandhType = 0;
            for (MojMapBean mMapBean : dataList) {
                // Two-dimension scheme with a fixed width of 1.0, as in
                // getLahanMatiBandharaVolume.
                if (mMapBean.getTYPE().equals("\u092e\u093e\u0924\u0940 \u0928\u093e\u0932\u093e \u092c\u093e\u0902\u0927")) {
                    allMatiNalaBandhLength = allMatiNalaBandhLength + Double.parseDouble(mMapBean.getBANDH_LENGTH());
                    allMatiNalaBandhHeight = allMatiNalaBandhHeight + Double.parseDouble(mMapBean.getBANDH_HEIGHT());
                    countOfMatiNalaBandhType++;
                }
            }

            double allMatiNalaBandhWidth = 1.0; // width 1.0 meter

            if (countOfMatiNalaBandhType > 0) {
                allMatiNalaBandhHeight = allMatiNalaBandhHeight / countOfMatiNalaBandhType;
                MatiNalaBandhVolume = allMatiNalaBandhLength * allMatiNalaBandhHeight * allMatiNalaBandhWidth;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MatiNalaBandhVolume;
    }

    /*
    सिमेंट नाला बांध
    */
    private double getCementNalaBandhVolume() {
        double allCementNalaBandhLength = 0;
        double allCementNalaBandhHeight = 0;
        double CementNalaBandhVolume = 0;
        try {
            int countOfCementNalaBandhType = 0;
            for (MojMapBean mMapBean : dataList) {
                // Two-dimension scheme with a fixed width of 1.0, for this label only.
                if (mMapBean.getTYPE().equals("\u0938\u093f\u092e\u0947\u0902\u091f \u0928\u093e\u0932\u093e \u092c\u093e\u0902\u0927")) {
                    allCementNalaBandhLength = allCementNalaBandhLength + Double.parseDouble(mMapBean.getBANDH_LENGTH());
                    allCementNalaBandhHeight = allCementNalaBandhHeight + Double.parseDouble(mMapBean.getBANDH_HEIGHT());
                    countOfCementNalaBandhType++;
                }
            }

            double allCementNalaBandhWidth = 1.0; // width 1.0 meter

            if (countOfCementNalaBandhType > 0) {
                allCementNalaBandhHeight = allCementNalaBandhHeight / countOfCementNalaBandhType;
                CementNalaBandhVolume = allCementNalaBandhLength * allCementNalaBandhHeight * allCementNalaBandhWidth;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CementNalaBandhVolume;
    }

    public double getTotalMeasurementVolume() {
        // Each term rescans dataList on its own, so the order of the calls does not change the
        // result, and a category with no matching rows or a failed row adds 0. Example: CCT 9 plus
        // pitching 20 plus three recharge rows at 3600, all others 0, gives 3629.
        double totalVolume = getCCTVolume() + getDeepCCTVolume() + getLahanMatiBandharaVolume()
                + getLbsSgpVolume() + getGabionBandharaVolume() + getNRKVolume()
                + getNalaPitchingVolume() + getVihirPunarbharanVolume() + getInletOutletVolume()
                + getWADTVolume() + getMatiNalaBandhVolume() + getCementNalaBandhVolume();
        return totalVolume;
    }
}
