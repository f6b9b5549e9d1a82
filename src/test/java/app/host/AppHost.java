/*
 * Test harness that stands in for the device around the app. It keeps one ApiServer per
 * Robolectric application and builds activities through Robolectric controllers from the intents
 * the app itself starts. It also runs the main looper while network threads work. Callers chain
 * launch and next to follow the app from screen to screen, and await is the wait every step relies
 * on. server() runs first in every entry point, so the base URL property is set before any
 * activity runs.
 */
package app.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.ApiServer;

/**
 * Does the host's part for the app under Robolectric: the API replacement on a loopback port, the
 * app pointed at it through its setting, activities started as the system would start them, and
 * the main looper run while the network answers.
 */
public final class AppHost {
    /**
     * Both are shared across tests in the JVM. serverApp records which application the server was
     * started for, so a new test's application causes a restart.
     */
    private static ApiServer server;
    private static android.app.Application serverApp;

    private AppHost() {
    }

    /**
     * Starts the API replacement, fresh from its seed for each test (each test has its own
     * application), and points the app at it.
     */
    public static synchronized ApiServer server() {
        if (server == null || serverApp != RuntimeEnvironment.getApplication()) {
            if (server != null) {
                // The old server is stopped before its replacement starts, so two never run at
                // once.
                server.stop();
            }
            serverApp = RuntimeEnvironment.getApplication();
            // a device always has an id; Robolectric's is empty
            android.provider.Settings.Secure.putString(serverApp.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
            try {
                server = new ApiServer(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            server.start();
            // The app is pointed at the server through this system property, so it has to be set
            // before any activity or client sends a request.
            System.setProperty(app.network.ApiConfig.BASE_URL_PROPERTY, server.getBaseUrl());
        }
        return server;
    }

    /** The intent the launcher sends: MAIN/LAUNCHER resolved from the manifest. */
    public static Intent launcherIntent() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Resolved from the package's manifest. If there are several launcher activities, the
        // first one returned is used.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        // NEW_TASK matches how a launcher starts an app from outside any task.
        return main.setClassName(context, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Launches the activity the intent names, through create, start, resume and a first layout. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        // Makes sure the API replacement is up before the activity's onCreate can call it.
        server();
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible. idle then runs what those
            // steps posted to the main looper.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper while background work (the network) goes on, until the value is there. */
    public static <T> T await(Supplier<T> value) {
        // The deadline is 15 s. Each round first runs queued main-looper work, then reads the
        // value.
        long end = System.nanoTime() + 15_000_000_000L;
        while (System.nanoTime() < end) {
            idle();
            T v = value.get();
            // Only null and Boolean.FALSE mean "not yet". A Boolean condition therefore returns
            // TRUE once it holds, and any other object is returned as soon as it exists.
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            try {
                // The short sleep gives time to network threads, whose replies are posted to the
                // looper that the next round drains.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out waiting on the app");
    }

    public static void idle() {
        // Runs every task already due on the main looper. It does not move the clock, so delayed
        // tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity starts another one, and launches that as the system would. */
    public static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // followed only once.
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        return launch(intent);
    }

    /** The texts a person sees on the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is left out together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped so only text a person would read is listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws java.io.IOException {
        View root = activity.getWindow().getDecorView();
        // A window that has not been laid out has a size of 0, which createBitmap rejects, so each
        // side is at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the directory the test runs in. A file with the same name is
        // replaced.
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
