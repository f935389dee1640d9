package com.brabevel.yydoubleclick.Tool.Mosaic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;

/**
 * 马赛克：手指划过的格子换成当前效果（格子、模糊、纯色），可擦除、清空、保存
 */
public class MosaicView extends View {
    /** 涂抹方式：按格子涂抹 */
    public enum Mode {GRID}

    public enum Effect {GRID, BLUR, COLOR}

    private Effect mEffect = Effect.GRID;
    private int mMosaicColor = Color.BLACK;
    private boolean mErase;
    private String mOutPath;

    private Bitmap mSrc;
    private Bitmap mCover;
    private Bitmap mMosaic;
    private Canvas mMosaicCanvas;
    private int mGrid;
    private final Matrix mMatrix = new Matrix();
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mClearPaint = new Paint();
    private float mLastX, mLastY;

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    //只有格子一种涂抹方式，无需记下
    public void setMode(Mode mode) {
    }

    public void setEffect(Effect effect) {
        mEffect = effect;
        makeCover();
    }

    public void setMosaicColor(int color) {
        mMosaicColor = color;
        makeCover();
    }

    public void setErase(boolean erase) {
        mErase = erase;
    }

    public void setOutPath(String outPath) {
        mOutPath = outPath;
    }

    public void setSrcPath(String path) {
        mSrc = BitmapFactory.decodeFile(path);
        if (mSrc == null) {
            return;
        }
        mGrid = Math.max(4, Math.min(mSrc.getWidth(), mSrc.getHeight()) / 40);
        mMosaic = Bitmap.createBitmap(mSrc.getWidth(), mSrc.getHeight(), Bitmap.Config.ARGB_8888);
        mMosaicCanvas = new Canvas(mMosaic);
        makeCover();
        invalidate();
    }

    public void clear() {
        if (mMosaic != null) {
            mMosaic.eraseColor(Color.TRANSPARENT);
            invalidate();
        }
    }

    /**
     * 原图加上涂抹保存成png到输出路径
     */
    public boolean save() {
        if (mSrc == null) {
            return false;
        }
        Bitmap out = mSrc.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(out).drawBitmap(mMosaic, 0, 0, null);
        try (FileOutputStream fos = new FileOutputStream(mOutPath)) {
            return out.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void makeCover() {
        if (mSrc == null) {
            return;
        }
        int w = mSrc.getWidth();
        int h = mSrc.getHeight();
        switch (mEffect) {
            case BLUR:
                Bitmap small = Bitmap.createScaledBitmap(mSrc, Math.max(1, w / mGrid), Math.max(1, h / mGrid), true);
                mCover = Bitmap.createScaledBitmap(small, w, h, true);
                break;
            case COLOR:
                mCover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                mCover.eraseColor(mMosaicColor);
                break;
            default:
                mCover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(mCover);
                Paint paint = new Paint();
                for (int x = 0; x < w; x += mGrid) {
                    for (int y = 0; y < h; y += mGrid) {
                        paint.setColor(mSrc.getPixel(Math.min(x + mGrid / 2, w - 1), Math.min(y + mGrid / 2, h - 1)));
                        canvas.drawRect(x, y, x + mGrid, y + mGrid, paint);
                    }
                }
        }
    }

    private void updateMatrix() {
        float scale = Math.min((float) getWidth() / mSrc.getWidth(), (float) getHeight() / mSrc.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((getWidth() - mSrc.getWidth() * scale) / 2, (getHeight() - mSrc.getHeight() * scale) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSrc == null) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(mSrc, mMatrix, mPaint);
        canvas.drawBitmap(mMosaic, mMatrix, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mSrc == null) {
            return false;
        }
        updateMatrix();
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            paintAt(p[0], p[1]);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 两次事件之间按格子补点，快速划动也连续
            int steps = (int) (Math.hypot(p[0] - mLastX, p[1] - mLastY) / mGrid) + 1;
            for (int i = 1; i <= steps; i++) {
                paintAt(mLastX + (p[0] - mLastX) * i / steps, mLastY + (p[1] - mLastY) * i / steps);
            }
        }
        mLastX = p[0];
        mLastY = p[1];
        invalidate();
        return true;
    }

    /**
     * 涂抹以触点所在格子为中心的3x3个格子
     */
    private void paintAt(float x, float y) {
        int cx = (int) Math.floor(x / mGrid);
        int cy = (int) Math.floor(y / mGrid);
        Rect rect = new Rect((cx - 1) * mGrid, (cy - 1) * mGrid, (cx + 2) * mGrid, (cy + 2) * mGrid);
        if (!rect.intersect(0, 0, mSrc.getWidth(), mSrc.getHeight())) {
            return;
        }
        if (mErase) {
            mMosaicCanvas.drawRect(rect, mClearPaint);
        } else {
            mMosaicCanvas.drawBitmap(mCover, rect, rect, null);
        }
    }
}
