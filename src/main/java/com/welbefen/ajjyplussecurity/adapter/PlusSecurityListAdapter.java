/*
 * Shared RecyclerView adapter for the security lists: each subclass supplies a row layout id, a
 * holder factory and a bind method. onCreateViewHolder inflates the layout and calls
 * newViewHolder; onBindViewHolder calls bind with the item at that position and then, if a
 * listener is set, makes the holder's itemLayout clickable.
 */
package com.welbefen.ajjyplussecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 安防列表的公共部分：按布局创建行，每行显示一条数据，设置了监听时点击行回调 onItemClick(行, 位置)
 */
public abstract class PlusSecurityListAdapter<T, VH extends PlusSecurityListAdapter.ItemViewHolder> extends RecyclerView.Adapter<VH> {

    public Context context;
    /**
     * The caller's list is kept by reference, not copied.
     */
    public List<T> items;
    public OnItemClickListener listener;
    private final int layoutId;

    protected PlusSecurityListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws here.
        return items.size();
    }

    /** 用一条数据填写一行 */
    protected abstract void bind(@NonNull VH holder, T bean);

    /** 用布局创建一行的ViewHolder */
    protected abstract VH newViewHolder(@NonNull View view);

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        bind(holder, items.get(position));
        // The listener is read when the row is bound, so rows bound before setListener get no
        // click handling until they are bound again.
        if (listener != null) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound, and passes the whole
                    // row view rather than the itemLayout that was tapped.
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only to supply layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return newViewHolder(view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** 一行：itemLayout 为点击的区域 */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;

        public ItemViewHolder(@NonNull View itemView, int itemLayoutId) {
            super(itemView);
            itemLayout = itemView.findViewById(itemLayoutId);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
