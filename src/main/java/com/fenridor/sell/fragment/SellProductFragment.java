/*
 * Shows the seller's products in a paged list, lets the seller edit or delete an item, and opens
 * product and category screens from a speed-dial button. onCreateView binds the views, and
 * initViews sets up the loading animation, the speed dial and pull-to-refresh. onResume,
 * pull-to-refresh and a successful delete all reset the paging fields and call loadProducts for
 * page 1. A page-1 result replaces productList and builds a new adapter and scroll listener
 * through setupRecyclerView; later pages are appended. currentPage, isLoading, isLastPage and
 * totalPages are shared by the scroll listener, the network callbacks and releasePageRequest.
 */
package com.fenridor.sell.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.TextView;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.fenridor.R;
import com.fenridor.model.CommanModel;
import com.fenridor.sell.activity.ListedCategoriesActivity;
import com.fenridor.sell.activity.ManageProductActivity;
import com.fenridor.sell.activity.ManageProductCategoryActivity;
import com.fenridor.sell.activity.RearrangeProductActivity;
import com.fenridor.sell.activity.RearrangeProductCategoryActivity;
import com.fenridor.sell.activity.SellAddProductActivity;
import com.fenridor.sell.adapter.SellCompanyProductPaginationAdapter;
import com.fenridor.sell.model.CompanyProduct.SellCompanyProductModel;
import com.fenridor.sell.model.CompanyProduct.SellCompanyProductResponceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

import retrofit2.Call;
import retrofit2.Callback;
import touchhelper.DragStartListener;
import app.network.ApiClient;
import app.network.ApiService;
import androidx.core.content.ContextCompat;
import app.util.EndlessScrollListener;
import app.util.LoadingDialog;
import app.util.NetworkUtil;
import app.util.PrefsHelper;
import app.util.ToastHelper;

/**
 * Implements DragStartListener so that a view holder handed to onStartDrag is passed on to
 * itemTouchHelper.
 */
public class SellProductFragment extends Fragment implements DragStartListener {
    /**
     * Replaced by setupRecyclerView on every successful page-1 load and null until the first one,
     * which is why the reset paths check it before notifying.
     */
    SellCompanyProductPaginationAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Page numbering starts at 1. loadProducts and releasePageRequest compare against this value
     * to tell a fresh load from a next-page load.
     */
    int firstPage = 1;
    /**
     * The four bound views are assigned by ButterKnife.bind in onCreateView and are null before it
     * runs.
     */
    @BindView(R.id.speedDial)
    SpeedDialView floatingbtn;
    @BindView(R.id.recyclerview_product)
    RecyclerView recyclerview_product;
    /**
     * Serves both as the loading indicator and, once switched to the empty-status animation, as
     * the empty-list state.
     */
    @BindView(R.id.av_from_code)
    LottieAnimationView av_from_code;
    @BindView(R.id.swap_refreash)
    SwipeRefreshLayout swap_refreash;
    private LoadingDialog progressDialog;
    /**
     * Holds every loaded row. It is created in initViews, replaced by the page-1 response data,
     * and then grown by each later page.
     */
    private ArrayList<SellCompanyProductModel> productList;
    /**
     * currentPage is the highest page requested so far. isLoading blocks a second next-page
     * request, isLastPage stops paging, and totalPages comes from the latest successful response.
     */
    private int currentPage = firstPage;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int totalPages;
    private ItemTouchHelper itemTouchHelper;

    /**
     * Passed to every loadProducts call and never reassigned in this class.
     */
    private String searchText = "";

