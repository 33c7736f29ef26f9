/*
 * List cell for an air-conditioning panel record, with fields that follow the keys in the sample
 * comment. Binding shows only the panel and room names. The humidity, mode, temperature, wind,
 * state and on/off fields are only stored here and reached through the getters and setters.
 */
package com.norvivik.smarthome.listbean;

import android.view.ViewGroup;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;

public class AirconditioningPanelBean extends Cell {
    /**
     * humidity : 1
     * mode : 1
     * panel_id : 1
     * panel_name : 1
     * room_name : 1
     * roomid : 1
     * state : 1
     * temp : 1
     * wind_dir : 1
     * wind_speed : 1
     * on_off : 1
     */

    public int humidity;
    public int mode;
    public int panel_id;
    /**
     * Written to the panelName text view on every bind.
     */
    public String panel_name;
    /**
     * Written to the roomName text view on every bind.
     */
    public String room_name;
    /**
     * Stored as a String, unlike the numeric panel_id.
     */
    public String roomid;
    public int state;
    public int temp;
    public int wind_dir;
    public int wind_speed;
    public int on_off;

    /**
     * Every instance reports item type 0, so all rows share one view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public int getHumidity() {
        return humidity;
    }

    public int getMode() {
        return mode;
    }

    public int getPanel_id() {
        return panel_id;
    }

    public String getPanel_name() {
        return panel_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoomid() {
        return roomid;
    }

    public int getState() {
        return state;
    }

    public int getTemp() {
        return temp;
    }

    public int getWind_dir() {
        return wind_dir;
    }

    public int getWind_speed() {
        return wind_speed;
    }

    public int getOn_off() {
        return on_off;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPanel_id(int panel_id) {
        this.panel_id = panel_id;
    }

    public void setPanel_name(String panel_name) {
        this.panel_name = panel_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setWind_dir(int wind_dir) {
        this.wind_dir = wind_dir;
    }

    public void setWind_speed(int wind_speed) {
        this.wind_speed = wind_speed;
    }

    public void setOn_off(int on_off) {
        this.on_off = on_off;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        holder.getImageView(R.id.flagImage);
        TextView panelName = holder.getTextView(R.id.panelName);
        TextView roomName = holder.getTextView(R.id.roomName);
        holder.getImageView(R.id.settingImage);

        // Text is set straight from the fields, so a null name leaves the view blank.
        panelName.setText(panel_name);
        roomName.setText(room_name);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder inflates item_air_conditioning_panel_bean_layout inside parent.
        return new RVBaseViewHolder(R.layout.item_air_conditioning_panel_bean_layout, parent);
    }
}
