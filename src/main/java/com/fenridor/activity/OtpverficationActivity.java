/*
 * Runs a one-time-code screen: the code arrives either typed into the field or filled in by the
 * SMS Retriever listener, and it must match expectedOtp before navigateToNextScreen routes on. The
 * expected code comes first from the launching intent. The resend path calls the login endpoint,
 * which stores profile data in PrefsHelper, replaces expectedOtp and arms a new SMS listener. A
 * Firebase installation token is fetched at setup and kept in deviceToken for that request. The
 * ISCODE100 preference, written by the server response, decides whether success opens
 * RegisterActivity or DrawerActivity. The receivers registered in setup are released in onDestroy.
 */
package com.fenridor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.fenridor.R;
import com.fenridor.model.login.LoginResponceModel;

import retrofit2.Call;
import retrofit2.Callback;
import app.network.ApiClient;
import app.network.ApiService;
import com.fenridor.broadcastReceiver.SMSBroadcastReceiver;
import app.util.KeyboardUtil;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import retrofit2.Response;

public class OtpverficationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreate. They stay
     * package-visible because the generated binding class assigns them directly.
     */
    @BindView(R.id.edt_otp)
    EditText edt_otp;

    @BindView(R.id.btn_done)
    MaterialButton btn_done;

    @BindView(R.id.txt_sugesction)
    TextView txt_sugesction;

    @BindView(R.id.relative_resend_otp)
    RelativeLayout relative_resend_otp;

    /**
     * Created in setupViews. It is shown before the resend request and dismissed in the response
     * and failure callbacks.
     */
    private LoadingDialog progressDialog;

    @BindView(R.id.txt_time)
    TextView txt_time;

    @BindView(R.id.relative_back)
    RelativeLayout relative_back;

    /**
     * Replaced with a new instance on every registerSmsReceiver call. It is registered with the
     * system only after the SMS Retriever start succeeds, so it can be non-null without being
     * registered.
     */
    SMSBroadcastReceiver smsReceiver;

    /**
     * Starts as the "OTP" intent extra and is replaced by the otp value of each successful 200 or
     * 100 login response. Input is compared to it with equalsIgnoreCase, which returns false when
     * this is null.
     */
    private String expectedOtp = "";  // will store the expected OTP
    /**
     * Taken from the "msg_code" intent extra and sent unchanged as and_sms_string on resend.
     */
    private String smsCode = "";
    /**
     * Stays empty until the Firebase token task succeeds. A resend before that, or after a failed
     * task, sends an empty device_token.
     */
    private String deviceToken = "";
    /**
     * Looked up with findViewById in setupViews rather than through ButterKnife.
     */
    TextView contentText;

    /*=============================================== OVERRIDE METHODS ==========================================*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the window is already fullscreen when the layout is
        // inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setNavigationBarColor exists only from API 21, hence the version check.
            getWindow().setNavigationBarColor(getResources().getColor(R.color.transpratnt));
        }
        setContentView(R.layout.activity_otpverfication);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        // Resend stays disabled until the 60-second countdown's onFinish enables it. onClick also
        // checks this flag.
        relative_resend_otp.setEnabled(false);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tokenReceiver is always registered in setupViews, so it is unregistered without a check.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
        if (smsReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered. That happens when the SMS Retriever start never succeeded, so the
            // exception is caught here.
            try {
                unregisterReceiver(smsReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a child activity that returns with request code 123 and RESULT_OK. It
        // passes OK on to this screen's caller and closes the screen.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            Intent otpResult = new Intent();
            setResult(RESULT_OK, otpResult);
            finish();
        }
    }

    /*=============================================== CLASS VIEW SETUP METHODS ==========================================*/

    private void setupViews() {

        progressDialog = LoadingDialog.create(this);

        smsCode = getIntent().getStringExtra("msg_code");
        relative_resend_otp.setOnClickListener(this);
        relative_back.setOnClickListener(this);

        // Runs for 60000 ms and ticks every 1000 ms. The timer is not kept in a field, so nothing
        // cancels it.
        new CountDownTimer(60000, 1000) {

            // Callback function, fired on regular interval
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole minutes, then the leftover seconds, with no zero padding. For
                // example, 60000 ms gives "1:0 " and 9000 ms gives "0:9 ".
                txt_time.setText(
                        "" + String.format(
                                "%d:%d ",
                                TimeUnit.MILLISECONDS.toMinutes(
                                        millisUntilFinished),
                                TimeUnit.MILLISECONDS.toSeconds(
                                        millisUntilFinished)
                                        - TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                                millisUntilFinished))));
            }

            // Callback function, fired
            // when the time is up
            @Override
            public void onFinish() {
                // Once time is up, the countdown is hidden and resend becomes clickable.
                txt_time.setVisibility(View.GONE);
                relative_resend_otp.setEnabled(true);
            }
        }.start();

        // Starts listening for the code SMS at once, using the expected code read just below.
        // Listener callbacks arrive later, after that field is set.
        registerSmsReceiver();

        expectedOtp = getIntent().getStringExtra("OTP");

        contentText = findViewById(R.id.txt_content);
        // The same ISINDIA flag picks mobile number or email as the username in
        // verifyOtpWithServer, so the prompt text and the request agree.
        if (PrefsHelper.getBoolean(getApplicationContext(), "ISINDIA")) {
            contentText.setText(getResources().getString(R.string.otp_title));
        } else {
            contentText.setText(getResources().getString(R.string.otp_title_email));
        }

        edt_otp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so an Enter key-down counts as submit even when the
                // action id is neither search nor done.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    KeyboardUtil.hideKeyboard(v, OtpverficationActivity.this);
                    // isOtpValid paints the hint green for any 4-character non-letter input. If
                    // the text then does not match expectedOtp, the else branch overwrites it with
                    // the red message.
                    if (isOtpValid(edt_otp.getText().toString()) && edt_otp.getText().toString().equalsIgnoreCase(expectedOtp)) {
                        navigateToNextScreen();
                    } else {
                        txt_sugesction.setText("Please Enter Valid OTP");
                        txt_sugesction.setTextColor(Color.RED);
                    }
                    // Returning true consumes the editor action, so the keyboard's default
                    // handling does not run.
                    return true;
                }
                return false;
            }
        });
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("tokenReceiver"));

        // getToken(true) asks Firebase for a fresh installation token instead of a cached one. The
        // result arrives asynchronously.
        FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener(new OnCompleteListener<InstallationTokenResult>() {
            @Override
            public void onComplete(Task<InstallationTokenResult> task) {
                if (!task.isSuccessful()) {
                    // On failure, deviceToken keeps its earlier value, empty on first setup.
                    Log.w("Faild", "getInstanceId failed", task.getException());
                    return;
                }

                // Get the installation auth token
                String deviceToken = task.getResult().getToken();

                // The local variable shadows the field, so the activity reference is needed to
                // store the token.
                OtpverficationActivity.this.deviceToken = deviceToken;

                // Log
                Logger.log("Token--" + deviceToken);
            }
        });

        btn_done.setOnClickListener(this);
    }

    private void registerSmsReceiver() {
        // A fresh receiver object is created before the retriever starts. The listener and
        // registration are added only in the success callback.
        smsReceiver = new SMSBroadcastReceiver();

        // Listening begins only if the SMS Retriever client starts. If it fails, no receiver is
        // registered and the user must type the code.
        SmsRetriever.getClient(getApplicationContext()).startSmsRetriever().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                SMSBroadcastReceiver.SmsCodeListener otpListener = new SMSBroadcastReceiver.SmsCodeListener() {
                    @Override
                    public void onCodeReceived(String otp) {
                        // Putting the code in the field lets the same text-based checks run as for
                        // typed input.
                        edt_otp.setText("" + otp);

                        if (isOtpValid(edt_otp.getText().toString()) && edt_otp.getText().toString().equalsIgnoreCase(expectedOtp)) {
                            navigateToNextScreen();
                        } else {
                            txt_sugesction.setText("Please Enter Valid OTP");
                            txt_sugesction.setTextColor(Color.RED);
                        }
                    }

                    @Override
                    public void onTimeout() {
                    }
                };
                // The listener is attached before registration so that the first SMS_RETRIEVED
                // broadcast already has a handler.
                OtpverficationActivity.this.smsReceiver.setListener(otpListener);
                registerReceiver(smsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"));
            }
        });
    }

    // Rejects letters-only input and accepts four-character codes
    private boolean isOtpValid(String s) {
        // Pattern.matches must match the whole string, so only input made entirely of letters is
        // rejected here. For example, "abcd" is rejected but "12a4" passes this step.
        boolean strcheck = Pattern.matches("[a-zA-Z]+", s);

        if (strcheck) {
            return false;
        } else {
            // Accepts length exactly 4. For example, "1234" turns the hint green and returns true,
            // while "", "123" and "12345" turn it red and return false.
            if (s.length() < 5 && s.length() > 3) {
                txt_sugesction.setText("OTP Verified");
                txt_sugesction.setTextColor(Color.GREEN);
                return true;
            } else {
                txt_sugesction.setText("Please Enter Valid OTP");
                txt_sugesction.setTextColor(Color.RED);
                return false;
            }
        }
    }


    /**
     * Listens for the local "tokenReceiver" broadcast and only logs when a token extra is present.
     * The value is never stored, so deviceToken comes only from the Firebase task.
     */
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String token = intent.getStringExtra("token");
            if (token != null) {
                Log.d("TokenIS", "Token received");
            }

        }
    };

    public void verifyOtpWithServer() {
        // Every path that reaches a normal response or failure dismisses this dialog.
        progressDialog.show();
        ApiService service = ApiClient.getInstance().create(ApiService.class);

        Map<String, String> header = new HashMap<>();
        // The header name and value both come from string resources.
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

        Map<String, String> param = new HashMap<>();
        // The username is the stored mobile number when ISINDIA is set, otherwise the stored
        // email, matching the prompt chosen in setupViews.
        if (PrefsHelper.getBoolean(getApplicationContext(), "ISINDIA")) {
            param.put("username", PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER"));
        } else {
            param.put("username", PrefsHelper.getString(getApplicationContext(), "EMAIL"));
        }
        param.put("country_id", PrefsHelper.getString(getApplicationContext(), "COUNTRY_CODE"));
        param.put("and_sms_string", smsCode);
        param.put("device_type", "2");
        param.put("device_token", deviceToken);
        // enqueue runs the call off the main thread. Retrofit on Android delivers onResponse and
        // onFailure back on the main thread, so the views can be touched there.
        service.loginUser(header, param).enqueue(new Callback<LoginResponceModel>() {
            @Override
            public void onResponse(Call<LoginResponceModel> call, Response<LoginResponceModel> response) {
                try {
                    if (response.isSuccessful()) {
                        progressDialog.dismiss();
                        LoginResponceModel loginResponceModel = response.body();

                        // Code 200 stores the returned profile and sets ISCODE100 false, so a
                        // later match in navigateToNextScreen opens DrawerActivity.
                        if (loginResponceModel.getCode() == 200) {
                            PrefsHelper.putString(getApplicationContext(), "USER_ID", loginResponceModel.getData().getId());
                            PrefsHelper.putString(getApplicationContext(), "MOBILE_NUMBER", loginResponceModel.getData().getCmobile());
                            PrefsHelper.putString(getApplicationContext(), "EMAIL", loginResponceModel.getData().getEmail());

                            PrefsHelper.putString(getApplicationContext(), "NAME", loginResponceModel.getData().getCperson());
                            PrefsHelper.putString(getApplicationContext(), "COMPANY", loginResponceModel.getData().getCompany());
                            PrefsHelper.putString(getApplicationContext(), "USER_TYPE", loginResponceModel.getData().getUserType());

                            PrefsHelper.putBoolean(getApplicationContext(), "ISSHOWREGISTER", false);
                            PrefsHelper.putBoolean(getApplicationContext(), "ISCODE100", false);
                            PrefsHelper.putBoolean(getApplicationContext(), "ISREGISTER", true);

                            // The server's new code replaces the expected one, and a new SMS
                            // listener is armed for the resent message.
                            expectedOtp = loginResponceModel.getData().getOtp();
                            registerSmsReceiver();
                        } else if (loginResponceModel.getCode() == 100) {
                            PrefsHelper.putBoolean(getApplicationContext(), "CAllREGISTERAPI", true);
                            PrefsHelper.putBoolean(getApplicationContext(), "ISSHOWREGISTER", true);
                            PrefsHelper.putString(getApplicationContext(), "USER_TYPE", loginResponceModel.getData().getUserType());
                            PrefsHelper.putBoolean(getApplicationContext(), "ISCODE100", true);
                            expectedOtp = loginResponceModel.getData().getOtp();
                            registerSmsReceiver();
                        } else {
                            // Any other code shows the server message and leaves expectedOtp
                            // unchanged.
                            PrefsHelper.showMessage(getApplicationContext(), loginResponceModel.getMessage());
                        }
                    } else {
                        progressDialog.dismiss();
                        ToastHelper.INSTANCE.showFailure(OtpverficationActivity.this, response.message(), true);
                    }
                } catch (Exception e) {
                    // Any exception in the handler, such as a null body or null data object, ends
                    // here with a generic error toast.
                    ToastHelper.INSTANCE.showFailure(OtpverficationActivity.this, getString(R.string.technical_error), true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginResponceModel> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    System.out.println("Error" + t.getMessage());
                    ToastHelper.INSTANCE.showFailure(OtpverficationActivity.this, getString(R.string.error), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*=============================================== ONCLICK EVENTS ==========================================*/

    @Override
    public void onClick(View v) {

        // Views are told apart by reference against the bound fields.
        if (v == btn_done) {
            if (isOtpValid(edt_otp.getText().toString()) && edt_otp.getText().toString().equalsIgnoreCase(expectedOtp)) {
                navigateToNextScreen();
            } else {
                txt_sugesction.setText("Please Enter Valid OTP");
                txt_sugesction.setTextColor(Color.RED);
            }

        } else if (v == relative_resend_otp) {
            // Clicks before the countdown ends are ignored.
            if (relative_resend_otp.isEnabled()) {
                // With no network, the click does nothing and shows no message.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    verifyOtpWithServer();
                }
            }
        } else if (v == relative_back) {
            finish();
        }
    }

    public void navigateToNextScreen() {
        txt_sugesction.setText("OTP Verified");
        txt_sugesction.setTextColor(Color.GREEN);
        // ISCODE100 is set by the last login response, or left from earlier preference state if no
        // resend happened on this screen.
        if (PrefsHelper.getBoolean(getApplicationContext(), "ISCODE100")) {
            Intent intent = new Intent(OtpverficationActivity.this, RegisterActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to
            // this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            // Only the DrawerActivity route marks the user as verified and logged in.
            PrefsHelper.putBoolean(getApplicationContext(), "OTPVerified", true);
            PrefsHelper.putBoolean(getApplicationContext(), "ISLOGIN", true);
            Intent intent = new Intent(OtpverficationActivity.this, DrawerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

    }
}
