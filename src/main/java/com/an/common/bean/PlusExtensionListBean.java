/*
 * One page of extension alarm records with the total over all pages; both fields are public and
 * also reachable through getters and setters.
 */
package com.an.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分机报警记录分页列表：{total, rows}
 */
public class PlusExtensionListBean implements Serializable {

    public int total;    //记录总数
    public List<PlusExtensionBean> rows;    //本页记录

    public List<PlusExtensionBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<PlusExtensionBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
