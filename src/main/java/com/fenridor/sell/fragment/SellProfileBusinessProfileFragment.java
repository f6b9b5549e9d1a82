/*
 * Shows a seller's business-profile form, fills it from saved details, and uploads it as a
 * multipart request. onCreateView binds the views and initViews sets up lists and listeners; when
 * the device is online it starts five chained option-list requests (primary types, ownership,
 * secondary types, employee counts, turnover), and the last of them fills the form from the
 * "USERDETAILS" argument. Tapping a choice field opens a popup built from the matching option
 * list, and each pick is written into one of the public selection strings. Save runs the
 * validators in a fixed order, then posts those strings, the free-text fields and an optional
 * picked image.
 */
package com.fenridor.sell.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;
import com.fenridor.sell.adapter.ActivityAdapter;
import com.fenridor.sell.model.ActivityModel;
import com.fenridor.sell.model.CommonModelForsell;
import com.fenridor.sell.model.NumberofEmployeeModel.NumberOfEmployeeModel;
import com.fenridor.sell.model.NumberofEmployeeModel.NumberOfEmployeeResponceModel;
import com.fenridor.sell.model.PrimaryBusinessmodel.PrimaryBusinessModel;
import com.fenridor.sell.model.PrimaryBusinessmodel.PrimaryBusinessResponceModel;
import com.fenridor.sell.model.TurnOverModel.TurnOverModel;
import com.fenridor.sell.model.TurnOverModel.TurnOverResponceModel;
import com.fenridor.sell.model.Usermodel.UserDetailsModel;
import com.fenridor.sell.model.companyOwnerModel.CompanyOwnerModel;
import com.fenridor.sell.model.companyOwnerModel.CompanyOwnerResponceModel;
import com.fenridor.sell.model.secoundBusinessModel.SecoundBusinessModel;
import com.fenridor.sell.model.secoundBusinessModel.SecoundBusinessResponceModel;

import app.network.ApiClient;
import app.network.ApiService;
import app.tracking.InquiryTracker;
import app.util.FileUtil;
import app.util.LoadingDialog;
import app.util.NetworkUtil;
import app.util.PermissionHelper;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click listener, so onClick tells the save button and the picture button
 * apart by comparing view references.
 */
public class SellProfileBusinessProfileFragment extends Fragment implements View.OnClickListener {



    /**
     * Clicking it asks for the storage and camera permissions and, once they are granted, opens a
     * gallery picker whose result arrives in onActivityResult.
     */
    @BindView(R.id.btn_profile_picture)
    MaterialButton btn_profile_picture;

    @BindView(R.id.layout_Primary_business_type)
    TextInputLayout layout_Primary_business_type;

    @BindView(R.id.layout_secound_business_type)
    TextInputLayout layout_secound_business_type;

    @BindView(R.id.layout_company_key)
    TextInputLayout layout_company_key;

    @BindView(R.id.layout_owner_type)
    TextInputLayout layout_owner_type;

    @BindView(R.id.layout_number_of_employee)
    TextInputLayout layout_number_of_employee;

    @BindView(R.id.layout_annual_turnover)
    TextInputLayout layout_annual_turnover;

    @BindView(R.id.layout_business_profile)
    TextInputLayout layout_business_profile;

    @BindView(R.id.layout_business_deal1)
    TextInputLayout layout_business_deal1;

    @BindView(R.id.layout_business_deal2)
    TextInputLayout layout_business_deal2;

    @BindView(R.id.layout_business_deal3)
    TextInputLayout layout_business_deal3;

    @BindView(R.id.layout_business_deal4)
    TextInputLayout layout_business_deal4;

    @BindView(R.id.layout_business_deal5)
    TextInputLayout layout_business_deal5;

    @BindView(R.id.layout_promoter)
    TextInputLayout layout_promoter;


    @BindView(R.id.layout_contact_person)
    TextInputLayout layout_contact_person;

    /**
     * Tapping this field gives it focus, and gaining focus opens the multi-choice dialog. The
     * field shows the chosen names, while the ids sent to the server are kept in
     * primaryBusinessIds.
     */
    @BindView(R.id.edt_Primary_business_type)
    TextInputEditText edt_Primary_business_type;

    @BindView(R.id.edt_secound_business_type)
    TextInputEditText edt_secound_business_type;

    @BindView(R.id.edt_company_key)
    TextInputEditText edt_company_key;

    @BindView(R.id.edt_owner_type)
    TextInputEditText edt_owner_type;

    @BindView(R.id.edt_number_of_employee)
    TextInputEditText edt_number_of_employee;

    @BindView(R.id.edt_annual_turnover)
    TextInputEditText edt_annual_turnover;

    @BindView(R.id.edt_business_profile)
    TextInputEditText edt_business_profile;

    @BindView(R.id.edt_business_deal1)
    TextInputEditText edt_business_deal1;

    @BindView(R.id.edt_business_deal2)
    TextInputEditText edt_business_deal2;

    @BindView(R.id.edt_business_deal3)
    TextInputEditText edt_business_deal3;

    @BindView(R.id.edt_business_deal4)
    TextInputEditText edt_business_deal4;

    @BindView(R.id.edt_business_deal5)
    TextInputEditText edt_business_deal5;

    /**
     * It receives the saved company name and is locked once filled, but submitBusinessProfile does
     * not read it.
     */
    @BindView(R.id.edt_contact_person)
    TextInputEditText edt_contact_person;

    /**
     * It receives the saved contact person and is locked once filled; its text is sent as
     * "cperson".
     */
    @BindView(R.id.edt_promoter)
    TextInputEditText edt_promoter;


    @BindView(R.id.btn_save_profile)
    MaterialButton btn_save_profile;


    /**
     * The root layout that showSnackbar anchors every validation message to.
     */
    @BindView(R.id.layout_main)
    LinearLayout layout_main;

    /**
     * Set only when a picked image resolves to a non-empty path; while it is null, the upload
     * carries no image part.
     */
    private File profileImageFile;

    private PermissionHelper permissionHelper;

