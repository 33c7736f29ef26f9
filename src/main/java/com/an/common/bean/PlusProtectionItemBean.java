package com.an.common.bean;

import java.io.Serializable;

/**
 * 一条布防撤防记录。
 * 通过Router传给详情页面,所以实现Serializable。
 */
public class PlusProtectionItemBean implements Serializable {
    public String title;           //标题
    public String content;         //内容
    public String createTime;      //时间
    public String typeDescription; //类型描述

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public void setTypeDescription(String typeDescription) {
        this.typeDescription = typeDescription;
    }
}
