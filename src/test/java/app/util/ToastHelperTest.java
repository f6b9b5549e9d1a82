/*
 * Checks the custom toasts by taking the latest toast Robolectric recorded and looking inside its
 * view: message text, background colour, placement and alert icon.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.fenridor.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J56: the toasts the screens show. */
@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest {

    @Test
    public void failureToastShowsTextOnRed() {
        // A bare Activity is enough to serve as the context the toast is built from.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastHelper.INSTANCE.showFailure(activity, "Wrong OTP", true);

        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        View view = toast.getView();
        assertEquals("Wrong OTP", ((TextView) view.findViewById(R.id.toast_txtvw)).getText().toString());
        // The toast layout's background must be a plain ColorDrawable. Its colour is compared with
        // the theme's colour string, parsed by Color.parseColor.
        int background = ((ColorDrawable) view.findViewById(R.id.toast_layout).getBackground()).getColor();
        assertEquals(Color.parseColor(ThemeColors.Colors.getRed()), background);
        // showIcon true keeps the alert icon visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_alert).getVisibility());
    }

    // J56: success toasts sit at the bottom on green; showIcon false hides the icon.
    @Test
    public void successToastAtBottomOnGreenWithoutIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastHelper.INSTANCE.showSuccess(activity, "Saved", false);

        Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        assertEquals("Saved", ((TextView) view.findViewById(R.id.toast_txtvw)).getText().toString());
        int background = ((ColorDrawable) view.findViewById(R.id.toast_layout).getBackground()).getColor();
        assertEquals(Color.parseColor(ThemeColors.Colors.getGreen()), background);
        // Success toasts span the width at the bottom of the screen. The failure test does not
        // check placement.
        assertEquals(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, toast.getGravity());
        // The icon must be GONE rather than INVISIBLE, so it takes up no room.
        assertEquals(View.GONE, view.findViewById(R.id.iv_alert).getVisibility());
    }
}
