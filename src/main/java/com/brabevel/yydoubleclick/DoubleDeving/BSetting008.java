/*
 * Settings screen that backs up and restores the BindBean table to a .baf JSON file and switches a
 * persistent notification on or off. The save row opens a folder picker, then writes every row
 * from BindBeanSqlUtil as one JSON array into a new timestamp-named file. The restore row opens a
 * file picker, reads and parses the chosen file on a new thread, and hands the rows to addList.
 * The notification switch stores its state through DataUtil and shows or hides NoticEnum.CutNotic.
 * onResume sets the switch again from the stored flag.
 */
package com.brabevel.yydoubleclick.DoubleDeving;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.Activity.BaseActivity;
import com.brabevel.yydoubleclick.Bean.SQL.BindBean;
import com.brabevel.yydoubleclick.Bean.SQL.BindBeanSqlUtil;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yydoubleclick.Util.DataUtil;
import com.brabevel.yydoubleclick.Util.FileUtils;
import com.brabevel.yydoubleclick.Util.TimeUtils;
import com.brabevel.yydoubleclick.Wall.NoticEnum;
import com.brabevel.yydoubleclick.Wall.NoticManager;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.ArrayGson;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BSetting008 extends BaseActivity {
    TitleBarView mIdSettingTitle;
    MyNameDetailView mIdNoticLayout;
    MyNameDetailView mIdSavefileLayout;
    MyNameDetailView mIdBackfileLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bat_setting);
        // initView must run before any listener is attached, because the view fields stay null
        // until findViewById fills them.
        initView();
        mIdSavefileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                saveFileMethod();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdBackfileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                backFileData();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        init();
    }

    /**
     * On success the picker's folder path goes to zipFileData; on failure the picker's own message
     * is shown as an error toast.
     */
    private void saveFileMethod() {
        YYPickSDK.getInstance(this).choseFolder(new YYPickSDK.OnFolderListener() {
            @Override
            public void result(boolean isOk, String message, String folder) {
                if (isOk) {
                    zipFileData(folder);
                } else {
                    ToastUtil.err(message);
                }
            }
        });
    }

    private void zipFileData(String folder) {
        try {
            File dir = new File(folder);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name is a fixed prefix, TimeUtils.getPayID() and the ".baf" extension, which is
            // the same extension backFileData filters on, so restore can find backups made here.
            File file = new File(dir, "神奇双击备份文件" + TimeUtils.getPayID() + ".baf");
            // createNewFile is only called when the file is missing; the parent mkdirs repeats the
            // directory creation above for the case where dir was not created.
            if (!file.exists()) {
                File fileParent = new File(file.getParent());
                fileParent.mkdirs();
                file.createNewFile();
            }
            // The whole table is read and serialized in one pass, synchronously inside the picker
            // callback, so a large table delays the callback for that long.
            List<BindBean> allData = BindBeanSqlUtil.getInstance().searchAll();
            FileUtils.saveStringToFile(new Gson().toJson(allData), file);
            ToastUtil.success("备份成功：" + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }
    }

    private void backFileData() {
        // The picker is filtered to the "baf" extension that zipFileData writes, and only the
        // first returned path is used.
        YYPickSDK.getInstance(this).choseFile("baf", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean isOk, String msg, List<String> files) {
                if (isOk) {
                    // A null or empty selection does nothing at all, with no toast.
                    if (files != null && files.size() > 0) {
                        String path = files.get(0);
                        // Reading the file and inserting rows run on a plain new thread rather
                        // than inside the picker callback.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                String json = FileUtils.readFileToString(new File(path));
                                ArrayList<BindBean> lists = new ArrayGson().fromJsonList(json, BindBean.class);
                                // A null result from fromJsonList counts as failure and nothing is
                                // written; otherwise the parsed rows go to addList in one call.
                                if (lists != null) {
                                    BindBeanSqlUtil.getInstance().addList(lists);
                                    ToastUtil.success("数据恢复成功");
                                } else {
                                    ToastUtil.err("数据恢复失败");
                                }
                            }
                        }.start();
                    }
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }

    private void init() {
        mIdSettingTitle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        mIdNoticLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onChecked(boolean isChecked) {
                // Without notification permission, the switch is forced back off and the method
                // returns before saving, so the stored flag keeps its earlier value.
                if (!YYPerUtils.hasNotic()) {
                    ToastUtil.warning("请先打开通知栏权限！");
                    YYPerUtils.openNotic();
                    mIdNoticLayout.setChecked(false);
                    return;
                }
                // The flag is saved before the notification is shown or hidden, and onResume reads
                // it back to set the switch.
                DataUtil.setCutNotic(MyApp.getContext(), isChecked);
                if (isChecked) {
                    NoticManager.getInstance().show(NoticEnum.CutNotic);
                } else {
                    NoticManager.getInstance().hide(NoticEnum.CutNotic);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on returning from the permission settings opened above, so the switch
        // shows the stored flag, not the state forced in onChecked.
        mIdNoticLayout.setChecked(DataUtil.getCutNotic(MyApp.getContext()));
    }

    private void initView() {
        mIdSettingTitle = findViewById(R.id.id_setting_title);
        mIdNoticLayout = findViewById(R.id.id_notic_layout);
        mIdSavefileLayout = findViewById(R.id.id_savefile_layout);
        mIdBackfileLayout = findViewById(R.id.id_backfile_layout);
    }
}
