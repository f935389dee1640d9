/*
 * App picker for binding "open app" actions. On each resume it loads every installed package on a
 * background executor into `mAllApp`, then posts `showListView` to the UI thread of the host
 * activity. The search box filters `mAllApp` by name and hands both the filtered list and the
 * keyword to `APPAdapter`, which marks the keyword in red. Each row's check mark shows whether a
 * `BindBean` keyed by the package name exists. Tapping a row deletes that row, or creates an
 * `APP_OPEN` binding; non-VIP users are capped at 5 bindings.
 */
package com.brabevel.yydoubleclick.DoubleClick;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.Bean.AppBean;
import com.brabevel.yydoubleclick.Bean.SQL.BindBean;
import com.brabevel.yydoubleclick.Bean.SQL.BindBeanSqlUtil;
import com.brabevel.yydoubleclick.Bean.SQL.ValueBean;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yydoubleclick.Util.ImgUtil;
import com.brabevel.yydoubleclick.Util.TimeUtils;
import com.brabevel.yydoubleclick.wxapi.PhoneUtil;
import com.brabevel.yydoubleclick.wxapi.YYPaySDK;
import com.brabevel.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.brabevel.yyviewsdklibrary.View.MyEditView;

import java.util.ArrayList;
import java.util.List;

public class BindFragment_APP extends Fragment {
    /**
     * This is set in `onAttach` and used as the context fallback when the fragment was built
     * without one.
     */
    Activity mActivity;

    ListView mIdListview;
    TextView mIdEmpty;
    MyEditView mIdSearchView;

    private Context mContext;

    private List<AppBean> mAllApp = new ArrayList<>();/*后台加载完成前为空*/
    /**
     * The search listener and the adapter share this field. `APPAdapter.setData` overwrites it,
     * with null when the query is empty, and `getView` reads it to decide on highlighting.
     */
    private String mSearchName;/*当前的查找的关键字*/

    ToolGroupEnum mToolGroupEnum;

    public BindFragment_APP(Context mContext, ToolGroupEnum mToolGroupEnum) {
        this.mContext = mContext;
        this.mToolGroupEnum = mToolGroupEnum;
    }

