/*
 * Implements HouseModel as a stateless pass-through: each of the seven requests hands the caller's
 * headers and body to the RetrofitFactory singleton, fetched afresh on every call, and returns the
 * Observable it gets, so errors, threading and response shape all come from RetrofitFactory.
 */
package app.model.impl;

import app.model.api.HouseModel;

import com.an.base.view.PlusBannerView;
import com.an.common.bean.CallNoReadCountBean;
import com.an.common.bean.CommunityBean;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusMemberResultBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 直接转发到 RetrofitFactory 的接口，结果原样返回
 */
public class HouseModelImpl implements HouseModel {
    /**
     * There are no fields to set up or clear, so prepare and release may be called in any order or
     * repeatedly.
     */
    @Override
    public void prepare() {

    }

    @Override
    public void release() {

    }

    /**
     * Returns a single HouseInfoBean entity, while getAllRoom below returns the same bean type as
     * a list.
     */
    @Override
    public Observable<BaseEntity<HouseInfoBean>> configurationHouse(Map<String, String> headers, RequestBody body) {
        return RetrofitFactory.getInstance().configurationHouse(headers, body);
    }

    /**
     * Banners come as a List wrapped in one BaseEntity, not as a BaseArrayEntity.
     */
    @Override
    public Observable<BaseEntity<List<PlusBannerView.BannerItem>>> getAdvertising(Map<String, String> headers, RequestBody body) {
        return RetrofitFactory.getInstance().getAdvertising(headers, body);
    }

    @Override
    public Observable<BaseArrayEntity<CommunityBean>> getCommunityNotice(Map<String, String> headers, RequestBody body) {
        return RetrofitFactory.getInstance().getCommunityNotice(headers, body);
    }

    @Override
    public Observable<BaseEntity<CallNoReadCountBean>> getCallNoReadCount(Map<String, String> headers, RequestBody body) {
        return RetrofitFactory.getInstance().getCallNoReadCount(headers, body);
    }

    @Override
    public Observable<BaseEntity<PlusMemberResultBean>> plusMemberResult(Map<String, String> headers, RequestBody body) {
        return RetrofitFactory.getInstance().plusMemberResult(headers, body);
    }

    @Override
    public Observable<BaseArrayEntity<HouseInfoBean>> getAllRoom(Map<String, String> headers, RequestBody body) {
        return RetrofitFactory.getInstance().getAllRoom(headers, body);
    }

    /**
     * The push registration result arrives as a plain string entity.
     */
    @Override
    public Observable<BaseEntity<String>> initALiPush(Map<String, String> headers, RequestBody body) {
        return RetrofitFactory.getInstance().initALiPush(headers, body);
    }
}
