package com.brabevel.yyscreencutlibrary.Core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brabevel.yyscreencutlibrary.R;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.brabevel.yyscreencutlibrary.ShowMainActivity;

import org.greenrobot.eventbus.EventBus;

public class YYScreenCutActivity extends AppCompatActivity {
    private static final String TAG = "YYScreenCutActivity";

    private static int REQUEST_MEDIA_PROJECTION;

    //屏幕像素信息
    private DisplayMetrics mMetrics;
    //IO on screenShot
    private YYScreenShotHelper mScreenShotHelper;
    //防止重复处理截图结果
    private boolean hasSetBackBitmap;

    // 选择框及按钮
    private CutMarkView mMarkSizeView;
    private LinearLayout mMyMarkBottom;

    //裁剪模式
    private YYScreenCutSDK.CutType mCutType;

    //传入的矩形数据
    private Rect mRect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (YYScreenCutSDK.mIsFinish) {
            EventBus.getDefault().post(new ShowMainActivity(true));
            this.finish();
        } else {
            setContentView(R.layout.yy_activity_screen_short);

            //Button
            mMyMarkBottom = findViewById(R.id.mymark_bottom);
            ImageView mMyMarkCancel = findViewById(R.id.mymark_cancel);
            ImageView mMyMarkDone = findViewById(R.id.mymark_done);

            //Select box
            mMarkSizeView = findViewById(R.id.mark_view);


            //兼容有底部控件的手机
            if (isScreenOriatationPortrait(YYScreenCutActivity.this)) {
                RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mMyMarkBottom.getLayoutParams();
                mLayoutParams.bottomMargin = getNavigationBarHeight(YYScreenCutActivity.this);
                mMyMarkBottom.setLayoutParams(mLayoutParams);
            }


            /**********************************************SelectBox**********************************************/

            //设置选择框的触摸事件
            mMarkSizeView.setmOnClickListener(new CutMarkView.onClickListener() {
                @Override
                public void onCancel() {
                    //取消时重新设置BoxButton位置
                    mMyMarkBottom.setVisibility(View.VISIBLE);
                    updateButtonPosition();
                }

                @Override
                public void onTouch() {
                    //用户触摸时隐藏截图button
                    mMyMarkBottom.setVisibility(View.GONE);
                }
            });


            mMyMarkCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消：同返回键，通知调用方失败并关闭
                    onKeyDown(KeyEvent.KEYCODE_BACK, null);
                }
            });

            mMyMarkDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRectMethod();
                }
            });

            //获取像素密度和各种宽高
            mMetrics = new DisplayMetrics();
            WindowManager mWm = getWindowManager();
            mWm.getDefaultDisplay().getRealMetrics(mMetrics);
            YYScreenCutSDK.PixWidth = mMetrics.widthPixels;
            YYScreenCutSDK.PixHeight = mMetrics.heightPixels;
            YYScreenCutSDK.StarBarHeight = getStatusBarHeight(YYScreenCutActivity.this);

            intentMethod(getIntent());
        }
    }


    /**
     * 更新截图按钮的位置
     */
    private void updateButtonPosition() {
        Rect mRect = mMarkSizeView.getRect();
        int mButtonHeight = dip2px(YYScreenCutActivity.this, 50);
        int mButtonwidth = dip2px(YYScreenCutActivity.this, 110);
        int mScreenWidth = getScreenWidth();
        int mScreenHeight = getScreenHeight();
        int mStatusBarHeight = getStatusBarHeight(YYScreenCutActivity.this);

        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(mButtonwidth, mButtonHeight);
        int mChooseWidth = mRect.width();
        int mChooseHeight = mRect.height();
        if (mButtonwidth < mChooseWidth
                && mButtonHeight < mChooseHeight) {
            mParams.topMargin = mRect.bottom - mButtonHeight;
            mParams.leftMargin = mRect.right - mButtonwidth;
        } else {
            if (mRect.bottom + mButtonHeight <= mScreenHeight) {
                mParams.topMargin = mRect.bottom;

                if (mRect.right > mButtonwidth) {
                    mParams.leftMargin = mRect.right - mButtonwidth;
                } else {
                    mParams.leftMargin = mRect.left;
                }
            } else {

                if (mRect.top > mStatusBarHeight + mButtonHeight) {
                    mParams.topMargin = mRect.top - mButtonHeight;

                    if (mRect.right > mButtonwidth) {
                        mParams.leftMargin = mRect.right - mButtonwidth;
                    } else {
                        mParams.leftMargin = mRect.left;
                    }
                } else {
                    mParams.topMargin = mRect.top + mChooseHeight / 2;

                    if (mRect.right > mButtonwidth) {
                        mParams.leftMargin = mRect.right - mButtonwidth;
                    } else {
                        mParams.leftMargin = mRect.left;
                    }
                }

            }
        }

        mMyMarkBottom.setLayoutParams(mParams);
    }


    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }


    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }


    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        intentMethod(intent);
    }

    /**************************************************************************************************************************
     * Intent处理
     ***************************************************************************************************************************/
    private void intentMethod(Intent intent) {

        //set Cut Type
        String mCutType_json = intent.getStringExtra("cutType");

        this.mCutType = YYScreenCutSDK.CutType.valueOf(TextUtils.isEmpty(mCutType_json) ? YYScreenCutSDK.CutType.CutFull.toString() : mCutType_json);

        String mRect_json = intent.getStringExtra("rectJson");


        if (!TextUtils.isEmpty(mRect_json)) {
            this.mRect = new Gson().fromJson(mRect_json, Rect.class);
        }

        if (mCutType == YYScreenCutSDK.CutType.CutByData || mCutType == YYScreenCutSDK.CutType.CutFull) {
            mMarkSizeView.setVisibility(View.GONE);
            mMyMarkBottom.setVisibility(View.GONE);

            //第一次获取权限
            if (!YYScreenCutSDK.hasPermission) {
                startCapture();
            } else {
                //有权限时直接截图
                //全屏截图
                cutMethod(YYScreenCutSDK.resultCode, YYScreenCutSDK.data);
            }
        } else {

            //显示选择框和按钮
            mMarkSizeView.setVisibility(View.VISIBLE);
            mMyMarkBottom.setVisibility(View.VISIBLE);

            //初始化，设置选择框数据
            if (this.mRect != null) {
                mMarkSizeView.setRect(this.mRect);
            }


            //重新设置按钮位置
            updateButtonPosition();
        }
    }

    /**************************************************************************************************************************
     * 获取矩形数据
     ***************************************************************************************************************************/
    private void getRectMethod() {

        Rect mRect = mMarkSizeView.getRect();
        mMarkSizeView.setVisibility(View.GONE);
        mMyMarkBottom.setVisibility(View.GONE);

        //去掉选择框外的遮罩颜色
        mMarkSizeView.setUnmarkedColor(Color.TRANSPARENT);
        mMarkSizeView.setEnabled(false);


        switch (mCutType) {
            case CutByRect:

                if (!YYScreenCutSDK.hasPermission) {
                    //向系统申请权限
                    startCapture();
                } else {
                    //全屏截图
                    cutMethod(YYScreenCutSDK.resultCode, YYScreenCutSDK.data);
                }
                break;
            case GetRectData:
                if (YYScreenCutSDK.mOnRectListener != null) {
                    YYScreenCutSDK.mOnRectListener.result(true, mRect);
                    YYScreenCutSDK.mOnRectListener = null;
                    finishMethod();
                } else {
                    finishMethod();
                }
                break;
        }
    }

    /**************************************************************************************************************************
     * 截图
     ***************************************************************************************************************************/

    /**
     * 创建截屏请求
     */
    private void startCapture() {
        MediaProjectionManager projectionManager = (MediaProjectionManager) getSystemService(
                Context.MEDIA_PROJECTION_SERVICE);
        Intent captureIntent = projectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, REQUEST_MEDIA_PROJECTION);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MEDIA_PROJECTION) {
            if (resultCode == RESULT_OK && data != null) {
                //Permission granted to start capture 获取和保存权限
                mMetrics = new DisplayMetrics();
                WindowManager mWm = getWindowManager();
                mWm.getDefaultDisplay().getRealMetrics(mMetrics);


                //SDK类型处理
                YYScreenCutSDK.hasPermission = true;
                YYScreenCutSDK.resultCode = resultCode;
                YYScreenCutSDK.data = data;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //延时后截图
                        cutMethod(resultCode, data);
                    }
                }, 500);

            } else {
                //未获得权限
                YYScreenCutSDK.hasPermission = false;

                if (YYScreenCutSDK.mOnCutListener != null) {
                    YYScreenCutSDK.mOnCutListener.result(false, null);
                    YYScreenCutSDK.mOnCutListener = null;
                }

                if (YYScreenCutSDK.mOnRectListener != null) {
                    YYScreenCutSDK.mOnRectListener.result(false, null);
                    YYScreenCutSDK.mOnRectListener = null;
                }

                finishMethod();
            }

        }
    }

    /**************************************************************************************************************************
     * cut Bitmap
     ***************************************************************************************************************************/
    private void cutMethod(int resultCode, Intent data) {
        hasSetBackBitmap = false;
        mScreenShotHelper = new YYScreenShotHelper(this.getApplicationContext(), resultCode, data,
                new YYScreenShotHelper.OnScreenShotListener() {
                    @Override
                    public void onFinish(final Bitmap bitmap) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!hasSetBackBitmap) {
                                    hasSetBackBitmap = true;
                                    resloveBitMap(bitmap);
                                }
                            }
                        });
                    }
                });

        // 启动截屏
        mScreenShotHelper.startScreenShot();
    }


    private void resloveBitMap(Bitmap bitmap) {
        try {
            // 按屏幕宽度缩放截图

            Bitmap myBitmap = zoomImg(bitmap, YYScreenCutSDK.PixWidth);

            switch (mCutType) {
                case CutFull:
                    //全屏截图返回结果
                    if (YYScreenCutSDK.mOnCutListener != null) {
                        YYScreenCutSDK.mOnCutListener.result(true, myBitmap);
                        YYScreenCutSDK.mOnCutListener = null;
                    }
                    break;
                case CutByRect:
                    Rect mRect = mMarkSizeView.getRect();

                    if (mRect != null) {
                        int right = mRect.left + mRect.width();
                        int mBottom = mRect.top + mRect.height();

                        //防止范围超出问题
                        if (right <= myBitmap.getWidth() && mBottom <= myBitmap.getHeight()) {
                            Bitmap mCutBitmap = Bitmap.createBitmap(myBitmap, mRect.left, mRect.top, mRect.width(), mRect.height());
                            if (YYScreenCutSDK.mOnCutListener != null) {
                                YYScreenCutSDK.mOnCutListener.result(true, mCutBitmap);
                                YYScreenCutSDK.mOnCutListener = null;
                            }
                        } else {
                            Toast.makeText(YYScreenCutActivity.this, "截取区域超出屏幕范围", Toast.LENGTH_SHORT).show();

                            if (YYScreenCutSDK.mOnCutListener != null) {
                                YYScreenCutSDK.mOnCutListener.result(false, null);
                                YYScreenCutSDK.mOnCutListener = null;
                            }
                        }

                    } else {
                        if (YYScreenCutSDK.mOnCutListener != null) {
                            YYScreenCutSDK.mOnCutListener.result(false, null);
                            YYScreenCutSDK.mOnCutListener = null;
                        }
                    }

                    break;
                case CutByData:
                    int mRight = this.mRect.left + this.mRect.width();
                    int mBottom = this.mRect.top + this.mRect.height();

                    //防止范围超出问题
                    if (mRight <= myBitmap.getWidth() && mBottom <= myBitmap.getHeight()) {
                        Bitmap mCutBitmap = Bitmap.createBitmap(myBitmap, this.mRect.left, this.mRect.top, this.mRect.width(), this.mRect.height());
                        if (YYScreenCutSDK.mOnCutListener != null) {
                            YYScreenCutSDK.mOnCutListener.result(true, mCutBitmap);
                            YYScreenCutSDK.mOnCutListener = null;
                        }
                    } else {
                        Toast.makeText(YYScreenCutActivity.this, "截取区域超出屏幕范围", Toast.LENGTH_SHORT).show();

                        if (YYScreenCutSDK.mOnCutListener != null) {
                            YYScreenCutSDK.mOnCutListener.result(false, null);
                            YYScreenCutSDK.mOnCutListener = null;
                        }
                    }

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

            //裁剪失败时重置权限，并通知调用方失败
            YYScreenCutSDK.hasPermission = false;
            if (YYScreenCutSDK.mOnCutListener != null) {
                YYScreenCutSDK.mOnCutListener.result(false, null);
                YYScreenCutSDK.mOnCutListener = null;
            }
            finishMethod();
        } finally {
            finishMethod();
        }

    }


    /*************************************************************************************************************
     * 调整截图的比例
     **************************************************************************************************************/
    public static Bitmap zoomImg(Bitmap bgimage, int newWidth) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = scaleWidth;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
    }


    /**************************************************************************************************************************
     * Programe conrol
     ***************************************************************************************************************************/
    private void finishMethod() {
        try {
            YYScreenCutSDK.mIsFinish = true;
            YYScreenCutActivity.this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**************************************************************************************************************************
     * Find Bottom Button Height
     ***************************************************************************************************************************/
    public boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }
        return result;
    }

    private int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }


    /**************************************************************************************************************************
     * On rewrite Method
     ***************************************************************************************************************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键：通知调用方失败并关闭

            if (YYScreenCutSDK.mOnCutListener != null) {
                YYScreenCutSDK.mOnCutListener.result(false, null);
                YYScreenCutSDK.mOnCutListener = null;
            }

            if (YYScreenCutSDK.mOnRectListener != null) {
                YYScreenCutSDK.mOnRectListener.result(false, null);
                YYScreenCutSDK.mOnRectListener = null;
            }

            finishMethod();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
