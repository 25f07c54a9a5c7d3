/*
 * Binds the activity's ListView field to the view with id lv_list and releases it through unbind;
 * build one instance once the activity's layout is set, and call unbind only once.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class SeniorSettingActivity_ViewBinding implements Unbinder {
  private SeniorSettingActivity target;

  @UiThread
  public SeniorSettingActivity_ViewBinding(SeniorSettingActivity target) {
    // The search starts at the window's decor view, so setContentView must have run before this
    // constructor, or the required-view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeniorSettingActivity_ViewBinding(SeniorSettingActivity target, View source) {
    this.target = target;

    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeniorSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
  }
}
