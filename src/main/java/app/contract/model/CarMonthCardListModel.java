/*
 * Model contract for the month-card renewal record query. It takes a header map and a request body
 * and returns an Observable of BaseEntity wrapping a PlusCarMonthCardBean.
 */
package app.contract.model;

import com.an.common.bean.PlusCarMonthCardBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface CarMonthCardListModel extends BaseModel
{
    void release();
    void reset();
    Observable<BaseEntity<PlusCarMonthCardBean>> queryCarMonthCardList(Map<String, String> headparams, RequestBody params);
}
