/*
 * Mutable, Serializable tree of beans for a scene-list reply: an int code and msg_id plus a list
 * of scenes. Each scene holds a list of devices, each device a list of endpoints, and each
 * endpoint lists of services and properties. Every level exposes public fields with plain getters
 * and setters that store references as given, so lists passed in or returned are shared with the
 * caller, not copied. The device, endpoint, service and property classes implement Cloneable with
 * shallow clone overrides, while the reply and scene classes do not.
 */
package com.norvivik.smarthome.model.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class SceneListGetBean implements Serializable {


    /**
     * Plain int fields that start at 0 until set; nothing here checks their values.
     */
    public int code;
    public int msg_id;
    /**
     * Null until set; setScene_list keeps the given list object, so later changes to that list
     * show through getScene_list.
     */
    public List<ScenelistBean> scene_list;

    public int getCode() {
        return code;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public List<ScenelistBean> getScene_list() {
        return scene_list;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public void setScene_list(List<ScenelistBean> scene_list) {
        this.scene_list = scene_list;
    }

    /**
     * Scene entry holding its own fields plus its devices; unlike the classes nested inside it, it
     * has no clone method.
     */
    public static class ScenelistBean implements Serializable {

        public String roomname;
        public String ishomedisplay;
        public String id;
        public int scene_type;
        public String gwno;
        public String scene_uuid;
        public String scene_colour;
        public String presetsenceid;
        public boolean check;
        /**
         * Held as a long, unlike the int fields around it, and 0 until set.
         */
        public long last_config_time;
        public int gwtype;
        public String sencename;
        public int sencetype;
        public String scene_name;
        public String scene_picture;
        /**
         * Null until set, and shared with whoever passed it to setDevices.
         */
        public List<DevicelistBean> devices;

        public List<DevicelistBean> getDevices() {
            return devices;
        }

        public String getGwno() {
            return gwno;
        }

        public int getGwtype() {
            return gwtype;
        }

        public String getId() {
            return id;
        }

        public String getIshomedisplay() {
            return ishomedisplay;
        }

        public long getLast_config_time() {
            return last_config_time;
        }

        public String getPresetsenceid() {
            return presetsenceid;
        }

        public String getRoomname() {
            return roomname;
        }

        public String getScene_colour() {
            return scene_colour;
        }

        public String getScene_name() {
            return scene_name;
        }

        public String getScene_picture() {
            return scene_picture;
        }

        public int getScene_type() {
            return scene_type;
        }

        public String getScene_uuid() {
            return scene_uuid;
        }

        public String getSencename() {
            return sencename;
        }

        public int getSencetype() {
            return sencetype;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setDevices(List<DevicelistBean> devices) {
            this.devices = devices;
        }

        public void setGwno(String gwno) {
            this.gwno = gwno;
        }

        public void setGwtype(int gwtype) {
            this.gwtype = gwtype;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIshomedisplay(String ishomedisplay) {
            this.ishomedisplay = ishomedisplay;
        }

        public void setLast_config_time(long last_config_time) {
            this.last_config_time = last_config_time;
        }

        public void setPresetsenceid(String presetsenceid) {
            this.presetsenceid = presetsenceid;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public void setScene_colour(String scene_colour) {
            this.scene_colour = scene_colour;
        }

        public void setScene_name(String scene_name) {
            this.scene_name = scene_name;
        }

        public void setScene_picture(String scene_picture) {
            this.scene_picture = scene_picture;
        }

        public void setScene_type(int scene_type) {
            this.scene_type = scene_type;
        }

        public void setScene_uuid(String scene_uuid) {
            this.scene_uuid = scene_uuid;
        }

        public void setSencename(String sencename) {
            this.sencename = sencename;
        }

        public void setSencetype(int sencetype) {
            this.sencetype = sencetype;
        }

        public static class DevicelistBean implements Serializable, Cloneable {

            public String gwno;
            public int dev_type;
            public String mac;
            public String roomname;
            public int gwtype;
            public String roomid;
            public int devid;
            public int state;
            public String name;
            /**
             * clone() copies only this reference, so a clone and its source share one endpoints
             * list and the same endpoint objects.
             */
            public List<EndpointsBean> endpoints;

            /**
             * Public field named isChange whose accessors are isChange() and setChange(), so
             * bean-style tools see the property as change; it starts false.
             */
            public boolean isChange;

            public boolean isChange() {
                return isChange;
            }

            public void setChange(boolean change) {
                isChange = change;
            }

            public int getDev_type() {
                return dev_type;
            }

            public int getDevid() {
                return devid;
            }

            public List<EndpointsBean> getEndpoints() {
                return endpoints;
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

            public String getRoomid() {
                return roomid;
            }

            public String getRoomname() {
                return roomname;
            }

            public int getState() {
                return state;
            }

            public void setDev_type(int dev_type) {
                this.dev_type = dev_type;
            }

            public void setDevid(int devid) {
                this.devid = devid;
            }

            public void setEndpoints(List<EndpointsBean> endpoints) {
                this.endpoints = endpoints;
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

            public void setRoomid(String roomid) {
                this.roomid = roomid;
            }

            public void setRoomname(String roomname) {
                this.roomname = roomname;
            }

            public void setState(int state) {
                this.state = state;
            }

            @NonNull
            @Override
            public DevicelistBean clone() throws CloneNotSupportedException {
                // Object.clone makes a field-by-field copy, so ints, booleans and String
                // references are duplicated but endpoints is shared. The class implements
                // Cloneable, so Object.clone does not throw, yet callers still have to handle the
                // checked CloneNotSupportedException the signature declares.
                return (DevicelistBean) super.clone();
            }

            /**
             * One endpoint of a device; its int fields start at 0, its boolean at false and its
             * lists at null until set.
             */
            public static class EndpointsBean implements Serializable,Cloneable{

                public String devname;
                public int onoff;
                public int level;
                public int index;
                public int curtain;
                /**
                 * Both lists are copied only by reference in clone(), so altering a list through a
                 * clone also alters the source endpoint's list.
                 */
                public List<ServicesBean> services;
                public List<PropertiesBean> properties;
                /**
                 * Field with a capitalised name; getAddResult and setAddResult read and write it
                 * directly.
                 */
                public int AddResult;
                public boolean check;

                public int getAddResult() {
                    return AddResult;
                }

                public void setAddResult(int addResult) {
                    AddResult = addResult;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public String getDevname() {
                    return devname;
                }

                public int getIndex() {
                    return index;
                }

                public int getLevel() {
                    return level;
                }

                public int getOnoff() {
                    return onoff;
                }

                public List<PropertiesBean> getProperties() {
                    return properties;
                }

                public List<ServicesBean> getServices() {
                    return services;
                }

                public int getCurtain() {
                    return curtain;
                }

                public void setCurtain(int curtain) {
                    this.curtain = curtain;
                }

                public void setDevname(String devname) {
                    this.devname = devname;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setOnoff(int onoff) {
                    this.onoff = onoff;
                }

                public void setProperties(List<PropertiesBean> properties) {
                    this.properties = properties;
                }

                public void setServices(List<ServicesBean> services) {
                    this.services = services;
                }

                @NonNull
                @Override
                public EndpointsBean clone() throws CloneNotSupportedException {
                    // Shallow copy: changing onoff, level, index, curtain, AddResult or check on
                    // the clone leaves the source alone, but services and properties stay shared.
                    return (EndpointsBean) super.clone();
                }

                /**
                 * Pair of int fields; because both are primitives, a clone shares nothing with its
                 * source.
                 */
                public static class ServicesBean implements Serializable,Cloneable {

                    public int service_type;
                    public int value;

                    public int getService_type() {
                        return service_type;
                    }

                    public int getValue() {
                        return value;
                    }

                    public void setService_type(int service_type) {
                        this.service_type = service_type;
                    }

                    public void setValue(int value) {
                        this.value = value;
                    }

                    @NonNull
                    @Override
                    public ServicesBean clone() throws CloneNotSupportedException {
                        return (ServicesBean) super.clone();
                    }
                }

                /**
                 * Property entry with an int type code, an untyped value, an int field and a check
                 * flag.
                 */
                public static class PropertiesBean implements Serializable,Cloneable{
                    public int property_type;

                    /**
                     * Typed as Object, so readers must cast it. A clone shares the same object,
                     * and serializing the tree needs the runtime value to be Serializable, or
                     * writing throws NotSerializableException.
                     */
                    public Object value;

                    public int onoff;

                    public boolean check;

                    public boolean isCheck() {
                        return check;
                    }

                    public void setCheck(boolean check) {
                        this.check = check;
                    }

                    public int getOnoff() {
                        return onoff;
                    }

                    public int getProperty_type() {
                        return property_type;
                    }

                    public Object getValue() {
                        return value;
                    }

                    public void setOnoff(int onoff) {
                        this.onoff = onoff;
                    }

                    public void setProperty_type(int property_type) {
                        this.property_type = property_type;
                    }

                    public void setValue(Object value) {
                        this.value = value;
                    }

                    @NonNull
                    @Override
                    public PropertiesBean clone() throws CloneNotSupportedException {
                        // Copies property_type, onoff and check into the clone, which shares value
                        // with its source.
                        return (PropertiesBean) super.clone();
                    }
                }
            }
        }
    }
}