    public BindFragment_APP() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    public Activity getMyActivity() {

        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This fallback covers the no-arg constructor; the later `runOnUiThread` cast then depends
        // on the attached activity.
        if (mContext == null) {
            mContext = getMyActivity();
        }

        View inflate = View.inflate(mContext, R.layout.bz_fragment_float_bind_app, null);
        mIdEmpty = inflate.findViewById(R.id.id_empty);
        mIdSearchView = inflate.findViewById(R.id.id_search_view);
        mIdListview = inflate.findViewById(R.id.id_listview);
        setFind();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Package enumeration and icon loading run off the main thread on each resume. The cast
        // requires `mContext` to be a `BindFloatActivity`.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mAllApp = getAllApp(mContext);
                ((BindFloatActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showListView();
                    }
                });
            }
        });
    }

    /**
     * This returns early if the view was never created or the fragment is hidden, so a load that
     * finishes then leaves the list as it was until the next resume. The new adapter always starts
     * from the full `mAllApp`.
     */
    private void showListView() {
        if (mIdEmpty == null) {
            return;
        }
        if (!isVisible()) {
            return;
        }
        try {
            mIdEmpty.setVisibility(View.GONE);
            mAppAdapter = new APPAdapter(mAllApp);
            mIdListview.setAdapter(mAppAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flag 0 returns every installed package, system ones included. The label and icon are loaded
     * eagerly for each package, so the cost grows with the number of installed apps. Results keep
     * the package manager's order.
     */
    public static ArrayList<AppBean> getAllApp(Context mContext) {
        ArrayList<AppBean> appList = new ArrayList<>(); //用来存储获取的应用信息数据
        List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            AppBean tmpInfo = new AppBean(
                    packageInfo.applicationInfo.loadLabel(mContext.getPackageManager()).toString(),
                    packageInfo.packageName,
                    packageInfo.versionName,
                    packageInfo.versionCode,
                    packageInfo.applicationInfo.loadIcon(mContext.getPackageManager()));
            appList.add(tmpInfo);
        }
        return appList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Before the first load `mAppAdapter` is null and text changes have no visible effect. An
     * empty query restores the full list. Otherwise the list is scanned for names containing the
     * query, case-sensitively: "Map" matches "Maps" but not "maps".
     */
    private void setFind() {
        mIdSearchView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void change(String content) {
                mSearchName = content;
                if (TextUtils.isEmpty(mSearchName)) {
                    if (mAppAdapter != null) {
                        mAppAdapter.setData(mAllApp, null);
                    }
                } else {
                    List<AppBean> serachList = new ArrayList<>();
                    for (AppBean bean : mAllApp) {
                        if (bean.getAppName().contains(mSearchName)
                                || bean.getAppName().equals(mSearchName)) {
                            serachList.add(bean);
                        }
                    }
                    if (mAppAdapter != null) {
                        mAppAdapter.setData(serachList, mSearchName);
                    }
                }
            }

            @Override
            public void onclick(String content) {

            }
        });
    }

    private APPAdapter mAppAdapter;

    private class APPAdapter extends BaseAdapter {

        private List<AppBean> mList;

        public APPAdapter(List<AppBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * A fresh row is inflated on every call without reusing `view`. The database is queried
         * per row for the check state.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflate = View.inflate(mContext, R.layout.bz_item_chose_app, null);
            ImageView mImg = inflate.findViewById(R.id.id_img);
            ImageView mChecked = inflate.findViewById(R.id.id_checked);
            ImageView mUnchecked = inflate.findViewById(R.id.id_unchecked);
            TextView mItemName = inflate.findViewById(R.id.id_name);
            TextView mItemDetail = inflate.findViewById(R.id.id_detail);

            AppBean appBean = mList.get(i);
            String name = appBean.getAppName();
            Glide.with(mContext).load(appBean.getAppIcon()).into(mImg);
            if (TextUtils.isEmpty(mSearchName)) {
                mItemName.setText(name);
            } else {
                // Every occurrence of the keyword is wrapped in a red font tag. For the name
                // "Maps" and the query "ap" this gives "M<font color='#FF0000'>ap</font>s" before
                // `Html.fromHtml` renders it.
                mItemName.setText(Html.fromHtml(name.replace(mSearchName,
                        "<font color='#FF0000'>" + mSearchName + "</font>")));
            }
            mItemDetail.setText(appBean.getPackageName());

            if (BindBeanSqlUtil.getInstance().searchByID(appBean.getPackageName()) != null) {
                mUnchecked.setVisibility(View.GONE);
                mChecked.setVisibility(View.VISIBLE);
            } else {
                mUnchecked.setVisibility(View.VISIBLE);
                mChecked.setVisibility(View.GONE);
            }
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The toggle is decided from the database at tap time, not from which check
                    // icon is visible.
                    if (BindBeanSqlUtil.getInstance().searchByID(appBean.getPackageName()) != null) {
                        BindBeanSqlUtil.getInstance().delByID(appBean.getPackageName());
                        mUnchecked.setVisibility(View.VISIBLE);
                        mChecked.setVisibility(View.GONE);
                    } else {
                        //创建动作
                        if (!YYPaySDK.getVip(MyApp.getContext())
                                && BindBeanSqlUtil.getInstance().searchAll().size() >= 5) {
                            YYPaySDK.checkVIP(mContext, "非会员最多只能绑定5个动作哦！");
                            return;
                        }

                        // The icon is converted from a drawable to a bitmap to a string so it can
                        // be stored in the row.
                        String icon = ImgUtil.bitmapToString(ImgUtil.drawableToBitamp(appBean.getAppIcon()));
                        ValueBean valueBean = new ValueBean();
                        valueBean.setValue(appBean.getPackageName());

                        // The sixth argument is the number of rows saved before this insert. With
                        // 3 rows already saved, the new one gets 3.
                        BindBean bindBean = new BindBean(null
                                , appBean.getPackageName()
                                , name
                                , icon
                                , ToolEnum.APP_OPEN.toString()
                                , BindBeanSqlUtil.getInstance().searchAll().size()
                                , TimeUtils.createActionID()
                                , PhoneUtil.getAPPVersionCode()
                                , PhoneUtil.getAPPVersionName()
                                , valueBean);

                        BindBeanSqlUtil.getInstance().add00(mContext, bindBean);

                        mUnchecked.setVisibility(View.GONE);
                        mChecked.setVisibility(View.VISIBLE);
                    }
                }
            });
            return inflate;
        }

        /**
         * Because the inner class writes the outer `mSearchName`, this also changes the keyword
         * seen by the search listener. `notifyDataSetChanged` then redraws every row with the new
         * highlighting.
         */
        public void setData(List<AppBean> list, String searchName) {
            mList = list;
            mSearchName = searchName;
            notifyDataSetChanged();
        }
    }
}
