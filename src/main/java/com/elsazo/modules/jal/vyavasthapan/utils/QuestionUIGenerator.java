/*
 * Builds question views into a parent layout from a list of QuestionBean items and returns which
 * radio group answers which question. populateQuestionUI inflates one container per question and
 * adds the question text through populateQuestionDescUI. For radio-button questions with options,
 * it also adds a radio group through populateRadioButtonGroupUI, then attaches the container to
 * the parent. The returned map goes from question string resource id to generated radio group view
 * id, the shape UIValidationUtils.isValidAnswers reads to check that each group has a selection.
 */
package com.elsazo.modules.jal.vyavasthapan.utils;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elsazo.R;
import com.elsazo.modules.jal.vyavasthapan.models.QuestionBean;
import com.elsazo.modules.jal.vyavasthapan.models.QuestionUIType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionUIGenerator {
    private static final String TAG = "QuestionGenerator";

    public static Map<Integer, Integer> populateQuestionUI(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent,
                                                           @NonNull List<QuestionBean> questions) {
        // Questions that are not radio-button type, or that have no options, get no entry. A
        // repeated question resource id overwrites the earlier entry.
        Map<Integer, Integer> radioGroups = new HashMap<>();

        for (QuestionBean bean : questions) {
            // Inflated with attachToRoot false, so the container is added to parent only at the
            // end, after its text and radio group are in place.
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.question_parent_layout, parent, false);

            populateQuestionDescUI(inflater, layout, bean.getQuestionResourceId());

            // type 2: question answered through a radio group
            if (bean.getQuestionType() == QuestionUIType.RADIO_BUTTON) {
                if (bean.getOptionList() != null) {
                    int groupId = populateRadioButtonGroupUI(inflater, layout, bean.getOptionList(), bean.getAnswer());
                    if (groupId != -1) {
                        radioGroups.put(bean.getQuestionResourceId(), groupId);
                    }
                } else {
                    Log.e(TAG, "No options provided.");
                }
            }

            parent.addView(layout);
        }

        return radioGroups;
    }

    private static void populateQuestionDescUI(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent,
                                               @StringRes int resId) {
        TextView questionView = (TextView) inflater.inflate(R.layout.question_layout, null);
        // A generated id keeps repeated inflations of the same layout distinct within the parent.
        questionView.setId(View.generateViewId());
        questionView.setText(resId);
        parent.addView(questionView);
    }

    private static int populateRadioButtonGroupUI(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent,
                                                  @NonNull List<String> options, String answer) {
        RadioGroup radioGroup = (RadioGroup) inflater.inflate(R.layout.radio_group_layout, null);
        // This generated id is what the returned map stores and what findViewById later resolves
        // during validation.
        radioGroup.setId(View.generateViewId());

        AppCompatRadioButton radioButton;
        int size = options.size();
        String option;

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
        );

        // Applied to every button after the first, so the first option sits flush and the others
        // get a start margin in pixels. All of those buttons share this one params object.
        params.setMarginStart(40);

        for (int i = 0; i < size; i++) {
            option = options.get(i);

            radioButton = (AppCompatRadioButton) inflater.inflate(R.layout.radio_button_layout, null);
            radioButton.setId(View.generateViewId());
            radioButton.setText(option);

            if (i > 0) {
                radioButton.setLayoutParams(params);
            }

            // A null answer leaves every option unchecked. Otherwise the option whose text exactly
            // equals the answer is checked.
            radioButton.setChecked(answer != null && option.equals(answer));
            radioGroup.addView(radioButton);

        }

        parent.addView(radioGroup);

        return radioGroup.getId();
    }
}
