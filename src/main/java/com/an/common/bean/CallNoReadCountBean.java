/*
 * Carries the unread call record count as a plain int with a getter and setter.
 */
package com.an.common.bean;

/**
 * 未读呼叫记录条数。
 */
public class CallNoReadCountBean {
    public int count; //未读条数

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
