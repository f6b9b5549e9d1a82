/*
 * Runs a sign-in screen that takes either a 10-digit mobile number or an email address, depending
 * on the selected country code, and posts it to the login API. onCreate binds the views; initViews
 * then starts the country-list and device-token requests, and setupGoogleSignIn prepares the
 * Google client. loginUser is the shared endpoint for the submit button, the keyboard action and a
 * successful Google sign-in, and its response code (200 or 100) decides between OTP verification,
 * DrawerActivity directly, or registerUser. Results are stored as PrefsHelper keys, and this class
 * reads some of them back (ISGOOGLE, MOBILE_NUMBER, COUNTRY_ID). onActivityResult feeds the
 * country picker, Google sign-in and inquiry-flow results back into this state.
 */
package com.fenridor.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.fenridor.R;
import com.fenridor.model.country.CountryModel;
import com.fenridor.model.country.CountryResponceModel;
import com.fenridor.model.login.LoginResponceModel;
import com.fenridor.model.register.RegisterResponceModel;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.KeyboardUtil;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.signature.AppSignatureHelper;

/**
 * Acts as the single click listener for every tappable view, dispatching on view identity in
 * onClick. It is also the connection-failed listener that enableAutoManage in setupGoogleSignIn
 * requires.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {
    Button submitButton;
    /**
     * After loadCountries succeeds, both fields point at the same list object from the response.
     * Until then countryModels is the empty list created in initViews, and that empty list is what
     * gets passed to the picker and password screens.
     */
    ArrayList<CountryModel> countryModels, countryList;
    AppSignatureHelper appSignatures;
    String countryCode = "91";
    String countryId = "1";
    /**
     * companyRegisterId, productId and inquirySendPage are filled from the launching intent only
     * when NOTREGISTER is true. loginUser forwards them to the inquiry or OTP screen it starts
     * with request code 123.
     */
    String companyRegisterId = "";
    String productId = "";
    String inquirySendPage = "";
    /**
     * Set by handleSignInResult from the Google account and sent by registerUser as name and
     * email.
     */
    String googleName = "", googleEmail = "";
    /**
     * smsString is rebuilt on every loginUser call from the app signatures. deviceToken is written
     * asynchronously by the instance-id callback in initViews, so a login sent before that
     * callback finishes carries the initial value.
     */
    String smsString = "", deviceToken = "";
    String countryName = "";
    /**
     * When true, loginUser also opens the inquiry or OTP screen for request code 123, so this
     * activity can finish with RESULT_OK once that screen reports success.
     */
    boolean notRegister = false;
    /**
     * Chooses both the validation run before login (mobile or email) and the preference key that
     * receives the typed value on a code-100 response. updateInputForCountry keeps it in step with
     * countryCode.
     */
    boolean indiaSelected = true;
    //    google signin
    private static final int RC_SIGN_IN = 49404;
    /**
     * Built in setupGoogleSignIn and used only to create the sign-in intent in onClick.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Shown when the Google sign-in intent is launched and dismissed when its result comes back in
     * onActivityResult. Other requests use loadingDialog instead.
     */
    private ProgressDialog progressDialog;
    //    Viwes
    private LoadingDialog loadingDialog;
    SignInButton googleSignInButton;
    TextInputEditText mobileInput;
    //    butter knife Biodiding
    @BindView(R.id.relative_country)
    RelativeLayout relative_country;
    @BindView(R.id.txt_country_name)
    TextView txt_country_name;
    @BindView(R.id.txt_country_code)
    TextView txt_country_code;
    @BindView(R.id.layout_country)
    TextInputLayout layout_country;
    @BindView(R.id.layout_mobile_number)
    TextInputLayout layout_mobile_number;
    @BindView(R.id.edt_country)
    TextInputEditText edt_country;
    @BindView(R.id.txt_login_with_password)
    TextView txt_login_with_password;
    @BindView(R.id.txt_skip)
    TextView txt_skip;
    @BindView(R.id.card_google_signin)
    CardView card_google_signin;
    @BindView(R.id.linar_or)
    LinearLayout linar_or;

    /**
     * Must run after initViews, because it attaches listeners to googleSignInButton, which
     * initViews looks up. enableAutoManage ties the client's connection to this activity's
     * lifecycle and reports connection failures to onConnectionFailed.
     */
    private void setupGoogleSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        googleSignInButton.setOnClickListener(this);
        card_google_signin.setOnClickListener(this);
        googleSignInButton.setSize(SignInButton.SIZE_STANDARD);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Signing in...");

    }

    /**
     * Looks up the views that ButterKnife does not bind, wires their listeners and starts the two
     * asynchronous requests. loadingDialog is created before loadCountries is called because
     * loadCountries shows it immediately.
     */
    private void initViews() {
        googleSignInButton = findViewById(R.id.sign_in_button);
        loadingDialog = LoadingDialog.create(this);
        mobileInput = findViewById(R.id.edt_mobile_number);
        submitButton = findViewById(R.id.btn_submit);
        countryModels = new ArrayList<>();
        new ArrayList<CountryModel>();
        findViewById(R.id.login_progress);
        findViewById(R.id.linear_login);
        txt_login_with_password.setOnClickListener(this);
        // Runs asynchronously; the lists are filled only when the response arrives, so tapping the
        // country row earlier passes an empty list.
        loadCountries();
        // Needed before any loginUser call, which reads getAppSignatures to build smsString.
        appSignatures = new AppSignatureHelper(this);
        Log.i("AppApplication", "appSignatures:---" + appSignatures.getAppSignatures());

        txt_skip.setOnClickListener(this);
        relative_country.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Pre-fills the field with the number saved by an earlier code-200 or code-100 login
        // response.
        mobileInput.setText(PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER"));

        // Lets the keyboard's search or done key trigger the same validate-then-login path as the
        // submit button.
        mobileInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView viewTemp, int actionId, KeyEvent event) {

                // Returning true consumes the action so the keyboard does not handle it again. Any
                // other action returns false and keeps the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtil.hideKeyboard(viewTemp, LoginActivity.this);
                    if (indiaSelected) {
                        boolean isMobel = validateMobile(mobileInput.getText().toString());
                        if (isMobel) {
                            loginUser();
                        }
                    } else {
                        if (!indiaSelected) {
                            boolean isEmail = validateEmail(mobileInput.getText().toString());
                            if (isEmail) {
                                loginUser();
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // The extras are copied only when NOTREGISTER is true, so for a normal launch the three
        // ids keep their initial values.
        if (getIntent().getBooleanExtra("NOTREGISTER", false)) {
            notRegister = getIntent().getBooleanExtra("NOTREGISTER", false);
            companyRegisterId = getIntent().getStringExtra("COMPANY_REGISTER_ID");
            productId = getIntent().getStringExtra("PRODUCT_ID");
            inquirySendPage = getIntent().getStringExtra("INQUIRY_SEND_PAGE");
        }

        // Paired with the unregisterReceiver call in onDestroy. The receiver only logs the token
        // it gets and does not update deviceToken.
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver,
                new IntentFilter("tokenReceiver"));
        // Fetches the push token asynchronously, keeps it in deviceToken for the login and
        // register requests, and saves it under device_token. On failure deviceToken is left
        // unchanged.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (task.isSuccessful()) {
                    String token = task.getResult().getToken();
                    deviceToken = token;
                    PrefsHelper.putString(getApplicationContext(), "device_token", token);
                    Logger.log("Token--" + "1" + token);
                } else {
                    Log.w("Faild", "getInstanceId failed", task.getException());
                }

            }
        });

    }


    /**
     * Called only from loginUser's code-100 branch when ISGOOGLE is set. It registers the Google
     * account, using the COUNTRY_ID that branch has just stored and any MOBILE_NUMBER already
     * saved.
     */
    private void registerUser() {
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("loading");
        progress.show();
        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("name", googleName);
        map.put("company_name", "");
        map.put("email", googleEmail);
        // An absent or empty saved number is sent as an empty mobile value rather than being left
        // out of the form.
        if (!TextUtils.isEmpty(PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER"))) {
            map.put("mobile", PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER"));
        } else {
            map.put("mobile", "");
        }
        map.put("country_id", PrefsHelper.getString(getApplicationContext(), "COUNTRY_ID"));
        map.put("city_id", "");
        map.put("device_id_info", "2");
        map.put("device_token_info", deviceToken);
        // Both headers and form fields are sent as maps, so the form keys here must match what the
        // register endpoint expects.
        ApiClient.getInstance().create(ApiService.class).registerUser(headers, map).enqueue(new Callback<RegisterResponceModel>() {
            @Override
            public void onResponse(Call<RegisterResponceModel> call, Response<RegisterResponceModel> response) {

                try {
                    if (response.isSuccessful()) {
                        RegisterResponceModel object = response.body();
                        progress.dismiss();

                        // Code 200 in the body means registered: the user is marked as registered,
                        // OTP-verified and logged in with USER_TYPE "0", and the register id is
                        // saved as USER_ID.
                        if (object.getCode() == 200) {
                            logRegistrationEvent(String.valueOf(object.getData().getRegisterId()), getApplicationContext());
                            PrefsHelper.putBoolean(getApplicationContext(), "ISREGISTER", true);
                            PrefsHelper.putBoolean(getApplicationContext(), "OTPVerified", true);
                            PrefsHelper.putBoolean(getApplicationContext(), "ISLOGIN", true);
                            PrefsHelper.putString(getApplicationContext(), "USER_TYPE", "0");
                            ToastHelper.INSTANCE.showSuccess(LoginActivity.this, object.getMessage(), true);
                            PrefsHelper.putString(getApplicationContext(), "USER_ID", String.valueOf(object.getData().getRegisterId()));
                            Intent intent = new Intent(LoginActivity.this, DrawerActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes this screen and everything
                            // beneath it, so Back from DrawerActivity cannot return to login.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            PrefsHelper.getString(getApplicationContext(), object.getMessage());
                        }
                    } else {
                        ToastHelper.INSTANCE.showFailure(LoginActivity.this, response.message(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailure(LoginActivity.this, getString(R.string.technical_error), true);
                }
            }

            @Override
            public void onFailure(Call<RegisterResponceModel> call, Throwable throwable) {
                try {
                    progress.dismiss();
                    System.out.println("Error" + throwable.getMessage());
                    ToastHelper.INSTANCE.showFailure(LoginActivity.this, getString(R.string.error), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches the countries once per activity creation, blocking the screen with loadingDialog
     * until a response or failure arrives.
     */
    private void loadCountries() {
        loadingDialog.show();
        ApiClient.getInstance().create(ApiService.class).getCountryList().enqueue(new Callback<CountryResponceModel>() {
            @Override
            public void onResponse(Call<CountryResponceModel> call, Response<CountryResponceModel> response) {
                try {
                    if (response.isSuccessful()) {
                        loadingDialog.dismiss();
                        // isSuccessful accepts any 2xx code, but the lists are only replaced on
                        // exactly 200. Any other 2xx dismisses the dialog and leaves the lists
                        // unchanged.
                        if (response.code() == HttpsURLConnection.HTTP_OK) {
                            CountryResponceModel responceModel = response.body();
                            // The cast requires getData to return an ArrayList at runtime; any
                            // other List type throws, which the catch below turns into the
                            // technical-error toast.
                            countryModels = (ArrayList<CountryModel>) responceModel.getData();
                            countryList = (ArrayList<CountryModel>) responceModel.getData();
                            Logger.log("SizeOfCountry---" + countryModels.size() + "\n" + responceModel.getMessage());
                        }
                    } else {
                        loadingDialog.dismiss();
                        ToastHelper.INSTANCE.showFailureFromContext(getApplicationContext(), response.message(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailureFromContext(getApplicationContext(), getString(R.string.technical_error), true);
                }
            }

           @Override
            public void onFailure(Call<CountryResponceModel> call, Throwable throwable) {
                try {
                    loadingDialog.dismiss();
                    ToastHelper.INSTANCE.showFailureFromContext(getApplicationContext(), getString(R.string.error), true);
                    System.out.println("Error" + throwable.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles local broadcasts with the action "tokenReceiver"; a missing token extra is ignored.
     */
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String token = intent.getStringExtra("token");

            if (token != null) {

                Logger.log("TokenIS" + token);

            }
        }
    };

    // google sign in result
    private void handleSignInResult(GoogleSignInResult result) {

        // On success the account's name and email are kept for registerUser, the Google buttons
        // are hidden, the email is put into the input field, and ISGOOGLE is set so that
        // loginUser's response handling skips OTP. It then logs in with the email as username and
        // the current countryId. On failure only the status is logged.
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            acct.getId();
            Logger.log("GOOGLE DETAILS :-" + acct.getEmail() + "\n" + acct.getDisplayName());
            googleName = acct.getDisplayName();
            googleEmail = acct.getEmail();
            findViewById(R.id.sign_in_button).setVisibility(View.GONE);
            card_google_signin.setVisibility(View.GONE);
            mobileInput.setText(acct.getEmail());
            PrefsHelper.putBoolean(getApplicationContext(), "ISGOOGLE", true);
            loginUser();


        } else {
            Logger.log("STEP :- " + result.getStatus());

        }
    }

    /**
     * Returns false without a message when the input consists only of ASCII letters. Otherwise it
     * returns true only when the length is exactly 10 and shows a snackbar when it is not. For
     * example, "9876543210" gives true, "98765" gives false with the snackbar, and "abc" gives
     * false silently.
     */
    private boolean validateMobile(String phoneNumber) {
        boolean flag = true;
        boolean isChar = Pattern.matches("[a-zA-Z]+", phoneNumber);
        if (!isChar) {
            // The bounds 9 < length < 11 allow only length 10.
            if (!(phoneNumber.length() < 11 && phoneNumber.length() > 9)) {
                flag = false;
                showSnackbar("Please Enter Valid 10 Digit Phone Number");
            }
        } else {
            flag = false;
        }

        return flag;
    }

    /**
     * Records a completed-registration app event. Both callers pass the user id as the
     * registration-method parameter.
     */
    private void logRegistrationEvent(String registrationMethod, Context context) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registrationMethod);
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }

    /**
     * Uses the activity's content root as the snackbar anchor and skips the message when there is
     * no content view yet.
     */
    private void showSnackbar(String message) {
        View w = findViewById(android.R.id.content);
        if (w != null) {
            Snackbar.make(w, message, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the typed value as username together with countryId, the SMS signature string and the
     * device token. The response branches on the body's code: 200 is an existing user, 100 is a
     * user still to be registered or verified, and anything else shows the server message.
     */
    public void loginUser() {
        loadingDialog.show();
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);

        // Strips the brackets from the string form of the signatures, so a single signature S
        // becomes "S" and two become "S1, S2". The OTP screen receives this value as msg_code.
        smsString = appSignatures.getAppSignatures().toString().replace("[", "");
        smsString = smsString.replace("]", "");


        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> map = new HashMap<>();
        map.put("username", mobileInput.getText().toString());
        map.put("country_id", countryId);
        map.put("and_sms_string", smsString);
        map.put("device_type", "2");
        map.put("device_token", deviceToken);

        Logger.log("Api_login" + mobileInput.getText().toString() + " , " + countryId + " , " + smsString);


        apiService.loginUser(headers, map).enqueue(new Callback<LoginResponceModel>() {
            @Override
            public void onResponse(Call<LoginResponceModel> call, Response<LoginResponceModel> response) {
                try {
                    if (response.isSuccessful()) {
                        loadingDialog.dismiss();
                        LoginResponceModel loginResponceModel = response.body();
                        // The dialog is dismissed before the body is read, so a null body or data
                        // throws into the catch, which shows the technical-error toast.
                        if (loginResponceModel.getCode() == 200) {
                            // ISINDIA is only ever set to true here, never cleared.
                            if (indiaSelected == true) {
                                PrefsHelper.putBoolean(getApplicationContext(), "ISINDIA", true);
                            }
                            PrefsHelper.putString(getApplicationContext(), "USER_ID", loginResponceModel.getData().getId());
                            PrefsHelper.putString(getApplicationContext(), "MOBILE_NUMBER", loginResponceModel.getData().getCmobile());
                            PrefsHelper.putString(getApplicationContext(), "EMAIL", loginResponceModel.getData().getEmail());
                            PrefsHelper.putString(getApplicationContext(), "NAME", loginResponceModel.getData().getCperson());
                            PrefsHelper.putString(getApplicationContext(), "COMPANY", loginResponceModel.getData().getCompany());
                            PrefsHelper.putString(getApplicationContext(), "USER_TYPE", loginResponceModel.getData().getUserType());
                            PrefsHelper.putBoolean(getApplicationContext(), "ISSHOWREGISTER", false);
                            PrefsHelper.putBoolean(getApplicationContext(), "ISCODE100", false);
                            PrefsHelper.putBoolean(getApplicationContext(), "ISREGISTER", true);
                            PrefsHelper.putString(getApplicationContext(), "COUNTRY_CODE", countryCode);
                            PrefsHelper.putString(getApplicationContext(), "COUNTRY_ID", countryId);
                            PrefsHelper.putString(getApplicationContext(), "u_password", response.body().getData().getuPassword());
                            logRegistrationEvent(loginResponceModel.getData().getId(), getApplicationContext());
                            // Google sign-ins skip OTP and open DrawerActivity with a cleared back
                            // stack. Other logins go to OTP verification, carrying the OTP
                            // returned by the server.
                            if (PrefsHelper.getBoolean(getApplicationContext(), "ISGOOGLE")) {
                                PrefsHelper.putBoolean(getApplicationContext(), "OTPVerified", true);
                                PrefsHelper.putBoolean(getApplicationContext(), "ISLOGIN", true);
                                Intent intent = new Intent(LoginActivity.this, DrawerActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(LoginActivity.this, OtpverficationActivity.class);
                                intent.putExtra("OTP", loginResponceModel.getData().getOtp());
                                intent.putExtra("msg_code", smsString);
                                startActivity(intent);
                            }
                            // Runs after the screen above has already been started, so in the
                            // inquiry flow both screens are launched. Only the inquiry screen's
                            // result reaches onActivityResult under request 123.
                            if (notRegister) {
                                startActivityForResult(new Intent(LoginActivity.this, InquirySendActivity.class).putExtra("COMPANY_REGISTER_ID", companyRegisterId).putExtra("PRODUCT_ID", productId).putExtra("NOTREGISTER", true)
                                        .putExtra("PRODUCTPRICRS", getIntent().getStringExtra("PRODUCTPRICRS"))
                                        .putExtra("PRODUCTNAME", getIntent().getStringExtra("PRODUCTNAME"))
                                        .putExtra("COMPANYADDRESS", getIntent().getStringExtra("COMPANYADDRESS")).putExtra("INQUIRY_SEND_PAGE", inquirySendPage), 123);

                            }
                        } else if (loginResponceModel.getCode() == 100) {
                            // In code 100 the entered value is saved under MOBILE_NUMBER in number
                            // mode or under EMAIL in email mode, and CAllREGISTERAPI and
                            // ISSHOWREGISTER are set to true.
                            if (indiaSelected == true) {
                                PrefsHelper.putString(getApplicationContext(), "MOBILE_NUMBER", mobileInput.getText().toString());
                                PrefsHelper.putBoolean(getApplicationContext(), "ISINDIA", true);
                            } else {
                                PrefsHelper.putString(getApplicationContext(), "EMAIL", mobileInput.getText().toString());
                            }
                            PrefsHelper.putString(getApplicationContext(), "COUNTRY_ID", countryId);
                            PrefsHelper.putString(getApplicationContext(), "COUNTRY_CODE", countryCode);
                            PrefsHelper.putBoolean(getApplicationContext(), "CAllREGISTERAPI", true);
                            PrefsHelper.putBoolean(getApplicationContext(), "ISSHOWREGISTER", true);
                            PrefsHelper.putString(getApplicationContext(), "USER_TYPE", loginResponceModel.getData().getUserType());
                            PrefsHelper.putBoolean(getApplicationContext(), "ISCODE100", true);
                            PrefsHelper.putString(getApplicationContext(), "u_password", response.body().getData().getuPassword());
                            // A Google user is registered at once. Any other user goes to OTP
                            // verification, started once either without a result or, in the
                            // inquiry flow below, for request 123.
                            if (PrefsHelper.getBoolean(getApplicationContext(), "ISGOOGLE")) {
                                registerUser();
                            } else if (!notRegister) {
                                Intent intent = new Intent(LoginActivity.this, OtpverficationActivity.class);
                                intent.putExtra("OTP", loginResponceModel.getData().getOtp());
                                intent.putExtra("msg_code", smsString);
                                startActivity(intent);
                            }
                            if (notRegister) {
                                startActivityForResult(new Intent(LoginActivity.this, OtpverficationActivity.class).putExtra("COMPANY_REGISTER_ID", companyRegisterId).putExtra("PRODUCT_ID", productId).putExtra("NOTREGISTER", true).putExtra("INQUIRY_SEND_PAGE", inquirySendPage).putExtra("OTP", loginResponceModel.getData().getOtp()), 123);
                            }

                        } else {
                            // The message goes through PrefsHelper.showMessage with the
                            // application context, not through ToastHelper as on the other error
                            // paths.
                            PrefsHelper.showMessage(getApplicationContext(), loginResponceModel.getMessage());
                        }
                    } else {
                        loadingDialog.dismiss();
                        ToastHelper.INSTANCE.showFailure(LoginActivity.this, response.message(), true);
                    }
                } catch (Exception e) {
                    loadingDialog.dismiss();
                    ToastHelper.INSTANCE.showFailure(LoginActivity.this, getString(R.string.technical_error), true);
                    e.printStackTrace();
                }

            }

            @Override

            public void onFailure(Call<LoginResponceModel> call, Throwable throwable) {
                try {
                    loadingDialog.dismiss();
                    System.out.println("Error" + throwable.getMessage());
                    ToastHelper.INSTANCE.showFailure(LoginActivity.this, getString(R.string.error), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Builds fresh input filters on each call and replaces the field's filters, so switching modes
     * never stacks old filters onto new ones.
     */
    public void updateInputForCountry() {
        InputFilter numericFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence src, int start,
                                       int end, Spanned dst, int dstart, int dend) {

                // Checks each inserted character. If any character fails, the whole insertion is
                // rejected by returning an empty string, while null keeps the input as typed; for
                // example, pasting "12-34" inserts nothing.
                for (int i = start; i < end; i++) {
                    if (!Pattern.compile("[1234567890]*").matcher(String.valueOf(src.charAt(i))).matches()) {
                        return "";
                    }
                }

                return null;
            }
        };
        InputFilter emailFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence src, int start,
                                       int end, Spanned dst, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    // Same rule with a wider set of allowed characters. A space, for instance, is
                    // not in the set, so pasting "a b" inserts nothing.
                    if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890@.!#$%&'*+-/=?^_`{|}~;]*").matcher(String.valueOf(src.charAt(i))).matches()) {
                        return "";
                    }
                }
                return null;
            }
        };

        // countryCode "91" selects number mode: digits only, at most 10 of them, with the Google
        // and "or" views hidden. Any other code selects email mode with up to 256 characters, and
        // the "or" row is shown.
        if (countryCode.equalsIgnoreCase("91")) {
            layout_mobile_number.setHint("Enter Mobile Number");
            indiaSelected = true;
            googleSignInButton.setVisibility(View.GONE);
            mobileInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            linar_or.setVisibility(View.GONE);
            card_google_signin.setVisibility(View.GONE);
            mobileInput.setFilters(new InputFilter[]{numericFilter, new InputFilter.LengthFilter(10)});


        } else {
            layout_mobile_number.setHint("Enter Email Address");
            indiaSelected = false;
            card_google_signin.setVisibility(View.GONE);
            linar_or.setVisibility(View.VISIBLE);
            mobileInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mobileInput.setFilters(new InputFilter[]{emailFilter, new InputFilter.LengthFilter(256)});
        }
    }

    public boolean validateEmail(String aEmailAddress) {
        // In a Java string "\\w" reaches the regex as \w, so letters, digits and underscore are
        // allowed before the @ and in each domain label.
        String emailRegex = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(emailRegex, Pattern.CASE_INSENSITIVE);
        boolean flag = false;
        if (!((pattern.matcher(aEmailAddress).matches()))) {
            showSnackbar("Not Valid Email");
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing the registerReceiver call made in initViews.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 123 comes from the inquiry or OTP screen opened in the inquiry flow. On success
        // this screen reports RESULT_OK to whatever launched it and closes.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 888) {
            // A country was picked, so the old input is cleared because its format may no longer
            // fit. The code is shown as "(+code) "; for example, code "44" displays "(+44) ".
            // updateInputForCountry then switches the input mode.
            mobileInput.setText("");
            mobileInput.clearFocus();
            countryCode = data.getStringExtra("COUNTRYCODE");
            countryName = data.getStringExtra("COUNTRYNAME");
            countryId = data.getStringExtra("ID");
            txt_country_name.setText(countryName);
            txt_country_code.setText("(+" + countryCode + ") ");
            edt_country.setText("(+" + countryCode + ") " + NetworkUtil.formatText(countryName));
            updateInputForCountry();
        } else if (requestCode == RC_SIGN_IN) {
            // This branch runs for any result code of the sign-in request, and handleSignInResult
            // decides between success and failure.
            progressDialog.dismiss();
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    @Override
    public void onClick(View view) {
        // Runs the same check-then-login sequence as the keyboard action in initViews. An input
        // that fails validation never reaches the server.
        if (view == submitButton) {
            if (indiaSelected) {
                boolean isMobel = validateMobile(mobileInput.getText().toString());
                if (isMobel) {
                    loginUser();
                }
            } else {
                if (!indiaSelected) {
                    boolean isEmail = validateEmail(mobileInput.getText().toString());
                    if (isEmail) {
                        loginUser();
                    }
                }
            }
        } else if (view == googleSignInButton || view == card_google_signin) {
            // The progress dialog stays up until onActivityResult receives the RC_SIGN_IN result.
            Log.v("STEP", "Tapped sign in");
            progressDialog.show();
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else if (view == txt_skip) {
            // Skipping opens the main screen without any login and removes this screen from the
            // back stack.
            startActivity(new Intent(LoginActivity.this, DrawerActivity.class));
            finish();
        } else if (view == txt_login_with_password) {
            // Passes the current country list, which is still empty if loadCountries has not
            // finished yet.
            startActivity(new Intent(LoginActivity.this, LoginWithPasswordActivity.class).putExtra("countryModels", countryModels));

        } else if (view == relative_country) {
            // Request code 888 ties the picker's result to the country branch in onActivityResult.
            startActivityForResult(new Intent(LoginActivity.this, CountryListActivity.class).putExtra("countryModels", countryModels), 888);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //for lower to add lolir
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.transpratnt));
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // ButterKnife.bind must come first, because initViews attaches listeners to bound views
        // such as txt_skip and relative_country.
        initViews();
        setupGoogleSignIn();
        // Hides the Google and "or" views regardless of locale; only the country-picker path in
        // updateInputForCountry shows the "or" row again.
        googleSignInButton.setVisibility(View.GONE);
        card_google_signin.setVisibility(View.GONE);
        linar_or.setVisibility(View.GONE);
//        checking local loaction
        String local = getApplication().getResources().getConfiguration().locale.getCountry();
        Logger.log("LOCAL :-" + local);
        // When the device locale's country is IN, the country text field is made non-focusable and
        // non-clickable, and only relative_country opens the picker.
        if (local.equalsIgnoreCase("IN")) {
            edt_country.setEnabled(true);
            edt_country.setClickable(false);
            edt_country.setFocusable(false);
            layout_country.setEnabled(true);
            layout_country.setClickable(false);
        } else {
            // For other locales, a tap on the country field is forwarded as a click on
            // relative_country, so it opens the same picker.
            edt_country.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edt_country.clearFocus();
                    relative_country.performClick();
                }
            });
            // Focus gained by keyboard navigation also opens the picker. Clearing focus first
            // keeps the field from staying focused and bringing up a keyboard.
            edt_country.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        edt_country.clearFocus();
                        relative_country.performClick();

                    }
                }
            });
        }
    }

    /**
     * Required by enableAutoManage; connection failures are ignored here.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

}
