/*
 * Draws WaterMarkBg with two lines of text into a 400x400 bitmap at three angles. For each angle
 * it checks that every quarter holds more than 50 pixels of the font colour, which shows the text
 * is repeated across the whole area and not drawn once in one place. Native graphics mode is
 * needed for real glyph pixels.
 */
package com.brabevel.yydoubleclick.Tool.WaterPng;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterMarkBgTest {

    /** counts the pixels of the colour in each quarter of a 400x400 drawing */
    private int[] draw(int degree, int color) {
        WaterMarkBg bg = new WaterMarkBg(RuntimeEnvironment.getApplication(), Arrays.asList("双击桌面", "YY"), degree, 16);
        bg.setFontColor(color);
        bg.setBounds(0, 0, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bg.draw(new Canvas(bitmap));
        int[] quarters = new int[4];
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                // Only exact colour matches count, so blended antialiased edge pixels are left
                // out.
                if (bitmap.getPixel(x, y) == color) {
                    // x / 200 gives column 0 or 1 and 2 * (y / 200) adds 2 for the bottom half;
                    // for example (250, 30) counts in quarter 1 and (30, 250) in quarter 2.
                    quarters[(x / 200) + 2 * (y / 200)]++;
                }
            }
        }
        return quarters;
    }

    @Test
    public void tilesTheTextOverTheWholeArea() {
        for (int degree : new int[]{0, 45, 330}) {
            int[] quarters = draw(degree, Color.RED);
            for (int n : quarters) {
                assertTrue("degree " + degree + ": " + Arrays.toString(quarters), n > 50);
            }
        }
    }
}
