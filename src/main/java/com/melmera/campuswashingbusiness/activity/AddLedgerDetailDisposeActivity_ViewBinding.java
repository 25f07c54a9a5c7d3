/*
 * Binds the discount input and the term-day label of a ledger-detail activity to views looked up
 * under a root view. It routes clicks on the term-day label and on the save view to the activity's
 * single click method through debouncing listeners. The two click views are kept in fields so that
 * unbind can detach their listeners. Unbind also clears the activity's view fields and can run
 * only once.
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

public class AddLedgerDetailDisposeActivity_ViewBinding implements Unbinder {
  private AddLedgerDetailDisposeActivity target;

  private View view1eb2;

  private View viewd37;

  @UiThread
  public AddLedgerDetailDisposeActivity_ViewBinding(AddLedgerDetailDisposeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLedgerDetailDisposeActivity_ViewBinding(final AddLedgerDetailDisposeActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_discount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'et_discount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_term_day, "field 'tv_term_day' and method 'click'");
    target.tv_term_day = Utils.castView(view, R.id.tv_term_day, "field 'tv_term_day'", TextView.class);
    view1eb2 = view;
    // tv_term_day is both a bound field and a click source, and the tapped view is passed on so
    // click can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'click'");
    viewd37 = view;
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
    AddLedgerDetailDisposeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the guard above instead of
    // touching views that were already released.
    this.target = null;

    target.et_discount = null;
    target.tv_term_day = null;

    view1eb2.setOnClickListener(null);
    view1eb2 = null;
    viewd37.setOnClickListener(null);
    viewd37 = null;
  }
}
