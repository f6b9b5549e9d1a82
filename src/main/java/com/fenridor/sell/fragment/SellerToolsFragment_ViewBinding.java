/*
 * Fills the four view fields of SellerToolsFragment from an inflated layout and clears them again
 * on unbind.
 */
package com.fenridor.sell.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.fenridor.R;

import butterknife.internal.Utils;

public class SellerToolsFragment_ViewBinding implements Unbinder {
    private SellerToolsFragment target;

    /**
     * Each lookup by ID fails with an exception if the view is missing or has a different type;
     * the quoted field name is used in that exception's message.
     */
    public SellerToolsFragment_ViewBinding(SellerToolsFragment sellerToolsFragment, View view) {
        this.target = sellerToolsFragment;

        sellerToolsFragment.btn_add_reseller = Utils.findRequiredViewAsType(view, R.id.btn_add_reseller, "field 'btn_add_reseller'", MaterialButton.class);
        sellerToolsFragment.swap_refreash = Utils.findRequiredViewAsType(view, R.id.swap_refreash, "field 'swap_refreash'", SwipeRefreshLayout.class);
        sellerToolsFragment.recyclerView_seller_list = Utils.findRequiredViewAsType(view, R.id.recyclerView_seller_list, "field 'recyclerView_seller_list'", RecyclerView.class);
        sellerToolsFragment.av_from_code = Utils.findRequiredViewAsType(view, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        SellerToolsFragment target = this.target;
        // Because target is set to null after the first unbind, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_add_reseller = null;
        target.swap_refreash = null;
        target.recyclerView_seller_list = null;
        target.av_from_code = null;
    }
}
