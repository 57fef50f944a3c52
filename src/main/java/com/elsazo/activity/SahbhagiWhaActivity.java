package com.elsazo.activity;

import com.elsazo.R;

/**
 * Information screen opened from the home tile "sahbhagiwha": the about screen with its own title
 * and text.
 */
public class SahbhagiWhaActivity extends AboutPaaniActivity {

    @Override
    protected int getTitleRes() {
        return R.string.sahbhagi_wha_title;
    }

    @Override
    protected int getTextRes() {
        return R.string.sahbhagi_wha_text;
    }
}
