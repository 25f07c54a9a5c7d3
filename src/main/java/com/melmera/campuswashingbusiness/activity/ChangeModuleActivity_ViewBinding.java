/*
 * Wires ChangeModuleActivity to its layout with ButterKnife: it fills the tv_content field and
 * sends clicks on the title-right and upload views to the activity's click method, and unbind
 * undoes all three.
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

public class ChangeModuleActivity_ViewBinding implements Unbinder {
  private ChangeModuleActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view7f080195;

  private View view7f080396;

  @UiThread
  public ChangeModuleActivity_ViewBinding(ChangeModuleActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeModuleActivity_ViewBinding(final ChangeModuleActivity target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "method 'click'");
    view7f080195 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    ChangeModuleActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f080396.setOnClickListener(null);
    view7f080396 = null;
  }
}
