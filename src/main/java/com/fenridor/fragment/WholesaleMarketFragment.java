/*
 * Loads the list of wholesale markets from the API and shows it in a two-column grid, opening
 * WholesaleMarketCountryActivity when a market is tapped. onCreateView binds the views and starts
 * the request. The Retrofit callback stores the returned list in marketList and only then builds
 * the adapter, whose click listener reads marketList by position.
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

import com.fenridor.R;
import com.fenridor.activity.WholesaleMarketCountryActivity;
import com.fenridor.adpter.WholesaleMarketAdapter;
import com.fenridor.model.WholesaleMarket.WholesaleMarketList;
import com.fenridor.model.WholesaleMarket.WholesaleMarketListResponceModel;

import retrofit2.Call;
import retrofit2.Callback;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.PrefsHelper;

import java.util.ArrayList;

import retrofit2.Response;

public class WholesaleMarketFragment extends Fragment {

    @BindView(R.id.recyclerview_market)
    RecyclerView recyclerview_market;
    /**
     * Starts as an empty list and is replaced by the response data, so it can become null if the
     * response carries no data.
     */
    private ArrayList<WholesaleMarketList> marketList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wholesale_market, container, false);
        ButterKnife.bind(this, view);
        initMarkets();
        return view;
    }

    private void initMarkets() {
        marketList = new ArrayList<>();
        fetchMarkets();
    }

    private void fetchMarkets() {
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        apiService.getWholesaleMarkets()
                .enqueue(new Callback<WholesaleMarketListResponceModel>() {
                    @Override
                    public void onResponse(Call<WholesaleMarketListResponceModel> call, Response<WholesaleMarketListResponceModel> response) {
                        // The body is read before the try, but a null body only fails inside it,
                        // when getCode or getMessage is called. The catch then passes the
                        // exception's message to PrefsHelper.showMessage.
                        WholesaleMarketListResponceModel responceModel = response.body();
                        try {
                            if (response.isSuccessful()) {
                                int code = responceModel.getCode();
                                if (code == 200) {
                                    // The cast throws ClassCastException, which the catch below
                                    // handles, if getData returns a List that is not an ArrayList.
                                    marketList = (ArrayList<WholesaleMarketList>) responceModel.getData();
                                    // A null or empty list leaves the grid without an adapter, and
                                    // nothing is shown to the user.
                                    if (marketList != null && marketList.size() > 0) {
                                        setupMarketRecycler();
                                    }
                                } else {
                                    PrefsHelper.showMessage(getContext(), responceModel.getMessage());
                                }
                            } else {
                                PrefsHelper.showMessage(getContext(), responceModel.getMessage());
                            }

                        } catch (Exception e) {
                            PrefsHelper.showMessage(getContext(), e.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Call<WholesaleMarketListResponceModel> call, Throwable t) {
                    }
                });
    }

    private void setupMarketRecycler() {
        // Called only with a non-empty marketList, so the adapter contents and the click positions
        // index the same list.
        recyclerview_market.setLayoutManager(new GridLayoutManager(getContext(), 2));
        WholesaleMarketAdapter adapter = new WholesaleMarketAdapter(getContext(), marketList);
        recyclerview_market.setAdapter(adapter);
        adapter.setListener(new WholesaleMarketAdapter.WholesaleMarketClickListener() {
            @Override
            public void onMarketClick(int position) {
                // Sends the market's page title as market_name and its country id as market_id.
                Intent intent = new Intent(getContext(), WholesaleMarketCountryActivity.class)
                        .putExtra("market_name", marketList.get(position).getPageNameTitle())
                        .putExtra("market_id", marketList.get(position).getCountryId());
                startActivity(intent);
            }
        });
    }
}
