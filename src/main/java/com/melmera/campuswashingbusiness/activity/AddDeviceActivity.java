/*
 * Collects the data for a new device and submits it to the server. initview reads the category,
 * model and type code from the launching intent and sets up a list adapter over listdispose. click
 * opens helper screens under request codes 1001 to 1005, and onActivityResult writes their results
 * back into shopId, spuId, listdispose and the pay code and IMEI views. save checks those values
 * in a fixed order, turns each configured function into a request item and posts everything in one
 * request. The type code decides whether prices are shown and sent per function or as a list of
 * time slots.
 */
package com.melmera.campuswashingbusiness.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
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
import com.melmera.campuswashingbusiness.bean.DevicesDisposeRequestBean;
import com.melmera.campuswashingbusiness.bean.DisposeBean;
import com.melmera.campuswashingbusiness.bean.ExtAttrBean;
import com.melmera.campuswashingbusiness.constants.Constants;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.JsonUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;
import com.melmera.campuswashingbusiness.view.MyListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加设备
 */
public class AddDeviceActivity extends BaseActivity {

    @BindView(R.id.tv_belong_shop)
    TextView tv_belong_shop;
    @BindView(R.id.tv_category_type)
    TextView tv_category_type;
    @BindView(R.id.tv_device_model)
    TextView tv_device_model;
    @BindView(R.id.tv_paycode)
    TextView tv_paycode;
    @BindView(R.id.tv_imei)
    TextView tv_imei;
    @BindView(R.id.tv_dispose)
    TextView tv_dispose;
    @BindView(R.id.mlv_list)
    MyListview mlv_list;
    @BindView(R.id.et_name)
    EditText et_name;

