/*
 * Drives the login screen under Robolectric against a local HTTP server started for each test.
 * Before each test, startServer saves the HTTP library's host and points both that host and the ad
 * SDK's host at the server. After each test, stopServer restores the saved value and stops the
 * server, so registrations and the agreement page are served locally and the static hosts do not
 * carry over into later tests. lastToast runs the main looper before reading, so toasts posted
 * from callbacks exist when it looks.
 */
package com.brabevel.yydoubleclick;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brabevel.yydoubleclick.AD.ADSDK;
import com.brabevel.yydoubleclick.Activity.DWebViewActivity;
import com.brabevel.yydoubleclick.wxapi.LoginActivity;
import com.brabevel.yyhttplibrary.Core.BaseUtils;
import com.brabevel.yyhttplibrary.Core.YYHttpSDK;
import com.brabevel.yyhttplibrary.ServerStandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServerStandIn server;
    private String host;

    @Before
    public void startServer() throws Exception {
        server = new ServerStandIn(0);
        // Both HOST fields are static, so the real value has to be kept here to be put back after
        // the test.
        host = YYHttpSDK.HOST;
        YYHttpSDK.HOST = ADSDK.HOST = server.url();
    }

    @After
    public void stopServer() {
        // Runs even when the test fails, because JUnit always calls @After methods.
        YYHttpSDK.HOST = ADSDK.HOST = host;
        server.stop();
    }

    private static String lastToast() {
        // A toast shown from a posted callback only appears once the main looper has run its
        // queue; without this the latest toast could be missing or stale.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    // Without the privacy tick both logins are refused; with it, device login registers the device with the
    // server with the app's version and the screen closes. The agreement opens the server's page; the help sheet
    // shows its title and the VIP help.
    @Test
    public void loginScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.id_login_wx).performClick();
        assertEquals("请先勾选并阅读隐私政策后再登录", lastToast());
        // Clears the first toast so the second assertion can only pass on a toast from the phone
        // button.
        ShadowToast.reset();
        login.findViewById(R.id.id_login_phone).performClick();
        assertEquals("请先勾选并阅读隐私政策后再登录", lastToast());
        // Neither refused click may send anything to the server.
        assertTrue(server.registrations.isEmpty());

        login.findViewById(R.id.login_help).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, help.findViewById(R.id.id_hide_vip_help).getVisibility());
        assertEquals("登录与会员帮助", ((TextView) help.findViewById(R.id.tv_title)).getText().toString());

        login.findViewById(R.id.d_server).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(server.url() + "/server.html", page.getStringExtra("url"));
        DWebViewActivity web = Robolectric.buildActivity(DWebViewActivity.class, page).setup().get();
        assertEquals("《服务协议》", ((TextView) web.findViewById(R.id.id_title)).getText().toString());
        assertEquals(server.url() + "/server.html", shadowOf((WebView) web.findViewById(R.id.id_webview)).getLastLoadedUrl());

        // The tick is made by clicking the layout around the box, and the assertion checks that
        // this reaches the CheckBox itself.
        login.findViewById(R.id.id_checkbox_layout).performClick();
        assertTrue(((CheckBox) login.findViewById(R.id.id_checkbox)).isChecked());
        login.findViewById(R.id.id_login_phone).performClick();
        // The registration reply arrives asynchronously, so the loop sleeps 10 ms and runs the
        // main looper up to 300 times, about 3 seconds, until the screen finishes.
        for (int i = 0; i < 300 && !login.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(login.isFinishing());
        assertEquals("登录本机成功！", lastToast());
        // Only the first recorded registration is checked: its type, the device id the app
        // computes, and the version code and name the test build reports.
        JsonObject reg = server.registrations.get(0);
        assertEquals("phone", reg.get("regist_type").getAsString());
        assertEquals(BaseUtils.getDevID(app), reg.get("dev_id").getAsString());
        assertEquals(1, reg.get("app_version_code").getAsInt());
        assertEquals("1.0", reg.get("app_version_name").getAsString());
    }
}
