// Stand-in for ExpandableRecyclerAdapter (com.zaihuishou:expandablerecycleradapter, not served): makes and fills the view of
// one kind of row.
package com.zaihuishou.expandablerecycleradapter.viewholder;

import android.view.View;

public abstract class AbstractAdapterItem<T> {

    /** The row's layout. */
    public abstract int getLayoutResId();

    /** Finds the row's views once the layout is inflated. */
    public abstract void onBindViews(View root);

    /** Sets what does not change between rows (listeners, fixed texts). */
    public abstract void onSetViews();

    /** Fills the row with the item at position. */
    public void onUpdateViews(T model, int position) {
    }
}
