/*
 * Robolectric tests for YYTabLayout and SlidingTabLayout bound to a ViewPager of three blank
 * fragments. The first test builds a layout for each style 0 to 6 from an attribute set and binds
 * it with setData. It clicks tabs to check page changes and the select/selectAgain callbacks, then
 * draws the bar into a bitmap to find the tint under the selected tab and not under another. The
 * second test covers the segment style bound to a list or to no pager, the code-only constructors,
 * and SlidingTabLayout taking titles from the adapter.
 */
package com.brabevel.tablayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YYTabLayoutTest {
    /**
     * Same colour as the tb_tintcolor value "#0000ff" given to each layout; the indicator is
     * expected in it.
     */
    private static final int TINT = Color.BLUE;

    /**
     * Public static so the fragment manager can create it by reflection; its view is empty.
     */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }
    }

    @Test
    public void eachStyleSwitchesPagesAndDrawsItsIndicator() {
        for (int style = 0; style < 7; style++) {
            AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
            YYTabLayout tabs = new YYTabLayout(activity, Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.tb_style, String.valueOf(style))
                    .addAttribute(R.attr.tb_tintcolor, "#0000ff")
                    .addAttribute(R.attr.tb_selectcolor, "#ff0000").build());
            ViewPager pager = new ViewPager(activity);
            // A fragment adapter places pages in the pager's container by id, so the pager needs
            // one.
            pager.setId(View.generateViewId());
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(tabs);
            root.addView(pager);
            activity.setContentView(root);
            pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
                public Fragment getItem(int position) { return new Page(); }
                public int getCount() { return 3; }
            });
            final List<String> events = new ArrayList<>();
            tabs.setData(new String[]{"A", "B", "C"}, pager, new YYTabLayout.OnSelectListener() {
                public void select(int position) { events.add("select " + position); }
                public void selectAgain(int position) { events.add("again " + position); }
            });
            // Styles 0 to 3 keep the tab strip as the first child of id_view01; styles 4 to 6 use
            // id_view02 itself.
            ViewGroup strip = style < 4
                    ? (ViewGroup) ((ViewGroup) tabs.findViewById(R.id.id_view01)).getChildAt(0)
                    : tabs.findViewById(R.id.id_view02);

            strip.getChildAt(2).performClick();
            // The same tab clicked twice: the first click reports select, the second again, and
            // the pager moves to page 2.
            strip.getChildAt(2).performClick();
            assertEquals(2, pager.getCurrentItem());
            assertEquals(List.of("select 2", "again 2"), events);
            pager.setCurrentItem(1);
            // A second of looper time lets posted scroll and redraw work run before colours are
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Selected tab text is the tb_selectcolor red for styles below 4 and white for the
            // segment styles.
            assertEquals(style < 4 ? Color.RED : Color.WHITE, ((TextView) strip.getChildAt(1)).getCurrentTextColor());

            // Draws the strip itself when it sits directly in the layout, otherwise the view that
            // holds it.
            View bar = strip.getParent() == tabs ? strip : (View) strip.getParent();
            Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
            bar.draw(new Canvas(bitmap));
            // Styles 0 and 1 draw the indicator on the bottom row; the others are sampled near the
            // top at y=4.
            int y = style < 2 ? bar.getHeight() - 1 : 4;
            View selected = strip.getChildAt(1);
            View other = strip.getChildAt(0);
            // Centre of tab 1 (selected) must show the tint at that row, centre of tab 0 must not.
            assertEquals("style " + style, TINT, bitmap.getPixel((selected.getLeft() + selected.getRight()) / 2, y));
            assertNotEquals("style " + style, TINT, bitmap.getPixel((other.getLeft() + other.getRight()) / 2, y));
        }
    }

    @Test
    public void segmentTabsFollowAListPagerOrNoneAndCodeBuiltTabsWork() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // Style 4 only; no colours are given.
        YYTabLayout tabs = new YYTabLayout(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.tb_style, "4").build());
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        // Only the pager is attached to the window; the tab layout is not.
        activity.setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            public Fragment getItem(int position) { return new Page(); }
            public int getCount() { return 3; }
            public CharSequence getPageTitle(int position) { return "P" + position; }
        });
        ViewGroup segment = tabs.findViewById(R.id.id_view02);
        // List overload of setData with a null listener.
        tabs.setData(List.of("A", "B", "C"), pager, null);
        pager.setCurrentItem(2);
        // Moving the pager directly still turns tab 2's text white, so the segment follows page
        // changes made outside it.
        assertEquals(Color.WHITE, ((TextView) segment.getChildAt(2)).getCurrentTextColor());
        // One title and no pager: the single tab still draws and shows white text.
        tabs.setData(new String[]{"A"}, null, null);
        segment.draw(new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)));
        assertEquals(Color.WHITE, ((TextView) segment.getChildAt(0)).getCurrentTextColor());

        // Both shorter constructors must still build the id_view01 strip, with one child per
        // title.
        for (YYTabLayout plain : new YYTabLayout[]{new YYTabLayout(activity), new YYTabLayout(activity, null, 0)}) {
            plain.setData(new String[]{"A", "B", "C"}, pager, null);
            assertEquals(3, ((ViewGroup) ((ViewGroup) plain.findViewById(R.id.id_view01)).getChildAt(0)).getChildCount());
        }
        SlidingTabLayout sliding = new SlidingTabLayout(activity, null);
        sliding.setViewPager(pager);
        // Given no titles, SlidingTabLayout reads getPageTitle from the adapter: child 1 of its
        // strip shows "P1".
        assertEquals("P1", ((TextView) ((ViewGroup) sliding.getChildAt(0)).getChildAt(1)).getText().toString());
    }
}
