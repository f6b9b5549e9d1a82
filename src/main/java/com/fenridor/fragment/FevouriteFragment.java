/*
 * Shows the favourite products for the user id stored under USER_ID in a two-column grid, and lets
 * the user open a product or toggle its favourite state. onCreateView binds the views and calls
 * initData, which loads the list through loadFevourite when the network is available. A successful
 * load replaces fevouriteList with the server data and only then builds the adapter in
 * setupRecyclerView. A favourite click goes through toggleFevourite, and a 200 reply reloads the
 * whole list, so the grid is rebuilt from the server rather than edited in place. A looping
 * animation replaces the grid when a successful load returns no items.
 */
package com.fenridor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;
import com.fenridor.activity.ProductDescriptionActivity;
import com.fenridor.adpter.FevouriteAdapter;
import com.fenridor.model.CommanModel;
import com.fenridor.model.fevourite.FevouriteModel;
import com.fenridor.model.fevourite.FevouriteResponcewModel;

import retrofit2.Call;
import retrofit2.Callback;

import app.network.ApiClient;
import app.network.ApiService;
import app.network.ResponseCallback;
import app.network.SellRepository;
import app.util.ToastHelper;
import app.util.LoadingDialog;
import app.util.Logger;
import app.util.NetworkUtil;
import app.util.PrefsHelper;

import java.util.ArrayList;

import retrofit2.Response;

public class FevouriteFragment extends Fragment {

    /**
     * Empty-state animation. It is hidden at the start of every load and made visible only when a
     * successful load returns an empty list.
     */
    @BindView(R.id.av_from_code)
    LottieAnimationView av_from_code;
    private LoadingDialog progressDialog;

    /**
     * Replaced, not appended to, by each successful load. The adapter keeps whichever list
     * reference was current when setupRecyclerView last ran.
     */
    ArrayList<FevouriteModel> fevouriteList;

    /**
     * Used only for the favourite toggle. The list itself is fetched directly through ApiClient in
     * loadFevourite.
     */
    SellRepository fevouriteRepository;


    /**
     * Set once in initData and reused by the reload that follows a successful toggle.
     */
    private String userId = "";

    @BindView(R.id.recyclerView_fevourite)
    RecyclerView recyclerView_fevourite;

