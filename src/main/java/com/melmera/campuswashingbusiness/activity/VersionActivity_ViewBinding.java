/*
 * Binds VersionActivity's three label fields and its tv_update button, routes taps on the button
 * to click, and clears all of them in unbind.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  private View view7f080394;

  @UiThread
  public VersionActivity_ViewBinding(VersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_version_title = Utils.findRequiredViewAsType(source, R.id.tv_version_title, "field 'tv_version_title'", TextView.class);
    target.tv_version_content = Utils.findRequiredViewAsType(source, R.id.tv_version_content, "field 'tv_version_content'", TextView.class);
    // tv_update is both a field and a click target, so a single lookup is cast for the field and
    // then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'click'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    view7f080394 = view;
    // Quick repeat taps are filtered here before click runs.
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
    VersionActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.tv_version_title = null;
    target.tv_version_content = null;
    target.tv_update = null;

    // Removing the listener drops the button's reference back to the activity held by the
    // anonymous listener.
    view7f080394.setOnClickListener(null);
    view7f080394 = null;
  }
}
