/*
 * Connects OrderDetailActivity's view fields to views found by id under a root view, and sends
 * clicks on five views to the activity's click method. Nineteen text and layout fields are only
 * looked up. Three views are both fields and click targets. Two views only receive clicks and get
 * no field. The five clickable views are kept in holder fields so that unbind can later clear the
 * activity's fields and detach every listener.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity this binder fills in. The constructor sets it and unbind sets it back to null;
   * unbind treats that null as the sign that the bindings were already cleared.
   */
  private OrderDetailActivity target;

  /**
   * This field and the four holder fields below it only keep the clickable views so unbind can
   * remove their listeners. Each one is assigned at the moment its listener is attached.
   */
  private View view7f0802dd;

  private View view7f0802de;

  private View view7f0802dc;

  private View view7f0802fb;

  private View view7f0802fc;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity layout. The content view must already be set, or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the quoted field when the id is not
    // under source or the view has a different class. Removing or retyping any of these views in
    // the layout therefore breaks construction.
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_order_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tv_order_phone'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_shopname = Utils.findRequiredViewAsType(source, R.id.tv_order_shopname, "field 'tv_order_shopname'", TextView.class);
    target.tv_order_devicestype = Utils.findRequiredViewAsType(source, R.id.tv_order_devicestype, "field 'tv_order_devicestype'", TextView.class);
    target.tv_order_devicename = Utils.findRequiredViewAsType(source, R.id.tv_order_devicename, "field 'tv_order_devicename'", TextView.class);
    target.tv_wash_title = Utils.findRequiredViewAsType(source, R.id.tv_wash_title, "field 'tv_wash_title'", TextView.class);
    target.tv_wash_price = Utils.findRequiredViewAsType(source, R.id.tv_wash_price, "field 'tv_wash_price'", TextView.class);
    target.ll_all_price = Utils.findRequiredViewAsType(source, R.id.ll_all_price, "field 'll_all_price'", LinearLayout.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.ll_order_realprice = Utils.findRequiredViewAsType(source, R.id.ll_order_realprice, "field 'll_order_realprice'", LinearLayout.class);
    target.tv_order_realprice = Utils.findRequiredViewAsType(source, R.id.tv_order_realprice, "field 'tv_order_realprice'", TextView.class);
    target.ll_order_payprice = Utils.findRequiredViewAsType(source, R.id.ll_order_payprice, "field 'll_order_payprice'", LinearLayout.class);
    target.tv_order_payprice = Utils.findRequiredViewAsType(source, R.id.tv_order_payprice, "field 'tv_order_payprice'", TextView.class);
    target.ll_order_discountprice = Utils.findRequiredViewAsType(source, R.id.ll_order_discountprice, "field 'll_order_discountprice'", LinearLayout.class);
    target.tv_order_discountprice = Utils.findRequiredViewAsType(source, R.id.tv_order_discountprice, "field 'tv_order_discountprice'", TextView.class);
    target.tv_order_createtime = Utils.findRequiredViewAsType(source, R.id.tv_order_createtime, "field 'tv_order_createtime'", TextView.class);
    target.tv_order_paytype = Utils.findRequiredViewAsType(source, R.id.tv_order_paytype, "field 'tv_order_paytype'", TextView.class);
    target.tv_pay_number = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tv_pay_number'", TextView.class);
    // A view that is both a field and a click target is looked up once. It is then cast for the
    // field, stored in its holder, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_canreset, "field 'tv_canreset' and method 'click'");
    target.tv_canreset = Utils.castView(view, R.id.tv_canreset, "field 'tv_canreset'", TextView.class);
    view7f0802dd = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has already
    // handled, so a fast double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view to the same click method, so that method is the
        // one that tells the views apart.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_canstart, "field 'tv_canstart' and method 'click'");
    target.tv_canstart = Utils.castView(view, R.id.tv_canstart, "field 'tv_canstart'", TextView.class);
    view7f0802de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_compensate is bound but has no listener, so unbind only sets its field to null.
    target.tv_compensate = Utils.findRequiredViewAsType(source, R.id.tv_compensate, "field 'tv_compensate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_canrefund, "field 'tv_canrefund' and method 'click'");
    target.tv_canrefund = Utils.castView(view, R.id.tv_canrefund, "field 'tv_canrefund'", TextView.class);
    view7f0802dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_coupon_list = Utils.findRequiredViewAsType(source, R.id.ll_coupon_list, "field 'll_coupon_list'", LinearLayout.class);
    // tv_copy_number and tv_copy_ordernumber have no activity field. Their holder fields are the
    // only references this binder keeps to them.
    view = Utils.findRequiredView(source, R.id.tv_copy_number, "method 'click'");
    view7f0802fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_ordernumber, "method 'click'");
    view7f0802fc = view;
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
    // Reads target and clears it before any other work. A second unbind then hits the null check
    // and throws instead of touching a stale activity.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null removes the activity's references to the views of its layout.
    target.tv_order_state = null;
    target.tv_order_phone = null;
    target.tv_order_number = null;
    target.tv_order_shopname = null;
    target.tv_order_devicestype = null;
    target.tv_order_devicename = null;
    target.tv_wash_title = null;
    target.tv_wash_price = null;
    target.ll_all_price = null;
    target.tv_all_price = null;
    target.ll_order_realprice = null;
    target.tv_order_realprice = null;
    target.ll_order_payprice = null;
    target.tv_order_payprice = null;
    target.ll_order_discountprice = null;
    target.tv_order_discountprice = null;
    target.tv_order_createtime = null;
    target.tv_order_paytype = null;
    target.tv_pay_number = null;
    target.tv_canreset = null;
    target.tv_canstart = null;
    target.tv_compensate = null;
    target.tv_canrefund = null;
    target.ll_coupon_list = null;

    // Each anonymous listener captures target. If the listeners stayed on the views, the views
    // would keep the activity reachable after unbind.
    view7f0802dd.setOnClickListener(null);
    view7f0802dd = null;
    view7f0802de.setOnClickListener(null);
    view7f0802de = null;
    view7f0802dc.setOnClickListener(null);
    view7f0802dc = null;
    view7f0802fb.setOnClickListener(null);
    view7f0802fb = null;
    view7f0802fc.setOnClickListener(null);
    view7f0802fc = null;
  }
}
