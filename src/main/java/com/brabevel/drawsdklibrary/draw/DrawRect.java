/*
 * Records a rectangle: the press sets one corner, each move sets the opposite corner and paints
 * the current rectangle, and draw repaints the stored rectangle later.
 */
package com.brabevel.drawsdklibrary.draw;

import android.graphics.Canvas;
import android.graphics.RectF;

public class DrawRect extends Draw {

    private RectF rect = new RectF();

    /**
     * The given rect is used as is, so later touches write into it.
     */
    public void setRect(RectF rect) {
        this.rect = rect;
    }

    @Override
    public void actionDown(Canvas canvas, float downX, float downY) {
        super.actionDown(canvas, downX, downY);
        rect.left = downX;
        rect.top = downY;
    }

    @Override
    public void actionMove(Canvas canvas, float downX, float downY) {
        super.actionMove(canvas, downX, downY);
        rect.right = downX;
        rect.bottom = downY;
        canvas.drawRect(rect,paint);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(rect,paint);
    }
}
