package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class IPCPointBean implements Serializable {
    private String num;
    private List<NameBean> name;
    private String x;
    private String y;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<NameBean> getName() {
        return name;
    }

    public void setName(List<NameBean> name) {
        this.name = name;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public static class NameBean implements Serializable {

    }
}
