package com.brabevel.yydoubleclick.Tool.WaterPng;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.List;

/**
 * 水印背景：把几行文字按角度旋转后平铺满整个区域
 */
public class WaterMarkBg extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mLabels;
    private final int mDegree;

    public WaterMarkBg(Context context, List<String> labels, int degree, int fontSize) {
        mLabels = labels;
        mDegree = degree;
        mPaint.setColor(Color.GRAY);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize, context.getResources().getDisplayMetrics()));
    }

    public void setFontColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float lineHeight = mPaint.getFontSpacing();
        float textWidth = 0;
        for (String label : mLabels) {
            textWidth = Math.max(textWidth, mPaint.measureText(label));
        }
        if (textWidth == 0) {
            return;
        }
        // 旋转后也要铺满，按对角线长度平铺
        int diagonal = (int) Math.hypot(b.width(), b.height());
        float stepX = textWidth * 1.5f;
        float stepY = lineHeight * (mLabels.size() + 2);
        canvas.save();
        canvas.clipRect(b);
        canvas.rotate(mDegree, b.exactCenterX(), b.exactCenterY());
        int row = 0;
        for (float y = b.centerY() - diagonal; y < b.centerY() + diagonal; y += stepY, row++) {
            float fromX = b.centerX() - diagonal + (row % 2) * stepX / 2;
            for (float x = fromX; x < b.centerX() + diagonal; x += stepX) {
                for (int i = 0; i < mLabels.size(); i++) {
                    canvas.drawText(mLabels.get(i), x, y + i * lineHeight, mPaint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
