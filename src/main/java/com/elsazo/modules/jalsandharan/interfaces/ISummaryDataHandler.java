/*
 * Callback for delivering a unit summary, which may be null, to a view.
 */
package com.elsazo.modules.jalsandharan.interfaces;

import com.elsazo.modules.jalsandharan.models.SandpanyacheVyavasthapanSummary;

public interface ISummaryDataHandler {
    void populateSummary(SandpanyacheVyavasthapanSummary summary);
}
