// Stand-in for ExpandableRecyclerAdapter (com.zaihuishou:expandablerecycleradapter, not served): a row whose item can expand
// and collapse; expandView and collapseView show or hide its children.
package com.zaihuishou.expandablerecycleradapter.viewholder;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

public abstract class AbstractExpandableAdapterItem extends AbstractAdapterItem<Object> {
    private ExpandableListItem mExpandableListItem;
    private ParentListItemExpandCollapseListener mListener;

    /** Set by the adapter: shows or hides the children of the item at a row. */
    public interface ParentListItemExpandCollapseListener {
        void onParentListItemExpanded(int position);

        void onParentListItemCollapsed(int position);
    }

    private int mPosition;

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        mListener = listener;
    }

    public ExpandableListItem getExpandableListItem() {
        return mExpandableListItem;
    }

    /** Called when the item expands (true) or collapses (false). */
    public abstract void onExpansionToggled(boolean expanded);

    public void expandView() {
        if (mExpandableListItem != null && !mExpandableListItem.isExpanded()) {
            onExpansionToggled(true);
            if (mListener != null) mListener.onParentListItemExpanded(mPosition);
        }
    }

    public void collapseView() {
        if (mExpandableListItem != null && mExpandableListItem.isExpanded()) {
            onExpansionToggled(false);
            if (mListener != null) mListener.onParentListItemCollapsed(mPosition);
        }
    }

    @Override
    public void onUpdateViews(Object model, int position) {
        mPosition = position;
        mExpandableListItem = model instanceof ExpandableListItem ? (ExpandableListItem) model : null;
    }
}
