/*
 * Lets the user pick a device category, then an item in the BrandAdapter list, then a model from
 * the BrandProductAdapter list, and opens AddDeviceActivity with that choice. onCreate sets up the
 * lists and requests the categories. The first matching category is selected, and autoRefresh
 * fires getDevices, which loads the product list for categoryId. listcategory feeds the horizontal
 * category bar, while listbean is one list shared by both recycler adapters, and each item's
 * select flag marks the current choice. Tapping a model passes the category name, id, code and the
 * model to AddDeviceActivity and closes this screen.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.adapter.BrandAdapter;
import com.melmera.campuswashingbusiness.adapter.BrandProductAdapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.CategoryListBean;
import com.melmera.campuswashingbusiness.bean.SpuListBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.Conts;
import com.melmera.campuswashingbusiness.utils.StringTools;
import com.melmera.campuswashingbusiness.view.HorizontalListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddDeviceProductActivity extends BaseActivity {
    @BindView(R.id.hlv_type)
    HorizontalListView hlv_type;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlv_brand)
    RecyclerView rlv_brand;
    /**
     * Created only when the category response arrives; until then hlv_type has no adapter and no
     * items to tap.
     */
    private BaseAdapter adapter;
    private List<CategoryListBean.DataBean> listcategory = new ArrayList<>();
    private List<SpuListBean.DataBean> listbean = new ArrayList<>();
    /**
     * Describe the currently selected category. They are set on first load and on each category
     * tap, then read by getDevices and by the extras passed to AddDeviceActivity.
     */
    private String categoryId,categoryname,code;
    private BrandAdapter brandAdapter;
    private BrandProductAdapter brandProductAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_product);
        ButterKnife.bind(this);
        setTitleName("添加设备");
        initview();
        getCategory();
    }

    private void initview() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh reloads products for the current categoryId. Load-more is turned off
        // below, so the whole list arrives in one request.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDevices();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao6));
        recyclerView.addItemDecoration(dividerItemDecoration);

        refreshLayout.setEnableLoadMore(false);

        rlv_brand.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration1 = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        dividerItemDecoration1.setDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao6));
        rlv_brand.addItemDecoration(dividerItemDecoration1);

        hlv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Ends any pull-to-refresh header still showing, marked unsuccessful, because this
                // path calls getDevices directly rather than through the refresh listener.
                refreshLayout.finishRefresh(false);
                // Keeps exactly one category selected: every flag is cleared, the tapped one is
                // set, and notifyDataSetChanged makes getView restyle each chip.
                for (CategoryListBean.DataBean item : listcategory){
                    item.setSelect(false);
                }
                CategoryListBean.DataBean dataBean = listcategory.get(position);
                dataBean.setSelect(true);
                adapter.notifyDataSetChanged();
                categoryId = String.valueOf(dataBean.getId());
                categoryname = dataBean.getName();
                code = dataBean.getCode();
                getDevices();
            }
        });
    }

    private void getCategory() {
        Map<String,Object> map = new HashMap<>();
        map.put("parentId",1);
        HttpRequest.HttpRequestAsGet(this, Url.CATEGORYLIST, map, new BaseCallBack<CategoryListBean>() {
            @Override
            public void onError(String errorMessage) {
                ToastLong(errorMessage);
            }

            @Override
            public void onResponse(CategoryListBean result) {
                if (result.getCode() == 0){
                    listcategory.clear();
                    for (CategoryListBean.DataBean item : result.getData()){
                        // Keeps only categories whose code is in Conts.DevicesList; for example,
                        // if the server returns five categories and two of their codes are listed,
                        // the bar shows two.
                        if (Arrays.asList(Conts.DevicesList).contains(item.getCode())){
                            listcategory.add(item);
                        }
                    }
                    // If no category matches, no adapter is set and no product request is made, so
                    // the screen stays empty.
                    if (listcategory.size()>0){
                        listcategory.get(0).setSelect(true);
                        adapter = new BaseAdapter() {
                            @Override
                            public int getCount() {
                                return listcategory.size();
                            }

                            @Override
                            public Object getItem(int i) {
                                return null;
                            }

                            @Override
                            public long getItemId(int i) {
                                return 0;
                            }

                            @Override
                            public View getView(int i, View view, ViewGroup viewGroup) {
                                if (view == null) {
                                    view = View.inflate(AddDeviceProductActivity.this, R.layout.item_brand, null);
                                }
                                TextView tv_brand_name = view.findViewById(R.id.tv_brand_name);
                                CategoryListBean.DataBean bean = listcategory.get(i);
                                StringTools.setTextViewValue(tv_brand_name,bean.getName(),"");
                                if (bean.isSelect()){
                                    tv_brand_name.setBackgroundResource(R.drawable.shape_yuanjiao1);
                                    tv_brand_name.setTextColor(Color.parseColor("#FFFFFF"));
                                } else {
                                    tv_brand_name.setBackground(null);
                                    tv_brand_name.setTextColor(Color.parseColor("#333333"));
                                }
                                return view;
                            }
                        };
                        hlv_type.setAdapter(adapter);
                        // The first kept category becomes the default. autoRefresh shows the
                        // header and triggers onRefresh, which calls getDevices for this
                        // categoryId.
                        categoryId = String.valueOf(listcategory.get(0).getId());
                        categoryname = listcategory.get(0).getName();
                        code = listcategory.get(0).getCode();
                        refreshLayout.autoRefresh();
                    }
                }
            }
        });
    }

    private void getDevices() {
        Map<String,Object> map = new HashMap<>();
        map.put("categoryId",categoryId);
        HttpRequest.HttpRequestAsGet(this, Url.SPULIST, map, new BaseCallBack<SpuListBean>() {
            @Override
            public void onError(String errorMessage) {
                refreshLayout.finishRefresh();
                ToastLong(errorMessage);
            }

            @Override
            public void onResponse(SpuListBean result) {
                // The refresh is finished on both success and error, so the header never stays
                // spinning.
                refreshLayout.finishRefresh();
                if (result.getCode() == 0){
                    listbean.clear();
                    // The list is cleared and refilled in place, not replaced, because both
                    // adapters hold this same list object and see new contents only through it.
                    listbean.addAll(result.getData());
                    // The first entry is preselected to match fillproductdata(0). If the server
                    // returns a non-zero code, listbean is left untouched and the old entries stay
                    // on screen.
                    if (listbean.size()>0){
                        listbean.get(0).setSelect(true);
                    }
                    fillbranddata();
                    fillproductdata(0);
                } else {
                    ToastLong(result.getMessage());
                }
            }
        });
    }

    private void fillbranddata() {
        // The adapter and its listener are created once; later calls only redraw. A tap flips the
        // select flags, re-enters this method through the else branch, and then shows that
        // position's models.
        if (brandAdapter == null){
            brandAdapter = new BrandAdapter(AddDeviceProductActivity.this,listbean);
            rlv_brand.setAdapter(brandAdapter);
            brandAdapter.setOnItemClickListener(new BrandAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(View view, int position) {
                    for (SpuListBean.DataBean item : listbean){
                        item.setSelect(false);
                    }
                    listbean.get(position).setSelect(true);
                    fillbranddata();
                    fillproductdata(position);
                }
            });
        } else {
            brandAdapter.notifyDataSetChanged();
        }
    }

    private void fillproductdata(int position) {
        // Same create-once pattern. selectItem hands the adapter the chosen index and category
        // name, and in the else branch it runs before notifyDataSetChanged so the redraw uses the
        // new index.
        if (brandProductAdapter == null){
            brandProductAdapter = new BrandProductAdapter(AddDeviceProductActivity.this,listbean);
            brandProductAdapter.selectItem(position,categoryname);
            recyclerView.setAdapter(brandProductAdapter);
            brandProductAdapter.setOnItemClickListener(new BrandProductAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(String model, String modelId) {
                    Intent intent = new Intent(AddDeviceProductActivity.this,AddDeviceActivity.class);
                    intent.putExtra("type",categoryname);
                    intent.putExtra("typeid",categoryId);
                    intent.putExtra("model",model);
                    intent.putExtra("modelid",modelId);
                    intent.putExtra("code",code);
                    startActivity(intent);
                    // Finishes this screen, so going back from AddDeviceActivity skips the
                    // category and model picker.
                    finish();
                }
            });
        } else {
            brandProductAdapter.selectItem(position,categoryname);
            brandProductAdapter.notifyDataSetChanged();
        }
    }
}
