package com.brabevel.yynoticlibrary;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;
import android.widget.RemoteViews;

public class YYNoticSDK {
    private static final YYNoticSDK ourInstance = new YYNoticSDK();
    private static final String CHANNEL_ID = "YYNotic";
    final SparseArray<OnRemoteViewClickListener> mListeners = new SparseArray<>();

    public static YYNoticSDK getInstance() {
        return ourInstance;
    }

    private YYNoticSDK() {
    }

    public void view(Context context, int noticID, int layout, int icon, boolean canCancel, boolean autoCancel,
                     OnRemoteViewClickListener listener, int... clickIds) {
        mListeners.put(noticID, listener);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layout);
        for (int clickId : clickIds) {
            Intent intent = new Intent(context, NoticActivity.class)
                    .setData(Uri.parse("yynotic://" + noticID + "/" + clickId))
                    .putExtra("noticID", noticID).putExtra("viewId", clickId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            remoteViews.setOnClickPendingIntent(clickId, PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通知栏工具", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(icon).setContent(remoteViews).setOngoing(!canCancel).setAutoCancel(autoCancel);
        manager.notify(noticID, builder.build());
    }

    public void cancelNotic(Context context, int noticID) {
        mListeners.remove(noticID);
        context.getSystemService(NotificationManager.class).cancel(noticID);
    }

    public interface OnRemoteViewClickListener {
        void click(int noticID, int viewId);
    }
}
