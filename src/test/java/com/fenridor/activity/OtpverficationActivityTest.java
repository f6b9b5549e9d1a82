package com.fenridor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.host.AppHost;
import app.util.PrefsHelper;
import com.fenridor.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** Account job J3: the OTP screen, from the login screen the splash opens. */
@RunWith(RobolectricTestRunner.class)
public class OtpverficationActivityTest {

    private static Activity otpScreenFor(String mobile) {
        Activity login = AccountFlow.loginScreen();
        AccountFlow.type(login, R.id.edt_mobile_number, mobile);
        login.findViewById(R.id.btn_submit).performClick();
        return AppHost.next(login);
    }

    private static String hint(Activity otp) {
        return ((TextView) otp.findViewById(R.id.txt_sugesction)).getText().toString();
    }

    /** J3: the 4 digits the server sent sign a known user in and open the main shell. */
    @Test
    public void j3_rightCodeSignsIn() {
        Activity otp = otpScreenFor("9123456780");
        AccountFlow.type(otp, R.id.edt_otp, AppHost.server().lastOtp("9123456780"));
        otp.findViewById(R.id.btn_done).performClick();

        Intent next = shadowOf(otp).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PrefsHelper.getBoolean(otp, "OTPVerified"));
        assertTrue(PrefsHelper.getBoolean(otp, "ISLOGIN"));
    }

    /** A wrong or short code is refused; the right one opens registration for a new user. */
    @Test
    public void wrongOrShortCodeRefusedRightCodeOpensRegistrationForNewUser() {
        String mobile = AccountFlow.newMobile();
        Activity otp = otpScreenFor(mobile);
        String code = AppHost.server().lastOtp(mobile);
        String wrong = code.equals("1111") ? "2222" : "1111";

        AccountFlow.type(otp, R.id.edt_otp, wrong);
        otp.findViewById(R.id.btn_done).performClick();
        assertEquals("Please Enter Valid OTP", hint(otp));
        AccountFlow.type(otp, R.id.edt_otp, code.substring(0, 3));
        otp.findViewById(R.id.btn_done).performClick();
        assertEquals("Please Enter Valid OTP", hint(otp));
        assertNull(shadowOf(otp).getNextStartedActivity());

        AccountFlow.type(otp, R.id.edt_otp, code);
        otp.findViewById(R.id.btn_done).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PrefsHelper.getBoolean(otp, "OTPVerified"));
    }

    /** Resend works only after the 60 s countdown; then the new code counts and the old one not. */
    @Test
    public void resendAfterCountdownSendsNewCode() {
        String mobile = AccountFlow.newMobile();
        Activity otp = otpScreenFor(mobile);
        String first = AppHost.server().lastOtp(mobile);

        otp.findViewById(R.id.relative_resend_otp).performClick();
        AppHost.idle();
        assertFalse(otp.findViewById(R.id.relative_resend_otp).isEnabled());
        assertEquals(first, AppHost.server().lastOtp(mobile));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(otp.findViewById(R.id.relative_resend_otp).isEnabled());
        otp.findViewById(R.id.relative_resend_otp).performClick();
        AppHost.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        String second = AppHost.server().lastOtp(mobile);

        if (!first.equals(second)) {
            AccountFlow.type(otp, R.id.edt_otp, first);
            otp.findViewById(R.id.btn_done).performClick();
            assertNull(shadowOf(otp).getNextStartedActivity());
        }
        AccountFlow.type(otp, R.id.edt_otp, second);
        otp.findViewById(R.id.btn_done).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * J3 auto-read: the SMS retriever (Google's service, which does not answer here, is replaced by a
     * client whose start succeeds) delivers the SMS broadcast; the code fills the field and verifies.
     */
    @Test
    @Config(shadows = OtpverficationActivityTest.ShadowSmsRetriever.class, instrumentedPackages = "com.google.android.gms.auth.api.phone")
    public void smsRetrieverBroadcastFillsAndVerifiesCode() {
        Activity otp = otpScreenFor("9123456780");
        String code = AppHost.server().lastOtp("9123456780");

        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your OTP is " + code + " FA+9qCX9VSu");
        otp.sendBroadcast(sms);
        AppHost.idle();

        assertEquals(code, ((TextView) otp.findViewById(R.id.edt_otp)).getText().toString());
        assertEquals(DrawerActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    /** The SMS retriever client as Google's service would answer it: the retriever starts. */
    @Implements(SmsRetriever.class)
    public static class ShadowSmsRetriever {
        @Implementation
        protected static SmsRetrieverClient getClient(Context context) {
            return new SmsRetrieverClient(context) {
                @Override
                public Task<Void> startSmsRetriever() {
                    return Tasks.forResult(null);
                }

                @Override
                public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
                    return Tasks.forResult(null);
                }
            };
        }
    }
}
