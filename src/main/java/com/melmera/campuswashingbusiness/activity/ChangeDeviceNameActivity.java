/*
 * Lets the user rename a device. The current name arrives in the intent and is shown for editing,
 * and the upload button posts the goods id and the new name to the edit endpoint. The screen
 * closes only when the server answers with code 0; any other code shows the server's message.
 */
package com.melmera.campuswashingbusiness.activity;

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
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.HashMap;
import java.util.Map;

/**修改设备名称*/
public class ChangeDeviceNameActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Goods id from the intent, 0 if the extra is missing; it is sent as the id of the edit
     * request.
     */
    private int goodid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_devicename);
        ButterKnife.bind(this);
        setTitleName("修改设备名称");
        initview();
        initdata();

    }

    private void initview(){
        goodid = getIntent().getIntExtra("goodid",0);
        String name = getIntent().getStringExtra("content");
        // Prefills the editor with the passed name, giving an empty string as the fallback
        // argument.
        StringTools.setTextViewValue(et_content,name,"");

    }

    private void initdata(){

    }

    @OnClick(R.id.tv_upload)
     public  void click(View view){
        int id= view.getId();
        if (id==R.id.tv_upload){
            String content = et_content.getText().toString();
            // Only a zero-length entry is rejected before any request is made; text made only of
            // spaces still goes through.
            if (TextUtils.isEmpty(content)){
                ToastLong("修改内容不能为空");
                return;
            }
            // The dialog opened here is dismissed in both callbacks.
            ShowDialog();
            Map<String,Object> map = new HashMap<>();
            map.put("id",goodid);
            map.put("name",content);
            HttpRequest.HttpRequestAsPost(this, Url.GOODSEDIT,map, new BaseCallBack<BaseBean>() {
                @Override
                public void onError(String e) {
                    DismissDialog();
                }

                @Override
                public void onResponse(BaseBean bean) {
                    DismissDialog();
                    if (bean.getCode()==0){
                        ToastLong("修改成功");
                        // Closing right after the success toast returns the user to the previous
                        // screen.
                        finish();
                    }else {
                        ToastLong(bean.getMessage());
                    }
                }
            });

        }
    }


}
