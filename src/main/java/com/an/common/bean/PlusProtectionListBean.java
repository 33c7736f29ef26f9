/*
 * Holds one page of arm/disarm records from the server: `total` counts records across all pages,
 * and `rows` holds only the current page's records.
 */
package com.an.common.bean;

import java.util.List;

/**
 * 布防撤防记录分页列表:总条数和本页记录。
 */
public class PlusProtectionListBean {
    public int total;       //总条数
    public List<PlusProtectionItemBean> rows;   //本页记录

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PlusProtectionItemBean> getRows() {
        return rows;
    }

    public void setRows(List<PlusProtectionItemBean> rows) {
        this.rows = rows;
    }
}
