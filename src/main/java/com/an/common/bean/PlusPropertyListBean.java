/*
 * One page of property feedback items with the total over all pages.
 */
package com.an.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 物业反馈分页列表：{total, rows}
 */
public class PlusPropertyListBean implements Serializable {

    /**
     * The total here is a long, unlike the int totals of the other page beans.
     */
    public long total;    //记录总数
    public List<PlusPropertyItemBean> rows;    //本页记录

    public List<PlusPropertyItemBean> getRows() {
        return rows;
    }

    public long getTotal() {
        return total;
    }

    public void setRows(List<PlusPropertyItemBean> rows) {
        this.rows = rows;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // A null rows list prints as null; otherwise each item is printed with its own toString.
        return "PlusPropertyListBean{" +
                "total=" + total +
                ", rows=" + rows +
                '}';
    }
}
