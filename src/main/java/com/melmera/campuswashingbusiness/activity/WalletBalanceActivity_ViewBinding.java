/*
 * Binds WalletBalanceActivity's tv_balance field and routes debounced taps on tv_cash to click,
 * keeping that view so unbind can remove its listener; unbind clears everything and throws if
 * called a second time.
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

public class WalletBalanceActivity_ViewBinding implements Unbinder {
  private WalletBalanceActivity target;

  private View view7f0802df;

  @UiThread
  public WalletBalanceActivity_ViewBinding(WalletBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletBalanceActivity_ViewBinding(final WalletBalanceActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks tv_balance or that view is not a TextView.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'click'");
    view7f0802df = view;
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
    WalletBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_balance = null;

    view7f0802df.setOnClickListener(null);
    view7f0802df = null;
  }
}
