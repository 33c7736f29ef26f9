package com.norvivik.smarthome.presenter;

import com.norvivik.smarthome.base.BasePresenter;
import com.norvivik.smarthome.base.BaseView;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.model.bean.SceneHttpGetBean;

/**
 * Each method forwards straight to mProtocol with the shared mBaseCallback. No checks or state
 * live in this presenter.
 */
public class SenceManagePresenter extends BasePresenter {
    public SenceManagePresenter(BaseView view) {
        super(view);
    }

    /**
     * equityNums is an int here, while getAlarmInfo in MessageInfoPresenter takes it as a String.
     */
    public void getSceneInfo(String access_token, String oauthId, int equityNums, String wanofCode, String remark, int results, int pageNo) {
        mProtocol.getSceneInfo(mBaseCallback, access_token, oauthId, equityNums, wanofCode, remark, results, pageNo);
    }

    public void deleteScene(String access_token, String oauthId) {
        mProtocol.deleteScene(mBaseCallback, access_token, oauthId);
    }

    public void saveOrUpdate(String access_token, SceneHttpGetBean scenesBean) {
        mProtocol.saveOrUpdate(mBaseCallback, access_token, scenesBean);
    }

    public void updateHome(String access_token, HomeResultBean.DatasBean.ResultListBean resultListBean) {
        mProtocol.updateHome(mBaseCallback, access_token, resultListBean);
    }

    public void deletehome(String access_token, String oauthId) {
        mProtocol.deletehome(mBaseCallback, access_token, oauthId);
    }
}
