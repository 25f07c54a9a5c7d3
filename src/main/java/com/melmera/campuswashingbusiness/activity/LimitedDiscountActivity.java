/*
 * Lists the limited-time discounts in a pull-to-refresh RecyclerView, 20 items per page. Every
 * resume calls autoRefresh, which resets to page 1 and reloads, so the list also reflects changes
 * made in the detail or add screens. Pull-down resets pageNum to 1, and load-more increments it
 * before the same initdata request. The response either replaces or extends the shared listbean
 * list, which the adapter displays. Tapping an item opens the detail screen with that item's id,
 * and the title's right button opens the add screen.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.adapter.LimitedAdapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.TimeMarketListBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LimitedDiscountActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LimitedAdapter adapter;
    /**
     * One-based page number. It is changed before a request is sent and rolled back when that
     * request fails.
     */
    private int pageNum = 1;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then
     * notifyDataSetChanged is called rather than being replaced.
     */
    private List<TimeMarketListBean.DataBean.ItemsBean> listbean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limited_discount);
        ButterKnife.bind(this);
        setTitleName("折扣优惠");
        initviews();
    }


    private void initviews() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts again from the first page, and the response handler then
                // clears the old rows.
                pageNum = 1;
                initdata();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request. If the request fails, initdata undoes the
                // increment.
                pageNum++;
                initdata();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //添加分割线
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao6));
        recyclerView.addItemDecoration(decoration);
    }

    private void initdata() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("pageSize", 20);
        HttpRequest.HttpRequestAsPost(this, Url.TIMEMARKETLIST, map, new BaseCallBack<TimeMarketListBean>() {
            @Override
            public void onError(String message) {
                // Both indicators are stopped, because the same callback serves refresh and
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Rolling back means a failed load of page 3 leaves pageNum at 2, so the next
                // load-more asks for page 3 again. Page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastLong(message);
            }

            @Override
            public void onResponse(TimeMarketListBean response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response.getCode() == 0) {
                    // Page 1 replaces the list, while later pages append to it.
                    if (pageNum == 1) {
                        listbean.clear();
                    }
                    if (response.getData() != null) {
                        listbean.addAll(response.getData().getItems());
                    }
                    filldata();
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToastLong(response.getMessage());
                }
            }
        });
    }

    /**
     * The adapter is created on the first successful response only. Later calls just tell it that
     * the shared list changed.
     */
    private void filldata() {
        if (adapter == null) {
            adapter = new LimitedAdapter(this, listbean);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new LimitedAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(View view, int position) {
                    Intent intent = new Intent(LimitedDiscountActivity.this, LimitedDetailActivity.class);
                    // The position indexes listbean, which is the list the adapter shows, so it
                    // points at the tapped row.
                    intent.putExtra("id", listbean.get(position).getId());
                    startActivity(intent);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the add screen without a "bean" extra, unlike the edit button in the detail screen.
     */
    @OnClick({R.id.ll_title_right})
    public void click(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.ll_title_right) {
            intent.setClass(this, AddConfigurationActivity.class);
            startActivity(intent);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate makes no request, so this is also where the first page is loaded.
        refreshLayout.autoRefresh();
    }
}
