/*
 * Connects LimitedDetailActivity to its layout. It assigns the twelve TextView fields and routes
 * clicks on the toggle, delete and edit views to the activity's click method. The references are
 * kept until unbind, which clears the fields and detaches the listeners.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class LimitedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks this binding as released.
   */
  private LimitedDetailActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners. tv_remove and tv_edit have
   * no field in the activity, so these fields are the only references to them.
   */
  private View tvChangerView;

  private View tvRemoveView;

  private View tvEditView;

  @UiThread
  public LimitedDetailActivity_ViewBinding(LimitedDetailActivity target) {
    // The activity form binds against the window's decor view, so every id is looked up in the
    // whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitedDetailActivity_ViewBinding(final LimitedDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or is not a TextView, so a layout
    // mismatch fails when the activity binds instead of later.
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_biz_name = Utils.findRequiredViewAsType(source, R.id.tv_biz_name, "field 'tv_biz_name'", TextView.class);
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_activityday = Utils.findRequiredViewAsType(source, R.id.tv_activityday, "field 'tv_activityday'", TextView.class);
    target.tv_timeSpan = Utils.findRequiredViewAsType(source, R.id.tv_timeSpan, "field 'tv_timeSpan'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_createname = Utils.findRequiredViewAsType(source, R.id.tv_createname, "field 'tv_createname'", TextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
    // tv_changer is both a field and a click source, so it is found once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_changer, "field 'tv_changer' and method 'click'");
    target.tv_changer = Utils.castView(view, R.id.tv_changer, "field 'tv_changer'", TextView.class);
    tvChangerView = view;
    // A DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, which stops a double tap from sending two toggle requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "method 'click'");
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'click'");
    tvEditView = view;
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
    LimitedDetailActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop_name = null;
    target.tv_biz_name = null;
    target.tv_category_name = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.tv_activityday = null;
    target.tv_timeSpan = null;
    target.tv_discount = null;
    target.tv_state = null;
    target.tv_createname = null;
    target.tv_createtime = null;
    target.tv_changer = null;

    // Removing the listeners stops the anonymous listeners from holding the activity through
    // target.
    tvChangerView.setOnClickListener(null);
    tvChangerView = null;
    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
