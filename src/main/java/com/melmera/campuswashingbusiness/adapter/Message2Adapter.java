/*
 * Binds Message2ListBean item entries to item_message2 rows. Each entry's content field holds
 * JSON. onBindViewHolder parses that JSON into a Message2ContentBean and spreads it over the tags,
 * introduction, goods name, short description, shop name and fault message views. The title and
 * the time come from the entry itself. The creation time is shown in the form FriendlyDateUtil
 * returns when it parses, and as the raw string when it does not.
 */
package com.melmera.campuswashingbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.bean.Message2ContentBean;
import com.melmera.campuswashingbusiness.bean.Message2ListBean;
import com.melmera.campuswashingbusiness.utils.FriendlyDateUtil;
import com.melmera.campuswashingbusiness.utils.JsonUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class Message2Adapter extends RecyclerView.Adapter<Message2Adapter.MyViewHolder> {

    private OnItemSelectedListener mOnItemClickListener;
    List<Message2ListBean.DataBean.ItemsBean> listbean = new ArrayList<>();
    /**
     * Parser for createTime, reused by every bind; text not in this pattern throws and leads to
     * the raw-string fallback.
     */
    SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Context context;

    public Message2Adapter(Context context, List<Message2ListBean.DataBean.ItemsBean> listbean) {
        this.listbean = listbean;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemSelectedListener onItemSelectedListener) {
        this.mOnItemClickListener = onItemSelectedListener;
    }


    @Override
    public Message2Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewTypo) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message2, parent, false));
    }

    @Override
    public void onBindViewHolder(final Message2Adapter.MyViewHolder holder, final int position) {
        Message2ListBean.DataBean.ItemsBean bean = listbean.get(position);
        StringTools.setTextViewValue(holder.tv_title, bean.getTitle(), "");
        // The content JSON is parsed again on every bind, including when a row scrolls back into
        // view; the six views below all read from this result.
        Message2ContentBean message2ContentBean = JsonUtils.fromJson(bean.getContent(), Message2ContentBean.class);
        StringTools.setTextViewValue(holder.tv_tags, message2ContentBean.getTags(), "");
        StringTools.setTextViewValue(holder.tv_content, message2ContentBean.getIntroduction(), "");
        StringTools.setTextViewValue(holder.tv_category_name, message2ContentBean.getGoodsName(), "");
        StringTools.setTextViewValue(holder.tv_merchant_content, message2ContentBean.getShortDescription(), "");
        StringTools.setTextViewValue(holder.tv_shop_name, message2ContentBean.getShopName(), "");
        StringTools.setTextViewValue(holder.tv_merchant, message2ContentBean.getFaultMsg(), "");
        try {
            // The parsed createTime goes to FriendlyDateUtil.getFriendlyTime with false as its
            // second argument.
            StringTools.setTextViewValue(holder.tv_time, FriendlyDateUtil.getFriendlyTime(sim.parse(bean.getCreateTime()), false), "");
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the unformatted createTime is written, so a recycled row never keeps the
            // previous message's time.
            StringTools.setTextViewValue(holder.tv_time, bean.getCreateTime(), "");
        }

    }

    @Override
    public int getItemCount() {
        // One row per message in the caller's list.
        return listbean.size();
    }


    /**
     * Holds the eight text views of a message row, looked up once when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_title;
        TextView tv_content;
        TextView tv_shop_name;
        TextView tv_category_name;
        TextView tv_merchant;
        TextView tv_merchant_content;
        TextView tv_tags;

        public MyViewHolder(View view) {
            super(view);
            tv_time = view.findViewById(R.id.tv_time);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            tv_shop_name = view.findViewById(R.id.tv_shop_name);
            tv_category_name = view.findViewById(R.id.tv_category_name);
            tv_merchant = view.findViewById(R.id.tv_merchant);
            tv_merchant_content = view.findViewById(R.id.tv_merchant_content);
            tv_tags = view.findViewById(R.id.tv_tags);


        }

    }

    /**
     * Callback type accepted by setOnItemClickListener, taking the tapped view and its position.
     */
    public interface OnItemSelectedListener {

        void onItemSelected(View v, int position);

    }
}
