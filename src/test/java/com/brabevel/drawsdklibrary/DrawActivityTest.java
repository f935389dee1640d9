/*
 * Robolectric tests for the drawing screen with native graphics. They drive DrawBoardView with
 * synthetic touch gestures and read its bitmap back. Covered are a stroke with undo, redo and save
 * through DrawViewSDK's static listener, then the rectangle, line and clear tools. The last test
 * covers the text tool's dialog: it rejects empty text, then places the text once, after which
 * taps draw in the pen colour. The touch helper is also used by ColorImageActivityTest.
 */
package com.brabevel.drawsdklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.brabevel.drawsdklibrary.Activity.DrawActivity;
import com.brabevel.drawsdklibrary.SDK.DrawViewSDK;
import com.brabevel.drawsdklibrary.view.DrawBoardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {

    private DrawActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class);
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class, intent).setup().get();
        // Runs the main looper's pending work so the board is laid out before touches.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Turns x,y pairs into one gesture: the first pair is DOWN, the last UP, any between MOVE, all
     * with one timestamp. A single pair gives only DOWN, since i == 0 is tested first.
     */
    static void touch(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t, action, xy[i], xy[i + 1], 0);
            // The event is recycled right after dispatch, so a view must not hold on to it.
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void strokeUndoRedoSave() {
        Bitmap[] saved = new Bitmap[1];
        DrawViewSDK.mOnBitmapListener = (ok, bitmap) -> saved[0] = ok ? bitmap : null;
        DrawActivity activity = open();
        click(activity, R.id.color_green);
        DrawBoardView board = activity.findViewById(R.id.drawBoardView);
        // Horizontal stroke along y=100 from x=20 to 200; the last point is repeated so the UP
        // lands where the last MOVE did.
        touch(board, 20, 100, 60, 100, 120, 100, 200, 100, 200, 100);
        assertEquals(Color.GREEN, board.getImageBitmap().getPixel(100, 100));
        click(activity, R.id.vv_undo);
        // Undo removes the whole stroke: (100,100), which lay on it, is white again.
        assertEquals(Color.WHITE, board.getImageBitmap().getPixel(100, 100));
        click(activity, R.id.vv_redo);
        // Saving after redo hands the listener the redone bitmap and finishes the screen.
        click(activity, R.id.vv_save);
        assertNotNull(saved[0]);
        assertEquals(Color.GREEN, saved[0].getPixel(100, 100));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachModeDrawsItsShape() {
        DrawActivity activity = open();
        click(activity, R.id.color_black);
        DrawBoardView board = activity.findViewById(R.id.drawBoardView);
        click(activity, R.id.shape_rect);
        // Rectangle from (50,50) to (150,150): its left edge passes (50,100), while the centre
        // (100,100) stays unfilled.
        touch(board, 50, 50, 100, 100, 150, 150);
        Bitmap bitmap = board.getImageBitmap();
        assertEquals(Color.BLACK, bitmap.getPixel(50, 100));
        assertEquals(Color.WHITE, bitmap.getPixel(100, 100));
        click(activity, R.id.shape_line);
        // The middle point (80,260) is off the straight line from (50,200) to (150,300), but
        // (100,250) lies on it, so the line joins the first and last points.
        touch(board, 50, 200, 80, 260, 150, 300);
        assertEquals(Color.BLACK, bitmap.getPixel(100, 250));
        click(activity, R.id.shape_clear);
        // Clearing along x=100 from y 230 to 270 covers the line pixel at (100,250).
        touch(board, 100, 230, 100, 270);
        assertEquals(Color.WHITE, bitmap.getPixel(100, 250));
        assertEquals(9, DrawViewSDK.getDrawMode(activity));
    }

    @Test
    public void textIsPlacedOnceThenModeReturns() {
        DrawActivity activity = open();
        click(activity, R.id.color_black);
        click(activity, R.id.shape_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty field shows a toast and keeps the dialog open.
        dialog.findViewById(R.id.id_sure).performClick();
        assertEquals("文字不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.id_edit)).setText("HHHH");
        // The text colour is picked inside the dialog, apart from the black pen.
        dialog.findViewById(R.id.color_red).performClick();
        dialog.findViewById(R.id.id_sure).performClick();
        DrawBoardView board = activity.findViewById(R.id.drawBoardView);
        // A tap at (20,300) places the text; red pixels must appear in the band y 200 to 310.
        touch(board, 20, 300, 20, 300);
        Bitmap bitmap = board.getImageBitmap();
        assertTrue(countColor(bitmap, Color.RED, 0, 200, 320, 310) > 0);
        // A second tap places no text: no red in the band below, and the tap point is black in the
        // pen colour.
        touch(board, 20, 400, 20, 400);
        assertEquals(0, countColor(bitmap, Color.RED, 0, 310, 320, 410));
        assertEquals(Color.BLACK, bitmap.getPixel(20, 400));
    }

    /**
     * Counts pixels of exactly one colour in the half-open box [l,r) by [t,b).
     */
    private static int countColor(Bitmap bitmap, int color, int l, int t, int r, int b) {
        int n = 0;
        for (int x = l; x < r; x++) {
            for (int y = t; y < b; y++) {
                if (bitmap.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }
}
