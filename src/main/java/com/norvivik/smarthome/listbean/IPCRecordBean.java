/*
 * Shows one recorded file in a list row. The `file` field packs its values into '&'-separated
 * fields: binding shows field 1 and a size formatted from field 3, while `compareTo` orders
 * records by the time parsed from field 1. `equals` and `hashCode` both use the same three fields,
 * so records with equal values count as duplicates in hashed collections.
 */
package com.norvivik.smarthome.listbean;

import android.os.Build;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.TimeUtil;

import java.util.Objects;

public class IPCRecordBean extends Cell implements Comparable<IPCRecordBean> {
    public String file;// 格式 文件名称&上传时间&序号&大小
    public String curTime;
    public String name;

    public IPCRecordBean(String file, String curTime, String name) {
        this.file = file;
        this.curTime = curTime;
        this.name = name;
    }

    /**
     * Only an object of exactly this class can be equal. Two records are equal when `file`,
     * `curTime` and `name` are all equal, with nulls counting as equal to each other.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IPCRecordBean.class != obj.getClass()) {
            return false;
        }
        IPCRecordBean that = (IPCRecordBean) obj;
        return Objects.equals(file, that.file) && Objects.equals(curTime, that.curTime) && Objects.equals(name, that.name);

    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        // Hashes the same three fields that `equals` compares, which keeps equal records in the
        // same hash bucket.
        return Objects.hash(file, curTime, name);
    }


    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        try {
            // Needs at least four '&' fields. A short or non-numeric file string stops binding at
            // that field without throwing, and the fields it does not reach stay blank.
            holder.setText(R.id.tv_device_call_what, "");
            holder.setText(R.id.tv_device_call_time, "");
            String[] infos = file.split("&");
            holder.setText(R.id.tv_device_call_name, name);
            holder.setText(R.id.tv_device_call_what, infos[1]);
            // Uses integer division, so 1536 shows as "1K" and 3145728 as "3M". Values under 1024
            // keep the "B" suffix.
            int size = Integer.parseInt(infos[3]);
            String sizeStr = size + "B";
            if (size >= 1024) {
                sizeStr = size / 1024 + "K";
                if (size >= 1024 * 1024) {
                    sizeStr = size / 1024 / 1024 + "M";
                }
            }
            holder.setText(R.id.tv_device_call_time, sizeStr);
        } catch (Exception ignored) {
        }
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new RVBaseViewHolder(R.layout.item_tf_record, parent);
    }

    @Override
    public int compareTo(IPCRecordBean o) {
        // Both `file` strings must have at least two '&' fields. If the argument's time is later,
        // the result is 1, so an ascending sort puts later records first.
        String[] infos = o.file.split("&");
        String[] thisInfos = this.file.split("&");
        if (TimeUtil.getTime(infos[1], "yyyy-MM-dd HH:mm:ss") == TimeUtil.getTime(thisInfos[1], "yyyy-MM-dd HH:mm:ss")) {
            return 0;
        } else if (TimeUtil.getTime(infos[1], "yyyy-MM-dd HH:mm:ss") > TimeUtil.getTime(thisInfos[1], "yyyy-MM-dd HH:mm:ss")) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemType() {
        // Every record uses the same single view type and layout.
        return 0;
    }
}
