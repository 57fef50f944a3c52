/*
 * Estimates a total planned volume by combining the planned dimensions with measured map data. The
 * constructor loads map rows for the arguments "1" and "2" into one list, plus a single planning
 * record, and every method reads from that snapshot. Each per-work method takes a planned length,
 * and sometimes a width, from the record. It averages a height or depth over the map rows whose
 * TYPE exactly matches one label, then multiplies these, with some methods using a fixed factor in
 * place of a second average. getTotalPlanningVolume sums all twelve results, and each method
 * handles its own failures.
 */
package com.elsazo.modules.watershed.utils;

import com.elsazo.App;
import com.elsazo.modules.moj.models.MojMapBean;
import com.elsazo.modules.watershed.models.WatershedPlanningBean;

import java.util.ArrayList;

public class PlanningVolumeUtil {

    /**
     * Each method relies on getTYPE returning the exact label text, and on getBANDH_HEIGHT or
     * getBANDH_DEPTH returning text that Double.parseDouble accepts.
     */
    private ArrayList<MojMapBean> dataList;
    /**
     * This can be null. Every method checks it and then keeps its length, width or count at 0,
     * which makes that work's volume 0.
     */
    private WatershedPlanningBean dataBean;

    public PlanningVolumeUtil() {
        dataList = new ArrayList<>();
        // Both result sets go into one list, so rows under either argument feed the same average.
        // Duplicate rows are kept and counted twice.
        dataList.addAll(App.getDBInstance().getAllMojMapMachine(String.valueOf(1)));
        dataList.addAll(App.getDBInstance().getAllMojMapMachine(String.valueOf(2)));
        dataBean = App.getDBInstance().getAllWatershedPlanningData();
    }

    private double getCCTVolume() {
        // Heights and depths are summed separately and divided by the same count, which gives two
        // independent averages.
        double length = 0, totalHeight = 0, totalDepth = 0;
        double avgHeight = 0, avgDepth = 0;
        int count = 0;
        try {
            if (dataBean != null) {
                length = dataBean.getCCTLength();
            }
            for (MojMapBean bean : dataList) {
                // This is an exact, case-sensitive match on the full label. Any different
                // character or spacing leaves a row out of the average.
                if (bean.getTYPE().equals("सलग समपातळी चर (CCT)")) {
                    totalHeight = totalHeight + Double.parseDouble(bean.getBANDH_HEIGHT());
                    totalDepth = totalDepth + Double.parseDouble(bean.getBANDH_DEPTH());
                    count++;
                }
            }
            // This guard prevents division by zero. With no matching rows both averages stay 0, so
            // the volume is 0 whatever length was planned.
            if (count > 0) {
                avgHeight = totalHeight / count;
                avgDepth = totalDepth / count;
            }
        } catch (Exception e) {
            // A null TYPE, or a height or depth that Double.parseDouble rejects, ends the loop
            // before the averages are set. The method then returns 0.
            e.printStackTrace();
        }
        // For example, length 100 with heights 0.6 and 0.4 and depths 0.5 and 0.7 gives averages
        // 0.5 and 0.6, so the volume is 100 × 0.5 × 0.6 = 30.
        return length * avgHeight * avgDepth;
    }

