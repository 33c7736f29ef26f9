/*
 * Satisfies LockModel with empty lifecycle methods, so repeated release or clear calls do nothing.
 */
package app.bluetooth.mvp.impl;

import app.bluetooth.model.LockModel;

/**
 * 开门方式选择界面的Model，没有请求，也没有要释放的状态
 */
public class SmartPhoneOpenModelImpl implements LockModel {

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
