/*
 * Satisfies IntercomModel; release and clear are empty, so calling them repeatedly does nothing.
 */
package app.bluetooth.mvp.impl;

import app.bluetooth.model.IntercomModel;

/**
 * 访客首页的Model，没有请求，也没有要释放的状态
 */
public class VisitorsModelImpl implements IntercomModel {

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
