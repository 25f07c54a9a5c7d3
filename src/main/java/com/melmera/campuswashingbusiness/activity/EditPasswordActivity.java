/*
 * Lets a signed-in user change the login password. When tv_upload is tapped, click reads the two
 * fields, checks the new password with StringTools.checkPassword and posts both values to
 * Url.UPDATEPASSWORD while a progress dialog is shown. On success it calls SPUtils.clear and
 * restarts at LoginActivity in a fresh task so the user signs in again; on any other code it shows
 * the server message. ButterKnife fills the fields and routes the tap to click.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.SPUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.HashMap;
import java.util.Map;

public class EditPasswordActivity extends BaseActivity {

    @BindView(R.id.et_password1)
    EditText et_password1;
    @BindView(R.id.et_password2)
    EditText et_password2;

    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout and fails if they are missing.
        ButterKnife.bind(this);
        setTitleName("修改登录密码");
        initview();
    }

    private void initview() {
        // A missing extra gives 0, the only value that sets the old/new hints; any other value
        // keeps the hints from the layout.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            et_password1.setHint("请输入旧密码");
            et_password2.setHint("请输入新密码（6-12位数字或字母）");
        }
    }

    @OnClick(R.id.tv_upload)
    public void click(View view) {
        String password1 = et_password1.getText().toString();
        String password2 = et_password2.getText().toString();
        // Both fields must be non-empty, and only the second (new) password goes through the
        // format check.
        if (!TextUtils.isEmpty(password1) && !TextUtils.isEmpty(password2)) {
            if (!StringTools.checkPassword(password2)) {
                ToastLong("密码必须包含6-12位大小写字母和数字");
                return;
            }
            ShowDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("oldPassword", password1);
            map.put("password", password2);
            HttpRequest.HttpRequestAsPost(this, Url.UPDATEPASSWORD, map, new BaseCallBack<BaseBean>() {
                @Override
                public void onError(String errorstr) {
                    // The dialog is dismissed in both callbacks so it never stays up; an error
                    // shows no toast here.
                    DismissDialog();
                }

                @Override
                public void onResponse(BaseBean data) {
                    DismissDialog();
                    if (data.getCode() == 0) {
                        ToastLong("请重新登录");
                        SPUtils.clear(EditPasswordActivity.this);
                        Intent intent = new Intent(EditPasswordActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity already in the
                        // task, so back cannot return to the signed-in screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        ToastLong(data.getMessage());
                    }
                }
            });
        } else {
            ToastLong("密码不能为空");
        }
    }
}
