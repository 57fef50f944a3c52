/*
 * Checks that every radio group named in a question-to-group-id map has a selected button, finding
 * each group by id under the given parent. It returns false at the first unselected group, and
 * returns true for an empty map.
 */
package com.elsazo.modules.jal.vyavasthapan.utils;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import java.util.Map;

public class UIValidationUtils {
    private static final String TAG = "UIValidationUtils";

    public static boolean isValidAnswers(@NonNull ViewGroup parent, @NonNull Map<Integer, Integer> radioGroups) {
        RadioGroup radioGroup;
        for (Map.Entry<Integer, Integer> entry : radioGroups.entrySet()) {
            radioGroup = parent.findViewById(entry.getValue());
            if (radioGroup.getCheckedRadioButtonId() == -1) {
                Log.e(TAG, "radioGroup " + entry.getValue() + " not selected");
                return false;
            }
        }

        return true;
    }
}
