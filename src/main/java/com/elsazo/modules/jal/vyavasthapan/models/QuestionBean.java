/*
 * Pairs a question's resource id and input type with its choices and the answer given to it; the
 * answer stays null until setAnswer is called.
 */
package com.elsazo.modules.jal.vyavasthapan.models;

import java.util.List;

public class QuestionBean {

    private List<String> optionList;
    private int questionResourceId;
    private int questionType;
    private String answer;

    /**
     * Keeps the option list reference as passed, so later changes to that list show through
     * getOptionList; the type is not range-checked.
     */
    public QuestionBean(int questionResourceId, int questionType, List<String> optionList) {
        this.questionResourceId = questionResourceId;
        this.questionType = questionType;
        this.optionList = optionList;
    }

    public int getQuestionResourceId() {
        return questionResourceId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public List<String> getOptionList() {
        return optionList;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
