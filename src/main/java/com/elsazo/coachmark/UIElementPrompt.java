/*
 * Contract for a prompt element that draws, repositions and hit-tests points.
 */
package com.elsazo.coachmark;

import android.graphics.Canvas;

interface UIElementPrompt {

    void draw(Canvas canvas);

    void update(ViewPromptOption options,
                float xDistance, float yDistance);

    boolean contains(float x, float y);

}
