/*
 * Satisfies CameraModel; both lifecycle methods are empty and may be called repeatedly without
 * effect.
 */
package app.bluetooth.mvp.impl;

import app.bluetooth.model.CameraModel;

/**
 * 访客密码展示界面的Model，没有请求，也没有要释放的状态
 */
public class VisitorPasswordModelImpl implements CameraModel {

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
