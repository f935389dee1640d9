/*
 * Robolectric tests for the ZXing-based scanner SDK. A QR code is made with ZXing's own writer and
 * then fed two ways: to ZxingSdk as a Bitmap, and to ZxingActivity as a camera preview frame. The
 * bitmap test also checks that a blank image decodes to null. The scan test checks that the
 * listener given to startScan receives exactly the encoded text once and that the screen then
 * finishes.
 */
package com.ZxindSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ZxingSdkTest {
    private static final String TEXT = "双击桌面 https://example.com/yy";
    private static final int SIZE = 240;

    /**
     * The UTF-8 hint is needed because TEXT holds non-ASCII characters; the matrix is SIZE by
     * SIZE, matching both the bitmap and the preview size set later.
     */
    private static BitMatrix qr() throws Exception {
        return new QRCodeWriter().encode(TEXT, BarcodeFormat.QR_CODE, SIZE, SIZE, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
    }

    @Test
    public void qrCodeMadeWithZxingDecodesFromABitmap() throws Exception {
        BitMatrix matrix = qr();
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        assertEquals(TEXT, ZxingSdk.resloveBtimap(bitmap));
        bitmap.eraseColor(Color.WHITE);
        // An all-white image holds no code, and decoding yields null instead of throwing.
        assertNull(ZxingSdk.resloveBtimap(bitmap));
    }

    @Test
    public void scanScreenAnswersTheTextOfACameraFrame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        List<String> got = new ArrayList<>();
        ZxingSdk.getInstance(app).startScan(true, got::add);
        // The scan screen is taken from the app's next started activity, so startScan has to run
        // before it is built.
        ZxingActivity activity = Robolectric.buildActivity(ZxingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(SIZE, SIZE);
        camera.setParameters(parameters);
        BitMatrix matrix = qr();
        // YUV 4:2:0 frame size: SIZE*SIZE luminance bytes plus half as many chroma bytes,
        // 240*240*3/2 = 86400; only the luminance part is filled.
        byte[] frame = new byte[SIZE * SIZE * 3 / 2];
        for (int i = 0; i < SIZE * SIZE; i++) {
            // Row-major luminance: index i is column i % SIZE, row i / SIZE; dark modules get 0
            // and light ones 255.
            frame[i] = matrix.get(i % SIZE, i / SIZE) ? 0 : (byte) 255;
        }
        activity.onPreviewFrame(frame, camera);
        assertEquals(List.of(TEXT), got);
        assertTrue(activity.isFinishing());
    }
}
