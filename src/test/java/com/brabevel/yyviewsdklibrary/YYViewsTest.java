/*
 * Robolectric tests for the library's custom views. Each test builds a view against a fresh
 * activity, either from code or from an AttributeSet made by attrs. It then drives the view with
 * performClick, synthetic touches or measure passes and checks the resulting visibility, text,
 * spans or sizes. Listener callbacks append short strings to the shared mEvents list, so most
 * tests end by comparing its toString with the exact order of expected callbacks. Views that
 * answer asynchronously, such as MyMarkView.getRect, need the main looper idled before their
 * result is read.
 */
package com.brabevel.yyviewsdklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.Dialog.widget.VerticalRecyclerView;
import com.brabevel.yyviewsdklibrary.View.MyBeiTextView;
import com.brabevel.yyviewsdklibrary.View.MyButtomView;
import com.brabevel.yyviewsdklibrary.View.MyColorTextView;
import com.brabevel.yyviewsdklibrary.View.MyEditView;
import com.brabevel.yyviewsdklibrary.View.MyGridView;
import com.brabevel.yyviewsdklibrary.View.MyImgColorView;
import com.brabevel.yyviewsdklibrary.View.MyImgTextView;
import com.brabevel.yyviewsdklibrary.View.MyListView;
import com.brabevel.yyviewsdklibrary.View.MyMarkView;
import com.brabevel.yyviewsdklibrary.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.MyPerssionView;
import com.brabevel.yyviewsdklibrary.View.MySearchView;
import com.brabevel.yyviewsdklibrary.View.MySpanText;
import com.brabevel.yyviewsdklibrary.View.MyTitleView;
import com.brabevel.yyviewsdklibrary.View.MyZxingView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YYViewsTest {
    private Activity mActivity;
    /**
     * Callback log shared by every listener in a test. JUnit makes a new instance per test, so it
     * starts empty each time, and asserts compare its toString, e.g. "[menu, back, title]".
     */
    private final List<String> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so views later attached with
        // setContentView sit in a live window.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Takes alternating attribute id and string value, e.g. attrs(R.attr.yyEditType, "password")
     * yields one attribute. An odd count throws ArrayIndexOutOfBoundsException on pairs[i + 1],
     * and a non-Integer id throws a ClassCastException.
     */
    private AttributeSet attrs(Object... pairs) {
        org.robolectric.android.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < pairs.length; i += 2) {
            builder.addAttribute((Integer) pairs[i], (String) pairs[i + 1]);
        }
        return builder.build();
    }

    private static void layout(View view, int w, int h) {
        // EXACTLY specs force the size whatever the layout params say. Laying out at (0, 0) makes
        // touch coordinates equal view coordinates.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
    }

    private static void touch(View view, int action, int x, int y) {
        // Down time and event time are both now, with meta state 0. The event goes through
        // dispatchTouchEvent, so the view's own touch handling sees it as real input.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void titleViewAndDarkDividerListInflate() {
        assertTrue(new MyTitleView(mActivity, null).getChildCount() > 0);
        // Only checks that enabling the divider does not throw; nothing is asserted on it.
        new VerticalRecyclerView(mActivity).setupDivider(true);
    }

    @Test
    public void titleBarReportsBackTitleAndMenuTaps() {
        TitleBarView bar = new TitleBarView(mActivity, attrs(R.attr.yyBarTitle, "设置"));
        TextView title = bar.findViewById(R.id.yy_bar_title);
        assertEquals("设置", title.getText().toString());
        // Without yyBarMenuImg the menu icon stays hidden.
        assertEquals(View.GONE, bar.findViewById(R.id.yy_bar_menu).getVisibility());
        // A second bar with a menu image; the listener and the clicks below go to this bar only.
        bar = new TitleBarView(mActivity, attrs(R.attr.yyBarMenuImg, "@drawable/view_icon"));
        bar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            public void onBackClick(View v) { mEvents.add("back"); }
            public void onTitleClick(View v) { mEvents.add("title"); }
            public void onMenuClick(View v) { mEvents.add("menu"); }
        });
        assertEquals(View.VISIBLE, bar.findViewById(R.id.yy_bar_menu).getVisibility());
        bar.findViewById(R.id.yy_bar_menu).performClick();
        bar.findViewById(R.id.yy_bar_back).performClick();
        bar.findViewById(R.id.yy_bar_title).performClick();
        // The log keeps click order, so the three performClick calls must give exactly this
        // sequence.
        assertEquals("[menu, back, title]", mEvents.toString());
    }

    @Test
    public void markViewMovesResizesAndClampsItsRect() {
        MyMarkView mark = new MyMarkView(mActivity);
        mActivity.setContentView(mark);
        // Idling runs work posted by setContentView before layout forces the view to 1000 by 1000.
        shadowOf(Looper.getMainLooper()).idle();
        layout(mark, 1000, 1000);
        final Rect[] rect = new Rect[1];
        MyMarkView.OnRectListener listener = new MyMarkView.OnRectListener() {
            public void result(Rect r) { rect[0] = r; }
        };
        mark.setmOnClickListener(new MyMarkView.onClickListener() {
            public void onConfirm(Rect r) { mEvents.add("confirm"); }
            public void onCancel() { }
            public void onTouch() { }
        });
        // no button shown: a tap at the top-left corner confirms nothing
        touch(mark, MotionEvent.ACTION_DOWN, 3, 3);
        touch(mark, MotionEvent.ACTION_UP, 3, 3);
        assertEquals("[]", mEvents.toString());
        mark.setRect(new Rect(100, 100, 400, 400));
        // drag inside: the rect moves
        touch(mark, MotionEvent.ACTION_DOWN, 250, 250);
        touch(mark, MotionEvent.ACTION_MOVE, 300, 350);
        touch(mark, MotionEvent.ACTION_UP, 300, 350);
        // getRect answers through the listener, so rect[0] is read only after the idle that
        // follows. The move adds (300 - 250, 350 - 250) = (50, 100) to (100, 100, 400, 400).
        mark.getRect(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Rect(150, 200, 450, 500), rect[0]);
        // drag the bottom-right corner: the rect grows
        touch(mark, MotionEvent.ACTION_DOWN, 450, 500);
        // Only DOWN and UP are sent, so UP alone applies the drag. The right edge goes from 450 to
        // 600 and the bottom from 500 to 550, while left and top stay.
        touch(mark, MotionEvent.ACTION_UP, 600, 550);
        mark.getRect(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Rect(150, 200, 600, 550), rect[0]);
        // shrink below twice the corner line: held at 100 wide
        touch(mark, MotionEvent.ACTION_DOWN, 600, 550);
        // Releasing at x = 160 would leave 160 - 150 = 10 px, so the width is held at 100 and
        // right becomes 150 + 100 = 250.
        touch(mark, MotionEvent.ACTION_UP, 160, 550);
        mark.getRect(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Rect(150, 200, 250, 550), rect[0]);
        // drag out of the view: the rect stays inside at its size
        touch(mark, MotionEvent.ACTION_DOWN, 200, 300);
        // Moving 4800 px right would put the 100 px wide rect far past x = 1000. It is pushed back
        // to end at the view's right edge, giving left 900 and right 1000, with y unchanged.
        touch(mark, MotionEvent.ACTION_UP, 5000, 300);
        mark.getRect(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Rect(900, 200, 1000, 550), rect[0]);
        // press outside and drag: a new rect from the press point
        touch(mark, MotionEvent.ACTION_DOWN, 300, 600);
        // The press at (300, 600) is outside the rect, which is now (900, 200, 1000, 550). The
        // rect is therefore replaced by one spanning from the press point to the release point.
        touch(mark, MotionEvent.ACTION_UP, 500, 900);
        mark.getRect(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Rect(300, 600, 500, 900), rect[0]);
        // percent sizes are of the view's width or height, centred
        layout(mark, 1000, 800);
        // 50w is 50% of the 1000 width, so 500; 25h is 25% of the 800 height, so 200. Centred,
        // left = (1000 - 500) / 2 = 250 and top = (800 - 200) / 2 = 300.
        mark.setPercent("50w", "25h");
        mark.getRect(listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Rect(250, 300, 750, 500), rect[0]);
    }

    @Test
    public void zxingViewAddsScanLineOfTheMarkWidth() {
        MyZxingView zxing = new MyZxingView(mActivity, attrs(R.attr.yyZxingWidthPercent, "60w",
                R.attr.yyZxingHeightPercent, "60w", R.attr.yyZxingTip, "扫一扫"));
        mActivity.setContentView(zxing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("扫一扫", ((TextView) zxing.findViewById(R.id.id_zxing_tip)).getText().toString());
        RelativeLayout main = zxing.findViewById(R.id.id_main_layout);
        View line = main.getChildAt(main.getChildCount() - 1);
        assertTrue(line instanceof ImageView);
        // The width is compared with integer arithmetic, so a 1001 px view gives 1001 * 60 / 100 =
        // 600.
        assertEquals(zxing.getWidth() * 60 / 100, line.getLayoutParams().width);
        int count = main.getChildCount();
        zxing.setZxingStyle(MyZxingView.ZStyle.None);
        shadowOf(Looper.getMainLooper()).idle();
        // With style None the scan line is removed, so exactly one child fewer remains.
        assertEquals(count - 1, main.getChildCount());
    }

    @Test
    public void editViewInputTypesAndClear() {
        String[] types = {"text", "decimal", "password", "number"};
        // Listed in the same order as types. "number" is expected to give the phone class, not
        // TYPE_CLASS_NUMBER.
        int[] expected = {InputType.TYPE_CLASS_TEXT, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, InputType.TYPE_CLASS_PHONE};
        for (int i = 0; i < types.length; i++) {
            MyEditView edit = new MyEditView(mActivity, attrs(R.attr.yyEditType, types[i]));
            EditText field = edit.findViewById(R.id.bt_yy_edit);
            // The multi-line flag is masked off so only class and variation are compared; types[i]
            // names the failing case in the message.
            assertEquals(types[i], expected[i], field.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            // Only the password case, index 2, is expected to mask its characters.
            assertEquals(types[i], i == 2, field.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        MyEditView edit = new MyEditView(mActivity, attrs(R.attr.yyEditHint, "搜索应用"));
        edit.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            public void change(String text) { mEvents.add(text); }
            public void onclick(String text) { }
        });
        View clear = edit.findViewById(R.id.bt_yy_clear);
        edit.setText(" QQ ");
        // getText trims, while the listener gets the raw text, which is why the log holds the
        // padded string with its spaces.
        assertEquals("QQ", edit.getText());
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", edit.getText());
        assertEquals(View.GONE, clear.getVisibility());
        // Two change events are logged: the raw text that was set, then the empty string from the
        // clear button.
        assertEquals("[ QQ , ]", mEvents.toString());
    }

    @Test
    public void searchViewButtonSendsText() {
        MySearchView search = new MySearchView(mActivity, attrs(R.attr.yyShowBt, "true"));
        search.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            public void change(String text) { }
            public void onclick(String text) { mEvents.add(text); }
        });
        search.setText("天气");
        search.findViewById(R.id.bt_search).performClick();
        assertEquals("[天气]", mEvents.toString());
        // Without yyShowBt the search button stays hidden.
        assertEquals(View.GONE, new MySearchView(mActivity, null).findViewById(R.id.bt_search).getVisibility());
    }

    @Test
    public void viewsBuiltInCodeInflateTheirLayouts() {
        // The code-only constructors must inflate their layouts without an AttributeSet; these
        // calls only need not to throw.
        new MyImgColorView(mActivity).setCheck(true);
        new MyNameDetailView(mActivity).showSwitch(true);
        new MyPerssionView(mActivity).showType(MyPerssionView.ShowType.YES);
        new MyZxingView(mActivity).setPercent("60w", "60w");
        MyEditView edit = new MyEditView(mActivity);
        edit.setText("QQ");
        MySearchView search = new MySearchView(mActivity);
        search.setText("天气");
        assertEquals("QQ天气", edit.getText() + search.getText());
        MyColorTextView colorText = new MyColorTextView(mActivity);
        colorText.setText("隐私政策");
        colorText.setYyColorText("隐私");
        Spanned text = (Spanned) colorText.getText();
        // setYyColorText colours the matching words, here the first two characters, with a default
        // grey of 0xFF888888.
        assertEquals(0xFF888888, text.getSpans(0, 2, ForegroundColorSpan.class)[0].getForegroundColor());
        for (View view : new View[]{new MyButtomView(mActivity), new MyImgTextView(mActivity), new MyTitleView(mActivity)}) {
            assertTrue(((android.view.ViewGroup) view).getChildCount() > 0);
        }
    }

    @Test
    public void nameDetailRowTogglesSwitchOrReportsTap() {
        MyNameDetailView row = new MyNameDetailView(mActivity, attrs(R.attr.showSwitch, "true", R.attr.viewName, "通知栏"));
        row.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            public void onItemClick(View view) { mEvents.add("tap"); }
            public void onChecked(boolean isChecked) { mEvents.add("" + isChecked); }
        });
        // With the switch shown, tapping the row toggles it and logs true. Clicking the switch
        // itself then toggles it back and logs false.
        row.performClick();
        row.findViewById(R.id.id_switch).performClick();
        row.showSwitch(false);
        assertEquals(View.GONE, row.findViewById(R.id.id_switch).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.id_enter).getVisibility());
        // Once the switch is hidden and the enter arrow shown, a row tap goes to onItemClick
        // instead.
        row.performClick();
        assertEquals("[true, false, tap]", mEvents.toString());
        assertEquals(View.GONE, row.findViewById(R.id.id_detail).getVisibility());
    }

    @Test
    public void buttonRowsReportTheirTaps() {
        // showCancel false hides the cancel button, leaving the sure button with its default text.
        MyButtomView buttom = new MyButtomView(mActivity, attrs(R.attr.showCancel, "false"));
        buttom.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            public void onCancelClick(View view) { mEvents.add("cancel"); }
            public void onSureClick(View view) { mEvents.add("sure"); }
        });
        assertEquals(View.GONE, buttom.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals("确定", ((TextView) buttom.findViewById(R.id.tv_sure)).getText().toString());
        buttom.findViewById(R.id.tv_sure).performClick();

        MyPerssionView per = new MyPerssionView(mActivity, attrs(R.attr.showYes, "true"));
        per.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            public void onItemClick(MyPerssionView.ShowType type) { mEvents.add(type.name()); }
        });
        // showType(NO) hides the yes view even though showYes was set true in the attributes.
        per.showType(MyPerssionView.ShowType.NO);
        assertEquals(View.GONE, per.findViewById(R.id.id_view_per_yes).getVisibility());
        per.findViewById(R.id.id_view_per_no).performClick();

        MyImgColorView color = new MyImgColorView(mActivity, null);
        color.setOnItemClickListener(new MyImgColorView.onItemClickListener() {
            public void onClick(boolean isCheck) { mEvents.add("" + isCheck); }
        });
        // The first click turns the check on, logs true and shows the chosen mark.
        color.performClick();
        assertEquals(View.VISIBLE, color.findViewById(R.id.v_img_chose).getVisibility());

        MyImgTextView imgText = new MyImgTextView(mActivity, null);
        // With null attributes the title falls back to its default text.
        assertEquals("标题", ((TextView) imgText.findViewById(R.id.v_ytv)).getText().toString());
        assertEquals("[sure, NO, true]", mEvents.toString());
    }

    @Test
    public void colourTextsMarkTheirWords() {
        MyColorTextView colorText = new MyColorTextView(mActivity, null);
        colorText.setText("已阅读并同意隐私政策");
        colorText.setOnColorTextListener(new MyColorTextView.OnColorTextListener() {
            public void onclick(View view) { mEvents.add("color"); }
        });
        colorText.setYyColorText("隐私政策");
        Spanned text = (Spanned) colorText.getText();
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        // Six characters come before the coloured words, so the span starts at 6.
        assertEquals(6, text.getSpanStart(span));
        // Invoking the ClickableSpan's onClick, as a tap on the words would, must reach
        // OnColorTextListener.onclick.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(colorText);

        MySpanText spanText = new MySpanText(mActivity);
        spanText.init("用户协议和隐私政策", new MySpanText.SpandTextBean("隐私政策", 0xFF0000FF,
                new MySpanText.OnSpanTextClickListener() {
                    public void onClick(View widget) { mEvents.add("span"); }
                }));
        Spanned spanned = (Spanned) spanText.getText();
        ClickableSpan click = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
        // Five characters precede the marked words, so the clickable span starts at 5.
        assertEquals(5, spanned.getSpanStart(click));
        click.onClick(spanText);
        assertEquals("[color, span]", mEvents.toString());
        // A bean with a null listener must still build the text, leaving its characters unchanged.
        spanText.init("用户协议和隐私政策", new MySpanText.SpandTextBean("用户协议", 0xFF0000FF, null));
        assertEquals("用户协议和隐私政策", spanText.getText().toString());
    }

    @Test
    public void listsInScrollsShowEveryRow() {
        String[] rows = {"a", "b", "c", "d", "e", "f"};
        ListView plain = new ListView(mActivity);
        MyListView list = new MyListView(mActivity);
        for (ListView view : new ListView[]{plain, list}) {
            view.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, rows));
            view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        // A plain ListView measured with an UNSPECIFIED height reports about one row. MyListView
        // must therefore report about six times that, within one pixel per row.
        assertEquals(rows.length * plain.getMeasuredHeight(), list.getMeasuredHeight(), rows.length);
        MyGridView grid = new MyGridView(mActivity);
        grid.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, rows));
        grid.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The grid must come out as tall as the list, within the same six-pixel slack.
        assertEquals(list.getMeasuredHeight(), grid.getMeasuredHeight(), rows.length);
    }

    @Test
    public void beianTextOpensTheRecordPage() {
        // Clicking the text must start an activity whose data is the record page address.
        new MyBeiTextView(mActivity, null).performClick();
        assertEquals("https://beian.miit.gov.cn", shadowOf(mActivity).getNextStartedActivity().getDataString());
    }
}
