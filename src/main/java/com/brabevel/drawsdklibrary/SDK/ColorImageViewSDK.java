package com.brabevel.drawsdklibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

public class ColorImageViewSDK {

    public static Bitmap mBitmap;
    public static OnBitmapListener mOnBitmapListener;

    public interface OnBitmapListener {
        void result(boolean succeed, Bitmap bitmap);
    }

    public static void setColor(Context context, int color) {
        context.getSharedPreferences("ColorImageViewSDK", Context.MODE_PRIVATE).edit().putInt("color", color).apply();
    }

    public static int getColor(Context context) {
        return context.getSharedPreferences("ColorImageViewSDK", Context.MODE_PRIVATE).getInt("color", Color.RED);
    }
}
