/*
 * Mutable holder for four unit counts and a total, which the summary presenter builds from server
 * data, cached preferences or pending local records and then passes to the summary view. The total
 * is stored separately rather than computed, so anyone who changes a count through a setter must
 * also update the total to keep the two consistent.
 */
package com.elsazo.modules.jalsandharan.models;

public class SandpanyacheVyavasthapanSummary {
    private int shoshkhaddaUnit;
    private int publicParasbaghUnit;
    private int parasbaghUnit;
    private int collectiveShoshkhaddaUnit;
    private int total;

    /**
     * Parameter order is shoshkhadda, public parasbagh, parasbagh, collective shoshkhadda, then
     * total; all are ints, so swapped arguments still compile.
     */
    public SandpanyacheVyavasthapanSummary(int shoshkhaddaUnit, int publicParasbaghUnit, int parasbaghUnit, int collectiveShoshkhaddaUnit, int total) {
        this.shoshkhaddaUnit = shoshkhaddaUnit;
        this.publicParasbaghUnit = publicParasbaghUnit;
        this.parasbaghUnit = parasbaghUnit;
        this.collectiveShoshkhaddaUnit = collectiveShoshkhaddaUnit;
        this.total = total;
    }

    public int getShoshkhaddaUnit() {
        return shoshkhaddaUnit;
    }

    public void setShoshkhaddaUnit(int shoshkhaddaUnit) {
        this.shoshkhaddaUnit = shoshkhaddaUnit;
    }

    public int getPublicParasbaghUnit() {
        return publicParasbaghUnit;
    }

    public void setPublicParasbaghUnit(int publicParasbaghUnit) {
        this.publicParasbaghUnit = publicParasbaghUnit;
    }

    public int getParasbaghUnit() {
        return parasbaghUnit;
    }

    public void setParasbaghUnit(int parasbaghUnit) {
        this.parasbaghUnit = parasbaghUnit;
    }

    public int getCollectiveShoshkhaddaUnit() {
        return collectiveShoshkhaddaUnit;
    }

    public void setCollectiveShoshkhaddaUnit(int collectiveShoshkhaddaUnit) {
        this.collectiveShoshkhaddaUnit = collectiveShoshkhaddaUnit;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
