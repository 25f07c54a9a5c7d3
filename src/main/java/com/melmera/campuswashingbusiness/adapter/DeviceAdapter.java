/*
 * Binds device list items to item_devices rows: name, income with "元" appended, shop name, a
 * category badge coloured by category code, a work-state badge, an online-state label and a
 * five-bar signal meter. In each listed case a bind sets colour and background together with the
 * text, so a reused holder shows this device's look. Tapping the income opens
 * RevenueDetailsActivity for that device, passing its id, its name and a FROM_TYPE of 2. Tapping
 * the row background hands the view and position to the listener from setOnItemClickListener,
 * which needs to be set before rows are tapped.
 */
package com.melmera.campuswashingbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.activity.RevenueDetailsActivity;
import com.melmera.campuswashingbusiness.bean.DeviceListBean;
import com.melmera.campuswashingbusiness.constants.Constants;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.MyViewHolder> {
    List<DeviceListBean.DataBean.ItemsBean> listbean = new ArrayList<>();
    Context context;
    private OnItemSelectedListener mOnItemClickListener;

    public interface OnItemSelectedListener {
        void onItemSelected( View view, int position);
    }
    public void setOnItemClickListener(OnItemSelectedListener onItemSelected) {
        this.mOnItemClickListener = onItemSelected;
    }
    /**
     * The list is held by reference, and getItemCount and onBindViewHolder read it directly, so
     * changes to it show only after the adapter is notified.
     */
    public DeviceAdapter(Context context, List<DeviceListBean.DataBean.ItemsBean> listbean) {
        this.listbean = listbean;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_devices, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        DeviceListBean.DataBean.ItemsBean itemsBean=listbean.get(position);
        StringTools.setTextViewValue(holder.tv_name,itemsBean.getName(),"");
        // Income is shown as its value followed by the unit 元; for example, an income of 12.5
        // reads "12.5元".
        StringTools.setTextViewValue(holder.tv_income,itemsBean.getIncome()+"元","");
        StringTools.setTextViewValue(holder.tv_category_name,itemsBean.getCategoryName(),"");

        String categoryCode=itemsBean.getCategoryCode();
        // Only the codes "00", "01" and "02" get their own colours. Any other code, including
        // null, falls to grey, because equals is called on the constant.
        if(Constants.DeviceTypeCode.DEVICE_WASHING_MACHINE_CODE.equals(categoryCode)){
            holder.tv_category_name.setTextColor(Color.parseColor("#F0A258"));
            holder.tv_category_name.setBackgroundResource(R.drawable.shape_solid_26f0a258_stroke_f0a258);
        }else if(Constants.DeviceTypeCode.DEVICE_SHOES_CODE.equals(categoryCode)){
            holder.tv_category_name.setTextColor(Color.parseColor("#30C19A"));
            holder.tv_category_name.setBackgroundResource(R.drawable.shape_solid_2630c19a_stroke_30c19a);
        }else if(Constants.DeviceTypeCode.DEVICE_DRYER_CODE.equals(categoryCode)){
            holder.tv_category_name.setTextColor(Color.parseColor("#FC7F6F"));
            holder.tv_category_name.setBackgroundResource(R.drawable.shape_solid_26fc7f6f_stroke_fc7f6f);
        }else{
            holder.tv_category_name.setTextColor(Color.parseColor("#999999"));
            holder.tv_category_name.setBackgroundResource(R.drawable.shape_solid_26999999_stroke_999999);
        }
        StringTools.setTextViewValue(holder.tv_address,itemsBean.getShopName(),"");
        // The idle and working cases share the green badge, and the fault and disabled cases share
        // the red one. A status other than 10, 20, 30 or 40 matches no case and leaves the badge
        // as it is.
        switch (itemsBean.getWorkStatus()){//工作状态:10-空闲,20-工作中,30-故障,40-停用
            case 10:
                StringTools.setTextViewValue(holder.tv_state,"空闲","");
                holder.tv_state.setBackgroundResource(R.drawable.shape_yuanjiao14);
                holder.tv_state.setTextColor(Color.parseColor("#30C19A"));
                break;
            case 20:
                StringTools.setTextViewValue(holder.tv_state,"工作中","");
                holder.tv_state.setBackgroundResource(R.drawable.shape_yuanjiao14);
                holder.tv_state.setTextColor(Color.parseColor("#30C19A"));
                break;
            case 30:
                StringTools.setTextViewValue(holder.tv_state,"故障","");
                holder.tv_state.setBackgroundResource(R.drawable.shape_yuanjiao_fc7f6f);
                holder.tv_state.setTextColor(Color.parseColor("#FC7F6F"));
                break;
            case 40:
                StringTools.setTextViewValue(holder.tv_state,"停用","");
                holder.tv_state.setBackgroundResource(R.drawable.shape_yuanjiao_fc7f6f);
                holder.tv_state.setTextColor(Color.parseColor("#FC7F6F"));
                break;
        }
        //状态:1-在线，2-离线，4-故障
        holder.tv_online_state.setTextColor(Color.parseColor("#333333"));
        // The text colour is reset to grey on every bind before this switch, so only status 4 ends
        // up red, even when the holder last showed a faulty device. Only statuses 1, 2 and 4 set
        // the label text.
        switch (itemsBean.getIotStatus()){
            case 1:
                StringTools.setTextViewValue(holder.tv_online_state,"在线","");
                break;
            case 2:
                StringTools.setTextViewValue(holder.tv_online_state,"离线","");
                break;
            case 4:
                StringTools.setTextViewValue(holder.tv_online_state,"故障","");
                holder.tv_online_state.setTextColor(Color.parseColor("#FC7F6F")) ;
                break;
        }
        // The signal value is divided by 20 with integer division, and that many bars from index 0
        // turn green while the rest turn grey. A signal of 65 gives 3 green and 2 grey bars, 19
        // gives none, and any value of 100 or more lights all five.
        for (int i = 0; i < 5; i++) {
            if(i<(itemsBean.getSignals()/20)){
                holder.Signals[i].setBackgroundColor(Color.parseColor("#30C19A"));
            }else{
                holder.Signals[i].setBackgroundColor(Color.parseColor("#CCCCCC"));
            }

        }
        // The intent carries this item's id and name, plus RevenueDetailsActivity.FROM_TYPE set to
        // 2, and is started from the adapter's context.
        holder.tv_income.setOnClickListener(v->{
            Intent intent=new Intent(context, RevenueDetailsActivity.class);
            intent.putExtra("deviceId",itemsBean.getId());
            intent.putExtra("deviceName",itemsBean.getName());
            intent.putExtra(RevenueDetailsActivity.FROM_TYPE,2);
            context.startActivity(intent);
        });
        // Row taps go to the listener with the bind-time position, so the action is decided by
        // whoever set it.
        holder.rl_devices_bg.setOnClickListener(v->{
            mOnItemClickListener.onItemSelected(v,position);
        });
    }
    @Override
    public int getItemCount() {
        return listbean.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_income, tv_category_name, tv_state, tv_online_state,tv_address;
        RelativeLayout rl_devices_bg;
        View[] Signals;
        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_address = view.findViewById(R.id.tv_address);
            tv_income = view.findViewById(R.id.tv_income);
            tv_category_name = view.findViewById(R.id.tv_category_name);
            rl_devices_bg = view.findViewById(R.id.rl_devices_bg);
            tv_state = view.findViewById(R.id.tv_state);
            tv_online_state = view.findViewById(R.id.tv_online_state);
            // The bars are kept in order from view_s1 to view_s5, so index 0 is view_s1, the first
            // bar the signal loop lights.
            Signals=new View[]{
                    view.findViewById(R.id.view_s1),
                    view.findViewById(R.id.view_s2),
                    view.findViewById(R.id.view_s3),
                    view.findViewById(R.id.view_s4),
                    view.findViewById(R.id.view_s5)
            };
        }
    }
}
