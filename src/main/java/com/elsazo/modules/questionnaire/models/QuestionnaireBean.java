/*
 * Holds one questionnaire entry: an id, the question text, four answer strings and right_anwser,
 * the 1-based number of the correct answer, which the adapter maps to a radio button. Each field
 * has a plain getter and setter with no checks. Any value is stored as given, including null text
 * or an answer number outside 1 to 4.
 */
package com.elsazo.modules.questionnaire.models;

public class QuestionnaireBean {
	private int Id;
	private String  question;
	private String anwser1;
	private String anwser2;
	private String anwser3;
	private String anwser4;
	private int right_anwser;
	private int jal_sandharan_position;

	public int getJal_sandharan_position() {
		return jal_sandharan_position;
	}

	public void setJal_sandharan_position(int jal_sandharan_position) {
		this.jal_sandharan_position = jal_sandharan_position;
	}

	public int getRight_anwser() {
		return right_anwser;
	}

	public void setRight_anwser(int right_anwser) {
		this.right_anwser = right_anwser;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnwser1() {
		return anwser1;
	}

	public void setAnwser1(String anwser1) {
		this.anwser1 = anwser1;
	}

	public String getAnwser3() {
		return anwser3;
	}

	public void setAnwser3(String anwser3) {
		this.anwser3 = anwser3;
	}

	public String getAnwser2() {
		return anwser2;
	}

	public void setAnwser2(String anwser2) {
		this.anwser2 = anwser2;
	}

	public String getAnwser4() {
		return anwser4;
	}

	public void setAnwser4(String anwser4) {
		this.anwser4 = anwser4;
	}
}
