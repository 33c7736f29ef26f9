package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class IPCPointBean implements Serializable {
    private int num;
    private String name;
    private String x;
    private String y;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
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
