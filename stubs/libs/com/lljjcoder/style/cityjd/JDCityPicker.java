// Stand-in for com.lljjcoder's JDCityPicker (CityPicker, not served): a dialog with a ListView
// (android.R.id.list) of the provinces in com/lljjcoder/city.json, then of the chosen province's
// cities, then of the chosen city's districts; choosing a district closes it and reports all three to
// the listener. Cancelling the dialog (back key, touch outside) reports onCancel.
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * In this stub, setConfig ignores its config, so the picker always steps from province to city to
 * district whatever show type is set, unlike the CityPicker JDCityPicker, which follows its
 * config's show type. It also shows a single list that moves one level per tap and cannot step
 * back to an earlier level.
 */
public class JDCityPicker {
    private Context context;
    private OnCityItemClickListener listener;
    private ProvinceBean province;
    private CityBean city;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        List<ProvinceBean> provinces = load();
        province = null;
        city = null;
        TextView title = new TextView(context);
        title.setText("请选择");
        title.setTextColor(0xFF333333);
        title.setTextSize(16);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(title);
        root.addView(list);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnCancelListener(d -> listener.onCancel());
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, provinces));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (province == null) {
                province = provinces.get(position);
                title.setText(province.getName());
                list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, province.getCityList()));
            } else if (city == null) {
                city = province.getCityList().get(position);
                title.setText(province.getName() + "-" + city.getName());
                list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, city.getDistrictList()));
            } else {
                dialog.dismiss();
                listener.onSelected(province, city, city.getDistrictList().get(position));
            }
        });
        dialog.show();
    }

    private List<ProvinceBean> load() {
        try (Reader reader = new InputStreamReader(JDCityPicker.class.getClassLoader()
                .getResourceAsStream("com/lljjcoder/city.json"), StandardCharsets.UTF_8)) {
            return Arrays.asList(new Gson().fromJson(reader, ProvinceBean[].class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
