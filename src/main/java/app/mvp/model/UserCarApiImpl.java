/*
 * Implements UserCarModel with two stateless calls to the RetrofitFactory singleton. One lists the
 * user's cars as a BaseArrayEntity of PlusUserCarBean, and the other sets a car lock and yields a
 * String payload.
 */
package app.mvp.model;

import app.elevator.model.UserCarModel;

import com.an.common.bean.PlusUserCarBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class UserCarApiImpl implements UserCarModel {

    @Override
    public void release() { }

    @Override
    public void refresh() { }

    @Override
    public Observable<BaseArrayEntity<PlusUserCarBean>> getUserCarList(Map<String, String> paramsMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getUserCarList(paramsMap, requestBody);
    }

    /**
     * This method adds and checks nothing; every part of the request comes from the caller's map
     * and body.
     */
    @Override
    public Observable<BaseEntity<String>> setLockCar(Map<String, String> paramsMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().setLockCar(paramsMap, requestBody);
    }
}
