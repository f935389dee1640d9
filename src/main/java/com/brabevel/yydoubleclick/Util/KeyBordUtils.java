/*
 * Shows, hides and checks the soft keyboard through the system InputMethodManager, with each
 * static method working on its own; the open and close helpers catch any exception and only print
 * its stack trace.
 */
package com.brabevel.yydoubleclick.Util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brabevel.yydoubleclick.AD.MyApp;

public class KeyBordUtils {
    private static Thread thread;

    /**
     * 判断是否有软键盘
     */
    public static boolean isSoftInputShow(Activity activity) {
        // Returns true only when all three hold: the window has a decor view, the input method
        // manager reports itself active, and some view in the window currently has focus.
        return activity.getWindow().peekDecorView() != null
                && ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive()
                && activity.getWindow().getCurrentFocus() != null;
    }


    /**
     * 输入法编辑框打开键盘
     *
     * @param context
     * @param mEditText
     */
    public static void openKeybord(final Context context, EditText mEditText) {
        try {
            // Focus has to land on the field before the show request, because showSoftInput
            // targets the view that takes input.
            mEditText.setFocusable(true);
            mEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
            // toggleSoftInput flips the current keyboard state, so running it after showSoftInput
            // means the order of these two calls decides what the user finally sees.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 强制关闭键盘
     *
     * @param editText
     */
    public static void closeKeybord(final EditText editText) {
        try {
            // Posting puts the work on the view's message queue, so it runs on the UI thread after
            // work already queued for that view.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Uses the application context from MyApp rather than the view's context
                        // to reach the input method service.
                        InputMethodManager imm = (InputMethodManager) MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        // Hides by the field's window token, which is null when the view is not
                        // attached to a window.
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
