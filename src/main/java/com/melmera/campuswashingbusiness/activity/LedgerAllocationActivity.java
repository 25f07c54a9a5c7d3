/*
 * Builds and submits a new split configuration. Each form row fills one piece of shared state:
 * shop ids come back from SerachShopActivity (request 1001), the account id from
 * ChangeAccountActivity (1002), the business type and category ids from popups filled by network
 * calls, and the effective date from a year-month-day picker. The ratio is read straight from
 * et_ratio. click dispatches every row tap, and its save branch posts whatever state has been
 * gathered to Url.DISTRIBUTIONADD, finishing on success. Categories are requested with the chosen
 * business type as parent, so that type should be picked first.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.melmera.campuswashingbusiness.bean.CategoryListBean;
import com.melmera.campuswashingbusiness.bean.ShopBusinessBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.Conts;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe 分账配置
 */
public class LedgerAllocationActivity extends BaseActivity {

    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_effectivedate)
    TextView tv_effectivedate;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.et_ratio)
    EditText et_ratio;

    /**
     * Built once in initTimePicker and reused for each tap on the effective-date row.
     */
    private TimePickerView pvTime;
    /**
     * Category ids are held as strings. The category popup adds and removes entries in place, and
     * save sends the list as it stands.
     */
    private List<String> categoryIds = new ArrayList<>();
    /**
     * Set only from the 1001 result; it stays null until shops have been chosen and is sent as
     * null until then.
     */
    private String[] shopIds;

    /**
     * Filled from the 1002 result's id extra; it stays at the int default 0 until an account is
     * chosen.
     */
    private int id;//分账账户id
    /**
     * Business type from the business popup's submit, 0 until then; getcategory sends it as
     * parentId.
     */
    private int shopBusiness;
    /**
     * Holds yyyy-MM-dd text from the picker; null means no date was chosen, and save then omits
     * the key.
     */
    private String effectiveDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_allocation);
        // Binding has to follow setContentView so the annotated views exist when they are looked
        // up.
        ButterKnife.bind(this);
        setTitleName("新增配置");
        initview();
    }

    private void initview() {
        initTimePicker();
    }

    /**
     * One handler serves all six rows. The two Intent branches use startActivityForResult with
     * distinct codes so onActivityResult can tell their results apart.
     */
    @OnClick({R.id.tv_shop_name, R.id.tv_account, R.id.tv_effectivedate, R.id.tv_category_name, R.id.tv_save, R.id.tv_business})
    public void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_shop_name:
                intent.setClass(this, SerachShopActivity.class);
                // Asks the shop search screen for multiple selection; its result carries a string
                // array under shopidlist.
                intent.putExtra("multiple", true);
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_account:
                intent.setClass(this, ChangeAccountActivity.class);
                startActivityForResult(intent, 1002);
                break;
            case R.id.tv_business:
                getShopBusiness(view);
                break;
            case R.id.tv_category_name:
                getcategory(view);
                break;
            case R.id.tv_effectivedate:
                pvTime.setTitleText("请选择生效日");
                pvTime.show();
                break;
            case R.id.tv_save:
                // The ratio is sent as the raw EditText text. id, shopIds and categoryIds go as
                // they currently stand, so unset ones send 0, null or an empty list.
                String ratio = et_ratio.getText().toString();
                ShowDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("categoryIds", categoryIds);
                map.put("shopIds", shopIds);
                map.put("ratio", ratio);
                if (effectiveDate != null) {
                    // The picker yields only a date, so a midnight time part is appended to form a
                    // full date-time string.
                    map.put("effectiveDate", effectiveDate + " 00:00:00");
                }
                HttpRequest.HttpRequestAsPost(this, Url.DISTRIBUTIONADD, map, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError(String errorstr) {
                        DismissDialog();
                    }

                    @Override
                    public void onResponse(BaseBean data) {
                        DismissDialog();
                        // Code 0 closes the screen; any other code shows the server message and
                        // keeps the form for another try.
                        if (data.getCode() == 0) {
                            ToastLong("已增加");
                            finish();
                        } else {
                            ToastLong(data.getMessage());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Creates the date picker once. The initial selection is the current date, and the allowed
     * range runs from startDate to endDate.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January and 11 on endDate is December. The
        // time of day left by getInstance does not matter because only the date is shown.
        startDate.set(2022, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        //时间选择器
        pvTime = new TimePickerBuilder(LedgerAllocationActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Picked dates are stored and shown as year-month-day text, and the label turns
                // dark to mark the row as filled.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                effectiveDate = format.format(date);
                tv_effectivedate.setText(effectiveDate);
                tv_effectivedate.setTextColor(Color.parseColor("#333333"));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(Color.parseColor("#F0F0F0"))
                .setSubmitColor(Color.parseColor("#F0A258"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleSize(16)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Shows a full-screen multi-select list of categories. Tapping a row toggles its id in
     * categoryIds at once and redraws the list, so changes made before cancel or the close icon
     * stay in effect. Submit only relabels the tapped view, depending on whether categoryIds is
     * empty.
     */
    private void showPopwindown(View view, List<CategoryListBean.DataBean> list) {
        View contentView = View.inflate(this, R.layout.pop_device_type, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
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
        contentView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The label reflects the whole shared list: one remaining id gives the configured
                // text, and none gives the grey unconfigured text.
                if (categoryIds.size() > 0) {
                    ((TextView) view).setText("已配置");
                    ((TextView) view).setTextColor(Color.parseColor("#333333"));
                } else {
                    ((TextView) view).setText("未配置");
                    ((TextView) view).setTextColor(Color.parseColor("#cccccc"));
                }
            }
        });
        ListView listview = contentView.findViewById(R.id.lv_devices_types);
        BaseAdapter adapter = new BaseAdapter() {

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                // getItem and getItemId are stubs; the click listener reads list by position
                // instead.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so both branches below set the background to undo any earlier
                // highlight.
                if (convertView == null) {
                    convertView = View.inflate(LedgerAllocationActivity.this, R.layout.item_category, null);
                }
                CategoryListBean.DataBean bean = list.get(position);
                TextView textView = convertView.findViewById(R.id.tv_title);
                StringTools.setTextViewValue(textView, bean.getName(), "");
                // Ids are compared as strings, so a category with id 12 matches the entry "12".
                if (categoryIds.contains(String.valueOf(bean.getId()))) {
                    textView.setBackgroundColor(Color.parseColor("#26F0A258"));
                } else {
                    textView.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                return convertView;
            }
        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CategoryListBean.DataBean bean = list.get(position);
                if (categoryIds.contains(String.valueOf(bean.getId()))) {
                    // remove receives a String, so the remove(Object) overload deletes by value
                    // rather than by index.
                    categoryIds.remove(String.valueOf(bean.getId()));
                } else {
                    categoryIds.add(String.valueOf(bean.getId()));
                }
                ((BaseAdapter) listview.getAdapter()).notifyDataSetChanged();
            }
        });
        //显示PopupWindow
        popupWindow.setOutsideTouchable(true);
        // A focusable popup receives key events, so back dismisses it instead of the activity.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 7, 112);
    }

    /**
     * Fetches categories under the chosen business type, keeps only those whose code appears in
     * Conts.DevicesList, and shows the popup anchored on the tapped view.
     */
    private void getcategory(View view) {
        Map<String, Object> map = new HashMap<>();
        // shopBusiness is 0 when no type has been picked yet, and that 0 is sent as the parent.
        map.put("parentId", shopBusiness);
        HttpRequest.HttpRequestAsGet(this, Url.CATEGORYLIST, map, new BaseCallBack<CategoryListBean>() {
            // Errors are ignored; no dialog was opened for this call, so there is nothing to
            // close.
            @Override
            public void onError(String errorstr) {
            }

            @Override
            public void onResponse(CategoryListBean data) {
                if (data.getCode() == 0) {
                    List<CategoryListBean.DataBean> categorys = new ArrayList<>();
                    for (CategoryListBean.DataBean category : data.getData()) {
                        // A non-zero response code skips this whole block, so no popup appears.
                        if (Arrays.asList(Conts.DevicesList).contains(category.getCode())) {
                            categorys.add(category);
                        }
                    }
                    showPopwindown(view, categorys);
                }
            }
        });
    }

    /**
     * 获取场所类型
     */
    private void getShopBusiness(View view) {
        ShowDialog();
        // Sends no query parameters; the dialog closes in both callbacks before any popup opens.
        HttpRequest.HttpRequestAsGet(this, Url.SHOPBUSINESSTYPE, null, new BaseCallBack<ShopBusinessBean>() {
            @Override
            public void onError(String errorstr) {
                DismissDialog();
            }

            @Override
            public void onResponse(ShopBusinessBean data) {
                DismissDialog();
                if (data.getCode() == 0) {
                    showPopwindownBusiness(view, data.getData());
                } else {
                    ToastLong(data.getMessage());
                }
            }
        });
    }

    /**
     * Single-select grid of business types; the choice lives in each bean's select flag until
     * submit copies it into shopBusiness.
     */
    private void showPopwindownBusiness(View view, List<ShopBusinessBean.DataBean> listbean) {
        View contentView = View.inflate(this, R.layout.pop_device_time, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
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
        contentView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit takes the first bean flagged as selected; with none selected,
                // shopBusiness and the label stay unchanged. categoryIds is not cleared here, so
                // ids picked under an earlier type remain.
                for (ShopBusinessBean.DataBean bean : listbean) {
                    if (bean.isSelect()) {
                        shopBusiness = bean.getType();
                        ((TextView) view).setText(bean.getBusinessName());
                        ((TextView) view).setTextColor(Color.parseColor("#333333"));
                        break;
                    }
                }
                popupWindow.dismiss();
            }
        });
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        StringTools.setTextViewValue(tv_title, "选择业务类型", "");
        GridView gv_time = contentView.findViewById(R.id.gv_time);
        BaseAdapter adapter = new BaseAdapter() {

            @Override
            public int getCount() {
                return listbean.size();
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
                if (convertView == null) {
                    convertView = View.inflate(LedgerAllocationActivity.this, R.layout.item_shoptype, null);
                }
                ShopBusinessBean.DataBean bean = listbean.get(position);
                TextView textView = convertView.findViewById(R.id.tv_title);
                StringTools.setTextViewValue(textView, bean.getBusinessName(), "");
                // A selected bean gets the highlighted shape and orange text; the else branch
                // resets recycled cells.
                if (bean.isSelect()) {
                    textView.setBackgroundResource(R.drawable.shape_yuanjiao18);
                    textView.setTextColor(Color.parseColor("#F0A258"));
                } else {
                    textView.setBackgroundResource(R.drawable.shape_yuanjiao19);
                    textView.setTextColor(Color.parseColor("#333333"));
                }
                return convertView;
            }
        };
        gv_time.setAdapter(adapter);
        gv_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag first makes the toggle below always end at true, so a tap
                // selects that item and a second tap does not deselect it.
                for (ShopBusinessBean.DataBean bean : listbean) {
                    bean.setSelect(false);
                }
                ShopBusinessBean.DataBean bean = listbean.get(position);
                bean.setSelect(!bean.isSelect());
                ((BaseAdapter) gv_time.getAdapter()).notifyDataSetChanged();
            }
        });
        //显示PopupWindow
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 7, 112);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches require RESULT_OK, so backing out of a picker leaves earlier choices
        // intact.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The shop screen's array replaces shopIds wholesale, and the row only says it is
            // configured, not which shops were chosen.
            shopIds = data.getExtras().getStringArray("shopidlist");
            tv_shop_name.setText("已配置");
            tv_shop_name.setTextColor(Color.parseColor("#333333"));
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // id falls back to 0 if the result lacks it, and the account name becomes the row
            // label.
            id = data.getIntExtra("id", 0);
            String name = data.getStringExtra("name");
            tv_account.setText(name);
            tv_account.setTextColor(Color.parseColor("#333333"));
        }
    }
}
