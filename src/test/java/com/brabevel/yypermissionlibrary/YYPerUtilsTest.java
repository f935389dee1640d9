/*
 * Robolectric tests for YYPerUtils' permission requests. A permission that is already granted
 * answers at once. A missing runtime permission shows the tip as a toast and is requested through
 * AcpActivity, which reports the outcome. Storage access goes through AcpActivity11 and the
 * system's all-files-access settings screen. Every answer is recorded by listener into answers,
 * and setUp hands the application context to YYPerUtils before each test.
 */
package com.brabevel.yypermissionlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yypermissionlibrary.core.AcpActivity;
import com.brabevel.yypermissionlibrary.core.AcpActivity11;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YYPerUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> answers = new ArrayList<>();
    /**
     * Records each callback as the result, a space and the permission name, e.g. "true
     * android.permission.CAMERA", so that a whole sequence compares as one list.
     */
    private final OnPerListener listener = (result, perName) -> answers.add(result + " " + perName);

    @Before
    public void setUp() {
        YYPerUtils.initContext(app);
    }

    @Test
    public void grantedPermissionAnswersAtOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        YYPerUtils.camera(app, "此功能需要申请相机权限哦", listener);
        assertEquals(Collections.singletonList("true " + Manifest.permission.CAMERA), answers);
        // No activity is started when the permission is already held.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionIsAskedAfterTheTipAndAnswersFalse() {
        YYPerUtils.camera(app, "此功能需要申请相机权限哦", listener);
        assertEquals("此功能需要申请相机权限哦", ShadowToast.getTextOfLatestToast());
        // AcpActivity is built from the intent YYPerUtils started, and on setup it must request
        // the camera permission.
        AcpActivity activity = Robolectric.buildActivity(AcpActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is delivered straight to the activity with request code 1; it must answer
        // false and finish.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Collections.singletonList("false " + Manifest.permission.CAMERA), answers);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sdAsksAllFilesAccessThroughAcpActivity11() {
        // Registers external storage before the storage request is made.
        ShadowEnvironment.addExternalDir("sdcard");
        YYPerUtils.sd(listener);
        ActivityController<AcpActivity11> controller =
                Robolectric.buildActivity(AcpActivity11.class, shadowOf(app).getNextStartedActivity()).setup();
        // After AcpActivity11's setup, the next started activity must be the settings screen for
        // all-files access.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        // Grants the app op as if the user had allowed it in settings; pausing and resuming the
        // activity then makes it answer true for MANAGE_EXTERNAL_STORAGE and finish.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        controller.pause().resume();
        assertEquals(Collections.singletonList("true " + Manifest.permission.MANAGE_EXTERNAL_STORAGE), answers);
        assertTrue(controller.get().isFinishing());
    }
}
