// Stand-in for the Android support library's android.support.v4.view.ViewPager: a FrameLayout laying its adapter's
// pages (fragments), added when measured, side by side and scrolled to the current one; setCurrentItem (e.g. from a
// TabLayout) switches.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenPageLimit = 1;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        mAdapter = adapter;
        mCurItem = 0;
        requestLayout();
    }

    public FragmentPagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = Math.max(1, limit);
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        if (item == mCurItem) {
            return;
        }
        mCurItem = item;
        mAdapter.showPages(this, item, mOffscreenPageLimit);
        scrollTo(item * getWidth(), 0);
        for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
            l.onPageSelected(item);
        }
    }

    /** As on Android, the pages are added when the pager is measured, so they start in an attached window. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAdapter != null) {
            mAdapter.showPages(this, mCurItem, mOffscreenPageLimit);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(mAdapter.positionOf(this, getChildAt(i)) * (right - left));
        }
        scrollTo(mCurItem * (right - left), 0);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
