/*
 * Carries one row of a progress table as plain text values: targets, work done and marks for rabbi
 * and barmahi under 2020 and 2021, plus an overall marks figure. It has no Gson annotations and no
 * logic, so values enter and leave only through the setters and getters.
 */
package com.elsazo.modules.jal.vyavasthapan.models;

/**
 * With only the implicit constructor, every field starts as null, and a getter returns null until
 * its setter has run.
 */
public class JBProgressTableBean {
    private String rabbi2020Target;
    private String rabbi2021Target;

    private String barmahi2020Target;
    private String barmahi2021Target;

    private String rabbi2020TotalWorkDone;
    private String rabbi2021TotalWorkDone;

    private String barmahi2020TotalWorkDone;
    private String barmahi2021TotalWorkDone;

    /**
     * Marks are kept as String, so any sum needs parsing by the caller. A non-numeric string would
     * make Integer.parseInt or Double.parseDouble throw NumberFormatException.
     */
    private String rabbi2020Marks;
    private String rabbi2021Marks;

    private String barmahi2020Marks;
    private String barmahi2021Marks;

    /**
     * totalMarks is stored independently. Setting the per-season marks does not update it, and
     * setting it does not update them.
     */
    private String totalMarks;

    public String getRabbi2020Target() {
        return rabbi2020Target;
    }

    public void setRabbi2020Target(String rabbi2020Target) {
        this.rabbi2020Target = rabbi2020Target;
    }

    public String getRabbi2021Target() {
        return rabbi2021Target;
    }

    public void setRabbi2021Target(String rabbi2021Target) {
        this.rabbi2021Target = rabbi2021Target;
    }

    public String getBarmahi2020Target() {
        return barmahi2020Target;
    }

    public void setBarmahi2020Target(String barmahi2020Target) {
        this.barmahi2020Target = barmahi2020Target;
    }

    public String getBarmahi2021Target() {
        return barmahi2021Target;
    }

    public void setBarmahi2021Target(String barmahi2021Target) {
        this.barmahi2021Target = barmahi2021Target;
    }

    public String getRabbi2020TotalWorkDone() {
        return rabbi2020TotalWorkDone;
    }

    public void setRabbi2020TotalWorkDone(String rabbi2020TotalWorkDone) {
        this.rabbi2020TotalWorkDone = rabbi2020TotalWorkDone;
    }

    public String getRabbi2021TotalWorkDone() {
        return rabbi2021TotalWorkDone;
    }

    public void setRabbi2021TotalWorkDone(String rabbi2021TotalWorkDone) {
        this.rabbi2021TotalWorkDone = rabbi2021TotalWorkDone;
    }

    public String getBarmahi2020TotalWorkDone() {
        return barmahi2020TotalWorkDone;
    }

    public void setBarmahi2020TotalWorkDone(String barmahi2020TotalWorkDone) {
        this.barmahi2020TotalWorkDone = barmahi2020TotalWorkDone;
    }

    public String getBarmahi2021TotalWorkDone() {
        return barmahi2021TotalWorkDone;
    }

    public void setBarmahi2021TotalWorkDone(String barmahi2021TotalWorkDone) {
        this.barmahi2021TotalWorkDone = barmahi2021TotalWorkDone;
    }

    public String getRabbi2020Marks() {
        return rabbi2020Marks;
    }

    public void setRabbi2020Marks(String rabbi2020Marks) {
        this.rabbi2020Marks = rabbi2020Marks;
    }

    public String getRabbi2021Marks() {
        return rabbi2021Marks;
    }

    public void setRabbi2021Marks(String rabbi2021Marks) {
        this.rabbi2021Marks = rabbi2021Marks;
    }

    public String getBarmahi2020Marks() {
        return barmahi2020Marks;
    }

    public void setBarmahi2020Marks(String barmahi2020Marks) {
        this.barmahi2020Marks = barmahi2020Marks;
    }

    public String getBarmahi2021Marks() {
        return barmahi2021Marks;
    }

    public void setBarmahi2021Marks(String barmahi2021Marks) {
        this.barmahi2021Marks = barmahi2021Marks;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    /**
     * Stores the given text as is, including null or an empty string.
     */
    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }
}
