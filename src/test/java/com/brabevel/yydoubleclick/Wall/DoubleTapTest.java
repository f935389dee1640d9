/*
 * Drives the live wallpaper's engine through Robolectric to check the double-tap path. Two actions
 * are bound, and two taps at the same x go through the engine's COMMAND_TAP handler. Only the
 * second tap opens a dialog, and its gravity follows the half of the screen that was tapped. The
 * dialog's list shows the bound actions through BindAdapter, and clicking one closes the dialog
 * and starts that action's activity.
 */
package com.brabevel.yydoubleclick.Wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Gravity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.DoubleClick.BindAdapter;
import com.brabevel.yydoubleclick.DoubleClick.Bound;
import com.brabevel.yydoubleclick.DoubleClick.ToolEnum;
import com.brabevel.yydoubleclick.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DoubleTapTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends one wallpaper tap at (x, 100), drains the main looper so posted work runs, and returns
     * the latest dialog, which is null if none has been shown since the last ShadowDialog.reset.
     */
    private static Dialog tap(WallpaperService.Engine engine, int x) {
        engine.onCommand(WallpaperManager.COMMAND_TAP, x, 100, 0, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    //A double-tap on the wallpaper opens the bound actions beside the tapped half; tapping one runs it
    @Test
    public void doubleTapOpensTheFloatingListAndRunsTheTappedAction() {
        // Two actions are bound, and the test expects the web action, bound second, at list
        // position 1.
        Bound.bind(ToolEnum.TOOL_URL_SCHEME, Bound.value("weixin://dl/scan"));
        Bound.bind(ToolEnum.TOOL_WEB, Bound.value("https://example.com/b"));
        // Each pair is a tap x and the gravity expected: 10 px from the left edge gives LEFT, and
        // 10 px short of MyApp.mWidth gives RIGHT.
        int[][] sides = {{10, Gravity.LEFT}, {MyApp.mWidth - 10, Gravity.RIGHT}};
        Dialog list = null;
        for (int[] side : sides) {
            // Resetting first means the null check below sees only dialogs from this pass, and a
            // fresh engine per side keeps the previous pass's taps from pairing with this one.
            ShadowDialog.reset();
            WallpaperService.Engine engine = Robolectric.setupService(DoubleService.class).onCreateEngine();
            // A single tap must not open anything; only the second tap at the same x counts as a
            // double tap.
            assertNull(tap(engine, side[0]));
            list = tap(engine, side[0]);
            assertEquals(side[1], list.getWindow().getAttributes().gravity);
        }
        // The list left from the last pass, the right-hand side, is the one examined.
        ListAdapter adapter = ((ListView) list.findViewById(R.id.id_listview)).getAdapter();
        assertEquals(BindAdapter.class, adapter.getClass());
        assertEquals(2, adapter.getCount());
        View item = adapter.getView(1, null, null);
        assertEquals("打开网页", ((TextView) item.findViewById(R.id.id_action_name)).getText().toString());
        // Clicking the item runs the web action; after idling, the dialog must be dismissed and an
        // ACTION_VIEW intent carrying the bound address must have been started.
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isShowing());
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/b", web.getDataString());
    }
}
