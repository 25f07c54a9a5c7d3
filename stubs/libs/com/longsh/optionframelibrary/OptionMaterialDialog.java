// Stand-in for com.longsh.optionframelibrary's OptionMaterialDialog (OptionFrame, not served): a plain
// android.app.AlertDialog with a title, a message and two buttons (android.R.id.button1 is the
// positive one, button2 the negative one) whose clicks go to the given listeners.
package com.longsh.optionframelibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class OptionMaterialDialog {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;
    private boolean cancelOutside = true;

    public OptionMaterialDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public OptionMaterialDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public OptionMaterialDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public OptionMaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, (d, which) -> listener.onClick(dialog.getButton(which)));
        return this;
    }

    public OptionMaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, (d, which) -> listener.onClick(dialog.getButton(which)));
        return this;
    }

    public OptionMaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        cancelOutside = cancel;
        return this;
    }

    public void show() {
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
