/*
 * Model contract for the month-card renewal query. queryCarMonthCard takes headers and a request
 * body and emits a BaseEntity wrapping a PlusCarMonthCardBean.
 */
package app.contract.model;

import com.an.common.bean.PlusCarMonthCardBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface CarMonthCardModel extends BaseModel
{
    void release();
    void reset();
    Observable<BaseEntity<PlusCarMonthCardBean>> queryCarMonthCard(Map<String, String> headparams, RequestBody params);
}
