/*
 * Carries one property feedback entry: the complaint text and time, its picture addresses, and the
 * replies from the property side as PlusPropertyItemAdminBean objects. The accessors read and
 * write the public fields directly, without checks.
 */
package com.an.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 物业反馈实体
 */
public class PlusPropertyItemBean implements Serializable {
    public String complainContent;     //反馈内容
    public String complainTime;        //反馈时间
    public String[] complainUrl;        //反馈图片
    public List<PlusPropertyItemAdminBean> replyList;   //物业回复内容

    public String getComplainContent() {
        return complainContent;
    }

    public String getComplainTime() {
        return complainTime;
    }

    /**
     * The array is returned and, in the setter, stored by reference, so changes a caller makes to
     * it show up here; the reply list behaves the same way.
     */
    public String[] getComplainUrl() {
        return complainUrl;
    }

    public List<PlusPropertyItemAdminBean> getReplyList() {
        return replyList;
    }

    public void setComplainContent(String complainContent) {
        this.complainContent = complainContent;
    }

    public void setComplainTime(String complainTime) {
        this.complainTime = complainTime;
    }

    public void setComplainUrl(String[] complainUrl) {
        this.complainUrl = complainUrl;
    }

    public void setReplyList(List<PlusPropertyItemAdminBean> replyList) {
        this.replyList = replyList;
    }
}
