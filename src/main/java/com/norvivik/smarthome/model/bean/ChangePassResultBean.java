/*
 * Adds no members, so it exposes only the inherited code and msg.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class ChangePassResultBean extends CodeMsgBean implements Serializable {
}
