/*
 * Connects EarningsDetailActivity's image, text and row-container fields to the views in its
 * layout, and sends clicks on the copy button and the details container to the activity's click
 * method. The two-argument constructor looks up and type-checks each view under the given root,
 * while the one-argument form uses the activity's decor view. The two clickable views are kept
 * here only so unbind can remove their listeners. unbind also clears every bound field on the
 * activity, and it throws if the bindings were already cleared.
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

public class EarningsDetailActivity_ViewBinding implements Unbinder {
  private EarningsDetailActivity target;

  /**
   * Holds the copy-button view between binding and unbinding so its listener can be removed.
   */
  private View view7f080345;

  /**
   * Holds the details container for the same reason; neither clickable view is exposed as an
   * activity field.
   */
  private View view7f080114;

  @UiThread
  public EarningsDetailActivity_ViewBinding(EarningsDetailActivity target) {
    // Uses the whole window's decor view as the lookup root, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningsDetailActivity_ViewBinding(final EarningsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup both finds the view and checks it against the given class, failing with the
    // quoted field description if either step fails.
    target.iv_balance_state = Utils.findRequiredViewAsType(source, R.id.iv_balance_state, "field 'iv_balance_state'", ImageView.class);
    target.tv_balance_title = Utils.findRequiredViewAsType(source, R.id.tv_balance_title, "field 'tv_balance_title'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // The order-number row is a LinearLayout, unlike the other RelativeLayout rows, and the class
    // passed here must match the field's declared type.
    target.rlOrderNo = Utils.findRequiredViewAsType(source, R.id.rl_order_no, "field 'rlOrderNo'", LinearLayout.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.rlEarningsCreateTime = Utils.findRequiredViewAsType(source, R.id.rl_earnings_create_time, "field 'rlEarningsCreateTime'", RelativeLayout.class);
    target.tvEarningsCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_earnings_create_time, "field 'tvEarningsCreateTime'", TextView.class);
    target.rlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_pay_time, "field 'rlPayTime'", RelativeLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.rlSettlementTime = Utils.findRequiredViewAsType(source, R.id.rl_settlement_time, "field 'rlSettlementTime'", RelativeLayout.class);
    target.tvSettlementTime = Utils.findRequiredViewAsType(source, R.id.tv_settlement_time, "field 'tvSettlementTime'", TextView.class);
    target.rlPayWay = Utils.findRequiredViewAsType(source, R.id.rl_pay_way, "field 'rlPayWay'", RelativeLayout.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    // The copy and details views are looked up without a type check because they are used only as
    // click sources.
    view = Utils.findRequiredView(source, R.id.tv_order_no_copy, "method 'click'");
    view7f080345 = view;
    // The debouncing listener forwards the tap to click with the clicked view, which click then
    // tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_go_to_details, "method 'click'");
    view7f080114 = view;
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
    EarningsDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbinding happens.
    target.iv_balance_state = null;
    target.tv_balance_title = null;
    target.tv_amount = null;
    target.rlOrderNo = null;
    target.tv_order_no = null;
    target.rlEarningsCreateTime = null;
    target.tvEarningsCreateTime = null;
    target.rlPayTime = null;
    target.tvPayTime = null;
    target.rlSettlementTime = null;
    target.tvSettlementTime = null;
    target.rlPayWay = null;
    target.tvPayWay = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f080345.setOnClickListener(null);
    view7f080345 = null;
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
  }
}
