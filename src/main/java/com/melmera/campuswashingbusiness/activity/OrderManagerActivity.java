/*
 * Shows a paged, pull-to-refresh list of orders, filtered by status tab, chosen shop and a
 * start/end day range, and opens a detail screen when an order is tapped. Each filter change ends
 * in refreshLayout.autoRefresh. Its refresh listener resets pageNum to 1 and calls initdata, while
 * load-more increments pageNum and calls the same method. initdata sends the current filter fields
 * as a GET query. Its callback either replaces or extends listbean, then filldata displays the
 * list. A single time picker serves both date fields, and timeType records which field the next
 * selection will write.
 */
package com.melmera.campuswashingbusiness.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.adapter.OrderAdapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.OrderListBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.DateTimeUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderManagerActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tab_title)
    TabLayout tb_title;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_category_start_name)
    TextView tv_category_start_name;
    @BindView(R.id.tv_category_end_name)
    TextView tv_category_end_name;
    /**
     * Created on the first successful response and reused after that. It holds listbean itself, so
     * later pages only change that list.
     */
    private OrderAdapter adapter;
    private TimePickerView pvTime;
    /**
     * shopId stays empty until the shop search screen returns a shop. orderStatus is empty for the
     * first tab and otherwise holds the status string chosen by the selected tab.
     */
    private String shopId = "", orderStatus = "";
    /**
     * pageNum counts pages from 1 and is sent as the page index of the next request.
     */
    private int pageNum = 1, timeType = 0;//0:开始时间 1：结束时间
    /**
     * Both bounds start from DateTimeUtils helpers and are replaced by picker selections. Only
     * their day part reaches the query, because initdata formats them as yyyy-MM-dd.
     */
    private Date startTime = DateTimeUtils.getCurMonthFirst(), endTime = DateTimeUtils.getCurMonthLast();
    /**
     * One list instance is shared with the adapter. It is cleared and appended to but never
     * reassigned, which keeps the adapter showing current data.
     */
    private List<OrderListBean.DataBean.ItemsBean> listbean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        // bind must run after setContentView so the bound views exist; initview uses them straight
        // away.
        ButterKnife.bind(this);
        setTitleName("订单管理");
        initview();
    }

    private void initview() {
        tv_category_start_name.setText(DateTimeUtils.formatDateTime("yyyy-MM-dd", startTime));
        tv_category_end_name.setText(DateTimeUtils.formatDateTime("yyyy-MM-dd", endTime));
        // The picker has to exist before any date click, because click calls pvTime methods
        // directly.
        inittimePicker();
        tb_title.addTab(tb_title.newTab().setText("全部"));
        tb_title.addTab(tb_title.newTab().setText("待支付"));
        tb_title.addTab(tb_title.newTab().setText("已支付"));
        tb_title.addTab(tb_title.newTab().setText("已完成"));
        tb_title.addTab(tb_title.newTab().setText("已退款"));
        tb_title.addTab(tb_title.newTab().setText("支付超时"));
        tb_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map to status strings in the order the tabs were added above.
                // Adding or reordering a tab needs a matching case here, and a position with no
                // case keeps the previous orderStatus.
                switch (tab.getPosition()) {
                    case 0:
                        orderStatus = "";
                        break;
                    case 1:
                        orderStatus = "100";
                        break;
                    case 2:
                        orderStatus = "500";
                        break;
                    case 3:
                        orderStatus = "1000";
                        break;
                    case 4:
                        orderStatus = "2099";
                        break;
                    case 5:
                        orderStatus = "401";
                        break;
                }
                // autoRefresh runs the refresh listener below, so switching tabs also goes back to
                // page 1.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so it does not reload the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response handler clear the list instead of
                // appending to it.
                pageNum = 1;
                initdata();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, and initdata's failure paths lower
                // it again. For example, with pages 1 and 2 loaded, pageNum becomes 3; if that
                // request fails it returns to 2, and the next pull asks for page 3 again.
                pageNum++;
                initdata();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration devider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        devider.setDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao6));
        recyclerView.addItemDecoration(devider);
        // The first load goes through the same refresh path as a manual pull.
        refreshLayout.autoRefresh();
    }

    private void initdata() {
        // Every request reads the filter fields as they are at call time, so any filter set before
        // autoRefresh is included.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("shopId", shopId);
        map.put("orderStatus", orderStatus);
        map.put("searchType", 1);
        // The start is padded to the beginning of its day and the end to the last second of its
        // day. Picking the same day for both therefore covers that whole day.
        if (startTime != null) {
            map.put("startTime", DateTimeUtils.formatDateTime("yyyy-MM-dd", startTime) + " 00:00:00");
        }
        if (endTime != null) {
            map.put("endTime", DateTimeUtils.formatDateTime("yyyy-MM-dd", endTime) + " 23:59:59");
        }
        HttpRequest.HttpRequestAsGet(this, Url.ORDERLIST, map, new BaseCallBack<OrderListBean>() {
            @Override
            public void onError(String message) {
                // Both finish calls run whichever action started the request, so the header or
                // footer indicator stops in either case.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only page 2 and later are rolled back; a failed first page leaves pageNum at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastLong(message);
            }

            @Override
            public void onResponse(OrderListBean bean) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A code of 0 counts as success. Any other code is treated like a transport error:
                // the page is rolled back and the server message is shown.
                if (bean.getCode() == 0) {
                    // Page 1 replaces the list contents; later pages are appended to them.
                    if (pageNum == 1) {
                        listbean.clear();
                    }
                    if (bean.getData() != null) {
                        StringTools.setTextViewValue(tv_order_number, bean.getData().getTotal() + "笔订单", "全部");
                        listbean.addAll(bean.getData().getItems());
                    }
                    // filldata runs even when data is null, so a successful page 1 with null data
                    // shows an empty list after the clear.
                    filldata();
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToastLong(bean.getMessage());
                }
            }
        });
    }

    private void filldata() {
        if (adapter == null) {
            adapter = new OrderAdapter(this, listbean);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OrderAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(View view, int position) {
                    Intent intent = new Intent(OrderManagerActivity.this, OrderDetailActivity.class);
                    // position indexes listbean directly. This lines up because the adapter was
                    // given that same list.
                    intent.putExtra("orderId", listbean.get(position).getId());
                    startActivity(intent);
                }
            });
        } else {
            // Later responses only send a notification, relying on the adapter still holding
            // listbean.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each id listed here is sent to click by the binding class, and the switch below handles
     * those same ids.
     */
    @OnClick({R.id.tv_keywords, R.id.ll_shop_list, R.id.ll_renovate, R.id.ll_category_start_type, R.id.ll_category_end_type})
    public void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_keywords:
                intent.setClass(this, OrderSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_shop_list://门店
                intent.setClass(this, SerachShopActivity.class);
                // Request code 1001 is checked in onActivityResult to read the chosen shop.
                startActivityForResult(intent, 1001);
                break;
            case R.id.ll_renovate://刷新
                pageNum = 1;
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_category_start_type://开始时间
                // timeType must be set before show so that onTimeSelect writes to startTime. The
                // picker opens on the current start value.
                timeType = 0;
                pvTime.setTitleText("选择开始时间");
                Calendar calendarstart = Calendar.getInstance();
                calendarstart.setTime(startTime);
                pvTime.setDate(calendarstart);
                pvTime.show();
                break;
            case R.id.ll_category_end_type://结束时间
                // Same steps as the start case, but timeType 1 makes the selection replace
                // endTime.
                timeType = 1;
                pvTime.setTitleText("选择结束时间");
                Calendar calendarend = Calendar.getInstance();
                calendarend.setTime(endTime);
                pvTime.setDate(calendarend);
                pvTime.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1001 with RESULT_OK changes the filter; a cancelled
        // search leaves shopId unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("shopname");
            // getIntExtra returns 0 when the extra is missing, which gives shopId the string "0"
            // instead of an empty value.
            shopId = String.valueOf(data.getIntExtra("shopid", 0));
            StringTools.setTextViewValue(tv_shop_name, name, "");
            refreshLayout.autoRefresh();
        }
    }

    private void inittimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 means the first month. set changes only the year,
        // month and day, so the current time of day is kept.
        startDate.set(2022, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // The picker will not allow a day later than the date DateTimeUtils.getCurMonthLast
        // returns.
        endDate.setTime(DateTimeUtils.getCurMonthLast());
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // timeType was set by click just before show and decides which bound this
                // selection replaces. The other bound keeps its value, and the list then reloads
                // from page 1.
                if (timeType == 0) {
                    startTime = date;
                    tv_category_start_name.setText(DateTimeUtils.formatDateTime("yyyy-MM-dd", startTime));
                } else {
                    endTime = date;
                    tv_category_end_name.setText(DateTimeUtils.formatDateTime("yyyy-MM-dd", endTime));
                }
                refreshLayout.autoRefresh();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//显示年、月、日
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setSubmitColor(Color.parseColor("#F0A258"))//TextColorConfirm Button文字颜色
                .setCancelColor(Color.parseColor("#333333"))//TextColorCancel 取消按钮文字颜色
                .setTitleSize(16)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }
}
