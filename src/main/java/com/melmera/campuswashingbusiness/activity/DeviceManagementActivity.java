/*
 * Shows a paged, filterable list of the merchant's devices and lets the user open one, add one or
 * narrow the list. onCreate binds the views, then initview wires the tabs, pull-to-refresh,
 * load-more and search box and starts the first load. It then fetches per-status counts to build
 * the tabs and quietly preloads the device categories. Every filter change stores its value in a
 * field and calls autoRefresh, whose refresh listener resets pageNum to 1 and calls initdata.
 * initdata sends all filter fields in one GET, fills listdevices and hands it to filldata, which
 * shows it through a single DeviceAdapter.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.adapter.DeviceAdapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.CategoryListBean;
import com.melmera.campuswashingbusiness.bean.DeviceListBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.Conts;
import com.melmera.campuswashingbusiness.utils.JsonUtils;
import com.melmera.campuswashingbusiness.utils.SPUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;
import com.melmera.campuswashingbusiness.utils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The activity_device_management layout must contain every view bound below; ButterKnife.bind in
 * onCreate fills these fields, so nothing may touch them before that call.
 */
public class DeviceManagementActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_keywords)
    EditText et_keywords;
    @BindView(R.id.tv_devices_number)
    TextView tv_devices_number;
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_device_model)
    TextView tv_device_model;
    @BindView(R.id.tv_online_name)
    TextView tv_online_name;
    @BindView(R.id.tab_title)
    TabLayout tb_title;

    /**
     * Created by the first successful load in filldata; after that, only listdevices is changed
     * and the adapter is told to redraw.
     */
    private DeviceAdapter adapter;
    /**
     * 1-based page sent to GOODSLIST. Load-more raises it before the request and every failure
     * path lowers it again, so a failed page is asked for on the next attempt.
     */
    private int pageNum = 1;
    /**
     * Empty means all statuses; otherwise it holds the code the tab listener picked for the
     * selected tab.
     */
    private String workStatus = "";
    /**
     * These filter ids are kept as strings; null or empty means no filter, and initdata then sends
     * an empty string instead of a number.
     */
    private String iotStatus;
    private String categoryId;
    private String shopId;
    private String spuId;
    /**
     * Categories returned by CATEGORYLIST whose code is in Conts.DevicesList. Empty means not
     * loaded yet, which makes the category and model clicks fetch them before showing the picker.
     */
    private List<CategoryListBean.DataBean> listcategory = new ArrayList<>();
    /**
     * Rows shown by the adapter and indexed by its click positions; a refresh replaces the
     * contents and load-more appends to them.
     */
    private List<DeviceListBean.DataBean.ItemsBean> listdevices = new ArrayList<>();
    /**
     * Created on the thread that builds the activity, so it posts to that thread's looper; the
     * OkHttp callbacks in initstate run elsewhere and use it to reach the views.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_management);
        ButterKnife.bind(this);
        setTitleName("设备管理");
        // initview registers the tab listener and starts the first list refresh; initstate adds
        // the tabs later, when its response arrives.
        initview();
        initstate();
        // Passing false preloads quietly: a failure shows no toast and a success does not open the
        // picker.
        getCategory(false);
    }

    //获取设备运行状态提示
    private void initstate() {
        // The stored token, or an empty string when none is saved, is sent as-is in the
        // Authorization header.
        Request request = new Request.Builder()
                .url(Url.STATUSTOTALS)
                .get()
                .addHeader("Authorization", (String) SPUtils.get(DeviceManagementActivity.this, "token", ""))
                .build();
        // enqueue delivers both callbacks on an OkHttp background thread, which is why each one
        // posts its UI work through handler.
        HttpRequest.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastLong(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, before posting, because OkHttp lets a body be read only
                // once and the read may block.
                String str = response.body().string();
                Log.e("data", "-----" + str);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = JsonUtils.fromJson(str, BaseBean.class);
                            // Any of these three codes ends the session: the user is sent to
                            // LoginActivity and the stored preferences are cleared through
                            // SPUtils.clear.
                            if (bean.getCode() == 100002 || bean.getCode() == 100003 || bean.getCode() == 2) {
                                ToastUtil.makeLongText(DeviceManagementActivity.this, "请重新登录");
                                startActivity(new Intent(DeviceManagementActivity.this, LoginActivity.class));
                                SPUtils.clear(DeviceManagementActivity.this);
                            } else {
                                // Parsed a second time as raw JSON so the counts can be read from
                                // data by status-code key.
                                JSONObject jsonObject = new JSONObject(str);
                                if (bean.getCode() == 0) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    // Tabs are added in the order the tab listener decodes:
                                    // position 0 for all, 1 for "20", 2 for "10" and 3 for "30".
                                    // Reordering them here breaks that mapping.
                                    tb_title.addTab(tb_title.newTab().setText("全部"));
                                    try {
                                        // JSONObject.getString throws when the key is missing, so
                                        // the catch still adds the tab, only without a count; this
                                        // keeps tab positions aligned. For example, data {"20":3}
                                        // gives the second tab the label text with "(3)" appended.
                                        if (data.getString("20") != null) {
                                            tb_title.addTab(tb_title.newTab().setText("运行(" + data.getString("20") + ")"));
                                        }
                                    } catch (Exception e) {
                                        tb_title.addTab(tb_title.newTab().setText("运行"));
                                    }
                                    try {
                                        if (data.getString("10") != null) {
                                            tb_title.addTab(tb_title.newTab().setText("空闲(" + data.getString("10") + ")"));
                                        }
                                    } catch (Exception e) {
                                        tb_title.addTab(tb_title.newTab().setText("空闲"));
                                    }
                                    try {
                                        if (data.getString("30") != null) {
                                            tb_title.addTab(tb_title.newTab().setText("故障(" + data.getString("30") + ")"));
                                        }
                                    } catch (Exception e) {
                                        tb_title.addTab(tb_title.newTab().setText("故障"));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("error", e.getMessage());
                        }
                    }
                });
            }
        });
    }

    private void initview() {
        tb_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions must match the tab order built in initstate; any other position leaves
                // workStatus as it was.
                switch (tab.getPosition()) {
                    case 0:
                        workStatus = "";
                        break;
                    case 1:
                        workStatus = "20";
                        break;
                    case 2:
                        workStatus = "10";
                        break;
                    case 3:
                        workStatus = "30";
                        break;
                }
                // autoRefresh fires onRefresh below, which resets the page and calls initdata, so
                // a tab change always reloads from page 1.
                pageNum = 1;
                refreshLayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull or autoRefresh always starts again from page 1 with the current filters.
                pageNum = 1;
                initdata();
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request goes out; initdata's error paths step it back if the
                // page fails.
                pageNum++;
                initdata();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //加载items的分割线
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao6));
        recyclerView.addItemDecoration(decoration);
        // Starts the first load; this runs before any tab exists, with workStatus still empty.
        refreshLayout.autoRefresh();
        //搜索
        et_keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false for other
                // actions leaves them to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(DeviceManagementActivity.this.getCurrentFocus()
                                    .getWindowToken(), 0);
                    // The keyword itself is not stored here, because initdata reads the box on
                    // every request.
                    pageNum = 1;
                    refreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    //填充数据
    private void filldata() {
        // The first call creates and attaches the adapter. Later calls only notify it, since
        // listdevices was changed in place by initdata.
        if (adapter == null) {
            adapter = new DeviceAdapter(this, listdevices);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new DeviceAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(View view, int position) {
                    Intent intent = new Intent(DeviceManagementActivity.this, DeviceDetailActivity.class);
                    // position indexes listdevices, so the adapter has to show that list in the
                    // same order.
                    intent.putExtra("goodsId", listdevices.get(position).getId());
                    startActivity(intent);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    //获取列表数据
    private void initdata() {
        // Read at request time, so refresh and load-more also use whatever text is currently in
        // the box, not only the search action.
        String key = et_keywords.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNum);
        map.put("pageSize", 20);
        // Text accepted by StringTools.checkimei is sent as imei; anything else, including empty
        // text, is sent as keywords.
        if (StringTools.checkimei(key)) {
            map.put("imei", key);
        } else {
            map.put("keywords", key);
        }
        map.put("workStatus", workStatus);
        // Unset filters go out as "" and set ones as numbers; for example, categoryId "5" is sent
        // as 5. Each setter in this class stores String.valueOf of an int, so these strings parse.
        map.put("categoryId", TextUtils.isEmpty(categoryId) ? "" : Integer.valueOf(categoryId));
        map.put("shopId", TextUtils.isEmpty(shopId) ? "" : Integer.valueOf(shopId));
        map.put("spuId", TextUtils.isEmpty(spuId) ? "" : Integer.valueOf(spuId));
        map.put("iotStatus", TextUtils.isEmpty(iotStatus) ? "" : Integer.valueOf(iotStatus));
        HttpRequest.HttpRequestAsGet(DeviceManagementActivity.this, Url.GOODSLIST, map, new BaseCallBack<DeviceListBean>() {
            @Override
            public void onError(String msg) {
                // Both finish calls run on every result, because the same request serves
                // pull-to-refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the load-more increment so the same page is requested again; page 1 never
                // goes below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                DeviceManagementActivity.this.ToastLong(msg);
            }

            @Override
            public void onResponse(DeviceListBean data) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (data.getCode() == 0) {
                    // Updates the device count label from the reported total; for example, a total
                    // of 45 shows "45台设备".
                    StringTools.setTextViewValue(tv_devices_number, data.getData().getTotal() + "台设备", "全部");
                    // A refresh drops the earlier pages before the new items are added.
                    if (pageNum == 1) {
                        listdevices.clear();
                    }
                    if (data.getData() != null) {
                        listdevices.addAll(data.getData().getItems());
                    }
                    filldata();
                } else {
                    // A non-zero code is handled like a network error: the page number is stepped
                    // back and the server message is shown.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    DeviceManagementActivity.this.ToastLong(data.getMessage());
                }
            }
        });
    }

    //设备类型
    private void getCategory(boolean isshow) {
        // The fixed parentId of 1 is the only query parameter sent to CATEGORYLIST.
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", 1);
        HttpRequest.HttpRequestAsGet(this, Url.CATEGORYLIST, map, new BaseCallBack<CategoryListBean>() {
            @Override
            public void onError(String msg) {
                // isshow is true only when the user tapped a picker, so a failed background
                // preload shows nothing.
                if (isshow) {
                    ToastLong(msg);
                }
            }

            @Override
            public void onResponse(CategoryListBean data) {
                if (data.getCode() == 0) {
                    // The list is rebuilt on each success, keeping only categories whose code
                    // appears in Conts.DevicesList.
                    listcategory.clear();
                    for (CategoryListBean.DataBean bean : data.getData()) {
                        if (Arrays.asList(Conts.DevicesList).contains(bean.getCode())) {
                            listcategory.add(bean);
                        }
                    }
                    // After a tap, the picker opens once the data arrives, anchored to
                    // tv_category_name.
                    if (isshow) {
                        showPopwindown(tv_category_name, listcategory, false);
                    }
                }
            }
        });
    }

    /**
     * A picker shared by two filters. With isonline true, a pick sets iotStatus and
     * tv_online_name; with false, it sets categoryId and tv_category_name. In both cases the
     * item's id becomes the filter value and the list refreshes.
     */
    private void showPopwindown(View view, final List<CategoryListBean.DataBean> list, final boolean isonline) {
        View contentView = View.inflate(this, R.layout.pop_device_type, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        contentView.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Submit only closes the window, because a pick takes effect as soon as an item is tapped.
        contentView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        final ListView listView = contentView.findViewById(R.id.lv_devices_types);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are reused, and a new row is inflated only when no convertView is passed
                // in.
                if (convertView == null) {
                    convertView = View.inflate(DeviceManagementActivity.this, R.layout.item_category, null);
                }
                CategoryListBean.DataBean bean = list.get(position);
                TextView tv_title = convertView.findViewById(R.id.tv_title);
                StringTools.setTextViewValue(tv_title, bean.getName(), "");
                return convertView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CategoryListBean.DataBean bean = list.get(position);
                if (isonline) {
                    StringTools.setTextViewValue(tv_online_name, bean.getName(), "");
                    iotStatus = String.valueOf(bean.getId());
                } else {
                    StringTools.setTextViewValue(tv_category_name, bean.getName(), "");
                    categoryId = String.valueOf(bean.getId());
                }
                // The new filter is used at once; onRefresh resets pageNum before loading.
                refreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });
        // The window fills the screen and is focusable, so it takes touches and the back key; the
        // anchor view mainly supplies the window to show in.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 7, 112);
    }

    @OnClick({R.id.ll_title_right, R.id.ll_shop_list, R.id.ll_category_type,
            R.id.ll_device_model, R.id.ll_online_state, R.id.ll_renovate})
    public void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_title_right://新增
                intent.setClass(this, AddDeviceProductActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_shop_list://商铺
                intent.setClass(this, SerachShopActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ll_category_type://类型
                // Categories may still be loading or may have failed to load; getCategory(true)
                // fetches them and opens the picker when they arrive.
                if (listcategory.size() == 0) {
                    getCategory(true);
                } else {
                    showPopwindown(view, listcategory, false);
                }
                break;
            case R.id.ll_device_model://型号
                // A model search needs a category first, so the category picker is offered and a
                // toast explains why.
                if (TextUtils.isEmpty(categoryId)) {
                    if (listcategory.size() == 0) {
                        getCategory(true);
                    } else {
                        showPopwindown(view, listcategory, false);
                    }
                    ToastLong("请先选择设备类型");
                } else {
                    intent.setClass(this, SerachSpuActivity.class);
                    // The chosen category goes under the key categoryId; the picked model returns
                    // through request code 1002.
                    intent.putExtra("categoryId", categoryId);
                    startActivityForResult(intent, 1002);
                }
                break;
            case R.id.ll_online_state://在线状态
                // Online-state options are built here rather than fetched. Their ids, 1 and 2,
                // become the iotStatus value sent to GOODSLIST.
                List<CategoryListBean.DataBean> listdata = new ArrayList<>();
                CategoryListBean.DataBean bean1 = new CategoryListBean.DataBean();
                bean1.setId(1);
                bean1.setName("在线");
                CategoryListBean.DataBean bean2 = new CategoryListBean.DataBean();
                bean2.setId(2);
                bean2.setName("离线");
                listdata.add(bean1);
                listdata.add(bean2);
                showPopwindown(view, listdata, true);
                break;
            case R.id.ll_renovate://刷新
                // Reloads from page 1 with every current filter kept.
                pageNum = 1;
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the shop search started with 1001. It returns shopname and shopid, and a
        // missing shopid becomes 0, which is then sent as shopId 0.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("shopname");
            shopId = String.valueOf(data.getIntExtra("shopid", 0));
            StringTools.setTextViewValue(tv_shop_name, name, "");
            refreshLayout.autoRefresh();
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("typename");
            spuId = String.valueOf(data.getIntExtra("typeid", 0));
            StringTools.setTextViewValue(tv_device_model, name, "");
            refreshLayout.autoRefresh();
        }
    }
}
