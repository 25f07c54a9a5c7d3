/*
 * Wires EditPasswordActivity's two EditText fields and routes taps on tv_upload to its click
 * method. It keeps the clicked view so unbind can detach the listener. Each lookup fails with the
 * given field or method description if the view is absent from the source tree.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class EditPasswordActivity_ViewBinding implements Unbinder {
  private EditPasswordActivity target;

  private View view7f080396;

  @UiThread
  public EditPasswordActivity_ViewBinding(EditPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPasswordActivity_ViewBinding(final EditPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.et_password1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'et_password1'", EditText.class);
    target.et_password2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'et_password2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'click'");
    view7f080396 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the main thread re-enables
    // it, so a fast double tap reaches click once.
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
    EditPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_password1 = null;
    target.et_password2 = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the released activity.
    view7f080396.setOnClickListener(null);
    view7f080396 = null;
  }
}
