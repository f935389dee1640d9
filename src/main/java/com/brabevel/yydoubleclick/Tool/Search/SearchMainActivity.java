/*
 * Search screen that builds one page per configured engine from DataUtil.mUrlBeanList, each page a
 * SearchMainActivity_Fragment given its SearchEnum and the keyword. The pages are shown in a
 * ViewPager tied to a YYTabLayout strip. The first call to setViewPager builds the pages. Later
 * calls, from the search button, only hand the new keyword to the existing fragments. mHttpBeanNow
 * tracks the selected page's engine, and setTop mirrors it in the search box icon and hint.
 */
package com.brabevel.yydoubleclick.Tool.Search;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brabevel.tablayout.YYTabLayout;
import com.brabevel.yydoubleclick.Activity.BaseActivity;
import com.brabevel.yydoubleclick.Bean.UrlBean;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yydoubleclick.Util.DataUtil;
import com.brabevel.yydoubleclick.Util.KeyBordUtils;
import com.brabevel.yydoubleclick.Util.StateBarUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchMainActivity extends BaseActivity implements View.OnClickListener {


    LinearLayout mIdTopRemain;

    RoundedImageView mIdSearchIcon;

    EditText mBtSearchEdit;

    ImageView mBtSearchClear;

    TextView mBtSearch;

    LinearLayout mIdSearchLayout;

    YYTabLayout mIdTbThree;

    ViewPager mIdViewPager;

    LinearLayout mIdFragmentLayout;
    /**
     * 当前所使用的搜索引擎
     */
    private UrlBean mHttpBeanNow;

    private String[] mTitleArray;

    private List<SearchMainActivity_Fragment> mFragments;

    // 启动时传入的搜索关键字
    private String mKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_main);

        initView();

        // The status bar is made immersive, the top area is padded to clear it, and from API 23
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR switches the status bar icons to dark.
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(SearchMainActivity.this, mIdTopRemain);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setEdit();


        // When the extra is absent this is null; it is passed to the fragments as is, and
        // setText(null) shows an empty box.
        mKeyword = getIntent().getStringExtra("keyword");

        setViewPager(mKeyword);

        // This runs after setEdit, so the text watcher already shows the clear button when a
        // keyword was passed in.
        mBtSearchEdit.setText(mKeyword);


    }

    @Override
    public void onResume() {
        super.onResume();

    }
    private void setViewPager(String keyword) {
        try {
            // A null mFragments means the pages are not built yet. Otherwise this call only pushes
            // the keyword to the existing fragments.
            if (mFragments == null) {
                mFragments = new ArrayList<>();

                // 标签
                List<String> titles = new ArrayList<>();


                if (DataUtil.mUrlBeanList.size() == 0) {
                    ToastUtil.err("请先配置至少一个搜索引擎！");
                    // finish() does not end this method. With an empty list the loop adds nothing,
                    // get(0) below throws, and the catch at the end swallows it.
                    finish();
                }

                // 根据配置生成所有的对应搜索引擎页面
                for (UrlBean bean : DataUtil.mUrlBeanList) {
                    SearchEnum searchEnum = bean.getSearchEnum();
                    titles.add(searchEnum.getName());
                    SearchMainActivity_Fragment fragment = new SearchMainActivity_Fragment(SearchMainActivity.this, searchEnum, keyword);
                    mFragments.add(fragment);
                }

                mTitleArray = titles.toArray(new String[titles.size()]);

                // The adapter reads mFragments and mTitleArray, so both must be filled before it
                // is attached.
                mIdViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));


                setMethod(mIdViewPager, mIdTbThree);

                mIdViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The page position doubles as the index into mUrlBeanList because the
                        // fragments were built in list order.
                        mHttpBeanNow = DataUtil.mUrlBeanList.get(position);
                        setTop();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // The first engine is set here by hand, because the page listener does not fire
                // for the page that is already showing.
                mHttpBeanNow = DataUtil.mUrlBeanList.get(0);
                setTop();
                mIdViewPager.setCurrentItem(0);
            }else {
                // Later searches reuse the same fragments instead of rebuilding the pager.
                for (SearchMainActivity_Fragment mFragment : mFragments) {
                    if (mFragment!=null){
                        mFragment.searchKeyWord(keyword);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据所选择的搜索引擎设置 顶部搜索框
     */
    private void setTop() {
        // The icon is the drawable resource id of the current engine, loaded through Glide.
        Glide
                .with(this)
                .load(mHttpBeanNow.getSearchEnum().getImg())
                .into(mIdSearchIcon);

        mBtSearchEdit.setHint("使用" + mHttpBeanNow.getSearchEnum().getName() + "进行搜索");
    }

    private void setMethod(ViewPager mViewPager, YYTabLayout mTabLayout) {
        mTabLayout.setData(mTitleArray, mViewPager, new YYTabLayout.OnSelectListener() {

            @Override
            public void select(int position) {

            }

            @Override
            public void selectAgain(int position) {
            }
        });

    }

    /**
     * Public so code holding a reference to this activity can close it.
     */
    public void finistMethod() {
        finish();
    }

    private void initView() {
        mIdTopRemain = findViewById(R.id.id_top_remain);
        mIdSearchIcon = findViewById(R.id.id_search_icon);
        mBtSearchEdit = findViewById(R.id.bt_search_edit);
        mBtSearchClear = findViewById(R.id.bt_search_clear);
        mBtSearch = findViewById(R.id.bt_search);
        mIdSearchLayout = findViewById(R.id.id_search_layout);
        mIdTbThree = findViewById(R.id.id_tb_three);
        mIdViewPager = findViewById(R.id.id_view_pager);
        mIdFragmentLayout = findViewById(R.id.id_fragment_layout);
        mBtSearchClear.setOnClickListener(this);
        mBtSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_search_clear:
                mBtSearchEdit.setText("");
                break;
            case R.id.bt_search:
                // The text is trimmed first, so input made only of spaces counts as empty and is
                // rejected.
                String keyword = mBtSearchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.warning("搜索内容不能为空！");
                } else {
                    KeyBordUtils.closeKeybord(mBtSearchEdit);
                    searchKeyWord(keyword);
                }
                break;
        }
    }

    /**
     * 设置输入框
     */
    private void setEdit() {
        mBtSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the box holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    mBtSearchClear.setVisibility(View.GONE);
                } else {
                    mBtSearchClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 搜索具体关键字
     *
     * @param keyword 关键字
     */
    private void searchKeyWord(String keyword) {
        // The fragment area is made visible before the keyword reaches the pages.
        mIdFragmentLayout.setVisibility(View.VISIBLE);
        setViewPager(keyword);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Both lookups use the same position. mFragments and mTitleArray are filled in one loop, so
     * their lengths always match.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleArray[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

}
