/*
 * Holds a device list as a tree of plain data objects. The top level carries code, devcnt and
 * msg_id plus a LinkedList of DevicelistBean. Each DevicelistBean may hold EndpointsBean entries,
 * and each endpoint may hold property, service and event lists. The classes contain no logic
 * beyond accessors and clone methods, and every field is public, so getters, setters and direct
 * field access all reach the same state. The nested types implement Serializable and Cloneable,
 * while the outer class implements neither, and unset fields keep Java defaults: 0 for ints, false
 * for booleans and null for strings, lists and Object values.
 */
package com.norvivik.smarthome.model.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * 云端同步属性数据
 */
public class DevicePropertyBean {

    public int code;
    /**
     * Kept apart from devicelist; nothing here updates devcnt when the list changes, so devcnt and
     * devicelist.size() can differ.
     */
    public int devcnt;
    public int msg_id;
    /**
     * Declared as LinkedList rather than List, so setDevicelist accepts only a LinkedList, and a
     * list of another type must be copied into one first; it is null until set, and getDevicelist
     * then returns null.
     */
    public LinkedList<DevicelistBean> devicelist;

    public int getCode() {
        return code;
    }

    public int getDevcnt() {
        return devcnt;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public LinkedList<DevicelistBean> getDevicelist() {
        return devicelist;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDevcnt(int devcnt) {
        this.devcnt = devcnt;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * up here too.
     */
    public void setDevicelist(LinkedList<DevicelistBean> devicelist) {
        this.devicelist = devicelist;
    }

    /**
     * One device entry; clone copies only the fields' values, so a clone shares the files,
     * endpoints and value objects with its source, and changing an endpoint through one is seen
     * through the other.
     */
    public static class DevicelistBean implements Serializable, Cloneable {

        public boolean check;
        public int dev_type;
        public int devid;
        public String gwno;
        public String home_id;
        public String mac;
        public String name;
        public String version;
        public int gwtype;
        public String manufacturers;
        public String model;
        /**
         * The element type is nested in DeviceLastVersionBean, so this entry depends on that class
         * for its file data.
         */
        public List<DeviceLastVersionBean.DatasBean.FilesBean> files;
        public List<EndpointsBean> endpoints;
        public int index;
        public int state;
        /**
         * Typed as Object, so it can hold any value; callers must check the runtime type before
         * casting, and a wrong cast throws ClassCastException.
         */
        public Object value;
        public String roomname;
        public String roomid;
        public int property_type;
        public String newversion;
        public boolean show;
        /**
         * Held as a String, not a number, so any arithmetic on it needs parsing first.
         */
        public String precent;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getDev_type() {
            return dev_type;
        }

        public int getDevid() {
            return devid;
        }

        public String getGwno() {
            return gwno;
        }

        public String getHome_id() {
            return home_id;
        }

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }

        public int getGwtype() {
            return gwtype;
        }

        public String getManufacturers() {
            return manufacturers;
        }

        public String getModel() {
            return model;
        }

        public List<DeviceLastVersionBean.DatasBean.FilesBean> getFiles() {
            return files;
        }

        public List<EndpointsBean> getEndpoints() {
            return endpoints;
        }

        public int getIndex() {
            return index;
        }

        public int getState() {
            return state;
        }

        public Object getValue() {
            return value;
        }

        public int getProperty_type() {
            return property_type;
        }

        public String getNewversion() {
            return newversion;
        }

        public boolean isShow() {
            return show;
        }

        public String getPrecent() {
            return precent;
        }

        public String getRoomid() {
            return roomid;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setDev_type(int dev_type) {
            this.dev_type = dev_type;
        }

        public void setDevid(int devid) {
            this.devid = devid;
        }

        public void setGwno(String gwno) {
            this.gwno = gwno;
        }

        public void setHome_id(String home_id) {
            this.home_id = home_id;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setGwtype(int gwtype) {
            this.gwtype = gwtype;
        }

        public void setManufacturers(String manufacturers) {
            this.manufacturers = manufacturers;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setFiles(List<DeviceLastVersionBean.DatasBean.FilesBean> files) {
            this.files = files;
        }

        public void setEndpoints(List<EndpointsBean> endpoints) {
            this.endpoints = endpoints;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public void setProperty_type(int property_type) {
            this.property_type = property_type;
        }

        public void setNewversion(String newversion) {
            this.newversion = newversion;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setPrecent(String precent) {
            this.precent = precent;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        /**
         * Object.clone makes a field-by-field shallow copy of the runtime class, so the cast
         * holds; since the class implements Cloneable, super.clone does not throw
         * CloneNotSupportedException here, yet callers still have to handle it because the
         * signature declares it.
         */
        @NonNull
        @Override
        public DevicelistBean clone() throws CloneNotSupportedException {
            return (DevicelistBean) super.clone();
        }
    }

    /**
     * One endpoint of a device, with separate properties, events and services lists; clone shares
     * these lists with the copy rather than duplicating them.
     */
    public static class EndpointsBean implements Serializable, Cloneable {
        public boolean check;
        public int dev_type;
        public int index;
        public String mac;
        public int choice;
        public String devname;
        public int onoff;
        public int level;
        public int curtain;
        /**
         * value and property_type appear here at endpoint level as well as in the properties
         * entries; nothing keeps the two in step.
         */
        public Object value;
        public int property_type;
        public int scene_num;

        /**
         * Null until set, and getProperties, getEvents and getServices then return null, so
         * iterate only after a null check.
         */
        public List<EndpointsPropertiesBean> properties;
        public List<EventsBean> events;
        public List<EndpointsServicesBean> services;

        public int getDev_type() {
            return dev_type;
        }

        public int getIndex() {
            return index;
        }

        public String getMac() {
            return mac;
        }

        public List<EndpointsPropertiesBean> getProperties() {
            return properties;
        }

        public int getChoice() {
            return choice;
        }

        public String getDevname() {
            return devname;
        }

        public void setDevname(String devname) {
            this.devname = devname;
        }


        public int getOnoff() {
            return onoff;
        }

        public void setOnoff(int onoff) {
            this.onoff = onoff;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getCurtain() {
            return curtain;
        }

        public void setCurtain(int curtain) {
            this.curtain = curtain;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public int getProperty_type() {
            return property_type;
        }

        public void setProperty_type(int property_type) {
            this.property_type = property_type;
        }

        public void setDev_type(int dev_type) {
            this.dev_type = dev_type;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setProperties(List<EndpointsPropertiesBean> properties) {
            this.properties = properties;
        }

        public void setChoice(int choice) {
            this.choice = choice;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<EventsBean> getEvents() {
            return events;
        }

        public void setEvents(List<EventsBean> events) {
            this.events = events;
        }

        public List<EndpointsServicesBean> getServices() {
            return services;
        }

        public int getScene_num() {
            return scene_num;
        }

        public void setScene_num(int scene_num) {
            this.scene_num = scene_num;
        }

        public void setServices(List<EndpointsServicesBean> services) {
            this.services = services;
        }

        /**
         * Same shallow copy as DevicelistBean.clone: the three lists are shared, so for an
         * independent copy, clone each element and build new lists.
         */
        @NonNull
        @Override
        public EndpointsBean clone() throws CloneNotSupportedException {
            return (EndpointsBean) super.clone();
        }

        /**
         * Pairs a property_type with an Object value; EndpointsServicesBean has the same shape but
         * is a separate type, so a list of one cannot be passed where the other is declared.
         */
        public static class EndpointsPropertiesBean implements Serializable, Cloneable {

            public int property_type;
            public Object value;

            public int getProperty_type() {
                return property_type;
            }

            public Object getValue() {
                return value;
            }

            public void setProperty_type(int property_type) {
                this.property_type = property_type;
            }

            public void setValue(Object value) {
                this.value = value;
            }

            @NonNull
            @Override
            public EndpointsPropertiesBean clone() throws CloneNotSupportedException {
                // The copy gets its own property_type but shares the same value object.
                return (EndpointsPropertiesBean) super.clone();
            }
        }

        /**
         * Same shape as EndpointsPropertiesBean; its value is also an Object that callers must
         * type-check before casting.
         */
        public static class EndpointsServicesBean implements Serializable, Cloneable {

            public int property_type;
            public Object value;

            public int getProperty_type() {
                return property_type;
            }

            public Object getValue() {
                return value;
            }

            public void setProperty_type(int property_type) {
                this.property_type = property_type;
            }

            public void setValue(Object value) {
                this.value = value;
            }

            @NonNull
            @Override
            public EndpointsServicesBean clone() throws CloneNotSupportedException {
                return (EndpointsServicesBean) super.clone();
            }
        }

        /**
         * Unlike the other nested value fields, value here is an int, so it defaults to 0 rather
         * than null and cannot hold other types.
         */
        public static class EventsBean implements Serializable, Cloneable {
            public boolean check;
            public int event_type;
            public int value;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getEvent_type() {
                return event_type;
            }

            public int getValue() {
                return value;
            }

            public void setEvent_type(int event_type) {
                this.event_type = event_type;
            }

            public void setValue(int value) {
                this.value = value;
            }

            /**
             * Every field here is primitive, so the copy is fully independent of its source.
             */
            @NonNull
            @Override
            public EventsBean clone() throws CloneNotSupportedException {
                return (EventsBean) super.clone();
            }
        }
    }
}
