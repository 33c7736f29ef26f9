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
     * @param homeId
     * @param pageNo
     * @param pageSize
     */
    public void getDevicePageList(String token, String homeId, int pageNo, int pageSize) {
        mProtocol.getDevicePageList(mBaseCallback,token,homeId,pageNo,pageSize);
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

    public void deleteDevice(String token, String homeId, List deviceIdList) {
        mProtocol.deleteDevice(mBaseCallback,token,homeId,deviceIdList);
    }
    public void syncDeviceInfo(String token, DeviceInfoBean deviceInfoBean) {
        mProtocol.syncDeviceInfo(mBaseCallback,token,deviceInfoBean);
    }

    /**
     * 升级设备
     * @param token
     * @param deviceId
     * @param deviceno
     * @param devicetype
     */
    public void upgradeLatestVersion(String token, String deviceId, String deviceno, String devicetype) {
        mProtocol.upgradeLatestVersion(mBaseCallback,token,deviceId,deviceno,devicetype);
    }
}
