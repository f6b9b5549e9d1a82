/*
 * A row holder with no fields of its own, whose protected constructor only passes the item view to
 * RecyclerView.ViewHolder.
 */
package com.fenridor.sell.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SellCompanyProductAdapter$BindViewHolder extends RecyclerView.ViewHolder {
  protected SellCompanyProductAdapter$BindViewHolder(View itemView) {
    super(itemView);
  }
}
