/*
 * Receives a pick request from YYPickSDK, asks YYPerUtils for permission, opens the matching
 * FilePicker screen, and hands the chosen paths or folder to the static listener in YYPickSDK
 * before finishing. The request passes from resloveIntent to judgeIntent, which chooses the picker
 * mode from the PicEnum extra. The answer comes back through onActivityResult under request code
 * 23 for file picks and 24 for folder picks. Each listener is called at most once and then set to
 * null, so every pick needs a new call into YYPickSDK.
 */
package com.brabevel.yyfilepickerlibrary.SDK;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.brabevel.yyfilepickerlibrary.R;
import com.brabevel.yyfilepickerlibrary.core.FilePicker;
import com.brabevel.yyfilepickerlibrary.core.model.EssFile;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

import java.util.ArrayList;
import java.util.List;

public class YYPickActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With FLAG_NOT_TOUCHABLE this window lets touches pass to whatever is behind it, since it
        // only waits for the picker's result.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // A null bundle means a fresh start. After a recreation such as a rotation, the picker
        // launched earlier is still open, so sending the request again would open a second one.
        if (null == savedInstanceState) {
            resloveIntent(getIntent());
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so that getIntent yields this new request instead
        // of the one that first started the activity.
        setIntent(intent);
        resloveIntent(getIntent());
    }

    private void resloveIntent(final Intent intent) {
        // The helper receives this activity as its context before sd runs its permission check,
        // and judgeIntent runs only once permission is granted.
        YYPerUtils.initContext(this);
        YYPerUtils.sd(new OnPerListener() {
            @Override
            public void result(boolean isGranted, String message) {
                if (isGranted) {
                    judgeIntent(intent);
                } else {
                    // On denial, whichever listeners are set get a failure with null data and are
                    // cleared, and then the activity closes.
                    if (YYPickSDK.mOnPickListener != null) {
                        YYPickSDK.mOnPickListener.result(false, "未申请权限!", null);
                        YYPickSDK.mOnPickListener = null;
                    }
                    if (YYPickSDK.mOnFolderListener != null) {
                        YYPickSDK.mOnFolderListener.result(false, "未申请权限!", null);
                        YYPickSDK.mOnFolderListener = null;
                    }
                    finish();
                }
            }
        });
    }

    private void judgeIntent(Intent intent) {
        String fileEndName = intent.getStringExtra("fileEndName");
        String[] fileEndNames = intent.getStringArrayExtra("fileEndNames");
        // A missing count defaults to 1, and a missing isFoldType defaults to false, which selects
        // the mime-type picker.
        int num = intent.getIntExtra("num", 1);
        boolean isFoldType = intent.getBooleanExtra("isFoldType", false);
        String picEnum = intent.getStringExtra("PicEnum");
        if (TextUtils.isEmpty(picEnum)) {
            picEnum = YYPickSDK.PicEnum.file.toString();
        }
        // valueOf needs an exact constant name and throws IllegalArgumentException for any other
        // string, so this extra must come from a PicEnum constant's toString().
        YYPickSDK.PicEnum pe = YYPickSDK.PicEnum.valueOf(picEnum);
        switch (pe) {
            // The file and filelist modes differ only in passing one extension or an array; in
            // both, isFoldType switches between the browsing picker and the mime-type picker.
            case file:
                if (isFoldType) {
                    FilePicker.from(this)
                            .chooseForBrowser()
                            .setMaxCount(num)
                            .setFileTypes(fileEndName)
                            .requestCode(23)
                            .start();
                } else {
                    FilePicker.from(this)
                            .chooseForMimeType()
                            .setMaxCount(num)
                            .setFileTypes(fileEndName)
                            .requestCode(23)
                            .start();
                }
                break;
            case filelist:
                if (isFoldType) {
                    FilePicker.from(this)
                            .chooseForBrowser()
                            .setMaxCount(num)
                            .setFileTypes(fileEndNames)
                            .requestCode(23)
                            .start();
                } else {
                    FilePicker.from(this)
                            .chooseForMimeType()
                            .setMaxCount(num)
                            .setFileTypes(fileEndNames)
                            .requestCode(23)
                            .start();
                }
                break;
            case media:
                FilePicker.from(this)
                        .chooseForMimeType()
                        .setMaxCount(num)
                        .setFileTypes("apk", "png", "jpg", "jpeg", "bmp", "txt", "pdf", "doc", "docx", "xls", "xlsx"
                                , "zip", "rar", "mp3", "wav", "wma", "mp4", "avi", "rmvb")
                        .requestCode(23)
                        .start();
                break;
            case pic:
                FilePicker.from(this)
                        .chooseMedia()
                        .setMaxCount(num)
                        .enabledCapture(true)
                        .setTheme(R.style.FilePicker_Elec)
                        .requestCode(23)
                        .start();
                break;
            // Folder mode allows a single selection whatever count was sent, and it uses code 24
            // so that the result goes to the folder listener.
            case folder:
                FilePicker.from(this)
                        .chooseForBrowser()
                        .setMaxCount(1)
                        .isFolder(true)
                        .setFileTypes("folder")
                        .requestCode(24)
                        .start();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel informs only the listener that matches the request code.
        if (resultCode != RESULT_OK) {
            //取消选择：告知监听并释放
            if (requestCode == 23 && YYPickSDK.mOnPickListener != null) {
                YYPickSDK.mOnPickListener.result(false, "已取消选择!", null);
                YYPickSDK.mOnPickListener = null;
            } else if (requestCode == 24 && YYPickSDK.mOnFolderListener != null) {
                YYPickSDK.mOnFolderListener.result(false, "已取消选择!", null);
                YYPickSDK.mOnFolderListener = null;
            }
            finish();
            return;
        }
        if (requestCode == 23) {
            ArrayList<EssFile> files = data.getParcelableArrayListExtra(FilePicker.EXTRA_RESULT_SELECTION);
            List<String> results = new ArrayList<>();
            // If the picker returns no files, the listener still gets success with an empty list
            // rather than null.
            if (null != files && files.size() > 0) {
                for (EssFile file : files) {
                    results.add(file.getAbsolutePath());
                }
            }
            if (YYPickSDK.mOnPickListener != null) {
                YYPickSDK.mOnPickListener.result(true, "", results);
                YYPickSDK.mOnPickListener = null;
            }
        } else if (requestCode == 24) {
            String folder = data.getStringExtra(FilePicker.EXTRA_FOLDER_SELECT);
            // An empty or missing folder string sends no callback, and mOnFolderListener stays set
            // until the next pick replaces it.
            if (!TextUtils.isEmpty(folder) && YYPickSDK.mOnFolderListener != null) {
                YYPickSDK.mOnFolderListener.result(true, "", folder);
                YYPickSDK.mOnFolderListener = null;
            }
        }
        finish();
    }
}
