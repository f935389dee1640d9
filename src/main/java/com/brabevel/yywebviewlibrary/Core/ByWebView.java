package com.brabevel.yywebviewlibrary.Core;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * WebView 外壳：放入父布局，加顶部进度条，把标题和页面事件转给回调
 */
public class ByWebView {

    private final WebView mWebView;
    private final LoadJsHolder mLoadJsHolder;

    private ByWebView(final Builder builder) {
        final Activity activity = builder.mActivity;
        mWebView = new WebView(activity);
        mLoadJsHolder = new LoadJsHolder(mWebView);
        FrameLayout container = new FrameLayout(activity);
        container.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgressTintList(ColorStateList.valueOf(builder.mProgressColor));
        int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
        container.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        builder.mWebParent.addView(container, builder.mLayoutParams);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                builder.mOnTitleProgressCallback.onReceivedTitle(title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return builder.mOnByWebClientCallback.isOpenThirdApp(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                builder.mOnByWebClientCallback.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                builder.mOnByWebClientCallback.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (!builder.mOnByWebClientCallback.onReceivedSslError(view, handler, error)) {
                    super.onReceivedSslError(view, handler, error);
                }
            }
        });
        mWebView.addJavascriptInterface(builder.mJsInterface, builder.mJsInterfaceName);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebView getWebView() {
        return mWebView;
    }

    public LoadJsHolder getLoadJsHolder() {
        return mLoadJsHolder;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void reload() {
        mWebView.reload();
    }

    public void onPause() {
        mWebView.onPause();
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void onDestroy() {
        ViewGroup container = (ViewGroup) mWebView.getParent();
        if (container != null) {
            //外壳连同进度条移出父布局
            ((ViewGroup) container.getParent()).removeView(container);
            container.removeView(mWebView);
        }
        mWebView.stopLoading();
        mWebView.destroy();
    }

    public static class LoadJsHolder {

        private final WebView mWebView;

        LoadJsHolder(WebView webView) {
            mWebView = webView;
        }

        public void loadJs(String js) {
            mWebView.evaluateJavascript(js, null);
        }
    }

    public static class Builder {

        private final Activity mActivity;
        private ViewGroup mWebParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private int mProgressColor;
        private OnTitleProgressCallback mOnTitleProgressCallback;
        private OnByWebClientCallback mOnByWebClientCallback;
        private String mJsInterfaceName;
        private Object mJsInterface;

        private Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setWebParent(ViewGroup webParent, ViewGroup.LayoutParams layoutParams) {
            mWebParent = webParent;
            mLayoutParams = layoutParams;
            return this;
        }

        public Builder useWebProgress(int color) {
            mProgressColor = color;
            return this;
        }

        public Builder setOnTitleProgressCallback(OnTitleProgressCallback callback) {
            mOnTitleProgressCallback = callback;
            return this;
        }

        public Builder setOnByWebClientCallback(OnByWebClientCallback callback) {
            mOnByWebClientCallback = callback;
            return this;
        }

        public Builder addJavascriptInterface(String name, Object jsInterface) {
            mJsInterfaceName = name;
            mJsInterface = jsInterface;
            return this;
        }

        public ByWebView loadUrl(String url) {
            ByWebView byWebView = new ByWebView(this);
            byWebView.loadUrl(url);
            return byWebView;
        }
    }
}
