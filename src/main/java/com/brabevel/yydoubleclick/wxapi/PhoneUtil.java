package com.brabevel.yydoubleclick.wxapi;

import com.brabevel.yydoubleclick.AD.MyApp;
import com.brabevel.yyhttplibrary.Core.BaseUtils;

public class PhoneUtil {

    public static int getAPPVersionCode() {
        return BaseUtils.getAPPVersionCode(MyApp.getContext());
    }

    public static String getAPPVersionName() {
        return BaseUtils.getAPPVersionName(MyApp.getContext());
    }
}
