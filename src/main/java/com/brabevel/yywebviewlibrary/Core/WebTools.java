package com.brabevel.yywebviewlibrary.Core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class WebTools {

    /**
     * 用手机浏览器打开链接
     */
    public static void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
