/*
 * Robolectric tests for the photo-picking SDK. Each YYChoseSDK call starts YYChoseActivity, which
 * asks the system for a gallery pick or a camera capture for result. The answer helper builds that
 * screen from the app's next started intent, takes the intent it launched and feeds a result back.
 * The listener records the first photo's path or "cancel", and results are checked by reading the
 * bytes at the returned path.
 */
package com.brabevel.yychosesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.brabevel.yychosesdk.SDK.YYChoseActivity;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YYChoseSDKTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> got = new ArrayList<>();
    private final YYChoseSDK.OnSelectListener listener = new YYChoseSDK.OnSelectListener() {
        @Override
        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
            // Only the first photo is recorded, so each test expects one path.
            got.add(photos.get(0).path);
        }

        @Override
        public void onCancel() {
            got.add("cancel");
        }
    };

    private Intent answer(int resultCode, Intent data) {
        YYChoseActivity activity = Robolectric.buildActivity(YYChoseActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The intent the screen launched for result, returned so tests can check its action.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, resultCode, data);
        return asked;
    }

    @Test
    public void pickedPhotoPathReachesTheCaller() throws Exception {
        File picked = new File(app.getCacheDir(), "picked.jpg");
        // Three known bytes let the test check that the returned path holds the same content.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        YYChoseSDK.getInstance(app).chosePic(false, 1, listener);
        // The result carries a file Uri for the picked image; the request must be
        // ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked))).getAction());
        assertEquals(1, got.size());
        assertEquals("[1, 2, 3]", java.util.Arrays.toString(Files.readAllBytes(new File(got.get(0)).toPath())));
    }

    @Test
    public void cameraCancelledAnswersOnCancel() {
        YYChoseSDK.getInstance(app).camera(listener);
        // A cancelled capture with no data must reach onCancel.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, answer(Activity.RESULT_CANCELED, null).getAction());
        assertEquals(List.of("cancel"), got);
    }

    // 相机开着时界面被重建（旋转）：不再打开第二个相机，拍到的照片照样交回
    @Test
    public void recreatedWhileCameraOpenKeepsThePhoto() throws Exception {
        YYChoseSDK.getInstance(app).camera(listener);
        ActivityController<YYChoseActivity> controller = Robolectric.buildActivity(YYChoseActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent asked = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // Clearing started activities so the check after recreate sees only what the new instance
        // starts.
        shadowOf(app).clearNextStartedActivities();
        controller.recreate();
        // Nothing started: the recreated screen does not open the camera again.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The photo is written to the EXTRA_OUTPUT Uri of the first request, as a camera would,
        // before any result arrives.
        try (OutputStream out = app.getContentResolver().openOutputStream(asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class))) {
            out.write(new byte[]{4, 5});
        }
        // The result goes to the recreated instance with null data, since the photo is already at
        // the output Uri.
        shadowOf(controller.get()).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals("[4, 5]", java.util.Arrays.toString(Files.readAllBytes(new File(got.get(0)).toPath())));
    }
}
