/*
 * Lets the user pick a wash or dry item for one device and start that device with a POST request.
 * The caller passes the category code, the IMEI and a serializable list of items as intent extras.
 * initview preselects the first item and fills itemId and time. The popup list (opened by tapping
 * tv_content) and, for dryers, the horizontal row of minute options can then overwrite those
 * values. The upload button sends imei, categoryCode, time and itemId, and the screen closes once
 * the server answers with code 0.
 */
package com.melmera.campuswashingbusiness.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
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
import com.melmera.campuswashingbusiness.view.HorizontalListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceStartupActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.hlv_type)
    HorizontalListView hlv_type;
    /**
     * time is the duration string sent to the server, and for dryers it is also the value the
     * minutes adapter compares against to highlight the chosen option; categoryCode picks between
     * the dryer layout and the plain one.
     */
    private String time, categoryCode, imei;
    /**
     * Items handed over by the caller; the initial selection and every row of the popup list are
     * read from it, and it is never modified here.
     */
    private List<DeviceDetailBean.DataBean.ItemsBean> listbean;
    /**
     * Assigned only in the dryer branch of initview; the popup's selection listener redraws it for
     * dryers so the minutes row shows the newly chosen item's options.
     */
    private BaseAdapter adapter;
    /**
     * Id of the selected item; it stays 0 when no items were passed.
     */
    private int itemId;
    /**
     * Minute options parsed from the selected item's extAttr JSON; a dryer pick in the popup
     * replaces the list, and the horizontal adapter reads whichever list is current.
     */
    private List<ExtAttrBean> extAttrBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_startup);
        // Binding has to follow setContentView so that the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitleName("设备启动");
        // Runs after binding because it writes into tv_content and hlv_type.
        initview();
    }

    private void initview() {
        categoryCode = getIntent().getStringExtra("categoryCode");
        imei = getIntent().getStringExtra("imei");
        listbean = (List<DeviceDetailBean.DataBean.ItemsBean>) getIntent().getSerializableExtra("items");
        // With a null or empty list nothing is selected: itemId stays 0 and time stays null, so
        // the upload click stops at its empty-time check.
        if (listbean != null && listbean.size() > 0) {
            DeviceDetailBean.DataBean.ItemsBean itemsBean = listbean.get(0);
            itemId = itemsBean.getId();
            // categoryCode is dereferenced here, so the caller must supply it whenever items are
            // present.
            if (categoryCode.equals(Constants.DeviceTypeCode.DEVICE_DRYER_CODE)) {
                tv_content.setText(itemsBean.getName());
                // The TypeToken carries the generic List<ExtAttrBean> type, which a plain class
                // literal cannot express, into the JSON parser.
                extAttrBeans = JsonUtils.fromJson(itemsBean.getExtAttr(), new TypeToken<List<ExtAttrBean>>() {
                }.getType());
                // The default duration is the first option; for example, options of 30, 45 and 60
                // minutes give time "30" and highlight the 30 chip.
                time = extAttrBeans.get(0).getMinutes() + "";
                hlv_type.setAdapter(adapter = new BaseAdapter() {
                    @Override
                    public int getCount() {
                        // The count follows the current extAttrBeans, so after the list is swapped
                        // a notifyDataSetChanged call is enough to show the new options.
                        return extAttrBeans.size();
                    }

                    @Override
                    public Object getItem(int i) {
                        return null;
                    }

                    @Override
                    public long getItemId(int i) {
                        return 0;
                    }

                    @Override
                    public View getView(int i, View view, ViewGroup viewGroup) {
                        // A recycled row view is reused, and only its text and colours are reset
                        // below.
                        if (view == null) {
                            view = View.inflate(DeviceStartupActivity.this, R.layout.item_brand_time, null);
                        }
                        TextView tv_brand_name = view.findViewById(R.id.tv_brand_name);
                        ExtAttrBean extAttrBean = extAttrBeans.get(i);
                        StringTools.setTextViewValue(tv_brand_name, extAttrBean.getMinutes() + "分钟", "");
                        // time is parsed back to a number and matched against each option: with
                        // time "45", only the 45-minute chip gets the filled background and white
                        // text, and the rest get the other background and dark text.
                        if (Integer.valueOf(time) == extAttrBean.getMinutes()) {
                            tv_brand_name.setBackgroundResource(R.drawable.shape_yuanjiao1);
                            tv_brand_name.setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            tv_brand_name.setBackgroundResource(R.drawable.shape_yuanjiao11);
                            tv_brand_name.setTextColor(Color.parseColor("#333333"));
                        }
                        return view;
                    }
                });
                // Tapping a chip stores its minutes as the new time and redraws the row so the
                // highlight moves to that chip.
                hlv_type.setOnItemClickListener((adapterView, view, i, l) -> {
                    time = extAttrBeans.get(i).getMinutes() + "";
                    adapter.notifyDataSetChanged();
                });
                hlv_type.setVisibility(View.VISIBLE);
            } else {
                // Non-dryer items show name, unit in minutes and price in yuan on one line, and
                // their unit string is used directly as the duration.
                tv_content.setText(itemsBean.getName() + "  " + itemsBean.getUnit() + "分钟  " + itemsBean.getPrice() + "元");
                time = itemsBean.getUnit();
                // Only dryers have selectable minute options, so the row is hidden for other
                // categories.
                hlv_type.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_content, R.id.tv_upload})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                showPopwindown(view);
                break;
            case R.id.tv_upload:
                // time is null or empty only when no item was ever selected, in which case a toast
                // is shown and no request is sent.
                if (TextUtils.isEmpty(time)) {
                    ToastLong("请选择时间");
                    return;
                }
                // The progress dialog is shown before the request, and each callback dismisses it.
                ShowDialog();
                Map<String, Object> paramsmap = new HashMap<>();
                paramsmap.put("imei", imei);
                paramsmap.put("categoryCode", categoryCode);
                paramsmap.put("time", time);
                paramsmap.put("itemId", itemId);
                HttpRequest.HttpRequestAsPost(this, Url.DEVICESTART, paramsmap, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError(String message) {
                        DismissDialog();
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        DismissDialog();
                        if (response.getCode() == 0) {
                            ToastLong("设备已启动");
                            // The screen closes only on code 0; any other code shows the server's
                            // message and keeps the screen open for a retry.
                            finish();
                        } else {
                            ToastLong(response.getMessage());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Shows a full-screen, focusable popup that lists every item; tapping a row applies that item
     * to the anchor text, itemId and time. The cancel icon, the cancel text and the submit text
     * only dismiss the popup.
     */
    private void showPopwindown(View view) {
        View pop_view = View.inflate(this, R.layout.pop_device_type, null);
        //弹出窗口类
        final PopupWindow popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        //关闭弹出窗
        pop_view.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        pop_view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Submit just closes the popup, because the selection has already been applied when a row
        // was tapped.
        pop_view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        TextView tv_title = pop_view.findViewById(R.id.tv_title);
        StringTools.setTextViewValue(tv_title, "洗衣模式", "");

        ListView lv_devices_types = pop_view.findViewById(R.id.lv_devices_types);
        // Each row uses the same text format as tv_content, so the label shown after a selection
        // matches the row that was tapped.
        lv_devices_types.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return listbean.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                if (view == null) {
                    view = View.inflate(DeviceStartupActivity.this, R.layout.item_category, null);
                }
                DeviceDetailBean.DataBean.ItemsBean itemsBean = listbean.get(i);
                TextView tv_title = view.findViewById(R.id.tv_title);
                if (categoryCode.equals(Constants.DeviceTypeCode.DEVICE_DRYER_CODE))
                    StringTools.setTextViewValue(tv_title, itemsBean.getName(), "");
                else
                    StringTools.setTextViewValue(tv_title, itemsBean.getName() + "  " + itemsBean.getUnit() + "分钟  " + itemsBean.getPrice() + "元", "");
                return view;
            }
        });
        // Row taps apply the selection immediately and close the popup.
        lv_devices_types.setOnItemClickListener((adapterView, itemView, i, l) -> {
            DeviceDetailBean.DataBean.ItemsBean itemsBean = listbean.get(i);
            // Here view is the anchor passed to showPopwindown; only tv_content opens the popup,
            // so the cast to TextView holds and the chosen item's label replaces the old one.
            if (categoryCode.equals(Constants.DeviceTypeCode.DEVICE_DRYER_CODE))
                StringTools.setTextViewValue((TextView) view, itemsBean.getName(), "");
            else
                StringTools.setTextViewValue((TextView) view, itemsBean.getName() + "  " + itemsBean.getUnit() + "分钟  " + itemsBean.getPrice() + "元", "");
            itemId = itemsBean.getId();
            // The unit becomes the duration for every category; for dryers it is overwritten just
            // below.
            time = itemsBean.getUnit();
            if (categoryCode.equals(Constants.DeviceTypeCode.DEVICE_DRYER_CODE)) {//烘干机按所选模式的时长
                extAttrBeans = JsonUtils.fromJson(itemsBean.getExtAttr(), new TypeToken<List<ExtAttrBean>>() {
                }.getType());
                // A dryer pick resets the duration to the new item's first option. adapter is
                // non-null at this point because the same category code sent initview through its
                // dryer branch, and a row can only be tapped when listbean is non-empty.
                time = extAttrBeans.get(0).getMinutes() + "";
                adapter.notifyDataSetChanged();
            }
            popupWindow.dismiss();
        });

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The popup is shown centred on the anchor's window, offset by the given x and y values.
        popupWindow.showAtLocation(view, Gravity.CENTER, 7, 112);
    }
}
