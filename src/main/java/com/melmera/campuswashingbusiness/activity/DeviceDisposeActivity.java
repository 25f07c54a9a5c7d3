/*
 * Lets the user set names, features, prices, units, sale state and, for dryers, custom attributes
 * for each SKU of a device, either while adding a device or while editing an existing one.
 * onCreate reads an optional list of current items into oldData, keyed by SKU id. Each refresh
 * then fetches the SKU list for spuId, overlays the matching old values and shows the list through
 * DisposeAdapter. Saving does one of two things: with no id passed, it hands the list back to the
 * caller as an activity result; with an id, it posts the list to the goods-edit endpoint.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.adapter.DisposeAdapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.DeviceDetailBean;
import com.melmera.campuswashingbusiness.bean.DevicesDisposeRequestBean;
import com.melmera.campuswashingbusiness.bean.DisposeBean;
import com.melmera.campuswashingbusiness.bean.ExtAttrBean;
import com.melmera.campuswashingbusiness.constants.Constants;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.JsonUtils;
import com.melmera.campuswashingbusiness.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceDisposeActivity extends BaseActivity {

    /**
     * -1 means add mode. Any other value is the id sent with the edit request, and it also
     * switches the title and the save button text.
     */
    private int id =-1;
    private String spuId;
    private String code;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The same list instance is shared with the adapter. It is only cleared and refilled, never
     * replaced, so notifyDataSetChanged on the existing adapter picks up new data.
     */
    private List<DisposeBean.DataBean> listwashbean = new ArrayList<>();
    private DisposeAdapter disposeAdapter;
    /**
     * Holds the values the device already has, keyed by SKU id, and is used to prefill the fetched
     * SKUs. It stays empty when no items extra is supplied. If two items share a SKU id, the later
     * one wins.
     */
    private Map<Integer, DeviceDetailBean.DataBean.ItemsBean> oldData = new HashMap<>();
    @BindView(R.id.tv_save)
    TextView tv_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_dispose);
        id = getIntent().getIntExtra("id",-1);
        // Binding has to happen before initview, because initview uses refreshLayout, recyclerView
        // and tv_save.
        ButterKnife.bind(this);
        setTitleName(id==-1?"添加设备":"修改功能价格");
        // The cast trusts the caller to put a list of ItemsBean under "items". A missing extra
        // gives null and is skipped.
        List<DeviceDetailBean.DataBean.ItemsBean> items =(List<DeviceDetailBean.DataBean.ItemsBean>)getIntent().getSerializableExtra("items");
        if(items!=null&&items.size()>0){
            for (DeviceDetailBean.DataBean.ItemsBean itemsBean : items) {
                oldData.put(itemsBean.getSkuId(),itemsBean);
            }
        }
        initview();
        initdata();
    }

    private void initview() {
        // spuId and code are read here, before autoRefresh triggers initdata, because initdata
        // builds its URL from spuId.
        spuId = getIntent().getStringExtra("spuId");
        code = getIntent().getStringExtra("code");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initdata();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao6));
        recyclerView.addItemDecoration(divider);
        // Each fetch replaces the whole list, so only pull-to-refresh is offered.
        refreshLayout.setEnableLoadMore(false);
        // autoRefresh shows the header and fires the refresh listener, which calls initdata.
        refreshLayout.autoRefresh();
        tv_save.setText(id==-1?"保存":"提交");
    }

    private void initdata() {
        // Fetches the SKUs for spuId. Both callbacks finish the refresh so the header never keeps
        // spinning. On code 0 the list is replaced and the old values are reapplied before redraw.
        // Any other code shows the server message and leaves the previous list untouched.
        HttpRequest.HttpRequestAsGet(this, Url.IP + "/spu/" + spuId + "/sku", null, new BaseCallBack<DisposeBean>() {
            @Override
            public void onResponse(DisposeBean response) {
                refreshLayout.finishRefresh();
                if (response.getCode() == 0) {
                    listwashbean.clear();
                    listwashbean.addAll(response.getData());
                    // Runs after addAll and before filldata, so the adapter's first display
                    // already shows the merged values.
                    matchOldData();
                    filldata();
                } else {
                    ToastLong(response.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                refreshLayout.finishRefresh();
            }
        });
    }
/**
 * For each fetched SKU whose id is in oldData, copies over the old name, feature, sale state,
 * parsed ext attrs, price and unit. Price and unit arrive as strings, and a failed parse keeps the
 * fetched value: a server price of 2.0 with an old price of "3.5" becomes 3.5, but an old price of
 * "abc" stays 2.0. Because every refresh refetches and re-merges, unsaved changes in listwashbean
 * are replaced by oldData or server values.
 */
private void matchOldData(){
        if(oldData.size()>0){
            for (DisposeBean.DataBean dataBean : listwashbean) {
                DeviceDetailBean.DataBean.ItemsBean itemsBean = oldData.get(dataBean.getId());
                if(itemsBean!=null){
                    dataBean.setName(itemsBean.getName());
                    dataBean.setFeature(itemsBean.getFeature());
                    double price = dataBean.getPrice();
                    int unit = dataBean.getUnit();
                    try {
                        price=Double.parseDouble(itemsBean.getPrice());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    try {
                        unit=Integer.parseInt(itemsBean.getUnit());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    dataBean.setPrice(price);
                    dataBean.setSoldState(itemsBean.getSoldState());
                    // Converts the stored JSON string into a list of ExtAttrBean. The dryer
                    // validation and the dryer edit request both read this list.
                    dataBean.setCustomAttrBeans(JsonUtils.fromJson(itemsBean.getExtAttr(),new TypeToken<List<ExtAttrBean>>(){}.getType()));
                    dataBean.setUnit(unit);
                }
            }
        }
}
    private void filldata() {
        // The adapter is created on the first successful fetch, bound to listwashbean and code.
        // Later fetches only notify it of the change.
        if (disposeAdapter == null) {
            disposeAdapter = new DisposeAdapter(this, listwashbean,code);
            recyclerView.setAdapter(disposeAdapter);
        } else {
            disposeAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_save})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Add mode sends nothing to the server; the edited list goes back to the calling
                // activity.
                if(-1==id){//添加进去
                    // For the dryer code, each SKU on sale (soldState 1) needs at least one custom
                    // attribute. The first SKU without one shows a toast naming it, and the save
                    // stops without setting a result.
                    if (code.equals(Constants.DeviceTypeCode.DEVICE_DRYER_CODE)) {
                        for (DisposeBean.DataBean dataBean : listwashbean) {
                            if (1 == dataBean.getSoldState() && dataBean.getCustomAttrBeans().size() == 0) {
                                ToastUtil.makeLongText(this, "请先选择" + dataBean.getName() + "烘干时间");
                                return;
                            }
                        }
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The list is put in the extras as Serializable under "list", with the device
                    // type under "code", for the caller to read.
                    bundle.putSerializable("list", (Serializable) listwashbean);
                    intent.putExtras(bundle);
                    intent.putExtra("code",code);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    // Edit mode builds one request bean per SKU, including SKUs not on sale.
                    // Dryers send their attributes as JSON and no price or unit. Other types send
                    // price and unit as strings, so a price of 3.5 becomes "3.5" and a unit of 2
                    // becomes "2".
                    List<DevicesDisposeRequestBean> lists=new ArrayList<>();
                    for (DisposeBean.DataBean dataBean : listwashbean) {
                        DevicesDisposeRequestBean bean = new DevicesDisposeRequestBean();
                        bean.setName(dataBean.getName());
                        bean.setSkuId(dataBean.getId());
                        bean.setSoldState(dataBean.getSoldState());
                        bean.setFeature(dataBean.getFeature());
                        if(code.equals(Constants.DeviceTypeCode.DEVICE_DRYER_CODE)){
                            bean.setExtAttr(JsonUtils.toJson(dataBean.getCustomAttrBeans()));
                        }else{
                            bean.setPrice(String.valueOf(dataBean.getPrice()));
                            bean.setUnit(String.valueOf(dataBean.getUnit()));
                        }
                        lists.add(bean);
                    }
                    // The request body carries the device id plus the item list.
                    Map<String,Object> datamap = new HashMap<>();
                    datamap.put("id",id);
                    datamap.put("items",lists);
                    // The progress dialog is shown before the post and dismissed in both
                    // callbacks. The activity only finishes on code 0, so on failure the user
                    // stays on the screen with the message.
                    ShowDialog();
                    HttpRequest.HttpRequestAsPost(this, Url.GOODSEDIT, datamap, new BaseCallBack<BaseBean>() {
                        @Override
                        public void onError(String message) {
                            DismissDialog();
                            ToastLong(message);
                        }

                        @Override
                        public void onResponse(BaseBean response) {
                            DismissDialog();
                            if(response.getCode()==0){
                                ToastLong("修改成功");
                                finish();
                            }else{
                                ToastLong(response.getMessage());
                            }
                        }
                    });
                }
                break;
        }
    }
}
