/*
 * Lets the user pick which sub-permissions under each top-level menu are granted and returns the
 * chosen menu ids to the caller. initdata loads the flat menu list once. It puts top-level entries
 * (parent id 0) into listbean and groups the rest by parent id in maps. The list shows each
 * top-level menu with a selected/total count. Tapping a row opens a popup grid over that menu's
 * children; toggles there change the beans directly and are kept only on submit. Select-all and
 * RightClick work over every list in maps, and RightClick turns the selections into the activity
 * result.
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
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.PermissionListBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * des 权限配置页面
 */
public class PermissionConfigurationActivity extends BaseActivity {

    @BindView(R.id.lv_list)
    ListView lv_list;
    private Myadapter adapter;
    /**
     * Children of each menu, keyed by parent menu id. Every top-level menu has an entry, possibly
     * empty. The beans are shared with the popup grid, so selections live on the beans themselves.
     */
    private Map<Integer, List<PermissionListBean.DataBean>> maps = new HashMap<>();
    /**
     * Top-level menus in the order the server sent them; list row positions index into this.
     */
    private List<PermissionListBean.DataBean> listbean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_configuration);
        ButterKnife.bind(this);
        setTitleName("权限配置");
        setTitleRightName("完成");
        initview();
        initdata();
    }

    private void initview() {
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's children come from maps under the row's menu id, the same key initdata
                // registered for it.
                PermissionListBean.DataBean dataBean = listbean.get(position);
                List<PermissionListBean.DataBean> dataBeans = maps.get(dataBean.getMenuId());
                showPopwindown(view, dataBeans);
            }
        });
    }

    private void initdata() {
        ShowDialog();
        HttpRequest.HttpRequestAsPost(this, Url.GETMENUDETAILLISTBYUSER, null, new BaseCallBack<PermissionListBean>() {
            @Override
            public void onError(String errStr) {
                DismissDialog();
            }

            @Override
            public void onResponse(PermissionListBean response) {
                DismissDialog();
                if (response.getCode() == 0) {
                    List<PermissionListBean.DataBean> data = response.getData();
                    // An empty or missing list still reaches filldata, which then shows no rows.
                    if (data != null && data.size() > 0) {
                        for (PermissionListBean.DataBean bean : data) {
                            if (bean.getParentId() == 0) {
                                listbean.add(bean);
                                // Creates an empty list only when none exists, so children that
                                // arrived before their parent keep their entries. For example,
                                // child 11 of parent 5 listed before menu 5 leaves maps holding 5
                                // -> [11].
                                if (maps.get(bean.getMenuId()) == null) {
                                    maps.put(bean.getMenuId(), new ArrayList<PermissionListBean.DataBean>());
                                }
                            } else {
                                if (maps.get(bean.getParentId()) == null) {
                                    List<PermissionListBean.DataBean> list = new ArrayList<>();
                                    list.add(bean);
                                    maps.put(bean.getParentId(), list);
                                } else {
                                    List<PermissionListBean.DataBean> list = maps.get(bean.getParentId());
                                    list.add(bean);
                                    maps.put(bean.getParentId(), list);
                                }
                            }
                        }
                    }
                    filldata();
                } else {
                    ToastLong(response.getMessage());
                }
            }
        });
    }

    private void filldata() {
        if (adapter == null) {
            adapter = new Myadapter();
            lv_list.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    private void showPopwindown(View view, final List<PermissionListBean.DataBean> children) {
        // Snapshot of each child's selected flag when the popup opens, used to undo the toggles if
        // it closes without submit.
        final boolean[] selected = new boolean[children.size()];
        for (int i = 0; i < selected.length; i++) {
            selected[i] = children.get(i).isSelect();
        }
        // A one-element array, because the anonymous listeners below can only capture effectively
        // final locals yet must share a mutable flag.
        final boolean[] submitted = {false};
        View contentView = View.inflate(this, R.layout.pop_device_time, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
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
                // The flag is set before dismiss because dismiss runs the dismiss listener, which
                // would otherwise restore the snapshot. filldata refreshes the counts on the main
                // list.
                submitted[0] = true;
                filldata();
                popupWindow.dismiss();
            }
        });
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        StringTools.setTextViewValue(tv_title, "选择权限", "");
        final GridView gv_time = contentView.findViewById(R.id.gv_time);
        gv_time.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return children.size();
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
                if (convertView == null)
                    convertView = View.inflate(PermissionConfigurationActivity.this, R.layout.item_shoptype, null);
                PermissionListBean.DataBean dataBean = children.get(position);
                TextView tv_title = convertView.findViewById(R.id.tv_title);
                StringTools.setTextViewValue(tv_title, dataBean.getName(), "");
                // The colours show whether the child is currently granted. The grid is redrawn
                // after each toggle, so this stays in step with the beans.
                if (dataBean.isSelect()) {
                    tv_title.setBackgroundResource(R.drawable.shape_yuanjiao18);
                    tv_title.setTextColor(Color.parseColor("#F0A258"));
                } else {
                    tv_title.setBackgroundResource(R.drawable.shape_yuanjiao19);
                    tv_title.setTextColor(Color.parseColor("#333333"));
                }
                return convertView;
            }
        });
        gv_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PermissionListBean.DataBean dataBean = children.get(position);
                // Toggles the shared bean itself, so the change is live in maps and only undone by
                // the dismiss listener.
                dataBean.setSelect(!dataBean.isSelect());
                ((BaseAdapter) gv_time.getAdapter()).notifyDataSetChanged();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Cancelled or closed without submit: the toggles made in the popup are taken back.
                if (!submitted[0]) {
                    for (int i = 0; i < selected.length; i++) {
                        children.get(i).setSelect(selected[i]);
                    }
                }
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 7, 112);
    }


    @OnClick({R.id.tv_select_all})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // Marks every child in every list of maps, not only those of menus shown in the
                // list, then redraws the counts. With nothing loaded it does nothing.
                if (maps.size() > 0) {
                    Set<Integer> keys = maps.keySet();
                    for (Integer key : keys
                    ) {
                        for (PermissionListBean.DataBean db : maps.get(key)
                        ) {
                            db.setSelect(true);
                        }
                    }
                    filldata();
                }
                break;
        }
    }

    public void RightClick(View view) {
        // With no menus loaded, no result is set and the page stays open.
        if (maps.size() > 0) {
            ArrayList<String> strings = new ArrayList<>();
            Set<Integer> keys = maps.keySet();
            for (Integer parendId : keys
            ) {
                for (PermissionListBean.DataBean db : maps.get(parendId)
                ) {
                    // Each selected child adds its own id, then its parent's id once. For example,
                    // parent 5 with children 11 and 12 selected gives "11", "5", "12". A parent
                    // with no selected child adds nothing. The order of parents follows the
                    // HashMap and is not fixed.
                    if (db.isSelect()) {
                        strings.add(db.getMenuId() + "");
                        if (!strings.contains(parendId + "")) {
                            strings.add(parendId + "");
                        }
                    }
                }
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The ids go back as strings under the key "ids" with RESULT_OK before the page
            // closes.
            bundle.putStringArray("ids", strings.toArray(new String[strings.size()]));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Draws each top-level menu with its name and the count of selected children out of all its
     * children; 2 of 5 selected shows "2/5".
     */
    class Myadapter extends BaseAdapter {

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
            if (convertView == null)
                convertView = View.inflate(PermissionConfigurationActivity.this, R.layout.item_permission_list, null);
            TextView tv_title = convertView.findViewById(R.id.tv_title);
            TextView tv_number = convertView.findViewById(R.id.tv_number);
            PermissionListBean.DataBean dataBean = listbean.get(position);
            StringTools.setTextViewValue(tv_title, dataBean.getName(), "");

            int count = 0;
            // Every listbean entry got a list in maps during loading, so this lookup finds a list
            // even for a menu with no children, which shows "0/0".
            List<PermissionListBean.DataBean> dataBeans = maps.get(dataBean.getMenuId());
            for (PermissionListBean.DataBean db : dataBeans
            ) {
                if (db.isSelect()) {
                    count++;
                }
            }
            StringTools.setTextViewValue(tv_number, count + "/" + dataBeans.size(), "");
            return convertView;
        }
    }
}
