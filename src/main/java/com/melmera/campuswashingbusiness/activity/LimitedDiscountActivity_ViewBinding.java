/*
 * Connects LimitedDiscountActivity to its layout by assigning the refresh layout and the
 * RecyclerView. It also routes clicks on the title's right-hand view to the activity's click
 * method. unbind clears those fields and removes the listener.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melmera.campuswashingbusiness.R;

public class LimitedDiscountActivity_ViewBinding implements Unbinder {
  private LimitedDiscountActivity target;

  private View llTitleRightView;

  @UiThread
  public LimitedDiscountActivity_ViewBinding(LimitedDiscountActivity target) {
    // Looks views up in the window's decor view, so the title view is found even if it sits
    // outside the main content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitedDiscountActivity_ViewBinding(final LimitedDiscountActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The title view is kept only to register a debounced click listener. The activity has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.ll_title_right, "method 'click'");
    llTitleRightView = view;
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
    LimitedDiscountActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    llTitleRightView.setOnClickListener(null);
    llTitleRightView = null;
  }
}
