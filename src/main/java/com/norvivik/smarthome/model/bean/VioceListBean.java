package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

public class VioceListBean implements Serializable {
}
