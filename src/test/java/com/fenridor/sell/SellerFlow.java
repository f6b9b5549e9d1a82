/*
 * Test-side helpers that drive the seller app under Robolectric and reach its server directly. UI
 * steps sign in, launch from the launcher to the drawer, tap drawer and speed-dial items, lay out
 * lists and find rows and texts, waiting through AppHost for the looper to settle. API steps build
 * the shared header and read the seller id from preferences, then add, list and delete products or
 * read categories through blocking calls. Because that id comes from preferences, the API helpers
 * are used only after startSignedIn has run in the same test. Drag and returnTo imitate a finger
 * and the system so that screens react as on a device.
 */
package com.fenridor.sell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.host.AppHost;
import app.network.ApiClient;
import app.network.ApiService;
import app.util.PrefsHelper;
import com.fenridor.R;
import com.fenridor.activity.DrawerActivity;
import com.google.android.material.navigation.NavigationView;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Response;

/** Test-side steps shared by the seller product jobs (not a test). */
public final class SellerFlow {
    /**
     * Credentials passed to the app's own sign-in before any screen is launched.
     */
    public static final String SELLER = "9876543210";
    public static final String PASSWORD = "123456";

    private SellerFlow() {
    }

    public static Context context() {
        // Robolectric's application object; resources, the API header and the stored seller id are
        // all read through it.
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in through the app's own login code, then starts from the launcher to the drawer. */
    public static DrawerActivity startSignedIn() {
        // Signing in first lets the launcher screen move on by itself; AppHost.next then yields
        // the activity it started, and the cast throws ClassCastException if that is not the
        // drawer.
        app.host.PasswordSignIn.signIn(SELLER, PASSWORD);
        Activity splash = AppHost.launch(AppHost.launcherIntent());
        Activity next = AppHost.next(splash);
        return (DrawerActivity) next;
    }

    /** Taps the drawer item as the NavigationView would. */
    public static void drawer(DrawerActivity drawer, int itemId) {
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        MenuItem item = nav.getMenu().findItem(itemId);
        // The listener is called directly with the real menu item, so the drawer runs the same
        // branch as a tap; idling afterwards lets the fragment transaction it starts complete.
        drawer.onNavigationItemSelected(item);
        AppHost.idle();
    }

    public static Fragment fragment(FragmentActivity activity, String tag) {
        // The lambda yields null until a fragment with this tag is attached, which covers
        // transactions still pending after the tap.
        return AppHost.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** The next activity the given one started, as an Intent (not launched). */
    public static Intent started(Activity from) {
        // Reads the shadow's queue of started intents; each read consumes one entry, so two reads
        // return two different starts.
        return AppHost.await(() -> shadowOf(from).getNextStartedActivity());
    }

    /** Lays out a RecyclerView big enough to show its rows. */
    public static void layout(RecyclerView list) {
        // EXACTLY specs force the list to this width and height whatever its parent says, so the
        // adapter binds every row that fits in that tall area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        AppHost.idle();
    }

    public static View row(RecyclerView list, int position) {
        layout(list);
        // Null when the position is outside the laid-out rows or the adapter has fewer items;
        // callers then get null instead of a view.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Finds the first TextView under root whose text contains the given text. */
    public static TextView findText(View root, String text) {
        // Depth-first, with the node itself checked before its children, so the first match in
        // child order wins. Under a row holding "Silk Saree" and "2 Products", the text "Products"
        // returns the second view. The match is case-sensitive.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static ApiService api() {
        // A fresh service on each call; every API helper below goes through it.
        return ApiClient.getClient().create(ApiService.class);
    }

    public static Map<String, String> header() {
        Map<String, String> h = new HashMap<>();
        // Both the header name and its value come from string resources, so the tests send exactly
        // what the app sends.
        h.put(context().getString(R.string.autorization), context().getString(R.string.api_header));
        return h;
    }

    public static String userId() {
        // Empty or absent until sign-in has stored the id, and every request below sends this
        // value as the seller's id.
        return PrefsHelper.getString(context(), "USER_ID");
    }

    /** Runs a call on its own thread and returns the reply body (set-up and read-back only). */
    public static <T> T call(retrofit2.Call<T> call) {
        try {
            // execute blocks the caller until the reply arrives; Retrofit leaves the body null for
            // a non-success status, so callers see null rather than an exception.
            Response<T> r = call.execute();
            return r.body();
        } catch (java.io.IOException e) {
            // Wrapping the checked IOException lets set-up code call this without a throws clause,
            // and a network failure then fails the test at once.
            throw new IllegalStateException(e);
        }
    }

    private static okhttp3.RequestBody text(String value) {
        // Each plain form value goes as its own text/plain multipart part under the map key.
        return okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), value);
    }

    /** Set-up: adds a product with a primary and one gallery picture for the signed-in seller straight through the API (company category 1). */
    public static void addProduct(String name) {
        // The keys are the multipart field names of the add-product request, with fixed category,
        // subcategory, price and unit values.
        Map<String, okhttp3.RequestBody> parts = new HashMap<>();
        parts.put("register_id", text(userId()));
        parts.put("product_name", text(name));
        parts.put("product_category", text("1"));
        parts.put("bcategory", text("1"));
        parts.put("bscategory", text("1"));
        parts.put("sell_price", text("99"));
        parts.put("product_unit", text("Meter"));
        java.util.List<okhttp3.MultipartBody.Part> files = new java.util.ArrayList<>();
        // The same small body serves as both the primary picture and the single gallery picture.
        okhttp3.RequestBody jpeg = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        files.add(okhttp3.MultipartBody.Part.createFormData("primary_image", "primary.jpg", jpeg));
        files.add(okhttp3.MultipartBody.Part.createFormData("product_images[]", "one.jpg", jpeg));
        com.fenridor.sell.model.CommonModelForsell r = call(api().addProduct(header(), parts, files));
        // Only this exact reply message counts as success; a null body from a failed call also
        // throws, naming the product.
        if (r == null || !"Product added successfully".equals(r.getMessage())) {
            throw new IllegalStateException("set-up product not added: " + name);
        }
    }

    /** Read-back: the seller's products whose names contain the text (first page of 10). */
    public static java.util.List<com.fenridor.sell.model.CompanyProduct.SellCompanyProductModel> products(String search) {
        // search_text narrows the reply to products whose names match, and is_seller and
        // profile_select_id pick the seller's own list.
        Map<String, String> f = new HashMap<>();
        f.put("company_id", userId());
        f.put("per_page", "1");
        f.put("search_text", search);
        f.put("is_seller", "1");
        f.put("profile_select_id", "1");
        com.fenridor.sell.model.CompanyProduct.SellCompanyProductResponceModel r = call(api().getSellCompanyProducts(header(), f));
        // A missing reply or data list becomes an empty list, so callers can loop or test isEmpty
        // without null checks.
        return r == null || r.getData() == null ? new java.util.ArrayList<>() : r.getData();
    }

    /** Clean-up: deletes the seller's products whose names contain the text. */
    public static void deleteProducts(String search) {
        // One delete request per product found; the replies are not checked, and an empty search
        // result sends nothing.
        for (com.fenridor.sell.model.CompanyProduct.SellCompanyProductModel p : products(search)) {
            Map<String, String> f = new HashMap<>();
            f.put("register_id", userId());
            f.put("product_id", p.getId());
            f.put("profile_select_id", "1");
            call(api().deleteProduct(header(), f));
        }
    }

    /** The user comes back to the screen: pause then resume, as the system does on return. */
    public static void returnTo(Activity screen) {
        android.app.Instrumentation in = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pause then resume runs the screen's onResume again, where a screen that reloads on
        // return fetches fresh data; idling lets that load finish.
        in.callActivityOnPause(screen);
        in.callActivityOnResume(screen);
        AppHost.idle();
    }

    /** Opens the speed-dial on My products and taps one of its actions. */
    public static Activity speedDial(DrawerActivity drawer, int actionId) {
        // Goes through the drawer first so the fragment and its speed-dial exist before the dial
        // is looked up.
        drawer(drawer, R.id.nav_manage_product);
        Fragment fragment = fragment(drawer, "SellProductFragment");
        com.leinardi.android.speeddial.SpeedDialView dial = fragment.getView().findViewById(R.id.speedDial);
        // The action buttons are tapped only after the dial is open and the looper has run, so the
        // view with actionId can be found.
        dial.open();
        AppHost.idle();
        ((com.leinardi.android.speeddial.FabWithLabelView) dial.findViewById(actionId)).getFab().performClick();
        // Returns the activity the chosen action started, as launched by AppHost.
        return AppHost.next(drawer);
    }

    private static void touch(RecyclerView list, long down, int action, float x, float y) {
        // Every event of one gesture shares the same down time, which is how the list tells them
        // apart as a single touch; meta state is 0.
        android.view.MotionEvent e = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(e);
        // The list has finished with the event by now, so it is returned to the pool.
        e.recycle();
    }

    /**
     * Drags the row at one position onto a neighbour as a finger would: press, hold, move, lift. The
     * moves are sent without running the looper in between (a finger over the list's edge makes the
     * helper auto-scroll on every frame until it is lifted).
     */
    public static void drag(RecyclerView list, int from, int to) {
        AppHost.idle();
        // Both positions have to be laid out already; a null holder would throw
        // NullPointerException here.
        View a = list.findViewHolderForAdapterPosition(from).itemView;
        View b = list.findViewHolderForAdapterPosition(to).itemView;
        float x0 = a.getLeft() + a.getWidth() / 2f;
        float y0 = a.getTop() + a.getHeight() / 2f;
        // A little past the target's centre: the helper swaps once the row has crossed the target's edge.
        float x1 = b.getLeft() + b.getWidth() / 2f + Math.signum(b.getLeft() - a.getLeft()) * b.getWidth() / 3f;
        // Example with rows 100 high stacked at tops 0 and 100: y0 is 50 and y1 is 150 plus 33.3,
        // so 183.3; in one column the x sign is 0 and x1 stays at the centre.
        float y1 = b.getTop() + b.getHeight() / 2f + Math.signum(b.getTop() - a.getTop()) * b.getHeight() / 3f;
        long down = android.os.SystemClock.uptimeMillis();
        touch(list, down, android.view.MotionEvent.ACTION_DOWN, x0, y0);
        AppHost.idle();
        // Holding for three long-press timeouts starts the long-press drag before any move is
        // sent.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(
                java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() * 3L));
        for (int i = 1; i <= 20; i++) {
            // Twenty evenly spaced steps; at i equal to 20 the point is exactly x1, y1, where the
            // lift is then sent.
            touch(list, down, android.view.MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 20f, y0 + (y1 - y0) * i / 20f);
        }
        touch(list, down, android.view.MotionEvent.ACTION_UP, x1, y1);
        // One second of looper time after the lift lets the drop animation and the list's move
        // callbacks finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Read-back: the seller's company category names in the server's order. */
    public static java.util.List<String> categoryNames() {
        Map<String, String> f = new HashMap<>();
        f.put("company_id", userId());
        f.put("is_status", "2");
        f.put("profile_select_id", "1");
        java.util.List<String> names = new java.util.ArrayList<>();
        com.fenridor.sell.model.CompanyCategoryModel.CompanyCategoryResponceModel r = call(api().getCompanyCategories(header(), f));
        // The names are added in the order the reply lists them.
        for (com.fenridor.sell.model.CompanyCategoryModel.SellCategoryModel c : r.getData()) {
            names.add(c.getCategoryName());
        }
        return names;
    }

    /** Scrolls the list row by row until a row shows the text; returns that row. */
    public static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position in turn makes the list create its holder, so rows beyond
            // the first screen are checked too.
            list.scrollToPosition(i);
            AppHost.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && findText(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        // Reached when no position of the adapter shows the text.
        throw new AssertionError("no row shows " + text);
    }
}
