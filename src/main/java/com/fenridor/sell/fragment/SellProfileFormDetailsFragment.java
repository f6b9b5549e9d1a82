/*
 * Shows a seller profile form for a company: name, establishment year, address, locality, city,
 * country, state, pincode, website and a logo image. When the view is created it fetches the city
 * list if the network is up. Only when that call succeeds does it fill the city suggestions and
 * then pre-fill the form from the "USERDETAILS" argument. Picking or matching a city starts a
 * second lookup that writes the country and state fields. Saving runs the field validators in a
 * fixed order, resolves the typed city to its id in cityId, and posts everything with the optional
 * picked logo as one multipart request.
 */
package com.fenridor.sell.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;
import com.fenridor.model.city.CityModel;
import com.fenridor.model.city.CityResponceModel;
import com.fenridor.sell.model.CommonModelForsell;
import com.fenridor.sell.model.StateCityModel.StateCityModel;
import com.fenridor.sell.model.StateCityModel.StateCityResponceModel;
import com.fenridor.sell.model.Usermodel.UserDetailsModel;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.FileUtil;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;

import app.tracking.InquiryTracker;

import com.bumptech.glide.request.RequestOptions;

import okio.Buffer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Acts as the click listener for both the save button and the logo button, telling them apart by
 * view identity in onClick.
 */
