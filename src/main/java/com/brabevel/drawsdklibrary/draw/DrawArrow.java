/*
 * Draws a straight arrow onto a Canvas with the inherited paint, from the touch-down point to the
 * latest move point. actionDown records the start, and actionMove updates the end and redraws.
 * draw repaints from the stored points, which setPoint can also supply directly. The head is a
 * closed path whose size scales with the stroke width.
 */
package com.brabevel.drawsdklibrary.draw;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

public class DrawArrow extends Draw {
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private int mPointAngle; //箭头的朝向的角度

    public void setPoint(PointF downPoint,PointF upPoint) {
        this.downX = downPoint.x;
        this.downY = downPoint.y;

        this.lastX = upPoint.x;
        this.lastY = upPoint.y;
    }

    @Override
    public void actionDown(Canvas canvas, float downX, float downY) {
        super.actionDown(canvas, downX, downY);
        this.downX = downX;
        this.downY = downY;
    }

    @Override
    public void actionMove(Canvas canvas, float downX, float downY) {
        super.actionMove(canvas, downX, downY);
        this.lastX = downX;
        this.lastY = downY;
        drawArrow(canvas, (int) this.downX, (int) this.downY, (int) this.lastX, (int) this.lastY);
    }

    @Override
    public void draw(Canvas canvas) {
        drawArrow(canvas, (int)this.downX, (int) this.downY, (int) this.lastX, (int) this.lastY);
    }


    public void drawArrow(Canvas canvas,int sx, int sy, int ex, int ey) {
        // Head size follows stroke width: at width 2, w is 10 and h is 4, so each wing is about
        // 10.77 long and about 0.38 radians off the shaft.
        float strokeWidth = paint.getStrokeWidth();
        double w = 5*strokeWidth;//箭头大小
        double h = 2*strokeWidth;//箭头大小
        double trangle = Math.atan(h / w);//箭头角度

        double leng = Math.sqrt(h*h + w*w);//箭头三角形的边长

        float pl = ex - sx;//箭头两端之间宽度
        float py = ey - sy;//箭头两端之间高度

        double[] p1 = rotateVec(pl, py, trangle, leng);//旋转得到箭头两个端点之一
        double[] p2 = rotateVec(pl, py, -trangle, leng);//旋转得到箭头两个端点之一

        // Subtracting the rotated vectors from the tip puts both wing points behind it, one on
        // each side of the shaft.
        double px1 = ex - p1[0];
        double px2 = ex - p2[0];
        double py1 = ey - p1[1];
        double py2 = ey - p2[1];

        Path path = new Path();
        path.moveTo(ex,ey);
        path.lineTo((int) px1,(int) py1);
        // The third vertex lies h back from the tip along the shaft, so the head has a notch
        // instead of a flat base.
        path.lineTo( (int)(ex + (sx-ex)*h/Math.sqrt((sx-ex)*(sx-ex) + (sy-ey)*(sy-ey))), (int)(ey + (sy-ey)*h/Math.sqrt((sx-ex)*(sx-ex) + (sy-ey)*(sy-ey))));
        path.lineTo((int) px2,(int) py2);
        path.close();
        canvas.drawLine(sx, sy, ex, ey, paint);
        canvas.drawPath(path, paint);
    }
    /**
     * Rotates (px, py) by ang, then scales the result to unit length and multiplies it by leng.
     */
    public double[] rotateVec(float px, float py, double ang, double leng) {
        double[] xy = new double[2];
        double npx = px * Math.cos(ang) - py * Math.sin(ang);
        double npy = px * Math.sin(ang) + py * Math.cos(ang);
        double vsin = npx / Math.sqrt(npx * npx + npy * npy);
        double vcos = npy / Math.sqrt(npx * npx + npy * npy);
        xy[0] = vsin * leng;
        xy[1] = vcos * leng;
        return xy;
    }
}
