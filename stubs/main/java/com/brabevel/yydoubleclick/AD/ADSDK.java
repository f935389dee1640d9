// Stand-in for the ad SDK's settings (not rebuilt): HOST is the app's server, here the replacement YYHttpSDK talks to.
package com.brabevel.yydoubleclick.AD;

import com.brabevel.yyhttplibrary.Core.YYHttpSDK;

public class ADSDK {
    public static String HOST = YYHttpSDK.HOST;
    public static boolean mIsGDT = false;
}
