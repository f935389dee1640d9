package com.brabevel.yyviewsdklibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.Dialog.util.XPopupUtils;

/**
 * 进度条 Dialog
 */
public class LoadingDialog {

    public enum DialogType {
        CENTER
    }

    private static Dialog sDialog;

    public static void show(Activity activity, DialogType type, boolean cancelable, String msg) {
        hidden();
        int padding = XPopupUtils.dp2px(activity, 20);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(padding / 2f);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(activity));
        TextView textView = new TextView(activity);
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        layout.addView(textView);

        sDialog = new Dialog(activity);
        sDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sDialog.setContentView(layout);
        sDialog.setCancelable(cancelable);
        sDialog.setCanceledOnTouchOutside(false);
        Window window = sDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        sDialog.show();
    }

    public static void hidden() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            sDialog = null;
        }
    }
}
