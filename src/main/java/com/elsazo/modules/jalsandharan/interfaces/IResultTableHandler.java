/*
 * Callback for handing a result table its target and achievement figures.
 */
package com.elsazo.modules.jalsandharan.interfaces;

public interface IResultTableHandler {
    void setTableData(float target, float achievement);
}
