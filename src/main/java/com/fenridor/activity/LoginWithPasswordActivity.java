/*
 * Signs a user in with a mobile number or an e-mail address and a password. onCreate makes the
 * window full screen, reads the country list from the intent, binds the annotated views and calls
 * initViews, which wires listeners and starts an asynchronous Firebase token fetch stored in
 * mDeviceToken and preferences. A country picked in CountryListActivity comes back through
 * onActivityResult and switches the entry field between number mode (code 91) and e-mail mode.
 * attemptLogin checks that both fields are filled, sends them with the version and the token
 * through SellRepository, and on a response opens DrawerActivity.
 */
package com.fenridor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.fenridor.R;
import com.fenridor.model.country.CountryModel;
import com.fenridor.model.login.LoginRequest;

import app.network.ApiConfig;
import app.network.ResponseCallback;
import app.network.SellRepository;

import app.util.Logger;
import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginWithPasswordActivity extends AppCompatActivity implements View.OnClickListener {
  private EditText mUserNameEdit;
  
  private EditText mPasswordEdit;
  
  private Button mLoginButton;
  
  private SellRepository mAuthApi;
  
  private ArrayList<CountryModel> mCountryModels;
  
  private LinearLayout mCreateAccountLayout;
  
  /**
   * Null until the Firebase callback in initViews stores a token; login sends whatever value it
   * holds at that moment.
   */
  private String mDeviceToken;
  
  /**
   * Empty until a country is picked; only the value 91 selects number mode in
   * configureInputForCountry.
   */
  private String mCountryCode = "";
  
  private String mCountryName = "";
  
  @BindView(R.id.edt_mobile_number)
  EditText edt_mobile;
  
  @BindView(R.id.edt_password)
  EditText edt_password;
  
  /**
   * true selects the phone check and false the e-mail check in the keyboard handler; it starts
   * true, so the phone check applies before any country is picked.
   */
  private boolean mIsMobileMode = true;
  
  @BindView(R.id.img_password_show)
  ImageView img_password_show;
  
  /**
   * When true, the next tap on the eye icon shows the password as plain text; each tap flips it.
   */
  private boolean mPasswordVisible = true;
  
  @BindView(R.id.relative_country)
  RelativeLayout relative_country;
  
  @BindView(R.id.relative_forgot_title)
  LinearLayout relative_forgot_title;
  
  @BindView(R.id.txt_country_code)
  TextView txt_country_code;
  
  @BindView(R.id.txt_country_name)
  TextView txt_country_name;
  
  /**
   * Does nothing when validateFields fails. The entered username and password are sent with
   * ApiConfig.version as device type and the current token. On a response the registration event
   * is logged with the stored USER_ID, OTPVerified is saved as true, and DrawerActivity opens with
   * the task cleared, so back does not return here.
   */
  private void attemptLogin() {
    if (validateFields()) {
      LoginRequest localLoginRequest = new LoginRequest();
      localLoginRequest.setDevice_token(this.mDeviceToken);
      localLoginRequest.setDevice_type(ApiConfig.version);
      localLoginRequest.setFunc("login");
      localLoginRequest.setPassword(this.edt_password.getText().toString());
      localLoginRequest.setUsername(this.edt_mobile.getText().toString());
      Logger.log("TOKEN TEST :- " + this.mDeviceToken);
      this.mAuthApi
        .login("login",
          this.edt_mobile.getText().toString(),
          this.edt_password.getText().toString(),
          ApiConfig.version,
          this.mDeviceToken, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
              logRegistrationEvent(PrefsHelper.getString(LoginWithPasswordActivity.this.getApplicationContext(), "USER_ID"), LoginWithPasswordActivity.this.getApplicationContext());
              PrefsHelper.putBoolean(LoginWithPasswordActivity.this.getApplicationContext(), "OTPVerified", true);
              LoginWithPasswordActivity.this.startActivity((new Intent(LoginWithPasswordActivity.this, DrawerActivity.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
          });
    } 
  }
  
  /**
   * The username is checked first, so with both fields empty only the username message shows.
   * Spaces count as input here.
   */
  private boolean validateFields() {
    if (this.edt_mobile.getText().toString().isEmpty()) {
      showSnackbar("Please Enter Username");
      return false;
    } 
    if (this.edt_password.getText().toString().isEmpty()) {
      showSnackbar("Please Enter Password");
      return false;
    } 
    return true;
  }
  
  private void initViews() {
    // These four views are found by id here rather than bound by ButterKnife; their ids differ
    // from those of the bound edt_mobile and edt_password.
    this.mUserNameEdit = (EditText)findViewById(R.id.loginEdtUserName);
    this.mPasswordEdit = (EditText)findViewById(R.id.loginEdtPassword);
    this.mLoginButton = (Button)findViewById(R.id.loginBtnLogin);
    this.mCreateAccountLayout = (LinearLayout)findViewById(R.id.login_lin_createAccount);
    // Runs before the token fetch below has completed, so it logs the starting value.
    Log.i("TAG", "findView: " + this.mDeviceToken);
    this.mAuthApi = new SellRepository(this);
    this.mLoginButton.setOnClickListener(this);
    this.mCreateAccountLayout.setOnClickListener(this);
    this.relative_country.setOnClickListener(this);
    this.img_password_show.setOnClickListener(this);
    this.relative_forgot_title.setOnClickListener(this);
    // The token arrives later in the callback; until then mDeviceToken keeps its earlier value,
    // and a failed fetch only logs and leaves it unchanged.
    FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
          @Override
          public void onComplete(Task<InstanceIdResult> task) {
            if (!task.isSuccessful()) {
              Log.w("Faild", "getInstanceId failed", task.getException());
              return;
            } 
            String token = task.getResult().getToken();
            LoginWithPasswordActivity.this.mDeviceToken = token;
            PrefsHelper.putString(LoginWithPasswordActivity.this.getApplicationContext(), "device_token", token);
            Logger.log("Token--1" + token);
          }
        });
    // Focus on one field gives it the blue background and the other field the black one; losing
    // focus turns the field black again.
    this.mUserNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
              LoginWithPasswordActivity.this.mUserNameEdit.setBackgroundResource(R.drawable.login_edittext_blue);
              LoginWithPasswordActivity.this.mPasswordEdit.setBackgroundResource(R.drawable.login_edittext_black);
            } else {
              LoginWithPasswordActivity.this.mUserNameEdit.setBackgroundResource(R.drawable.login_edittext_black);
            } 
          }
        });
    this.mPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
              LoginWithPasswordActivity.this.mUserNameEdit.setBackgroundResource(R.drawable.login_edittext_black);
              LoginWithPasswordActivity.this.mPasswordEdit.setBackgroundResource(R.drawable.login_edittext_blue);
            } else {
              LoginWithPasswordActivity.this.mPasswordEdit.setBackgroundResource(R.drawable.login_edittext_black);
            } 
          }
        });
    this.edt_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            // Handles the search and done actions and a key-down of the enter key. It returns true for
            // these even when validation fails, so the event is consumed. The login button skips
            // this phone or e-mail format check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
              if (LoginWithPasswordActivity.this.mIsMobileMode) {
                if (isValidPhone(LoginWithPasswordActivity.this.edt_mobile.getText().toString()))
                  attemptLogin(); 
              } else if (!LoginWithPasswordActivity.this.mIsMobileMode && LoginWithPasswordActivity.this.isValidEmail(LoginWithPasswordActivity.this.edt_mobile.getText().toString())) {
                attemptLogin();
              } 
              return true;
            } 
            return false;
          }
        });
    // Uses the app's configured locale. For IN the row stays enabled but is set not clickable;
    // this runs after setOnClickListener above, which had made it clickable, so this order decides
    // the final state.
    String country = getApplication().getResources().getConfiguration().locale.getCountry();
    Logger.log("LOCAL :-" + country);
    if (country.equalsIgnoreCase("IN")) {
      this.relative_country.setEnabled(true);
      this.relative_country.setClickable(false);
    } 
  }
  
  private boolean isValidPhone(String phoneno) {
    // A value made only of letters fails at once with no message. Otherwise the length must be
    // exactly 10: "98765" shows the snackbar and returns false, and "9876543210" passes.
    boolean check = !Pattern.matches("[a-zA-Z]+", phoneno);
    if (check) {
      if (phoneno.length() < 11 && phoneno.length() > 9) {
        check = true;
      } else {
        check = false;
        showSnackbar("Please Enter Valid 10 Digit Phone Number");
      } 
    } 
    return check;
  }
  
  private void logRegistrationEvent(String userId, Context context) {
    // Sends the user id in the registration-method parameter of the completed-registration event.
    AppEventsLogger appEventLogger = AppEventsLogger.newLogger(context);
    Bundle bundle = new Bundle();
    bundle.putString("fb_registration_method", userId);
    appEventLogger.logEvent("fb_mobile_complete_registration", bundle);
  }
  
  private void showSnackbar(String message) {
    // The content view anchors the snackbar; with no content view the message is dropped.
    View view = findViewById(android.R.id.content);
    if (view != null)
      Snackbar.make(view, message, Snackbar.LENGTH_LONG).show(); 
  }
  
  public void configureInputForCountry() {
    // setFilters replaces the whole filter list, so each mode keeps only its own character filter
    // and length limit: 10 digits in number mode, 256 characters in e-mail mode.
    InputFilter digitFilter = new DigitInputFilter();
    InputFilter emailFilter = new EmailInputFilter();
    // Country code 91 logs in with a 10-digit mobile number, every other country with an e-mail address
    if (this.mCountryCode.equalsIgnoreCase("91")) {
      this.edt_mobile.setHint("Enter Mobile Number");
      this.mIsMobileMode = true;
      this.edt_mobile.setInputType(InputType.TYPE_CLASS_NUMBER);
      this.edt_mobile.setFilters(new InputFilter[]{digitFilter, new InputFilter.LengthFilter(10)});
    } else {
      this.edt_mobile.setHint("Enter Email Address");
      this.mIsMobileMode = false;
      this.edt_mobile.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
      this.edt_mobile.setFilters(new InputFilter[]{emailFilter, new InputFilter.LengthFilter(256)});
    } 
  }
  
  public boolean isValidEmail(String email) {
    Matcher matcher = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE).matcher(email);
    if (!matcher.matches())
      showSnackbar("Not Valid Email"); 
    return matcher.matches();
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 888 is the request code used when opening CountryListActivity in onClick. The field is
    // emptied before switching modes so that text typed for the old mode is not carried over.
    if (resultCode == RESULT_OK && requestCode == 888) {
      this.edt_mobile.setText("");
      this.mCountryCode = data.getStringExtra("COUNTRYCODE");
      this.mCountryName = data.getStringExtra("COUNTRYNAME");
      data.getStringExtra("ID");
      this.txt_country_name.setText(this.mCountryName);
      this.txt_country_code.setText("+" + this.mCountryCode);
      configureInputForCountry();
    } 
  }
  
  @Override
  public void onClick(View view) {
    if (view == this.mLoginButton) {
      attemptLogin();
    } else if (view == this.mCreateAccountLayout) {
      // Create-account opens LoginActivity and closes this screen.
      startActivity(new Intent(this, LoginActivity.class));
      finish();
    } else if (view == this.relative_country) {
      // Passes on the country list read in onCreate; the pick comes back in onActivityResult under
      // 888.
      startActivityForResult((new Intent(this, CountryListActivity.class)).putExtra("countryModels", this.mCountryModels), 888);
    } else if (view == this.img_password_show) {
      // HideReturnsTransformationMethod shows the characters and PasswordTransformationMethod
      // masks them. The icon changes only on API 21 and up, where getDrawable(int) is available.
      if (this.mPasswordVisible) {
        this.edt_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        this.mPasswordVisible = false;
        if (Build.VERSION.SDK_INT >= 21)
          this.img_password_show.setImageDrawable(getDrawable(R.drawable.ic_visibility_off)); 
      } else {
        this.edt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        this.mPasswordVisible = true;
        if (Build.VERSION.SDK_INT >= 21)
          this.img_password_show.setImageDrawable(getDrawable(R.drawable.ic_visibility)); 
      } 
    } else if (view == this.relative_forgot_title) {
      startActivity(new Intent(this, ForgotPasswordActivity.class));
    } 
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature has to run before setContentView, so these window calls come first.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    if (Build.VERSION.SDK_INT >= 21)
      getWindow().setNavigationBarColor(getResources().getColor(R.color.transpratnt)); 
    this.mCountryModels = new ArrayList<>();
    // The empty list created above is replaced by the intent extra, which is null if the extra is
    // absent.
    this.mCountryModels = (ArrayList<CountryModel>)getIntent().getSerializableExtra("countryModels");
    setContentView(R.layout.activity_login_with_password);
    // Binding has to happen before initViews, which uses the bound fields.
    ButterKnife.bind(this);
    initViews();
  }

  /**
   * Accepts an inserted chunk only when every character is a letter, a digit or one of the listed
   * symbols. Returning "" drops the whole chunk and null keeps it unchanged, so pasting "a b"
   * inserts nothing because of the space.
   */
  class EmailInputFilter implements InputFilter {
    EmailInputFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int k = start; k < end; k++) {
            if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890@.!#$%&'*+-/=?^_`{|}~;]*").matcher(String.valueOf(source.charAt(k))).matches()) {
                return "";
            }
        }
        return null;
    }
}

  /**
   * Works like EmailInputFilter but allows digits only: a typed 5 is kept, while a pasted "12-34"
   * is dropped whole.
   */
  class DigitInputFilter implements InputFilter {
    DigitInputFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int k = start; k < end; k++) {
            if (!Pattern.compile("[1234567890]*").matcher(String.valueOf(source.charAt(k))).matches()) {
                return "";
            }
        }
        return null;
    }
}
}
