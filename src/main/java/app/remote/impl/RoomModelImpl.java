/*
 * Implements RoomModel by forwarding headers and bodies to the RetrofitFactory instance and
 * returning its Observable unchanged; prepare and reset do nothing.
 */
package app.remote.impl;

import app.remote.api.RoomModel;

import com.an.common.bean.HouseInfoBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class RoomModelImpl implements RoomModel {
    @Override
    public void prepare() {

    }

    @Override
    public void reset() {

    }

    @Override
    public Observable<BaseArrayEntity<HouseInfoBean>> getAllRoom(Map<String, String> headers, RequestBody body) {
        // The array entity comes straight from the factory, so any empty or failed result is
        // handled by the subscriber.
        return RetrofitFactory.getInstance().getAllRoom(headers, body);
    }

    @Override
    public Observable<BaseEntity<String>> setDefaultHouse(Map<String, String> headers, RequestBody body) {
        // Headers and body are passed through unchanged, and the string entity is returned as is.
        return RetrofitFactory.getInstance().setDefaultHouse(headers, body);
    }
}
