/*
 * Satisfies ElevatorModel; release and clear are empty, so repeated calls do nothing.
 */
package app.module.bluetooth.impl;

import app.bluetooth.model.ElevatorModel;

/**
 * 手机开门二维码页面的Model，没有请求，也没有要释放的状态
 */
public class BluetoothQrCodeModelImpl implements ElevatorModel {

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
