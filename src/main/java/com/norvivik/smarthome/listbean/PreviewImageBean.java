/*
 * Page cell for previewing one full-size picture: it stores an image path and, on bind, has Glide
 * load it into a PhotoView.
 */
package com.norvivik.smarthome.listbean;

import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.ui.widgets.PhotoView;

import com.bumptech.glide.Glide;

/**
 * 预览大图参数
 */

public class PreviewImageBean extends Cell {

    public String path;

    public PreviewImageBean(String path) {
        this.path = path;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // Glide receives path as a string, so it can be any file path or URI string that Glide
        // resolves.
        PhotoView iamge = holder.getView(R.id.iamge);
        Glide.with(holder.getContext()).load(path)
           .into(iamge);

    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_preview_picture_layout, parent);
    }
}
