/*
 * Loads the community home screen data (default house, adverts, notices, unread call count, member
 * status and all rooms) and uploads the push device id, each as one model call. Each public method
 * builds the same pieces: an Authorization header map from the token, a JSON body whose phone is
 * Base64-encoded, then request. request ties the call to the activity lifecycle, switches threads
 * and routes the result to a HouseView callback only while a view is attached. Failures go to
 * onHouseError unless a method passes its own handler. The Gson instance is created lazily and
 * dropped on view destroy.
 */
package app.presenter;

import android.util.Base64;

import app.home.mvp.view.HouseView;
import app.model.api.HouseModel;

import com.an.common.bean.CallListRequestBean;
import com.an.common.bean.CaptchaCodeBean;
import com.an.common.bean.PlusMemberRequestBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 社区首页：默认房号、广告、公告、未读呼叫、会员信息、所有房屋和推送设备号
 */
public class HousePresenter extends LifecyclePresenter<HouseModel, HouseView> {
    /**
     * Created on the first jsonBody call and set to null on view destroy; a later request simply
     * makes a new one.
     */
    public Gson gson = null;

    @Override
    public void onViewDestroy() {
        // The parent releases the model before the Gson is dropped.
        super.onViewDestroy();
        gson = null;
    }

    /** 手机号以Base64(NO_WRAP)发送 */
    private static String encodePhone(String phone) {
        // Null is treated as an empty phone. NO_WRAP leaves out the line breaks Base64 would
        // otherwise add. Example: an 11-digit phone is 11 ASCII bytes, which becomes 16 Base64
        // characters.
        return Base64.encodeToString((phone == null ? "" : phone).getBytes(), Base64.NO_WRAP);
    }

    private RequestBody jsonBody(Object params) {
        if (gson == null) {
            gson = new Gson();
        }
        // The body is the Gson JSON of params, sent with an explicit UTF-8 JSON content type.
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        return RequestBody.Companion.create(gson.toJson(params), mediaType);
    }

    private static Map<String, String> auth(String token) {
        Map<String, String> headers = new HashMap<>();
        // A null token is sent as an empty Authorization header rather than left out.
        headers.put("Authorization", token == null ? "" : token);
        return headers;
    }

    private static CaptchaCodeBean phoneBean(String phone) {
        CaptchaCodeBean params = new CaptchaCodeBean();
        params.setPhone(encodePhone(phone));
        return params;
    }

    /** 界面还在时才回调 */
    private interface ViewCallback<T> {
        /**
         * Called only while the presenter still has a view, with that view and the result.
         */
        void call(HouseView view, T value);
    }

