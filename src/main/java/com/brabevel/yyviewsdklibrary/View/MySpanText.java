/*
 * A TextView that shows a string and makes chosen substrings clickable, each with its own color
 * and listener. init first shows the plain text, then for each SpandTextBean finds the first
 * occurrence of its text and places a ClickableSpan over that range in a fresh
 * SpannableStringBuilder. The styled builder is displayed with LinkMovementMethod only if every
 * bean's text was found; otherwise the plain text stays.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class MySpanText extends AppCompatTextView {
    /**
     * Rebuilt on every init call, so spans from an earlier call never carry over.
     */
    private SpannableStringBuilder mStringBuilder = new SpannableStringBuilder();

    public MySpanText(Context context) {
        super(context);
    }

    public MySpanText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void init(String str, SpandTextBean... spandText) {
        // Set first, so the view still has content when a substring is missing and the spans are
        // discarded.
        setText(str);
        mStringBuilder = new SpannableStringBuilder(str);
        boolean isInit = true;
        for (final SpandTextBean text : spandText) {
            final String textStr = text.getText();
            // indexOf finds only the first match: in "ab ab" with bean text "ab", start is 0 and
            // end is 2, so the second "ab" stays plain.
            final int start = str.indexOf(textStr);
            final int end = start + textStr.length();
            Log.d("MySpanText", "start00:" + start);
            Log.d("MySpanText", "start00end:" + end);
            // One missing substring stops the loop and drops every span already set, since the
            // builder is then never shown.
            if (start == -1 || end == -1) {
                isInit = false;
                break;
            }
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of the range joins the span
            // and text at its start does not.
            mStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (text.getOnSpanTextClickListener() != null) {
                        text.getOnSpanTextClickListener().onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(text.getTextColor());
                    // Keeps the bean's color but turns off the default link underline.
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }


        if (isInit) {
            // A transparent highlight hides the colored background a TextView draws on a pressed
            // span.
            setHighlightColor(Color.TRANSPARENT);
            setText(mStringBuilder);
            // Without this movement method the spans render but receive no clicks.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static class SpandTextBean {
        private String text;
        private int textColor;
        private OnSpanTextClickListener mOnSpanTextClickListener;

        public SpandTextBean(String text, int textColor, OnSpanTextClickListener onSpanTextClickListener) {
            this.text = text;
            this.textColor = textColor;
            this.mOnSpanTextClickListener = onSpanTextClickListener;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public OnSpanTextClickListener getOnSpanTextClickListener() {
            return mOnSpanTextClickListener;
        }

        public void setOnSpanTextClickListener(OnSpanTextClickListener onSpanTextClickListener) {
            this.mOnSpanTextClickListener = onSpanTextClickListener;
        }
    }


    public interface OnSpanTextClickListener {
        void onClick(View widget);
    }
}
