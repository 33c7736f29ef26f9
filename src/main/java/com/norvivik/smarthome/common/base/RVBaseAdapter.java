/*
 * RecyclerView adapter over a list of Cell objects, where each cell supplies its view type,
 * creates its holder and binds it. On each bind it also attaches whole-row click and long-click
 * handlers that look up the cell at the holder's current position, then calls onViewHolderBound as
 * a hook. When a holder is recycled, the cell at its position is asked to release resources. Each
 * data-changing method sends its matching notify call.
 */
package com.norvivik.smarthome.common.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RecyclerItemDefaults;

import java.util.ArrayList;
import java.util.List;

/**
 * 以 Cell 为数据的通用 RecyclerView 适配器：每个 Cell 自己决定类型、创建和绑定 ViewHolder。
 * 点击整行回调 OnItemClickListener，绑定后回调 onViewHolderBound 供页面追加处理。
 */
public class RVBaseAdapter<C extends Cell> extends RecyclerView.Adapter<RVBaseViewHolder> {
    protected List<C> mData = new ArrayList<>();
    private OnItemClickListener<C> listener;

    public interface OnItemClickListener<T extends Cell> {
        void onItemClick(T data, RVBaseViewHolder holder, int position);

        /**
         * Long-click handling is delegated to RecyclerItemDefaults unless a listener overrides it.
         */
        default void onItemLongClick(T data, RVBaseViewHolder holder, int position) {
            RecyclerItemDefaults.onItemLongClick(this, data, holder, position);
        }
    }

    public void setListener(OnItemClickListener<C> listener) {
        this.listener = listener;
    }

    public List<C> getData() {
        return mData;
    }

    /** 换成这份数据（同一个列表对象）并刷新 */
    public void setData(List<C> data) {
        // Keeps the caller's list, so the caller's later changes show up here but need their own
        // notify call.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /** 替换数据并刷新 */
    public void refreshData(List<C> data) {
        // Copies the list, so the caller's later changes do not affect the adapter.
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addAll(List<C> data) {
        if (data == null) {
            return;
        }
        int start = mData.size();
        mData.addAll(data);
        // start is read before adding: with 3 existing and 2 new items, positions 3 to 4 are
        // reported as inserted.
        notifyItemRangeInserted(start, data.size());
    }

    public void remove(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void remove(C cell) {
        // indexOf gives -1 for a cell not in the list, and remove(int) ignores that; only the
        // first equal cell is removed.
        remove(mData.indexOf(cell));
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @NonNull
    @Override
    public RVBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The first cell with a matching type creates the holder for every item of that type; this
        // throws if no cell of viewType remains in the list.
        for (C cell : mData) {
            if (cell.getItemType() == viewType) {
                return cell.onCreateViewHolder(parent, viewType);
            }
        }
        throw new IllegalStateException("no cell of type " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RVBaseViewHolder holder, int position) {
        C cell = mData.get(position);
        cell.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, because items may
            // have moved since; NO_POSITION (-1) fails the range check.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos >= 0 && pos < mData.size()) {
                listener.onItemClick(mData.get(pos), holder, pos);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos >= 0 && pos < mData.size()) {
                listener.onItemLongClick(mData.get(pos), holder, pos);
                // Returning true consumes the long press; with no listener it returns false and
                // the press goes on.
                return true;
            }
            return false;
        });
        onViewHolderBound(cell, holder, position);
    }

    /** 绑定完成后的回调，子类按需重写 */
    public void onViewHolderBound(C cell, RVBaseViewHolder holder, int position) {
    }

    @Override
    public void onViewRecycled(@NonNull RVBaseViewHolder holder) {
        super.onViewRecycled(holder);
        int pos = holder.getAdapterPosition();
        if (pos >= 0 && pos < mData.size()) {
            mData.get(pos).releaseResource();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
