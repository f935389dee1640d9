/*
 * Hosts a scrollable tab strip with one page per ToolGroupEnum constant, bound to a ViewPager. The
 * APP group gets BindFragment_APP and every other group gets BindFragment_Defaul, each created
 * with this activity and its group. Both title bar actions close the activity.
 */
package com.brabevel.yydoubleclick.DoubleClick;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brabevel.yydoubleclick.Activity.BaseActivity;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class BindFloatActivity extends BaseActivity {


    TitleBarView mIdTitleBar;
    TabLayout mTabLayout;
    ViewPager mIdViewpager;
    private MyPagerAdpater adpater;
    private ToolGroupEnum[] mToolGroupEnums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btk_float_action);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
        // Tab order is the enum's declaration order. Setting the offscreen limit to the group
        // count keeps every page's fragment alive while swiping.
        mToolGroupEnums = ToolGroupEnum.values();
        adpater = new MyPagerAdpater(getSupportFragmentManager());
        mIdViewpager.setOffscreenPageLimit(mToolGroupEnums.length);
        mIdViewpager.setAdapter(adpater);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must run after
        // setAdapter.
        mTabLayout.setupWithViewPager(mIdViewpager);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.detail_color), getResources().getColor(R.color.colorAccent));
        // All three callbacks are empty, so page changes trigger no extra behaviour here.
        mIdViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mTabLayout = findViewById(R.id.tab_layout);
        mIdViewpager = findViewById(R.id.id_viewpager);
    }

    class MyPagerAdpater extends FragmentPagerAdapter {
        public MyPagerAdpater(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The page position indexes straight into mToolGroupEnums, which stays valid because
            // getCount returns that array's length.
            ToolGroupEnum tge = mToolGroupEnums[position];
            switch (tge) {
                case APP:
                    return new BindFragment_APP(BindFloatActivity.this, tge);
            }
            return new BindFragment_Defaul(BindFloatActivity.this, tge);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            ToolGroupEnum tge = mToolGroupEnums[position];
            return tge.getGroupName();
        }

        @Override
        public int getCount() {
            return mToolGroupEnums.length;
        }
    }
}
