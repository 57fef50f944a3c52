/*
 * Holds the settings for one coach-mark prompt. The constructor reads two colours from the given
 * theme style once and turns fixed padding and text sizes into pixels for the current display. The
 * builder then fills in target, text and shapes through the package-private setters, and the
 * shapes and the prompt view read everything back while drawing. Only the view-related fields can
 * change after construction.
 */
package com.elsazo.coachmark;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

/**
 * What one prompt shows: the target view, the primary text, the background and focal shapes, and
 * the colours and sizes they are drawn with. The colours come from the prompt's theme
 * (android:colorBackground for the background, android:textColor for the text).
 */
public class ViewPromptOption {

    private final ResourceModel resourceModel;
    /**
     * Target and primaryText stay null until set and are read when the prompt draws, so both must
     * be set before it is shown.
     */
    private View target;
    private String primaryText;
    private PromptViewForRectangleBackground promptBackground;
    private ViewPromptRectangleFocal promptFocal;
    private final int backgroundColour;
    private final int textColour;
    /**
     * padding and textSize are in pixels; the background shape uses both to size its rectangle and
     * the prompt uses both to place the text baseline below the target.
     */
    private final float padding;
    private final float textSize;

    ViewPromptOption(ResourceModel resourceModel, int themeRes) {
        this.resourceModel = resourceModel;
        // obtainStyledAttributes needs the attributes in ascending id order.
        TypedArray typedArray = resourceModel.obtainStyledAttributes(themeRes,
                new int[]{android.R.attr.colorBackground, android.R.attr.textColor});
        // Indexes 0 and 1 follow the order of the attribute array; when the theme has no value,
        // dark gray and white are used.
        backgroundColour = typedArray.getColor(0, Color.DKGRAY);
        textColour = typedArray.getColor(1, Color.WHITE);
        // recycle hands the TypedArray back to the framework, so both colours must be read before
        // this line.
        typedArray.recycle();
        // 8 dp scales with screen density, e.g. 16 px at density 2.0.
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                resourceModel.getResources().getDisplayMetrics());
        // sp also scales with the user's font-size setting: 18 sp is 36 px at density 2.0 with
        // font scale 1.0.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                resourceModel.getResources().getDisplayMetrics());
    }

    ResourceModel getResourceModel() {
        return resourceModel;
    }

    View getTarget() {
        return target;
    }

    void setTarget(View target) {
        this.target = target;
    }

    String getPrimaryText() {
        return primaryText;
    }

    void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    PromptViewForRectangleBackground getPromptBackground() {
        return promptBackground;
    }

    void setPromptBackground(PromptViewForRectangleBackground promptBackground) {
        this.promptBackground = promptBackground;
    }

    ViewPromptRectangleFocal getPromptFocal() {
        return promptFocal;
    }

    void setPromptFocal(ViewPromptRectangleFocal promptFocal) {
        this.promptFocal = promptFocal;
    }

    int getBackgroundColour() {
        return backgroundColour;
    }

    int getTextColour() {
        return textColour;
    }

    float getPadding() {
        return padding;
    }

    float getTextSize() {
        return textSize;
    }
}
