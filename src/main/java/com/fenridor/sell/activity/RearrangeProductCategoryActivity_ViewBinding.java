/*
 * Looks up the category list, the empty-state animation and the save button in a source view and
 * assigns them to a RearrangeProductCategoryActivity's fields. unbind nulls the same three fields.
 * Each lookup throws if the id is absent from the layout or the view has another type.
 */
package com.fenridor.sell.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;

public class RearrangeProductCategoryActivity_ViewBinding implements Unbinder {
    private RearrangeProductCategoryActivity target;

    public RearrangeProductCategoryActivity_ViewBinding(RearrangeProductCategoryActivity target, View source) {
        this.target = target;

        target.recyclerView_category = Utils.findRequiredViewAsType(source, R.id.recyclerView_category, "field 'recyclerView_category'", RecyclerView.class);
        target.av_from_code = Utils.findRequiredViewAsType(source, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
        target.relative_save = Utils.findRequiredViewAsType(source, R.id.relative_save, "field 'relative_save'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RearrangeProductCategoryActivity target = this.target;
        // The first unbind nulls target, so a repeated call throws here rather than clearing
        // fields on an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_category = null;
        target.av_from_code = null;
        target.relative_save = null;
    }
}
