package com.fenridor.sell.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;

import binding.ViewFinder;

public class ManageProductActivity_ViewBinding implements Unbinder {
    public ManageProductActivity_ViewBinding(ManageProductActivity target, View source) {
        target.recyclerview_product = binding.ViewFinder.findRequiredView(source, R.id.recyclerview_product, "field 'recyclerview_product'", RecyclerView.class);
        target.edt_search = binding.ViewFinder.findRequiredView(source, R.id.edt_search, "field 'edt_search'", EditText.class);
        target.av_from_code = binding.ViewFinder.findRequiredView(source, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
        target.swap_refreash = binding.ViewFinder.findRequiredView(source, R.id.swap_refreash, "field 'swap_refreash'", SwipeRefreshLayout.class);
    }
}
