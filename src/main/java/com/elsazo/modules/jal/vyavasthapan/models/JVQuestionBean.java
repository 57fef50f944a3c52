/*
 * Carries one question with its section, answer, local ID and sync marker, and can move between
 * Android components as a Parcelable or be written with Java serialization. Gson maps only
 * section, question and answer, using the keys title, question and answer.
 */
package com.elsazo.modules.jal.vyavasthapan.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JVQuestionBean implements Parcelable, Serializable {

    @Expose
    @SerializedName("title")
    private String section = null;

    @Expose
    @SerializedName("question")
    private String question = null;

    @Expose
    @SerializedName("answer")
    private String answer = null;

    /**
     * The local identifier has no Gson annotations, so the JSON keys do not set it; it travels
     * only through the Parcel and Java serialization.
     */
    private String ID;
    /**
     * Not written by writeToParcel, so a copy rebuilt from a Parcel has isSynced null; Java
     * serialization does keep it.
     */
    private String isSynced;

    public JVQuestionBean() {
    }

    public JVQuestionBean(String section, String question, String answer) {
        this.section = section;
        this.question = question;
        this.answer = answer;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them: ID, section, question,
     * answer. Reordering either method alone would shift values into the wrong fields.
     */
    protected JVQuestionBean(Parcel in) {
        ID = in.readString();
        section = in.readString();
        question = in.readString();
        answer = in.readString();
    }

    public static final Creator<JVQuestionBean> CREATOR = new Creator<JVQuestionBean>() {
        @Override
        public JVQuestionBean createFromParcel(Parcel in) {
            return new JVQuestionBean(in);
        }

        @Override
        public JVQuestionBean[] newArray(int size) {
            return new JVQuestionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(section);
        dest.writeString(question);
        dest.writeString(answer);
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(String isSynced) {
        this.isSynced = isSynced;
    }

    /**
     * Labels section as title to match its JSON key, and includes isSynced even though the Parcel
     * form omits it.
     */
    @Override
    public String toString() {
        return "JVQuestionBean{" +
                "ID='" + ID + '\'' +
                ", title='" + section + '\'' +
                ", question='" + question + '\'' +
                ", answer='" + answer + '\'' +
                ", isSynced='" + isSynced + '\'' +
                '}';
    }
}
