// Stand-in for the Android support library's android.support.v4.app.NotificationCompat: its Builder wraps the
// framework's android.app.Notification.Builder on a channel.
package android.support.v4.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {

    public static class Builder {
        private final Notification.Builder mBuilder;

        public Builder(Context context, String channelId) {
            mBuilder = new Notification.Builder(context, channelId);
        }

        public Notification build() {
            return mBuilder.build();
        }
    }
}
