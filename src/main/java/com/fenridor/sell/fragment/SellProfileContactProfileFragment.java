/*
 * Shows and submits the contact part of a seller profile: two contact persons and mobiles, two
 * designations picked from a server list, phone, fax and two emails. onCreateView binds the views,
 * then initViews fetches the designation list when a network is available. On a successful reply
 * that list feeds both autocomplete fields, and restoreUserDetails prefills the form from the
 * USERDETAILS argument, so prefill depends on that fetch. Tapping save checks connectivity, a
 * non-empty contact person and a valid email before submitProfile posts the form. One
 * LoadingDialog is shown for each request and dismissed in its callbacks, and the designation
 * lists and the two id strings are shared between loading, prefill and submit.
 */
package com.fenridor.sell.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;
import com.fenridor.sell.model.CommonModelForsell;
import com.fenridor.sell.model.Designactionmodel.DesignactionModel;
import com.fenridor.sell.model.Designactionmodel.DesignactionResponceModel;
import com.fenridor.sell.model.Usermodel.UserDetailsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import app.network.ApiClient;
import app.network.ApiService;
import retrofit2.Response;
import app.tracking.InquiryTracker;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

/**
 * Acts as its own click listener, and onClick reacts only to the save button.
 */
public class SellProfileContactProfileFragment extends Fragment implements View.OnClickListener{

    /**
     * Each view field is assigned by ButterKnife.bind in onCreateView, which needs the fields to
     * be non-private.
     */
    @BindView(R.id.layout_contact_person)
    TextInputLayout layout_contact_person;
    @BindView(R.id.edt_contact_person)
    TextInputEditText edt_contact_person;
    @BindView(R.id.layout_contact_mobile)
    TextInputLayout layout_contact_mobile;
    @BindView(R.id.edt_contact_mobile)
    TextInputEditText edt_contact_mobile;
    @BindView(R.id.layout_designation)
    TextInputLayout layout_designation;
    @BindView(R.id.auto_designation)
    AppCompatAutoCompleteTextView auto_designation;
    @BindView(R.id.layout_designation2)
    TextInputLayout layout_designation2;
    @BindView(R.id.auto_designation2)
    AppCompatAutoCompleteTextView auto_designation2;
    @BindView(R.id.layout_phone_number)
    TextInputLayout layout_phone_number;
    @BindView(R.id.edt_phone_number)
    TextInputEditText edt_phone_number;
    @BindView(R.id.layout_fax_number)
    TextInputLayout layout_fax_number;
    @BindView(R.id.edt_fax_number)
    TextInputEditText edt_fax_number;
    @BindView(R.id.layout_email)
    TextInputLayout layout_email;
    @BindView(R.id.edt_email)
    TextInputEditText edt_email;
    @BindView(R.id.layout_contact_person2)
    TextInputLayout layout_contact_person2;
    @BindView(R.id.edt_contact_person2)
    TextInputEditText edt_contact_person2;
    @BindView(R.id.layout_contact_mobile2)
    TextInputLayout layout_contact_mobile2;
    @BindView(R.id.edt_contact_mobile2)
    TextInputEditText edt_contact_mobile2;
    @BindView(R.id.layout_email_alternet)
    TextInputLayout layout_email_alternet;
    @BindView(R.id.edt_email_alternet)
    TextInputEditText edt_email_alternet;

    @BindView(R.id.btn_save_profile)
    MaterialButton btn_save_profile;
    /**
     * Root layout used as the anchor for every Snackbar this fragment shows.
     */
    @BindView(R.id.linear_main)
    LinearLayout linear_main;

