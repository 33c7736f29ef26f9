/*
 * List cell for one gateway log entry: it holds the gateway number, type and name plus the log
 * content, type and time, and binds name, time and content into an event row. The displayed name
 * is looked up in the local database by gateway number and type, and the record's own gwname
 * replaces it whenever that field is non-null.
 */
package com.norvivik.smarthome.listbean;

import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.model.db.MyDbHelper;

public class LogRecordBean extends Cell {


    /**
     * gwname : String 网关名称
     * gwno :  String 网关id
     * gwtype : int 网关类型
     * logcontent : String 日志内容
     * logtype : int 日志类型
     * time : String 时间
     */

    public String gwname;
    public String gwno;
    public int    gwtype;
    public String logcontent;
    public int    logtype;
    public String time;

    public String getGwname() {
        return gwname;
    }

    public String getGwno() {
        return gwno;
    }

    public int getGwtype() {
        return gwtype;
    }

    public String getLogcontent() {
        return logcontent;
    }

    public int getLogtype() {
        return logtype;
    }

    public String getTime() {
        return time;
    }

    public void setGwname(String gwname) {
        this.gwname = gwname;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }

    public void setGwtype(int gwtype) {
        this.gwtype = gwtype;
    }

    public void setLogcontent(String logcontent) {
        this.logcontent = logcontent;
    }

    public void setLogtype(int logtype) {
        this.logtype = logtype;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // Queries the gwname column for this gwno, passing gwtype as a string; the query runs on
        // every bind.
        String name = MyDbHelper.getipBygwno(this.gwno, String.valueOf(this.gwtype), "gwname");

        // A non-null gwname on the record wins over the database value, so the lookup only matters
        // when the record carries no name.
        if (gwname != null) {
            name = gwname;
        }
        holder.setText(R.id.tv_event_update_name, name);
        holder.setText(R.id.tv_event_time, time);
        holder.setText(R.id.tv_event_update_show, logcontent);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_message_event_update, parent);
    }
}
