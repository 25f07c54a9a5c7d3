/*
 * Lists SPU items by name in the item_shoplist layout, with a checkbox image driven by each item's
 * select flag. A tap on the checkbox clears every item's flag in the caller's list, selects the
 * tapped item and redraws all rows. At most one item ends up selected after a tap.
 */
package com.melmera.campuswashingbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.bean.SpuListBean;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

public class SpuListAdapter extends RecyclerView.Adapter<SpuListAdapter.MyViewHolder> {

    private OnItemSelectedListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemSelectedListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position);
    }

    /**
     * The caller's list itself after construction, so selection flags written here are visible to
     * the caller.
     */
    List<SpuListBean.DataBean.SpuBean> listbean = new ArrayList<>();

    Context context;

    public SpuListAdapter(Context context, List<SpuListBean.DataBean.SpuBean> listbean) {
        this.listbean = listbean;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reuses the shop list row layout, so the holder looks up tv_shop_name and iv_shop_select
        // in it.
        return new MyViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_shoplist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int i) {
        SpuListBean.DataBean.SpuBean bean = listbean.get(i);

        StringTools.setTextViewValue(viewHolder.tv_shop_name, bean.getName(), "");
        viewHolder.iv_shop_select.setImageResource(bean.isSelect() ? R.mipmap.check_select : R.mipmap.check_unselect);

        viewHolder.iv_shop_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every flag is cleared before the toggle, so the toggle always turns the tapped
                // item on. Tapping an already selected item keeps it selected instead of clearing
                // it; for example, with item 0 selected, tapping item 0 leaves item 0 selected.
                for (SpuListBean.DataBean.SpuBean bean : listbean) {
                    bean.setSelect(false);
                }
                bean.setSelect(!bean.isSelect());
                // Rebinds all rows, because the previously selected row elsewhere in the list must
                // redraw as unchecked.
                notifyDataSetChanged();
            }
        });

    }


    @Override
    public int getItemCount() {
        return listbean.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_shop_name;
        ImageView iv_shop_select;

        public MyViewHolder(View view) {
            super(view);

            tv_shop_name = view.findViewById(R.id.tv_shop_name);
            iv_shop_select = view.findViewById(R.id.iv_shop_select);
        }
    }

}
