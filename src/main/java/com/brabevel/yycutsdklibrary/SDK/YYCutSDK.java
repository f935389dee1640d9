/*
 * Starts an image-cropping screen for a file path and sends its outcome back to a listener the
 * caller supplies. One shared instance holds the last Context passed to getInstance. Both cut and
 * cutBySize store the listener in a static field, pack the options into Intent extras and launch
 * YYCutSDKActivity, which reads those extras and later calls that listener.
 */
package com.brabevel.yycutsdklibrary.SDK;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

public class YYCutSDK {
    private static final YYCutSDK ourInstance = new YYCutSDK();
    private Context mContext;
    /**
     * Static so the activity can reach it without a reference to this object. Each cut or
     * cutBySize call replaces it, so only the most recent listener receives a result.
     */
    public static OnYYCutListener mOnYYCutListener;
    public enum CutShape {
        Oval,
        Rect,
        Squar
    }
    public interface OnYYCutListener{
        //isSuccess true is success
        //result is message
        //data is cropped Bitmap
        void result(boolean isSuccess,String result,Bitmap data);
    }
    /**
     * Each call overwrites the stored Context, so a later cut uses whichever Context was passed
     * last.
     */
    public static YYCutSDK getInstance(Context mContext){
        ourInstance.initContext(mContext);
        return ourInstance;
    }
    private void initContext(Context mContext){
        this.mContext = mContext;
    }

    private YYCutSDK() {
    }

    public void cut(String imgPath, boolean isShowLine, CutShape cutShape, OnYYCutListener mOnYYCutListener){
        YYCutSDK.mOnYYCutListener = mOnYYCutListener;
        Intent intent = new Intent(mContext, YYCutSDKActivity.class);
        // Needed because mContext may be a non-Activity Context, which cannot start an activity
        // without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("imgPath",imgPath);
        intent.putExtra("isShowLine",isShowLine);
        switch (cutShape){
            case Oval:
                // isSquare is also set for Oval, but the activity applies a 1:1 ratio whenever
                // isOval is true, whatever this value is.
                intent.putExtra("isOval",true);
                intent.putExtra("isSquare",true);
                break;
            case Rect:
                intent.putExtra("isOval",false);
                intent.putExtra("isSquare",false);
                break;
            case Squar:
                intent.putExtra("isOval",false);
                intent.putExtra("isSquare",true);
                break;
        }
        mContext.startActivity(intent);
    }

    /**
     * @param width is > 0
     * @param height is > 0
     */
    public void cutBySize(String imgPath, boolean isShowLine, int width, int height, OnYYCutListener mOnYYCutListener){
        YYCutSDK.mOnYYCutListener = mOnYYCutListener;
        Intent intent = new Intent(mContext, YYCutSDKActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("imgPath",imgPath);
        intent.putExtra("isShowLine",isShowLine);
        // isSquare is left unset here, so the activity reads its default of false, and the
        // width:height pair then sets the ratio.
        intent.putExtra("isOval",false);
        intent.putExtra("width",width);
        intent.putExtra("height",height);
        mContext.startActivity(intent);
    }
}
