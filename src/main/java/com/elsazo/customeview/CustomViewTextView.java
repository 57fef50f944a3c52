package com.elsazo.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Behaves as a plain TextView; the two-argument constructor is the one layout XML inflation calls.
 */
public class CustomViewTextView extends TextView {

    public CustomViewTextView(Context context) {
        super(context);
    }

    public CustomViewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewTextView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

}
