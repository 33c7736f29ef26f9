// Stand-in for ExpandableRecyclerAdapter (com.zaihuishou:expandablerecycleradapter, not served): a RecyclerView adapter over a
// list whose expandable items show their children (recursively) right after them while expanded.
package com.zaihuishou.expandablerecycleradapter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<BaseExpandableAdapter.ItemViewHolder>
        implements AbstractExpandableAdapterItem.ParentListItemExpandCollapseListener {
    protected List<Object> mDataList;
    private final List<Object> mTypes = new ArrayList<>();

    protected BaseExpandableAdapter(List data) {
        mDataList = data == null ? new ArrayList<>() : data;
        // Items that start expanded show their children from the start.
        for (int i = 0; i < mDataList.size(); i++) {
            Object item = mDataList.get(i);
            if (item instanceof ExpandableListItem && ((ExpandableListItem) item).isExpanded()) {
                List<?> children = ((ExpandableListItem) item).getChildItemList();
                if (children != null) {
                    mDataList.addAll(i + 1, children);
                }
            }
        }
    }

    /** The row maker for a kind of row. */
    @NonNull
    public abstract AbstractAdapterItem<Object> getItemView(Object type);

    /** The kind of row an item needs. */
    public abstract Object getItemViewType(Object t);

    public List<?> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object type = getItemViewType(mDataList.get(position));
        int index = mTypes.indexOf(type);
        if (index < 0) {
            mTypes.add(type);
            index = mTypes.size() - 1;
        }
        return index;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractAdapterItem<Object> item = getItemView(mTypes.get(viewType));
        View root = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        item.onBindViews(root);
        item.onSetViews();
        if (item instanceof AbstractExpandableAdapterItem) {
            ((AbstractExpandableAdapterItem) item).setParentListItemExpandCollapseListener(this);
        }
        return new ItemViewHolder(root, item);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.item.onUpdateViews(mDataList.get(position), position);
    }

    @Override
    public void onParentListItemExpanded(int position) {
        Object item = mDataList.get(position);
        if (!(item instanceof ExpandableListItem)) {
            return;
        }
        ExpandableListItem parent = (ExpandableListItem) item;
        parent.setExpanded(true);
        List<?> children = parent.getChildItemList();
        if (children != null && !children.isEmpty()) {
            mDataList.addAll(position + 1, children);
            notifyItemRangeInserted(position + 1, children.size());
        }
        notifyItemChanged(position);
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        Object item = mDataList.get(position);
        if (!(item instanceof ExpandableListItem)) {
            return;
        }
        int count = visibleDescendants((ExpandableListItem) item);
        collapseChildren((ExpandableListItem) item);
        ((ExpandableListItem) item).setExpanded(false);
        for (int i = 0; i < count; i++) {
            mDataList.remove(position + 1);
        }
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
        notifyItemChanged(position);
    }

    private static int visibleDescendants(ExpandableListItem item) {
        if (!item.isExpanded() || item.getChildItemList() == null) {
            return 0;
        }
        int count = 0;
        for (Object child : item.getChildItemList()) {
            count++;
            if (child instanceof ExpandableListItem) {
                count += visibleDescendants((ExpandableListItem) child);
            }
        }
        return count;
    }

    private static void collapseChildren(ExpandableListItem item) {
        if (item.getChildItemList() == null) {
            return;
        }
        for (Object child : item.getChildItemList()) {
            if (child instanceof ExpandableListItem) {
                collapseChildren((ExpandableListItem) child);
                ((ExpandableListItem) child).setExpanded(false);
            }
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final AbstractAdapterItem<Object> item;

        ItemViewHolder(View itemView, AbstractAdapterItem<Object> item) {
            super(itemView);
            this.item = item;
        }
    }
}
