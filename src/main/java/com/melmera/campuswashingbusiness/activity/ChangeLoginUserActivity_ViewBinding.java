/*
 * Looks up the recycler view of a ChangeLoginUserActivity, stores it in its field, and clears it
 * again in unbind, which may run only once.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.melmera.campuswashingbusiness.R;

public class ChangeLoginUserActivity_ViewBinding implements Unbinder {
  private ChangeLoginUserActivity target;

  @UiThread
  public ChangeLoginUserActivity_ViewBinding(ChangeLoginUserActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLoginUserActivity_ViewBinding(ChangeLoginUserActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLoginUserActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
