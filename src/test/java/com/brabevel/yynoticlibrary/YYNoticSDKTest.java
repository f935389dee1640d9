/*
 * Checks YYNoticSDK's custom-view notification from posting to cancelling. Id 7 is posted with a
 * layout and a clickable view id; the inflated content view is clicked, and NoticActivity is then
 * created from the intent that click started. The listener receives the notice id and view id only
 * once that activity exists, so creating it must come before the assertion.
 */
package com.brabevel.yynoticlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YYNoticSDKTest {

    @Test
    public void clickOnANotificationViewReachesTheListenerAndCancelRemovesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Holds the notice id and the view id that the listener receives.
        int[] clicked = new int[2];
        YYNoticSDK.getInstance().view(app, 7, android.R.layout.simple_list_item_1, android.R.drawable.ic_dialog_info, false, false,
                (noticID, viewId) -> {
                    clicked[0] = noticID;
                    clicked[1] = viewId;
                }, android.R.id.text1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(7);
        // The posted notification must carry FLAG_ONGOING_EVENT.
        assertNotEquals(0, notification.flags & Notification.FLAG_ONGOING_EVENT);
        // Applying the RemoteViews inflates a real view tree whose click starts NoticActivity;
        // building that activity from the started intent delivers both ids to the listener.
        notification.contentView.apply(app, new FrameLayout(app)).findViewById(android.R.id.text1).performClick();
        Robolectric.buildActivity(NoticActivity.class, shadowOf(app).getNextStartedActivity()).create();
        assertArrayEquals(new int[]{7, android.R.id.text1}, clicked);

        YYNoticSDK.getInstance().cancelNotic(app, 7);
        // After cancelNotic the manager no longer holds id 7.
        assertNull(shadowOf(manager).getNotification(7));
    }
}
