/*
 * Binds a list of people to rows showing name, account, a role tag, a round avatar and a check
 * mark, and lets the user pick exactly one row. The selection lives in each bean's select flag.
 * The adapter keeps the caller's own list and writes those flags into it, so the caller reads the
 * choice from that list. A tap clears every flag, sets the tapped one and redraws the whole list.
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

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.MyViewHolder> {

    List<PersionListBean.DataBean.ItemsBean> listbean = new ArrayList<>();
    private OnItemSelectedListener mOnItemClickListener;
    Context context;

    /**
     * Keeps the caller's list object itself rather than a copy, so select flags set here are
     * visible to the caller.
     */
    public AccountAdapter(Context context, List<PersionListBean.DataBean.ItemsBean> list) {
        this.listbean = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemSelectedListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_account, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PersionListBean.DataBean.ItemsBean itemsBean = listbean.get(position);
        StringTools.setTextViewValue(holder.tv_username, itemsBean.getRealName(), "");
        StringTools.setTextViewValue(holder.tv_phone, itemsBean.getAccount(), "");
        // An empty or null tag name shows a fixed label with its own background and color;
        // otherwise the tag text appears in the neutral style. Both branches set background and
        // color so a recycled row never keeps the other style.
        if (TextUtils.isEmpty(itemsBean.getTagName())){
            StringTools.setTextViewValue(holder.tv_persion_type, "管理员", "");
            holder.tv_persion_type.setBackgroundResource(R.drawable.shape_yuanjiao17);
            holder.tv_persion_type.setTextColor(Color.parseColor("#fff0a258"));
        }else {
            StringTools.setTextViewValue(holder.tv_persion_type, itemsBean.getTagName(), "");
            holder.tv_persion_type.setBackgroundResource(R.drawable.shape_yuanjiao19);
            holder.tv_persion_type.setTextColor(Color.parseColor("#333333"));
        }

        // The check icon follows the bean's flag, so a full redraw after a tap updates every row.
        holder.iv_select.setImageResource(itemsBean.isSelect() ? R.mipmap.check_select : R.mipmap.check_unselect);

        LoadImage.displayimagRoundImage(itemsBean.getHeadImage(), holder.iv_headphoto, R.mipmap.ic_launcher);

        // Tapping a row that is already selected keeps it selected, because the loop clears its
        // flag first and the toggle below always ends at true. With A selected and B not, tapping
        // B leaves only B selected, and tapping A leaves A selected.
        holder.rl_bg.setOnClickListener(view -> {
            for (PersionListBean.DataBean.ItemsBean bean :
                    listbean) {
                bean.setSelect(false);
            }

            itemsBean.setSelect(!itemsBean.isSelect());

            // A full redraw is needed because the previously selected row, wherever it is, must
            // lose its check mark.
            notifyDataSetChanged();

        });

    }

    @Override
    public int getItemCount() {
        return listbean.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_username, tv_phone, tv_persion_type;
        ImageView iv_select, iv_headphoto;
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

    public interface OnItemSelectedListener {
        public void onItemSelected(View view, int position);
    }

}
