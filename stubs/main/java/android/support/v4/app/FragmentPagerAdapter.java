// Stand-in for the Android support library's android.support.v4.app.FragmentPagerAdapter: one fragment per page,
// added to the ViewPager's container through the framework FragmentManager, the current one shown, others hidden.
package android.support.v4.app;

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

    /** Called by ViewPager: pages within limit of current are added, current is shown. */
    public void showPages(ViewGroup container, int current, int limit) {
        android.app.FragmentManager fm = mFragmentManager.mFm;
        android.app.FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < getCount(); i++) {
            String tag = "android:switcher:" + container.getId() + ":" + i;
            android.app.Fragment f = fm.findFragmentByTag(tag);
            if (f == null && Math.abs(i - current) <= limit) {
                f = getItem(i);
                ft.add(container.getId(), f, tag);
            }
            if (f == null) {
                continue;
            }
            if (i == current) {
                ft.show(f);
            } else {
                ft.hide(f);
            }
        }
        ft.commitNowAllowingStateLoss();
    }
}
