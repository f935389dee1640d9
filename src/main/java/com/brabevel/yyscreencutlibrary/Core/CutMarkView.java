package com.brabevel.yyscreencutlibrary.Core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

//截图选择框：拖动画出矩形，拖动框内移动，拖动四角调整大小
public class CutMarkView extends View {
    private final Rect mRect = new Rect();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity = getResources().getDisplayMetrics().density;
    private int mUnmarkedColor = 0x99000000;
    private onClickListener mOnClickListener;

    //画框或调整大小时固定的一角；移动时上一次的触点
    private int mAnchorX, mAnchorY, mLastX, mLastY;
    private boolean mMoving;

    public CutMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface onClickListener {
        void onCancel();

        void onTouch();
    }

    public void setmOnClickListener(onClickListener listener) {
        mOnClickListener = listener;
    }

    public Rect getRect() {
        return new Rect(mRect);
    }

    public void setRect(Rect rect) {
        mRect.set(rect);
        invalidate();
    }

    public void setUnmarkedColor(int color) {
        mUnmarkedColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mUnmarkedColor);
        if (mRect.isEmpty()) {
            canvas.drawRect(0, 0, w, h, mPaint);
            return;
        }
        canvas.drawRect(0, 0, w, mRect.top, mPaint);
        canvas.drawRect(0, mRect.bottom, w, h, mPaint);
        canvas.drawRect(0, mRect.top, mRect.left, mRect.bottom, mPaint);
        canvas.drawRect(mRect.right, mRect.top, w, mRect.bottom, mPaint);
        if (!isEnabled()) return;
        mPaint.setColor(Color.WHITE);
        for (int x : new int[]{mRect.left, mRect.right})
            for (int y : new int[]{mRect.top, mRect.bottom})
                canvas.drawCircle(x, y, 5 * mDensity, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * mDensity);
        canvas.drawRect(mRect, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int x = Math.max(0, Math.min(getWidth(), (int) event.getX()));
        int y = Math.max(0, Math.min(getHeight(), (int) event.getY()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mOnClickListener != null) mOnClickListener.onTouch();
                float slop = 24 * mDensity;
                boolean nearX = Math.min(Math.abs(x - mRect.left), Math.abs(x - mRect.right)) < slop;
                boolean nearY = Math.min(Math.abs(y - mRect.top), Math.abs(y - mRect.bottom)) < slop;
                mMoving = false;
                if (!mRect.isEmpty() && nearX && nearY) {
                    //按住一角：以对角为固定点重新画框
                    mAnchorX = Math.abs(x - mRect.left) < Math.abs(x - mRect.right) ? mRect.right : mRect.left;
                    mAnchorY = Math.abs(y - mRect.top) < Math.abs(y - mRect.bottom) ? mRect.bottom : mRect.top;
                } else if (mRect.contains(x, y)) {
                    mMoving = true;
                } else {
                    mAnchorX = x;
                    mAnchorY = y;
                    mRect.set(x, y, x, y);
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMoving) {
                    int dx = Math.max(-mRect.left, Math.min(getWidth() - mRect.right, x - mLastX));
                    int dy = Math.max(-mRect.top, Math.min(getHeight() - mRect.bottom, y - mLastY));
                    mRect.offset(dx, dy);
                    mLastX = x;
                    mLastY = y;
                } else {
                    mRect.set(Math.min(mAnchorX, x), Math.min(mAnchorY, y), Math.max(mAnchorX, x), Math.max(mAnchorY, y));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mOnClickListener != null) mOnClickListener.onCancel();
                break;
        }
        invalidate();
        return true;
    }
}
