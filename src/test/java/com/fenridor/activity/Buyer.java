/*
 * Shared buyer-side steps on top of AppHost: signing in, opening the home screen inside the
 * drawer, and reaching rows, dialogs, toasts and menus the way a user would. Row access forces a
 * RecyclerView layout when the small test window leaves no room. Two reflective helpers reach into
 * private library fields, one to trigger a pull-to-refresh and one to build the options menu
 * early. Each step ends by running the main looper, so the next step sees the screen's reaction.
 */
package com.fenridor.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import com.fenridor.R;
import java.time.Duration;
import org.robolectric.RuntimeEnvironment;

/** Steps of the buyer jobs that several tests share: sign in, reach the home screen, tap rows. */
public final class Buyer {
    /**
     * Credentials of the buyer account the tests sign in with.
     */
    public static final String BUYER = "9123456780";
    public static final String BUYER_PASSWORD = "111111";

    private Buyer() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in through the app's own password login, which stores the session as the app does. */
    public static void signIn(String user, String password) {
        app.host.PasswordSignIn.signIn(user, password);
    }

    /** The program's start: the splash, then the screen it opens (DrawerActivity when signed in). */
    public static Activity start() {
        // Whether the splash opens the login screen or the drawer depends on whether a session was
        // stored before this call.
        Activity splash = AppHost.launch(AppHost.launcherIntent());
        return AppHost.next(splash);
    }

    /** Signed out: the splash, the login screen, then Skip to the drawer. */
    public static DrawerActivity startSignedOut() {
        Activity login = start();
        // Works only when start ended on the login screen. The cast below fails if Skip does not
        // open the drawer.
        login.findViewById(R.id.txt_skip).performClick();
        return (DrawerActivity) AppHost.next(login);
    }

    public static Fragment content(AppCompatActivity activity) {
        // idle runs first so any pending fragment transaction is committed. Returns null when the
        // frame holds no fragment.
        AppHost.idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_haff);
    }

    /** Lets the views lay out (frames run as the clock moves). */
    public static void frames() {
        // Moves the main looper's clock forward 50 ms, which runs frame callbacks and delayed
        // layout due in that time. idle alone does not do this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The row view at the position, laid out; waits until the list has that many rows. */
    public static View row(RecyclerView list, int position) {
        // First waits until the adapter holds more rows than position: position 3 needs at least
        // four items. A false result keeps await polling.
        AppHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // scrollToPosition only records the target; the row exists once a layout pass has run.
        list.scrollToPosition(position);
        return AppHost.await(() -> {
            frames();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                // a small test screen may leave the list little room: lay it out as a tall one
                int width = list.getWidth() > 0 ? list.getWidth() : 1080;
                list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                // The first 4000 px tall layout gives the list its size. The scrollToPosition that
                // follows takes effect on the second measure and layout, which binds the row.
                list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 4000);
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 4000);
                holder = list.findViewHolderForAdapterPosition(position);
            }
            // Returning null keeps await polling, so a row that never appears fails once the time
            // limit is reached.
            return holder == null ? null : holder.itemView;
        });
    }

    /** Taps the view with the id inside the row (or the row itself when id is 0). */
    public static void tap(RecyclerView list, int position, int id) {
        View row = row(list, position);
        // id is looked up inside that row only, so the same id in other rows is never hit.
        View target = id == 0 ? row : row.findViewById(id);
        if (target == null) {
            throw new AssertionError("no view " + id + " in row " + position);
        }
        target.performClick();
        AppHost.idle();
    }

    /** The intent the activity started last (and takes it off the list). */
    public static Intent started(Activity activity) {
        // Waits until a start is recorded and then removes it, unlike AccountFlow.started, which
        // returns null at once.
        return AppHost.await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** The texts of the view tree. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Every visible TextView adds its text plus '|', empty ones included. A title "Pen"
            // above an empty price reads Pen||.
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** From the home: the category at the position, then its subcategory at the position, opens the product list. */
    public static ProductListActivity productList(DrawerActivity drawer, int category, int subcategory) {
        View home = content(drawer).getView();
        // Waits until the category card is visible before tapping a row inside it.
        AppHost.await(() -> home.findViewById(R.id.card_category).getVisibility() == View.VISIBLE);
        tap(home.findViewById(R.id.recyclerview_category), category, R.id.card_main);
        // The content fragment is looked up again after the category tap, so the subcategory grid
        // comes from the fragment now shown.
        RecyclerView grid = content(drawer).getView().findViewById(R.id.recyclerview_subcategory);
        tap(grid, subcategory, R.id.cardview);
        // A subcategory tap is expected to start ProductListActivity; the cast fails otherwise.
        ProductListActivity list = (ProductListActivity) AppHost.next(drawer);
        // The list is ready once the view av_from_code is gone and the product list has an
        // adapter.
        AppHost.await(() -> list.findViewById(R.id.av_from_code).getVisibility() == View.GONE
                && ((RecyclerView) list.findViewById(R.id.recyclerview_productList)).getAdapter() != null);
        return list;
    }

    /** The latest dialog's view tree. */
    public static View dialog() {
        AppHost.idle();
        // ShadowDialog.getLatestDialog gives null when no dialog was shown, so this step needs a
        // dialog on screen.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** Finds the first view under root whose text equals the text. */
    public static View withText(View root, String text) {
        // Depth-first, and the first match wins. Unlike texts, it also searches views that are not
        // visible.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What a pull on the list does: the layout's refresh listener runs. */
    public static void pull(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        try {
            // The listener is held in a private field, so it is read by reflection and called
            // directly; the refreshing spinner state is not changed. If the field does not exist,
            // the failure surfaces as an IllegalStateException.
            java.lang.reflect.Field f = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppHost.idle();
    }

    /** The text of the latest toast, plain or with the app's own view ("" when none). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        // A custom toast view is flattened with texts, so a one-line toast reads Saved|. A plain
        // toast gives its text as it is.
        return toast.getView() != null ? texts(toast.getView()) : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * Launches the activity and builds its options menu before any network reply is handled, as the
     * first frame does on a device (AppCompat builds the menu on a frame callback, which a fast local
     * reply can overtake here).
     */
    @SuppressWarnings("unchecked")
    public static Activity launchWithMenu(Intent intent) {
        AppHost.server();
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Only create runs here; the remaining lifecycle steps follow once the menu is built.
            org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                    org.robolectric.Robolectric.buildActivity(cls, intent).create();
            Object delegate = ((AppCompatActivity) controller.get()).getDelegate();
            // getDeclaredField looks only at the delegate's own runtime class, so the field must
            // be declared there. Running the runnable builds the options menu immediately.
            java.lang.reflect.Field f = delegate.getClass().getDeclaredField("mInvalidatePanelMenuRunnable");
            f.setAccessible(true);
            ((Runnable) f.get(delegate)).run();
            // The same steps setup runs after create. idle follows so posted work is handled.
            controller.start().postCreate(null).resume().visible();
            AppHost.idle();
            return controller.get();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like AppHost.next, with the options menu built first (launchWithMenu). */
    public static Activity nextWithMenu(Activity from) {
        // started waits for the intent and removes it, then it is launched with the menu already
        // built.
        return launchWithMenu(started(from));
    }
}
