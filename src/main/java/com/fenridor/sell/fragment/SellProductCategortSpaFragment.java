/*
 * Runs the category-and-specification step of a product listing form. Focusing the search field
 * opens SearchCategoryActivity; its result sets the category ids and triggers loadFilterTypes,
 * whose response fills a RecyclerView through MultipleAdapter. The adapter reports ticks, unticks
 * and typed text through FilterSelectionListener, and these change filterValueList and
 * filterExtraList. The button row writes those lists and the ids to PrefsHelper, then hands the
 * fragment to the host's StepCompletionListener. When the EDITPRODUCT preference is set, initViews
 * prefills the ids and specifications from the PRODUCTDETAILS argument, and loadMainCategories
 * turns the subcategory ids into names for the search field.
 */
package com.fenridor.sell.fragment;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenridor.R;
import com.fenridor.model.product.ProductModel;
import com.fenridor.sell.activity.SearchCategoryActivity;
import com.fenridor.sell.adapter.MultipleAdapter;
import com.fenridor.sell.model.FilterExtraModel;
import com.fenridor.sell.model.FilterValueModel;
import com.fenridor.sell.model.SaveProductModel;
import com.fenridor.sell.model.SpecificationModel.FilterTypeModel;
import com.fenridor.sell.model.SpecificationModel.FilterTypeResponceModel;
import com.fenridor.sell.model.categorymodel.SellMainCategoryModel;
import com.fenridor.sell.model.categorymodel.SellMainCategoryResponceModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;

import app.network.ApiClient;
import app.network.ApiService;

import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import json.JsonUtils;

/**
 * The view fields are assigned by ButterKnife.bind in onCreateView through the generated
 * _ViewBinding class. Everything else is per-instance state shared by the lifecycle methods, the
 * two network callbacks and the adapter listener.
 */
