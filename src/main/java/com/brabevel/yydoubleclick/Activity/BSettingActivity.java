/*
 * Shows a settings screen that backs up every stored BindBean record to a JSON file with the
 * ".baf" extension and restores records from such a file, both through the file-picker SDK. The
 * same screen also switches a persistent notification on or off. initView must bind the views
 * before onCreate and init attach their click listeners. The notification choice lives in
 * DataUtil: the switch writes it, and onResume reads it back so the switch shows the stored value.
 */
package com.brabevel.yydoubleclick.Activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.brabevel.yydoubleclick.AD.MyApp;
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

public class BSettingActivity extends BaseActivity {


    /**
     * View fields stay null until initView has looked them up in the bat_setting layout.
     */
    TitleBarView mIdSettingTitle;
    MyNameDetailView mIdNoticLayout;
    MyNameDetailView mIdSavefileLayout;
    MyNameDetailView mIdBackfileLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bat_setting);
        // Runs before any listener is set, because every setOnItemClickListener call below needs
        // these fields to be non-null.
        initView();
        mIdSavefileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                saveFileMethod();
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });
        mIdBackfileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                backFileData();
            }

            @Override
            public void onChecked(boolean isCheck) {

            }
        });
        init();
    }

    /**
     * Opens a folder picker. A chosen path goes to zipFileData, and a cancelled or failed pick
     * shows the picker's own message.
     */
    private void saveFileMethod() {
        YYPickSDK.getInstance(this).choseFolder(new YYPickSDK.OnFolderListener() {
            @Override
            public void result(boolean isOk, String message, String path) {
                if (isOk) {
                    zipFileData(path);
                } else {
                    ToastUtil.err(message);
                }
            }
        });
    }

    /**
     * Makes the target folder if it is missing, then a new file in it, and writes all records as
     * one Gson JSON array. Only IOException is caught and reported as a failed backup.
     */
    private void zipFileData(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file name joins a fixed prefix, the value from TimeUtils.getPayID() and ".baf",
            // so the restore picker's "baf" filter will list it.
            file = new File(file, "神奇双击备份文件" + TimeUtils.getPayID() + ".baf");
            if (!file.exists()) {
                //第一步：先创建文件夹，否则会出错
                File fileParent = new File(file.getParent());
                fileParent.mkdirs();
                //第二步：创建文件
                file.createNewFile();
            }
            // Reads the whole table, so the backup holds every record and not a filtered subset.
            List<BindBean> binds = BindBeanSqlUtil.getInstance().searchAll();
            String json = new Gson().toJson(binds);
            FileUtils.saveStringToFile(json, file);

            ToastUtil.success("备份成功：" + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }
    }

    private void backFileData() {
        // Asks the picker for files with the "baf" extension. Only the first returned path is
        // used.
        YYPickSDK.getInstance(this).choseFile("baf", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean isOk, String message, List<String> strings) {
                if (isOk) {
                    // A successful pick that returns a null or empty list ends quietly, with no
                    // toast.
                    if (strings != null && strings.size() > 0) {
                        String path = strings.get(0);
                        // Reading the file, parsing it and inserting into the database run on a
                        // new thread, not on the thread that delivers the picker result.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                String fileToString = FileUtils.readFileToString(new File(path));

                                ArrayList<BindBean> binds = new ArrayGson().fromJsonList(fileToString, BindBean.class);
                                // A null result from fromJsonList counts as a failed restore and
                                // nothing is inserted. Any other list, even an empty one, goes to
                                // addList.
                                if (binds != null) {
                                    BindBeanSqlUtil.getInstance().addList(binds);
                                    ToastUtil.success("数据恢复成功");
                                } else {
                                    ToastUtil.err("数据恢复失败");
                                }

                            }
                        }.start();
                    }
                } else {
                    ToastUtil.err(message);
                }
            }
        });
    }


    /**
     * Wires the title bar's back button to close the screen and connects the notification switch
     * to the stored preference.
     */
    private void init() {
        mIdSettingTitle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                BSettingActivity.this.finish();
            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        mIdNoticLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {

            }

            @Override
            public void onChecked(boolean isCheck) {
                // Without notification permission, the permission screen is opened and the switch
                // is forced back to off. The stored preference is left as it was.
                if (!YYPerUtils.hasNotic()) {
                    ToastUtil.warning("请先打开通知栏权限！");
                    YYPerUtils.openNotic();
                    mIdNoticLayout.setChecked(false);
                    return;
                }

                // The preference is saved before the notification is shown or hidden, so onResume
                // later shows the same state.
                DataUtil.setCutNotic(MyApp.getContext(), isCheck);
                if (isCheck) {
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
        // Reloads the switch from the preference each time the screen returns to the front, for
        // example after coming back from the permission settings.
        mIdNoticLayout.setChecked(DataUtil.getCutNotic(MyApp.getContext()));

    }

    private void initView() {
        mIdSettingTitle = findViewById(R.id.id_setting_title);
        mIdNoticLayout = findViewById(R.id.id_notic_layout);
        mIdSavefileLayout = findViewById(R.id.id_savefile_layout);
        mIdBackfileLayout = findViewById(R.id.id_backfile_layout);
    }
}
