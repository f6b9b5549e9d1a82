/*
 * Finds the product recycler, the Lottie view and the WhatsApp and blinking layouts by id and
 * assigns them to the activity; a missing or wrongly typed view throws an error that names the
 * field.
 */
package com.fenridor.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;

import butterknife.internal.Utils;

public class CompanyProductDetailsActivity_ViewBinding implements Unbinder {
    public CompanyProductDetailsActivity_ViewBinding(CompanyProductDetailsActivity target, View source) {
        target.recyclerview_company_prduct = Utils.findRequiredViewAsType(source, R.id.recyclerview_company_prduct, "field 'recyclerview_company_prduct'", RecyclerView.class);
        target.av_from_code = Utils.findRequiredViewAsType(source, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
        target.relative_whatsapp = Utils.findRequiredViewAsType(source, R.id.relative_whatsapp, "field 'relative_whatsapp'", RelativeLayout.class);
        target.relative_blink = Utils.findRequiredViewAsType(source, R.id.relative_blink, "field 'relative_blink'", RelativeLayout.class);
    }

    /**
     * Does nothing, so the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
