package com.brabevel.yywebviewlibrary.Core;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.brabevel.yywebviewlibrary.SDK.YYWebView;

public class MyJavascriptInterface {

    private final Activity mActivity;
    private final YYWebView.OnWebListener mOnWebListener;

    public MyJavascriptInterface(Activity activity, YYWebView.OnWebListener onWebListener) {
        mActivity = activity;
        mOnWebListener = onWebListener;
    }

    /**
     * 网页源码，由 YYWebView 注入的js回调（在js线程），转到主线程交给监听
     */
    @JavascriptInterface
    public void showSource(final String html) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mOnWebListener != null) {
                    mOnWebListener.onHtmlSource(html);
                }
            }
        });
    }
}
