/*
 * Turns the extras written by YYCutSDK into a CropImage request, launches the crop screen, and
 * converts its result into a Bitmap for the static listener. onCreate or onNewIntent passes the
 * Intent to resloveIntent, which builds and starts the crop. onActivityResult then reports success
 * or failure and finishes the activity on every path.
 */
package com.brabevel.yycutsdklibrary.SDK;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import com.brabevel.yycutsdklibrary.CropCore.CropImage;
import com.brabevel.yycutsdklibrary.CropCore.CropImageView;

import java.io.File;
import java.io.InputStream;

public class YYCutSDKActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window takes no touch events, since this activity only relays to and from the crop
        // screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Runs only on a fresh start, because after recreation from saved state the crop request
        // was already launched and must not be started again.
        if(savedInstanceState == null)
            resloveIntent(getIntent());

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent first so that getIntent returns the new extras rather than
        // the original ones.
        setIntent(intent);
        resloveIntent(getIntent());
    }

    private void resloveIntent(Intent intent){
        {
            Log.d("CropImageView", "optionsmaxZoom:" + 50);
            String imgPath = intent.getStringExtra("imgPath");
            //guidelines 是否显示网格线
            boolean isShowLine = intent.getBooleanExtra("isShowLine", true);
            boolean isOval = intent.getBooleanExtra("isOval", false);
            boolean isSquare = intent.getBooleanExtra("isSquare", false);
            //width >0 & height >0
            int width = intent.getIntExtra("width",0);
            int height = intent.getIntExtra("height",0);
            Uri uri = Uri.fromFile(new File(imgPath));
            // On Android N and later, a content Uri from FileProvider replaces the file Uri. The
            // authority, the package name plus .fileprovider, must match a provider declared for
            // this app, or getUriForFile fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //通过FileProvider创建一个content类型的Uri
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imgPath));
            }
            CropImage.ActivityBuilder builder =
                    CropImage.activity(uri).setGuidelines(isShowLine? CropImageView.Guidelines.ON:CropImageView.Guidelines.OFF);
            if(isOval){
                //裁剪框的形状
                builder.setCropShape(CropImageView.CropShape.OVAL);
                //需要设置width 和 height 的比例都为1:1才能实现完整的圆形 否则图片会被挤压
                builder.setAspectRatio(1,1);
            }else{
                builder.setCropShape(CropImageView.CropShape.RECTANGLE);
                if(isSquare){
                    builder.setAspectRatio(1,1);//同时控制width和height的比例
                }
            }
            // Both dimensions must be non-zero. The fixed size then overrides any ratio set above:
            // for example, 300 by 200 requests a 300x200 output with a 3:2 frame, even in the oval
            // case.
            if(width !=0 && height !=0){
                //设置裁剪的固定像素
                builder.setRequestedSize(width,height).setAspectRatio(width, height);//改变width：height
            }
            builder.setMaxZoom(50);
            // Launches the crop screen; its result comes back to onActivityResult under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            builder.start(this);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            try {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                // Result codes other than these two reach neither branch, so the listener is not
                // called and the activity just finishes.
                if (resultCode == Activity.RESULT_OK) {
                    if(YYCutSDK.mOnYYCutListener != null) {
                        //裁剪成功
                        InputStream in = getContentResolver().openInputStream(result.getUri());
                        Bitmap resultBitmap = BitmapFactory.decodeStream(in);
                        // The stream is closed before the callback; an exception from opening or
                        // closing it goes to the catch below and is reported as a failure.
                        in.close();
                        YYCutSDK.mOnYYCutListener.result(true,"裁剪成功",resultBitmap);
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    //裁剪失败
                    if(YYCutSDK.mOnYYCutListener != null) {
                        YYCutSDK.mOnYYCutListener.result(false,""+ result.getError().getMessage(),null);
                    }
                }
            } catch (Exception e) {
                // A failure while reading the result, such as a crop Uri that cannot be opened, is
                // passed to the listener with the exception's message.
                e.printStackTrace();
                //读取裁剪结果失败
                if(YYCutSDK.mOnYYCutListener != null) {
                    YYCutSDK.mOnYYCutListener.result(false,""+ e.getMessage(),null);
                }
            } catch (Throwable t) {
                // Errors beyond Exception still close this activity before they propagate.
                finish();
                throw t;
            }
        }
        // Finishes this activity after every result so it does not stay open once the crop flow
        // ends.
        finish();
    }
}
