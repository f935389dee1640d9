/*
 * Singleton helpers around the wallpaper: collapsing the status bar, checking whether a package's
 * live wallpaper is active, opening the system wallpaper picker, clearing the wallpaper and
 * keeping a wallpaper image. The image is kept as a Base64 JPEG string under "setSaveBitmap" in
 * the "DataUtil_1" preferences: bitmapToString encodes, setSaveBitmap stores, getSaveBitmap reads
 * back and stringToBitMap decodes, the round trip DoubleService.showWall uses.
 */
package com.brabevel.yydoubleclick.Wall;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.util.Base64;

import com.brabevel.yydoubleclick.AD.MyApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class WallUtils {

    private static final WallUtils ourInstance = new WallUtils();

    public static WallUtils getInstance() {
        return ourInstance;
    }

    private WallUtils() {
    }


    public void closeNotification(Context context) {
        try {
            //获取状态栏管理服务
            Object statusBarService = context.getSystemService("statusbar");
            Class<?> statusBarManager = statusBarService.getClass();
            Method collapse;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarManager.getMethod("collapse");
            } else {
                collapse = statusBarManager.getMethod("collapsePanels");
            }
            collapse.invoke(statusBarService);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * 判断是否正在使用
     *
     * @param context
     * @param package_name
     * @return
     */
    public boolean isRunning(Context context, String package_name) {
        try {
            // getWallpaperInfo returns null when a static image rather than a live wallpaper is
            // set, which gives false.
            WallpaperInfo lwpInfo = WallpaperManager.getInstance(context).getWallpaperInfo();
            if (lwpInfo != null) {
                // Only the package name is compared, so any live wallpaper from that package
                // counts as running.
                return lwpInfo.getPackageName().equals(package_name);
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * 开启服务
     *
     * @param context
     */
    public void open(Context context) {
        // From API 34 a chooser over ACTION_SET_WALLPAPER is opened, with NEW_TASK so it can start
        // from a non-activity context; below that the live wallpaper preview for DoubleService is
        // opened directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER);
            Intent chooser = Intent.createChooser(intent, "选择壁纸");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } else {
            try {
                Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, DoubleService.class));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 停止壁纸服务
     */
    public void stop() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(MyApp.getContext());
        try {
            // clear reverts the system wallpaper to the built-in default, which also replaces this
            // live wallpaper when it is active.
            wallpaperManager.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static void setSaveBitmap(Context context, String wallStr) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("setSaveBitmap", wallStr).commit();
    }


    public static String getSaveBitmap(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // The "" default lets callers test for a missing image with TextUtils.isEmpty.
        return sp.getString("setSaveBitmap", "");
    }


    public static Bitmap stringToBitMap(String string) {
        try {
            byte[] bitmapArray;
            // Malformed Base64 throws and returns null here, and decodeByteArray returns null for
            // bytes that are not an image.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            return null;
        }
    }


    public static String bitmapToString(Bitmap bitmap) {
        String string = "";
        try {
            // The image is copied into a mutable ARGB_8888 bitmap, filled white and redrawn, so
            // transparent pixels become white instead of black in JPEG, which has no alpha.
            Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            ByteArrayOutputStream bStream = new ByteArrayOutputStream();
            // Quality 50 keeps the stored string small.
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bStream);
            byte[] bytes = bStream.toByteArray();
            string = Base64.encodeToString(bytes, Base64.DEFAULT);
            bStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns "" on any failure, such as a null bitmap, which callers treat as no saved image.
        return string;
    }
}
