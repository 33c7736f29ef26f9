/*
 * Implements AuxiliaryModel; prepare and release may be called in any order, any number of times,
 * without effect.
 */
package app.model.impl;

import app.model.api.AuxiliaryModel;

/**
 * 没有需要准备或清理的状态，两个方法都为空
 */
public class AuxiliaryModelImpl implements AuxiliaryModel {
    @Override
    public void prepare() {

    }

    @Override
    public void release() {

    }
}
