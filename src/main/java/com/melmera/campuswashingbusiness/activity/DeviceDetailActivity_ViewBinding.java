/*
 * Attaches DeviceDetailActivity's views and click handling to a layout tree, and later detaches
 * them. The constructor looks up twenty views by resource id and stores them in the activity's
 * fields. It also wires fourteen views to the activity's single click(View) method through
 * debouncing listeners, keeping each wired view in its own field here. unbind is called once after
 * the constructor: it nulls the activity's view fields and removes every listener, so neither this
 * object nor the views keep the activity reachable.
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
import com.melmera.campuswashingbusiness.view.MyListview;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private DeviceDetailActivity target;

  /**
   * Each field of this kind holds one view that received a click listener. It is kept only so
   * unbind can remove that listener later.
   */
  private View view2131230964;

  private View view2131231207;

  private View view2131231592;

  private View view2131231815;

  private View view2131231816;

  private View view2131231817;

  private View view2131231818;

  private View view2131231819;

  private View view2131231820;

  private View view2131231821;

  private View view2131231822;

  private View view2131231823;

  private View view2131231493;

  private View view2131231489;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs a listener, whether or not it is also stored on the
    // activity.
    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_device_img = Utils.findRequiredViewAsType(source, R.id.iv_device_img, "field 'iv_device_img'", ImageView.class);
    target.tv_devices_name = Utils.findRequiredViewAsType(source, R.id.tv_devices_name, "field 'tv_devices_name'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_device_category = Utils.findRequiredViewAsType(source, R.id.tv_device_category, "field 'tv_device_category'", TextView.class);
    target.tv_spu_name = Utils.findRequiredViewAsType(source, R.id.tv_spu_name, "field 'tv_spu_name'", TextView.class);
    target.tv_communication = Utils.findRequiredViewAsType(source, R.id.tv_communication, "field 'tv_communication'", TextView.class);
    target.tv_corporation = Utils.findRequiredViewAsType(source, R.id.tv_corporation, "field 'tv_corporation'", TextView.class);
    target.tv_pay_code = Utils.findRequiredViewAsType(source, R.id.tv_pay_code, "field 'tv_pay_code'", TextView.class);
    target.tv_imei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tv_imei'", TextView.class);
    // The view is fetched untyped first because it has two roles. It is cast to TextView for the
    // tvImeiCopy field, and it is kept as-is in view2131231592 so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_imei_copy, "field 'tvImeiCopy' and method 'click'");
    target.tvImeiCopy = Utils.castView(view, R.id.tv_imei_copy, "field 'tvImeiCopy'", TextView.class);
    view2131231592 = view;
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // a fast double tap reaches click once. Every listener in this constructor forwards to the
    // same target.click, so the view passed in is the only thing that identifies which control
    // fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
    target.ll_function_infos = Utils.findRequiredViewAsType(source, R.id.ll_function_infos, "field 'll_function_infos'", LinearLayout.class);
    target.mlv_list = Utils.findRequiredViewAsType(source, R.id.mlv_list, "field 'mlv_list'", MyListview.class);
    // Like tvImeiCopy, iv_state is both an activity field and a click source, so it gets the same
    // fetch, cast and keep sequence.
    view = Utils.findRequiredView(source, R.id.iv_state, "field 'iv_state' and method 'click'");
    target.iv_state = Utils.castView(view, R.id.iv_state, "field 'iv_state'", ImageView.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_state_value = Utils.findRequiredViewAsType(source, R.id.tv_state_value, "field 'tv_state_value'", TextView.class);
    target.tv_state_reason_value = Utils.findRequiredViewAsType(source, R.id.tv_state_reason_value, "field 'tv_state_reason_value'", TextView.class);
    target.rl_communication = Utils.findRequiredViewAsType(source, R.id.rl_communication, "field 'rl_communication'", RelativeLayout.class);
    // Stored as a plain View with no cast, so any view class with this id is accepted.
    target.view_communication = Utils.findRequiredView(source, R.id.view_communication, "field 'view_communication'");
    // From here on, the views are click sources only and are not stored on the activity. The field
    // in this class is the only reference kept to each of them.
    view = Utils.findRequiredView(source, R.id.tv_device_delete, "method 'click'");
    view2131231207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // All nine ll_operate views forward to the same click method; the order in which they are
    // wired has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.ll_operate_1, "method 'click'");
    view2131231815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operate_2, "method 'click'");
    view2131231816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operate_3, "method 'click'");
    view2131231817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operate_4, "method 'click'");
    view2131231818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operate_5, "method 'click'");
    view2131231819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operate_6, "method 'click'");
    view2131231820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operate_7, "method 'click'");
    view2131231821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operate_8, "method 'click'");
    view2131231822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operate_9, "method 'click'");
    view2131231823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two title views are also plain click sources with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_function_price_title, "method 'click'");
    view2131231493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_function_info_title, "method 'click'");
    view2131231489 = view;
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
    DeviceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, the activity's view fields read as null instead of pointing at views that
    // may have been detached.
    target.tv_name = null;
    target.iv_device_img = null;
    target.tv_devices_name = null;
    target.tv_shop_name = null;
    target.tv_device_category = null;
    target.tv_spu_name = null;
    target.tv_communication = null;
    target.tv_corporation = null;
    target.tv_pay_code = null;
    target.tv_imei = null;
    target.tvImeiCopy = null;
    target.tv_username = null;
    target.tv_createtime = null;
    target.ll_function_infos = null;
    target.mlv_list = null;
    target.iv_state = null;
    target.tv_state_value = null;
    target.tv_state_reason_value = null;
    target.rl_communication = null;
    target.view_communication = null;

    // Each anonymous listener captures target. Leaving a listener attached would keep the activity
    // reachable from that view for as long as the view exists, so every listener is removed and
    // its view reference dropped.
    view2131231592.setOnClickListener(null);
    view2131231592 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131231207.setOnClickListener(null);
    view2131231207 = null;
    view2131231815.setOnClickListener(null);
    view2131231815 = null;
    view2131231816.setOnClickListener(null);
    view2131231816 = null;
    view2131231817.setOnClickListener(null);
    view2131231817 = null;
    view2131231818.setOnClickListener(null);
    view2131231818 = null;
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
    view2131231820.setOnClickListener(null);
    view2131231820 = null;
    view2131231821.setOnClickListener(null);
    view2131231821 = null;
    view2131231822.setOnClickListener(null);
    view2131231822 = null;
    view2131231823.setOnClickListener(null);
    view2131231823 = null;
    view2131231493.setOnClickListener(null);
    view2131231493 = null;
    view2131231489.setOnClickListener(null);
    view2131231489 = null;
  }
}
