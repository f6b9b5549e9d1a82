/*
 * Filters the asked permissions down to those not yet granted and requests only those. It keeps
 * the listener until the matching result comes back through onRequestPermissionsResult. Only one
 * request is tracked: a second request before the first result replaces the stored listener, and
 * the first listener never hears back.
 */
package app.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the outcome to a listener. The screen that owns the
 * helper forwards its onRequestPermissionsResult here.
 */
public class PermissionHelper {

    /**
     * Tags results as this helper's; results with any other code are ignored.
     */
    private static final int REQUEST_CODE = 4242;

    public interface PermissionResultListener {
        void onGranted();

        void onDenied();
    }

    private final Activity activity;
    /**
     * Set only while a system permission dialog is outstanding.
     */
    private PermissionResultListener pendingListener;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /** Calls onGranted at once when every permission is already held; otherwise asks for the missing ones. */
    public void request(String[] permissions, PermissionResultListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        pendingListener = listener;
        // The array holds just the missing names, so the result covers only them.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** onGranted when all asked permissions were granted, onDenied otherwise. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingListener == null) return;
        PermissionResultListener listener = pendingListener;
        // Cleared before the callback so a listener that requests again can store a new one.
        pendingListener = null;
        // An empty result, as when the dialog is interrupted, counts as denied.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            // One refusal is enough: GRANTED followed by DENIED gives onDenied.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) listener.onGranted();
        else listener.onDenied();
    }
}
