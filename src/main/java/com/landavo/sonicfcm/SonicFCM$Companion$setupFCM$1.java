package com.landavo.sonicfcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.coroutines.Continuation;

/**
 * Push setup at launch: creates the notification channel named by channelId, labelled with the
 * app's name, and subscribes to the topic of the same name.
 */
final class SonicFCM$Companion$setupFCM$1 implements Runnable {
    private final Context context;
    private final String channelId;

    SonicFCM$Companion$setupFCM$1(Context context, String channelId, Continuation<?> completion) {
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
