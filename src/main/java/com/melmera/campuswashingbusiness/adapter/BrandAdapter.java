/*
 * Shows brands as a single-column list of names and reports taps by position. Highlighting depends
 * only on each bean's select flag, which this adapter reads but never writes. The caller's list is
 * held by reference, so for a tap to move the highlight, the listener must update the flags in
 * that list and then notify the adapter.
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
import com.melmera.campuswashingbusiness.bean.SpuListBean;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.MyViewHolder> {

    List<SpuListBean.DataBean> listbean = new ArrayList<>();
    private OnItemSelectedListener mOnItemClickListener;
    Context context;

    public BrandAdapter(Context context, List<SpuListBean.DataBean> list) {
        this.listbean = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemSelectedListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brand_type, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SpuListBean.DataBean dataBean = listbean.get(position);
        StringTools.setTextViewValue(holder.tv_brand_name, dataBean.getBrandName(), "");
        // The listener must be set before any row is tapped. The position passed on is the index
        // into the caller's list at bind time.
        holder.rl_brand_bg.setOnClickListener(view -> {
            mOnItemClickListener.onItemSelected(view, position);
        });

        // Both branches set background, text color and boldness, so a recycled row drops the style
        // of the brand it showed before.
        if (dataBean.isSelect()) {
            holder.rl_brand_bg.setBackgroundColor(Color.parseColor("#FDF2E7"));
            holder.tv_brand_name.setTextColor(Color.parseColor("#F0A258"));
            holder.tv_brand_name.getPaint().setFakeBoldText(true);
        } else {
            holder.rl_brand_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tv_brand_name.setTextColor(Color.parseColor("#333333"));
            holder.tv_brand_name.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public int getItemCount() {
        return listbean.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_brand_name;
        RelativeLayout rl_brand_bg;

        public MyViewHolder(View view) {
            super(view);
            tv_brand_name = view.findViewById(R.id.tv_brand_name);
            rl_brand_bg = view.findViewById(R.id.rl_brand_bg);
        }
    }

    public interface OnItemSelectedListener {
        public void onItemSelected(View view, int position);
    }

}
