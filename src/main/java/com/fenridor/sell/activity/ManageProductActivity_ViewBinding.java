/*
 * Connects ManageProductActivity's four @BindView fields to views. The constructor, run by
 * ButterKnife.bind, looks up each id in source and assigns it, failing if a view is missing or of
 * another type. unbind clears the fields so the activity no longer holds the views.
 */
package com.fenridor.sell.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;

import butterknife.internal.Utils;

public class ManageProductActivity_ViewBinding implements Unbinder {
    private ManageProductActivity target;

    public ManageProductActivity_ViewBinding(ManageProductActivity target, View source) {
        this.target = target;

        target.recyclerview_product = Utils.findRequiredViewAsType(source, R.id.recyclerview_product, "field 'recyclerview_product'", RecyclerView.class);
        target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
        target.av_from_code = Utils.findRequiredViewAsType(source, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
        target.swap_refreash = Utils.findRequiredViewAsType(source, R.id.swap_refreash, "field 'swap_refreash'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ManageProductActivity target = this.target;
        // The first call clears target, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview_product = null;
        target.edt_search = null;
        target.av_from_code = null;
        target.swap_refreash = null;
    }
}
