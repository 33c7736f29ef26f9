/*
 * Property staff reply to a feedback item: the reply text and reply time, both strings with
 * getters and setters; the time is not parsed here.
 */
package com.an.common.bean;

import java.io.Serializable;

/**
 * 物业对反馈的回复
 */
public class PlusPropertyItemAdminBean implements Serializable {

    public String replyContent;    //回复内容
    public String replyTime;    //回复时间

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }
}
