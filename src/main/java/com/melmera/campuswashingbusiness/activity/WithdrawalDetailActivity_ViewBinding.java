/*
 * Assigns WithdrawalDetailActivity's nine detail views by id from the given root, using the
 * activity's decor view when only the activity is passed; unbind clears all nine and marks the
 * binding as spent.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class WithdrawalDetailActivity_ViewBinding implements Unbinder {
  private WithdrawalDetailActivity target;

  @UiThread
  public WithdrawalDetailActivity_ViewBinding(WithdrawalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalDetailActivity_ViewBinding(WithdrawalDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or its view has another
    // type, so the layout must contain all nine views with these types.
    target.tv_withdrawal_time = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_time, "field 'tv_withdrawal_time'", TextView.class);
    target.tv_verify_time = Utils.findRequiredViewAsType(source, R.id.tv_verify_time, "field 'tv_verify_time'", TextView.class);
    target.tv_receipt_type = Utils.findRequiredViewAsType(source, R.id.tv_receipt_type, "field 'tv_receipt_type'", TextView.class);
    target.tv_receipt_account = Utils.findRequiredViewAsType(source, R.id.tv_receipt_account, "field 'tv_receipt_account'", TextView.class);
    target.tv_error_message = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tv_error_message'", TextView.class);
    target.tv_withdrawal_amount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'tv_withdrawal_amount'", TextView.class);
    target.tv_withdrawal_state = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_state, "field 'tv_withdrawal_state'", TextView.class);
    target.rl_verify_time = Utils.findRequiredViewAsType(source, R.id.rl_verify_time, "field 'rl_verify_time'", RelativeLayout.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rl_error'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalDetailActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity stops holding these views once unbind has been called.
    target.tv_withdrawal_time = null;
    target.tv_verify_time = null;
    target.tv_receipt_type = null;
    target.tv_receipt_account = null;
    target.tv_error_message = null;
    target.tv_withdrawal_amount = null;
    target.tv_withdrawal_state = null;
    target.rl_verify_time = null;
    target.rl_error = null;
  }
}
