/*
 * Shows the models of one brand in two fixed rows, each holding a nested grid. Row 0 lists the
 * brand's popular models under the heading from selectItem, and row 1 lists all of its models
 * under the brand name. The brand is picked by selectedPosition rather than by row position, so
 * both rows read the same list element. selectItem only records the index and heading, so the
 * caller must notify the adapter afterwards to rebuild the grids. Tapping a cell reports the
 * model's name and its id as a string.
 */
package com.melmera.campuswashingbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.bean.SpuListBean;
import com.melmera.campuswashingbusiness.utils.LoadImage;
import com.melmera.campuswashingbusiness.utils.StringTools;
import com.melmera.campuswashingbusiness.view.MyGridview;

import java.util.ArrayList;
import java.util.List;

public class BrandProductAdapter extends RecyclerView.Adapter<BrandProductAdapter.MyViewHolder> {

    List<SpuListBean.DataBean> listbean = new ArrayList<>();
    private OnItemSelectedListener mOnItemClickListener;
    Context context;
    /**
     * Index into listbean of the brand whose models are shown. It starts at 0 and must stay below
     * the list size whenever rows are bound: with five brands, selectItem(3, ...) makes both rows
     * show brand 3.
     */
    private int selectedPosition = 0;
    /**
     * Heading for the popular row; it is null until selectItem is first called.
     */
    private String typename;

    public BrandProductAdapter(Context context, List<SpuListBean.DataBean> list) {
        this.listbean = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemSelectedListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Neither the shown brand nor the heading changes on screen until the rows are rebound,
     * because both values are read only in onBindViewHolder.
     */
    public void selectItem(int position, String typename) {
        this.selectedPosition = position;
        this.typename = typename;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_devices_product, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Read once per bind and captured by the nested adapters and click listeners, so a later
        // selectItem affects a row only after that row is rebound.
        SpuListBean.DataBean dataBean = listbean.get(selectedPosition);

        if (position == 0) {  //常用机型
            StringTools.setTextViewValue(holder.tv_brand_name,typename, "常用");

            // A new nested adapter is built on every bind. getItem and getItemId return fixed
            // values because the clicks look up the bean by cell index instead.
            holder.mgv_product.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return dataBean.getPopular().size();
                }

                @Override
                public Object getItem(int i) {
                    return null;
                }

                @Override
                public long getItemId(int i) {
                    return 0;
                }

                @Override
                public View getView(int itemPosition, View view, ViewGroup viewGroup) {
                    // Reuses the cell view the grid passes back when there is one, and inflates a
                    // new one otherwise.
                    if (view == null) view = View.inflate(context, R.layout.item_product, null);
                    ImageView iv_product = view.findViewById(R.id.iv_product);
                    TextView tv_product_name = view.findViewById(R.id.tv_product_name);
                    SpuListBean.DataBean.PopularBean popularBean = dataBean.getPopular().get(itemPosition);
                    StringTools.setTextViewValue(tv_product_name, popularBean.getName(), "");
                    LoadImage.displayimages(popularBean.getMainPic(), iv_product);

                    return view;
                }
            });

            holder.mgv_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long l) {
                    // The cell index points into the same popular list that getCount measures, so
                    // the reported name and id belong to the tapped cell.
                    SpuListBean.DataBean.PopularBean popularBean = dataBean.getPopular().get(itemPosition);
                    mOnItemClickListener.onItemSelected(popularBean.getName(), String.valueOf(popularBean.getId()));
                }
            });
        } else if (position == 1) {  //其他机型
            StringTools.setTextViewValue(holder.tv_brand_name, dataBean.getBrandName(), "");

            // Same setup as row 0, but over every model of the brand.
            holder.mgv_product.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return dataBean.getSpu().size();
                }

                @Override
                public Object getItem(int i) {
                    return null;
                }

                @Override
                public long getItemId(int i) {
                    return 0;
                }

                @Override
                public View getView(int itemPosition, View view, ViewGroup viewGroup) {
                    if (view == null) view = View.inflate(context, R.layout.item_product, null);
                    ImageView iv_product = view.findViewById(R.id.iv_product);
                    TextView tv_product_name = view.findViewById(R.id.tv_product_name);
                    SpuListBean.DataBean.SpuBean spuBean = dataBean.getSpu().get(itemPosition);
                    StringTools.setTextViewValue(tv_product_name, spuBean.getName(), "");
                    LoadImage.displayimages(spuBean.getMainPic(), iv_product);

                    return view;
                }
            });

            holder.mgv_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int itemPosition, long l) {
                    SpuListBean.DataBean.SpuBean spuBean = dataBean.getSpu().get(itemPosition);
                    mOnItemClickListener.onItemSelected(spuBean.getName(), String.valueOf(spuBean.getId()));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Two rows whenever any brand exists, however many there are. An empty list shows no rows,
        // so the selectedPosition lookup never runs on an empty list.
        return listbean.size() == 0 ? 0 : 2;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_brand_name;
        MyGridview mgv_product;

        public MyViewHolder(View view) {
            super(view);
            tv_brand_name = view.findViewById(R.id.tv_brand_name);
            mgv_product = view.findViewById(R.id.mgv_product);
        }
    }

    public interface OnItemSelectedListener {
        public void onItemSelected(String name, String id);
    }

}
