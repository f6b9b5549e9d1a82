/*
 * Fills the single button field of the MultipleAdapter button row holder when that holder calls
 * ButterKnife.bind.
 */
package com.fenridor.sell.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.fenridor.R;

public class MultipleAdapter$BindViewHolderTest_ViewBinding implements Unbinder {
    public MultipleAdapter$BindViewHolderTest_ViewBinding(MultipleAdapter.BindViewHolderTest bindViewHolderTest, View view) {
        bindViewHolderTest.btn_click = Utils.findRequiredViewAsType(view, R.id.btn_click, "field 'btn_click'", MaterialButton.class);
    }

    /**
     * Leaves btn_click set, since nothing is released on unbind.
     */
    @Override
    public void unbind() {
        // Bound views are left in place.
    }
}
