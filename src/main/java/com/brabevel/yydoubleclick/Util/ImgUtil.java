package com.brabevel.yydoubleclick.Util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.Wall.WallUtils;

import java.io.File;
import java.io.FileOutputStream;

public class ImgUtil {

    //图片与Base64字符串互转，与WallUtils保存壁纸的方式相同
    public static String bitmapToString(Bitmap bitmap) {
        return WallUtils.bitmapToString(bitmap);
    }

    public static Bitmap stringToBitMap(String string) {
        return WallUtils.stringToBitMap(string);
    }

    public static Bitmap drawableToBitamp(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 保存到应用的文件目录，返回路径，失败返回null
     */
    public static String saveBitmpToAPPFileJPG(Bitmap bitmap, String name) {
        File dir = new File(MyApp.getContext().getFilesDir(), "img");
        dir.mkdirs();
        return saveBitmpToFile(bitmap, new File(dir, name + ".jpg"));
    }

    public static String saveBitmpToFile(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按宽度等比缩放
     */
    public static Bitmap zoomImgWidth(Bitmap bitmap, int width) {
        int height = Math.round((float) bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
