package com.fenridor.adpter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Declares no fields, and its constructor passes no item view to ViewHolder.
 */
public class CompanyTopProductAdapter$BindViewHolder extends RecyclerView.ViewHolder {
    protected CompanyTopProductAdapter$BindViewHolder() {
        super(null);
    }
}
