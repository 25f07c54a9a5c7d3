/*
 * Lets the user find a school by typing, and hands the chosen school back to the screen that
 * opened this one. Every edit of the keyword box cancels the pending search and schedules a new
 * one 500 ms later on a main-thread Handler, so a request goes out only after typing pauses. The
 * search posts the text as "name" to the school-list endpoint. A successful reply replaces the
 * list's adapter and click listener. Tapping a row returns that school's name and id as an OK
 * result and closes the screen.
 */
package com.melmera.campuswashingbusiness.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.SchoolBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchSchoolActivity extends BaseActivity{
	/**
	 * The main-thread handler runs the delayed search. The runnable field keeps the last posted
	 * search so that the next edit can cancel it before posting a new one.
	 */
	private Handler handler=new Handler();
	private Runnable runnable;
	@BindView(R.id.et_keywords)
	EditText et_keywords;
	@BindView(R.id.lv_list)
	ListView lv_list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_school);
		ButterKnife.bind(this);
		setTitleName("学校");
		initview();
	}
	private void initview() {
		et_keywords.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence s, int i, int i1, int i2) {
				if (runnable != null) {//每次editText有变化的时候，则移除上次发出的延迟线程
					handler.removeCallbacks(runnable);
				}
				handler.postDelayed(runnable = new Runnable() {//延迟500ms，如果不再输入字符，则执行该线程的运行方法

					@Override
					public void run() {
						Map<String, String> map = new HashMap<>();
						// Clearing the box also fires onTextChanged, so a search still goes out
						// with an empty name.
						map.put("name", s.toString());
						HttpRequest.HttpRequestAsPost(SearchSchoolActivity.this, Url.GETSCHOOLLIST, map, new BaseCallBack<SchoolBean>() {
							@Override
							public void onError(String msg) {

							}

							@Override
							public void onResponse(SchoolBean response) {
								// A zero code replaces the adapter, with no rows when nothing matches. Any
								// other reply leaves the previous results on screen.
								if (response.getCode() == 0) {
									List<SchoolBean.DataBean> listschool = response.getData();
									if (listschool != null) {
										// Each reply builds a new adapter over the listschool
										// captured here. getItem returns null and every id is 0,
										// so rows and clicks index listschool directly by
										// position.
										lv_list.setAdapter(new BaseAdapter() {
											@Override
											public int getCount() {
												return listschool.size();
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
												// The ListView's recycled row is reused when one is
												// supplied. Its three TextViews are looked up again
												// on every call, because no holder is kept.
												if (view == null) {
													view = View.inflate(SearchSchoolActivity.this, R.layout.item_school, null);
												}
												TextView tv_name = view.findViewById(R.id.tv_name);
												TextView tv_distance = view.findViewById(R.id.tv_distance);
												TextView tv_address = view.findViewById(R.id.tv_address);
												SchoolBean.DataBean bean = listschool.get(i);
												StringTools.setTextViewValue(tv_name, bean.getName(), "");
												StringTools.setTextViewValue(tv_address, bean.getAddress(), "");
												// The distance column is always written with an
												// empty value.
												StringTools.setTextViewValue(tv_distance, "", "");
												return view;
											}
										});
										// The click listener is replaced together with the
										// adapter, so position i always refers to the same
										// listschool that the rows were drawn from.
										lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
															  @Override
															  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
																  SchoolBean.DataBean bean = listschool.get(i);
																  Intent intent = new Intent();
																  intent.putExtra("schoolName", bean.getName());
																  intent.putExtra("schoolId", bean.getId());
																  setResult(Activity.RESULT_OK, intent);
																  finish();
															  }
														});
									}
								}
							}
						});
					}
				}, 500);

				String str = s.toString();//获取当前EditText的字符
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
	}
}
