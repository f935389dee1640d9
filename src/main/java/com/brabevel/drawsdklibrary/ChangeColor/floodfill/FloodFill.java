package com.brabevel.drawsdklibrary.ChangeColor.floodfill;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Log;

import java.util.ArrayDeque;

public class FloodFill {

    private final String mTag;
    private final Paint mPaint;
    private int mWidth;
    private int mHeight;
    private int[] mPixels;

    public FloodFill(String tag, Paint paint) {
        mTag = tag;
        mPaint = paint != null ? paint : new Paint();
    }

    public void changePaintColor(int color) {
        mPaint.setColor(color);
    }

    public void setBitmapConfiguration(int width, int height) {
        mWidth = width;
        mHeight = height;
        mPixels = new int[width * height];
    }

    /**
     * 把点击处同色的连通区域填成画笔颜色（扫描线填充，直接改 bitmap）
     */
    public void start(Bitmap bitmap, PointF point) {
        int w = mWidth;
        bitmap.getPixels(mPixels, 0, w, 0, 0, w, mHeight);
        int color = mPaint.getColor();
        int target = mPixels[(int) point.y * w + (int) point.x];
        if (target == color) {
            return;
        }
        ArrayDeque<Integer> stack = new ArrayDeque<>();
        stack.push((int) point.y * w + (int) point.x);
        int count = 0;
        while (!stack.isEmpty()) {
            int i = stack.pop();
            if (mPixels[i] != target) {
                continue;
            }
            int left = i;
            int right = i;
            while (left % w > 0 && mPixels[left - 1] == target) {
                left--;
            }
            while (right % w < w - 1 && mPixels[right + 1] == target) {
                right++;
            }
            for (int j = left; j <= right; j++) {
                mPixels[j] = color;
                if (j >= w && mPixels[j - w] == target) {
                    stack.push(j - w);
                }
                if (j + w < mPixels.length && mPixels[j + w] == target) {
                    stack.push(j + w);
                }
            }
            count += right - left + 1;
        }
        bitmap.setPixels(mPixels, 0, w, 0, 0, w, mHeight);
        Log.d(mTag, "filled " + count + " px");
    }
}
