/*
 * Lets the user pick one device model within a category and returns it to the caller. categoryId
 * comes from the launching intent. Each refresh sends it with a GET to the spu-list endpoint. The
 * models of every brand in the reply are flattened into listbean, which SpuListAdapter shows.
 * filldata creates that adapter once and only notifies it afterwards. RightClick returns the first
 * model whose isSelect flag is set, as an OK result.
 */
package com.melmera.campuswashingbusiness.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.adapter.SpuListAdapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.SpuListBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SerachSpuActivity extends BaseActivity {
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.et_name)
	EditText et_name;
	private List<SpuListBean.DataBean.SpuBean> listbean=new ArrayList<>();
	private SpuListAdapter adapter;
	/**
	 * Read from the "categoryId" string extra. It is null when the extra is absent and is sent as
	 * is.
	 */
	private String categoryId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_serach_spu);
		ButterKnife.bind(this);
		setTitleName("设备型号");
		setTitleRightName("完成");
		initview();
	}

	private void initview() {
		categoryId=getIntent().getStringExtra("categoryId");
		refreshLayout.setRefreshHeader(new ClassicsHeader(this));
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				initdata();
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		refreshLayout.setEnableLoadMore(false);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_yuanjiao7));
		recyclerView.addItemDecoration(dividerItemDecoration);
		// The refresh listener is set above, so this performs the first load through initdata.
		refreshLayout.autoRefresh();
	}
	private void filldata() {
		if (adapter == null) {
			adapter = new SpuListAdapter(this,listbean);
			recyclerView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	private void initdata() {
		Map<String,Object>map=new HashMap<>();
		map.put("categoryId",categoryId);
		HttpRequest.HttpRequestAsGet(this, Url.SPULIST, map, new BaseCallBack<SpuListBean>() {
			@Override
			public void onError(String msg) {
				refreshLayout.finishRefresh();
				ToastLong(msg);
			}

			@Override
			public void onResponse(SpuListBean response) {
				refreshLayout.finishRefresh();
				if (response.getCode()==0){
					// Brands are flattened in reply order. For example, brands holding 2 and 3
					// models give 5 rows, the first brand's two coming first. On failure the
					// earlier rows stay.
					listbean.clear();
					for (SpuListBean.DataBean brand : response.getData())
						listbean.addAll(brand.getSpu());
					filldata();
				}
				else
					ToastLong(response.getMessage());
			}
		});
	}
	/**
	 * Only one model is taken: the loop stops at the first selected item. If nothing is selected,
	 * or that model's name is empty, the user gets a toast and the screen stays open.
	 */
	public void RightClick(View v) {
		String typename="";
		int typeid=0;
		for (int i=0;i<listbean.size();i++){
			if (listbean.get(i).isSelect()){
				typename=listbean.get(i).getName();
				typeid=listbean.get(i).getId();
				break;
			}
		}
		if (TextUtils.isEmpty(typename)){
			ToastLong("请选择设备型号");
			return;
		}
		Intent intent=new Intent();
		// The caller receives the model name as "typename" and its id as "typeid".
		intent.putExtra("typename",typename);
		intent.putExtra("typeid",typeid);
		setResult(Activity.RESULT_OK,intent);
		finish();
	}
}
