/*
 * Connects LoginActivity to its layout. It looks up the two login views, stores the phone TextView
 * in the activity's field, and sends clicks on both views through a DebouncingOnClickListener to
 * LoginActivity.click. The one-argument constructor searches from the activity's decor view.
 * unbind undoes this once, clearing the field and the listeners.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvLoginPhoneView;

  private View tvLoginPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names what needed the
    // view.
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "field 'tv_login_phone' and method 'click'");
    target.tv_login_phone = Utils.castView(view, R.id.tv_login_phone, "field 'tv_login_phone'", TextView.class);
    tvLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_password, "method 'click'");
    tvLoginPasswordView = view;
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
    LoginActivity target = this.target;
    // A null target marks an earlier unbind, so this check makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login_phone = null;

    tvLoginPhoneView.setOnClickListener(null);
    tvLoginPhoneView = null;
    tvLoginPasswordView.setOnClickListener(null);
    tvLoginPasswordView = null;
  }
}
