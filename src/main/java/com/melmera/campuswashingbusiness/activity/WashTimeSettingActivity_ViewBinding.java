/*
 * Binds WashTimeSettingActivity's list view and wires the bottom button to its click method, then
 * undoes both on unbind.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class WashTimeSettingActivity_ViewBinding implements Unbinder {
  private WashTimeSettingActivity target;

  private View view7f0802d6;

  @UiThread
  public WashTimeSettingActivity_ViewBinding(WashTimeSettingActivity target) {
    // The one-argument form searches under the activity's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WashTimeSettingActivity_ViewBinding(final WashTimeSettingActivity target, View source) {
    this.target = target;

    View view;
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom, "method 'click'");
    view7f0802d6 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap does not post the settings twice.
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
    WashTimeSettingActivity target = this.target;
    // A second unbind throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;

    view7f0802d6.setOnClickListener(null);
    view7f0802d6 = null;
  }
}
