package com.elsazo.coachmark;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A one-off prompt over a target view: the screen around the target is dimmed, the background
 * and focal shapes are drawn around the target and the primary text goes below it. It is a view
 * laid over the whole activity window, and any tap on it removes it.
 */
public class ViewSelectionPrompt extends View {

    private final ViewPromptOption options;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] targetLocation = new int[2];
    private final int[] ownLocation = new int[2];

    private ViewSelectionPrompt(ViewPromptOption options) {
        super(options.getResourceModel().getContext());
        this.options = options;
        textPaint.setColor(options.getTextColour());
        textPaint.setTextSize(options.getTextSize());
    }

    /**
     * The shapes are placed on every draw, so the prompt follows the target once it is laid out,
     * even when shown before the first layout pass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        View target = options.getTarget();
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        float x = targetLocation[0] - ownLocation[0];
        float y = targetLocation[1] - ownLocation[1];
        options.getPromptBackground().update(options, x, y);
        options.getPromptFocal().update(options, x, y);

        canvas.save();
        canvas.clipRect(x, y, x + target.getWidth(), y + target.getHeight(), Region.Op.DIFFERENCE);
        canvas.drawColor(Color.argb(120, 0, 0, 0));
        canvas.restore();
        options.getPromptBackground().draw(canvas);
        options.getPromptFocal().draw(canvas);
        canvas.drawText(options.getPrimaryText(), x,
                y + target.getHeight() + options.getPadding() + options.getTextSize(), textPaint);
    }

    /**
     * Takes every touch, so nothing under the prompt reacts; lifting the finger dismisses it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    public void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
    }

    /**
     * Collects the target, text and shapes, then shows the prompt over the activity's window.
     */
    public static class Builder {

        private final ViewPromptOption options;

        /**
         * themeRes is the style the prompt's colours are read from.
         */
        public Builder(Activity activity, int themeRes) {
            options = new ViewPromptOption(new ActivityResourceModel(activity), themeRes);
        }

        public Builder setTarget(View target) {
            options.setTarget(target);
            return this;
        }

        public Builder setPrimaryText(String primaryText) {
            options.setPrimaryText(primaryText);
            return this;
        }

        public Builder setPromptBackground(PromptViewForRectangleBackground promptBackground) {
            options.setPromptBackground(promptBackground);
            return this;
        }

        public Builder setPromptFocal(ViewPromptRectangleFocal promptFocal) {
            options.setPromptFocal(promptFocal);
            return this;
        }

        /**
         * Adds the prompt on top of the activity's decor view, covering the whole window.
         */
        public ViewSelectionPrompt show() {
            ViewSelectionPrompt prompt = new ViewSelectionPrompt(options);
            options.getResourceModel().getPromptParentView().addView(prompt,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            return prompt;
        }
    }

    /**
     * Resources, theme and views of the activity the prompt is shown in.
     */
    private static class ActivityResourceModel implements ResourceModel {

        private final Activity activity;

        ActivityResourceModel(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Drawable getDrawable(int id) {
            return ContextCompat.getDrawable(activity, id);
        }

        @Override
        public String getString(int id) {
            return activity.getString(id);
        }

        @Override
        public TypedArray obtainStyledAttributes(int resid, int[] attrs) {
            return activity.obtainStyledAttributes(resid, attrs);
        }

        @Override
        public Context getContext() {
            return activity;
        }

        @Override
        public Resources.Theme getTheme() {
            return activity.getTheme();
        }

        @Override
        public ViewGroup getPromptParentView() {
            return (ViewGroup) activity.getWindow().getDecorView();
        }

        @Override
        public Resources getResources() {
            return activity.getResources();
        }

        @Override
        public View findViewById(int id) {
            return activity.findViewById(id);
        }
    }
}
