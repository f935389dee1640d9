/*
 * Singleton entry point that starts screen-cut and color-pick requests and holds their shared
 * state in static fields. Each cut method resets mIsFinish, stores its listener statically, and
 * starts YYScreenCutActivity with a "cutType" extra naming a CutType, plus the rectangle as Gson
 * JSON when one is given. A new request overwrites the listener of the previous one. pickColor
 * chains a full cut with YYColorPickerActivity, handing over the bitmap and listener through
 * static fields. Helpers cover a cached aspect-ratio check for tall screens, the SharedPreferences
 * flag that YYScreenShotHelper flips on capture failure, and hex color lookups on bitmaps.
 */
package com.brabevel.yyscreencutlibrary.SDK;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.brabevel.yyscreencutlibrary.ColoPicker.YYColorPickerActivity;
import com.brabevel.yyscreencutlibrary.Core.YYScreenCutActivity;

public class YYScreenCutSDK {
    /**
     * Created eagerly when the class loads; the private constructor prevents other instances.
     */
    private static final YYScreenCutSDK ourInstance = new YYScreenCutSDK();

    public static YYScreenCutSDK getInstance() {
        return ourInstance;
    }

    private YYScreenCutSDK() {
    }

    /**
     * Overwritten by every launch, including the second launch inside pickColor's callback.
     */
    private Intent mIntent;

    //传递图片
    public static Bitmap mColorBitmap;
    //传递回调
    public static OnColorPickListener mOnColorPickListener;

    //传递回调
    public static OnCutListener mOnCutListener;

    //传递回调
    public static OnRectListener mOnRectListener;

    //传递截图类型
    public static CutType mNowCutType;

    //传递现在的矩形数据
    public static Rect mNowRect;

    //当前记录的矩形数据
    public static Rect mNowMarkRect;


    public static int PixWidth = 0;// 像素宽
    public static int PixHeight = 0;// 像素高

    public static Intent data;
    public static int resultCode;

    //当前是否截屏结束
    public static boolean mIsFinish = false;

    //状态栏高度
    public static int StarBarHeight=0;

    public static boolean hasPermission = false;

    /**
     * Constant names travel as the "cutType" string extra through toString, so renaming one
     * changes the value the activity receives.
     */
    public static enum CutType {
        CutFull,//截取全屏
        CutByRect,//根据矩形发送来的矩形数据截屏
        CutByData,//显示屏上,截屏并得到屏幕上截屏矩形的数据
        GetRectData,//只是显示获取屏幕上截屏矩形的数据
    }

