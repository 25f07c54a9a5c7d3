/*
 * Connects LoginForPhoneActivity to its layout. It fills the fields for the code button, the phone
 * and code inputs and the agreement checkbox, and sends taps on the code button and the login view
 * to the activity's click method. unbind clears those fields and listeners, and throws if called a
 * second time.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class LoginForPhoneActivity_ViewBinding implements Unbinder {
  private LoginForPhoneActivity target;

  /**
   * Holds the code button, which is both a bound field and a click target, so its listener can be
   * removed on unbind.
   */
  private View view1511;

  private View view1419;

  @UiThread
  public LoginForPhoneActivity_ViewBinding(LoginForPhoneActivity target) {
    // Searches the window's decor view, so the activity must set its content view before binding,
    // as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForPhoneActivity_ViewBinding(final LoginForPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The code button is fetched once as a plain view for the listener, then cast to TextView for
    // the field; a wrong type fails with the quoted field name.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'click'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view1511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.cb_read = Utils.findRequiredViewAsType(source, R.id.cb_read, "field 'cb_read'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'click'");
    view1419 = view;
    // The login tap and the code tap share one click method, which switches on the view id.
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
    LoginForPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so nothing in the activity may use them
    // after unbind.
    target.tv_get_code = null;
    target.et_phone = null;
    target.et_code = null;
    target.cb_read = null;

    view1511.setOnClickListener(null);
    view1511 = null;
    view1419.setOnClickListener(null);
    view1419 = null;
  }
}
