/*
 * Shows cash-out records built from item_balance_cashlist with the amount, time and a status
 * label. onBindViewHolder takes the label from StringTools.getWithdrawalState and picks the status
 * colour from the raw status code. A tap on the row background goes to the registered listener
 * with the bound position.
 */
package com.melmera.campuswashingbusiness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.bean.CashoutListBean;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalAdapter extends RecyclerView.Adapter<WithdrawalAdapter.MyViewHolder> {

    /**
     * Must be set before a row is tapped, since the row handler calls it directly.
     */
    private OnItemSelectedListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemSelectedListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position);
    }

    /**
     * Refers to the caller's list after construction, so its size drives getItemCount.
     */
    List<CashoutListBean.DataBean.ItemsBean> listbean = new ArrayList<>();

    Context context;

    public WithdrawalAdapter(Context context, List<CashoutListBean.DataBean.ItemsBean> listbean) {
        this.listbean = listbean;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_balance_cashlist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int i) {
        CashoutListBean.DataBean.ItemsBean bean = listbean.get(i);
        // The amount is the only field that passes + as the third StringTools argument; the time
        // and status pass an empty string.
        StringTools.setTextViewValue(viewHolder.tv_cashoutprice, bean.getCashOutPrice(), "+");
        StringTools.setTextViewValue(viewHolder.tv_time, bean.getCashOutTime(), "");
        // The label is derived from the raw status by getWithdrawalState, while the colour below
        // reads the same raw value, so the two stay in step only if both use the same codes.
        StringTools.setTextViewValue(viewHolder.tv_status, StringTools.getWithdrawalState(bean.getCashOutStatus()), "");

        // Status 2 is green, 4 is red, and any other value, null included, is grey. Calling equals
        // on the literal means a null status does not throw. Every branch sets a colour because
        // recycled holders keep the last row's colour.
        if ("2".equals(bean.getCashOutStatus())) {
            viewHolder.tv_status.setTextColor(Color.parseColor("#30C19A"));
        } else if ("4".equals(bean.getCashOutStatus())) {
            viewHolder.tv_status.setTextColor(Color.parseColor("#FF3B30"));
        } else {
            viewHolder.tv_status.setTextColor(Color.parseColor("#999999"));
        }
        // Each bind replaces the handler, so taps report the position from this bind.
        viewHolder.rl_bg.setOnClickListener(v -> mOnItemClickListener.onItemSelected(v, i));
    }


    @Override
    public int getItemCount() {
        return listbean.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_bg;
        TextView tv_cashoutprice, tv_time, tv_status;

        public MyViewHolder(View view) {
            super(view);

            rl_bg = view.findViewById(R.id.rl_bg);
            tv_cashoutprice = view.findViewById(R.id.tv_cashoutprice);
            tv_time = view.findViewById(R.id.tv_time);
            tv_status = view.findViewById(R.id.tv_status);
        }
    }

}
