/*
 * Outcome callback for a permission request; onDenied may receive null, as AcpActivity11 passes.
 */
package com.brabevel.yypermissionlibrary.core;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
