/*
 * Passes the account screen's requests to the protocol layer: user profile, alarm ring,
 * sub-accounts, the home list, the MQTT address and the latest app version. Each method hands the
 * inherited mProtocol the inherited mBaseCallback first and then its own arguments unchanged.
 * Results reach the view through that callback, not through return values, so each method returns
 * before the request finishes.
 */
package com.norvivik.smarthome.presenter;

import com.norvivik.smarthome.base.BasePresenter;
import com.norvivik.smarthome.base.BaseView;
import com.norvivik.smarthome.model.bean.AccountManageBean;
import com.norvivik.smarthome.model.bean.AddSubaCountBean;
import com.norvivik.smarthome.model.bean.CodeAlarmBean;
import com.norvivik.smarthome.model.bean.UserInfo;

public class AccountDetailsPresenter extends BasePresenter {

    /**
     * The view goes to BasePresenter, which supplies the mProtocol and mBaseCallback that every
     * method here uses.
     */
    public AccountDetailsPresenter(BaseView baseView) {
        super(baseView);
    }

    /**
     * 查询个人信息
     *
     * @param token
     */
    public void getUserInfo(String token) {
        mProtocol.getUserInfo(mBaseCallback, token);
    }

    /**
     * 更新用户信息
     *
     * @param token
     */
    public void updateUserInfo(String token, UserInfo.DatasBean userInfo) {
        mProtocol.updateUserInfo(mBaseCallback, token, userInfo);
    }

    public void setAlarmRing(String token, CodeAlarmBean codeAlarmBean) {
        mProtocol.setAlarmRing(mBaseCallback, token, codeAlarmBean);
    }

    public void getAlarmRing(String token) {
        mProtocol.getAlarmRing(mBaseCallback, token);
    }


    public void addSubaCount(String token, AddSubaCountBean bean) {
        mProtocol.addSubaCount(mBaseCallback, token, bean);
    }


    /**
     * pageNo and pageSize are not checked or changed here, so the paging rules are those of the
     * protocol layer.
     */
    public void getAccountManage(String token, int pageNo, int pageSize) {
        mProtocol.getAccountManage(mBaseCallback, token, pageNo, pageSize);
    }


    /**
     * Sends one entry of a fetched account list back as the changed record.
     */
    public void changeAccpontDetails(String token, AccountManageBean.DatasBean.ResultListBean resultListBean) {
        mProtocol.changeAccpontDetails(mBaseCallback, token, resultListBean);
    }

    /**
     * Identifies the sub-account by the subUserId string alone.
     */
    public void delSubaCount(String token, String subUserId) {
        mProtocol.delSubaCount(mBaseCallback, token, subUserId);
    }

    /**
     * Binds the sub-account to the home; both are given by id string.
     */
    public void subAccountBindHome(String token, String subUserId, String homeId) {
        mProtocol.subAccountBindHome(mBaseCallback, token, subUserId, homeId);
    }

    /**
     * Pages through the homes of the account given by masterid.
     */
    public void getHomeListById(String token, String masterid, int pageNo, int pageSize) {
        mProtocol.getHomeListById(mBaseCallback, token, masterid, pageNo, pageSize);
    }

    /**
     * 分布式mqtt
     */
    public void getMqttAddress(String token, String userId) {
        mProtocol.getMqttAddress(mBaseCallback, token, userId);
    }

    /**
     * 获取最新版本
     *
     * @param version
     */
    public void getLatestVersion(String token, String version) {
        // The version argument is forwarded as is; any comparison with the latest version happens
        // outside this class.
        mProtocol.getLatestVersion(mBaseCallback, token, version);
    }


}
