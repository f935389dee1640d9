package com.brabevel.yydoubleclick.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brabevel.yydoubleclick.AD.OnBasicListener;
import com.brabevel.yydoubleclick.Bean.UrlBean;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class LayoutDialogUtil {
    private static final LayoutDialogUtil ourInstance = new LayoutDialogUtil();

    public static LayoutDialogUtil getInstance() {
        return ourInstance;
    }

    private LayoutDialogUtil() {
    }

    private Dialog mDialog;

    public static Dialog createDailog(Context context, int layout) {
        return create(context, layout, Gravity.CENTER, false);
    }

    /**
     * 悬浮窗类型的对话框，可在界面之外（服务、MyApp）弹出
     */
    public static Dialog createSysDailog(Context context, int layout) {
        return create(context, layout, Gravity.CENTER, true);
    }

    public static Dialog createBottomDailog(Context context, int layout) {
        return create(context, layout, Gravity.BOTTOM, false);
    }

    private static Dialog create(Context context, int layout, int gravity, boolean isSystem) {
        Dialog dialog = new Dialog(context, R.style.dgg_dialog);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //没有界面的context只能用悬浮窗弹出
        if (isSystem || !(context instanceof Activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }
        dialog.show();
        return dialog;
    }

    /**
     * 确认对话框，点确定回调true，点取消回调false
     */
    public static void showSureDialog(Context context, boolean cancelable, String title, String msg, boolean showCancel, boolean msgCenter,
                                      String cancelText, String sureText, final OnResultClickListener onResultClickListener) {
        final Dialog dialog = createDailog(context, R.layout.dgg_sure_cancel);
        dialog.setCancelable(cancelable);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        TextView sure = dialog.findViewById(R.id.tv_sure);
        tvTitle.setText(title);
        tvContent.setText(msg);
        tvContent.setGravity(msgCenter ? Gravity.CENTER : Gravity.START);
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancel.setText(cancelText);
        sure.setText(sureText);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onResultClickListener != null) {
                    onResultClickListener.result(v.getId() == R.id.tv_sure);
                }
            }
        };
        cancel.setOnClickListener(onClickListener);
        sure.setOnClickListener(onClickListener);
    }

    /**
     * 开启双击桌面前的提示
     */
    public static void shwoTip(Context context, OnResultClickListener onResultClickListener) {
        showSureDialog(context, false, "温馨提示",
                "开启后请在壁纸页面选择【双击桌面】动态壁纸并设为桌面壁纸，之后双击桌面空白处即可弹出动作面板。",
                true, false, "取消", "去开启", onResultClickListener);
    }

    /**
     * 无障碍权限提示，可前往系统无障碍设置
     */
    public void showAsTipDialog(final Context context) {
        showSureDialog(context, true, "开启无障碍服务",
                "此动作需要开启无障碍服务：\n1：点击【前往开启】\n2：在已下载的服务中找到【双击桌面】\n3：把服务打开即可;",
                true, false, "取消", "前往开启", new OnResultClickListener() {
                    @Override
                    public void result(boolean isPositive) {
                        if (isPositive) {
                            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 输入一段文字
     */
    public void showInputDialog(Context context, String title, final OnBasicListener onBasicListener) {
        EditDialogUtil.getInstance().edit(context, InputType.TYPE_CLASS_TEXT, title, "", "", "", new EditDialogUtil.EditMethod() {
            @Override
            public void edit(String text) {
                onBasicListener.result(true, text);
            }
        });
    }

    /**
     * 勾选快捷搜索用的搜索引擎，确定后才写回列表
     */
    public void buttomSearch(Context context, final List<UrlBean> list, final OnSearchListener onSearchListener) {
        dismiss();
        mDialog = createBottomDailog(context, R.layout.dgg_bottom_list);
        ((TextView) mDialog.findViewById(R.id.tv_title)).setText("选择搜索引擎");
        final boolean[] checked = new boolean[list.size()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = list.get(i).isEnable();
        }
        ListView listView = mDialog.findViewById(R.id.id_listview);
        listView.setAdapter(new ArrayAdapter<UrlBean>(context, 0, list) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                View item = View.inflate(getContext(), R.layout.dgg_item_search, null);
                ((ImageView) item.findViewById(R.id.id_img)).setImageResource(list.get(position).getSearchEnum().getImg());
                ((TextView) item.findViewById(R.id.id_name)).setText(list.get(position).getSearchEnum().getName());
                ((CheckBox) item.findViewById(R.id.id_check)).setChecked(checked[position]);
                return item;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checked[position] = !checked[position];
                ((CheckBox) view.findViewById(R.id.id_check)).setChecked(checked[position]);
            }
        });
        mDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                for (int i = 0; i < checked.length; i++) {
                    list.get(i).setEnable(checked[i]);
                }
                onSearchListener.result(true, list);
            }
        });
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                onSearchListener.result(false, list);
            }
        });
    }

    /**
     * 快捷分享的目标：名称、包名、页面，可从能接收图片(isImg)或文字的应用里选，选中的应用图标作为动作图标
     */
    public void buttomQuicker(final Context context, boolean isImg, String name, String pack, String activity, final OnQuickerListener onQuickerListener) {
        dismiss();
        mDialog = createBottomDailog(context, R.layout.dgg_quicker);
        final EditText etName = mDialog.findViewById(R.id.id_name);
        final EditText etPack = mDialog.findViewById(R.id.id_pack);
        final EditText etActivity = mDialog.findViewById(R.id.id_activity);
        etName.setText(name);
        etPack.setText(pack);
        etActivity.setText(activity);
        final String[] icon = {""};
        final PackageManager pm = context.getPackageManager();
        Intent send = new Intent(Intent.ACTION_SEND).setType(isImg ? "image/*" : "text/plain");
        final List<ResolveInfo> targets = pm.queryIntentActivities(send, 0);
        ListView listView = mDialog.findViewById(R.id.id_listview);
        listView.setAdapter(new ArrayAdapter<ResolveInfo>(context, 0, targets) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                View item = View.inflate(getContext(), R.layout.bz_item_bottom_menu, null);
                ((ImageView) item.findViewById(R.id.id_img)).setImageDrawable(targets.get(position).loadIcon(pm));
                ((TextView) item.findViewById(R.id.id_name)).setText(targets.get(position).loadLabel(pm));
                return item;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResolveInfo info = targets.get(position);
                etName.setText(info.loadLabel(pm));
                etPack.setText(info.activityInfo.packageName);
                etActivity.setText(info.activityInfo.name);
                icon[0] = ImgUtil.bitmapToString(ImgUtil.drawableToBitamp(info.loadIcon(pm)));
            }
        });
        mDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString();
                String pack = etPack.getText().toString();
                String activity = etActivity.getText().toString();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pack) || TextUtils.isEmpty(activity)) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, context.getString(R.string.nepty));
                    return;
                }
                mDialog.dismiss();
                onQuickerListener.result(true, name, pack, activity, icon[0]);
            }
        });
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                onQuickerListener.result(false, null, null, null, null);
            }
        });
    }

    /**
     * 选择百分比（音量、亮度）
     */
    public void buttomProgress(Context context, String title, int progress, final OnProgerssListener onProgerssListener) {
        dismiss();
        mDialog = createBottomDailog(context, R.layout.dgg_progress);
        ((TextView) mDialog.findViewById(R.id.tv_title)).setText(title);
        final TextView tvNum = mDialog.findViewById(R.id.id_num);
        final SeekBar seekBar = mDialog.findViewById(R.id.id_seekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvNum.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar.setProgress(progress);
        tvNum.setText(progress + "%");
        mDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                onProgerssListener.result(seekBar.getProgress());
            }
        });
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * 菜单选择对话框；调用方只传isSystem=false，没有界面的context本就弹成悬浮窗
     */
    public void buttomMenuDialog(Context context, List<MenuBean> mList, EditDialogUtil.OnMenuClickListener onMenuClickListener, boolean isSystem) {
        EditDialogUtil.getInstance().buttomMenuDialog(context, new ArrayList<EditDialogUtil.MenuBean>(mList), onMenuClickListener);
    }

    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public static class MenuBean extends EditDialogUtil.MenuBean {
        public MenuBean(int img, String name) {
            super(img, name, null);
        }
    }

    public interface OnResultClickListener {
        void result(boolean isPositive);
    }

    public interface OnSearchListener {
        void result(boolean status, List<UrlBean> list);
    }

    public interface OnQuickerListener {
        void result(boolean status, String name, String pack, String activity, String appIcon);
    }

    public interface OnProgerssListener {
        void result(int num);
    }
}
