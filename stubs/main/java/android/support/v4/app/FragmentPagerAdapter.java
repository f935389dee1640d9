// Stand-in for the Android support library's android.support.v4.app.FragmentPagerAdapter: one fragment per page,
// added to the ViewPager's container through the framework FragmentManager; ViewPager lays them side by side.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager mFragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Called by ViewPager: pages within limit of current are added; added pages stay visible, as on Android. */
    public void showPages(ViewGroup container, int current, int limit) {
        android.app.FragmentManager fm = mFragmentManager.mFm;
        android.app.FragmentTransaction ft = null;
        for (int i = 0; i < getCount(); i++) {
            if (fm.findFragmentByTag(tag(container, i)) == null && Math.abs(i - current) <= limit) {
                ft = ft == null ? fm.beginTransaction() : ft;
                ft.add(container.getId(), getItem(i), tag(container, i));
            }
        }
        if (ft != null) {
            ft.commitNowAllowingStateLoss();
        }
    }

    /** Called by ViewPager: the page whose fragment's view is child, or -1. */
    public int positionOf(ViewGroup container, View child) {
        for (int i = 0; i < getCount(); i++) {
            android.app.Fragment f = mFragmentManager.mFm.findFragmentByTag(tag(container, i));
            if (f != null && f.getView() == child) {
                return i;
            }
        }
        return -1;
    }

    private static String tag(ViewGroup container, int position) {
        return "android:switcher:" + container.getId() + ":" + position;
    }
}
