/*
 * Holds one water budget record as a mutable bean, with every value set and read through plain
 * accessors and no computation, validation or parsing between them. Most fields come in pairs
 * ending in 1 and 2, each with its own getter and setter. Only the two flags are Boolean;
 * everything else is kept as a String, including counts, areas, rain and percentages. No
 * constructor sets anything, so a field that has not been set reads as null, and callers that need
 * numbers must parse the strings themselves.
 */
package com.elsazo.modules.waterbudget.models;

/**
 * It is created through the implicit no-argument constructor and filled one setter at a time.
 * Unlike the Pike, Sancharana and Vihir models in this package, it does not implement
 * Serializable.
 */
public class WaterBudgetBean {
    /**
     * None of these strings has an initializer, so each stays null until its setter runs. Names
     * ending in 1 and 2 form matching pairs, and this class never checks one member of a pair
     * against the other.
     */
    private String date, nextDate, presentWhere,isPresent,
           question1, question2, waterBudgetSynch1,
           totalArea1,totalRain1, bashpibhavan1, matichaOolava1,
           bujal1, vahunJanarePani1, population1,animalCount1,
           otherBusiness1, construction1,
            totalArea2, totalRain2, bashpibhavan2, matichaOolava2,
            bujal2, vahunJanarePani2, population2,animalCount2,
            otherBusiness2, construction2, waterBudgetSynch2,
           bashpibhavanPercentage1,
            matichaOolavaPercentage1,
            bujalPercentage1,
            vahunJanarePaniPercentage1,
            bashpibhavanPercentage2,
            matichaOolavaPercentage2,
            bujalPercentage2,
            vahunJanarePaniPercentage2, calculatedRain1,
            calculatedRain2,shelyaCount1,PoultryCount1,shelyaCount2,PoultryCount2,vihirCount,vihirNumber,vihirId,
            kharipTotalSectionA, RabbiTotalSectionB,totalPaaniNeed, totalAvailablePaani, paaniTaleband;
    /**
     * These are boxed Boolean rather than boolean, so an unset flag is null, not false. Unboxing
     * one in an if before setMeterSetup or setRainRegister has run throws NullPointerException.
     */
    private Boolean isMeterSetup,isRainRegister;

    /**
     * Returns the stored string as it is. Nothing in this class relates it to getTotalPaaniNeed or
     * getPaaniTaleband, so any figure combining them has to be worked out by the caller.
     */
    public String getTotalAvailablePaani() {
        return totalAvailablePaani;
    }

    public void setTotalAvailablePaani(String totalAvailablePaani) {
        this.totalAvailablePaani = totalAvailablePaani;
    }

    public String getPaaniTaleband() {
        return paaniTaleband;
    }

    public void setPaaniTaleband(String paaniTaleband) {
        this.paaniTaleband = paaniTaleband;
    }

    public String getTotalPaaniNeed() {
        return totalPaaniNeed;
    }

    public void setTotalPaaniNeed(String totalPaaniNeed) {
        this.totalPaaniNeed = totalPaaniNeed;
    }

    /**
     * This value is not derived from getTotalRain1 or getTotalArea1 here. It is only the string
     * last passed to setCalculatedRain1, so it can disagree with them if a caller updates one and
     * not the other.
     */
    public String getCalculatedRain1() {
        return calculatedRain1;
    }

    public void setCalculatedRain1(String calculatedRain1) {
        this.calculatedRain1 = calculatedRain1;
    }

    public String getCalculatedRain2() {
        return calculatedRain2;
    }

    public void setCalculatedRain2(String calculatedRain2) {
        this.calculatedRain2 = calculatedRain2;
    }

    /**
     * Percentages are stored exactly as given, with no range check, so "120" or a non-numeric
     * string is kept unchanged. Nothing here makes the four suffix-1 percentages sum to 100.
     */
    public String getBashpibhavanPercentage1() {
        return bashpibhavanPercentage1;
    }

    public void setBashpibhavanPercentage1(String bashpibhavanPercentage1) {
        this.bashpibhavanPercentage1 = bashpibhavanPercentage1;
    }

    public String getMatichaOolavaPercentage1() {
        return matichaOolavaPercentage1;
    }

    public void setMatichaOolavaPercentage1(String matichaOolavaPercentage1) {
        this.matichaOolavaPercentage1 = matichaOolavaPercentage1;
    }

    public String getBujalPercentage1() {
        return bujalPercentage1;
    }

    public void setBujalPercentage1(String bujalPercentage1) {
        this.bujalPercentage1 = bujalPercentage1;
    }

    public String getVahunJanarePaniPercentage1() {
        return vahunJanarePaniPercentage1;
    }

