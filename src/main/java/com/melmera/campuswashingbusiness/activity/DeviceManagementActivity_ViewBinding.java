/*
 * Connects DeviceManagementActivity's fields and click handling for ButterKnife. The constructor
 * finds each required view in source, stores it in the target field after a type check, and gives
 * six containers a debouncing listener that forwards to target.click. The clickable views are kept
 * so unbind can detach their listeners; unbind works once and then clears every reference.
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melmera.campuswashingbusiness.R;

public class DeviceManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private DeviceManagementActivity target;

  /**
   * Stored only so unbind can remove this container's listener; each clickable container has one
   * such field.
   */
  private View view7f080195;

  private View view7f080191;

  private View view7f080172;

  private View view7f080175;

  private View view7f080181;

  private View view7f080190;

  @UiThread
  public DeviceManagementActivity_ViewBinding(DeviceManagementActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceManagementActivity_ViewBinding(DeviceManagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_keywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'et_keywords'", EditText.class);
    target.tv_devices_number = Utils.findRequiredViewAsType(source, R.id.tv_devices_number, "field 'tv_devices_number'", TextView.class);
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_device_model = Utils.findRequiredViewAsType(source, R.id.tv_device_model, "field 'tv_device_model'", TextView.class);
    target.tv_online_name = Utils.findRequiredViewAsType(source, R.id.tv_online_name, "field 'tv_online_name'", TextView.class);
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tb_title'", TabLayout.class);
    // All six containers forward to the same click method, which tells them apart by view id.
    // DebouncingOnClickListener drops rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.ll_title_right, "method 'click'");
    view7f080195 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_category_type, "method 'click'");
    view7f080172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_device_model, "method 'click'");
    view7f080175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_state, "method 'click'");
    view7f080181 = view;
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
    DeviceManagementActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer refer to the views.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.et_keywords = null;
    target.tv_devices_number = null;
    target.tv_category_name = null;
    target.tv_shop_name = null;
    target.tv_device_model = null;
    target.tv_online_name = null;
    target.tb_title = null;

    // Each listener is removed before its view reference is dropped, so those views stop calling
    // into the activity.
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f080172.setOnClickListener(null);
    view7f080172 = null;
    view7f080175.setOnClickListener(null);
    view7f080175 = null;
    view7f080181.setOnClickListener(null);
    view7f080181 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
  }
}
