/*
 * Searches orders by a typed keyword and shows the results in a paged, pull-to-refresh list. A
 * search from the keyboard action or the search label triggers the refresh layout, whose refresh
 * listener resets pageNum to 1 and calls initdata. Load-more bumps pageNum and calls the same
 * method. initdata sends the keyword and page to the order list endpoint. Its callback either
 * replaces or appends to listbean before fillData updates the single adapter, which opens the
 * order detail screen on item click.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;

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
import com.melmera.campuswashingbusiness.adapter.OrderSearchAdapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.OrderListBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.ImeManager;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSearchActivity extends BaseActivity {

    @BindView(R.id.et_keywords)
    EditText et_keywords;
    @BindView(R.id.btn_text_clear)
    ImageButton btn_text_clear;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The 1-based page requested next. It is rolled back by one when a later page fails, so the
     * same page is asked for again: a failed page 3 leaves it at 2, and the next load-more asks
     * for 3 again.
     */
    private int pageNum = 1;
    private OrderSearchAdapter adapter;


    /**
     * Shared with the adapter, so it is only cleared and refilled in place, never reassigned.
     */
    private List<OrderListBean.DataBean.ItemsBean> listbean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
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
                pageNum = pageNum + 1;
                initdata();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_split_efefef));
        recyclerView.addItemDecoration(itemDecoration);
        // Only the keyboard's search action starts a search. Returning false keeps the default
        // editor handling. autoRefresh goes through the refresh listener, so pageNum is reset to
        // 1.
        et_keywords.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshLayout.autoRefresh();
            }
            return false;
        });
        et_keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while there is text, so clearing through the
                // button hides it again via this same callback.
                btn_text_clear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void initdata() {
        String keywords = et_keywords.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("searchType", 2);
        // A keyword that passes the phone check is sent as "phone"; anything else, including an
        // empty string, goes as "searchStr". Only one of the two keys is ever sent.
        if (StringTools.checkPhone(keywords)) {
            map.put("phone", keywords);
        } else {
            map.put("searchStr", keywords);
        }

        HttpRequest.HttpRequestAsGet(this, Url.ORDERLIST, map, new BaseCallBack<OrderListBean>() {
            @Override
            public void onError(String errStr) {
                // Both are finished because this callback serves either gesture and cannot tell
                // which one started it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastLong(errStr);
            }

            @Override
            public void onResponse(OrderListBean response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response.getCode() == 0) {
                    // Page 1 replaces the list (a new search or pull-down); later pages are
                    // appended after the rows already shown.
                    if (pageNum == 1) {
                        listbean.clear();
                    }
                    if (response.getData() != null) {
                        listbean.addAll(response.getData().getItems());
                    }
                    fillData();
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToastLong(response.getMessage());
                }
            }
        });
    }

    private void fillData() {
        // The adapter is built once over listbean. Later loads only notify it, since it reads the
        // same list object.
        if (adapter == null) {
            adapter = new OrderSearchAdapter(this, listbean);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((view, position) -> {
                Intent intent = new Intent(this, OrderDetailActivity.class);
                // The position is looked up in listbean, the same list the adapter shows, so it
                // maps to the tapped row.
                intent.putExtra("orderId", listbean.get(position).getId());
                startActivity(intent);
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_search, R.id.btn_text_clear})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Besides refreshing, this path hides the soft keyboard, which the keyboard search
                // action does not.
                refreshLayout.autoRefresh();
                ImeManager.hideSoftKeyBoard(this, et_keywords);
                break;
            case R.id.btn_text_clear:
                et_keywords.setText("");
                break;

        }
    }
}
