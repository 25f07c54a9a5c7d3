/*
 * Connects SettingActivity to its layout. It looks up tv_new_verison and six clickable views by
 * id, and sends each click to target.click through a DebouncingOnClickListener. unbind undoes this
 * by clearing the target, the field and every listener. A second unbind throws
 * IllegalStateException because the target is already null.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener later.
   */
  private View logoutView;

  private View logoffView;

  private View changePasswordView;

  private View concealView;

  private View changeUserView;

  private View versionView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted description goes into
    // that error.
    target.tv_new_verison = Utils.findRequiredViewAsType(source, R.id.tv_new_verison, "field 'tv_new_verison'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'click'");
    logoutView = view;
    // All six views share the same forwarding, so which branch runs depends only on the id of the
    // view passed to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logoff, "method 'click'");
    logoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changepassword, "method 'click'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_conceal, "method 'click'");
    concealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_user, "method 'click'");
    changeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'click'");
    versionView = view;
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
    SettingActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so any later call trips the guard above.
    this.target = null;

    target.tv_new_verison = null;

    // Listeners are removed so the views no longer reference this binding or the activity.
    logoutView.setOnClickListener(null);
    logoutView = null;
    logoffView.setOnClickListener(null);
    logoffView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    concealView.setOnClickListener(null);
    concealView = null;
    changeUserView.setOnClickListener(null);
    changeUserView = null;
    versionView.setOnClickListener(null);
    versionView = null;
  }
}
