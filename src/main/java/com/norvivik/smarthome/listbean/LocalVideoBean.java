/*
 * List cell for one local video file: it loads a thumbnail with Glide and shows the file name and
 * createTime formatted as yyyy-MM-dd HH:mm:ss. The selection icon follows the same type and
 * isSelected rules as the picture cell, and compareTo sorts videos newest first by createTime.
 */
package com.norvivik.smarthome.listbean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.TimeUtil;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 本地视屏参数
 */

public class LocalVideoBean extends Cell implements Comparable<LocalVideoBean> {
    public long    createTime;
    public String  name; //名字
    public String  path; //路径
    public long    size; //大小
    public boolean isSelected = false; //是否选中
    public int     type       = 0; //0 隐藏选择图标，其他显示
    public String  url;            //远程地址
    public String  file;           //文件地址

    public long getCreateTime() {
        return createTime;
    }

    public String getFile() {
        return file;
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

    public String getUrl() {
        return url;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        ImageView videoThumbnail = holder.getImageView(R.id.videoThumbnail);
        ImageView view           = holder.getImageView(R.id.selected_img);
        // path is wrapped in a File, so it is loaded as a local filesystem path.
        Glide.with(holder.getContext()).load(new File(path)).into(videoThumbnail);
        // The icon is hidden when type is 0 and shown otherwise; the selected state mirrors
        // isSelected and is reset on each bind, so recycled views stay correct.
        view.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        view.setSelected(isSelected);
        holder.setText(R.id.fileName, name);
        // createTime is handed to TimeUtil with the full date-time pattern, so its unit must match
        // what that helper expects.
        holder.setText(R.id.createTime, TimeUtil.getTargetString(createTime, "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_local_video_layout, parent);
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFile(String file) {
        this.file = file;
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

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int compareTo(LocalVideoBean o) {
        // Returns -1 when this item is newer, so sorted lists run from latest to oldest; ties give
        // 0.
        if (createTime == o.getCreateTime()) {
            return 0;
        } else if (createTime > o.getCreateTime()) {
            return -1;
        } else {
            return 1;
        }
    }
}
