/*
 * Holds three independent ints, index, onoff and position, each with a plain getter and setter.
 * All are 0 until set.
 */
package com.norvivik.smarthome.model.bean;

/**
 * The fields are declared between the accessors but behave as ordinary fields. The class is not
 * Serializable.
 */
public class ListSelectBean {
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int index;
    public int onoff;

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int position;
}