public class SellProfileFormDetailsFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.edt_company_firm) TextInputEditText edt_company_firm;
    @BindView(R.id.edt_establishment_year) TextInputEditText edt_establishment_year;
    @BindView(R.id.edt_address) TextInputEditText edt_address;
    @BindView(R.id.edt_locality) TextInputEditText edt_locality;
    @BindView(R.id.edt_website) TextInputEditText edt_website;
    @BindView(R.id.edt_country) TextInputEditText edt_country;
    @BindView(R.id.edt_state) TextInputEditText edt_state;
    @BindView(R.id.edt_pincode) TextInputEditText edt_pincode;
    @BindView(R.id.edt_city) AppCompatAutoCompleteTextView edt_city;
    @BindView(R.id.layout_company_firm) TextInputLayout layout_company_firm;
    @BindView(R.id.layout_establishment_year) TextInputLayout layout_establishment_year;
    @BindView(R.id.layout_address) TextInputLayout layout_address;
    @BindView(R.id.layout_locality) TextInputLayout layout_locality;
    @BindView(R.id.layout_city) TextInputLayout layout_city;
    @BindView(R.id.layout_website) TextInputLayout layout_website;
    @BindView(R.id.layout_country) TextInputLayout layout_country;
    @BindView(R.id.layout_state) TextInputLayout layout_state;
    @BindView(R.id.layout_pincode) TextInputLayout layout_pincode;
    @BindView(R.id.linear_main) LinearLayout linear_main;
    @BindView(R.id.btn_company_logo) MaterialButton btn_company_logo;
    @BindView(R.id.btn_save_profile) MaterialButton btn_save_profile;
    @BindView(R.id.img_company_logo) ImageView img_company_logo;
    /**
     * Created in initViews; onRequestPermissionsResult forwards results to it so the listener
     * passed in onClick can fire.
     */
    public PermissionHelper permissionHelper;
    /**
     * Replaced wholesale by the city response; cityNames is filled from it in the same order, so
     * index i of both lists names the same city, which validateCitySelection depends on.
     */
    ArrayList<CityModel> cityList;
    ArrayList<String> cityNames;
    /**
     * Cleared before each state/country lookup and replaced by that response's data.
     */
    ArrayList<StateCityModel> stateCityList;

    /**
     * Requested together when the logo button is tapped; the image picker opens only from the
     * granted callback.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Set only when a picked image resolves to a non-empty path; while it stays null, no
     * profile_image part is sent.
     */
    private File imageFile;
    private ArrayList<UserDetailsModel> userDetails;
    private Snackbar snackbar;
    /**
     * Holds the id of the chosen city, not its name, and is the value sent as "city"; it stays
     * empty until populateProfile matches an id or validateCitySelection matches the typed name.
     */
    String cityId = "";
    /**
     * Kept between saves and cleared at the start of each submit.
     */
    private ArrayList<MultipartBody.Part> multipartParts;
    private LoadingDialog loadingDialog;

    public SellProfileFormDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sell_fragment_form_details, container, false);
        // Binding must run before initViews, because initViews attaches listeners to the bound
        // views.
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // The lists are created before loadCities starts its request, because its async callback
        // and populateProfile read and append to them.
        multipartParts = new ArrayList<>();
        loadingDialog = LoadingDialog.create(getContext());
        cityList = new ArrayList<>();
        userDetails = new ArrayList<>();
        cityNames = new ArrayList<>();
        stateCityList = new ArrayList<>();
        btn_save_profile.setOnClickListener(this);
        // When offline, no city request is made, so populateProfile never runs and the form stays
        // empty.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            loadCities();
        }
        btn_company_logo.setOnClickListener(this);
        permissionHelper = new PermissionHelper(getActivity());
        addTextWatchers();
    }

    /**
     * Reads the list passed under "USERDETAILS" and copies each entry's non-empty values into the
     * fields, so a later entry overwrites an earlier one and empty values leave a field unchanged.
     * It runs only from the city callback, because the stored city is an id that must be matched
     * against cityList.
     */
    private void populateProfile() {
        userDetails = (ArrayList<UserDetailsModel>) getArguments().getSerializable("USERDETAILS");
        if (!userDetails.isEmpty()) {
            for (int i = 0; i < userDetails.size(); i++) {
                // The spinning drawable is Glide's placeholder while the logo loads, and
                // img_not_found replaces it if loading fails.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getContext());
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(25f);
                circularProgressDrawable.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorAccent));
                circularProgressDrawable.start();
                if (!TextUtils.isEmpty(userDetails.get(i).getQimageT())) {
                    Glide.with(getActivity()).load(userDetails.get(i).getQimageT()).apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found)).into(img_company_logo);
                }
                if (!TextUtils.isEmpty(userDetails.get(i).getCompany())) {
                    edt_company_firm.setText(userDetails.get(i).getCompany());
                }
                if (!TextUtils.isEmpty(userDetails.get(i).getEstablishmentYear())) {
                    edt_establishment_year.setText(userDetails.get(i).getEstablishmentYear());
                }
                if (!TextUtils.isEmpty(userDetails.get(i).getAddress())) {
                    edt_address.setText(userDetails.get(i).getAddress());
                }
                if (!TextUtils.isEmpty(userDetails.get(i).getAreaaGoogleamp())) {
                    edt_locality.setText(userDetails.get(i).getAreaaGoogleamp());
                }
                // The stored city is compared case-insensitively with each city id; for example, a
                // stored "12" matching a city with id "12" shows that city's name, sets cityId to
                // "12" and, when online, requests its state and country.
                if (!TextUtils.isEmpty(userDetails.get(i).getCity()) && !cityList.isEmpty()) {
                    for (int j = 0; j < cityList.size(); j++) {
                        if (userDetails.get(i).getCity().equalsIgnoreCase(cityList.get(j).getId())) {
                            edt_city.setText(cityList.get(j).getName());
                            cityId = userDetails.get(i).getCity();
                            if (NetworkUtil.isNetworkAvailable(getContext())) {
                                loadStateCountry(userDetails.get(i).getCity());
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(userDetails.get(i).getPincode())) {
                    edt_pincode.setText(userDetails.get(i).getPincode());
                }
                if (!TextUtils.isEmpty(userDetails.get(i).getWebsite())) {
                    edt_website.setText(userDetails.get(i).getWebsite());
                }
            }
        }
    }

    /**
     * Each watcher passes an empty error message once its field has text and sets the message
     * again when it is emptied. Watchers test only emptiness, so the six-character pincode rule is
     * applied only in validatePincode. Text set by populateProfile or validateCitySelection also
     * fires them.
     */
    private void addTextWatchers() {
        edt_company_firm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Only afterTextChanged does work; the other two callbacks are empty because the check
            // needs the finished text.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    layout_company_firm.setError("");
                } else {
                    layout_company_firm.setError("Enter Company / Firm Name");
                }
            }
        });
        edt_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    layout_address.setError("");
                } else {
                    layout_address.setError("Enter Address");
                }
            }
        });
        edt_locality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    layout_locality.setError("");
                } else {
                    layout_locality.setError("Enter Locality / Area");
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
                    layout_city.setError("");
                } else {
                    layout_city.setError("Enter City");
                }
            }
        });
        //edt_pincode
        edt_pincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    layout_pincode.setError("");
                } else {
                    layout_pincode.setError("Enter Valid Pincode");
                }
            }
        });
    }

    /**
     * Forwards the result to the helper so the onGranted or onDenied listener from onClick runs; a
     * toast is shown when the helper is null, and any exception is logged instead of thrown.
     */
    @Override
    public void onRequestPermissionsResult(int reqCode,
                                           String[] permissions,
                                           int[] grantResults) {
        Logger.log("CALL DONE COMPLATEE");
        try {
            if (permissionHelper != null) permissionHelper.onRequestPermissionsResult(reqCode, permissions, grantResults);
            else PrefsHelper.showMessage(getContext(), "Null FOUND");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("Error :-" + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Like the other validators, it shows a snackbar and a field error and returns false on empty
     * input. The validators are chained with &&, so only the first failing field is reported per
     * attempt.
     */
    public boolean validateAddress() {
        boolean status;
        if (edt_address.getText().toString().isEmpty()) {
            showError("Enter Address");
            layout_address.setError("Enter Address");
            status = false;
        } else {
            status = true;
        }
        return status;
    }

    //validateCompanyFirm
    public boolean validateCompanyFirm() {
        boolean status;
        if (edt_company_firm.getText().toString().isEmpty()) {
            showError("Enter Company / Firm Name");
            layout_company_firm.setError("Enter Company / Firm Name");
            status = false;
        } else {
            status = true;
        }
        return status;
    }

    //validateLocality
    public boolean validateLocality() {
        boolean status;
        if (edt_locality.getText().toString().isEmpty()) {
            showError("Enter Locality / Area");
            layout_locality.setError("Enter Locality / Area");
            status = false;
        } else {
            status = true;
        }
        return status;
    }

    //textToBody
    public RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * After the empty check, the name must also match a suggestion through validateCitySelection,
     * which stores cityId as a side effect, so this call must run before the request is built.
     */
    public boolean validateCity() {
        boolean status;
        if (edt_city.getText().toString().isEmpty()) {
            Snackbar.make(linear_main, "Enter City", Snackbar.LENGTH_LONG).show();
            layout_city.setError("Enter City");
            status = false;
        } else {
            if (validateCitySelection()) {
                status = true;
            } else {
                Snackbar.make(linear_main, "City Must Be Chosen from Suggestion", Snackbar.LENGTH_LONG).show();
                layout_city.setError("Enter City");
                status = false;
            }
        }
        return status;
    }

    //pincode
    private boolean validatePincode() {
        boolean status;
        if (edt_pincode.getText().toString().isEmpty()) {
            showError("Enter Valid Pincode");
            layout_pincode.setError("Enter Valid Pincode");
            status = false;
        } else {
            if (edt_pincode.getText().toString().length() != 6) {
                showError("Enter Valid  6 digits Pincode");
                layout_pincode.setError("Enter Valid  6 digits Pincode");
                status = false;
            } else {
                status = true;
            }
        }
        return status;
    }

    /**
     * Checks the network and runs all five validators again, then builds an authorization header
     * from string resources and one text part per form field. The user id and USER_TYPE come from
     * preferences, and city carries cityId as set during validation. The loading dialog is shown
     * before the async call and dismissed in both callbacks.
     */
    private void submitProfile() {
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            if (validateCompanyFirm() && validateAddress() && validateLocality() && validateCity() && validatePincode()) {
                loadingDialog.show();
                Map<String, String> headers = new HashMap<>();
                headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
                Map<String, RequestBody> pairs = new HashMap<>();
                pairs.put("user_id", toRequestBody(PrefsHelper.getString(getContext(), "USER_ID")));
                pairs.put("company", toRequestBody(edt_company_firm.getText().toString()));
                pairs.put("establishment_year", toRequestBody(edt_establishment_year.getText().toString()));
                pairs.put("address", toRequestBody(edt_address.getText().toString()));
                pairs.put("areaa_googleamp", toRequestBody(edt_locality.getText().toString()));
                pairs.put("city", toRequestBody(cityId));
                pairs.put("pincode", toRequestBody(edt_pincode.getText().toString()));
                pairs.put("website", toRequestBody(edt_website.getText().toString()));
                pairs.put("profile_select_id", toRequestBody(PrefsHelper.getString(getContext(), "USER_TYPE")));
                // Clearing first keeps a repeated save from sending the image part twice.
                multipartParts.clear();
                try {
                    // A failure while building the image part is shown as a message, and the
                    // request still goes out without the image.
                    if (imageFile != null) {
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
                        multipartParts.add(MultipartBody.Part.createFormData("profile_image", imageFile.getName(), requestBody));
                    }
                } catch (Exception e) {
                    PrefsHelper.showMessage(getContext(), e.getMessage());
                }

                // Logs every text part's content by writing it out through bodyToString.
                for (String key : pairs.keySet()) {
                    Log.d("Map=key", key + "==" + bodyToString(pairs.get(key)));
                }
                ApiClient.getClient().create(ApiService.class)
                        .updateProfile(headers, pairs, multipartParts)
                        .enqueue(new Callback<CommonModelForsell>() {
                            @Override
                            public void onResponse(Call<CommonModelForsell> call, Response<CommonModelForsell> response) {
                                loadingDialog.dismiss();
                                try {
                                    if (response.isSuccessful()) {

                                        // On an HTTP success code, shows the response's status
                                        // message and records "Step-1" with the company and user
                                        // id from preferences; other codes show that status
                                        // message as a failure.
                                        ToastHelper.INSTANCE.showSuccess(getActivity(), response.message(), true);
                                        InquiryTracker.trackStep(PrefsHelper.getString(getContext(), "COMPANY"), PrefsHelper.getString(getContext(), "USER_ID"), "Step-1");
                                    } else {
                                        ToastHelper.INSTANCE.showFailureFromContext(getActivity(), response.message(), true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any exception while handling the response ends in the
                                    // generic technical-error toast.
                                    ToastHelper.INSTANCE.showFailure(getActivity(), getResources().getString(R.string.technical_error), true);
                                }
                            }

                            @Override
                            public void onFailure(Call<CommonModelForsell> call, Throwable t) {
                                // The dialog is dismissed in the catch as well, so it closes even
                                // if the toast throws.
                                try {
                                    loadingDialog.dismiss();
                                    ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.error), true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    loadingDialog.dismiss();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Serialises a body into an okio Buffer and reads it back as UTF-8; used only for logging
     * here, and any failure yields "".
     */
    public String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            request.writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The latest snackbar is kept in a field; each call replaces it.
     */
    protected void showError(String message) {
        snackbar = Snackbar.make(linear_main, message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    /**
     * Handles only request code 1, the code the picker is started with in onClick. The chosen URI
     * is turned into a file path through FileUtil, saved in preferences under "path", and
     * previewed with Glide. It is kept as imageFile for the next save only when the path is
     * non-empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Uri selectedUri = data.getData();
            Log.d("selected_uri", "" + selectedUri);
            String path = FileUtil.getPath(getActivity(), selectedUri);
            PrefsHelper.putString(getActivity(), "path", path);
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getContext());
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(25f);
            circularProgressDrawable.setColorSchemeColors(getContext().getResources().getColor(R.color.colorAccent));
            circularProgressDrawable.start();
            Glide.with(getContext()).load(path).apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found)).into(img_company_logo);
            if (!path.isEmpty()) {
                imageFile = new File(path);
            }

        }

    }

    @Override
    public void onClick(View view) {
        if (view == btn_save_profile) {
            if (validateCompanyFirm() && validateAddress() && validateLocality() && validateCity() && validatePincode()) {
                submitProfile();
            }
        } else if (view == btn_company_logo) {
            permissionHelper.request(PERMISSIONS, new PermissionHelper.PermissionResultListener() {
                @Override
                public void onGranted() {
                    Intent i = new Intent("android.intent.action.GET_CONTENT");
                    i.setType("image/*");

                    i.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(i, 1);
                }

                @Override
                public void onDenied() {
                    PrefsHelper.showMessage(getContext(), "No permission");
                }
            });
        }
    }

    /**
     * Shows the loading dialog and fetches all cities. On HTTP success with body code 200, it
     * stores the list, appends each name to cityNames and binds those names to the autocomplete.
     * It then attaches the suggestion click handler and calls populateProfile, so pre-filling
     * always waits for this response.
     */
    private void loadCities() {
        loadingDialog.show();
        ApiClient.getClient().create(ApiService.class)
                .getCities()
                .enqueue(new Callback<CityResponceModel>() {
                    @Override
                    public void onResponse(Call<CityResponceModel> call, Response<CityResponceModel> response) {
                        CityResponceModel mModel = response.body();
                        loadingDialog.dismiss();
                        try {
                            if (response.isSuccessful()) {
                                if (mModel.getCode() == 200) {
                                    cityList = (ArrayList<CityModel>) mModel.getData();
                                    for (int i = 0; i < cityList.size(); i++) {
                                        cityNames.add(cityList.get(i).getName());
                                    }

                                    // Create the adapter with the city names
                                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, cityNames);

                                    edt_city.setAdapter(adapter);
                                    // Matches the tapped suggestion text against city names
                                    // case-insensitively and requests the state and country for
                                    // each match. It does not set cityId; that happens when
                                    // validateCity runs on save.
                                    edt_city.setOnItemClickListener((parent, view, position, id) -> {
                                        for (int i = 0; i < cityList.size(); i++) {
                                            if (cityList.get(i).getName().equalsIgnoreCase(adapter.getItem(position).toString().trim())) {
                                                if (NetworkUtil.isNetworkAvailable(getContext())) {
                                                    loadStateCountry(cityList.get(i).getId());
                                                }
                                            }
                                        }
                                    });
                                    populateProfile();
                                }

                            } else {
                                // Non-successful HTTP responses report the message from the parsed
                                // body; any exception during handling falls through to the
                                // technical-error toast.
                                ToastHelper.INSTANCE.showFailureFromContext(getContext(), mModel.getMessage(), true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.technical_error), true);
                        }
                    }

                    @Override
                    public void onFailure(Call<CityResponceModel> call, Throwable t) {
                        // The dialog is dismissed before the toast, so a network failure still
                        // clears it.
                        loadingDialog.dismiss();
                        try {
                            ToastHelper.INSTANCE.showFailure(getActivity(), getResources().getString(R.string.error), true);
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Clears the old state data, then, when online, asks for the state and country of one city id.
     * On body code 200 it writes each returned entry's country and state into the read-only
     * fields, so with several entries the last one is what stays shown.
     */
    private void loadStateCountry(String cityId) {
        stateCityList.clear();
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            Log.d("CITY_ID", cityId);
            ApiClient.getClient().create(ApiService.class)
                    .getStateCountry(cityId)
                    .enqueue(new Callback<StateCityResponceModel>() {
                        @Override
                        public void onResponse(Call<StateCityResponceModel> call, Response<StateCityResponceModel> response) {
                            StateCityResponceModel mModel = response.body();
                            try {
                                if (response.isSuccessful()) {
                                    if (mModel.getCode() == 200) {
                                        stateCityList = (ArrayList<StateCityModel>) mModel.getData();
                                        for (int i = 0; i < stateCityList.size(); i++) {
                                            edt_country.setText(stateCityList.get(i).getCountryName());
                                            edt_state.setText(stateCityList.get(i).getStateName());
                                        }
                                    }
                                } else {
                                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), mModel.getMessage(), true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d("Error", e.getMessage());
                                ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.technical_error), true);
                            }
                        }

                        @Override
                        public void onFailure(Call<StateCityResponceModel> call, Throwable t) {
                            try {
                                // A transport failure only shows the generic error toast; the
                                // country and state fields keep their previous text.
                                ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.error), true);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });

        }
    }

    /**
     * Compares the typed text with each suggestion name, ignoring case. On the first match it
     * rewrites the field with the stored spelling, so "springfield" becomes "Springfield", and
     * sets cityId from the city at the same index, then returns true. With no match, or an empty
     * cityNames because the cities never loaded, it returns false.
     */
    private boolean validateCitySelection() {
        boolean isValid = false;
        for (int i = 0; i < cityNames.size(); i++) {
            if (edt_city.getText().toString().equalsIgnoreCase(cityNames.get(i))) {
                cityList.get(i).getCountryId();
                edt_city.setText(cityList.get(i).getName());
                cityList.get(i).getStateId();
                cityId = cityList.get(i).getId();
                return true;
            }
        }
        return isValid;
    }
}
