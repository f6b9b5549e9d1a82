/*
 * Shows a product or company inquiry form and posts it to the server. onCreate sets up a
 * full-screen window and binds the views. initViews then reads intent extras and saved
 * preferences, fills in and hides fields whose values are already known, and starts loading the
 * city list; addTextWatchers clears a field's error as soon as it gets text. A tap on the register
 * button runs the validators in order, and only when all pass does submitInquiry send the form. On
 * a 200 code the entered values are saved back to preferences and showThankYouDialog plays an
 * animation before the activity finishes with RESULT_OK.
 */
package com.fenridor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;
import com.fenridor.model.CommanModel;
import com.fenridor.model.city.CityModel;
import com.fenridor.model.city.CityResponceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Response;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.NetworkUtil;
import app.util.ToastHelper;
import app.util.LoadingDialog;
import app.util.PrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Acts as its own click listener; onClick tells the close image from the register button by
 * comparing view references.
 */
public class InquirySendActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.relative_title)
    RelativeLayout relative_title;
    @BindView(R.id.txt_title)
    TextView txt_titlel;
    @BindView(R.id.txt_rs)
    TextView txt_rs;
    @BindView(R.id.txt_company_name_address)
    TextView txt_company_name_address;
    @BindView(R.id.relative_main)
    RelativeLayout relative_main;
    @BindView(R.id.edt_company_mobile)
    TextInputEditText edt_company_mobile;
    @BindView(R.id.edt_city)
    AppCompatAutoCompleteTextView edt_city;
    @BindView(R.id.linear_tell_us)
    LinearLayout linear_tell_us;
    @BindView(R.id.linear_title)
    LinearLayout linear_title;
    @BindView(R.id.layout_name)
    TextInputLayout layout_name;
    @BindView(R.id.layout_company_email)
    TextInputLayout layout_company_email;
    @BindView(R.id.layout_company_mobile)
    TextInputLayout layout_company_mobile;
    @BindView(R.id.layout_edt_city)
    TextInputLayout layout_edt_city;
    @BindView(R.id.layout_details)
    TextInputLayout layout_details;

    /**
     * Filled from intent extras, so they can be null when an extra is absent; submitInquiry sends
     * an empty string for null or empty values through TextUtils.isEmpty.
     */
    String companyRegisterId = "", product_id = "";

    /**
     * Looked up with findViewById in initViews rather than bound, so they are null until initViews
     * runs; addTextWatchers relies on being called after it in onCreate.
     */
    TextInputEditText edtName, edtDetails, edtCompanyEmail;
    MaterialButton btnRegister;
    private LoadingDialog loadingDialog;
    /**
     * cities holds the server's city objects; cityNames is the list behind edt_city's suggestion
     * adapter and is filled in loadCities.
     */
    ArrayList<CityModel> cities;
    ArrayList<String> cityNames;
    String userType = "",  inquiryPage = "";
    String mobileNumber = "", city = "", userName = "", userEmail = "", userId = "";
    /**
     * notRegister comes from the intent and is one of the conditions under which the thank-you
     * dialog finishes the activity; indiaUser is read from ISINDIA only when OTPVerified is set.
     */
    boolean notRegister = false, indiaUser = false, tellUs = false;
    private Dialog thankYouDialog;
    private LottieAnimationView thankYouAnimation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setNavigationBarColor only exists from API 21, so older devices keep the default bar
        // color.
        if(Build.VERSION.SDK_INT >= 21){
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }
        loadingDialog = LoadingDialog.create(InquirySendActivity.this);
        setFullScreen();
        setContentView(R.layout.activity_inquiry_send);
        // Binding looks views up in the inflated layout, so it must come after setContentView;
        // img_close is null before this.
        ButterKnife.bind(this);
        img_close.setOnClickListener(InquirySendActivity.this);
        thankYouDialog = new Dialog(this);
        initViews();
        addTextWatchers();

    }

    private void initViews() {
        userType = PrefsHelper.getString(getApplicationContext(), "USER_TYPE");
        cities = new ArrayList<>();
        userId = PrefsHelper.getString(getApplicationContext(), "USER_ID");
        cityNames = new ArrayList<>();
        edtName = findViewById(R.id.edt_name);
        edtDetails = findViewById(R.id.edt_details);
        edtCompanyEmail = findViewById(R.id.edt_company_email);
        btnRegister = findViewById(R.id.btn_register);

        // Cities are fetched only if the network is up when the screen opens; otherwise edt_city
        // offers no suggestions and takes free text.
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            loadCities();
        }
        notRegister = getIntent().getBooleanExtra("NOTREGISTER", false);
        tellUs = getIntent().getBooleanExtra("TellUs", false);


        companyRegisterId = getIntent().getStringExtra("COMPANY_REGISTER_ID");
        product_id = getIntent().getStringExtra("PRODUCT_ID");
        inquiryPage = getIntent().getStringExtra("INQUIRY_SEND_PAGE");

        txt_titlel.setText(getIntent().getStringExtra("PRODUCTNAME"));
        txt_rs.setText(getIntent().getStringExtra("PRODUCTPRICRS"));
        txt_company_name_address.setText(getIntent().getStringExtra("COMPANYADDRESS"));



        // The TellUs extra picks which header block shows: the tell-us block or the product title,
        // price and address block.
        if (tellUs) {
            linear_tell_us.setVisibility(View.VISIBLE);
            linear_title.setVisibility(View.GONE);
        } else {
            linear_tell_us.setVisibility(View.GONE);
            linear_title.setVisibility(View.VISIBLE);
        }
        // With OTPVerified set, ISINDIA decides which contact field is visible: India users see
        // the email field with the mobile edit hidden, and other users see the mobile field with
        // the email edit hidden.
        if (PrefsHelper.getBoolean(getApplicationContext(), "OTPVerified")) {
            indiaUser = PrefsHelper.getBoolean(getApplicationContext(), "ISINDIA");
            if (indiaUser) {
                edtCompanyEmail.setVisibility(View.VISIBLE);
                edt_company_mobile.setVisibility(View.GONE);
                mobileNumber = PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER");
                edt_company_mobile.setText(mobileNumber);
                if (!TextUtils.isEmpty(mobileNumber)) {
                    edt_company_mobile.setVisibility(View.GONE);
                }
            } else {
                edtCompanyEmail.setVisibility(View.GONE);
                edt_company_mobile.setVisibility(View.VISIBLE);
                userEmail = PrefsHelper.getString(getApplicationContext(), "EMAIL");
                edtCompanyEmail.setText(userEmail);
                if (!TextUtils.isEmpty(userEmail)) {
                    edtCompanyEmail.setVisibility(View.GONE);
                }
            }
        }
        // Any value already saved in preferences is filled in and its whole TextInputLayout
        // hidden, so the user only sees missing fields. Hidden fields still feed the validators
        // and submitInquiry. For example, a saved mobile that is too short fails validatePhone
        // even though its field cannot be seen.
        userName = PrefsHelper.getString(getApplicationContext(), "NAME");
        userEmail = PrefsHelper.getString(getApplicationContext(), "EMAIL");
        mobileNumber = PrefsHelper.getString(getApplicationContext(), "MOBILE_NUMBER");
        city = PrefsHelper.getString(getApplicationContext(), "CITY");

        if (!TextUtils.isEmpty(userName)){
            edtName.setText(userName);
            layout_name.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(userEmail)){
            edtCompanyEmail.setText(userEmail);
            layout_company_email.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mobileNumber)){
            edt_company_mobile.setText(mobileNumber);
            layout_company_mobile.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(city)){
            edt_city.setText(city);
            layout_edt_city.setVisibility(View.GONE);
        }

        btnRegister.setOnClickListener(InquirySendActivity.this);

    }

    /**
     * Builds a header map and a form-field map, then enqueues the insert call. The loading dialog
     * is shown first, and every response, failure and exception path dismisses it.
     */
    private void submitInquiry() {
        loadingDialog.show();
        try {
            Map<String, String> headers = new HashMap<>();
            // Both the header name and its value come from string resources.
            headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

            Map<String, String> params = new HashMap<>();
            if (TextUtils.isEmpty(companyRegisterId)) {
                params.put("rid", "");
            } else {
                params.put("rid", companyRegisterId);
            }
            if (TextUtils.isEmpty(product_id)) {
                params.put("pid", "");
            } else {
                params.put("pid", product_id);
            }

            // profile_select_id falls back to "0" when USER_TYPE is not stored.
            if (TextUtils.isEmpty(userType)) {
                params.put("profile_select_id", "0");
            } else {
                params.put("profile_select_id", userType);
            }
            params.put("name", edtName.getText().toString());
            params.put("mobile", edt_company_mobile.getText().toString());

            if (edtCompanyEmail.getText().toString().isEmpty()) {
                params.put("email", "");
            }
            params.put("email", edtCompanyEmail.getText().toString());
            params.put("details", edtDetails.getText().toString());
            params.put("register_id", userId);
            params.put("city", edt_city.getText().toString());
            params.put("device_id_info", "2");

            if (TextUtils.isEmpty(inquiryPage)) {
               params.put("inquiry_page", "");
            } else {
               params.put("inquiry_page", inquiryPage);
            }

           params.put("country_id", PrefsHelper.getString(getApplicationContext(), "COUNTRY_ID"));


            // The call runs asynchronously; Retrofit on Android delivers these callbacks on the
            // main thread, so they can touch views directly.
            ApiClient.getInstance().create(ApiService.class).
                    insertInquiry(headers, params).
                    enqueue(new Callback<CommanModel>() {

                        @Override
                        public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                            try {
                                if (response.isSuccessful()) {
                                    CommanModel commanModel = response.body();
                                    loadingDialog.dismiss();
                                    // On code 200 the entered values are saved, so the next time
                                    // this screen opens those fields are filled in and hidden.
                                    if (commanModel.getCode() == 200) {
                                        PrefsHelper.putString(getApplicationContext(), "MOBILE_NUMBER", edt_company_mobile.getText().toString());
                                        PrefsHelper.putString(getApplicationContext(), "EMAIL", edtCompanyEmail.getText().toString());
                                        PrefsHelper.putString(getApplicationContext(), "NAME", edtName.getText().toString());
                                        PrefsHelper.putString(getApplicationContext(), "CITY",  edt_city.getText().toString());
                                        openThankYou(InquirySendActivity.this);
                                    } else if (commanModel.getCode() == 400) {
                                        if (!TextUtils.isEmpty(commanModel.getErrors().getName())) {
                                            Snackbar.make(relative_main, commanModel.getErrors().getName(), Snackbar.LENGTH_LONG).show();
                                        }
                                        if (!TextUtils.isEmpty(commanModel.getErrors().getCity())) {
                                            Snackbar.make(relative_main, commanModel.getErrors().getCity(), Snackbar.LENGTH_LONG).show();
                                        }
                                        if (!TextUtils.isEmpty(commanModel.getErrors().getEmail())) {
                                            Snackbar.make(relative_main, commanModel.getErrors().getEmail(), Snackbar.LENGTH_LONG).show();
                                        }
                                    } else {
                                        ToastHelper.INSTANCE.showFailure(InquirySendActivity.this, response.message(), true);
                                    }
                                } else {
                                    loadingDialog.dismiss();
                                    ToastHelper.INSTANCE.showFailure(InquirySendActivity.this, response.message(), true);
                                }
                            } catch (Exception e) {
                                loadingDialog.dismiss();
                                ToastHelper.INSTANCE.showFailure(InquirySendActivity.this,getResources().getString(R.string.technical_error), true);
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(Call<CommanModel> call, Throwable t) {
                            try {
                                loadingDialog.dismiss();
                                ToastHelper.INSTANCE.showFailure(InquirySendActivity.this, getResources().getString(R.string.technical_error), true);
                                System.out.println("Error" + t.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });


        } catch (Exception e) {
            // Reached only if building the maps or enqueuing the call throws.
            e.printStackTrace();
            loadingDialog.dismiss();
            ToastHelper.INSTANCE.showFailure(this, "Input Filed Required", true);

        }
    }

    /**
     * Fetches the city list, copies each name into cityNames and attaches a simple-list adapter to
     * edt_city for autocomplete. onFailure does nothing, so a failed load just leaves no
     * suggestions.
     */
    private void loadCities() {
        ApiClient.getInstance().create(ApiService.class).getCities().enqueue(new Callback<CityResponceModel>() {
            @Override
            public void onResponse(Call<CityResponceModel> call, Response<CityResponceModel> response) {
                CityResponceModel commanModel = response.body();
                if (commanModel != null && commanModel.getCode() == 200) {
                    cities = (ArrayList<CityModel>) commanModel.getData();
                    // Names are appended without clearing the list first; loadCities runs at most
                    // once, from initViews.
                    for (int i = 0; i < cities.size(); i++) {
                        cityNames.add(cities.get(i).getName());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(InquirySendActivity.this, android.R.layout.simple_list_item_1, cityNames);
                    edt_city.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<CityResponceModel> call, Throwable t) {

            }
        });
    }

    /**
     * Combines flags that hide the status bar, lay content out under it and keep the layout
     * stable. IMMERSIVE keeps the bars hidden until the user swipes them back in.
     */
    private void setFullScreen() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Returns false with no message when the input is only letters. Otherwise it accepts lengths 8
     * to 14. For example, "98765432" (length 8) passes, while "1234567" (length 7) or an empty
     * string sets the error. An empty string fails because "[a-zA-Z]+" needs at least one letter,
     * so the length check runs and rejects it.
     */
    private boolean validatePhone(String phone) {
        boolean valid = false;
        if (!Pattern.matches("[a-zA-Z]+", phone)) {

            if (phone.length() < 15 && phone.length() > 7) {
                valid = true;
            } else {
                PrefsHelper.showMessage(getApplicationContext(), "Please Enter Valid  Phone Number");
                layout_company_mobile.setError("Please Enter Valid  Phone Number");
            }
        }

        return valid;
    }


    /**
     * Checks the current text of edt_city for emptiness and flags the field with both a Snackbar
     * and an inline error.
     */
    private boolean validateCity(String pinCode) {

        if (edt_city.getText().toString().isEmpty()) {
            Snackbar.make(relative_main, "Please Enter City", Snackbar.LENGTH_LONG).show();
            layout_edt_city.setError("Please Enter City");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rejects only an empty string, so a name made of spaces passes.
     */
    private boolean validateName(String name) {
        if (name.isEmpty()) {
            Snackbar.make(relative_main, "Please Enter Name", Snackbar.LENGTH_LONG).show();
            layout_name.setError("Please Enter Name");
            return false;
        } else {
            return true;
        }

    }

    /**
     * Same empty-only check as validateName, applied to the requirement details.
     */
    private boolean validateDetails(String name) {
        if (name.isEmpty()) {
            Snackbar.make(relative_main, "Please Enter Requirement", Snackbar.LENGTH_LONG).show();
            layout_details.setError("Please Enter Requirement");
            return false;
        } else {
            return true;
        }


    }





    /**
     * Static entry point that forwards to the instance's dialog method; it is called from the
     * submit callback on success.
     */
    static void openThankYou(InquirySendActivity inquirySendActivity) {
        inquirySendActivity.showThankYouDialog();

    }

    /**
     * Builds a fresh, untitled dialog with a transparent background, plays a looping animation in
     * it and posts a delayed finish.
     */
    private final void showThankYouDialog() {
        thankYouDialog = new Dialog(this);
        thankYouDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        thankYouDialog.setContentView(R.layout.dialog_inquiry_submit_thank_you);

        Window window = thankYouDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        thankYouAnimation = thankYouDialog.findViewById(R.id.av_from_code);

        // Lottie loads this name as a file from the app's assets.
        thankYouAnimation.setAnimation("thanks.json");

        thankYouAnimation.playAnimation();
        thankYouAnimation.loop(true);

        // Created on the main thread, so the runnable runs there after 2000 ms, counted from just
        // before the dialog is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                thankYouAnimation.clearAnimation();
                // The activity finishes with RESULT_OK if the user is OTP-verified, logged in or
                // came with NOTREGISTER; if none holds, the dialog stays open and the activity
                // remains.
                if (PrefsHelper.getBoolean(InquirySendActivity.this, "OTPVerified")) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (PrefsHelper.getBoolean(InquirySendActivity.this, "ISLOGIN")) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (notRegister) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }, 2000);
        thankYouDialog.show();
    }


    /**
     * Attaches one watcher per input; each clears its layout's error once the field holds any
     * text, so an error set by a validator goes away as the user types.
     */
    private void addTextWatchers() {
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    // An empty error string hides the TextInputLayout's error message.
                    layout_name.setError("");
                }
            }
        });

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
                    layout_edt_city.setError("");
                }
            }
        });


        edtCompanyEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    layout_company_email.setError("");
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
                    layout_company_mobile.setError("");
                }
            }
        });

        edtDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    layout_details.setError("");
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The single & evaluates both comparisons but gives the same truth value as &&. When
        // request 123 returns OK, this screen closes without setting its own result.
        if (requestCode == 123 & resultCode == RESULT_OK) {
            Intent intent = new Intent();
            finish();
        }
    }

    /**
     * The validators run in order: name, phone, city, details. Each one shows its own message and
     * stops the chain, so only the first failure is reported. With no network, a tap on register
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == btnRegister) {
            if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                if (validateName(edtName.getText().toString())) {
                    if (validatePhone(edt_company_mobile.getText().toString())) {
                        if (validateCity(edt_city.getText().toString())) {
                            if (validateDetails(edtDetails.getText().toString())) {
                                submitInquiry();
                            }
                        }
                    }
                }
            }
        } else if (view == img_close) {
            finish();
        }
    }
}
