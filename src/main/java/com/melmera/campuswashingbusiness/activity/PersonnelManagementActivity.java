/*
 * Lists staff members page by page with pull-to-refresh and load-more. Tapping a member opens a
 * detail screen, and the add button opens an add screen. initview only wires up the refresh layout
 * and the list; onResume triggers the refresh. The list therefore loads on first show and reloads
 * each time the screen comes back, for example on return from the add screen. initdata posts the
 * page to MEMBERLIST and either replaces or appends to listbean, which filldata hands to a single
 * adapter.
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
import com.melmera.campuswashingbusiness.adapter.PersionAdapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.PersionListBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工管理
 */
public class PersonnelManagementActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Reset to 1 by refresh and increased by load-more; a response while it is 1 replaces the
     * list.
     */
    private int pageNum = 1;//页数
    private List<PersionListBean.DataBean.ItemsBean> listbean = new ArrayList<>();
    private PersionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_management);
        ButterKnife.bind(this);
        setTitleName("员工管理");
        initview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here, not in initview, reloads page 1 every time the activity resumes, which
        // includes its first start.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.tv_add)
    public void click(View view) {
        startActivity(new Intent(this, AddPersionActivity.class));
    }

    private void initdata() {
        Map<String, Object> params = new HashMap<>();
        // The page number is sent under the key page here, not pageNum.
        params.put("page", pageNum);
        params.put("pageSize", 20);
        HttpRequest.HttpRequestAsPost(this, Url.MEMBERLIST, params, new BaseCallBack<PersionListBean>() {
            @Override
            public void onError(String e) {

            }

            @Override
            public void onResponse(PersionListBean bean) {
                // Both indicators are stopped on every response, so either gesture ends whatever
                // the response code.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (bean.getCode() == 0) {
                    // Page 1 replaces the list so repeated resumes do not pile up duplicates;
                    // other pages append.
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
    }

    private void filldata() {
        if (adapter == null) {
            adapter = new PersionAdapter(this, listbean);
            // Registered once, when the adapter is created. It reads listbean at tap time, so it
            // sees the list's current contents.
            adapter.setOnItemClickListener(new PersionAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(View view, int position) {
                    Intent intent = new Intent(PersonnelManagementActivity.this, PersionDetailActivity.class);
                    // The whole member object is passed under userbean, so its type must be
                    // storable as an Intent extra, that is Serializable or Parcelable.
                    intent.putExtra("userbean", listbean.get(position));
                    startActivity(intent);
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