    private double getDeepCCTVolume() {
        // This uses the same length × average height × average depth formula as the CCT estimate,
        // with DeepCCTLength and its own label.
        double length = 0, totalHeight = 0, totalDepth = 0;
        double avgHeight = 0, avgDepth = 0;
        int count = 0;
        try {
            if (dataBean != null) {
                length = dataBean.getDeepCCTLength();
            }
            for (MojMapBean bean : dataList) {
                if (bean.getTYPE().equals("खोल सलग समपातळी चर (Deep CCT / WAT)")) {
                    totalHeight = totalHeight + Double.parseDouble(bean.getBANDH_HEIGHT());
                    totalDepth = totalDepth + Double.parseDouble(bean.getBANDH_DEPTH());
                    count++;
                }
            }
            if (count > 0) {
                avgHeight = totalHeight / count;
                avgDepth = totalDepth / count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length * avgHeight * avgDepth;
    }

    private double getLahanMatiBandharaVolume() {
        double length = 0, totalHeight = 0;
        // Depth is fixed at 1 here, so the result is the planned length times the average height,
        // and row depths are ignored. For example, length 20 with heights 1.5 and 2.5 gives 20 × 2
        // = 40.
        double avgHeight = 0, avgDepth = 1;
        int count = 0;
        try {
            if (dataBean != null) {
                length = dataBean.getSoilDamLength();
            }
            for (MojMapBean bean : dataList) {
                if (bean.getTYPE().equals("लहान माती बंधारा")) {
                    totalHeight = totalHeight + Double.parseDouble(bean.getBANDH_HEIGHT());
                    count++;
                }
            }
            if (count > 0) {
                avgHeight = totalHeight / count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length * avgHeight * avgDepth;
    }

    private double getLbsSgpVolume() {
        // This is the same length × average height form with a factor of 1, using the LBS/SGP
        // length and label.
        double length = 0, totalHeight = 0;
        double avgHeight = 0, avgDepth = 1;
        int count = 0;
        try {
            if (dataBean != null) {
                length = dataBean.getLBS_SGPLength();
            }
            for (MojMapBean bean : dataList) {
                if (bean.getTYPE().equals("लूज बोल्डर स्ट्रक्चर LBS / स्टोन गली प्लग (SGP)")) {
                    totalHeight = totalHeight + Double.parseDouble(bean.getBANDH_HEIGHT());
                    count++;
                }
            }
            if (count > 0) {
                avgHeight = totalHeight / count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length * avgHeight * avgDepth;
    }

    private double getGabionBandharaVolume() {
        // This is the same length × average height form with a factor of 1, using the gabion
        // length and label.
        double length = 0, totalHeight = 0;
        double avgHeight = 0, avgDepth = 1;
        int count = 0;
        try {
            if (dataBean != null) {
                length = dataBean.getGabionDamLength();
            }
            for (MojMapBean bean : dataList) {
                if (bean.getTYPE().equals("गॅबियन बंधारा")) {
                    totalHeight = totalHeight + Double.parseDouble(bean.getBANDH_HEIGHT());
                    count++;
                }
            }
            if (count > 0) {
                avgHeight = totalHeight / count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length * avgHeight * avgDepth;
    }

    private double getNRKVolume() {
        // Length and width both come from the planning record, and only the depth is averaged from
        // the map. For example, 50 × 4 × average(1, 2) = 300.
        double length = 0, width = 0;
        double totalDepth = 0;
        double avgDepth = 0;
        int count = 0;
        try {
            if (dataBean != null) {
                length = dataBean.getNRKLength();
                width = dataBean.getNRKWidth();
            }
            for (MojMapBean bean : dataList) {
                if (bean.getTYPE().equals("नाला रुंदीकरण / खोलीकरण / गाळ काढणे (NRK)")) {
                    totalDepth = totalDepth + Double.parseDouble(bean.getBANDH_DEPTH());
                    count++;
                }
            }
            if (count > 0) {
                avgDepth = totalDepth / count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length * width * avgDepth;
    }

    private double getNalaPitchingVolume() {
        double length = 0, totalHeight = 0;
        // A fixed factor of 0.25 multiplies length × average height. For example, length 40 with
        // average height 2 gives 40 × 2 × 0.25 = 20.
        double avgHeight = 0, avgDepth = 0.25;
        int count = 0;
        try {
            if (dataBean != null) {
                length = dataBean.getNalaPitchingLength();
            }
            for (MojMapBean bean : dataList) {
                if (bean.getTYPE().equals("नाल्यात सोडलेल्या टप्प्याचे पिचिंग")) {
                    totalHeight = totalHeight + Double.parseDouble(bean.getBANDH_HEIGHT());
                    count++;
                }
            }
            if (count > 0) {
                avgHeight = totalHeight / count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length * avgHeight * avgDepth;
    }

    // Planned wells count only when the work type appears on the map at least once
    private double getVihirPunarbharanVolume() {
        // The well count comes from the planning record, not from the map rows.
        int count = 0;
        // This works as a 0 or 1 multiplier. It is set at the first matching row and the loop
        // stops, so further matches change nothing.
        int found = 0;
        // The fixed 1200 applies per planned well. Ten wells with a matching row give 10 × 1200 ×
        // 1 = 12000, and without a matching row the result is 0.
        double avgCapacity = 1200;
        try {
            if (dataBean != null) {
                count = dataBean.getWellRechargeNumber();
            }
            for (MojMapBean bean : dataList) {
                if (bean.getTYPE().equals("विहीर पुनर्भरण")) {
                    found = 1;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count * avgCapacity * found;
    }

    private double getInletOutletVolume() {
        // Like the NRK estimate, this is planned length × width × the average depth of the
        // matching rows.
        double length = 0, width = 0;
        double totalDepth = 0;
        double avgDepth = 0;
        int count = 0;
        try {
            if (dataBean != null) {
                length = dataBean.getInletOutletLength();
                width = dataBean.getInletOutletWidth();
            }
            for (MojMapBean bean : dataList) {
                if (bean.getTYPE().equals("इनलेट आउटलेट शेततळे")) {
                    totalDepth = totalDepth + Double.parseDouble(bean.getBANDH_DEPTH());
                    count++;
                }
            }
            if (count > 0) {
                avgDepth = totalDepth / count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length * width * avgDepth;
    }

    private double getWADTVolume() {
        // Like the NRK estimate, this is planned length × width × the average depth of the WADT
        // rows.
        double length = 0, width = 0;
        double totalDepth = 0;
        double avgDepth = 0;
        int count = 0;
        try {
            if (dataBean != null) {
                length = dataBean.getWADTLength();
                width = dataBean.getWADTWidth();
            }
            for (MojMapBean bean : dataList) {
                if (bean.getTYPE().equals("जलशोषक चर (WADT)")) {
                    totalDepth = totalDepth + Double.parseDouble(bean.getBANDH_DEPTH());
                    count++;
                }
            }
            if (count > 0) {
                avgDepth = totalDepth / count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length * width * avgDepth;
    }

    private double getMatiNalaBandhVolume() {
        // Depth is fixed at 1, so the volume is the MNB length times the average height of the
        // matching rows.
        double length = 0, totalHeight = 0;
        double avgHeight = 0, avgDepth = 1;
        int count = 0;
        try {
            if (dataBean != null) {
                length = dataBean.getMNBLength();
            }
            for (MojMapBean bean : dataList) {
                if (bean.getTYPE().equals("माती नाला बांध")) {
                    totalHeight = totalHeight + Double.parseDouble(bean.getBANDH_HEIGHT());
                    count++;
                }
            }
            if (count > 0) {
                avgHeight = totalHeight / count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length * avgHeight * avgDepth;
    }

    private double getCementNalaBandhVolume() {
        // Depth is fixed at 1, so the volume is the CNB length times the average height of the
        // matching rows.
        double length = 0, totalHeight = 0;
        double avgHeight = 0, avgDepth = 1;
        int count = 0;
        try {
            if (dataBean != null) {
                length = dataBean.getCNBLength();
            }
            for (MojMapBean bean : dataList) {
                if (bean.getTYPE().equals("सिमेंट नाला बांध")) {
                    totalHeight = totalHeight + Double.parseDouble(bean.getBANDH_HEIGHT());
                    count++;
                }
            }
            if (count > 0) {
                avgHeight = totalHeight / count;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length * avgHeight * avgDepth;
    }

    public double getTotalPlanningVolume() {
        // Each call rescans the whole list. The order of calls does not matter, because every
        // method only reads the fields.
        double cct = getCCTVolume();
        double deepCCT = getDeepCCTVolume();
        double lbmb = getLahanMatiBandharaVolume();
        double lbsSgp = getLbsSgpVolume();
        double gabion = getGabionBandharaVolume();
        double NRK = getNRKVolume();
        double NP = getNalaPitchingVolume();
        double VP = getVihirPunarbharanVolume();
        double IO = getInletOutletVolume();
        double WADT = getWADTVolume();
        double MNB = getMatiNalaBandhVolume();
        double CEMNB = getCementNalaBandhVolume();
        // A work type with no matching rows, or whose parse failed, adds 0 instead of stopping the
        // total.
        return cct + deepCCT + lbmb + lbsSgp + gabion + NRK + NP + VP + IO + WADT + MNB + CEMNB;
    }

}
