package com.fenridor.adpter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * It can only be built through its protected no-argument constructor, from this package or from a
 * subclass.
 */
public class ViewRelatedProductAdapter$BindViewHolder extends RecyclerView.ViewHolder {
  protected ViewRelatedProductAdapter$BindViewHolder() {
    super(null);
  }
}
