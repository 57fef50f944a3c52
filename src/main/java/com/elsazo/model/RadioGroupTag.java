package com.elsazo.model;

/**
 * Holds the option chosen at each level of the radio group questions, from the primary level down
 * to the fourth. A level not chosen yet is null.
 */
public class RadioGroupTag {

    private String primarySelection;
    private String secondarySelection;
    private String thirdSelection;
    private String fourthSelection;

    /**
     * Forgets every level, as when the questions start again.
     */
    public void cleanAll() {
        primarySelection = null;
        secondarySelection = null;
        thirdSelection = null;
        fourthSelection = null;
    }

    public String getPrimarySelection() {
        return primarySelection;
    }

    public void setPrimarySelection(String primarySelection) {
        this.primarySelection = primarySelection;
    }

    public String getSecondarySelection() {
        return secondarySelection;
    }

    public void setSecondarySelection(String secondarySelection) {
        this.secondarySelection = secondarySelection;
    }

    public String getThirdSelection() {
        return thirdSelection;
    }

    public void setThirdSelection(String thirdSelection) {
        this.thirdSelection = thirdSelection;
    }

    public String getFourthSelection() {
        return fourthSelection;
    }

    public void setFourthSelection(String fourthSelection) {
        this.fourthSelection = fourthSelection;
    }
}
