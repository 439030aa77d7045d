/*
 * Turns each incoming push that carries a notification payload into a local notification whose tap
 * opens ActivityMenu. onMessageReceived logs the sender and passes the body to sendNotification.
 * sendNotification builds the tap intent, ensures the channel exists on newer platforms, then
 * posts the notification.
 */
package com.brirezo.brirezo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "Palace Bet";
    SharedPreferences sharedpreferences;
    boolean isNotifOn = true;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // The text comes from the notification payload, not the data map: a data-only push shows
        // nothing.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage.getNotification().getBody());
        }
    }

    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, ActivityMenu.class); // set which activity to open
        // CLEAR_TOP closes any activities above an existing ActivityMenu in the task instead of
        // stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, // pending intent to refer activity
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String channelId = getString(R.string.fbpredictions_default_notification_channel_id);
        // Channels exist only from API 26 on. Creating an already existing channel id does not
        // change its importance, so running this on every message just reuses the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    channelId, "Palace Bet Notifications", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }

        // From API 26 on, the channel's importance governs sound and priority. Below that,
        // setDefaults and setSound decide them.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Palace Bet")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        // The fixed id 1 makes each new notification replace the previous one, so at most one is
        // shown at a time.
        notificationManager.notify(1, notificationBuilder.build());
    }
}
