/*
 * Model contract for the parked-car list query. It takes headers and a request body and emits a
 * BaseEntity of PlusCarBean, which holds a PlusCarDataBean of PlusCarInfoBean.
 */
package app.contract.model;

import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarInfoBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface ParkCarListModel extends BaseModel
{
    void release();
    void reset();
    Observable<BaseEntity<PlusCarBean<PlusCarDataBean<PlusCarInfoBean>>>> queryParkCarList(Map<String, String> headparams, RequestBody params);
}
