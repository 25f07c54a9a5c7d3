/*
 * Connects LedgerAllocationActivity's form views and routes taps on six views to its single click
 * method, which switches on the view id. Three text rows are both fields and click targets, cast
 * from the same lookup. et_ratio is a field only. The category, business and save views are
 * click-only and are kept just so unbind can detach them. The one-argument constructor searches
 * the window's decor view.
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

public class LedgerAllocationActivity_ViewBinding implements Unbinder {
  private LedgerAllocationActivity target;

  private View view7f080378;

  private View view7f0802c5;

  private View view7f080312;

  private View view7f0802e9;

  private View view7f0802d8;

  private View view7f080368;

  @UiThread
  public LedgerAllocationActivity_ViewBinding(LedgerAllocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LedgerAllocationActivity_ViewBinding(final LedgerAllocationActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view's error says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name' and method 'click'");
    // castView checks that the found view is a TextView and fails with the field description if it
    // is not.
    target.tv_shop_name = Utils.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    view7f080378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tv_account' and method 'click'");
    target.tv_account = Utils.castView(view, R.id.tv_account, "field 'tv_account'", TextView.class);
    view7f0802c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_effectivedate, "field 'tv_effectivedate' and method 'click'");
    target.tv_effectivedate = Utils.castView(view, R.id.tv_effectivedate, "field 'tv_effectivedate'", TextView.class);
    view7f080312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // et_ratio gets no listener; its text is read only when save is clicked.
    target.et_ratio = Utils.findRequiredViewAsType(source, R.id.et_ratio, "field 'et_ratio'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_category_name, "method 'click'");
    view7f0802e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "method 'click'");
    view7f0802d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The debouncing listener drops a second tap that arrives before the first is handled, so one
    // quick double tap on save posts once.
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
    LedgerAllocationActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop_name = null;
    target.tv_account = null;
    target.tv_effectivedate = null;
    target.et_ratio = null;

    // Each kept view has its listener cleared before its reference is dropped, covering all six
    // click targets.
    view7f080378.setOnClickListener(null);
    view7f080378 = null;
    view7f0802c5.setOnClickListener(null);
    view7f0802c5 = null;
    view7f080312.setOnClickListener(null);
    view7f080312 = null;
    view7f0802e9.setOnClickListener(null);
    view7f0802e9 = null;
    view7f0802d8.setOnClickListener(null);
    view7f0802d8 = null;
    view7f080368.setOnClickListener(null);
    view7f080368 = null;
  }
}
