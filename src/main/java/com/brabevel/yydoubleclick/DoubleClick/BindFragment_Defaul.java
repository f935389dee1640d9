/*
 * Shows the tools of one ToolGroupEnum as a list and lets the user add them to, or remove them
 * from, the BindBeanSqlUtil store. The group arrives through the constructor or, after the system
 * rebuilds the fragment, through the "group" argument. onCreateView inflates the layout and wires
 * the two tip banners. onResume sets banner visibility for the group and rebuilds the list. Each
 * row either opens the ActionEditSDK editor or toggles a stored BindBean keyed by the enum's name;
 * both paths stop at five stored entries when YYPaySDK.getVip returns false.
 */
package com.brabevel.yydoubleclick.DoubleClick;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.As.ActionAsSDK;
import com.brabevel.yydoubleclick.Bean.SQL.BindBean;
import com.brabevel.yydoubleclick.Bean.SQL.BindBeanSqlUtil;
import com.brabevel.yydoubleclick.Bean.SQL.ValueBean;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yydoubleclick.Util.DataUtil;
import com.brabevel.yydoubleclick.Util.ImgUtil;
import com.brabevel.yydoubleclick.Util.LayoutDialogUtil;
import com.brabevel.yydoubleclick.Util.TimeUtils;
import com.brabevel.yydoubleclick.wxapi.PhoneUtil;
import com.brabevel.yydoubleclick.wxapi.YYPaySDK;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class BindFragment_Defaul extends Fragment {

    Activity mActivity;  //fragment所在的Activity
    /**
     * Set only by the two-argument constructor; after a rebuild it is null until onCreateView
     * falls back to the attached Activity.
     */
    private Context mContext;
    TextView mIdTipMsg;
    LinearLayout mIdTipLayout,mIdQuickTipLayout;
    TextView mIdTip,mIdKnow;
    ListView mIdListview;
    private int mProgress;
    private APPAdapter mAppAdapter;
    /**
     * Rebuilt from scratch on every onResume, so it always matches mToolGroupEnum.
     */
    private List<ToolEnum> mToolEnumList;
    ToolGroupEnum mToolGroupEnum;
    public BindFragment_Defaul() {
    }

    /**
     * Besides keeping the group in a field, it writes the group into the arguments Bundle, which
     * survives the rebuild that the empty constructor serves; mContext is not saved there.
     */
    public BindFragment_Defaul(Context mContext,ToolGroupEnum mToolGroupEnum) {
        this.mContext = mContext;
        this.mToolGroupEnum = mToolGroupEnum;
        Bundle bundle = new Bundle();
        bundle.putSerializable("group", mToolGroupEnum);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //初始化View前会调用
        super.onCreate(savedInstanceState);
        //系统重建时用空构造，分组从参数中取回
        if (getArguments() != null) {
            // The key must match the one written in the constructor, or the group stays null and
            // the switch in onResume cannot run.
            mToolGroupEnum = (ToolGroupEnum) getArguments().getSerializable("group");
        }
    }


    /**
     * 关联当前Activity和Fragment
     */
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
        // Covers the rebuild case, where the empty constructor left mContext unset.
        if (mContext==null){
            mContext=getMyActivity();
        }
        View inflate = View.inflate(mContext, R.layout.bz_fragment_float_bind_other, null);
        mIdTipMsg = inflate.findViewById(R.id.id_tip_msg);
        mIdTipLayout = inflate.findViewById(R.id.id_tip_layout);
        mIdTip = inflate.findViewById(R.id.id_tip);
        mIdKnow= inflate.findViewById(R.id.id_know);
        mIdQuickTipLayout= inflate.findViewById(R.id.id_quick_tip_layout);

        mIdListview= inflate.findViewById(R.id.id_listview);

        // Whatever the group, tapping this banner only opens the tip dialog; onResume decides
        // whether it is visible.
        mIdTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutDialogUtil.getInstance().showAsTipDialog(mContext);
            }
        });
        mIdQuickTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the dismissal, so that on later resumes the Quicker branch reads true from
                // getQuickTip and keeps this banner hidden.
                DataUtil.setQuickTip(MyApp.getContext(),true);
                mIdQuickTipLayout.setVisibility(View.GONE);
            }
        });
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires a non-null group. AS shows its tip only while checkAs is false. Quicker shows
        // its tip until the user dismisses it. Any other group hides both banners.
        switch (mToolGroupEnum){
            case AS:
                mIdQuickTipLayout.setVisibility(View.GONE);
                if (ActionAsSDK.getInstance().checkAs(MyApp.getContext())){
                    mIdTipLayout.setVisibility(View.GONE);
                }else{
                    mIdTipLayout.setVisibility(View.VISIBLE);
                }
                break;
            case Quicker:
                mIdTipLayout.setVisibility(View.GONE);
                if (DataUtil.getQuickTip(MyApp.getContext())){
                    mIdQuickTipLayout.setVisibility(View.GONE);
                }else{
                    mIdQuickTipLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                mIdTipLayout.setVisibility(View.GONE);
                mIdQuickTipLayout.setVisibility(View.GONE);
                break;
        }
        // Run on every resume so the check marks reread the store, for example after returning
        // from the editor.
        showListView();
    }

    /**
     * Keeps ToolEnum declaration order. Any exception is printed and swallowed, leaving the
     * previous adapter in place.
     */
    private void showListView() {
        try {
            ToolEnum[] values = ToolEnum.values();
            mToolEnumList = new ArrayList<>();
            for (ToolEnum t:values) {
                if (t.getGroupType().equals(mToolGroupEnum)){
                    mToolEnumList.add(t);
                }
            }
            // Guards against an onResume that runs without a view having been inflated.
            if (mIdListview != null) {
                mAppAdapter=new APPAdapter(mToolEnumList);
                mIdListview.setAdapter(mAppAdapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reads only mList. getItem returns null and getItemId returns 0, so callers must index mList
     * directly.
     */
    private class APPAdapter extends BaseAdapter {
        private List<ToolEnum> mList;
        public APPAdapter(List<ToolEnum> list) {
            this.mList=list;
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

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The recycled view argument is ignored, so every call inflates a fresh row and its
            // state comes entirely from the store.
            View inflate = View.inflate(mContext, R.layout.bz_item_chose_default, null);
            RoundedImageView img=inflate.findViewById(R.id.id_img);
            final ImageView checked=inflate.findViewById(R.id.id_checked);
            final ImageView unChecked=inflate.findViewById(R.id.id_unchecked);
            ImageView enter=inflate.findViewById(R.id.id_enter);
            TextView nameTv=inflate.findViewById(R.id.id_name);
            TextView detail=inflate.findViewById(R.id.id_detail);

            final ToolEnum toolEnum = mList.get(i);
            String actionName = toolEnum.getActionName(); //动作名
            Glide.with(mContext).load(toolEnum.getActionImg()).into(img);
            nameTv.setText(actionName);
            String actionRemark = toolEnum.getActionRemark(); //动作功能详细描述
            // An empty or null remark hides the detail line rather than leaving a blank gap.
            if (TextUtils.isEmpty(actionRemark)){
                detail.setVisibility(View.GONE);
                detail.setText("");
            }else{
                detail.setVisibility(View.VISIBLE);
                detail.setText(actionRemark);
            }

            // Rows with details go through the editor and show an arrow. The other rows act as a
            // checkbox backed by the store.
            if (toolEnum.isHasDetail()) {  //带有点击显示详细内容
                unChecked.setVisibility(View.GONE);
                checked.setVisibility(View.GONE);
                enter.setVisibility(View.VISIBLE);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!YYPaySDK.getVip(MyApp.getContext())){
                            // The limit counts every stored entry, not just this group's. With
                            // five saved, a non-VIP tap shows the checkVIP prompt and adds
                            // nothing.
                            if (BindBeanSqlUtil.getInstance().searchAll().size()>=5){
                                YYPaySDK.checkVIP(mContext,"非会员最多只能绑定5个动作哦！");
                                return;
                            }
                        }
                        // A null result means nothing was produced, so nothing is stored. On
                        // success the host is cast to BindFloatActivity and finished, so this path
                        // requires mContext to be that activity.
                        ActionEditSDK.getInstance().addTool(mContext, toolEnum, null, new ActionEditSDK.OnBindBeanListener() {
                            @Override
                            public void result(BindBean bindBean) {
                                if (bindBean!=null){
                                    BindBeanSqlUtil.getInstance().add00(mContext,bindBean);
                                    ToastUtil.success("添加成功！");
                                    ((BindFloatActivity)mContext).finish();
                                }
                            }
                        });
                    }
                });
            }else{
                enter.setVisibility(View.GONE);
                // The enum constant's name is the record ID, so each tool has at most one matching
                // stored entry for the check mark.
                BindBean bindBean = BindBeanSqlUtil.getInstance().searchByID(toolEnum.toString());
                if (bindBean!=null){
                    unChecked.setVisibility(View.GONE);
                    checked.setVisibility(View.VISIBLE);
                }else{
                    unChecked.setVisibility(View.VISIBLE);
                    checked.setVisibility(View.GONE);
                }

                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Queries again at tap time instead of trusting the state found when the
                        // row was drawn, so repeated taps toggle correctly.
                        BindBean bindBean = BindBeanSqlUtil.getInstance().searchByID(toolEnum.toString());
                        if (bindBean!=null){
                            // Removing needs no VIP check, so the limit applies only when adding.
                            BindBeanSqlUtil.getInstance().delByID(toolEnum.toString());
                            unChecked.setVisibility(View.VISIBLE);
                            checked.setVisibility(View.GONE);
                        }else{
                            if (!YYPaySDK.getVip(MyApp.getContext())){
                                if (BindBeanSqlUtil.getInstance().searchAll().size()>=5){
                                    YYPaySDK.checkVIP(mContext,"非会员最多只能绑定5个动作哦！");
                                    return;
                                }
                            }
                            // The tool's drawable resource is decoded and stored as a string, so
                            // the saved entry carries its own image.
                            String imageStr=ImgUtil.bitmapToString(BitmapFactory.decodeResource(mContext.getResources(), toolEnum.getActionImg()));
                            ValueBean valueBean=new ValueBean();

                            // The enum name fills both the ID and a later field. The sixth
                            // argument is the stored count taken just before adding, so with three
                            // entries saved the new one gets 3.
                            BindBean bean=new BindBean(null,toolEnum.toString(),toolEnum.getActionName(),imageStr,toolEnum.toString(),BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.createActionID(), PhoneUtil.getAPPVersionCode(),PhoneUtil.getAPPVersionName(),valueBean);
                            BindBeanSqlUtil.getInstance().add00(mContext,bean);
                            // Updates this row's views directly instead of calling
                            // notifyDataSetChanged; the next redraw reads the store anyway.
                            unChecked.setVisibility(View.GONE);
                            checked.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
            // Returned with its click listener attached, and it is never reused for another
            // position.
            return inflate;
        }
    }
}
