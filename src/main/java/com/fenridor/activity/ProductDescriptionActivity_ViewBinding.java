/*
 * Fills the view fields of ProductDescriptionActivity from the given root view, one required
 * lookup per field. Each Utils.findRequiredViewAsType call finds the id in the layout, casts it to
 * the given class and fails with a message naming the field when the view is absent or of another
 * type. The lookups run in sequence, so a failure partway leaves the earlier fields assigned and
 * the later ones unset.
 */
package com.fenridor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;
import com.fenridor.util.ReadMoreTextView;

public class ProductDescriptionActivity_ViewBinding implements Unbinder {
    /**
     * The root view must already hold the product description layout, or the first missing id
     * stops the binding.
     */
    public ProductDescriptionActivity_ViewBinding(ProductDescriptionActivity productDescriptionActivity, View view) {
        // imgproduct is bound to the htab_header id, not to an id of the same name. Renaming that
        // id in the layout breaks this field.
        productDescriptionActivity.imgproduct = Utils.findRequiredViewAsType(view, R.id.htab_header, "field 'imgproduct'", ImageView.class);
        productDescriptionActivity.recyclerview_product_related = Utils.findRequiredViewAsType(view, R.id.recyclerview_product_related, "field 'recyclerview_product_related'", RecyclerView.class);
        productDescriptionActivity.txt_product_name = Utils.findRequiredViewAsType(view, R.id.txt_product_name, "field 'txt_product_name'", TextView.class);
        productDescriptionActivity.txt_rs = Utils.findRequiredViewAsType(view, R.id.txt_rs, "field 'txt_rs'", TextView.class);
        productDescriptionActivity.txt_pices = Utils.findRequiredViewAsType(view, R.id.txt_pices, "field 'txt_pices'", TextView.class);
        productDescriptionActivity.img_tag = Utils.findRequiredViewAsType(view, R.id.img_tag, "field 'img_tag'", ImageView.class);
        productDescriptionActivity.txt_title_product_specification = Utils.findRequiredViewAsType(view, R.id.txt_title_product_specification, "field 'txt_title_product_specification'", TextView.class);
        productDescriptionActivity.txt_product_specification = Utils.findRequiredViewAsType(view, R.id.txt_product_specification, "field 'txt_product_specification'", TextView.class);
        productDescriptionActivity.linear_company = Utils.findRequiredViewAsType(view, R.id.linear_company, "field 'linear_company'", LinearLayout.class);
        productDescriptionActivity.img_tarde_mark = Utils.findRequiredViewAsType(view, R.id.img_tarde_mark, "field 'img_tarde_mark'", ImageView.class);
        productDescriptionActivity.txt_company_name = Utils.findRequiredViewAsType(view, R.id.txt_company_name, "field 'txt_company_name'", TextView.class);
        productDescriptionActivity.txt_address = Utils.findRequiredViewAsType(view, R.id.txt_address, "field 'txt_address'", TextView.class);
        productDescriptionActivity.txt_company_info = Utils.findRequiredViewAsType(view, R.id.txt_company_info, "field 'txt_company_info'", TextView.class);
        productDescriptionActivity.txt_send_inquery = Utils.findRequiredViewAsType(view, R.id.txt_send_inquery, "field 'txt_send_inquery'", TextView.class);
        productDescriptionActivity.txt_title_product_details = Utils.findRequiredViewAsType(view, R.id.txt_title_product_details, "field 'txt_title_product_details'", TextView.class);
        // The declared class must be ReadMoreTextView, matching the field's type in the activity.
        // A plain TextView in the layout would fail the type check.
        productDescriptionActivity.txt_product_details = Utils.findRequiredViewAsType(view, R.id.txt_product_details, "field 'txt_product_details'", ReadMoreTextView.class);
        // av_from_code uses the Lottie animation view type, so the layout must declare a
        // LottieAnimationView under this id.
        productDescriptionActivity.av_from_code = Utils.findRequiredViewAsType(view, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
        productDescriptionActivity.linear_product_details = Utils.findRequiredViewAsType(view, R.id.linear_product_details, "field 'linear_product_details'", LinearLayout.class);
        productDescriptionActivity.relative_loader = Utils.findRequiredViewAsType(view, R.id.relative_loader, "field 'relative_loader'", RelativeLayout.class);
        productDescriptionActivity.linear_ask_prices = Utils.findRequiredViewAsType(view, R.id.linear_ask_prices, "field 'linear_ask_prices'", LinearLayout.class);
        productDescriptionActivity.linear_rs = Utils.findRequiredViewAsType(view, R.id.linear_rs, "field 'linear_rs'", LinearLayout.class);
        productDescriptionActivity.txt_mrp = Utils.findRequiredViewAsType(view, R.id.txt_mrp, "field 'txt_mrp'", TextView.class);
        productDescriptionActivity.txt_off = Utils.findRequiredViewAsType(view, R.id.txt_off, "field 'txt_off'", TextView.class);
        productDescriptionActivity.linear_related_product = Utils.findRequiredViewAsType(view, R.id.linear_related_product, "field 'linear_related_product'", LinearLayout.class);
        // pager reads the photos_viewpager id, another field whose name differs from its id.
        productDescriptionActivity.pager = Utils.findRequiredViewAsType(view, R.id.photos_viewpager, "field 'pager'", ViewPager.class);
        productDescriptionActivity.relative = Utils.findRequiredViewAsType(view, R.id.relative, "field 'relative'", RelativeLayout.class);
        productDescriptionActivity.linear_simular_product = Utils.findRequiredViewAsType(view, R.id.linear_simular_product, "field 'linear_simular_product'", LinearLayout.class);
        productDescriptionActivity.recyclerview_simular_related = Utils.findRequiredViewAsType(view, R.id.recyclerview_simular_related, "field 'recyclerview_simular_related'", RecyclerView.class);
        productDescriptionActivity.recyclerview_product_spec = Utils.findRequiredViewAsType(view, R.id.recyclerview_product_spec, "field 'recyclerview_product_spec'", RecyclerView.class);
        // The three card fields use CardView from androidx, so the layout must use that class and
        // not a subclass-incompatible one.
        productDescriptionActivity.card_company = Utils.findRequiredViewAsType(view, R.id.card_company, "field 'card_company'", CardView.class);
        productDescriptionActivity.card_specification = Utils.findRequiredViewAsType(view, R.id.card_specification, "field 'card_specification'", CardView.class);
        productDescriptionActivity.card_product_details = Utils.findRequiredViewAsType(view, R.id.card_product_details, "field 'card_product_details'", CardView.class);
        productDescriptionActivity.relative_blink = Utils.findRequiredViewAsType(view, R.id.relative_blink, "field 'relative_blink'", RelativeLayout.class);
        productDescriptionActivity.txt_related_product = Utils.findRequiredViewAsType(view, R.id.txt_related_product, "field 'txt_related_product'", TextView.class);
        productDescriptionActivity.txt_similar_product = Utils.findRequiredViewAsType(view, R.id.txt_similar_product, "field 'txt_similar_product'", TextView.class);
        productDescriptionActivity.relative_whatsapp = Utils.findRequiredViewAsType(view, R.id.relative_whatsapp, "field 'relative_whatsapp'", RelativeLayout.class);
    }

    /**
     * Nothing is cleared on unbind, so the activity holds its view references until it is
     * destroyed.
     */
    @Override
    public void unbind() {
    }
}
