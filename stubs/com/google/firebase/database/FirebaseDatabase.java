/*
 * Stands in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not
 * served by Maven Central). Not Google's code: written from the app's callers. Values written
 * through its references are kept in memory (as JSON, by path) and logged; nothing leaves the
 * device.
 */
package com.google.firebase.database;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseDatabase {
    private static final String TAG = "FirebaseDatabase";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** path -> JSON of the value last written there */
    private final Map<String, String> values = new LinkedHashMap<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** A reference to the given path ("Product", "a/b"). */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized void write(String path, String json) {
        values.put(path, json);
        Log.i(TAG, "set " + path + " = " + json);
    }
}
