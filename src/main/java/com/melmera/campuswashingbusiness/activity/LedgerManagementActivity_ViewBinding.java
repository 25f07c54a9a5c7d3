/*
 * Attaches the refresh layout, grid and keyword box of LedgerManagementActivity to their views,
 * and routes clicks on the title's right button to the activity's click method. unbind reverses
 * this by nulling the fields and removing the click listener, so the view no longer holds the
 * activity.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melmera.campuswashingbusiness.R;

/**
 * LedgerManagementActivity的绑定事件
 */

public class LedgerManagementActivity_ViewBinding implements Unbinder {
  private LedgerManagementActivity target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View viewLlTitleRight;

  @UiThread
  public LedgerManagementActivity_ViewBinding(LedgerManagementActivity target) {
    // The decor view is used as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LedgerManagementActivity_ViewBinding(final LedgerManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_keywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'et_keywords'", EditText.class);
    // This view is required: a missing ll_title_right throws an exception that names the click
    // method.
    view = Utils.findRequiredView(source, R.id.ll_title_right, "method 'click'");
    viewLlTitleRight = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click is
    // handled, so a double tap does not open the allocation screen twice.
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
    LedgerManagementActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.et_keywords = null;

    viewLlTitleRight.setOnClickListener(null);
    viewLlTitleRight = null;
  }
}
