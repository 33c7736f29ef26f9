/*
 * Model contract for the pay bill query. getPayBillList takes headers and a request body and emits
 * a BaseEntity wrapping a PlusPayBillResultBean.
 */
package app.contract.model;

import com.an.common.bean.PlusPayBillResultBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface PayBillModel extends BaseModel
{
    void release();
    void reset();
    Observable<BaseEntity<PlusPayBillResultBean>> getPayBillList(Map<String, String> headparams, RequestBody params);
}
