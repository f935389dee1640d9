/*
 * Drives one YYWebView through a load, a reload, a source hand-off and URL routing, checking the
 * listener calls in order and then the history navigation. The inner WebView is reached through
 * ll_container and inspected with Robolectric's ShadowWebView. That shadow records loads,
 * evaluated scripts and JavaScript interfaces, and lets the test fire client callbacks by hand.
 */
package com.brabevel.yywebviewlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brabevel.yywebviewlibrary.Core.MyJavascriptInterface;
import com.brabevel.yywebviewlibrary.SDK.UAEnum;
import com.brabevel.yywebviewlibrary.SDK.YYWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YYWebViewTest {

    @Test
    public void loadsWithUaNavigatesAndHandsOnSourceAndScheme() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        YYWebView yyWebView = new YYWebView(activity);
        final List<String> events = new ArrayList<>();
        yyWebView.init(activity, "https://a.test/1", new YYWebView.OnWebListener() {
            public void onTitleBack(String title) { events.add("title " + title); }
            public boolean onUrlSchemeBack(String scheme) { return events.add("scheme " + scheme); }
            public void onPageStarted(WebView view, String url, Bitmap bitmap) { events.add("start " + url); }
            public void onPageFinished(WebView view, String url) { events.add("finish " + url); }
            public void onHtmlSource(String htmlSource) { events.add("source " + htmlSource); }
        });
        // A second YYWebView initialised with a listener that records nothing. The test only needs
        // this init to finish without throwing, since every later check reads the first view.
        new YYWebView(activity).init(activity, "https://b.test/", new YYWebView.OnWebListener() {
            public void onTitleBack(String title) {}
            public boolean onUrlSchemeBack(String scheme) { return false; }
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {}
            public void onPageFinished(WebView view, String url) {}
            public void onHtmlSource(String htmlSource) {}
        });
        ViewGroup container = yyWebView.findViewById(R.id.ll_container);
        // The WebView is expected as the first child of the first child of ll_container.
        WebView webView = (WebView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        ShadowWebView web = shadowOf(webView);
        assertEquals("https://a.test/1", web.getLastLoadedUrl());
        assertEquals(UAEnum.Android.getValue(), webView.getSettings().getUserAgentString());

        // Fires the client's callbacks for the first load. None of them appear in the expected
        // list, which begins with the reload of a.test/2.
        web.performSuccessfulPageLoadClientCallbacks();
        yyWebView.reloadURL("https://a.test/2");
        shadowOf(Looper.getMainLooper()).idle();
        // After the reload finishes, a script calling injectedObject.showSource is evaluated to
        // hand the page source back. The next line calls the registered interface as that script
        // would.
        assertTrue(web.getLastEvaluatedJavascript().contains("injectedObject.showSource"));
        ((MyJavascriptInterface) web.getJavascriptInterface("injectedObject")).showSource("<body>hi</body>");
        // Idling lets whatever showSource posts to the main thread reach onHtmlSource before the
        // list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Every URL is passed to onUrlSchemeBack, which answers true for both here. Even so, the
        // https URL is not overridden and stays in the WebView, while the other scheme is handled
        // outside it.
        assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://a.test/3"));
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://scan"));
        // The non-web URL is handed on as the data of a started activity.
        assertEquals("weixin://scan", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(List.of("start https://a.test/2", "title https://a.test/2", "finish https://a.test/2",
                "source <body>hi</body>", "scheme https://a.test/3", "scheme weixin://scan"), events);

        // History is empty, so going back fails. After two pushed entries the current page is
        // a.test/2, which allows one step back, one step forward and no further forward step.
        assertFalse(yyWebView.goBack());
        web.pushEntryToHistory("https://a.test/1");
        web.pushEntryToHistory("https://a.test/2");
        assertTrue(yyWebView.goBack());
        assertEquals("https://a.test/1", yyWebView.getUrl());
        assertTrue(yyWebView.goForward());
        assertEquals("https://a.test/2", yyWebView.getUrl());
        assertFalse(yyWebView.goForward());
    }
}
