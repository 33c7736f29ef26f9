/*
 * Model for member payment through plusMemberPayWx. It forwards the headers and body to
 * RetrofitFactory.getInstance() and returns an entity holding a pay result bean. Release and reset
 * are no-ops.
 */
package app.plus.data;

import app.contract.model.MemberPayModel;

import com.an.common.bean.PlusMemberPayResultBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class PlusMemberPayApiImpl implements MemberPayModel {

    @Override
    public Observable<BaseEntity<PlusMemberPayResultBean>> plusMemberPayWx(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().plusMemberPayWx(headMap, requestBody);
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