    /**
     * The same three permissions are requested on every resume and again before the gallery opens.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @BindView(R.id.img_profile_picture)
    ImageView img_profile_picture;


    /**
     * A single list reused for each save. submitBusinessProfile clears it before adding the
     * optional image part, so repeated saves never send a duplicate image.
     */
    ArrayList<MultipartBody.Part> multipartParts;

    /**
     * Shown before each request; every response and failure callback dismisses it.
     */
    private LoadingDialog progressDialog;

    /**
     * A scratch list shared by all five choice fields, cleared and refilled each time one of them
     * gains focus. The open dialog works on this same list object, so its rows always belong to
     * the field that opened it last.
     */
    private ArrayList<ActivityModel> activityItems;



    /**
     * Each option list is replaced by the server's data when its fetch succeeds. The dialog rows
     * are copied from it in the same order, so row y always stands for entry y. Its is_checked
     * flags record which entries are chosen.
     */
    private ArrayList<PrimaryBusinessModel> primaryBusinessList;
    private ArrayList<SecoundBusinessModel> secondBusinessList;
    private ArrayList<CompanyOwnerModel> companyOwnerList;
    private ArrayList<NumberOfEmployeeModel> numberOfEmployeeList;
    private ArrayList<TurnOverModel> turnOverList;



    /**
     * Filled with the option names as each list loads.
     */
    private ArrayList<String> primaryBusinessNames;
    private ArrayList<String> secondBusinessNames;
    private ArrayList<String> companyOwnerNames;
    private ArrayList<String> numberOfEmployeeNames;
    private ArrayList<String> turnOverNames;

    /**
     * A comma-separated list of ids without a trailing comma, such as "3,7". It is set by
     * populateUserDetails or by the primary dialog's submit and sent as "bstype".
     */
    public String primaryBusinessIds = "";
    /**
     * A comma-separated list of secondary names, built the same way and sent as "bstype2".
     */
    public String secondBusinessNamesSelected = "";
    /**
     * The single chosen option name for ownership, employee count and turnover. Each is set by
     * populateUserDetails or by a tap in its dialog, and sent under its own form key.
     */
    public String ownershipType = "";
    public String numberOfEmployeeSelected = "";
    public String annualTurnoverSelected = "";

