/*
 * Shows a pageable list of members that the user can pick from, and returns the choice to the
 * caller. Pull-to-refresh and load-more both call initdata, which requests the page recorded in
 * the shared pageNum field from the member list endpoint. Results accumulate in listbean, which
 * the adapter also holds: a fresh first page clears it and later pages append to it. The right
 * title action returns the selected member's id and name as the activity result.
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

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.adapter.AccountAdapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.PersionListBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeAccountActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based page index. It is increased before a load-more request and rolled back on failure,
     * so after a failed page 3 load the next attempt asks for page 3 again.
     */
    private int pageNum = 1;//页数
    /**
     * The same list instance the adapter holds, so it is changed in place and never reassigned.
     */
    private List<PersionListBean.DataBean.ItemsBean> listbean = new ArrayList<>();
    private AccountAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_account);
        ButterKnife.bind(this);
        setTitleName("分账账号");
        setTitleRightName("完成");
        initview();

    }

    /**
     * Takes the id and name of the selected item; if several are selected, the last one in list
     * order wins. An id of 0 counts as no selection and keeps the screen open with a toast.
     */
    public void RightClick(View view) {
        String name="";
        int id = 0;
        for (PersionListBean.DataBean.ItemsBean bean :
                listbean) {
            if (bean.isSelect()){
                id=bean.getId();
                name = bean.getRealName();
            }
        }
        if (id==0){
            ToastLong("请选择分账人员");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        setResult(RESULT_OK,intent);
        finish();

    }

    private void initdata(){
        Map<String,Object> params = new HashMap<>();
        params.put("page",pageNum);
        // Every request asks for 20 items per page.
        params.put("pageSize",20);
        HttpRequest.HttpRequestAsPost(this, Url.MEMBERLIST,params, new BaseCallBack<PersionListBean>() {
            @Override
            public void onError(String e) {
                // Both indicators are stopped, whichever of the two gestures started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Page 1 is never decremented, so the index stays at least 1.
                if (pageNum>1){
                    pageNum--;
                }
                ToastLong(e);
            }

            @Override
            public void onResponse(PersionListBean bean) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (bean.getCode()==0){
                    // Clearing only on page 1 makes a refresh replace the list and a load more
                    // append to it.
                    if (pageNum==1){
                        listbean.clear();
                    }
                    // A null data block adds nothing but still reaches filldata, so an empty
                    // page-1 result shows an empty list.
                    if(bean.getData()!=null){
                        listbean.addAll(bean.getData().getItems());
                    }
                    filldata();
                }else {
                    if (pageNum>1){
                        pageNum--;
                    }
                    ToastLong(bean.getMessage());
                }
            }
        });

    }

    private void initview(){
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=1;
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
        // Rows are separated by a drawable instead of the default divider line.
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao6));
        recyclerView.addItemDecoration(decoration);
        // Starts the refresh, which fires the refresh listener above and so performs the first
        // load with pageNum 1.
        refreshLayout.autoRefresh();
    }

    /**
     * Creates the adapter on the first successful response and afterwards only notifies it, since
     * it already shares listbean.
     */
    private void filldata(){
        if (adapter==null){
            adapter = new AccountAdapter(this,listbean);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }
}
