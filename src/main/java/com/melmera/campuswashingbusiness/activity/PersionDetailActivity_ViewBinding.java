/*
 * Connects PersionDetailActivity's annotated fields and its click handler to real views. The
 * constructor looks up each required view by id under the given root, assigns it to the matching
 * field, and wires the three clickable views to target.click through debouncing listeners. unbind
 * undoes this by nulling every field and detaching those listeners, and it may run only once per
 * instance.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.view.MyListview;
import com.melmera.campuswashingbusiness.view.WarpLinearLayout;

public class PersionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private PersionDetailActivity target;

  /**
   * Keeps the tv_remove view so unbind can detach its click listener after the field is nulled.
   */
  private View view7f080364;

  /**
   * Keeps the tv_edit_authority view for the same listener cleanup.
   */
  private View view7f080311;

  /**
   * Keeps the tv_change_shop view for the same listener cleanup.
   */
  private View view7f0802ed;

  @UiThread
  public PersionDetailActivity_ViewBinding(PersionDetailActivity target) {
    // With no root given, the activity's window decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersionDetailActivity_ViewBinding(final PersionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail right away if the id is missing or the view has a different type,
    // rather than leaving a null field.
    target.iv_headphoto = Utils.findRequiredViewAsType(source, R.id.iv_headphoto, "field 'iv_headphoto'", ImageView.class);
    target.wll_shop = Utils.findRequiredViewAsType(source, R.id.wll_shop, "field 'wll_shop'", WarpLinearLayout.class);
    target.mlv_permission = Utils.findRequiredViewAsType(source, R.id.mlv_permission, "field 'mlv_permission'", MyListview.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_persion_type = Utils.findRequiredViewAsType(source, R.id.tv_persion_type, "field 'tv_persion_type'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The llBottom field is filled from the rl_bottom id.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'click'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    view7f080364 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_authority, "field 'tvEditAuthority' and method 'click'");
    target.tvEditAuthority = Utils.castView(view, R.id.tv_edit_authority, "field 'tvEditAuthority'", TextView.class);
    view7f080311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_shop, "field 'tvChangeShop' and method 'click'");
    target.tvChangeShop = Utils.castView(view, R.id.tv_change_shop, "field 'tvChangeShop'", TextView.class);
    view7f0802ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersionDetailActivity target = this.target;
    // A second unbind call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_headphoto = null;
    target.wll_shop = null;
    target.mlv_permission = null;
    target.tv_username = null;
    target.tv_persion_type = null;
    target.tv_phone = null;
    target.llBottom = null;
    target.tvRemove = null;
    target.tvEditAuthority = null;
    target.tvChangeShop = null;
    target.ll_bottom = null;

    // Detaching the listeners stops the kept views from calling back into the activity once its
    // fields are cleared.
    view7f080364.setOnClickListener(null);
    view7f080364 = null;
    view7f080311.setOnClickListener(null);
    view7f080311 = null;
    view7f0802ed.setOnClickListener(null);
    view7f0802ed = null;
  }
}
