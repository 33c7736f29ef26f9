/*
 * Serializable record of a notice: a title, body text, a content link, two image links, a publish
 * time and a community name. All of these are strings in public fields, with matching getters and
 * setters that store values unchecked.
 */
package com.an.common.bean;

import java.io.Serializable;

public class CommunityBean implements Serializable {

    public String noticeTitle;
    public String imageUrl1;
    /**
     * Held as a plain string, and nothing here parses or checks its format.
     */
    public String publishTime;
    /**
     * The two image links are separate fields rather than a list, so a third image would need a
     * new field.
     */
    public String imageUrl2;
    public String noticeContent;
    public String contentUrl;
    public String communityName;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    public void setImageUrl1(String imageUrl1) {
        this.imageUrl1 = imageUrl1;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }
}
