package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import androidx.test.platform.app.InstrumentationRegistry;
import app.host.AppHost;
import app.util.PrefsHelper;
import com.fenridor.R;
import com.fenridor.database.DatabaseProductList;
import com.fenridor.database.Database_Helper;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Account jobs on the main shell: J8 session refresh, J9 logout, J12 the header's seller login and register. */
@RunWith(RobolectricTestRunner.class)
public class DrawerAccountTest {

    private static void resume(Activity drawer) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(drawer);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(drawer);
        AppHost.idle();
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** J8: each resume reloads the user's details and user type from the server. */
    @Test
    public void j8_resumeRefreshesUserDetailsAndType() throws Exception {
        String mobile = AccountFlow.newMobile();
        DrawerActivity drawer = AccountFlow.mainShell(mobile, AccountFlow.register(mobile));
        assertEquals("Test User", AccountFlow.header(drawer, R.id.txt_user_name));
        assertEquals(mobile, AccountFlow.header(drawer, R.id.txt_email));

        Map<String, Object> user = AppHost.server().user(mobile);
        user.put("cperson", "Test Seller");
        user.put("user_type", "1");
        resume(drawer);
        AppHost.await(() -> PrefsHelper.getBoolean(drawer, "CALLUSERCHECK"));

        assertEquals("Test Seller", AccountFlow.header(drawer, R.id.txt_user_name));
        assertEquals("1", PrefsHelper.getString(drawer, "USER_TYPE"));
        assertNull(started(drawer));
    }

    /** J8: a disabled user, or one whose password changed elsewhere (unknown session), is sent to login. */
    @Test
    public void disabledOrStaleUserIsSignedOut() throws Exception {
        String mobile = AccountFlow.newMobile();
        DrawerActivity drawer = AccountFlow.mainShell(mobile, AccountFlow.register(mobile));
        shadowOf(drawer).clearNextStartedActivities();

        AppHost.server().user(mobile).put("status", "0");
        resume(drawer);
        assertEquals(LoginActivity.class.getName(), AppHost.await(() -> started(drawer)));

        AppHost.server().user(mobile).put("status", "1");
        AppHost.server().user(mobile).put("u_password", "999999");
        resume(drawer);
        assertEquals(LoginActivity.class.getName(), AppHost.await(() -> started(drawer)));
        assertEquals("", PrefsHelper.getString(drawer, "USER_ID"));
        assertFalse(PrefsHelper.getBoolean(drawer, "OTPVerified"));
    }

    /** J9: logout from the drawer: the server, the preferences and the local tables are cleared. */
    @Test
    public void j9_logoutClearsSessionAndLocalTables() throws Exception {
        String mobile = AccountFlow.newMobile();
        DrawerActivity drawer = AccountFlow.mainShell(mobile, AccountFlow.register(mobile));
        DatabaseProductList viewed = new DatabaseProductList();
        viewed.setId("501");
        new Database_Helper(drawer).getproduct().create(viewed);
        shadowOf(drawer).clearNextStartedActivities();

        AccountFlow.drawerItem(drawer, R.id.nav_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvDone).performClick();

        assertEquals(LoginActivity.class.getName(), AppHost.await(() -> started(drawer)));
        assertEquals("", PrefsHelper.getString(drawer, "USER_ID"));
        assertFalse(PrefsHelper.getBoolean(drawer, "ISLOGIN"));
        assertEquals(0, new Database_Helper(drawer).getproduct().countOf());
        assertEquals("", AppHost.server().user(mobile).get("device_token"));
    }

    /** J12: signed out (skipped login), the header's login button opens the seller login, which signs in. */
    @Test
    public void j12_headerSellerLoginSignsIn() {
        AccountFlow.device();
        Activity login = AccountFlow.loginScreen();
        login.findViewById(R.id.txt_skip).performClick();
        Activity drawer = AppHost.next(login);
        assertTrue(drawer instanceof DrawerActivity);
        assertNull(started(drawer));

        android.view.View header = ((com.google.android.material.navigation.NavigationView) drawer.findViewById(R.id.nav_view)).getHeaderView(0);
        header.findViewById(R.id.btn_login).performClick();
        Activity seller = AppHost.next(drawer);
        assertTrue(seller instanceof SellerLoginActivity);
        AccountFlow.type(seller, R.id.edt_mobile_number, "9876543210");
        AccountFlow.type(seller, R.id.edt_password, "123456");
        seller.findViewById(R.id.btn_login).performClick();
        Activity next = AppHost.next(seller);

        assertTrue(next instanceof DrawerActivity);
        assertEquals(Activity.RESULT_OK, shadowOf(seller).getResultCode());
        assertEquals("1", PrefsHelper.getString(seller, "USER_ID"));
        assertEquals("1", PrefsHelper.getString(seller, "USER_TYPE"));
    }

    /** J12: the header's register button opens the login screen, where a new number starts the OTP path. */
    @Test
    public void j12_headerRegisterOpensLoginForNewUser() {
        AccountFlow.device();
        Activity login = AccountFlow.loginScreen();
        login.findViewById(R.id.txt_skip).performClick();
        Activity drawer = AppHost.next(login);
        android.view.View header = ((com.google.android.material.navigation.NavigationView) drawer.findViewById(R.id.nav_view)).getHeaderView(0);
        header.findViewById(R.id.btn_register).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(drawer).getNextStartedActivityForResult();
        assertEquals(789, request.requestCode);

        Activity again = AppHost.launch(request.intent);
        AppHost.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        String mobile = AccountFlow.newMobile();
        AccountFlow.type(again, R.id.edt_mobile_number, mobile);
        again.findViewById(R.id.btn_submit).performClick();
        Activity otp = AppHost.next(again);

        assertTrue(otp instanceof OtpverficationActivity);
        assertTrue(PrefsHelper.getBoolean(again, "ISCODE100"));
    }
}
