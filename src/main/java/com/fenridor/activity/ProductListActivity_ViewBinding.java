/*
 * Binds fifteen view fields of ProductListActivity from the given root view, each through a
 * required, type-checked lookup that throws, naming the field, when the id is missing or the type
 * differs. unbind does nothing, so the references stay set after unbinding.
 */
package com.fenridor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;

public class ProductListActivity_ViewBinding implements Unbinder {
    public ProductListActivity_ViewBinding(ProductListActivity productListActivity, View view) {
        // Each lookup casts to the class passed, so the field type in ProductListActivity and the
        // view in the layout must both match it.
        productListActivity.recyclerview_productList = Utils.findRequiredViewAsType(view, R.id.recyclerview_productList, "field 'recyclerview_productList'", RecyclerView.class);
        productListActivity.av_from_code = Utils.findRequiredViewAsType(view, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
        // swap_refreash must be an androidx SwipeRefreshLayout in the layout for this cast to
        // pass.
        productListActivity.swap_refreash = Utils.findRequiredViewAsType(view, R.id.swap_refreash, "field 'swap_refreash'", SwipeRefreshLayout.class);
        productListActivity.relative_whatsapp = Utils.findRequiredViewAsType(view, R.id.relative_whatsapp, "field 'relative_whatsapp'", RelativeLayout.class);
        productListActivity.relative_filter = Utils.findRequiredViewAsType(view, R.id.relative_filter, "field 'relative_filter'", RelativeLayout.class);
        productListActivity.relative_blink = Utils.findRequiredViewAsType(view, R.id.relative_blink, "field 'relative_blink'", RelativeLayout.class);
        productListActivity.relative_city = Utils.findRequiredViewAsType(view, R.id.relative_city, "field 'relative_city'", RelativeLayout.class);
        productListActivity.txt_city_name = Utils.findRequiredViewAsType(view, R.id.txt_city_name, "field 'txt_city_name'", TextView.class);
        productListActivity.relative_seller_type = Utils.findRequiredViewAsType(view, R.id.relative_seller_type, "field 'relative_seller_type'", RelativeLayout.class);
        productListActivity.txt_seller_type = Utils.findRequiredViewAsType(view, R.id.txt_seller_type, "field 'txt_seller_type'", TextView.class);
        productListActivity.relative_subcategory = Utils.findRequiredViewAsType(view, R.id.relative_subcategory, "field 'relative_subcategory'", RelativeLayout.class);
        productListActivity.txt_subcategory_name = Utils.findRequiredViewAsType(view, R.id.txt_subcategory_name, "field 'txt_subcategory_name'", TextView.class);
        // relative_chage_design and img_change_design come from separate ids, so the layout must
        // declare both.
        productListActivity.relative_chage_design = Utils.findRequiredViewAsType(view, R.id.relative_chage_design, "field 'relative_chage_design'", RelativeLayout.class);
        productListActivity.img_change_design = Utils.findRequiredViewAsType(view, R.id.img_change_design, "field 'img_change_design'", ImageView.class);
        productListActivity.linear_filter = Utils.findRequiredViewAsType(view, R.id.linear_filter, "field 'linear_filter'", LinearLayout.class);
    }

    /**
     * References are never nulled here.
     */
    @Override
    public void unbind() {
    }
}