public class SellProductCategortSpaFragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_search_category)
    TextInputLayout layout_search_category;
    @BindView(R.id.edt_search_category)
    TextInputEditText edt_search_category;
    /**
     * Set in onAttach and cleared in onDetach. onButtonClick returns early while this is null, so
     * a click after detach does nothing.
     */
    private SellProductCategortSpaFragment.StepCompletionListener stepListener;
    /**
     * Rows for MultipleAdapter. The list is replaced wholesale by the product's specifications in
     * edit mode or by the network response. setupFilterAdapter appends a row with filterOption 3
     * that acts as the button row.
     */
    private ArrayList<FilterTypeModel> filterTypeList;
    /**
     * One entry per chosen value. onChecked and onExtraTextChanged first drop entries with the
     * same id and idd and then add a new one. onUnchecked removes the first entry that matches id
     * and name.
     */
    private ArrayList<FilterValueModel> filterValueList;
    /**
     * Free text typed against a specification, kept as one entry per id by onExtraTextChanged.
     */
    private ArrayList<FilterExtraModel> filterExtraList;
    private ArrayList<SaveProductModel> saveProductList;
    private ArrayList<ProductModel> productList;
    private ArrayList<SellMainCategoryModel> mainCategoryList;
    /**
     * After a search result this holds the returned subcategory id. In edit mode it holds the last
     * product's bscategory, and loadMainCategories splits it on commas.
     */
    private String subCategoryId = "";
    private String categoryName = "";
    /**
     * In edit mode this collects every product's bcategory joined with commas. After a search it
     * is replaced by the single category_id extra.
     */
    private String categoryId = "";
    /**
     * Set to 1 when the search screen is launched and reset to 0 when its result arrives.
     */
    private int searchRequested = 0;
    private LoadingDialog progressDialog;
    private MultipleAdapter multipleAdapter;
    /**
     * The host activity must implement this to learn that the step is done. It receives this
     * fragment as the argument.
     */
    public interface StepCompletionListener {
        void onProductInfoSaved(Fragment fragment);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener throws at once, instead of
        // failing later when the button is pressed.
        if (context instanceof SellProductCategortSpaFragment.StepCompletionListener) {
            stepListener = (SellProductCategortSpaFragment.StepCompletionListener) getActivity();
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means the adapter's button callback cannot reach an activity that
        // is gone.
        stepListener = null;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding has to happen before initViews, because initViews installs a listener on
        // edt_search_category.
        View view = inflater.inflate(R.layout.sell_fragment_product_category_spa, container, false);
        ButterKnife.bind(this,view);
        initViews(view);
        return view;
    }
    /**
     * Creates all the lists and the loading dialog, makes the search field open the category
     * search screen, and in edit mode prefills the state from the arguments.
     */
    private void initViews(View view) {

        saveProductList = new ArrayList<>();
        productList = new ArrayList<>();
        mainCategoryList = new ArrayList<>();
        progressDialog = LoadingDialog.create(getContext());
        filterTypeList = new ArrayList<>();
        filterValueList = new ArrayList<>();
        // Builds a model and throws it away; the object is never stored.
        new FilterValueModel();
        filterExtraList = new ArrayList<>();
        // The field cannot be typed into. Gaining focus launches SearchCategoryActivity with the
        // current subCategoryId and request code 123, which onActivityResult checks. Focus is then
        // cleared, so the next tap fires again.
        edt_search_category.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchRequested = 1;
                    startActivityForResult(new Intent(getContext(), SearchCategoryActivity.class).putExtra("sub_category_id", subCategoryId), 123);
                    edt_search_category.clearFocus();
                }
            }
        });
        /**
         * FOR EDIT PRODUCT SCREEN
         */
        if ((PrefsHelper.getBoolean(getContext(), "EDITPRODUCT"))) {
            // The adapter exists only after setupFilterAdapter has run, so notifyDataSetChanged is
            // called only when the list is non-empty.
            if (filterTypeList.size() > 0) {
                filterTypeList.clear();
                multipleAdapter.notifyDataSetChanged();
            } else {
                filterTypeList.clear();
            }
            /**
             * FETCH VALUE FROM ARGUMENT
             */

            productList = (ArrayList<ProductModel>) getArguments().getSerializable("PRODUCTDETAILS");

            // The PRODUCTDETAILS argument must be present, because isEmpty is called on it. Loop
            // example: products with bcategory "4" and then "7" make categoryId "4,7,", which is
            // trimmed to "4,7". subCategoryId and filterTypeList end up with the last product's
            // values.
            if (!productList.isEmpty()) {
                for (int i = 0; i < productList.size(); i++) {
                    categoryId += productList.get(i).getBcategory() + ",";
                    productList.get(i).getId();
                    subCategoryId = productList.get(i).getBscategory();
                    filterTypeList = (ArrayList<FilterTypeModel>) productList.get(i).getSpecific();
                }
                // trim runs first, so trailing spaces do not stop the final comma from being
                // removed.
                categoryId = trimTrailingComma(categoryId.trim());
                Logger.log("Category ID:-" + categoryId + "," + subCategoryId);
                // The adapter and its button row are built only when the product has
                // specifications. The category names are looked up in either case.
                if (filterTypeList.size() > 0) {
                    setupFilterAdapter();
                }
             loadMainCategories();
            }
        }

        /**
         * END OF EDIT PRODUCT SCREEN
         */
    }
    /**
     * Removes the last character without checking what it is. "4,7," becomes "4,7", but "4,7"
     * would become "4,". A null or empty string is logged and returned unchanged.
     */
    public String trimTrailingComma(String s) {
        if (s != null && s.length() > 0) {
            return s.substring(0, s.length() - 1);
        }
        Log.d("Error", "FailedParse");
        return s;

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {

        super.onActivityResult(requestCode, resultCode, result);

        // Only a successful result from the search screen (code 123) is handled. A cancelled
        // search leaves the ids, the text and the lists unchanged.
        if (resultCode == RESULT_OK && requestCode == 123) {
            if (searchRequested == 1) {
                searchRequested = 0;
            }
            // These three extras overwrite the ids and name set earlier, including any
            // comma-joined ids from edit mode.
            subCategoryId = result.getStringExtra("subcategory_id");
            categoryId = result.getStringExtra("category_id");
            categoryName = result.getStringExtra("name");

            edt_search_category.setText(categoryName);
            Log.d("SUBCATEGORY", subCategoryId + "--" + categoryId);
            edt_search_category.clearFocus();

            // The old specification rows belong to the previous subcategory. They are cleared and
            // the adapter is refreshed before the new request starts.
            if (filterTypeList.size() > 0) {
                filterTypeList.clear();
                multipleAdapter.notifyDataSetChanged();
            }

            // Earlier selections and extra text are discarded so that they are not saved under the
            // new subcategory.
            filterValueList.clear();
            filterExtraList.clear();
            loadFilterTypes(subCategoryId);

        }
    }
    /**
     * Fetches every main category while showing the loading dialog. In edit mode it writes the
     * names of the categories whose ids appear in subCategoryId into the search field.
     */
    private void loadMainCategories() {
        progressDialog.show();
        ApiService service = ApiClient.getInstance().create(ApiService.class);
        Call<SellMainCategoryResponceModel> call = service.getSellMainCategories();
        call.enqueue(new Callback<SellMainCategoryResponceModel>() {
            @Override
            public void onResponse(Call<SellMainCategoryResponceModel> call,
                                   Response<SellMainCategoryResponceModel> response) {
                // The dialog is dismissed before any branch runs, so it closes on success, on an
                // error response and on an exception.
                progressDialog.dismiss();
                SellMainCategoryResponceModel mainCategoryResponceModel = response.body();
                // A null body or a data list that is not an ArrayList throws here. The catch turns
                // that into the technical-error toast.
                try {
                    if (response.isSuccessful()) {
                        mainCategoryList = (ArrayList<SellMainCategoryModel>) mainCategoryResponceModel.getData();
                       if(PrefsHelper.getBoolean(getContext(),"EDITPRODUCT")){
                           String catgResponse = "";
                           String[] split = subCategoryId.split(",");
                           // Names are appended in mainCategoryList order because that is the
                           // outer loop, so sorting the ids does not change the output. Example:
                           // with ids "12,5" and categories listed as 5 then 12, the text is the
                           // name of 5, then the name of 12.
                           Arrays.sort(split);
                           for (int i = 0; i < mainCategoryList.size(); i++) {
                               for (int j = 0; j < split.length; j++) {
                                   String catfilter = split[j];
                                   // Ids are compared ignoring case. An id listed twice in
                                   // subCategoryId adds its name twice.
                                   if (catfilter.equalsIgnoreCase(mainCategoryList.get(i).getId())) {
                                       catgResponse += mainCategoryList.get(i).getName() + ",";
                                   }
                               }
                           }

                           // The trailing comma added by the loop is removed before
                           // NetworkUtil.formatText sees the text.
                           edt_search_category.setText(NetworkUtil.formatText(trimTrailingComma(catgResponse.trim())));
                       }else {
                           String catfilter = edt_search_category.getText().toString().trim();
                           String[] split = catfilter.split(",");
                           for (int i = 0; i < mainCategoryList.size(); i++) {
                               for (int j = 0; j < split.length; j++) {
                               }
                           }
                       }
                    } else {
                        // A non-2xx response shows the HTTP reason message from Retrofit.
                        ToastHelper.INSTANCE.showFailureFromContext(getContext(), response.message(), Boolean.TRUE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("ERROR", e.getMessage());
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(),
                            getResources().getString(R.string.technical_error), Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(Call<SellMainCategoryResponceModel> call, Throwable t) {
                // getString needs an attached fragment, so it can throw if the callback arrives
                // after detach. The catch still dismisses the dialog.
                try {
                    progressDialog.dismiss();
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(),
                            getString(R.string.error), Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        });
    }
    /**
     * Requests the specifications for one subcategory. The authorization header name and value
     * come from string resources, and the id is sent as the sub_category_id parameter.
     */
    private void loadFilterTypes(String id) {
        progressDialog.show();
        Map<String, String> headers = new HashMap<>();
        headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        Map<String, String> parmas = new HashMap<>();
        parmas.put("sub_category_id", id);
        ApiService service = ApiClient.getInstance().create(ApiService.class);
        Call<FilterTypeResponceModel> call = service.getCategorySpecifications(headers, parmas);
        call.enqueue(new Callback<FilterTypeResponceModel>() {
            @Override
            public void onResponse(Call<FilterTypeResponceModel> call,
                                   Response<FilterTypeResponceModel> response) {
                progressDialog.dismiss();
                FilterTypeResponceModel filterTypeResponceModel = response.body();
                try {
                    if (response.isSuccessful()) {
                        // A null data list throws and ends up in the catch below.
                        if (filterTypeResponceModel.getData().size() != 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            // The response list replaces the field, and setupFilterAdapter then
                            // adds the button row to it.
                            filterTypeList = (ArrayList<FilterTypeModel>) filterTypeResponceModel.getData();
                            setupFilterAdapter();
                        } else {
                            // The list was cleared in onActivityResult, so this builds an empty
                            // adapter with no button row before the toast is shown.
                            setupFilterAdapter();
                            ToastHelper.INSTANCE.showFailureFromContext(getContext(), "Please Select Proper", Boolean.TRUE);
                        }
                    } else {
                        ToastHelper.INSTANCE.showFailureFromContext(getContext(), response.message(), Boolean.TRUE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    Log.d("ERROR", e.getMessage());
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(),
                            getResources().getString(R.string.technical_error), Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(Call<FilterTypeResponceModel> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    ToastHelper.INSTANCE.showFailureFromContext(getContext(),
                            getString(R.string.error), Boolean.TRUE);
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        });
    }
    /**
     * Rebuilds the RecyclerView from filterTypeList each time it is called, with a new layout
     * manager, adapter and listener. The row with filterOption 3 is the one whose click comes back
     * as onButtonClick.
     */
    private void setupFilterAdapter() {
        Logger.log("FilterTypeModel" + filterTypeList.size());
        int lastPosition;
        // An empty list gets no button row, so the step cannot be completed until specifications
        // load.
        if (filterTypeList.size() > 0) {
            // drop the existing button row before appending a fresh one at the end
            for (int i = 0; i < filterTypeList.size(); i++) {
                if (filterTypeList.get(i).filterOption == 3) {
                    filterTypeList.remove(i);
                }
            }

            // Inserting at index size is an append, so the button row is last.
            lastPosition = filterTypeList.size();
            FilterTypeModel filterTypeModel = new FilterTypeModel();
            filterTypeModel.filterOption = 3;
            filterTypeList.add(lastPosition, filterTypeModel);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        multipleAdapter = new MultipleAdapter(SellProductCategortSpaFragment.this, filterTypeList);
        recyclerview.setAdapter(multipleAdapter);
        multipleAdapter.setListener(new MultipleAdapter.FilterSelectionListener() {
            @Override
            public void onUnchecked(String idd, String id, String name) {
                Log.d("CHECKDATAUNCHECKUN", idd + "--" + id + "--" + name);
                Log.d("FilterValueMODELSIZE", "--" + filterValueList.size());
                // This match uses id and name, while onChecked matches on id and idd. Because of
                // the break, only the first matching entry is removed.
                for (int i = 0; i < filterValueList.size(); i++) {
                    if ((filterValueList.get(i).getId().equalsIgnoreCase(id)) && (filterValueList.get(i).name.equalsIgnoreCase(name))) {
                        Log.d("VALUEREMOVE", filterValueList.get(i).idd + "--" + filterValueList.get(i).getId() + "--" + filterValueList.get(i).getName());
                        filterValueList.remove(i);
                        break;
                    }
                }
                Log.d("FilterValueMODELSIZEUN", "--" + filterValueList.size());

                for (int i = 0; i < filterValueList.size(); i++) {
                    Log.d("VALUELIST", filterValueList.get(i).idd + "--" + filterValueList.get(i).getId() + "--" + filterValueList.get(i).getName());


                }

            }

           @Override
            public void onExtraTextChanged(String idd, String id, String name, String name_extra) {
                Log.d("TEXTCOMBINE", idd + "--" + id + "--" + name + "--" + name_extra);
                // Entries with the same id and idd are replaced, so typing again for one value
                // updates it instead of adding another entry.
                for (int i = 0; i < filterValueList.size(); i++) {
                    if ((id.equalsIgnoreCase(filterValueList.get(i).getId())) && ((idd.equalsIgnoreCase(filterValueList.get(i).getIdd())))) {
                        filterValueList.remove(i);
                    }
                }
                FilterValueModel filterValueModel = new FilterValueModel();
                filterValueModel.idd = (idd);
                filterValueModel.id = (id);
                filterValueModel.name = (name);
                filterValueList.add(filterValueModel);
                // Any extra entry with the same id is replaced, keeping one extra text per id.
                for (int i = filterExtraList.size() - 1; i >= 0; i--) {
                    if (id.equalsIgnoreCase(filterExtraList.get(i).getId())) {
                        filterExtraList.remove(i);
                    }
                }
                // Only the id and the typed text are stored; the value's idd and name stay in
                // filterValueList.
                FilterExtraModel filterExtraModel = new FilterExtraModel();
                filterExtraModel.id = (id);
                filterExtraModel.name_extra = (name_extra);
                filterExtraList.add(filterExtraModel);
                Log.d("FILTEREXTRA", "---" + filterExtraList.size());
                Log.d("FilterValueMODELSIZE", "--" + filterValueList.size());
            }
            @Override
            public void onChecked(String idd, String id, String name) {
                Log.d("CHECKDATA", idd + "--" + id + "--" + name);
                // Example: ticking the same value, with the same id and idd, twice leaves one
                // entry, not two.
                for (int i = 0; i < filterValueList.size(); i++) {
                    if ((id.equalsIgnoreCase(filterValueList.get(i).getId())) && ((idd.equalsIgnoreCase(filterValueList.get(i).getIdd())))) {
                        filterValueList.remove(i);
                    }
                }

                FilterValueModel filterValueModel = new FilterValueModel();
                filterValueModel.idd = (idd);
                filterValueModel.id = (id);
                filterValueModel.name = (name);

                filterValueList.add(filterValueModel);
                Log.d("FilterValueMODELSIZE", "--" + filterValueList.size());

                for (int i = 0; i < filterValueList.size(); i++) {
                    Log.d("VALUELIST", filterValueList.get(i).idd + "--" + filterValueList.get(i).getId() + "--" + filterValueList.get(i).getName());


                }

            }

            @Override
            public void onButtonClick(int position) {
                // No work is done after detach, when there is no host to notify.
                if (stepListener == null)
                    return;
                // Requires at least one entry in filterValueList; otherwise a snackbar is shown
                // and nothing is saved. Typed text counts, because onExtraTextChanged also adds to
                // filterValueList.
                if (hasSelectedFilterValues()) {
                    for (int i = 0; i < filterValueList.size(); i++) {
                        Log.d("FilterValue", filterValueList.get(i).idd + "--" + filterValueList.get(i).getId() + "--" + filterValueList.get(i).getName());
                    }
                    for (int i = 0; i < filterExtraList.size(); i++) {
                        Log.d("FilterExtra", filterExtraList.get(i).getId() + "--" + filterExtraList.get(i).getName_extra());
                    }
                    Log.d("PRODUCTDEtailsDATA", categoryId + "--" + subCategoryId);
                    /**
                     * Product pass value
                     */
                    PrefsHelper.putString(getContext(), "FILTERVALUE", JsonUtils.toJson(filterValueList));
                    // Both lists are stored as JSON strings. The ids and a Step2 flag are stored
                    // beside them under fixed preference keys.
                    PrefsHelper.putString(getContext(), "FILTEREXTRA", JsonUtils.toJson(filterExtraList));
                    PrefsHelper.putString(getContext(), "SELLCATEGORY", categoryId);
                    PrefsHelper.putString(getContext(), "SELLSUBCATEGORY", subCategoryId);
                    PrefsHelper.putBoolean(getContext(),"Step2",Boolean.TRUE);
                    SaveProductModel saveProductModel = new SaveProductModel();
                    saveProductModel.setFilterValueModels(filterValueList);
                    saveProductModel.setFilterExtraModels(filterExtraList);
                    // Each click inserts a new snapshot at the front of the list, referring to the
                    // same two lists.
                    saveProductList.add(0, saveProductModel);

                    // The host is called last, after every preference has been written, so it sees
                    // the stored values.
                    stepListener.onProductInfoSaved(SellProductCategortSpaFragment.this);
                }
            }

        });
    }
    /**
     * Returns true as soon as any filter value is chosen. Otherwise it shows a snackbar and
     * returns false.
     */
    private boolean hasSelectedFilterValues() {
        if (filterValueList.size() > 0) {
            return true;
        }
        showSnackbar("Select Filter Valuse");

        return false;
    }
    /**
     * The message is anchored to the activity's content view and is skipped if that view is not
     * found. getActivity must not be null when this runs.
     */
    private void showSnackbar(String message) {
        // Get the root view
        View rootView = getActivity().findViewById(android.R.id.content);
        // Create and display Snackbar
        if (rootView != null) {
            Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
        }
    }
}
