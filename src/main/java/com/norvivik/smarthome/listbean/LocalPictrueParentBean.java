/*
 * Date-group header for the local picture list, holding a yyyy-MM-dd key and that day's pictures.
 * Binding shows the key, or a today label when it matches the current date, and the Comparator
 * sorts groups by the key's digits in ascending order.
 */
package com.norvivik.smarthome.listbean;

import android.view.ViewGroup;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.TimeUtil;

import java.util.Comparator;
import java.util.List;

/**
 * 按时间分组父类
 */

public class LocalPictrueParentBean extends Cell implements Comparator<LocalPictrueParentBean> {
    /**
     * Group key, which must hold only digits and hyphens for compare to parse it.
     */
    public String                 key;
    public List<LocalPictureBean> localPictureBeans;

    public LocalPictrueParentBean(String key, List<LocalPictureBean> localPictureBeans) {
        this.key = key;
        this.localPictureBeans = localPictureBeans;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getKey() {
        return key;
    }

    public List<LocalPictureBean> getLocalPictureBeans() {
        return localPictureBeans;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        TextView view  = holder.getTextView(R.id.key);
        String   time  = TimeUtil.getCurrentTime("yyyy-MM-dd");
        // The current date uses the same pattern, so only an exact match counts as today; both
        // branches set the text color, so a recycled row never keeps the other branch's color.
        if (key.equals(time)) {
            view.setTextColor(holder.getContext().getResources().getColor(R.color.add_pepo));
            holder.setText(R.id.key, "今天");
        } else {
            view.setTextColor(holder.getContext().getResources().getColor(R.color.text_666));
            holder.setText(R.id.key, key);
        }
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_local_picture_parent_layout, parent);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocalPictureBeans(List<LocalPictureBean> localPictureBeans) {
        this.localPictureBeans = localPictureBeans;
    }

    @Override
    public int compare(LocalPictrueParentBean o1, LocalPictrueParentBean o2) {
        // Hyphens are stripped, so a key like 12-34 parses as 1234; a key with any other character
        // makes parseInt throw NumberFormatException.
        String s1 = o1.getKey().replace("-", "");
        String s2 = o2.getKey().replace("-", "");
        return Integer.parseInt(s1) - Integer.parseInt(s2);
    }
}
