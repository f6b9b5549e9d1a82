/*
 * Looks up each home-screen view in the inflated layout by its resource id and stores it in the
 * matching field of the HomeFragment passed in, so the fragment can use those fields once the
 * constructor returns. Every lookup goes through ButterKnife's Utils.findRequiredViewAsType, which
 * throws IllegalStateException when the id is missing from source or the view is not of the given
 * class. The layout and these fields must therefore change together.
 */
package com.fenridor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;

import butterknife.internal.Utils;

/**
 * Does all of its work in the constructor: creating an instance is the binding step, and it keeps
 * no reference to the target or the views afterwards.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Expects source to be the root view of a layout that contains every id below. Fields are
     * assigned in the order written, so a missing id stops the binding partway, with the earlier
     * fields already set.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        // The quoted string is used only in the exception message that names the field when the
        // lookup fails.
        target.recyclerview_related_iteam = Utils.findRequiredViewAsType(source, R.id.recyclerview_related_iteam, "field 'recyclerview_related_iteam'", RecyclerView.class);
        target.recyclerview_category_home = Utils.findRequiredViewAsType(source, R.id.recyclerview_category_home, "field 'recyclerview_category_home'", RecyclerView.class);
        target.linear_search = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linear_search'", LinearLayout.class);
        // The loading animation view is bound like any other view; nothing here configures or
        // starts it.
        target.av_from_code = Utils.findRequiredViewAsType(source, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
        target.recyclerview_category = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerview_category'", RecyclerView.class);
        target.linear_main = Utils.findRequiredViewAsType(source, R.id.linear_main, "field 'linear_main'", LinearLayout.class);
        target.img_quote = Utils.findRequiredViewAsType(source, R.id.img_quote, "field 'img_quote'", ImageView.class);
        // relative_city is bound as a RecyclerView, so the view with this id in the layout must be
        // a RecyclerView or a subclass of it.
        target.relative_city = Utils.findRequiredViewAsType(source, R.id.relative_city, "field 'relative_city'", RecyclerView.class);
        target.card_next = Utils.findRequiredViewAsType(source, R.id.card_next, "field 'card_next'", CardView.class);
        target.card_previous = Utils.findRequiredViewAsType(source, R.id.card_previous, "field 'card_previous'", CardView.class);
        target.txt_view_more = Utils.findRequiredViewAsType(source, R.id.txt_view_more, "field 'txt_view_more'", TextView.class);
        target.recyclerview_market = Utils.findRequiredViewAsType(source, R.id.recyclerview_market, "field 'recyclerview_market'", RecyclerView.class);
        target.recyclerview_country = Utils.findRequiredViewAsType(source, R.id.recyclerview_country, "field 'recyclerview_country'", RecyclerView.class);
        target.card_category = Utils.findRequiredViewAsType(source, R.id.card_category, "field 'card_category'", CardView.class);
        target.card_india_best_directory = Utils.findRequiredViewAsType(source, R.id.card_india_best_directory, "field 'card_india_best_directory'", CardView.class);
        target.card_wholesale_market = Utils.findRequiredViewAsType(source, R.id.card_wholesale_market, "field 'card_wholesale_market'", CardView.class);
        target.card_global_business = Utils.findRequiredViewAsType(source, R.id.card_global_business, "field 'card_global_business'", CardView.class);
        target.card_product_interest = Utils.findRequiredViewAsType(source, R.id.card_product_interest, "field 'card_product_interest'", CardView.class);
        target.recyclerview_product_interest = Utils.findRequiredViewAsType(source, R.id.recyclerview_product_interest, "field 'recyclerview_product_interest'", RecyclerView.class);
        target.txt_view_product_interest = Utils.findRequiredViewAsType(source, R.id.txt_view_product_interest, "field 'txt_view_product_interest'", TextView.class);
        target.card_related_company = Utils.findRequiredViewAsType(source, R.id.card_related_company, "field 'card_related_company'", CardView.class);
        target.txt_view_related_company = Utils.findRequiredViewAsType(source, R.id.txt_view_related_company, "field 'txt_view_related_company'", TextView.class);
        target.recyclerview_related_company = Utils.findRequiredViewAsType(source, R.id.recyclerview_related_company, "field 'recyclerview_related_company'", RecyclerView.class);
        target.card_related_subcategory = Utils.findRequiredViewAsType(source, R.id.card_related_subcategory, "field 'card_related_subcategory'", CardView.class);
        target.txt_view_subcategory = Utils.findRequiredViewAsType(source, R.id.txt_view_subcategory, "field 'txt_view_subcategory'", TextView.class);
        target.recyclerview_related_subcategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_related_subcategory, "field 'recyclerview_related_subcategory'", RecyclerView.class);
        // txt_view_product_interest2 is a separate id from txt_view_product_interest, and the
        // layout must contain both.
        target.txt_view_product_interest2 = Utils.findRequiredViewAsType(source, R.id.txt_view_product_interest2, "field 'txt_view_product_interest2'", TextView.class);
    }

    public void unbind() {
    }
}
