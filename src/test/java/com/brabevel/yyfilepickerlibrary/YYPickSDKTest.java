/*
 * Robolectric tests for YYPickSDK's file, folder and picture choosers. Each SDK call starts
 * YYPickActivity, which launches FilePickerActivity for a result. The pick helper builds both
 * activities, taps rows by name, presses done and routes the picker's result back, and the SDK's
 * callback then appends to answers. setUp grants all-files access, registers external storage and
 * creates a backup folder holding a.baf and b.txt, which the tests browse.
 */
package com.brabevel.yyfilepickerlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brabevel.yyfilepickerlibrary.SDK.YYPickActivity;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickSDK;
import com.brabevel.yyfilepickerlibrary.core.FilePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YYPickSDKTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects what each SDK callback delivers, one entry per call, in call order.
     */
    private final List<Object> answers = new ArrayList<>();
    private File folder;

    @Before
    public void setUp() throws Exception {
        // Marks the all-files-access app op as allowed, so the app counts as holding that access
        // while external storage is listed.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Registers an external storage directory so that Environment.getExternalStorageDirectory
        // points at a writable folder.
        ShadowEnvironment.addExternalDir("sdcard");
        folder = new File(Environment.getExternalStorageDirectory(), "backup");
        folder.mkdirs();
        // Two files of different types let the type filter be checked: with the filter baf, only
        // a.baf should be listed.
        assertTrue(new File(folder, "a.baf").createNewFile() && new File(folder, "b.txt").createNewFile());
    }

    /** Runs the screens YYPickSDK started: taps the named items, then done; returns the names shown last. */
    private List<String> pick(String... taps) {
        // Takes the activity the SDK just started; the intent it then starts for a result is used
        // below both to launch the picker and to match the result that is routed back.
        YYPickActivity pick = Robolectric.buildActivity(YYPickActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent intent = shadowOf(pick).getNextStartedActivityForResult().intent;
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.pick_list);
        // The list fills asynchronously, so the main looper is drained until rows appear or five
        // seconds pass.
        for (long end = System.currentTimeMillis() + 5000; list.getChildCount() == 0 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        // Before each tap, names is refilled from the visible rows, so at the end it holds the
        // rows shown before the last tap, such as the folder's contents when the last tap is a
        // file inside it. A name that isn't shown gives indexOf -1, getChildAt answers null, and
        // the click fails with an exception.
        for (String tap : taps) {
            names.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.pick_item_name)).getText().toString());
            }
            list.getChildAt(names.indexOf(tap)).performClick();
        }
        picker.findViewById(R.id.pick_done).performClick();
        // Hands the picker's result code and intent back to YYPickActivity as the answer to its
        // request; the SDK's activity must be finishing afterwards.
        shadowOf(pick).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(pick.isFinishing());
        return names;
    }

    @Test
    public void choseFileShowsOnlyItsTypeAndReturnsIt() {
        // Filters on baf and opens backup, where the listing must hide b.txt; choosing a.baf gives
        // the callback a one-element list holding that file's absolute path.
        YYPickSDK.getInstance(app).choseFile("baf", 1, true, (ok, msg, files) -> answers.add(files));
        assertEquals(Collections.singletonList("a.baf"), pick("backup", "a.baf"));
        assertEquals(Collections.singletonList(Collections.singletonList(new File(folder, "a.baf").getAbsolutePath())), answers);
    }

    @Test
    public void choseFolderReturnsTheFolder() {
        // Only the folder is opened before done is pressed, so the answer is the backup folder's
        // absolute path.
        YYPickSDK.getInstance(app).choseFolder((ok, msg, path) -> answers.add(path));
        pick("backup");
        assertEquals(Collections.singletonList(folder.getAbsolutePath()), answers);
    }

    @Test
    public void chosePicKeepsItsCountAndACameraShotOutlivesARotation() throws Exception {
        assertTrue(new File(folder, "p1.png").createNewFile() && new File(folder, "p2.png").createNewFile());
        // With a count of 1, tapping p1.png and then p2.png leaves only p2.png chosen, so the
        // second pick replaces the first instead of being added to it.
        YYPickSDK.getInstance(app).chosePic(1, (ok, msg, files) -> answers.add(files));
        pick("p1.png", "p2.png");
        assertEquals(List.of(List.of(new File(folder, "p2.png").getAbsolutePath())), answers);

        YYPickSDK.getInstance(app).chosePic(1, (ok, msg, files) -> answers.add(files));
        YYPickActivity pick = Robolectric.buildActivity(YYPickActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent intent = shadowOf(pick).getNextStartedActivityForResult().intent;
        ActivityController<FilePickerActivity> picker = Robolectric.buildActivity(FilePickerActivity.class, intent).setup();
        // The capture button starts a camera intent whose EXTRA_OUTPUT holds the uri of the file
        // to be written.
        picker.get().findViewById(R.id.pick_capture).performClick();
        Intent camera = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        // Recreating the activity between starting the camera and receiving its result mimics a
        // rotation; the new instance must still know the shot's path in order to return it.
        picker.recreate();
        shadowOf(picker.get()).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(pick).receiveResult(intent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        // The second answer must be exactly the path taken from the camera intent's output uri.
        assertEquals(List.of(camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()), answers.get(1));
    }
}
