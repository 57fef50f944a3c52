/*
 * Converts floats to text and back for two-way data binding: 0 is shown as empty text, and text
 * that is empty or cannot be parsed reads back as 0.
 */
package com.elsazo.presenter;

import android.databinding.InverseMethod;

public class FloatDataBindingConverter {

  @InverseMethod("stringToFloat")
  public static String floatToString(float value) {
    if (value == 0) return "";
    try {
      return String.valueOf(value);
    } catch (Exception ex) {
      return "";
    }
  }

  public static float stringToFloat(String value) {
    try {
      return Float.parseFloat(value);
    } catch (Exception ex) {
      return 0;
    }
  }
}
