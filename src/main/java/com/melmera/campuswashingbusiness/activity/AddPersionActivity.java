/*
 * Screen for creating a staff member. The user types a name and a phone number, picks a role from
 * a list fetched from the server, and picks shops and permissions in other screens whose results
 * return through onActivityResult. The role fills tagName, the shop screen fills shopIdList and
 * the permission screen fills menuIdList. The save click posts these together with the name and
 * phone to the member-create URL and closes the screen when the reply code is 0. Picking the role
 * "合伙人" hides the shop and permission rows.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.RoleBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddPersionActivity extends BaseActivity {
    @BindView(R.id.et_name)EditText et_name;
    @BindView(R.id.et_phone)EditText et_phone;
    @BindView(R.id.tv_device_permission)TextView tv_device_permission;
    @BindView(R.id.tv_beforshop)TextView tv_beforshop;
    @BindView(R.id.rl_shop)RelativeLayout  rl_shop;
    @BindView(R.id.rl_permission)RelativeLayout  rl_permission;
    @BindView(R.id.view_shop)View  view_shop;
    @BindView(R.id.view_permission)View  view_permission;
    /**
     * Shop ids from the shop search screen (request 1001, extra "shopidlist"); null until a result
     * with RESULT_OK arrives.
     */
    private String[] shopIdList;
    /**
     * Permission ids from PermissionConfigurationActivity (request 1002, extra "ids"); null until
     * a result arrives.
     */
    private String[] menuIdList;
    /**
     * Role text chosen in the popup; null until a row is tapped.
     */
    private String tagName;
    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_persion);
        ButterKnife.bind(this);
        setTitleName("新增人员");
        initview();
        initdata();

    }

    private void initdata() {
    }

    private void initview() {
    }

    @OnClick({R.id.tv_role,R.id.tv_save,R.id.tv_device_permission,R.id.tv_beforshop})
    public void click(View view){
        // One Intent is built per click and used only by the two branches that open another
        // screen.
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.tv_role:
                getRoledata(view);
                break;
            case R.id.tv_save:
                // Text is read exactly as typed and sent without trimming or checks. The progress
                // dialog is dismissed in both callbacks.
                String name=et_name.getText().toString();
                String phone=et_phone.getText().toString();
                ShowDialog();
                Map<String,Object> params=new HashMap<>();
                params.put("name",name);
                params.put("account",phone);
                params.put("tagName",tagName);
                // Either array is still null if its selection screen never returned RESULT_OK, so
                // the map can carry null values.
                params.put("shopIdList",shopIdList);
                params.put("menuIdList",menuIdList);
                HttpRequest.HttpRequestAsPost(this, Url.CREATEMEMBER, params, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError(String message) {
                        DismissDialog();
                        ToastLong(message);
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        DismissDialog();
                        // Code 0 is treated as success and closes the screen. Any other code shows
                        // the server message and keeps the form open for another try.
                        if (response.getCode()==0){
                            finish();
                        }else {
                            ToastLong(response.getMessage());
                        }

                    }
                });
                break;
            case R.id.tv_device_permission:
                intent.setClass(this, PermissionConfigurationActivity.class);
                // Request code 1002 is matched in onActivityResult to read the permission ids.
                startActivityForResult(intent,1002);
                break;
            case R.id.tv_beforshop:
                intent.setClass(this, SerachShopActivity.class);
                // The result comes back under request code 1001 as the string array "shopidlist".
                intent.putExtra("multiple",true);
                startActivityForResult(intent,1001);
                break;
        }
    }



    /**
     * 获取角色信息
     */
    private void getRoledata(View view){
        // The tapped role label is both the popup anchor and, later, the view that receives the
        // chosen role text. onError only dismisses the dialog and shows no message.
        ShowDialog();
        HttpRequest.HttpRequestAsGet(this, Url.USERROLELIST, null, new BaseCallBack<RoleBean>() {
            @Override
            public void onError(String message) {
                DismissDialog();
            }

            @Override
            public void onResponse(RoleBean response) {
                DismissDialog();
                if (response.getCode()==0){
                    showPopwindown(view,response.getData());
                }else {
                    ToastLong(response.getMessage());
                }

            }
        });
    }
    /**
     * Builds a full-screen, focusable popup that lists the role names. The close icon, the cancel
     * button and the submit button all just dismiss it, so a role is set only by tapping a row.
     */
    private void showPopwindown(View view,List<String> listbean){
        View popview=View.inflate(this, R.layout.pop_device_type,null);
        //加载布局，设置PopWindown
        PopupWindow popupWindow=new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popview.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popview.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        TextView tv_title=popview.findViewById(R.id.tv_title);
        StringTools.setTextViewValue(tv_title,"角色","");
        ListView listView=popview.findViewById(R.id.lv_devices_types);
        // Rows reuse the recycled view when one is given and inflate item_category only for new
        // rows. getItem and getItemId return placeholders, so the click handler indexes listbean
        // directly.
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return listbean.size();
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
                    view=View.inflate(AddPersionActivity.this,R.layout.item_category,null);
                }
                String bean=listbean.get(i);
                TextView tv_title=view.findViewById(R.id.tv_title);
                StringTools.setTextViewValue(tv_title,bean,"");
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view1, int i, long l) {
                String bean=listbean.get(i);
                // view here is the outer anchor, the role label, not the tapped row view1. The
                // chosen text is written into the label that opened the popup and turned dark to
                // mark it as filled.
                StringTools.setTextViewValue((TextView) view,bean,"");
                ((TextView) view).setTextColor(Color.parseColor("#333333"));
                tagName=bean;
                // Hiding the rows does not clear shopIdList or menuIdList, so selections made
                // before switching to this role are still sent on save.
                if (tagName.equals("合伙人")){
                    rl_shop.setVisibility(View.GONE);
                    rl_permission.setVisibility(View.GONE);
                    view_shop.setVisibility(View.GONE);
                    view_permission.setVisibility(View.GONE);
                }else {
                    rl_shop.setVisibility(View.VISIBLE);
                    rl_permission.setVisibility(View.VISIBLE);
                    view_shop.setVisibility(View.VISIBLE);
                    view_permission.setVisibility(View.VISIBLE);
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The popup is centred over the anchor's window, offset by 7 pixels in x and 16*7 = 112
        // pixels in y.
        popupWindow.showAtLocation((view),Gravity.CENTER, 7, 16*7);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need RESULT_OK. A cancelled return leaves the earlier selection and label
        // as they were. getExtras() is dereferenced directly once RESULT_OK arrives.
        if (requestCode==1001&&resultCode==RESULT_OK){
            shopIdList=data.getExtras().getStringArray("shopidlist");
            // A non-empty array shows "已配置" in #333333. A null or empty array resets the label to
            // its prompt in light grey #cccccc.
            if (shopIdList!=null&&shopIdList.length>0){
                tv_beforshop.setText("已配置");
                tv_beforshop.setTextColor(Color.parseColor("#333333"));
            }else {
                tv_beforshop.setText("请选择负责门店");
                tv_beforshop.setTextColor(Color.parseColor("#cccccc"));
            }
        }else if (requestCode==1002&&resultCode==RESULT_OK){
            menuIdList=data.getExtras().getStringArray("ids");
            if (menuIdList!=null&&menuIdList.length>0){
                tv_device_permission.setText("已配置");
                tv_device_permission.setTextColor(Color.parseColor("#333333"));
            }else {
                tv_device_permission.setText("请选择权限");
                tv_device_permission.setTextColor(Color.parseColor("#cccccc"));
            }
        }
    }
}
