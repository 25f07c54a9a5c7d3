/*
 * Shows a paged list of messages with pull-to-refresh and load-more. initview sets up the refresh
 * layout and starts an automatic refresh. The refresh listener resets pageNum to 1 and load-more
 * increments it; both then call initdata, which posts that page to MESSAGELIST. The response
 * either replaces listbean for page 1 or appends to it. filldata creates the adapter once over
 * that same list and afterwards only notifies it of changes.
 */
package com.melmera.campuswashingbusiness.activity;

import android.os.Bundle;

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
import com.melmera.campuswashingbusiness.adapter.Message2Adapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.Message2ListBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * A one-based page counter shared by the listeners and initdata; its value decides whether a
     * response replaces the list or appends to it.
     */
    private int pageNum = 1;//页数
    /**
     * The adapter holds this same list, so changes made here appear after notifyDataSetChanged.
     */
    private List<Message2ListBean.DataBean.ItemsBean> listbean = new ArrayList<>();
    private Message2Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        setTitleName("消息");
        initview();
    }

    private void initdata() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // pageNum and pageSize are sent to the server as they are; only pageNum changes between
        // requests.
        params.put("pageSize", 20);
        params.put("appType", 1);
        HttpRequest.HttpRequestAsPost(this, Url.MESSAGELIST, params, new BaseCallBack<Message2ListBean>() {
            @Override
            public void onError(String e) {

            }

            @Override
            public void onResponse(Message2ListBean bean) {
                // Both indicators are stopped on every response, whatever its code, so whichever
                // gesture started the request is ended.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (bean.getCode() == 0) {
                    // Page 1 drops the old items so a refresh does not duplicate them; later pages
                    // append to the list.
                    if (pageNum == 1) {
                        listbean.clear();
                    }
                    if (bean.getData() != null) {
                        listbean.addAll(bean.getData().getItems());
                    }
                    filldata();
                } else {
                    ToastLong(bean.getMessage());
                }
            }
        });
    }

    private void initview() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                initdata();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                initdata();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao6));
        recyclerView.addItemDecoration(decoration);
        // autoRefresh fires the refresh listener, which loads page 1, so the first load needs no
        // separate call.
        refreshLayout.autoRefresh();
    }

    private void filldata() {
        // The adapter is created once, on the first successful page, and shares listbean from then
        // on.
        if (adapter == null) {
            adapter = new Message2Adapter(this, listbean);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
