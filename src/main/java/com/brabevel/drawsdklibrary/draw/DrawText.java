/*
 * Places a text label by touch: each move paints the text at the finger with its own text paint,
 * draw repaints it at the last position, and release tells a listener held on the SDK class, if
 * one is set.
 */
package com.brabevel.drawsdklibrary.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;

import com.brabevel.drawsdklibrary.SDK.DrawViewSDK;

public class DrawText extends Draw {

    /**
     * Used for the text instead of the inherited paint.
     */
    Paint textPaint;
    private String text;
    private float lastX;
    private float lastY;

    public Paint getTextPaint() {
        return textPaint;
    }

    public void setTextPaint(Paint textPaint) {
        this.textPaint = textPaint;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Sets where draw paints the text, without painting anything now.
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
        // Null or empty text paints nothing, yet the position below is still tracked.
        if (!TextUtils.isEmpty(text)) {
            canvas.drawText(text, downX, downY, textPaint);
        }
        this.lastX = downX;
        this.lastY = downY;
    }

    @Override
    public void actionUp(Canvas canvas, float downX, float downY) {
        super.actionUp(canvas,downX, downY);
        // The listener is a static field, so every instance shares it; it gets true on each
        // release.
        if (DrawViewSDK.mOnDrawTextUpListener != null) {
            DrawViewSDK.mOnDrawTextUpListener.result(true);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!TextUtils.isEmpty(text)) {
            canvas.drawText(text, this.lastX, this.lastY, textPaint);
        }
    }
}
