/*
 * Model for the parked-car list. The headers and request body go unchanged to
 * RetrofitFactory.getInstance(), and the returned Observable carries car info beans nested in a
 * data bean and then a car bean.
 */
package app.plus.data;

import app.contract.model.ParkCarListModel;

import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarInfoBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class ParkCarApiImpl implements ParkCarListModel {
    @Override
    public Observable<BaseEntity<PlusCarBean<PlusCarDataBean<PlusCarInfoBean>>>> queryParkCarList(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().queryParkCarList(headMap, requestBody);
    }

    /**
     * No fields are held between calls, so release and reset have no work to do.
     */
    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
