package com.elsazo.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Behaves as a plain CheckBox; the two-argument constructor is the one layout XML inflation calls.
 */
public class CustomViewCheckBox extends CheckBox {

    public CustomViewCheckBox(Context context) {
        super(context);
    }

    public CustomViewCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewCheckBox(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
    }

}
