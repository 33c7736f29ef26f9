/*
 * Satisfies HouseSettingsModel; release and clear are empty and may be called any number of times.
 */
package app.plus.bluetooth.impl;

import app.bluetooth.model.HouseSettingsModel;

/**
 * 短期通行证二维码展示界面的Model，没有请求，也没有要释放的状态
 */
public class PlusShortPassQrModelImpl implements HouseSettingsModel {

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
