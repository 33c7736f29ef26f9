/*
 * Passes gateway calls to the protocol layer: binding, renaming, deleting, listing by home, and
 * looking up a home while binding. Each method passes the inherited mBaseCallback and its own
 * arguments on unchanged, so results come back through that callback.
 */
package com.norvivik.smarthome.presenter;

import com.norvivik.smarthome.base.BasePresenter;
import com.norvivik.smarthome.base.BaseView;
import com.norvivik.smarthome.model.bean.BindWanBean;

/**
 * <p>网关绑定：下发wifi信息、做绑定</p>
 */
public class BindWanPresenter extends BasePresenter {
    public BindWanPresenter(BaseView baseView) {
        super(baseView);
    }

    /**
     * 绑定网管
     */
    public void bindWan(String token, BindWanBean bindWanBean) {
        String key = token + ":" + bindWanBean.getGwno() + bindWanBean.getGwtype();
        // bindWanBean must not be null, because its getters are read before the request is made.
        mProtocol.bindWan(mBaseCallback, token, bindWanBean);
    }

    /**
     * 修改网关名称
     */
    public void updateGetwayName(String token, String id, String name, int gwtype, String gwno) {
        // Identifies the gateway by id plus gwtype and gwno, and sends name as the new name.
        mProtocol.updateGetwayName(mBaseCallback, token, id, name, gwtype, gwno);
    }

    /**
     * 删除网关
     */
    public void deleteWanofHomeId(String token, String homeId, int gwtype, String gwno) {
        // Deletes the gateway with this gwtype and gwno from the home given by homeId.
        mProtocol.deleteWanofHomeId(mBaseCallback, token, homeId, gwtype, gwno);
    }

    /**
     * 根据homeId查询出网关
     */
    public void quryWanofHomeId(String token, String homeId) {
        mProtocol.quryWanofHomeId(mBaseCallback, token, homeId);
    }

    /**
     * 绑网管时查询homid
     */
    public void getInfo(String token, String gwno, String devicetype, String status) {
        // All filters are sent as strings; status and devicetype are not checked here.
        mProtocol.getInfo(mBaseCallback, token, gwno, devicetype, status);
    }


}
