/*
 * Binds an AddConfigurationActivity's views and routes their clicks. The constructor looks up each
 * required view under the source root, stores typed references in the activity's fields, and
 * attaches a debouncing listener that forwards every click to the activity's single click method.
 * The eight View fields keep the clickable views so that unbind can detach their listeners later.
 * unbind may run only once, because the first call nulls target and a second call throws.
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

public class AddConfigurationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private AddConfigurationActivity target;

  /**
   * Clickable views are held here only so that unbind can remove their listeners. tv_save has no
   * field in the activity, so tvSaveView is its only reference.
   */
  private View tvBeforshopView;

  private View tvBusinessView;

  private View tvCategoryView;

  private View tvSaveView;

  private View tvStartactivityView;

  private View tvStarttimeView;

  private View tvEndtimeView;

  private View tvTimeSpanView;

  @UiThread
  public AddConfigurationActivity_ViewBinding(AddConfigurationActivity target) {
    // Searches from the window's decor view, so every bound id must be reachable anywhere in the
    // activity's full window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddConfigurationActivity_ViewBinding(final AddConfigurationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once without a type, then cast for the
    // field, so the one lookup serves both the field and the listener.
    View view;
    // Fails when the id is missing or the view has another type. The quoted text names the member
    // in that failure.
    target.et_discount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'et_discount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_beforshop, "field 'tv_beforshop' and method 'click'");
    target.tv_beforshop = Utils.castView(view, R.id.tv_beforshop, "field 'tv_beforshop'", TextView.class);
    tvBeforshopView = view;
    // All eight listeners call the same click(View), so the activity must tell the sources apart
    // by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tv_business' and method 'click'");
    target.tv_business = Utils.castView(view, R.id.tv_business, "field 'tv_business'", TextView.class);
    tvBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'click'");
    target.tv_category = Utils.castView(view, R.id.tv_category, "field 'tv_category'", TextView.class);
    tvCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startactivity, "field 'tv_startactivity' and method 'click'");
    target.tv_startactivity = Utils.castView(view, R.id.tv_startactivity, "field 'tv_startactivity'", TextView.class);
    tvStartactivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tv_starttime' and method 'click'");
    target.tv_starttime = Utils.castView(view, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    tvStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime' and method 'click'");
    target.tv_endtime = Utils.castView(view, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timeSpan, "field 'tv_timeSpan' and method 'click'");
    target.tv_timeSpan = Utils.castView(view, R.id.tv_timeSpan, "field 'tv_timeSpan'", TextView.class);
    tvTimeSpanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_save is bound only for its click, so no activity field is assigned here.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'click'");
    tvSaveView = view;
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
    AddConfigurationActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so that it no longer refers to views that are going away.
    target.et_discount = null;
    target.tv_beforshop = null;
    target.tv_business = null;
    target.tv_category = null;
    target.tv_startactivity = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.tv_timeSpan = null;

    // Removing each listener drops the anonymous listener that captures target, so the views no
    // longer hold on to the activity.
    tvBeforshopView.setOnClickListener(null);
    tvBeforshopView = null;
    tvBusinessView.setOnClickListener(null);
    tvBusinessView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvStartactivityView.setOnClickListener(null);
    tvStartactivityView = null;
    tvStarttimeView.setOnClickListener(null);
    tvStarttimeView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    tvTimeSpanView.setOnClickListener(null);
    tvTimeSpanView = null;
  }
}
