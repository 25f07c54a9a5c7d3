/*
 * Shows the split-account details of one user: it reads the user id from the launching Intent,
 * fetches the details once on create, fills the name and account labels, and lists each shop with
 * a nested list of its categories. Every category row has an option menu: the first option opens
 * AddLedgerDetailDisposeActivity to edit that category, and the second posts a delete request. A
 * successful edit returns RESULT_OK for request 10001, and onActivityResult then fetches again and
 * rebuilds the lists. A successful delete closes the screen instead. ShowDialog is paired with
 * DismissDialog on both the success and the error path of each request.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.longsh.optionframelibrary.OptionBottomDialog;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.FundsDetailsBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;
import com.melmera.campuswashingbusiness.view.MyListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LedgerDetailActivity extends BaseActivity {
    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_account)
    TextView tv_account;
    /**
     * User id taken from the launching Intent. It is 0 when the extra is absent, and that 0 is
     * still sent as userId.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_detail);
        // Binds lv_list, tv_name and tv_account. It must run after setContentView, whose layout
        // holds those views, and before initdata, whose callback writes to them.
        ButterKnife.bind(this);
        setTitleName("分账详情");
        // initview must come first because initdata reads id.
        initview();
        initdata();
    }


    private void initview() {
        id = getIntent().getIntExtra("id", 0);
    }

    private void initdata() {
        ShowDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", id);
        // Response code 0 means success; any other code shows the server message. On error only
        // the loading dialog is closed, and the screen keeps what it showed.
        HttpRequest.HttpRequestAsGet(this, Url.DISTRIBUTIONDETAILS, params, new BaseCallBack<FundsDetailsBean>() {
            @Override
            public void onResponse(FundsDetailsBean bean) {
                DismissDialog();
                if (bean.getCode() == 0) {
                    FundsDetailsBean.DataBean dataBean = bean.getData();
                    StringTools.setTextViewValue(tv_account, dataBean.getAccount(), "");
                    StringTools.setTextViewValue(tv_name, dataBean.getName(), "");
                    // When there are no shops, no adapter is set, so the outer list shows nothing
                    // on the first load.
                    List<FundsDetailsBean.DataBean.ShopsBean> beanList = dataBean.getShops();
                    if (beanList != null && beanList.size() > 0) {
                        // A new adapter is built on each load and reads straight from the captured
                        // beanList, so a reload replaces the whole list rather than patching it.
                        lv_list.setAdapter(new BaseAdapter() {
                            @Override
                            public int getCount() {
                                return beanList.size();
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
                                // Rows are recycled, and every field below is rewritten so that no
                                // value from a previous shop remains.
                                if (convertView == null) {
                                    convertView = View.inflate(LedgerDetailActivity.this, R.layout.item_ledgerdetail, null);
                                }
                                FundsDetailsBean.DataBean.ShopsBean shopsBean = beanList.get(position);
                                // The label joins the shop name with the name of its first
                                // business entry, so shop A with business B shows as A(B). The
                                // call get(0) needs at least one business entry, and an empty list
                                // throws.
                                StringTools.setTextViewValue(convertView.findViewById(R.id.tv_shopname), shopsBean.getName() + "(" + shopsBean.getShopBusiness().get(0).getName() + ")", "分账门店：");
                                MyListview mlv_list = convertView.findViewById(R.id.mlv_list);
                                List<FundsDetailsBean.DataBean.ShopsBean.CategoriesBean> categoriesBeans = shopsBean.getCategories();
                                if (categoriesBeans != null && categoriesBeans.size() > 0) {
                                    // A fresh inner adapter is attached each time the row is
                                    // bound, so a recycled row always shows the categories of the
                                    // shop at this position.
                                    mlv_list.setAdapter(new BaseAdapter() {
                                        @Override
                                        public int getCount() {
                                            return categoriesBeans.size();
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
                                            View views = convertView;
                                            if (views == null) {
                                                views = View.inflate(LedgerDetailActivity.this, R.layout.item_ledger_data, null);
                                            }
                                            FundsDetailsBean.DataBean.ShopsBean.CategoriesBean categoriesBean = categoriesBeans.get(position);
                                            // This local tv_name hides the activity field of the
                                            // same name, so writes here touch only the category
                                            // row.
                                            TextView tv_name = views.findViewById(R.id.tv_name);
                                            TextView tv_ratio = views.findViewById(R.id.tv_ratio);
                                            TextView tv_effectivedate = views.findViewById(R.id.tv_effectivedate);
                                            LinearLayout ll_more = views.findViewById(R.id.ll_more);
                                            StringTools.setTextViewValue(tv_name, categoriesBean.getName(), "");
                                            // The ratio is shown with a percent sign appended; for
                                            // example, 15 becomes 15%.
                                            StringTools.setTextViewValue(tv_ratio, categoriesBean.getRatio() + "%", "");
                                            StringTools.setTextViewValue(tv_effectivedate, categoriesBean.getEffectiveDate(), "");
                                            // The listener is replaced on every bind and captures
                                            // dataBean, shopsBean and categoriesBean from this
                                            // call, so the menu always acts on the category
                                            // currently shown in the row.
                                            ll_more.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    List<String> optionList = new ArrayList<>();
                                                    optionList.add("编辑");
                                                    optionList.add("删除");
                                                    OptionBottomDialog optionBottomDialog = new OptionBottomDialog(LedgerDetailActivity.this, optionList);
                                                    optionBottomDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                                            // arg2 is the index of the tapped option: 0 is edit
                                                            // and 1 is delete. The dialog is dismissed after
                                                            // either.
                                                            if (arg2 == 0) {
                                                                Intent intent = new Intent(LedgerDetailActivity.this, AddLedgerDetailDisposeActivity.class);
                                                                // The edit screen receives the user id, the shop id
                                                                // and the whole category bean; putExtra accepts the
                                                                // bean only because CategoriesBean is Serializable
                                                                // or Parcelable.
                                                                intent.putExtra("uid", dataBean.getId());
                                                                intent.putExtra("shopId", shopsBean.getId());
                                                                intent.putExtra("bean", categoriesBean);
                                                                // 10001 is the request code that onActivityResult
                                                                // checks before reloading.
                                                                startActivityForResult(intent, 10001);
                                                            } else if (arg2 == 1) {
                                                                ShowDialog();
                                                                Map<String, Object> params = new HashMap<>();
                                                                // The delete request is keyed by the category's
                                                                // setting id, not by the category id.
                                                                params.put("id", categoriesBean.getSettingId());
                                                                HttpRequest.HttpRequestAsPost(LedgerDetailActivity.this, Url.DISTRIBUTIONDELETE, params, new BaseCallBack<BaseBean>() {
                                                                    @Override
                                                                    public void onResponse(BaseBean bean) {
                                                                        DismissDialog();
                                                                        if (bean.getCode() == 0) {
                                                                            ToastLong("删除成功");
                                                                            // After a successful delete the screen closes rather
                                                                            // than reloading; LedgerManagementActivity refreshes
                                                                            // in onResume when it is shown again.
                                                                            finish();
                                                                        } else {
                                                                            ToastLong(bean.getMessage());
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(String meg) {
                                                                        DismissDialog();
                                                                    }
                                                                });
                                                            }
                                                            optionBottomDialog.dismiss();
                                                        }
                                                    });
                                                }
                                            });
                                            return views;
                                        }
                                    });
                                } else {
                                    // Clears any adapter left from a recycled row, so a shop with
                                    // no categories shows an empty inner list instead of another
                                    // shop's entries.
                                    mlv_list.setAdapter(null);
                                }
                                return convertView;
                            }
                        });
                    }
                } else {
                    ToastLong(bean.getMessage());
                }
            }

            @Override
            public void onError(String meg) {
                DismissDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload after a successful edit
        if (10001 == requestCode && resultCode == RESULT_OK) {
            // Refetches the details and rebuilds both lists. A cancelled edit does not reach this
            // line, so the current data stays.
            initdata();
        }
    }
}
