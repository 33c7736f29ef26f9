/*
 * Gives the short-pass password screen a NoticeModel whose release and clear both do nothing.
 */
package app.plus.bluetooth.impl;

import app.bluetooth.model.NoticeModel;

/**
 * 短期通行证密码展示界面的Model，没有请求，也没有要释放的状态
 */
public class PlusShortPassWordModelImpl implements NoticeModel {

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
