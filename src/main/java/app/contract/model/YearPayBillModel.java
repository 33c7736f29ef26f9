/*
 * Model contract for the yearly pay bill query. getYearPayBillList takes headers and a request
 * body and emits a BaseArrayEntity of PlusPayBillYearBean.
 */
package app.contract.model;

import com.an.common.bean.PlusPayBillYearBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface YearPayBillModel extends BaseModel
{
    void release();
    void reset();
    Observable<BaseArrayEntity<PlusPayBillYearBean>> getYearPayBillList(Map<String, String> headparams, RequestBody params);
}
