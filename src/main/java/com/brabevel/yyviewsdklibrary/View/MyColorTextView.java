/*
 * Gives one substring of the label's current text its own color and size and makes it clickable,
 * reporting taps to an optional listener. The target text, color and size come from XML attributes
 * and can be changed by setters, and every change rebuilds the styled text through setData.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.R;

/**
 * 变色 TextView
 */

public class MyColorTextView extends TextView {
    //变色文字
    private String mYyColorText;
    //颜色
    private int mYyColor;
    //尺寸
    private int mYyColorSize;
    private OnColorTextListener mOnColorTextListener;

    public void setOnColorTextListener(OnColorTextListener onColorTextListener) {
        mOnColorTextListener = onColorTextListener;
    }

    public MyColorTextView(Context context) {
        this(context, null);
    }

    public MyColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyColorTextView);
        mYyColorText=typedArray.getString(R.styleable.MyColorTextView_yyColorText);
        mYyColor=typedArray.getColor(R.styleable.MyColorTextView_yyColor,Color.GRAY);
        // The defaults are gray and 13sp in pixels; with a scaledDensity of 2.0, sp2px gives
        // 13*2.0+0.5 = 26.5, cut to 26.
        mYyColorSize=typedArray.getDimensionPixelSize(R.styleable.MyColorTextView_yyColorSize,sp2px(context,13));
        typedArray.recycle();
        // This runs after super has applied the XML text, so the attribute text is already there
        // to search.
        setData();
    }

    public void setYyColorText(String yyColorText) {
        mYyColorText = yyColorText;
        setData();
    }

    public void setYyColor(int yyColor) {
        mYyColor = yyColor;
        setData();
    }

    public void setYyColorSize(int yyColorSize) {
        mYyColorSize = yyColorSize;
        setData();
    }

    /**
     * With no target string, or when the target is not found, the text is left as it is; a later
     * setText does not reapply the styling until a setter runs again.
     */
    private void setData(){
        if (mYyColorText == null) {
            return;
        }
        CharSequence text = getText();
        // Only the first occurrence is styled; for example, the text "Agree to Terms" with the
        // target "Terms" gives start 9 and the range 9 to 14.
        int start = text.toString().indexOf(mYyColorText);
        if (start != -1) {
            // 创建一个 SpannableString对象
            SpannableStringBuilder sp = new SpannableStringBuilder(text.toString());
            // 设置字体颜色
            sp.setSpan(new ForegroundColorSpan(mYyColor), start, start+mYyColorText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(mYyColorSize), start, start+mYyColorText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //点击事件
            ClickableSpan clickSpan = new ClickableSpan(){
                @Override
                public void onClick(View widget) {
                    if (mOnColorTextListener!=null){
                        mOnColorTextListener.onclick(widget);
                    }
                }
            };
            sp.setSpan(clickSpan, start, start+mYyColorText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The builder was made from the plain string, so spans from an earlier call are
            // dropped and a new color or size replaces the old one.
            setText(sp);
            // LinkMovementMethod routes touches on the text to the ClickableSpan; without it
            // onClick never fires.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public interface OnColorTextListener {
        void onclick(View view);
    }

    public int sp2px(Context context,float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}
