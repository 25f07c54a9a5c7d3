/*
 * Binds a list of DistributionBean.DataBean entries to rows inflated from item_ledger, one row per
 * entry. Each row shows the name, the count, the account after StringTools.mobileEncrypt, and the
 * avatar loaded through LoadImage. The caller passes in the list and a click listener.
 * onBindViewHolder reads the entry at the bound position, and a tap on the row background is
 * forwarded to the listener with that position. The adapter keeps the caller's list object, not a
 * copy, so changes to it appear once the adapter is notified.
 */
package com.melmera.campuswashingbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.bean.DistributionBean;
import com.melmera.campuswashingbusiness.utils.LoadImage;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

public class LedgerAdapter extends RecyclerView.Adapter<LedgerAdapter.MyViewHolder> {

    private OnItemSelectedListener mOnItemClickListener;
    /**
     * The empty ArrayList is replaced by the constructor, so binding and getItemCount always read
     * the caller's list.
     */
    List<DistributionBean.DataBean> listbean = new ArrayList<>();
    Context context;

    public LedgerAdapter(Context context, List<DistributionBean.DataBean> listbean) {
        this.listbean = listbean;
        this.context = context;
    }

    /**
     * Must be called before any row can be tapped, because the row click handler calls this
     * listener directly.
     */
    public void setOnItemClickListener(OnItemSelectedListener onItemSelectedListener) {
        this.mOnItemClickListener = onItemSelectedListener;
    }


    @Override
    public LedgerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewTypo) {
        // attachToRoot is false so RecyclerView can attach the row itself, while the parent still
        // supplies the layout params.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ledger, parent, false));
    }

    @Override
    public void onBindViewHolder(final LedgerAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        DistributionBean.DataBean bean = listbean.get(position);
        StringTools.setTextViewValue(holder.tv_name, bean.getName(), "");
        StringTools.setTextViewValue(holder.tv_count, bean.getCount(), "");
        // The account is never shown as stored; it always goes through StringTools.mobileEncrypt
        // first.
        StringTools.setTextViewValue(holder.tv_account, StringTools.mobileEncrypt(bean.getAccount()), "");
        // Passes the avatar value, the target view and R.mipmap.ic_launcher to LoadImage for this
        // row.
        LoadImage.displayimagRoundImage(
                bean.getAvatar(),
                holder.iv_headphoto,
                R.mipmap.ic_launcher
        );


        // A new handler is set on every bind and replaces the previous item's handler on a
        // recycled holder; it reports the position captured when bound, e.g. a row bound at 3
        // reports 3 until it is bound again.
        holder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemSelected(v, position);
            }

        });
    }

    @Override
    public int getItemCount() {
        // One row per entry in the caller's list; an empty list shows no rows.
        return listbean.size();
    }


    /**
     * Looks up the row's views once, when the row is inflated, so binds reuse them without
     * searching again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_bg;
        ImageView iv_headphoto;
        TextView tv_name;
        TextView tv_account;
        TextView tv_count;

        public MyViewHolder(View view) {
            super(view);
            rl_bg = view.findViewById(R.id.rl_bg);
            iv_headphoto = view.findViewById(R.id.iv_headphoto);
            tv_name = view.findViewById(R.id.tv_name);
            tv_account = view.findViewById(R.id.tv_account);
            tv_count = view.findViewById(R.id.tv_count);

        }

    }

    public interface OnItemSelectedListener {

        void onItemSelected(View v, int position);

    }
}
