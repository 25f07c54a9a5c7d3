/*
 * Binds a list of person items into RecyclerView rows built from item_persion, showing real name,
 * account, a type tag and a round head image. The caller supplies the list and context through the
 * constructor and registers a click listener. onCreateViewHolder inflates a row, MyViewHolder
 * caches its views, and onBindViewHolder fills them from the item at the bound position. A tap on
 * the row background is passed to the listener with that position.
 */
package com.melmera.campuswashingbusiness.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.bean.PersionListBean;
import com.melmera.campuswashingbusiness.utils.LoadImage;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

public class PersionAdapter extends RecyclerView.Adapter<PersionAdapter.MyViewHolder> {

    /**
     * Receives row taps. It must be set before any row is tapped, because the handler bound in
     * onBindViewHolder calls it directly.
     */
    private OnItemSelectedListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemSelectedListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position);
    }

    /**
     * The constructor replaces this empty list with the caller's list by reference. The adapter
     * therefore reads the caller's list, and changes to it show after the caller notifies the
     * adapter.
     */
    List<PersionListBean.DataBean.ItemsBean> listbean = new ArrayList<>();

    Context context;

    public PersionAdapter(Context context, List<PersionListBean.DataBean.ItemsBean> listbean) {
        this.listbean = listbean;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the root's layout params resolve, but attachToRoot is false
        // because RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_persion, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int i) {

        PersionListBean.DataBean.ItemsBean bean = listbean.get(i);
        StringTools.setTextViewValue(viewHolder.tv_username, bean.getRealName(), "");
        StringTools.setTextViewValue(viewHolder.tv_phone, bean.getAccount(), "");
        // An item with no tag name gets the fixed 管理员 label on the shape_yuanjiao17 background
        // with orange text. Any other item shows its tag on shape_yuanjiao19 with dark text. Both
        // branches set background and colour because a recycled holder keeps the previous row's
        // styling.
        if (TextUtils.isEmpty(bean.getTagName())) {
            StringTools.setTextViewValue(viewHolder.tv_persion_type, "管理员", "");
            viewHolder.tv_persion_type.setBackgroundResource(R.drawable.shape_yuanjiao17);
            viewHolder.tv_persion_type.setTextColor(Color.parseColor("#fff0a258"));
        } else {
            StringTools.setTextViewValue(viewHolder.tv_persion_type, bean.getTagName(), "");
            viewHolder.tv_persion_type.setBackgroundResource(R.drawable.shape_yuanjiao19);
            viewHolder.tv_persion_type.setTextColor(Color.parseColor("#333333"));
        }
        LoadImage.displayimagRoundImage(bean.getHeadImage(), viewHolder.iv_headphoto, R.mipmap.ic_launcher);


        // Each bind replaces the row's click handler, so the listener gets the position from this
        // bind together with the tapped view.
        viewHolder.rl_bg.setOnClickListener(v -> mOnItemClickListener.onItemSelected(v, i));
    }


    @Override
    public int getItemCount() {
        return listbean.size();
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding does not repeat
     * findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_bg;
        TextView tv_username, tv_phone, tv_persion_type;
        ImageView iv_headphoto;

        public MyViewHolder(View view) {
            super(view);

            iv_headphoto = view.findViewById(R.id.iv_headphoto);
            tv_username = view.findViewById(R.id.tv_username);
            tv_phone = view.findViewById(R.id.tv_phone);
            rl_bg = view.findViewById(R.id.rl_bg);
            tv_persion_type = view.findViewById(R.id.tv_persion_type);
        }
    }

}
