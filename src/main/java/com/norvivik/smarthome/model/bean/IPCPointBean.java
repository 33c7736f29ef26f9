/*
 * Camera preset point that is also its own list row: the item type, holder creation and binding
 * are overridden here, while x and y stay as strings that the row never shows.
 */
package com.norvivik.smarthome.model.bean;

import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;

import java.io.Serializable;

/**
 * 摄像机的一个预置点：编号 num、名称 name、云台位置 x/y。列表中一行显示名称，带修改和删除按钮。
 */
public class IPCPointBean extends Cell implements Serializable {
    private int num;
    private String name;
    private String x;
    private String y;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    @Override
    public int getItemType() {
        // Every point reports type 0, so all points share one view type.
        return 0;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read; each call builds a holder from the point layout.
        return new RVBaseViewHolder(R.layout.item_ipc_point_layout, parent);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // A null name is shown as an empty string, so the row is never given null.
        holder.setText(R.id.point_name, name == null ? "" : name);
    }
}
