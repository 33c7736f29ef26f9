/*
 * Model for car payment history. The query passes the headers and body to
 * RetrofitFactory.getInstance() and returns its Observable, whose entity nests pay beans inside a
 * data bean inside a car bean.
 */
package app.plus.data;

import app.contract.model.CarPayHistoryModel;

import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarPayBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class CarPayHistoryApiImpl implements CarPayHistoryModel {

    @Override
    public Observable<BaseEntity<PlusCarBean<PlusCarDataBean<PlusCarPayBean>>>> queryCarPayHistoryList(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().queryCarPayHistoryList(headMap, requestBody);
    }

    /**
     * Release and reset are empty because the class keeps no fields or subscriptions between
     * queries.
     */
    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
