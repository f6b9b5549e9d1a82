/*
 * Stands in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not
 * served by Maven Central). Not Google's code: written from the app's callers. A path in the
 * in-memory FirebaseDatabase stand-in; push makes a child with a new key that sorts after the
 * earlier ones.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

public final class DatabaseReference {
    private static final Gson GSON = new Gson();
    private static long lastPushTime;
    private static int pushCounter;

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /** A child under a new unique key (time, then a counter within the same millisecond). */
    public DatabaseReference push() {
        String key;
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            if (now == lastPushTime) {
                pushCounter++;
            } else {
                lastPushTime = now;
                pushCounter = 0;
            }
            key = String.format("-%013d%04d", now, pushCounter);
        }
        return child(key);
    }

    /** The last segment of the path. */
    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Keeps a JSON copy of the value at this path; the task is already complete. */
    public Task<Void> setValue(Object value) {
        String json;
        try {
            json = GSON.toJson(value);
        } catch (RuntimeException e) {
            json = String.valueOf(value);
        }
        database.write(path, json);
        return Tasks.forResult(null);
    }
}
