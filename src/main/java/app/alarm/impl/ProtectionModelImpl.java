/*
 * Arm/disarm record data source: getProtectionList passes the caller's header map and request body
 * directly to the shared RetrofitFactory instance and returns its observable as is, while reset
 * and cancel have empty bodies.
 */
package app.alarm.impl;

import com.an.common.bean.PlusProtectionListBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import app.alarm.model.ProtectionModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 布防撤防记录
 */
@SuppressWarnings("unused")
public class ProtectionModelImpl implements ProtectionModel {
    @Override
    public void reset() {

    }

    @Override
    public Observable<BaseEntity<PlusProtectionListBean>> getProtectionList(Map<String, String> headers, RequestBody body) {
        return RetrofitFactory.getInstance().getProtectionList(headers, body);
    }

    @Override
    public void cancel() {

    }
}
