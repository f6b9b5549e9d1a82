/*
 * Exercises the app's messaging service by handing it intents as the push system would: new
 * tokens, and data messages with flag, id, title, msg and img extras. The service works off the
 * main thread, so every result is awaited, whether a stored token, a local broadcast, a posted
 * notification or a started activity. Notifications are read from the shadowed
 * NotificationManager, and their target from the pending intent's saved intent. Whether the user
 * is signed in decides what that target carries.
 */
package com.fenridor.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenridor.activity.DrawerActivity;
import com.fenridor.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import app.host.AppHost;
import app.host.PasswordSignIn;
import app.util.PrefsHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J54: push tokens and messages through the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Hands the intent to the service as the system would; the service works off the main thread. */
    private static void deliver(Intent intent) {
        // Creates the service with the intent and runs one start command with flags 0 and start id
        // 1, as a single system delivery.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Arguments are key, value pairs, e.g. message("title", "A", "msg", "B") sets extras title=A
     * and msg=B; an odd count throws ArrayIndexOutOfBoundsException at the last key.
     */
    private static Intent message(String... keyValues) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        for (int i = 0; i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        return intent;
    }

    private Notification awaitNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returning null while the list is empty keeps the wait going; once something is posted,
        // the first notification is returned.
        return AppHost.await(() -> {
            List<Notification> all = shadowOf(manager).getAllNotifications();
            return all.isEmpty() ? null : all.get(0);
        });
    }

    private static Intent opens(Notification notification) {
        // The pending intent's saved intent is what the notification starts when tapped.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    // J54: the splash's token request makes the first token, which the push service hands to the
    // app's messaging service; a token given to the service is stored and broadcast to the
    // screens listening for it.
    @Test
    public void j54_newTokenIsStoredAndBroadcast() {
        // Launching the app lets the splash request a token; the first started service is that
        // token's delivery to the messaging service, and the stored device_token must match it.
        AppHost.launch(AppHost.launcherIntent());
        Intent first = shadowOf(app).getNextStartedService();
        assertEquals(MyFirebaseMessagingService.class.getName(), first.getComponent().getClassName());
        assertEquals(first.getStringExtra(FirebaseMessagingService.EXTRA_NEW_TOKEN), PrefsHelper.getString(app, "device_token"));

        // A one-element array lets the anonymous receiver hand the value out, since a captured
        // local must be effectively final.
        final String[] heard = {null};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard[0] = intent.getStringExtra("token");
            }
        }, new IntentFilter("tokenReceiver"));
        // A copy of the first intent with a different token is delivered as a refresh.
        deliver(new Intent(first).putExtra(FirebaseMessagingService.EXTRA_NEW_TOKEN, "refreshed-token-2"));

        // The receiver runs later, so heard[0] stays null until the broadcast arrives and ends the
        // wait.
        assertEquals("refreshed-token-2", AppHost.await(() -> heard[0]));
        assertEquals("refreshed-token-2", PrefsHelper.getString(app, "device_token"));
    }

    // J54: a message to a signed-in user posts a notification with its title and text that opens
    // the main shell with the message's extras.
    @Test
    public void j54_messageNotifiesAndOpensShell() {
        PasswordSignIn.signIn("9123456780", "111111");
        deliver(message("flag", "offer", "id", "77", "title", "New offer", "msg", "Cotton at a new price"));

        Notification n = awaitNotification();
        assertEquals("New offer", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Cotton at a new price", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Without an img extra no big picture is attached.
        assertFalse(n.extras.containsKey(Notification.EXTRA_PICTURE));
        Intent target = opens(n);
        assertEquals(DrawerActivity.class.getName(), target.getComponent().getClassName());
        // Signed in, the target carries the pushnotification flag and the message id.
        assertTrue(target.getBooleanExtra("pushnotification", false));
        assertEquals("77", target.getStringExtra("id"));
    }

    // J54: a message without a flag is shown as well.
    @Test
    public void j54_messageWithoutFlagNotifies() {
        PasswordSignIn.signIn("9123456780", "111111");
        deliver(message("title", "New stock", "msg", "Silk arrived"));
        assertEquals("New stock", awaitNotification().extras.getString(Notification.EXTRA_TITLE));
    }

    // J54: with an image URL (served by the API replacement) the notification carries the big
    // picture; signed out, it opens the shell without the message's extras.
    @Test
    public void j54_imageMessageShowsBigPicture() {
        String img = AppHost.server().getBaseUrl() + "images/offer-banner.png";
        // There is no sign-in here, so the target has no id extra; the image URL points at the
        // test server so the picture can be fetched.
        deliver(message("flag", "offer", "id", "78", "title", "Sale", "msg", "<b>Sale</b> today", "img", img));

        Notification n = awaitNotification();
        assertNotNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
        // The summary is the msg with its HTML tags removed: "<b>Sale</b> today" becomes "Sale
        // today".
        assertEquals("Sale today", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT)));
        Intent target = opens(n);
        assertEquals(DrawerActivity.class.getName(), target.getComponent().getClassName());
        assertNull(target.getStringExtra("id"));
    }

    // J54: a logout message clears the stored session and starts again at the splash; its
    // notification opens the splash as well.
    @Test
    public void j54_logoutMessageClearsSessionAndRestarts() {
        PasswordSignIn.signIn("9123456780", "111111");
        deliver(message("flag", "logout", "title", "Signed out", "msg", "Please sign in again"));

        // The restart is the first activity the application starts after the message, awaited
        // because the service runs off the main thread.
        Intent restart = AppHost.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertFalse(PrefsHelper.getBoolean(app, "ISLOGIN"));
        assertTrue(PrefsHelper.getString(app, "USER_ID").isEmpty());
        // The logout notification opens the splash instead of the shell.
        assertEquals(SplashActivity.class.getName(), opens(awaitNotification()).getComponent().getClassName());
    }
}
