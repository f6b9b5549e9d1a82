/*
 * Binds the search screen's views into the given SearchActivity by looking up each view ID in the
 * source view and casting it to the field's type. ButterKnife's findRequiredViewAsType throws if
 * an ID is missing, and the error message names the field.
 */
package com.fenridor.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenridor.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    target.recyclerView_search = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerView_search'", RecyclerView.class);
    target.av_from_code = Utils.findRequiredViewAsType(source, R.id.av_from_code, "field 'av_from_code'", LottieAnimationView.class);
    target.swap_refreash = Utils.findRequiredViewAsType(source, R.id.swap_refreash, "field 'swap_refreash'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * The binding keeps no references of its own, so unbinding has nothing to release and the
   * target's fields stay set.
   */
  @Override
  public void unbind() {
  }
}
