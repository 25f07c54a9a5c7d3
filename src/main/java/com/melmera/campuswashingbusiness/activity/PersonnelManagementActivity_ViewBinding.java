/*
 * Binds PersonnelManagementActivity's list and refresh layout from the layout and sends taps on
 * the add button to the activity's click method. The add button is kept here only so unbind can
 * detach its listener. unbind clears the two activity fields and throws if called twice.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melmera.campuswashingbusiness.R;

public class PersonnelManagementActivity_ViewBinding implements Unbinder {
  private PersonnelManagementActivity target;

  private View tvAddView;

  @UiThread
  public PersonnelManagementActivity_ViewBinding(PersonnelManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelManagementActivity_ViewBinding(final PersonnelManagementActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The add button has no activity field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'click'");
    tvAddView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap runs click once.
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
    PersonnelManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
