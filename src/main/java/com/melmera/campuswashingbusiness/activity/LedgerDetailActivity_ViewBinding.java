/*
 * Connects the three view fields of LedgerDetailActivity to the views in its layout and clears
 * them again on unbind. ButterKnife.bind in the activity finds this class by its name.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

/**
 * LedgerDetailActivity的绑定事件
 */

public class LedgerDetailActivity_ViewBinding implements Unbinder {
  private LedgerDetailActivity target;

  @UiThread
  public LedgerDetailActivity_ViewBinding(LedgerDetailActivity target) {
    // Without an explicit source view, the window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LedgerDetailActivity_ViewBinding(LedgerDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerDetailActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
    target.tv_name = null;
    target.tv_account = null;
  }
}
