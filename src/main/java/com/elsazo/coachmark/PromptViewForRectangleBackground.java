package com.elsazo.coachmark;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

/**
 * The prompt's panel: a rectangle around the target, padded on every side and, when there is a
 * primary text, reaching down far enough to hold one line of it below the target.
 */
public class PromptViewForRectangleBackground implements UIElementPrompt {

    private final RectF bounds = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(bounds, paint);
    }

    /**
     * xDistance and yDistance give the target's top-left corner in the prompt view's coordinates.
     */
    @Override
    public void update(ViewPromptOption options, float xDistance, float yDistance) {
        View target = options.getTarget();
        float padding = options.getPadding();
        float textHeight = TextUtils.isEmpty(options.getPrimaryText()) ? 0 : options.getTextSize() + padding;
        bounds.set(xDistance - padding, yDistance - padding,
                xDistance + target.getWidth() + padding,
                yDistance + target.getHeight() + padding + textHeight);
        paint.setColor(options.getBackgroundColour());
    }

    @Override
    public boolean contains(float x, float y) {
        return bounds.contains(x, y);
    }
}
