/*
 * Subclass of EditText that adds no behaviour. Each of its three constructors passes its arguments
 * unchanged to the matching EditText constructor, so it acts exactly as an EditText.
 */
package com.elsazo.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomEditTextView extends EditText {

    public CustomEditTextView(Context context) {
        super(context);
    }

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditTextView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

}
