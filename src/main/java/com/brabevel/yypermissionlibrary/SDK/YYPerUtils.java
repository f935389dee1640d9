package com.brabevel.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.brabevel.yypermissionlibrary.core.AcpActivity;
import com.brabevel.yypermissionlibrary.core.AcpActivity11;
import com.brabevel.yypermissionlibrary.core.AcpListener;

import java.util.ArrayList;
import java.util.List;

public class YYPerUtils {
    public static AcpListener acpListener;
    public static AcpListener acpListener11;
    private static Context mContext;

    public static void initContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void sd(OnPerListener onPerListener) {
        sd(mContext, null, onPerListener);
    }

    public static void sd(Context context, String tip, OnPerListener onPerListener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            request(context, tip, onPerListener, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (Environment.isExternalStorageManager()) {
            onPerListener.result(true, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        } else {
            showTip(context, tip);
            acpListener11 = answer(onPerListener, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            start(context, new Intent(context, AcpActivity11.class));
        }
    }

    public static void camera(OnPerListener onPerListener) {
        camera(mContext, null, onPerListener);
    }

    public static void camera(Context context, String tip, OnPerListener onPerListener) {
        request(context, tip, onPerListener, Manifest.permission.CAMERA);
    }

    public static void image(OnPerListener onPerListener) {
        image(mContext, null, onPerListener);
    }

    public static void image(Context context, String tip, OnPerListener onPerListener) {
        request(context, tip, onPerListener, imagePermission());
    }

    public static void call(OnPerListener onPerListener) {
        request(mContext, null, onPerListener, Manifest.permission.CALL_PHONE);
    }

    public static void cameraAndSD(final OnPerListener onPerListener) {
        camera((result, perName) -> {
            if (result) {
                sd(onPerListener);
            } else {
                onPerListener.result(false, perName);
            }
        });
    }

    public static boolean hasImage() {
        return mContext.checkSelfPermission(imagePermission()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasNotic() {
        return mContext.getSystemService(NotificationManager.class).areNotificationsEnabled();
    }

    public static void openNotic() {
        start(mContext, new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName()));
    }

    public static boolean hasSystemSetting() {
        return Settings.System.canWrite(mContext);
    }

    //后台弹出界面：能显示在其他应用上层的应用才可从后台打开界面
    public static boolean hasBgOp() {
        return Settings.canDrawOverlays(mContext);
    }

    public static void gotoSettingByPackName(Context context, String packName) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packName)));
    }

    private static String imagePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private static void request(Context context, String tip, OnPerListener onPerListener, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            onPerListener.result(true, TextUtils.join(",", permissions));
            return;
        }
        showTip(context, tip);
        acpListener = answer(onPerListener, TextUtils.join(",", permissions));
        start(context, new Intent(context, AcpActivity.class).putExtra(AcpActivity.EXTRA_PERMISSIONS, denied.toArray(new String[0])));
    }

    private static AcpListener answer(final OnPerListener onPerListener, final String perName) {
        return new AcpListener() {
            @Override
            public void onGranted() {
                onPerListener.result(true, perName);
            }

            @Override
            public void onDenied(List<String> permissions) {
                onPerListener.result(false, permissions == null ? perName : TextUtils.join(",", permissions));
            }
        };
    }

    private static void showTip(Context context, String tip) {
        if (!TextUtils.isEmpty(tip)) {
            Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
        }
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
