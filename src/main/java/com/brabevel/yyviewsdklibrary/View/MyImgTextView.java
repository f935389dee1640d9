/*
 * Icon-and-label item. The constructor reads the text, icon resource and optional icon and text
 * colors from XML attributes, inflates the layout and applies them, falling back to a built-in
 * icon and a fixed default label. A click anywhere on the item goes to the optional listener, and
 * setTitle and setImg replace the label and icon afterwards.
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

public class MyImgTextView extends LinearLayout {
    private ImageView mImg;
    private TextView mTitle;

    public interface onItemClickListener {
        void onClick(View view);
    }

    private onItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public MyImgTextView(Context context) {
        this(context, null);
    }

    public MyImgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyImgTextView);

        String text = typedArray.getString(R.styleable.MyImgTextView_y_text);
        int img = typedArray.getResourceId(R.styleable.MyImgTextView_y_img, R.drawable.view_icon);
        // A color of 0 means the attribute was left out, so the icon or text keeps its layout
        // colors; an explicit 0 (fully transparent) is treated the same way.
        int imgColor = typedArray.getColor(R.styleable.MyImgTextView_y_imgColor, 0);
        int tvColor = typedArray.getColor(R.styleable.MyImgTextView_y_tvColor, 0);
        typedArray.recycle();


        View inflate = LayoutInflater.from(context).inflate(R.layout.view_img_text, this, true);
        mImg = inflate.findViewById(R.id.v_yimg);
        mTitle = inflate.findViewById(R.id.v_ytv);
        mImg.setImageResource(img);
        if (imgColor != 0) {
            try {
                mImg.setColorFilter(imgColor);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (tvColor != 0) {
            try {
                mTitle.setTextColor(tvColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null or empty text falls back to the fixed default label; setTitle later applies no such
        // fallback.
        if (TextUtils.isEmpty(text)) {
            text = "标题";
        }
        mTitle.setText(text);

        // inflate returned this view itself, so the listener receives this MyImgTextView as its
        // view.
        inflate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    /**
     * 设置图片
     */
    public void setImg(int res) {
        if (mImg != null) {
            mImg.setImageResource(res);
        }
    }
}
