/*
 * Implements ShortPassListModel as a stateless pass-through to RetrofitFactory: each method hands
 * on the caller's headers and body and returns the Observable it receives.
 */
package app.plus.bluetooth.impl;

import app.bluetooth.model.ShortPassListModel;

import com.an.common.bean.PlusShortPassResultBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 短期通行证列表与删除，请求经RetrofitFactory发出
 */
public class PlusShortPassListModelImpl implements ShortPassListModel {

    /**
     * Passes arrive as an array entity of PlusShortPassResultBean.
     */
    @Override
    public Observable<BaseArrayEntity<PlusShortPassResultBean>> getShortPassList(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().getShortPassList(headersMap, body);
    }

    /**
     * Deletion reports a plain string entity.
     */
    @Override
    public Observable<BaseEntity<String>> deleteShortPass(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().deleteShortPass(headersMap, body);
    }

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
