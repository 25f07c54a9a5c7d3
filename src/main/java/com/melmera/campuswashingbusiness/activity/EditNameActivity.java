/*
 * Lets the user change their nickname: the title bar's right-hand action leads to RightClick,
 * which rejects an empty entry, posts the text as nickName, and closes the screen on code 0 or
 * shows the server's message otherwise.
 */
package com.melmera.campuswashingbusiness.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;

import java.util.HashMap;
import java.util.Map;

public class EditNameActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText et_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        ButterKnife.bind(this);
        setTitleName("个人信息");
        setTitleRightName("完成");
    }

    public void RightClick(View v) {
        // The text is not trimmed, so an entry made only of spaces passes the empty check and is
        // sent as is.
        String name = et_name.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastLong("姓名不能为空");
            return;
        }
        // The dialog is dismissed in both callbacks, so it never outlives the request.
        ShowDialog();
        Map<String, Object> paramsmap = new HashMap<>();
        paramsmap.put("nickName", name);
        HttpRequest.HttpRequestAsPost(this, Url.UPDATEUSERINFO, paramsmap, new BaseCallBack<BaseBean>() {
            @Override
            public void onError(String message) {
                DismissDialog();
            }

            @Override
            public void onResponse(BaseBean response) {
                DismissDialog();
                if (response.getCode() == 0) {
                    ToastLong("修改完成");
                    // The screen closes only on code 0; otherwise the server's message is shown
                    // and the entered name stays in place.
                    finish();
                } else {
                    ToastLong(response.getMessage());
                }
            }
        });
    }
}
