/*
 * Model with two member bill queries. plusMemberBillList and plusMemberBillRoomList each send the
 * headers and body to RetrofitFactory.getInstance(), and each returns an array entity of the same
 * result bean. Neither keeps any state, so release and reset are empty.
 */
package app.plus.data;

import app.contract.model.MemberBillModel;

import com.an.common.bean.PlusMemberBillResultBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class PlusMemberBillApiImpl implements MemberBillModel {


    @Override
    public Observable<BaseArrayEntity<PlusMemberBillResultBean>> plusMemberBillList(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().plusMemberBillList(headMap, requestBody);
    }

    @Override
    public Observable<BaseArrayEntity<PlusMemberBillResultBean>> plusMemberBillRoomList(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().plusMemberBillRoomList(headMap, requestBody);
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
