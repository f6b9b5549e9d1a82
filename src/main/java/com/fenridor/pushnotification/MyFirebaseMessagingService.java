/*
 * Receives Firebase Cloud Messaging events. A new token is stored in preferences and broadcast
 * locally. Each data message picks a target activity from the login state and its "flag" value,
 * then posts a notification. When "img" holds a web address, the image is fetched over HTTP and
 * shown as a big-picture notification, with a plain notification if the download fails. Both
 * display methods share a lazily built manager, one channel and one random id held in fields, so
 * every notification from the same service instance reuses that id.
 */
package com.fenridor.pushnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenridor.R;
import com.fenridor.activity.DrawerActivity;
import com.fenridor.activity.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import session.SessionManager;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

import app.util.Logger;
import app.util.PrefsHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Fetched lazily by the display methods; only their Android O and later branches use this
     * field, and the older branches fetch a local manager instead.
     */
    NotificationManager notificationManager;
    /**
     * Set on each onMessageReceived call before either display method runs, then passed to them as
     * an argument.
     */
    Intent targetIntent;
    /**
     * Picked once per service instance from 0 to 59999 and used as both channel id and
     * notification id. A later message from the same instance therefore replaces the earlier
     * notification instead of adding one.
     */
    int notificationId = new Random().nextInt(60000);
    /**
     * Overwritten by each display call. It is always built with request code 0 and
     * FLAG_UPDATE_CURRENT, so it matches an earlier one for the same activity, and the latest
     * message's extras replace the old ones.
     */
    PendingIntent pendingIntent = null;
    /**
     * Created on the first O-or-later notification and reused afterward, so its name and
     * description keep the title and message of that first message.
     */
    private NotificationChannel notificationChannel;

    /**
     * Posts a plain notification for the given text that opens targetIntent when tapped, then
     * plays the default notification ringtone separately.
     */
    private void showNotification
            (String msg, String title, Intent targetIntent) {

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (notificationChannel == null) {
                // High importance lets the notification pop up on screen on O and later. The
                // channel id equals the notification id string, so the builder below finds this
                // channel.
                notificationChannel = new NotificationChannel(String.valueOf(notificationId), title, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(msg);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder builder
                    = new NotificationCompat.Builder(this, String.valueOf(notificationId));

            pendingIntent = PendingIntent.getActivity
                    (this, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // setDefaults(-1) is Notification.DEFAULT_ALL, which turns on default sound, vibration
            // and lights alongside the explicit sound set below.
            builder.setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_stat_app_icon)
                    .setContentText(msg)
                    .setDefaults(-1)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary))
                    .setContentIntent(pendingIntent)
                    .setSound
                            (RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            Notification notification = builder.build();

            notificationManager.notify(notificationId, notification);



        } else {
            // Create Pending Intents.

            pendingIntent = PendingIntent.getActivity(this, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);


            // Before O there are no channels, so all settings come from the builder. This branch
            // uses a black accent and adds the app icon as a large icon.
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Build Notification with Notification Manager.
            NotificationCompat.Builder builder
                    = new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getBaseContext(), R.color.black))
                    .setSound
                            (defaultSoundUri)
                    .setSmallIcon(R.drawable.ic_stat_app_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_stat_app_icon))
                    .setContentIntent
                            (pendingIntent);

            // This local variable shadows the field, so the cached manager is neither used nor
            // filled here.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, builder.build());
        }

        // Plays the ringtone on top of the notification's own sound. Any failure, such as
        // getRingtone returning null, is caught and only printed.
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as showNotification but attaches a BigPictureStyle, so the expanded
     * notification shows the downloaded bitmap under the title.
     */
    private void showBigPictureNotification
            (String msg, String title, Intent targetIntent, Bitmap bitmap) {

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(String.valueOf(notificationId), title, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(msg);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder builder
                    = new NotificationCompat.Builder(this, String.valueOf(notificationId));
            NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle();
            bigStyle.setBigContentTitle(title);
            // The summary line is the message with HTML markup removed, while setContentText below
            // keeps the raw msg.
            bigStyle.setSummaryText(Html.fromHtml(msg).toString());
            bigStyle.bigPicture(bitmap);
            pendingIntent = PendingIntent.getActivity
                    (this, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_stat_app_icon)
                    .setContentText(msg)
                    .setDefaults(-1)
                    .setAutoCancel(true)
                    .setStyle
                            (bigStyle)
                    .setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary))
                    .setContentIntent(pendingIntent)
                    .setSound
                            (RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            Notification notification = builder.build();

            notificationManager.notify(notificationId, notification);


        } else {
            // Create Pending Intents.

            pendingIntent = PendingIntent.getActivity(this, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);


            NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle();
            bigStyle.setBigContentTitle(title);
            bigStyle.setSummaryText(Html.fromHtml(msg).toString());
            bigStyle.bigPicture(bitmap);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Build Notification with Notification Manager.
            NotificationCompat.Builder builder
                    = new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getBaseContext(), R.color.black))
                    .setSound
                            (defaultSoundUri)
                    .setStyle
                            (bigStyle)
                    .setSmallIcon(R.drawable.ic_stat_app_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_stat_app_icon))
                    .setContentIntent
                            (pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, builder.build());
        }

        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onNewToken(String token) {
        Logger.log("Refreshed token received");
        // The token is saved first, so it is already in preferences when the local broadcast below
        // reaches listeners.
        PrefsHelper.putString(getApplicationContext(), "device_token", token);
        sendRegistrationToServer(token);
        // Let listeners inside the app know about the new token.
        Intent registrationComplete = new Intent("tokenReceiver");
        // A local broadcast stays inside this app's process; receivers registered for the
        // "tokenReceiver" action get the token in the "token" extra.
        androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this);
        registrationComplete.putExtra("token", token);
        localBroadcastManager.sendBroadcast(registrationComplete);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.log(TAG + "From: " + remoteMessage.getFrom());


        System.out.println("Remote Messsage==============>" + remoteMessage.toString());
        remoteMessage.getNotification();
        Logger.log("MessageMessage data payload data : " + remoteMessage.getData());
        Map<String, String> data = remoteMessage.getData();


        for (String key : data.keySet()) {
            Logger.log("value of data" + key + " = " + data.get(key));
        }

        // Without a session, the notification opens DrawerActivity with no extras, so the flag and
        // the logout case are not checked.
        if (!SessionManager.isLoggedIn(getApplicationContext())) {
            targetIntent = new Intent(getApplicationContext(), DrawerActivity.class);
        } else {
            // A "logout" flag, in any letter case, clears all stored preferences and starts
            // SplashActivity; its notification opens the splash too.
            if ("logout".equalsIgnoreCase(data.get("flag"))) {
                PrefsHelper.clear(getApplicationContext());
                // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from a
                // service, which has no activity task of its own.
                targetIntent = new Intent(getApplicationContext(), SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(targetIntent);
            } else {
                targetIntent = new Intent(getApplicationContext(), DrawerActivity.class);
                // The casts do nothing on a String map. A missing key puts a null extra, so the
                // receiving activity sees null for it.
                targetIntent.putExtra("flag", (String) data.get("flag"));
                targetIntent.putExtra("pushnotification", true);
                targetIntent.putExtra("id", (String) data.get("id"));
                targetIntent.putExtra("msg", (String) data.get("msg"));
                targetIntent.putExtra("title", (String) data.get("title"));
            }
        }


        NotificationCompat.Builder builder;

        builder = new NotificationCompat.Builder(getApplicationContext());

        String imageUrl = data.get("img");
        if (!TextUtils.isEmpty(imageUrl)) {
            // Only a valid web address is downloaded; anything else shows no notification.
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                // The download runs synchronously. FirebaseMessagingService calls
                // onMessageReceived off the main thread, so the network call is allowed, but the
                // notification waits until the download finishes or fails.
                Bitmap bitmap = downloadBitmap(imageUrl);
                if (bitmap != null) {
                    Logger.log("BITMAP FOUND");
                    // Only the image path sets these flags. If DrawerActivity is already in the
                    // task, the activities above it are cleared and it gets this intent through
                    // onNewIntent instead of starting a new instance.
                    targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // With FLAG_CANCEL_CURRENT, this call cancels any existing PendingIntent that
                    // matches request code 0 and this intent; the display method then creates a
                    // fresh one.
                    PendingIntent.getActivity(getApplicationContext(), 0, targetIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    showBigPictureNotification((String) data.get("msg"), (String) data.get("title"), targetIntent, bitmap);
                } else {
                    Logger.log("BITMAP  Not FOUND FOUND");
                    // A failed or undecodable download still produces a notification, just without
                    // the picture.
                    showNotification((String) data.get("msg"), (String) data.get("title"), targetIntent);
                }
            }
        } else {
            showNotification((String) data.get("msg"), (String) data.get("title"), targetIntent);
        }
    }

    /**
     * Opens an HTTP(S) connection and decodes the response body. It returns null on any
     * IOException, including error status codes, which make getInputStream throw. BitmapFactory
     * also returns null when the bytes are not an image.
     */
    public Bitmap downloadBitmap(String url) {
        try {
            java.net.URL aURL = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) aURL
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // The token is not sent anywhere.
    private void sendRegistrationToServer(String token) {
    }


}
