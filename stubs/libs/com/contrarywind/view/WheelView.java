// Stand-in for com.contrarywind's WheelView (Android-PickerView, not served): a plain vertical list of
// the adapter's items, each row a TextView; a tap on a row selects it and reports it to the listener.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends ScrollView {
    private final LinearLayout column;
    private final int rowHeight;
    private OnItemSelectedListener listener;
    private int current;
    private int visibleCount = 5;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = Math.round(40 * getResources().getDisplayMetrics().density);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
        setVerticalScrollBarEnabled(false);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        column.removeAllViews();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            TextView row = new TextView(getContext());
            row.setText(String.valueOf(adapter.getItem(i)));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            final int index = i;
            // Only a tap selects here: scrolling the list leaves the selection where it was,
            // whereas the library's wheel selects and reports the row that comes to rest in the
            // middle after a drag or fling.
            row.setOnClickListener(v -> {
                setCurrentItem(index);
                if (listener != null) {
                    listener.onItemSelected(index);
                }
            });
            column.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
        setCurrentItem(Math.max(0, Math.min(current, adapter.getItemsCount() - 1)));
    }

    /** Selects a row without telling the listener; only a tap on a row does. */
    public void setCurrentItem(int index) {
        current = index;
        for (int i = 0; i < column.getChildCount(); i++) {
            TextView row = (TextView) column.getChildAt(i);
            row.setTextColor(i == index ? 0xFF333333 : 0xFF999999);
            row.setBackgroundColor(i == index ? 0xFFF0F0F0 : 0x00000000);
        }
        post(() -> scrollTo(0, Math.max(0, (current - visibleCount / 2) * rowHeight)));
    }

    public int getCurrentItem() {
        return current;
    }

    /** A list does not wrap round, so the flag is accepted and the ends stay ends. */
    public void setCyclic(boolean cyclic) {
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int height = visibleCount * rowHeight;
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
