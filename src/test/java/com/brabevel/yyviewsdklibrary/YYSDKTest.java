/*
 * Robolectric tests for YYSDK's view helpers on a plain activity that is built before each test.
 * They cover coloured toasts posted from a worker thread, a bottom list menu, an app chooser over
 * installed packages, the loading dialog, and ArrayGson's list parsing. Dialog helpers are
 * inspected through ShadowDialog.getLatestDialog, and callbacks record into local lists.
 */
package com.brabevel.yyviewsdklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YYSDKTest {
    /**
     * A bare Activity, built fresh for each test, gives the dialogs a window to attach to.
     */
    private Activity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void toastFromWorkerThreadPicksColourByType() throws Exception {
        // Each type is paired by index with its expected background: err with #E53935, success
        // with #43A047, warn with #FB8C00.
        YYSDK.YToastEnum[] types = {YYSDK.YToastEnum.err, YYSDK.YToastEnum.success, YYSDK.YToastEnum.warn};
        int[] colours = {Color.parseColor("#E53935"), Color.parseColor("#43A047"), Color.parseColor("#FB8C00")};
        for (int i = 0; i < types.length; i++) {
            final YYSDK.YToastEnum type = types[i];
            // The toast is requested from another thread; joining that thread and then idling the
            // main looper lets any work posted to the main thread run before the toast is read.
            Thread worker = new Thread(() -> YYSDK.toast(type, "msg" + type));
            worker.start();
            worker.join();
            shadowOf(Looper.getMainLooper()).idle();
            TextView view = (TextView) ShadowToast.getLatestToast().getView();
            assertEquals("msg" + type, view.getText().toString());
            // The toast's view must be a TextView whose GradientDrawable background has the colour
            // expected for the type.
            assertEquals(colours[i], ((GradientDrawable) view.getBackground()).getColor().getDefaultColor());
        }
        // One toast per type gives three in all.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void bottomListMenuAnswersChosenIndexAndText() {
        final List<String> got = new ArrayList<>();
        // A null title must hide the title view, and two items give two rows.
        YYSDK.getInstance().showBottomListMenu(mActivity, null, new String[]{"打开wifi", "关闭wifi"}, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                got.add(position + text);
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.yy_list_title).getVisibility());
        ViewGroup list = dialog.findViewById(R.id.yy_list);
        assertEquals(2, list.getChildCount());
        // Clicking the second row answers position 1 with its text and then dismisses the dialog.
        list.getChildAt(1).performClick();
        assertEquals("1关闭wifi", got.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void choseAppAnswersChosenAppOrFalseOnCancel() {
        // A package labelled Notes is installed through the shadow package manager so that the
        // chooser lists it.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(mActivity.getPackageManager()).installPackage(info);
        final List<AppBean> got = new ArrayList<>();
        YYSDK.OnAppChoseListener listener = new YYSDK.OnAppChoseListener() {
            @Override
            public void result(boolean isChose, AppBean bean) {
                // A cancel is recorded as null, so one list holds both outcomes in order.
                got.add(isChose ? bean : null);
            }
        };

        YYSDK.getInstance().choseAPP(mActivity, "请选择一个图标", listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请选择一个图标", ((TextView) dialog.findViewById(R.id.yy_list_title)).getText().toString());
        ViewGroup list = dialog.findViewById(R.id.yy_list);
        // Other installed packages may be listed too, so the row is found by its label rather than
        // by its index.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.yy_item_text);
            if (name.getText().toString().equals("Notes")) {
                list.getChildAt(i).performClick();
            }
        }
        // The main looper is idled before the check, and exactly one answer must have arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals("Notes", got.get(0).getAppName());

        YYSDK.getInstance().choseAPP(mActivity, null, listener);
        // Cancelling the dialog must answer isChose false, recorded as null in the second entry.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, got.size());
        assertNull(got.get(1));
    }

    @Test
    public void loadingDialogShowsCentredAndHides() {
        LoadingDialog.show(mActivity, LoadingDialog.DialogType.CENTER, true, "登录中……");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The CENTER type must centre the dialog window, and hidden must dismiss it.
        assertEquals(android.view.Gravity.CENTER, dialog.getWindow().getAttributes().gravity);
        LoadingDialog.hidden();
        assertFalse(dialog.isShowing());
    }

    /**
     * Gson fills these fields by reflection, so they need no accessors, and the class is static so
     * it can be created without an outer instance.
     */
    public static class Item {
        String name;
        int num;
    }

    @Test
    public void arrayGsonReadsListOrNullOnBadJson() {
        ArrayList<Item> list = new ArrayGson().fromJsonList("[{\"name\":\"a\",\"num\":1},{\"name\":\"b\",\"num\":2}]", Item.class);
        assertEquals(2, list.size());
        assertEquals("b", list.get(1).name);
        assertEquals(2, list.get(1).num);
        // Malformed JSON answers null instead of throwing.
        assertNull(new ArrayGson().fromJsonList("not json", Item.class));
    }
}
