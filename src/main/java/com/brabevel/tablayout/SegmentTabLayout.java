package com.brabevel.tablayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.tablayout.listener.OnTabSelectListener;

/**
 * 分段标签栏：描边的底条上，选中段为一块指示器，未选中文字用指示器颜色
 */
public class SegmentTabLayout extends LinearLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private final float mTextSize;
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    // 指示器动画：从上次画的位置移到当前标签
    private float mFraction = 1f;
    private float mFromLeft, mFromRight, mDrawnLeft, mDrawnRight;

    private int mIndicatorColor = Color.parseColor("#222831");
    // 小于0时取高度的一半
    private float mIndicatorCornerRadius = -1;
    private boolean mIndicatorAnimEnable;
    private boolean mIndicatorBounceEnable = true;
    private float mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;
    private int mDividerColor = Color.TRANSPARENT;
    private int mBarColor = Color.TRANSPARENT;
    private int mBarStrokeColor = mIndicatorColor;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SegmentTabLayout);
        mTextSize = ta.getDimension(R.styleable.SegmentTabLayout_tl_textsize, dp2px(13));
        ta.recycle();
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setOnClickListener(this::onTabClick);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // 标签变少时选中的序号可能已不存在，回到第一个
        if (mCurrentTab >= titles.length) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    private void onTabClick(View tab) {
        int position = indexOfChild(tab);
        if (position != mCurrentTab) {
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    public void setCurrentTab(int currentTab) {
        mFromLeft = mDrawnLeft;
        mFromRight = mDrawnRight;
        mCurrentTab = currentTab;
        updateTabSelection();
        if (mIndicatorAnimEnable) {
            mAnimator.setInterpolator(mIndicatorBounceEnable ? new OvershootInterpolator(1.5f) : new DecelerateInterpolator());
            mFraction = 0f;
            mAnimator.start();
        } else {
            invalidate();
        }
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == mCurrentTab ? Color.WHITE : mIndicatorColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = dp2px(1);
        float radius = mIndicatorCornerRadius < 0 ? getHeight() / 2f : mIndicatorCornerRadius;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBarColor);
        canvas.drawRoundRect(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2, radius, radius, mPaint);
        if (getChildCount() == 0) {
            return;
        }
        mPaint.setColor(mDividerColor);
        for (int i = 0; i < getChildCount() - 1; i++) {
            float x = getChildAt(i).getRight();
            canvas.drawRect(x - stroke / 2, getHeight() / 4f, x + stroke / 2, getHeight() * 3 / 4f, mPaint);
        }
        View tab = getChildAt(mCurrentTab);
        mDrawnLeft = mFromLeft + (tab.getLeft() - mFromLeft) * mFraction;
        mDrawnRight = mFromRight + (tab.getRight() - mFromRight) * mFraction;
        mPaint.setColor(mIndicatorColor);
        canvas.drawRoundRect(mDrawnLeft + mMarginLeft, mMarginTop, mDrawnRight - mMarginRight, getHeight() - mMarginBottom,
                radius, radius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(mBarStrokeColor);
        canvas.drawRoundRect(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2, radius, radius, mPaint);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        updateTabSelection();
        invalidate();
    }

    public void setIndicatorCornerRadius(float dp) {
        mIndicatorCornerRadius = dp2px(dp);
        invalidate();
    }

    public void setIndicatorAnimEnable(boolean enable) {
        mIndicatorAnimEnable = enable;
    }

    public void setIndicatorBounceEnable(boolean enable) {
        mIndicatorBounceEnable = enable;
    }

    public void setIndicatorMargin(float left, float top, float right, float bottom) {
        mMarginLeft = dp2px(left);
        mMarginTop = dp2px(top);
        mMarginRight = dp2px(right);
        mMarginBottom = dp2px(bottom);
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setBarColor(int color) {
        mBarColor = color;
        invalidate();
    }

    public void setBarStrokeColor(int color) {
        mBarStrokeColor = color;
        invalidate();
    }

    private float dp2px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
