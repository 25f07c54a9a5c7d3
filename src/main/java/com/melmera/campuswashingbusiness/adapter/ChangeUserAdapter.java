/*
 * Binds a list of LoginInfoBean entries to item_account rows, each showing the entry's name, phone
 * and a rounded head image loaded by LoadImage, with the launcher icon as the placeholder. On
 * every bind the entry's user id is compared with the "userid" value read from SPUtils (0 when
 * absent). Only a matching row shows the "当前登录" label, and every other row shows the right-arrow
 * icon instead. A tap on a row's rl_bg background goes with its position to the listener from
 * setOnItemClickListener, so that listener has to be set before rows are tapped.
 */
package com.melmera.campuswashingbusiness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.bean.LoginInfoBean;
import com.melmera.campuswashingbusiness.utils.LoadImage;
import com.melmera.campuswashingbusiness.utils.SPUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

public class ChangeUserAdapter extends RecyclerView.Adapter<ChangeUserAdapter.MyViewHolder> {
    List<LoginInfoBean> listbean = new ArrayList<>();
    Context context;
    private OnItemSelectedListener mOnItemClickListener;

    public interface OnItemSelectedListener {
        void onItemSelected( View view, int position);
    }
    public void setOnItemClickListener(OnItemSelectedListener onItemSelected) {
        this.mOnItemClickListener = onItemSelected;
    }
    /**
     * The list is kept by reference, not copied, so a caller that changes it must notify the
     * adapter before the rows match.
     */
    public ChangeUserAdapter(Context context, List<LoginInfoBean> listbean) {
        this.listbean = listbean;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_account, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LoginInfoBean loginInfoBean=listbean.get(position);
        StringTools.setTextViewValue(holder.tv_username,loginInfoBean.getUserInfoBean().getName(),"");
        StringTools.setTextViewValue(holder.tv_phone, loginInfoBean.getUserInfoBean().getPhone(),"");
        int userId= (int) SPUtils.get(context, "userid",0);
        // Both branches set the visibility of the label and of the arrow, because a recycled
        // holder may still show the other state from the row it held before.
        if(loginInfoBean.getUserId()==userId){//当前用户
            StringTools.setTextViewValue(holder.tv_persion_type,"当前登录","");
            holder.tv_persion_type.setBackgroundResource(R.drawable.shape_yuanjiao17);
            holder.tv_persion_type.setTextColor(Color.parseColor("#fff0a258"));
            holder.tv_persion_type.setVisibility(View.VISIBLE);
            holder.iv_select.setVisibility(View.GONE);

        }else{
            holder.tv_persion_type.setVisibility(View.GONE);
            holder.iv_select.setVisibility(View.VISIBLE);
            holder.iv_select.setImageResource(R.mipmap.right);
        }
        LoadImage.displayimagRoundImage(loginInfoBean.getUserInfoBean().getHeadImage(), holder.iv_headphoto,R.mipmap.ic_launcher);
        // The position captured here is the one at bind time, and the listener gets it together
        // with the tapped view.
        holder.rl_bg.setOnClickListener(v->{
            mOnItemClickListener.onItemSelected(v,position);
        });
    }
    @Override
    public int getItemCount() {
        return listbean.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_select,iv_headphoto;
        TextView  tv_username, tv_phone, tv_persion_type;
        RelativeLayout rl_bg;
        public MyViewHolder(View view) {
            super(view);
            iv_select = view.findViewById(R.id.iv_select);
            iv_headphoto = view.findViewById(R.id.iv_headphoto);
            tv_username = view.findViewById(R.id.tv_username);
            tv_phone = view.findViewById(R.id.tv_phone);
            rl_bg = view.findViewById(R.id.rl_bg);
            tv_persion_type = view.findViewById(R.id.tv_persion_type);

        }
    }
}
