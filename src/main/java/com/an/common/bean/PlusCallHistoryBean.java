/*
 * Describes one call record. The start, connect and end times, the id, the answer state and an
 * image path are strings. The answer and call lengths and a lock value are ints.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusCallHistoryBean implements Serializable {
    public String answerState;
    /**
     * No unit is fixed here for the two lengths. When unset they read as 0, while the string
     * fields read as null.
     */
    public int answerTimeLength;
    public int callTimeLength;
    public String connectTime;
    public String endTime;
    public String id;
    public String imagepath;
    /**
     * lock is an int, so an unset record reads as 0 here, while the call-history text fields read
     * as null.
     */
    public int lock;
    public String startTime;

    public String getAnswerState() {
        return answerState;
    }

    public int getAnswerTimeLength() {
        return answerTimeLength;
    }

    public int getCallTimeLength() {
        return callTimeLength;
    }

    public String getConnectTime() {
        return connectTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getImagepath() {
        return imagepath;
    }

    public int getLock() {
        return lock;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAnswerState(String answerState) {
        this.answerState = answerState;
    }

    public void setAnswerTimeLength(int answerTimeLength) {
        this.answerTimeLength = answerTimeLength;
    }

    public void setCallTimeLength(int callTimeLength) {
        this.callTimeLength = callTimeLength;
    }

    public void setConnectTime(String connectTime) {
        this.connectTime = connectTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
