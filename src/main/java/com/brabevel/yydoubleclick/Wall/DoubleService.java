/*
 * A live wallpaper service whose engine paints a stored or captured wallpaper image and reports
 * double taps on the home screen. When the engine becomes visible, showWall reads a Base64 image
 * from WallUtils preferences or captures the current system wallpaper and saves it, then paints
 * it. Double taps are found one of two ways depending on API level: from API 34, onCommand times
 * COMMAND_TAP events; below that, a GestureDetector fed by onTouchEvent calls DoubleTapListener.
 * Both post a DoubleBean on the default EventBus, true when the tap is in the left half of
 * MyApp.mWidth.
 */
package com.brabevel.yydoubleclick.Wall;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.Util.ImgUtil;
import com.brabevel.yydoubleclick.Util.LogUtil;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class DoubleService extends WallpaperService {
    private static final String TAG = "DoubleService";

    public DoubleService() {

    }


    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }

    public class WallpaperEngine extends Engine {
        private Context context;

        /**
         * The service is kept as the context used to build the GestureDetector.
         */
        public WallpaperEngine(DoubleService doubleService) {
            this.context = doubleService;
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without enabling touch events onTouchEvent is never delivered and the detector stays
            // idle.
            setTouchEventsEnabled(true);
            // onTouchEvent uses mGestureDetector directly, so it must be created here before
            // touches arrive.
            mGestureDetector = new GestureDetector(context, new DoubleTapListener());
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            mGestureDetector.onTouchEvent(event);
        }

        @Override
        public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
            // Only API 34 and above take this path, while DoubleTapListener covers the lower
            // levels, so each double tap is reported once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (WallpaperManager.COMMAND_TAP.equals(action)) {
                    long currentTime = System.currentTimeMillis();
                    // A tap more than 300 ms after the recorded one starts a new pair: taps at
                    // 1000 and 1250 ms are 250 apart and post an event, while taps at 1000 and
                    // 1400 ms are 400 apart and the second becomes the new start.
                    if (currentTime - lastClickTime > delayTime) {//重新赋值
                        lastClickTime = currentTime;
                    } else {//双击操作，第三次点击重新计时
                        // Resetting to 0 makes a quick third tap count as the first of a new pair
                        // instead of a second double tap.
                        lastClickTime = 0;
                        LogUtil.d(TAG, "双击桌面方式一:" + x + ":" + y + ":" + action);
                        int w = MyApp.mWidth / 2;
                        // For a 1080-pixel width the half is 540, so a tap at x 200 posts true and
                        // one at x 800 posts false.
                        EventBus.getDefault().post(new DoubleBean(x < w));
                    }
                }
            }
            return super.onCommand(action, x, y, z, extras, resultRequested);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);


        }

        public void showWall() {
            try {

                Canvas canvas = getSurfaceHolder().lockCanvas();
                // lockCanvas returns null while the surface is not ready, and nothing is drawn
                // then.
                if (canvas == null) return;
                Bitmap mBitmap = null;
                String wallStr = WallUtils.getSaveBitmap(MyApp.getContext());
                // With no saved image the system wallpaper is captured and saved as a Base64 JPEG
                // for later calls; if creatBitamp returns null, bitmapToString yields "", so the
                // next call tries the capture again.
                if (TextUtils.isEmpty(wallStr)) {
                    LogUtil.d(TAG, "使用壁纸0001");
                    mBitmap = creatBitamp();
                    String bitStr = WallUtils.bitmapToString(mBitmap);
                    WallUtils.setSaveBitmap(MyApp.getContext(), bitStr);
                } else {
                    LogUtil.d(TAG, "使用壁纸002");
                    mBitmap = WallUtils.stringToBitMap(wallStr);
                }

                // Images whose width differs from the screen width are scaled with ImgUtil before
                // being drawn at the top-left corner.
                if (mBitmap != null && mBitmap.getWidth() != MyApp.mWidth) {
                    mBitmap = ImgUtil.zoomImgWidth(mBitmap, MyApp.mWidth);
                }

                if (mBitmap != null) {
                    Paint mPaint = new Paint();
                    canvas.drawBitmap(mBitmap, 0, 0, mPaint);
                } else {
                    canvas.drawColor(Color.WHITE);
                }
                getSurfaceHolder().unlockCanvasAndPost(canvas);
            } catch (Exception e) {
            }
        }


        /**
         * Draws the given Base64 image unscaled, or fills white when it cannot be decoded.
         */
        public void showWallBitmap(String wallStr) {
            try {
                Canvas canvas = getSurfaceHolder().lockCanvas();
                if (canvas == null) return;
                Bitmap bitmap = WallUtils.stringToBitMap(wallStr);
                if (bitmap != null) {
                    Paint mPaint = new Paint();
                    canvas.drawBitmap(bitmap, 0, 0, mPaint);
                } else {
                    canvas.drawColor(Color.WHITE);
                }
                getSurfaceHolder().unlockCanvasAndPost(canvas);
            } catch (Exception e) {

            }
        }


        public Bitmap creatBitamp() {
            // Only API 24 and above read the system wallpaper drawable; on lower levels null is
            // returned and showWall paints white.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    Drawable wallPaperDrawable = wallpaperManager.getDrawable();

                    return drawableToBitmap(wallPaperDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return null;
        }

        /**
         * Renders a drawable into a new bitmap of its intrinsic size, choosing RGB_565 for opaque
         * drawables, which uses half the bytes per pixel of ARGB_8888; a drawable with no
         * intrinsic size (-1) makes createBitmap throw, which creatBitamp catches.
         */
        public Bitmap drawableToBitmap(Drawable drawable) {
            // 取 drawable 的长宽
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            // 取 drawable 的颜色格式
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565;
            // 建立对应 bitmap
            Bitmap bitmap = Bitmap.createBitmap(w, h, config);
            // 建立对应 bitmap 的画布
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set or draw does not fill the bitmap.
            drawable.setBounds(0, 0, w, h);
            // 把 drawable 内容画到画布中
            drawable.draw(canvas);
            return bitmap;
        }


        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);

            // With image permission the full showWall path runs; without it a saved image is
            // shown, and only when none is saved is permission requested, drawing on grant or
            // showing an error toast on denial.
            if (visible) {
                if (YYPerUtils.hasImage()) {
                    showWall();
                } else {
                    String wallStr = WallUtils.getSaveBitmap(MyApp.getContext());
                    if (!TextUtils.isEmpty(wallStr)) {
                        showWallBitmap(wallStr);
                    } else {
                        YYPerUtils.image(new OnPerListener() {
                            @Override
                            public void result(boolean isAll, String logStr) {
                                if (isAll) {
                                    showWall();
                                } else {
                                    ToastUtil.err("缺少必要权限");
                                }
                            }
                        });
                    }
                }


            }
        }
    }


    /**
     * Held by the service and created in each engine's onCreate.
     */
    private GestureDetector mGestureDetector;

    /**
     * The 300 ms window two COMMAND_TAP events must fall within to count as a double tap.
     */
    private final long delayTime = 300;
    private long lastClickTime = 0;

    class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Acts only below API 34, where onCommand does not report double taps.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                float x = e.getX();
                int w = MyApp.mWidth / 2;
                LogUtil.d(TAG, "双击桌面方式二" + "(" + "):" + e.getX() + ":" + e.getY());
                EventBus.getDefault().post(new DoubleBean(x < w));
            }

            return super.onDoubleTap(e);
        }

    }


}
