/*
 * Shows the details of one device, identified by the goodsId intent extra, and lets the user act
 * on it. The device is fetched from GOODSDETAILS on every onResume, so edits made in the screens
 * launched from here show up on return. A successful response fills the header, the info rows and
 * a per-function price list, and is kept in dataBean. The single click handler reads dataBean to
 * pass fields to edit screens, copy the IMEI or flip the enabled state through GOODSEDIT. Reset
 * and clear commands go through InstructionIssuance, and deletion posts to GOODSDELETE after a
 * confirmation dialog and then closes the screen.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.longsh.optionframelibrary.OptionMaterialDialog;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.DeviceDetailBean;
import com.melmera.campuswashingbusiness.bean.ExtAttrBean;
import com.melmera.campuswashingbusiness.constants.Constants;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.JsonUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;
import com.melmera.campuswashingbusiness.utils.Utils;
import com.melmera.campuswashingbusiness.view.MyListview;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceDetailActivity extends BaseActivity {

    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_state_value)
    TextView tv_state_value;
    @BindView(R.id.tv_state_reason_value)
    TextView tv_state_reason_value;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_device_img)
    ImageView iv_device_img;
    @BindView(R.id.tv_devices_name)
    TextView tv_devices_name;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_device_category)
    TextView tv_device_category;
    @BindView(R.id.tv_spu_name)
    TextView tv_spu_name;
    @BindView(R.id.tv_communication)
    TextView tv_communication;
    @BindView(R.id.tv_corporation)
    TextView tv_corporation;
    @BindView(R.id.tv_pay_code)
    TextView tv_pay_code;
    @BindView(R.id.tv_imei)
    TextView tv_imei;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_createtime)
    TextView tv_createtime;
    @BindView(R.id.ll_function_infos)
    LinearLayout ll_function_infos;
    @BindView(R.id.mlv_list)
    MyListview mlv_list;
    @BindView(R.id.tv_imei_copy)
    TextView tvImeiCopy;
    @BindView(R.id.rl_communication)
    RelativeLayout rl_communication;
    @BindView(R.id.view_communication)
    View view_communication;

    /**
     * Copied from each detail response and flipped locally after a successful GOODSEDIT, so the
     * next toggle sends the opposite value without a refetch.
     */
    private int soldState;//启用状态 1:启用 2:停用
    /**
     * Null until the first successful detail response; every click case that reads device fields
     * checks it first and shows a failure toast instead.
     */
    private DeviceDetailBean.DataBean dataBean;
    /**
     * The key for every request here ("goodsId", or "id" for GOODSEDIT), and passed on to edit
     * screens under "goodid".
     */
    private int goodsId;
    /**
     * The price list is visible only when this is true and the item list is non-empty; it starts
     * false, so the list opens collapsed.
     */
    private boolean isShowFunctionPrice = false;
    /**
     * Expand state of the function-info panel, flipped by tapping its title; starts collapsed.
     */
    private boolean isShowFunctionInfo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);
        // Binding must follow setContentView so that the annotated views exist when they are
        // looked up.
        ButterKnife.bind(this);
        setTitleName("设备详情");
        setTitleRightName("高级设置");
        // Only the id is read here; the data load happens in onResume, which always follows
        // onCreate.
        initview();

    }

    private void initview() {
        // Falls back to 0 when the extra is missing, and requests are then sent with goodsId 0.
        goodsId = getIntent().getIntExtra("goodsId", 0);
    }

    /**
     * Opens the advanced settings screen for the same device, passing goodsId under the same key
     * this screen reads.
     */
    public void RightClick(View view) {
        Intent intent = new Intent(this, SeniorSettingActivity.class);
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    /**
     * Shows the loading dialog and GETs the device detail by goodsId; both callbacks dismiss the
     * dialog so it never stays up.
     */
    private void initdata() {
        ShowDialog();
        Map<String, Object> maps = new HashMap<>();
        maps.put("goodsId", goodsId);
        HttpRequest.HttpRequestAsGet(this, Url.GOODSDETAILS, maps, new BaseCallBack<DeviceDetailBean>() {
            @Override
            public void onError(String s) {
                // A network error only closes the dialog, so the views and dataBean keep whatever
                // the previous load set.
                DismissDialog();
            }

            @Override
            public void onResponse(DeviceDetailBean bean) {
                DismissDialog();
                // Code 0 means success; any other code only toasts the server message and leaves
                // the screen unchanged.
                if (bean.getCode() == 0) {
                    dataBean = bean.getData();
                    soldState = dataBean.getSoldState();
                    // 1 gets the enabled styling and any other value gets the disabled styling;
                    // the toggle handler repeats this block, so the two must change together.
                    if (soldState == 1) {
                        tv_state_value.setText("已启用");
                        tv_state_value.setBackgroundResource(R.drawable.shape_yuanjiao12);
                        tv_state_value.setTextColor(Color.parseColor("#ffffff"));
                        iv_state.setImageResource(R.mipmap.check_open);
                    } else {
                        tv_state_value.setText("已停用");
                        tv_state_value.setBackgroundResource(R.drawable.shape_yuanjiao10);
                        tv_state_value.setTextColor(Color.parseColor("#999999"));
                        iv_state.setImageResource(R.mipmap.check_close);
                    }
                    // Error message followed by error code, each null treated as empty: message
                    // "X" with a null code gives "X", and both null gives "", which hides the
                    // line.
                    String stateReason = (dataBean.getDeviceErrorMsg() == null ? "" : dataBean.getDeviceErrorMsg()) + (dataBean.getDeviceErrorCode() == null ? "" : dataBean.getDeviceErrorCode());
                    tv_state_reason_value.setText(stateReason);
                    tv_state_reason_value.setVisibility(TextUtils.isEmpty(stateReason) ? View.GONE : View.VISIBLE);
                    StringTools.setTextViewValue(tv_name, dataBean.getName(), "");
                    // The icon is chosen by category code; a code matching none of the three keeps
                    // the layout's default image.
                    if (dataBean.getCategoryCode().equals(Constants.DeviceTypeCode.DEVICE_WASHING_MACHINE_CODE)) {
                        iv_device_img.setImageResource(R.mipmap.washingmachine_icon);
                    } else if (dataBean.getCategoryCode().equals(Constants.DeviceTypeCode.DEVICE_SHOES_CODE)) {
                        iv_device_img.setImageResource(R.mipmap.shoewashingmachine_icon);
                    } else if (dataBean.getCategoryCode().equals(Constants.DeviceTypeCode.DEVICE_DRYER_CODE)) {
                        iv_device_img.setImageResource(R.mipmap.dryer_icon);
                    }
                    StringTools.setTextViewValue(tv_devices_name, dataBean.getName(), "");
                    StringTools.setTextViewValue(tv_shop_name, dataBean.getShopName(), "");
                    StringTools.setTextViewValue(tv_device_category, dataBean.getCategoryName(), "");
                    StringTools.setTextViewValue(tv_spu_name, dataBean.getSpuName(), "");
                    // communicationType 0 hides both the communication row and its divider; 10
                    // shows "串口" and any other nonzero value shows "脉冲".
                    rl_communication.setVisibility(dataBean.getCommunicationType() == 0 ? View.GONE : View.VISIBLE);
                    view_communication.setVisibility(dataBean.getCommunicationType() == 0 ? View.GONE : View.VISIBLE);
                    StringTools.setTextViewValue(tv_communication, dataBean.getCommunicationType() == 0 ? "" : dataBean.getCommunicationType() == 10 ? "串口" : "脉冲", "");
                    StringTools.setTextViewValue(tv_corporation, dataBean.getCompany(), "");
                    StringTools.setTextViewValue(tv_pay_code, dataBean.getCode(), "");
                    StringTools.setTextViewValue(tv_imei, dataBean.getImei(), "");
                    // The copy button is shown only when the IMEI has non-whitespace content.
                    tvImeiCopy.setVisibility(dataBean.getImei().trim().isEmpty() ? View.GONE : View.VISIBLE);
                    StringTools.setTextViewValue(tv_username, dataBean.getCreateName(), "");
                    StringTools.setTextViewValue(tv_createtime, dataBean.getCreateTime(), "");
                    // A new adapter is set only when there are items. Both branches call
                    // showFunctionPrice, so the list follows the current expand flag and stays
                    // hidden when there are no items.
                    if (dataBean.getItems() != null && dataBean.getItems().size() > 0) {
                        showFunctionPrice();
                        // The adapter reads dataBean.getItems() on each call rather than a copy;
                        // getItem and getItemId are placeholders, and only getCount and getView
                        // drive the list.
                        mlv_list.setAdapter(new BaseAdapter() {
                            @Override
                            public int getCount() {
                                return dataBean.getItems().size();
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
                                // Rows are recycled, so a reused row still shows its previous text
                                // in any field that the code below does not set.
                                if (convertView == null) {
                                    convertView = View.inflate(DeviceDetailActivity.this, R.layout.item_dispose_min, null);
                                }
                                TextView tv_name = convertView.findViewById(R.id.tv_name);//功能名称
                                TextView tv_time = convertView.findViewById(R.id.tv_time);//功能时间
                                TextView tv_state = convertView.findViewById(R.id.tv_state);//功能状态
                                TextView tv_info = convertView.findViewById(R.id.tv_info);//功能介绍
                                // The local row views shadow the activity fields of the same name,
                                // such as tv_name, inside this method.
                                DeviceDetailBean.DataBean.ItemsBean itemsBean = dataBean.getItems().get(position);

                                StringTools.setTextViewValue(tv_name, itemsBean.getName() + "：", "");
                                StringTools.setTextViewValue(tv_info, itemsBean.getFeature(), "");
                                // Item soldState 1 shows "启用中" in orange, and any other value
                                // shows "已停用" in grey.
                                if (itemsBean.getSoldState() == 1) {
                                    tv_state.setText("启用中");
                                    tv_state.setTextColor(Color.parseColor("#F0A258"));
                                } else {
                                    tv_state.setText("已停用");
                                    tv_state.setTextColor(Color.parseColor("#999999"));
                                }
                                //烘干机按时间段显示价格
                                if (dataBean.getCategoryCode().equals(Constants.DeviceTypeCode.DEVICE_DRYER_CODE)) {
                                    // Dryer items carry their price tiers as a JSON list in
                                    // extAttr, parsed here into ExtAttrBean entries.
                                    List<ExtAttrBean> extAttrBeans = JsonUtils.fromJson(itemsBean.getExtAttr(), new TypeToken<List<ExtAttrBean>>() {
                                    }.getType());
                                    if (extAttrBeans.size() > 0) {
                                        // One line per tier: tiers (2, 30) and (3, 60) give
                                        // "2元/30分钟\n3元/60分钟". The size check guarantees a trailing
                                        // newline for deleteCharAt to remove.
                                        StringBuilder stringBuilder = new StringBuilder();
                                        for (ExtAttrBean extAttrBean : extAttrBeans) {
                                            stringBuilder.append(extAttrBean.getPrice())
                                                    .append("元/")
                                                    .append(extAttrBean.getMinutes())
                                                    .append("分钟")
                                                    .append("\n");
                                        }
                                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                        StringTools.setTextViewValue(tv_time, stringBuilder.toString(), "");
                                    }
                                } else {
                                    // Other categories show a single rate, e.g. price 5 and unit
                                    // 40 give "5元/40分钟".
                                    StringTools.setTextViewValue(tv_time, itemsBean.getPrice() + "元/" + itemsBean.getUnit() + "分钟", "");
                                }
                                return convertView;
                            }
                        });
                    } else {
                        showFunctionPrice();
                    }
                } else {
                    ToastLong(bean.getMessage());
                }
            }
        });
    }

    /**
     * Applies isShowFunctionPrice to the list; called after each load and on each tap of the price
     * title.
     */
    private void showFunctionPrice() {
        if (dataBean.getItems() != null && dataBean.getItems().size() > 0 && isShowFunctionPrice) {
            mlv_list.setVisibility(View.VISIBLE);
        } else {
            mlv_list.setVisibility(View.GONE);
        }
    }

    /**
     * Applies isShowFunctionInfo to the info panel; nothing else decides its visibility.
     */
    private void showFunctionInfo() {
        if (isShowFunctionInfo) {
            ll_function_infos.setVisibility(View.VISIBLE);
        } else {
            ll_function_infos.setVisibility(View.GONE);
        }
    }


    /**
     * One handler for every bound control. The Intent is created per click, but only the
     * navigation cases fill and start it.
     */
    @OnClick({R.id.tv_device_delete, R.id.ll_operate_1, R.id.ll_operate_2, R.id.ll_operate_3, R.id.ll_operate_4, R.id.ll_operate_5, R.id.ll_operate_6, R.id.ll_operate_7, R.id.ll_operate_8, R.id.ll_operate_9, R.id.iv_state, R.id.tv_imei_copy, R.id.tv_function_price_title, R.id.tv_function_info_title})
    public void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_function_info_title://展开或收起功能介绍
                // Each tap inverts the flag, so taps alternate between expanding and collapsing.
                isShowFunctionInfo = !isShowFunctionInfo;
                showFunctionInfo();
                break;
            case R.id.tv_function_price_title://展开或收起功能价格
                isShowFunctionPrice = !isShowFunctionPrice;
                showFunctionPrice();
                break;
            case R.id.tv_device_delete://删除设备
                // The dialog is referenced inside its own button listeners so that each button can
                // dismiss it.
                OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(DeviceDetailActivity.this);
                mMaterialDialog.setTitle("提示")
                        .setMessage("确定删除设备吗？")
                        .setPositiveButton("删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                                // After confirmation, goodsId is posted to GOODSDELETE. On success
                                // the activity finishes after a toast; on failure the server
                                // message is shown; a network error only closes the loading
                                // dialog.
                                ShowDialog();
                                Map<String, Object> maps = new HashMap<>();
                                maps.put("goodsId", goodsId);
                                HttpRequest.HttpRequestAsPost(DeviceDetailActivity.this, Url.GOODSDELETE, maps, new BaseCallBack<BaseBean>() {
                                    @Override
                                    public void onError(String s) {
                                        DismissDialog();
                                    }

                                    @Override
                                    public void onResponse(BaseBean bean) {
                                        DismissDialog();
                                        if (bean.getCode() == 0) {
                                            ToastLong("设备已删除");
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
            case R.id.tv_imei_copy://复制IMEI
                // Guards against taps that arrive before the first detail load has succeeded.
                if (dataBean == null) {
                    ToastLong("获取设备详情失败");
                    return;
                }
                Utils.copyToClipboard(this, dataBean.getImei());
                break;
            case R.id.ll_operate_1://复位
                // Reset and clear send only goodsId, so unlike the other cases they work before
                // the detail has loaded.
                InstructionIssuance(Url.DEVICERESET);
                break;
            case R.id.ll_operate_2://后台启动
                if (dataBean == null) {
                    ToastLong("获取设备详情失败");
                    return;
                }
                // The startup screen receives the IMEI and category code as extras and the item
                // list in a bundle, cast to Serializable.
                intent.setClass(DeviceDetailActivity.this, DeviceStartupActivity.class);
                intent.putExtra("imei", dataBean.getImei());
                intent.putExtra("categoryCode", dataBean.getCategoryCode());
                Bundle bundle = new Bundle();
                bundle.putSerializable("items", (Serializable) dataBean.getItems());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_operate_3://清空
                InstructionIssuance(Url.DEVICECLEAN);
                break;
            case R.id.ll_operate_4://修改模块号
                if (dataBean == null) {
                    ToastLong("获取设备详情失败");
                    return;
                }
                intent.setClass(DeviceDetailActivity.this, ChangeModuleActivity.class);
                // The edit screens get goodsId as "goodid" and the current value as "content"; the
                // saved value appears on return because onResume refetches.
                intent.putExtra("goodid", goodsId);
                intent.putExtra("content", dataBean.getImei());
                startActivity(intent);
                break;
            case R.id.ll_operate_5://修改支付码
                if (dataBean == null) {
                    ToastLong("获取设备详情失败");
                    return;
                }
                intent.setClass(DeviceDetailActivity.this, ChangePayCodeActivity.class);
                intent.putExtra("goodid", goodsId);
                intent.putExtra("content", dataBean.getCode());
                startActivity(intent);
                break;
            case R.id.ll_operate_6://生成支付码
                if (dataBean == null) {
                    ToastLong("获取设备详情失败");
                    return;
                }
                // The pay-code screen receives only the current code; goodsId is not passed.
                intent.setClass(DeviceDetailActivity.this, CreatePayCodeActivity.class);
                intent.putExtra("code", dataBean.getCode());
                startActivity(intent);
                break;
            case R.id.ll_operate_7://设备处理
                if (dataBean == null) {
                    ToastLong("获取设备详情失败");
                    return;
                }
                intent.setClass(DeviceDetailActivity.this, DeviceDisposeActivity.class);
                // spuId is sent as a string by concatenation, while id is sent as returned by the
                // bean.
                intent.putExtra("spuId", dataBean.getSpuId() + "");
                intent.putExtra("code", dataBean.getCategoryCode());
                intent.putExtra("id", dataBean.getId());
                intent.putExtra("items", (Serializable) dataBean.getItems());
                startActivity(intent);
                break;
            case R.id.ll_operate_8://修改设备名称
                if (dataBean == null) {
                    ToastLong("获取设备详情失败");
                    return;
                }
                intent.setClass(DeviceDetailActivity.this, ChangeDeviceNameActivity.class);
                intent.putExtra("goodid", goodsId);
                intent.putExtra("content", dataBean.getName());
                startActivity(intent);
                break;
            // Bound to the handler but does nothing when tapped.
            case R.id.ll_operate_9:
                break;
            case R.id.iv_state://设备是否启用
                if (dataBean == null) {
                    ToastLong("获取设备详情失败");
                    return;
                }
                // Requests the opposite of the current soldState (1 becomes 2, and anything else
                // becomes 1), sending goodsId under the key "id" rather than "goodsId".
                ShowDialog();
                Map<String, Object> maps = new HashMap<>();
                maps.put("id", goodsId);
                maps.put("soldState", soldState == 1 ? 2 : 1);
                HttpRequest.HttpRequestAsPost(DeviceDetailActivity.this, Url.GOODSEDIT, maps, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError(String s) {
                        // Unlike the other error callbacks here, this one toasts the error text.
                        DismissDialog();
                        ToastLong(s);
                    }

                    @Override
                    public void onResponse(BaseBean bean) {
                        DismissDialog();
                        if (bean.getCode() == 0) {
                            // Flipped only after code 0, using the same rule as the request, so a
                            // failed request leaves both the state and the styling unchanged.
                            soldState = soldState == 1 ? 2 : 1;
                            if (soldState == 1) {
                                tv_state_value.setText("已启用");
                                tv_state_value.setBackgroundResource(R.drawable.shape_yuanjiao12);
                                tv_state_value.setTextColor(Color.parseColor("#ffffff"));
                                iv_state.setImageResource(R.mipmap.check_open);
                            } else {
                                tv_state_value.setText("已停用");
                                tv_state_value.setBackgroundResource(R.drawable.shape_yuanjiao10);
                                tv_state_value.setTextColor(Color.parseColor("#999999"));
                                iv_state.setImageResource(R.mipmap.check_close);
                            }
                        } else {
                            ToastLong(bean.getMessage());
                        }
                    }
                });
                break;
        }
    }

    /**
     * 发送指令
     *
     * @param url 指令接口地址
     */
    private void InstructionIssuance(String url) {
        // Posts goodsId to the given command endpoint and toasts either "操作成功" or the server
        // message; the detail is not refetched afterwards.
        ShowDialog();
        Map<String, Object> maps = new HashMap<>();
        maps.put("goodsId", goodsId);
        HttpRequest.HttpRequestAsPost(DeviceDetailActivity.this, url, maps, new BaseCallBack<BaseBean>() {
            @Override
            public void onError(String s) {
                DismissDialog();
            }

            @Override
            public void onResponse(BaseBean bean) {
                DismissDialog();
                if (bean.getCode() == 0) {
                    ToastLong("操作成功");
                } else {
                    ToastLong(bean.getMessage());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume covers both the first display and every return from the screens
        // opened by the click handler.
        initdata();
    }
}
