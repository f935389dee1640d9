/*
 * Robolectric test that opens the colour picker dialog from red, moves one slider and confirms,
 * then checks the colour and hex text the callback receives.
 */
package com.brabevel.yycolorpickerlibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.brabevel.yycolorpickerlibrary.Core.YYColorPickerSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YYColorPickerSDKTest {

    @Test
    public void chosenColourAndItsHexReachTheCaller() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<Object> got = new ArrayList<>();
        YYColorPickerSDK.getInstance().choseColor(activity, Color.RED, true, (color, hex) -> {
            got.add(color);
            got.add(hex);
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(3)).setProgress(0x80);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs posted work so the callback has fired before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The hex text includes alpha: eight digits after '#'.
        assertEquals(List.of(0xFFFF8000, "#FFFF8000"), got);
    }
}
