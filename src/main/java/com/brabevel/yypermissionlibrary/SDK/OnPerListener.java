/*
 * Callback that reports a boolean outcome together with a permission name.
 */
package com.brabevel.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean result,String perName);
}
