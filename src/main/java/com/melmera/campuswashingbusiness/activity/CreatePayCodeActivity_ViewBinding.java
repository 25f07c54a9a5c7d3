/*
 * Looks up the image and text views of a CreatePayCodeActivity, stores them in its fields, and
 * clears them again in unbind, which may run only once.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class CreatePayCodeActivity_ViewBinding implements Unbinder {
  private CreatePayCodeActivity target;

  @UiThread
  public CreatePayCodeActivity_ViewBinding(CreatePayCodeActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePayCodeActivity_ViewBinding(CreatePayCodeActivity target, View source) {
    this.target = target;

    // Fails if an id is missing or the view found has another type.
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePayCodeActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_code = null;
    target.tv_code = null;
  }
}
