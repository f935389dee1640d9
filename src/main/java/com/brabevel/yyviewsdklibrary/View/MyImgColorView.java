/*
 * Color swatch built from an inflated layout: a background image tinted with one color, with a
 * check mark image shown only while checked. The constructor reads the initial checked flag and
 * the tint from XML attributes. A click on the whole view then flips the flag, updates the mark
 * and reports the new state to the optional listener. setCheck and setColorFilter change state
 * from code without calling the listener.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabevel.yyviewsdklibrary.R;

public class MyImgColorView extends LinearLayout {
    private Context mContext;
    private ImageView mImgBg;
    private ImageView mImgChose;
    /**
     * Holds the checked state; the click handler and setCheck both write it and then match the
     * mark's visibility to it.
     */
    private boolean mIsCheck;

    public interface onItemClickListener {
        void onClick(boolean isCheck);
    }

    private onItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public MyImgColorView(Context context) {
        this(context, null);
    }

    public MyImgColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyImgColorView);
        mIsCheck = typedArray.getBoolean(R.styleable.MyImgColorView_y_cImgCheck, false);
        int imgColor = typedArray.getColor(R.styleable.MyImgColorView_y_cImgColor, Color.RED);
        typedArray.recycle();
        // With attachToRoot true, inflate returns this view itself, so the click listener below
        // covers the whole swatch.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_img_color, this, true);
        mImgBg = inflate.findViewById(R.id.v_img_bg);
        mImgChose = inflate.findViewById(R.id.v_img_chose);
        mImgBg.setColorFilter(imgColor);
        if (mIsCheck) {
            mImgChose.setVisibility(VISIBLE);
        } else {
            mImgChose.setVisibility(GONE);
        }

        inflate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsCheck = !mIsCheck;
                if (mIsCheck) {
                    mImgChose.setVisibility(VISIBLE);
                } else {
                    mImgChose.setVisibility(GONE);
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(mIsCheck);
                }
            }
        });
    }

    /**
     * Sets the state from code; unlike a tap, it does not notify the listener.
     */
    public void setCheck(boolean isCheck) {
        this.mIsCheck = isCheck;
        if (mIsCheck) {
            mImgChose.setVisibility(VISIBLE);
        } else {
            mImgChose.setVisibility(GONE);
        }
    }

    /**
     * Accepts hex with or without a '#', e.g. "FF0000" becomes "#FF0000"; on a bad string or null
     * the exception is caught and the old tint stays.
     */
    public void setColorFilter(String color) {
        try {
            if (mImgBg != null) {
                if (!color.contains("#")) {
                    color = "#" + color;
                }
                mImgBg.setColorFilter(Color.parseColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
