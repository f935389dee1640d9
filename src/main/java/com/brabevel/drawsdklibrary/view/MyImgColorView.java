/*
 * Colored icon with a check mark that flips on each click. Attributes give the starting check
 * state and the tint of the background image, and a listener receives the new state after each
 * click. setCheck changes the state and the mark without calling the listener.
 */
package com.brabevel.drawsdklibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabevel.drawsdklibrary.R;

// 颜色自定义修饰图标View
public class MyImgColorView extends LinearLayout {

    private ImageView mImgBg;
    private ImageView mImgChose;
    /**
     * Check state, always mirrored by the check mark: visible when true, gone when false.
     */
    private boolean mIsCheck;
    private onItemClickListener mOnItemClickListener;

    public MyImgColorView(Context context) {
        this(context, null);
    }
    public interface onItemClickListener{
        void onClick(boolean mIsCheck);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MyImgColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyImgColorView);
        mIsCheck = typedArray.getBoolean(R.styleable.MyImgColorView_y_cImgCheck, false);
        int mImgColor = typedArray.getColor(R.styleable.MyImgColorView_y_cImgColor, Color.RED);
        typedArray.recycle();

        // Because attach is true, inflate returns this layout itself, so the click listener below
        // covers the whole view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_img_color, this, true);
        mImgBg = view.findViewById(R.id.v_img_bg);
        mImgChose = view.findViewById(R.id.v_img_chose);
        mImgBg.setColorFilter(mImgColor);
        if (mIsCheck) {
            mImgChose.setVisibility(VISIBLE);
        } else {
            mImgChose.setVisibility(GONE);
        }
        // The state is flipped before the mark is updated and the listener called, so the listener
        // receives the new value.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsCheck = !mIsCheck;
                if (mIsCheck) {
                    mImgChose.setVisibility(VISIBLE);
                } else {
                    mImgChose.setVisibility(GONE);
                }
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onClick(mIsCheck);
                }
            }
        });
    }

    /**
     * Does not call mOnItemClickListener, so a state set from code produces no callback.
     */
    public void setCheck(boolean check) {
        mIsCheck = check;
        if (!check) {
            mImgChose.setVisibility(GONE);
        } else {
            mImgChose.setVisibility(VISIBLE);
        }
    }
}
