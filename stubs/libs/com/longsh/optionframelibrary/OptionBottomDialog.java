// Stand-in for com.longsh.optionframelibrary's OptionBottomDialog (OptionFrame, not served): shows the
// options at once, as a ListView (android.R.id.list) in a dialog at the bottom of the screen; a tap on
// an option closes it and reports the option's position to the item click listener.
package com.longsh.optionframelibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

public class OptionBottomDialog {
    private final Dialog dialog;
    private final ListView list;

    public OptionBottomDialog(Context context, List<String> options) {
        list = new ListView(context);
        list.setId(android.R.id.list);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, options));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(list);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            listener.onItemClick(parent, view, position, id);
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
