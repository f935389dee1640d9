package com.brabevel.yydoubleclick;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.yydoubleclick.Activity.BMainActivity;
import com.brabevel.yydoubleclick.Activity.BaseHelpActivity;
import com.brabevel.yydoubleclick.Bean.SQL.BindBean;
import com.brabevel.yydoubleclick.Bean.SQL.BindBeanSqlUtil;
import com.brabevel.yydoubleclick.Bean.SQL.ValueBean;
import com.brabevel.yydoubleclick.Util.DataUtil;
import com.brabevel.yydoubleclick.Wall.DoubleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    static BindBean bean(String type) {
        return new BindBean(null, type, type, "", type, 0, "", 1, "1.0", new ValueBean());
    }

    /** The user's answers to the permission requests: all granted, with all-files access. */
    static void grant(Application app, String... more) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        shadowOf(app).grantPermissions(more);
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    // The launcher opens the home screen with the power switch and the list of bound actions; so does the
    // home screen that the system recreates (with the fragment's empty constructor) when the phone is turned.
    @Test
    public void launcherOpensHomeWithBoundActions() {
        BindBeanSqlUtil.getInstance().add00(app, bean("TOOL_CUT_FULL"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(BMainActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<BMainActivity> c = Robolectric.buildActivity(BMainActivity.class, launch).setup();
        for (int turn = 0; turn < 2; turn++) {
            BMainActivity home = (turn == 0 ? c : c.recreate()).get();
            assertEquals("启用神奇双击", ((TextView) home.findViewById(R.id.bt_start)).getText().toString());
            ListView list = home.findViewById(R.id.id_listview);
            assertEquals(1, list.getAdapter().getCount());
            TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.id_action_name);
            assertEquals("TOOL_CUT_FULL", name.getText().toString());
        }
    }

    // The power switch asks once, then sends the user to pick the live wallpaper; once DoubleService (as the
    // manifest declares it) is the wallpaper, the switch shows on. (Robolectric's WallpaperManager.clear() keeps
    // the live wallpaper, so switching off can't be seen here.)
    @Test
    public void powerSwitchSetsTheLiveWallpaper() throws Exception {
        grant(app, "android.permission.SET_WALLPAPER_COMPONENT");
        ActivityController<BMainActivity> c = Robolectric.buildActivity(BMainActivity.class).setup();
        TextView start = c.get().findViewById(R.id.bt_start);
        start.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(DataUtil.getShowTip(app));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SET_WALLPAPER, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, DoubleService.class));
        c.pause().resume();
        assertEquals("关闭神奇双击", start.getText().toString());
    }

    // The home screen's title bar opens the help screen.
    @Test
    public void titleBarOpensHelp() {
        BMainActivity home = Robolectric.buildActivity(BMainActivity.class).setup().get();
        home.findViewById(R.id.yy_bar_back).performClick();
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseHelpActivity.class.getName(), help.getComponent().getClassName());
        BaseHelpActivity screen = Robolectric.buildActivity(BaseHelpActivity.class, help).setup().get();
        screen.findViewById(R.id.yy_bar_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
