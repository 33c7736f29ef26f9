/*
 * Holds one climate-control panel's state as a list cell and binds it to a row showing the panel
 * name, the room name and a type icon. Every field is public and also has a plain getter and
 * setter. There is no constructor, so numbers start at 0, and the strings and the property list
 * start at null until a caller fills them. Binding reads only panel_name, room_name and item_type.
 * The temperature, humidity, power, mode, wind, state and panel id values are only stored here and
 * returned by the accessors.
 */
package com.norvivik.smarthome.listbean;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.MatchUtil;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;

import java.util.List;

public class TemperatureControllerBean extends Cell {
    public String panel_name;
    public String roomid;
    public String room_name;
    /**
     * Picks the row icon through MatchUtil.getTypeResourceAll, the same lookup SecurityDevicesBean
     * uses with a device type.
     */
    public int item_type;
    public int temp;
    public int humidity;
    public int on_off;
    public int mode;
    public int wind_speed;
    public int state;
    public int wind_dir;
    public int panel_id;
    /**
     * Same endpoint property type that SceneBean reads a scene id from; this class only stores and
     * returns the list.
     */
    public List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties;


    public int getHumidity() {
        return humidity;
    }

    public int getItem_type() {
        return item_type;
    }

    public int getMode() {
        return mode;
    }

    public int getOn_off() {
        return on_off;
    }

    public int getPanel_id() {
        return panel_id;
    }

    public String getPanel_name() {
        return panel_name;
    }

    public List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> getProperties() {
        return properties;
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

    @Override
    public int getItemType() {
        return 0;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOn_off(int on_off) {
        this.on_off = on_off;
    }

    public void setPanel_id(int panel_id) {
        this.panel_id = panel_id;
    }

    public void setPanel_name(String panel_name) {
        this.panel_name = panel_name;
    }

    public void setProperties(List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> properties) {
        this.properties = properties;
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

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_air_conditioning_panel_bean_layout, parent);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder h, int position) {
        ImageView flagImage = h.getImageView(R.id.flagImage);
        TextView panelName = h.getTextView(R.id.panelName);
        TextView roomName = h.getTextView(R.id.roomName);
        ImageView settingImage = h.getImageView(R.id.settingImage);


        // An unset name field is null, which TextView displays as empty text.
        panelName.setText(getPanel_name());

        roomName.setText(getRoom_name());

        flagImage.setImageResource(MatchUtil.getTypeResourceAll(getItem_type()));





    }
}
