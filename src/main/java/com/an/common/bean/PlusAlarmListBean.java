/*
 * One page of alarm records with the total count over all pages; rows stays null until it is set.
 */
package com.an.common.bean;

import java.util.List;

/**
 * 防区报警记录分页列表:总条数和本页记录。
 */
public class PlusAlarmListBean {
    public int total;       //总条数
    public List<PlusAlarmOneBean> rows;   //本页记录

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PlusAlarmOneBean> getRows() {
        return rows;
    }

    public void setRows(List<PlusAlarmOneBean> rows) {
        this.rows = rows;
    }
}
