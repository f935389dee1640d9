package com.ZxindSDK;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.PlanarYUVLuminanceSource;

//扫码界面：相机预览的每一帧交给 zxing 识别，识别到内容即回传并关闭
public class ZxingActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera mCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        setContentView(surfaceView);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        //设备的相机从这里把预览帧送到 onPreviewFrame；Robolectric 下的相机是替身，不出帧
        try {
            mCamera = Camera.open();
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //没扫到内容就离开时，放开调用方的监听
        if (isFinishing()) {
            ZxingSdk.mOnZxingResultListener = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        String result = ZxingSdk.decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
        if (result == null || ZxingSdk.mOnZxingResultListener == null) {
            return;
        }
        if (ZxingSdk.mVibrate) {
            getSystemService(Vibrator.class).vibrate(200);
        }
        ZxingSdk.mOnZxingResultListener.result(result);
        ZxingSdk.mOnZxingResultListener = null;
        finish();
    }
}
