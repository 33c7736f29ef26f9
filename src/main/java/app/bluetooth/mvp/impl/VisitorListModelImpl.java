/*
 * Implements VisitorRecordModel as a stateless pass-through to RetrofitFactory: each method hands
 * on the caller's headers and body and returns the Observable it gets back.
 */
package app.bluetooth.mvp.impl;

import app.bluetooth.model.VisitorRecordModel;

import com.an.common.bean.QrCodePasswordBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 访客通行码列表与删除，请求经RetrofitFactory发出
 */
public class VisitorListModelImpl implements VisitorRecordModel {

    /**
     * The list arrives as an array entity of QrCodePasswordBean.
     */
    @Override
    public Observable<BaseArrayEntity<QrCodePasswordBean>> getVisitorCodeList(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().getVisitorCodeList(headersMap, body);
    }

    /**
     * Deletion reports a plain string entity.
     */
    @Override
    public Observable<BaseEntity<String>> deleteVisitorData(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().deleteVisitorData(headersMap, body);
    }

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
