/*
 * Fills a RecyclerView with rows from item_ledgerdetail, each holding a MyListview whose own
 * adapter inflates five item_ledger_data rows. The outer count is fixed at ten and the inner count
 * at five. The shown methods inflate the layouts but write no data into them. A tap on a row's
 * ll_bg goes to the listener set through setOnItemClickListener, together with the position the
 * row was bound at.
 */
package com.melmera.campuswashingbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.view.MyListview;

import java.util.ArrayList;
import java.util.List;

public class LedgerDetailAdapter extends RecyclerView.Adapter<LedgerDetailAdapter.MyViewHolder> {

    private OnItemSelectedListener mOnItemClickListener;
    List<String> listbean = new ArrayList<>();
    Context context;

    public LedgerDetailAdapter(Context context, List<String> listbean) {
        this.listbean = listbean;
        this.context = context;
    }

    /**
     * Must be called before a row is tapped, since the click handler calls the listener directly.
     */
    public void setOnItemClickListener(OnItemSelectedListener onItemSelectedListener) {
        this.mOnItemClickListener = onItemSelectedListener;
    }


    @Override
    public LedgerDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewTypo) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ledgerdetail, parent, false));
    }

    @Override
    public void onBindViewHolder(final LedgerDetailAdapter.MyViewHolder holder, final int position) {
        // A fresh BaseAdapter is built on every bind and replaces the one left on a recycled
        // holder's list view.
        holder.mlv_list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Each inner list always shows five rows.
                return 5;
            }

            @Override
            public Object getItem(int position) {
                // Inner rows carry no item object.
                return null;
            }

            @Override
            public long getItemId(int position) {
                // Inner rows carry no distinct ids; every row reports 0.
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the view the list passes back and inflates item_ledger_data only when
                // none is given; the row is returned as inflated, without data.
                if (convertView == null) {
                    convertView = View.inflate(context, R.layout.item_ledger_data, null);
                }
                return convertView;
            }
        });


        // Rebound on every bind so a recycled row reports its new position.
        holder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemSelected(v, position);
            }

        });
    }

    @Override
    public int getItemCount() {
        // Always ten rows, whatever the size of listbean.
        return 10;
    }


    /**
     * Caches the clickable background and the nested list view, found once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_bg;
        MyListview mlv_list;

        public MyViewHolder(View view) {
            super(view);
            ll_bg = view.findViewById(R.id.ll_bg);
            mlv_list = view.findViewById(R.id.mlv_list);
        }

    }

    public interface OnItemSelectedListener {

        void onItemSelected(View v, int position);

    }
}
