/*
 * Model contract for the car payment history query. It takes a header map and a request body. Its
 * Observable emits a BaseEntity holding a PlusCarBean, which holds a PlusCarDataBean of
 * PlusCarPayBean.
 */
package app.contract.model;

import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarPayBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface CarPayHistoryModel extends BaseModel
{
    void release();
    void reset();
    Observable<BaseEntity<PlusCarBean<PlusCarDataBean<PlusCarPayBean>>>> queryCarPayHistoryList(Map<String, String> headparams, RequestBody params);
}
