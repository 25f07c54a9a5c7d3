// Stand-in for the QR scanner screen com.google.zxing.activity.CaptureActivity (a camera module, not
// served; a camera is a device). Nothing can be scanned here, so the code is typed into an EditText
// (android.R.id.edit) and the "确定" button (android.R.id.button1) returns it with RESULT_OK in the
// extra "qrcode_result", as a scan would.
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView note = new TextView(this);
        note.setText("无法使用相机扫码，请输入二维码内容");
        EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setHint("二维码内容");
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("qrcode_result", input.getText().toString()));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(note);
        root.addView(input);
        root.addView(ok);
        setContentView(root);
    }
}
