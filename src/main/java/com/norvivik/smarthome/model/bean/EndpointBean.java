/*
 * Base for endpoint entries: the endpoints of DeviceNewBean and DeviceNewSelectBean add nothing to
 * it, while SceneEndpointBean adds a property list and a check flag.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

/**
 * 设备的一个端点：序号 index 与名称 name。
 */
public class EndpointBean implements Serializable {
    private int index;
    private String name;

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
}
