/*
 * Holds paging values and a phone number for an alarm list query. page and size are ints, so an
 * unset value reads as 0 rather than null.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusAlarmListSearchBean implements Serializable {

    public int page;
    public String phone;
    public int size;

    public int getPage() {
        return page;
    }

    public String getPhone() {
        return phone;
    }

    public int getSize() {
        return size;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
