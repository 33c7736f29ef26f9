/*
 * Reply listing scene links, each a tree of conditions, actions and a time filter. A link's
 * trg_condition holds device triggers and timer triggers, its trg_action holds devices to drive
 * and scenes to run, and its filter holds start and end times. Condition and action devices both
 * extend SceneDevBean, so each carries mac, dev_type, dev_name, devid and a typed endpoint list,
 * and each of their endpoints extends SceneEndpointBean with a check flag and typed properties.
 * Condition endpoints add events, while action endpoints add services and an int onoff. Both
 * device types override clone to return shallow copies.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class SceneSmartListGetBean implements Serializable {
    private int code;
    private int msg_id;
    private String subject;
    /**
     * Null until setLinklist is called, so callers must test for null before iterating.
     */
    private List<SceneLinkListBean> linklist;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<SceneLinkListBean> getLinklist() {
        return linklist;
    }

    public void setLinklist(List<SceneLinkListBean> linklist) {
        this.linklist = linklist;
    }

    /**
     * One link. gwno and gwtype here belong to the link, each action device carries its own gwno
     * and gwtype as well, and nothing keeps the two sets equal.
     */
    public static class SceneLinkListBean implements Serializable {
        private String link_name;
        private String link_event_id;
        private int cond_union;
        /**
         * Starts at 1 instead of the int default 0, so a link built with new keeps 1 until
         * setEnable changes it.
         */
        private int enable = 1;
        /**
         * Stored as given text, with no time format enforced.
         */
        private String last_config_time;
        /**
         * Null until set, as are trg_action and filter; reading devices or timers through it needs
         * a null check first.
         */
        private SceneLinkTryConditionBean trg_condition;
        private SceneLinkTryActionBean trg_action;
        private SceneLinkFilterBean filter;
        private String gwno;
        private int gwtype;

        public String getLink_name() {
            return link_name;
        }

        public void setLink_name(String link_name) {
            this.link_name = link_name;
        }

        public String getLink_event_id() {
            return link_event_id;
        }

        public void setLink_event_id(String link_event_id) {
            this.link_event_id = link_event_id;
        }

        public int getCond_union() {
            return cond_union;
        }

        public void setCond_union(int cond_union) {
            this.cond_union = cond_union;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public String getLast_config_time() {
            return last_config_time;
        }

        public void setLast_config_time(String last_config_time) {
            this.last_config_time = last_config_time;
        }

        public SceneLinkTryConditionBean getTrg_condition() {
            return trg_condition;
        }

        public void setTrg_condition(SceneLinkTryConditionBean trg_condition) {
            this.trg_condition = trg_condition;
        }

        public SceneLinkTryActionBean getTrg_action() {
            return trg_action;
        }

        public void setTrg_action(SceneLinkTryActionBean trg_action) {
            this.trg_action = trg_action;
        }

        public SceneLinkFilterBean getFilter() {
            return filter;
        }

        public void setFilter(SceneLinkFilterBean filter) {
            this.filter = filter;
        }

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

        /**
         * Devices and timers are separate lists; either may be null or empty independently of the
         * other.
         */
        public static class SceneLinkTryConditionBean implements Serializable {
            private List<SceneLinkTryDevicesBean> devices;
            private List<SceneLinkTryTimesBean> timers;

            public List<SceneLinkTryDevicesBean> getDevices() {
                return devices;
            }

            public void setDevices(List<SceneLinkTryDevicesBean> devices) {
                this.devices = devices;
            }

            public List<SceneLinkTryTimesBean> getTimers() {
                return timers;
            }

            public void setTimers(List<SceneLinkTryTimesBean> timers) {
                this.timers = timers;
            }

            /**
             * Condition device; besides the inherited fields it holds an isChange flag and a
             * position int.
             */
            public static class SceneLinkTryDevicesBean extends SceneDevBean<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean> implements Serializable, Cloneable {
                @Override
                public SceneLinkTryDevicesBean clone() throws CloneNotSupportedException {
                    // super.clone resolves to Object.clone, since no class above overrides it, and
                    // Cloneable is implemented, so it returns a shallow copy. After copy =
                    // dev.clone(), copy.setDev_name("a") leaves dev alone, but
                    // copy.getEndpoints().get(0).setCheck(true) changes dev too, because both hold
                    // the same endpoint list.
                    return (SceneLinkTryDevicesBean) super.clone();
                }

                /**
                 * Public, like position, so code can write either field directly without the
                 * setters; isIsChange and getIsChange both return this flag.
                 */
                public boolean isChange;
                public int position;

                public boolean isIsChange() {
                    return isChange;
                }

                public boolean getIsChange() {
                    return isChange;
                }

                public void setIsChange(boolean isChange) {
                    this.isChange = isChange;
                }

                public int getPosition() {
                    return position;
                }

                public void setPosition(int position) {
                    this.position = position;
                }

                /**
                 * Condition endpoint: adds an events list to the inherited index, name, check flag
                 * and property list.
                 */
                public static class EndpointsBean extends SceneEndpointBean<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> implements Serializable {
                    private List<eventsBean> events;

                    public List<eventsBean> getEvents() {
                        return events;
                    }

                    public void setEvents(List<eventsBean> events) {
                        this.events = events;
                    }

                    /**
                     * Holds two values: value, an int that defaults to 0, and value_2, a boxed
                     * Double that stays null when unset.
                     */
                    public static class PropertiesBean extends ScenePropertyBean implements Serializable {
                        private int value;
                        private Double value_2;

                        public int getValue() {
                            return value;
                        }

                        public void setValue(int value) {
                            this.value = value;
                        }

                        public Double getValue_2() {
                            // Returns null when value_2 was never set, so assigning the result to
                            // a double unboxes it and throws NullPointerException.
                            return value_2;
                        }

                        public void setValue_2(Double value_2) {
                            this.value_2 = value_2;
                        }

                    }
                    /**
                     * Each event can be selected through CheckBean and holds an int event_type and
                     * an int value, both 0 until set.
                     */
                    public static class eventsBean extends CheckBean implements Serializable {
                        private int event_type;
                        private int value;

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
            /**
             * Timer trigger: time is text with no format enforced, and defence is an int that
             * defaults to 0; it also inherits from WeekModeBean.
             */
            public static class SceneLinkTryTimesBean extends WeekModeBean implements Serializable {
                private String time;
                private int defence;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public int getDefence() {
                    return defence;
                }

                public void setDefence(int defence) {
                    this.defence = defence;
                }

            }
        }
        /**
         * devices and scenes are separate lists, each null until set.
         */
        public static class SceneLinkTryActionBean implements Serializable {
            private List<SceneLinkTryDeviceBean> devices;
            private List<SceneLinkTrySceneBean> scenes;

            public List<SceneLinkTryDeviceBean> getDevices() {
                return devices;
            }

            public void setDevices(List<SceneLinkTryDeviceBean> devices) {
                this.devices = devices;
            }

            public List<SceneLinkTrySceneBean> getScenes() {
                return scenes;
            }

            public void setScenes(List<SceneLinkTrySceneBean> scenes) {
                this.scenes = scenes;
            }

            /**
             * Action device with its own gateway fields, a change flag and an int delay on top of
             * SceneDevBean.
             */
            public static class SceneLinkTryDeviceBean extends SceneDevBean<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean> implements Serializable, Cloneable {
                @Override
                public SceneLinkTryDeviceBean clone() throws CloneNotSupportedException {
                    // Same shallow copy as the condition device clone: scalar fields such as delay
                    // and change are copied, while the endpoint list and its endpoints are shared
                    // with the original.
                    return (SceneLinkTryDeviceBean) super.clone();
                }

                private String gwno;
                private int gwtype;
                /**
                 * Private, unlike the public isChange on condition devices, so only setChange
                 * writes it; isChange and getChange both read it.
                 */
                private boolean change;
                /**
                 * An int with no unit fixed here; a negative value is stored unchanged.
                 */
                private int delay;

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

                public boolean isChange() {
                    return change;
                }

                public boolean getChange() {
                    return change;
                }

                public void setChange(boolean change) {
                    this.change = change;
                }

                public int getDelay() {
                    return delay;
                }

                public void setDelay(int delay) {
                    this.delay = delay;
                }

                /**
                 * Action endpoint: adds a services list and an int onoff to the inherited index,
                 * name, check flag and property list.
                 */
                public static class EndpointsBean extends SceneEndpointBean<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> implements Serializable {
                    private List<ServicesBean> services;
                    private int onoff;

                    public List<ServicesBean> getServices() {
                        return services;
                    }

                    public void setServices(List<ServicesBean> services) {
                        this.services = services;
                    }

                    public int getOnoff() {
                        return onoff;
                    }

                    public void setOnoff(int onoff) {
                        this.onoff = onoff;
                    }

                    /** 文本形式的开关值（非数字时为 0） */
                    public void setOnoff(String onoff) {
                        try {
                            // trim runs before parsing, so " 1 " gives 1. A null argument throws
                            // NullPointerException from trim, which the catch turns into 0, as it
                            // does for "on" or for "99999999999", which overflows int. Because "0"
                            // also gives 0, the stored value cannot show whether parsing failed.
                            this.onoff = Integer.parseInt(onoff.trim());
                        } catch (RuntimeException e) {
                            // Catching RuntimeException covers both NumberFormatException and
                            // NullPointerException; the failure is dropped without logging.
                            this.onoff = 0;
                        }
                    }
                    public static class PropertiesBean extends ScenePropertyBean implements Serializable {
                        /**
                         * Typed as Object, so it may hold any type; callers must check the runtime
                         * type before casting.
                         */
                        private Object value;

                        public Object getValue() {
                            return value;
                        }

                        public void setValue(Object value) {
                            this.value = value;
                        }

                    }
                    /**
                     * Each service holds an int service_type and an int value, both 0 until set.
                     */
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
                }
            }
            /**
             * Scene reference with a uuid, a name, an int count and an int type, plus senceico and
             * senceicoclr strings stored as given.
             */
            public static class SceneLinkTrySceneBean implements Serializable {
                private String scene_uuid;
                private String scene_name;
                private int scene_count;
                private int scene_type;
                private String senceico;
                private String senceicoclr;

                public String getScene_uuid() {
                    return scene_uuid;
                }

                public void setScene_uuid(String scene_uuid) {
                    this.scene_uuid = scene_uuid;
                }

                public String getScene_name() {
                    return scene_name;
                }

                public void setScene_name(String scene_name) {
                    this.scene_name = scene_name;
                }

                public int getScene_count() {
                    return scene_count;
                }

                public void setScene_count(int scene_count) {
                    this.scene_count = scene_count;
                }

                public int getScene_type() {
                    return scene_type;
                }

                public void setScene_type(int scene_type) {
                    this.scene_type = scene_type;
                }

                public String getSenceico() {
                    return senceico;
                }

                public void setSenceico(String senceico) {
                    this.senceico = senceico;
                }

                public String getSenceicoclr() {
                    return senceicoclr;
                }

                public void setSenceicoclr(String senceicoclr) {
                    this.senceicoclr = senceicoclr;
                }

            }
        }
        /**
         * Time filter: start_time and end_time are text, so nothing here checks their format or
         * that start comes before end; it also inherits from WeekModeBean.
         */
        public static class SceneLinkFilterBean extends WeekModeBean implements Serializable {
            private String start_time;
            private String end_time;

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

        }
    }
}
