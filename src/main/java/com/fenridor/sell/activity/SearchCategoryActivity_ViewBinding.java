/*
 * Looks up the toolbar, the category list and the save button in a source view and assigns them to
 * a SearchCategoryActivity's fields, then nulls them on unbind. Each lookup throws if the id is
 * absent from the layout or the view has another type.
 */
package com.fenridor.sell.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.fenridor.R;

public class SearchCategoryActivity_ViewBinding implements Unbinder {
    private SearchCategoryActivity target;

    public SearchCategoryActivity_ViewBinding(SearchCategoryActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerview_category = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerview_category'", RecyclerView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        SearchCategoryActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerview_category = null;
        target.btn_save = null;
    }
}
