/*
 * Orders planning beans by their TYPE string, treating an empty or null TYPE as "0".
 */
package com.elsazo.modules.niyojan.utils;

import android.text.TextUtils;

import com.elsazo.modules.niyojan.models.NiyojanPlanningBean;

import java.util.Comparator;

public class NiyojanPlanningTypeComparator implements Comparator<NiyojanPlanningBean> {
	
	public NiyojanPlanningTypeComparator() {
		
	}
	
	@Override
	public int compare(NiyojanPlanningBean fileFirst, NiyojanPlanningBean fileSecond) {
		int result = 0;
		// The "0" is written back into the bean itself, so sorting changes the objects being
		// sorted.
		if (TextUtils.isEmpty(fileFirst.getTYPE())) {
			fileFirst.setTYPE("0");
		}
		if (TextUtils.isEmpty(fileSecond.getTYPE())) {
			fileSecond.setTYPE("0");
		}
		
		// This is text order, not numeric: "10" sorts before "9".
		result = String.CASE_INSENSITIVE_ORDER.compare(fileFirst.getTYPE(), fileSecond.getTYPE());
		
		if (result == 0) {
			result = fileFirst.getTYPE().compareTo(fileSecond.getTYPE());
		}
		return result;
	}
	
}
