/*
 * Base list-item holder that inflates its layout and calls onFindViews in its constructor. The
 * adapter calls refresh on each bind, which stores the current position and element before
 * onRefreshView fills the views. Row taps go to onItemClick, which by default forwards them to the
 * adapter's listener.
 */
package com.norvivik.smarthome.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用列表项：构造时加载布局并查找控件（onFindViews），绑定时由 onRefreshView 填充数据，
 * 整行点击回调 onItemClick，再转给适配器的点击监听。
 */
public abstract class BaseHolderRV<T> extends RecyclerView.ViewHolder {
    public Context context;
    public BaseAdapterRV<T> adapter;
    public int position;
    public T bean;

    public BaseHolderRV(Context context, ViewGroup parent, BaseAdapterRV<T> adapter, int position, int itemResId) {
        super(LayoutInflater.from(context).inflate(itemResId, parent, false));
        this.context = context;
        this.adapter = adapter;
        this.position = position;
        // Runs inside the base constructor, before the subclass's field initializers and
        // constructor body, so subclass fields are not yet set here.
        onFindViews(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position and bean fields at tap time, so it gets the values from the
                // latest refresh; bean is still null before the first bind.
                onItemClick(v, BaseHolderRV.this.position, bean);
            }
        });
    }

    /** 查找控件 */
    public abstract void onFindViews(View itemView);

    /** 刷新控件数据 */
    public abstract void onRefreshView(T bean, int position);

    /** 整行点击，子类可重写（先调用 super） */
    public void onItemClick(View v, int position, T bean) {
        if (adapter != null && adapter.listener != null) {
            adapter.listener.onItemClick(v, position, bean);
        }
    }

    void refresh(int position, T bean) {
        this.position = position;
        this.bean = bean;
        onRefreshView(bean, position);
    }
}
