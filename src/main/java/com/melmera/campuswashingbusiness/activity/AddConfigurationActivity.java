/*
 * Builds an Android form screen that creates or edits a timed discount configuration and posts it
 * to the server. When an existing record arrives in the "bean" intent extra, initview copies its
 * ids, dates, time span, weekday rule and discount into fields and labels; otherwise the fields
 * start empty. Each tappable label opens its own picker: a shop search screen, server-fed pop-up
 * lists for business type and category, a weekday pop-up, a date picker, and a four-wheel hour and
 * minute pop-up, and these pickers write their results into shared fields. The save tap gathers
 * those fields into one map and posts it, closing the screen only when the reply code is zero.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.CategoryListBean;
import com.melmera.campuswashingbusiness.bean.MarketDetailBean;
import com.melmera.campuswashingbusiness.bean.ShopBusinessBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.Conts;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the form state in plain fields shared by the click handler, the picker callbacks and the
 * save request, so the values sent are whatever each picker last wrote, or null where nothing set
 * them.
 */
public class AddConfigurationActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife in onCreate; they are only valid after ButterKnife.bind has run.
     */
    @BindView(R.id.et_discount)
    EditText et_discount;
    @BindView(R.id.tv_beforshop)
    TextView tv_beforshop;
    @BindView(R.id.tv_business)
    TextView tv_business;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_startactivity)
    TextView tv_startactivity;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.tv_timeSpan)
    TextView tv_timeSpan;

    /**
     * Set from the time-span wheels.
     */
    private String hour1;
    private String minute1;

    /**
     * End hour and minute for the wheel pop-up, reset to "00" each time it opens.
     */
    private String hour2;
    private String minute2 = "";

    /**
     * Weekday rule code: 0 means nothing picked yet in the current pop-up, 1 every day, 3 Monday
     * to Friday, 2 custom days held in weekDayList.
     */
    private int weekDayMode = 0;
    /**
     * Custom days as index strings "0" to "6" in the order of the seven-day pop-up, so "0" is
     * Sunday and "6" is Saturday.
     */
    private List<String> weekDayList = new ArrayList<>();

    /**
     * First time chosen in pvTimes, as "HH:mm"; while it is empty the next pick is treated as the
     * start, otherwise as the end.
     */
    private String times_ = "";
    private String startspan;
    private String endspan;


    /**
     * Tells the shared date picker which field to fill: 0 for the start date, 1 for the end date.
     */
    private int timetype;
    private TimePickerView pvTime, pvTimes;
    /**
     * Record being edited, or null for a new configuration; its id is only added to the save
     * request when it is present.
     */
    private MarketDetailBean.DataBean bean;

    /**
     * Business type code as a string, from the record or from the business pop-up.
     */
    private String bizType;
    /**
     * Selected shop ids, from the record or from the shop search screen result.
     */
    private String[] shopIdList;
    private String[] categoryIdList;
    /**
     * Active time of day as "HH:mm-HH:mm", from the record or from a picker.
     */
    private String timeSpan;

    /**
     * Full date-time strings sent on save; the pickers add a fixed time of day to the chosen date.
     */
    private String startTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_configuration);
        ButterKnife.bind(this);
        setTitleName("新增配置");

        // Views must be bound before initview runs, since it writes the record's values into them.
        initview();
    }

    private void initview() {
        initTimePicker();
        inittimeSpanPicker();
        // Both pickers are built first so they exist whatever the extra holds; a missing extra
        // leaves every field at its default.
        bean = (MarketDetailBean.DataBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            // The size check guarantees at least one trailing comma, so deleteCharAt never gets
            // index -1. For ids 12 and 15 the builder holds "12,15," then "12,15", which splits to
            // ["12","15"].
            if (bean.getShop() != null && bean.getShop().size() > 0) {
                StringBuilder shopsid = new StringBuilder();
                for (MarketDetailBean.DataBean.ShopBean bean : bean.getShop()) {
                    shopsid.append(bean.getId());
                    shopsid.append(",");
                }
                shopsid.deleteCharAt(shopsid.length() - 1);
                shopIdList = shopsid.toString().split(",");
            }
            // Category ids go through the same join, trim and split as the shop ids.
            if (bean.getCategoryList() != null && bean.getCategoryList().size() > 0) {
                StringBuilder cateIds = new StringBuilder();
                for (MarketDetailBean.DataBean.ShopBean bean : bean.getCategoryList()) {
                    cateIds.append(bean.getId());
                    cateIds.append(",");
                }
                cateIds.deleteCharAt(cateIds.length() - 1);
                categoryIdList = cateIds.toString().split(",");
            }
            // Without this the list keeps its empty default, so the custom-day pop-up starts with
            // nothing highlighted.
            if (bean.getWeekDayList() != null) {
                weekDayList = bean.getWeekDayList();
            }
            startTime = bean.getDiscountStart();
            endTime = bean.getDiscountEnd();
            // The numeric type becomes a string so it matches the form the business pop-up writes.
            bizType = String.valueOf(bean.getBizType());
            timeSpan = bean.getTimeSpan();
            // Just below, the stored discount is shown multiplied by ten without trailing zeros,
            // so 0.85 shows as 8.5 and 0.8 shows as 8.
            weekDayMode = bean.getWeekDayMode();
            /**内容填充**/
            StringTools.setTextViewValue(et_discount, BigDecimal.valueOf(bean.getDiscount()).movePointRight(1).stripTrailingZeros().toPlainString(), "");
            StringTools.setTextViewValue(tv_timeSpan, timeSpan, "");
            // Maps the stored mode to the label text; a mode outside 1 to 3 leaves the label as
            // the layout set it.
            if (bean.getWeekDayMode() == 1) {
                StringTools.setTextViewValue(tv_startactivity, "每日", "");
            } else if (bean.getWeekDayMode() == 2) {
                StringTools.setTextViewValue(tv_startactivity, "自定义", "");
            } else if (bean.getWeekDayMode() == 3) {
                StringTools.setTextViewValue(tv_startactivity, "周一至周五", "");
            }
            StringTools.setTextViewValue(tv_starttime, startTime, "");
            StringTools.setTextViewValue(tv_endtime, endTime, "");
            // Shops and categories are shown only as a configured marker, not by name.
            StringTools.setTextViewValue(tv_beforshop, "已配置", "");
            StringTools.setTextViewValue(tv_business, bean.getBizTypeName(), "");
            StringTools.setTextViewValue(tv_category, "已配置", "");
        }
    }

    @OnClick({R.id.tv_beforshop, R.id.tv_business, R.id.tv_category, R.id.tv_save, R.id.tv_startactivity, R.id.tv_starttime, R.id.tv_endtime, R.id.tv_timeSpan})
    public void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_beforshop://设备所属门店
                // Opens shop search in multi-select mode; the chosen ids come back in
                // onActivityResult under request code 1001.
                intent.setClass(AddConfigurationActivity.this, SerachShopActivity.class);
                intent.putExtra("multiple", true);
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_business://营业类型
                // Fetches business types from the server each time, so the pop-up always lists
                // fresh items with no selection carried over.
                getShopBusiness(view);

                break;
            case R.id.tv_category://品类
                getCategory(view);
                break;
            case R.id.tv_startactivity://活动时段
                List<String> daylist = new ArrayList<>();
                daylist.add("每天");
                daylist.add("周一至周五");
                daylist.add("自定义");
                // Clearing the mode and day list first puts the day pop-up into its first-level
                // state, where a tap picks the rule rather than toggling a day.
                weekDayMode = 0;
                weekDayList.clear();
                showpopwindownday(view, daylist);
                break;
            case R.id.tv_starttime://开始时间
                // The date picker is shared, so timetype must be set before show to route the
                // result to the right field.
                timetype = 0;
                pvTime.setTitleText("选择开始时间");
                pvTime.show();
                break;
            case R.id.tv_endtime://结束时间
                timetype = 1;
                pvTime.setTitleText("选择结束时间");
                pvTime.show();
                break;
            case R.id.tv_timeSpan://活动时段
                // Opens the four-wheel hour and minute pop-up, which writes timeSpan on submit.
                showpopwindown(view);
                break;
            case R.id.tv_save://保存
                // The discount is sent as the raw text of the field, in the same scaled form the
                // screen shows, with no conversion back.
                String di = et_discount.getText().toString();
                ShowDialog();
                Map<String, Object> p = new HashMap<>();
                // With no record, no id is sent; with a record, its id is sent along with the new
                // values.
                if (bean != null) {
                    p.put("id", bean.getId());
                }
                // Any field no picker set goes in as null, since HashMap accepts null values.
                p.put("shopIdList", shopIdList);
                p.put("discount", di);
                p.put("startTime", startTime);
                p.put("endTime", endTime);
                p.put("bizType", bizType);
                p.put("categoryIdList", categoryIdList);
                p.put("timeSpan", timeSpan);
                p.put("weekDayList", weekDayList);
                p.put("weekDayMode", weekDayMode);
                // The loading dialog shown just before is closed in both callbacks, so the screen
                // is never left blocked.
                HttpRequest.HttpRequestAsPost(AddConfigurationActivity.this, Url.SAVETIMEMARKET, p, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError(String e) {
                        // On a transport error the dialog is closed, the message shown and the form
                        // stays as it was.
                        DismissDialog();
                        ToastLong(e);
                    }

                    @Override
                    public void onResponse(BaseBean bean) {
                        DismissDialog();
                        // A zero code is the only case that closes the screen; any other code
                        // shows the server message and keeps the form for another try.
                        if (bean.getCode() == 0) {
                            finish();
                        } else {
                            ToastLong(bean.getMessage());
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds the year, month and day picker once; its callback writes to either startTime or
     * endTime depending on timetype.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2022, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 12, 31);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label shows only the date, while the stored value adds a time of day so the
                // range covers whole days: a start pick becomes "yyyy-MM-dd 00:00:00" and an end
                // pick "yyyy-MM-dd 23:59:59".
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);

                // Any timetype other than 0 or 1 would drop the pick, but click only ever sets
                // those two values.
                if (timetype == 0) {
                    startTime = time + " 00:00:00";
                    tv_starttime.setText(time);
                    // Dark text replaces the grey placeholder color once a value is chosen; the
                    // same color swap is used by every picker.
                    tv_starttime.setTextColor(Color.parseColor("#333333"));
                } else if (timetype == 1) {
                    endTime = time + " 23:59:59";
                    tv_endtime.setText(time);
                    tv_endtime.setTextColor(Color.parseColor("#333333"));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")// 设置空""，则不显示单位
                .isCenterLabel(true)
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setSubmitColor(Color.parseColor("#F0A258"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    /**
     * Builds an hour and minute picker that needs two picks in a row, the first for the start and
     * the second for the end.
     */
    private void inittimeSpanPicker() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2022, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 12, 31);

        pvTimes = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 第一次选择为开始时间，随后再弹出选择结束时间
                if (TextUtils.isEmpty(times_)) {
                    DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                    times_ = simpleDateFormat.format(date);
                    pvTimes.setTitleText("选择结束时间");
                    // The picker reopens after half a second for the end time, with its title
                    // already changed to ask for it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pvTimes.show();
                        }
                    }, 500);
                } else {
                    // The stored first pick and this second pick are joined with a dash, so 08:30
                    // then 17:45 gives "08:30-17:45".
                    startspan = times_;
                    DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                    endspan = simpleDateFormat.format(date);
                    timeSpan = startspan + "-" + endspan;
                    tv_timeSpan.setText(startspan + "-" + endspan);
                    tv_timeSpan.setTextColor(Color.parseColor("#333333"));
                }
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")// 设置空""，则不显示单位
                .isCenterLabel(true)
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setSubmitColor(Color.parseColor("#F0A258"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The returned array replaces the old one, so the shops from the record are not merged
            // with the new pick.
            shopIdList = data.getExtras().getStringArray("shopidlist");
            if (shopIdList != null && shopIdList.length > 0) {
                tv_beforshop.setText("已配置");
                tv_beforshop.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_beforshop.setText("请选择所属门店");
                tv_beforshop.setTextColor(Color.parseColor("#cccccc"));
            }
        }
    }


    /**
     * Shows the loading dialog, fetches business types, and opens the pop-up only on a zero reply
     * code.
     */
    private void getShopBusiness(View view) {
        ShowDialog();
        HttpRequest.HttpRequestAsGet(AddConfigurationActivity.this, Url.SHOPBUSINESSTYPE, null, new BaseCallBack<ShopBusinessBean>() {
            @Override
            public void onError(String e) {
                DismissDialog();
                ToastLong(e);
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
     * Full-screen single-choice pop-up for business type; the selection lives in each item's
     * select flag and is read back on submit.
     */
    private void showPopwindownBusiness(View view, List<ShopBusinessBean.DataBean> listbean) {
        View v = View.inflate(this, R.layout.pop_device_type, null);
        // The pop-up is focusable, so it takes key and touch input until it is dismissed.
        PopupWindow popupWindow = new PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        v.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        v.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first selected item, which is the only one, since an item tap clears
                // all flags before setting one.
                boolean flag = false;
                for (ShopBusinessBean.DataBean bean : listbean) {
                    if (bean.isSelect()) {
                        flag = true;
                        bizType = String.valueOf(bean.getType());
                        ((TextView) view).setText(bean.getBusinessName());
                        ((TextView) view).setTextColor(Color.parseColor("#333333"));
                        popupWindow.dismiss();
                        break;
                    }
                }
                // With nothing selected the pop-up just closes and bizType keeps its old value.
                if (!flag) {
                    popupWindow.dismiss();
                }
            }
        });
        ListView listview = v.findViewById(R.id.lv_devices_types);
        // Rows are looked up by position in listbean, not through getItem or getItemId, so those
        // two return placeholders.
        BaseAdapter adapter = new BaseAdapter() {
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
            public View getView(final int position, View convertView, ViewGroup parent) {
                // Rows are reused once inflated, so the title and background are set again on
                // every bind.
                if (convertView == null) {
                    convertView = View.inflate(AddConfigurationActivity.this, R.layout.item_category, null);
                }
                ShopBusinessBean.DataBean bean = listbean.get(position);
                TextView tv_title = convertView.findViewById(R.id.tv_title);
                RelativeLayout rl_bg = convertView.findViewById(R.id.rl_bg);
                StringTools.setTextViewValue(tv_title, bean.getBusinessName(), "");
                // Both colors are set each time so a reused row never keeps the highlight of an
                // item shown in it before.
                if (bean.isSelect()) {
                    rl_bg.setBackgroundColor(Color.parseColor("#26F0A258"));
                } else {
                    rl_bg.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                return convertView;
            }
        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing all flags and then flipping the tapped one always leaves exactly that
                // item selected, so a second tap on it does not deselect it.
                for (ShopBusinessBean.DataBean bean : listbean) {
                    bean.setSelect(false);
                }
                ShopBusinessBean.DataBean bean = listbean.get(position);
                bean.setSelect(!bean.isSelect());
                ((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();
            }
        });
        popupWindow.setOutsideTouchable(true); // 设置外部可触摸
        popupWindow.setFocusable(true); // 获取焦点
        // Shown centred over the window with a fixed offset of 7 and 112 pixels; the other pop-ups
        // on this screen use the same placement.
        popupWindow.showAtLocation(view, Gravity.CENTER, 7, 112);
    }


    /**
     * Fetches categories with parent id 1 and keeps only those whose code appears in
     * Conts.DevicesList; unlike the business fetch it shows no loading dialog.
     */
    private void getCategory(View view) {
        Map<String, Object> request = new HashMap<>();
        request.put("parentId", 1);
        HttpRequest.HttpRequestAsGet(AddConfigurationActivity.this, Url.CATEGORYLIST, request, new BaseCallBack<CategoryListBean>() {
            // A failed fetch opens no pop-up and shows the message.
            @Override
            public void onError(String e) {
                ToastLong(e);
            }

            @Override
            public void onResponse(CategoryListBean bean) {
                if (bean.getCode() == 0) {
                    List<CategoryListBean.DataBean> listbean = new ArrayList<>();
                    for (CategoryListBean.DataBean bea : bean.getData()) {
                        // The array is wrapped as a list so contains can be used; categories not
                        // in it never reach the pop-up.
                        if (Arrays.asList(Conts.DevicesList).contains(bea.getCode())) {
                            listbean.add(bea);
                        }
                    }
                    showpopwindowncategory(view, listbean);
                } else {
                    ToastLong(bean.getMessage());
                }
            }
        });
    }

    /**
     * Multi-choice pop-up for categories; each tap toggles one item, and submit collects every
     * item still selected.
     */
    private void showpopwindowncategory(View view, List<CategoryListBean.DataBean> listbean) {
        View v = View.inflate(this, R.layout.pop_device_type, null);
        PopupWindow popupWindow = new PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        v.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        v.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For selected ids 3 and 7 the builder holds "3,7,", the trailing comma is
                // dropped, and the split gives ["3","7"].
                StringBuilder cids = new StringBuilder();
                for (CategoryListBean.DataBean bean : listbean) {
                    if (bean.isSelect()) {
                        cids.append(bean.getId());
                        cids.append(",");
                    }
                }
                // With nothing selected, categoryIdList and the label keep their earlier values,
                // but the pop-up still closes.
                if (!TextUtils.isEmpty(cids)) {
                    cids.deleteCharAt(cids.length() - 1);
                    categoryIdList = cids.toString().split(",");
                    ((TextView) view).setText("已配置");
                    ((TextView) view).setTextColor(Color.parseColor("#333333"));
                }
                popupWindow.dismiss();
            }
        });
        ListView listview = v.findViewById(R.id.lv_devices_types);
        BaseAdapter adapter = new BaseAdapter() {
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
            public View getView(final int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(AddConfigurationActivity.this, R.layout.item_category, null);
                }
                CategoryListBean.DataBean bean = listbean.get(position);
                TextView tv_title = convertView.findViewById(R.id.tv_title);
                RelativeLayout rl_bg = convertView.findViewById(R.id.rl_bg);
                StringTools.setTextViewValue(tv_title, bean.getName(), "");
                if (bean.isSelect()) {
                    rl_bg.setBackgroundColor(Color.parseColor("#26F0A258"));
                } else {
                    rl_bg.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                return convertView;
            }
        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the business list, a tap only flips the tapped item, so several can be
                // selected at once.
                CategoryListBean.DataBean bean = listbean.get(position);
                bean.setSelect(!bean.isSelect());
                ((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();
            }
        });
        popupWindow.setOutsideTouchable(true); // 设置外部可触摸
        popupWindow.setFocusable(true); // 获取焦点
        popupWindow.showAtLocation(view, Gravity.CENTER, 7, 112);
    }

    /**
     * Serves both steps of the weekday choice: with weekDayMode at 0 a tap picks the rule, and
     * after the custom rule it reopens itself with seven days whose taps toggle entries in
     * weekDayList.
     */
    private void showpopwindownday(View view, List<String> listbean) {
        View v = View.inflate(this, R.layout.pop_device_type, null);
        PopupWindow popupWindow = new PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        v.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        v.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ((TextView) v.findViewById(R.id.tv_title)).setText("活动时段");
        ListView listview = v.findViewById(R.id.lv_devices_types);
        BaseAdapter adapter = new BaseAdapter() {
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
            public View getView(final int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(AddConfigurationActivity.this, R.layout.item_category, null);
                }
                String bean = listbean.get(position);
                TextView tv_title = convertView.findViewById(R.id.tv_title);
                RelativeLayout rl_bg = convertView.findViewById(R.id.rl_bg);
                // The highlight comes from weekDayList, not from a per-item flag; in the first
                // step the list has just been cleared, so no row is highlighted.
                if (weekDayList.contains(String.valueOf(position))) {
                    rl_bg.setBackgroundColor(Color.parseColor("#26F0A258"));
                } else {
                    rl_bg.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                StringTools.setTextViewValue(tv_title, bean, "");
                return convertView;
            }
        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Mode 0 marks the first step; every pick there sets a non-zero mode, which
                // switches the reopened pop-up into toggle mode.
                if (weekDayMode == 0) {
                    ((TextView) view).setText(listbean.get(position));
                    ((TextView) view).setTextColor(Color.parseColor("#333333"));
                    // Positions map to the codes 1 for every day, 3 for Monday to Friday and 2 for
                    // custom, the same codes initview reads.
                    if (position == 0) {//每天
                        weekDayMode = 1;
                    } else if (position == 1) {//周一至周五
                        weekDayMode = 3;
                    } else if (position == 2) {//自定义
                        weekDayMode = 2;
                    }
                    popupWindow.dismiss();
                    // Only the custom rule opens the second step, with Sunday first so position 0
                    // stores "0".
                    if (position == 2) {
                        List<String> daylist_ = new ArrayList<>();
                        daylist_.add("周日");
                        daylist_.add("周一");
                        daylist_.add("周二");
                        daylist_.add("周三");
                        daylist_.add("周四");
                        daylist_.add("周五");
                        daylist_.add("周六");
                        showpopwindownday(view, daylist_);
                    }
                } else {
                    // Toggling by string keeps each day at most once: a tap on Monday adds "1", a
                    // second tap removes it.
                    if (weekDayList.contains(String.valueOf(position))) {
                        weekDayList.remove(String.valueOf(position));
                    } else {
                        weekDayList.add(String.valueOf(position));
                    }
                    ((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();
                }
            }
        });
        popupWindow.setOutsideTouchable(true); // 设置外部可触摸
        popupWindow.setFocusable(true); // 获取焦点
        popupWindow.showAtLocation(view, Gravity.CENTER, 7, 112);
    }


    /**
     * Opens a pop-up with two hour and two minute wheels; each wheel updates its own field as it
     * turns, and submit joins the four fields into timeSpan.
     */
    private void showpopwindown(View view) {
        // All four values reset to "00" to match the wheels, which open at index 0, so submitting
        // without turning any wheel gives "00:00-00:00".
        hour1 = "00";
        hour2 = "00";

        minute1 = "00";
        minute2 = "00";

        View v = View.inflate(this, R.layout.pop_select_time, null);
        PopupWindow popupWindow = new PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        v.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        v.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds text such as "08:30-17:45" from two hour and minute picks.
                timeSpan = hour1 + ":" + minute1 + "-" + hour2 + ":" + minute2;
                tv_timeSpan.setText(timeSpan);
                tv_timeSpan.setTextColor(Color.parseColor("#333333"));
                popupWindow.dismiss();
            }
        });
        WheelView wv_hour1 = v.findViewById(R.id.id_wheel_1);
        WheelView wv_minute1 = v.findViewById(R.id.id_wheel_2);
        WheelView wv_hour2 = v.findViewById(R.id.id_wheel_3);
        WheelView wv_minute2 = v.findViewById(R.id.id_wheel_4);

        // Values below ten get a leading zero, so 7 becomes "07", keeping each part two digits
        // wide.
        final ArrayList<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(String.valueOf(i));
            }
        }
        final ArrayList<String> minute = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minute.add("0" + i);
            } else {
                minute.add(String.valueOf(i));
            }
        }
        // The two hour wheels share one adapter and the two minute wheels share another; the wheel
        // index equals the list index used in each listener.
        final ArrayWheelAdapter<String> adapter_hour = new ArrayWheelAdapter<>(hours);
        final ArrayWheelAdapter<String> adapter_minute = new ArrayWheelAdapter<>(minute);

        wv_hour1.setAdapter(adapter_hour);
        wv_hour1.setCyclic(false);
        wv_hour1.setCurrentItem(0);
        wv_hour1.setItemsVisibleCount(9);
        wv_hour1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(int index) {
                // The index maps straight into the list, so index 9 gives "09".
                hour1 = hours.get(index);
            }
        });
        wv_minute1.setAdapter(adapter_minute);
        wv_minute1.setCyclic(false);
        wv_minute1.setCurrentItem(0);
        wv_minute1.setItemsVisibleCount(9);
        wv_minute1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(int index) {
                minute1 = minute.get(index);
            }
        });

        wv_hour2.setAdapter(adapter_hour);
        wv_hour2.setCyclic(false);
        wv_hour2.setCurrentItem(0);
        wv_hour2.setItemsVisibleCount(9);
        wv_hour2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(int index) {
                hour2 = hours.get(index);
            }
        });
        wv_minute2.setAdapter(adapter_minute);
        wv_minute2.setCyclic(false);
        wv_minute2.setCurrentItem(0);
        wv_minute2.setItemsVisibleCount(9);
        wv_minute2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(int index) {
                minute2 = minute.get(index);
            }
        });
        popupWindow.setOutsideTouchable(true); // 设置外部可触摸
        popupWindow.setFocusable(true); // 获取焦点
        // Nothing is written to timeSpan unless submit is tapped; closing by the cancel icon keeps
        // the earlier span.
        popupWindow.showAtLocation(view, Gravity.CENTER, 7, 112);
    }
}
