/*
 * Connects DeviceStartupActivity's tv_content and hlv_type fields to their views and sends clicks
 * on tv_content and tv_upload to the activity's click method through debouncing listeners. The
 * two-argument constructor does the lookups, while the one-argument form uses the activity's decor
 * view as the root. unbind clears the fields and listeners and throws if it is called a second
 * time.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.view.HorizontalListView;

public class DeviceStartupActivity_ViewBinding implements Unbinder {
  private DeviceStartupActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View view7f0802fa;

  private View view7f080396;

  @UiThread
  public DeviceStartupActivity_ViewBinding(DeviceStartupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceStartupActivity_ViewBinding(final DeviceStartupActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description if the layout lacks this id, and the same view
    // serves both as the field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'click'");
    target.tv_content = Utils.castView(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    view7f0802fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.hlv_type = Utils.findRequiredViewAsType(source, R.id.hlv_type, "field 'hlv_type'", HorizontalListView.class);
    // The upload button is not stored in any activity field; only its listener is set.
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'click'");
    view7f080396 = view;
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
    DeviceStartupActivity target = this.target;
    // Nulling target first makes a second unbind fail rather than clear views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.hlv_type = null;

    view7f0802fa.setOnClickListener(null);
    view7f0802fa = null;
    view7f080396.setOnClickListener(null);
    view7f080396 = null;
  }
}
