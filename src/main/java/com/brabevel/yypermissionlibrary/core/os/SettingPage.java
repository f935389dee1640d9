/*
 * Builds an Intent for a settings page, with shared extra keys for package names; creation may
 * throw NameNotFoundException.
 */
package com.brabevel.yypermissionlibrary.core.os;

import android.content.Intent;
import android.content.pm.PackageManager;

public interface SettingPage {
    String EXTRA_PKG = "package";
    String EXTRA_PKG_NAME = "packagename";

    Intent createIntent() throws PackageManager.NameNotFoundException;
}
