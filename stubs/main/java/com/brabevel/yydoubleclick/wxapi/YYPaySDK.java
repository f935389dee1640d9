// Stand-in for the app's billing and WeChat sign-in SDK (VIP payment, WeChat login), which is not rebuilt:
// everyone is unpaid unless a test's own setVip call makes them paid; both logins post the event LoginActivity waits for.
package com.brabevel.yydoubleclick.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.brabevel.yydoubleclick.wxapi.Bean.LoginDevSuccessBean;
import com.brabevel.yydoubleclick.wxapi.Bean.LoginWxSuccessBean;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class YYPaySDK {
    private static final YYPaySDK sInstance = new YYPaySDK();

    public static YYPaySDK getInstance() {
        return sInstance;
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE);
    }

    public static boolean getVip(Context context) {
        return sp(context).getBoolean("vip", false);
    }

    /** Only for tests: no payment can be made here. */
    public static void setVip(Context context, boolean vip) {
        sp(context).edit().putBoolean("vip", vip).commit();
    }

    public static void checkVIP(Context context, String msg) {
        ToastUtil.warning(msg);
    }

    //nothing here reads how the user logged in
    public static void setLoginByWx(Context context, boolean byWx) {
    }

    public void loginWx() {
        EventBus.getDefault().post(new LoginWxSuccessBean());
    }

    public void loginByPhone(Activity activity) {
        EventBus.getDefault().post(new LoginDevSuccessBean());
    }
}
