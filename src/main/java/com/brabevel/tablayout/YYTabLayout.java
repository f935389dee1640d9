/*
 * Wraps two tab bars from one layout, a sliding bar and a segment bar, and shows one of them
 * according to the tb_style attribute: styles 0 to 3 use the sliding bar with different indicator
 * shapes, and 4 to 6 use the segment bar. The constructor reads colors and spacing from attributes
 * and styles the chosen bar. setData then supplies the titles, an optional ViewPager and a
 * listener, branching on the same stored style. The sliding bar is linked to the pager through
 * setViewPager, while for the segment bar this class links tab taps and page changes itself.
 */
package com.brabevel.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.brabevel.tablayout.listener.OnTabSelectListener;

import java.util.List;

public class YYTabLayout extends LinearLayout {
/**
 * Style from tb_style, default 0. setData reads it again so that the bar receiving data is the one
 * the constructor showed.
 */
private int mStyle;
    private SegmentTabLayout mView02;
    private SlidingTabLayout mView01;

    public YYTabLayout(Context context) {
        this(context, null);
    }

    public YYTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YYTabLayout);
        // The accent color is the default for both the indicator and the selected text; unselected
        // text defaults to gray and equal spacing to true.
        int color = getResources().getColor(R.color.colorAccent);
        mStyle = typedArray.getInt(R.styleable.YYTabLayout_tb_style, 0);
        int tabColor = typedArray.getColor(R.styleable.YYTabLayout_tb_tintcolor, color);   // 1,tab颜色
        int tabSelectColor = typedArray.getColor(R.styleable.YYTabLayout_tb_selectcolor, color);   // 2,tab选中文体颜色
        int tabUnSelectColor = typedArray.getColor(R.styleable.YYTabLayout_tb_unselectcolor, Color.GRAY); // 3,tab非选中文体颜色
        boolean tabSpaceEqual = typedArray.getBoolean(R.styleable.YYTabLayout_tb_space_equal, true);   // 4,是否平空间
        typedArray.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout._view_yytablayout, this, true);
        mView01 = view.findViewById(R.id.id_view01);
        mView02 = view.findViewById(R.id.id_view02);
        Log.d("YYTabLayout", "mStyle:" + mStyle);
        // Each case shows one bar, hides the other and styles only the shown one. Any other value
        // matches no case and leaves both bars as the layout defines them.
        switch (mStyle) {
            case 0:
                mView01.setVisibility(VISIBLE);
                mView02.setVisibility(GONE);
                mView01.setTabSpaceEqual(tabSpaceEqual);
                mView01.setTextSelectColor(tabSelectColor);
                mView01.setTextUnselectColor(tabUnSelectColor);
                mView01.setIndicatorColor(tabColor);
                mView01.setIndicatorCornerRadius(2f);
                mView01.setIndicatorHeight(2f);
                mView01.setIndicatorWidth(20f);
                break;
            case 1:
                mView01.setVisibility(VISIBLE);
                mView02.setVisibility(GONE);
                mView01.setTabSpaceEqual(tabSpaceEqual);
                mView01.setTextSelectColor(tabSelectColor);
                mView01.setTextUnselectColor(tabUnSelectColor);
                mView01.setIndicatorColor(tabColor);
                // Triangle indicator, 15 wide and 5 high, in place of the default shape that case
                // 0 keeps.
                mView01.setIndicatorStyle(SlidingTabLayout.STYLE_TRIANGLE);
                mView01.setIndicatorHeight(5f);
                mView01.setIndicatorWidth(15f);
                break;
            case 2:
                mView01.setVisibility(VISIBLE);
                mView02.setVisibility(GONE);
                mView01.setTabSpaceEqual(tabSpaceEqual);
                // Cases 2 and 3 both use a block indicator inset by 2 on each side and differ only
                // in corner radius: 20 here and 5 in case 3.
                mView01.setIndicatorStyle(SlidingTabLayout.STYLE_BLOCK);
                mView01.setTextSelectColor(tabSelectColor);
                mView01.setTextUnselectColor(tabUnSelectColor);
                mView01.setIndicatorColor(tabColor);
                mView01.setIndicatorMargin(2, 2, 2, 2);
                mView01.setIndicatorCornerRadius(20);
                break;
            case 3:
                mView01.setVisibility(VISIBLE);
                mView02.setVisibility(GONE);
                mView01.setTabSpaceEqual(tabSpaceEqual);
                mView01.setIndicatorStyle(SlidingTabLayout.STYLE_BLOCK);
                mView01.setTextSelectColor(tabSelectColor);
                mView01.setTextUnselectColor(tabUnSelectColor);
                mView01.setIndicatorColor(tabColor);
                mView01.setIndicatorMargin(2, 2, 2, 2);
                mView01.setIndicatorCornerRadius(5);
                break;
            case 4:
                mView01.setVisibility(GONE);
                mView02.setVisibility(VISIBLE);
        mView02.setIndicatorColor(tabColor);
        mView02.setIndicatorCornerRadius(5f);
                // Only style 4 sets a white bar background and tints the dividers; styles 5 and 6
                // keep the segment bar's own settings for those.
                mView02.setBarColor(Color.WHITE);
                mView02.setBarStrokeColor(tabColor);
                mView02.setDividerColor(tabColor);
                break;

            case 5:
                mView01.setVisibility(GONE);
                mView02.setVisibility(VISIBLE);
                mView02.setIndicatorColor(tabColor);
                // Style 5 animates the indicator without bounce. Style 6 animates it and insets it
                // by 2 on each side.
                mView02.setIndicatorAnimEnable(true);
                mView02.setIndicatorBounceEnable(false);
                mView02.setBarStrokeColor(tabColor);
                break;
            case 6:
                mView01.setVisibility(GONE);
                mView02.setVisibility(VISIBLE);
                mView02.setIndicatorColor(tabColor);
                mView02.setIndicatorAnimEnable(true);
                mView02.setIndicatorMargin(2, 2, 2, 2);
                mView02.setBarStrokeColor(tabColor);
                break;
            default:
                break;
        }
    }

    /**
     * defStyleAttr is ignored, so this builds exactly like the two-argument constructor.
     */
    public YYTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * Binds to whichever bar mStyle selects. Styles 4 to 6 and any unknown value go to the segment
     * bar, although for an unknown value the constructor styled neither bar.
     */
    public void setData(String[] title,final ViewPager viewPager,final OnSelectListener onSelectListener){
        switch (mStyle){
            case 0:
            case 1:
            case 2:
            case 3:
                // The sliding bar receives the pager, so swipes and tab taps are linked by that
                // bar; the listener here only forwards select and reselect.
                mView01.setViewPager(viewPager, title);
                mView01.setViewPager(viewPager);
                mView01.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        if (onSelectListener!=null){
                            onSelectListener.select(position);
                        }
                    }

                    @Override
                    public void onTabReselect(int position) {
                        if (onSelectListener!=null){
                            onSelectListener.selectAgain(position);
                        }
                    }
                });
                break;
            case 4:
            case 5:
            case 6:
            default:
                mView02.setTabData(title);
                mView02.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        // The segment bar has no pager link, so a tap moves the pager here and the
                        // page listener below moves the tab when the pager changes page. With a
                        // null viewPager only onSelectListener is told.
                        if (viewPager != null) {
                            viewPager.setCurrentItem(position);
                        }
                        if (onSelectListener!=null){
                            onSelectListener.select(position);
                        }
                    }

                    @Override
                    public void onTabReselect(int position) {
                        if (onSelectListener!=null){
                            onSelectListener.selectAgain(position);
                        }
                    }
                });
                if (viewPager != null) {
                    // Each setData call adds one more page listener to the pager, and earlier ones
                    // stay registered.
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            mView02.setCurrentTab(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
                break;
        }
    }
    /**
     * Behaves like the array version once the list is copied into an array; mTitle must not be
     * null.
     */
    public void setData(List<String> mTitle,final ViewPager viewPager,final OnSelectListener onSelectListener){
        final String[] defaultTitles = mTitle.toArray(new String[mTitle.size()]);
        switch (mStyle) {
            case 0:
            case 1:
            case 2:
            case 3:
                mView01.setViewPager(viewPager, defaultTitles);
                mView01.setViewPager(viewPager);
                mView01.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int postion) {
                        if (onSelectListener!=null){
                            onSelectListener.select(postion);
                        }
                    }

                    @Override
                    public void onTabReselect(int postion) {
                        if (onSelectListener!=null){
                            onSelectListener.selectAgain(postion);
                        }
                    }
                });
                break;
            case 4:
            case 5:
            case 6:
            default:
                mView02.setTabData(defaultTitles);
                mView02.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(position);
                        }
                        if (onSelectListener!=null){
                            onSelectListener.select(position);
                        }
                    }

                    @Override
                    public void onTabReselect(int position) {
                        if (onSelectListener!=null){
                            onSelectListener.selectAgain(position);
                        }
                    }
                });
                if (viewPager != null) {
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            mView02.setCurrentTab(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
                break;
        }

    }
    /**
     * select is forwarded from onTabSelect of either bar, and selectAgain from onTabReselect.
     */
    public interface OnSelectListener{
        void select(int postion);
        void selectAgain(int postion);
    }
}
