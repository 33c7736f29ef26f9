/*
 * Passes requests for adding gateway devices to the protocol layer: the page of devices waiting to
 * be added, the time zone list, add, delete, syncing device info and upgrading firmware. Each
 * method puts the inherited mBaseCallback first and forwards the rest unchanged, so replies reach
 * the view through that callback.
 */
package com.norvivik.smarthome.presenter;

import com.norvivik.smarthome.base.BasePresenter;
import com.norvivik.smarthome.base.BaseView;
import com.norvivik.smarthome.model.bean.DeviceInfoBean;
import com.norvivik.smarthome.model.bean.DeviceNewSelectBean;

import java.util.List;

public class AddDevicePresenter extends BasePresenter {

    public AddDevicePresenter(BaseView baseView) {
        super(baseView);
    }

    /**
     * 等待添加的设备列表
     * @param token
     * @param gwid
     * @param pageNo
     * @param pageSize
     */
    public void getDevicePageList(String token, String gwid, int pageNo, int pageSize) {
        // Lists the devices under gateway gwid one page at a time, with pageNo and pageSize passed
        // through unchecked.
        mProtocol.getDevicePageList(mBaseCallback,token,gwid,pageNo,pageSize);
    }

    public void getTimeZoneList(String token) {
        mProtocol.getTimeZoneList(mBaseCallback,token);
    }

    /**
     * 添加设备
     * @param token
     * @param select
     */
    public void addDevice(String token, DeviceNewSelectBean select) {
        mProtocol.addDevice(mBaseCallback,token,select);
    }

    /**
     * Sends both the ids string and the raw, untyped deviceIdList, with no check that they agree.
     */
    public void deleteDevice(String token, String ids, List deviceIdList) {
        mProtocol.deleteDevice(mBaseCallback,token,ids,deviceIdList);
    }
    public void syncDeviceInfo(String token, DeviceInfoBean deviceInfoBean) {
        mProtocol.syncDeviceInfo(mBaseCallback,token,deviceInfoBean);
    }

    /**
     * 升级设备
     * @param token
     * @param gwver
     * @param gwtype
     * @param gwno
     */
    public void upgradeLatestVersion(String token, String gwver, String gwtype, String gwno) {
        // Identifies the gateway by gwno and gwtype and reports its current version in gwver.
        mProtocol.upgradeLatestVersion(mBaseCallback,token,gwver,gwtype,gwno);
    }
}
