package com.ZxindSDK;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;

public class ZxingSdk {
    static OnZxingResultListener mOnZxingResultListener;
    static boolean mVibrate;
    private final Context mContext;

    public static ZxingSdk getInstance(Context context) {
        return new ZxingSdk(context.getApplicationContext());
    }

    private ZxingSdk(Context context) {
        mContext = context;
    }

    //打开扫码界面，识别成功时震动（vibrate）并回传内容
    public void startScan(final boolean vibrate, final OnZxingResultListener listener) {
        YYPerUtils.camera(mContext, "扫码需要申请相机权限哦", (result, perName) -> {
            if (result) {
                mVibrate = vibrate;
                mOnZxingResultListener = listener;
                Intent intent = new Intent(mContext, ZxingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    public static String resloveBtimap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    static String decode(LuminanceSource source) {
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    public interface OnZxingResultListener {
        void result(String result);
    }
}
