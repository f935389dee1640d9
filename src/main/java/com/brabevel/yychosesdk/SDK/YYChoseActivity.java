package com.brabevel.yychosesdk.SDK;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.brabevel.yychosesdk.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

//透明界面：打开相册或相机，把得到的图片存为本应用的文件交给 YYChoseSDK 的监听
public class YYChoseActivity extends Activity {
    private File mCameraFile;
    private int mNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mNum = intent.getIntExtra("num", 1);
        if (savedInstanceState != null) {
            //重建（旋转或进程被回收）时相册或相机已打开：不再打开，只取回相机文件
            String cameraPath = savedInstanceState.getString("cameraFile");
            mCameraFile = cameraPath == null ? null : new File(cameraPath);
            return;
        }
        boolean camera = intent.getBooleanExtra("camera", false);
        Intent capture = null;
        if (camera || intent.getBooleanExtra("showCamera", false)) {
            mCameraFile = newFile();
            capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mCameraFile))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mNum > 1);
        if (camera) {
            startActivityForResult(capture, 1);
        } else if (capture != null) {
            startActivityForResult(Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture}), 1);
        } else {
            startActivityForResult(pick, 1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraFile", mCameraFile == null ? null : mCameraFile.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            if (mCameraFile != null && mCameraFile.length() > 0) {
                photos.add(new Photo(mCameraFile.getPath()));
            } else if (data != null && data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                for (int i = 0; i < clipData.getItemCount() && photos.size() < mNum; i++) {
                    copy(clipData.getItemAt(i).getUri(), photos);
                }
            } else if (data != null && data.getData() != null) {
                copy(data.getData(), photos);
            }
        }
        YYChoseSDK.OnSelectListener listener = YYChoseSDK.mOnSelectListener;
        YYChoseSDK.mOnSelectListener = null;
        if (listener != null) {
            if (photos.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(photos, true);
            }
        }
        finish();
    }

    private File newFile() {
        return new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.nanoTime() + ".jpg");
    }

    private void copy(Uri uri, ArrayList<Photo> photos) {
        File file = newFile();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int len; (len = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, len);
            }
            photos.add(new Photo(file.getPath()));
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }
}
