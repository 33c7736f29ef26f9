/*
 * Satisfies AlarmModel; release and clear are empty and may be called any number of times.
 */
package app.bluetooth.mvp.impl;

import app.bluetooth.model.AlarmModel;

/**
 * 访客车辆详情界面的Model，没有请求，也没有要释放的状态
 */
public class VisitorCarDetailModelImpl implements AlarmModel {

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
