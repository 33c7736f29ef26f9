/*
 * Extends EndpointBean, so in Java it cannot also extend CheckBean and declares its own flag
 * instead; isCheck and getCheck read that one field, which starts false.
 */
package com.norvivik.smarthome.model.bean;

import java.util.List;

/**
 * 联动设备的端点：属性列表 properties（P 为属性的类型）与选中标记 check。
 */
public class SceneEndpointBean<P> extends EndpointBean {
    private List<P> properties;
    private boolean check;

    public List<P> getProperties() {
        return properties;
    }

    public void setProperties(List<P> properties) {
        this.properties = properties;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
