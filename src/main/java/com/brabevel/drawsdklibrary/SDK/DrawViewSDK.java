package com.brabevel.drawsdklibrary.SDK;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;

public class DrawViewSDK {

    public static OnBitmapListener mOnBitmapListener;
    public static OnDrawTextUpListener mOnDrawTextUpListener;

    public interface OnBitmapListener {
        void result(boolean succeed, Bitmap bitmap);
    }

    public interface OnDrawTextUpListener {
        void result(boolean isUp);
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("DrawViewSDK", Context.MODE_PRIVATE);
    }

    public static void setBig(Context context, int big) {
        sp(context).edit().putInt("big", big).apply();
    }

    public static int getBig(Context context) {
        return sp(context).getInt("big", 10);
    }

    public static void setColor(Context context, int color) {
        sp(context).edit().putInt("color", color).apply();
    }

    public static int getColor(Context context) {
        return sp(context).getInt("color", Color.RED);
    }

    public static void setDrawMode(Context context, int drawMode) {
        sp(context).edit().putInt("drawMode", drawMode).apply();
    }

    public static int getDrawMode(Context context) {
        return sp(context).getInt("drawMode", 1);
    }
}
