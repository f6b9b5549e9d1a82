/*
 * Collects one product's sale details (category, name, MRP and sell prices, unit, minimum order
 * and a rich-text description), checks them, stores them in shared preferences and then tells the
 * host activity that the step is done. onCreateView binds the views and calls initViews. initViews
 * reads the user id and type from preferences, prefills fields when the EDITPRODUCT preference is
 * set, and starts loadUnits. When loadUnits succeeds it chains into loadCategories, and both calls
 * share one progress dialog. Focusing the category field opens a pick dialog, or an add-category
 * dialog whose submission posts the name and reloads the categories. The save button runs the
 * validators in a fixed order and writes the values only when every check passes.
 */
package com.fenridor.sell.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;
import com.fenridor.model.product.ProductModel;
import com.fenridor.sell.adapter.ActivityAdapter;
import com.fenridor.sell.model.ActivityModel;
import com.fenridor.sell.model.AddCompanyCategory.AddCompanyCategoryModel;
import com.fenridor.sell.model.CompanyCategoryModel.CompanyCategoryResponceModel;
import com.fenridor.sell.model.CompanyCategoryModel.SellCategoryModel;
import com.fenridor.sell.model.UnitListModel.UnitListModel;
import com.fenridor.sell.model.UnitListModel.UnitListResponceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

import retrofit2.Response;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The host activity must implement OnFragmentInteractionListener, otherwise onAttach throws; the
 * fragment also handles its own two button clicks through onClick.
 */
