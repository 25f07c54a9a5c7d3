/*
 * Binds the activity's annotated view fields by id and sends clicks on the month title and on both
 * month arrows to click(View) through debounced listeners. It keeps references to these three
 * clickable views so that unbind can remove their listeners. unbind clears every bound field on
 * the activity, and a second call throws IllegalStateException.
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
import com.melmera.campuswashingbusiness.view.MyGridview;
import com.melmera.campuswashingbusiness.view.MyListview;

public class RevenueDetailsActivity_ViewBinding implements Unbinder {
  private RevenueDetailsActivity target;

  private View viewTvSelectday;

  private View viewIvDateAdd;

  private View viewIvDateSubtraction;

  @UiThread
  public RevenueDetailsActivity_ViewBinding(RevenueDetailsActivity target) {
    // Binds against the window's decor view, so the content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevenueDetailsActivity_ViewBinding(final RevenueDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails immediately if an id is missing from the layout, instead of leaving
    // the field null.
    target.mgv_list = Utils.findRequiredViewAsType(source, R.id.mgv_list, "field 'mgv_list'", MyGridview.class);
    target.mlv_list = Utils.findRequiredViewAsType(source, R.id.mlv_list, "field 'mlv_list'", MyListview.class);
    view = Utils.findRequiredView(source, R.id.tv_selectday, "field 'tv_selectday' and method 'click'");
    target.tv_selectday = Utils.castView(view, R.id.tv_selectday, "field 'tv_selectday'", TextView.class);
    viewTvSelectday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_select_title = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'tv_select_title'", TextView.class);
    target.tv_select_amount = Utils.findRequiredViewAsType(source, R.id.tv_select_amount, "field 'tv_select_amount'", TextView.class);
    target.tv_totalamount = Utils.findRequiredViewAsType(source, R.id.tv_totalamount, "field 'tv_totalamount'", TextView.class);
    target.tv_total_amount_title = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_title, "field 'tv_total_amount_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_date_add, "field 'iv_date_add' and method 'click'");
    target.iv_date_add = Utils.castView(view, R.id.iv_date_add, "field 'iv_date_add'", ImageView.class);
    viewIvDateAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This arrow has no field on the activity. Only its click listener is bound, and the view is
    // kept so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_date_subtraction, "method 'click'");
    viewIvDateSubtraction = view;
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
    RevenueDetailsActivity target = this.target;
    // The target is set to null at the start, so a repeated call is detected by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mgv_list = null;
    target.mlv_list = null;
    target.tv_selectday = null;
    target.tv_select_title = null;
    target.tv_select_amount = null;
    target.tv_totalamount = null;
    target.tv_total_amount_title = null;
    target.iv_date_add = null;

    viewTvSelectday.setOnClickListener(null);
    viewTvSelectday = null;
    viewIvDateAdd.setOnClickListener(null);
    viewIvDateAdd = null;
    viewIvDateSubtraction.setOnClickListener(null);
    viewIvDateSubtraction = null;
  }
}
