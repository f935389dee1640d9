package com.brabevel.drawsdklibrary.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.brabevel.drawsdklibrary.action.MotionAction;

public abstract class Draw implements MotionAction {

    protected Paint paint;

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void actionDown(Canvas canvas, float downX, float downY) {
    }

    @Override
    public void actionMove(Canvas canvas, float downX, float downY) {
    }

    //抬起时把形状画到画布上
    @Override
    public void actionUp(Canvas canvas, float upX, float upY) {
        draw(canvas);
    }

    public abstract void draw(Canvas canvas);
}
