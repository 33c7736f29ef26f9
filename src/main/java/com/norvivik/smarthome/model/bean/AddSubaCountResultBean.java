package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

public class AddSubaCountResultBean implements Serializable {
}
