/*
 * Provides the form for creating a new shop or editing an existing one. When started with a
 * nonzero "id" extra, it fetches that shop's details and fills the form; otherwise the form starts
 * blank. Several pickers fill both the visible text fields and hidden state fields (region IDs,
 * coordinates, shopType, school, shopBusiness): a region picker, a map activity and a school
 * search activity (request codes 1002 and 1001), a popup with hour and minute wheels, and popups
 * for shop type and business type whose lists come from the server. Saving reads that shared
 * state, checks it, then posts to the create or update URL depending on id, and closes the screen
 * on code 0.
 */
package com.melmera.campuswashingbusiness.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.ShopBusinessBean;
import com.melmera.campuswashingbusiness.bean.ShopDetailBean;
import com.melmera.campuswashingbusiness.bean.ShopTypeBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddorEditShopActivity extends BaseActivity {

    @BindView(R.id.et_shop_name)
    EditText et_shop_name;

    @BindView(R.id.et_shop_type)
    TextView et_shop_type;

    @BindView(R.id.et_shop_address)
    EditText et_shop_address;

    @BindView(R.id.et_shop_city)
    TextView et_shop_city;

    @BindView(R.id.et_shop_area)
    TextView et_shop_area;

    @BindView(R.id.et_shop_school)
    TextView et_shop_school;

    @BindView(R.id.et_shop_time)
    TextView et_shop_time;

    @BindView(R.id.et_shop_phone)
    EditText et_shop_phone;

    @BindView(R.id.et_shop_work)
    TextView et_shop_work;

    @BindView(R.id.rl_school_name)
    RelativeLayout rl_school_name;

    @BindView(R.id.view_school)
    View view_school;

    /**
     * Set only by the TimePickerView callback; the save step reads the text of et_shop_time
     * instead of these.
     */
    private String startTime;
    private String endTime;

    private int shopType;//门店类型
    /**
     * Filled from the shop detail or from the SearchSchoolActivity result; save requires
     * schoolName only when shopType is 1.
     */
    private String schoolName;
    private int schoolId;//门店类型是大学时，需要学校id
    /**
     * Region IDs kept as strings; the detail load converts numbers with String.valueOf, and the
     * region picker pads them to six digits; save requires provinceId, and the map picker requires
     * cityId.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    /**
     * Comma-joined business type codes such as "2,5"; null or empty means none is chosen, which
     * save rejects.
     */
    private String shopBusiness;//业务类型
    /**
     * 0 means create mode; any other value selects edit mode and is sent as "id" in the save
     * request.
     */
    private int id;
    /**
     * Coordinates come from the map selection result or from the loaded detail; they stay 0.0 if
     * neither has run.
     */
    private double lat;
    private double lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // A missing extra gives the default 0, so the screen opens in create mode.
        id = getIntent().getIntExtra("id", 0);
        if (id != 0) {
            //编辑门店
            setTitleName("编辑门店");
            initdata();
        } else {
            setTitleName("新增门店");
        }
        // The two-step time picker is built in both modes.
        initTimePicker();
    }

    private void initdata() {
        // The progress dialog is dismissed in both callbacks, so it never stays up after the
        // request ends.
        ShowDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        HttpRequest.HttpRequestAsPost(this, Url.SHOPDETAIL, params, new BaseCallBack<ShopDetailBean>() {
            @Override
            public void onError(String exception) {
                DismissDialog();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(ShopDetailBean bean) {
                DismissDialog();
                // Code 0 means success; any other code only shows the server message, and the form
                // stays as it was.
                if (bean.getCode() == 0) {
                    ShopDetailBean.DataBean dataBean = bean.getData();
                    // The numeric IDs are stored as strings, so the save request and the cityId
                    // check work the same way as after a region pick.
                    provinceId = String.valueOf(dataBean.getProvinceId());
                    cityId = String.valueOf(dataBean.getCityId());
                    districtId = String.valueOf(dataBean.getDistrictId());
                    schoolId = dataBean.getSchoolId();
                    schoolName = dataBean.getSchoolName();
                    shopType = dataBean.getShopType();
                    lat = dataBean.getLat();
                    lng = dataBean.getLng();
                    StringTools.setTextViewValue(et_shop_name, dataBean.getName(), "");
                    StringTools.setTextViewValue(et_shop_type, dataBean.getShopTypeName(), "");
                    // The school row is made visible only for a non-empty school name; otherwise
                    // it keeps the visibility set by the layout.
                    if (!TextUtils.isEmpty(dataBean.getSchoolName())) {
                        StringTools.setTextViewValue(et_shop_school, dataBean.getSchoolName(), "");
                        rl_school_name.setVisibility(View.VISIBLE);
                    }
                    // Joined with spaces here, while the region picker joins with "-"; the text is
                    // for display only, because save sends the IDs.
                    StringTools.setTextViewValue(et_shop_city, dataBean.getProvinceName() + " " + dataBean.getCityName() + " " + dataBean.getDistrictName(), "");
                    StringTools.setTextViewValue(et_shop_area, dataBean.getArea(), "");
                    StringTools.setTextViewValue(et_shop_address, dataBean.getAddress(), "");
                    StringTools.setTextViewValue(et_shop_time, dataBean.getWorkTime(), "");
                    StringTools.setTextViewValue(et_shop_phone, dataBean.getServiceTelephone(), "");
                    // sb collects display names joined by "、", and sb1 collects type codes joined
                    // by ",". For types 3 and 7, shopBusiness becomes "3,7", and the business
                    // popup uses it to preselect items.
                    StringBuilder sb = new StringBuilder();
                    StringBuilder sb1 = new StringBuilder();
                    for (ShopDetailBean.DataBean.BusinessNameBean bn : dataBean.getBusinessName()) {
                        sb.append(bn.getBusinessName()).append("、");
                        sb1.append(bn.getType()).append(",");
                    }
                    // Removes the trailing separator left by the loop.
                    sb1.deleteCharAt(sb1.length() - 1);
                    shopBusiness = sb1.toString();
                    sb.deleteCharAt(sb.length() - 1);
                    StringTools.setTextViewValue(et_shop_work, sb, "");
                } else {
                    ToastLong(bean.getMessage());
                }
            }
        });
    }

    private TimePickerView pvTime;

    /**
     * Builds an hour-and-minute picker used in two rounds. The first selection is stored in
     * times_, and the picker reopens for the end time; the second selection writes "start - end"
     * into et_shop_time.
     */
    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2022, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 12, 31);
        pvTime = new TimePickerBuilder(AddorEditShopActivity.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // An empty times_ marks the first round, the start time.
                if (TextUtils.isEmpty(times_)) {
                    times_ = new SimpleDateFormat("HH:mm").format(date);
                    pvTime.setTitleText("选择结束时间");
                    // Reopens the same picker after 500 ms, now titled for the end time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pvTime.show();
                        }
                    }, 500);
                } else {
                    // For example, 08:00 followed by 20:30 gives "08:00 - 20:30". times_ keeps its
                    // value afterwards, so each later selection replaces only the end time.
                    startTime = times_;
                    endTime = new SimpleDateFormat("HH:mm").format(date);
                    et_shop_time.setText(startTime + " - " + endTime);
                }
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setSubmitColor(Color.parseColor("#F0A258"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Start time held between the two rounds of pvTime; it is empty until the first selection.
     */
    private String times_ = "";
    /**
     * Current values of the four wheels in the time popup: start hour, start minute, end hour, end
     * minute.
     */
    private String hour1, minute1, hour2;
    private String minute2 = "";

    /**
     * 弹窗方式选择 时间
     */
    @SuppressLint("SetTextI18n")
    private void showpopwindown(View v) {
        // Reset on each opening so the values match the wheels, which all start at item 0
        // (00:00-00:00).
        hour1 = "00";
        hour2 = "00";
        minute1 = "00";
        minute2 = "00";
        View view = View.inflate(AddorEditShopActivity.this, R.layout.pop_select_time, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        view.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, start 09:05 and end 22:30 give "09:05-22:30", with no spaces around
                // the dash, unlike the pvTime format; nothing checks that the end comes after the
                // start.
                et_shop_time.setText(hour1 + ":" + minute1 + "-" + hour2 + ":" + minute2);
                et_shop_time.setTextColor(Color.parseColor("#333333"));
                popupWindow.dismiss();
            }
        });

        final WheelView id_wheel_1 = view.findViewById(R.id.id_wheel_1);
        final WheelView id_wheel_2 = view.findViewById(R.id.id_wheel_2);
        final WheelView id_wheel_3 = view.findViewById(R.id.id_wheel_3);
        final WheelView id_wheel_4 = view.findViewById(R.id.id_wheel_4);

        ArrayList<String> time1 = new ArrayList<>();
        // Zero-padded hour labels "00" to "23"; the wheel index equals the hour.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                time1.add("0" + i);
            } else {
                time1.add(String.valueOf(i));
            }
        }
        ArrayList<String> time2 = new ArrayList<>();
        // Zero-padded minute labels "00" to "59".
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                time2.add("0" + i);
            } else {
                time2.add(String.valueOf(i));
            }
        }
        ArrayWheelAdapter<String> adapter_1 = new ArrayWheelAdapter<>(time1);
        ArrayWheelAdapter<String> adapter_2 = new ArrayWheelAdapter<>(time2);
        id_wheel_1.setAdapter(adapter_1);//设置数据支配器
        id_wheel_1.setCyclic(false);//是否可循环滑动
        id_wheel_1.setCurrentItem(0);//初始化时显示的数据
        id_wheel_1.setItemsVisibleCount(9);  //设置展示个数条数
        //滚动监听
        id_wheel_1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                hour1 = time1.get(i);
            }
        });

        id_wheel_2.setAdapter(adapter_2);//设置数据支配器
        id_wheel_2.setCyclic(false);//是否可循环滑动
        id_wheel_2.setCurrentItem(0);//初始化时显示的数据
        id_wheel_2.setItemsVisibleCount(9);  //设置展示个数条数
        //滚动监听
        id_wheel_2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                minute1 = time2.get(i);
            }
        });

        // Wheels 3 and 4 reuse the adapters of wheels 1 and 2, but their selections are tracked
        // separately in hour2 and minute2.
        id_wheel_3.setAdapter(adapter_1);//设置数据支配器
        id_wheel_3.setCyclic(false);//是否可循环滑动
        id_wheel_3.setCurrentItem(0);//初始化时显示的数据
        id_wheel_3.setItemsVisibleCount(9);  //设置展示个数条数
        //滚动监听
        id_wheel_3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                hour2 = time1.get(i);
            }
        });
        id_wheel_4.setAdapter(adapter_2);//设置数据支配器
        id_wheel_4.setCyclic(false);//是否可循环滑动
        id_wheel_4.setCurrentItem(0);//初始化时显示的数据
        id_wheel_4.setItemsVisibleCount(9);  //设置展示个数条数
        //滚动监听
        id_wheel_4.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                minute2 = time2.get(i);
            }
        });

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Shown centred on the screen with an offset of 7 and 112 pixels; the same placement is
        // used by the other popups.
        popupWindow.showAtLocation(v, Gravity.CENTER, 7, 112);
    }

    @OnClick({R.id.rl_shop_city, R.id.rl_shop_area, R.id.rl_shop_time, R.id.tv_bottom, R.id.rl_shop_type, R.id.rl_school_name, R.id.rl_shop_work})
    public void click(View v) {
        // Shared Intent, used only by the area and school cases, which start activities for a
        // result.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_shop_city:
                JDCityPicker cityPicker = new JDCityPicker();
                JDCityConfig cityConfig = new JDCityConfig.Builder().build();
                cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
                cityPicker.init(AddorEditShopActivity.this);
                cityPicker.setConfig(cityConfig);
                cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        et_shop_city.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                        DecimalFormat decimalFormat = new DecimalFormat("0.000000");
                        // The ID is formatted with six decimals, the dot is removed, and the first
                        // six characters are kept, which right-pads it with zeros. For example,
                        // "11" gives "11.000000", then "11000000", then "110000"; "1101" gives
                        // "110100". A non-numeric ID makes Integer.valueOf throw.
                        String p_ = decimalFormat.format(Integer.valueOf(province.getId())).replace(".", "").substring(0, 6);
                        String c_ = decimalFormat.format(Integer.valueOf(city.getId())).replace(".", "").substring(0, 6);
                        String d_ = decimalFormat.format(Integer.valueOf(district.getId())).replace(".", "").substring(0, 6);
                        provinceId = p_;
                        cityId = c_;
                        districtId = d_;
                    }

                    @Override
                    public void onCancel() {

                    }

                });
                cityPicker.showCityPicker();
                break;
            case R.id.rl_shop_area:
                // The map activity needs a city, which it receives as "cityCode", so a region must
                // be picked first.
                if (TextUtils.isEmpty(cityId)) {
                    ToastLong("请先选择所在区域");
                    return;
                }
                intent.putExtra("cityCode", cityId);
                intent.setClass(this, MapforAddressSelectActivity.class);
                // The chosen PoiItem comes back in onActivityResult under request code 1002.
                startActivityForResult(intent, 1002);
                break;
            case R.id.rl_school_name:
                //选择学校，高校传
                intent.setClass(this, SearchSchoolActivity.class);
                // The chosen school comes back in onActivityResult under request code 1001.
                startActivityForResult(intent, 1001);
                break;
            case R.id.rl_shop_time:
                showpopwindown(v);
                break;
            case R.id.rl_shop_type:
                //选择门店类型
                getShopType(et_shop_type);
                break;
            case R.id.rl_shop_work:
                //选择业务类型
                getShopBusiness(et_shop_work);
                break;
            case R.id.tv_bottom:
                //保存
                addoredit();
                break;
        }
    }

    private void addoredit() {
        String shopName = et_shop_name.getText().toString();
        String shopArea = et_shop_area.getText().toString();
        String shopAddress = et_shop_address.getText().toString();
        String shopTime = et_shop_time.getText().toString();
        String shopPhone = et_shop_phone.getText().toString();
        // Area, cityId and districtId are not checked here; cityId and districtId are set together
        // with provinceId by the region picker or the detail load. The school is required only for
        // shop type 1, and shopType 0 means no type has been chosen.
        if (TextUtils.isEmpty(shopName)
                || shopType == 0
                || (shopType == 1 && TextUtils.isEmpty(schoolName))
                || TextUtils.isEmpty(provinceId)
                || TextUtils.isEmpty(shopAddress)
                || TextUtils.isEmpty(shopTime)
                || TextUtils.isEmpty(shopBusiness)
                || TextUtils.isEmpty(shopPhone)) {
            ToastLong("请完善信息");
            return;
        }
        ShowDialog();
        // Every field is sent whatever the shop type, so schoolName can be null and schoolId 0 for
        // shops that are not universities.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("name", shopName);
        params.put("shopType", shopType);
        params.put("schoolName", schoolName);
        params.put("schoolId", schoolId);
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        params.put("districtId", districtId);
        params.put("address", shopAddress);
        params.put("workTime", shopTime);
        params.put("shopBusiness", shopBusiness);
        params.put("area", shopArea);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("serviceTelephone", shopPhone);
        String url = Url.CREATESHOP;
        // A nonzero id switches the request from create to update, using the same parameters.
        if (id != 0) {
            //编辑状态，
            url = Url.UPDATESHOP;
        }
        HttpRequest.HttpRequestAsPost(this, url, params, new BaseCallBack<BaseBean>() {
            @Override
            public void onError(String exception) {
                DismissDialog();
                ToastLong(exception);
            }

            @Override
            public void onResponse(BaseBean bean) {
                DismissDialog();
                if (bean.getCode() == 0) {
                    // On success the activity closes without setting a result.
                    finish();
                } else {
                    ToastLong(bean.getMessage());
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void getShopType(View view) {
        ShowDialog();
        HttpRequest.HttpRequestAsGet(this, Url.GETSHOPTYPELIST, null, new BaseCallBack<ShopTypeBean>() {
            @Override
            public void onError(String exception) {
                DismissDialog();
            }

            @Override
            public void onResponse(ShopTypeBean bean) {
                DismissDialog();
                if (bean.getCode() == 0) {
                    showPopwindown(view, bean.getData());
                } else {
                    ToastLong(bean.getMessage());
                }
            }
        });

    }

    /**
     * Fetches the business type list from the server each time the row is tapped, then opens the
     * multi-select popup that writes into the given view.
     */
    private void getShopBusiness(View view) {
        ShowDialog();
        HttpRequest.HttpRequestAsGet(this, Url.SHOPBUSINESSTYPE, null, new BaseCallBack<ShopBusinessBean>() {
            @Override
            public void onError(String exception) {
                DismissDialog();
            }

            @Override
            public void onResponse(ShopBusinessBean bean) {
                DismissDialog();
                if (bean.getCode() == 0) {
                    showPopwindownBusiness(view, bean.getData());
                } else {
                    ToastLong(bean.getMessage());
                }
            }
        });
    }

    /**
     * Single-choice popup for the shop type. A tap on a list item applies the choice at once and
     * closes the popup; the cancel, close and submit buttons only dismiss it.
     */
    private void showPopwindown(View view, List<ShopTypeBean.DataBean> listbean) {
        View contentView = View.inflate(AddorEditShopActivity.this, R.layout.pop_device_type, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        contentView.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        StringTools.setTextViewValue((TextView) contentView.findViewById(R.id.tv_title), "门店类型", "");
        ListView lv_devices_types = contentView.findViewById(R.id.lv_devices_types);
        lv_devices_types.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                // The item count follows the list from the server; getItem and getItemId are not
                // used, because clicks read listbean by position.
                return listbean.size();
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
                // Reuses the recycled row when there is one and inflates a new row otherwise.
                if (null == convertView) {
                    convertView = View.inflate(AddorEditShopActivity.this, R.layout.item_category, null);
                }
                ShopTypeBean.DataBean bean = listbean.get(position);
                StringTools.setTextViewValue((TextView) convertView.findViewById(R.id.tv_title), bean.getName(), "");
                return convertView;
            }
        });
        lv_devices_types.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                ShopTypeBean.DataBean bean = listbean.get(position);
                StringTools.setTextViewValue((TextView) view, bean.getName(), "");
                // Type 1 shows the school row and its divider, and any other type hides them; save
                // also requires a school only for type 1.
                shopType = bean.getType();
                if (shopType == 1) {
                    //高校才显示
                    rl_school_name.setVisibility(View.VISIBLE);
                    view_school.setVisibility(View.VISIBLE);
                } else {
                    rl_school_name.setVisibility(View.GONE);
                    view_school.setVisibility(View.GONE);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 7, 112);
    }

    /**
     * Multi-select popup for business types. It first marks the items already in shopBusiness,
     * then lets taps toggle items, and builds the names and codes on submit.
     */
    private void showPopwindownBusiness(View view, List<ShopBusinessBean.DataBean> listbean) {
        if (!TextUtils.isEmpty(shopBusiness)) {
            try {
                // Splits "2,5" into ["2", "5"] and compares each with the item's type turned into
                // a string, so type 5 is marked selected. Because the list is fetched fresh each
                // time, the marks always come from the current shopBusiness.
                List<String> select_ = Arrays.asList(shopBusiness.split(","));
                for (ShopBusinessBean.DataBean b_ : listbean) {
                    b_.setSelect(select_.contains("" + b_.getType()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        View contentView = View.inflate(AddorEditShopActivity.this, R.layout.pop_device_time, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        contentView.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same joining as in the detail load: names with "、" for display, type codes with
                // "," for shopBusiness.
                StringBuilder sb = new StringBuilder();
                StringBuilder sb1 = new StringBuilder();
                for (ShopBusinessBean.DataBean bean : listbean) {
                    if (bean.isSelect()) {
                        sb.append(bean.getBusinessName()).append("、");
                        sb1.append(bean.getType()).append(",");
                    }
                }
                // 去掉末尾的分隔符（未选中任何项时为空）
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                ((TextView) view).setText(sb.toString());
                if (sb1.length() > 0) {
                    sb1.deleteCharAt(sb1.length() - 1);
                }
                // With nothing selected, shopBusiness becomes empty, and save then rejects the
                // form.
                shopBusiness = sb1.toString();
                popupWindow.dismiss();
            }
        });
        StringTools.setTextViewValue((TextView) contentView.findViewById(R.id.tv_title), "选择业务类型（可多选）", "");
        GridView gv_time = contentView.findViewById(R.id.gv_time);
        gv_time.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return listbean.size();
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
                if (null == convertView) {
                    convertView = View.inflate(AddorEditShopActivity.this, R.layout.item_shoptype, null);
                }
                ShopBusinessBean.DataBean bean = listbean.get(position);
                // A selected item gets the highlighted background and the accent colour; the
                // others get the plain style.
                TextView tv_title = convertView.findViewById(R.id.tv_title);
                StringTools.setTextViewValue(tv_title, bean.getBusinessName(), "");
                if (bean.isSelect()) {
                    tv_title.setBackgroundResource(R.drawable.shape_yuanjiao18);
                    tv_title.setTextColor(Color.parseColor("#F0A258"));
                } else {
                    tv_title.setBackgroundResource(R.drawable.shape_yuanjiao19);
                    tv_title.setTextColor(Color.parseColor("#333333"));
                }
                return convertView;
            }
        });
        gv_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                ShopBusinessBean.DataBean bean = listbean.get(position);
                // Toggles the item's flag and redraws the grid so its style follows; nothing is
                // written to the form until submit.
                bean.setSelect(!bean.isSelect());
                ((BaseAdapter) gv_time.getAdapter()).notifyDataSetChanged();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 7, 112);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results count only with RESULT_OK; a cancelled search or map activity leaves the current
        // values unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            schoolName = data.getStringExtra("schoolName");
            schoolId = data.getIntExtra("schoolId", 0);
            StringTools.setTextViewValue(et_shop_school, schoolName, "");
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The map activity returns a PoiItem under "bean"; its title fills the area field, and
            // its point supplies the coordinates sent on save.
            PoiItem poiItem = data.getParcelableExtra("bean");
            StringTools.setTextViewValue(et_shop_area, poiItem.getTitle(), "");
            lat = poiItem.getLatLonPoint().getLatitude();
            lng = poiItem.getLatLonPoint().getLongitude();
        }
    }
}
