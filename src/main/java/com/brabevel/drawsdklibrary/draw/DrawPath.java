/*
 * Builds a freehand stroke: the press starts a path, each move appends a curve and paints the
 * whole path so far, and draw repaints that path later.
 */
package com.brabevel.drawsdklibrary.draw;

import android.graphics.Canvas;
import android.graphics.Path;

public class DrawPath extends Draw {

    private Path path = new Path();
    private float lastX;
    private float lastY;

    public void setPath(Path path) {
        this.path = path;
    }

    @Override
    public void actionDown(Canvas canvas, float downX, float downY) {
        super.actionDown(canvas, downX, downY);
        path.moveTo(downX, downY);
        lastX = downX;
        lastY = downY;
    }

    @Override
    public void actionMove(Canvas canvas, float downX, float downY) {
        super.actionMove(canvas, downX, downY);
        // The previous touch is the control point and the curve ends halfway to the new touch,
        // which smooths corners; e.g. last (0,0), now (10,4) ends at (5,2).
        path.quadTo(lastX, lastY, (downX + lastX) / 2, (downY + lastY) / 2);
        canvas.drawPath(path, paint);
        lastX = downX;
        lastY = downY;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path,paint);
    }
}
