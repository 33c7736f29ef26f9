package com.an.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 互访呼叫电梯记录分页列表：{total, rows}。
 * 记录行与标准呼叫电梯记录同形，沿用 PlusElevatorResultBean。
 */
public class PlusExtensionVisitsListBean implements Serializable {

    public int total;    //记录总数
    public List<PlusElevatorResultBean> rows;    //本页记录

    public List<PlusElevatorResultBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<PlusElevatorResultBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "PlusExtensionVisitsListBean{" +
                "total=" + total +
                ", rows=" + rows +
                '}';
    }
}
