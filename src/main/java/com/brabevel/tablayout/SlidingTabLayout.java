package com.brabevel.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.tablayout.listener.OnTabSelectListener;

/**
 * 随 ViewPager 滑动的标签栏，指示器样式：0 下划线，1 三角，2 背景块
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    static final int STYLE_TRIANGLE = 1;
    static final int STYLE_BLOCK = 2;

    private final LinearLayout mTabsContainer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTrianglePath = new Path();
    private final float mTextSize;
    private final int mTabPadding;
    private ViewPager mViewPager;
    private String[] mTitles;
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private float mCurrentOffset;

    private boolean mTabSpaceEqual;
    private int mTextSelectColor = Color.BLACK;
    private int mTextUnselectColor = Color.GRAY;
    private int mIndicatorStyle;
    private int mIndicatorColor = Color.BLACK;
    private float mIndicatorCornerRadius;
    // 背景块不用高度，宽度小于0时取标签宽度
    private float mIndicatorHeight;
    private float mIndicatorWidth = -1;
    private float mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        mTextSize = ta.getDimension(R.styleable.SlidingTabLayout_tl_textsize, dp2px(14));
        mTabPadding = (int) ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding, dp2px(20));
        ta.recycle();
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        mTitles = titles;
        setViewPager(viewPager);
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != viewPager) {
            mViewPager = viewPager;
            viewPager.addOnPageChangeListener(this);
        }
        mTabsContainer.removeAllViews();
        // 未给标题时用适配器的页标题
        int count = mTitles != null ? mTitles.length : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(mTitles != null ? mTitles[i] : viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setOnClickListener(this::onTabClick);
            mTabsContainer.addView(tab, mTabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(viewPager.getCurrentItem());
    }

    private void onTabClick(View tab) {
        int position = mTabsContainer.indexOfChild(tab);
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentTab = position;
        mCurrentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        mCurrentOffset = 0;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == position ? mTextSelectColor : mTextUnselectColor);
        }
        View tab = mTabsContainer.getChildAt(position);
        smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTabsContainer.getChildCount() == 0) {
            return;
        }
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (mCurrentOffset > 0 && mCurrentTab < mTabsContainer.getChildCount() - 1) {
            View next = mTabsContainer.getChildAt(mCurrentTab + 1);
            left += mCurrentOffset * (next.getLeft() - left);
            right += mCurrentOffset * (next.getRight() - right);
        }
        left += mTabsContainer.getLeft();
        right += mTabsContainer.getLeft();
        float center = (left + right) / 2;
        float width = mIndicatorWidth >= 0 ? mIndicatorWidth : right - left;
        left = center - width / 2 + mMarginLeft;
        right = center + width / 2 - mMarginRight;
        int height = getHeight();
        mPaint.setColor(mIndicatorColor);
        if (mIndicatorStyle == STYLE_TRIANGLE) {
            mTrianglePath.reset();
            mTrianglePath.moveTo(left, height - mMarginBottom);
            mTrianglePath.lineTo(right, height - mMarginBottom);
            mTrianglePath.lineTo(center, height - mMarginBottom - mIndicatorHeight);
            mTrianglePath.close();
            canvas.drawPath(mTrianglePath, mPaint);
        } else if (mIndicatorStyle == STYLE_BLOCK) {
            canvas.drawRoundRect(left, mMarginTop, right, height - mMarginBottom,
                    mIndicatorCornerRadius, mIndicatorCornerRadius, mPaint);
        } else {
            canvas.drawRoundRect(left, height - mMarginBottom - mIndicatorHeight, right, height - mMarginBottom,
                    mIndicatorCornerRadius, mIndicatorCornerRadius, mPaint);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        mTabSpaceEqual = tabSpaceEqual;
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
    }

    public void setTextUnselectColor(int color) {
        mTextUnselectColor = color;
    }

    public void setIndicatorStyle(int style) {
        mIndicatorStyle = style;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setIndicatorCornerRadius(float dp) {
        mIndicatorCornerRadius = dp2px(dp);
        invalidate();
    }

    public void setIndicatorHeight(float dp) {
        mIndicatorHeight = dp2px(dp);
        invalidate();
    }

    public void setIndicatorWidth(float dp) {
        mIndicatorWidth = dp2px(dp);
        invalidate();
    }

    public void setIndicatorMargin(float left, float top, float right, float bottom) {
        mMarginLeft = dp2px(left);
        mMarginTop = dp2px(top);
        mMarginRight = dp2px(right);
        mMarginBottom = dp2px(bottom);
        invalidate();
    }

    private float dp2px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
