/*
 * Receives Firebase Cloud Messaging data messages and, when the payload holds an icon, title and
 * short description, posts a ShowNotificationTask to the main thread with those values plus the
 * optional feature and package fields. buildStoreIntent separately turns a package name into a
 * VIEW intent for that package's store listing, trying the market scheme first and a web address
 * second.
 */
package com.landavo.sonicfcm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import notification.ShowNotificationTask;

public final class SonicFirebaseMessagingService extends FirebaseMessagingService
{
    public static final AtomicInteger notificationCounter = new AtomicInteger();

    public static Intent buildStoreIntent(Context context, String packageName) {
        // The package name is appended to the market URI without escaping; a null packageName
        // makes String.concat throw NullPointerException before any intent exists.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=".concat(packageName)));
        // With no app-store app to open the link, the store's web page opens instead.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName)));
        }
        return intent;
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A message whose data map is empty does nothing at all, not even the debug log.
        if (!data.isEmpty()) {
            Log.d("SonicFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
            // Each key falls back to null when absent, so feature and package may reach the task
            // as null; only the three fields checked below are required.
            String icon = remoteMessage.getData().getOrDefault("icon", null);
            String title = remoteMessage.getData().getOrDefault("title", null);
            String shortDesc = remoteMessage.getData().getOrDefault("short_desc", null);
            String feature = remoteMessage.getData().getOrDefault("feature", null);
            String packageName = remoteMessage.getData().getOrDefault("package", null);
            // Icon, title and short description are required to show the notification.
            if (icon == null || title == null || shortDesc == null) {
                return;
            }
            // onMessageReceived runs off the main thread, so the notification work is posted to a
            // Handler on the main looper instead of running here.
            new Handler(getMainLooper()).post(new ShowNotificationTask(this, icon, title, shortDesc, feature, packageName));
        }
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onNewToken(String token) {
        // The new token is not used.
    }
}
