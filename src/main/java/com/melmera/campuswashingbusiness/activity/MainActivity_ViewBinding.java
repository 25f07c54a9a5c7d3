/*
 * Connects MainActivity's two tab TextViews to their layout views and sends taps on either one to
 * MainActivity.click. The constructor looks up each required view by id and stores it in the
 * activity field. It also keeps its own reference to each view so unbind can remove the listeners
 * later. unbind clears everything once and fails if called a second time.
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

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvTabHomeView;

  private View tvTabMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the whole window's decor view, so setContentView must already
    // have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tv_tab_home' and method 'click'");
    target.tv_tab_home = Utils.castView(view, R.id.tv_tab_home, "field 'tv_tab_home'", TextView.class);
    tvTabHomeView = view;
    // The tapped view is passed on unchanged, and click uses its id to tell the two tabs apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'tv_tab_mine' and method 'click'");
    target.tv_tab_mine = Utils.castView(view, R.id.tv_tab_mine, "field 'tv_tab_mine'", TextView.class);
    tvTabMineView = view;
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
    MainActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching references that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tab_home = null;
    target.tv_tab_mine = null;

    tvTabHomeView.setOnClickListener(null);
    tvTabHomeView = null;
    tvTabMineView.setOnClickListener(null);
    tvTabMineView = null;
  }
}
