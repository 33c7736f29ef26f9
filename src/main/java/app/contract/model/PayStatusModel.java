/*
 * Model contract with two payment calls, each taking headers and a request body.
 * getPayStatusOrderData yields a BaseEntity of PlusPayStatusPayBean. getWeChatPayData yields a
 * BaseEntity of WeChatPayResultBean.
 */
package app.contract.model;

import com.an.common.bean.PlusPayStatusPayBean;
import com.an.common.bean.WeChatPayResultBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface PayStatusModel extends BaseModel
{
    void release();
    void reset();
    Observable<BaseEntity<PlusPayStatusPayBean>> getPayStatusOrderData(Map<String, String> headparams, RequestBody params);
    Observable<BaseEntity<WeChatPayResultBean>> getWeChatPayData(Map<String, String> headparams, RequestBody params);
}
