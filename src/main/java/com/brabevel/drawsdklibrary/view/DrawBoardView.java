package com.brabevel.drawsdklibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brabevel.drawsdklibrary.SDK.DrawViewSDK;
import com.brabevel.drawsdklibrary.draw.Draw;
import com.brabevel.drawsdklibrary.draw.DrawOval;
import com.brabevel.drawsdklibrary.draw.DrawPath;
import com.brabevel.drawsdklibrary.draw.DrawArrow;
import com.brabevel.drawsdklibrary.draw.DrawPoint;
import com.brabevel.drawsdklibrary.draw.DrawRect;
import com.brabevel.drawsdklibrary.draw.DrawText;

import java.util.ArrayList;
import java.util.List;

// 画板：模式 1 画笔 2 箭头 3 直线 4 矩形 5 拖动的点 6 椭圆 7 文字 9 橡皮擦
public class DrawBoardView extends View {

    private Bitmap mBitmap;
    private Canvas mCanvas;
    private final List<Draw> mDrawList = new ArrayList<>();
    private final List<Draw> mRedoList = new ArrayList<>();
    private Draw mDraw;
    private float mDownX;
    private float mDownY;

    private int mDrawMode = 1;
    private int mPaintColor = Color.RED;
    private int mStrokeWidth = 10;
    private int mTextColor = Color.BLACK;
    private int mTextSize = 40;
    private String mText;

    public DrawBoardView(Context context) {
        super(context);
    }

    public DrawBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            redraw();
        }
    }

    //按历史重新画出整张图
    private void redraw() {
        if (mBitmap != null) {
            mBitmap.eraseColor(Color.WHITE);
            for (Draw draw : mDrawList) {
                draw.draw(mCanvas);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDraw = newDraw();
                mDownX = x;
                mDownY = y;
                mDraw.actionDown(mCanvas, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                move(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (mDraw != null) {
                    move(x, y);
                    Draw draw = mDraw;
                    mDraw = null;
                    redraw();
                    mDrawList.add(draw);
                    mRedoList.clear();
                    draw.actionUp(mCanvas, x, y);
                }
                break;
        }
        return true;
    }

    private void move(float x, float y) {
        if (mDraw == null) {
            return;
        }
        redraw();
        if (mDrawMode == 3) {
            Path path = new Path();
            path.moveTo(mDownX, mDownY);
            path.lineTo(x, y);
            ((DrawPath) mDraw).setPath(path);
            mDraw.draw(mCanvas);
        } else {
            mDraw.actionMove(mCanvas, x, y);
        }
    }

    private Draw newDraw() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(mStrokeWidth);
        paint.setColor(mDrawMode == 9 ? Color.WHITE : mPaintColor);
        Draw draw;
        switch (mDrawMode) {
            case 2:
                draw = new DrawArrow();
                break;
            case 4:
                draw = new DrawRect();
                break;
            case 5:
                draw = new DrawPoint();
                break;
            case 6:
                draw = new DrawOval();
                break;
            case 7:
                DrawText drawText = new DrawText();
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(mTextColor);
                textPaint.setTextSize(mTextSize);
                drawText.setTextPaint(textPaint);
                drawText.setText(mText);
                draw = drawText;
                break;
            default:
                draw = new DrawPath();
        }
        draw.setPaint(paint);
        return draw;
    }

    public void undo() {
        if (!mDrawList.isEmpty()) {
            mRedoList.add(mDrawList.remove(mDrawList.size() - 1));
            redraw();
        }
    }

    public void redo() {
        if (!mRedoList.isEmpty()) {
            mDrawList.add(mRedoList.remove(mRedoList.size() - 1));
            redraw();
        }
    }

    public void clear() {
        mDrawList.clear();
        mRedoList.clear();
        redraw();
    }

    public Bitmap getImageBitmap() {
        return mBitmap;
    }

    public void setDrawMode(int drawMode) {
        mDrawMode = drawMode;
    }

    public void setPaintColor(int color) {
        mPaintColor = color;
    }

    public void setLineStrokeWidth(int width) {
        mStrokeWidth = width;
    }

    public void setDrawTextColor(int color) {
        mTextColor = color;
    }

    public void setDrawTextSize(int size) {
        mTextSize = size;
    }

    public void setDrawText(String text, DrawViewSDK.OnDrawTextUpListener listener) {
        mText = text;
        DrawViewSDK.mOnDrawTextUpListener = listener;
    }
}
