/*
 * Models a device list in which each device carries endpoints and voice entries, and each voice
 * entry holds its own list of devices, so the types can nest recursively. DevicelistBean,
 * EndpointsBean and VoiceBean are sibling static classes. Each endpoint also owns service and
 * property lists made of type-and-value pairs. Every class is a Serializable holder whose
 * accessors store and return references as given, with no checking or copying.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A DevicelistBean reached through a VoiceBean is the same class as one in devices, so a device
 * can contain voice entries that contain devices again. Java serialization handles shared or
 * cyclic references, but hand-written traversal loops forever if an object is linked back into its
 * own subtree.
 */
public class LanVoiceCommandBean implements Serializable {

    /**
     * Null until set. getDevices returns this same list, not a copy.
     */
    public List<DevicelistBean> devices;
    public List<DevicelistBean> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicelistBean> devices) {
        this.devices = devices;
    }

    /**
     * The room fields are spelled rooid and rooname, and any mapping by field or accessor name
     * must use those spellings as they stand.
     */
    public static class DevicelistBean implements Serializable {

        public String gwno;
        public int gwtype;
        public String mac;
        public String name;
        public int dev_type;
        public String rooid;
        public String rooname;
        /**
         * state, gwtype and dev_type are ints, so missing values read as 0.
         */
        public int state;
        public List<EndpointsBean> endpoints;
        public List<VoiceBean> voice;

        public List<VoiceBean> getVoice() {
            return voice;
        }

        public void setVoice(List<VoiceBean> voice) {
            this.voice = voice;
        }

        public String getGwno() {
            return gwno;
        }

        public int getGwtype() {
            return gwtype;
        }

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public int getDev_type() {
            return dev_type;
        }

        public String getRooid() {
            return rooid;
        }

        public String getRooname() {
            return rooname;
        }

        public int getState() {
            return state;
        }

        public List<EndpointsBean> getEndpoints() {
            return endpoints;
        }

        public void setGwno(String gwno) {
            this.gwno = gwno;
        }

        public void setGwtype(int gwtype) {
            this.gwtype = gwtype;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDev_type(int dev_type) {
            this.dev_type = dev_type;
        }

        public void setRooid(String rooid) {
            this.rooid = rooid;
        }

        public void setRooname(String rooname) {
            this.rooname = rooname;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setEndpoints(List<EndpointsBean> endpoints) {
            this.endpoints = endpoints;
        }
    }

    /**
     * Holds per-endpoint onoff, curtain, level and scene_num ints plus a check flag and a name.
     * The ints default to 0, and both lists and devname to null.
     */
    public static class EndpointsBean implements Serializable {

        public int index;
        public int onoff;
        public int curtain;
        public int level;
        public int scene_num;
        public String devname;
        public boolean check;
        public List<EndpointsServicesBean> services;
        public List<EndpointsPropertiesBean> properties;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getIndex() {
            return index;
        }

        public int getOnoff() {
            return onoff;
        }

        public int getCurtain() {
            return curtain;
        }

        public int getLevel() {
            return level;
        }

        public String getDevname() {
            return devname;
        }

        public void setDevname(String devname) {
            this.devname = devname;
        }

        public int getScene_num() {
            return scene_num;
        }

        public List<EndpointsServicesBean> getServices() {
            return services;
        }

        public List<EndpointsPropertiesBean> getProperties() {
            return properties;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setOnoff(int onoff) {
            this.onoff = onoff;
        }

        public void setCurtain(int curtain) {
            this.curtain = curtain;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setScene_num(int scene_num) {
            this.scene_num = scene_num;
        }

        public void setServices(List<EndpointsServicesBean> services) {
            this.services = services;
        }

        public void setProperties(List<EndpointsPropertiesBean> properties) {
            this.properties = properties;
        }

        public static class EndpointsServicesBean implements Serializable {

            public int property_type;
            /**
             * value is typed as Object, so its runtime type depends on whoever fills it. Callers
             * must test it with instanceof before casting, or a wrong cast throws
             * ClassCastException. Serializing also fails with NotSerializableException if value
             * holds a non-serializable object.
             */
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
        }

        /**
         * Same shape as EndpointsServicesBean but a separate class, so one cannot be used where
         * the other is expected without copying the fields across.
         */
        public static class EndpointsPropertiesBean implements Serializable {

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
        }
    }


    /**
     * Groups devices under one voice name together with a gateway number and type. Its devices
     * list uses DevicelistBean, which links back to the device class.
     */
    public static class VoiceBean implements Serializable {

        public String voice_name;
        public String gwno;
        public int gwtype;
        public List<DevicelistBean> devices;

        public String getVoice_name() {
            return voice_name;
        }

        public String getGwno() {
            return gwno;
        }

        public int getGwtype() {
            return gwtype;
        }

        public List<DevicelistBean> getDevices() {
            return devices;
        }


        public void setVoice_name(String voice_name) {
            this.voice_name = voice_name;
        }

        public void setGwno(String gwno) {
            this.gwno = gwno;
        }

        public void setGwtype(int gwtype) {
            this.gwtype = gwtype;
        }

        public void setDevices(List<DevicelistBean> devices) {
            this.devices = devices;
        }
    }
}
