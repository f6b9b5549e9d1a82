/*
 * Wraps a row view as a RecyclerView.ViewHolder; the protected constructor only hands the view to
 * the superclass.
 */
package com.fenridor.adpter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Declares no fields.
 */
public class CompanyTopProductAdapter$BindViewHolder extends RecyclerView.ViewHolder {
    protected CompanyTopProductAdapter$BindViewHolder(View itemView) {
        super(itemView);
    }
}
