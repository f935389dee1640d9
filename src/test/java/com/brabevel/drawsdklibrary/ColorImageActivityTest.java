/*
 * Robolectric tests for the flood-fill colouring screen, with native graphics so real pixels can
 * be read. Each test hands ColorImageViewSDK a 100x100 white bitmap with a black square outline
 * and opens ColorImageActivity. Taps are given as fractions of the bitmap, mapped through the
 * view's image matrix. Fill, undo, redo, clear and save are checked by reading pixels back; save
 * is also checked through the bitmap passed to the SDK's static listener.
 */
package com.brabevel.drawsdklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import com.brabevel.drawsdklibrary.Activity.ColorImageActivity;
import com.brabevel.drawsdklibrary.SDK.ColorImageViewSDK;
import com.brabevel.drawsdklibrary.view.ChangeColorImageView;
import com.brabevel.drawsdklibrary.view.MyImgColorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorImageActivityTest {

    private ColorImageActivity activity;
    private ChangeColorImageView view;

    // 白底上一个黑框：框内是封闭区域
    private void open() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        new Canvas(bitmap).drawRect(20, 20, 80, 80, paint);
        // The image reaches the screen through a static SDK field, so it must be set before the
        // activity is built.
        ColorImageViewSDK.mBitmap = bitmap;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColorImageActivity.class);
        activity = Robolectric.buildActivity(ColorImageActivity.class, intent).setup().get();
        // Running the main looper's pending work gives the view its bitmap and size before the
        // first tap.
        shadowOf(Looper.getMainLooper()).idle();
        view = activity.findViewById(R.id.id_color_imgview);
    }

    // 点图片上的比例位置
    private void tap(float fx, float fy) {
        Bitmap bitmap = view.getImageBitmap();
        // Fractions of the bitmap size: 0.5 on a 100-pixel bitmap is point 50, and mapPoints turns
        // it into view coordinates under whatever scaling the view applies.
        float[] p = {fx * bitmap.getWidth(), fy * bitmap.getHeight()};
        view.getImageMatrix().mapPoints(p);
        // A down and an up at one point, built by the shared DrawActivityTest helper.
        DrawActivityTest.touch(view, p[0], p[1], p[0], p[1]);
    }

    private int pixel(float fx, float fy) {
        Bitmap bitmap = view.getImageBitmap();
        // Reads the view's current bitmap, so fills and undos already applied show up here.
        return bitmap.getPixel((int) (fx * bitmap.getWidth()), (int) (fy * bitmap.getHeight()));
    }

    @Test
    public void tapFillsClosedRegionUndoRestores() {
        Bitmap[] saved = new Bitmap[1];
        // Keeps the bitmap only when saving succeeded; on failure it stays null and the later
        // pixel read fails.
        ColorImageViewSDK.mOnBitmapListener = (ok, bitmap) -> saved[0] = ok ? bitmap : null;
        open();
        activity.findViewById(R.id.color_blue).performClick();
        tap(0.5f, 0.5f);
        // Inside the square is blue, outside is still white, and the outline (x 20 of 100, within
        // the 4-pixel stroke) is still black, so the fill stopped at the border.
        assertEquals(Color.BLUE, pixel(0.3f, 0.7f));
        assertEquals(Color.WHITE, pixel(0.1f, 0.1f));
        assertEquals(Color.BLACK, pixel(0.2f, 0.5f));
        activity.findViewById(R.id.vv_undo).performClick();
        assertEquals(Color.WHITE, pixel(0.5f, 0.5f));
        activity.findViewById(R.id.vv_save).performClick();
        // The saved image matches the undone state: its centre is white.
        assertEquals(Color.WHITE, saved[0].getPixel(saved[0].getWidth() / 2, saved[0].getHeight() / 2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void undoRedoStepThroughFills() {
        open();
        // No colour button is pressed first; the later check shows this fill in red.
        tap(0.5f, 0.5f);
        activity.findViewById(R.id.color_green).performClick();
        // (0.1, 0.1) lies outside the square, so this fills the outer region green.
        tap(0.1f, 0.1f);
        activity.findViewById(R.id.vv_undo).performClick();
        assertEquals(Color.RED, pixel(0.5f, 0.5f));
        assertEquals(Color.WHITE, pixel(0.1f, 0.1f));
        activity.findViewById(R.id.vv_redo).performClick();
        assertEquals(Color.GREEN, pixel(0.1f, 0.1f));
        // 撤销后再填，之前的填充仍可撤回
        activity.findViewById(R.id.vv_undo).performClick();
        // A new fill after an undo, again in the outer region.
        tap(0.9f, 0.9f);
        activity.findViewById(R.id.vv_undo).performClick();
        // Undoing the new fill leaves the earlier red fill in place.
        assertEquals(Color.RED, pixel(0.5f, 0.5f));
        assertEquals(Color.WHITE, pixel(0.9f, 0.9f));
        activity.findViewById(R.id.vv_redo).performClick();
        activity.findViewById(R.id.vv_del).performClick();
        activity.findViewById(R.id.vv_undo).performClick();
        // After a clear, undo does not bring the red centre back: it reads white.
        assertEquals(Color.WHITE, pixel(0.5f, 0.5f));
    }

    // 代码里用单参构造建的视图：填色视图换色、点按可填充，颜色图标可勾选
    @Test
    public void viewsBuiltInCodeWork() {
        open();
        // Built with the one-argument constructor and never attached, so it gets its bitmap and
        // colour by setters.
        view = new ChangeColorImageView(activity);
        view.setBitmap(ColorImageViewSDK.mBitmap);
        view.setPaintColor(Color.BLUE);
        // Explicit layout gives the unattached view a 320x470 size, which the image matrix used by
        // tap depends on.
        view.layout(0, 0, 320, 470);
        tap(0.5f, 0.5f);
        assertEquals(Color.BLUE, pixel(0.3f, 0.7f));
        MyImgColorView color = new MyImgColorView(activity);
        color.setCheck(true);
        // setCheck(true) makes the check-mark child visible.
        assertEquals(View.VISIBLE, color.findViewById(R.id.v_img_chose).getVisibility());
    }
}
