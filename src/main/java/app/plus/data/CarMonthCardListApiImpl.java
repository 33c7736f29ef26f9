/*
 * Model for the car month card list query, which uses the same card bean type as the single card
 * query. The call goes straight to RetrofitFactory.getInstance() with the headers and body.
 * Release and reset are empty because nothing is kept.
 */
package app.plus.data;

import app.contract.model.CarMonthCardListModel;

import com.an.common.bean.PlusCarMonthCardBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class CarMonthCardListApiImpl implements CarMonthCardListModel {

    @Override
    public Observable<BaseEntity<PlusCarMonthCardBean>> queryCarMonthCardList(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().queryCarMonthCardList(headMap, requestBody);
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
