/*
 * Connects OrderManagerActivity's seven view fields to views found by id under a root view. It
 * also attaches debounced click listeners to five more views, and each listener passes the view to
 * the activity's click method. Those five views are kept in holder fields for unbind, which clears
 * the activity's fields, removes the listeners and throws if called a second time.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melmera.campuswashingbusiness.R;

public class OrderManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private OrderManagerActivity target;

  /**
   * This holder and the four below it exist only so unbind can remove the listeners; none of the
   * five views is an activity field.
   */
  private View view7f080322;

  private View view7f080191;

  private View view7f080190;

  private View view7f080171;

  private View view7f080170;

  @UiThread
  public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManagerActivity_ViewBinding(final OrderManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has another class. The
    // activity layout must therefore contain all seven views, including tab_title, which fills the
    // field tb_title.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tb_title'", TabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_category_start_name = Utils.findRequiredViewAsType(source, R.id.tv_category_start_name, "field 'tv_category_start_name'", TextView.class);
    target.tv_category_end_name = Utils.findRequiredViewAsType(source, R.id.tv_category_end_name, "field 'tv_category_end_name'", TextView.class);
    // Each click view is wired the same way. The debouncing listener ignores a tap that follows
    // another too closely, so a fast double tap triggers click only once.
    view = Utils.findRequiredView(source, R.id.tv_keywords, "method 'click'");
    view7f080322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_list, "method 'click'");
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renovate, "method 'click'");
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_start_type, "method 'click'");
    view7f080171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category_end_type, "method 'click'");
    view7f080170 = view;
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
    OrderManagerActivity target = this.target;
    // Clearing target before the rest means a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_order_number = null;
    target.tv_shop_name = null;
    target.tv_category_start_name = null;
    target.tv_category_end_name = null;

    // Each listener captures target, so removing the listeners stops these views from keeping the
    // activity reachable.
    view7f080322.setOnClickListener(null);
    view7f080322 = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
    view7f080171.setOnClickListener(null);
    view7f080171 = null;
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
