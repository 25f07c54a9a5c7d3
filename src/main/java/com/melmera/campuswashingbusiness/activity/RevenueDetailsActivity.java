/*
 * Shows a month calendar of daily income and a list of one day's orders, for one of three scopes
 * picked by the launching intent: all income, one shop, or one device. The shared state is
 * selectDay. getMonthDay lays out a Monday-first grid for that month, requests the per-day amounts
 * and the month total, and then calls getDayOfMonth. getDayOfMonth requests the chosen day's order
 * list and day total. Every request copies commonMap and adds a start and end time. The month
 * arrows and the picker rerun getMonthDay, while a grid tap reruns only getDayOfMonth.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.IncomeListBean;
import com.melmera.campuswashingbusiness.bean.ProfitOrderListBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.DateTimeUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;
import com.melmera.campuswashingbusiness.utils.StringUtils;
import com.melmera.campuswashingbusiness.view.MyGridview;
import com.melmera.campuswashingbusiness.view.MyListview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RevenueDetailsActivity extends BaseActivity {

    /**
     * Intent extra key for the scope: 1 means one shop, 2 means one device, and anything else,
     * including a missing extra, means all income.
     */
    public static final String FROM_TYPE = "from_type";

    @BindView(R.id.mgv_list)
    MyGridview mgv_list;

    @BindView(R.id.mlv_list)
    MyListview mlv_list;

    @BindView(R.id.tv_selectday)
    TextView tv_selectday;

    @BindView(R.id.tv_select_title)
    TextView tv_select_title;

    @BindView(R.id.tv_select_amount)
    TextView tv_select_amount;

    @BindView(R.id.tv_totalamount)
    TextView tv_totalamount;

    @BindView(R.id.tv_total_amount_title)
    TextView tv_total_amount_title;

    @BindView(R.id.iv_date_add)
    ImageView iv_date_add;

    /**
     * Adapter of the month grid, kept so that network callbacks and date changes can call
     * notifyDataSetChanged on it.
     */
    private BaseAdapter monthadapter;
    private TimePickerView pvTime;
    /**
     * monthTitleFormat output followed by a two-digit day and "日" matches dayTitleFormat exactly;
     * the grid tap handler depends on this to turn a tapped cell back into a Date. shortTimeFormat
     * and dateTimeFormat convert order times from the server for display.
     */
    private SimpleDateFormat monthTitleFormat = new SimpleDateFormat("yyyy年MM月");
    private SimpleDateFormat shortTimeFormat = new SimpleDateFormat("MM/dd HH:mm:ss");
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dayTitleFormat = new SimpleDateFormat("yyyy年MM月dd日");

    private int shopId;
    private int deviceId;

    /**
     * Month grid layout: dayOfMonth is the number of days in the month, and firstdayweek and
     * lastdayweek are the blank cells before day 1 and after the last day, so that weeks start on
     * Monday. Their sum is always a multiple of 7.
     */
    private int dayOfMonth = 0, firstdayweek = 0, lastdayweek = 0;

    /**
     * Orders of the selected day. The list adapter reads this list, and the item click handler
     * uses it to look up an order id.
     */
    private List<ProfitOrderListBean.DataBean.ItemsBean> beanList = new ArrayList<>();

    private int fromType = 0;//0 收益明细 1 门店收益明细 2 设备收益明细

    /**
     * Defaults to now. The grid highlight, the month title and every request's time range are
     * derived from it.
     */
    private Date selectDay = new Date();

    /**
     * Parameters shared by every request. They are set once in initdata and then copied, so the
     * per-request startTime and endTime never end up in this map.
     */
    private Map<String, Object> commonMap = new HashMap<>();

    /**
     * The key is the day of the month from 1 to 31. A missing key makes the grid cell show "--".
     */
    private Map<Integer, Double> monthInComes = new HashMap<>();//当前月份的收入数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revenue_details);
        ButterKnife.bind(this);

        // The scope and the optional starting date must be read before initdata, because initdata
        // builds the request parameters from them.
        fromType = getIntent().getIntExtra(FROM_TYPE, 0);
        String selectDate = getIntent().getStringExtra("selectDate");
        if (!TextUtils.isEmpty(selectDate)) {
            selectDay = DateTimeUtils.formatDateFromString(selectDate);
        }

        if (1 == fromType) {
            setTitleName("门店明细");
            shopId = getIntent().getIntExtra("shopId", -1);
            tv_total_amount_title.setText("门店总收入（元）");
        } else if (2 == fromType) {
            setTitleName("设备明细");
            deviceId = getIntent().getIntExtra("deviceId", -1);
            String deviceName = getIntent().getStringExtra("deviceName");
            tv_total_amount_title.setText(deviceName + "总收入（元）");
        } else {
            setTitleName("收入明细");
            tv_total_amount_title.setText("总收入（元）");
        }

        // initview must run first. getMonthDay uses iv_date_add and monthadapter, and
        // getIncomeList calls monthadapter without a null check.
        initview();
        initdata();
    }

    private void initdata() {
        // The scope is mapped to profitType as follows: shop gives 1, device gives 2, and all
        // income gives 3. The order list click handler later checks for 3.
        commonMap.put("dateType", 1);
        if (1 == fromType) {
            commonMap.put("profitType", 1);
            commonMap.put("profitSearchId", shopId);
        } else if (2 == fromType) {
            commonMap.put("profitType", 2);
            commonMap.put("profitSearchId", deviceId);
        } else {
            commonMap.put("profitType", 3);
        }
        // Starts the first load for the month of selectDay.
        getMonthDay();
    }

    //收入统计
    private void getIncomeList(Map<String, Object> maps) {
        // Clears the old month's values and redraws before the request, so the previous month's
        // numbers are not shown in the new month's cells while the response is pending.
        monthInComes.clear();
        monthadapter.notifyDataSetChanged();
        HttpRequest.HttpRequestAsPost(this, Url.INCOMEBYDATE, maps, new BaseCallBack<IncomeListBean>() {
            @Override
            public void onResponse(IncomeListBean incomeListBean) {
                // A non-zero code leaves the map empty, so every cell shows "--". Errors are
                // ignored.
                if (incomeListBean.getCode() == 0) {
                    Calendar calendar = Calendar.getInstance();
                    for (IncomeListBean.DataBean dataBean : incomeListBean.getData()) {
                        Date date = DateTimeUtils.formatDateFromString(dataBean.getDate());
                        // Entries whose date string cannot be turned into a Date are skipped. An
                        // amount that cannot be parsed is still stored, as 0.
                        if (null != date) {
                            double amount = 0;
                            try {
                                amount = Double.parseDouble(dataBean.getAmount());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            calendar.setTime(date);
                            // Only the day of the month is kept, so entries are assumed to fall
                            // inside the requested month. An entry for the same day from a
                            // different month would overwrite it.
                            monthInComes.put(calendar.get(Calendar.DATE), amount);
                        }
                    }
                    monthadapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    //月总计
    private void getMonthTotalAmount(Map<String, Object> maps) {
        // Gets the month total using the month-wide range from getMonthDay. The result goes into
        // the header total.
        HttpRequest.HttpRequestAsPost(RevenueDetailsActivity.this, Url.TOTALINCOME, maps, new BaseCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    StringTools.setTextViewValue(tv_totalamount, StringUtils.formatNumberStr(baseBean.getData().toString()), "");
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Calls the same TOTALINCOME endpoint as getMonthTotalAmount, but is given a single day's
     * range by getDayOfMonth. The result goes into the selected-day total.
     */
    private void getIncomeAmount(Map<String, Object> maps) {
        HttpRequest.HttpRequestAsPost(RevenueDetailsActivity.this, Url.TOTALINCOME, maps, new BaseCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    StringTools.setTextViewValue(tv_select_amount, StringUtils.formatNumberStr(baseBean.getData().toString()), "");

                    // The value is parsed again only to pick a color. If parsing fails the amount
                    // stays 0 and gets the non-negative color.
                    double amount = 0;
                    try {
                        amount = Double.parseDouble(baseBean.getData().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Negative amounts are shown in #30C19A, and zero or positive amounts in
                    // #F0A258. The grid and the order list use the same rule.
                    tv_select_amount.setTextColor(Color.parseColor(amount < 0 ? "#30C19A" : "#F0A258"));
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Replaces the day's order list. A new adapter and a new click listener are installed on each
     * successful response.
     */
    private void getProfitOrderList(Map<String, Object> maps) {
        HttpRequest.HttpRequestAsPost(RevenueDetailsActivity.this, Url.PROFITORDERLIST, maps, new BaseCallBack<ProfitOrderListBean>() {
            @Override
            public void onResponse(ProfitOrderListBean profitOrderListBean) {
                if (profitOrderListBean.getCode() == 0) {
                    // The list is cleared only when the response succeeds, so a failed request
                    // keeps showing the previous day's orders.
                    beanList.clear();
                    beanList.addAll(profitOrderListBean.getData().getItems());
                    //设置数据
                    mlv_list.setAdapter(new BaseAdapter() {
                        @Override
                        public int getCount() {
                            return beanList.size();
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
                            // Row views are recycled. Every field below is set again for each
                            // position so that values from a previous row do not remain.
                            if (convertView == null) {
                                convertView = View.inflate(RevenueDetailsActivity.this, R.layout.item_income, null);
                            }
                            TextView tv_income_number = convertView.findViewById(R.id.tv_income_number);
                            TextView tv_order_type = convertView.findViewById(R.id.tv_order_type);
                            TextView tv_order_amount = convertView.findViewById(R.id.tv_order_amount);
                            TextView tv_time = convertView.findViewById(R.id.tv_time);

                            ProfitOrderListBean.DataBean.ItemsBean bean = beanList.get(position);

                            //订单号
                            StringTools.setTextViewValue(tv_income_number, bean.getOrderNo(), "");

                            //金额
                            double amount = 0;
                            // An amount that cannot be parsed is shown as 0.0 and colored like a
                            // non-negative amount.
                            try {
                                amount = Double.parseDouble(bean.getAmount());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //订单类型
                            StringTools.setTextViewValue(tv_order_type, bean.getOrderType(), "");
                            tv_order_type.setTextColor(Color.parseColor(amount < 0 ? "#30C19A" : "#F0A258"));
                            // Adds a translucent version of the text color, with an 88 alpha
                            // prefix, as the tint of the type badge.
                            tv_order_type.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(amount < 0 ? "#8830C19A" : "#88F0A258")));

                            //订单金额
                            StringTools.setTextViewValue(tv_order_amount, (amount > 0 ? "+" : "") + amount, "");

                            //时间
                            try {
                                // Converts the server's "yyyy-MM-dd HH:mm:ss" time to "MM/dd
                                // HH:mm:ss". If parsing fails, this row's time text is left unset.
                                StringTools.setTextViewValue(tv_time, shortTimeFormat.format(dateTimeFormat.parse(bean.getCreateTime())), "");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            return convertView;
                        }
                    });

                    mlv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Opens the order detail only for shop or device scope, whose
                            // profitType is 1 or 2. In all-income scope, where profitType is 3, a
                            // tap does nothing. The map checked is the one captured from this
                            // request.
                            if (3 != (int) maps.get("profitType")) {
                                Intent intent = new Intent(RevenueDetailsActivity.this, EarningsDetailActivity.class);
                                intent.putExtra("id", beanList.get(position).getId());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * The time picker is built here from the current selectDay. Later changes to the date do not
     * reset the picker's initial selection.
     */
    private void initview() {
        initTimePicker();

        //设置月视图
        mgv_list.setAdapter(monthadapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // Blanks before day 1, the days themselves, and blanks after the last day. For
                // example, a 30-day month starting on Wednesday gives 2 + 30 + 3 = 35 cells, which
                // is five rows of seven.
                return dayOfMonth + firstdayweek + lastdayweek;//展示列表数量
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
                if (convertView == null) {
                    convertView = View.inflate(RevenueDetailsActivity.this, R.layout.item_data, null);
                }
                LinearLayout rl_brand_bg = convertView.findViewById(R.id.rl_brand_bg);
                TextView tv_day = convertView.findViewById(R.id.tv_day);
                TextView tv_content = convertView.findViewById(R.id.tv_content);
                // Only cells inside the day range show a day. With firstdayweek 2, positions 2 to
                // 31 show days 1 to 30, and every other position is a blank cell.
                if (position >= firstdayweek && position <= dayOfMonth + firstdayweek - 1) {
                    int data = position - firstdayweek + 1;
                    StringTools.setTextViewValue(tv_day, data, "");
                    Double amount = monthInComes.get(data);
                    if (null == amount) {
                        StringTools.setTextViewValue(tv_content, "--", "");
                        tv_content.setTextColor(Color.parseColor("#ffcccccc"));
                    } else {
                        StringTools.setTextViewValue(tv_content, amount, "");
                        // This color is overridden with white just below when this cell is the
                        // selected day.
                        tv_content.setTextColor(Color.parseColor(amount < 0 ? "#30C19A" : "#F0A258"));
                    }
                    // Only the day of the month of selectDay is compared, so the highlight assumes
                    // that selectDay is in the month currently shown.
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(selectDay);
                    if (data == instance.get(Calendar.DATE)) {
                        rl_brand_bg.setBackgroundColor(Color.parseColor("#F0A258"));
                        tv_day.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_content.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        tv_day.setTextColor(Color.parseColor("#333333"));
                        rl_brand_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                } else {
                    StringTools.setTextViewValue(tv_day, "", "");
                    StringTools.setTextViewValue(tv_content, "", "");
                    tv_day.setTextColor(Color.parseColor("#333333"));
                    rl_brand_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                return convertView;
            }
        });

        //选择日期
        mgv_list.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped cell is read from its displayed text. Blank padding cells have empty
            // text.
            String date = ((TextView) view.findViewById(R.id.tv_day)).getText().toString();
            //空白格子没有日期
            if (TextUtils.isEmpty(date)) {
                return;
            }
            Date parse = new Date();
            try {
                // For example, tapping "5" turns it into "05" and appends it with "日" to the month
                // title, which produces the dayTitleFormat pattern. If parsing fails, selectDay
                // falls back to the current time.
                date = tv_selectday.getText().toString() + (Integer.parseInt(date) <= 9 ? "0" + date : date) + "日";
                StringTools.setTextViewValue(tv_select_title, date + "总收入：", "");
                parse = dayTitleFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            selectDay = parse;

            // The month stays the same, so only the day's list and total are reloaded, and the
            // grid is redrawn to move the highlight.
            getDayOfMonth();
            monthadapter.notifyDataSetChanged();
        });
    }

    //日历部分
    private void getMonthDay() {
        // Works on a copy, so selectDay itself is not changed by the set calls below.
        Calendar instance = Calendar.getInstance();
        instance.setTime(selectDay);

        //判断日期
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        // The forward arrow is disabled and greyed out while the current month is shown, so the
        // arrows cannot go past the current month. Going backward is not blocked here.
        if (instance.get(Calendar.YEAR) == today.get(Calendar.YEAR) && instance.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {
            iv_date_add.setEnabled(false);
            iv_date_add.setImageTintList(ColorStateList.valueOf(Color.parseColor("#999999")));
        } else {
            iv_date_add.setEnabled(true);
            iv_date_add.setImageTintList(null);
        }
        String selectDayStr = monthTitleFormat.format(selectDay);
        StringTools.setTextViewValue(tv_selectday, selectDayStr, "");

        instance.set(Calendar.DAY_OF_MONTH, 1);
        int firstWeekday = instance.get(Calendar.DAY_OF_WEEK);
        // Converts DAY_OF_WEEK, where Sunday is 1 and Saturday is 7, into a Monday-first offset.
        // Monday gives 0, Wednesday (4) gives 2, and Sunday gives 6.
        if (firstWeekday == Calendar.SUNDAY) {
            firstdayweek = 6;
        } else {
            firstdayweek = firstWeekday - 2;
        }

        //当前月总天数
        instance.set(Calendar.DAY_OF_MONTH, instance.getActualMaximum(Calendar.DAY_OF_MONTH));
        instance.setTime(instance.getTime());
        // lastdayweek comes out as 8 minus lastWeekday. For example, a Thursday (5) leaves 3
        // blanks, Saturday (7) leaves 1, and Sunday leaves none.
        int lastWeekday = instance.get(Calendar.DAY_OF_WEEK);
        if (lastWeekday == Calendar.SUNDAY) {
            lastdayweek = 0;
        } else {
            lastdayweek = 8 - (lastWeekday - 1) - 1;
        }

        //当月天数
        dayOfMonth = instance.get(Calendar.DAY_OF_MONTH);
        // dayOfMonth above was read after the calendar was moved to the last day, so it equals the
        // month length. The null check covers a call made before the adapter exists.
        if (null != monthadapter) {
            monthadapter.notifyDataSetChanged();
        }

        //获取月统计
        Map<String, Object> hashMap = new HashMap<>(commonMap);
        // The month bounds come from DateTimeUtils. The same map is used for both the per-day
        // income request and the month total request.
        hashMap.put("startTime", DateTimeUtils.formatDateTime(DateTimeUtils.getMonthFirst(selectDay)));
        hashMap.put("endTime", DateTimeUtils.formatDateTime(DateTimeUtils.getMonthLast(selectDay)));
        getIncomeList(hashMap);
        getMonthTotalAmount(hashMap);

        // Also reloads the day view for selectDay, which keeps its day of the month from the month
        // change.
        getDayOfMonth();
    }

    private void getDayOfMonth() {
        // The range runs from the start of the day to 23:59:59. Both the order list and the day
        // total use this map.
        String selectDayStr = DateTimeUtils.formatDateTime("yyyy-MM-dd", selectDay);
        StringTools.setTextViewValue(tv_select_title, selectDayStr + "总收入：", "");

        //获取当日详情
        Map<String, Object> hashMap = new HashMap<>(commonMap);
        hashMap.put("startTime", selectDayStr + " 00:00:00");
        hashMap.put("endTime", selectDayStr + " 23:59:59");
        getProfitOrderList(hashMap);

        //当日收入
        getIncomeAmount(hashMap);
    }

    @OnClick({R.id.iv_date_add, R.id.iv_date_subtraction, R.id.tv_selectday})
    public void click(View view) {
        // Each arrow moves selectDay by one month and then reloads everything. Tapping the month
        // title opens the year and month picker instead.
        switch (view.getId()) {
            case R.id.iv_date_add://加一个月
                changeSelectDay(1);
                getMonthDay();
                break;
            case R.id.iv_date_subtraction://减一个月
                changeSelectDay(-1);
                getMonthDay();
                break;
            case R.id.tv_selectday:
                pvTime.setTitleText("选择日期");
                pvTime.show();
                break;
        }
    }

    private void changeSelectDay(int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectDay);
        // Calendar.add clamps the day to the target month's length. For example, the 31st moved
        // forward into a 30-day month becomes the 30th, and that day stays selected afterwards.
        calendar.add(Calendar.MONTH, amount);
        selectDay = calendar.getTime();
    }

    //选择日期
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(selectDay);

        //时间选择器的范围设置
        Calendar startDate = Calendar.getInstance();
        // The picker's lower bound is fixed here, and its upper bound is the current moment, so no
        // future month can be chosen.
        startDate.set(2022, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());

        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Replaces selectDay and reloads the month and the day. Only the year and month
                // columns are shown in the picker.
                selectDay = date;
                getMonthDay();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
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
}
