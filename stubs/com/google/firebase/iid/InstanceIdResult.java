/*
 * Stands in for com.google.firebase.iid.InstanceIdResult (Firebase Instance ID, not served by
 * Maven Central). Not Google's code: written from the app's callers.
 */
package com.google.firebase.iid;

public final class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
