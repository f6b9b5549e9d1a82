/*
 * Stands in for the shared state of the Firebase SDK (com.google.firebase:*), which Maven Central
 * does not serve. Not Google's code: written from the app's callers. It keeps the application
 * context, makes the device token and the installation token and keeps them in local preferences,
 * and hands a newly made device token to the app's messaging service (the service declared with
 * the action FirebaseMessagingService.ACTION_MESSAGING_EVENT). No network: it stands in for
 * Google's push service.
 */
package com.google.firebase;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.security.SecureRandom;
import java.util.List;

public final class LocalFirebase {
    private static final String TAG = "LocalFirebase";
    private static final String PREFS = "local_firebase";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String KEY_INSTALLATION_TOKEN = "installation_token";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static Context appContext;

    private LocalFirebase() {
    }

    /** Remembers the application context of the given context (the latest one given wins). */
    public static synchronized void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /**
     * The application context: the one given to init, or else the running application.
     *
     * @throws IllegalStateException when no application is running
     */
    public static synchronized Context context() {
        if (appContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    appContext = (Context) app;
                }
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "no running application", e);
            }
        }
        if (appContext == null) {
            throw new IllegalStateException("Firebase stand-in: no application context");
        }
        return appContext;
    }

    /** The device (push) token: made once, then kept. A newly made token is handed to the messaging service. */
    public static synchronized String deviceToken() {
        SharedPreferences prefs = prefs();
        String token = prefs.getString(KEY_DEVICE_TOKEN, null);
        if (token == null) {
            // The token is made on the device and returned at once. The real SDK gets its token
            // from Google's servers and hands it back through a Task.
            token = newToken(40);
            prefs.edit().putString(KEY_DEVICE_TOKEN, token).apply();
            Log.i(TAG, "new device token " + token);
            deliverNewToken(token);
        }
        return token;
    }

    /** The installation token: kept, and made anew when forceRefresh is true or none is kept yet. */
    public static synchronized String installationToken(boolean forceRefresh) {
        SharedPreferences prefs = prefs();
        String token = prefs.getString(KEY_INSTALLATION_TOKEN, null);
        if (token == null || forceRefresh) {
            // The kept installation token never expires here. A real Firebase Installations auth
            // token carries an expiry and is refreshed when it runs out, not only on forceRefresh.
            token = newToken(32);
            prefs.edit().putString(KEY_INSTALLATION_TOKEN, token).apply();
        }
        return token;
    }

    private static SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String newToken(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-_";
        StringBuilder token = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            token.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return token.toString();
    }

    /** Starts the app's messaging service(s) with the new token, as the push service would. */
    private static void deliverNewToken(String token) {
        Context context = context();
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services == null) {
            return;
        }
        for (ResolveInfo info : services) {
            Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                    .setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name))
                    .putExtra(FirebaseMessagingService.EXTRA_NEW_TOKEN, token);
            try {
                context.startService(intent);
            } catch (RuntimeException e) {
                // e.g. background start limits: the token is still kept and returned to callers
                Log.w(TAG, "could not hand the new token to " + info.serviceInfo.name, e);
            }
        }
    }
}
