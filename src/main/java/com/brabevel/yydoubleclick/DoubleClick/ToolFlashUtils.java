/*
 * Switches the device torch on and off, tracking its state in one flag. On API 23 and up it uses
 * CameraManager torch mode. Below that it opens the legacy Camera, sets torch flash mode and
 * starts preview, then stops and releases the camera on close. open and close each return early
 * when the flag already matches, and converse calls whichever one flips it.
 */
package com.brabevel.yydoubleclick.DoubleClick;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * 手电筒工具类
 *
 */

public class ToolFlashUtils {
    /**
     * Used only on the pre-API-23 path; it stays open between open() and close(), which releases
     * it and sets it back to null.
     */
    private Camera mCamera = null;
    private boolean status = false;
    /**
     * Fetched only on API 21 and up, so it is null below that. Both uses sit behind an API 23
     * check, which implies it was set.
     */
    private CameraManager manager;
    private Context context;

    public ToolFlashUtils(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        this.context = context;
    }

    //打开flash灯
    public void open() {
        if (status) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            try {
                // "0" is passed as the camera id. The flag flips only if this call returns without
                // throwing.
                manager.setTorchMode("0", true);
                status = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //是否支持flash功能
            FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
            for (FeatureInfo feature : features) {
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(feature.name)) {

                    if (mCamera == null) {
                        // An existing camera is reused rather than opened twice.
                        mCamera = Camera.open();
                    }

                    Camera.Parameters parameters = mCamera.getParameters();

                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(parameters);

                    mCamera.startPreview();
                    status = true;
                }
            }
        }
    }

    //关闭flash灯
    public void close() {
        if (!status) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            try {
                manager.setTorchMode("0", false);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }
        // Reset after either branch so that the next open() is not skipped by its early return.
        status = false;
    }


    public void converse() {
        if (status) {
            close();
        } else {
            open();
        }
    }

    public boolean getState() {
        return status;
    }
}
