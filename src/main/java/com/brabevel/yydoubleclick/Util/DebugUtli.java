/*
 * Reports whether the running app was built debuggable by testing the FLAG_DEBUGGABLE bit of its
 * ApplicationInfo flags; any exception, including one from a null context, is printed and treated
 * as not debuggable.
 */
package com.brabevel.yydoubleclick.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtli {
    public static boolean isDebugVersion(Context context) {

        boolean debuggable = false;

        try
        {
            ApplicationInfo info= context.getApplicationInfo();
            debuggable=(0 != (info.flags&ApplicationInfo.FLAG_DEBUGGABLE));
        }catch(Exception e)
        {
            e.printStackTrace();
            debuggable = false;
        }

        return debuggable;
    }
}
