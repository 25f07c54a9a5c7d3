/*
 * Attaches DeviceDisposeActivity's refresh layout, list and save button to the window's views, and
 * routes save-button taps to the activity's click method through a debouncing listener. unbind
 * reverses this and may run only once.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melmera.campuswashingbusiness.R;

public class DeviceDisposeActivity_ViewBinding implements Unbinder {
  private DeviceDisposeActivity target;

  /**
   * Holds the save button so that unbind can detach its listener.
   */
  private View view2131231592;

  @UiThread
  public DeviceDisposeActivity_ViewBinding(DeviceDisposeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDisposeActivity_ViewBinding(final DeviceDisposeActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_save is both a field and a click source, so the view is fetched untyped, cast for the
    // field and kept as-is here.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'click'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view2131231592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDisposeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_save = null;

    // Removing the listener drops the reference to the activity that the listener captured.
    view2131231592.setOnClickListener(null);
    view2131231592 = null;
  }
}
