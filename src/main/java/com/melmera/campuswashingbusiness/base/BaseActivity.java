/*
 * Base screen that joins the application's activity list in onCreate and leaves it in onDestroy,
 * so the application can close every open screen. It styles one loading dialog per screen, fills
 * an optional title bar and hides the soft keyboard on touches that no view handled. Subclasses
 * that override onCreate must call super for this setup to happen.
 */
package com.melmera.campuswashingbusiness.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.utils.ToastUtil;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class BaseActivity extends FragmentActivity {
    private BaseApplication application;
    /**
     * Created with the activity as context when the object is built; baseinitview styles it later,
     * during onCreate.
     */
    public ZLoadingDialog dialog = new ZLoadingDialog(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = BaseApplication.getInstance();
        application.addActivity(this);
        baseinitview();
    }

    /**
     * 显示加载圈
     */
    public void ShowDialog() {
        dialog.show();
    }

    /**
     * 取消加载圈
     */
    public void DismissDialog() {
        dialog.dismiss();
    }
    /**
     * 设置标题
     *
     */
    public void setTitleName(String title) {
        // Does nothing on layouts that lack this view.
        TextView tv_title = findViewById(R.id.tv_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setTitleRightName(String title) {
        TextView tv_title_right = findViewById(R.id.tv_title_right);
        if (tv_title_right != null) {
            tv_title_right.setText(title);
            tv_title_right.setVisibility(View.VISIBLE);
        }
    }

    protected void baseinitview() {
        //菊花加载圈
        dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)
                .setLoadingColor(Color.parseColor("#36BCC3"))
                .setHintText("加载中...");
        // Touches outside the dialog do not close it, so it stays until DismissDialog is called.
        dialog.setCanceledOnTouchOutside(false);
    }
    public void ToastLong(String msg) {
        //吐司提示
        ToastUtil.makeLongText(BaseActivity.this, msg);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            InputMethodManager manager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Reached only for touches no view consumed; with no focused view the exception is
            // swallowed and false is returned, so the touch counts as unhandled.
            result = manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * The View parameter lets layouts bind this method as an onClick handler.
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps the application's list from holding finished screens.
        application.removeActivity(this);
    }
}
