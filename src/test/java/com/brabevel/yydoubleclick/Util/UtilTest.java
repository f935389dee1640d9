/*
 * Robolectric tests, with native graphics so bitmaps hold real pixels, for the app's image, id,
 * time, file and random-number helpers. One test checks that a bitmap survives conversion to a
 * string and back, saving to app storage, and scaling to a new width. Another checks that
 * generated ids don't repeat, that the time string has a fixed shape, and that a missing file
 * reads as null. The last checks that the random helpers keep to their bounds.
 */
package com.brabevel.yydoubleclick.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.brabevel.yydoubleclick.AD.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilTest {

    @Test
    public void iconStringRoundTripSaveAndZoom() {
        // A 40x20 bitmap lets the width check and the 2:1 aspect ratio in the zoom step be
        // verified.
        Bitmap icon = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.RED);
        Bitmap back = ImgUtil.stringToBitMap(ImgUtil.bitmapToString(icon));
        assertEquals(40, back.getWidth());
        // The centre pixel is checked against thresholds rather than exact values, so some colour
        // change through the string encoding is tolerated.
        assertTrue(Color.red(back.getPixel(20, 10)) > 200 && Color.green(back.getPixel(20, 10)) < 60);
        assertNull(ImgUtil.stringToBitMap("not base64 !"));

        // The id from TimeUtils.createID is used as the file name; the returned path must lie
        // under the app's files directory and decode back to the original height of 20.
        String path = ImgUtil.saveBitmpToAPPFileJPG(icon, TimeUtils.createID());
        assertTrue(path.startsWith(MyApp.getContext().getFilesDir().getPath()));
        assertEquals(20, BitmapFactory.decodeFile(path).getHeight());

        // Scaling to width 100 keeps the aspect ratio: 40x20 times 100/40 = 2.5 gives a height of
        // 50.
        Bitmap zoomed = ImgUtil.zoomImgWidth(icon, 100);
        assertEquals(50, zoomed.getHeight());
    }

    @Test
    public void idsAreUniqueAndAMissingBackupReadsAsNull() {
        Set<String> ids = new HashSet<>();
        // The 500 ids are made back to back; the set holding all 500 shows that no two were equal.
        for (int i = 0; i < 500; i++) {
            ids.add(TimeUtils.createID());
        }
        assertEquals(500, ids.size());
        // The time string must have the shape yyyy-MM-dd HH:mm:ss.
        assertTrue(TimeUtils.getTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        // Reading a file that doesn't exist must answer null rather than throw.
        assertNull(FileUtils.readFileToString(new File(MyApp.getContext().getFilesDir(), "missing.baf")));
    }

    @Test
    public void randomNumbersStayInTheirRange() {
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            seen.add(RandomUtil.getRandomNum(5, 8));
        }
        // The draws must give exactly {5, 6, 7}, so the upper bound 8 is exclusive; 200 draws make
        // it practically certain that each of the three appears.
        assertEquals(new HashSet<>(Arrays.asList(5, 6, 7)), seen);
        // Asking for 20000 from 20000 yields 20000 distinct values, and (5, 3) yields the whole
        // range 0..2, so with these arguments the result is capped at what the range can hold.
        assertEquals(20000, RandomUtil.getRandomSet(20000, 20000).size());
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2)), RandomUtil.getRandomSet(5, 3));
    }
}
