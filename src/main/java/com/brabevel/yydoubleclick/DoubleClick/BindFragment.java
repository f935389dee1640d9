/*
 * Home screen for the double-click feature: it shows whether the wall service reported by
 * `WallUtils` is running, lists the saved `BindBean` actions and offers a tip row for the
 * background pop-up permission. Tapping the power image or the start button stops the service if
 * it is running. Otherwise it goes through `openPower(true)`: a one-time tip dialog, remembered
 * through `DataUtil`, then an image permission request and a storage permission request in that
 * order, and only then `WallUtils.open`. Every failure path and the stop path call `showPower`, so
 * the button always reflects the real running state. `onResume` refreshes the power state, the
 * list and the tip row.
 */
package com.brabevel.yydoubleclick.DoubleClick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.Activity.BSettingActivity;
import com.brabevel.yydoubleclick.Activity.BaseHelpActivity;
import com.brabevel.yydoubleclick.Bean.SQL.BindBean;
import com.brabevel.yydoubleclick.Bean.SQL.BindBeanSqlUtil;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yydoubleclick.Util.ActivityUtil;
import com.brabevel.yydoubleclick.Util.DataUtil;
import com.brabevel.yydoubleclick.Util.LayoutDialogUtil;
import com.brabevel.yydoubleclick.Util.LogUtil;
import com.brabevel.yydoubleclick.Wall.WallUtils;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.MyListView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class BindFragment extends Fragment implements View.OnClickListener {

    private TitleBarView mIdTitleFloat;
    private TextView mIdTipMsg;
    private LinearLayout mIdTipLayout;
    private TextView mIdTip;
    private TextView mBtStart;
    private ImageView mImgPower;
    private MyListView mIdListview;

    private Context mContext;

    /**
     * The context passed here is kept. With the no-arg constructor `mContext` stays null until
     * `onCreateView` fills it from the host activity.
     */
    public BindFragment(Context mContext) {
        this.mContext = mContext;
    }

    public BindFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This fallback covers a fragment created through the no-arg constructor, so later calls
        // on `mContext` (dialogs, Glide, starting activities) have a context.
        if (mContext == null) {
            mContext = getActivity();
        }
        // The view is inflated with a null parent, so the root's layout params are not resolved
        // against `container`.
        View inflate = inflater.inflate(R.layout.bz_fragment_home, null);
        mIdTitleFloat = inflate.findViewById(R.id.id_title_float);
        mIdTipMsg = inflate.findViewById(R.id.id_tip_msg);
        mIdTipLayout = inflate.findViewById(R.id.id_tip_layout);
        mIdTip = inflate.findViewById(R.id.id_tip);
        mBtStart = inflate.findViewById(R.id.bt_start);
        mIdListview = inflate.findViewById(R.id.id_listview);
        mImgPower = inflate.findViewById(R.id.img_power);

        mBtStart.setOnClickListener(this);
        mIdTipLayout.setOnClickListener(this);
        mImgPower.setOnClickListener(this);
        // The title bar's back slot opens the help screen instead of navigating back, and its menu
        // slot opens the settings screen.
        mIdTitleFloat.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                Intent intent = new Intent(mContext, BaseHelpActivity.class);
                mContext.startActivity(intent);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                ActivityUtil.skipActivity(mContext, BSettingActivity.class);
            }
        });

        return inflate;
    }

    /**
     * `isOpen` true tries to start the service; until the user accepts the tip once, the dialog is
     * shown first, and declining only refreshes the UI so it stays off. `isOpen` false stops the
     * service and then refreshes.
     */
    private void openPower(boolean isOpen) {
        if (isOpen) {
            if (DataUtil.getShowTip(MyApp.getContext())) {
                openWall();
            } else {
                LayoutDialogUtil.shwoTip(mContext, new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isPositive) {
                        if (isPositive) {
                            DataUtil.setShowTip(MyApp.getContext(), true);
                            openWall();
                        } else {
                            showPower();
                        }
                    }
                });
            }
        } else {
            WallUtils.getInstance().stop();
            showPower();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Everything is re-read on each resume, so bindings added in another screen and permission
     * changes made in system settings show up on return. The tip row is hidden once background
     * pop-up permission is granted.
     */
    @Override
    public void onResume() {
        super.onResume();
        showPower();
        showListView();
        LogUtil.d("TAG0000", "后台弹出：" + YYPerUtils.hasBgOp());
        if (YYPerUtils.hasBgOp()) {
            mIdTipLayout.setVisibility(View.GONE);
        } else {
            mIdTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The UI state is taken from the live `isRunning` check for this app's own package, not from a
     * stored flag. It sets the power icon, the button colour and the button label together.
     */
    private void showPower() {
        if (WallUtils.getInstance().isRunning(mContext, mContext.getPackageName())) {
            Glide.with(mContext).load(R.drawable.power_on).into(mImgPower);
            mBtStart.setBackgroundResource(R.drawable.bt_press_red);
            mBtStart.setText("关闭神奇双击");
        } else {
            Glide.with(mContext).load(R.drawable.power_off).into(mImgPower);
            mBtStart.setBackgroundResource(R.drawable.bt_press_color);
            mBtStart.setText("启用神奇双击");
        }
    }

    /**
     * A new adapter is built from every saved row on each call, so the list shows the database as
     * it is at resume time.
     */
    private void showListView() {
        List<BindBean> list = BindBeanSqlUtil.getInstance().searchAll();
        BindAdapter adapter = new BindAdapter(mContext, list, null, false);
        mIdListview.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_power:
            case R.id.bt_start:
                // Both controls share one toggle, decided by the running state at click time
                // rather than by what the button currently shows.
                if (WallUtils.getInstance().isRunning(mContext, mContext.getPackageName())) {
                    openPower(false);
                } else {
                    openPower(true);
                }
                break;
            case R.id.id_tip_layout:
                // The dialog lists the steps to enable the permission. Only the positive button
                // opens this app's system settings page; cancel does nothing.
                LayoutDialogUtil.showSureDialog(mContext, true, "开启步骤",
                        "1：点击【前往开启】\n" +
                                "2：找到【应用权限】\n" +
                                "3：找到【后台弹出窗口】\n" +
                                "4：然后把该权限打开即可;",
                        true, false, "取消",
                        "前往开启", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isPositive) {
                                if (isPositive) {
                                    YYPerUtils.gotoSettingByPackName(mContext, mContext.getPackageName());
                                }
                            }
                        });

                break;
        }
    }

    /**
     * Two permission requests run in sequence: storage is asked only after the image permission
     * succeeds. The service opens only when both succeed, and either failure resets the power UI
     * and shows a warning toast.
     */
    private void openWall() {
        YYPerUtils.image(mContext, "设置壁纸需要申请读取壁纸共享图片权限哦", new OnPerListener() {
            @Override
            public void result(boolean isSuc, String error) {
                if (isSuc) {
                    YYPerUtils.sd(mContext, "设置壁纸需要申请存储权限哦", new OnPerListener() {
                        @Override
                        public void result(boolean isSuc, String error) {
                            if (isSuc) {
                                WallUtils.getInstance().open(mContext);
                            } else {
                                showPower();
                                ToastUtil.warning("缺少必要权限！'");
                            }
                        }
                    });
                } else {
                    showPower();
                    ToastUtil.warning("软件需要申请存储权限才可以正常运行哦！'");
                }
            }
        });
    }

}
