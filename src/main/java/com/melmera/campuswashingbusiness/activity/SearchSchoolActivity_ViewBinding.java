/*
 * Looks up SearchSchoolActivity's keyword box and list view by id, stores them in the activity's
 * fields and nulls them again in unbind. No listeners are set, so binding and unbinding touch only
 * these two fields. A second unbind throws.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class SearchSchoolActivity_ViewBinding implements Unbinder {
  private SearchSchoolActivity target;

  @UiThread
  public SearchSchoolActivity_ViewBinding(SearchSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSchoolActivity_ViewBinding(SearchSchoolActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type.
    target.et_keywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'et_keywords'", EditText.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_keywords = null;
    target.lv_list = null;
  }
}