    /**
     * Replaced by the argument list in populateUserDetails; the initial empty list is never read.
     */
    private ArrayList<UserDetailsModel> userDetails = new ArrayList<>();
    /**
     * Reassigned each time a selection dialog opens, so it always points at the newest dialog's
     * title.
     */
    TextView titleView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here (attachToRoot is false); the fragment manager adds it to
        // the container.
        View view = inflater.inflate(R.layout.sell_fragment_business_profile, container, false);
        // Binding has to come before initViews, because initViews sets listeners on the bound
        // fields.
        ButterKnife.bind(this, view);
        initViews(view);
        return view;

    }

    private void initViews(View view) {
        // Every list is created fresh each time the view is created, so a recreated view starts
        // with empty options until the fetch chain refills them.
        multipartParts = new ArrayList<>();
        userDetails = new ArrayList<>();
        progressDialog = LoadingDialog.create(getContext());
        // Initialize lists
        activityItems = new ArrayList<>();
        primaryBusinessList = new ArrayList<>();
        primaryBusinessNames = new ArrayList<>();
        secondBusinessList = new ArrayList<>();
        secondBusinessNames = new ArrayList<>();
        companyOwnerList = new ArrayList<>();
        companyOwnerNames = new ArrayList<>();
        numberOfEmployeeList = new ArrayList<>();
        numberOfEmployeeNames = new ArrayList<>();
        turnOverList = new ArrayList<>();
        turnOverNames = new ArrayList<>();
        btn_save_profile.setOnClickListener(this);


        permissionHelper = new PermissionHelper(getActivity());



        // The fetch chain is the only thing that loads the options and the saved details. If the
        // device is offline here, the dialogs open with no rows and the form stays blank until the
        // view is created again.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            fetchPrimaryBusinessTypes();
        }

        addErrorClearingWatchers();
        btn_profile_picture.setOnClickListener(this);

        // Only gaining focus opens the dialog; each dialog handler clears focus afterwards, so the
        // next tap gains focus again and reopens it.
        edt_Primary_business_type.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                // Clearing first stops rows from an earlier field from being mixed with these.
                activityItems.clear();
                for (int i = 0; i < primaryBusinessList.size(); i++) {
                    ActivityModel activityModel = new ActivityModel();
                    activityModel.activity_name = primaryBusinessList.get(i).getName();
                    activityModel.is_checked = primaryBusinessList.get(i).isIs_checked();
                    activityItems.add(activityModel);
                }
                // The ids string is kept while the dialog is open; its submit handler resets it
                // before appending every checked id again, so a dismissed dialog keeps the
                // earlier ids.
                showSelectionDialog(activityItems, true, 1, "Select Primary Business Type", 3);
            }
        });



        // Single choice: isM false hides the submit button, and the num value 0 is passed to the
        // adapter as it is.
        edt_owner_type.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                activityItems.clear();
                for (int i = 0; i < companyOwnerList.size(); i++) {
                    ActivityModel activityModel = new ActivityModel();
                    activityModel.activity_name = companyOwnerList.get(i).getName();
                    activityModel.is_checked = companyOwnerList.get(i).isIs_checked();
                    activityItems.add(activityModel);
                }
                showSelectionDialog(activityItems, false, 2, "Select Ownearship Type", 0);
            }
        });

        edt_secound_business_type.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                activityItems.clear();
                for (int i = 0; i < secondBusinessList.size(); i++) {
                    ActivityModel activityModel = new ActivityModel();
                    activityModel.activity_name = secondBusinessList.get(i).getName();
                    activityModel.is_checked = secondBusinessList.get(i).isIs_checked();
                    activityItems.add(activityModel);
                }
                // The names string is kept for the same reason: the secondary submit handler
                // resets it before appending every checked name again.
                showSelectionDialog(activityItems, true, 3, "Select Secondary Business Type", 3);
            }
        });

        // Same pattern as ownership, with identifier 4 routing the tap into
        // numberOfEmployeeSelected.
        edt_number_of_employee.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                activityItems.clear();
                for (int i = 0; i < numberOfEmployeeList.size(); i++) {
                    ActivityModel activityModel = new ActivityModel();
                    activityModel.activity_name = numberOfEmployeeList.get(i).getName();
                    activityModel.is_checked = numberOfEmployeeList.get(i).isIs_checked();
                    activityItems.add(activityModel);
                }
                showSelectionDialog(activityItems, false, 4, "Select Number Of Employee", 0);
            }
        });

        // Identifier 5 routes the tap into annualTurnoverSelected.
        edt_annual_turnover.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                activityItems.clear();
                for (int i = 0; i < turnOverList.size(); i++) {
                    ActivityModel activityModel = new ActivityModel();
                    activityModel.activity_name = turnOverList.get(i).getName();
                    activityModel.is_checked = turnOverList.get(i).isIs_checked();
                    activityItems.add(activityModel);
                }
                showSelectionDialog(activityItems, false, 5, "Select Annual Turnover", 0);
            }
        });
    }


    /**
     * Runs only after all five option lists have loaded, because it marks matching entries as
     * checked and rebuilds the selection strings from them. Every entry in the argument list is
     * applied in turn, so a later entry overwrites the fields a previous one set.
     */
    private void populateUserDetails() {
        // Retrieve the user details list passed in the arguments
        userDetails = (ArrayList<UserDetailsModel>) getArguments().getSerializable("USERDETAILS");

        // Check if userDetails is not empty
        if (!userDetails.isEmpty()) {
            for (int position = 0; position < userDetails.size(); position++) {

                // Create a circular progress drawable for the image loading placeholder
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getContext());
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(25f);
                circularProgressDrawable.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorAccent));
                circularProgressDrawable.start();

                // Load the profile image using Glide if the URL is not empty
                if (!TextUtils.isEmpty(userDetails.get(position).getProfileimageThumb())) {
                    // Glide shows the spinner while loading and the img_not_found drawable if the
                    // thumbnail fails; an empty URL leaves the current image in place.
                    Glide.with(getActivity())
                            .load(userDetails.get(position).getProfileimageThumb())
                            .apply(new RequestOptions()
                                    .placeholder(circularProgressDrawable)
                                    .error(R.drawable.img_not_found))
                            .into(img_profile_picture);
                }

                // Fill in and lock the company and promoter fields
                if (!TextUtils.isEmpty(userDetails.get(position).getCompany())) {
                    edt_contact_person.setText(userDetails.get(position).getCompany());
                    edt_contact_person.setEnabled(false);
                }
                if (!TextUtils.isEmpty(userDetails.get(position).getCperson())) {
                    edt_promoter.setText(userDetails.get(position).getCperson());
                    edt_promoter.setEnabled(false);
                }

                // Populate Primary Business Type
                if (!TextUtils.isEmpty(userDetails.get(position).getBstype())) {
                    // The raw id string is kept as the value to send, so a save without reopening
                    // the dialog resends the saved ids unchanged.
                    primaryBusinessIds = userDetails.get(position).getBstype();
                    // The string is split on bare commas without trimming, so "3, 7" yields " 7",
                    // which matches no id. Sorting does not change the result, because the text
                    // follows the order of primaryBusinessList.
                    String[] businessTypes = userDetails.get(position).getBstype().split(",");
                    Arrays.sort(businessTypes);
                    String selectedPrimaryBusiness = "";
                    // Example: ids "7,3" against a list with ids 3, 5 and 7 named A, B and C gives
                    // "A,C," here; trim and then removeTrailingComma turn it into "A,C".
                    for (int i = 0; i < primaryBusinessList.size(); i++) {
                        for (int j = 0; j < businessTypes.length; j++) {
                            if (primaryBusinessList.get(i).getId().equalsIgnoreCase(businessTypes[j])) {
                                primaryBusinessList.get(i).is_checked = true;
                                selectedPrimaryBusiness += primaryBusinessList.get(i).getName() + ",";
                            }
                        }
                    }
                    edt_Primary_business_type.setText(removeTrailingComma(selectedPrimaryBusiness.trim()));

                }
                // Populate Secondary Business Type
                if (!TextUtils.isEmpty(userDetails.get(position).getBstype2())) {
                    // Secondary types are matched by name rather than id, and the matched names
                    // are appended onto the current value of secondBusinessNamesSelected.
                    String[] businessTypes2 = userDetails.get(position).getBstype2().split(",");
                    Arrays.sort(businessTypes2);
                    for (int i = 0; i < secondBusinessList.size(); i++) {
                        for (int j = 0; j < businessTypes2.length; j++) {
                            if (secondBusinessList.get(i).getName().equalsIgnoreCase(businessTypes2[j])) {
                                secondBusinessList.get(i).is_checked = true;
                                secondBusinessNamesSelected += secondBusinessList.get(i).getName() + ",";
                            }
                        }
                    }
                    secondBusinessNamesSelected = removeTrailingComma(secondBusinessNamesSelected.trim());
                    // The field shows the saved string as it is, not the names rebuilt from the
                    // list.
                    edt_secound_business_type.setText(userDetails.get(position).getBstype2());
                }
                // Populate Company Ownership Type
                if (!TextUtils.isEmpty(userDetails.get(position).getCompanyOwnershipType())) {
                    for (int i = 0; i < companyOwnerList.size(); i++) {
                        // Plain assignment, so when several names match, the last matching entry
                        // wins; the trailing comma is stripped just below.
                        if (companyOwnerList.get(i).getName().equalsIgnoreCase(userDetails.get(position).getCompanyOwnershipType())) {
                            companyOwnerList.get(i).is_checked = true;
                            ownershipType = companyOwnerList.get(i).getName() + ",";
                        }
                    }
                    Log.d("owner", ownershipType + "-" + ownershipType);
                    // With no match the value stays as it was; an empty string goes through
                    // removeTrailingComma unchanged, apart from a log line.
                    ownershipType = removeTrailingComma(ownershipType.trim());
                    edt_owner_type.setText(userDetails.get(position).getCompanyOwnershipType());
                }
                // Populate Number of Employees
                if (!TextUtils.isEmpty(userDetails.get(position).getNumberOfEmployee())) {
                    // Same single-match rule as ownership: the last matching name wins and the
                    // field shows the saved text.
                    for (int i = 0; i < numberOfEmployeeList.size(); i++) {
                        if (numberOfEmployeeList.get(i).getName().equalsIgnoreCase(userDetails.get(position).getNumberOfEmployee())) {
                            numberOfEmployeeSelected = numberOfEmployeeList.get(i).getName() + ",";
                            numberOfEmployeeList.get(i).is_checked = true;
                        }
                    }
                    numberOfEmployeeSelected = removeTrailingComma(numberOfEmployeeSelected.trim());
                    Log.d("number_off_employee", numberOfEmployeeSelected + "-" + numberOfEmployeeSelected);
                    edt_number_of_employee.setText(userDetails.get(position).getNumberOfEmployee());
                }
                // Populate Annual Turnover
                if (!TextUtils.isEmpty(userDetails.get(position).getAnnualTurnover())) {
                    // Same single-match rule, applied to the turnover list.
                    for (int i = 0; i < turnOverList.size(); i++) {
                        if (turnOverList.get(i).getName().equalsIgnoreCase(userDetails.get(position).getAnnualTurnover())) {
                            annualTurnoverSelected = turnOverList.get(i).getName() + ",";
                            turnOverList.get(i).is_checked = true;
                        }
                    }
                    annualTurnoverSelected = removeTrailingComma(annualTurnoverSelected.trim());
                    Log.d("turn_over", annualTurnoverSelected + "-" + annualTurnoverSelected);
                    edt_annual_turnover.setText(userDetails.get(position).getAnnualTurnover());
                }
                // Populate Business Deal Fields
                if (!TextUtils.isEmpty(userDetails.get(position).getBdeal1())) {
                    // The deal fields are copied only when non-empty, so an empty saved value
                    // leaves whatever the field already holds.
                    edt_business_deal1.setText(userDetails.get(position).getBdeal1());
                }
                if (!TextUtils.isEmpty(userDetails.get(position).getBdeal2())) {
                    edt_business_deal2.setText(userDetails.get(position).getBdeal2());
                }
                if (!TextUtils.isEmpty(userDetails.get(position).getBdeal3())) {
                    edt_business_deal3.setText(userDetails.get(position).getBdeal3());
                }
                if (!TextUtils.isEmpty(userDetails.get(position).getBdeal4())) {
                    edt_business_deal4.setText(userDetails.get(position).getBdeal4());
                }
                if (!TextUtils.isEmpty(userDetails.get(position).getBdeal5())) {
                    edt_business_deal5.setText(userDetails.get(position).getBdeal5());
                }

                // Populate Key Description Profile
                if (!TextUtils.isEmpty(userDetails.get(position).getKeyDescriptionProfile())) {
                    // The key description and the short profile are also copied only when
                    // non-empty.
                    edt_company_key.setText(userDetails.get(position).getKeyDescriptionProfile());
                }

                // Populate Short Profile Description
                if (!TextUtils.isEmpty(userDetails.get(position).getCprofile())) {
                    edt_business_profile.setText(userDetails.get(position).getCprofile());
                }
            }
        }
    }


    /**
     * Seven fields get a watcher that hides their error once text is present: deals 1 to 3, both
     * business types, the profile and the key description.
     */
    private void addErrorClearingWatchers() {
        edt_business_deal1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // An empty error string hides the TextInputLayout error line; deleting all the
                    // text leaves it hidden, because the next error appears only on validation.
                    layout_business_deal1.setError("");
                }
            }

        });
        edt_business_deal2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    layout_business_deal2.setError("");
                }
            }

        });

        edt_business_deal3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    layout_business_deal3.setError("");
                }
            }

        });
        edt_Primary_business_type.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    layout_Primary_business_type.setError("");
                }
            }

        });
        edt_secound_business_type.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    layout_secound_business_type.setError("");
                }
            }

        });

        edt_business_profile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    layout_business_profile.setError("");
                }
            }

        });
        edt_company_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    layout_company_key.setError("");
                }
            }

        });
    }
    /**
     * Forwards the permission result to the helper, which runs the listener given to its request
     * call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            if (permissionHelper != null) {
                permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Asks for the permissions on every resume; a denial shows a snackbar, and a grant does
     * nothing here.
     */
    @Override
    public void onResume() {
        super.onResume();
        permissionHelper.request(PERMISSIONS, new PermissionHelper.PermissionResultListener() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {
                showSnackbar("Please Allow Permission");

            }
        });
    }

    /**
     * Required field: it must be non-empty and at least 8 characters. Each failure shows a
     * snackbar and sets the field's error line.
     */
    public boolean validateBusinessDeal1() {
        boolean valid = true;
        if (edt_business_deal1.getText().toString().isEmpty()) {
            valid = false;
            showSnackbar("Enter a Business Deal");
            layout_business_deal1.setError("Enter a Business Deal");

        } else if (edt_business_deal1.getText().toString().length() < 8) {
            valid = false;
            showSnackbar("Business Deal Minimum 8 Character");
            layout_business_deal1.setError("Business Deal Minimum 8 Character");
        }
        return valid;
    }

    /**
     * Same rules as deal 1, applied to the second deal field.
     */
    public boolean validateBusinessDeal2() {
        boolean valid = true;
        if (edt_business_deal2.getText().toString().isEmpty()) {
            valid = false;
            showSnackbar("Enter a Business Deal");
            layout_business_deal2.setError("Enter a Business Deal");

        } else if (edt_business_deal2.getText().toString().length() < 8) {
            valid = false;
            showSnackbar("Business Deal Minimum 8 Character");
            layout_business_deal2.setError("Business Deal Minimum 8 Character");
        }
        return valid;
    }
    /**
     * Same rules as deal 1, applied to the third deal field.
     */
    public boolean validateBusinessDeal3() {
        boolean valid = true;
        if (edt_business_deal3.getText().toString().isEmpty()) {
            valid = false;
            showSnackbar("Enter a Business Deal");
            layout_business_deal3.setError("Enter a Business Deal");

        } else if (edt_business_deal3.getText().toString().length() < 8) {
            valid = false;
            showSnackbar("Business Deal Minimum 8 Character");
            layout_business_deal3.setError("Business Deal Minimum 8 Character");
        }
        return valid;
    }

    /**
     * Optional field: blank or whitespace-only text passes, and any other text needs at least 8
     * characters.
     */
    public boolean validateBusinessDeal4() {
        boolean valid = true;

        // Check if the edit text is not empty
        if (!TextUtils.isEmpty(edt_business_deal4.getText().toString().trim())) {
            // The emptiness test trims but this check does not. Example: "   abc    " is 10
            // characters, so it passes, although "abc" alone would fail.
            if (edt_business_deal4.getText().toString().length() < 8) {
                valid = false;
                showSnackbar("Business Deal Minimum 8 Character");
                layout_business_deal4.setError("Business Deal Minimum 8 Character");
            }
        }

        return valid;
    }

    /**
     * Same optional rule as deal 4.
     */
    public boolean validateBusinessDeal5() {
        boolean valid = true;

        // Check if the edit text is not empty
        if (!TextUtils.isEmpty(edt_business_deal5.getText().toString().trim())) {
            if (edt_business_deal5.getText().toString().length() < 8) {
                valid = false;
                showSnackbar("Business Deal Minimum 8 Character");
                layout_business_deal5.setError("Business Deal Minimum 8 Character");
            }
        }

        return valid;
    }


    /**
     * Handles only a successful result with request code 1, the code the gallery picker is started
     * with in onClick; every other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Uri selectedImage = data.getData();
                Log.d("selected_uri", "" + selectedImage);

                // Resolve the file path of the picked image and remember it
                String imagePath = FileUtil.getPath(getActivity(), selectedImage);
                PrefsHelper.putString(getActivity(), "path", imagePath);


                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getContext());
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(25f);
                circularProgressDrawable.setColorSchemeColors(getContext().getResources().getColor(R.color.colorAccent));
                circularProgressDrawable.start();
                // The preview loads straight from the resolved path, with the same spinner
                // placeholder and error drawable used for the saved thumbnail.
                Glide.with(getContext()).load(imagePath)
                        .apply(new RequestOptions().placeholder(circularProgressDrawable).error(R.drawable.img_not_found))
                        .into(img_profile_picture);


                // An empty path keeps the earlier profileImageFile, so the last successfully
                // resolved pick is the one uploaded.
                if(!imagePath.isEmpty()){
                    profileImageFile = new File(imagePath);

                }
            }
        }
    }

    /**
     * The key description must be non-empty and between 50 and 250 characters long.
     */
    public boolean validateCompanyKey() {
        boolean valid = true;
        if (edt_company_key.getText().toString().isEmpty()) {
            valid = false;
            showSnackbar("Enter a Profile Key Description");
            layout_company_key.setError("Enter a Profile Key Description");

        } else if (edt_company_key.getText().toString().length() < 50) {
            valid = false;
            showSnackbar("Key Description Minimum 50 Character");
            layout_company_key.setError("Key Description Minimum 50 Character");
        } else if (edt_company_key.getText().toString().length() >= 251) {
            valid = false;
            showSnackbar("Key Description Max 250 Character");
            layout_company_key.setError("Key Description Max 250 Character");
        }
        return valid;
    }
    /**
     * Only the visible text is checked, not primaryBusinessIds.
     */
    public boolean validatePrimaryBusinessType() {
        boolean valid = true;
        if (edt_Primary_business_type.getText().toString().isEmpty()) {
            valid = false;
            showSnackbar("Select Primary Business Typen");
            layout_Primary_business_type.setError("Select Primary Business Typen");

        }
        return valid;
    }

    /**
     * Like the primary check, it looks only at the field's text.
     */
    public boolean validateSecondBusinessType() {
        boolean valid = true;
        if (edt_secound_business_type.getText().toString().isEmpty()) {
            valid = false;
            showSnackbar("Select Secondary Business Typen");
            layout_secound_business_type.setError("Select Secondary Business Type");

        }
        return valid;
    }

    /**
     * The short profile must be non-empty and at least 100 characters long, with no upper limit
     * checked.
     */
    public boolean validateBusinessProfile() {
        boolean valid = true;
        if (edt_business_profile.getText().toString().isEmpty()) {
            valid = false;
            showSnackbar("Enter a Short Profile");
            layout_business_profile.setError("Enter a Short Profile");

        } else if (edt_business_profile.getText().toString().length() < 100) {
            valid = false;
            showSnackbar("Profile Minimum 100 Character");
            layout_business_profile.setError("Profile Minimum 100 Character");
        }
        return valid;
    }
    /**
     * The two buttons are told apart by reference. The choice fields open dialogs through their
     * focus listeners, not through this method.
     */
    @Override
    public void onClick(View v) {
        if (v == btn_save_profile) {
            // When offline, clicking save does nothing at all and shows no message.
            if (NetworkUtil.isNetworkAvailable(getContext())) {
                // The && chain stops at the first failing validator, so only one snackbar and one
                // error line appear per click. The order is: primary type, secondary type, deals 1
                // to 5, key description, profile. Ownership, employee count and turnover are not
                // validated.
                if (validatePrimaryBusinessType() &&
                        validateSecondBusinessType() &&
                        validateBusinessDeal1() &&
                        validateBusinessDeal2() &&
                        validateBusinessDeal3() &&
                        validateBusinessDeal4() &&
                        validateBusinessDeal5() &&
                        validateCompanyKey() &&
                        validateBusinessProfile()

                ) {
                    submitBusinessProfile();

                }
            }
        } else if (v == btn_profile_picture) {


            // Permissions are requested again on each click, so the gallery opens only after the
            // helper reports that they are granted.
            permissionHelper.request(PERMISSIONS, new PermissionHelper.PermissionResultListener() {
                @Override
                public void onGranted() {
                    // Pick an image from the gallery
                    Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    imageIntent.setType("image/*");
                    imageIntent.setAction(Intent.ACTION_GET_CONTENT);
                    // Request code 1 is the value onActivityResult checks for.
                    startActivityForResult(imageIntent, 1);
                }

                @Override
                public void onDenied() {
                    PrefsHelper.showMessage(getContext(), "No permission");


                }
            });
        }
    }



    /**
     * Third step of the chain: it loads the secondary types, then starts the employee-count fetch.
     */
    private void fetchSecondBusinessTypes() {
        progressDialog.show();
        ApiClient.getClient().create(ApiService.class).getSecondaryBusinessTypes().enqueue(new Callback<SecoundBusinessResponceModel>() {
            @Override
            public void onResponse(Call<SecoundBusinessResponceModel> call, Response<SecoundBusinessResponceModel> response) {
                progressDialog.dismiss();
                // The body is read before the success check; a success status with any code other
                // than 200 ends the chain quietly, without a message.
                SecoundBusinessResponceModel responseModel = response.body();
                try {
                    if (response.isSuccessful()) {
                        if (responseModel.getCode() == 200) {
                            // The cast needs getData to return an ArrayList at runtime; any
                            // exception inside the try shows the technical-error toast and stops
                            // the chain.
                            secondBusinessList = (ArrayList<SecoundBusinessModel>) responseModel.getData();
                            for (int j = 0; j < secondBusinessList.size(); j++) {
                                secondBusinessNames.add(secondBusinessList.get(j).getName());
                            }
                            fetchNumberOfEmployees();
                        }
                    } else {
                        ToastHelper.INSTANCE.showFailureFromContext(getContext(), responseModel.getMessage(),
                                Boolean.TRUE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Error", e.getMessage());
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.technical_error),
                            Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(Call<SecoundBusinessResponceModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.error),
                            Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Last step of the chain. Once turnover options are in, every option list has loaded, so the
     * saved details can be matched against them.
     */
    private void fetchTurnOverTypes() {
        progressDialog.show();
        ApiClient.getClient().create(ApiService.class).getAnnualTurnovers().enqueue(new Callback<TurnOverResponceModel>() {
            @Override
            public void onResponse(Call<TurnOverResponceModel> call, Response<TurnOverResponceModel> response) {
                progressDialog.dismiss();
                TurnOverResponceModel responseModel = response.body();
                try {
                    if (response.isSuccessful()) {
                        if (responseModel.getCode() == 200) {
                            turnOverList = (ArrayList<TurnOverModel>) responseModel.getData();
                            for (int j = 0; j < turnOverList.size(); j++) {
                                turnOverNames.add(turnOverList.get(j).getName());
                            }
                            // Each stage dismisses the loading dialog when its response arrives,
                            // so it is already closed here.
                            progressDialog.dismiss();

                            // Called only on this success path; if any earlier step fails, the
                            // form is not filled from the arguments.
                            populateUserDetails();

                        }
                    } else {
                        ToastHelper.INSTANCE.showFailureFromContext(getContext(), responseModel.getMessage(),
                                Boolean.TRUE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.technical_error),
                            Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(Call<TurnOverResponceModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.error),
                            Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fourth step of the chain: employee counts, then the turnover fetch.
     */
    private void fetchNumberOfEmployees() {
        progressDialog.show();
        ApiClient.getClient().create(ApiService.class).getNumberOfEmployees().enqueue(new Callback<NumberOfEmployeeResponceModel>() {
            @Override
            public void onResponse(Call<NumberOfEmployeeResponceModel> call, Response<NumberOfEmployeeResponceModel> response) {
                progressDialog.dismiss();
                NumberOfEmployeeResponceModel responseModel = response.body();
                try {
                    if (response.isSuccessful()) {
                        if (responseModel.getCode() == 200) {
                            numberOfEmployeeList = (ArrayList<NumberOfEmployeeModel>) responseModel.getData();
                            for (int j = 0; j < numberOfEmployeeList.size(); j++) {
                                numberOfEmployeeNames.add(numberOfEmployeeList.get(j).getName());
                            }
                            fetchTurnOverTypes();

                        }
                    } else {
                        ToastHelper.INSTANCE.showFailureFromContext(getContext(), responseModel.getMessage(),
                                Boolean.TRUE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Error", e.getMessage());
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.technical_error),
                            Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(Call<NumberOfEmployeeResponceModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.error),
                            Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Second step of the chain: ownership types, then the secondary-type fetch.
     */
    private void fetchCompanyOwners() {
        progressDialog.show();
        ApiClient.getClient().create(ApiService.class).getCompanyOwnershipTypes().enqueue(new Callback<CompanyOwnerResponceModel>() {
            @Override
            public void onResponse(Call<CompanyOwnerResponceModel> call, Response<CompanyOwnerResponceModel> response) {
                progressDialog.dismiss();
                CompanyOwnerResponceModel responseModel = response.body();
                try {
                    if (response.isSuccessful()) {
                        if (responseModel.getCode() == 200) {
                            companyOwnerList = (ArrayList<CompanyOwnerModel>) responseModel.getData();
                            for (int j = 0; j < companyOwnerList.size(); j++) {
                                companyOwnerNames.add(companyOwnerList.get(j).getName());
                            }
                            fetchSecondBusinessTypes();

                        }
                    } else {
                        ToastHelper.INSTANCE.showFailureFromContext(getContext(), responseModel.getMessage(),
                                Boolean.TRUE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Error", e.getMessage());
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.technical_error),
                            Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(Call<CompanyOwnerResponceModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.error),
                            Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Loads the option lists one after another; the last one fills in the saved details
    private void fetchPrimaryBusinessTypes() {
        progressDialog.show();
        ApiClient.getClient().create(ApiService.class).getPrimaryBusinessTypes().enqueue(new Callback<PrimaryBusinessResponceModel>() {
            @Override
            public void onResponse(Call<PrimaryBusinessResponceModel> call, Response<PrimaryBusinessResponceModel> response) {
                progressDialog.dismiss();
                PrimaryBusinessResponceModel responseModel = response.body();
                try {
                    if (response.isSuccessful()) {
                        if (responseModel.getCode() == 200) {
                            // The first response replaces the primary list that the primary dialog
                            // and populateUserDetails both read; then the ownership fetch starts.
                            primaryBusinessList = (ArrayList<PrimaryBusinessModel>) responseModel.getData();
                            for (int j = 0; j < primaryBusinessList.size(); j++) {
                                primaryBusinessNames.add(primaryBusinessList.get(j).getName());
                            }
                            fetchCompanyOwners();

                        }
                    } else {
                        ToastHelper.INSTANCE.showFailureFromContext(getContext(), responseModel.getMessage(),
                                Boolean.TRUE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("Error", e.getMessage());
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.technical_error),
                            Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(Call<PrimaryBusinessResponceModel> call, Throwable t) {
                progressDialog.dismiss();
                try {
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.error),
                            Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds and sends the save request. The choice values come from the selection strings rather
     * than from the text fields, so they are whatever the dialogs or populateUserDetails last
     * stored.
     */
    private void submitBusinessProfile() {
        progressDialog.show();

        Map<String, String> header = new HashMap<>();
        // The authorization header name and its value both come from string resources.
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

        // Each value becomes a separate text/plain multipart field keyed by its form name.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", toRequestBody(PrefsHelper.getString(getContext(), "USER_ID")));
        map.put("key_description_profile", toRequestBody(edt_company_key.getText().toString()));
        // "bstype" carries ids such as "3,7", while "bstype2", ownership, employees and turnover
        // carry option names.
        map.put("bstype", toRequestBody(primaryBusinessIds));
        map.put("bstype2", toRequestBody(secondBusinessNamesSelected));
        map.put("company_ownership_type", toRequestBody(ownershipType));
        map.put("number_of_employee", toRequestBody(numberOfEmployeeSelected));
        map.put("annual_turnover", toRequestBody(annualTurnoverSelected));
        map.put("cprofile", toRequestBody(edt_business_profile.getText().toString()));
        map.put("bdeal1", toRequestBody(edt_business_deal1.getText().toString()));
        map.put("bdeal2", toRequestBody(edt_business_deal2.getText().toString()));
        map.put("bdeal3", toRequestBody(edt_business_deal3.getText().toString()));
        map.put("bdeal4", toRequestBody(edt_business_deal4.getText().toString()));
        map.put("bdeal5", toRequestBody(edt_business_deal5.getText().toString()));
        map.put("cperson", toRequestBody(edt_promoter.getText().toString()));

        // "profile_select_id" is the USER_TYPE stored in preferences, and "user_id" comes from
        // preferences too.
        map.put("profile_select_id", toRequestBody(PrefsHelper.getString(getContext(), "USER_TYPE")));


        multipartParts.clear();
        if (profileImageFile != null) {
            // The file is sent under the "profile_images" part with type image/jpeg, whatever
            // format was picked, and keeps its own file name.
            RequestBody profileRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), profileImageFile);
            multipartParts.add(MultipartBody.Part.createFormData("profile_images", profileImageFile.getName(), profileRequestBody));
        }


        // Each text part is logged by reading it back into a string.
        for (String key : map.keySet()) {
            Log.d("Map=key", key + "==" + requestBodyToString(map.get(key)));
        }

        ApiClient.getClient().create(ApiService.class).updateBusinessProfile(header, map, multipartParts).enqueue(new Callback<CommonModelForsell>() {
            @Override
            public void onResponse(Call<CommonModelForsell> call, Response<CommonModelForsell> response) {

                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        ToastHelper.INSTANCE.showSuccess(getActivity(), response.body().getMessage(),
                                Boolean.TRUE);
                        // After a successful save, the step is reported to InquiryTracker as
                        // "Step-3", together with the stored company and user id.
                        InquiryTracker.trackStep(PrefsHelper.getString(getContext(),"COMPANY"), PrefsHelper.getString(getContext(),"USER_ID"),"Step-3");


                    } else {
                        ToastHelper.INSTANCE.showFailureFromContext(getContext(), response.body().getMessage(),
                                Boolean.TRUE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.technical_error),
                            Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(Call<CommonModelForsell> call, Throwable t) {
                // The loading dialog is dismissed on the normal path and again inside the catch,
                // so an exception while showing the toast still leaves it closed.
                try {
                    progressDialog.dismiss();
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getString(R.string.error),
                            Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        });
    }

    // identifier: 1 primary business, 2 ownership, 3 secondary business, 4 employees, 5 turnover
    private void showSelectionDialog(ArrayList<ActivityModel> items, boolean isM, final int identifier, String title, int num) {
        // Opens a popup list over the given rows. Single-choice mode stores a value on the first
        // tap; multi-choice mode toggles checks until submit. The identifier picks which field and
        // selection string receive the result.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_poup_choice);
        dialog.show();

        RecyclerView recyclerview = dialog.findViewById(R.id.recyclerview);
        // The title view is looked up in this dialog's own layout, and the shared field is
        // reassigned to it.
        titleView = dialog.findViewById(R.id.txt_title);


        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same items list that the focus listener filled, along with the mode
        // flag and num as they are.
        ActivityAdapter adapter = new ActivityAdapter(getContext(), items, isM, num);
        recyclerview.setAdapter(adapter);
        Button btn_submit = (MaterialButton) dialog.findViewById(R.id.btn_submit);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Only multi-choice dialogs show the submit button; single-choice dialogs close on a tap
        // instead.
        if (isM) {
            btn_submit.setVisibility(View.VISIBLE);
        } else {
            btn_submit.setVisibility(View.GONE);
        }
        adapter.setOnItemClickListener(new ActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // In single-choice mode the tapped name is written to the field and the matching
                // option name to its selection string, then the dialog closes.
                if (!isM) {
                    if (identifier == 2) {
                        edt_owner_type.setText(items.get(position).activity_name);
                        for (int i = 0; i < companyOwnerList.size(); i++) {
                            // The value is taken from the option list by exact name match, so a
                            // name with no matching entry leaves the selection string unchanged.
                            if (companyOwnerList.get(i).getName().equals(edt_owner_type.getText().toString())) {
                                ownershipType = companyOwnerList.get(i).getName();
                            }
                        }
                        // Clearing focus lets the next tap on the field gain focus and reopen the
                        // dialog.
                        edt_owner_type.clearFocus();
                    } else if (identifier == 4) {
                        edt_number_of_employee.setText(items.get(position).activity_name);
                        for (int i = 0; i < numberOfEmployeeList.size(); i++) {
                            if (numberOfEmployeeList.get(i).getName().equals(edt_number_of_employee.getText().toString())) {
                                numberOfEmployeeSelected = numberOfEmployeeList.get(i).getName();
                            }
                        }
                        edt_number_of_employee.clearFocus();
                    } else if (identifier == 5) {
                        edt_annual_turnover.setText(items.get(position).activity_name);
                        for (int i = 0; i < turnOverList.size(); i++) {
                            if (turnOverList.get(i).getName().equals(edt_annual_turnover.getText().toString())) {
                                annualTurnoverSelected = turnOverList.get(i).getName();
                            }
                        }
                        edt_annual_turnover.clearFocus();
                    }
                    dialog.dismiss();
                }
                // The tap flips the row's check in the items copy only; the option list's own
                // flags change only on submit or in populateUserDetails.
                if (items.get(position).is_checked) {
                    items.get(position).is_checked = false;

                } else {
                    items.get(position).is_checked = true;
                }

                adapter.notifyItemChanged(position);
            }
        });
        // Rebuilds the chosen text, the id or name string and the list flags from the checked
        // rows, and closes only if one to three are chosen.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // data collects the display text as "Name, " per checked row; counter counts
                // checked rows for the two multi-choice identifiers only.
                String data = "";
                int counter = 0;
                // Each submit collects the checked choice afresh, so a refused one is not kept
                if (identifier == 1) {
                    primaryBusinessIds = "";
                }
                if (identifier == 3) {
                    secondBusinessNamesSelected = "";
                }

                // Index y is used in both items and the option list; this depends on the focus
                // listener copying rows in list order.
                for (int y = 0; y < items.size(); y++) {

                    if (items.get(y).is_checked) {
                        data += items.get(y).activity_name + ", ";


                        // Checked rows set the list flag and append the id followed by a comma.
                        // Unchecked rows clear the flag in the else branch, so the flags end up
                        // matching the dialog.
                        if (identifier == 1) {
                            primaryBusinessList.get(y).is_checked = true;
                            primaryBusinessIds += primaryBusinessList.get(y).getId() + ",";

                            counter++;
                        }
                        if (identifier == 3) {
                            secondBusinessList.get(y).is_checked = true;
                            secondBusinessNamesSelected += secondBusinessList.get(y).getName() + ",";
                            counter++;
                        }

                    } else {
                        if (identifier == 1) {
                            primaryBusinessList.get(y).is_checked = false;
                        }
                        if (identifier == 3) {
                            secondBusinessList.get(y).is_checked = false;

                        }
                    }

                }
                // Submitting with nothing checked keeps the dialog open and shows a message.
                if (!data.isEmpty()) {
                    // counter must be 3 or less. A fourth choice shows a message and keeps the
                    // dialog open so the user can uncheck one.
                    if (counter < 4) {

                        if (identifier == 1) {
                            // Example: A and C checked give data "A, C, "; trim gives "A, C," and
                            // removeTrailingComma leaves "A, C" in the field, while the ids become
                            // "3,7".
                            edt_Primary_business_type.setText(removeTrailingComma(data.trim()));
                            String[] ids = data.split(",");
                            edt_Primary_business_type.clearFocus();
                            primaryBusinessIds = removeTrailingComma(primaryBusinessIds.trim());
                            Log.d("Primary_id", "-" + primaryBusinessIds);

                        } else if (identifier == 3) {
                            edt_secound_business_type.setText(removeTrailingComma(data.trim()));
                            String[] ids2 = data.split(",");
                            Log.d("Secound_id", "-" + secondBusinessNamesSelected);
                            secondBusinessNamesSelected = removeTrailingComma(secondBusinessNamesSelected.trim());
                            edt_secound_business_type.clearFocus();
                        }
                        edt_annual_turnover.clearFocus();
                        dialog.dismiss();
                    } else {
                        PrefsHelper.showMessage(getContext(), "Select No more than 3 Business");
                    }
                } else {
                    PrefsHelper.showMessage(getContext(), "Please Select ");
                }


            }
        });
    }




    // Helper method to create RequestBody for plain text
    public RequestBody toRequestBody(String value) {
        // Wraps a string as a text/plain body, one per form field.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Drops the final character without checking that it is a comma, so each caller passes a
     * string that ends in one after trimming. Null or empty input is returned unchanged, and a log
     * line is written.
     */
    public String removeTrailingComma(String input) {
        if (input != null && input.length() > 0) {
            input = input.substring(0, input.length() - 1);
        } else {
            Log.d("Error", "FailedParse");
        }

        return input;
    }
    // Helper method to convert RequestBody to string
    public String requestBodyToString(RequestBody requestBody) {
        // Writes the body into an okio Buffer and reads it back as UTF-8; any exception is printed
        // and an empty string is returned.
        try {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    protected void showSnackbar(String message) {
        // Each message is a short snackbar anchored to the form's root layout.
        Snackbar.make(layout_main, message, Snackbar.LENGTH_SHORT).show();
    }



}
