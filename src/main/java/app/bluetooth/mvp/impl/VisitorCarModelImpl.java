/*
 * Implements VisitorCarModel by forwarding headers and body to RetrofitFactory and returning the
 * string-entity Observable unchanged; release and clear are empty because the class keeps no
 * state.
 */
package app.bluetooth.mvp.impl;

import app.bluetooth.model.VisitorCarModel;

import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 登记访客车辆，请求经RetrofitFactory发出
 */
public class VisitorCarModelImpl implements VisitorCarModel {

    @Override
    public Observable<BaseEntity<String>> createVisitorCar(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().createVisitorCar(headersMap, body);
    }

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