public class SellProductDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and cleared in onDetach, so onClick checks it for null before reporting the
     * completed step.
     */
    private OnFragmentInteractionListener listener;

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and cannot be used before that
     * call returns.
     */
    @BindView(R.id.edt_product_category)
    TextInputEditText edt_product_category;
    @BindView(R.id.edt_unit_type)
    AppCompatAutoCompleteTextView edt_unit_type;
    @BindView(R.id.edt_product_name)
    TextInputEditText edt_product_name;
    @BindView(R.id.edt_sell_prices)
    TextInputEditText edt_sell_prices;
    @BindView(R.id.edt_mrp_prices)
    TextInputEditText edt_mrp_prices;

    @BindView(R.id.edt_min_order)
    TextInputEditText edt_min_order;
    @BindView(R.id.btn_save_product)
    MaterialButton btn_save_product;
    @BindView(R.id.btn_add_category)
    MaterialButton btn_add_category;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.layout_product_category)
    TextInputLayout layout_product_category;
    @BindView(R.id.layout_unit_type)
    TextInputLayout layout_unit_type;
    @BindView(R.id.layout_product_name)
    TextInputLayout layout_product_name;

    @BindView(R.id.layout_sell_prices)
    TextInputLayout layout_sell_prices;

    @BindView(R.id.layout_min_order)
    TextInputLayout layout_min_order;
    @BindView(R.id.layout_mrp_prices)
    TextInputLayout layout_mrp_prices;

    /**
     * Display names handed to the category pick dialog. loadCategories appends to this list
     * instead of rebuilding it, so its indexes match categories only when it started empty.
     */
    private ArrayList<String> categoryNames;
    /**
     * Raw unit records from the unit list response; only their names reach the UI, through
     * unitNames.
     */
    private ArrayList<UnitListModel> units;
    /**
     * Products passed in the PRODUCTDETAILS argument in edit mode; initViews copies field values
     * from them.
     */
    ArrayList<ProductModel> productList;
    /**
     * Category records whose ids are looked up by name after a pick, or by id in edit mode.
     */
    private ArrayList<SellCategoryModel> categories;
    /**
     * Backing list of the unit autocomplete adapter that loadUnits installs.
     */
    private ArrayList<String> unitNames;
    /**
     * One dialog is shared by the chained network calls. loadUnits shows it, loadCategories shows
     * it again, and each callback path dismisses it.
     */
    private LoadingDialog progressDialog;
    /**
     * Reused by every pick dialog; showChoiceDialog clears and refills it before each use, and the
     * adapter and click handler both read it by position.
     */
    private ArrayList<ActivityModel> choiceItems = new ArrayList<ActivityModel>();
    private String registerId = "";
    /**
     * The category id saved on submit. A dialog pick or the edit-mode match sets it, and it stays
     * empty until one of them finds a matching category.
     */
    private String selectedCategoryId = "";
    private String userType = "";
    /**
     * Category id of the product being edited. It is kept because the category names are not
     * loaded yet when initViews runs; loadCategories resolves it to a name later.
     */
    private String editCategoryId = "";
    /**
     * Points at the text field of the most recently shown add-category dialog; submitNewCategory
     * reads it, so that dialog must have been shown first.
     */
    private TextInputEditText categoryInput;
    private RichEditor richEditor;
    /**
     * HTML loaded into the editor in initViews; it stays empty unless edit mode supplies product
     * details.
     */
    private String descriptionHtml = "";
    /**
     * Mirrors the editor's text on every change; validateDescription logs its contents.
     */
    private TextView previewText;


    /**
     * Each watcher clears the error on its own layout once its field has text. Emptying a field
     * again does not bring the error back; only the validate methods set errors. The MRP field
     * gets no watcher, in line with having no validator.
     */
    private void setupValidationWatchers() {


        edt_product_category.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only non-empty text removes the error, so a field that is cleared keeps its
                // current error state until the next save attempt.
                if (s.length() > 0) {
                    layout_product_category.setErrorEnabled(false);
                    layout_product_category.setError("");

                }
            }
        });
        edt_product_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    layout_product_name.setErrorEnabled(false);
                    layout_product_name.setError("");
                }
            }
        });

        edt_sell_prices.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    layout_sell_prices.setErrorEnabled(false);
                    layout_sell_prices.setError("");
                }
            }
        });

        edt_unit_type.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    layout_unit_type.setErrorEnabled(false);
                    layout_unit_type.setError("");
                }
            }
        });
        edt_min_order.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    layout_min_order.setErrorEnabled(false);
                    layout_min_order.setError("");
                }
            }
        });
    }

    /**
     * Sends the name typed in the add-category dialog with the user's register id and profile
     * type. The auth header name and value both come from string resources. On success it resets
     * the category lists and reloads them, so the new category appears in the pick dialog.
     */
    private void submitNewCategory() {

        progressDialog.show();
        final Map<String, String> map = new HashMap<>();
        map.put(getResources().getString(R.string.autorization),
                getResources().getString(R.string.api_header));
        final Map<String, String> form = new HashMap<>();
        // The name is added only when non-empty; the add button already refuses an empty field, so
        // in practice this key is always present.
        if (!TextUtils.isEmpty(categoryInput.getText().toString())) {
            form.put("category_name", categoryInput.getText().toString());
        }
        form.put("register_id", registerId);
        form.put("profile_select_id", userType);

        // Logs each outgoing form entry as key and value.
        for (String key : form.keySet()) {
            Logger.log("Map=key" + key + "==" + form.get(key));
        }
        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<AddCompanyCategoryModel> call = service.addCompanyCategory(
                map, form);
        call.enqueue(new Callback<AddCompanyCategoryModel>() {
            @Override
            public void onResponse(Call<AddCompanyCategoryModel> call, Response<AddCompanyCategoryModel> response) {
                progressDialog.dismiss();

                AddCompanyCategoryModel addCompanyCategoryModel = response.body();
                try {

                    if (response.isSuccessful()) {
                        ToastHelper.INSTANCE.showSuccess(getActivity(), addCompanyCategoryModel.getMessage(), Boolean.TRUE);
                        // Both lists are replaced before reloading because loadCategories appends
                        // names; without this reset every existing name would appear twice in the
                        // pick dialog.
                        categories = new ArrayList<>();
                        categoryNames = new ArrayList<>();
                        // The reload shows the shared progress dialog again, which was just
                        // dismissed above.
                        loadCategories(registerId);
                    } else {
                        ToastHelper.INSTANCE.showSuccess(getActivity(), addCompanyCategoryModel.getMessage(), Boolean.TRUE);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    Logger.log("ERROR" + e.getMessage());
                    showMessage(getResources().getString(R.string.technical_error));
                }
            }

            @Override
            public void onFailure(Call<AddCompanyCategoryModel> call, Throwable t) {

                try {
                    // The dismiss sits inside the try so that a failure while showing the message
                    // is also caught. The catch dismisses again in case the first call was the one
                    // that threw.
                    progressDialog.dismiss();
                    Logger.log("Error" + t.getMessage());
                    showMessage(getString(R.string.error));
                } catch (Exception e) {

                    e.printStackTrace();
                    progressDialog.dismiss();
                }


            }
        });


    }

    /**
     * Posts the company id, a fixed is_status value and the profile type read from preferences. On
     * a 200 code it takes the response list as categories and appends each name to categoryNames.
     * In edit mode it also finds the stored editCategoryId and shows that category's name.
     */
    private void loadCategories(String registerId) {
        Logger.log("USER_ID" + registerId);
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put(getResources().getString(R.string.autorization),
                getResources().getString(R.string.api_header));

        Map<String, String> form = new HashMap<>();
        form.put("company_id", registerId);
        form.put("is_status", "2");
        // The profile type is read from preferences on every call here, while submitNewCategory
        // uses the copy cached in userType by initViews; both come from the USER_TYPE key.
        form.put("profile_select_id", PrefsHelper.getString(getContext(), "USER_TYPE"));

        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<CompanyCategoryResponceModel> call = service.getCompanyCategories(map,
                form);
        call.enqueue(new Callback<CompanyCategoryResponceModel>() {

            @Override
            public void onResponse(Call<CompanyCategoryResponceModel> call, Response<CompanyCategoryResponceModel> response) {
                CompanyCategoryResponceModel categoryResponceModel = response.body();
                try {
                    // The dismiss comes before any branch, so every response that reaches this
                    // point closes the dialog; the second dismiss inside the success branch has no
                    // further effect.
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        progressDialog.dismiss();

                        if (categoryResponceModel.getCode() == 200) {
                            // The list is replaced wholesale, while categoryNames below keeps
                            // whatever it held before this call.
                            categories = (ArrayList<SellCategoryModel>) categoryResponceModel.getData();
                            for (int i = 0; i < categories.size(); i++) {
                                categoryNames.add(categories.get(i).getCategoryName());
                            }
                            Logger.log("product_category" + editCategoryId);
                            // The stored category id is resolved only after the categories arrive,
                            // which is why initViews keeps the id rather than setting the field
                            // text itself.
                            if (PrefsHelper.getBoolean(getContext(), "EDITPRODUCT")) {

                                if (!categoryNames.isEmpty()) {
                                    for (int i = 0; i < categories.size(); i++) {
                                        // Ids are compared without regard to case and the loop
                                        // does not break. For example, with editCategoryId "12"
                                        // and category ids "7", "12" and "12", the field ends up
                                        // showing the name of the last "12" entry.
                                        if (categories.get(i).getId().equalsIgnoreCase(editCategoryId)) {
                                            edt_product_category.setText(categories.get(i).getCategoryName());
                                            selectedCategoryId = categories.get(i).getId();
                                        }

                                    }
                                }

                            }

                        }

                    } else {
                        ToastHelper.INSTANCE.showFailureFromContext(getContext(), categoryResponceModel.getMessage(), Boolean.TRUE);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    progressDialog.dismiss();
                    Logger.log("Error" + e.getMessage());
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.technical_error), Boolean.TRUE);
                }


            }

            @Override
            public void onFailure(Call<CompanyCategoryResponceModel> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.error), Boolean.TRUE);
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches the unit list without the auth header map. On a 200 code it fills unitNames,
     * attaches them to the unit autocomplete and then chains into loadCategories, leaving the
     * progress dialog showing through the second request. A non-200 code closes the dialog without
     * any message.
     */
    private void loadUnits() {
        progressDialog.show();
        ApiService service = ApiClient.getClient()
                .create(ApiService.class);
        Call<UnitListResponceModel> call = service.getUnitList();
        call.enqueue(new Callback<UnitListResponceModel>() {

            @Override
            public void onResponse(Call<UnitListResponceModel> call, Response<UnitListResponceModel> response) {
                UnitListResponceModel unitListResponceModel = response.body();
                try {

                    if (response.isSuccessful()) {


                        if (unitListResponceModel.getCode() == 200) {
                            units = (ArrayList<UnitListModel>) unitListResponceModel.getData();
                            for (int i = 0; i < units.size(); i++) {
                                unitNames.add(units.get(i).getName());
                            }
                            // The adapter holds unitNames itself, so the suggestions are exactly
                            // the names collected in the loop above.
                            ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, unitNames);
                            edt_unit_type.setAdapter(arrayAdapter);
                            // Categories load only after the units succeed. If the unit call
                            // fails, categoryNames stays empty and focusing the category field
                            // opens the add dialog instead of the pick list.
                            loadCategories(registerId);
                        } else {
                            progressDialog.dismiss();
                        }

                    } else {
                        progressDialog.dismiss();
                        ToastHelper.INSTANCE.showFailureFromContext(getContext(), unitListResponceModel.getMessage(), Boolean.TRUE);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    progressDialog.dismiss();
                    Logger.log("Error" + e.getMessage());
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.technical_error), Boolean.TRUE);
                }


            }

            @Override
            public void onFailure(Call<UnitListResponceModel> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(), getResources().getString(R.string.error), Boolean.TRUE);
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Wraps each string in an ActivityModel and shows it in a RecyclerView dialog. With
     * isCheckboxVisible false, a tap picks the category and closes the dialog. With it true, taps
     * toggle check marks and the submit button is shown. The type argument is passed through to
     * ActivityAdapter; the only caller here passes false and 0.
     */
    private void showChoiceDialog(final ArrayList<String> list, final boolean isCheckboxVisible, String title, int type) {

        // Cleared first so that items from a previous dialog do not pile up in the shared list.
        choiceItems.clear();

        for (int i = 0; i < list.size(); i++) {
            ActivityModel activityModel = new ActivityModel();
            activityModel.activity_name = list.get(i);

            choiceItems.add(activityModel);
        }

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the dialog layout's own shape and background show
        // instead of the default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_poup_choice);
        dialog.show();

        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerview);
        final TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        txt_title.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final ActivityAdapter itemAdapter = new ActivityAdapter(getContext(), choiceItems, isCheckboxVisible, type);
        recyclerView.setAdapter(itemAdapter);

        MaterialButton btnsumbit = (MaterialButton) dialog.findViewById(R.id.btn_submit);

        if (isCheckboxVisible)
            btnsumbit.setVisibility(View.VISIBLE);
        else
            btnsumbit.setVisibility(View.GONE);


        itemAdapter.setOnItemClickListener(new ActivityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // In single-select mode the id is found by exact name equality against categories.
                // If no category has that name the id stays empty; if two share a name, the last
                // one's id wins.
                if (!isCheckboxVisible) {
                    selectedCategoryId = "";
                    edt_product_category.setText(choiceItems.get(position).activity_name);
                    for (int i = 0; i < categories.size(); i++) {
                        if (categories.get(i).getCategoryName().equals(edt_product_category.getText().toString())) {
                            selectedCategoryId = categories.get(i).getId();
                        }

                    }
                    edt_product_category.clearFocus();
                    dialog.dismiss();
                }


                // The check flag is toggled in both modes and the row is redrawn; in single-select
                // mode this has no lasting effect because choiceItems is rebuilt on the next open.
                if (choiceItems.get(position).is_checked) {
                    choiceItems.get(position).is_checked = false;
                } else {
                    choiceItems.get(position).is_checked = true;
                }
                itemAdapter.notifyItemChanged(position);
            }
        });

    }

    /**
     * Shows a small dialog for typing a new category name and repoints the categoryInput field at
     * that dialog's text field, so submitNewCategory reads from it. The add button submits only
     * non-empty text and shows an inline error otherwise.
     */
    private void showAddCategoryDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_add_category);
        final TextInputLayout inputLayout = (TextInputLayout) dialog
                .findViewById(R.id.text_input);
        categoryInput = (TextInputEditText) dialog.findViewById(R.id.edt_company_code);
        MaterialButton addBtn = (MaterialButton) dialog.findViewById(R.id.btn_add);
        dialog.show();
        categoryInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Non-empty text removes the error and its reserved space. Empty text only blanks
                // the message and leaves error mode enabled until the next add attempt.
                if (s.length() > 0) {
                    inputLayout.setError(null);
                    inputLayout.setErrorEnabled(false);

                } else {
                    inputLayout.setError(null);

                }
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so a name made only of spaces passes this check and is
                // sent.
                if (!categoryInput.getText().toString().isEmpty()) {
                    dialog.dismiss();
                    submitNewCategory();
                } else {
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError("Please Enter Category");
                }
            }
        });

    }


    /**
     * The order matters here. The progress dialog, the preference ids and the empty lists must all
     * exist before loadUnits starts, because its callbacks show the dialog, append to the lists
     * and pass registerId to loadCategories. Edit-mode prefill must also finish before the editor
     * receives descriptionHtml.
     */
    private void initViews(View view) {
        progressDialog = LoadingDialog.create(getActivity());
        registerId = PrefsHelper.getString(getContext(), "USER_ID");
        userType = PrefsHelper.getString(getContext(), "USER_TYPE");
        categories = new ArrayList<>();
        unitNames = new ArrayList<>();
        categoryNames = new ArrayList<>();
        units = new ArrayList<>();
        productList = new ArrayList<>();
        ArrayList<String> unitsList = new ArrayList<>();
        btn_save_product.setOnClickListener(this);

        // Without a network connection neither list loads, so the unit field has no suggestions
        // and the category field falls back to the add dialog.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            loadUnits();
        }

        // In edit mode the arguments must hold a Serializable product list under PRODUCTDETAILS.
        // The loop overwrites the fields on each pass, so the values of the last product remain.
        if (PrefsHelper.getBoolean(getContext(), "EDITPRODUCT")) {
            productList = (ArrayList<ProductModel>) getArguments().getSerializable("PRODUCTDETAILS");
            if (productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    edt_product_name.setText(productList.get(i).getProductName());
                    edt_mrp_prices.setText(productList.get(i).getMrpPrice());
                    edt_sell_prices.setText(productList.get(i).getSellPrice());
                    edt_unit_type.setText(productList.get(i).getProductUnit());
                    edt_min_order.setText(productList.get(i).getMinOrder());
                    editCategoryId = productList.get(i).getProductCategory();
                    descriptionHtml = productList.get(i).getProductDetails();

                }

            }

        }
        btn_add_category.setOnClickListener(this);

        // Focus is dropped at once so the field acts like a button and each new tap focuses it
        // again. When category names are loaded, a pick dialog opens; when none are, the
        // add-category dialog opens instead.
        edt_product_category.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edt_product_category.clearFocus();
                    if (categoryNames.size() > 0) {
                        showChoiceDialog(categoryNames, false, "Select Product Category", 0);
                    } else {
                        edt_product_category.clearFocus();
                        showAddCategoryDialog();
                    }

                }
            }
        });
        richEditor = (RichEditor) view.findViewById(R.id.editor);
        // While the editor has focus, the parent is asked not to steal touch events so the editor
        // can scroll inside a scrolling container. A scroll action releases that request and is
        // consumed here; every other event returns false so the editor still handles it.
        richEditor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (richEditor.hasFocus()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });

        // In edit mode this loads the stored product details; for a new product it loads the empty
        // string.
        richEditor.setHtml(descriptionHtml);

        previewText = (TextView) view.findViewById(R.id.preview);
        richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {

                previewText.setText(text);

            }
        });

        // The toolbar is wired only after richEditor is assigned, because every button calls into
        // it; the validation watchers are attached last.
        setupEditorToolbar(view);
        setupValidationWatchers();
    }


    /**
     * Each toolbar view id is tied to one RichEditor formatting command. Every id must exist in
     * the inflated layout, since findViewById returns null for a missing id and the
     * setOnClickListener call on it would then throw.
     */
    private void setupEditorToolbar(View view) {
        richEditor.setPlaceholder("Enter Description ...");

        view.findViewById(R.id.action_bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setBold();
            }
        });

        view.findViewById(R.id.action_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.undo();
            }
        });

        view.findViewById(R.id.action_redo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.redo();
            }
        });

        view.findViewById(R.id.action_italic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setItalic();
            }
        });

        view.findViewById(R.id.action_subscript).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setSubscript();
            }
        });

        view.findViewById(R.id.action_superscript).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setSuperscript();
            }
        });

        view.findViewById(R.id.action_strikethrough).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setStrikeThrough();
            }
        });

        view.findViewById(R.id.action_underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setUnderline();
            }
        });

        // The six heading buttons pass levels 1 to 6 to the editor.
        view.findViewById(R.id.action_heading1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setHeading(1);
            }
        });

        view.findViewById(R.id.action_heading2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setHeading(2);
            }
        });

        view.findViewById(R.id.action_heading3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setHeading(3);
            }
        });

        view.findViewById(R.id.action_heading4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setHeading(4);
            }
        });

        view.findViewById(R.id.action_heading5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setHeading(5);
            }
        });

        view.findViewById(R.id.action_heading6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setHeading(6);
            }
        });


        view.findViewById(R.id.action_indent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setIndent();
            }
        });

        view.findViewById(R.id.action_outdent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setOutdent();
            }
        });

        view.findViewById(R.id.action_align_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setAlignLeft();
            }
        });

        view.findViewById(R.id.action_align_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setAlignCenter();
            }
        });

        view.findViewById(R.id.action_align_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setAlignRight();
            }
        });

        view.findViewById(R.id.action_blockquote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setBlockquote();
            }
        });

        view.findViewById(R.id.action_insert_bullets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setBullets();
            }
        });

        view.findViewById(R.id.action_insert_numbers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                richEditor.setNumbers();
            }
        });

    }


    /**
     * Both checks measure the editor's HTML string rather than its visible text, so markup counts
     * toward the minimum. For example, "<b>abc</b>" is 10 characters and fails the 20-character
     * check, while a 17-letter word wrapped in <b> tags reaches 24 and passes.
     */
    public boolean validateDescription() {
        boolean valid = true;
        Logger.log("TEXT" + previewText.getText().toString() + "\n" + previewText.getText().toString());

        if (richEditor.getHtml().toString().isEmpty()) {
            showMessage("Enter a Details");
            valid = false;

        } else if (richEditor.getHtml().toString().length() < 20) {
            showMessage("Details Minimum 20 Character");
            valid = false;
        }
        return valid;
    }

    /**
     * Each field validator shows a snackbar and an inline error when its field is empty; the
     * matching text watcher removes the inline error once text is typed again.
     */
    public boolean validateCategory() {
        boolean valid = true;
        if (edt_product_category.getText().toString().isEmpty()) {
            showMessage("Select Product Category");
            layout_product_category.setErrorEnabled(true);
            layout_product_category.setError("Select Product Category");
            valid = false;
        }
        return valid;
    }

    public boolean validateProductName() {
        boolean valid = true;
        if (edt_product_name.getText().toString().isEmpty()) {
            showMessage("Enter Product Name");
            layout_product_name.setErrorEnabled(true);
            layout_product_name.setError("Enter Product Name");
            valid = false;
        }
        return valid;
    }

    public boolean validateMinOrder() {
        boolean valid = true;
        if (edt_min_order.getText().toString().isEmpty()) {
            showMessage("Enter Min Product Order");
            layout_min_order.setErrorEnabled(true);
            layout_min_order.setError("Enter Min Product Order");
            valid = false;
        }
        return valid;

    }

    public boolean validateUnitType() {
        boolean valid = true;
        if (edt_unit_type.getText().toString().isEmpty()) {
            showMessage("Enter Product Unit");
            layout_unit_type.setErrorEnabled(true);
            layout_unit_type.setError("Enter Product Unit");
            valid = false;
        }
        return valid;
    }


    public boolean validateSellPrice() {
        boolean valid = true;
        if (edt_sell_prices.getText().toString().isEmpty()) {
            showMessage("Enter Product Sell Prices");
            layout_sell_prices.setErrorEnabled(true);
            layout_sell_prices.setError("Enter Product Sell Prices");
            valid = false;
        }
        return valid;
    }


    /**
     * The context is checked but getActivity() is what gets cast; for a fragment hosted by an
     * activity these are the same object. A host without the interface fails here, at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) getActivity();
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The snackbar is anchored on the bound root layout, so it can be shown only after
     * onCreateView has bound the views.
     */
    protected void showMessage(String message) {
        Snackbar.make(relative, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The clicked view is compared by identity with the two bound buttons; any other view is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == btn_add_category) {
            edt_product_category.clearFocus();
            showAddCategoryDialog();
        } else if (view == btn_save_product) {

            // The validators run in this order and the first failure stops the save, so only one
            // error message appears per attempt.
            if (!validateCategory()) {
                return;
            } else if (!validateProductName()) {
                return;
            } else if (!validateSellPrice()) {
                return;
            } else if (!validateUnitType()) {
                return;
            } else if (!validateMinOrder()) {
                return;
            } else if (!validateDescription()) {
                return;
            }

            Logger.log("PRODUCTDEtailsDATA" + selectedCategoryId + "--" + edt_product_name.getText().toString() +
                    "--" + edt_mrp_prices.getText().toString() + "--" + edt_sell_prices.getText().toString() + "--" + edt_unit_type.getText().toString()
                    + "--" + edt_min_order.getText().toString() + "--" + richEditor.getHtml().toString());
            // Each value is stored under its own fixed preference key, presumably for a later step
            // to read; the description is stored as HTML.
            PrefsHelper.putString(getContext(), "SELLPRODUCTCATEGORYID", selectedCategoryId);
            PrefsHelper.putString(getContext(), "SELLPRODUCTNAME", edt_product_name.getText().toString());
            PrefsHelper.putString(getContext(), "SELLMRP", edt_mrp_prices.getText().toString());
            PrefsHelper.putString(getContext(), "SELLSEll", edt_sell_prices.getText().toString());
            PrefsHelper.putString(getContext(), "SELLPRODUCTUNIT", edt_unit_type.getText().toString());
            PrefsHelper.putString(getContext(), "SELLPRODUCTMINORDER", edt_min_order.getText().toString());
            PrefsHelper.putString(getContext(), "SELLPRODUCTDETAILS", richEditor.getHtml().toString());

            // The step is marked done in preferences before the host is told, so the flag is
            // already set when onStepCompleted runs.
            PrefsHelper.putBoolean(getContext(), "Step-1", Boolean.TRUE);
            if (listener != null) {
                listener.onStepCompleted(SellProductDetailsFragment.this);
            }
        }
    }

    /**
     * The views are bound before initViews because initViews immediately uses the bound fields and
     * the buttons.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sell_fragment_product_details, container, false);
        ButterKnife.bind(this, view);
        initViews(view);

        return view;
    }


    /**
     * Clearing the listener keeps a late save click from reporting to a detached activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Implemented by the host activity to learn that this fragment's data has been validated and
     * stored.
     */
    public interface OnFragmentInteractionListener {
        void onStepCompleted(Fragment fragment);
    }
}
