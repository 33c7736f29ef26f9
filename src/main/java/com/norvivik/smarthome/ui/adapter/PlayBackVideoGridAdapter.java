/*
 * Fills a grid with recorded videos. Each cell shows a name and time parsed from the file name,
 * plus a mark when the video is selected for deletion. Selection is tracked in two maps.
 * mCheckedDeleteMap is keyed by each record's url_address and is seeded by init.
 * mCheckedDeletePicMap is keyed by a caller-supplied video key. setVideoSelected toggles both maps
 * together, while select-all and clear set every key in both. getView reads the first map for each
 * record, so init with the same records must run before the grid is shown.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.DateUtil;
import com.norvivik.smarthome.common.util.StringUtil;
import com.norvivik.smarthome.model.bean.RecordInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlayBackVideoGridAdapter extends BaseAdapter {
    public Context mContext;
    public List<RecordInfo> mRecordInfos;
    public List<HashMap<String, String>> mVideoLastViewList;
    public LayoutInflater mLayoutInflater;
    public int mItemHeight = 0;
    public int mItemWidth = 0;

    public class ViewHolder {
        public ImageView mImagePic;
        public TextView mTxtVideoName;
        public TextView playback_grid_time;
        public ImageView mImageSelected;
    }

    /**
     * Stores the given lists by reference. This class does not read the second list.
     */
    public PlayBackVideoGridAdapter(Context context, List<RecordInfo> recordinfos, List<HashMap<String, String>> videolastviewlist) {
        mContext = context;
        mRecordInfos = recordinfos;
        mVideoLastViewList = videolastviewlist;
        mLayoutInflater = LayoutInflater.from(mContext);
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
    public View getView(final int position, View view_item, ViewGroup parent) {
        ViewHolder holder;
        View view = view_item;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.playback_gridview_item, null);

            holder = new ViewHolder();
            holder.mImagePic = view.findViewById(R.id.playback_grid_img);
            holder.playback_grid_time = view.findViewById(R.id.playback_grid_time);

            holder.mTxtVideoName = view.findViewById(R.id.playback_grid_name);

            holder.mImageSelected = view.findViewById(R.id.playback_grid_select);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        RecordInfo recordinfo = mRecordInfos.get(position);

        // Keyed by url_address, not by file name. Both branches set visibility so a recycled cell
        // drops the previous mark.
        if (mCheckedDeleteMap.get(recordinfo.url_address)) {
            holder.mImageSelected.setVisibility(View.VISIBLE);
        } else {
            holder.mImageSelected.setVisibility(View.GONE);
        }
        // The file name is read as parts split by "_". Part three is the time, with ".3gp"
        // removed. Part two is the name: if it contains "-", the whole file name is shown;
        // otherwise it is decoded from hex. Any failure is caught, so the row still renders.
        // On any failure the row shows the whole file name and an empty time.
        try {
            String file_name = recordinfo.file_name;
            String[] arr = file_name.split("_");
            String time = parseTime(arr[2].replace(".3gp", ""));
            if (arr[1].contains("-")) {
                holder.mTxtVideoName.setText(recordinfo.file_name);
            } else {
                holder.mTxtVideoName.setText(StringUtil.hexStringToString(arr[1]));
            }
            holder.playback_grid_time.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
            holder.mTxtVideoName.setText(recordinfo.file_name);
            holder.playback_grid_time.setText("");
        }
        return view;
    }


    /**
     * Converts a "yyyy-MM-dd HH-mm-ss" stamp into "yyyy-MM-dd  HH:mm:ss". The dashes in the time
     * become colons, and two spaces separate date and time.
     */
    private String parseTime(String s) {
        return DateUtil.formatDateString(s, "yyyy-MM-dd HH-mm-ss", "yyyy-MM-dd  HH:mm:ss");
    }

    // 勾选删除项 关联
    public HashMap<String, Boolean> mCheckedDeleteMap = new HashMap<String, Boolean>();
    /**
     * Separate selection state keyed by the video key passed to setVideoSelected. It is not
     * counted by getDeleteCount.
     */
    public HashMap<String, Boolean> mCheckedDeletePicMap = new HashMap<String, Boolean>();

    public HashMap<String, Boolean> getCheckedDeleteMap() {
        return mCheckedDeleteMap;
    }


    public HashMap<String, Boolean> getCheckedDeletePicMap() {
        return mCheckedDeletePicMap;
    }

    /**
     * 初始化 全部 设为不勾选状态
     */
    public void init(List<RecordInfo> recordinfos) {
        // Clears first so removed videos do not linger. Every url_address then starts unselected,
        // and duplicates collapse into one entry.
        mCheckedDeleteMap.clear();
        if (recordinfos != null && recordinfos.size() > 0) {
            for (RecordInfo recordinfo : recordinfos) {
                mCheckedDeleteMap.put(recordinfo.url_address, false);
            }
        }
    }

    public void initLastPic(List<HashMap<String, String>> videolastviewlist) {
        // Empties the picture selection map. Keys can be added by callers through
        // getCheckedDeletePicMap.
        mCheckedDeletePicMap.clear();
        if (videolastviewlist != null && videolastviewlist.size() > 0) {
            for (HashMap<String, String> videolastviewmap : videolastviewlist) {
            }
        }
    }


    /**
     * 刷新数据 选中和取消选中
     */
    public void setVideoSelected(RecordInfo recordinfo, String videokey) {
        // Flips the video's flag and the picture flag for videokey, then redraws. videokey needs
        // an entry in mCheckedDeletePicMap, because its Boolean is negated here.
        mCheckedDeleteMap.put(recordinfo.url_address,
                !mCheckedDeleteMap.get(recordinfo.url_address));

        mCheckedDeletePicMap.put(videokey, !mCheckedDeletePicMap.get(videokey));
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void setAllVideoSelected() {
        // Replacing values of existing keys during iteration does not alter the map's structure,
        // so both loops run without ConcurrentModificationException.
        Iterator iter = mCheckedDeleteMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            mCheckedDeleteMap.put((String) key, true);
        }

        Iterator picIter = mCheckedDeletePicMap.entrySet().iterator();
        while (picIter.hasNext()) {
            Map.Entry picEntry = (Map.Entry) picIter.next();
            Object picKey = picEntry.getKey();
            mCheckedDeletePicMap.put((String) picKey, true);
        }
        notifyDataSetChanged();
    }

    /**
     * 清楚所有选中数据
     */
    public void clearChooseDeleteItemData() {

        // Resets both maps to false but keeps their keys, so later toggles still find an entry.
        Iterator iter = mCheckedDeleteMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            mCheckedDeleteMap.put((String) key, false);
        }

        Iterator picIter = mCheckedDeletePicMap.entrySet().iterator();
        while (picIter.hasNext()) {
            Map.Entry picEntry = (Map.Entry) picIter.next();
            Object picKey = picEntry.getKey();
            mCheckedDeletePicMap.put((String) picKey, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Counts only true entries in the video map. For example, five videos with three selected
     * gives 3, whatever the picture map holds.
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
