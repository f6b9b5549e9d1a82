/*
 * Binds the market grid into WholesaleMarketFragment.recyclerview_market, and throws
 * IllegalStateException if the layout lacks that id or the view is not a RecyclerView.
 */
package com.fenridor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenridor.R;

import butterknife.internal.Utils;

public class WholesaleMarketFragment_ViewBinding implements Unbinder {
    public WholesaleMarketFragment_ViewBinding(WholesaleMarketFragment target, View source) {
        target.recyclerview_market = Utils.findRequiredViewAsType(source, R.id.recyclerview_market, "field 'recyclerview_market'", RecyclerView.class);
    }

    public void unbind() {
    }
}
