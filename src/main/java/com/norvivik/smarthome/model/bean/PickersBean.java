/*
 * Pairs an int showId with a String showConetnt; implementing Serializable lets a pair pass
 * through Java serialization, which writes both fields.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

public class PickersBean implements Serializable {
    public int showId;
    public String showConetnt;

    public int getShowId() {
        return showId;
    }

    public void setShowId(int showId) {
        this.showId = showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }

    public void setShowConetnt(String showConetnt) {
        this.showConetnt = showConetnt;
    }
}
