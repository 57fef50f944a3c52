/*
 * Integer codes 0 to 3 naming the input widget types a question can use; the class holds only
 * these constants.
 */
package com.elsazo.modules.jal.vyavasthapan.models;

public final class QuestionUIType {

    public static final int EDIT_TEXT = 0;
    public static final int CHECKBOX = 1;
    public static final int RADIO_BUTTON = 2;
    public static final int SPINNER = 3;

}
