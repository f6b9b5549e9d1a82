/*
 * Runs the sign-up screen: it loads a city list from the server, gathers name, company, email or
 * mobile and city, and posts them to the register endpoint. A stored ISINDIA flag picks the form:
 * when true, onClick validates every field and calls registerIndia; when false, registerNonIndia
 * sends name and company from the form plus the mobile and email already in preferences.
 * skipRegistration sends the same request with blank name and company. onCreate binds views, runs
 * initViews, then starts the installation-token fetch and loadCities, which fill the fields the
 * later register calls read. Each register reply with body code 200 stores login flags and opens
 * DrawerActivity on a cleared task.
 */
package com.fenridor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.fenridor.R;
import com.fenridor.model.city.CityModel;
import com.fenridor.model.city.CityResponceModel;
import com.fenridor.model.register.RegisterResponceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.KeyboardUtil;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;

import com.facebook.appevents.AppEventsLogger;

import retrofit2.Response;

/**
 * Acts as the one click listener for the login link, the register button and the skip link;
 * onClick tells them apart by comparing the view reference.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Root layout used as the anchor for every Snackbar the validators show.
     */
    @BindView(R.id.constrain_main)
    RelativeLayout constrain_main;

    /**
     * Wraps the email field; it is visible only on the ISINDIA form and carries that field's error
     * text.
     */
    @BindView(R.id.txt_email_input)
    TextInputLayout txt_email_input;
    /**
     * Wraps the mobile field; it is visible only when ISINDIA is false, and validatePhone writes
     * its error here.
     */
    @BindView(R.id.txt_mobile_input)
    TextInputLayout txt_mobile_input;
    /**
     * City entry with suggestions; its adapter is set from cityNames once loadCities succeeds, and
     * selectCity may overwrite its text with the server's spelling of the name.
     */
    @BindView(R.id.edt_city)
    AppCompatAutoCompleteTextView edt_city;
    @BindView(R.id.layout_city)
    TextInputLayout layout_city;
    @BindView(R.id.layout_company_name)
    TextInputLayout layout_company_name;
    @BindView(R.id.layout_edt_name)
    TextInputLayout layout_edt_name;
    /**
     * This and the other unannotated views below are looked up in initViews, so they stay null
     * until onCreate has called it.
     */
    TextInputEditText nameInput;
    @BindView(R.id.edt_company_mobile)
    TextInputEditText edt_company_mobile;
    TextInputEditText companyNameInput;
    TextInputEditText emailInput;
    Button registerButton;
    TextView loginText;
    /**
     * Mobile number read from preferences on the ISINDIA form and placed into the hidden mobile
     * field, which validatePhone then checks.
     */
    String savedMobile = "";
    /**
     * Server id of the city last matched by selectCity; it stays empty until a match, and
     * registerIndia sends it as city_id.
     */
    String cityId = "";
    /**
     * Email read from preferences when ISINDIA is false and written into the email field, which
     * that form hides.
     */
    String savedEmail = "";
    @BindView(R.id.txt_skip)
    TextView txt_skip;
    /**
     * Cities from the server, kept index-aligned with cityNames so selectCity can map a matched
     * name back to its CityModel.
     */
    ArrayList<CityModel> cities;
    ArrayList<String> cityNames;
    /**
     * Firebase installation token, set asynchronously from onCreate and sent as device_token_info;
     * it is null until that task succeeds.
     */
    private String deviceToken;
    /**
     * Copy of the ISINDIA preference taken in initViews; onClick reads the preference again
     * instead of this field.
     */
    boolean isIndia = false;

    /**
     * Looks up the unbound views, wires focus highlighting, submit from the keyboard and error
     * clearing, and chooses which contact field to show. It has to run after ButterKnife.bind
     * because it calls methods on bound views such as edt_city and txt_email_input.
     */
    private void initViews() {
        nameInput = (TextInputEditText) findViewById(R.id.edt_name);
        companyNameInput = (TextInputEditText) findViewById(R.id.edt_company_name);
        emailInput = (TextInputEditText) findViewById(R.id.edt_company_email);
        registerButton = (Button) findViewById(R.id.btn_register);
        loginText = (TextView) findViewById(R.id.txt_login);

        // All five focus listeners follow one pattern: gaining focus paints that field blue and
        // the other four black, and losing focus paints only that field black, so after any focus
        // change at most one field is blue.
        nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nameInput.setBackgroundResource(R.drawable.login_edittext_blue);
                    companyNameInput.setBackgroundResource(R.drawable.login_edittext_black);
                    emailInput.setBackgroundResource(R.drawable.login_edittext_black);
                    edt_city.setBackgroundResource(R.drawable.login_edittext_black);
                    edt_company_mobile.setBackgroundResource(R.drawable.login_edittext_black);
                } else {
                    nameInput.setBackgroundResource(R.drawable.login_edittext_black);
                }
            }
        });
        companyNameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nameInput.setBackgroundResource(R.drawable.login_edittext_black);
                    companyNameInput.setBackgroundResource(R.drawable.login_edittext_blue);
                    emailInput.setBackgroundResource(R.drawable.login_edittext_black);
                    edt_city.setBackgroundResource(R.drawable.login_edittext_black);
                    edt_company_mobile.setBackgroundResource(R.drawable.login_edittext_black);
                } else {
                    companyNameInput.setBackgroundResource(R.drawable.login_edittext_black);
                }
            }
        });
        emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nameInput.setBackgroundResource(R.drawable.login_edittext_black);
                    emailInput.setBackgroundResource(R.drawable.login_edittext_blue);
                    companyNameInput.setBackgroundResource(R.drawable.login_edittext_black);
                    edt_city.setBackgroundResource(R.drawable.login_edittext_black);
                    edt_company_mobile.setBackgroundResource(R.drawable.login_edittext_black);
                } else {
                    emailInput.setBackgroundResource(R.drawable.login_edittext_black);
                }
            }
        });
        edt_company_mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nameInput.setBackgroundResource(R.drawable.login_edittext_black);
                    edt_company_mobile.setBackgroundResource(R.drawable.login_edittext_blue);
                    companyNameInput.setBackgroundResource(R.drawable.login_edittext_black);
                    emailInput.setBackgroundResource(R.drawable.login_edittext_black);
                    edt_city.setBackgroundResource(R.drawable.login_edittext_black);
                } else {
                    edt_company_mobile.setBackgroundResource(R.drawable.login_edittext_black);
                }
            }

        });
        edt_city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nameInput.setBackgroundResource(R.drawable.login_edittext_black);
                    edt_city.setBackgroundResource(R.drawable.login_edittext_blue);
                    companyNameInput.setBackgroundResource(R.drawable.login_edittext_black);
                    emailInput.setBackgroundResource(R.drawable.login_edittext_black);
                    edt_company_mobile.setBackgroundResource(R.drawable.login_edittext_black);
                } else {
                    edt_city.setBackgroundResource(R.drawable.login_edittext_black);
                }
            }

        });
        // The assignment inside the condition stores the preference in isIndia and branches on it.
        // True shows email and hides mobile; false does the reverse. Either way the hidden field
        // is filled from preferences, so on the ISINDIA path validatePhone checks the saved
        // number: eight digits stored under MOBILE_NUMBER pass even though the user never sees
        // that field.
        if(isIndia = PrefsHelper.getBoolean(getApplicationContext(), "ISINDIA")){
            emailInput.setVisibility(View.VISIBLE);
            txt_email_input.setVisibility(View.VISIBLE);
            edt_company_mobile.setVisibility(View.GONE);
            txt_mobile_input.setVisibility(View.GONE);

            savedMobile =  PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER");
            edt_company_mobile.setText(savedMobile);
        }else{
            emailInput.setVisibility(View.GONE);
            txt_email_input.setVisibility(View.GONE);
            edt_company_mobile.setVisibility(View.VISIBLE);
            txt_mobile_input.setVisibility(View.VISIBLE);

            savedEmail =  PrefsHelper.getString(getApplicationContext(), "EMAIL");
            emailInput.setText(savedEmail);
        }

        edt_city.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Search, Done, or an Enter key-down all submit from the city field, with the
                // register button's checks and branch. Returning true consumes the action so the
                // IME does not handle it again.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    KeyboardUtil.hideKeyboard(textView, RegisterActivity.this);
                    onClick(registerButton);
                    return true;
                }
                return false;
            }
        });
        // Each of the five watchers does its work only in afterTextChanged: once its field holds
        // any text, the matching layout's error is set to an empty string, and an edit that leaves
        // the field empty does not touch the error.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    layout_edt_name.setError("");
                }
            }
        });
        companyNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    layout_company_name.setError("");
                }
            }
        });
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    txt_email_input.setError("");
                }
            }
        });
        edt_company_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    txt_mobile_input.setError("");
                }
            }
        });
        // Also fires when selectCity rewrites the text, so a city error left from an earlier
        // failed check is replaced at that point.
        edt_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    layout_city.setError("");
                }
            }
        });
    }

    /**
     * Sets up the window and views, then starts two independent asynchronous loads, the
     * installation token and the city list; neither blocks the screen, so a register call can run
     * before either has finished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen is requested on the window before setContentView inflates the layout.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // setNavigationBarColor exists from API 21 on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(this.getResources().getColor(
                    R.color.transpratnt));
        }
        setContentView(R.layout.activity_register);
        // Binding has to come before initViews, whose listeners and visibility changes use the
        // bound views.
        ButterKnife.bind(this);
        initViews();

        // cities and cityNames start empty, so selectCity finds nothing until loadCities fills
        // them.
        cities = new ArrayList<>();
        final ArrayList<String> name= new ArrayList<>();
        cityNames = new ArrayList<>();

        loginText.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        txt_skip.setOnClickListener(this);
        // getToken(true) asks for a fresh token. On failure the warning is logged and deviceToken
        // keeps its null value, which is what the register calls then put in their query map.
        FirebaseInstallations.getInstance()
                .getToken(true)
                .addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<InstallationTokenResult>() {
                    @Override
                    public void onComplete(com.google.android.gms.tasks.Task<InstallationTokenResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w("Faild", "getInstanceId failed", task.getException());
                            return;
                        }
                        String token = task.getResult().getToken();
                        deviceToken = token;
                    }
                });
        // Without a connection no city list is requested, so cityNames stays empty here and on the
        // ISINDIA form validateCity rejects every entry.
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            loadCities();
        }
    }

    /**
     * Fetches cities through Retrofit's enqueue, so the callbacks run later. A reply is used only
     * when the HTTP call succeeds and the body code is 200; any other body code leaves the lists
     * untouched and shows no message.
     */
    public void loadCities() {
        ApiService apiService = ApiClient.getClient()
                .create(ApiService.class);

        final Call<CityResponceModel> call = apiService.getCities();

        call.enqueue(new Callback<CityResponceModel>() {
            @Override
            public void onResponse(Call<CityResponceModel> call, Response<CityResponceModel>
                    response) {
                try {
                    if (response.isSuccessful()) {
                        CityResponceModel cityResponceModel = response.body();
                        // A null body would throw here and fall into the catch, which shows the
                        // technical error message.
                        if (cityResponceModel.getCode() == 200) {
                            cities = (ArrayList<CityModel>) cityResponceModel.getData();
                            // Names are appended in list order, keeping cityNames index i equal to
                            // cities index i; they are added to whatever cityNames already holds.
                            for (int i = 0; i < cities.size(); i++) {
                                cityNames.add(cities.get(i).getName());
                            }
                            // The adapter shows the names with the platform's one-line list item
                            // layout, and the field then offers matching names as the user types.
                            ArrayAdapter adapter = new ArrayAdapter(RegisterActivity.this, android.R.layout.simple_list_item_1, cityNames);
                            edt_city.setAdapter(adapter);
                        }
                    } else {
                        // A non-2xx HTTP status shows the reason phrase from response.message().
                        ToastHelper.INSTANCE.showFailure(RegisterActivity.this, response.message(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailure(RegisterActivity.this, getString(R.string.technical_error), true);
                }
            }

            // Transport failures such as no connection or a timeout arrive here instead of
            // onResponse; the message is printed and a generic error shown.
            @Override
            public void onFailure(Call<CityResponceModel> call, Throwable
                    throwable) {
                try {
                    System.out.println("Error" + throwable.getMessage());
                    ToastHelper.INSTANCE.showFailure(RegisterActivity.this, getString(R.string.error), true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On the ISINDIA path the validators run in a fixed order (name, company, email, city, phone)
     * and the chain stops at the first that fails, so only that field shows an error. The other
     * path sends without checks. When offline, both paths return without any message.
     */
    @Override
    public void onClick(View v) {
        if (v == registerButton) {
            if(PrefsHelper.getBoolean(getApplicationContext(), "ISINDIA")){
                if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    if (validateName(nameInput.getText().toString())) {
                        if (validateCompanyName(companyNameInput.getText().toString())) {
                            if (validateEmail(emailInput.getText().toString())) {

                                // validateCity, through selectCity, also sets cityId, which
                                // registerIndia reads right after, so it has to run before the
                                // request is built.
                                if (validateCity(edt_city.getText().toString())) {
                                    if (validatePhone(edt_company_mobile.getText().toString())) {
                                        registerIndia();
                                    }
                                }
                            }
                        }
                    }
                }
            }else{
                if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    registerNonIndia();
                }
            }
        }
        else if(v==loginText){
            // Sets the IsLogin preference before starting LoginActivity.
            Intent intent =new Intent(this, LoginActivity.class);
            PrefsHelper.putBoolean(getApplicationContext(), "IsLogin", true);
            // NEW_TASK with CLEAR_TASK removes this screen and anything below it, so Back does not
            // come back here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);}
        else if(v==txt_skip){
            skipRegistration();
        }

    }
    /**
     * Posts the fully validated form. The header map holds one authorization entry built from
     * string resources; the query map holds the form fields, country_id from preferences, cityId
     * from selectCity and the fixed device_id_info value 2.
     */
    private void registerIndia() {
        // A progress dialog stays on screen until one of the callbacks dismisses it.
        final ProgressDialog progress = new ProgressDialog(RegisterActivity.this);
        progress.setMessage("loading");
        progress.show();

        Map<String, String> params = new HashMap<>();
        params.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("name", nameInput.getText().toString());
        // Both branches send the field's text; an empty field sends an empty string either way.
        if (companyNameInput.getText().toString().isEmpty()) {
            queryParams.put("company_name", "");
        } else {
            queryParams.put("company_name", companyNameInput.getText().toString());
        }
        queryParams.put("email", emailInput.getText().toString());
        queryParams.put("mobile", edt_company_mobile.getText().toString());
        queryParams.put("country_id", PrefsHelper.getString(getApplicationContext(), "COUNTRY_ID"));
        queryParams.put("city_id", cityId);

        queryParams.put("device_id_info", "2");
        queryParams.put("device_token_info", deviceToken);

        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<RegisterResponceModel> registerCall = service.registerUser(params, queryParams);
        registerCall.enqueue(new Callback<RegisterResponceModel>() {
            @Override
            public void onResponse(Call<RegisterResponceModel> call, Response<RegisterResponceModel> response) {
                // Read outside the try. With Retrofit, body() is null for an unsuccessful
                // response, so the else branch below shows response.message() instead.
                RegisterResponceModel registerResponceModel = response.body();
                try {
                    if (response.isSuccessful()) {
                        progress.dismiss();
                        // Only body codes 200 and 400 are handled; any other code leaves the
                        // dialog dismissed and shows nothing.
                        if (registerResponceModel.getCode() == 200) {
                            ToastHelper.INSTANCE.showSuccess(RegisterActivity.this, registerResponceModel.getMessage(), true);

                            // On success the register id, the form values and USER_TYPE 0 are
                            // cached under fixed keys, and the ISLOGIN, ISREGISTER and OTPVerified
                            // flags are set true before DrawerActivity replaces the task. CITY
                            // stores the field text, which selectCity has already set to the
                            // server's spelling.
                            PrefsHelper.putString(getApplicationContext(), "USER_ID", (String.valueOf(registerResponceModel.getData().getRegisterId())));
                            PrefsHelper.getString(getApplicationContext(), registerResponceModel.getMessage());
                            PrefsHelper.putString(getApplicationContext(), "MOBILE_NUMBER", (String) edt_company_mobile.getText().toString());
                            PrefsHelper.putString(getApplicationContext(), "EMAIL", (String) emailInput.getText().toString());
                            PrefsHelper.putString(getApplicationContext(), "NAME", (String) nameInput.getText().toString());
                            PrefsHelper.putString(getApplicationContext(), "COMPANY", (String) companyNameInput.getText().toString());
                            PrefsHelper.putString(getApplicationContext(), "USER_TYPE", "0");
                            PrefsHelper.putString(getApplicationContext(), "CITY", edt_city.getText().toString());
                            PrefsHelper.putBoolean(getApplicationContext(), "ISLOGIN", true);
                            PrefsHelper.putBoolean(getApplicationContext(), "ISREGISTER", true);
                            PrefsHelper.putBoolean(getApplicationContext(), "OTPVerified", true);
                            Intent intent = new Intent(getApplicationContext(), DrawerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (registerResponceModel.getCode() == 400) {
                            ToastHelper.INSTANCE.showFailure(RegisterActivity.this, registerResponceModel.getMessage(), true);
                        }
                    } else {
                        progress.dismiss();
                        ToastHelper.INSTANCE.showFailure(RegisterActivity.this, response.message(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailure(RegisterActivity.this, RegisterActivity.this.getString(R.string.technical_error), true);

                }
            }

            // On a transport failure the dialog is dismissed before the generic error is shown.
            @Override
            public void onFailure(Call<RegisterResponceModel> call, Throwable throwable) {
                try {
                    progress.dismiss();
                    System.out.println("Error" + throwable.getMessage());
                    ToastHelper.INSTANCE.showFailure(RegisterActivity.this, RegisterActivity.this.getString(R.string.error), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Builds the same request as registerIndia without any validation: name and company come from
     * the fields, while mobile and email come from preferences instead of the form, and city_id is
     * always empty.
     */
    private void registerNonIndia() {
        final ProgressDialog progress = new ProgressDialog(RegisterActivity.this);
        progress.setMessage("loading");
        progress.show();

        Map<String, String> params = new HashMap<>();
        params.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

        Map<String, String> queryParams = new HashMap<>();

        // TextUtils.isEmpty treats null and empty alike, so each value falls back to an empty
        // string; for view text both branches send the same value.
        if(!TextUtils.isEmpty(nameInput.getText().toString())) {
            queryParams.put("name", nameInput.getText().toString());
        }
        else {
            queryParams.put("name", "");
        }

        if(!TextUtils.isEmpty(companyNameInput.getText().toString())) {
            queryParams.put("company_name", companyNameInput.getText().toString());
        }
        else {
            queryParams.put("company_name", "");
        }

        // A stored MOBILE_NUMBER is sent unchanged; a missing or empty one becomes an empty
        // string. EMAIL below follows the same rule.
        if(!TextUtils.isEmpty(PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER"))) {
            queryParams.put("mobile", PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER"));
        }
        else {
            queryParams.put("mobile", "");
        }

        if(!TextUtils.isEmpty(PrefsHelper.getString(getApplicationContext(), "EMAIL"))) {
            queryParams.put("email", PrefsHelper.getString(getApplicationContext(), "EMAIL"));
        }
        else {
            queryParams.put("email", "");
        }
        queryParams.put("country_id", PrefsHelper.getString(getApplicationContext(), "COUNTRY_ID"));
        queryParams.put("city_id", "");

        queryParams.put("device_id_info", "2");
        queryParams.put("device_token_info", deviceToken);

        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<RegisterResponceModel> registerCall = service.registerUser(params, queryParams);
        registerCall.enqueue(new Callback<RegisterResponceModel>() {
            @Override
            public void onResponse(Call<RegisterResponceModel> call, Response<RegisterResponceModel> response) {
                try {
                    if (response.isSuccessful()) {
                        RegisterResponceModel registerResponceModel = response.body();
                        progress.dismiss();
                        // On 200 the registration is first reported through logRegistrationEvent,
                        // then ISREGISTER, OTPVerified, ISLOGIN, USER_TYPE 0 and USER_ID are
                        // stored; unlike registerIndia, no name, email, mobile, company or city is
                        // cached.
                        if (registerResponceModel.getCode() == 200) {
                            logRegistrationEvent(String.valueOf(registerResponceModel.getData().getRegisterId()), getApplicationContext());

                            PrefsHelper.putBoolean(getApplicationContext(), "ISREGISTER",true);
                            PrefsHelper.putBoolean(getApplicationContext(), "OTPVerified",true);
                            PrefsHelper.putBoolean(getApplicationContext(), "ISLOGIN",true);
                            PrefsHelper.putString(getApplicationContext(), "USER_TYPE", "0");

                            ToastHelper.INSTANCE.showSuccess(RegisterActivity.this, registerResponceModel.getMessage(), true);
                            PrefsHelper.putString(getApplicationContext(), "USER_ID", (String.valueOf(registerResponceModel.getData().getRegisterId())));

                            Intent intent = new Intent(RegisterActivity.this, DrawerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // The message from a non-200 response is shown to the user.
                            ToastHelper.INSTANCE.showFailure(RegisterActivity.this, registerResponceModel.getMessage(), true);
                        }
                    } else {
                        progress.dismiss();
                        ToastHelper.INSTANCE.showFailure(RegisterActivity.this, response.message(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailure(RegisterActivity.this, RegisterActivity.this.getString(R.string.technical_error), true);

                }
            }

            @Override
            public void onFailure(Call<RegisterResponceModel> call, Throwable throwable) {
                try {
                    progress.dismiss();
                    System.out.println("Error" + throwable.getMessage());
                    ToastHelper.INSTANCE.showFailure(RegisterActivity.this, RegisterActivity.this.getString(R.string.error), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Registers with blank name and company, sending only the mobile and email stored in
     * preferences and country_id. On success it stores the same flags and USER_ID as
     * registerNonIndia but logs no analytics event.
     */
    private void skipRegistration() {
        final ProgressDialog progress = new ProgressDialog(RegisterActivity.this);
        progress.setMessage("loading");
        progress.show();

        Map<String, String> params = new HashMap<>();
        params.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

        Map<String, String> queryParams = new HashMap<>();

        queryParams.put("name", "");
        queryParams.put("company_name", "");
        if(!TextUtils.isEmpty(PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER"))) {
            queryParams.put("mobile", PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER"));
        }
        else {
            queryParams.put("mobile", "");
        }

        if(!TextUtils.isEmpty(PrefsHelper.getString(getApplicationContext(), "EMAIL"))) {
            queryParams.put("email", PrefsHelper.getString(getApplicationContext(), "EMAIL"));
        }
        else {
            queryParams.put("email", "");
        }

        queryParams.put("country_id", PrefsHelper.getString(getApplicationContext(), "COUNTRY_ID"));
        queryParams.put("city_id", "");

        queryParams.put("device_id_info", "2");
        queryParams.put("device_token_info", deviceToken);

        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<RegisterResponceModel> registerCall = service.registerUser(params, queryParams);
        registerCall.enqueue(new Callback<RegisterResponceModel>() {
            @Override
            public void onResponse(Call<RegisterResponceModel> call, Response<RegisterResponceModel> response) {
                try {
                    if (response.isSuccessful()) {
                        RegisterResponceModel registerResponceModel = response.body();
                        progress.dismiss();
                        if (registerResponceModel.getCode() == 200) {
                            PrefsHelper.putBoolean(getApplicationContext(), "ISREGISTER",true);
                            PrefsHelper.putBoolean(getApplicationContext(), "OTPVerified",true);
                            PrefsHelper.putBoolean(getApplicationContext(), "ISLOGIN",true);
                            PrefsHelper.putString(getApplicationContext(), "USER_TYPE", "0");

                            ToastHelper.INSTANCE.showSuccess(RegisterActivity.this, registerResponceModel.getMessage(), true);
                            PrefsHelper.putString(getApplicationContext(), "USER_ID", (String.valueOf(registerResponceModel.getData().getRegisterId())));

                            Intent intent = new Intent(RegisterActivity.this, DrawerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // As in registerNonIndia, a non-200 code shows its message to the user.
                            ToastHelper.INSTANCE.showFailure(RegisterActivity.this, registerResponceModel.getMessage(), true);
                        }
                    } else {
                        progress.dismiss();
                        ToastHelper.INSTANCE.showFailure(RegisterActivity.this, response.message(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailure(RegisterActivity.this, RegisterActivity.this.getString(R.string.technical_error), true);
                }
            }

            @Override
            public void onFailure(Call<RegisterResponceModel> call, Throwable throwable) {
                try {
                    progress.dismiss();
                    System.out.println("Error" + throwable.getMessage());
                    ToastHelper.INSTANCE.showFailure(RegisterActivity.this, RegisterActivity.this.getString(R.string.error), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks the city field's current text: empty gives "Please Enter City", otherwise selectCity
     * must find it in the loaded list. Example: with Pune and Delhi loaded, typing pune passes and
     * the field becomes Pune, while typing Mumbai shows "Please Enter Valid City".
     */
    public boolean validateCity(String city) {
        boolean valid = false;

        if (edt_city.getText().toString().isEmpty()) {
            Snackbar.make(constrain_main, "Please Enter City", Snackbar.LENGTH_LONG).show();
            layout_city.setError("Please Enter City");
        } else {
            if (selectCity(edt_city.getText().toString())) {
                valid = true;
            } else {
                Snackbar.make(constrain_main, "Please Enter Valid City", Snackbar.LENGTH_LONG).show();
                layout_city.setError("Please Enter Valid City");
            }
        }
        return valid;
    }

    /**
     * Linear, case-insensitive search of cityNames; the first match wins, so a repeated name
     * resolves to the earlier city. On a match it rewrites the field with the stored name and sets
     * cityId from the CityModel at the same index, which depends on the two lists staying aligned.
     */
    public boolean selectCity(String cityName) {
        for (int i = 0; i < cityNames.size(); i++) {
            if (cityName.equalsIgnoreCase(cityNames.get(i))) {
                cities.get(i).getCountryId();
                // setText fires the city watcher, which resets any error on layout_city.
                edt_city.setText(cities.get(i).getName());
                cities.get(i).getStateId();
                cityId = cities.get(i).getId();

                return true;
            }
        }
        return false;
    }

    /**
     * Passes any non-empty text in nameInput, whitespace included, because isEmpty checks only the
     * length.
     */
    public boolean validateName(String name) {
        boolean valid = false;
        if (nameInput.getText().toString().isEmpty()) {
            Snackbar.make(constrain_main, "Please Enter Name", Snackbar.LENGTH_LONG).show();
            layout_edt_name.setError("Please Enter Name");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Required only on the India register-button path, which the city field's Done also takes.
     * registerIndia accepts an empty company name.
     */
    public boolean validateCompanyName(String companyName) {
        boolean valid = false;
        // As with the name, a single space counts as a company name, because only the length is
        // checked.
        if (companyNameInput.getText().toString().isEmpty()) {
            Snackbar.make(constrain_main, "Please Enter Company Name", Snackbar.LENGTH_LONG).show();
            layout_company_name.setError("Please Enter Company Name");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Rules in order: a string made only of letters fails with no message; otherwise any length
     * from 8 to 14 passes, whatever the characters; anything else shows a message through
     * PrefsHelper and sets the mobile field's error. Example: 98765432 (8 characters) passes,
     * while 1234567 (7), a 15-character number and an empty string all fail with the message.
     */
    private boolean validatePhone(String phone) {
        boolean valid = false;

        if (Pattern.matches("[a-zA-Z]+", phone))
            valid = false;
        else if ((phone.length() < 15) && (phone.length() > 7))
            valid = true;
        else {
            PrefsHelper.showMessage(getApplicationContext(), "Please Enter Valid  Phone Number");
            txt_mobile_input.setError("Please Enter Valid  Phone Number");
        } return valid;
    }
    private boolean validateEmail(String email) {

        Pattern pattern;
        Matcher matcher;

        final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        // The pattern is compiled on each call, and matches() requires the whole string to fit,
        // not only part of it.
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);

        boolean isValid = matcher.matches();

        if (!isValid) {
            Snackbar.make(constrain_main, "Please Enter Valid Email", Snackbar.LENGTH_LONG).show();
            txt_email_input.setError("Please Enter Valid Email");
        }
        return isValid;
    }

    /**
     * Sends the fb_mobile_complete_registration event through a new AppEventsLogger, with the
     * server register id as the fb_registration_method parameter.
     */
    private void logRegistrationEvent(String registerId, Context context) {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        params.putString("fb_registration_method", registerId);
        logger.logEvent("fb_mobile_complete_registration", params);
    }
}
