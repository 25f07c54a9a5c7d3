/*
 * Binds TimeMarketListBean item entries to item_limited rows, each describing a time-limited
 * discount. A row shows the shop names joined by commas, the start and end dates reformatted to
 * days, the discount text, a status label, and a wrap layout of chips for the business type and
 * each category. onBindViewHolder builds every part from the bean at the bound position. Because
 * holders are reused, each view it writes is either set or cleared on every bind. The two date
 * formatters are fields reused by every bind rather than being created per row.
 */
package com.melmera.campuswashingbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.bean.TimeMarketListBean;
import com.melmera.campuswashingbusiness.utils.ScreenUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;
import com.melmera.campuswashingbusiness.view.WarpLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LimitedAdapter extends RecyclerView.Adapter<LimitedAdapter.MyViewHolder> {

    private OnItemSelectedListener mOnItemClickListener;
    List<TimeMarketListBean.DataBean.ItemsBean> listbean = new ArrayList<>();
    /**
     * Input pattern for discountStart and discountEnd; a string that does not match makes parse
     * throw, which onBindViewHolder catches.
     */
    SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Output pattern keeps only the day, with dots between year, month and day.
     */
    SimpleDateFormat simpre = new SimpleDateFormat("yyyy.MM.dd");
    Context context;

    public LimitedAdapter(Context context, List<TimeMarketListBean.DataBean.ItemsBean> listbean) {
        this.listbean = listbean;
        this.context = context;
    }

    /**
     * Must be called before a row is tapped, since the row's click handler calls the listener
     * directly.
     */
    public void setOnItemClickListener(OnItemSelectedListener onItemSelectedListener) {
        this.mOnItemClickListener = onItemSelectedListener;
    }


    @Override
    public LimitedAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewTypo) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_limited, parent, false));
    }

    @Override
    public void onBindViewHolder(final LimitedAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        TimeMarketListBean.DataBean.ItemsBean bean = listbean.get(position);
        StringBuilder stringBuilder = new StringBuilder();
        // Each shop name is followed by a comma, so shops A and B build "A,B," before the last
        // character is removed below; with no shops the text stays empty.
        for (TimeMarketListBean.DataBean.ItemsBean.CategoryListBean shopbean : bean.getShop()) {
            stringBuilder.append(shopbean.getName()).append(",");
        }
        // drop the trailing separator
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        // If either date fails to parse, the exception is printed and tv_limite_time is emptied,
        // so a recycled row does not keep the previous item's time.
        try {
            // Start and end are each parsed with sim, reformatted with simpre and joined by a
            // hyphen; "特惠时间：" is passed as the third argument, where the other calls pass an empty
            // string.
            StringTools.setTextViewValue(holder.tv_limite_time, simpre.format(sim.parse(bean.getDiscountStart())) + "-" + simpre.format(sim.parse(bean.getDiscountEnd())), "特惠时间：");
        } catch (Exception e) {
            e.printStackTrace();
            holder.tv_limite_time.setText("");
        }
        // An empty string is written when there are no shops, so the view is still overwritten on
        // a recycled row.
        StringTools.setTextViewValue(holder.tv_shop_name, stringBuilder.toString(), "");
        StringTools.setTextViewValue(holder.tv_limite_number, bean.getDiscountVO(), "");
        // Only status 0 lets timeStatus choose the label; any other status shows 已停用 (stopped)
        // whatever the time status is.
        if (bean.getStatus() == 0) {
            // timeStatus 1, 2 and 3 select 未开始 (not started), 已开始 (started) and 已过期 (expired);
            // other values write no label here.
            switch (bean.getTimeStatus()) {
                case 1:
                    StringTools.setTextViewValue(holder.tv_limite_type, "未开始", "");
                    break;
                case 2:
                    StringTools.setTextViewValue(holder.tv_limite_type, "已开始", "");
                    break;
                case 3:
                    StringTools.setTextViewValue(holder.tv_limite_type, "已过期", "");
                    break;
            }

        } else {
            StringTools.setTextViewValue(holder.tv_limite_type, "已停用", "");
        }

        // Holders are recycled, so old chips must be removed first, even when this item has no
        // category list, or the row would keep or append to the previous row's chips.
        holder.wll_list.removeAllViews();
        // With a non-null category list, the business type chip comes first and then one chip per
        // category, in list order; an empty list still gives the business type chip alone.
        if (bean.getCategoryList() != null) {
            TextView textView = new TextView(context);
            textView.setText(bean.getBizTypeName());
            textView.setBackgroundResource(R.drawable.shape_yuanjiao17);
            // 4 dp left and right and 2 dp top and bottom, turned into pixels for this screen by
            // ScreenUtils.dip2px.
            textView.setPadding(ScreenUtils.dip2px(context, 4), ScreenUtils.dip2px(context, 2), ScreenUtils.dip2px(context, 4), ScreenUtils.dip2px(context, 2));
            textView.setTextColor(Color.parseColor("#fff0a258"));
            holder.wll_list.addView(textView);

            // Category chips use the same background, padding and colour as the business type chip
            // above.
            for (TimeMarketListBean.DataBean.ItemsBean.CategoryListBean categoryListBean : bean.getCategoryList()) {
                TextView textView1 = new TextView(context);
                textView1.setText(categoryListBean.getName());
                textView1.setBackgroundResource(R.drawable.shape_yuanjiao17);
                textView1.setPadding(ScreenUtils.dip2px(context, 4), ScreenUtils.dip2px(context, 2), ScreenUtils.dip2px(context, 4), ScreenUtils.dip2px(context, 2));
                textView1.setTextColor(Color.parseColor("#fff0a258"));
                holder.wll_list.addView(textView1);
            }

        }


        // A new handler on each bind reports the position this row was bound at.
        holder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemSelected(v, position);
            }

        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the caller's list, which the constructor keeps by reference.
        return listbean.size();
    }


    /**
     * Finds the row's views once per inflated row; wll_list is the container that holds the chips.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_bg;
        TextView tv_limite_time;
        TextView tv_shop_name;
        TextView tv_limite_number;
        TextView tv_limite_type;
        WarpLinearLayout wll_list;

        public MyViewHolder(View view) {
            super(view);
            rl_bg = view.findViewById(R.id.rl_bg);
            tv_limite_time = view.findViewById(R.id.tv_limite_time);
            tv_shop_name = view.findViewById(R.id.tv_shop_name);
            tv_limite_number = view.findViewById(R.id.tv_limite_number);
            tv_limite_type = view.findViewById(R.id.tv_limite_type);
            wll_list = view.findViewById(R.id.wll_list);

        }

    }

    public interface OnItemSelectedListener {

        void onItemSelected(View v, int position);

    }
}
