/*
 * Model for the car month card query. It hands the header map and request body straight to
 * RetrofitFactory.getInstance() and returns that Observable without subscribing. Release and reset
 * are empty because no state is held.
 */
package app.plus.data;

import app.contract.model.CarMonthCardModel;

import com.an.common.bean.PlusCarMonthCardBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class CarMonthCardApiImpl implements CarMonthCardModel {

    @Override
    public Observable<BaseEntity<PlusCarMonthCardBean>> queryCarMonthCard(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().queryCarMonthCard(headMap, requestBody);
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
