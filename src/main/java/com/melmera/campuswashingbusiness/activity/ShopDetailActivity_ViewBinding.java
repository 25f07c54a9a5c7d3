/*
 * Binds ShopDetailActivity's twelve view fields by id and sends clicks on three views to
 * target.click. tv_copy_number serves both as a field and as a click source. unbind nulls each
 * field, removes each listener and throws if called a second time.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * Click sources are kept so unbind can remove their listeners.
   */
  private View copyNumberView;

  private View deleteView;

  private View editView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
    target.iv_shop_icon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'iv_shop_icon'", ImageView.class);
    target.tv_shop_type = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tv_shop_type'", TextView.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    target.tv_shop_city = Utils.findRequiredViewAsType(source, R.id.tv_shop_city, "field 'tv_shop_city'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_shop_time = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tv_shop_time'", TextView.class);
    target.tv_business_type = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tv_business_type'", TextView.class);
    target.tv_shop_create = Utils.findRequiredViewAsType(source, R.id.tv_shop_create, "field 'tv_shop_create'", TextView.class);
    target.tv_kefu_number = Utils.findRequiredViewAsType(source, R.id.tv_kefu_number, "field 'tv_kefu_number'", TextView.class);
    // One lookup serves both roles: castView checks the view is a TextView for the field, and the
    // same view gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_copy_number, "field 'tv_copy_number' and method 'click'");
    target.tv_copy_number = Utils.castView(view, R.id.tv_copy_number, "field 'tv_copy_number'", TextView.class);
    copyNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_shop_createtime = Utils.findRequiredViewAsType(source, R.id.tv_shop_createtime, "field 'tv_shop_createtime'", TextView.class);
    // The delete and edit views are click sources only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_shop_delete, "method 'click'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_edit, "method 'click'");
    editView = view;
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
    ShopDetailActivity target = this.target;
    // Guards against a second unbind, since everything below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so any later call hits the guard above.
    this.target = null;

    target.tv_shopname = null;
    target.iv_shop_icon = null;
    target.tv_shop_type = null;
    target.tv_school_name = null;
    target.tv_shop_city = null;
    target.tv_shop_address = null;
    target.tv_shop_time = null;
    target.tv_business_type = null;
    target.tv_shop_create = null;
    target.tv_kefu_number = null;
    target.tv_copy_number = null;
    target.tv_shop_createtime = null;

    // Listeners are removed so the views no longer reference this binding or the activity.
    copyNumberView.setOnClickListener(null);
    copyNumberView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
