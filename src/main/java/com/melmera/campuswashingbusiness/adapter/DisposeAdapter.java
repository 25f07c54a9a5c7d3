/*
 * Edits a device's function configurations, held as DisposeBean.DataBean rows. It inflates the
 * dryer layout when the code given to the constructor equals the dryer type code, and the wash
 * layout otherwise. Text typed into a row is written back into its bean by text watchers, and the
 * sold-state icon flips the bean's state, so the list passed in ends up holding the user's edits.
 * Dryer rows list the chosen durations with editable prices. Tapping their summary opens a popup
 * grid of durations parsed from the bean's ext-attr JSON, and picks made there apply only on
 * submit.
 */
package com.melmera.campuswashingbusiness.adapter;

import com.google.gson.reflect.TypeToken;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.bean.DisposeBean;
import com.melmera.campuswashingbusiness.bean.ExtAttrBean;
import com.melmera.campuswashingbusiness.constants.Constants;
import com.melmera.campuswashingbusiness.utils.JsonUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;
import com.melmera.campuswashingbusiness.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 洗衣机设备-编辑-功能配置
 */
public class DisposeAdapter extends RecyclerView.Adapter<DisposeAdapter.MyViewHolder> {
    /**
     * The constructor keeps the caller's list itself, not a copy, so every setter call from the
     * watchers below lands in that list.
     */
    List<DisposeBean.DataBean> listbean = new ArrayList<>();
    Context context;
    private OnItemSelectedListener mOnItemClickListener;

    public interface OnItemSelectedListener {
        void onItemSelected( View view, int position);
    }

