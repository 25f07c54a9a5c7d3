/*
 * Edits the pay code of one goods record. The current code arrives in the "content" extra, a QR
 * scan can replace it, and upload posts the record id with the shown text as "code" to the
 * goods-edit endpoint, closing on success. Scans are accepted only when they contain the expected
 * scan address, and only the part after "?N=" is kept.
 */
package com.melmera.campuswashingbusiness.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.activity.CaptureActivity;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.HashMap;
import java.util.Map;

public class ChangePayCodeActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tv_content;
    private int goodid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_paycode);
        ButterKnife.bind(this);
        setTitleName("更换付款码");
        initview();
        initdata();
    }

    private void initview() {
        // Id of the goods record, defaulting to 0 when the extra is absent.
        goodid = getIntent().getIntExtra("goodid",0);
        String paycode = getIntent().getStringExtra("content");
        StringTools.setTextViewValue(tv_content,paycode,"");
    }

    @OnClick({R.id.ll_title_right,R.id.tv_upload})
    public void click(View v){
        switch (v.getId()){
            case R.id.ll_title_right:
                startActivityForResult(new Intent(this,CaptureActivity.class),1001);
                break;
            case R.id.tv_upload:
                String paycode = tv_content.getText().toString();
                // Rejects an empty value before any dialog or request.
                if(TextUtils.isEmpty(paycode)){
                    ToastLong("修改内容不能为空");
                    return;
                }
                ShowDialog();
                Map<String,Object> map = new HashMap<>();
                map.put("id",goodid);
                // Same endpoint as the module screen, but the value goes under "code" instead of
                // "imei".
                map.put("code",paycode);
                HttpRequest.HttpRequestAsPost(ChangePayCodeActivity.this, Url.GOODSEDIT, map, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError(String msg) {
                        DismissDialog();
                        ToastLong(msg);
                    }

                    @Override
                    public void onResponse(BaseBean result) {
                        DismissDialog();
                        if(result.getCode()==0){
                            ToastLong("修改成功");
                            finish();
                        }else{
                            ToastLong(result.getMessage());
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1001&&resultCode== Activity.RESULT_OK){
            String result = data.getStringExtra("qrcode_result");
            // indexOf accepts the address anywhere in the text, not only at the start; a
            // non-matching scan leaves the shown code unchanged.
            if(result.indexOf("https://h5.haier-ioc.com/scan")==-1){
                ToastLong("付款码格式错误");
                return;
            }
            try{
                // split takes a regex, hence the escaped question mark: a scan ending in
                // "/scan?N=ABC123" splits into the part before and "ABC123", and index 1 gives
                // "ABC123". Without "?N=", or with nothing after it because trailing empty strings
                // are dropped, the array has one element and the index throws, which the catch
                // reports as a format error.
                String code=result.split("\\?N=")[1];
                StringTools.setTextViewValue(tv_content,code,"");
            }catch (Exception e){
                e.printStackTrace();
                ToastLong("付款码格式错误");
            }
        }
    }

    private void initdata() {

    }
}
