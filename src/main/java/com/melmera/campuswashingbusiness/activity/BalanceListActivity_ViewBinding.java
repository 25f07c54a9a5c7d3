/*
 * Looks up the refresh layout and the recycler view of a BalanceListActivity and stores them in
 * its fields. unbind nulls both fields and refuses a second call. No click handlers are bound.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melmera.campuswashingbusiness.R;

public class BalanceListActivity_ViewBinding implements Unbinder {
  private BalanceListActivity target;

  @UiThread
  public BalanceListActivity_ViewBinding(BalanceListActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceListActivity_ViewBinding(BalanceListActivity target, View source) {
    this.target = target;

    // Fails if either id is missing or the view found has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceListActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
