/*
 * Walks the app's first two screens against the API replacement and records each one as printed
 * texts plus a PNG.
 */
package app.host;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the API replacement on a loopback port, then the launcher's
 * activity, and each screen it goes on to, printed with its texts and saved as a PNG under
 * target/screens/. Run by `mvn -B test -Dtest=AppStart`; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Sends the app's log output to the console alongside the screen lines.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppHost.server();
        Activity screen = AppHost.launch(AppHost.launcherIntent());
        show(screen, 1);
        // The second screen is whatever the first one starts. The run fails if nothing starts
        // within AppHost.await's limit.
        screen = AppHost.next(screen);
        show(screen, 2);
    }

    private static void show(Activity screen, int step) throws Exception {
        AppHost.idle();
        // Names run in order: "1-" followed by the activity's simple class name, and so on, so the
        // PNGs sort by step.
        String name = step + "-" + screen.getClass().getSimpleName();
        System.out.println("screen " + name + ": " + AppHost.visibleTexts(screen) + " -> " + AppHost.screenshot(screen, name));
    }
}
