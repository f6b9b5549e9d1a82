/*
 * Stands in for com.google.firebase.installations.FirebaseInstallations (not served by Maven
 * Central). Not Google's code: written from the app's callers. The installation token is made and
 * kept locally by LocalFirebase; the result comes as a completed gms Task.
 */
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.LocalFirebase;

public final class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private FirebaseInstallations() {
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    /** Completes with the kept token (a new one when forceRefresh), or fails when there is no application. */
    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        try {
            String token = LocalFirebase.installationToken(forceRefresh);
            return Tasks.forResult(new InstallationTokenResult(token));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
