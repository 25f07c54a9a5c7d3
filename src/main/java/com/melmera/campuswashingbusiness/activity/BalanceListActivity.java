/*
 * Lists balance records month by month, with pull-to-refresh and load-more. pageNum and pageDate
 * together form the cursor: each request asks for one 20-item page within the month of pageDate. A
 * short page moves the cursor to the previous month, so load-more walks backwards in time. Results
 * are appended to listbean as a month header row followed by record rows, filldata shows them
 * through the adapter, and tapping a record opens BalanceDetailActivity with its id.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.adapter.BalanceAdapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BalanceListBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 余额明细
 */

public class BalanceListActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Page within the month of pageDate; it is set to 0 once a month is used up, so the next
     * load-more raises it to 1.
     */
    private int pageNum = 1;
    /**
     * First day of the month being paged; refresh resets it to the current month.
     */
    private Date pageDate = DateTimeUtils.getCurMonthFirst();

    private BalanceAdapter adapter;
    /**
     * Mixed list of header rows (type 0) and record rows (type 1), kept across every load.
     */
    private List<BalanceListBean.BalanceTypeDataBean> listbean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_details);
        ButterKnife.bind(this);
        setTitleName("余额明细");
        initview();
    }

    private void initview(){
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 of the current month, the only case in which initdata
                // clears the list.
                pageNum = 1;
                pageDate = DateTimeUtils.getCurMonthFirst();
                initdata();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; restorePage undoes this if the request
                // fails.
                pageNum++;
                initdata();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(this,LinearLayout.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao6));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Fires the refresh listener, so the first load also goes through onRefresh.
        refreshLayout.autoRefresh();
    }

    private void initdata(){
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        // Must stay in step with the 20 used below to detect the last page of a month.
        map.put("pageSize", "20");
        addDateParams(map);

        HttpRequest.HttpRequestAsGet(this, Url.BALANCELIST, map, new BaseCallBack<BalanceListBean>() {
            @Override
            public void onResponse(BalanceListBean baseBean) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if(baseBean.getCode()==0){
                    // Clears only for page 1 of the current month; page 1 of an earlier month is
                    // appended after what is already loaded.
                    if(pageNum==1&&pageDate.compareTo(DateTimeUtils.getCurMonthFirst())==0){
                        listbean.clear();
                    }
                    BalanceListBean.DataBean bean=baseBean.getData();
                    if(bean!=null){
                        // A header is added when the list is empty or the last row belongs to
                        // another month, so page 2 of a month does not repeat its header.
                        if(listbean.size()==0||listbean.get(listbean.size()-1).getDate().compareTo(pageDate)!=0){
                            //月份标题项
                            listbean.add(new BalanceListBean.BalanceTypeDataBean(0,pageDate));
                        }
                        List<BalanceListBean.DataBean.ItemsBean> items=bean.getItems();
                        for(BalanceListBean.DataBean.ItemsBean item:items){
                            listbean.add(new BalanceListBean.BalanceTypeDataBean(1,item,pageDate));
                        }

                        // Example: the current month returns 7 rows, fewer than 20, so pageNum
                        // becomes 0 and pageDate the previous month. The next load-more raises
                        // pageNum to 1 and requests page 1 of that month. A month with total 0
                        // still gets its header before the cursor moves on.
                        if(bean.getTotal()==0||items.size() < 20){//加载完了
                            pageNum=0;
                            //指向当前日期之前的一个月
                            pageDate=DateTimeUtils.beforeMonth(pageDate);
                        }
                    }
                    filldata();
                }else{
                    restorePage();
                    ToastLong(baseBean.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                restorePage();
                ToastLong(message);
            }
        });
    }

    //加载更多失败时退回页码（刷新时页码为1且为当月）
    private void restorePage(){
        // Example: a failed load-more right after a month change has pageNum 1 and an earlier
        // pageDate, so it drops back to 0 and the next load-more asks for page 1 again. A failed
        // refresh is left at page 1.
        if(pageNum>1||pageDate.compareTo(DateTimeUtils.getCurMonthFirst())!=0){
            pageNum--;
        }
    }

    private void addDateParams(Map<String, Object> map){
        // Both bounds are derived from pageDate alone, so the range changes only when pageDate
        // does.
        map.put("startTime", DateTimeUtils.formatDateTime(DateTimeUtils.getMonthFirst(pageDate)));
        map.put("endTime",DateTimeUtils.formatDateTime(DateTimeUtils.getMonthLast(pageDate)));
    }

    private void filldata(){
        // The adapter is created once over listbean; later loads change listbean and only notify
        // the adapter.
        if(adapter==null){
            adapter=new BalanceAdapter(this,listbean);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BalanceAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(View v, int position) {
                    Intent intent=new Intent(BalanceListActivity.this, BalanceDetailActivity.class);
                    // The clicked position indexes listbean directly, and the record id comes from
                    // that row's bean.
                    intent.putExtra("id",listbean.get(position).getBean().getId());
                    startActivity(intent);
                }
            });
        }else{
            adapter.notifyDataSetChanged();
        }
    }

}
