/*
 * Feeds MyFirebaseMessagingService two pushes built from one Bundle and checks them through
 * Robolectric's notification shadow. Only the push that carries a notification part is posted, on
 * the app's default channel, and tapping it opens ActivityMenu.
 */
package com.brirezo.brirezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void pushBecomesNotificationThatOpensTheMenu() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("body", "New tips are in");
        // With only the from and body keys, the message has data but no notification part, so
        // nothing may be posted.
        service.onMessageReceived(new RemoteMessage(bundle));
        assertTrue("a data-only push shows nothing", shadowOf(manager).getAllNotifications().isEmpty());

        // These keys give the same bundle a notification part, whose body is the text the
        // notification should show.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.body", "New tips are in");
        service.onMessageReceived(new RemoteMessage(bundle));
        // The notification is expected under id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        String channelId = service.getString(R.string.fbpredictions_default_notification_channel_id);
        assertEquals("New tips are in", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(channelId, notification.getChannelId());
        // The channel must exist in the manager as well as be named on the notification, because
        // from API 26 on a post to an unknown channel is not shown.
        assertNotNull(manager.getNotificationChannel(channelId));

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ActivityMenu.class.getName(), tap.getComponent().getClassName());
        // Only the CLEAR_TOP bit is checked; other flags may be set too.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
