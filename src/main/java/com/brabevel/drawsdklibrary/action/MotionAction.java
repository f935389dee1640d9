/*
 * Callbacks for one touch gesture on a canvas: press, each move, then release.
 */
package com.brabevel.drawsdklibrary.action;

import android.graphics.Canvas;

public interface MotionAction {
    void actionDown(Canvas canvas, float downX, float downY);

    void actionMove(Canvas canvas, float downX, float downY);

    void actionUp(Canvas canvas, float upX, float upY);
}
