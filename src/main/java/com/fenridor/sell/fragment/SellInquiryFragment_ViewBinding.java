/*
 * Fills the bottomNavigation field of SellInquiryFragment from the inflated layout.
 * ButterKnife.bind finds this class by name and runs its constructor, and findRequiredViewAsType
 * fails if the id is absent or the view has another type.
 */
package com.fenridor.sell.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.fenridor.R;

public class SellInquiryFragment_ViewBinding implements Unbinder {

    public SellInquiryFragment_ViewBinding(SellInquiryFragment target, View source) {
        target.bottomNavigation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", AHBottomNavigation.class);
    }

    @Override
    public void unbind() {
        // Bound views are left in place.
    }

}
