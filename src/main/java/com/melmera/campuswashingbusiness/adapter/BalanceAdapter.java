/*
 * Renders a balance history in which month header rows and transaction rows share one list. Each
 * element's type picks its row: type 0 becomes a header showing the element's date as year and
 * month. Any other type becomes a detail row built from the element's wrapped bean. The caller
 * must interleave headers and entries in the list, and positions given to the click listener count
 * header rows too.
 */
package com.melmera.campuswashingbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.bean.BalanceListBean;
import com.melmera.campuswashingbusiness.utils.DateTimeUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

public class BalanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<BalanceListBean.BalanceTypeDataBean> listbean = new ArrayList<>();
    private OnItemSelectedListener mOnItemClickListener;
    Context context;

    public BalanceAdapter(Context context, List<BalanceListBean.BalanceTypeDataBean> list) {
        this.listbean = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemSelectedListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The element's type serves as the view type, so onCreateViewHolder receives it directly.
     */
    @Override
    public int getItemViewType(int position) {
        return listbean.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) { //类别
            return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_balance_title_list, parent, false));
        } else { //详情
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_balance_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class. The holder was created from the same type value, so a
        // detail holder is always bound to a detail element.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            BalanceListBean.DataBean.ItemsBean itemsBean = listbean.get(position).getBean();

            StringTools.setTextViewValue(myViewHolder.tv_state, itemsBean.getTitle(), "");
            StringTools.setTextViewValue(myViewHolder.tv_time, itemsBean.getCashOutTime(), "");
            // If the amount text does not parse, capital stays 0 and no sign is added, but the raw
            // text is still shown.
            double capital = 0;
            try {
                capital = Double.parseDouble(itemsBean.getCapital());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Only positive amounts get a plus, and negative text keeps its own minus: 12.50 shows
            // +12.50, -30 shows -30, and 0 shows 0.
            StringTools.setTextViewValue(myViewHolder.tv_price, (capital > 0 ? "+" : "") + itemsBean.getCapital(), "");
            StringTools.setTextViewValue(myViewHolder.tv_balance, itemsBean.getBalance(), "余额");
            // Balance type 1 gets one icon, and every other value gets the other icon.
            myViewHolder.iv_icon.setImageResource(itemsBean.getBalanceType() == 1 ? R.mipmap.balance_add : R.mipmap.tixian);
            // The listener must be set before a detail row is tapped. The captured position
            // includes header rows, so it indexes the full list.
            myViewHolder.rl_bg.setOnClickListener(view -> {
                mOnItemClickListener.onItemSelected(view, position);
            });

        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // The header text is the element's date formatted by DateTimeUtils with a
            // year-and-month pattern.
            titleViewHolder.tvBalanceTitle.setText(DateTimeUtils.formatDateTime("yyyy年MM月", listbean.get(position).getDate()));
        }
    }

    @Override
    public int getItemCount() {
        return listbean.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_state, tv_time, tv_price, tv_balance;
        ImageView iv_icon;
        RelativeLayout rl_bg;

        public MyViewHolder(View view) {
            super(view);

            rl_bg = view.findViewById(R.id.rl_bg);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_state = view.findViewById(R.id.tv_state);
            tv_time = view.findViewById(R.id.tv_time);
            tv_price = view.findViewById(R.id.tv_price);
            tv_balance = view.findViewById(R.id.tv_balance);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView tvBalanceTitle;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBalanceTitle = itemView.findViewById(R.id.tv_balance_title);
        }
    }

    public interface OnItemSelectedListener {
        public void onItemSelected(View view, int position);
    }

}
