/*
 * Shows a paged, keyword-filtered list of shops fetched from the SHOPLIST endpoint, with
 * pull-to-refresh and load-more. Each full reload (pull gesture, keyboard search, the ll_renovate
 * button, onResume) resets pageNum to 1 before initdata runs, either itself or through the refresh
 * listener. initdata posts the page number, a fixed page size of 20 and the current text of
 * et_keywords. Its callback clears listshop when on page 1, appends the returned items, and calls
 * filldata, which creates the adapter once and only notifies it afterwards. pageNum is the shared
 * state, and it is stepped back when a later page fails so it matches what has been loaded.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.melmera.campuswashingbusiness.adapter.ShopAdapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.ShopManagerBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店管理页面
 */
public class ShopManagerActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_keywords)
    EditText et_keywords;
    @BindView(R.id.tv_shop_number)
    TextView tv_shop_number;
    /**
     * Page to request next; it starts at 1, is reset to 1 by every full reload and is raised by
     * one on each load-more.
     */
    private int pageNum = 1;
    /**
     * Rows of every page loaded so far, cleared only when page 1 arrives; it is changed in place
     * and never reassigned, which filldata relies on when it only notifies an existing adapter.
     */
    private List<ShopManagerBean.DataBean.ItemsBean> listshop = new ArrayList<>();
    /**
     * Null until the first successful response reaches filldata.
     */
    private ShopAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manager);
        setTitleName("门店管理");
        // Binding must run before initview, which uses refreshLayout, recyclerView and
        // et_keywords.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull always restarts at the first page, so the response replaces the old rows
                // instead of appending to them.
                pageNum = 1;
                initdata();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: after page 1 with 20 rows, this asks for page 2 and a successful
                // response appends to make 40 rows.
                pageNum = pageNum + 1;
                initdata();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//设置布局显示方式
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao6));
        recyclerView.addItemDecoration(divider);

        et_keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    // autoRefresh fires onRefresh, which resets pageNum again and calls initdata,
                    // where the new keyword is read from et_keywords.
                    pageNum = 1;
                    refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void initdata() {
        // The keyword is read at request time, so every page of one listing, including load-more
        // pages, uses whatever text is in the box at that moment.
        String name = et_keywords.getText().toString();
        Map<String, Object> hashmap = new HashMap<>();
        hashmap.put("page", pageNum);
        hashmap.put("pageSize", 20);
        hashmap.put("name", name);

        HttpRequest.HttpRequestAsPost(this, Url.SHOPLIST, hashmap, new BaseCallBack<ShopManagerBean>() {
            @Override
            public void onError(String err_msg) {
                // Both indicators are closed because the callback cannot tell whether a pull or a
                // load-more started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed load-more asks for the same page next time.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                ToastLong(err_msg);
            }

            @Override
            public void onResponse(ShopManagerBean response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response.getCode() == 0) {
                    if (response.getData() != null)
                        StringTools.setTextViewValue(tv_shop_number, "全部" + response.getData().getTotal() + "家门店", "");
                    if (pageNum == 1) {
                        listshop.clear();
                    }
                    if (response.getData() != null)
                        listshop.addAll(response.getData().getItems());
                    // filldata runs even when data is null, so a page-1 response without data
                    // leaves the list empty on screen.
                    filldata();
                } else {
                    // A non-zero code is handled like a network error: the page counter rolls back
                    // and the server message is shown.
                    if (pageNum > 1) {
                        pageNum = pageNum - 1;
                    }
                    ToastLong(response.getMessage());
                }
            }
        });
    }

    private void filldata() {
        // The adapter is built once around listshop; later responses change that same list and
        // only need notifyDataSetChanged.
        if (adapter == null) {
            adapter = new ShopAdapter(ShopManagerActivity.this, listshop);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new ShopAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(View v, int position) {
                    Intent intent = new Intent(ShopManagerActivity.this, ShopDetailActivity.class);
                    // The position maps into listshop, the list the adapter draws from.
                    intent.putExtra("id", listshop.get(position).getId());
                    startActivity(intent);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * ll_title_right opens AddorEditShopActivity with no extras; coming back triggers onResume,
     * which reloads the list.
     */
    @OnClick({R.id.ll_title_right, R.id.ll_renovate})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_title_right:
                startActivity(new Intent(this, AddorEditShopActivity.class));
                break;
            case R.id.ll_renovate:
                pageNum = 1;
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the page becomes visible, including right after onCreate
        // and on return from the detail or add screens.
        refreshLayout.autoRefresh();
    }
}
