/*
 * Gives a view one object for home, alarm, dictionary and log requests. Each method is a one-line
 * pass-through. It calls the same-named method on the inherited mProtocol, with the inherited
 * mBaseCallback first and the caller's arguments after it, unchanged. Results therefore come back
 * through that callback as BasePresenter sets it up. Nothing is stored here, and no call depends
 * on another.
 */
package com.norvivik.smarthome.presenter;

import com.norvivik.smarthome.base.BasePresenter;
import com.norvivik.smarthome.base.BaseView;
import com.norvivik.smarthome.model.bean.AppExceptionLogBean;
import com.norvivik.smarthome.model.bean.LogResultListBean;

public class MessageInfoPresenter extends BasePresenter {
    /**
     * The view goes straight to BasePresenter; this class adds no fields of its own.
     */
    public MessageInfoPresenter(BaseView view) {
        super(view);
    }

    public void quryWanofHomeId(String access_token, String homeId) {
        mProtocol.quryWanofHomeId(mBaseCallback, access_token, homeId);
    }

    public void getHomeList(String access_token, String accountID, int page, int limit, String homeName) {
        mProtocol.getHomeList(mBaseCallback, access_token, accountID, page, limit, homeName);
    }

    //获取报警记录
    public void getAlarmInfo(String access_token, String homeId, String mac, String
            gwType, String startTime, String endTime
            , String alarmType, int pageNo, int pageSize) {
        // Times, alarmType and the gateway values travel as raw strings, and none of them is
        // checked here.
        mProtocol.getAlarmInfo(mBaseCallback, access_token, homeId, mac, gwType, startTime, endTime, alarmType, pageNo, pageSize);
    }

    public void getDictItemByCode(String access_token, String code) {
        mProtocol.getDictItemByCode(mBaseCallback, access_token, code);

    }

    public void AlarmRecordDelete(String access_token, String ids) {
        mProtocol.AlarmRecordDelete(mBaseCallback, access_token, ids);
    }

    /**
     * page and limit select one page of the log list; no bounds are checked before forwarding.
     */
    public void getLog(String access_token, int page, int limit) {
        mProtocol.getLog(mBaseCallback, access_token, page, limit);
    }

    /**
     * 操作日志提交
     */
    public void operateLog(String access_token, LogResultListBean resultListBean) {
        mProtocol.operateLog(mBaseCallback, access_token, resultListBean);
    }

    /**
     * APP闪退日志提交
     */
    public void appExceptionLog(String access_token, AppExceptionLogBean exceptionLog) {
        mProtocol.appExceptionLog(mBaseCallback, access_token, exceptionLog);
    }

    /**
     * 网关登录日志上传接口
     */
    public void gatewayLoginLog(String access_token, int pageNo, int pageSize) {
        mProtocol.gatewayLoginLog(mBaseCallback, access_token, pageNo, pageSize);
    }
}
