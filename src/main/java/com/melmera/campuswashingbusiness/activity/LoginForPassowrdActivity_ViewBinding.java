/*
 * Connects LoginForPassowrdActivity to its layout. The constructor looks up the phone input, the
 * password input and the agreement checkbox, and stores them in the activity's fields. It then
 * routes taps on the forgot-password and password-login views to the activity's click method.
 * unbind undoes all of that, and it may run only once after construction.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class LoginForPassowrdActivity_ViewBinding implements Unbinder {
  private LoginForPassowrdActivity target;

  /**
   * Kept so unbind can detach the click listener from the forgot-password view.
   */
  private View view1318;

  private View view1359;

  @UiThread
  public LoginForPassowrdActivity_ViewBinding(LoginForPassowrdActivity target) {
    // Without an explicit root, lookups search the whole decor view of the activity window, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForPassowrdActivity_ViewBinding(final LoginForPassowrdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view is of another type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.cb_read = Utils.findRequiredViewAsType(source, R.id.cb_read, "field 'cb_read'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_passowrd, "method 'click'");
    view1318 = view;
    // Each listener forwards the tapped view itself, so click has to tell the two views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_password, "method 'click'");
    view1359 = view;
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
    LoginForPassowrdActivity target = this.target;
    // A second unbind fails here rather than dereferencing the views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_password = null;
    target.cb_read = null;

    // Removing the listener drops the anonymous class that captured target, so the view no longer
    // refers to the activity.
    view1318.setOnClickListener(null);
    view1318 = null;
    view1359.setOnClickListener(null);
    view1359 = null;
  }
}
