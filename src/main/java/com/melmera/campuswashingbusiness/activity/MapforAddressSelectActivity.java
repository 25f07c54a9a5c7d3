/*
 * Lets the user search for places by keyword within one city through AMap POI search and returns
 * the chosen PoiItem to the caller. Tapping search builds a city-limited query from the typed text
 * and the cityCode intent extra, then starts an async search. onPoiSearched rebuilds pois and the
 * ListView from the result, or shows an error tip. Tapping a row puts the PoiItem at that position
 * into the result intent under bean and finishes with RESULT_OK.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店位置：在所选城市内搜索地点（高德 POI 搜索），选中后返回该 PoiItem
 */
public class MapforAddressSelectActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.lv_address)
    ListView lv_address;

    private final List<PoiItem> pois = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapfor_address_select);
        ButterKnife.bind(this);
        setTitleName("选择位置");
        // 用户已在启动时同意隐私政策
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The list rows are built from pois in the same order, so the row position indexes
                // pois directly.
                intent.putExtra("bean", pois.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void click(View view) {
        String keyword = et_search.getText().toString().trim();
        // The text is trimmed before this check, so blank or whitespace-only input never starts a
        // search.
        if (keyword.isEmpty()) {
            ToastLong("请输入地点");
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", getIntent().getStringExtra("cityCode"));
        // With the city limit on, results are restricted to the city given by the cityCode extra.
        query.setCityLimit(true);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            ShowDialog();
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            showTip(e.getErrorCode());
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        DismissDialog();
        // pois is cleared on every result, including failures, so a failed search also empties the
        // list below.
        pois.clear();
        if (code != AMapException.CODE_AMAP_SUCCESS || result == null) {
            showTip(code);
        } else {
            tv_tip.setVisibility(View.GONE);
            pois.addAll(result.getPois());
        }
        List<String> names = new ArrayList<>();
        for (PoiItem item : pois) {
            // Each row shows the title and the snippet on two lines, in the same order as pois.
            names.add(item.getTitle() + "\n" + item.getSnippet());
        }
        lv_address.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int code) {
    }

    private void showTip(int code) {
        tv_tip.setText("地点搜索服务暂不可用（" + code + "），可不选位置直接保存门店");
        tv_tip.setVisibility(View.VISIBLE);
    }
}
