package com.brabevel.yyviewsdklibrary.Bean;

import android.graphics.drawable.Drawable;

public class AppBean {
    private String appName;
    private Drawable appIcon;

    public AppBean(String appName, Drawable appIcon) {
        this.appName = appName;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
}
