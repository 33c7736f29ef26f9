/*
 * Satisfies LightModel with empty release and clear, so repeated calls do nothing.
 */
package app.bluetooth.mvp.impl;

import app.bluetooth.model.LightModel;

/**
 * 访客二维码展示界面的Model，没有请求，也没有要释放的状态
 */
public class VisitorQrCodeModelImpl implements LightModel {

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
