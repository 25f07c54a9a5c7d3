/*
 * Shows shop rows built from item_shop_manager with the shop name, income and device count.
 * Binding fills each row from the item at its position and wires two separate taps. A tap on the
 * income text opens RevenueDetailsActivity for that shop, while a tap on the row background goes
 * to the registered listener. The list and context come from the constructor, and the same context
 * both inflates rows and starts the activity.
 */
package com.melmera.campuswashingbusiness.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.activity.RevenueDetailsActivity;
import com.melmera.campuswashingbusiness.bean.ShopManagerBean;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.MyViewHolder> {

    /**
     * Must be set before a row background is tapped, since the handler calls it directly.
     */
    private OnItemSelectedListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemSelectedListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position);
    }

    /**
     * Holds the caller's list itself after construction, so the row count follows that list.
     */
    List<ShopManagerBean.DataBean.ItemsBean> listbean = new ArrayList<>();

    Context context;

    public ShopAdapter(Context context, List<ShopManagerBean.DataBean.ItemsBean> listbean) {
        this.listbean = listbean;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_shop_manager, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int i) {
        ShopManagerBean.DataBean.ItemsBean bean = listbean.get(i);

        StringTools.setTextViewValue(viewHolder.tv_shopname, bean.getName(), "");
        // Income is joined with the 元 suffix before display; for example, an income of 12.5 shows
        // as 12.5元.
        StringTools.setTextViewValue(viewHolder.tv_price, bean.getIncome() + "元", "");
        StringTools.setTextViewValue(viewHolder.tv_all_devicenum, bean.getDeviceNum(), "");

        // Clicks on the income text stay separate from the row click, so tapping the amount opens
        // revenue details instead of notifying the listener.
        viewHolder.tv_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's context starts the activity. If it is not an Activity, Android
                // requires FLAG_ACTIVITY_NEW_TASK, which is not set here.
                Intent intent = new Intent(context, RevenueDetailsActivity.class);
                intent.putExtra("shopId", bean.getId());
                // RevenueDetailsActivity gets the shop id under the key shopId and its FROM_TYPE
                // key set to 1.
                intent.putExtra(RevenueDetailsActivity.FROM_TYPE, 1);
                context.startActivity(intent);
            }
        });

        viewHolder.rl_brand_bg.setOnClickListener(v -> mOnItemClickListener.onItemSelected(v, i));
    }


    @Override
    public int getItemCount() {
        return listbean.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_shopname, tv_price, tv_all_devicenum;
        RelativeLayout rl_brand_bg;

        public MyViewHolder(View view) {
            super(view);

            tv_shopname = view.findViewById(R.id.tv_shopname);
            tv_price = view.findViewById(R.id.tv_price);
            tv_all_devicenum = view.findViewById(R.id.tv_all_devicenum);
            rl_brand_bg = view.findViewById(R.id.rl_brand_bg);
        }
    }

}
