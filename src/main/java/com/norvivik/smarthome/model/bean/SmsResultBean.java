/*
 * Adds a single string payload, datas, to whatever CodeMsgBean carries, for the result of an SMS
 * request.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class SmsResultBean extends CodeMsgBean implements Serializable {
    private String datas;

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

}
