/*
 * Model contract for the property list query. getPropertyList takes headers and a request body and
 * emits a BaseEntity wrapping a PlusPropertyListBean.
 */
package app.contract.model;

import com.an.common.bean.PlusPropertyListBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface PropertyListModel extends BaseModel
{
    void release();
    void reset();
    Observable<BaseEntity<PlusPropertyListBean>> getPropertyList(Map<String, String> headparams, RequestBody params);
}
