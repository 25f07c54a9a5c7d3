/*
 * Shows adapter rows side by side inside one LinearLayout in a horizontal scroll view. Setting an
 * adapter, and every change or invalidation it reports through the registered observer, runs fill.
 * fill offers the current child at each index to getView for reuse, puts in a returned view only
 * when it differs, and trims surplus children.
 */
package com.melmera.campuswashingbusiness.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向滚动的列表：条目由 adapter 生成，notifyDataSetChanged 时重新绑定
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout container;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops a replaced adapter's changes from refilling this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    /**
     * The listener gets null as its AdapterView.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void fill() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = container.getChildAt(i);
            View view = adapter.getView(i, old, container);
            // Only a different view replaces the child at i, keeping child i the view for position
            // i.
            if (view != old) {
                if (old != null) {
                    container.removeViewAt(i);
                }
                container.addView(view, i);
            }
            final int position = i;
            // Set again on each fill so the position matches; onItemClickListener is read at click
            // time, so a listener set later still applies.
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                }
            });
        }
        // Drops children past the new count: going from 5 items to 3 removes the last 2, and a
        // null adapter empties the container.
        if (container.getChildCount() > count) {
            container.removeViews(count, container.getChildCount() - count);
        }
    }
}
