package com.brabevel.yydoubleclick.wxapi;

import android.content.Context;
import android.text.TextUtils;

import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yydoubleclick.AD.OnBasicListener;
import com.brabevel.yyhttplibrary.Core.BaseUtils;
import com.brabevel.yyhttplibrary.Core.OnHttpListener;
import com.brabevel.yyhttplibrary.Core.YYHttpSDK;

public class HttpUtilXYPro {
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    private HttpUtilXYPro() {
    }

    /**
     * 向服务器注册本设备，type：登录方式（wx、phone）
     */
    public void regist(String type, final OnBasicListener onBasicListener) {
        Context context = MyApp.getContext();
        if (TextUtils.isEmpty(BaseUtils.getDevID(context))) {
            BaseUtils.setDevID(context, BaseUtils.createDevID());
        }
        YYHttpSDK.getInstance().regist(context, BaseUtils.getDevID(context), "", type, new OnHttpListener() {
            @Override
            public void result(boolean success, String msg) {
                onBasicListener.result(success, msg);
            }
        });
    }
}
