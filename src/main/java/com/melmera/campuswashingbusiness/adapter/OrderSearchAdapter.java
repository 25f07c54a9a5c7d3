/*
 * Binds OrderListBean item entries to item_order_search rows that list order search results. A row
 * shows the buyer phone, the shop name, the device name followed by the first SKU name, and the
 * order number. It reads the same bean type as OrderAdapter but uses a different layout and fewer
 * fields. Taps on the row's background view go to the listener set through setOnItemClickListener,
 * together with the position the row was bound at.
 */
package com.melmera.campuswashingbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.bean.OrderListBean;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchAdapter extends RecyclerView.Adapter<OrderSearchAdapter.MyViewHolder> {

    private OnItemSelectedListener mOnItemClickListener;
    List<OrderListBean.DataBean.ItemsBean> listbean = new ArrayList<>();
    Context context;

    public OrderSearchAdapter(Context context, List<OrderListBean.DataBean.ItemsBean> listbean) {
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
    public OrderSearchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewTypo) {
        // attachToRoot is false, so RecyclerView attaches the inflated row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_search, parent, false));
    }

    @Override
    public void onBindViewHolder(final OrderSearchAdapter.MyViewHolder holder, final int position) {
        OrderListBean.DataBean.ItemsBean bean = listbean.get(position);
        StringTools.setTextViewValue(holder.tv_order_search_phone, bean.getBuyerPhone(), "");
        StringTools.setTextViewValue(holder.tv_order_search_location, bean.getShopName(), "");
        // The first SKU name is appended after a space only when the SKU list is non-null and
        // non-empty; device D1 with SKU S shows "D1 S", and with no SKUs just "D1".
        StringTools.setTextViewValue(holder.tv_order_search_name, bean.getDeviceName() + (bean.getSkuList() == null || bean.getSkuList().size() == 0 ? "" :
                " " + bean.getSkuList().get(0).getSkuName()), "");
        StringTools.setTextViewValue(holder.tv_order_search_order_no, bean.getOrderNo(), "");

        // A new handler on each bind reports the position this row was bound at.
        holder.rl_brand_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemSelected(v, position);
            }

        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the caller's list, which is kept by reference.
        return listbean.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Declared as LinearLayout, so the view with id rl_brand_bg in item_order_search must be
         * one, or the assignment in the constructor throws ClassCastException.
         */
        LinearLayout rl_brand_bg;
        TextView tv_order_search_phone;
        TextView tv_order_search_location;
        TextView tv_order_search_name;
        TextView tv_order_search_order_no;

        public MyViewHolder(View view) {
            super(view);
            rl_brand_bg = view.findViewById(R.id.rl_brand_bg);
            tv_order_search_phone = view.findViewById(R.id.tv_order_search_phone);
            tv_order_search_location = view.findViewById(R.id.tv_order_search_location);
            tv_order_search_name = view.findViewById(R.id.tv_order_search_name);
            tv_order_search_order_no = view.findViewById(R.id.tv_order_search_order_no);


        }

    }

    /**
     * Callback type accepted by setOnItemClickListener, taking the tapped view and its position.
     */
    public interface OnItemSelectedListener {

        void onItemSelected(View v, int position);

    }
}
