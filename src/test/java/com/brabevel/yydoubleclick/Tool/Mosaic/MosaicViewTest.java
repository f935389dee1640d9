/*
 * Checks MosaicView's painting on a striped 200x200 source placed in a 400x200 view. Grid, colour
 * and blur strokes change only where they are touched, and erase gives back the source. clear
 * removes every stroke, and what the view draws matches the saved file. saved calls save on each
 * use, so every check reads freshly written output, and touch shifts image coordinates by the 100
 * px margin on the left.
 */
package com.brabevel.yydoubleclick.Tool.Mosaic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MosaicViewTest {
    private MosaicView view;
    private File out;

    /** image pixel (x, y) after saving */
    private int saved(int x, int y) {
        // The save must report success; a failed save would otherwise leave an old or empty file
        // to decode.
        assertTrue(view.save());
        return BitmapFactory.decodeFile(out.getPath()).getPixel(x, y);
    }

    private void touch(int action, float imageX, float imageY) {
        // the 200x200 image sits in the middle of the 400x200 view
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, imageX + 100, imageY, 0));
    }

    @Test
    public void paintsEffectsWhereTouchedErasesClearsAndSaves() throws Exception {
        // 1px black and white stripes: a grid cell turns one colour, blur turns grey
        Bitmap src = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Even columns black, odd columns white, so two neighbouring columns differ unless
                // an effect has covered them.
                src.setPixel(x, y, x % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        File in = File.createTempFile("src", ".png");
        try (FileOutputStream fos = new FileOutputStream(in)) {
            src.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        out = File.createTempFile("out", ".png");
        view = new MosaicView(RuntimeEnvironment.getApplication(), null);
        view.setMode(MosaicView.Mode.GRID);
        view.setEffect(MosaicView.Effect.GRID);
        view.setSrcPath(in.getPath());
        // The view is measured and laid out before any touch, so the image's place inside the view
        // is known when touches arrive.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 200);
        view.setOutPath(out.getPath());

        // grid (cells of 5px): a stroke from (52,52) to (150,52)
        touch(MotionEvent.ACTION_DOWN, 52, 52);
        // The stroke runs along y 52 from x 52 to 150. With 5 px cells, columns 45 and 46 fall in
        // one cell and come out the same, and so do 100 and 101. At y 100, off the stroke, 52 and
        // 53 keep their stripes.
        touch(MotionEvent.ACTION_MOVE, 150, 52);
        assertEquals(saved(45, 50), saved(46, 50));
        assertEquals(saved(100, 52), saved(101, 52));
        assertNotEquals(saved(52, 100), saved(53, 100));

        Bitmap screen = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        // Screen x is image x plus 100, so (146, 50) on screen is image pixel (46, 50).
        assertEquals(saved(46, 50), screen.getPixel(146, 50));
        assertEquals(saved(53, 100), screen.getPixel(153, 100));

        view.setErase(true);
        // One tap in erase mode restores the stripes near (52, 52), while the stroke farther along
        // at x 100 stays.
        touch(MotionEvent.ACTION_DOWN, 52, 52);
        assertNotEquals(saved(50, 50), saved(51, 50));
        assertEquals(saved(100, 52), saved(101, 52));

        view.setErase(false);
        view.setMosaicColor(Color.BLUE);
        view.setEffect(MosaicView.Effect.COLOR);
        touch(MotionEvent.ACTION_DOWN, 150, 150);
        // The colour tap at (150, 150) lies well away from the earlier stroke along y 52.
        assertEquals(Color.BLUE, saved(150, 150));

        view.setEffect(MosaicView.Effect.BLUR);
        touch(MotionEvent.ACTION_DOWN, 100, 150);
        // Blurring black and white columns gives a grey whose red channel lies between the two;
        // the 60 to 200 bounds allow for uneven averaging.
        int grey = Color.red(saved(100, 150));
        assertTrue("blur " + grey, grey > 60 && grey < 200);
        // The blur at (100, 150) does not reach the blue painted at (150, 150).
        assertEquals(Color.BLUE, saved(150, 150));

        view.clear();
        // After clear the source shows again: column 100 is even and so black, column 151 is odd
        // and so white.
        assertEquals(Color.BLACK, saved(100, 150));
        assertEquals(Color.WHITE, saved(151, 150));
    }
}
