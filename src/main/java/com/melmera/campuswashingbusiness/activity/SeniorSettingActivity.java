/*
 * Lists the advanced functions of one device item and opens the settings screen for the one the
 * user taps. goodsId is read from the launching intent first, then sent with a GET to the
 * advanced-parameter endpoint while a progress dialog shows. On success each function's name fills
 * a row. A tap starts WashTimeSettingActivity with that function's extra attribute, id and name,
 * plus the same goodsId. initview must run before initdata, because the request reads goodsId.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.SeniorBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.HashMap;
import java.util.Map;

public class SeniorSettingActivity extends BaseActivity {
	@BindView(R.id.lv_list)
	ListView lv_list;
	/**
	 * Comes from the "goodsId" extra. It is 0 when the extra is absent, and that 0 is then sent as
	 * is.
	 */
	int goodsId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_senior_setting);
		ButterKnife.bind(this);
		setTitleName("高级参数设置");
		initview();
		initdata();
	}


	private void initview() {
		goodsId=getIntent().getIntExtra("goodsId",0);
	}
	private void initdata() {
		// The dialog is dismissed on both the error path and the response path, so it never
		// outlives the request.
		ShowDialog();
		Map<String,Object>map=new HashMap<>();
		map.put("goodsId",goodsId);
		HttpRequest.HttpRequestAsGet(SeniorSettingActivity.this, Url.DEVICEADVANCED, map, new BaseCallBack<SeniorBean>() {
			@Override
			public void onError(String msg) {
				DismissDialog();
			}

			@Override
			public void onResponse(SeniorBean response) {
				DismissDialog();
			// A non-zero code shows the server's message. A zero code with null data leaves the
			// list empty and shows nothing.
			if (response.getCode()==0){
				if (response.getData()!=null){
					lv_list.setAdapter(new BaseAdapter() {
						@Override
						public int getCount() {
							// The count and the rows read response.getData() directly, so the
							// adapter always reflects the list in this one reply.
							return response.getData().size();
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
							if (view==null){
								view=View.inflate(SeniorSettingActivity.this,R.layout.item_senior,null);
							}
							TextView tv_title=view.findViewById(R.id.tv_title);
							StringTools.setTextViewValue(tv_title,response.getData().get(i).getFunctionName(),"");
							return view;
						}
					});
					// The position is used to index the same response list the adapter draws from.
					// For example, tapping the third row sends getData().get(2)'s id and name.
					lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							Intent intent=new Intent(SeniorSettingActivity.this,WashTimeSettingActivity.class);
							intent.putExtra("extraAttr",response.getData().get(position).getExtraAttr());
							intent.putExtra("goodsId",goodsId);
							intent.putExtra("functionId",response.getData().get(position).getId());
							intent.putExtra("functionname",response.getData().get(position).getFunctionName());
							startActivity(intent);
						}
					});
				}
			}else{
				ToastLong(response.getMessage());
			}
			}
		});
	}
}
