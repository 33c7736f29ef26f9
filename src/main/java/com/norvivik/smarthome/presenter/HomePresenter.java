/*
 * Passes the main-screen home calls to the protocol layer: delete, unbind, paged listing and
 * update. Each method forwards its arguments unchanged after the inherited mBaseCallback, and
 * results arrive through it.
 */
package com.norvivik.smarthome.presenter;

import com.norvivik.smarthome.base.BasePresenter;
import com.norvivik.smarthome.base.BaseView;
import com.norvivik.smarthome.model.bean.HomeResultBean;

public class HomePresenter extends BasePresenter {
    public HomePresenter(BaseView baseView) {
        super(baseView);
    }


    /**
     * 删除主机
     */
    public void deletehome(String token, String homeId) {
        // deletehome and unbindhome take the same arguments but call different protocol methods.
        mProtocol.deletehome(mBaseCallback, token, homeId);
    }

    /**
     * 解绑主机
     */
    public void unbindhome(String token, String homeId) {
        mProtocol.unbindhome(mBaseCallback, token, homeId);
    }

    public void getHomeList(String token, String masterid, int pageNo, int pageSize, String homeName) {
        // homeName is forwarded as is, along with masterid and the paging values.
        mProtocol.getHomeList(mBaseCallback, token, masterid, pageNo, pageSize, homeName);
    }

    /**
     * 修改主机
     */
    public void updateHome(String token, HomeResultBean.DatasBean.ResultListBean homeResultListBean) {
        // Sends back one entry from a fetched home list as the updated record.
        mProtocol.updateHome(mBaseCallback, token, homeResultListBean);
    }

}
