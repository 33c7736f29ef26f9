/*
 * One page of arm and disarm records with the total over all pages; it can be serialized only if
 * the list it holds can be.
 */
package com.an.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 布防撤防记录分页列表：{total, rows}
 */
public class PlusDeployListBean implements Serializable {

    public int total;    //记录总数
    public List<PlusDeployBean> rows;    //本页记录

    public List<PlusDeployBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<PlusDeployBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
