/*
 * Model contract for the pay house query. getPayHouseList sends headers and a request body and
 * emits a BaseArrayEntity of HouseInfoBean.
 */
package app.contract.model;

import com.an.common.bean.HouseInfoBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface PayHouseModel extends BaseModel
{
    void release();
    void reset();
    Observable<BaseArrayEntity<HouseInfoBean>> getPayHouseList(Map<String, String> headparams, RequestBody params);
}
