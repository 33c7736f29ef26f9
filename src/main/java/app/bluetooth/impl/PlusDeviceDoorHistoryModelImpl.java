/*
 * Implements OpenLogModel as a stateless pass-through: both requests go to the RetrofitFactory
 * singleton with the caller's headers and body, and its Observables are returned as they are.
 */
package app.bluetooth.impl;

import app.bluetooth.model.OpenLogModel;

import com.an.common.bean.PlusDeviceDoorHistoryBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 开门记录的查询与清空，请求经RetrofitFactory发出
 */
public class PlusDeviceDoorHistoryModelImpl implements OpenLogModel {

    /**
     * Log entries arrive as an array entity of PlusDeviceDoorHistoryBean.
     */
    @Override
    public Observable<BaseArrayEntity<PlusDeviceDoorHistoryBean>> openDeviceLog(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().openDeviceLog(headersMap, body);
    }

    /**
     * The delete result is a plain string entity.
     */
    @Override
    public Observable<BaseEntity<String>> deleteOpenDeviceLog(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().deleteOpenDeviceLog(headersMap, body);
    }

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
