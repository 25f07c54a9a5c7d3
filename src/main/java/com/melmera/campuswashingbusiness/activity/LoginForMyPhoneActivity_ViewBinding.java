/*
 * Connects LoginForMyPhoneActivity to its layout. tv_myphone is looked up and cast in one step
 * into the activity's field. The other-phone, consent and one-tap login views each get a
 * DebouncingOnClickListener that forwards to click. The one-argument constructor searches from the
 * window's decor view. unbind works once: it removes all three listeners, nulls the stored views
 * and the field, and throws IllegalStateException if called again.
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

public class LoginForMyPhoneActivity_ViewBinding implements Unbinder {
  private LoginForMyPhoneActivity target;

  private View tvLoginOtherphoneView;

  private View tvConcealView;

  private View tvMyphoneLoginView;

  @UiThread
  public LoginForMyPhoneActivity_ViewBinding(LoginForMyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForMyPhoneActivity_ViewBinding(final LoginForMyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TextView, and the
    // description string appears in that failure.
    target.tv_myphone = Utils.findRequiredViewAsType(source, R.id.tv_myphone, "field 'tv_myphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_otherphone, "method 'click'");
    tvLoginOtherphoneView = view;
    // Each listener passes on the clicked view, and click picks its branch by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conceal, "method 'click'");
    tvConcealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myphone_login, "method 'click'");
    tvMyphoneLoginView = view;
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
    LoginForMyPhoneActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_myphone = null;

    tvLoginOtherphoneView.setOnClickListener(null);
    tvLoginOtherphoneView = null;
    tvConcealView.setOnClickListener(null);
    tvConcealView = null;
    tvMyphoneLoginView.setOnClickListener(null);
    tvMyphoneLoginView = null;
  }
}
