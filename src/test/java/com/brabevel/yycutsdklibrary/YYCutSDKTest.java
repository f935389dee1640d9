/*
 * Robolectric tests for the image-cropping SDK. Each YYCutSDK call starts YYCutSDKActivity, which
 * starts CropImageActivity for result. The cut helper builds both screens and presses a crop
 * button found by its text. It then hands the crop screen's result code and intent back to the
 * first screen and expects it to finish. The listener stores ok, message and bitmap in answer,
 * which stays null when nothing is reported.
 */
package com.brabevel.yycutsdklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.brabevel.yycutsdklibrary.CropCore.CropImageActivity;
import com.brabevel.yycutsdklibrary.SDK.YYCutSDK;
import com.brabevel.yycutsdklibrary.SDK.YYCutSDKActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YYCutSDKTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Object[] answer;

    /**
     * Each report replaces answer, so a test reads only the latest one.
     */
    private final YYCutSDK.OnYYCutListener listener = (ok, msg, bitmap) -> answer = new Object[]{ok, msg, bitmap};

    /** Runs the screens a cut started, taps the crop screen's button and hands its result back. */
    private void cut(String button) {
        YYCutSDKActivity cut = Robolectric.buildActivity(YYCutSDKActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent cropIntent = shadowOf(cut).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // With a null button nothing is clicked, and the crop screen's own result is passed back.
        if (button != null) {
            ArrayList<View> found = new ArrayList<>();
            // Searches the whole window for views showing the text and clicks the first match.
            crop.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
        ShadowActivity result = shadowOf(crop);
        shadowOf(cut).receiveResult(cropIntent, result.getResultCode(), result.getResultIntent());
        assertTrue(cut.isFinishing());
    }

    private String madeImage() throws Exception {
        File img = new File(app.getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            // A 200x100 transparent PNG, wider than tall.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return img.getPath();
    }

    @Test
    public void squareCutAndSizeCutOfMadeImage() throws Exception {
        YYCutSDK.getInstance(app).cut(madeImage(), true, YYCutSDK.CutShape.Squar, listener);
        cut("完成");
        assertEquals(true, answer[0]);
        // A square cut of the 200x100 image gives 100x100, the shorter side.
        assertEquals(100, ((Bitmap) answer[2]).getWidth());
        assertEquals(100, ((Bitmap) answer[2]).getHeight());
        YYCutSDK.getInstance(app).cutBySize(madeImage(), false, 60, 40, listener);
        cut("完成");
        // cutBySize gives exactly the requested 60x40.
        assertEquals(60, ((Bitmap) answer[2]).getWidth());
        assertEquals(40, ((Bitmap) answer[2]).getHeight());
    }

    @Test
    public void cancelAndMissingImage() throws Exception {
        YYCutSDK.getInstance(app).cut(madeImage(), true, YYCutSDK.CutShape.Oval, listener);
        cut("取消");
        // Cancelling reports nothing to the listener.
        assertNull(answer);
        YYCutSDK.getInstance(app).cut(new File(app.getCacheDir(), "none.png").getPath(), true, YYCutSDK.CutShape.Rect, listener);
        cut(null);
        // A missing file reports failure with a non-empty message.
        assertEquals(false, answer[0]);
        assertTrue(((String) answer[1]).length() > 0);
    }
}
