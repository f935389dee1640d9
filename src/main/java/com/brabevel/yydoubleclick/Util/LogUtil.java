/*
 * Forwards messages to Log.d only when DebugUtli reports a debug build; otherwise each call is
 * dropped.
 */
package com.brabevel.yydoubleclick.Util;

import android.util.Log;

import com.brabevel.yydoubleclick.AD.MyApp;

public final class LogUtil {

    public static void d(String tag, String log) {
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            Log.d(tag, log);
        }

    }
}
