/*
 * Lists split-account entries in a two-column grid with pull-to-refresh and keyword search. A
 * refresh can come from a pull, the keyboard's search key or onResume, and each one runs initdata,
 * which sends the current keyword and refills the shared listbean in place. filldata creates the
 * adapter on the first successful load and afterwards only notifies it, because the adapter keeps
 * the same list object. Tapping an entry opens LedgerDetailActivity with that entry's id, and the
 * title's right button opens LedgerAllocationActivity.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.adapter.LedgerAdapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.DistributionBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LedgerManagementActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_keywords)
    EditText et_keywords;

    /**
     * Shared with the adapter. The list is cleared and refilled rather than replaced, so the
     * adapter always sees current data.
     */
    private List<DistributionBean.DataBean> listbean = new ArrayList<>();
    private LedgerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_management);
        ButterKnife.bind(this);
        setTitleName("分账管理");
        initview();
    }

    public void initview() {

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initdata();
            }
        });

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerHorizontalItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerHorizontalItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao6));
        recyclerView.addItemDecoration(dividerHorizontalItemDecoration);
        // Only refresh is used; the list is loaded in one request without paging.
        refreshLayout.setEnableLoadMore(false);

        // Search key on the keyboard triggers a refresh
        et_keywords.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // autoRefresh shows the header and calls the refresh listener, which runs initdata
                // with the typed keywords.
                refreshLayout.autoRefresh();
            }
            // Returning false also lets the default handling of the key action run.
            return false;
        });
    }

    private void initdata() {
        // An empty box sends an empty keyword.
        String keywords = et_keywords.getText().toString();

        Map<String, Object> params = new HashMap<>();
        params.put("keywords", keywords);

        HttpRequest.HttpRequestAsGet(this, Url.DISTRIBUTIONLIST, params, new BaseCallBack<DistributionBean>() {
            @Override
            public void onResponse(DistributionBean bean) {
                // The header is stopped before the code is checked, so it also ends when the
                // response reports an error.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (bean.getCode() == 0) {
                    // A null data list leaves the grid empty rather than keeping the old entries.
                    listbean.clear();
                    if (bean.getData() != null) {
                        listbean.addAll(bean.getData());
                    }
                    filldata();
                } else {
                    ToastLong(bean.getMessage());
                }
            }

            @Override
            public void onError(String meg) {
                // On error the previous entries stay in the list.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void filldata() {
        if (adapter == null) {
            adapter = new LedgerAdapter(this, listbean);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new LedgerAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(View view, int position) {
                    Intent intent = new Intent(LedgerManagementActivity.this, LedgerDetailActivity.class);
                    // The position indexes listbean, which holds the same entries that the adapter
                    // shows.
                    intent.putExtra("id", listbean.get(position).getId());
                    startActivity(intent);

                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ll_title_right})
    public void click(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_title_right:
                intent.setClass(this, LedgerAllocationActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen is shown, including the first time, so changes made in the
        // detail or allocation screens appear without a manual pull.
        refreshLayout.autoRefresh();
    }
}
