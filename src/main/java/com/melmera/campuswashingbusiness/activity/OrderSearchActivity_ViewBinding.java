/*
 * Connects the search screen's fields to the views in its layout and routes clicks on the clear
 * button and the search label to the screen's click method. unbind undoes all of this. The fields
 * are filled in the constructor, so they are usable as soon as it returns, and unbind may run only
 * once.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melmera.campuswashingbusiness.R;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  private View view7f08007b;

  private View view7f08036a;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    // With no root given, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_keywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'et_keywords'", EditText.class);
    // The lookup fails if the id is missing from the layout. The same view serves both the field
    // and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_text_clear, "field 'btn_text_clear' and method 'click'");
    target.btn_text_clear = Utils.castView(view, R.id.btn_text_clear, "field 'btn_text_clear'", ImageButton.class);
    view7f08007b = view;
    // The debouncing listener drops rapid repeated taps. Both views route to one click method,
    // which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
    view7f08036a = view;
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
    OrderSearchActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_keywords = null;
    target.btn_text_clear = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    view7f08007b.setOnClickListener(null);
    view7f08007b = null;
    view7f08036a.setOnClickListener(null);
    view7f08036a = null;
  }
}
