/*
 * Opens the system screen for granting all-files access, then reports the outcome through the
 * static listener held in YYPerUtils. The first onResume launches the settings page. The next
 * onResume, when the user returns, checks Environment.isExternalStorageManager, calls onGranted or
 * onDenied(null), clears the listener and finishes.
 */
package com.brabevel.yypermissionlibrary.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

public class AcpActivity11 extends AppCompatActivity {

    private boolean mHasJump;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks touch input, since the screen is only a pass-through to system settings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!mHasJump) {
            mHasJump=true;
            mIntent=new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            mIntent.setData(Uri.parse("package:" + getPackageName()));
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mIntent);
        }else {
            if (YYPerUtils.acpListener11!=null) {
                if (Environment.isExternalStorageManager()) {
                    YYPerUtils.acpListener11.onGranted();
                }else {
                    YYPerUtils.acpListener11.onDenied(null);
                }
            }
            // Cleared so a later request cannot fire a stale listener.
            YYPerUtils.acpListener11 = null;
            finish();
        }
    }
}
