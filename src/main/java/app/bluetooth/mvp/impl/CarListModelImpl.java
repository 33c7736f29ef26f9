/*
 * Implements VisitorCarListModel by handing headers and body to RetrofitFactory and returning its
 * Observable of a PlusVisitorCarListBean array entity unchanged; with no fields, it leaves release
 * and clear empty.
 */
package app.bluetooth.mvp.impl;

import app.bluetooth.model.VisitorCarListModel;

import com.an.common.bean.PlusVisitorCarListBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 访客车辆记录，请求经RetrofitFactory发出
 */
public class CarListModelImpl implements VisitorCarListModel {

    @Override
    public Observable<BaseArrayEntity<PlusVisitorCarListBean>> getVisitorCarList(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().getVisitorCarList(headersMap, body);
    }

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
