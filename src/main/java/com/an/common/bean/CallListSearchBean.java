/*
 * Serializable bundle of search values: community code, room code, phone, and a page with a page
 * size. The fields are public and mirrored by setters that store any value unchecked, so page and
 * size stay 0 until set, and negative numbers are kept as given.
 */
package com.an.common.bean;

import java.io.Serializable;

public class CallListSearchBean implements Serializable {

    /**
     * communityCode : 小区编码
     * roomCode : 房间编码
     * phone : 云平台用户手机号
     * page : 当前页
     * size : 每页条数
     */

    public String communityCode;
    public String roomCode;
    public String phone;
    public int page;
    public int size;

    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
