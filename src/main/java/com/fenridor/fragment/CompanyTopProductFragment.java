/*
 * Lists a company's products page by page and handles the actions a user takes on each product
 * row. onCreateView reads the company list from the arguments, resets paging to page 1 and calls
 * loadProducts with the company id stored in preferences. The first successful page builds the
 * adapter and an endless-scroll listener through initProductList. Later pages come from that
 * listener, which sets isLoading and increments currentPage before each request; the response
 * handler appends rows and clears the flags. restorePaging rolls the page counter back when a
 * later page fails. Row actions open the inquiry or description screens, or send add and remove
 * favourite requests.
 */
package com.fenridor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenridor.R;
import com.fenridor.activity.InquirySendActivity;
import com.fenridor.activity.ProductDescriptionActivity;
import com.fenridor.adpter.CompanyProductAdapter;
import com.fenridor.model.CommanModel;
import com.fenridor.model.company.CompanyModel;
import com.fenridor.model.company.CompanyProductModel;
import com.fenridor.model.company.CompanyProductResponceModel;

import app.network.ApiClient;
import app.network.ApiService;
import app.network.ResponseCallback;
import app.network.SellRepository;
import app.util.NetworkUtil;
import app.util.EndlessScrollListener;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class CompanyTopProductFragment extends Fragment {
    @BindView(R.id.recyclerview_top_product)
    RecyclerView recyclerview_top_product;

    /**
     * Taken from the fragment arguments. Only the first element is read, to fill the company
     * details passed to the inquiry screen.
     */
    ArrayList<CompanyModel> companyModels;
    /**
     * Replaced by the first page's data list. Later pages append to that same list object.
     */
    ArrayList<CompanyProductModel> products;
    CompanyProductAdapter productAdapter;
    LinearLayoutManager layoutManager;

    private LoadingDialog loadingDialog;
    private SellRepository productRepository;
    /**
     * 1-based page number sent to the server, advanced by the scroll listener. The loadProducts
     * parameter of the same name shadows it, so response handling sees the page the request was
     * made for.
     */
    private int currentPage = 1;
    /**
     * Page count from the most recent successful response, used to decide whether more pages
     * remain.
     */
    private int totalPages;
    /**
     * True while a later page is being fetched. The scroll listener asks for no further page until
     * it is cleared.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private String searchText = "";

    /**
     * Reference page number. Comparing against it separates the initial load, which shows the
     * dialog and builds the list, from appended pages.
     */
    int firstPage = 1;

    public CompanyTopProductFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used when opening the inquiry screen. When that screen returns
        // -1 (Activity.RESULT_OK), the same result is passed on to the hosting activity with an
        // empty intent.
        if (requestCode == 123) {
            if (resultCode == -1) {
                Intent intent = new Intent();
                getActivity().setResult(-1, intent);

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_top_product, container, false);

        ButterKnife.bind(this, view);

        companyModels = new ArrayList<>();
        products = new ArrayList<>();
        companyModels = (ArrayList<CompanyModel>) getArguments().getSerializable("CompanyModel");

        Logger.log("CompanyModelSize...."+companyModels.size());

        productRepository = new SellRepository(getContext());
        loadingDialog = LoadingDialog.create(getContext());

        // Both branches put paging back to page 1 with no loading or last-page flag, so the first
        // response is handled as a fresh list. Without a network connection nothing is requested
        // and the list stays unset.
        if (products.size() > 0) {
            products.clear();
            productAdapter.notifyDataSetChanged();
            currentPage = firstPage;
            isLoading = false;
            isLastPage = false;
            if (NetworkUtil.isNetworkAvailable(getContext()))
                loadProducts(PrefsHelper.getString(getContext(), "company_id"), currentPage, searchText);
        } else {
            products.clear();
            currentPage = firstPage;
            isLoading = false;
            isLastPage = false;
            if (NetworkUtil.isNetworkAvailable(getContext()))
                loadProducts(PrefsHelper.getString(getContext(), "company_id"), currentPage, searchText);
        }

        return view;
    }



    /**
     * Sends an add-favourite request for one product with the current user's id and profile type
     * from preferences, shown behind the loading dialog. A 200 code in the body shows the server
     * message as a success toast; any other code shows that message as is.
     */
    private void addFavoriteRequest(String id, String categoryId, String subCategoryId, String companyId) {
        loadingDialog.show();
        Map<String, String> header = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
        map.put("register_id", PrefsHelper.getString(getContext(), "USER_ID"));
        map.put("profile_select_id", PrefsHelper.getString(getContext(), "USER_TYPE"));
        map.put("category_id", categoryId);
        map.put("sub_category_id", subCategoryId);
        map.put("product_id", id);
        map.put("company_id", companyId);
        map.put("system_env", "2");

        for (String key : map.keySet()) {
            Logger.log("Map=" + "key" + key + "==" + map.get(key));
        }

        ApiService service = ApiClient.getInstance().create(ApiService.class);
        Call<CommanModel> call = service.favoriteProduct(header, map);
        call.enqueue(new Callback<CommanModel>() {
            @Override
            public void onResponse(Call<CommanModel> call, Response<CommanModel> response) {
                try {

                    if (response.isSuccessful()) {
                        CommanModel favoriteProductModel = response.body();
                        loadingDialog.dismiss();
                        if (favoriteProductModel.getCode() == 200) {
                            ToastHelper.INSTANCE.showSuccess(getActivity(), favoriteProductModel.getMessage(), Boolean.TRUE);
                        } else {
                            PrefsHelper.showMessage(getActivity(), favoriteProductModel.getMessage());
                        }
                    } else {
                        // An HTTP error status dismisses the dialog and shows the generic
                        // technical-error text instead of a server message.
                        loadingDialog.dismiss();
                        ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.technical_error), Boolean.TRUE);
                    }
                } catch (Exception e1) {
                    ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.technical_error), Boolean.TRUE);
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommanModel> call, Throwable t) {
                try {
                    loadingDialog.dismiss();
                    System.out.println("Error" + t.getMessage());
                    ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.error), Boolean.TRUE);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

            }
        });

    }

    /**
     * Sends the remove-favourite call through the repository with the user id and product id. Only
     * a CommanModel response with code 200 produces feedback; other responses are ignored.
     */
    private void removeFavoriteRequest(String productId) {
        productRepository.fetchCommon("" + PrefsHelper.getString(getContext(), "USER_ID"), productId, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof CommanModel) {
                    CommanModel model = (CommanModel) response;
                    if (model.getCode().intValue() == 200) {
                        ToastHelper.INSTANCE.showSuccess(getActivity(), model.getMessage(), Boolean.TRUE);
                    }
                }
            }
        });
    }

    /**
     * Fetches one page of the company's products. The dialog appears only for page 1, so appended
     * pages load without blocking the screen. The searchText argument is not placed in the
     * request; search_text is always sent empty.
     */
    private void loadProducts(String companyId, int currentPage, String searchText) {

        try {
            if (currentPage == firstPage) {
                loadingDialog.show();
            }

            Map<String, String> header = new HashMap<>();
            Map<String, String> map = new HashMap<>();
            header.put(getResources().getString(R.string.autorization), getResources().getString(R.string.api_header));
            map.put("company_id", companyId);
            // The page number travels under the key "per_page".
            map.put("per_page", String.valueOf(currentPage));
            map.put("search_text", "");

            map.put("is_seller", "0");

            for (String key : map.keySet()) {
                Logger.log("Map=" + "key" + key + "==" + map.get(key));
            }
            ApiService service = ApiClient.getInstance().create(ApiService.class);
            Call<CompanyProductResponceModel> call = service.getCompanyProducts(header, map);
            call.enqueue(new Callback<CompanyProductResponceModel>() {
                @Override
                public void onResponse(Call<CompanyProductResponceModel> call, Response<CompanyProductResponceModel> response) {
                    try {
                        loadingDialog.dismiss();
                        if (response.isSuccessful()) {
                            CompanyProductResponceModel model = response.body();
                            try {
                                if (response.body().getCode() == 200) {
                                    totalPages = response.body().getTotalPage();
                                    // First page: the list is replaced and the adapter rebuilt.
                                    // With totalPages 3, page 1 shows the load-more footer. With
                                    // totalPages 1 or 0, isLastPage is set and scrolling never
                                    // asks for more.
                                    if (firstPage == currentPage) {
                                        products = (ArrayList<CompanyProductModel>) model.getData();
                                        initProductList();
                                        if (currentPage <= totalPages) {
                                            if (currentPage != totalPages) {
                                                productAdapter.showLoadMore();
                                            } else {
                                                isLastPage = true;
                                            }
                                        } else {
                                            isLastPage = true;
                                        }
                                    } else {
                                        products.addAll(model.getData());
                                        productAdapter.notifyDataSetChanged();
                                        productAdapter.hideLoadMore();
                                        isLoading = false;
                                        if (currentPage != totalPages) {
                                            productAdapter.showLoadMore();
                                        } else {
                                            isLastPage = true;
                                        }
                                    }
                                } else {
                                    PrefsHelper.showMessage(getContext(), model.getMessage());
                                }
                            } catch (Exception e2) {
                                restorePaging(currentPage);
                                PrefsHelper.showMessage(getContext(), model.getMessage());
                            }
                        } else {
                            PrefsHelper.showMessage(getContext(), getString(R.string.technical_error));
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        restorePaging(currentPage);
                        PrefsHelper.showMessage(getContext(), response.message());
                    }
                }

                @Override
                public void onFailure(Call<CompanyProductResponceModel> call, Throwable t) {
                    loadingDialog.dismiss();
                    restorePaging(currentPage);
                    try {
                        ToastHelper.INSTANCE.showFailure(getActivity(), getString(R.string.error), Boolean.TRUE);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });

        } catch (Exception e1) {
            PrefsHelper.showMessage(getContext(), getResources().getString(R.string.api_catch_call));
        }

    }

    /**
     * Undoes the increment made by the scroll listener. If page 3 fails, currentPage returns to 2
     * and isLoading clears, so the next scroll asks for page 3 again. A failure of page 1 changes
     * nothing, because that page was not reached by incrementing.
     */
    private void restorePaging(int failedPage) {
        if (failedPage != firstPage) {
            isLoading = false;
            currentPage = failedPage - 1;
        }
    }

    /**
     * Applies the fall-down layout animation. The adapter is notified so all rows are laid out
     * again, and scheduleLayoutAnimation makes the animation run on that next layout pass.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Runs once per successful first page. It creates the adapter over the current products list
     * and wires scrolling and row actions to this fragment's paging state.
     */
    private void initProductList() {
        productAdapter = new CompanyProductAdapter(getContext(), products);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview_top_product.setLayoutManager(layoutManager);
        recyclerview_top_product.setItemAnimator(new DefaultItemAnimator());
        recyclerview_top_product.setAdapter(productAdapter);
        runLayoutAnimation(recyclerview_top_product);

        // The listener reads isLastPage and isLoading live from the fragment fields, so changes
        // made in loadProducts take effect on the next scroll.
        recyclerview_top_product.addOnScrollListener(new EndlessScrollListener(layoutManager) {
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
                // isLoading is set before the request goes out, so further scroll events do
                // nothing until the response or restorePaging clears it.
                isLoading = true;
                currentPage += 1;

                loadProducts(PrefsHelper.getString(getContext(), "company_id"), currentPage, searchText);

            }
        });

        productAdapter.setListener(new CompanyProductAdapter.OnProductActionListener() {

            @Override
            public void onContactSupplier(int position) {
                String product_amount="";

                String compnayInfo="";

                // The company line uses the first company: its name, then the part of the address
                // before the first comma, then the formatted city. An address "A, B" gives "name |
                // A, city"; an empty address drops that middle part.
                if (!TextUtils.isEmpty(companyModels.get(0).getAddress())) {
                    String[] AddressArray = companyModels.get(0).getAddress().split(",");
                    compnayInfo = companyModels.get(0).getCompany() + " | " + AddressArray[0] + ", "
                            + NetworkUtil.formatText(companyModels.get(0).getCityName());
                } else {
                    compnayInfo  = companyModels.get(0).getCompany() + " | " + NetworkUtil.formatText(companyModels.get(0).getCityName());
                }

                // The price keeps only the digits before the first dot. A sell price of "1500.00"
                // with unit "piece" becomes "₹ 1500 /piece", while an empty price or one starting
                // with a dot gives an empty string.
                if (!TextUtils.isEmpty(products.get(position).getSellPrice())) {
                    String[] price = products.get(position).getSellPrice().split("\\.");
                    if (!price[0].isEmpty()) {
                        product_amount = "₹ " + price[0] + " /" + products.get(position).getProductUnit();
                    } else {
                        product_amount = "";
                    }
                } else {
                    product_amount = "";
                }
                // The request code 123 is what onActivityResult checks to forward the inquiry
                // result.
                startActivityForResult(new Intent(getContext(), InquirySendActivity.class)
                                .putExtra("COMPANY_REGISTER_ID", companyModels.get(0).getId())
                                .putExtra("PRODUCT_ID", products.get(position).getId())
                                .putExtra("NOTREGISTER", true)
                                .putExtra("PRODUCTNAME", products.get(position).getProductName())
                                .putExtra("PRODUCTPRICRS", product_amount)
                                .putExtra("COMPANYADDRESS", compnayInfo)
                                .putExtra("INQUIRY_SEND_PAGE", products.get(position).getProductName() + "--" + "btn_contact_supplier")
                        , 123);

            }

            @Override
            public void onFavouriteRemoved(int position) {
                // The row is un-marked and redrawn before any request is made. Without a network
                // connection the flag still changes locally, but no removal is sent.
                products.get(position).isProductFavorite = 0;
                productAdapter.notifyDataSetChanged();
                if (NetworkUtil.isNetworkAvailable(getContext()))
                    removeFavoriteRequest(products.get(position).getId());

            }

            @Override
            public void onFavouriteAdded(int position) {
                String
                        subcategory_id;
                try {
                    // Only the first of a comma-separated subcategory list is sent: "7,9" sends
                    // "7". If getSubCategory() returns null, the split throws and the catch passes
                    // that value through unchanged.
                    String[] AddressArray = products.get(position).getSubCategory().split(",");
                    Logger.log("Subcategory_ID" + AddressArray[0]);
                    subcategory_id = AddressArray[0];
                } catch (Exception e) {
                    System.out.print("Subcategory_ID--" + products.get(position).getSubCategory());
                    subcategory_id = products.get(position).getSubCategory();
                }
                products.get(position).isProductFavorite = 1;
                productAdapter.notifyDataSetChanged();
                // Unlike removal, the add request is sent without a network check. The row is
                // already marked as favourite before the request starts.
                addFavoriteRequest(products.get(position).getId(), products.get(position).getCategory(), subcategory_id, PrefsHelper.getString(getContext(), "company_id"));

            }

            @Override
            public void onDetailsClick(int position) {
                // Opens the product description screen with the tapped row's id and name.
                startActivity(new Intent(getActivity(), ProductDescriptionActivity.class)
                        .putExtra("product_id", products.get(position).getId())
                        .putExtra("product_name", products.get(position).getProductName()));
            }

        });
    }
}
