/*
 * Shows one limited-time discount, loaded by the "id" string extra, and lets the user delete it,
 * edit it or toggle its enabled state. onCreate binds the views, reads the id and calls initdata,
 * which fetches the detail and fills every label from the response. The loaded DataBean and its
 * status are kept in fields so the click handler can pass the bean to the edit screen and send the
 * opposite status to the server. After a successful status change, initdata runs again so the
 * labels match the server.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.longsh.optionframelibrary.OptionMaterialDialog;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.MarketDetailBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.HashMap;
import java.util.Map;

public class LimitedDetailActivity extends BaseActivity {

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_biz_name)
    TextView tv_biz_name;
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.tv_activityday)
    TextView tv_activityday;
    @BindView(R.id.tv_timeSpan)
    TextView tv_timeSpan;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_createname)
    TextView tv_createname;
    @BindView(R.id.tv_createtime)
    TextView tv_createtime;
    @BindView(R.id.tv_changer)
    TextView tv_changer;

    /**
     * Server id of the discount, read once from the intent; sent as "id" on detail and delete
     * requests and as "timeId" on the status request.
     */
    private String id;
    /**
     * Stays null until the first successful detail response, so an edit tap before then passes a
     * null "bean" extra.
     */
    private MarketDetailBean.DataBean bean;
    /**
     * Last status read from the server: 0 is shown as enabled, any other value as disabled. The
     * toggle request sends the opposite value.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limited_detail);
        ButterKnife.bind(this);
        setTitleName("特惠详情");
        initview();
        initdata();
    }


    private void initview() {
        id = getIntent().getStringExtra("id");
    }

    /**
     * 获取数据
     */
    private void initdata() {
        // The progress dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        ShowDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        HttpRequest.HttpRequestAsGet(this, Url.TIMEMARKETDETAIL, map, new BaseCallBack<MarketDetailBean>() {
            @Override
            public void onError(String message) {
                DismissDialog();
            }

            @Override
            public void onResponse(MarketDetailBean response) {
                DismissDialog();
                // A code of 0 means success. Any other code only shows the server message and
                // leaves the labels as they were.
                if (response.getCode() == 0) {
                    bean = response.getData();
                    if (bean.getShop() != null) {
                        // Names are joined with a trailing space, so shops "A" and "B" display as
                        // "A B ". An empty list gives an empty string, and a null list leaves the
                        // label untouched.
                        StringBuilder shopname = new StringBuilder();
                        for (MarketDetailBean.DataBean.ShopBean shopBean : bean.getShop()) {
                            shopname.append(shopBean.getName());
                            shopname.append(" ");
                        }
                        StringTools.setTextViewValue(tv_shop_name, shopname.toString(), "");
                    }
                    if (bean.getCategoryList() != null) {
                        StringBuilder categoryname = new StringBuilder();
                        for (MarketDetailBean.DataBean.ShopBean categoryBean : bean.getCategoryList()) {
                            categoryname.append(categoryBean.getName());
                            categoryname.append(" ");
                        }
                        StringTools.setTextViewValue(tv_category_name, categoryname.toString(), "");
                    }
                    StringTools.setTextViewValue(tv_biz_name, bean.getBizTypeName(), "");
                    StringTools.setTextViewValue(tv_starttime, bean.getDiscountStart(), "");
                    StringTools.setTextViewValue(tv_endtime, bean.getDiscountEnd(), "");
                    // Mode 1 means every day, 2 custom and 3 Monday to Friday. Any other mode
                    // leaves the label at its previous text.
                    if (bean.getWeekDayMode() == 1) {
                        StringTools.setTextViewValue(tv_activityday, "每日", "");
                    } else if (bean.getWeekDayMode() == 2) {
                        StringTools.setTextViewValue(tv_activityday, "自定义", "");
                    } else if (bean.getWeekDayMode() == 3) {
                        StringTools.setTextViewValue(tv_activityday, "周一至周五", "");
                    }
                    StringTools.setTextViewValue(tv_timeSpan, bean.getTimeSpan(), "");
                    StringTools.setTextViewValue(tv_discount, bean.getDiscount(), "");
                    // Status 0 displays as enabled ("启用"). Every other value displays as disabled
                    // ("停用").
                    StringTools.setTextViewValue(tv_state, bean.getStatus()==0?"启用":"停用", "");
                    StringTools.setTextViewValue(tv_createname, bean.getCreateUserName(), "");
                    StringTools.setTextViewValue(tv_createtime, bean.getCreateTime(), "");
                    status = bean.getStatus();
                    // The button offers the opposite action: when the discount is enabled (0) it
                    // reads "停用" (disable), and otherwise "启用" (enable).
                    tv_changer.setText(status == 0 ? "停用" : "启用");
                } else {
                    ToastLong(response.getMessage());
                }
            }
        });
    }

    /**
     * One handler serves the delete, edit and toggle buttons and branches on the clicked view's
     * id. The local id shadows the field, so the requests below reach the discount id through
     * LimitedDetailActivity.this.id.
     */
    @OnClick({R.id.tv_remove, R.id.tv_edit, R.id.tv_changer})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.tv_remove) {
            // Deletion only happens after the user confirms. Cancel, or a touch outside the
            // dialog, just closes it.
            OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(this);
            mMaterialDialog.setTitle("提示")
                    .setMessage("确定删除特惠信息？")
                    .setPositiveButton("删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMaterialDialog.dismiss();
                            ShowDialog();
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", LimitedDetailActivity.this.id);
                            HttpRequest.HttpRequestAsGet(LimitedDetailActivity.this, Url.DELETETIMEMARKET, map, new BaseCallBack<BaseBean>() {
                                @Override
                                public void onError(String message) {
                                    DismissDialog();
                                }

                                @Override
                                public void onResponse(BaseBean response) {
                                    DismissDialog();
                                    if (response.getCode() == 0) {
                                        ToastLong("特惠已删除");
                                        // After a successful delete the screen closes, because
                                        // there is no record left to show.
                                        finish();
                                    } else {
                                        ToastLong(response.getMessage());
                                    }
                                }
                            });
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMaterialDialog.dismiss();
                }
            }).setCanceledOnTouchOutside(true).show();
        } else if (id == R.id.tv_edit) {
            Intent intent = new Intent(this, AddConfigurationActivity.class);
            // The edit screen receives the whole loaded bean rather than the id, so it sees the
            // values from the last detail response.
            intent.putExtra("bean", bean);
            startActivity(intent);
        } else if (id == R.id.tv_changer) {
            ShowDialog();
            Map<String, Object> maps = new HashMap<>();
            maps.put("timeId", LimitedDetailActivity.this.id);
            // Flips the status: a current 0 sends 1, and any other value sends 0.
            maps.put("status", status == 0 ? 1 : 0);
            HttpRequest.HttpRequestAsPost(this, Url.UPDATETIMESTATUS, maps, new BaseCallBack<BaseBean>() {
                @Override
                public void onError(String message) {
                    DismissDialog();
                }

                @Override
                public void onResponse(BaseBean response) {
                    if (response.getCode() == 0) {
                        // Success reloads the detail. initdata shows the dialog again and later
                        // resets both the status field and the button text from the fresh
                        // response.
                        initdata();
                        tv_changer.setText(status == 0 ? "启用" : "停用");
                    } else {
                        DismissDialog();
                        ToastLong(response.getMessage());
                    }
                }
            });
        }
    }
}
