/*
 * Declares nothing itself, so it carries only the code and msg from CodeMsgBean.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class CodeBean extends CodeMsgBean implements Serializable {
}
