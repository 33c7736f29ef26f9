/*
 * Passes its endpoint type E on to EndpointsDevBean, so condition and action devices each get a
 * typed endpoint list along with mac and dev_type.
 */
package com.norvivik.smarthome.model.bean;

/**
 * 联动（智能场景）条件或动作里的设备：设备名 dev_name 与设备号 devid。
 */
public class SceneDevBean<E> extends EndpointsDevBean<E> {
    private String dev_name;
    private int devid;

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
}
