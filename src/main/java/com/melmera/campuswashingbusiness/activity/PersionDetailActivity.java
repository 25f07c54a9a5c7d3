/*
 * Shows one staff member's details. The header is filled from the list item passed in the
 * launching intent. A GET for that member's detail then fills the shop chips and a per-menu
 * permission list, and a follow-up POST for the signed-in user's own permissions decides which
 * bottom actions (remove, edit permissions, change shops) appear. Each action posts a change and
 * then either finishes the screen (removal) or re-runs initdata to reload it. userbean is read
 * once in initview and every later request uses its id, so initview has to run before initdata.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.longsh.optionframelibrary.OptionMaterialDialog;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.PermissionListBean;
import com.melmera.campuswashingbusiness.bean.PersionDetailBean;
import com.melmera.campuswashingbusiness.bean.PersionListBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.LoadImage;
import com.melmera.campuswashingbusiness.utils.SPUtils;
import com.melmera.campuswashingbusiness.utils.ScreenUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;
import com.melmera.campuswashingbusiness.view.MyListview;
import com.melmera.campuswashingbusiness.view.WarpLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersionDetailActivity extends BaseActivity {
    @BindView(R.id.iv_headphoto)
    ImageView iv_headphoto;
    @BindView(R.id.wll_shop)
    WarpLinearLayout wll_shop;
    @BindView(R.id.mlv_permission)
    MyListview mlv_permission;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_persion_type)
    TextView tv_persion_type;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Bound to the rl_bottom id, not ll_bottom. initBottomBtns shows or hides this container
     * according to the signed-in user's permissions, while ll_bottom below is toggled only by the
     * member's tag in initview.
     */
    @BindView(R.id.rl_bottom)
    LinearLayout llBottom;

    @BindView(R.id.tv_remove)
    TextView tvRemove;
    @BindView(R.id.tv_edit_authority)
    TextView tvEditAuthority;
    @BindView(R.id.tv_change_shop)
    TextView tvChangeShop;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * The member item taken from the "userbean" intent extra. Its id keys every request made here,
     * and its tag name decides whether the edit and shop buttons may be shown.
     */
    private PersionListBean.DataBean.ItemsBean userbean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persion_detail);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout; the fields stay null until then.
        ButterKnife.bind(this);
        setTitleName("人员详情");
        // initview has to come first, since initdata reads userbean.getId().
        initview();
        initdata();
    }

    private void initview() {
        userbean = (PersionListBean.DataBean.ItemsBean) getIntent().getSerializableExtra("userbean");
        // If the extra is absent, the header is left as the layout defines it.
        if (userbean != null) {
            StringTools.setTextViewValue(tv_username, userbean.getRealName(), "");
            StringTools.setTextViewValue(tv_phone, userbean.getAccount(), "");
            // A null or empty tag is shown as the administrator label ("管理员") with the orange chip
            // background. Any other tag is shown as its own text with the grey chip background.
            if (TextUtils.isEmpty(userbean.getTagName())){
                StringTools.setTextViewValue(tv_persion_type, "管理员", "");
                tv_persion_type.setBackgroundResource(R.drawable.shape_yuanjiao17);
                tv_persion_type.setTextColor(Color.parseColor("#fff0a258"));
            }else {
                StringTools.setTextViewValue(tv_persion_type, userbean.getTagName(), "");
                tv_persion_type.setBackgroundResource(R.drawable.shape_yuanjiao19);
                tv_persion_type.setTextColor(Color.parseColor("#333333"));
                // A partner ("合伙人") never gets the edit and change-shop actions. initBottomBtns
                // repeats this check when it re-shows those buttons by permission, so the partner
                // rule wins over the permission list.
                if (userbean.getTagName().equals("合伙人")){
                    tvEditAuthority.setVisibility(View.GONE);
                    tvChangeShop.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);

                }else {
                    tvEditAuthority.setVisibility(View.VISIBLE);
                    tvChangeShop.setVisibility(View.VISIBLE);
                    ll_bottom.setVisibility(View.VISIBLE);
                }
            }

            LoadImage.displayimagRoundImage(userbean.getHeadImage(), iv_headphoto, R.mipmap.ic_launcher);
        }

    }

    private void initdata() {
        // The loading dialog opened here is closed by both callbacks, whether the request succeeds
        // or fails.
        ShowDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userbean.getId());
        HttpRequest.HttpRequestAsGet(this, Url.MEMBERDETAIL, params, new BaseCallBack<PersionDetailBean>() {

            @Override
            public void onError(String message) {
                DismissDialog();
            }

            @Override
            public void onResponse(PersionDetailBean response) {
                DismissDialog();
                // Code 0 means success; any other code only shows the server message and leaves
                // the current views unchanged.
                if (response.getCode() == 0) {
                    PersionDetailBean.DataBean data = response.getData();
                    if (data.getShopList() != null) {
                        // Cleared first so that a reload after a successful edit replaces the
                        // chips instead of appending duplicates.
                        wll_shop.removeAllViews();
                        for (PersionDetailBean.DataBean.MenuListBean shopitem : data.getShopList()) {
                            TextView tv_shopname = new TextView(PersionDetailActivity.this);
                            tv_shopname.setText(shopitem.getName());
                            tv_shopname.setBackgroundResource(R.drawable.shape_yuanjiao19);
                            // 8dp of horizontal and 4dp of vertical padding, converted to pixels
                            // for the current screen density.
                            tv_shopname.setPadding(ScreenUtils.dip2px(PersionDetailActivity.this, 8), ScreenUtils.dip2px(PersionDetailActivity.this, 4), ScreenUtils.dip2px(PersionDetailActivity.this, 8), ScreenUtils.dip2px(PersionDetailActivity.this, 4));
                            wll_shop.addView(tv_shopname);
                        }
                    }
                    // When the menu list is null or empty the adapter is not replaced, so a list
                    // shown by an earlier load stays visible.
                    if (data.getMenuList() != null && data.getMenuList().size() > 0) {
                        mlv_permission.setAdapter(new BaseAdapter() {
                            @Override
                            public int getCount() {
                                // Reads the captured data on every call, so the row count always
                                // matches the list that was rendered.
                                return data.getMenuList().size();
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
                                // Rows are reused; the item layout is inflated only when there is
                                // no recycled view to reuse.
                                if (convertView == null) {
                                    convertView = View.inflate(PersionDetailActivity.this, R.layout.item_persion_detail_permission, null);
                                }
                                TextView tv_title = convertView.findViewById(R.id.tv_title);
                                WarpLinearLayout wll_permission = convertView.findViewById(R.id.wll_permission);
                                PersionDetailBean.DataBean.MenuListBean permissionitem = data.getMenuList().get(position);
                                StringTools.setTextViewValue(tv_title, permissionitem.getName(), "");
                                // A recycled row may still hold the previous row's child chips, so
                                // they are removed before this row's children are added.
                                wll_permission.removeAllViews();
                                if (permissionitem.getChildList() != null && permissionitem.getChildList().size() > 0) {
                                    for (PersionDetailBean.DataBean.MenuListBean.ChildListBean childitem : permissionitem.getChildList()) {
                                        TextView tv_child = new TextView(PersionDetailActivity.this);
                                        tv_child.setText(childitem.getName());
                                        tv_child.setBackgroundResource(R.drawable.shape_yuanjiao19);
                                        tv_child.setPadding(ScreenUtils.dip2px(PersionDetailActivity.this, 8), ScreenUtils.dip2px(PersionDetailActivity.this, 4), ScreenUtils.dip2px(PersionDetailActivity.this, 8), ScreenUtils.dip2px(PersionDetailActivity.this, 4));
                                        wll_permission.addView(tv_child);
                                    }
                                }

                                return convertView;
                            }
                        });
                    }
                    // Runs only after a successful detail load, because the bottom bar depends on
                    // the member's property and id.
                    initBottomBtns(data);
                } else {
                    ToastLong( response.getMessage());

                }

            }
        });
    }

    /**
     * Hides the bottom bar when the member's property is 1 or the member is the signed-in user.
     * Otherwise it fetches the signed-in user's permission list and shows one button per matching
     * permission.
     */
    private void initBottomBtns(PersionDetailBean.DataBean data) {
        int userId = -1;
        try {
            // Falls back to -1 when the key is absent, and stays -1 if reading throws. For
            // example, a stored userid of 7 and a member id of 7 means the user is viewing their
            // own entry, so the bar is hidden.
            userId = (int) SPUtils.get(this, "userid", -1);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (1 == data.getProperty() || data.getId() == userId) {
            llBottom.setVisibility(View.GONE);
        } else {
            HttpRequest.HttpRequestAsPost(this, Url.GETMENUDETAILLISTBYUSER, null, new BaseCallBack<PermissionListBean>() {
                @Override
                public void onError(String message) {
                    DismissDialog();

                }

                @Override
                public void onResponse(PermissionListBean response) {
                    DismissDialog();
                    if (response.getCode() == 0) {
                        List<PermissionListBean.DataBean> permissionList = response.getData();
                        if (permissionList != null && permissionList.size() > 0) {
                            // Set when at least one of the three known permission codes is found;
                            // other codes are ignored. For example, a list holding only
                            // "league:person:delete" shows tvRemove and the bar, while a list with
                            // no known code hides the bar. An empty or null list leaves the bar as
                            // it was.
                            boolean visiable = false;
                            for (PermissionListBean.DataBean permissionbean : permissionList) {
                                switch (permissionbean.getPerms()) {
                                    case "league:shop:update":
                                        // Even with the shop-update permission, a partner member
                                        // keeps this button hidden, matching initview.
                                        tvChangeShop.setVisibility("合伙人".equals(userbean.getTagName()) ? View.GONE : View.VISIBLE);
                                        visiable = true;
                                        break;
                                    case "league:person:update":
                                        tvEditAuthority.setVisibility("合伙人".equals(userbean.getTagName()) ? View.GONE : View.VISIBLE);
                                        visiable = true;
                                        break;
                                    case "league:person:delete":
                                        tvRemove.setVisibility(View.VISIBLE);
                                        visiable = true;
                                        break;
                                }
                            }
                            llBottom.setVisibility(visiable ? View.VISIBLE : View.GONE);
                        }
                    }else {
                        ToastLong(response.getMessage());
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_remove, R.id.tv_edit_authority, R.id.tv_change_shop})
    public void click(final View view) {
        // A fresh intent is built on each click; only the edit and change-shop branches use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_remove:
                // Deletion goes through a confirmation dialog, and only the positive button sends
                // the request.
                final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(this);
                mMaterialDialog.setTitle("提示")
                        .setMessage("确定删除人员吗？")
                        .setPositiveButton("删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                                ShowDialog();
                                Map<String, Object> params = new HashMap<>();
                                // This endpoint takes the member id under "id", whereas the other
                                // requests on this screen use "userId".
                                params.put("id", userbean.getId());
                                HttpRequest.HttpRequestAsPost(PersionDetailActivity.this, Url.MERCHANTLOGOUT, params, new BaseCallBack<BaseBean>() {
                                    @Override
                                    public void onError(String message) {
                                        DismissDialog();
                                    }

                                    @Override
                                    public void onResponse(BaseBean response) {
                                        DismissDialog();
                                        if (response.getCode() == 0) {
                                            ToastLong( "已删除");
                                            // After a successful removal the screen closes, since
                                            // the member no longer exists to display.
                                            finish();
                                        }else {
                                            ToastLong(response.getMessage());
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
                break;
            case R.id.tv_edit_authority:
                intent.setClass(this, PermissionConfigurationActivity.class);
                // Request code 1001 is matched in onActivityResult, which reads the chosen menu
                // ids from the "ids" extra.
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_change_shop:

                intent.setClass(this, SerachShopActivity.class);
                // Asks the shop search screen for multiple selection. The result comes back under
                // "shopidlist" for request code 1002.
                intent.putExtra("multiple", true);
                startActivityForResult(intent, 1002);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so cancelled pickers change nothing. A missing or
        // empty id array sends no request.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            String[] shopidlist = data.getExtras().getStringArray("shopidlist");
            if (shopidlist != null && shopidlist.length > 0) {
                ShowDialog();
                Map<String, Object> params = new HashMap<>();
                params.put("userId", userbean.getId());
                // The selected shop id array is passed as one parameter value; HttpRequest handles
                // how it is encoded.
                params.put("subOrganizationIdList", shopidlist);
                HttpRequest.HttpRequestAsPost(PersionDetailActivity.this, Url.USERMANAGEORGANIZATION, params, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError(String message) {
                        DismissDialog();
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        DismissDialog();
                        if (response.getCode() == 0) {
                            ToastLong("修改成功");
                            // Reloading through initdata also re-runs initBottomBtns, so the
                            // shops, permissions and bottom bar all reflect the change.
                            initdata();
                        }else {
                            ToastLong(response.getMessage());
                        }
                    }
                });
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            String[] idlist = data.getExtras().getStringArray("ids");
            if (idlist != null && idlist.length > 0) {
                ShowDialog();
                Map<String, Object> params = new HashMap<>();
                params.put("userId", userbean.getId());
                params.put("menuIdList", idlist);
                HttpRequest.HttpRequestAsPost(PersionDetailActivity.this, Url.UPDATEMEMBERMENU, params, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError(String message) {
                        DismissDialog();
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        DismissDialog();
                        if (response.getCode() == 0) {
                            ToastLong("修改成功");
                            initdata();
                        }else {
                            ToastLong(response.getMessage());
                        }
                    }
                });
            }
        }
    }
}
