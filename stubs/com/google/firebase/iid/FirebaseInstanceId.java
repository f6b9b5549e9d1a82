/*
 * Stands in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID, not served by
 * Maven Central). Not Google's code: written from the app's callers. The token is made and kept
 * locally by LocalFirebase; the result comes as a completed gms Task.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.LocalFirebase;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Completes with the kept device token, or fails when there is no application to keep it in. */
    public Task<InstanceIdResult> getInstanceId() {
        try {
            String token = LocalFirebase.deviceToken();
            return Tasks.forResult(new InstanceIdResult(token));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
