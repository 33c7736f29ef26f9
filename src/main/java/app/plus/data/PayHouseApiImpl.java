/*
 * Model for the list of houses to pay for. Unlike the single-entity responses, the result here is
 * an array entity of house info beans. The headers and body pass directly to
 * RetrofitFactory.getInstance(), and release and reset are empty.
 */
package app.plus.data;

import app.contract.model.PayHouseModel;

import com.an.common.bean.HouseInfoBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class PayHouseApiImpl implements PayHouseModel {
    @Override
    public Observable<BaseArrayEntity<HouseInfoBean>> getPayHouseList(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getPayHouseList(headMap, requestBody);
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
