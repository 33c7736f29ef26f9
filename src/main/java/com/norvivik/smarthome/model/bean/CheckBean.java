/*
 * Base for selectable entries; isCheck and getCheck both read the one flag, which starts false.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

/**
 * 带选中标记 check 的条目。
 */
public class CheckBean implements Serializable {
    private boolean check;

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
