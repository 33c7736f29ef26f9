package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class SceneSmartListGetBean implements Serializable {
    private List<LinklistBean> linklist;

    public List<LinklistBean> getLinklist() {
        return linklist;
    }

    public void setLinklist(List<LinklistBean> linklist) {
        this.linklist = linklist;
    }

    public static class SceneLinkListBean implements Serializable {
        private String gwno;
        private int gwtype;
        private String link_name;
        private List<FilterBean> filter;
        private int cond_union;
        private List<Trg_actionBean> trg_action;
        private List<Trg_conditionBean> trg_condition;
        private String link_event_id;
        private int enable;

        public String getGwno() {
            return gwno;
        }

        public void setGwno(String gwno) {
            this.gwno = gwno;
        }

        public int getGwtype() {
            return gwtype;
        }

        public void setGwtype(int gwtype) {
            this.gwtype = gwtype;
        }

        public String getLink_name() {
            return link_name;
        }

        public void setLink_name(String link_name) {
            this.link_name = link_name;
        }

        public List<FilterBean> getFilter() {
            return filter;
        }

        public void setFilter(List<FilterBean> filter) {
            this.filter = filter;
        }

        public int getCond_union() {
            return cond_union;
        }

        public void setCond_union(int cond_union) {
            this.cond_union = cond_union;
        }

        public List<Trg_actionBean> getTrg_action() {
            return trg_action;
        }

        public void setTrg_action(List<Trg_actionBean> trg_action) {
            this.trg_action = trg_action;
        }

        public List<Trg_conditionBean> getTrg_condition() {
            return trg_condition;
        }

        public void setTrg_condition(List<Trg_conditionBean> trg_condition) {
            this.trg_condition = trg_condition;
        }

        public String getLink_event_id() {
            return link_event_id;
        }

        public void setLink_event_id(String link_event_id) {
            this.link_event_id = link_event_id;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public static class SceneLinkTryConditionBean implements Serializable {
            private ArrayList<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean> devices;
            private ArrayList<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean> timers;

            public ArrayList<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean> getDevices() {
                return devices;
            }

            public void setDevices(ArrayList<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean> devices) {
                this.devices = devices;
            }

            public ArrayList<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean> getTimers() {
                return timers;
            }

            public void setTimers(ArrayList<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean> timers) {
                this.timers = timers;
            }

            public static class SceneLinkTryDevicesBean implements Serializable {
                private String dev_name;
                private int dev_type;
                private List<EndpointsBean> endpoints;
                public String isChange;
                public String position;
                private String mac;

                public String getDev_name() {
                    return dev_name;
                }

                public void setDev_name(String dev_name) {
                    this.dev_name = dev_name;
                }

                public int getDev_type() {
                    return dev_type;
                }

                public void setDev_type(int dev_type) {
                    this.dev_type = dev_type;
                }

                public List<EndpointsBean> getEndpoints() {
                    return endpoints;
                }

                public void setEndpoints(List<EndpointsBean> endpoints) {
                    this.endpoints = endpoints;
                }

                public String getIsChange() {
                    return isChange;
                }

                public void setIsChange(String isChange) {
                    this.isChange = isChange;
                }

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public String getMac() {
                    return mac;
                }

                public void setMac(String mac) {
                    this.mac = mac;
                }

                public static class EndpointsBean implements Serializable {
                    private boolean check;
                    private int index;
                    private String name;
                    private List<PropertiesBean> properties;
                    private List<EventsBean> events;

                    public boolean isCheck() {
                        return check;
                    }

                    public void setCheck(boolean check) {
                        this.check = check;
                    }

                    public int getIndex() {
                        return index;
                    }

                    public void setIndex(int index) {
                        this.index = index;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public List<PropertiesBean> getProperties() {
                        return properties;
                    }

                    public void setProperties(List<PropertiesBean> properties) {
                        this.properties = properties;
                    }

                    public List<EventsBean> getEvents() {
                        return events;
                    }

                    public void setEvents(List<EventsBean> events) {
                        this.events = events;
                    }

                    public static class PropertiesBean implements Serializable {
                        private boolean check;
                        private int property_type;
                        private int value;
                        private int method;
                        private double value_2;

                        public boolean isCheck() {
                            return check;
                        }

                        public void setCheck(boolean check) {
                            this.check = check;
                        }

                        public int getProperty_type() {
                            return property_type;
                        }

                        public void setProperty_type(int property_type) {
                            this.property_type = property_type;
                        }

                        public int getValue() {
                            return value;
                        }

                        public void setValue(int value) {
                            this.value = value;
                        }

                        public int getMethod() {
                            return method;
                        }

                        public void setMethod(int method) {
                            this.method = method;
                        }

                        public double getValue_2() {
                            return value_2;
                        }

                        public void setValue_2(double value_2) {
                            this.value_2 = value_2;
                        }

                    }
                    public static class eventsBean implements Serializable {
                        private boolean check;
                        private int value;
                        private int event_type;

                        public boolean isCheck() {
                            return check;
                        }

                        public void setCheck(boolean check) {
                            this.check = check;
                        }

                        public int getValue() {
                            return value;
                        }

                        public void setValue(int value) {
                            this.value = value;
                        }

                        public int getEvent_type() {
                            return event_type;
                        }

                        public void setEvent_type(int event_type) {
                            this.event_type = event_type;
                        }

                    }
                    public static class EventsBean implements Serializable {
                        private boolean check;
                        private int event_type;
                        private int value;

                        public boolean isCheck() {
                            return check;
                        }

                        public void setCheck(boolean check) {
                            this.check = check;
                        }

                        public int getEvent_type() {
                            return event_type;
                        }

                        public void setEvent_type(int event_type) {
                            this.event_type = event_type;
                        }

                        public int getValue() {
                            return value;
                        }

                        public void setValue(int value) {
                            this.value = value;
                        }

                    }
                }
            }
            public static class SceneLinkTryTimesBean implements Serializable {
                private String time;
                private int week;
                private int mode;
                private String defence;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public int getWeek() {
                    return week;
                }

                public void setWeek(int week) {
                    this.week = week;
                }

                public int getMode() {
                    return mode;
                }

                public void setMode(int mode) {
                    this.mode = mode;
                }

                public String getDefence() {
                    return defence;
                }

                public void setDefence(String defence) {
                    this.defence = defence;
                }

            }
            public static class ArrayList implements Serializable {

            }
        }
        public static class SceneLinkTryActionBean implements Serializable {
            private List<DevicesBean> devices;
            private List<ScenesBean> scenes;

            public List<DevicesBean> getDevices() {
                return devices;
            }

            public void setDevices(List<DevicesBean> devices) {
                this.devices = devices;
            }

            public List<ScenesBean> getScenes() {
                return scenes;
            }

            public void setScenes(List<ScenesBean> scenes) {
                this.scenes = scenes;
            }

            public static class SceneLinkTryDeviceBean implements Serializable {
                private int dev_type;
                private List<EndpointsBean> endpoints;
                private boolean change;
                private String mac;
                private String dev_name;
                private int devid;
                private String gwtype;
                private String gwno;

                public int getDev_type() {
                    return dev_type;
                }

                public void setDev_type(int dev_type) {
                    this.dev_type = dev_type;
                }

                public List<EndpointsBean> getEndpoints() {
                    return endpoints;
                }

                public void setEndpoints(List<EndpointsBean> endpoints) {
                    this.endpoints = endpoints;
                }

                public boolean isChange() {
                    return change;
                }

                public void setChange(boolean change) {
                    this.change = change;
                }

                public String getMac() {
                    return mac;
                }

                public void setMac(String mac) {
                    this.mac = mac;
                }

                public String getDev_name() {
                    return dev_name;
                }

                public void setDev_name(String dev_name) {
                    this.dev_name = dev_name;
                }

                public int getDevid() {
                    return devid;
                }

                public void setDevid(int devid) {
                    this.devid = devid;
                }

                public String getGwtype() {
                    return gwtype;
                }

                public void setGwtype(String gwtype) {
                    this.gwtype = gwtype;
                }

                public String getGwno() {
                    return gwno;
                }

                public void setGwno(String gwno) {
                    this.gwno = gwno;
                }

                public static class EndpointsBean implements Serializable {
                    private boolean check;
                    private List<ServicesBean> services;
                    private List<PropertiesBean> properties;
                    private String name;
                    private int index;
                    private int onoff;

                    public boolean isCheck() {
                        return check;
                    }

                    public void setCheck(boolean check) {
                        this.check = check;
                    }

                    public List<ServicesBean> getServices() {
                        return services;
                    }

                    public void setServices(List<ServicesBean> services) {
                        this.services = services;
                    }

                    public List<PropertiesBean> getProperties() {
                        return properties;
                    }

                    public void setProperties(List<PropertiesBean> properties) {
                        this.properties = properties;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getIndex() {
                        return index;
                    }

                    public void setIndex(int index) {
                        this.index = index;
                    }

                    public int getOnoff() {
                        return onoff;
                    }

                    public void setOnoff(int onoff) {
                        this.onoff = onoff;
                    }

                    public static class ServicesBean implements Serializable {
                        private int service_type;
                        private int value;

                        public int getService_type() {
                            return service_type;
                        }

                        public void setService_type(int service_type) {
                            this.service_type = service_type;
                        }

                        public int getValue() {
                            return value;
                        }

                        public void setValue(int value) {
                            this.value = value;
                        }

                    }
                    public static class PropertiesBean implements Serializable {
                        private int property_type;
                        private int value;
                        private boolean check;
                        private int method;

                        public int getProperty_type() {
                            return property_type;
                        }

                        public void setProperty_type(int property_type) {
                            this.property_type = property_type;
                        }

                        public int getValue() {
                            return value;
                        }

                        public void setValue(int value) {
                            this.value = value;
                        }

                        public boolean isCheck() {
                            return check;
                        }

                        public void setCheck(boolean check) {
                            this.check = check;
                        }

                        public int getMethod() {
                            return method;
                        }

                        public void setMethod(int method) {
                            this.method = method;
                        }

                    }
                }
            }
            public static class SceneLinkTrySceneBean implements Serializable {
                private String scene_name;
                private String scene_uuid;
                private String senceico;
                private int scene_type;
                private int scene_count;
                private String senceicoclr;

                public String getScene_name() {
                    return scene_name;
                }

                public void setScene_name(String scene_name) {
                    this.scene_name = scene_name;
                }

                public String getScene_uuid() {
                    return scene_uuid;
                }

                public void setScene_uuid(String scene_uuid) {
                    this.scene_uuid = scene_uuid;
                }

                public String getSenceico() {
                    return senceico;
                }

                public void setSenceico(String senceico) {
                    this.senceico = senceico;
                }

                public int getScene_type() {
                    return scene_type;
                }

                public void setScene_type(int scene_type) {
                    this.scene_type = scene_type;
                }

                public int getScene_count() {
                    return scene_count;
                }

                public void setScene_count(int scene_count) {
                    this.scene_count = scene_count;
                }

                public String getSenceicoclr() {
                    return senceicoclr;
                }

                public void setSenceicoclr(String senceicoclr) {
                    this.senceicoclr = senceicoclr;
                }

            }
            public static class DevicesBean implements Serializable {

            }
            public static class ScenesBean implements Serializable {
                private String scene_uuid;

                public String getScene_uuid() {
                    return scene_uuid;
                }

                public void setScene_uuid(String scene_uuid) {
                    this.scene_uuid = scene_uuid;
                }

            }
        }
        public static class SceneLinkFilterBean implements Serializable {
            private String start_time;
            private String end_time;
            private int week;
            private int mode;

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getWeek() {
                return week;
            }

            public void setWeek(int week) {
                this.week = week;
            }

            public int getMode() {
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

        }
        public static class FilterBean implements Serializable {

        }
        public static class Trg_actionBean implements Serializable {

        }
        public static class Trg_conditionBean implements Serializable {

        }
    }
    public static class LinklistBean implements Serializable {
        private String gwno;
        private int gwtype;

        public String getGwno() {
            return gwno;
        }

        public void setGwno(String gwno) {
            this.gwno = gwno;
        }

        public int getGwtype() {
            return gwtype;
        }

        public void setGwtype(int gwtype) {
            this.gwtype = gwtype;
        }

    }
}
