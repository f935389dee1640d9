package com.brabevel.yywebviewlibrary.SDK;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class ByWebTools {

    /**
     * http(s)链接留给WebView加载；其他（URL Scheme）交给能打开它的App
     *
     * @return true 不再由WebView加载
     */
    public static boolean handleThirdApp(Activity activity, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
