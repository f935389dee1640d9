/*
 * Keeps the watermark settings in the private SharedPreferences file "DataUtil_1", one key per
 * setting, through static setter and getter pairs. Each setter writes with commit(), which saves
 * to disk before returning. Each getter supplies a default when its key is absent: gray color, -45
 * degrees, size 13, alpha 100 and a placeholder text. WatePngActivity writes these on every
 * control change and reads them back to draw the preview.
 */
package com.brabevel.yydoubleclick.Tool.WaterPng;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class WaterSDK {


    /**
     * 水印文字
     */
    public static void setWaterText(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        preferences.edit().putString("setWaterText", value).commit();
    }

    public static String getWaterText(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // The placeholder text is returned until setWaterText has stored a value.
        return preferences.getString("setWaterText", "水印文字样式");
    }


    /**
     * 水印颜色
     */
    public static void setWaterColor(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        preferences.edit().putInt("setWaterColor", value).commit();
    }

    public static int getWaterColor(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Gray is returned until a color has been chosen in the picker and stored.
        return preferences.getInt("setWaterColor", Color.GRAY);
    }


    /**
     * 角度
     */
    public static void setWaterDegree(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        preferences.edit().putInt("setWaterDegree", value).commit();
    }

    public static int getWaterDegree(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // The default angle of -45 is used until the rotate bar first stores a value.
        return preferences.getInt("setWaterDegree", -45);
    }


    /**
     * 字体大小
     */
    public static void setWaterFontSize(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        preferences.edit().putInt("setWaterFontSize", value).commit();
    }

    public static int getWaterFontSize(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return preferences.getInt("setWaterFontSize", 13);
    }


    /**
     * 透明度
     */
    public static void setWaterAlpha(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        preferences.edit().putInt("setWaterAlpha", value).commit();
    }

    public static int getWaterAlpha(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // On the percent scale, 100 makes showText set alpha 1.0f, fully opaque.
        return preferences.getInt("setWaterAlpha", 100);
    }


}
