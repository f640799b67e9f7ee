/*
 * Exercises the push-message service under Robolectric by wrapping data maps in a RemoteMessage
 * and handing them straight to onMessageReceived. After each message the main looper is drained,
 * and the posted notifications are read back from the shadow NotificationManager. Two tests check
 * a notification's title, text, channel and tap intent, and that incomplete data posts nothing. A
 * third calls FcmSetup.start with a channel name and polls the preferences Firebase writes until a
 * topic entry for that name appears. It then checks that the channel exists.
 */
package com.landavo.sonicfcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.ralsanix.converter.unit.calculator.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SonicFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
    /**
     * Built through create() so the service's onCreate has run before any message reaches it.
     */
    private final SonicFirebaseMessagingService service =
            Robolectric.buildService(SonicFirebaseMessagingService.class).create().get();

    /**
     * Returns a mutable map so a test can drop keys from it, as the no-title test removes title.
     */
    private static Map<String, String> message(String title) {
        Map<String, String> data = new HashMap<>();
        // No such file: the notification shows without its image.
        data.put("icon", "file:///nonexistent/icon.png");
        data.put("title", title);
        data.put("short_desc", "Try the new converter");
        data.put("package", "com.example.tool");
        return data;
    }

    private void deliver(Map<String, String> data) {
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build());
        // Draining the main looper runs whatever the service queued on the main thread, so its
        // effects are in place before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dataMessageShowsNotificationOpeningStorePage() {
        deliver(message("New tool"));
        deliver(message("Second"));
        List<Notification> all = shadowOf(notificationManager).getAllNotifications();
        // Two messages give two notifications, so the second does not replace the first.
        assertEquals(2, all.size());
        // The order of getAllNotifications is not relied on: the notification titled New tool is
        // picked out by its title.
        Notification first = all.get(0).extras.getString(Notification.EXTRA_TITLE).equals("New tool") ? all.get(0) : all.get(1);
        assertEquals("New tool", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try the new converter", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel id is the app's package name and is not taken from the message data.
        assertEquals(app.getPackageName(), first.getChannelId());
        // The shadow pending intent exposes the Intent it wraps, so the tap target can be checked
        // without firing it.
        Intent tap = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.tool", tap.getDataString()); // no store app here
    }

    @Test
    public void messageWithoutTitleOrDataShowsNothing() {
        // Both a message lacking only its title and an empty data map must leave the manager with
        // no notifications.
        Map<String, String> noTitle = message("New tool");
        noTitle.remove("title");
        deliver(noTitle);
        deliver(new HashMap<>());
        assertEquals(0, shadowOf(notificationManager).size());
    }

    @Test
    public void startCreatesChannelAndQueuesTopicSubscription() throws InterruptedException {
        // A name no other test uses: Firebase's topic queue outlives Robolectric's reset between tests.
        String channelId = "fcm-setup-test";
        FirebaseApp.initializeApp(app);
        FcmSetup.start(app, channelId);
        // Polls for up to five seconds of real time; if the entry never appears, the loop ends and
        // the assertion below fails.
        long deadline = System.currentTimeMillis() + 5000;
        while (!queued(channelId) && System.currentTimeMillis() < deadline) {
            // The subscription goes on through the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(queued(channelId));
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        assertNotNull(channel);
        // The channel's name comes from the app_name string resource, while its id is the one
        // passed to start.
        assertEquals(app.getString(R.string.app_name), channel.getName().toString());
    }

    private static boolean queued(String topic) {
        // Firebase keeps the Application it started with, which may be an earlier test's, and its
        // own copy of the preferences: read them again from their file.
        SharedPreferences queue = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.android.gms.appid", Context.MODE_MULTI_PROCESS);
        // True once the stored topic queue string contains the marker followed by this topic's
        // name.
        return queue.getString("topic_operation_queue", "").contains("S!" + topic);
    }
}
