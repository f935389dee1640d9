package com.brabevel.yyviewsdklibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.Dialog.widget.VerticalRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YYSDK {
    private static final YYSDK sInstance = new YYSDK();

    public static YYSDK getInstance() {
        return sInstance;
    }

    public enum YToastEnum {
        err, success, warn
    }

    public interface OnAppChoseListener {
        void result(boolean isChose, AppBean bean);
    }

    public static void toast(YToastEnum type, String msg) {
        switch (type) {
            case err:
                ToastUtil.err(msg);
                break;
            case success:
                ToastUtil.success(msg);
                break;
            default:
                ToastUtil.warning(msg);
        }
    }

    /**
     * 底部列表菜单，回调选中的序号和文字
     */
    public void showBottomListMenu(Context context, String title, String[] items, OnSelectListener onSelectListener) {
        showList(context, title, Arrays.asList(items), null, onSelectListener);
    }

    /**
     * 从已安装的应用中选择一个，取消时回调 false
     */
    public void choseAPP(Context context, String title, final OnAppChoseListener onAppChoseListener) {
        PackageManager pm = context.getPackageManager();
        final List<AppBean> apps = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<Drawable> icons = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            AppBean bean = new AppBean(info.applicationInfo.loadLabel(pm).toString(), info.applicationInfo.loadIcon(pm));
            apps.add(bean);
            names.add(bean.getAppName());
            icons.add(bean.getAppIcon());
        }
        final boolean[] chosen = {false};
        Dialog dialog = showList(context, title, names, icons, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                chosen[0] = true;
                onAppChoseListener.result(true, apps.get(position));
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!chosen[0]) {
                    onAppChoseListener.result(false, null);
                }
            }
        });
    }

    private Dialog showList(final Context context, String title, final List<String> texts, final List<Drawable> icons,
                            final OnSelectListener onSelectListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout._yy_bottom_list);
        TextView titleView = dialog.findViewById(R.id.yy_list_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        VerticalRecyclerView list = dialog.findViewById(R.id.yy_list);
        list.setupDivider(false);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout._yy_list_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                ((TextView) holder.itemView.findViewById(R.id.yy_item_text)).setText(texts.get(position));
                ImageView icon = holder.itemView.findViewById(R.id.yy_item_icon);
                if (icons == null) {
                    icon.setVisibility(View.GONE);
                } else {
                    icon.setImageDrawable(icons.get(position));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectListener.onSelect(position, texts.get(position));
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return texts.size();
            }
        });
        Window window = dialog.getWindow();
        if (!(context instanceof Activity)) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        dialog.show();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
