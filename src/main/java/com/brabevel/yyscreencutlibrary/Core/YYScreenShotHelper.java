/*
 * Captures one frame of the screen through MediaProjection and returns it as a Bitmap. The
 * constructor gets the projection and an ImageReader sized to the display, with the pixel format
 * chosen by the stored YunPhoneFlag. startScreenShot then mirrors the screen into a virtual
 * display drawn on the reader's surface and handles new frames on a background handler thread. The
 * first usable frame goes through getScreenBitmap, which drops row padding and crops zero-pixel
 * borders, and is delivered to the listener once before destroy releases reader, display and
 * projection. If that step throws, the flag is flipped and the capture is retried after one
 * second; if setup throws, the listener receives null.
 */
package com.brabevel.yyscreencutlibrary.Core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;

import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;

public class YYScreenShotHelper {
    /**
     * Held softly so the helper does not keep the context alive; getContext returns null once the
     * reference has been cleared.
     */
    private final SoftReference<Context> mRefContext;
    private MediaProjection mMediaProjection;
    private ImageReader mImageReader;
    private VirtualDisplay mVirtualDisplay;


    /**
     * Never reset, so the extra image is discarded only once per helper, retries included.
     */
    private boolean mIsFirstCut;

    /**
     * Kept so a retry can call startCut again with the same permission result.
     */
    private final int mResultCode;
    private final Intent mData;

    /**
     * Set to null after the first delivery, so later frames return early in the callback.
     */
    private OnScreenShotListener mOnScreenShotListener;



    public YYScreenShotHelper(Context context,int resultCode, Intent data, OnScreenShotListener listener) {
        mOnScreenShotListener = listener;
        mRefContext = new SoftReference<Context>(context);
        mResultCode = resultCode;
        mData = data;

        // Must run before startScreenShot, which uses the projection and reader created here.
        startCut(resultCode,data);
    }

