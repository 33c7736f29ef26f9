/*
 * Shared base for condition and action properties; it carries the selection flag from CheckBean,
 * and property_type and method default to 0.
 */
package com.norvivik.smarthome.model.bean;

/**
 * 联动设备端点的一个属性：属性类型 property_type 与比较方式 method（值 value 的类型由子类定）。
 */
public class ScenePropertyBean extends CheckBean {
    private int property_type;
    private int method;

    public int getProperty_type() {
        return property_type;
    }

    public void setProperty_type(int property_type) {
        this.property_type = property_type;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }
}
