/*
 * Fills a grid with cached pictures and marks which ones are selected for deletion. Each picture
 * is loaded with Glide from Config.CACHE_IMG_PATH joined with the record's file name. Selection
 * state lives in mCheckedDeleteMap, keyed by file name. init must seed an entry for every file
 * before getView or setVideoSelected runs, since both read a Boolean for that name. The
 * bulk-select, clear and count methods work on whatever keys the map holds.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.MyApp;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.RecordInfo;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlayBackPicGridAdapter extends BaseAdapter {

    public Context mContext;
    public MyApp mAppInfo;
    public List<RecordInfo> mRecordInfos;


    public PlayBackPicGridAdapter(Context context, MyApp appInfo,
                                  List<RecordInfo> recordinfos) {
        mContext = context;
        mAppInfo = appInfo;
        mRecordInfos = recordinfos;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty grid.
        if (mRecordInfos != null) {
            return mRecordInfos.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Only new cells are inflated. Recycled cells get their holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.pictrue_gridview_item, null);
            holder = new ViewHolder();
            holder.mImagePic = convertView.findViewById(R.id.iv_picture);
            holder.mImageSelected = convertView
                    .findViewById(R.id.playback_grid_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String file_name = mRecordInfos.get(position).file_name;
        // Both branches set the overlay's visibility, so a recycled cell never keeps the previous
        // file's selection mark.
        if (mCheckedDeleteMap.get(file_name)) {
            holder.mImageSelected.setVisibility(View.VISIBLE);
        } else {
            holder.mImageSelected.setVisibility(View.GONE);
        }
        // Builds the path as the cache directory, a slash and the file name, for example the cache
        // directory followed by "/a.jpg".
        Glide.with(mContext)
                .load(Config.CACHE_IMG_PATH + "/" + file_name).into(holder.mImagePic);
        return convertView;
    }

    public class ViewHolder {
        public ImageView mImagePic;
        public ImageView mImageSelected;
    }

    // 勾选删除项 关联
    public HashMap<String, Boolean> mCheckedDeleteMap = new HashMap<String, Boolean>();

    public HashMap<String, Boolean> getCheckedDeleteMap() {
        return mCheckedDeleteMap;
    }

    /**
     * 初始化 全部 设为不勾选状态
     */
    public void init(List<RecordInfo> recordinfos) {
        // Clearing first drops files that are no longer in the list. Duplicate file names collapse
        // into one entry.
        mCheckedDeleteMap.clear();
        if (recordinfos != null && recordinfos.size() > 0) {
            for (RecordInfo recordinfo : recordinfos) {
                mCheckedDeleteMap.put(recordinfo.file_name, false);
            }
        }
    }

    /**
     * 刷新数据 选中和取消选中
     */
    public void setVideoSelected(RecordInfo recordinfo) {
        // Flips the file's flag, so false becomes true and true becomes false. It then redraws so
        // the overlay follows.
        mCheckedDeleteMap.put(recordinfo.file_name,
                !mCheckedDeleteMap.get(recordinfo.file_name));
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void setAllVideoSelected() {
        // put on an existing key only replaces its value and does not change the map's structure,
        // so updating while iterating over entrySet does not throw
        // ConcurrentModificationException.
        Iterator iter = mCheckedDeleteMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            mCheckedDeleteMap.put((String) key, true);
        }
        notifyDataSetChanged();
    }

    /**
     * 清楚所有选中数据
     */
    public void clearChooseDeleteItemData() {

        // Resets every known key to false without removing it, so the files stay selectable
        // afterwards.
        Iterator iter = mCheckedDeleteMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            mCheckedDeleteMap.put((String) key, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Counts the true entries. For example, three keys with two selected gives 2. The count
     * reflects the map's keys, not the current list.
     */
    public int getDeleteCount() {
        int count = 0;
        for (Map.Entry<String, Boolean> entry : mCheckedDeleteMap.entrySet()) {
            if (entry.getValue()) {
                count++;
            }
        }
        return count;
    }

}
