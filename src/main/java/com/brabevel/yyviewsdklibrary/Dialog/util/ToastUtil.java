package com.brabevel.yyviewsdklibrary.Dialog.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 任意线程弹出 Toast：切到主线程，用当前进程的 Application 作为 Context
 */
public class ToastUtil {

    public static void err(String msg) {
        show(msg, Color.parseColor("#E53935"));
    }

    public static void success(String msg) {
        show(msg, Color.parseColor("#43A047"));
    }

    public static void warning(String msg) {
        show(msg, Color.parseColor("#FB8C00"));
    }

    private static void show(final String msg, final int color) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Context context = getApp();
                int padding = XPopupUtils.dp2px(context, 12);
                TextView textView = new TextView(context);
                textView.setText(msg);
                textView.setTextColor(Color.WHITE);
                textView.setPadding(padding, padding / 2, padding, padding / 2);
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(color);
                bg.setCornerRadius(padding);
                textView.setBackground(bg);
                Toast toast = new Toast(context);
                toast.setView(textView);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    private static Context getApp() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
