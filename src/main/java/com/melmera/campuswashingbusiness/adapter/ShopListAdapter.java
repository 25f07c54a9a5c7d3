/*
 * Lists shops from item_shoplist with a checkbox image whose state lives in each item's select
 * flag, so the state survives scrolling and view recycling. A tap on the checkbox image changes
 * flags in the caller's list and redraws every row. The multiple flag given to the constructor
 * chooses between single and multiple selection.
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
import com.melmera.campuswashingbusiness.bean.ShopListBean;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.MyViewHolder> {

    private OnItemSelectedListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemSelectedListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position);
    }

    List<ShopListBean.DataBean> listbean = new ArrayList<>();
    Context context;
    /**
     * When false, a tap first clears every item, so after any tap only the tapped item can be
     * selected.
     */
    private boolean multiple;

    public ShopListAdapter(Context context, List<ShopListBean.DataBean> listbean, boolean multiple) {
        this.listbean = listbean;
        this.context = context;
        this.multiple = multiple;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_shoplist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int i) {
        ShopListBean.DataBean bean = listbean.get(i);

        StringTools.setTextViewValue(viewHolder.tv_shop_name, bean.getName(), "");
        // The image is always set from the flag, because recycled holders otherwise keep the
        // previous row's checkbox.
        viewHolder.iv_shop_select.setImageResource(bean.isSelect() ? R.mipmap.check_select : R.mipmap.check_unselect);

        viewHolder.iv_shop_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example in single mode: if item 2 is selected and item 2 is tapped, all flags
                // are cleared and item 2 toggles from false back to true, so it stays selected.
                // Tapping item 3 instead moves the selection there. In multiple mode a tap flips
                // only the tapped item.
                if (!multiple) {
                    // This loop variable shadows the outer bean; after the loop, the toggle acts
                    // on the tapped row's item.
                    for (ShopListBean.DataBean bean : listbean) {
                        bean.setSelect(false);
                    }
                }
                bean.setSelect(!bean.isSelect());
                // Rebinds every row, because clearing may have changed rows other than the tapped
                // one.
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
