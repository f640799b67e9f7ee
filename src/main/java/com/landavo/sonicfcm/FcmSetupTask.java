package com.landavo.sonicfcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Push setup at launch: creates the notification channel named by channelId, labelled with the
 * app's name, and subscribes to the topic of the same name.
 */
final class FcmSetupTask implements Runnable {
    private final Context context;
    private final String channelId;

    FcmSetupTask(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    @Override
    public void run() {
        CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
        NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        FirebaseMessaging.getInstance().subscribeToTopic(channelId);
    }
}
