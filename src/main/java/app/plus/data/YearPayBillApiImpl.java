/*
 * Model for the yearly pay bill list. The headers and body go straight to
 * RetrofitFactory.getInstance(), and the returned Observable yields an array entity of year bill
 * beans. Release and reset are empty.
 */
package app.plus.data;

import app.contract.model.YearPayBillModel;

import com.an.common.bean.PlusPayBillYearBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class YearPayBillApiImpl implements YearPayBillModel {
    @Override
    public Observable<BaseArrayEntity<PlusPayBillYearBean>> getYearPayBillList(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getYearPayBillList(headMap, requestBody);
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
