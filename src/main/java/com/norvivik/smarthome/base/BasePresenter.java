/*
 * Base presenter that holds a view and a protocol object, and relays HTTP success and error
 * results from its callback to that view.
 */
package com.norvivik.smarthome.base;

import android.os.Message;

import com.norvivik.smarthome.model.protocol.BaseProtocol;
import com.norvivik.smarthome.model.protocol.CommonProtocol;

/**
 * Presenter 基类：mProtocol 发请求，mBaseCallback 把结果转给页面。
 */
public class BasePresenter {
    public BaseView mBaseView;
    public CommonProtocol mProtocol = new CommonProtocol();

    /**
     * Passes each result on with its request code unchanged; if mBaseView has been set to null,
     * the result is dropped without notice.
     */
    public BaseProtocol.OnHttpCallback mBaseCallback = new BaseProtocol.OnHttpCallback() {
        @Override
        public void onHttpSuccess(int what, Message msg) {
            if (mBaseView != null) {
                mBaseView.onHttpSuccess(what, msg);
            }
        }

        @Override
        public void onHttpError(int what, String error) {
            if (mBaseView != null) {
                mBaseView.onHttpError(what, error);
            }
        }
    };

    public BasePresenter(BaseView baseView) {
        this.mBaseView = baseView;
    }
}
