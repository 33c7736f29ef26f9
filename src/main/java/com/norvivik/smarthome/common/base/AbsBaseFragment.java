package com.norvivik.smarthome.common.base;

public class AbsBaseFragment {
}
