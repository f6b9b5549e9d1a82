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
import app.network.ApiConfig;
import app.network.ResponseCallback;
import app.network.SellRepository;
import com.fenridor.R;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import org.robolectric.RuntimeEnvironment;

/** Steps of the buyer jobs that several tests share: sign in, reach the home screen, tap rows. */
public final class Buyer {
    public static final String BUYER = "9123456780";
    public static final String BUYER_PASSWORD = "111111";

    private Buyer() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in through the app's own password login, which stores the session as the app does. */
    public static void signIn(String user, String password) {
        AppHost.server();
        AtomicBoolean done = new AtomicBoolean();
        new SellRepository(app()).login("login", user, password, ApiConfig.version, "", new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                done.set(true);
            }
        });
        AppHost.await(done::get);
    }

    /** The program's start: the splash, then the screen it opens (DrawerActivity when signed in). */
    public static Activity start() {
        Activity splash = AppHost.launch(AppHost.launcherIntent());
        return AppHost.next(splash);
    }

    /** Signed out: the splash, the login screen, then Skip to the drawer. */
    public static DrawerActivity startSignedOut() {
        Activity login = start();
        login.findViewById(R.id.txt_skip).performClick();
        return (DrawerActivity) AppHost.next(login);
    }

    public static Fragment content(AppCompatActivity activity) {
        AppHost.idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_haff);
    }

    /** Lets the views lay out (frames run as the clock moves). */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The row view at the position, laid out; waits until the list has that many rows. */
    public static View row(RecyclerView list, int position) {
        AppHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        return AppHost.await(() -> {
            frames();
            if (list.getWidth() == 0) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
            }
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    /** Taps the view with the id inside the row (or the row itself when id is 0). */
    public static void tap(RecyclerView list, int position, int id) {
        View row = row(list, position);
        View target = id == 0 ? row : row.findViewById(id);
        if (target == null) {
            throw new AssertionError("no view " + id + " in row " + position);
        }
        target.performClick();
        AppHost.idle();
    }

    /** The intent the activity started last (and takes it off the list). */
    public static Intent started(Activity activity) {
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
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
