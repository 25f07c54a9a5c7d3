/*
 * Connects ChangeDeviceNameActivity's name editor and sends upload button taps to its click method
 * through a debouncing listener. The button view is kept so that unbind can detach that listener;
 * unbind clears every reference and throws if it is called again.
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

public class ChangeDeviceNameActivity_ViewBinding implements Unbinder {
    private ChangeDeviceNameActivity target;

    private View tvUploadView;

    @UiThread
    public ChangeDeviceNameActivity_ViewBinding(ChangeDeviceNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeDeviceNameActivity_ViewBinding(final ChangeDeviceNameActivity target, View source) {
        this.target = target;

        // Throws an exception naming the field when et_content is absent from the layout or is not
        // an EditText.
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        View view;
        // A missing upload button id also throws, naming the click method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_upload, "method 'click'");
        tvUploadView = view;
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
        ChangeDeviceNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the views makes any second unbind fail at the check above.
        this.target = null;

        target.et_content = null;

        // Removing the listener stops later taps from calling into the unbound activity.
        tvUploadView.setOnClickListener(null);
        tvUploadView = null;
    }
}
