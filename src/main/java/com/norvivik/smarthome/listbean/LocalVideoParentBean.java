/*
 * Date-group header for the local video list, pairing a yyyy-MM-dd key with that day's videos.
 * Binding shows a today label when the key equals the current date, or the key itself otherwise,
 * and the Comparator orders groups by the key's digits in ascending order.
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

public class LocalVideoParentBean extends Cell implements Comparator<LocalVideoParentBean> {
    /**
     * Must hold only digits and hyphens, since compare parses it as an integer after stripping the
     * hyphens.
     */
    public String               key;
    public List<LocalVideoBean> localVideoBeans;

    public LocalVideoParentBean(String key, List<LocalVideoBean> localVideoBeans) {
        this.key = key;
        this.localVideoBeans = localVideoBeans;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getKey() {
        return key;
    }

    public List<LocalVideoBean> getLocalVideoBeans() {
        return localVideoBeans;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        TextView view  = holder.getTextView(R.id.key);
        String   time  = TimeUtil.getCurrentTime("yyyy-MM-dd");
        // Only an exact match with the current date counts as today; each branch sets its own
        // color, so recycled rows stay consistent.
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
        return new RVBaseViewHolder(R.layout.item_local_video_parent_layout, parent);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocalVideoBeans(List<LocalVideoBean> localVideoBeans) {
        this.localVideoBeans = localVideoBeans;
    }

    @Override
    public int compare(LocalVideoParentBean o1, LocalVideoParentBean o2) {
        String s1 = o1.getKey().replace("-", "");
        String s2 = o2.getKey().replace("-", "");
        // For keys 12-34 and 12-30 this yields 1234 - 1230 = 4, a positive result that places the
        // first group after the second.
        return Integer.parseInt(s1) - Integer.parseInt(s2);
    }
}
