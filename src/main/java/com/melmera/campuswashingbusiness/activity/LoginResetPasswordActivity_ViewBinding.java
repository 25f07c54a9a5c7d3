/*
 * Connects LoginResetPasswordActivity to its layout. It fills the fields for the phone input, the
 * code input, the two password inputs, the code button and the agreement checkbox. It sends taps
 * on the code button and the reset view to the activity's click method. unbind nulls every field
 * it filled and detaches both listeners, and the target check makes a second call throw.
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

public class LoginResetPasswordActivity_ViewBinding implements Unbinder {
  private LoginResetPasswordActivity target;

  /**
   * The code button, kept because it is both a field and a listener owner.
   */
  private View view1511;

  /**
   * The reset view, kept only so unbind can remove its listener.
   */
  private View view1578;

  @UiThread
  public LoginResetPasswordActivity_ViewBinding(LoginResetPasswordActivity target) {
    // Searches the window's decor view, so setContentView must run first; the activity calls bind
    // right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginResetPasswordActivity_ViewBinding(final LoginResetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // Fetched as a plain view first, so the same instance can get the listener and then be cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'click'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view1511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_new_password1 = Utils.findRequiredViewAsType(source, R.id.et_new_password1, "field 'et_new_password1'", EditText.class);
    target.et_new_password2 = Utils.findRequiredViewAsType(source, R.id.et_new_password2, "field 'et_new_password2'", EditText.class);
    // A missing or wrongly typed checkbox id fails binding here with the quoted field name, before
    // the reset listener is attached.
    target.cb_read = Utils.findRequiredViewAsType(source, R.id.cb_read, "field 'cb_read'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_restpassword, "method 'click'");
    view1578 = view;
    // The debouncing listener ignores taps that arrive in quick succession, which reduces
    // duplicate reset requests.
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
    LoginResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including the code button that also
    // appears below as a listener owner.
    target.et_phone = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.et_new_password1 = null;
    target.et_new_password2 = null;
    target.cb_read = null;

    // Listeners are removed before the references are dropped, since each one captured the
    // activity.
    view1511.setOnClickListener(null);
    view1511 = null;
    view1578.setOnClickListener(null);
    view1578 = null;
  }
}
