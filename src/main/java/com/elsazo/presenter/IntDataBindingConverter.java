/*
 * Converts between ints and field text for two-way data binding: 0 shows as an empty field, and
 * empty or unreadable text reads back as 0.
 */
package com.elsazo.presenter;

import android.databinding.InverseMethod;

public class IntDataBindingConverter {

  @InverseMethod("stringToInt")
  public static String intToString(int value) {
    if (value == 0) return "";
    try {
      return String.valueOf(value);
    } catch (Exception ex) {
      return "";
    }
  }

  public static int stringToInt(String value) {
    try {
      // Null, "12a" or a number beyond int range throws, giving 0.
      return Integer.parseInt(value);
    } catch (Exception ex) {
      return 0;
    }
  }
}
