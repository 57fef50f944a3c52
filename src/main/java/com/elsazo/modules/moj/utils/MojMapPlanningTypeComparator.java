/*
 * Orders map beans by their TYPE text for sorting: null or empty types come first, then
 * case-insensitive alphabetical order with a case-sensitive tie-break.
 */
package com.elsazo.modules.moj.utils;

import android.text.TextUtils;

import com.elsazo.modules.moj.models.MojMapBean;

import java.util.Comparator;

public class MojMapPlanningTypeComparator implements Comparator<MojMapBean> {
    @Override
    public int compare(MojMapBean bean, MojMapBean otherBean) {
        // A null or empty TYPE sorts before any non-empty TYPE; two such values compare as equal.
        if (TextUtils.isEmpty(bean.getTYPE()) || TextUtils.isEmpty(otherBean.getTYPE())) {
            return TextUtils.isEmpty(bean.getTYPE()) ? (TextUtils.isEmpty(otherBean.getTYPE()) ? 0 : -1) : 1;
        }
        if (bean.getTYPE() != null) {
            if (!TextUtils.isEmpty(bean.getTYPE()) && !TextUtils.isEmpty(otherBean.getTYPE())) {
                if (otherBean.getTYPE() != null) {
                    int caseInsensitiveOrder = String.CASE_INSENSITIVE_ORDER.compare(bean.getTYPE(), otherBean.getTYPE());
                    if (caseInsensitiveOrder == 0) {
                        // Tie-break for labels that are equal ignoring case, such as "Bund" and
                        // "bund": compareTo puts "Bund" first because uppercase letters have lower
                        // char codes, which keeps the order consistent.
                        caseInsensitiveOrder = bean.getTYPE().compareTo(otherBean.getTYPE());
                    }
                    return caseInsensitiveOrder;
                }
            }
        }
        return 0;
    }
}