    /**
     * Designation records from the server. They are replaced wholesale by the fetched list and
     * searched by name in both prefill and submit.
     */
    ArrayList<DesignactionModel> designations;
    /**
     * Display names in the same order as designations, backing the adapter shared by both
     * autocomplete fields. Names are appended on each successful load.
     */
    ArrayList<String> designationNames;
    /**
     * Ids matched from designation names. They stay empty until prefill or submit finds a record
     * whose name equals the text, ignoring case.
     */
    String designationId = "",designationId2="";
    private LoadingDialog loadingDialog;
    /**
     * User detail records read from the fragment arguments during prefill.
     */
    private ArrayList<UserDetailsModel> userDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sell_fragment_contact_profile, container, false);

        // Binding must come before initViews and addTextWatchers, because both use the bound view
        // fields.
        ButterKnife.bind(this, rootView);
        initViews(rootView);
        addTextWatchers();
        return rootView;
    }

    private void initViews(View rootView){
        loadingDialog = LoadingDialog.create(getContext());

        designations = new ArrayList<>();
        userDetails = new ArrayList<>();
        designationNames = new ArrayList<>();

        btn_save_profile.setOnClickListener(this);
        // Without a connection the designations are never requested. Prefill runs only from that
        // request's success path, so the form also stays empty.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            loadDesignations();
        }
    }

    private void loadDesignations() {
        // The dialog is dismissed in both callbacks, so each show here is matched by a dismiss
        // whatever the outcome.
        loadingDialog.show();
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        Call<DesignactionResponceModel> apiCall = apiService.getDesignations();
        apiCall.enqueue(new Callback<DesignactionResponceModel>() {
            @Override
            public void onResponse(Call<DesignactionResponceModel> call, Response<DesignactionResponceModel> response) {
                DesignactionResponceModel model = response.body();
                // The dialog is closed before the body is inspected, so it goes away even when the
                // checks below throw.
                loadingDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // Both the HTTP status and the code field in the body must signal success.
                        // A successful response with any other code leaves the lists unchanged and
                        // shows no message.
                        if (model.getCode() == 200) {
                            // The fetched list replaces designations, while names are appended to
                            // designationNames in server order.
                            designations = (ArrayList<DesignactionModel>) model.getData();
                            for (int i = 0; i < designations.size(); i++) {
                                designationNames.add(designations.get(i).getName());
                            }
                            Logger.log("designactionModels-----" + designations.size());

                            // One adapter is shared by both autocomplete fields, so both suggest
                            // the same names.
                            ArrayAdapter designationAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, designationNames);
                            auto_designation.setAdapter(designationAdapter);
                            auto_designation2.setAdapter(designationAdapter);
                            // Prefill runs only after the list is set, since it matches the stored
                            // designation text against these records.
                            restoreUserDetails();
                        }
                    } else {
                        ToastHelper.INSTANCE.showFailureFromContext(getContext(), model.getMessage(),true);
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply is printed and logged, and the user
                    // sees the technical error toast.
                    e.printStackTrace();
                    Logger.log("Error"+e.getMessage());
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.technical_error),true);
                }
            }

            @Override
            public void onFailure(Call<DesignactionResponceModel> call, Throwable e) {
                // A network-level failure shows the generic error. The try keeps an exception from
                // the dialog or the resource lookup from escaping the callback.
                try {
                    loadingDialog.dismiss();
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.error),true);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    private void submitProfile() {
        // Resolves both designation ids by comparing the typed text with each record name,
        // ignoring case. Later matches overwrite earlier ones. If no name matches, the id set
        // earlier (for example by prefill) is kept.
        for (int i=0; i<designations.size(); i++){
            if (auto_designation.getText().toString().equalsIgnoreCase(designations.get(i).getName())){
                designationId = designations.get(i).getId();
            }
            if (auto_designation2.getText().toString().equalsIgnoreCase(designations.get(i).getName())){
                designationId2 = designations.get(i).getId();
            }
        }

        loadingDialog.show();
        Map<String, String> apiHeaders = new HashMap<>();
        // The authorization header name and its value both come from string resources.
        apiHeaders.put(getResources().getString(R.string.autorization),getResources().getString(R.string.api_header));
        Map<String, String> apiParams = new HashMap<>();
        // user_id and profile_select_id come from stored preferences, and the rest are the raw
        // field texts. The designation parameters carry the text as shown, not the resolved ids.
        apiParams.put("user_id", PrefsHelper.getString(getContext(), "USER_ID"));
        apiParams.put("cperson", edt_contact_person.getText().toString());
        apiParams.put("cdesignation", auto_designation.getText().toString());
        apiParams.put("cdesignation_2", auto_designation2.getText().toString());
        apiParams.put("phoneno", edt_phone_number.getText().toString());
        apiParams.put("faxno", edt_fax_number.getText().toString());
        apiParams.put("email", edt_email.getText().toString());
        apiParams.put("cperson2", edt_contact_person2.getText().toString());
        apiParams.put("cmobile2", edt_contact_mobile2.getText().toString());
        apiParams.put("email_secondary", edt_email_alternet.getText().toString());
        apiParams.put("cmobile", edt_contact_mobile.getText().toString());
        apiParams.put("profile_select_id",  PrefsHelper.getString(getContext(), "USER_TYPE"));

        // Each parameter key and value is written to the log before sending.
        for (String key : apiParams.keySet()) {
            Logger.log("Map=" + "key :-" + key + "==" + apiParams.get(key));
        }

        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        Call<CommonModelForsell> apiCall = apiService.updateContactDetails(apiHeaders, apiParams);
        apiCall.enqueue(new Callback<CommonModelForsell>() {
            @Override
            public void onResponse(Call<CommonModelForsell> call, Response<CommonModelForsell> response) {
                // Dismissed first so the dialog closes on every response path.
                loadingDialog.dismiss();
                CommonModelForsell categoryBaseModel = response.body();
                try {
                    // On HTTP success the server message is shown and Step-2 is recorded against
                    // the stored company and user id. Any other status shows the body's message
                    // instead.
                    if (response.isSuccessful()) {
                        ToastHelper.INSTANCE.showSuccess(getActivity(), categoryBaseModel.getMessage(),true);
                        InquiryTracker.trackStep(PrefsHelper.getString(getContext(), "COMPANY"),PrefsHelper.getString(getContext(), "USER_ID"),"Step-2");
                    }else {
                        ToastHelper.INSTANCE.showFailureFromContext(getActivity(), categoryBaseModel.getMessage(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailure(getActivity(), getResources().getString(R.string.technical_error),true);
                }
            }

            @Override
            public void onFailure(Call<CommonModelForsell> call, Throwable e) {
                // The dismiss is repeated in the catch so the dialog still closes if showing the
                // toast throws.
                try {
                    loadingDialog.dismiss();
                    ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.error),true);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Matches the whole string against the pattern. On failure it shows a snackbar and sets an
     * error on the primary email layout, so it also gives UI feedback.
     */
    private boolean isValidEmail (String email) {
        String emailRegex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern emailPat = Pattern.compile(emailRegex);
        boolean isValidEmail = emailPat.matcher(email).matches();
        if(!isValidEmail) {
            showSnackbar("Enter Valid Email");
            layout_email.setError("Enter Valid Email");
        }
        return isValidEmail;
    }

    // Fills the form from the passed user details; verified values are locked against editing.
    private void restoreUserDetails(){
        // The list is read from the USERDETAILS argument, which must have been stored as a
        // serializable ArrayList. An empty list leaves the form untouched.
        userDetails = (ArrayList<UserDetailsModel>) getArguments().getSerializable("USERDETAILS");
        if (!userDetails.isEmpty()) {
            // Every record is applied in order, so with several records a later non-empty value
            // overwrites an earlier one.
            for (int i=0; i<userDetails.size(); i++){
                // A stored contact person is shown and locked against editing. An empty one leaves
                // the field editable.
                if (!TextUtils.isEmpty(userDetails.get(i).getCperson())){
                    edt_contact_person.setText(userDetails.get(i).getCperson());
                    edt_contact_person.setEnabled(false);
                }else{
                    edt_contact_person.setEnabled(true);
                }
                if (!TextUtils.isEmpty(userDetails.get(i).getCmobile())){
                    edt_contact_mobile.setText(userDetails.get(i).getCmobile());
                }
                // A verification flag locks the field only when it equals 1, ignoring case. Any
                // other non-empty flag unlocks it, and an empty flag leaves the enabled state as
                // it was.
                if (!TextUtils.isEmpty(userDetails.get(i).getCmobileVerify())){
                    if (userDetails.get(i).getCmobileVerify().equalsIgnoreCase("1")){
                        edt_contact_mobile.setEnabled(false);
                    }else {
                        edt_contact_mobile.setEnabled(true);
                    }
                }
                // Designation text is matched only when the fetched list is non-empty. A match
                // sets both the shown name, in the server's spelling, and designationId.
                if (!TextUtils.isEmpty(userDetails.get(i).getCdesignation())){
                    if (!designations.isEmpty()) {
                        for (int j = 0; j < designations.size(); j++) {
                            if (userDetails.get(i).getCdesignation().equalsIgnoreCase(designations.get(j).getName())) {
                                auto_designation.setText(designations.get(j).getName());
                                designationId = designations.get(j).getId();
                            }
                        }
                        // If nothing matched and the field is still empty, it is filled with the
                        // current designationId, which may come from an earlier record or be
                        // empty.
                        if (auto_designation.getText().toString().isEmpty()){
                            auto_designation.setText(designationId);
                        }
                    }
                }
                if (!TextUtils.isEmpty(userDetails.get(i).getCperson2())){
                    edt_contact_person2.setText(userDetails.get(i).getCperson2());
                }
                if (!TextUtils.isEmpty(userDetails.get(i).getCmobile2())){
                    edt_contact_mobile2.setText(userDetails.get(i).getCmobile2());
                }
                if (!TextUtils.isEmpty(userDetails.get(i).getCmobile2Verify())){
                    if (userDetails.get(i).getCmobile2Verify().equalsIgnoreCase("1")){
                        edt_contact_mobile2.setEnabled(false);
                    }else {
                        edt_contact_mobile2.setEnabled(true);
                    }
                }
                // The second designation uses the same matching, writing auto_designation2 and
                // designationId2.
                if (!TextUtils.isEmpty(userDetails.get(i).getCdesignation2())){
                    if (!designations.isEmpty()) {
                        for (int j = 0; j < designations.size(); j++) {
                            if (userDetails.get(i).getCdesignation2().equalsIgnoreCase(designations.get(j).getName())) {
                                auto_designation2.setText(designations.get(j).getName());
                                designationId2 = designations.get(j).getId();
                            }
                        }
                        if (auto_designation2.getText().toString().isEmpty()){
                            auto_designation2.setText(designationId2);
                        }
                    }
                }
                // These values are written only when non-empty, so an empty stored value never
                // clears text already in a field.
                if (!TextUtils.isEmpty(userDetails.get(i).getPhoneno())){
                    edt_phone_number.setText(userDetails.get(i).getPhoneno());
                }
                if (!TextUtils.isEmpty(userDetails.get(i).getFaxno())){
                    edt_fax_number.setText(userDetails.get(i).getFaxno());
                }
                if (!TextUtils.isEmpty(userDetails.get(i).getEmail())){
                    edt_email.setText(userDetails.get(i).getEmail());
                }
                if (!TextUtils.isEmpty(userDetails.get(i).getEmailVerify())){
                    if (userDetails.get(i).getEmailVerify().equalsIgnoreCase("1")){
                        edt_email.setEnabled(false);
                    }else {
                        edt_email.setEnabled(true);
                    }
                }
                if (!TextUtils.isEmpty(userDetails.get(i).getEmailSecondary())){
                    edt_email_alternet.setText(userDetails.get(i).getEmailSecondary());
                }
                if (!TextUtils.isEmpty(userDetails.get(i).getEmailSecondaryVerify())){
                    if (userDetails.get(i).getEmailSecondaryVerify().equalsIgnoreCase("1")){
                        edt_email_alternet.setEnabled(false);
                    }else {
                        edt_email_alternet.setEnabled(true);
                    }
                }
            }

        }
    }

    private void addTextWatchers(){
        edt_contact_person.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once any text is present, the error set by validateContactPerson is cleared as
                // the user types.
                if (editable.length() > 0)
                    layout_contact_person.setError("");
            }
        });
        edt_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same reset for the email error. isValidEmail sets it again on the next failed
                // save.
                if (editable.length() > 0)
                    layout_email.setError("");
            }
        });
    }

    /**
     * Returns false and flags the layout when the contact person is empty. Text made only of
     * spaces counts as filled.
     */
    public boolean validateContactPerson() {
        boolean valid = true;
        if (edt_contact_person.getText().toString().isEmpty()) {
            showSnackbar("Enter Contact Person");
            layout_contact_person.setError("Enter Contact Person");
            valid = false;
        }
        return valid;
    }

    protected void showSnackbar(String message) {
        // Shows a short snackbar anchored to linear_main. Each call creates a new one.
        final Snackbar snackbar = Snackbar.make(linear_main, message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    @Override
    public void onClick(View v) {
        // Identity check against the bound save button, the only view registered with this
        // listener.
        if (v == btn_save_profile){
            // The checks short-circuit left to right. Without a network none of the validations
            // run, and when the contact person is empty the email is not checked, so at most one
            // snackbar appears per tap.
            if (NetworkUtil.isNetworkAvailable(getContext()) && validateContactPerson()
                    && isValidEmail(edt_email.getText().toString())){
                submitProfile();
            }

        }
    }
}
