/*
 * Implements ShortPassModel with one call that forwards headers and body to RetrofitFactory and
 * returns the Observable of a PlusShortPassResultBean entity as it is; the lifecycle methods are
 * empty because the class holds no fields.
 */
package app.bluetooth.impl;

import app.bluetooth.model.ShortPassModel;

import com.an.common.bean.PlusShortPassResultBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 生成短期通行证，请求经RetrofitFactory发出
 */
public class PlusShortPassEditModelImpl implements ShortPassModel {

    @Override
    public Observable<BaseEntity<PlusShortPassResultBean>> createShortPass(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().createShortPass(headersMap, body);
    }

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
