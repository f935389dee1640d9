/*
 * Exercises the settings screen and the notification toolbar under Robolectric, with the
 * BindBeanSqlUtil singleton as the store of bound actions. next takes the next started activity
 * intent, checks that it targets the expected class and builds that activity from it, so calls
 * must follow the order in which the app starts screens. pick answers the request the picker
 * screen makes with a chosen file or folder. reboot imitates a phone restart, so the restart test
 * can check what the app's start posts again.
 */
package com.brabevel.yydoubleclick;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.brabevel.yydoubleclick.Activity.BMainActivity;
import com.brabevel.yydoubleclick.Activity.BSettingActivity;
import com.brabevel.yydoubleclick.Bean.SQL.BindBeanSqlUtil;
import com.brabevel.yydoubleclick.DoubleClick.BindFloatActivity;
import com.brabevel.yydoubleclick.Util.DataUtil;
import com.brabevel.yydoubleclick.Wall.NoticEnum;
import com.brabevel.yydoubleclick.Wall.NoticManager;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickActivity;
import com.brabevel.yyfilepickerlibrary.core.model.EssFile;
import com.brabevel.yynoticlibrary.NoticActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BindBeanSqlUtil db = BindBeanSqlUtil.getInstance();

    private <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails at once when the app started another screen, instead of building the wrong
        // activity from the intent.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The picking screen answers the pick screen's request with the user's choice. */
    private void pick(Intent choice) {
        YYPickActivity pick = next(YYPickActivity.class);
        // The picker's own launch for a result is taken and answered with RESULT_OK and the
        // choice, and Robolectric delivers that answer back to YYPickActivity as its activity
        // result.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK, choice);
    }

    // The home screen's menu opens the settings; the switch turns the notification toolbar on; backup writes
    // the bound actions to a .baf file in the chosen folder, and restore reads them back.
    @Test
    public void settingsToolbarBackupRestore() throws Exception {
        AppTest.grant(app);
        db.add00(app, AppTest.bean("SYSTEM_CAMERA"));
        db.add00(app, AppTest.bean("SYSTEM_CLOCK"));
        // The home screen's menu button starts the settings screen, which next reads and builds on
        // the following line.
        Robolectric.buildActivity(BMainActivity.class).setup().get().findViewById(R.id.yy_bar_menu).performClick();
        BSettingActivity setting = next(BSettingActivity.class);

        setting.findViewById(R.id.id_notic_layout).performClick();
        // The switch both stores the setting and posts the toolbar under the CutNotic notification
        // id.
        assertTrue(DataUtil.getCutNotic(app));
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(NoticEnum.CutNotic.getNoticID()));

        File folder = new File(app.getFilesDir(), "backup");
        setting.findViewById(R.id.id_savefile_layout).performClick();
        // The test never creates this folder, so finding exactly one file in it below shows the
        // backup made the folder and wrote into it.
        pick(new Intent().putExtra("extra_folder_select", folder.getPath()));
        File[] baf = folder.listFiles();
        assertEquals(1, baf.length);
        assertTrue(baf[0].getName().endsWith(".baf"));

        // Emptying the store first means the lookups below can only succeed on rows read back from
        // the backup file.
        db.delAll();
        setting.findViewById(R.id.id_backfile_layout).performClick();
        ArrayList<EssFile> files = new ArrayList<>();
        files.add(new EssFile(baf[0].getPath()));
        pick(new Intent().putParcelableArrayListExtra("extra_result_selection", files));
        // Restore finishes asynchronously, so this polls every 10 ms, up to 200 times (about 2
        // seconds), until both rows exist.
        for (int i = 0; i < 200 && db.searchAll().size() < 2; i++) {
            Thread.sleep(10);
        }
        assertNotNull(db.searchByID("SYSTEM_CAMERA"));
        assertNotNull(db.searchByID("SYSTEM_CLOCK"));
    }

    // The notification toolbar's buttons open the binding screen, the home screen and the floating list of
    // bound actions; close takes the toolbar away.
    @Test
    public void notificationToolbar() {
        db.add00(app, AppTest.bean("SYSTEM_CAMERA"));
        NoticManager.getInstance().show(NoticEnum.CutNotic);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification n = shadowOf(nm).getNotification(NoticEnum.CutNotic.getNoticID());
        // Inflating the notification's RemoteViews gives real views whose click handlers can be
        // triggered directly.
        View bar = n.contentView.apply(app, null);

        bar.findViewById(R.id.bt_add).performClick();
        // Each toolbar button starts NoticActivity first, and the target screen's intent follows
        // it; both are consumed in that order.
        next(NoticActivity.class);
        next(BindFloatActivity.class);
        bar.findViewById(R.id.bt_home).performClick();
        next(NoticActivity.class);
        next(BMainActivity.class);
        bar.findViewById(R.id.bt_list).performClick();
        next(NoticActivity.class);
        // The list dialog is shown from posted work, so the looper must run before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog list = ShadowDialog.getLatestDialog();
        // One action was bound at the start, so the list holds one row.
        assertEquals(1, ((ListView) list.findViewById(R.id.id_listview)).getAdapter().getCount());

        bar.findViewById(R.id.id_close).performClick();
        next(NoticActivity.class);
        assertNull(shadowOf(nm).getNotification(NoticEnum.CutNotic.getNoticID()));
        // Close also clears the stored setting; that cleared flag is what keeps the toolbar away
        // after a restart.
        assertFalse(DataUtil.getCutNotic(app));
    }

    /** The phone restarts: its notifications are gone and the app starts again. */
    private void reboot() {
        // Notifications are cleared between terminate and create, so any toolbar present
        // afterwards must have been posted again by onCreate.
        app.onTerminate();
        app.getSystemService(NotificationManager.class).cancelAll();
        app.onCreate();
    }

    // After a restart the app's start posts again a toolbar left on, and its buttons work; a toolbar closed by
    // its own close button stays closed.
    @Test
    public void toolbarAfterRestart() {
        // Posted directly with no settings screen, leaving the toolbar on when the restart
        // happens.
        NoticManager.getInstance().show(NoticEnum.CutNotic);
        reboot();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        View bar = shadowOf(nm).getNotification(NoticEnum.CutNotic.getNoticID()).contentView.apply(app, null);
        bar.findViewById(R.id.bt_add).performClick();
        next(NoticActivity.class);
        next(BindFloatActivity.class);

        bar.findViewById(R.id.id_close).performClick();
        next(NoticActivity.class);
        reboot();
        // After close and a restart the toolbar is not posted again.
        assertNull(shadowOf(nm).getNotification(NoticEnum.CutNotic.getNoticID()));
    }
}
