/*
 * Gives the short-pass type selection screen a ParkingModel whose release and clear both do
 * nothing.
 */
package app.plus.bluetooth.impl;

import app.bluetooth.model.ParkingModel;

/**
 * 短期通行证类型选择界面的Model，没有请求，也没有要释放的状态
 */
public class PlusShortPassSelectModelImpl implements ParkingModel {

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
