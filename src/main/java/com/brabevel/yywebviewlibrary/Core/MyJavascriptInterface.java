package com.brabevel.yywebviewlibrary.Core;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.brabevel.yywebviewlibrary.SDK.YYWebView;

public class MyJavascriptInterface {

    private final Activity mActivity;

    public MyJavascriptInterface(Activity activity) {
        mActivity = activity;
    }

    /**
     * 网页源码，由 YYWebView 注入的js回调（在js线程），转到主线程交给监听
     */
    @JavascriptInterface
    public void showSource(final String html) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (YYWebView.mOnWebListener != null) {
                    YYWebView.mOnWebListener.onHtmlSource(html);
                }
            }
        });
    }
}
