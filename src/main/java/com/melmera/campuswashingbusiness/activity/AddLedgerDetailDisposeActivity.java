/*
 * Edits the ratio and effective date for one category of one shop and posts them to
 * Url.DISTRIBUTIONADD. initview reads uid, shopId and a serialized category bean from the
 * launching intent, fills both fields from the bean and builds the date picker, which must exist
 * before tv_term_day is tapped. Picking a date writes it as yyyy-MM-dd into tv_term_day. Saving
 * sends that text with a start-of-day time appended and, on code 0, returns RESULT_OK and closes.
 */
package com.melmera.campuswashingbusiness.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.FundsDetailsBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AddLedgerDetailDisposeActivity extends BaseActivity {
    @BindView(R.id.et_discount)
    EditText et_discount;
    @BindView(R.id.tv_term_day)
    TextView tv_term_day;
    private int uid,shopId;
    private FundsDetailsBean.DataBean.ShopsBean.CategoriesBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ledger_detail_dispose);
        ButterKnife.bind(this);
        setTitleName("新增配置");
        initview();
    }

    private void initview() {
        // Missing extras fall back to -1, and that value is sent unchanged as id or shop id.
        uid = getIntent().getIntExtra("uid", -1);
        shopId = getIntent().getIntExtra("shopId", -1);
        bean = (FundsDetailsBean.DataBean.ShopsBean.CategoriesBean) getIntent().getSerializableExtra("bean");
        StringTools.setTextViewValue(et_discount, bean.getRatio(),"");
        StringTools.setTextViewValue(tv_term_day, bean.getEffectiveDate(),"");
        initTimePicker();
    }

    @OnClick({R.id.tv_save,R.id.tv_term_day})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_save: {
                // Both values are read as plain text from the views and sent without conversion.
                String s_discount = et_discount.getText().toString();
                String s_effectiveDate = tv_term_day.getText().toString();
                ShowDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("id", uid);
                // The request takes arrays of ids; this screen always sends one shop and one
                // category.
                map.put("shopIds", new int[]{shopId});
                map.put("categoryIds", new int[]{bean.getId()});
                map.put("ratio", s_discount);
                // The picker's yyyy-MM-dd text gets " 00:00:00" appended, giving a date-time at
                // the start of that day.
                map.put("effectiveDate", s_effectiveDate + " 00:00:00");
                HttpRequest.HttpRequestAsPost(this, Url.DISTRIBUTIONADD, map, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError(String errorMessage) {
                        // On failure only the progress dialog is closed; no message is shown.
                        DismissDialog();
                    }

                    @Override
                    public void onResponse(BaseBean result) {
                        DismissDialog();
                        if (result.getCode() == 0) {
                            ToastLong("修改成功");
                            // RESULT_OK tells the activity that started this screen for a result
                            // that the configuration was saved.
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            ToastLong(result.getMessage());
                        }
                    }
                });
            }
            break;
            case R.id.tv_term_day: {
                // pvTime was built in initview during onCreate, so it already exists by the time
                // this click arrives.
                pvTime.setTitleText("选择生效日");
                pvTime.show();
            }
            break;
        }
    }

    private TimePickerView pvTime;

    // 选择生效日
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // 设置起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based: 0 is January and 11 is December. The range therefore
        // runs from the first day of the start year to the last day of the end year.
        startDate.set(2022, 0, 1);
        // 设置结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        // 修改日历的视图
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the year, month and day columns are enabled in setType, so the selected
                // time of day is discarded and just the day is formatted.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = format.format(date);
                tv_term_day.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setSubmitColor(Color.parseColor("#F0A258"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setDecorView(null)
                .build();
    }
}
