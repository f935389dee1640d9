/*
 * A LinearLayout that inflates a container and, once init is called, builds a web view inside it,
 * forwarding title, page-start, page-finish and URL-scheme events to an OnWebListener. init must
 * run before the navigation, lifecycle and user-agent methods, because they use byWebView, webView
 * or mActivity, which only init sets. After each page finishes, a script hands the page's HTML to
 * the JavaScript interface registered as "injectedObject". The chosen user agent is stored in
 * SharedPreferences "DataUtil_1" under "setUA". perUA applies it with the other WebSettings, and
 * setUA saves a new choice, reapplies the settings and reloads mUrl.
 */
package com.brabevel.yywebviewlibrary.SDK;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.brabevel.yywebviewlibrary.Core.ByWebView;
import com.brabevel.yywebviewlibrary.Core.MyJavascriptInterface;
import com.brabevel.yywebviewlibrary.Core.OnByWebClientCallback;
import com.brabevel.yywebviewlibrary.Core.OnTitleProgressCallback;
import com.brabevel.yywebviewlibrary.Core.WebTools;
import com.brabevel.yywebviewlibrary.R;

@SuppressLint("SetJavaScriptEnabled")
public class YYWebView extends LinearLayout{

    private String mUrl;
    private LinearLayout mContainer;
    private Context mContext;
    private WebSettings mSettings;
    private OnWebListener mOnWebListener;

    private ByWebView byWebView;
    private Activity mActivity;
    private WebView webView;


    public YYWebView(Context context) {
        super(context);
        this.mContext = context;
        // attachToRoot is true, so inflate returns this view and findViewById finds ll_container
        // inside the inflated layout; that container becomes the web view's parent in init.
        mContainer = LayoutInflater.from(context).inflate(R.layout._view_yywebview, this, true).findViewById(R.id.ll_container);
    }

    public YYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mContainer = LayoutInflater.from(context).inflate(R.layout._view_yywebview, this, true).findViewById(R.id.ll_container);
    }

    /**
     * Call once before any other public method; the listener is kept for the callbacks below and
     * is also passed to MyJavascriptInterface.
     */
    public  void init(Activity activity, String url, OnWebListener onWebListener ){

        mOnWebListener=onWebListener;
        this.mUrl = url;
        this.mActivity=activity;

        // The web view fills mContainer, gets a green progress bar and both callback objects, and
        // starts loading url before the settings below are applied.
        byWebView=ByWebView.with(activity)
                .setWebParent(mContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT))
                .useWebProgress(Color.parseColor("#57bb6f"))
                .setOnTitleProgressCallback(onTitleProgressCallback)
                .setOnByWebClientCallback(onByWebClientCallback)
                .addJavascriptInterface("injectedObject", new MyJavascriptInterface(activity, onWebListener))
                .loadUrl(this.mUrl);

        webView=byWebView.getWebView(); //获取到WebView
        // Applies the stored user agent and other settings to the web view just created.
        perUA();

    }

    /**
     * Field initializers run during construction, so this object and the next already exist when
     * init hands them to the builder.
     */
    private OnTitleProgressCallback onTitleProgressCallback = new OnTitleProgressCallback() {
        @Override
        public void onReceivedTitle(String title) {

            // The listener may be null, so each forwarded event is guarded.
            if (mOnWebListener != null) {
                mOnWebListener.onTitleBack(title);
            }

        }

    };
    private OnByWebClientCallback onByWebClientCallback = new OnByWebClientCallback() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {

            if (mOnWebListener != null) {
                mOnWebListener.onPageStarted(view, url, bitmap);
            }
        }

        @Override
        public boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            return super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {


            // The source-reading script is queued before the listener hears that the page
            // finished.
            loadWebsiteSourceCodeJs();
            if (mOnWebListener != null) {
                mOnWebListener.onPageFinished(view, url);
            }

        }

        @Override
        public boolean isOpenThirdApp(String url) {
            // The listener's boolean result is ignored; whether the URL is handled comes only from
            // ByWebTools.handleThirdApp.
            if (mOnWebListener != null) {
                mOnWebListener.onUrlSchemeBack(url);
            }
            return ByWebTools.handleThirdApp(mActivity, url);
        }

    };

    private void loadWebsiteSourceCodeJs() {
        // A "javascript:" URL runs in the current page; it passes the innerHTML of the first html
        // element, meaning the head and body markup without the outer tag, to showSource on the
        // interface added in init.
        String loadJs="javascript:window.injectedObject.showSource(document.getElementsByTagName('html')[0].innerHTML);";
        byWebView.getLoadJsHolder().loadJs(loadJs);
    }


    public interface OnWebListener {

        void onTitleBack(String title);

        boolean onUrlSchemeBack(String scheme);

        void onPageStarted(WebView view, String url, Bitmap bitmap);

        void onPageFinished(WebView view, String url);

        void onHtmlSource(String htmlSource);

    }

    /**
     * Does nothing if init has not run yet.
     */
    public void reloadURL(String url) {

        if(byWebView!=null){
            byWebView.loadUrl(url);
        }
    }

    /**
     * Returns true only when a back step was taken, so a false result tells the caller that no
     * history was consumed.
     */
    public boolean goBack() {

      WebView  webView=byWebView.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }else{
            return false;
        }

    }

    public boolean goForward() {

        WebView  webView=byWebView.getWebView();
        if (webView.canGoForward()) {
            webView.goForward();
            return true;
        }else{
            return false;
        }
    }



    public void fresh() {

        byWebView.reload();
    }

    public String getUrl() {
        // Reads from the web view captured in init.
        return webView.getUrl();
    }
    public String getTitle() {
        return webView.getTitle();
    }

    public void openUrlByPhone(String url) {
        WebTools.openLink(mActivity, url);
    }

    /**
     * The pause, resume and destroy calls forward the host activity's lifecycle to the web view.
     */
    public void onPause() {
        byWebView.onPause();
    }

    public void onResume() {
        byWebView.onResume();
    }


    public void onDestroy() {
        byWebView.onDestroy();
    }


    //WebView设置
    private void perUA() {

        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        mSettings = webView.getSettings();
        //取消WebView缓存
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持JavaScript
        mSettings.setJavaScriptEnabled(true);
        // Falls back to UAEnum.Android when nothing has been stored.
        UAEnum ua = getUA();
        mSettings.setUserAgentString(ua.getValue());
        //自适应屏幕
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        //设置可以放大缩小
        mSettings.setBuiltInZoomControls(true);
        mSettings.setSupportZoom(true);

        //使得焦点在触摸屏模式上变化
        webView.requestFocusFromTouch();
    }

    /**
     * 设置UA
     */
    public void setUA(UAEnum ua) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Stores the constant's name so getUA can rebuild it with valueOf; commit writes
        // synchronously before perUA reads the value back.
        sharedPreferences.edit().putString("setUA", ua.toString()).commit();
        //重新加载配置
        perUA();
        //刷新数据
        reloadURL(mUrl);
    }

    /**
     * 获取UA
     */
    public UAEnum getUA() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(
                "DataUtil_1", Context.MODE_PRIVATE);
        String ua = sharedPreferences.getString("setUA", UAEnum.Android.toString());
        // valueOf throws IllegalArgumentException if the stored string is not the name of a UAEnum
        // constant.
        return UAEnum.valueOf(ua);
    }


}
