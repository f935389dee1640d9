/*
 * Checks LayoutDialogUtil's dialogs. The engine picker applies its toggles only on its sure
 * button, and a sure dialog opened from the application context uses an overlay window. The
 * progress and share pickers report what was chosen. Every callback appends to results, so each
 * test asserts both the order and the content of the answers. latest runs the main looper before
 * reading the newest dialog, and clickItem builds the row's view and hands it to performItemClick
 * so the list's item listener runs as for a real tap.
 */
package com.brabevel.yydoubleclick.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.Bean.UrlBean;
import com.brabevel.yydoubleclick.R;
import com.brabevel.yydoubleclick.Tool.Search.SearchEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutDialogUtilTest {
    private final List<Object> results = new ArrayList<>();

    private Dialog latest() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private void clickItem(Dialog dialog, int position) {
        ListView listView = dialog.findViewById(R.id.id_listview);
        // The position is also passed as the row id.
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
    }

    @Test
    public void searchEnginesChangeOnlyOnSure() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A mutable copy, because the dialog changes the beans' enabled flags in place.
        List<UrlBean> list = new ArrayList<>(Arrays.asList(new UrlBean(SearchEnum.BAIDU, false, 0), new UrlBean(SearchEnum.BY, true, 1)));
        LayoutDialogUtil.OnSearchListener listener = (status, l) -> results.add(status);

        LayoutDialogUtil.getInstance().buttomSearch(activity, list, listener);
        clickItem(latest(), 0);
        latest().findViewById(R.id.tv_cancel).performClick();
        // Toggling row 0 and then cancelling leaves the list as it was.
        assertFalse(list.get(0).isEnable());

        LayoutDialogUtil.getInstance().buttomSearch(activity, list, listener);
        clickItem(latest(), 0);
        clickItem(latest(), 1);
        // Both rows are toggled and confirmed; the listener answered false for the earlier cancel
        // and true here, giving [false, true].
        latest().findViewById(R.id.tv_sure).performClick();
        assertEquals(Arrays.asList(false, true), results);
        assertTrue(list.get(0).isEnable());
        assertFalse(list.get(1).isEnable());
    }

    @Test
    public void sureDialogFromTheAppIsAnOverlay() {
        // An application context has no activity window, so the dialog needs the overlay window
        // type to be shown.
        LayoutDialogUtil.showSureDialog(MyApp.getContext(), true, "识别结果", "http://127.0.0.1/", true, true, "取消", "复制", results::add);
        Dialog dialog = latest();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, dialog.getWindow().getAttributes().type);
        assertEquals("复制", ((TextView) dialog.findViewById(R.id.tv_sure)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        // Clicking sure also dismisses the dialog.
        assertFalse(dialog.isShowing());

        LayoutDialogUtil.shwoTip(Robolectric.setupActivity(Activity.class), results::add);
        latest().findViewById(R.id.tv_cancel).performClick();
        // Sure answered true and the tip's cancel answered false, in that order.
        assertEquals(Arrays.asList(true, false), results);
    }

    @Test
    public void progressAndQuickShareAnswerTheirChoice() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LayoutDialogUtil util = LayoutDialogUtil.getInstance();

        util.buttomProgress(activity, "音量", 30, results::add);
        // The starting value 30 is shown as "30%".
        assertEquals("30%", ((TextView) latest().findViewById(R.id.id_num)).getText().toString());
        ((SeekBar) latest().findViewById(R.id.id_seekbar)).setProgress(80);
        latest().findViewById(R.id.tv_sure).performClick();

        // Only one answer, given on sure, carrying the slider's last value.
        assertEquals(Arrays.asList(80), results);

        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.tencent.mm";
        target.activityInfo.name = "com.tencent.mm.ui.tools.ShareImgUI";
        target.activityInfo.applicationInfo = new ApplicationInfo();
        target.activityInfo.applicationInfo.packageName = "com.tencent.mm";
        target.nonLocalizedLabel = "微信";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), target);
        // The callback adds the name, package and activity of the choice, and whether its icon
        // string is empty.
        util.buttomQuicker(activity, true, "", "", "", (ok, name, pack, act, icon) -> results.addAll(Arrays.asList(name, pack, act, icon.isEmpty())));
        clickItem(latest(), 0);
        latest().findViewById(R.id.tv_sure).performClick();
        // subList(1, 5) skips the 80 left in results by the progress dialog.
        assertEquals(Arrays.asList("微信", "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", false), results.subList(1, 5));
    }
}