    public void setVahunJanarePaniPercentage1(String vahunJanarePaniPercentage1) {
        this.vahunJanarePaniPercentage1 = vahunJanarePaniPercentage1;
    }

    public String getBashpibhavanPercentage2() {
        return bashpibhavanPercentage2;
    }

    public void setBashpibhavanPercentage2(String bashpibhavanPercentage2) {
        this.bashpibhavanPercentage2 = bashpibhavanPercentage2;
    }

    public String getMatichaOolavaPercentage2() {
        return matichaOolavaPercentage2;
    }

    public void setMatichaOolavaPercentage2(String matichaOolavaPercentage2) {
        this.matichaOolavaPercentage2 = matichaOolavaPercentage2;
    }

    public String getBujalPercentage2() {
        return bujalPercentage2;
    }

    public void setBujalPercentage2(String bujalPercentage2) {
        this.bujalPercentage2 = bujalPercentage2;
    }

    public String getVahunJanarePaniPercentage2() {
        return vahunJanarePaniPercentage2;
    }

    public void setVahunJanarePaniPercentage2(String vahunJanarePaniPercentage2) {
        this.vahunJanarePaniPercentage2 = vahunJanarePaniPercentage2;
    }

    /**
     * Rain and area are separate strings with no unit attached. Whatever unit the caller writes is
     * what a later reader gets back.
     */
    public String getTotalRain1() {
        return totalRain1;
    }

    public void setTotalRain1(String totalRain1) {
        this.totalRain1 = totalRain1;
    }

    public String getTotalArea1() {
        return totalArea1;
    }

    public void setTotalArea1(String totalArea1) {
        this.totalArea1 = totalArea1;
    }

    public String getBashpibhavan1() {
        return bashpibhavan1;
    }

    public void setBashpibhavan1(String bashpibhavan1) {
        this.bashpibhavan1 = bashpibhavan1;
    }

    public String getMatichaOolava1() {
        return matichaOolava1;
    }

    public void setMatichaOolava1(String matichaOolava1) {
        this.matichaOolava1 = matichaOolava1;
    }

    public String getBujal1() {
        return bujal1;
    }

    public void setBujal1(String bujal1) {
        this.bujal1 = bujal1;
    }

    public String getVahunJanarePani1() {
        return vahunJanarePani1;
    }

    public void setVahunJanarePani1(String vahunJanarePani1) {
        this.vahunJanarePani1 = vahunJanarePani1;
    }

    public String getPopulation1() {
        return population1;
    }

    public void setPopulation1(String population1) {
        this.population1 = population1;
    }

    public String getAnimalCount1() {
        return animalCount1;
    }

    public void setAnimalCount1(String animalCount1) {
        this.animalCount1 = animalCount1;
    }

    public String getOtherBusiness1() {
        return otherBusiness1;
    }

    public void setOtherBusiness1(String otherBusiness1) {
        this.otherBusiness1 = otherBusiness1;
    }

    public String getConstruction1() {
        return construction1;
    }

    public void setConstruction1(String construction1) {
        this.construction1 = construction1;
    }

    /**
     * date and nextDate are plain strings with no enforced format. Sorting or comparing them as
     * text only gives date order if every caller writes the same format, for example a fixed-width
     * year-month-day form.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNextDate() {
        return nextDate;
    }

    public void setNextDate(String nextDate) {
        this.nextDate = nextDate;
    }

    public String getPresentWhere() {
        return presentWhere;
    }

    public void setPresentWhere(String presentWhere) {
        this.presentWhere = presentWhere;
    }

    /**
     * This returns a String rather than a Boolean like the two flags, so a caller testing it has
     * to compare text and must allow for null.
     */
    public String getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(String isPresent) {
        this.isPresent = isPresent;
    }

    public String getQuestion1() {
        return question1;
    }

    public void setQuestion1(String question1) {
        this.question1 = question1;
    }

    public String getQuestion2() {
        return question2;
    }

    public void setQuestion2(String question2) {
        this.question2 = question2;
    }

    public void setIsPresentProposed(String waterBudgetSynch) {

    }

    public String getWaterBudgetSynch1() {
        return waterBudgetSynch1;
    }

    public void setWaterBudgetSynch1(String waterBudgetSynch1) {
        this.waterBudgetSynch1 = waterBudgetSynch1;
    }

    /**
     * The suffix-2 accessors mirror the suffix-1 ones field for field, and each touches only its
     * own field, so setting a 1 value never changes its 2 counterpart.
     */
    public String getTotalRain2() {
        return totalRain2;
    }

    public void setTotalRain2(String totalRain2) {
        this.totalRain2 = totalRain2;
    }

    public String getTotalArea2() {
        return totalArea2;
    }

