/*
 * Declares what a home screen shows once its requests finish: one success callback per request
 * carrying the bean or list it returned, string callbacks for errors and status messages, and
 * loading toggles.
 */
package app.home.mvp.view;

import android.content.Context;

import com.an.base.view.PlusBannerView;
import com.an.common.bean.CallNoReadCountBean;
import com.an.common.bean.CommunityBean;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusMemberResultBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

/**
 * 社区首页的View：房号、广告、公告、未读呼叫、会员信息与推送配置的结果
 */
public interface HouseView extends BaseView {
    void onLoading();

    void hideLoading();

    void setData();

    void back();

    /**
     * Lets callers get a Context through the interface alone.
     */
    Context getBaseContext();

    /** 默认房号信息 */
    void onHouseInfoLoaded(HouseInfoBean houseBean);

    /** 默认房号请求成功但没有房号时的提示 */
    void onDefaultHouseLoaded(String msg);

    /** 首页请求失败的提示 */
    void onHouseError(String msg);

    void onAdvertisingLoaded(List<PlusBannerView.BannerItem> banners);

    void onCommunityNoticeLoaded(List<CommunityBean> communities);

    void onCallCountLoaded(CallNoReadCountBean countBean);

    /** 会员信息，未查到时为null */
    void onMemberResultLoaded(PlusMemberResultBean memberResult);

    void onMemberInfoFailed(String msg);

    /** 推送设备号上传成功 */
    void onPushConfigSuccess(String msg);

    /** 用户的所有房屋，用来设置推送标签 */
    void onAllRoomsLoaded(List<HouseInfoBean> houseList);
}
