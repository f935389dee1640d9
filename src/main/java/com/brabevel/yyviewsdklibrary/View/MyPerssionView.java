/*
 * Permission row: an icon on a background, a name, an optional detail line and three text buttons
 * tagged YES, NO and NORMAL. The constructor reads the images, the texts and which buttons to show
 * from XML attributes, with each button hidden by default. Each button's click reports its own
 * ShowType to the optional listener. The setters change the texts later, and showType hides all
 * but the given button.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.yyviewsdklibrary.R;

public class MyPerssionView extends LinearLayout {

    /**
     * Identifies the three buttons, both in click callbacks and for showType.
     */
    public enum ShowType {
        YES, NO, NORMAL;
    }
    private TextView mPerNo;
    private TextView mPerYes;
    private TextView mName;
    private TextView mPerNormal;
    private TextView mDetail;

    public interface onItemClickListener {
        void onItemClick(ShowType showType);
    }

    private onItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public MyPerssionView(Context context) {
        this(context, null);
    }

    public MyPerssionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the MyPermissionView styleable, so XML must use that styleable's attributes even
        // though the class is MyPerssionView.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyPermissionView);

        int perImg = typedArray.getResourceId(R.styleable.MyPermissionView_perSrc, R.drawable.view_close);
        int perBg = typedArray.getResourceId(R.styleable.MyPermissionView_perBg, R.drawable.view_cbg);
        String perName = typedArray.getString(R.styleable.MyPermissionView_perName);
        String normalName = typedArray.getString(R.styleable.MyPermissionView_normalName);
        String perDetail = typedArray.getString(R.styleable.MyPermissionView_perDetail);
        boolean showYes = typedArray.getBoolean(R.styleable.MyPermissionView_showYes, false);
        boolean showNo = typedArray.getBoolean(R.styleable.MyPermissionView_showNo, false);
        boolean showNormal = typedArray.getBoolean(R.styleable.MyPermissionView_showNormal, false);
        typedArray.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout.view_permissiong, this, true);
        ImageView perImgV = view.findViewById(R.id.id_view_per_img);
        mName = view.findViewById(R.id.id_view_per_name);
        mDetail = view.findViewById(R.id.id_view_per_detail);
        mPerYes = view.findViewById(R.id.id_view_per_yes);
        mPerNo = view.findViewById(R.id.id_view_per_no);
        mPerNormal = view.findViewById(R.id.id_view_per_normal);
        // Glide loads the icon asynchronously; the background resource is drawn behind it.
        Glide.with(context).load(perImg).into(perImgV);
        perImgV.setBackgroundResource(perBg);
        if (!TextUtils.isEmpty(perName)) {
            mName.setText(perName);
        }
        // An empty normalName keeps the layout's own text on the NORMAL button.
        if (!TextUtils.isEmpty(normalName)) {
            mPerNormal.setText(normalName);
        }
        if (!TextUtils.isEmpty(perDetail)) {
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(perDetail);
        } else {
            mDetail.setVisibility(GONE);
        }

        // Each button's visibility comes only from its own attribute; several may be shown at once
        // until showType is called.
        mPerYes.setVisibility(showYes ? VISIBLE : GONE);
        // A listener set later still receives clicks, because the field is read at click time.
        mPerYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(ShowType.YES);
                }
            }
        });
        mPerNo.setVisibility(showNo ? VISIBLE : GONE);
        mPerNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(ShowType.NO);
                }
            }
        });
        mPerNormal.setVisibility(showNormal ? VISIBLE : GONE);
        mPerNormal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(ShowType.NORMAL);
                }
            }
        });
    }

    public void setTitle(String title) {
        if (mName != null) {
            mName.setText(title);
        }
    }

    /**
     * Shows the detail line even if it was hidden for an empty perDetail attribute.
     */
    public void setDetail(String detail) {
        if (mDetail != null) {
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(detail);
        }
    }

    /**
     * Besides the text, this makes the NORMAL button visible whatever the showNormal attribute
     * said.
     */
    public void setNorMalName(String name) {
        if (mPerNormal != null) {
            mPerNormal.setVisibility(VISIBLE);
            mPerNormal.setText(name);
        }
    }
    /**
     * 选择只显示一种类型的选项
     */
    public void showType(ShowType showType) {
        // All three are hidden first so only the chosen one stays visible, e.g. showType(NO) after
        // the constructor showed YES and NO leaves just NO; a null argument throws at the switch
        // after all three are hidden.
        mPerYes.setVisibility(GONE);
        mPerNo.setVisibility(GONE);
        mPerNormal.setVisibility(GONE);
        switch (showType){
            case YES:
                mPerYes.setVisibility(VISIBLE);
                break;
            case NO:
                mPerNo.setVisibility(VISIBLE);
                break;
            case NORMAL:
                mPerNormal.setVisibility(VISIBLE);
                break;
        }

    }
}
