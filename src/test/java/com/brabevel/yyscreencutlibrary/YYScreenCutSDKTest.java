/*
 * Robolectric tests, with native graphics, for YYScreenCutSDK. Every entry point starts
 * YYScreenCutActivity. Capture flows first ask for screen-capture consent through an activity
 * result and keep it in the static hasPermission and data. The rect flows show CutMarkView, where
 * a rectangle is drawn, moved and resized. Colour picking chains a full capture into
 * YYColorPickerActivity, which answers the colour under a tap. hasPermission is static and
 * outlives a test, so reset clears it before each one.
 */
package com.brabevel.yyscreencutlibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.brabevel.yyscreencutlibrary.ColoPicker.YYColorPickerActivity;
import com.brabevel.yyscreencutlibrary.Core.CutMarkView;
import com.brabevel.yyscreencutlibrary.Core.YYScreenCutActivity;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YYScreenCutSDKTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Slots written by the callbacks under test; each test reads the slots its own callbacks fill.
     */
    private final Object[] answer = new Object[3];

    @Before
    public void reset() {
        YYScreenCutSDK.hasPermission = false;
    }

    /**
     * Pops the next started activity's intent, checks that it targets the expected class, and
     * builds that activity through setup.
     */
    private <T extends Activity> T launchNext(Class<T> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void touch(View v, int action, float x, float y) {
        // Dispatches one event of the given action at (x, y), with zero down time, event time and
        // meta state.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * A press, one move to the end point and a release, so the view sees a single gesture from
     * (x0, y0) to (x1, y1).
     */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        touch(v, MotionEvent.ACTION_MOVE, x1, y1);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
    }

    // cutFull opens the capture activity, which asks the system for consent; on consent it keeps it and
    // starts the capture. Robolectric has no screen-capture service: getMediaProjection answers null, so the
    // capture stops in YYScreenShotHelper.startScreenShot (which flips its pixel-format flag) and answers false.
    @Test
    public void cutFullAsksConsentThenCaptures() {
        YYScreenCutSDK.getInstance().cutFull(app, (ok, bitmap) -> answer[0] = ok);
        YYScreenCutActivity act = launchNext(YYScreenCutActivity.class);
        // A full capture shows no mark view.
        assertEquals(View.GONE, act.findViewById(R.id.mark_view).getVisibility());
        Intent consent = shadowOf(act).getNextStartedActivityForResult().intent;
        assertNotNull(consent);

        Intent granted = new Intent();
        // The flag is read before consent so the test can see it change once the capture attempt
        // runs.
        boolean flag = YYScreenCutSDK.getYunPhoneFlag(app);
        shadowOf(act).receiveResult(consent, Activity.RESULT_OK, granted);
        assertTrue(YYScreenCutSDK.hasPermission);
        assertSame(granted, YYScreenCutSDK.data);
        // Idling the main looper for 500 ms lets the delayed capture work run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNotEquals(flag, YYScreenCutSDK.getYunPhoneFlag(app));
        assertEquals(false, answer[0]);
    }

    // getRectData: the rect given is shown; drawing, moving and resizing on CutMarkView make the rect answered.
    @Test
    public void getRectDataAnswersTheRectChosen() {
        YYScreenCutSDK.getInstance().getRectData(app, new Rect(10, 10, 60, 60), (ok, rect) -> {
            answer[0] = ok;
            answer[1] = rect;
        });
        YYScreenCutActivity act = launchNext(YYScreenCutActivity.class);
        CutMarkView mark = act.findViewById(R.id.mark_view);
        // The rect passed in is shown unchanged.
        assertEquals(new Rect(10, 10, 60, 60), mark.getRect());

        // Pressing at (100,200) and dragging to (40,120) gives Rect(40,120,100,200).
        drag(mark, 100, 200, 40, 120);   // a new rect, drawn up-left from the press
        // (70,160) lies inside Rect(40,120,100,200), so the move shifts it to
        // Rect(50,130,110,210).
        drag(mark, 70, 160, 80, 170);    // inside: moved by 10,10
        // (110,210) is the bottom-right corner of Rect(50,130,110,210); dragging it to (150,260)
        // gives Rect(50,130,150,260), the rect that done must answer.
        drag(mark, 110, 210, 150, 260);  // the bottom-right corner: resized
        // mymark_bottom must be visible once a rect has been drawn.
        assertEquals(View.VISIBLE, act.findViewById(R.id.mymark_bottom).getVisibility());
        act.findViewById(R.id.mymark_done).performClick();
        assertEquals(true, answer[0]);
        assertEquals(new Rect(50, 130, 150, 260), answer[1]);
        assertTrue(act.isFinishing());
    }

    // pickColor: after the full capture (the platform can't make one here, so the test hands in the bitmap
    // the capture would answer), the picker shows it and a tap answers the colour there.
    @Test
    public void pickColorAnswersTheTappedColour() {
        Bitmap shot = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        new Canvas(shot).drawColor(Color.rgb(0x12, 0xAB, 0x0F));
        shot.setPixel(150, 50, Color.rgb(0xFF, 0x00, 0x80));
        // getColorByXY answers uppercase hex without '#': the fill rgb(0x12,0xAB,0x0F) gives
        // 12AB0F, and the single pixel set at (150,50) gives FF0080.
        assertEquals("12AB0F", YYScreenCutSDK.getColorByXY(shot, 0, 0, false));
        assertEquals("FF0080", YYScreenCutSDK.getColorByXY(shot, 150, 50, false));
        // hasColor accepts a leading '#' in either case, and FF0081, one step off in blue, must
        // not match.
        assertTrue(YYScreenCutSDK.hasColor(shot, "#FF0080"));
        assertTrue(YYScreenCutSDK.hasColor(shot, "#ff0080"));
        assertFalse(YYScreenCutSDK.hasColor(shot, "FF0081"));

        YYScreenCutSDK.getInstance().pickColor(app, (ok, red, green, hex) -> {
            answer[0] = ok;
            answer[1] = red + "," + green;
            answer[2] = hex;
        });
        launchNext(YYScreenCutActivity.class);
        // Answering the SDK's static cut listener with the bitmap moves pickColor's flow on to the
        // colour picker.
        YYScreenCutSDK.mOnCutListener.result(true, shot);
        YYColorPickerActivity picker = launchNext(YYColorPickerActivity.class);
        View img = picker.findViewById(android.R.id.content);
        // The tap x is the bitmap's column 150 times the view's width scale over 200 px, and the
        // mid-height y maps to row 50 of the 100 px bitmap when the height scales the same way.
        float scale = img.getWidth() / 200f;
        touch(img, MotionEvent.ACTION_DOWN, 150 * scale, img.getHeight() / 2f);
        touch(img, MotionEvent.ACTION_UP, 150 * scale, img.getHeight() / 2f);
        assertEquals(true, answer[0]);
        // Red 255 and green 0 are the channels of rgb(0xFF,0x00,0x80), and the hex is that same
        // pixel's colour.
        assertEquals("255,0", answer[1]);
        assertEquals("FF0080", answer[2]);
        assertTrue(picker.isFinishing());
    }

    // Refused consent answers the cut listener (here pickColor's) false; back or cancel on the rect screen answers false.
    @Test
    public void refusalAndBackAnswerFalse() {
        YYScreenCutSDK.getInstance().pickColor(app, (ok, red, green, hex) -> answer[0] = ok);
        YYScreenCutActivity act = launchNext(YYScreenCutActivity.class);
        // Refused consent must answer false, leave hasPermission false and finish the activity.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(false, answer[0]);
        assertFalse(YYScreenCutSDK.hasPermission);
        assertTrue(act.isFinishing());

        // A null rect still opens the rect screen.
        YYScreenCutSDK.getInstance().getRectData(app, null, (ok, rect) -> answer[1] = ok);
        act = launchNext(YYScreenCutActivity.class);
        // The back key on the rect screen answers false and finishes the activity.
        act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(false, answer[1]);
        assertTrue(act.isFinishing());

        YYScreenCutSDK.getInstance().cutRect(app, null, (ok, bitmap) -> answer[2] = ok);
        act = launchNext(YYScreenCutActivity.class);
        act.findViewById(R.id.mymark_cancel).performClick();
        assertEquals(false, answer[2]);
        // After cancel, the static mOnCutListener is null.
        assertNull(YYScreenCutSDK.mOnCutListener);
        assertTrue(act.isFinishing());
    }
}
