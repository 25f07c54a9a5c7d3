/*
 * Binds the layout views of a real-name authentication activity to that activity's fields and
 * routes taps on six of those views to the activity's click method. The constructor looks up each
 * view by id under a root view, stores it in the activity, and for clickable views also keeps its
 * own reference so the listener can be detached later. unbind reverses this: it clears the
 * activity fields, then removes each stored listener, and it can run only once per binding.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class RealnameAuthenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  private RealnameAuthenActivity target;

  /**
   * This and the five similar fields below hold the views that received click listeners, so unbind
   * can remove those listeners without looking the views up again.
   */
  private View view2131165752;

  private View view2131165753;

  private View view2131166260;

  private View view2131166344;

  private View view2131166354;

  private View view2131166402;

  @UiThread
  public RealnameAuthenActivity_ViewBinding(RealnameAuthenActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameAuthenActivity_ViewBinding(final RealnameAuthenActivity target, View source) {
    // Kept so unbind can later null out the same activity's fields.
    this.target = target;

    View view;
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_bottom2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'll_bottom2'", LinearLayout.class);
    // Clickable views are fetched as plain Views first and then cast, because the same object is
    // needed for the field, the stored reference and the listener; the description string is what
    // the library reports if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_idcard_bg, "field 'iv_idcard_bg' and method 'click'");
    target.iv_idcard_bg = Utils.castView(view, R.id.iv_idcard_bg, "field 'iv_idcard_bg'", ImageView.class);
    view2131165752 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // released, and the anonymous class holds the captured target until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_national_bg, "field 'iv_national_bg' and method 'click'");
    target.iv_national_bg = Utils.castView(view, R.id.iv_national_bg, "field 'iv_national_bg'", ImageView.class);
    view2131165753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl_term_day = Utils.findRequiredViewAsType(source, R.id.rl_term_day, "field 'rl_term_day'", RelativeLayout.class);
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.rl_term_dayview = Utils.findRequiredView(source, R.id.rl_term_dayview, "field 'rl_term_dayview'");
    view = Utils.findRequiredView(source, R.id.tv_term_day, "field 'tv_term_day' and method 'click'");
    target.tv_term_day = Utils.castView(view, R.id.tv_term_day, "field 'tv_term_day'", TextView.class);
    view2131166402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_idcardname = Utils.findRequiredViewAsType(source, R.id.et_idcardname, "field 'et_idcardname'", EditText.class);
    target.et_idcardno = Utils.findRequiredViewAsType(source, R.id.et_idcardno, "field 'et_idcardno'", EditText.class);
    target.et_corporation_name = Utils.findRequiredViewAsType(source, R.id.et_corporation_name, "field 'et_corporation_name'", EditText.class);
    target.et_corporation_no = Utils.findRequiredViewAsType(source, R.id.et_corporation_no, "field 'et_corporation_no'", EditText.class);
    target.tv_error_message = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tv_error_message'", TextView.class);
    target.ll_real_error = Utils.findRequiredViewAsType(source, R.id.ll_real_error, "field 'll_real_error'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cagetory, "field 'tv_cagetory' and method 'click'");
    target.tv_cagetory = Utils.castView(view, R.id.tv_cagetory, "field 'tv_cagetory'", TextView.class);
    view2131166260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_termtype, "field 'tv_termtype' and method 'click'");
    target.tv_termtype = Utils.castView(view, R.id.tv_termtype, "field 'tv_termtype'", TextView.class);
    view2131166354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_photo_state = Utils.findRequiredViewAsType(source, R.id.tv_photo_state, "field 'tv_photo_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tv_upload' and method 'click'");
    target.tv_upload = Utils.castView(view, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    view2131166344 = view;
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
    RealnameAuthenActivity target = this.target;
    // A second call to unbind fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a call that reaches this point cannot be repeated.
    this.target = null;

    target.ll_bottom = null;
    target.ll_bottom2 = null;
    target.iv_idcard_bg = null;
    target.iv_national_bg = null;
    target.rl_term_day = null;
    target.rl_term_dayview = null;
    target.tv_term_day = null;
    target.et_idcardname = null;
    target.et_idcardno = null;
    target.et_corporation_name = null;
    target.et_corporation_no = null;
    target.tv_error_message = null;
    target.ll_real_error = null;
    target.tv_cagetory = null;
    target.tv_termtype = null;
    target.tv_photo_state = null;
    target.tv_upload = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which would
    // otherwise stay reachable through these views.
    view2131165752.setOnClickListener(null);
    view2131165752 = null;
    view2131165753.setOnClickListener(null);
    view2131165753 = null;
    view2131166402.setOnClickListener(null);
    view2131166402 = null;
    view2131166260.setOnClickListener(null);
    view2131166260 = null;
    view2131166354.setOnClickListener(null);
    view2131166354 = null;
    view2131166344.setOnClickListener(null);
    view2131166344 = null;
  }
}
