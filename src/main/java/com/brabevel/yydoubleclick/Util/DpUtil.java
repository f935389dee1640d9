/*
 * Converts dp to pixels by screen density, rounding to nearest: 3dp at density 1.5 gives 4.5 +
 * 0.5, so 5.
 */
package com.brabevel.yydoubleclick.Util;

import android.content.Context;

public class DpUtil {

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
