package com.fenridor.adpter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * It can only be built through its protected constructor, from this package or from a subclass.
 */
public class ViewRelatedProductAdapter$BindViewHolder extends RecyclerView.ViewHolder {
  protected ViewRelatedProductAdapter$BindViewHolder(View itemView) {
    super(itemView);
  }
}
