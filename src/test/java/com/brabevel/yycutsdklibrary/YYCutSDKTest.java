package com.brabevel.yycutsdklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

    /** Cuts as the app does, lets the crop screen act, hands its result back; returns the crop screen. */
    private Activity cut(String path, String button) {
        org.robolectric.Robolectric.setupContentProvider(android.support.v4.content.FileProvider.class, "com.brabevel.yydoubleclick.fileprovider");//TMP
        YYCutSDK.getInstance(app).cut(path, true, YYCutSDK.CutShape.Squar, (ok, msg, bitmap) -> answer = new Object[]{ok, msg, bitmap});
        YYCutSDKActivity cut = Robolectric.buildActivity(YYCutSDKActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent cropIntent = shadowOf(cut).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        if (button != null) {
            ArrayList<View> found = new ArrayList<>();
            crop.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
        ShadowActivity result = shadowOf(crop);
        shadowOf(cut).receiveResult(cropIntent, result.getResultCode(), result.getResultIntent());
        assertTrue(cut.isFinishing());
        return crop;
    }

    private String madeImage() throws Exception {
        File img = new File(app.getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return img.getPath();
    }

    @Test
    public void squareCutOfMadeImage() throws Exception {
        cut(madeImage(), "完成");
        assertEquals(true, answer[0]);
        Bitmap bitmap = (Bitmap) answer[2];
        assertEquals(100, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
    }

    @Test
    public void cancelAndMissingImage() throws Exception {
        cut(madeImage(), "取消");
        assertNull(answer);
        cut(new File(app.getCacheDir(), "none.png").getPath(), null);
        assertEquals(false, answer[0]);
        assertTrue(((String) answer[1]).length() > 0);
    }
}
