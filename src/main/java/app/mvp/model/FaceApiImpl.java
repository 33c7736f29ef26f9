/*
 * Backs FaceModel with three stateless pass-throughs to the RetrofitFactory singleton: a
 * registration status query, a delete and a registration upload. Status and delete send a
 * RequestBody and get a single-object BaseEntity back. Registration sends a MultipartBody and
 * receives a BaseArrayEntity of items.
 */
package app.mvp.model;

import app.elevator.model.FaceModel;

import com.an.common.bean.PlusFaceRegisterItemBean;
import com.an.common.bean.PlusFaceRegisterResultBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FaceApiImpl implements FaceModel {

    @Override
    public void release() { }

    @Override
    public void refresh() { }

    @Override
    public Observable<BaseEntity<PlusFaceRegisterResultBean>> getFaceRegisterStatus(Map<String, String> paramsMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getFaceRegisterStatus(paramsMap, requestBody);
    }

    @Override
    public Observable<BaseEntity<String>> deleteFace(Map<String, String> paramsMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().deleteFace(paramsMap, requestBody);
    }

    /**
     * Takes a MultipartBody instead of a RequestBody, so the caller must assemble every part
     * before calling. The response is an array of PlusFaceRegisterItemBean rather than one result
     * object.
     */
    @Override
    public Observable<BaseArrayEntity<PlusFaceRegisterItemBean>> faceRegister(Map<String, String> paramsMap, MultipartBody multipartBody) {
        return RetrofitFactory.getInstance().faceRegister(paramsMap, multipartBody);
    }
}