    public void setOnItemClickListener(OnItemSelectedListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The code fixes the layout in onCreateViewHolder and the branch taken in onBindViewHolder.
     * Since equals is called on it, it must not be null.
     */
    private String code;

    public DisposeAdapter(Context context, List<DisposeBean.DataBean> listbean, String code) {
        this.code = code;
        this.listbean = listbean;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        if (code.equals(Constants.DeviceTypeCode.DEVICE_DRYER_CODE)) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dispose_dryer, viewGroup, false);

        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_dispose_wash, viewGroup, false);
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DisposeBean.DataBean dataBean = listbean.get(position);
        // Each watcher remembers the position it was bound with and writes into listbean at that
        // position; addItemTextWatcher puts it in place of the watcher for the holder's previous
        // item.
        addItemTextWatcher(holder.et_model_name, dataBean.getName(), new MyTextWatcher(position) {
            @Override
            void afterTextChanged(String text, int position) {
                listbean.get(position).setName(text);
            }
        });
        addItemTextWatcher(holder.et_wash_info, dataBean.getFeature(), new MyTextWatcher(position) {
            @Override
            void afterTextChanged(String text, int position) {

                listbean.get(position).setFeature(text);
            }
        });
        if (code.equals(Constants.DeviceTypeCode.DEVICE_DRYER_CODE) && TextUtils.isEmpty(dataBean.getExtAttr())) {
            // With no ext attrs there are no durations to show or pick, so the duration rows, the
            // summary and the picker of the item this holder showed before are cleared.
            holder.ll_attrs.removeAllViews();
            holder.tv_dryer_time.setText("");
            holder.tv_dryer_time.setOnClickListener(null);
        } else if (code.equals(Constants.DeviceTypeCode.DEVICE_DRYER_CODE)) {
            // This list holds the chosen durations. The popup's submit and the price watchers edit
            // it in place, so the bean carries the user's choices.
            List<ExtAttrBean> customAttrBeans = dataBean.getCustomAttrBeans();
            // Duration rows are rebuilt on each bind; without clearing, a reused holder would keep
            // the previous item's rows and add these below them.
            holder.ll_attrs.removeAllViews();
            for (ExtAttrBean attr : customAttrBeans) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_dryer_time, null);
                TextView tv_dryrt_title = view.findViewById(R.id.tv_dryrt_title);
                TextView et_dryrt_price = view.findViewById(R.id.et_dryrt_price);
                StringTools.setTextViewValue(tv_dryrt_title, "" + attr.getMinutes() + "分钟", "");
                StringTools.setTextViewValue(et_dryrt_price, attr.getPrice(), "");
                // Price rows are new views on every bind, so each gets one watcher tied to its
                // ExtAttrBean rather than to a position, and typing a price changes that bean.
                et_dryrt_price.addTextChangedListener(new MyTextWatcher1(attr));
                holder.ll_attrs.addView(view);
            }
            // Example: chosen durations of 30 and 60 minutes build "30分钟/60分钟/", and deleting the
            // last character drops the trailing slash to give "30分钟/60分钟".
            if (customAttrBeans.size() > 0) {//显示在TextView上
                StringBuilder stringBuilder = new StringBuilder();
                for (ExtAttrBean attr : customAttrBeans) {
                    stringBuilder.append(attr.getMinutes());
                    stringBuilder.append("分钟" + "/");
                }
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                StringTools.setTextViewValue(holder.tv_dryer_time, stringBuilder.toString(), "");
            } else {
                holder.tv_dryer_time.setText("");
            }
            // The options are parsed from the ext-attr JSON on each tap, so the grid offers the
            // full stored list. customAttrBeans is passed as the list that the popup's submit
            // rewrites.
            holder.tv_dryer_time.setOnClickListener(v -> {//时间选择点击监听

                showPopwindownTime(holder.tv_dryer_time, customAttrBeans,
                        JsonUtils.fromJson(dataBean.getExtAttr(),
                                new TypeToken<List<ExtAttrBean>>() {
                                }.getType()));
            });
        } else {
            // Text that doesn't parse as an int, such as an empty field or "1.5", only prints the
            // exception and leaves the previous unit in the bean.
            addItemTextWatcher(holder.et_wash_time, dataBean.getUnit() + "", new MyTextWatcher(position) {
                @Override
                void afterTextChanged(String text, int position) {
                    try {
                        listbean.get(position).setUnit(Integer.parseInt(text));
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                    }
                }
            });
            // The price follows the same rule as a double: "12.5" stores 12.5, while an empty
            // field keeps the last valid price.
            addItemTextWatcher(holder.et_wash_price, dataBean.getPrice() + "", new MyTextWatcher(position) {
                @Override
                void afterTextChanged(String text, int position) {
                    try {
                        listbean.get(position).setPrice(Double.parseDouble(text));
                    } catch (NumberFormatException nfe) {
                        nfe.printStackTrace();
                    }
                }
            });
            Utils.inputNumberLimit(holder.et_wash_price);
        }
        // Items are numbered from 1 for display, so the item at position 0 shows 1.
        StringTools.setTextViewValue(holder.tv_wash_dispose, position + 1, "功能配置");
        // A sold state of 1 shows the open switch; any other value shows the closed one.
        holder.iv_state.setImageResource(dataBean.getSoldState() == 1 ? R.mipmap.check_open : R.mipmap.check_close);
        holder.iv_state.setOnClickListener(v -> {
            DisposeBean.DataBean data = listbean.get(position);
            // A tap flips state 1 to 2 and any other value to 1, then rebinds only this row so the
            // icon is redrawn from the bean.
            data.setSoldState(data.getSoldState() == 1 ? 2 : 1);
            notifyItemChanged(position);
        });
    }

    /**
     * Subclasses get the finished text together with the position fixed at construction; the other
     * two callbacks stay empty because only the final text is used.
     */
    private abstract class MyTextWatcher implements TextWatcher {
        private int position;

        public MyTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            afterTextChanged(s.toString(), position);
        }

        abstract void afterTextChanged(String s, int position);
    }


    /**
     * The old watcher is removed before the value is set; otherwise it would write this item's
     * text into the item the holder showed before. The new watcher is added only afterwards, so
     * filling in the bound value does not trigger it. The tag keeps the current watcher for the
     * next bind.
     */
    private void addItemTextWatcher(EditText editText, String value, TextWatcher textWatcher) {
        if (editText.getTag() != null && editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        StringTools.setTextViewValue(editText, value, "");
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);

    }

    /**
     * One holder class serves both layouts: the dryer branch uses ll_attrs and tv_dryer_time, the
     * other branch uses et_wash_time and et_wash_price, and both use the name, feature, index and
     * state views.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        EditText et_wash_price, et_model_name, et_wash_info, et_wash_time;
        TextView tv_dryer_time, tv_wash_dispose;
        LinearLayout ll_attrs;
        ImageView iv_state;

        public MyViewHolder(View view) {
            super(view);
            et_wash_price = view.findViewById(R.id.et_wash_price);

            et_model_name = view.findViewById(R.id.et_model_name);
            et_wash_info = view.findViewById(R.id.et_wash_info);

            tv_dryer_time = view.findViewById(R.id.tv_dryer_time);
            et_wash_time = view.findViewById(R.id.et_wash_time);

            tv_wash_dispose = view.findViewById(R.id.tv_wash_dispose);
            iv_state = view.findViewById(R.id.iv_state);

            ll_attrs = view.findViewById(R.id.ll_attrs);
        }
    }

    @Override
    public int getItemCount() {

        return listbean.size();
    }

    /**
     * 弹框内容
     */
    private void showPopwindownTime(View showAt, List<ExtAttrBean> selectAttr, List<ExtAttrBean> options) {
        // 利用layoutInflater获得View
        View view = View.inflate(context, R.layout.pop_device_time, null);
        // Grid taps edit this copy; only submit puts it into selectAttr, so cancel and close
        // leave the chosen durations as they were.
        List<ExtAttrBean> chosen = new ArrayList<>(selectAttr);
        // The popup fills the window and is focusable, so its grid and buttons receive taps.
        PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        view.findViewById(R.id.iv_cancle).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // Submit takes the chosen durations, sorts them in ascending order of minutes and refreshes
        // the whole list, which rebuilds the summary text and the price rows.
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Clearing and refilling keeps the same list object, so the reference held by the bean
            // and by this row's click handler stays valid.
            selectAttr.clear();
            selectAttr.addAll(chosen);
            //对指定的集合进行排序
            Collections.sort(selectAttr, new Comparator<ExtAttrBean>() {
                @Override
                public int compare(ExtAttrBean o1, ExtAttrBean o2) {
                    return o1.getMinutes() - o2.getMinutes();
                }
            });
            notifyDataSetChanged();
            popupWindow.dismiss();
        });
        StringTools.setTextViewValue((TextView) view.findViewById(R.id.tv_title), "选择业务类型（可多选）", "");
        GridView gv_time = view.findViewById(R.id.gv_time);
        // The grid's views and the click handler below look items up in options by position;
        // getView reuses the recycled view when the grid passes one.
        gv_time.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return options.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                if (view == null) {
                    view = View.inflate(context, R.layout.item_shoptype, null);
                }
                ExtAttrBean model = options.get(position);
                TextView tv_title = view.findViewById(R.id.tv_title);
                StringTools.setTextViewValue(tv_title, model.getMinutes() + "分钟", "");
                // contains and remove go through ExtAttrBean.equals. Because options are freshly
                // parsed, a duration shows as chosen only when equals matches it with a bean
                // already in chosen.
                if (chosen.contains(model)) {
                    tv_title.setBackgroundResource(R.drawable.shape_yuanjiao18);
                    tv_title.setTextColor(Color.parseColor("#F0A258"));
                } else {
                    tv_title.setBackgroundResource(R.drawable.shape_yuanjiao19);
                    tv_title.setTextColor(Color.parseColor("#333333"));
                }
                return view;
            }
        });
        // A tap moves the duration into or out of chosen, and the grid is redrawn so its colours
        // follow.
        gv_time.setOnItemClickListener((parent, view1, position, id) -> {
            ExtAttrBean model = options.get(position);
            if (chosen.contains(model)) {
                chosen.remove(model);
            } else {
                chosen.add(model);
            }
            ((BaseAdapter) gv_time.getAdapter()).notifyDataSetChanged();
        });
        // 需要设置一下此参数，点击外边可消失
        popupWindow.setOutsideTouchable(true);
        //设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(showAt, Gravity.CENTER, 7, 112);
    }

    /**
     * Writes typed prices straight into one ExtAttrBean: "8" or "8.5" is stored as a double, while
     * text that fails to parse, such as an empty field, leaves the previous price.
     */
    class MyTextWatcher1 implements TextWatcher {
        private ExtAttrBean attrBean;

        public MyTextWatcher1(ExtAttrBean attrBean) {
            this.attrBean = attrBean;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                attrBean.setPrice(Double.parseDouble(editable.toString()));
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }

        }
    }
}
