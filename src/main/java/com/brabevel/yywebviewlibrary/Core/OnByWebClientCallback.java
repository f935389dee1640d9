package com.brabevel.yywebviewlibrary.Core;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public abstract class OnByWebClientCallback {

    public abstract void onPageStarted(WebView view, String url, Bitmap favicon);

    public abstract void onPageFinished(WebView view, String url);

    /**
     * @return true 已自行处理，false 交给WebView默认处理（取消加载）
     */
    public boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        return false;
    }

    /**
     * @return true 已交给第三方App打开，WebView不再加载
     */
    public abstract boolean isOpenThirdApp(String url);
}
