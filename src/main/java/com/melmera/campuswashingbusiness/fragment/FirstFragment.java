package com.melmera.campuswashingbusiness.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.activity.DeviceManagementActivity;
import com.melmera.campuswashingbusiness.activity.LedgerManagementActivity;
import com.melmera.campuswashingbusiness.activity.LimitedDiscountActivity;
import com.melmera.campuswashingbusiness.activity.MessageListActivity;
import com.melmera.campuswashingbusiness.activity.OrderManagerActivity;
import com.melmera.campuswashingbusiness.activity.PersonnelManagementActivity;
import com.melmera.campuswashingbusiness.activity.RevenueDetailsActivity;
import com.melmera.campuswashingbusiness.activity.ShopManagerActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.HomeInComeBean;
import com.melmera.campuswashingbusiness.bean.HomePageDataBean;
import com.melmera.campuswashingbusiness.bean.Message2ContentBean;
import com.melmera.campuswashingbusiness.bean.Message2ListBean;
import com.melmera.campuswashingbusiness.bean.MessageCountBean;
import com.melmera.campuswashingbusiness.constants.Events;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.mpandroidchart.BarChartRenderer;
import com.melmera.campuswashingbusiness.utils.CustomMarkerView;
import com.melmera.campuswashingbusiness.utils.DateTimeUtils;
import com.melmera.campuswashingbusiness.utils.FriendlyDateUtil;
import com.melmera.campuswashingbusiness.utils.JsonUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;
import com.melmera.campuswashingbusiness.view.MyListview;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstFragment extends Fragment {


    @BindView(R.id.barChart)
    BarChart barChart;
    @BindView(R.id.tv_trend_date)
    TextView tvTrendDate;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_message_noread)
    TextView tv_message_noread;
    @BindView(R.id.mlv_message)
    MyListview mlv_message;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.v_message_state)
    View v_message_state;
    @BindView(R.id.v_message_state2)
    View v_message_state2;
    private TimePickerView pvTime;

    private List<BarEntry> entries = new ArrayList<>();
    private List<BarEntry> entries1 = new ArrayList<>();
    private List<HomeInComeBean.DataBean> listbean = new ArrayList<>();
    private Date selectedDate = new Date();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_1, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
    }


    private void initview() {
        initTimePicker();
        tvTrendDate.setText(DateTimeUtils.formatDateTime("yyyy年MM月", selectedDate));
        Drawable triangleDown = getContext().getDrawable(R.mipmap.icon_triangle_down);
        tvTrendDate.setCompoundDrawablesWithIntrinsicBounds(null, null, triangleDown, null);


        // Swap in the custom bar renderer via the chart's private fields
        try {
            Field field = barChart.getClass().getSuperclass().getSuperclass().getDeclaredField("mAnimator");
            field.setAccessible(true);
            ChartAnimator chartAnimator = (ChartAnimator) field.get(barChart);

            field = barChart.getClass().getSuperclass().getSuperclass().getDeclaredField("mViewPortHandler");
            field.setAccessible(true);
            ViewPortHandler viewPortHandler = (ViewPortHandler) field.get(barChart);

            field = barChart.getClass().getSuperclass().getSuperclass().getDeclaredField("mRenderer");
            field.setAccessible(true);
            field.set(barChart, new BarChartRenderer(barChart, chartAnimator, viewPortHandler));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);

        barChart.setDrawBarShadow(false);
        barChart.setDrawBorders(false);

        barChart.setDrawValueAboveBar(false);

        // A tap released on the marker opens the revenue details of that day
        barChart.setOnTouchListener((view, motionEvent) -> {
            if (barChart.valuesToHighlight()) {
                Highlight[] highlights = barChart.getHighlighted();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                CustomMarkerView markerView = (CustomMarkerView) barChart.getMarker();
                Rect rect = new Rect();
                markerView.getDrawingRect(rect);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    MPPointF mpPointF = markerView.getOffsetForDrawingAtPoint(highlights[0].getDrawX(), highlights[0].getDrawY());
                    rect.offset((int) (highlights[0].getDrawX() + mpPointF.x), 0);
                    boolean contains = rect.contains(x, y);
                    if (contains && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        HomeInComeBean.DataBean bean = markerView.getCurBean();
                        Intent intent = new Intent(getContext(), RevenueDetailsActivity.class);
                        intent.putExtra(RevenueDetailsActivity.FROM_TYPE, 0);
                        intent.putExtra("selectDate", bean.getDate());
                        getContext().startActivity(intent);
                        return contains;
                    }
                    return contains;
                }
            }
            return false;
        });
        Legend l = barChart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        //隐藏网格线
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(31);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                axis.setTextColor(Color.parseColor("#999999"));
                axis.setTextSize(10);
                return 1 == (int) value || (int) value % 5 == 0 ? (int) value + "" : ".";
            }
        });
        barChart.getAxisRight().setEnabled(false);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setLabelCount(4, false);

        leftAxis.setSpaceTop(52);
        leftAxis.setAxisMinimum(0);
        leftAxis.setZeroLineColor(Color.parseColor("#F0A258"));
        leftAxis.setDrawZeroLine(true);

        //网格
        leftAxis.setGridColor(Color.parseColor("#F0A258"));
        leftAxis.enableGridDashedLine(8, 8, 34);

        getIncomeData();
    }

    private void getIncomeData() {
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", DateTimeUtils.formatDateTime(DateTimeUtils.getMonthFirst(selectedDate)));
        params.put("endTime", DateTimeUtils.formatDateTime(DateTimeUtils.getMonthLast(selectedDate)));
        HttpRequest.HttpRequestAsPost(getActivity(), Url.HOMEINCOME, params,
                new BaseCallBack<HomeInComeBean>() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onResponse(HomeInComeBean response) {
                        if (response.getCode() == 0) {
                            entries.clear();
                            entries1.clear();
                            listbean.clear();
                            listbean.addAll(response.getData());
                            // Negative amounts go into a second data set, drawn as positive bars
                            for (int i = 0; i < listbean.size(); i++) {
                                try {
                                    float y = Double.valueOf(listbean.get(i).getAmount()).floatValue();
                                    if (y < 0) {
                                        entries1.add(new BarEntry(i + 1, -y));
                                    } else {
                                        entries.add(new BarEntry(i + 1, y));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            BarDataSet barDataSet = new BarDataSet(entries, "收益趋势");
                            barDataSet.setColor(Color.parseColor("#FFEBD8"));
                            barDataSet.setDrawValues(false);
                            barDataSet.setHighLightAlpha(255);
                            barDataSet.setHighLightColor(Color.parseColor("#F0A258"));

                            BarDataSet barDataSet2 = new BarDataSet(entries1, "收益趋势");
                            barDataSet2.setColor(Color.parseColor("#C4F0E4"));
                            barDataSet2.setDrawValues(false);
                            barDataSet2.setHighLightAlpha(255);
                            barDataSet2.setHighLightColor(Color.parseColor("#30C19A"));
                            BarData data = new BarData(barDataSet, barDataSet2);
                            CustomMarkerView mv = new CustomMarkerView(getContext(), R.layout.item_mark);
                            mv.setChartView(barChart); // For bounds control
                            mv.addData(listbean);
                            barChart.setMarker(mv);
                            barChart.setData(data);
                            barChart.invalidate();
                            barChart.animateY(1500, Easing.EaseInOutQuad);
                            barChart.animateXY(1500, 1500, Easing.EaseInOutQuad);
                        }
                    }

                    @Override
                    public void onError(String e) {
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        initdata();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initdata();
        }
    }

    private void initdata() {
        Map<String, Object> params = new HashMap<>();
        params.put("appType", 1);
        params.put("readStatus", 0);
        HttpRequest.HttpRequestAsPost(getActivity(), Url.MESSAGETYPECOUNT, params,
                new BaseCallBack<MessageCountBean>() {
                    @Override
                    public void onResponse(MessageCountBean response) {
                        if (response.getCode() == 0) {
                            List<MessageCountBean.DataBean> list = response.getData();
                            if (list != null) {
                                int count = 0;
                                for (MessageCountBean.DataBean data : list) {
                                    count += data.getCount();
                                }
                                v_message_state.setVisibility(count>0?View.VISIBLE:View.GONE);
                                v_message_state2.setVisibility(count>0?View.VISIBLE:View.GONE);
                                StringTools.setTextViewValue(tv_message_noread, count + "条新消息", "");
                            }
                        } else {
                            v_message_state.setVisibility(View.GONE);
                            v_message_state2.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String e) {
                    }
                }
        );

        HttpRequest.HttpRequestAsGet(getActivity(), Url.HOMEPAGEDATA,null,
                new BaseCallBack<HomePageDataBean>() {
                    @Override
                    public void onResponse(HomePageDataBean response) {
                        if(response.getCode()==0){
                            StringTools.setTextViewValue(tv_income,response.getData().getIncome(),"");
                        }
                    }
                    @Override
                    public void onError(String e) {
                    }
                }
        );

        Map<String, Object> params1 = new HashMap<>();
        params1.put("pageNum",1);
        params1.put("pageSize",2);
        params1.put("appType", 1);
        HttpRequest.HttpRequestAsPost(getActivity(), Url.MESSAGELIST, params1,
                new BaseCallBack<Message2ListBean>() {
                    @Override
                    public void onResponse(Message2ListBean response) {
                        if(response.getCode()==0){
                            List<Message2ListBean.DataBean.ItemsBean> beanList = response.getData().getItems();
                            if(beanList!=null){
                                ll_message.setVisibility(beanList.size()>0?View.VISIBLE:View.GONE);
                                mlv_message.setAdapter(new BaseAdapter() {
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
                                        if (convertView == null) {
                                            convertView = View.inflate(getContext(), R.layout.item_main_message, null);
                                        }
                                        TextView tv_title = convertView.findViewById(R.id.tv_title);
                                        TextView tv_content = convertView.findViewById(R.id.tv_content);
                                        TextView tv_time = convertView.findViewById(R.id.tv_time);
                                        Message2ListBean.DataBean.ItemsBean entity = beanList.get(position);
                                        StringTools.setTextViewValue(tv_title,entity.getTitle(),"");
                                        Message2ContentBean mess2ContentBean = JsonUtils.fromJson(entity.getContent(), Message2ContentBean.class);
                                        StringTools.setTextViewValue(tv_content,mess2ContentBean.getShortDescription(),"");
                                        try {
                                            StringTools.setTextViewValue(tv_time,FriendlyDateUtil.getFriendlyTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(entity.getCreateTime()),false),"");
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        return convertView;
                                    }
                                });
                            }else {
                                ll_message.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(String e) {
                    }
                }

        );
    }

    @OnClick({R.id.rl_message, R.id.ll_function_1, R.id.ll_function_2, R.id.ll_function_3,
            R.id.ll_function_4, R.id.ll_function_5, R.id.ll_function_6, R.id.tv_trend_date,
            R.id.rl_income,R.id.tv_message_noread})
    public void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_function_1:
                intent.setClass(getContext(), DeviceManagementActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_function_2:
                intent.setClass(getContext(), ShopManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_function_3:
                intent.setClass(getContext(), OrderManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_function_4:
                intent.setClass(getContext(), PersonnelManagementActivity.class);//员工管理
                startActivity(intent);
                break;
            case R.id.ll_function_5:
                intent.setClass(getContext(), LimitedDiscountActivity.class);//特价优惠
                startActivity(intent);
                break;
            case R.id.ll_function_6:
                intent.setClass(getContext(), LedgerManagementActivity.class);//营收台账
                startActivity(intent);
                break;
            case R.id.rl_message:
            case R.id.tv_message_noread:
                intent.setClass(getContext(), MessageListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_trend_date:
                pvTime.show();
                break;
            case R.id.rl_income:
                Intent intent1 = new Intent(getContext(), RevenueDetailsActivity.class);
                intent1.putExtra(RevenueDetailsActivity.FROM_TYPE, 0);
                intent1.putExtra("selectDate", DateTimeUtils.formatDateTime(new Date()));
                getContext().startActivity(intent1);
                break;
        }
    }


    private void initTimePicker() {
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(selectedDate);
        Calendar startDate = Calendar.getInstance();
        startDate.set(2022, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(DateTimeUtils.getCurMonthLast());
        pvTime = new TimePickerBuilder(this.getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedDate = date;
                tvTrendDate.setText(DateTimeUtils.formatDateTime("yyyy年MM月", selectedDate));
                getIncomeData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setSubmitColor(Color.parseColor("#F0A258"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setDate(selectedCalendar)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events.ChangeLoginEvent event) {
        getIncomeData();
    }
}
