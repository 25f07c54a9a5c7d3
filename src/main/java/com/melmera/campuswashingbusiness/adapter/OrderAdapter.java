/*
 * Binds OrderListBean item entries to item_order rows, one order per row. A row shows the device
 * and shop names, a one-line summary of the first SKU, the real price, and the buyer phone
 * together with the creation time. It also shows a state name taken from OrderStateUtil.
 * onBindViewHolder writes every text view on each bind, so a recycled row shows only the new
 * order. Taps on rl_brand_bg go to the listener set through setOnItemClickListener, together with
 * the position the row was bound at.
 */
package com.melmera.campuswashingbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.bean.OrderListBean;
import com.melmera.campuswashingbusiness.utils.OrderStateUtil;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {

    private OnItemSelectedListener mOnItemClickListener;
    /**
     * Replaced by the constructor with the caller's list, which is kept by reference rather than
     * copied.
     */
    List<OrderListBean.DataBean.ItemsBean> listbean = new ArrayList<>();
    Context context;

    public OrderAdapter(Context context, List<OrderListBean.DataBean.ItemsBean> listbean) {
        this.listbean = listbean;
        this.context = context;
    }

    /**
     * Must be called before a row is tapped, because the click handler calls the listener
     * directly.
     */
    public void setOnItemClickListener(OnItemSelectedListener onItemSelectedListener) {
        this.mOnItemClickListener = onItemSelectedListener;
    }


    @Override
    public OrderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewTypo) {
        // attachToRoot is false; RecyclerView adds the row to the parent itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final OrderAdapter.MyViewHolder holder, final int position) {
        OrderListBean.DataBean.ItemsBean bean = listbean.get(position);

        StringTools.setTextViewValue(holder.tv_name, bean.getDeviceName(), "");
        StringTools.setTextViewValue(holder.tv_shop_name, bean.getShopName(), "");
        // Only the first SKU is summarised, e.g. name "A", unit 30, price 2.5 gives "A 30分钟 ¥2.5".
        // With no SKUs this view is cleared, so a reused row does not keep another order's text.
        if (bean.getSkuList() != null && bean.getSkuList().size() > 0) {
            OrderListBean.DataBean.ItemsBean.SkuListBean skuListBean = bean.getSkuList().get(0);
            StringTools.setTextViewValue(holder.tv_order_info, skuListBean.getSkuName() + " " + skuListBean.getSkuUnit() + "分钟" +
                    " ¥" + skuListBean.getSkuPrice(), "");
        } else {
            StringTools.setTextViewValue(holder.tv_order_info, "", "");
        }

        // The price is shown with 元 appended, e.g. a price that prints as 12.5 becomes "12.5元".
        StringTools.setTextViewValue(holder.tv_order_price, bean.getRealPrice() + "元", "");
        // Phone and creation time share one view, joined by " | ", so phone P and time T appear as
        // "P | T".
        StringTools.setTextViewValue(holder.tv_order_phone, bean.getBuyerPhone() + " | " + bean.getCreateTime(), "");

        // The bean's state value is turned into its display name by OrderStateUtil.getSateName.
        StringTools.setTextViewValue(holder.tv_order_state, OrderStateUtil.getSateName(bean.getState()), "");


        // Rebound on every bind so the handler reports this row's current bound position.
        holder.rl_brand_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemSelected(v, position);
            }

        });
    }

    @Override
    public int getItemCount() {
        // One row per order in the caller's list.
        return listbean.size();
    }


    /**
     * Caches the row's six text views and its clickable background, found once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_shop_name;
        TextView tv_order_info;
        TextView tv_order_price;
        TextView tv_order_phone;
        TextView tv_order_state;
        RelativeLayout rl_brand_bg;

        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_shop_name = view.findViewById(R.id.tv_shop_name);
            tv_order_info = view.findViewById(R.id.tv_order_info);
            tv_order_price = view.findViewById(R.id.tv_order_price);
            tv_order_phone = view.findViewById(R.id.tv_order_phone);
            tv_order_state = view.findViewById(R.id.tv_order_state);
            rl_brand_bg = view.findViewById(R.id.rl_brand_bg);

        }

    }

    /**
     * Callback type accepted by setOnItemClickListener, receiving the tapped view and the row
     * position.
     */
    public interface OnItemSelectedListener {

        void onItemSelected(View v, int position);

    }
}
