/*
 * Payment status of a bill as an int; a bean that was never set keeps 0, which counts as unpaid.
 */
package com.an.common.bean;

import java.io.Serializable;

/**
 * 物业账单支付状态：state 为 1 表示已支付，其他值为未支付。
 */
public class PlusPayStatusPayBean implements Serializable {

    public int state;    //支付状态

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
