/*
 * Binds the four views that AddDeviceProductActivity declares with @BindView, looking each up by
 * id and expected type in the source view; none of them gets a click listener.
 * findRequiredViewAsType throws if an id is missing or has the wrong type. unbind nulls the four
 * fields once and throws IllegalStateException on any later call.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.view.HorizontalListView;

public class AddDeviceProductActivity_ViewBinding implements Unbinder {
  private AddDeviceProductActivity target;

  @UiThread
  public AddDeviceProductActivity_ViewBinding(AddDeviceProductActivity target) {
    // Uses the window's decor view, so the lookups below cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceProductActivity_ViewBinding(AddDeviceProductActivity target, View source) {
    this.target = target;

    target.hlv_type = Utils.findRequiredViewAsType(source, R.id.hlv_type, "field 'hlv_type'", HorizontalListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlv_brand = Utils.findRequiredViewAsType(source, R.id.rlv_brand, "field 'rlv_brand'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hlv_type = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rlv_brand = null;
  }
}
