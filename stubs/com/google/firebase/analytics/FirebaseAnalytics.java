/*
 * Stands in for com.google.firebase.analytics.FirebaseAnalytics (not served by Maven Central).
 * Not Google's code: written from the app's callers, which only get the instance (that also gives
 * the Firebase stand-in its application context). Nothing is sent anywhere.
 */
package com.google.firebase.analytics;

import android.content.Context;

import com.google.firebase.LocalFirebase;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        LocalFirebase.init(context);
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
