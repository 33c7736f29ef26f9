/*
 * Forwards scene listing, deletion and saving, plus home update and deletion, to the inherited
 * mProtocol. Each call goes with the inherited mBaseCallback, passes its arguments unchanged and
 * keeps no state.
 */
package com.norvivik.smarthome.presenter;

import com.norvivik.smarthome.base.BasePresenter;
import com.norvivik.smarthome.base.BaseView;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.model.bean.SceneHttpGetBean;

public class SenceManagePresenter extends BasePresenter {
    public SenceManagePresenter(BaseView view) {
        super(view);
    }

    public void getSceneInfo(String access_token, String homeId, int devicetype, String gwno, String gwtype, int pageNo, int pageSize) {
        mProtocol.getSceneInfo(mBaseCallback, access_token, homeId, devicetype, gwno, gwtype, pageNo, pageSize);
    }

    public void deleteScene(String access_token, String sceneIds) {
        mProtocol.deleteScene(mBaseCallback, access_token, sceneIds);
    }

    /**
     * The bean goes over as is; nothing here decides between a save and an update.
     */
    public void saveOrUpdate(String access_token, SceneHttpGetBean scenesBean) {
        mProtocol.saveOrUpdate(mBaseCallback, access_token, scenesBean);
    }

    public void updateHome(String access_token, HomeResultBean.DatasBean.ResultListBean resultListBean) {
        mProtocol.updateHome(mBaseCallback, access_token, resultListBean);
    }

    /**
     * ids is one String, so any joining of several ids is up to the caller.
     */
    public void deletehome(String access_token, String ids) {
        mProtocol.deletehome(mBaseCallback, access_token, ids);
    }
}
