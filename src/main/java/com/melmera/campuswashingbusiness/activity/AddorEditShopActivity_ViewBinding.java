/*
 * Binds the shop form of an add-or-edit activity to views under a root view. Name, phone and
 * address are bound as editable fields, while time, school, work, city, type and area are bound as
 * plain text views. Clicks on seven views, the school, type, work, time, city and area rows and
 * the bottom button, all go to the activity's single click method through debouncing listeners,
 * which tells them apart by view id. Each click view is kept in a field so unbind can detach its
 * listener. Unbind also clears all eleven bound activity fields and can succeed only once.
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

public class AddorEditShopActivity_ViewBinding implements Unbinder {
  private AddorEditShopActivity target;

  /**
   * The seven View fields that follow hold the click sources only for unbind. Each is assigned
   * exactly once in the constructor.
   */
  private View view1cb3;

  private View view1105;

  private View view112c;

  private View view1c5d;

  private View view124c;

  private View view1953;

  private View view11d1;

  @UiThread
  public AddorEditShopActivity_ViewBinding(AddorEditShopActivity target) {
    // The decor view is the lookup root, so the layout must be set before this runs, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddorEditShopActivity_ViewBinding(final AddorEditShopActivity target, View source) {
    this.target = target;

    View view;
    // The et_-prefixed time, school, work, city, type and area fields are cast to TextView, not
    // EditText, so the activity can only set their text through these references.
    target.et_shop_time = Utils.findRequiredViewAsType(source, R.id.et_shop_time, "field 'et_shop_time'", TextView.class);
    target.et_shop_school = Utils.findRequiredViewAsType(source, R.id.et_shop_school, "field 'et_shop_school'", TextView.class);
    target.et_shop_work = Utils.findRequiredViewAsType(source, R.id.et_shop_work, "field 'et_shop_work'", TextView.class);
    target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", EditText.class);
    target.et_shop_phone = Utils.findRequiredViewAsType(source, R.id.et_shop_phone, "field 'et_shop_phone'", EditText.class);
    target.et_shop_address = Utils.findRequiredViewAsType(source, R.id.et_shop_address, "field 'et_shop_address'", EditText.class);
    // rl_school_name is the only row bound both as a field and as a click source. The other rows
    // are click-only, so the activity cannot reach them through fields.
    view = Utils.findRequiredView(source, R.id.rl_school_name, "field 'rl_school_name' and method 'click'");
    target.rl_school_name = Utils.castView(view, R.id.rl_school_name, "field 'rl_school_name'", RelativeLayout.class);
    view1cb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // view_school is bound as a field with no click; it sits next to the school row and is reached
    // only through this reference.
    target.view_school = Utils.findRequiredView(source, R.id.view_school, "field 'view_school'");
    target.et_shop_city = Utils.findRequiredViewAsType(source, R.id.et_shop_city, "field 'et_shop_city'", TextView.class);
    target.et_shop_type = Utils.findRequiredViewAsType(source, R.id.et_shop_type, "field 'et_shop_type'", TextView.class);
    target.et_shop_area = Utils.findRequiredViewAsType(source, R.id.et_shop_area, "field 'et_shop_area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_type, "method 'click'");
    view1105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_work, "method 'click'");
    view112c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_time, "method 'click'");
    view1c5d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_bottom sends its clicks to the same click method as the rows, so the handler must branch
    // on R.id.tv_bottom.
    view = Utils.findRequiredView(source, R.id.tv_bottom, "method 'click'");
    view124c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_city, "method 'click'");
    view1953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_area, "method 'click'");
    view11d1 = view;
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
    AddorEditShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup turns a second unbind into an IllegalStateException at the
    // guard.
    this.target = null;

    target.et_shop_time = null;
    target.et_shop_school = null;
    target.et_shop_work = null;
    target.et_shop_name = null;
    target.et_shop_phone = null;
    target.et_shop_address = null;
    target.rl_school_name = null;
    target.view_school = null;
    target.et_shop_city = null;
    target.et_shop_type = null;
    target.et_shop_area = null;

    // Every listener is removed before its field is nulled; reversing the two steps would throw a
    // NullPointerException.
    view1cb3.setOnClickListener(null);
    view1cb3 = null;
    view1105.setOnClickListener(null);
    view1105 = null;
    view112c.setOnClickListener(null);
    view112c = null;
    view1c5d.setOnClickListener(null);
    view1c5d = null;
    view124c.setOnClickListener(null);
    view124c = null;
    view1953.setOnClickListener(null);
    view1953 = null;
    view11d1.setOnClickListener(null);
    view11d1 = null;
  }
}
