package com.elsazo.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Limits a number field to digitsBeforeDecimal integer digits and digitsAfterDecimal fraction
 * digits, the way the forms' own WatchText1 watchers do. An edit that breaks the limits, or adds
 * a second dot, puts back the text from before the edit. Subclasses that add their own checks
 * call super.afterTextChanged first; all the limiting happens there, so they may override
 * beforeTextChanged and onTextChanged freely.
 */
public class WatchText implements TextWatcher {

    private final NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
    /**
     * MAX_LENGTH counts the integer digits, one dot and the fraction digits; for 7 and 2 that
     * gives 10.
     */
    private final int INTEGER_CONSTRAINT, FRACTION_CONSTRAINT, MAX_LENGTH;
    protected EditText view;
    /**
     * The text as this watcher last left it, restored when an edit is rejected.
     */
    private String tmp;

    public WatchText(EditText view, int digitsBeforeDecimal, int digitsAfterDecimal) {
        this.view = view;
        this.INTEGER_CONSTRAINT = digitsBeforeDecimal;
        this.FRACTION_CONSTRAINT = digitsAfterDecimal;
        this.MAX_LENGTH = INTEGER_CONSTRAINT + FRACTION_CONSTRAINT + 1;
        this.tmp = view.getText().toString();

        nf.setMaximumIntegerDigits(INTEGER_CONSTRAINT);
        nf.setMaximumFractionDigits(FRACTION_CONSTRAINT);
        nf.setGroupingUsed(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after every edit. The listener is detached while the text is rewritten and re-attached
     * afterwards, so its own setText() calls do not re-enter this method mid-rewrite.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        view.removeTextChangedListener(this);

        String string = editable.toString();
        int len = string.length();
        int count = Utils.countOccurrences(string, '.');
        // At most one dot; without a dot the text may not reach INTEGER_CONSTRAINT + 1 characters,
        // with a dot it may not pass MAX_LENGTH.
        boolean proceed = count <= 1 && (count == 0 ? len != INTEGER_CONSTRAINT + 1 : len < MAX_LENGTH + 1);
        if (proceed) {
            // Text that ends with a dot, like "12.", is left alone so the user can go on typing
            // the fraction.
            if (len > 1 && string.lastIndexOf(".") != len - 1) {
                try {
                    if (string.contains(".")) {
                        String integerFractionStrings[] = string.split("\\.");
                        if (integerFractionStrings.length > 1) {
                            // A lone "0" after the dot is kept verbatim, so "1.0" can still grow
                            // into "1.05".
                            if (integerFractionStrings[1].length() == 1 && integerFractionStrings[1].charAt(0) == '0') {
                                view.setText(string);
                            } else {
                                Double d = Double.parseDouble(string);
                                view.setText(nf.format(d));
                            }
                        }
                    } else {
                        Double d = Double.parseDouble(string);
                        view.setText(nf.format(d));
                    }
                } catch (NumberFormatException e) {
                    onError(e);
                }
            }
        } else {
            view.setText(tmp);
        }

        view.addTextChangedListener(this);
        if (!view.getText().toString().isEmpty()) {
            // After any rewrite the caret is placed at the end of the text.
            view.setSelection(view.getText().toString().length());
        }

        // A bare "." becomes "0.". The listener is attached again here, so this setText
        // re-enters the watcher, and "0." passes through untouched because it ends with a dot.
        if (editable.toString().equalsIgnoreCase(".")) {
            view.setText("0.");
            view.setSelection(view.getText().length());
        }
        tmp = view.getText().toString();
    }

    /**
     * Called when the text cannot be read as a number; the text is then left as typed.
     */
    protected void onError(Exception e) {
        e.printStackTrace();
    }
}
