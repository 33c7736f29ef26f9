/*
 * Model contract with two member order calls, plusMemberOrderReBinging and plusMemberSureOrder.
 * Each sends headers and a request body and yields a BaseEntity of String.
 */
package app.contract.model;

import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface MemberOrderModel extends BaseModel
{
    void release();
    void reset();
    Observable<BaseEntity<String>> plusMemberOrderReBinging(Map<String, String> headparams, RequestBody params);
    Observable<BaseEntity<String>> plusMemberSureOrder(Map<String, String> headparams, RequestBody params);
}
