/*
 * Supplies a NotificationCompat.Builder for a Context and string argument, so builder creation can
 * be plugged in.
 */
package com.ss.android.socialbase.appdownloader.notify;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

public interface NotificationBuilderProvider {
    NotificationCompat.Builder createBuilder(Context context, String str);
}
