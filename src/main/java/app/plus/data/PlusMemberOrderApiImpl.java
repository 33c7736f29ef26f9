/*
 * Model for two member order actions, plusMemberOrderReBinging and plusMemberSureOrder. Each
 * passes the headers and body to RetrofitFactory.getInstance() and returns an Observable of a
 * string entity. The class has no fields, so release and reset are empty.
 */
package app.plus.data;

import app.contract.model.MemberOrderModel;

import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class PlusMemberOrderApiImpl implements MemberOrderModel {


    @Override
    public Observable<BaseEntity<String>> plusMemberOrderReBinging(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().plusMemberOrderReBinging(headMap, requestBody);
    }

    @Override
    public Observable<BaseEntity<String>> plusMemberSureOrder(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().plusMemberSureOrder(headMap, requestBody);
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
