/*
 * Connects BindAliPayActivity's code input and six display boxes to the views in its layout, and
 * clears those references on unbind. The one-argument constructor searches the activity window's
 * decor view; the two-argument form accepts any root view.
 */
package com.melmera.campuswashingbusiness.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmera.campuswashingbusiness.R;

public class BindAliPayActivity_ViewBinding implements Unbinder {
    private BindAliPayActivity target;

    @UiThread
    public BindAliPayActivity_ViewBinding(BindAliPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAliPayActivity_ViewBinding(BindAliPayActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, so the layout ids and the annotated fields must stay in step.
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code_1, "field 'tvCode1'", TextView.class);
        target.tvCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code_2, "field 'tvCode2'", TextView.class);
        target.tvCode3 = Utils.findRequiredViewAsType(source, R.id.tv_code_3, "field 'tvCode3'", TextView.class);
        target.tvCode4 = Utils.findRequiredViewAsType(source, R.id.tv_code_4, "field 'tvCode4'", TextView.class);
        target.tvCode5 = Utils.findRequiredViewAsType(source, R.id.tv_code_5, "field 'tvCode5'", TextView.class);
        target.tvCode6 = Utils.findRequiredViewAsType(source, R.id.tv_code_6, "field 'tvCode6'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAliPayActivity target = this.target;
        // A second unbind is rejected here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from holding its views after unbinding.
        target.et_code = null;
        target.tvCode1 = null;
        target.tvCode2 = null;
        target.tvCode3 = null;
        target.tvCode4 = null;
        target.tvCode5 = null;
        target.tvCode6 = null;
    }
}
