/*
 * List cell for one local picture file: it loads the image at path into the thumbnail view and
 * shows a selection icon only when type is nonzero, marked by isSelected. compareTo orders
 * pictures by createTime with the newest first, so sorting a list puts the latest picture at the
 * top.
 */
package com.norvivik.smarthome.listbean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ImageUtil;

/**
 * 本地图片参数
 */

public class LocalPictureBean extends Cell implements Comparable<LocalPictureBean> {
    public long    createTime;
    public String  name; //名字
    public String  path; //路径
    public long    size; //大小
    /**
     * Read at bind time, so a change shows only after the row is rebound.
     */
    public boolean isSelected = false; //是否选中
    public int     type       = 0; //0 隐藏选择图标，其他显示

    public long getCreateTime() {
        return createTime;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        ImageUtil.with(holder.getContext(), path, holder.getImageView(R.id.imageView));
        ImageView view = holder.getImageView(R.id.selected_img);
        // Visibility and selected state are set on every bind, so a recycled view does not carry
        // another picture's state.
        view.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        view.setSelected(isSelected);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_local_pictrue_layout, parent);
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public int compareTo(LocalPictureBean o) {
        // A larger createTime returns -1, which gives descending order; equal times compare as 0.
        if (this.createTime == o.getCreateTime()) {
            return 0;
        } else if (this.createTime > o.getCreateTime()) {
            return -1;
        } else {
            return 1;
        }
    }
}
