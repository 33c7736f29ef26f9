/*
 * Abstract RecyclerView adapter over a typed list: subclasses build BaseHolderRV items, and
 * binding is passed to the holder's refresh with the position and element. The click listener is a
 * public field that holders read when a row is tapped. setDatas and both remove methods redraw the
 * whole list.
 */
package com.norvivik.smarthome.common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：子类只需在 createViewHolder 中返回自己的 BaseHolderRV。
 */
public abstract class BaseAdapterRV<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<T> listData;
    public OnItemClickListener<T> listener;

    public interface OnItemClickListener<T> {
        void onItemClick(View v, int position, T bean);
    }

    public BaseAdapterRV(Context context, List<T> listData) {
        this.context = context;
        // A null list becomes an empty one, so getItem and remove need no null checks; a non-null
        // list is kept, not copied.
        this.listData = listData == null ? new ArrayList<>() : listData;
    }

    public abstract BaseHolderRV<T> createViewHolder(Context context, ViewGroup parent, int viewType);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(context, parent, viewType);
    }

    /**
     * Each holder must be a BaseHolderRV returned by createViewHolder, because the cast is
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseHolderRV<T>) holder).refresh(position, listData.get(position));
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    /** 替换数据并刷新 */
    public void setDatas(List<T> datas) {
        this.listData = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return listData;
    }

    public T getItem(int position) {
        return listData.get(position);
    }

    public void remove(int position) {
        if (position >= 0 && position < listData.size()) {
            listData.remove(position);
            // A full refresh rather than notifyItemRemoved, so no removal animation plays and
            // every visible holder rebinds with its new position.
            notifyDataSetChanged();
        }
    }

    public void remove(T item) {
        // List.remove drops only the first equal element and returns false when the element is
        // absent, in which case nothing is redrawn.
        if (listData.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }
}
