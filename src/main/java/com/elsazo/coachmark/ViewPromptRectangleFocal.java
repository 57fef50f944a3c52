package com.elsazo.coachmark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The prompt's focus: a light, see-through rectangle over exactly the target's bounds, drawn on
 * top of the background so the target stands out.
 */
public class ViewPromptRectangleFocal implements UIElementPrompt {

    private final RectF bounds = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewPromptRectangleFocal() {
        paint.setColor(Color.argb(80, 255, 255, 255));
    }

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
        bounds.set(xDistance, yDistance, xDistance + target.getWidth(), yDistance + target.getHeight());
    }

    @Override
    public boolean contains(float x, float y) {
        return bounds.contains(x, y);
    }
}
