// Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push, not served): a pass-through message.
package com.alibaba.sdk.android.push.notification;

/** A message (not a notification): title and content only. */
public class CPushMessage {
    private final String messageId;
    private final String title;
    private final String content;

    public CPushMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
