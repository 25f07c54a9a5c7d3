/*
 * Connects BindAliPayNumberActivity's account and real-name fields and routes taps on the upload
 * button to its click method. unbind clears the fields and removes the click listener, and throws
 * if it is called a second time.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class BindAliPayNumberActivity_ViewBinding implements Unbinder {
    private BindAliPayNumberActivity target;

    /**
     * Kept so that unbind can detach the listener from the same view it was set on.
     */
    private View tvUploadView;

    @UiThread
    public BindAliPayNumberActivity_ViewBinding(BindAliPayNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAliPayNumberActivity_ViewBinding(final BindAliPayNumberActivity target, View source) {
        this.target = target;

        target.et_cashoutaccount = Utils.findRequiredViewAsType(source, R.id.et_cashoutaccount, "field 'et_cashoutaccount'", EditText.class);
        target.et_realName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'et_realName'", EditText.class);
        View view;
        // The button has no field of its own. It is looked up only to attach the listener, and a
        // missing id throws.
        view = Utils.findRequiredView(source, R.id.tv_upload, "method 'click'");
        tvUploadView = view;
        // ButterKnife's debouncing listener drops taps that arrive in quick succession, which
        // limits duplicate submissions.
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
        BindAliPayNumberActivity target = this.target;
        // Because target is nulled just below, a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_cashoutaccount = null;
        target.et_realName = null;

        tvUploadView.setOnClickListener(null);
        tvUploadView = null;
    }
}