    /**
     * An exception is only printed and leaves the fields null; startScreenShot then fails in its
     * own catch and reports null. A reader holding at most one image keeps only the newest frame,
     * and both formats use 4 bytes per pixel, which the ARGB_8888 copy in getScreenBitmap relies
     * on.
     */
    private void startCut(int resultCode,Intent data){
        try {
            this.mMediaProjection = this.getMediaProjectionManager().getMediaProjection(resultCode, data);
            if(YYScreenCutSDK.getYunPhoneFlag(this.getContext())){
                this.mImageReader = ImageReader.newInstance(getScreenWidth(), getScreenHeight(), PixelFormat.RGBX_8888, 1);
            }
            else{
                this.mImageReader = ImageReader.newInstance(getScreenWidth(), getScreenHeight(), PixelFormat.RGBA_8888, 1);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    Handler backgroundHandler;
    /**
     * Created lazily and reused across retries; its looper is quit after a successful capture.
     */
    private Handler getBackgroundHandler(){
        if(backgroundHandler == null) {
            HandlerThread backgroundThread = new HandlerThread("catwindow",
                    Process.THREAD_PRIORITY_BACKGROUND);
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        return backgroundHandler;
    }

    public void startScreenShot() {
        try {
            // The virtual display has the screen's size and the system density, so frames match
            // the reader's dimensions.
            mVirtualDisplay = this.mMediaProjection.createVirtualDisplay("screen-mirror",
                    getScreenWidth(), getScreenHeight(), Resources.getSystem().getDisplayMetrics().densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mImageReader.getSurface(), null, null);

            this.mImageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    if (mOnScreenShotListener == null) {
                        return;
                    } else {//截屏
                        //第一次回调时先取出并丢弃一张图片，用标记保证只处理一次
                        if (!YYScreenShotHelper.this.mIsFirstCut) {
                            YYScreenShotHelper.this.mIsFirstCut = true;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                Image image = null;
                                try {
                                    image = reader.acquireLatestImage();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                } finally {
                                    if (image != null) {
                                        image.close();
                                    }
                                }
                            }
                        }

                        Image acquireLatestImage = null;
                        try {
                            acquireLatestImage = reader.acquireLatestImage();
                            // Returning leaves the listener set, so the next frame callback tries
                            // again.
                            if (acquireLatestImage == null || acquireLatestImage.getPlanes().length <= 0) {
                                return;
                            }

                            final Bitmap bitmap = getScreenBitmap(acquireLatestImage);
                            if (mOnScreenShotListener != null) {
                                mOnScreenShotListener.onFinish(bitmap);
                            }
                            // Clearing the listener makes any later callback stop at the null
                            // check above.
                            YYScreenShotHelper.this.mOnScreenShotListener = null;
                            //截屏完成：释放虚拟屏幕、投影和读取器，结束后台线程
                            destroy(acquireLatestImage);
                            backgroundHandler.getLooper().quitSafely();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            //出现异常时切换YunPhoneFlag标记
                            boolean yunPhoneFlag = YYScreenCutSDK.getYunPhoneFlag(getContext());
                            YYScreenCutSDK.setYunPhoneFlag(getContext(), !yunPhoneFlag);
                            destroy(acquireLatestImage);
                            //延迟一秒后重新开始截屏
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    //需要重新执行一次cut
                                    startCut(mResultCode, mData);
                                    startScreenShot();
                                }
                            }, 1000);
                        } finally {
                            try {
                                if (acquireLatestImage != null) {
                                    acquireLatestImage.close();
                                }
                                // Below Android Q the projection is also stopped here while one is
                                // still held.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && YYScreenShotHelper.this.mMediaProjection != null) {
                                    YYScreenShotHelper.this.mMediaProjection.stop();
                                }
                            } catch (Exception ex) {
                            }
                        }

                    }
                }
            },getBackgroundHandler());
        }
        catch (Exception exception){
            // Setup failed: flip the flag for the next attempt, release what was created, and
            // report a null bitmap.
            exception.printStackTrace();
            //出现异常时切换YunPhoneFlag标记
            boolean yunPhoneFlag = YYScreenCutSDK.getYunPhoneFlag(getContext());
            YYScreenCutSDK.setYunPhoneFlag(getContext(),!yunPhoneFlag);
            //无法开始截屏：释放已取得的投影和读取器，并以空图通知调用方
            destroy(null);
            if (mOnScreenShotListener != null) {
                mOnScreenShotListener.onFinish(null);
            }
        }
    }

    /**
     * Closes the image and reader, stops the projection and releases the display; the finally
     * block nulls the fields even if a step throws, so later calls skip them.
     */
    private void destroy(Image acquireLatestImage) {
        try {
            if (acquireLatestImage != null) {
                acquireLatestImage.close();
            }
            if (this.mImageReader != null) {
                this.mImageReader.close();
            }
            if (this.mMediaProjection != null) {
                this.mMediaProjection.stop();
            }
            if (this.mVirtualDisplay != null) {
                this.mVirtualDisplay.release();
            }
            if (this.mImageReader != null) {
                this.mImageReader.setOnImageAvailableListener(null, null);
            }
            if (this.mMediaProjection != null) {
                this.mMediaProjection.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.mImageReader != null) {
                this.mImageReader = null;
            }
            if (this.mVirtualDisplay != null) {
                this.mVirtualDisplay = null;
            }
            if (this.mMediaProjection != null) {
                this.mMediaProjection = null;
            }
        }
    }


    interface OnScreenShotListener {
        void onFinish(Bitmap bitmap);
    }

    /**
     * Example: width 1080, pixelStride 4, rowStride 4352 gives rowPadding 32, so the bitmap is
     * 1088 wide to take whole rows from the buffer, then cropped back to 1080.
     */
    private Bitmap getScreenBitmap(Image image) {
        int width, height;

        width = image.getWidth();
        height = image.getHeight();

        Image.Plane[] planes = image.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer();
        //每个像素的间距
        int pixelStride = planes[0].getPixelStride();
        //总的间距
        int rowStride = planes[0].getRowStride();
        int rowPadding = rowStride - pixelStride * width;

        Bitmap bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        //裁掉多余的宽度
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        // The pixels are now in the bitmap, so the image buffer is no longer needed.
        image.close();

        if(isScreenOriatationPortrait(getContext()))
        {
            int x1=0;
            //逐个像素判断第一行，找出左侧黑边的宽度
            int [] mPixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            // Only row 0 is read, into the start of the array; the rest stays 0, so any hit is in
            // row 0 and i % width is its column.
            bitmap.getPixels(mPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), 1);
            for (int i = 0; i < mPixels.length; i++) {
                if (mPixels[i] != 0) {
                    x1 = (i % bitmap.getWidth());
                    break;
                }
            }
            //左右两侧的黑边一起裁掉
            int cutLength=x1*2;
            //一定要try catch,因为裁切图片，容易出现，高度超出宽度等错误，最好try catch起来
            try{
                bitmap= Bitmap.createBitmap(bitmap, x1, 0, width - cutLength, height);
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
        }
        else{
            int y1=0;
            //逐个像素判断第一列，找出上方黑边的高度
            int [] mPixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            // Reads column 0 (width 1, stride 1) into the first height entries, so i % height is
            // the row index.
            bitmap.getPixels(mPixels, 0, 1, 0, 0, 1, bitmap.getHeight());
            for (int i = 0; i < mPixels.length; i++) {
                if (mPixels[i] != 0) {
                    y1 = (i % bitmap.getHeight());
                    break;
                }
            }
            //上下两侧的黑边一起裁掉
            int cutHeight=y1*2;
            //一定要try catch,因为裁切图片，容易出现，高度超出宽度等错误，最好try catch起来
            try{
                bitmap= Bitmap.createBitmap(bitmap, 0, y1, width, height - cutHeight);
            }
            catch (Exception ex){
                ex.printStackTrace();
            }
            //全面屏设备再裁掉状态栏部分
            if(YYScreenCutSDK.getInstance().isAllScreenDevice(getContext())) {
                // Shifts the left edge by the status bar height and narrows the width by the same
                // amount, e.g. 80 on 2340 gives x=80, width 2260.
                bitmap = Bitmap.createBitmap(bitmap, YYScreenCutSDK.StarBarHeight, 0, width - YYScreenCutSDK.StarBarHeight, height - cutHeight);
            }
        }

        return bitmap;
    }

    private MediaProjectionManager getMediaProjectionManager() {
        // Throws if the context has been collected, since getContext then returns null.
        return (MediaProjectionManager) getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    private Context getContext() {
        return mRefContext.get();
    }


    public static int getScreenWidth() {
        // Uses system resources, so no Context is needed; the same values size both the reader and
        // the virtual display.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /*
     *当前是否是竖屏幕
     */
    public boolean isScreenOriatationPortrait(Context context){
        // Only ORIENTATION_PORTRAIT counts, unlike YYScreenCutSDK.isScreenPortrait, which accepts
        // anything that is not landscape.
        return context.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT;
    }
}
