// Stand-in for com.contrarywind:wheelview (not served): told the index a WheelView settles on
// after the user scrolls it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
