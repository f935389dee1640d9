/*
 * Robolectric tests for YYHttpSDK against ServerStandIn, a local HTTP server built in setUp with
 * port 0. Its url goes into the static YYHttpSDK.HOST so that requests reach it, and tearDown
 * stops it. Requests answer asynchronously, so call wraps each one in an AtomicReference filled by
 * its listener, and await polls until the reference is set. The first test walks device
 * registration through repeated init calls and then the email account flow; the second checks the
 * reply parsers on a failed body and on a body that isn't JSON.
 */
package com.brabevel.yyhttplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.brabevel.yyhttplibrary.Bean.AppInfoBean;
import com.brabevel.yyhttplibrary.Bean.DevBean;
import com.brabevel.yyhttplibrary.Core.BaseUtils;
import com.brabevel.yyhttplibrary.Core.OnHttpListener;
import com.brabevel.yyhttplibrary.Core.YYHttpSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class YYHttpSDKTest {
    private ServerStandIn server;
    private final YYHttpSDK sdk = YYHttpSDK.getInstance();

    @Before
    public void setUp() throws Exception {
        server = new ServerStandIn(0);
        YYHttpSDK.HOST = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls for up to ten seconds, idling the main looper each turn so that callbacks posted there
     * can run, with a short sleep so background work can progress; the final assert fails the test
     * on timeout.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Runs a request whose listener stores its arguments in the given reference, waits until they
     * arrive, and returns them, e.g. [ok, msg] or [ok, msg, dev].
     */
    private Object[] call(Consumer<AtomicReference<Object[]>> request) {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        request.accept(answer);
        await(() -> answer.get() != null);
        return answer.get();
    }

    private static OnHttpListener put(AtomicReference<Object[]> a) {
        return (ok, msg) -> a.set(new Object[]{ok, msg});
    }

    private static YYHttpSDK.OnDevBeanListener putDev(AtomicReference<Object[]> a) {
        return (ok, msg, dev) -> a.set(new Object[]{ok, msg, dev});
    }

    @Test
    public void callsReachTheServerReplacement() {
        Context context = RuntimeEnvironment.getApplication();
        YYHttpSDK.HOST = "http://127.0.0.1:1"; // nothing listens there: the first launch cannot register
        // The test expects this launch to be recorded once HOST points at the server again, even
        // though nothing was listening when init was called.
        sdk.init(context, "test", null);
        YYHttpSDK.HOST = server.url();
        await(() -> server.histories.size() == 1);
        sdk.init(context, "test", null);
        await(() -> server.histories.size() == 2);
        // The device id is read after the first launches have been recorded, and find must return
        // a record for it whose store is the "test" passed to init.
        String devId = BaseUtils.getDevID(context);
        sdk.init(context, "test", null);
        await(() -> server.histories.size() == 3);
        // Three launches leave three histories but only one registration, so the device is
        // registered once and later launches are only recorded.
        assertEquals(1, server.registrations.size());
        Object[] found = call(a -> sdk.find(devId, putDev(a)));
        assertEquals(devId, ((DevBean) found[2]).getDev_id());
        assertEquals("test", ((DevBean) found[2]).getApp_store());
        Object[] app = call(a -> sdk.getAPPInfo(context.getPackageName(), (ok, msg, info) -> a.set(new Object[]{ok, msg, info})));
        assertEquals("双击桌面", ((AppInfoBean) app[2]).getApp_name());

        String email = "a@b.cn";
        assertEquals(true, call(a -> sdk.registEmail(context, email, "pwd", put(a)))[0]);
        // A wrong password answers false with no DevBean.
        Object[] wrong = call(a -> sdk.loginByEmail(email, "bad", putDev(a)));
        assertEquals(false, wrong[0]);
        assertNull(wrong[2]);
        Object[] right = call(a -> sdk.loginByEmail(email, "pwd", putDev(a)));
        assertEquals(email, ((DevBean) right[2]).getBind_email());
        assertEquals(true, call(a -> sdk.sendCode(email, put(a)))[0]);
        // Uses the code the server kept for this address when sendCode ran; after the reset, the
        // new password must log in.
        assertEquals(true, call(a -> sdk.forget(email, server.codes.get(email), "newpwd", put(a)))[0]);
        assertEquals(true, call(a -> sdk.loginByEmail(email, "newpwd", putDev(a)))[0]);
    }

    @Test
    public void parsersOnFailedReply() {
        // A reply with success false and a result present must still give null from getResOne, so
        // the result object is ignored when success is false.
        String failed = "{\"success\":false,\"message\":\"账号或密码错误！\",\"result\":{\"dev_id\":\"x\"}}";
        assertEquals(false, YYHttpSDK.getResBoolean(failed).first);
        assertEquals("账号或密码错误！", YYHttpSDK.getResBoolean(failed).second);
        assertNull(YYHttpSDK.getResOne(failed, DevBean.class));
        // A body that isn't JSON gives false and null rather than an exception.
        assertFalse(YYHttpSDK.getResBoolean("<html>").first);
        assertNull(YYHttpSDK.getResOne("<html>", DevBean.class));
    }
}
