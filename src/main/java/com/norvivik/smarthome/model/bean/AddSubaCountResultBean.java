package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

/**
 * addSubaCount（HTTP 3）的回应，code 200 为成功。
 */
public class AddSubaCountResultBean extends CodeMsgBean implements Serializable {
}
