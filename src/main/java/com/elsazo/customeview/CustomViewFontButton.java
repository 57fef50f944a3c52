/*
 * Subclass of Button that adds no behaviour. Each of its three constructors hands its arguments
 * straight to the matching Button constructor, so it acts exactly as a Button.
 */
package com.elsazo.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomViewFontButton extends Button {

    public CustomViewFontButton(Context context) {
        super(context);
    }

    public CustomViewFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewFontButton(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

}
