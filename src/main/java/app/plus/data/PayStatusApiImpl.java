/*
 * Model with two calls, and both forward the header map and request body to
 * RetrofitFactory.getInstance(). One reads the order data bean for a payment status. The other
 * fetches a WeChat pay result bean. Each returns the Observable it is given, and release and reset
 * are empty because no state is kept.
 */
package app.plus.data;

import app.contract.model.PayStatusModel;

import com.an.common.bean.PlusPayStatusPayBean;
import com.an.common.bean.WeChatPayResultBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class PayStatusApiImpl implements PayStatusModel {


    @Override
    public Observable<BaseEntity<PlusPayStatusPayBean>> getPayStatusOrderData(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getPayStatusOrderData(headMap, requestBody);
    }

    @Override
    public Observable<BaseEntity<WeChatPayResultBean>> getWeChatPayData(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getWeChatPayData(headMap, requestBody);
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
