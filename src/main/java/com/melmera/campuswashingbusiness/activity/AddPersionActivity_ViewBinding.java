/*
 * Binds the staff-creation form's inputs, its shop and permission rows and their dividers, and its
 * shop and permission labels to views under a root view. It sends clicks on four views, the shop
 * label, the permission label, the role label and save, to the activity's single click method
 * through debouncing listeners. The click views are kept in fields so unbind can detach their
 * listeners. Unbind also clears every bound activity field and throws if called again.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class AddPersionActivity_ViewBinding implements Unbinder {
  private AddPersionActivity target;

  private View viewda2;

  private View view1b69;

  private View view1da8;

  private View view1eb2;

  @UiThread
  public AddPersionActivity_ViewBinding(AddPersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPersionActivity_ViewBinding(final AddPersionActivity target, View source) {
    this.target = target;

    View view;
    // tv_beforshop and tv_device_permission are bound both as fields, whose text onActivityResult
    // updates, and as click sources.
    view = Utils.findRequiredView(source, R.id.tv_beforshop, "field 'tv_beforshop' and method 'click'");
    target.tv_beforshop = Utils.castView(view, R.id.tv_beforshop, "field 'tv_beforshop'", TextView.class);
    viewda2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_device_permission, "field 'tv_device_permission' and method 'click'");
    target.tv_device_permission = Utils.castView(view, R.id.tv_device_permission, "field 'tv_device_permission'", TextView.class);
    view1b69 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl_shop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
    target.rl_permission = Utils.findRequiredViewAsType(source, R.id.rl_permission, "field 'rl_permission'", RelativeLayout.class);
    target.view_shop = Utils.findRequiredView(source, R.id.view_shop, "field 'view_shop'");
    target.view_permission = Utils.findRequiredView(source, R.id.view_permission, "field 'view_permission'");
    // tv_role and tv_save get only a listener, no field. The activity still receives tv_role as
    // the clicked view and uses it as the popup anchor.
    view = Utils.findRequiredView(source, R.id.tv_role, "method 'click'");
    view1da8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'click'");
    view1eb2 = view;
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
    AddPersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind fail at the guard rather than on
    // already-cleared listener fields.
    this.target = null;

    target.tv_beforshop = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_device_permission = null;
    target.rl_shop = null;
    target.rl_permission = null;
    target.view_shop = null;
    target.view_permission = null;

    // Removing each listener drops its reference to the activity, so the views no longer reach it
    // after unbind.
    viewda2.setOnClickListener(null);
    viewda2 = null;
    view1b69.setOnClickListener(null);
    view1b69 = null;
    view1da8.setOnClickListener(null);
    view1da8 = null;
    view1eb2.setOnClickListener(null);
    view1eb2 = null;
  }
}
