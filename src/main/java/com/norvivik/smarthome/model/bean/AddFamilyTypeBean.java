package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class AddFamilyTypeBean implements Serializable {
    private boolean check;
    private String name;

    public boolean isCheck() {
        return check;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
