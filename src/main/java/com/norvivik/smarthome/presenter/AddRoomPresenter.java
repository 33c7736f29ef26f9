/*
 * Passes room management calls to the protocol layer: add, update, delete, sync, bulk room–device
 * sync, paged listing and saving room bindings. Each method forwards its arguments unchanged after
 * the inherited mBaseCallback, and the view gets the result through that callback.
 */
package com.norvivik.smarthome.presenter;

import com.norvivik.smarthome.base.BasePresenter;
import com.norvivik.smarthome.base.BaseView;
import com.norvivik.smarthome.model.bean.AddFamilySencordBean;
import com.norvivik.smarthome.model.bean.AddRoomBean;
import com.norvivik.smarthome.model.bean.SyncRoomBean;

/**
 * <p>添加房间</p>
 */
public class AddRoomPresenter extends BasePresenter {

    public AddRoomPresenter(BaseView baseView) {
        super(baseView);
    }

    /**
     * 添加房间
     *
     * @param token
     * @param addRoomBean
     */
    public void addRoom(String token, AddRoomBean addRoomBean) {
        // Add and update both take an AddRoomBean, so the same bean type describes both a new room
        // and a changed one.
        mProtocol.addRoom(mBaseCallback, token, addRoomBean);
    }

    /**
     * 修改房间
     *
     * @param token
     * @param addRoomBean
     */
    public void updateRoom(String token, AddRoomBean addRoomBean) {
        mProtocol.updateRoom(mBaseCallback, token, addRoomBean);
    }

    /**
     * 删除房间
     */
    public void deleRoom(String token, String rommId) {
        mProtocol.deleRoom(mBaseCallback, token, rommId);
    }

    /**
     * syncRoom and batchSyncRoomDeviceRel take the same SyncRoomBean but call different protocol
     * methods.
     */
    public void syncRoom(String token, SyncRoomBean syncRoomBean) {
        mProtocol.syncRoom(mBaseCallback, token, syncRoomBean);
    }

    public void batchSyncRoomDeviceRel(String token, SyncRoomBean syncRoomBean) {
        mProtocol.batchSyncRoomDeviceRel(mBaseCallback, token, syncRoomBean);
    }


    /**
     * 获取房间列表
     */
    public void getRoomList(String token, String homeId, int pagNo, int pageSize) {
        // pagNo is passed through as the page number.
        mProtocol.getRoomList(mBaseCallback, token, homeId, pagNo, pageSize);
    }


    /**
     * 保存房间绑定
     * @param token
     * @param addFamilySencord
     */
    public void saveFamilyManage(String token, AddFamilySencordBean addFamilySencord) {
        addFamilySencord.toString();
        // addFamilySencord must not be null, because toString() is called on it first and would
        // throw before any request is sent.
        mProtocol.saveFamilyManage(mBaseCallback, token, addFamilySencord);
    }
}
