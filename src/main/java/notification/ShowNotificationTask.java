/*
 * The run method takes a fresh id from the counter shared with SonicFirebaseMessagingService and
 * builds a single NotificationCompat.Builder. It reuses that id and builder for every post, so
 * each later notify replaces the notification on screen instead of adding another. Image loads go
 * through Glide into targets whose callbacks post the updated notification. Because both callbacks
 * mutate the same builder, whichever image arrives second is posted with the first one already
 * set.
 */
package notification;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.landavo.sonicfcm.SonicFirebaseMessagingService;
import com.ralsanix.converter.unit.calculator.R;

import java.util.function.Consumer;

/**
 * Shows a push message as a notification on the app's channel; a tap opens the store page of the
 * message's package, or of this app when it names none. The notification is posted at once and
 * posted again as the icon and feature images load, so it shows even when they cannot load.
 */
public final class ShowNotificationTask implements Runnable {
    private final Context context;
    private final String icon;
    private final String title;
    private final String shortDesc;
    private final String feature;
    private final String packageName;

    public ShowNotificationTask(Context context, String icon, String title, String shortDesc, String feature, String packageName) {
        this.context = context;
        this.icon = icon;
        this.title = title;
        this.shortDesc = shortDesc;
        this.feature = feature;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        // incrementAndGet gives each task its own id, used both as the notification id and as the
        // PendingIntent request code.
        int id = SonicFirebaseMessagingService.notificationCounter.incrementAndGet();
        String storePackage = packageName != null ? packageName : context.getPackageName();
        // Different request codes keep the PendingIntents of different notifications apart, so
        // FLAG_UPDATE_CURRENT cannot overwrite another notification's intent. FLAG_IMMUTABLE stops
        // the receiving side from changing the intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id,
                SonicFirebaseMessagingService.buildStoreIntent(context, storePackage),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel id is the app's package name, so a channel with that id has to exist for the
        // notification to show on platform versions that use channels.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getPackageName())
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(shortDesc)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.notify(id, builder.build());
        // This callback and the feature callback below share the id and the builder. Each repost
        // therefore replaces the notification and keeps whatever the other image has already set.
        loadImage(icon, bitmap -> manager.notify(id, builder.setLargeIcon(bitmap).build()));
        if (feature != null) {
            loadImage(feature, bitmap -> manager.notify(id, builder.setStyle(
                    new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(shortDesc)).build()));
        }
    }

    /**
     * Glide hands the bitmap to the target on the main thread. A failed load reaches only the
     * target's failure hook, which keeps its default, so onReady is not called and the earlier
     * post stays as it is.
     */
    private void loadImage(String url, Consumer<Bitmap> onReady) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                onReady.accept(resource);
            }

            // Nothing here holds the bitmap after it goes into the notification, so there is
            // nothing to release when Glide clears the target.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
