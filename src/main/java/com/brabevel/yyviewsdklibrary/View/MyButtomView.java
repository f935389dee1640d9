/*
 * Builds a header bar from an inflated layout with a cancel icon, a title and a confirm text. The
 * bar is set up from XML attributes and can be changed later through setters. Taps on the cancel
 * and confirm views go to a single listener held in a field. That field is read at click time, so
 * the listener can be registered after construction.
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

import com.brabevel.yyviewsdklibrary.R;

/**
 * 取消 标题 确定
 */

public class MyButtomView extends LinearLayout {
    private ImageView mCancel;
    private TextView mTitle;
    private TextView mSure;
    private onItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MyButtomView(Context context) {
        this(context, null);
    }

    public MyButtomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // All attributes are read and the TypedArray is recycled before inflation, so nothing
        // touches ta after recycle.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyButtomView);
        String yyTitleDefauit = ta.getString(R.styleable.MyButtomView_title);
        String yySureText = ta.getString(R.styleable.MyButtomView_tvSure);
        // A color of 0 means "not set" here, so each tint below is applied only when it is
        // nonzero; a fully transparent color (0) therefore cannot be requested through these
        // attributes.
        int yyImgColor = ta.getColor(R.styleable.MyButtomView_yImgColor, 0);
        int yytitleColor= ta.getColor(R.styleable.MyButtomView_ytitleColor, 0);
        int yysureColor = ta.getColor(R.styleable.MyButtomView_ysureColor, 0);
        boolean showCancelFlag = ta.getBoolean(R.styleable.MyButtomView_showCancel, true);
        boolean showSureFlag = ta.getBoolean(R.styleable.MyButtomView_showSure, true);
        ta.recycle();
        // Passing this and true attaches the layout's views as children of this LinearLayout, and
        // the returned view is this layout itself, so the lookups search its children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_buttom_title, this, true);
        mCancel = inflate.findViewById(R.id.tv_cancel);
        mTitle = inflate.findViewById(R.id.tv_title);
        mSure = inflate.findViewById(R.id.tv_sure);
        if (yyImgColor!=0){
            try {
                mCancel.setColorFilter(yyImgColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (yytitleColor!=0){
            try {
                mTitle.setTextColor(yytitleColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (yysureColor!=0){
            try {
                mSure.setTextColor(yysureColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A missing or empty title or confirm attribute falls back to the default texts; for
        // example, leaving out tvSure shows 确定.
        mTitle.setText(TextUtils.isEmpty(yyTitleDefauit)?"标题":yyTitleDefauit);
        mSure.setText(TextUtils.isEmpty(yySureText)?"确定":yySureText);
        // Both flags default to true, so the cancel and confirm views show unless the XML turns
        // them off; GONE also frees the space they took.
        mCancel.setVisibility(showCancelFlag ? VISIBLE : GONE);
        mSure.setVisibility(showSureFlag ? VISIBLE : GONE);
        mCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCancelClick(view);
                }
            }
        });
        mSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSureClick(view);
                }
            }
        });
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setTvSure(String tvSure) {
        if (mSure != null) {
            mSure.setText(tvSure);
        }
    }

    public void showCancel(boolean show) {
        if (mCancel != null) {
            mCancel.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void showSure(boolean show) {
        if (mSure != null) {
            mSure.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Each callback receives the view that was tapped, either the cancel ImageView or the confirm
     * TextView.
     */
    public interface onItemClickListener {
        void onCancelClick(View view);

        void onSureClick(View view);
    }
}
