/*
 * Connects ShopManagerActivity's annotated fields and its click method to the views of its layout,
 * and later releases them. The one-argument constructor uses the window's decor view as the lookup
 * root, so it must run after setContentView. The two clickable views are kept in fields so that
 * unbind can remove their listeners; unbind may be called only once, and a second call throws.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melmera.campuswashingbusiness.R;

public class ShopManagerActivity_ViewBinding implements Unbinder {
  private ShopManagerActivity target;

  private View view7f080195;

  private View view7f080190;

  @UiThread
  public ShopManagerActivity_ViewBinding(ShopManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManagerActivity_ViewBinding(final ShopManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a mismatched layout fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_keywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'et_keywords'", EditText.class);
    target.tv_shop_number = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tv_shop_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "method 'click'");
    view7f080195 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to click, which then
    // switches on the view id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.et_keywords = null;
    target.tv_shop_number = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous listeners.
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
  }
}
