/*
 * Model for parking history. The query forwards the headers and body to
 * RetrofitFactory.getInstance() and returns an Observable of park beans, wrapped first in a data
 * bean and then in a car bean.
 */
package app.plus.data;

import app.contract.model.ParkCarHistoryModel;

import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarParkBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class ParkCarHistoryApiImpl implements ParkCarHistoryModel {

    @Override
    public Observable<BaseEntity<PlusCarBean<PlusCarDataBean<PlusCarParkBean>>>> queryParkCarHistoryList(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().queryParkCarHistoryList(headMap, requestBody);
    }

    /**
     * The class keeps no state, so this hook and reset are left empty.
     */
    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
