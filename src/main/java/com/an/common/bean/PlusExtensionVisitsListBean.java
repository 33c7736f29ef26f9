/*
 * Adds only a toString over the inherited total and rows.
 */
package com.an.common.bean;

/**
 * 互访呼叫电梯记录分页列表：{total, rows}。
 * 记录行与标准呼叫电梯记录同形，沿用 PlusElevatorResultBean；{total, rows} 沿用 PlusElevatorListResultBean。
 */
public class PlusExtensionVisitsListBean extends PlusElevatorListResultBean {

    @Override
    public String toString() {
        // A null list prints as null; otherwise the list's own toString prints each record.
        return "PlusExtensionVisitsListBean{" +
                "total=" + total +
                ", rows=" + rows +
                '}';
    }
}
