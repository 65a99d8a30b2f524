/*
 * Handles Firebase data messages, acting only when the "everyNoti" key is "yes" (any case). For
 * such a message it may save the url and gId as a PushNotification in the local database, makes
 * sure the notification channel exists, and may post one of two notifications: a big-picture one
 * built from a downloaded image, or a big-text one. Both notification builders use channel
 * PUSH_NOTIFICATION, notification id 178 and request code 2, so a new notification replaces the
 * one before it. Each handled message then sends an analytics event labelled with the url's last
 * path segment.
 */
package com.telvatro.everydaywallpaper.pushnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telvatro.everydaywallpaper.activity.HomeActivity;
import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.dataobject.PushNotification;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.ImageUtils;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MyMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> settings = remoteMessage.getData();
        // The null check must come first, because calling equalsIgnoreCase on a missing key would
        // throw. A message without this flag is ignored completely, including the analytics event.
        if (settings.get("everyNoti") != null && settings.get("everyNoti").equalsIgnoreCase("yes")) {
            String url = settings.get("url");
            String gId = settings.get("gId");

            String showImage = WallpaperHelper.emptyIfNull(settings.get("showImage"));
            // Only messages that don't show an image are saved. The url goes into the body and gId
            // into the title.
            if (!showImage.equalsIgnoreCase("1")) {
                PushNotification pushNotification = new PushNotification();
                pushNotification.setBody(url);
                pushNotification.setTitle(gId);
                WallpaperDatabase.getInstance().addPushNotification(pushNotification);
            }


            String fileName = "";
            try {
                fileName = url.substring((url).lastIndexOf("/"));
            } catch (Exception e) {
            }

            // On API 26+ a notification is only shown if its channel exists, so the channel is
            // ensured before either notification is posted.
            createNotificationChannel();
            String showNoti = WallpaperHelper.emptyIfNull(settings.get("noti"));
            if (showNoti.equalsIgnoreCase("1")) {
                // downloadBitmap blocks this callback until the image has been fetched and scaled,
                // and it returns null on any failure.
                if (showImage.equalsIgnoreCase("1"))
                    showImageNotification(settings.get("message"), downloadBitmap(url));
                else
                    showTextNotification(settings.get("message"));
            }
            // Sent for every everyNoti message, whether or not a notification was shown. The
            // application must be an AppController, or this cast fails.
            Tracker mTracker = ((AppController) getApplication()).getDefaultTracker();
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            builder.setCategory("Notification Received");
            builder.setLabel(fileName);
            mTracker.send(builder.build());
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    /**
     * The same bitmap is used as the large icon and as the expanded picture. Tapping the
     * notification opens HomeActivity and clears the activities above it. FLAG_ONE_SHOT lets the
     * PendingIntent fire only once.
     */
    private void showImageNotification(String message, Bitmap bitmap) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 2 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle();
        notificationStyle.bigPicture(bitmap);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, PUSH_NOTIFICATION)
                .setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.sili)
                .setContentTitle(getNotificationText(message))
                .setStyle(notificationStyle)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(178 /* ID of notification */, builder.build());

    }

    /**
     * The channel id shared by createNotificationChannel and both notification builders.
     */
    public static final String PUSH_NOTIFICATION = "PUSH_NOTI";

    /**
     * A channel is created only when none with this id exists yet. Editing the name, description
     * or importance here therefore leaves a channel that already exists on a device unchanged.
     */
    private void createNotificationChannel() {

        // Create the NotificationChannel, but only on API 26+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null && notificationManager.getNotificationChannel(PUSH_NOTIFICATION) == null) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                CharSequence name = "New Wallpapers";
                String description = "Information about new wallpapers";
                NotificationChannel channel = new NotificationChannel(PUSH_NOTIFICATION, name, importance);
                channel.setDescription(description);
                // Register the channel with the system
                notificationManager.createNotificationChannel(channel);
            }
        }


    }

    /**
     * A null or empty message is replaced with the default text.
     */
    private CharSequence getNotificationText(String message) {
        if (TextUtils.isEmpty(message))
            return "New wallpapers added.Check out new wallpapers";
        return message;
    }

    private void showTextNotification(String message) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 2 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, PUSH_NOTIFICATION)
                .setSmallIcon(R.drawable.sili)
                .setContentTitle(getNotificationText(message))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        // The expanded text uses the raw message, not the fallback, so with no message only the
        // collapsed title shows the default text.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.notify(178 /* ID of notification */, builder.build());
        }
    }


    /**
     * Opens an HTTP connection, decodes the response into a bitmap and crops it with scaleCrop to
     * 512 wide by 256 tall (type 1). Any exception returns null: a bad URL, a network error, or a
     * failed decode, which hits scaleCrop with a null source.
     */
    public Bitmap downloadBitmap(String strUrl) {
        try {
            URL url = new URL(strUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            Bitmap myBitmap = BitmapFactory.decodeStream(connection.getInputStream());
            // Example for a 1080x1920 image: xScale is 512/1080 = 0.474 and yScale is 256/1920 =
            // 0.133. The larger scale, 0.474, gives a scaled size of 512x910, and top =
            // (256-910)/2 = -327, so the vertical centre band is kept.
            Bitmap bitmap = ImageUtils.scaleCrop(myBitmap, 512, 256,1);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
