/*
 * Model contract with two member bill queries, plusMemberBillList and plusMemberBillRoomList. Both
 * take headers and a request body and emit a BaseArrayEntity of PlusMemberBillResultBean.
 */
package app.contract.model;

import com.an.common.bean.PlusMemberBillResultBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface MemberBillModel extends BaseModel
{
    void release();
    void reset();
    Observable<BaseArrayEntity<PlusMemberBillResultBean>> plusMemberBillList(Map<String, String> headparams, RequestBody params);
    Observable<BaseArrayEntity<PlusMemberBillResultBean>> plusMemberBillRoomList(Map<String, String> headparams, RequestBody params);
}
