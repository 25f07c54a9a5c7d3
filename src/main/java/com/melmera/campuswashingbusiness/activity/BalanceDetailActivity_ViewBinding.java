/*
 * Connects BalanceDetailActivity's annotated fields and click handler to views in a layout tree.
 * The constructor looks up each view by id, checks its type and stores it in the activity, then
 * wires the copy button to the activity's click method. unbind reverses this by nulling every
 * field and removing the listener. The binding holds the activity until unbind, and unbind may be
 * called only once.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

/**
 * Unbinder returned when an activity is bound; it keeps the target so that unbind can clear it
 * later.
 */
public class BalanceDetailActivity_ViewBinding implements Unbinder {
  private BalanceDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the copy button.
   */
  private View view7f080345;

  @UiThread
  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // content view; this is why setContentView has to come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetailActivity_ViewBinding(final BalanceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.iv_balance_state = Utils.findRequiredViewAsType(source, R.id.iv_balance_state, "field 'iv_balance_state'", ImageView.class);
    target.tv_balance_title = Utils.findRequiredViewAsType(source, R.id.tv_balance_title, "field 'tv_balance_title'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // rl_order_no is looked up as a LinearLayout while the other row containers are
    // RelativeLayouts, matching the field types, so the layout must use those classes.
    target.rlOrderNo = Utils.findRequiredViewAsType(source, R.id.rl_order_no, "field 'rlOrderNo'", LinearLayout.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.rlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_pay_time, "field 'rlPayTime'", RelativeLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.rlSettlementTime = Utils.findRequiredViewAsType(source, R.id.rl_settlement_time, "field 'rlSettlementTime'", RelativeLayout.class);
    target.tvSettlementTime = Utils.findRequiredViewAsType(source, R.id.tv_settlement_time, "field 'tvSettlementTime'", TextView.class);
    target.rlCashOutNo = Utils.findRequiredViewAsType(source, R.id.rl_cash_out_no, "field 'rlCashOutNo'", RelativeLayout.class);
    target.tvCashOutNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_no_title, "field 'tvCashOutNoTitle'", TextView.class);
    target.tvCashOutNo = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_no, "field 'tvCashOutNo'", TextView.class);
    target.rlCashOutPrice = Utils.findRequiredViewAsType(source, R.id.rl_cash_out_price, "field 'rlCashOutPrice'", RelativeLayout.class);
    target.tvCashOutPrice = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_price, "field 'tvCashOutPrice'", TextView.class);
    target.rlServiceCharge = Utils.findRequiredViewAsType(source, R.id.rl_service_charge, "field 'rlServiceCharge'", RelativeLayout.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.rlCashOutTime = Utils.findRequiredViewAsType(source, R.id.rl_cash_out_time, "field 'rlCashOutTime'", RelativeLayout.class);
    target.tvCashOutTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_time_title, "field 'tvCashOutTimeTitle'", TextView.class);
    target.tvCashOutTime = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_time, "field 'tvCashOutTime'", TextView.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // The copy button gets no field in the activity; only its listener is attached, and the view
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_order_no_copy, "method 'click'");
    view7f080345 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
    // re-enable, so a rapid double tap reaches click once.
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
    BalanceDetailActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding stops holding the activity while the
    // fields are reset through the local copy.
    this.target = null;

    target.iv_balance_state = null;
    target.tv_balance_title = null;
    target.tv_amount = null;
    target.rlOrderNo = null;
    target.tv_order_no = null;
    target.rlAccount = null;
    target.tvAccount = null;
    target.rlPayTime = null;
    target.tvPayTime = null;
    target.rlSettlementTime = null;
    target.tvSettlementTime = null;
    target.rlCashOutNo = null;
    target.tvCashOutNoTitle = null;
    target.tvCashOutNo = null;
    target.rlCashOutPrice = null;
    target.tvCashOutPrice = null;
    target.rlServiceCharge = null;
    target.tvServiceCharge = null;
    target.rlCashOutTime = null;
    target.tvCashOutTimeTitle = null;
    target.tvCashOutTime = null;
    target.rlBank = null;
    target.tvBank = null;
    target.tv_balance = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f080345.setOnClickListener(null);
    view7f080345 = null;
  }
}
