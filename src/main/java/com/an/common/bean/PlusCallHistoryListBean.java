/*
 * One page of call history records with the total count over all pages; rows stays null until it
 * is set.
 */
package com.an.common.bean;

import java.util.List;

/**
 * 云对讲呼叫记录分页列表:总条数和本页记录。
 */
public class PlusCallHistoryListBean {
    public int total;       //总条数
    public List<PlusCallHistoryBean> rows;   //本页记录

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PlusCallHistoryBean> getRows() {
        return rows;
    }

    public void setRows(List<PlusCallHistoryBean> rows) {
        this.rows = rows;
    }
}
