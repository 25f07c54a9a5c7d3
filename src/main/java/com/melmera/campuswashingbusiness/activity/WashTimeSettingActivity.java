/*
 * Shows one editable row per extra attribute of a washing function and submits the chosen values
 * for a goods item. init decodes the attribute list from the intent's JSON, attaches a row
 * adapter, then fills listvalues with one default per attribute. Rows and the option popup read
 * and write listvalues by row position, so its size and order must keep matching attrBeans. Text
 * rows store their value through a TextWatcher, and select rows store theirs through the popup
 * opened by showPopwindown. click checks that no value is empty and posts all of them as one
 * setting entry, closing the screen when the code is 0.
 */
package com.melmera.campuswashingbusiness.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.WashExtraAttrBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.JsonUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WashTimeSettingActivity extends BaseActivity {
    @BindView(R.id.lv_list)
    ListView lv_list;
    /**
     * Attributes decoded from the intent extra; entry i here lines up with listvalues entry i and
     * with list row i.
     */
    private List<WashExtraAttrBean> attrBeans;

    private int functionId;//功能id
    private int goodsId;//商品id
    /**
     * Holds the option value for select rows and the typed text for other rows; entries are
     * replaced in place (remove, then add at the same index) so the size set in init is kept.
     */
    private List<String> listvalues=new ArrayList<>();//传给后台的参数值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wash_time_setting);
        ButterKnife.bind(this);
        init();
    }

    /**
     * goodsId and functionId fall back to 0 when the extra is missing. The adapter is set before
     * listvalues is filled; rows are first drawn on a later layout pass, by which time every
     * position has an entry.
     */
    private void init() {
        String extraattr=getIntent().getStringExtra("extraAttr");
        setTitleName(getIntent().getStringExtra("functionname"));
        goodsId=getIntent().getIntExtra("goodsId",0);
        functionId=getIntent().getIntExtra("functionId",0);
        attrBeans=JsonUtils.fromJson(extraattr,new TypeToken<List<WashExtraAttrBean>>(){}.getType());

        // getItem and getItemId return placeholders; getView reads attrBeans by position directly.
        lv_list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return attrBeans.size();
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
                // Rows are recycled, so every field below is reset for the current position.
                if (convertView==null){
                    convertView=View.inflate(WashTimeSettingActivity.this,R.layout.item_wash_time,null);
                }
                TextView tv_name=convertView.findViewById(R.id.tv_name);
                EditText et_value=convertView.findViewById(R.id.et_value);
                WashExtraAttrBean attrBean=attrBeans.get(position);
                //复用的行先去掉上次绑定的监听，显示本行已有的值
                if (et_value.getTag() instanceof TextWatcher){
                    // Without this, the old watcher would still write into the previous row's
                    // index, and the setText below would overwrite that entry.
                    et_value.removeTextChangedListener((TextWatcher) et_value.getTag());
                }
                StringTools.setTextViewValue(tv_name,attrBean.getName(),"");
                // A select row shows the name of the option whose value equals the stored one,
                // e.g. stored "2" with options (A,"1") and (B,"2") shows B; it is made unfocusable
                // so a tap reaches the click listener instead of opening the keyboard.
                if (attrBean.getType().equals("select")){
                    for (WashExtraAttrBean.OptionsBean optionsBean:attrBean.getOptions()){
                        if (TextUtils.equals(optionsBean.getValue(),listvalues.get(position))){
                            StringTools.setTextViewValue(et_value,optionsBean.getName(),"");
                        }
                    }
                    et_value.setFocusable(false);
                    et_value.setFocusableInTouchMode(false);
                }else {
                    et_value.setHint(attrBean.getDesc());
                    // setText runs before the new watcher is attached, so showing the stored text
                    // does not write it back.
                    et_value.setText(listvalues.get(position));
                    et_value.setFocusable(true);
                    et_value.setFocusableInTouchMode(true);
                }
                TextWatcher textWatcher=new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Only text rows write here; select rows get their value from the popup,
                        // which also calls setText with the option name, and that name must not
                        // replace the stored option value.
                        if (!attrBean.getType().equals("select")){
                            // Removing and then adding at the same index replaces the entry and
                            // keeps the list length equal to attrBeans.
                            listvalues.remove(position);
                            listvalues.add(position,s.toString());
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                et_value.addTextChangedListener(textWatcher);
                // Kept on the tag so the next reuse of this view can detach it.
                et_value.setTag(textWatcher);
                et_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (attrBean.getType().equals("select")){
                            showPopwindown(et_value,attrBean,position);
                        }
                    }
                });
                return convertView;
            }
        });
        //初始化各值
        if (attrBeans!=null){
            for (int i=0;i<attrBeans.size();i++){
                WashExtraAttrBean attrBean=attrBeans.get(i);
                if (attrBean.getType().equals("select")){
                    listvalues.add(attrBean.getOptions().get(0).getValue());
                }else {
                    listvalues.add("");
                }
            }
        }
    }

    //弹出选项列表，选中后写入输入框和参数值
    private void showPopwindown(View view, WashExtraAttrBean attrBean, int itemnumber){
        View viewcontent= View.inflate(this,R.layout.pop_device_type,null);
        PopupWindow popupWindow=new PopupWindow(viewcontent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);

        viewcontent.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        viewcontent.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        viewcontent.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        StringTools.setTextViewValue((TextView) viewcontent.findViewById(R.id.tv_title),attrBean.getName(),"");
        ListView listView=viewcontent.findViewById(R.id.lv_devices_types);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return attrBean.getOptions().size();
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
                if (convertView==null){
                    convertView=View.inflate(WashTimeSettingActivity.this,R.layout.item_category,null);
                }
                WashExtraAttrBean.OptionsBean optionsBean=attrBean.getOptions().get(position);
                StringTools.setTextViewValue((TextView) convertView.findViewById(R.id.tv_title),optionsBean.getName(),"");
                return convertView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                WashExtraAttrBean.OptionsBean optionsBean=attrBean.getOptions().get(position);
                ((EditText)view).setText(optionsBean.getName());
                // Stores the option value, not its name, at the row's index, replacing the
                // previous choice.
                listvalues.remove(itemnumber);
                listvalues.add(itemnumber,optionsBean.getValue());
                popupWindow.dismiss();
            }
        });
        // Outside touches and focus let the popup be closed by tapping around it or pressing back.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER,7,112);
    }

    /**
     * Stops if any value is empty, e.g. ["1",""] shows a toast and sends nothing. Otherwise it
     * sends goodsId plus settingStr, a JSON array holding one object with value (the whole
     * listvalues list in row order), functionId and an empty functionSku array.
     */
    @OnClick(R.id.tv_bottom)
    public void click(View view){
        if (view.getId()==R.id.tv_bottom){
            for (String str:listvalues){
                if (TextUtils.isEmpty(str)){
                    ToastLong("请完善内容");
                    return;
                }
            }
            ShowDialog();
            String url= Url.ADVANCEDSETTING;
            Map<String,Object> parmas=new HashMap<>();
            parmas.put("goodsId",goodsId);
            Map<String,Object> map=new HashMap<>();
            map.put("value",listvalues);
            map.put("functionId",functionId);
            map.put("functionSku",new String[0]);
            List<Map<String,Object>> lissetstr=new ArrayList<>();
            lissetstr.add(map);
            parmas.put("settingStr",JsonUtils.toJson(lissetstr));
            // Code 0 closes the screen; any other code shows the server message and keeps the
            // entered values, while a request error only hides the loading dialog.
            HttpRequest.HttpRequestAsPost(this, url, parmas, new BaseCallBack<BaseBean>() {
                @Override
                public void onResponse(BaseBean result) {
                    DismissDialog();
                    if (result.getCode()==0){
                        ToastLong("修改成功");
                        finish();
                    }else {
                        ToastLong(result.getMessage());
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    DismissDialog();
                }
            });
        }
    }
}
