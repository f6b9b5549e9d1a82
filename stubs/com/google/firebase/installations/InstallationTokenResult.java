/*
 * Stands in for com.google.firebase.installations.InstallationTokenResult (not served by Maven
 * Central). Not Google's code: written from the app's callers.
 */
package com.google.firebase.installations;

public final class InstallationTokenResult {
    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
