/*
 * Binds the views of an AddDeviceActivity layout to the activity's fields and sends taps on eight
 * of them to its single click(View) method. The constructor looks up each required view by id in
 * the source view and casts it where a field is bound. For each view that gets a listener, it
 * keeps a private reference and wraps target.click in a DebouncingOnClickListener. unbind reverses
 * both steps: it nulls the target's fields, then detaches and drops each kept listener. It may run
 * only once, and a second call throws IllegalStateException.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.view.MyListview;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  /**
   * These view fields hold each view that was given a click listener, so unbind can clear that
   * listener later; views bound only as fields (tv_paycode, tv_imei, mlv_list, et_name) have no
   * such field because they get no listener.
   */
  private View view7f0802d4;

  private View view7f0802eb;

  private View view7f080304;

  private View view7f08030b;

  private View view7f080152;

  private View view7f08014b;

  private View view7f080195;

  private View view7f080368;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // Binds against the window's decor view, so each id lookup searches the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the hierarchy, and the description string
    // names the field and method in that error, so a missing view fails here at bind time rather
    // than later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_belong_shop, "field 'tv_belong_shop' and method 'click'");
    target.tv_belong_shop = Utils.castView(view, R.id.tv_belong_shop, "field 'tv_belong_shop'", TextView.class);
    view7f0802d4 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category_type, "field 'tv_category_type' and method 'click'");
    target.tv_category_type = Utils.castView(view, R.id.tv_category_type, "field 'tv_category_type'", TextView.class);
    view7f0802eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_model, "field 'tv_device_model' and method 'click'");
    target.tv_device_model = Utils.castView(view, R.id.tv_device_model, "field 'tv_device_model'", TextView.class);
    view7f080304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These two views are bound as fields only, with no listener, so unbind just nulls them.
    target.tv_paycode = Utils.findRequiredViewAsType(source, R.id.tv_paycode, "field 'tv_paycode'", TextView.class);
    target.tv_imei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tv_imei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dispose, "field 'tv_dispose' and method 'click'");
    target.tv_dispose = Utils.castView(view, R.id.tv_dispose, "field 'tv_dispose'", TextView.class);
    view7f08030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mlv_list = Utils.findRequiredViewAsType(source, R.id.mlv_list, "field 'mlv_list'", MyListview.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // This view is bound only for its click and has no field on the target, so the kept reference
    // is the only handle unbind has to detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_pay_img, "method 'click'");
    view7f080152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_imei_saoyisao, "method 'click'");
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_right, "method 'click'");
    view7f080195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'click'");
    view7f080368 = view;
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
    AddDeviceActivity target = this.target;
    // Clearing twice is refused here, before any field is touched, so a second unbind cannot
    // dereference the view references nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_belong_shop = null;
    target.tv_category_type = null;
    target.tv_device_model = null;
    target.tv_paycode = null;
    target.tv_imei = null;
    target.tv_dispose = null;
    target.mlv_list = null;
    target.et_name = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener, which captures the activity.
    view7f0802d4.setOnClickListener(null);
    view7f0802d4 = null;
    view7f0802eb.setOnClickListener(null);
    view7f0802eb = null;
    view7f080304.setOnClickListener(null);
    view7f080304 = null;
    view7f08030b.setOnClickListener(null);
    view7f08030b = null;
    view7f080152.setOnClickListener(null);
    view7f080152 = null;
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f080368.setOnClickListener(null);
    view7f080368 = null;
  }
}