    //开始截取全屏
    public void cutFull(Context context, OnCutListener listener) {
        mIsFinish = false;
        mOnCutListener = listener;
        mIntent = new Intent(context, YYScreenCutActivity.class);
        mIntent.putExtra("cutType", CutType.CutFull.toString());
        // NEW_TASK lets a non-Activity context start the activity; CLEAR_TOP finishes activities
        // above an existing instance.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    //根据矩形截取屏幕
    public void cutRect(Context context, Rect rect, OnCutListener listener) {
        mIsFinish = false;
        mOnCutListener = listener;
        mIntent = new Intent(context, YYScreenCutActivity.class);
        mIntent.putExtra("cutType", CutType.CutByRect.toString());
        // Unlike cutByData and getRectData, this passes rect to Gson without a null check.
        mIntent.putExtra("rectJson", new Gson().toJson(rect));
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    //根据屏幕上的矩形区域进行截屏，并返回矩形数据
    public void cutByData(Context context,Rect rect, OnCutListener listener) {
        mIsFinish = false;
        mOnCutListener = listener;
        mIntent = new Intent(context, YYScreenCutActivity.class);
        mIntent.putExtra("cutType", CutType.CutByData.toString());
        if(rect!=null){
            mIntent.putExtra("rectJson", new Gson().toJson(rect));
        }
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }


    //获取屏幕上的矩形区域数据
    public void getRectData(Context context, Rect rect, OnRectListener listener) {
        mIsFinish = false;
        // Only mOnRectListener is set; mOnCutListener keeps whatever an earlier request stored.
        mOnRectListener = listener;
        mIntent = new Intent(context, YYScreenCutActivity.class);
        mIntent.putExtra("cutType", CutType.GetRectData.toString());
        if(rect!=null){
            mIntent.putExtra("rectJson", new Gson().toJson(rect));
        }
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    //吸取一个颜色
    public void pickColor(Context context, OnColorPickListener onColorPickListener) {
        mIsFinish = false;
        //开始截取全屏
        cutFull(context, new OnCutListener() {
            @Override
            public void result(boolean result, Bitmap bitmap) {
                if (result) {
                    //传递Bitmap数据
                    mColorBitmap = bitmap;
                    //传递回调
                    mOnColorPickListener = onColorPickListener;
                    mIntent = new Intent(context, YYColorPickerActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                } else {
                    mColorBitmap = null;
                    if (onColorPickListener != null)
                        onColorPickListener.result(false, 0, 0, null);
                }
            }
        });
    }

    /*
     *全面屏设备判定
     */
    private volatile static boolean mIsAllScreenDevice;//是否为全面屏
    private volatile static boolean mHasCheckAllScreen;
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean isAllScreenDevice(Context context) {
        // The first call decides and caches the answer; later calls ignore the context.
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float width;
            int height;
            // Orders the sides so width is always the short one; width is a float, so the division
            // is not integer division.
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            //长宽比不小于1.97视为全面屏
            if (height / width >= 1.97F) {
                mIsAllScreenDevice = true;
            }
        }

        return mIsAllScreenDevice;
    }

    //颜色抓取回调
    public static interface OnColorPickListener {
        public void result(boolean result, int red, int green, String hex);
    }

    //截屏Bitmap回调
    public static interface OnCutListener {
        public void result(boolean result, Bitmap bitmap);
    }

    //矩形数据回调
    public static interface OnRectListener {
        public void result(boolean result,Rect rect);
    }

    //截屏格式切换标记，保存在SharedPreferences中
    public static void setYunPhoneFlag(Context context,boolean flag){
        // commit writes synchronously; getYunPhoneFlag reads the same file and key and defaults to
        // false.
        context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE).edit()
                .putBoolean("setYunPhoneFlag",flag).commit();
    }

    public static boolean getYunPhoneFlag(Context context){
        return context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE)
                .getBoolean("setYunPhoneFlag",false);
    }

    /**
     * 根据所给的坐标，和图片，返回16进制的颜色值
     *
     * @param x
     * @param y
     * @return 16进制的颜色码
     */
    public static String getColorByXY(Bitmap bitmap,int x, int y,boolean isClear) {
        // Example: red 10, green 255, blue 3 gives "0AFF03", with no "#" and alpha ignored.
        // Returns null for a null bitmap. With isClear the bitmap is recycled after reading and
        // must not be used again.
        String rstr = null;
        if (bitmap != null) {
            int pix = bitmap.getPixel(x, y);
            String r = Integer.toHexString(Color.red(pix));
            String g = Integer.toHexString(Color.green(pix));
            String b = Integer.toHexString(Color.blue(pix));

            // 修复数据校正到6位16进制数

            if (r.length() == 1)
                r = "0" + r;
            if (g.length() == 1)
                g = "0" + g;
            if (b.length() == 1)
                b = "0" + b;

            rstr = r + g + b;
            rstr = rstr.toUpperCase();
            //需要时回收bitmap
            if(isClear) {
                bitmap.recycle();
            }
        }

        return rstr;
    }

    /**
     * 根据提供的CS值来查找，返回是否有这个值
     * @param bitmap
     * @param cs
     * @return 是否有这个值
     */
    public static boolean hasColor(Bitmap bitmap,String cs){
        boolean bResult=false;
        // cs must be non-null; every "#" is removed, so "#ff0000" becomes "FF0000" to match the
        // 6-character strings built below.
        if(cs.contains("#")){
            cs=cs.replaceAll("#","");
        }
        //像素值按大写比较，传入的也转成大写
        cs=cs.toUpperCase();
        if(bitmap!=null){
            if(bitmap!=null){
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Checks pixels row by row with getPixel, so the cost grows with width times
                // height; the result is true once any pixel matches.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int pix = bitmap.getPixel(x, y);
                        String r = Integer.toHexString(Color.red(pix));
                        String g = Integer.toHexString(Color.green(pix));
                        String b = Integer.toHexString(Color.blue(pix));
                        // 修复数据校正到6位16进制数

                        if (r.length() == 1)
                            r = "0" + r;
                        if (g.length() == 1)
                            g = "0" + g;
                        if (b.length() == 1)
                            b = "0" + b;
                        String str = r + g + b;
                        str = str.toUpperCase();
                        if (cs.equals(str)) {
                            bResult=true;
                            break;
                        }
                    }
                }
            }
        }
        return bResult;
    }



    /**
     * 是否是屏幕竖屏
     *
     * @param context
     * @return 是否为竖屏
     */
    public static boolean isScreenPortrait(Context context) {
        // Undefined orientation also counts as portrait here, since only landscape returns false.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