    public FevouriteFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fevourite, container, false);
        // Binding has to come before initData, because initData can reach loadFevourite, which
        // uses av_from_code straight away.
        ButterKnife.bind(this, view);
        initData(view);
        return view;
    }



    /**
     * Creates the repository, the empty list and the loading dialog before the first load, because
     * loadFevourite calls progressDialog.show() at once. With no network nothing is requested, so
     * the grid never gets an adapter on this pass.
     */
    private void initData(View view) {

        fevouriteRepository = new SellRepository(getContext());
        fevouriteList = new ArrayList<>();
        progressDialog = LoadingDialog.create(getContext());


        userId = PrefsHelper.getString(getContext(), "USER_ID");

        if(NetworkUtil.isNetworkAvailable(getContext())){
            loadFevourite(userId);
        }


    }


    /**
     * Builds a new adapter over the current fevouriteList and replaces the previous one. It runs
     * after every successful load, so a reload swaps the adapter instead of notifying the old one.
     */
    private void setupRecyclerView() {

        recyclerView_fevourite.setLayoutManager(new GridLayoutManager(getContext(), 2));
        FevouriteAdapter favouriteAdapter = new FevouriteAdapter(this, fevouriteList);
        recyclerView_fevourite.setAdapter(favouriteAdapter);

        // A product click opens the description screen. A favourite click sends a toggle only
        // while the network is available and is otherwise dropped.
        favouriteAdapter.setOnProductActionListener(new FevouriteAdapter.OnProductActionListener() {
            @Override
            public void onProductClick(String productId, String productName) {
                Logger.log("PRODUCET"+productId+"--"+productName);
                // The product name and id travel as the extras product_name and product_id.
                startActivity(new Intent(getContext(), ProductDescriptionActivity.class).putExtra("product_name", productName).putExtra("product_id", productId));
            }

            @Override
            public void onFavouriteClick(String productId) {
                if(NetworkUtil.isNetworkAvailable(getContext())){
                    toggleFevourite(userId, productId);
                }
            }
        });

    }


    /**
     * s is the user id and s1 the product id. Only a CommanModel reply with code 200 shows its
     * message and starts a reload. Any other reply is ignored, and no loading dialog is shown for
     * this call.
     */
    private void toggleFevourite(String s, String s1) {

        fevouriteRepository.fetchCommon("" + s, s1, new ResponseCallback() {

            @Override
            public void onResponse(Object response) {


                if (response instanceof CommanModel) {
                    CommanModel responseBody = (CommanModel) response;

                    if (responseBody.getCode() == 200) {

                      PrefsHelper.showMessage(getContext(), responseBody.getMessage());

                        if(NetworkUtil.isNetworkAvailable(getContext())){
                            loadFevourite(userId);
                        }
                    }

                }


            }
        });

    }

    /**
     * Shows the dialog and hides the empty-state animation, then fetches the list asynchronously.
     * Every callback path dismisses the dialog before it rebuilds the grid or reports an error.
     */
    private void loadFevourite(String userId) {
        progressDialog.show();
        av_from_code.setVisibility(View.GONE);


        // A service instance is created on each call, and Retrofit delivers these callbacks on the
        // main thread on Android.
        ApiClient.getInstance().create(ApiService.class).getFavouriteProducts(userId)
                .enqueue(new Callback<FevouriteResponcewModel>() {
                    @Override
                    public void onResponse(Call<FevouriteResponcewModel> call, Response<FevouriteResponcewModel> response) {
                        // Any exception in handling the reply, including a missing body or a
                        // failed cast, is caught and reported as the technical_error toast.
                        try {
                            progressDialog.dismiss();
                            if (response.isSuccessful()) {
                                // A successful HTTP status is not enough: the body code must also
                                // be 200. Otherwise the body's own message is shown and the grid
                                // is left unchanged.
                                if (response.body().getCode() == 200) {

                                    FevouriteResponcewModel fevouriteResponcewModel = response.body();

                                    fevouriteList = (ArrayList<FevouriteModel>) fevouriteResponcewModel.getData();

                                    // The adapter is rebuilt before the empty check, so a load
                                    // that returns no items clears the grid and the animation
                                    // covers it.
                                    setupRecyclerView();

                                    // show the empty-state animation when there are no favourites
                                    if(fevouriteList.size() == 0){
                                        av_from_code.setVisibility(View.VISIBLE);
                                        av_from_code.setAnimation("empty_status.json");
                                        av_from_code.playAnimation();
                                        av_from_code.loop(true);
                                    }else{
                                        av_from_code.setVisibility(View.GONE);
                                    }



                                } else {
                                    PrefsHelper.showMessage(getContext(),
                                            response.body().getMessage());
                                }
                            } else {
                                // For a non-2xx status the HTTP reason text is shown, because no
                                // body model is read.
                                ToastHelper.INSTANCE.showFailureFromContext(getContext(), response.message(), true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastHelper.INSTANCE.showFailureFromContext(getContext(), getString(R.string.technical_error), true);
                        }
                    }

                    // Called for network-level failures with no HTTP reply. The generic error
                    // toast is shown, and the try stops any exception from these calls from
                    // propagating.
                    @Override
                    public void onFailure(Call<FevouriteResponcewModel> call, Throwable t) {
                        try {
                            progressDialog.dismiss();
                            System.out.print("Error" + t.getMessage());
                            ToastHelper.INSTANCE.showFailureFromContext(getContext(), getString(R.string.error), true);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                });

    }


    /**
     * Stops the animation from repeating after the current cycle. It is not restarted when the
     * fragment returns, only by a later empty load.
     */
    @Override
    public void onStop() {
        super.onStop();
        av_from_code.loop(false);
    }
}