    public void setTotalArea2(String totalArea2) {
        this.totalArea2 = totalArea2;
    }

    public String getBashpibhavan2() {
        return bashpibhavan2;
    }

    public void setBashpibhava2(String bashpibhavan2) {
        this.bashpibhavan2 = bashpibhavan2;
    }

    public String getMatichaOolava2() {
        return matichaOolava2;
    }

    public void setMatichaOolava2(String matichaOolava2) {
        this.matichaOolava2 = matichaOolava2;
    }

    public String getBujal2() {
        return bujal2;
    }

    public void setBujal2(String bujal2) {
        this.bujal2 = bujal2;
    }

    public String getVahunJanarePani2() {
        return vahunJanarePani2;
    }

    public void setVahunJanarePani2(String vahunJanarePani2) {
        this.vahunJanarePani2 = vahunJanarePani2;
    }

    public String getPopulation2() {
        return population2;
    }

    public void setPopulation2(String population2) {
        this.population2 = population2;
    }

    public String getAnimalCount2() {
        return animalCount2;
    }

    public void setAnimalCount2(String animalCount2) {
        this.animalCount2 = animalCount2;
    }

    public String getOtherBusiness2() {
        return otherBusiness2;
    }

    public void setOtherBusiness2(String otherBusiness2) {
        this.otherBusiness2 = otherBusiness2;
    }

    public String getConstruction2() {
        return construction2;
    }

    public void setConstruction2(String construction2) {
        this.construction2 = construction2;
    }

    /**
     * The synch values are free text. The class gives them no fixed set of values and does not
     * reset them when other fields change.
     */
    public String getWaterBudgetSynch2() {
        return waterBudgetSynch2;
    }

    public void setWaterBudgetSynch2(String waterBudgetSynch2) {
        this.waterBudgetSynch2 = waterBudgetSynch2;
    }

    /**
     * Returns the boxed field, so the result is null when setMeterSetup was never called or was
     * passed null.
     */
    public Boolean getMeterSetup() {
        return isMeterSetup;
    }

    /**
     * The assignment needs no this. because the parameter meterSetup and the field isMeterSetup
     * have different names, so nothing shadows the field.
     */
    public void setMeterSetup(Boolean meterSetup) {
        isMeterSetup = meterSetup;
    }

    public Boolean getRainRegister() {
        return isRainRegister;
    }

    public void setRainRegister(Boolean rainRegister) {
        isRainRegister = rainRegister;
    }

    public String getShelyaCount1() {
        return shelyaCount1;
    }

    public void setShelyaCount1(String shelyaCount1) {
        this.shelyaCount1 = shelyaCount1;
    }

    public String getPoultryCount1() {
        return PoultryCount1;
    }

    /**
     * The field PoultryCount1 starts with a capital letter and the parameter poultryCount1 does
     * not. Java names are case-sensitive, so the plain assignment reaches the field.
     */
    public void setPoultryCount1(String poultryCount1) {
        PoultryCount1 = poultryCount1;
    }

    public String getShelyaCount2() {
        return shelyaCount2;
    }

    public void setShelyaCount2(String shelyaCount2) {
        this.shelyaCount2 = shelyaCount2;
    }

    public String getPoultryCount2() {
        return PoultryCount2;
    }

    public void setPoultryCount2(String poultryCount2) {
        PoultryCount2 = poultryCount2;
    }

    /**
     * vihirCount, vihirNumber and vihirId are independent strings. Nothing here checks that the
     * count agrees with the number or id values.
     */
    public String getVihirCount() {
        return vihirCount;
    }

    public void setVihirCount(String vihirCount) {
        this.vihirCount = vihirCount;
    }

    public String getVihirNumber() {
        return vihirNumber;
    }

    public void setVihirNumber(String vihirNumber) {
        this.vihirNumber = vihirNumber;
    }

    public String getVihirId() {
        return vihirId;
    }

    public void setVihirId(String vihirId) {
        this.vihirId = vihirId;
    }

    /**
     * Section totals are stored, not summed here, so the string the caller computed is kept as it
     * is.
     */
    public String getKharipTotalSectionA() {
        return kharipTotalSectionA;
    }

    public void setKharipTotalSectionA(String kharipTotalSectionA) {
        this.kharipTotalSectionA = kharipTotalSectionA;
    }

    public String getRabbiTotalSectionB() {
        return RabbiTotalSectionB;
    }

    /**
     * As with PoultryCount1, the field RabbiTotalSectionB and the parameter rabbiTotalSectionB
     * differ only in case, so the assignment without this. still writes the field.
     */
    public void setRabbiTotalSectionB(String rabbiTotalSectionB) {
        RabbiTotalSectionB = rabbiTotalSectionB;
    }
}
