// Stand-in for the Android support library's android.support.v4.app.NotificationCompat: only the Builder type that
// NotificationBuilderProvider names as its return type; nothing builds one.
package android.support.v4.app;

public class NotificationCompat {

    public static class Builder {
    }
}
