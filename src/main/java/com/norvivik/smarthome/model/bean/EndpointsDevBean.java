/*
 * Extends MacDevTypeBean, so every device with endpoints also carries mac and dev_type; the list
 * stays null until set.
 */
package com.norvivik.smarthome.model.bean;

import java.util.List;

/**
 * 带端点列表 endpoints 的设备；E 为端点的类型。
 */
public class EndpointsDevBean<E> extends MacDevTypeBean {
    private List<E> endpoints;

    public List<E> getEndpoints() {
        return endpoints;
    }

    public void setEndpoints(List<E> endpoints) {
        this.endpoints = endpoints;
    }
}
