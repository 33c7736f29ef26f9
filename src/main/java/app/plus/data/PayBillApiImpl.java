/*
 * Model for the pay bill list. It forwards the headers and body to RetrofitFactory.getInstance()
 * and returns an Observable of an entity holding one result bean. Release and reset are no-ops.
 */
package app.plus.data;

import app.contract.model.PayBillModel;

import com.an.common.bean.PlusPayBillResultBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class PayBillApiImpl implements PayBillModel {

    @Override
    public Observable<BaseEntity<PlusPayBillResultBean>> getPayBillList(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getPayBillList(headMap, requestBody);
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
