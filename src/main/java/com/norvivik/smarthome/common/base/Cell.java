package com.norvivik.smarthome.common.base;

import android.view.ViewGroup;

/**
 * RecyclerView 对应的每个item，需要实现该抽象类方法
 */
public abstract class Cell {
    /**
     * 对应的类型
     */
    public abstract int getItemType();

    /**
     * 此方法告诉RecyclerView如何创建ViewHolder用于展示Cell
     */
    public abstract RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * 此方法告诉RecyclerView如何将你的数据绑定到被创建的ViewHolder
     */
    public abstract void onBindViewHolder(RVBaseViewHolder holder, int position);

    /**
     * 释放资源，子类按需重写
     */
    public void releaseResource(){

    }
}
