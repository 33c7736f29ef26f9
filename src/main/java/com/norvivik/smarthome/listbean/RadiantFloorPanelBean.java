/*
 * Data and list cell for one floor-heating panel device. It carries the panel's identity, gateway,
 * room, firmware and status fields plus a list of endpoint properties. Getters and setters expose
 * every field. Binding writes only the panel name and room name into the row, and the row uses the
 * air-conditioning panel item layout.
 */
package com.norvivik.smarthome.listbean;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;

import java.util.List;

/**
 * 地暖面板
 */

public class RadiantFloorPanelBean extends Cell {
    /**
     * Panel id as an int, while mac and gwno identify the device and its gateway as strings.
     */
    public int devid;                  //面板id
    public String mac;                     //设备mac
    /**
     * show and check are plain flags read and written through isShow, isCheck and their setters;
     * nothing in this class reacts to them.
     */
    public boolean show;
    public boolean check;
    public String name;                        //面板名称
    /**
     * List position set by callers; the bind method receives its own position argument and does
     * not read this field.
     */
    public int index;                          //列表索引
    public int property_type;                                //设备类型
    public String roomid;                      //房间id
    /**
     * Kept separate from property_type; both are stored unchanged, with no mapping between them
     * here.
     */
    public int dev_type;
    public int gwtype;                      //网关type
    public String gwno;                      //网关no
    /**
     * Battery percentage kept as a string, so callers format or parse it themselves.
     */
    public String precent;                      //电量百分比
    public String roomname;                    //房间name
    public String model;                       //设备型号
    public String manufacturers;               //制造商
    /**
     * Device state as a raw int; this class gives its values no meaning.
     */
    public int state;                          //设备状态
    public String newversion;                  //升级版本
    /**
     * Typed as Object so any property value can be stored; callers must cast it on read.
     */
    public Object value;                       //属性值
    public String version;                     //当前版本
    /**
     * Endpoint entries from the device property model, held as the same list reference passed to
     * setEndpoints.
     */
    public List<DevicePropertyBean.EndpointsBean> endpoints;

    public int getDev_type() {
        return dev_type;
    }

    public int getDevid() {
        return devid;
    }

    public List<DevicePropertyBean.EndpointsBean> getEndpoints() {
        return endpoints;
    }

    public String getGwno() {
        return gwno;
    }

    public int getGwtype() {
        return gwtype;
    }

    public int getIndex() {
        return index;
    }

    public String getMac() {
        return mac;
    }

    public String getManufacturers() {
        return manufacturers;
    }

    /**
     * Returns view type 0, as every cell in this package does.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getNewversion() {
        return newversion;
    }

    public String getPrecent() {
        return precent;
    }

    public int getProperty_type() {
        return property_type;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getRoomname() {
        return roomname;
    }

    public int getState() {
        return state;
    }

    public Object getValue() {
        return value;
    }

    public String getVersion() {
        return version;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isShow() {
        return show;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        ImageView flag = holder.getImageView(R.id.flagImage);
        TextView  name = holder.getTextView(R.id.panelName);
        TextView  room = holder.getTextView(R.id.roomName);
        ImageView img  = holder.getImageView(R.id.settingImage);
        // this.name is needed because the local TextView called name shadows the field.
        name.setText(this.name);
        room.setText(roomname);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the shared air-conditioning panel layout, so that layout must contain the
        // flagImage, panelName, roomName and settingImage ids looked up in onBindViewHolder.
        return new RVBaseViewHolder(R.layout.item_air_conditioning_panel_bean_layout, parent);
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setDev_type(int dev_type) {
        this.dev_type = dev_type;
    }

    public void setDevid(int devid) {
        this.devid = devid;
    }

    public void setEndpoints(List<DevicePropertyBean.EndpointsBean> endpoints) {
        this.endpoints = endpoints;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }

    public void setGwtype(int gwtype) {
        this.gwtype = gwtype;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setManufacturers(String manufacturers) {
        this.manufacturers = manufacturers;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewversion(String newversion) {
        this.newversion = newversion;
    }

    public void setPrecent(String precent) {
        this.precent = precent;
    }

    public void setProperty_type(int property_type) {
        this.property_type = property_type;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
