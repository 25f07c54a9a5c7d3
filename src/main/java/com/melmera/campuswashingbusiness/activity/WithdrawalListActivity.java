/*
 * Shows withdrawal records as a paged list with pull-to-refresh and load-more, and opens a detail
 * screen for a tapped record. initview wires both gestures to initdata, which requests the page
 * held in pageNum. On success it merges the result into listbean, and filldata then creates or
 * refreshes the adapter. The gestures change pageNum before each request, and the callbacks either
 * keep that change or roll it back.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.melmera.campuswashingbusiness.adapter.WithdrawalAdapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.CashoutListBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page requested by the next initdata call. It starts at 1, a pull-down resets it to 1, and a
     * load-more raises it by one before the request goes out.
     */
    private int pageNum = 1;
    /**
     * Rows of every page loaded so far. It is handed to the adapter once and afterwards only
     * cleared and appended in place, so the adapter and the click handler read this same list.
     */
    private List<CashoutListBean.DataBean.ItemsBean> listbean = new ArrayList<>();
    /**
     * Created on the first successful response, so it stays null until a page has loaded.
     */
    private WithdrawalAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_list);
        ButterKnife.bind(this);
        setTitleName("提现列表");
        // Runs after binding because it uses the injected views, and its autoRefresh starts the
        // first load.
        initview();
    }

    private void initview() {

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //设置下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response handler clear the old rows instead of
                // appending.
                pageNum = 1;
                initdata();
            }
        });
        //设置上啦加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If it fails, the callbacks lower it again
                // so the same page is retried: after page 3 this asks for 4 and falls back to 3 on
                // error.
                pageNum++;
                initdata();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration itemdecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemdecoration.setDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao6));
        recyclerView.addItemDecoration(itemdecoration);

        // Called after both listeners are set, so the automatic refresh goes through onRefresh and
        // loads page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * Fetches 20 records for the current pageNum. Both callbacks stop the header and footer
     * animations first, whichever gesture started the request.
     */
    private void initdata() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", "20");

        HttpRequest.HttpRequestAsGet(this, Url.CASHOUTLIST, params, new BaseCallBack<CashoutListBean>() {
            @Override
            public void onResponse(CashoutListBean response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response.getCode() == 0) {
                    // Page 1 replaces the list and later pages append. A null data block adds
                    // nothing but still refreshes the view.
                    if (pageNum == 1) listbean.clear();
                    if (response.getData() != null)
                        listbean.addAll(response.getData().getItems());
                    filldata();
                } else {
                    // Undoes the load-more increment so the failed page is requested again; page 1
                    // is never lowered.
                    if (pageNum > 1) pageNum--;
                    ToastLong(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (pageNum > 1) pageNum--;
                ToastLong(error);
            }
        });

    }

    /**
     * The first call attaches a new adapter over listbean, and later calls only notify it. This
     * works because listbean is changed in place and never reassigned.
     */
    private void filldata() {
        if (adapter == null) {
            adapter = new WithdrawalAdapter(this, listbean);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new WithdrawalAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(View view, int position) {
                    Intent intent = new Intent(WithdrawalListActivity.this, WithdrawalDetailActivity.class);
                    // position indexes listbean, the list the adapter displays, so the id belongs
                    // to the tapped row.
                    intent.putExtra("id", listbean.get(position).getId());
                    startActivity(intent);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
