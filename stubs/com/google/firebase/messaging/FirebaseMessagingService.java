/*
 * Stands in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging,
 * not served by Maven Central). Not Google's code: written from the app's subclass. A plain
 * Service: an Intent with the action ACTION_MESSAGING_EVENT and the extra EXTRA_NEW_TOKEN calls
 * onNewToken; any other such Intent is a message (see RemoteMessage for its extras) and calls
 * onMessageReceived. Both run off the main thread, one at a time.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.LocalFirebase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String EXTRA_NEW_TOKEN = "new_token";

    private ExecutorService worker;

    @Override
    public void onCreate() {
        super.onCreate();
        LocalFirebase.init(this);
        worker = Executors.newSingleThreadExecutor();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String token = intent.getStringExtra(EXTRA_NEW_TOKEN);
                    if (token != null) {
                        onNewToken(token);
                    } else {
                        onMessageReceived(RemoteMessage.fromIntent(intent));
                    }
                } finally {
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    /** Called with a newly made device token. */
    public void onNewToken(String token) {
    }

    /** Called with each message delivered to this service. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
