/*
 * Paints single points: each move paints a point at the touch and remembers it, and draw repaints
 * only the last remembered point.
 */
package com.brabevel.drawsdklibrary.draw;

import android.graphics.Canvas;
import android.graphics.PointF;

public class DrawPoint extends Draw {
    private float lastX;
    private float lastY;

    /**
     * Sets the point that draw paints, without painting anything now.
     */
    public void setPoint(PointF point) {
        this.lastX = point.x;
        this.lastY = point.y;
    }

    @Override
    public void actionDown(Canvas canvas, float downX, float downY) {
        super.actionDown(canvas,downX, downY);
        this.lastX = downX;
        this.lastY = downY;
    }

    @Override
    public void actionMove(Canvas canvas, float downX, float downY) {
        super.actionMove(canvas,downX, downY);
        canvas.drawPoint(downX, downY, paint);
        this.lastX = downX;
        this.lastY = downY;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPoint(this.lastX, this.lastY, paint);
    }
}
