/*
 * Base fragment with a loading dialog and a long toast helper, styled like BaseActivity's dialog
 * but in a different color.
 */
package com.melmera.campuswashingbusiness.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melmera.campuswashingbusiness.utils.ToastUtil;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class BaseFragment extends Fragment {
    public ZLoadingDialog dialog;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog stays null until this runs, so ShowDialog or DismissDialog called earlier
        // throws NullPointerException; a new dialog is built each time the host activity is
        // created.
        dialog = new ZLoadingDialog(getContext());
        //菊花加载圈
        dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)
                .setLoadingColor(Color.parseColor("#0080FF"))
                .setHintText("加载中...");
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
    public void ToastLong(String msg) {
        ToastUtil.makeLongText(getContext(), msg);
    }

}
