/*
 * Implements TertiaryModel; both hooks can run in any order or repeatedly without effect.
 */
package app.model.impl;

import app.model.api.TertiaryModel;

/**
 * 没有需要准备或清理的状态，两个方法都为空
 */
public class TertiaryModelImpl implements TertiaryModel {
    @Override
    public void prepare() {

    }

    @Override
    public void release() {

    }
}
