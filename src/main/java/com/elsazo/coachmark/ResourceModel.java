/*
 * Abstracts resource, theme, styled-attribute and view lookups, plus the parent view group for
 * prompts, so coachmark code needs no concrete host type.
 */
package com.elsazo.coachmark;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

interface ResourceModel {

    Drawable getDrawable(int id);

    String getString(int id);

    TypedArray obtainStyledAttributes(int resid,
                                      int[] attrs);

    Context getContext();

    Resources.Theme getTheme();

    ViewGroup getPromptParentView();

    Resources getResources();

    View findViewById(int id);
}
