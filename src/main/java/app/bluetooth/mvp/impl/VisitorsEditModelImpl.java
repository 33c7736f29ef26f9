/*
 * Implements VisitorCodeModel with one call that passes headers and body to RetrofitFactory and
 * returns the Observable of a QrCodePasswordBean entity unchanged; nothing is held, so the
 * lifecycle methods are empty.
 */
package app.bluetooth.mvp.impl;

import app.bluetooth.model.VisitorCodeModel;

import com.an.common.bean.QrCodePasswordBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 生成访客通行码，请求经RetrofitFactory发出
 */
public class VisitorsEditModelImpl implements VisitorCodeModel {

    @Override
    public Observable<BaseEntity<QrCodePasswordBean>> createVisitorCode(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().createVisitorCode(headersMap, body);
    }

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
