/*
 * Wires FirstFragment to its inflated layout. The constructor looks up each required view by id,
 * stores eight of them in the fragment's fields, and attaches debounced click listeners to ten
 * views, all of which forward to the fragment's single click(View) method. unbind reverses this by
 * clearing the fragment fields and the listeners, and it may run only once per binding. Views that
 * both fill a field and take a click, such as tv_trend_date, are found once and used for both.
 */
package com.melmera.campuswashingbusiness.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.melmera.campuswashingbusiness.view.MyListview;
import com.melmera.campuswashingbusiness.R;

public class FirstFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this to reject a second call.
   */
  private FirstFragment target;

  /**
   * Each of these ten view fields exists so that unbind can detach the listener set on that view.
   */
  private View rlMessageView;

  private View llFunction1View;

  private View llFunction2View;

  private View llFunction3View;

  private View llFunction4View;

  private View llFunction5View;

  private View llFunction6View;

  private View tvTrendDateView;

  private View rlIncomeView;

  private View tvMessageNoreadView;

  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup; each result is stored in its own field before the next
    // lookup overwrites it.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    // Looked up once, then cast for the field and also given a listener, because this layout entry
    // serves both the field and the click.
    view = Utils.findRequiredView(source, R.id.tv_trend_date, "field 'tvTrendDate' and method 'click'");
    target.tvTrendDate = Utils.castView(view, R.id.tv_trend_date, "field 'tvTrendDate'", TextView.class);
    tvTrendDateView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has run its
    // re-enable step, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so click can tell the sources apart by id.
        target.click(p0);
      }
    });
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_message_noread, "field 'tv_message_noread' and method 'click'");
    target.tv_message_noread = Utils.castView(view, R.id.tv_message_noread, "field 'tv_message_noread'", TextView.class);
    tvMessageNoreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mlv_message = Utils.findRequiredViewAsType(source, R.id.mlv_message, "field 'mlv_message'", MyListview.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    target.v_message_state = Utils.findRequiredViewAsType(source, R.id.v_message_state, "field 'v_message_state'", View.class);
    target.v_message_state2 = Utils.findRequiredViewAsType(source, R.id.v_message_state2, "field 'v_message_state2'", View.class);
    // rl_message is bound only for its click, so it gets no fragment field, just the reference
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'click'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_function_1, "method 'click'");
    llFunction1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_function_2, "method 'click'");
    llFunction2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_function_3, "method 'click'");
    llFunction3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_function_4, "method 'click'");
    llFunction4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_function_5, "method 'click'");
    llFunction5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_function_6, "method 'click'");
    llFunction6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_income, "method 'click'");
    rlIncomeView = view;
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
    // Read into a local first, so the field can be cleared before the fragment fields are reset.
    FirstFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment outlive its views without holding them.
    target.barChart = null;
    target.tvTrendDate = null;
    target.tv_income = null;
    target.tv_message_noread = null;
    target.mlv_message = null;
    target.ll_message = null;
    target.v_message_state = null;
    target.v_message_state2 = null;

    // The listeners capture target, so removing them cuts the path from views that still exist
    // back to the fragment.
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    llFunction1View.setOnClickListener(null);
    llFunction1View = null;
    llFunction2View.setOnClickListener(null);
    llFunction2View = null;
    llFunction3View.setOnClickListener(null);
    llFunction3View = null;
    llFunction4View.setOnClickListener(null);
    llFunction4View = null;
    llFunction5View.setOnClickListener(null);
    llFunction5View = null;
    llFunction6View.setOnClickListener(null);
    llFunction6View = null;
    tvTrendDateView.setOnClickListener(null);
    tvTrendDateView = null;
    rlIncomeView.setOnClickListener(null);
    rlIncomeView = null;
    tvMessageNoreadView.setOnClickListener(null);
    tvMessageNoreadView = null;
  }
}