    /**
     * 发出请求：绑定生命周期、切换线程，成功时回调onSuccess，失败（网络错误或服务器拒绝）时回调onFailure
     */
    private <E extends BaseEntity<T>, T> void request(LifecycleProvider<ActivityEvent> lifecycle, Observable<E> call,
                                                      ViewCallback<T> onSuccess, ViewCallback<String> onFailure) {
        // The lifecycle transformer ties the subscription to the given activity lifecycle;
        // RxSchedulers.compose then sets the threads.
        call.compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onSuccess(T bean) {
                        // The view may be gone when the response arrives, so each callback checks
                        // getView first and drops the result otherwise.
                        if (getView() != null) {
                            onSuccess.call(getView(), bean);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() != null) {
                            onFailure.call(getView(), errorMsg);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        // A server-side rejection and a transport error both reach onFailure with
                        // only the message; the error code is not passed on.
                        if (getView() != null) {
                            onFailure.call(getView(), errorMsg);
                        }
                    }
                });
    }

    /** 失败时提示onHouseError */
    private <E extends BaseEntity<T>, T> void request(LifecycleProvider<ActivityEvent> lifecycle, Observable<E> call,
                                                      ViewCallback<T> onSuccess) {
        // Overload for calls that need no failure handling of their own.
        request(lifecycle, call, onSuccess, HouseView::onHouseError);
    }

    /**
     * 获取默认房号信息
     */
    public void fetchDefaultHouse(LifecycleProvider<ActivityEvent> lifecycle, String token, String phone) {
        PlusMyLogUtils.ShowMsg("获取默认房号信息...");
        request(lifecycle, model.configurationHouse(auth(token), jsonBody(phoneBean(phone))), (view, bean) -> {
            // A null result still notifies the view, with fixed no-default-house text, and skips
            // onHouseInfoLoaded.
            if (bean == null) {
                view.onDefaultHouseLoaded("没有默认住宅");
                return;
            }
            view.onDefaultHouseLoaded(bean.getCommunityName());
            view.onHouseInfoLoaded(bean);
        });
    }

    /**
     * 获取首页广告
     */
    public void fetchAdvertising(LifecycleProvider<ActivityEvent> lifecycle, String token, String phone) {
        PlusMyLogUtils.ShowMsg("获取广告...");
        request(lifecycle, model.getAdvertising(auth(token), jsonBody(phoneBean(phone))),
                (view, banners) -> view.onAdvertisingLoaded(banners == null ? new ArrayList<>() : banners));
    }

    /**
     * 获取社区公告
     */
    public void fetchCommunityNotice(LifecycleProvider<ActivityEvent> lifecycle, String token, String phone) {
        PlusMyLogUtils.ShowMsg("获取社区公告...");
        request(lifecycle, model.getCommunityNotice(auth(token), jsonBody(phoneBean(phone))),
                (view, notices) -> view.onCommunityNoticeLoaded(notices == null ? new ArrayList<>() : notices));
    }

    /**
     * 获取未读的呼叫记录条数
     */
    public void fetchCallNoReadCount(LifecycleProvider<ActivityEvent> lifecycle, String token, String phone, String communityCode) {
        PlusMyLogUtils.ShowMsg("获取未读呼叫条数...");
        CallListRequestBean params = new CallListRequestBean();
        params.setCommunityCode(communityCode);
        // Only the phone is Base64-encoded; the community code is sent as given.
        params.setPhone(encodePhone(phone));
        request(lifecycle, model.getCallNoReadCount(auth(token), jsonBody(params)), (view, bean) -> {
            // A null count is ignored, so the view keeps whatever it showed before.
            if (bean != null) {
                view.onCallCountLoaded(bean);
            }
        });
    }

    /**
     * 查询当前房屋的会员缴费状态
     */
    public void fetchPlusMemberResult(LifecycleProvider<ActivityEvent> lifecycle, String communityCode, String roomCode, String phone, String token) {
        PlusMyLogUtils.ShowMsg("查询会员信息...");
        PlusMemberRequestBean params = new PlusMemberRequestBean();
        params.setPhone(encodePhone(phone));
        params.setCommunityCode(communityCode);
        params.setRoomCode(roomCode);
        // Member status uses its own failure callback instead of onHouseError.
        request(lifecycle, model.plusMemberResult(auth(token), jsonBody(params)),
                HouseView::onMemberResultLoaded, HouseView::onMemberInfoFailed);
    }

    /**
     * 获取用户的所有房屋
     */
    public void fetchAllRooms(LifecycleProvider<ActivityEvent> lifecycle, String token, String phone) {
        PlusMyLogUtils.ShowMsg("获取所有房屋...");
        // The room list is passed on as returned, null included.
        request(lifecycle, model.getAllRoom(auth(token), jsonBody(phoneBean(phone))), HouseView::onAllRoomsLoaded);
    }

    /**
     * 上传阿里推送的设备号
     */
    public void initAliPush(LifecycleProvider<ActivityEvent> lifecycle, String token, String deviceId, String phone, String deviceType) {
        PlusMyLogUtils.ShowMsg("上传推送设备号...");
        // LinkedHashMap keeps insertion order, so the JSON lists phone, pushId and deviceType in
        // that order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", encodePhone(phone));
        params.put("pushId", deviceId);
        params.put("deviceType", deviceType);
        request(lifecycle, model.initALiPush(auth(token), jsonBody(params)), HouseView::onPushConfigSuccess);
    }
}
