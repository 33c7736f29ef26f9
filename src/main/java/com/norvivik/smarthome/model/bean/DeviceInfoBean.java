/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

public class DeviceInfoBean implements Serializable {
}
