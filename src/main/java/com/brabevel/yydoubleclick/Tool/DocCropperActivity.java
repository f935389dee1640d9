/*
 * Full-screen screen for cropping one image file in place. crop() stores the path in a static
 * field and starts this activity with FLAG_ACTIVITY_NEW_TASK, so it can be launched from a Context
 * that is not an Activity. onCreate decodes that path and hands the bitmap to CropImageView. Done
 * overwrites the source file with the cropped bitmap and opens the image dialog; Cancel closes the
 * screen.
 */
package com.brabevel.yydoubleclick.Tool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.Activity.BaseActivity;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yydoubleclick.Util.ImgUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.io.File;

import me.pqpo.smartcropperlib.view.CropImageView;

public class DocCropperActivity extends BaseActivity implements View.OnClickListener {
    /**
     * This is static so crop() can set the path before any instance exists; each crop call
     * replaces the previous value.
     */
    private static String mImgPath;
    CropImageView mIvCrop;
    TextView mBtnCancel;
    TextView mBtnDone;

    public static void crop(Context context, String imgPath) {
        mImgPath = imgPath;
        context.startActivity(new Intent(context, DocCropperActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_smart_cropper);
        initView();
        mBitmap = BitmapFactory.decodeFile(mImgPath);
        if (mBitmap != null) {
            mIvCrop.setImageToCrop(mBitmap);
            // Posting delays setFullImgCrop until the view has been laid out, so the full-image
            // selection is computed at the real view size.
            mIvCrop.post(new Runnable() {
                @Override
                public void run() {
                    mIvCrop.setFullImgCrop();
                }
            });
        } else {
            // decodeFile returns null when the file is missing or cannot be decoded as an image,
            // so the screen reports the error and closes.
            YYSDK.toast(YYSDK.YToastEnum.err, "图片为空！");
            finish();
        }
    }

    private void initView() {
        mIvCrop = findViewById(R.id.iv_crop);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnDone = findViewById(R.id.btn_done);
        mBtnCancel.setOnClickListener(this);
        mBtnDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_done:
                // The cropped bitmap is saved over the original file, and the returned path
                // replaces mImgPath before it is passed to showImgDialog.
                mImgPath = ImgUtil.saveBitmpToFile(mIvCrop.crop(), new File(mImgPath));
                YYSDK.toast(YYSDK.YToastEnum.success, "保存成功！");
                MyApp.getInstance().showImgDialog(mImgPath);
                break;
        }
    }
}
