// Stand-in for com.contrarywind's OnItemSelectedListener (Android-PickerView, not served).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
