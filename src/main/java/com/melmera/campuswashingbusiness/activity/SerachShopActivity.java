/*
 * Lets the user pick one or several shops, optionally filtered by a keyword, and returns the
 * choice to the caller. Opening the screen, pulling to refresh and pressing the keyboard's search
 * key all go through the refresh listener into initdata. initdata posts the keyword as "name" and,
 * on success, refills listbean. filldata then either attaches a ShopListAdapter or asks it to
 * redraw. RightClick reads each item's isSelect flag and returns the selection as an OK result.
 * The "multiple" extra decides whether it returns one shop or all selected ones.
 */
package com.melmera.campuswashingbusiness.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.adapter.ShopListAdapter;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.ShopListBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SerachShopActivity extends BaseActivity {
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.et_keywords)
	EditText et_keywords;
	/**
	 * initdata clears and refills this same list object rather than assigning a new one. It is the
	 * list handed to ShopListAdapter on the first load.
	 */
	private List<ShopListBean.DataBean> listbean = new ArrayList<>();
	private ShopListAdapter adapter;
	/**
	 * Read from the "multiple" extra, defaulting to false. It is passed to the adapter, and it
	 * decides whether RightClick stops at the first selected shop.
	 */
	private boolean multiple;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_serach_shop);
		ButterKnife.bind(this);
		setTitleName("所属门店");
		setTitleRightName("完成");
		initview();
	}

	private void initview() {
		multiple=getIntent().getBooleanExtra("multiple",false);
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
		// The refresh listener is already set, so this starts the first load through initdata.
		refreshLayout.autoRefresh();

		et_keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean flag = false;
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
					// The search reuses the refresh path, so initdata reads whatever the box holds
					// at that moment.
					refreshLayout.autoRefresh();
					// Returning true consumes only the search action. Other editor actions return
					// false and keep their default handling.
					flag = true;
				}
				return flag;
			}
		});
	}
	private void filldata() {
		// The first successful load creates the adapter and attaches it. Later loads only notify
		// it, because the list object itself is unchanged.
		if (adapter == null) {
			adapter = new ShopListAdapter(this,listbean,multiple);
			recyclerView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	private void initdata() {
		String keyword=et_keywords.getText().toString();
		Map<String, String> map = new HashMap<>();
		map.put("name", keyword);
		HttpRequest.HttpRequestAsPost(this, Url.SHOPSELECTLIST, map, new BaseCallBack<ShopListBean>() {
			@Override
			public void onError(String msg) {
				refreshLayout.finishRefresh();
				ToastLong(msg);
			}

			@Override
			public void onResponse(ShopListBean response) {
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
				if (response.getCode()==0){
					// On success the old rows are dropped even when data is null, which leaves an
					// empty list. On failure the previous rows stay and the message is toasted.
					listbean.clear();
					if (response.getData()!=null)
						listbean.addAll(response.getData());
					filldata();
				}else
					ToastLong(response.getMessage());
			}
		});
	}
	/**
	 * With multiple false, the first selected shop's name and id are returned and both arrays stay
	 * empty. With multiple true, every selected shop is appended, and name and id end as the last
	 * one's. For example, with A (id 3) and B (id 7) selected, the result is shopname B, shopid 7,
	 * shopnamelist [A, B] and shopidlist ["3", "7"]. The empty-name check rejects having nothing
	 * selected, and also a chosen shop whose own name is empty.
	 */
	public void RightClick(View v) {
		String name="";
		int id=0;
		List<String> list=new ArrayList<>();
		List<String> listname=new ArrayList<>();
		for (int i=0;i<listbean.size();i++){
			if (listbean.get(i).isSelect()){
				name=listbean.get(i).getName();
				id=listbean.get(i).getId();
				if (!multiple)
					break;
				else {
					listname.add(name);
					list.add(String.valueOf(id));
				}
			}
		}
		if (TextUtils.isEmpty(name)){
			ToastLong("请选择所属门店");
			return;
		}
		Intent intent=new Intent();
		Bundle bundle=new Bundle();
		// listname and list always grow together, so sizing both arrays by list.size() gives them
		// the same length.
		bundle.putStringArray("shopnamelist",listname.toArray(new String[list.size()]));
		bundle.putStringArray("shopidlist",list.toArray(new String[list.size()]));
		intent.putExtra("shopname",name);
		intent.putExtra("shopid",id);
		intent.putExtras(bundle);
		setResult(Activity.RESULT_OK,intent);
		finish();
	}
}