    /**
     * categoryId, spuId and code (the device type code) come from the intent. spuId is replaced
     * when a new model is picked, and code is compared with the dryer constant to choose the price
     * format.
     */
    private String categoryId, spuId, code;
    /**
     * Zero means no shop has been chosen yet, and save refuses to submit while it is 0.
     */
    private int shopId;
    /**
     * Function and price entries returned by the configuration screen. The adapter and save share
     * this list, and it is emptied whenever the model changes.
     */
    private List<DisposeBean.DataBean> listdispose = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        ButterKnife.bind(this);
        setTitleName("添加设备");
        initview();
    }

    private void initview() {
        Intent intent = getIntent();
        categoryId = intent.getStringExtra("typeid");
        spuId = intent.getStringExtra("modelid");
        code = intent.getStringExtra("code");
        StringTools.setTextViewValue(tv_category_type, intent.getStringExtra("type"), "");
        StringTools.setTextViewValue(tv_device_model, intent.getStringExtra("model"), "");
        // The adapter reads listdispose directly, so each change to the list must be followed by
        // notifyDataSetChanged before the rows show it.
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return listdispose.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when one is given. The child lookups below still run on
                // every call.
                if (convertView == null) {
                    convertView = View.inflate(AddDeviceActivity.this, R.layout.item_dispose_min, null);
                }
                TextView tv_name = convertView.findViewById(R.id.tv_name);//功能名称
                TextView tv_time = convertView.findViewById(R.id.tv_time);//功能时间
                TextView tv_state = convertView.findViewById(R.id.tv_state);//功能状态
                TextView tv_info = convertView.findViewById(R.id.tv_info);//功能介绍
                DisposeBean.DataBean dataBean = listdispose.get(position);
                StringTools.setTextViewValue(tv_name, dataBean.getName() + "：", "");
                StringTools.setTextViewValue(tv_info, dataBean.getFeature(), "");
                // A soldState of 1 is shown as enabled in orange. Any other value is shown as
                // disabled in grey.
                if (dataBean.getSoldState() == 1) {
                    tv_state.setText("启用中");
                    tv_state.setTextColor(Color.parseColor("#F0A258"));
                } else {
                    tv_state.setText("已停用");
                    tv_state.setTextColor(Color.parseColor("#999999"));
                }
                //烘干机按时间段显示价格
                if (Constants.DeviceTypeCode.DEVICE_DRYER_CODE.equals(code)) {
                    // For dryers, each custom attribute adds one line made of its price, 元/, its
                    // minutes, 分钟 and a newline. trim then removes the final newline.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (ExtAttrBean extAttrBean : dataBean.getCustomAttrBeans()) {
                        stringBuilder.append(extAttrBean.getPrice()).append("元/").append(extAttrBean.getMinutes()).append("分钟\n");
                    }
                    StringTools.setTextViewValue(tv_time, stringBuilder.toString().trim(), "");
                } else {
                    // Other device types show a single price per unit of minutes, taken from the
                    // function itself.
                    StringTools.setTextViewValue(tv_time, dataBean.getPrice() + "元/" + dataBean.getUnit() + "分钟", "");
                }
                return convertView;
            }
        };
        mlv_list.setAdapter(adapter);
    }

    /**
     * One handler serves eight ids. The title's right-hand area and the save button both lead to
     * save.
     */
    @OnClick({R.id.tv_belong_shop, R.id.tv_category_type, R.id.tv_device_model, R.id.tv_dispose, R.id.iv_pay_img, R.id.iv_imei_saoyisao, R.id.ll_title_right, R.id.tv_save})
    public void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_belong_shop://所属门店
                intent.setClass(this, SerachShopActivity.class);
                // Request codes 1001 to 1005 tie each launched screen to its own branch in
                // onActivityResult.
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_category_type://重新选择类别和型号
                // Choosing the category and model again restarts from the product picker and
                // finishes this screen, which drops anything entered here.
                intent.setClass(this, AddDeviceProductActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_device_model://设备型号
                intent.setClass(this, SerachSpuActivity.class);
                // The model list is filtered by the current category id.
                intent.putExtra("categoryId", categoryId);
                startActivityForResult(intent, 1002);
                break;
            case R.id.tv_dispose://功能价格
                intent.setClass(this, DeviceDisposeActivity.class);
                // The configuration screen receives the model id and the type code, so the
                // functions it returns match the model currently selected.
                intent.putExtra("spuId", spuId);
                intent.putExtra("code", code);
                startActivityForResult(intent, 1003);
                break;
            case R.id.iv_pay_img://扫描付款码
                // The pay code scan and the IMEI scan open the same scanner; only the request code
                // tells their results apart.
                intent.setClass(this, CaptureActivity.class);
                startActivityForResult(intent, 1004);
                break;
            case R.id.iv_imei_saoyisao://扫描IMEI
                intent.setClass(this, CaptureActivity.class);
                startActivityForResult(intent, 1005);
                break;
            case R.id.ll_title_right:
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        // Checks name, shop, pay code, IMEI and functions in that order, shows a toast for the
        // first one missing, and stops there.
        String name = et_name.getText().toString().trim();
        String paycode = tv_paycode.getText().toString().trim();
        String imei = tv_imei.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastLong("请输入设备名称");
            return;
        }
        if (shopId == 0) {
            ToastLong("请选择所属门店");
            return;
        }
        if (TextUtils.isEmpty(paycode)) {
            ToastLong("请扫描付款码");
            return;
        }
        if (TextUtils.isEmpty(imei)) {
            ToastLong("请扫描模块号");
            return;
        }
        if (listdispose.size() == 0) {
            ToastLong("请配置功能价格");
            return;
        }
        // Each configured function becomes one request item carrying its sku id and state. For
        // dryers the time-slot list is sent as a JSON string in extAttr instead of a price and
        // unit.
        List<DevicesDisposeRequestBean> items = new ArrayList<>();
        for (DisposeBean.DataBean dataBean : listdispose) {
            DevicesDisposeRequestBean bean = new DevicesDisposeRequestBean();
            bean.setName(dataBean.getName());
            bean.setSkuId(dataBean.getId());
            bean.setSoldState(dataBean.getSoldState());
            bean.setFeature(dataBean.getFeature());
            if (Constants.DeviceTypeCode.DEVICE_DRYER_CODE.equals(code)) {
                bean.setExtAttr(JsonUtils.toJson(dataBean.getCustomAttrBeans()));
            } else {
                bean.setPrice(String.valueOf(dataBean.getPrice()));
                bean.setUnit(String.valueOf(dataBean.getUnit()));
            }
            items.add(bean);
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("name", name);
        maps.put("shopId", shopId);
        maps.put("categoryId", categoryId);
        maps.put("spuId", spuId);
        // The key "code" carries the scanned pay code, not the device type code held in the code
        // field.
        maps.put("code", paycode);
        maps.put("imei", imei);
        maps.put("items", items);
        // The dialog is dismissed in both callbacks, so it closes on a failure as well as on any
        // server reply.
        ShowDialog();
        HttpRequest.HttpRequestAsPost(this, Url.GOODSCREATE, maps, new BaseCallBack<BaseBean>() {
            @Override
            public void onError(String s) {
                DismissDialog();
            }

            @Override
            public void onResponse(BaseBean bean) {
                DismissDialog();
                // A server code of 0 means success and closes the screen. Any other code shows the
                // server's message and keeps the screen open for another try.
                if (bean.getCode() == 0) {
                    ToastLong("添加成功");
                    finish();
                } else {
                    ToastLong(bean.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so the previous selection stays.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 1001:
                // A missing shop id reads as 0, which save treats as no shop chosen.
                shopId = data.getIntExtra("shopid", 0);
                StringTools.setTextViewValue(tv_belong_shop, data.getStringExtra("shopname"), "");
                break;
            case 1002://换型号后功能需重新配置
                // The model id arrives as an int under "typeid" and is stored as a string.
                // Changing the model clears the configured functions, since they belonged to the
                // old model.
                spuId = String.valueOf(data.getIntExtra("typeid", 0));
                StringTools.setTextViewValue(tv_device_model, data.getStringExtra("typename"), "");
                listdispose.clear();
                adapter.notifyDataSetChanged();
                tv_dispose.setText("");
                break;
            case 1003:
                listdispose.clear();
                // Replaces the list rather than appending to it, so the list always matches the
                // last configuration returned.
                listdispose.addAll((List<DisposeBean.DataBean>) data.getSerializableExtra("list"));
                adapter.notifyDataSetChanged();
                tv_dispose.setText("已配置");
                break;
            case 1004:
                String result = data.getStringExtra("qrcode_result");
                // Only scan results that contain the expected scan-link prefix are accepted as pay
                // codes.
                if (result.indexOf("https://h5.haier-ioc.com/scan") == -1) {
                    ToastLong("付款码格式错误");
                    return;
                }
                try {
                    // Keeps the part after "?N=". For example, a link ending in "?N=123" stores
                    // "123". A link without that marker has no second element, and the exception
                    // turns into the same format-error toast.
                    StringTools.setTextViewValue(tv_paycode, result.split("\\?N=")[1], "");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastLong("付款码格式错误");
                }
                break;
            case 1005:
                // The IMEI is stored exactly as scanned, with no format check.
                StringTools.setTextViewValue(tv_imei, data.getStringExtra("qrcode_result"), "");
                break;
        }
    }
}
