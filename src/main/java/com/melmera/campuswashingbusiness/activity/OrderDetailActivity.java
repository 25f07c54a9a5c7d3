/*
 * Loads one order by the orderId intent extra and shows its fields, prices, coupons and the action
 * buttons the data enables. initdata fetches the detail with a GET, stores the data in dataBean
 * and calls filldata to populate the views. Refund, reset and start go through operate, which asks
 * for confirmation, posts orderId to the matching URL and reloads the detail on success. The two
 * copy buttons put the pay number or the order number on the clipboard.
 */
package com.melmera.campuswashingbusiness.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.longsh.optionframelibrary.OptionMaterialDialog;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.OrderDetailBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.OrderStateUtil;
import com.melmera.campuswashingbusiness.utils.ScreenUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;
import com.melmera.campuswashingbusiness.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_order_phone)
    TextView tv_order_phone;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_shopname)
    TextView tv_order_shopname;
    @BindView(R.id.tv_order_devicestype)
    TextView tv_order_devicestype;
    @BindView(R.id.tv_order_devicename)
    TextView tv_order_devicename;
    @BindView(R.id.tv_wash_title)
    TextView tv_wash_title;
    @BindView(R.id.tv_wash_price)
    TextView tv_wash_price;
    @BindView(R.id.ll_all_price)
    LinearLayout ll_all_price;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.ll_order_realprice)
    LinearLayout ll_order_realprice;
    @BindView(R.id.tv_order_realprice)
    TextView tv_order_realprice;
    @BindView(R.id.ll_order_payprice)
    LinearLayout ll_order_payprice;
    @BindView(R.id.tv_order_payprice)
    TextView tv_order_payprice;
    @BindView(R.id.ll_order_discountprice)
    LinearLayout ll_order_discountprice;
    @BindView(R.id.tv_order_discountprice)
    TextView tv_order_discountprice;
    @BindView(R.id.tv_order_createtime)
    TextView tv_order_createtime;
    @BindView(R.id.tv_order_paytype)
    TextView tv_order_paytype;
    @BindView(R.id.tv_pay_number)
    TextView tv_pay_number;
    @BindView(R.id.tv_canreset)
    TextView tv_canreset;
    @BindView(R.id.tv_canstart)
    TextView tv_canstart;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.tv_canrefund)
    TextView tv_canrefund;
    @BindView(R.id.ll_coupon_list)
    LinearLayout ll_coupon_list;

    /**
     * Read once in onCreate, it is 0 when the extra is absent and is sent unchanged with every
     * request.
     */
    private int orderId;
    /**
     * Stays null until the first successful load; click checks it before any action runs.
     */
    private OrderDetailBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setTitleName("订单详情");
        orderId = getIntent().getIntExtra("orderId", 0);
        initdata();
    }

    private void initdata() {
        // The progress dialog opened here is closed in both callbacks, on error and on response.
        ShowDialog();
        Map<String, Object> maps = new HashMap<>();
        maps.put("orderId", orderId);
        HttpRequest.HttpRequestAsGet(this, Url.ORDERDETAILS, maps, new BaseCallBack<OrderDetailBean>() {
            @Override
            public void onError(String s) {
                DismissDialog();
            }

            @Override
            public void onResponse(OrderDetailBean bean) {
                DismissDialog();
                // Only code 0 replaces dataBean. Any other code keeps the previous data and views
                // and shows the server message.
                if (bean.getCode() == 0) {
                    dataBean = bean.getData();
                    filldata();
                } else {
                    ToastLong(bean.getMessage());
                }
            }
        });
    }

    private void filldata() {
        StringTools.setTextViewValue(tv_order_state, OrderStateUtil.getSateName(dataBean.getState()), "");
        StringTools.setTextViewValue(tv_order_phone, dataBean.getBuyerPhone(), "");
        StringTools.setTextViewValue(tv_order_number, dataBean.getOrderNo(), "");
        StringTools.setTextViewValue(tv_order_shopname, dataBean.getShopName(), "");
        StringTools.setTextViewValue(tv_order_devicestype, dataBean.getCategoryName(), "");
        StringTools.setTextViewValue(tv_order_devicename, dataBean.getDeviceName(), "");
        // Only the first SKU is shown and later entries are ignored. With no SKUs, the wash title
        // and price keep whatever text they had before.
        if (dataBean.getSkuList() != null && dataBean.getSkuList().size() > 0) {
            OrderDetailBean.DataBean.SkuListBean sku = dataBean.getSkuList().get(0);
            // The unit is shown with a minutes suffix: name Standard with unit 30 gives Standard
            // 30分钟.
            StringTools.setTextViewValue(tv_wash_title, sku.getSkuName() + " " + sku.getSkuUnit() + "分钟", "");
            StringTools.setTextViewValue(tv_wash_price, sku.getSkuPrice(), "¥");
        }
        // Each price row is hidden when its value is null or empty, so an order without a discount
        // shows no discount row.
        showPrice(ll_all_price, tv_all_price, dataBean.getTotalPrice());
        showPrice(ll_order_realprice, tv_order_realprice, dataBean.getRealPrice());
        showPrice(ll_order_payprice, tv_order_payprice, dataBean.getPayPrice());
        showPrice(ll_order_discountprice, tv_order_discountprice, dataBean.getDiscountPrice());
        StringTools.setTextViewValue(tv_order_createtime, dataBean.getCreateTime(), "");
        StringTools.setTextViewValue(tv_order_paytype, dataBean.getPayType(), "");
        StringTools.setTextViewValue(tv_pay_number, dataBean.getPayNo(), "");
        // Each action button is visible only while its flag in dataBean is true. After a reload,
        // the buttons follow the new flags.
        tv_compensate.setVisibility(dataBean.isCompensate() ? View.VISIBLE : View.GONE);
        tv_canrefund.setVisibility(dataBean.isCanRefund() ? View.VISIBLE : View.GONE);
        tv_canreset.setVisibility(dataBean.isCanReset() ? View.VISIBLE : View.GONE);
        tv_canstart.setVisibility(dataBean.isCanStart() ? View.VISIBLE : View.GONE);
        // Coupon rows are rebuilt from scratch on every fill, so a reload after an operation does
        // not duplicate them.
        ll_coupon_list.removeAllViews();
        if (dataBean.getCouponList() != null) {
            for (OrderDetailBean.DataBean.CouponListBean coupon : dataBean.getCouponList()) {
                TextView tv_coupon = new TextView(this);
                // 12 dp is converted to pixels for the current screen density and used as padding
                // on all four sides.
                int padding = ScreenUtils.dip2px(this, 12);
                tv_coupon.setPadding(padding, padding, padding, padding);
                tv_coupon.setTextColor(Color.parseColor("#333333"));
                // Each coupon line shows its name and a negative amount: name Welcome with price 2
                // gives Welcome  -¥2.
                StringTools.setTextViewValue(tv_coupon, coupon.getName() + "  -¥" + coupon.getPrice(), "");
                ll_coupon_list.addView(tv_coupon);
            }
        }
        // The coupon section is hidden when no rows were added, which includes a null coupon list.
        ll_coupon_list.setVisibility(ll_coupon_list.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 有金额时显示该行
     */
    private void showPrice(LinearLayout row, TextView tv_price, String price) {
        // TextUtils.isEmpty treats null and an empty string the same, so both hide the row. The
        // text is set in either case.
        row.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
        StringTools.setTextViewValue(tv_price, price, "¥");
    }

    @OnClick({R.id.tv_canreset, R.id.tv_canstart, R.id.tv_canrefund, R.id.tv_copy_number, R.id.tv_copy_ordernumber})
    public void click(View view) {
        // Covers a tap that comes before the first load has finished or after it has failed.
        if (dataBean == null) {
            ToastLong("获取订单详情失败");
            return;
        }
        // Refund, reset and start differ only in the confirmation text and the endpoint passed to
        // operate.
        switch (view.getId()) {
            case R.id.tv_canrefund://退款
                operate("确定为该订单退款吗？", Url.ORDERREFUND);
                break;
            case R.id.tv_canreset://复位
                operate("确定复位该订单的设备吗？", Url.RESETBYORDER);
                break;
            case R.id.tv_canstart://启动
                operate("确定启动该订单的设备吗？", Url.STARTBYORDER);
                break;
            case R.id.tv_copy_number://复制支付单号
                Utils.copyToClipboard(this, dataBean.getPayNo());
                break;
            case R.id.tv_copy_ordernumber://复制订单号
                Utils.copyToClipboard(this, dataBean.getOrderNo());
                break;
        }
    }

    /**
     * 确认后对订单执行操作，成功后重新加载详情
     */
    private void operate(String message, String url) {
        OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(this);
        mMaterialDialog.setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirmation closes first, and the progress dialog then covers the
                        // request until one of the callbacks closes it.
                        mMaterialDialog.dismiss();
                        ShowDialog();
                        Map<String, Object> maps = new HashMap<>();
                        // Only orderId is sent, so the endpoint alone decides which operation
                        // runs.
                        maps.put("orderId", orderId);
                        HttpRequest.HttpRequestAsPost(OrderDetailActivity.this, url, maps, new BaseCallBack<BaseBean>() {
                            @Override
                            public void onError(String s) {
                                DismissDialog();
                            }

                            @Override
                            public void onResponse(BaseBean bean) {
                                DismissDialog();
                                if (bean.getCode() == 0) {
                                    ToastLong("操作成功");
                                    // Reloading after success refreshes the state text and the
                                    // action buttons from the server.
                                    initdata();
                                } else {
                                    ToastLong(bean.getMessage());
                                }
                            }
                        });
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .show();
    }
}
