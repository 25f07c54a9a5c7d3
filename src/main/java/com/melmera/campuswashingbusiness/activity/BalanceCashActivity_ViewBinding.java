/*
 * Attaches BalanceCashActivity's four display views to its fields and wires three buttons to its
 * click method through debouncing listeners. unbind clears the fields and the listeners, and it
 * may run only once, because target is null after the first call.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class BalanceCashActivity_ViewBinding implements Unbinder {
  private BalanceCashActivity target;

  /**
   * The three button views are kept only so that unbind can detach their listeners; none of them
   * has a field in the activity.
   */
  private View tvChangeAccountView;

  private View tvAllView;

  private View tvSubmitView;

  @UiThread
  public BalanceCashActivity_ViewBinding(BalanceCashActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceCashActivity_ViewBinding(final BalanceCashActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type.
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    // The three buttons share one click method, which switches on the view's id.
    view = Utils.findRequiredView(source, R.id.tv_change_account, "method 'click'");
    tvChangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'click'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'click'");
    tvSubmitView = view;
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
    BalanceCashActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_account = null;
    target.et_amount = null;
    target.tv_balance = null;
    target.tv_fee = null;

    // Removing each listener releases the activity reference captured by that listener.
    tvChangeAccountView.setOnClickListener(null);
    tvChangeAccountView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
