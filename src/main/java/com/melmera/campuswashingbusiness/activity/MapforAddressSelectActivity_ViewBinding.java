/*
 * Connects MapforAddressSelectActivity's search box, tip text and address list to their layout
 * views, and wires the search button to the activity's click method. Only the search button's view
 * is kept here, because it alone carries a listener that unbind must remove. unbind nulls the
 * three activity fields and can run only once.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class MapforAddressSelectActivity_ViewBinding implements Unbinder {
  private MapforAddressSelectActivity target;

  private View tvSearchView;

  @UiThread
  public MapforAddressSelectActivity_ViewBinding(MapforAddressSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapforAddressSelectActivity_ViewBinding(final MapforAddressSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.lv_address = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lv_address'", ListView.class);
    // The search button has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
    tvSearchView = view;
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
    MapforAddressSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_tip = null;
    target.lv_address = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
