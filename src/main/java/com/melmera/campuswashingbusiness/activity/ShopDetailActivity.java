/*
 * Shows one shop, whose id comes from the "id" extra. It reloads the shop from the server on every
 * onResume, so changes made in AddorEditShopActivity show up on return. A successful load fills
 * the text views and keeps the service phone for the copy button. The same id goes to the delete
 * request and to the edit screen. Delete asks for confirmation first and finishes the activity
 * when the server answers with code 0.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.longsh.optionframelibrary.OptionMaterialDialog;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.ShopDetailBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.HashMap;
import java.util.Map;

public class ShopDetailActivity extends BaseActivity {
    @BindView(R.id.tv_shopname)
    TextView tv_shopname;
    @BindView(R.id.iv_shop_icon)
    ImageView iv_shop_icon;
    @BindView(R.id.tv_shop_type)
    TextView tv_shop_type;
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;
    @BindView(R.id.tv_shop_city)
    TextView tv_shop_city;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.tv_shop_time)
    TextView tv_shop_time;
    @BindView(R.id.tv_business_type)
    TextView tv_business_type;
    @BindView(R.id.tv_shop_create)
    TextView tv_shop_create;
    @BindView(R.id.tv_kefu_number)
    TextView tv_kefu_number;
    @BindView(R.id.tv_copy_number)
    TextView tv_copy_number;
    @BindView(R.id.tv_shop_createtime)
    TextView tv_shop_createtime;


    /**
     * Set from the "id" extra in initview; it is 0 when the extra is absent.
     */
    private int id;
    /**
     * Assigned only by a successful detail load; the copy button puts whatever is held here on the
     * clipboard.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);
        setTitleName("门店详情");
        // Runs in onCreate, which comes before the first onResume, so id is set before initdata
        // sends it.
        initview();
    }


    private void initview() {
        id = getIntent().getIntExtra("id", 0);

    }

    @OnClick({R.id.tv_copy_number, R.id.tv_shop_delete, R.id.tv_shop_edit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_number:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the service phone through the framework ClipboardManager's setText.
                cm.setText(phone);
                Toast.makeText(this, "已复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_shop_delete:
                final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(this);
                mMaterialDialog.setTitle("提示")
                        .setMessage("确定删除门店吗？")
                        .setPositiveButton("删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirmation closes before the progress dialog opens; both
                                // callbacks close the progress dialog first.
                                mMaterialDialog.dismiss();
                                ShowDialog();
                                Map<String, Object> params = new HashMap<>();
                                params.put("id", id);
                                HttpRequest.HttpRequestAsPost(ShopDetailActivity.this, Url.DELETESHOP, params, new BaseCallBack<BaseBean>() {
                                    @Override
                                    public void onError(String e) {
                                        // 请求异常后的回调方法
                                        DismissDialog();
                                    }

                                    @Override
                                    public void onResponse(BaseBean bean) {
                                        DismissDialog();
                                        // On code 0 the screen finishes and returns to the
                                        // previous one; any other code only shows the message.
                                        if (bean.getCode() == 0) {
                                            ToastLong("门店已删除");
                                            finish();
                                        } else {
                                            ToastLong(bean.getMessage());
                                        }
                                    }
                                });

                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                            }
                        })
                        .setCanceledOnTouchOutside(true)
                        .show();
                break;
            case R.id.tv_shop_edit:
                // Hands the same id to the edit screen; onResume reloads the details when the user
                // comes back.
                Intent intent = new Intent(this, AddorEditShopActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initdata();
    }

    private void initdata() {
        // The progress dialog is dismissed at the start of both callbacks.
        ShowDialog();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", id);
        HttpRequest.HttpRequestAsPost(this, Url.SHOPDETAIL, stringObjectMap, new BaseCallBack<ShopDetailBean>() {
            @Override
            public void onError(String e) {
                // 请求异常后的回调方法
                DismissDialog();
            }

            @Override
            public void onResponse(ShopDetailBean bean) {
                DismissDialog();
                if (bean.getCode() == 0) {
                    ShopDetailBean.DataBean data = bean.getData();
                    // Every field goes through StringTools.setTextViewValue; the third argument is
                    // "" everywhere except the service number.
                    StringTools.setTextViewValue(tv_shopname, data.getName(), "");
                    StringTools.setTextViewValue(tv_shop_type, data.getShopTypeName(), "");
                    StringTools.setTextViewValue(tv_school_name, data.getSchoolName(), "");
                    // Province, city and district are joined with single spaces.
                    StringTools.setTextViewValue(tv_shop_city, data.getProvinceName() + " " + data.getCityName() + " " + data.getDistrictName(), "");
                    // Area and address are joined with no separator between them.
                    StringTools.setTextViewValue(tv_shop_address, data.getArea() + data.getAddress(), "");
                    // Each business name is followed by "、" and the final one is removed, so names
                    // A and B give "A、B". An empty list leaves the builder empty, and business
                    // stays "".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (ShopDetailBean.DataBean.BusinessNameBean datum : data.getBusinessName()) {
                        stringBuilder.append(datum.getBusinessName() + "、");
                    }
                    String business = "";
                    if (stringBuilder.length() > 0) {
                        business = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
                    }
                    StringTools.setTextViewValue(tv_business_type, business, "");
                    StringTools.setTextViewValue(tv_shop_time, data.getWorkTime(), "");
                    StringTools.setTextViewValue(tv_shop_create, data.getCreateName(), "");
                    StringTools.setTextViewValue(tv_shop_createtime, data.getCreateTime(), "");
                    StringTools.setTextViewValue(tv_kefu_number, data.getServiceTelephone(), "客服电话：");
                    // Saved for the copy button, which reads it later.
                    phone = data.getServiceTelephone();
                } else {
                    ToastLong(bean.getMessage());
                }
            }
        });
    }
}
