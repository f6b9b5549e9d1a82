/*
 * Lets a user sign in or recover access by mobile number or email. It loads the country list,
 * switches the single input field between a 10-digit number and an email address according to the
 * chosen country code, validates the entry, and posts it with the app signatures and Firebase
 * device token to the login endpoint. The country list screen returns the chosen country through
 * onActivityResult, which re-runs applyInputMode and so resets isMobileMode, the hint, the input
 * filters and the input type. A Google sign-in path puts the account email in the field and
 * submits it directly.
 */
package com.fenridor.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.fenridor.R;
import com.fenridor.model.CommanModel;
import com.fenridor.model.country.CountryModel;
import com.fenridor.model.country.CountryResponceModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.network.ApiClient;
import app.network.ApiService;

import app.signature.AppSignatureHelper;

import app.util.KeyboardUtil;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

/**
 * One onClick dispatches every click by comparing the view reference. onConnectionFailed receives
 * errors from the auto-managed Google client built in setupGoogleSignIn.
 */
public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    //View binding
    @BindView(R.id.txt_skip)
    TextView txt_skip;
    @BindView(R.id.relative_country)
    RelativeLayout relative_country;
    @BindView(R.id.txt_country_name)
    TextView txt_country_name;
    @BindView(R.id.layout_mobile_number)
    TextInputLayout layout_mobile_number;
    @BindView(R.id.layout_country)
    TextInputLayout layout_country;
    @BindView(R.id.edt_country)
    TextInputEditText edt_country;
    @BindView(R.id.txt_country_code)
    TextView txt_country_code;
    @BindView(R.id.txt_login_with_password)
    TextView txt_login_with_password;
    @BindView(R.id.card_google_signin)
    CardView card_google_signin;
    @BindView(R.id.linar_or)
    LinearLayout linar_or;
    //Variable
    String countryCode = "91";
    /**
     * Sent as country_id by submitLogin and replaced by the ID extra when a country is picked.
     * With countryCode it forms the default selection until the user chooses another country.
     */
    String countryId = "1";
    String appSignatures = "";
    String deviceToken = "";
    String countryName = "";
    /**
     * Read from the NOTREGISTER extra in initViews; false when the extra is absent.
     */
    boolean notRegistered = false;
    /**
     * Picks which validator a submit runs. Only applyInputMode changes it, and it starts true to
     * match the default code 91.
     */
    boolean isMobileMode = true;
    /**
     * Holds the empty list made in initViews until loadCountries replaces it. It is passed as an
     * extra to the country list and password login screens, so a tap before the load finishes
     * sends an empty list.
     */
    ArrayList<CountryModel> countries;
    ArrayList<CountryModel> cachedCountries;
    TextInputEditText mobileNumberInput;
    Button submitButton;
    AppSignatureHelper appSignatureHelper;
    SignInButton googleSignInButton;
    /**
     * Listens for local broadcasts with the action "tokenReceiver" and only logs the token extra;
     * deviceToken is set by the Firebase callback in initViews instead.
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
    /**
     * Shown while the country list and login calls run; every response and failure path except the
     * catch blocks dismisses it.
     */
    private LoadingDialog loadingDialog;
    private GoogleApiClient googleApiClient;
    /**
     * Shown just before the Google sign-in intent starts and dismissed when the result for request
     * 49404 comes back.
     */
    private ProgressDialog signInDialog;

    /**
     * Must run after initViews, because googleSignInButton is only looked up there.
     * enableAutoManage ties the client's connection to this activity's lifecycle and sends
     * connection errors to onConnectionFailed.
     */
    private void setupGoogleSignIn() {
        GoogleSignInOptions signInOptions = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, signInOptions)
                .build();
        googleSignInButton.setOnClickListener(this);
        card_google_signin.setOnClickListener(this);
        googleSignInButton.setSize(SignInButton.SIZE_STANDARD);
        signInDialog = new ProgressDialog(this);
        signInDialog.setMessage("Signing in...");
    }

    /**
     * Sets up the input field, the click targets, the country download and the device token. It
     * relies on ButterKnife having bound txt_login_with_password, txt_skip and relative_country
     * beforehand.
     */
    private void initViews() {
        googleSignInButton = findViewById(R.id.sign_in_button);
        loadingDialog = LoadingDialog.create(this);

        mobileNumberInput = findViewById(R.id.edt_mobile_number);
        submitButton = findViewById(R.id.btn_submit);

        countries = new ArrayList<>();
        new ArrayList<CountryModel>();
        findViewById(R.id.login_progress);
        findViewById(R.id.linear_login);

        txt_login_with_password.setOnClickListener(this);

        // Must follow the creation of loadingDialog, because loadCountries shows that dialog
        // straight away.
        loadCountries();

        appSignatureHelper = new AppSignatureHelper(ForgotPasswordActivity.this);
        Log.i("AppApplication", "appSignatures:---" + appSignatureHelper.getAppSignatures());
        txt_skip.setOnClickListener(this);
        relative_country.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Pre-fills the field with the number saved under MOBILE_NUMBER in preferences.
        mobileNumberInput.setText(PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER"));
        mobileNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done or Search action submits the same way the button does,
                // except that in mobile mode it goes through isValidMobileFor. The action counts
                // as handled even when validation fails.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtil.hideKeyboard(v, ForgotPasswordActivity.this);
                    if (isMobileMode) {
                        if (isValidMobileFor(ForgotPasswordActivity.this, mobileNumberInput.getText().toString()))
                            submitLogin();
                    } else if (!isMobileMode && validateEmail(mobileNumberInput.getText().toString()))
                        submitLogin();

                    return true;
                }
                return false;
            }
        });

        // Defaults to false when the NOTREGISTER extra is missing.
        notRegistered = getIntent().getBooleanExtra("NOTREGISTER", false);
        if (notRegistered) {
            getIntent().getStringExtra("COMPANY_REGISTER_ID");
            getIntent().getStringExtra("PRODUCT_ID");
            getIntent().getStringExtra("INQUIRY_SEND_PAGE");
        }

        // Must be paired with the unregister call in onDestroy for the same receiver instance.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver, new IntentFilter("tokenReceiver"));
        FirebaseInstanceId
                .getInstance()
                .getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                // On failure deviceToken keeps its initial value, and submitLogin sends it as it
                // stands.
                if (!task.isSuccessful()) {
                    Log.w("Faild", "getInstanceId failed", task.getException());
                    return;
                }

                // Kept in the field for submitLogin and also saved under device_token in
                // preferences.
                String token = task.getResult().getToken();
                deviceToken = token;
                PrefsHelper.putString(getApplicationContext(), "device_token", token);
                Logger.log("Token--1" + token);
            }
        });
    }

    /**
     * Fetches the countries asynchronously and fills countries and cachedCountries. Failures only
     * show a toast, which leaves the current list in place.
     */
    private void loadCountries() {
        loadingDialog.show();
        ApiClient.getClient().create(ApiService.class).getCountryList().enqueue(new retrofit2.Callback<CountryResponceModel>() {
            @Override
            public void onResponse(retrofit2.Call<CountryResponceModel> call, Response<CountryResponceModel> response) {
                try {
                    if (response.isSuccessful()) {
                        loadingDialog.dismiss();
                        // The list is taken only for HTTP 200; any other 2xx code closes the
                        // dialog and changes nothing.
                        if (response.code() == 200) {
                            CountryResponceModel countryResponce = response.body();
                            // Both fields point to the same list object from the response body, so
                            // a change made through one is seen through the other.
                            countries = (ArrayList<CountryModel>) countryResponce.getData();
                            cachedCountries = (ArrayList<CountryModel>) countryResponce.getData();
                            Logger.log("SizeOfCountry---" + countries.size() + "\n" + countryResponce.getMessage());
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
            public void onFailure(retrofit2.Call<CountryResponceModel> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    ToastHelper.INSTANCE.showFailureFromContext(getApplicationContext(), getString(R.string.error), true);
                    System.out.println("Error" + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On success it hides both Google buttons, puts the account email in the input field, sets the
     * ISGOOGLE flag and submits at once. On failure it only logs the status.
     */
    private void handleGoogleSignInResult(com.google.android.gms.auth.api.signin.GoogleSignInResult result) {
        if (result.isSuccess()) {
            result.getSignInAccount().getId();
            Logger.log("GOOGLE DETAILS :-" + result.getSignInAccount().getEmail() + "\n" + result.getSignInAccount().getDisplayName());
            result.getSignInAccount().getDisplayName();
            result.getSignInAccount().getEmail();

            findViewById(R.id.sign_in_button).setVisibility(View.GONE);
            card_google_signin.setVisibility(View.GONE);
            mobileNumberInput.setText(result.getSignInAccount().getEmail());
            PrefsHelper.putBoolean(getApplicationContext(), "ISGOOGLE", true);
            // Submits without running validateEmail, whatever the current input mode is.
            submitLogin();

        } else {
            Logger.log("STEP :- " + result.getStatus());
        }
    }

    /**
     * Accepts exactly 10 characters: for example "9876543210" (length 10) passes, "98765" fails
     * and shows the snackbar, and "abcdef" fails without any message because it matches the
     * letters-only pattern first.
     */
    private boolean validateMobile(String str) {
        boolean isValid = true;
        if (Pattern.matches("[a-zA-Z]+", str)) {
            isValid = false;
        } else if (str.length() < 11 && str.length() > 9) {
            isValid = true;
        } else {
            isValid = false;
            showSnackbar("Please Enter Valid 10 Digit Phone Number");
        }
        return isValid;
    }

    /**
     * Attaches to the activity's content root; if that view is missing, nothing is shown.
     */
    private void showSnackbar(String msg) {
        View rootView = findViewById(android.R.id.content);
        Snackbar snackbar = null;
        if (rootView != null) {
            snackbar = Snackbar.make(rootView, msg, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    /**
     * Posts the current text of the field as username, whether it holds a number or an email. A
     * body code of 200 shows the message and closes the screen after a short delay. Any other body
     * code shows the message and keeps the screen open.
     */
    public void submitLogin() {
        loadingDialog.show();
        ApiService userService = ApiClient.getClient().create(ApiService.class);
        // Strips the square brackets from the string form of the signatures; "[abc]" becomes
        // "abc".
        appSignatures = appSignatureHelper.getAppSignatures().toString().replace("[", "");
        appSignatures = appSignatures.replace("]", "");
        Map<String, String> map = new HashMap<>();
        // The header name and value both come from string resources.
        map.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> param = new HashMap<>();
        param.put("username", mobileNumberInput.getText().toString());
        param.put("country_id", countryId);
        param.put("and_sms_string", appSignatures);
        param.put("device_type", "2");
        param.put("device_token", deviceToken);
        Logger.log("Api_login" + mobileNumberInput.getText().toString() + " , " + countryId + " , " + appSignatures);
        userService.login(map, param).enqueue(new retrofit2.Callback<CommanModel>() {
            @Override
            public void onResponse(retrofit2.Call<CommanModel> call, Response<CommanModel> response) {
                try {
                    if (response.isSuccessful()) {
                        loadingDialog.dismiss();
                        CommanModel commanModel = response.body();
                        // Success is decided by the code inside the body, not by the HTTP status,
                        // which only has to be in the 2xx range.
                        if (commanModel.getCode() == 200) {
                            PrefsHelper.showMessage(getApplicationContext(), commanModel.getMessage());
                            // The 800 ms delay leaves the message visible before finish() closes
                            // the screen.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 800);

                        } else {
                            PrefsHelper.showMessage(getApplicationContext(), commanModel.getMessage());
                        }
                    } else {
                        loadingDialog.dismiss();
                        ToastHelper.INSTANCE.showFailure(ForgotPasswordActivity.this, response.message(), Boolean.TRUE);
                    }
                } catch (Exception e) {
                    ToastHelper.INSTANCE.showFailure(ForgotPasswordActivity.this, getString(R.string.technical_error), true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CommanModel> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    System.out.println("Error" + t.getMessage());
                    ToastHelper.INSTANCE.showFailure(ForgotPasswordActivity.this, getString(R.string.error), Boolean.TRUE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Configures the field for the current countryCode: code 91 gives mobile mode with digit-only
     * input up to 10 characters, and any other code gives email mode with up to 256 characters. It
     * must run again after each country change, because isMobileMode and the filters are only set
     * here.
     */
    public void applyInputMode() {
        // Rejects the whole input as soon as one character is not a digit
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    // Each character is tested on its own, so a pasted "123" is kept as typed and
                    // "12a" inserts nothing.
                    Pattern pattern = Pattern.compile("[1234567890]*");
                    Matcher matcher = pattern.matcher(String.valueOf(source.charAt(i)));
                    if (!matcher.matches()) return "";
                }
                // Returning null keeps the change exactly as it was entered.
                return null;
            }
        };
        InputFilter inputEmailFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    // Checks characters the same way against the allowed email set; a pasted "a b"
                    // is dropped because the space is not in it.
                    Pattern pattern = Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890@.!#$%&'*+-/=?^_`{|}~;]*");
                    Matcher matcher = pattern.matcher(String.valueOf(source.charAt(i)));
                    if (!matcher.matches()) return "";
                }
                return null;
            }
        };
        if (countryCode.equalsIgnoreCase("91")) {
            layout_mobile_number.setHint("Enter Mobile Number");
            isMobileMode = true;
            googleSignInButton.setVisibility(View.GONE);
            mobileNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            linar_or.setVisibility(View.GONE);
            card_google_signin.setVisibility(View.GONE);
            // The length limit of 10 matches validateMobile, which accepts only 10 characters.
            mobileNumberInput.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(10)});
        } else {
            layout_mobile_number.setHint("Enter Email Address");
            isMobileMode = false;
            // The Google card stays hidden even in email mode, while the "or" divider is shown.
            card_google_signin.setVisibility(View.GONE);
            linar_or.setVisibility(View.VISIBLE);
            mobileNumberInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mobileNumberInput.setFilters(new InputFilter[]{inputEmailFilter, new InputFilter.LengthFilter(256)});
        }
    }

    public boolean validateEmail(String emailstring) {
        String emailPattern = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(emailstring);
        if (matcher.matches()) {
            return true;
        } else {
            showSnackbar("Not Valid Email");
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request 123 is passed back to this screen's caller, and the screen
        // closes.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            Intent i = new Intent();
            setResult(RESULT_OK, i);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 888) {
            // Clears the field first, because the new country can switch between number and email
            // input.
            mobileNumberInput.setText("");
            mobileNumberInput.clearFocus();
            // Reads COUNTRYCODE, COUNTRYNAME and ID from the result; the data intent is used
            // without a null check.
            countryCode = data.getStringExtra("COUNTRYCODE");
            countryName = data.getStringExtra("COUNTRYNAME");
            countryId = data.getStringExtra("ID");
            txt_country_name.setText(countryName);
            txt_country_code.setText("(+" + countryCode + ") ");
            edt_country.setText("(+" + countryCode + ") " + NetworkUtil.formatText(countryName));
            applyInputMode();
        } else if (requestCode == 49404) {
            signInDialog.dismiss();
            com.google.android.gms.auth.api.signin.GoogleSignInResult result = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        }
    }

    /**
     * Both input modes check the field before calling submitLogin; skip goes to DrawerActivity and
     * closes this screen.
     */
    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            if (isMobileMode) {
                if (validateMobile(mobileNumberInput.getText().toString()))
                    submitLogin();
            } else if (!isMobileMode && validateEmail(mobileNumberInput.getText().toString()))
                submitLogin();
        } else if (v == googleSignInButton || v == card_google_signin) {
            Log.v("STEP", "Tapped sign in");
            signInDialog.show();
            Intent signInIntent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            startActivityForResult(signInIntent, 49404);
        } else if (v == txt_skip) {
            startActivity(new Intent(ForgotPasswordActivity.this, DrawerActivity.class));
            finish();
        } else if (v == txt_login_with_password) {
            // Passes the current country list, which may still be the empty initial list.
            startActivity(new Intent(ForgotPasswordActivity.this, LoginWithPasswordActivity.class).putExtra("countryModels", countries));
        } else if (v == relative_country) {
            // Opens the country picker; its result comes back as request 888.
            startActivityForResult(new Intent(ForgotPasswordActivity.this, CountryListActivity.class).putExtra("countryModels", countries), 888);
        }
    }

    /**
     * The order matters: the window feature is set before setContentView, ButterKnife binds before
     * initViews reads the bound views, and setupGoogleSignIn runs after initViews has found the
     * sign-in button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Android only accepts a window feature request before content is added, so this must stay
        // above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.transpratnt));
        }
        setContentView(R.layout.activity_forgotpassword);
        ButterKnife.bind(this);
        initViews();
        setupGoogleSignIn();

        // All Google entry points start hidden; applyInputMode later shows only the "or" divider,
        // in email mode.
        googleSignInButton.setVisibility(View.GONE);
        card_google_signin.setVisibility(View.GONE);
        linar_or.setVisibility(View.GONE);
        String country = getApplication().getResources().getConfiguration().locale.getCountry();
        Logger.log("LOCAL :-" + country);
        // With an IN locale the country field cannot be clicked or focused. In every other locale,
        // tapping or focusing it opens the country picker through relative_country.
        if (country.equalsIgnoreCase("IN")) {
            edt_country.setEnabled(true);
            edt_country.setClickable(false);
            edt_country.setFocusable(false);
            layout_country.setEnabled(true);
            layout_country.setClickable(false);
        } else {
            edt_country.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Focus is cleared first so the focus listener does not fire a second click.
                    edt_country.clearFocus();
                    relative_country.performClick();
                }
            });
            edt_country.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        edt_country.clearFocus();
                        relative_country.performClick();
                    }
                }
            });
        }
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
    }

    /**
     * Removes the receiver before the activity is torn down; it was registered in initViews.
     */
    @Override
    protected void onDestroy() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
        super.onDestroy();
    }

    /**
     * Lets the editor action listener reach validateMobile through an activity reference.
     */
    static boolean isValidMobileFor(ForgotPasswordActivity activity, String number) {
        return activity.validateMobile(number);
    }

}
