package app.presenter;

import android.util.Base64;

import app.home.mvp.view.HouseView;
import app.model.api.HouseModel;

import com.an.base.view.PlusBannerView;
import com.an.common.bean.CallListRequestBean;
import com.an.common.bean.CallNoReadCountBean;
import com.an.common.bean.CaptchaCodeBean;
import com.an.common.bean.CommunityBean;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusMemberRequestBean;
import com.an.common.bean.PlusMemberResultBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayObserver;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 社区首页：默认房号、广告、公告、未读呼叫、会员信息、所有房屋和推送设备号
 */
public class HousePresenter extends BasePresenter<HouseModel, HouseView> {
    public Gson gson = null;

    public void prepare() {
        if (model != null) {
            model.prepare();
        }
    }

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
        gson = null;
    }

    /** 手机号以Base64(NO_WRAP)发送 */
    private static String encodePhone(String phone) {
        return Base64.encodeToString((phone == null ? "" : phone).getBytes(), Base64.NO_WRAP);
    }

    private RequestBody jsonBody(Object params) {
        if (gson == null) {
            gson = new Gson();
        }
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        return RequestBody.Companion.create(gson.toJson(params), mediaType);
    }

    private static Map<String, String> auth(String token) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token == null ? "" : token);
        return headers;
    }

    private static CaptchaCodeBean phoneBean(String phone) {
        CaptchaCodeBean params = new CaptchaCodeBean();
        params.setPhone(encodePhone(phone));
        return params;
    }

    /**
     * 获取默认房号信息
     */
    public void fetchDefaultHouse(LifecycleProvider<ActivityEvent> lifecycle, String token, String phone) {
        PlusMyLogUtils.ShowMsg("获取默认房号信息...");
        model.configurationHouse(auth(token), jsonBody(phoneBean(phone)))
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<HouseInfoBean>() {
                    @Override
                    public void onSuccess(HouseInfoBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        if (bean == null) {
                            getView().onDefaultHouseLoaded("没有默认住宅");
                            return;
                        }
                        getView().onDefaultHouseLoaded(bean.getCommunityName());
                        getView().onHouseInfoLoaded(bean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() != null) {
                            getView().onHouseError(errorMsg);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        if (getView() != null) {
                            getView().onHouseError(errorMsg);
                        }
                    }
                });
    }

    /**
     * 获取首页广告
     */
    public void fetchAdvertising(LifecycleProvider<ActivityEvent> lifecycle, String token, String phone) {
        PlusMyLogUtils.ShowMsg("获取广告...");
        model.getAdvertising(auth(token), jsonBody(phoneBean(phone)))
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<List<PlusBannerView.BannerItem>>() {
                    @Override
                    public void onSuccess(List<PlusBannerView.BannerItem> banners) {
                        if (getView() != null) {
                            getView().onAdvertisingLoaded(banners == null ? new ArrayList<>() : banners);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() != null) {
                            getView().onHouseError(errorMsg);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        if (getView() != null) {
                            getView().onHouseError(errorMsg);
                        }
                    }
                });
    }

    /**
     * 获取社区公告
     */
    public void fetchCommunityNotice(LifecycleProvider<ActivityEvent> lifecycle, String token, String phone) {
        PlusMyLogUtils.ShowMsg("获取社区公告...");
        model.getCommunityNotice(auth(token), jsonBody(phoneBean(phone)))
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseArrayObserver<CommunityBean>() {
                    @Override
                    public void onSuccess(List<CommunityBean> notices) {
                        if (getView() != null) {
                            getView().onCommunityNoticeLoaded(notices == null ? new ArrayList<>() : notices);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() != null) {
                            getView().onHouseError(errorMsg);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        if (getView() != null) {
                            getView().onHouseError(errorMsg);
                        }
                    }
                });
    }

    /**
     * 获取未读的呼叫记录条数
     */
    public void fetchCallNoReadCount(LifecycleProvider<ActivityEvent> lifecycle, String token, String phone, String communityCode) {
        PlusMyLogUtils.ShowMsg("获取未读呼叫条数...");
        CallListRequestBean params = new CallListRequestBean();
        params.setCommunityCode(communityCode);
        params.setPhone(encodePhone(phone));
        model.getCallNoReadCount(auth(token), jsonBody(params))
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<CallNoReadCountBean>() {
                    @Override
                    public void onSuccess(CallNoReadCountBean bean) {
                        if (getView() != null && bean != null) {
                            getView().onCallCountLoaded(bean);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() != null) {
                            getView().onHouseError(errorMsg);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        if (getView() != null) {
                            getView().onHouseError(errorMsg);
                        }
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
        model.plusMemberResult(auth(token), jsonBody(params))
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusMemberResultBean>() {
                    @Override
                    public void onSuccess(PlusMemberResultBean bean) {
                        if (getView() != null) {
                            getView().onMemberResultLoaded(bean);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() != null) {
                            getView().onMemberInfoFailed(errorMsg);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        if (getView() != null) {
                            getView().onMemberInfoFailed(errorMsg);
                        }
                    }
                });
    }

    /**
     * 获取用户的所有房屋
     */
    public void fetchAllRooms(LifecycleProvider<ActivityEvent> lifecycle, String token, String phone) {
        PlusMyLogUtils.ShowMsg("获取所有房屋...");
        model.getAllRoom(auth(token), jsonBody(phoneBean(phone)))
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseArrayObserver<HouseInfoBean>() {
                    @Override
                    public void onSuccess(List<HouseInfoBean> houses) {
                        if (getView() != null) {
                            getView().onAllRoomsLoaded(houses);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() != null) {
                            getView().onHouseError(errorMsg);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        if (getView() != null) {
                            getView().onHouseError(errorMsg);
                        }
                    }
                });
    }

    /**
     * 上传阿里推送的设备号
     */
    public void initAliPush(LifecycleProvider<ActivityEvent> lifecycle, String token, String deviceId, String phone, String deviceType) {
        PlusMyLogUtils.ShowMsg("上传推送设备号...");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", encodePhone(phone));
        params.put("pushId", deviceId);
        params.put("deviceType", deviceType);
        model.initALiPush(auth(token), jsonBody(params))
                .compose(RxSchedulers.lifecycle(lifecycle))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        if (getView() != null) {
                            getView().onPushConfigSuccess(msg);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (getView() != null) {
                            getView().onHouseError(errorMsg);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errorMsg) {
                        if (getView() != null) {
                            getView().onHouseError(errorMsg);
                        }
                    }
                });
    }
}