    @Override
    public void onResume() {
        super.onResume();
        // Clears the EDITPRODUCT preference flag on every return to this screen.
        PrefsHelper.putBoolean(getContext(), "EDITPRODUCT", false);
        // Empties the list and notifies the adapter before resetting the paging fields, so stale
        // rows are not shown while page 1 loads.
        productList.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        currentPage = firstPage;
        isLoading = false;
        isLastPage = false;
        // When offline, no request is made and the list stays empty.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            loadProducts(PrefsHelper.getString(getContext(), "USER_ID"), currentPage,searchText);
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sell_fragment_product, container, false);
        // Binding has to happen before initViews, which uses the bound fields right away.
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    /**
     * Starts the looping loading animation, creates productList and the shared progress dialog,
     * and wires up the speed dial and pull-to-refresh. It runs before onResume, so productList
     * already exists when onResume clears it.
     */
    private void initViews(View view) {
        av_from_code.setAnimation("glow_loading_old.json");
        av_from_code.playAnimation();
        av_from_code.loop(true);
        productList = new ArrayList<>();
        // Created once and reused by each deleteProduct call.
        progressDialog = LoadingDialog.create(getContext());

        // Adds an item with the manage_product_category id and a plain add icon before the
        // labelled items below.
        floatingbtn.addActionItem(new SpeedDialActionItem.Builder(R.id.manage_product_category, R.drawable.ic_add_white_24dp)
                .create());

        setupSpeedDial();

        // The swipe indicator is turned off at once because av_from_code shows progress instead.
        // After that, the reset and reload match onResume.
        swap_refreash.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swap_refreash.setRefreshing(false);
                productList.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                currentPage = firstPage;
                isLoading = false;
                isLastPage = false;
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    loadProducts(PrefsHelper.getString(getContext(), "USER_ID"), currentPage,searchText);
                }
            }
        });
    }

    /**
     * Adds five labelled actions, each with a white label on a coloured background. When
     * addActionItem returns a view, its item is rebuilt with a matching fab background colour,
     * which the first builder does not set.
     */
    private void setupSpeedDial() {
        // Add Rearrange product category
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_rearrange_product_category);
        FabWithLabelView fab =
                floatingbtn.addActionItem(new SpeedDialActionItem.Builder(R.id.rearrange_product_category, drawable)
                        .setFabImageTintColor(getResources().getColor(R.color.white))
                        .setLabel(R.string.rearrange_product_category)
                        .setLabelColor(Color.WHITE)
                        .setLabelBackgroundColor(getResources().getColor(R.color.deep_orange_400))
                        .create());
        if (fab != null) {
            fab.setSpeedDialActionItem(fab.getSpeedDialActionItemBuilder()
                    .setFabBackgroundColor(getResources().getColor(R.color.deep_orange_400)).create());
        }

        // Add Rearrange product
        Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.drawable.ic_rearrange_product);
        FabWithLabelView bookingDine =
                floatingbtn.addActionItem(new SpeedDialActionItem.Builder(R.id.rearrange_product, drawable2)
                        .setFabImageTintColor(getResources().getColor(R.color.white))
                        .setLabel(R.string.rearrange_product)
                        .setLabelColor(Color.WHITE)
                        .setLabelBackgroundColor(getResources().getColor(R.color.bubblegum))
                        .create());
        if (bookingDine != null) {
            bookingDine.setSpeedDialActionItem(bookingDine.getSpeedDialActionItemBuilder()
                    .setFabBackgroundColor(getResources().getColor(R.color.bubblegum)).create());
        }

        // Add Manage product
        Drawable drawable3 = ContextCompat.getDrawable(getContext(), R.drawable.ic_manage_product);
        FabWithLabelView bookingFloor =
                floatingbtn.addActionItem(new SpeedDialActionItem.Builder(R.id.manage_product, drawable3)
                        .setFabImageTintColor(getResources().getColor(R.color.white))
                        .setLabel(R.string.manage_product)
                        .setLabelColor(Color.WHITE)
                        .setLabelBackgroundColor(getResources().getColor(R.color.orange))
                        .create());
        if (bookingFloor != null) {
            bookingFloor.setSpeedDialActionItem(bookingFloor.getSpeedDialActionItemBuilder()
                    .setFabBackgroundColor(getResources().getColor(R.color.orange)).create());
        }

        // Add Manage product category
        Drawable drawable4 = ContextCompat.getDrawable(getContext(), R.drawable.ic_manage_product_category);
        FabWithLabelView delivery =
                floatingbtn.addActionItem(new SpeedDialActionItem.Builder(R.id.manage_product_category, drawable4)
                        .setFabImageTintColor(getResources().getColor(R.color.white))
                        .setLabel(R.string.manage_product_category)
                        .setLabelColor(Color.WHITE)
                        .setLabelBackgroundColor(getResources().getColor(R.color.material_purple_a700))
                        .create());
        if (delivery != null) {
            delivery.setSpeedDialActionItem(delivery.getSpeedDialActionItemBuilder()
                    .setFabBackgroundColor(getResources().getColor(R.color.material_purple_a700)).create());
        }

        // Add Add product
        Drawable drawable5 = ContextCompat.getDrawable(getContext(), R.drawable.ic_add_product);
        // Unlike the other items, the add-product icon is tinted with the label colour and sits on
        // a white fab background.
        FabWithLabelView favorite =
                floatingbtn.addActionItem(new SpeedDialActionItem.Builder(R.id.add_product, drawable5)
                        .setFabImageTintColor(getResources().getColor(R.color.inbox_primary))
                        .setLabel(R.string.add_product)
                        .setLabelColor(Color.WHITE)
                        .setLabelBackgroundColor(getResources().getColor(R.color.inbox_primary))
                        .create());
        if (favorite != null) {
            favorite.setSpeedDialActionItem(favorite.getSpeedDialActionItemBuilder()
                    .setFabBackgroundColor(getResources().getColor(R.color.white)).create());
        }

        // Each action clears the EDITPRODUCT flag, then opens its screen and closes the menu. The
        // listed_categories case returns false while the others return true, and an unknown id
        // returns true without closing the menu.
        floatingbtn.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {
            @Override
            public boolean onActionSelected(SpeedDialActionItem actionItem) {
                PrefsHelper.putBoolean(getContext(), "EDITPRODUCT", false);
                switch (actionItem.getId()) {
                    case R.id.rearrange_product_category: {
                        startActivity(new Intent(getContext(), RearrangeProductCategoryActivity.class));
                        floatingbtn.close(true);
                        return true;
                    }
                    case R.id.rearrange_product: {
                        floatingbtn.close(true);
                        startActivity(new Intent(getContext(), RearrangeProductActivity.class));
                        return true;
                    }
                    case R.id.manage_product: {
                        floatingbtn.close(true);
                        startActivity(new Intent(getContext(), ManageProductActivity.class));
                        return true;
                    }
                    case R.id.manage_product_category: {
                        startActivity(new Intent(getContext(), ManageProductCategoryActivity.class));
                        floatingbtn.close(true);
                        return true;
                    }
                    case R.id.add_product: {
                        startActivity(new Intent(getContext(), SellAddProductActivity.class));
                        floatingbtn.close(true);
                        return true;
                    }
                    case R.id.listed_categories: {
                        startActivity(new Intent(getContext(), ListedCategoriesActivity.class));
                        floatingbtn.close(true);
                        return false;
                    }
                    default: {
                        return true;
                    }
                }
            }
        });
    }

    /**
     * Every caller passes the USER_ID preference as company_id. The Search argument is not used
     * when building the request.
     */
    private void loadProducts(String company_id, int page_number, String Search) {
        try {
            // The loading animation is shown only for page 1, so fetching a later page does not
            // cover rows already in the list.
            if (page_number == firstPage) {
                av_from_code.setVisibility(View.VISIBLE);
            }
            // The authorization header name and value both come from string resources.
            Map<String, String> headers = new HashMap();
            headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

            // The page number is sent under the per_page key, search_text is always empty, and
            // is_seller is fixed to 1.
            Map<String, String> Map = new HashMap<String, String>();
            Map.put("company_id", company_id);
            Map.put("per_page", String.valueOf(page_number));
            Map.put("search_text", "");
            Map.put("is_seller", "1");
            Map.put("profile_select_id", PrefsHelper.getString(getContext(), "USER_TYPE"));

            // Logs every request parameter as key==value.
            for (String key : Map.keySet()) {
                Log.d("Map=key", key + "==" + Map.get(key));
            }

            // enqueue runs the request asynchronously. Retrofit delivers the callbacks on
            // Android's main thread, so they can touch views and the paging fields directly.
            Call<SellCompanyProductResponceModel> call = ApiClient.getClient().create(ApiService.class).getSellCompanyProducts(headers, Map);
            call.enqueue(new Callback<SellCompanyProductResponceModel>() {
                @Override
                public void onResponse(Call<SellCompanyProductResponceModel> call, Response<SellCompanyProductResponceModel> response) {
                    SellCompanyProductResponceModel s_model;
                    try {
                        s_model = response.body();
                        // Hides the indicator first. The empty-state branches below show it again
                        // with a different animation.
                        av_from_code.setVisibility(View.GONE);
                        // On a non-2xx status, the page is released so it can be requested again,
                        // and a message is shown.
                        if (!response.isSuccessful()) {
                            releasePageRequest(page_number);
                            if (s_model.getCode() == 400) {
                                av_from_code.setVisibility(View.VISIBLE);
                                av_from_code.setAnimation("empty_status.json");
                                av_from_code.playAnimation();
                                av_from_code.loop(true);
                                PrefsHelper.showMessage(getContext(), s_model.getMessage());
                            } else {
                                PrefsHelper.showMessage(getContext(), getString(R.string.technical_error));
                            }
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        PrefsHelper.showMessage(getContext(), response.message());
                        return;
                    }
                    try {
                        if (s_model.getCode() == 200) {
                            // Refreshed on every successful page so that the last-page checks
                            // below use the server's current count.
                            totalPages = response.body().getTotalPage();
                            if (page_number == firstPage) {
                                // Replaces the list with the response's own list, so the cast
                                // requires getData to return an ArrayList. setupRecyclerView then
                                // builds a new adapter over it.
                                productList = (ArrayList<SellCompanyProductModel>) s_model.getData();
                                setupRecyclerView();

                                // With totalPages 3, page 1 enables load-more. With totalPages 1,
                                // page 1 equals it and sets isLastPage. With totalPages 0, page 1
                                // exceeds it and also sets isLastPage.
                                if (page_number <= totalPages) {
                                    if (page_number != totalPages) adapter.enableLoadMore();
                                    else {
                                        isLastPage = true;
                                    }
                                } else {
                                    isLastPage = true;
                                }
                            } else {
                                // Later pages are appended to the same list and the adapter is
                                // told to redraw. disableLoadMore is called before the decision to
                                // enable it again.
                                productList.addAll(s_model.getData());
                                adapter.notifyDataSetChanged();
                                adapter.disableLoadMore();

                                // Clears the flag set in loadMoreItems so the next scroll can
                                // request another page.
                                isLoading = false;
                                // With totalPages 3, page 2 enables load-more again and page 3
                                // sets isLastPage.
                                if (page_number != totalPages) adapter.enableLoadMore();
                                else {
                                    isLastPage = true;
                                }
                            }
                            // Shows the empty-status animation only when no rows exist after this
                            // page.
                            if (productList.size() == 0) {
                                av_from_code.setVisibility(View.VISIBLE);
                                av_from_code.setAnimation("empty_status.json");
                                av_from_code.playAnimation();
                                av_from_code.loop(true);
                            } else {
                                av_from_code.setVisibility(View.GONE);
                            }
                        } else {
                            // A successful HTTP response whose code is not 200 releases the page
                            // and shows the server's message. A code of 400 also shows the
                            // empty-status animation.
                            releasePageRequest(page_number);
                            if (s_model.getCode() == 400) {
                                av_from_code.setVisibility(View.VISIBLE);
                                av_from_code.setAnimation("empty_status.json");
                                av_from_code.playAnimation();
                                av_from_code.loop(true);
                                PrefsHelper.showMessage(getContext(), s_model.getMessage());
                            } else {
                                PrefsHelper.showMessage(getContext(), s_model.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while handling a 200 result shows the model's message,
                        // falling back to the HTTP status message if that also throws.
                        try {
                            PrefsHelper.showMessage(getContext(), s_model.getMessage());
                        } catch (Exception d) {
                            d.printStackTrace();

                            PrefsHelper.showMessage(getContext(), response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SellCompanyProductResponceModel> call, Throwable t) {
                    // A network failure hides the indicator and releases the page without showing
                    // a message.
                    av_from_code.setVisibility(View.GONE);
                    releasePageRequest(page_number);
                }
            });
        } catch (Exception ex) {
            // Catches failures while building the request, such as reading resources or
            // preferences.
            PrefsHelper.showMessage(getContext(), getResources().getString(R.string.api_catch_call));
        }
    }

    /**
     * Undoes a next-page request that failed. If page 3 fails while currentPage is 3, currentPage
     * goes back to 2 and isLoading clears, so the next scroll asks for page 3 again.
     */
    private void releasePageRequest(int page_number) {
        isLoading = false;
        // Page 1 is never rolled back. A page is only rolled back if no newer page has already
        // advanced currentPage.
        if (page_number != firstPage && currentPage == page_number) currentPage = page_number - 1;
    }

    /**
     * Attaches the fall-down layout animation, then redraws the data and schedules the animation
     * so the rows animate on the next layout.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Called on every successful page-1 load. It creates a new adapter over the current
     * productList, a layout manager and a scroll listener that requests further pages.
     */
    private void setupRecyclerView() {
        adapter = new SellCompanyProductPaginationAdapter(getContext(), productList);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview_product.setLayoutManager(layoutManager);
        recyclerview_product.setItemAnimator(new DefaultItemAnimator());
        recyclerview_product.setAdapter(adapter);
        runLayoutAnimation(recyclerview_product);

        recyclerview_product.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            protected void loadMoreItems() {
                // Set before the request and cleared by the success path or by releasePageRequest.
                // It advances currentPage by one, for example from 1 to 2.
                isLoading = true;
                currentPage += 1;
                loadProducts(PrefsHelper.getString(getContext(), "USER_ID"), currentPage,searchText);
            }
        });

        // A delete asks for confirmation first. An edit opens the add-product screen in edit mode
        // with the product and subcategory ids as extras.
        adapter.setProductActionListener(new SellCompanyProductPaginationAdapter.OnItemActionListener() {
            @Override
            public void onDeleteProduct(String id, String name) {
                showDeleteDialog(id, name);
            }

            @Override
            public void onEditProduct(int selected_position, String product_id, String subcategory_id) {
                startActivity(new Intent(getContext(), SellAddProductActivity.class).putExtra("PRODUCT_ID", product_id).putExtra("ISEDIT", true).putExtra("subcategory_id", subcategory_id));
            }
        });

    }

    /**
     * Shows a transparent, untitled confirmation dialog naming the product. OK calls deleteProduct
     * only when the network is available; Cancel only closes the dialog.
     */
    private void showDeleteDialog(String id, String name) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_delete_product);
        dialog.show();
        Button ok_button = (MaterialButton) dialog.findViewById(R.id.btn_ok);
        Button btn_cancel = (MaterialButton) dialog.findViewById(R.id.btn_cancel);
        TextView txt_product_name = (TextView) dialog.findViewById(R.id.txt_product_name);
        txt_product_name.setText("Are you sure For Delete  " + name + " ?");
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the online check, so tapping OK while offline just
                // closes it.
                dialog.dismiss();
                if (NetworkUtil.isNetworkAvailable(getContext())) {
                    deleteProduct(id);
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts a delete for the product under the current user and profile type. On a 200 code it
     * shows a success toast and reloads the list from page 1.
     */
    private void deleteProduct(String id) {
        // Shown before the try block. Each callback path and the outer catch dismiss it.
        progressDialog.show();
        try {
            Map<String, String> headers = new HashMap();
            headers.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));

            Map<String, String> Map = new HashMap<String, String>();
            // register_id takes the same USER_ID preference that loadProducts sends as company_id.
            Map.put("register_id", PrefsHelper.getString(getContext(), "USER_ID"));
            Map.put("product_id", id);
            Map.put("profile_select_id", PrefsHelper.getString(getContext(), "USER_TYPE"));

            for (String key : Map.keySet()) {
                Log.d("Map=key", key + "==" + Map.get(key));
            }

            Call<CommanModel> call = ApiClient.getClient().create(ApiService.class).deleteProduct(headers, Map);
            call.enqueue(new Callback<CommanModel>() {
                @Override
                public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                    try {
                        CommanModel s_model = response.body();
                        if (response.isSuccessful()) {
                            progressDialog.dismiss();
                            // Resets paging the same way as onResume so the reloaded page 1
                            // reflects the deletion.
                            if (s_model.getCode() == 200) {
                                ToastHelper.INSTANCE.showSuccess(getActivity(), s_model.getMessage(), Boolean.TRUE);
                                productList.clear();
                                adapter.notifyDataSetChanged();
                                currentPage = firstPage;
                                isLoading = false;
                                isLastPage = false;
                                if (NetworkUtil.isNetworkAvailable(getContext())) {
                                    loadProducts(PrefsHelper.getString(getContext(), "USER_ID"), currentPage,searchText);
                                }
                            }
                        } else {
                            progressDialog.dismiss();
                            ToastHelper.INSTANCE.showFailure(getActivity(), response.message(), Boolean.TRUE);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        PrefsHelper.showMessage(getContext(), getString(R.string.technical_error));

                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CommanModel> call, Throwable t) {
                    // Network failures dismiss the dialog and show the technical-error toast. The
                    // inner try keeps an exception there from escaping the callback.
                    try {
                        progressDialog.dismiss();
                        ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.technical_error), Boolean.TRUE);
                        System.out.println("Error" + t.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            // Reached only if building or enqueueing the request throws. It dismisses the dialog
            // and shows a fixed failure toast.
            ex.printStackTrace();
            progressDialog.dismiss();
            ToastHelper.INSTANCE.showFailure(getActivity(), "Input Filed Required", Boolean.TRUE);
        }
    }
}
