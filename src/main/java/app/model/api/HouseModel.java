/*
 * Declares the seven home-screen requests, each taking a header map and a RequestBody and
 * returning an Observable. Single results use BaseEntity, the notice and room lists use
 * BaseArrayEntity, and banners come as a List inside a BaseEntity.
 */
package app.model.api;

import com.an.base.view.PlusBannerView;
import com.an.common.bean.CallNoReadCountBean;
import com.an.common.bean.CommunityBean;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusMemberResultBean;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 社区首页的数据：每个请求都带 Authorization 请求头
 */
public interface HouseModel extends LifecycleModel {
    Observable<BaseEntity<HouseInfoBean>> configurationHouse(Map<String, String> headers, RequestBody body);

    Observable<BaseEntity<List<PlusBannerView.BannerItem>>> getAdvertising(Map<String, String> headers, RequestBody body);

    Observable<BaseArrayEntity<CommunityBean>> getCommunityNotice(Map<String, String> headers, RequestBody body);

    Observable<BaseEntity<CallNoReadCountBean>> getCallNoReadCount(Map<String, String> headers, RequestBody body);

    Observable<BaseEntity<PlusMemberResultBean>> plusMemberResult(Map<String, String> headers, RequestBody body);

    /**
     * Unlike configurationHouse, which yields a single house, this yields every room as an array
     * entity.
     */
    Observable<BaseArrayEntity<HouseInfoBean>> getAllRoom(Map<String, String> headers, RequestBody body);

    Observable<BaseEntity<String>> initALiPush(Map<String, String> headers, RequestBody body);
}
