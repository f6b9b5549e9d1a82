/*
 * Looks up the image view, pager and tab layout by ID and assigns them to FullImageViewActivity's
 * fields when ButterKnife.bind runs.
 */
package com.fenridor.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.fenridor.R;

public class FullImageViewActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the ID is missing from the layout or the view has a different class.
     */
    public FullImageViewActivity_ViewBinding(FullImageViewActivity target, View view) {
        target.img_full = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_full, "field 'img_full'", ImageView.class);
        target.view_pager = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.tabLayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {

    }
}
