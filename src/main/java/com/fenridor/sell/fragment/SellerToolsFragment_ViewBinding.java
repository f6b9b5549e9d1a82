package com.fenridor.sell.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.fenridor.R;

import binding.ViewFinder;

public class SellerToolsFragment_ViewBinding implements Unbinder {
    public SellerToolsFragment_ViewBinding(SellerToolsFragment sellerToolsFragment, View view) {
        sellerToolsFragment.btn_add_reseller = ViewFinder.findViewAsType(view, R.id.btn_add_reseller, "field 'btn_add_reseller'", MaterialButton.class);
        sellerToolsFragment.swap_refreash = ViewFinder.findViewAsType(view, R.id.swap_refreash, "field 'swap_refreash'", SwipeRefreshLayout.class);
        sellerToolsFragment.recyclerView_seller_list = ViewFinder.findViewAsType(view, R.id.recyclerView_seller_list, "field 'recyclerView_seller_list'", RecyclerView.class);
        sellerToolsFragment.av_from_code = ViewFinder.findViewAsType(view, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
    }
}
