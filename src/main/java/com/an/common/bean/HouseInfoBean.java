/*
 * Keeps one household's community, room, device-state and related values as a single shared bean
 * that is stored as JSON in a preference entry and restored from it. getInstance builds the shared
 * bean lazily from that stored JSON and falls back to an empty bean. init loads new contents from
 * a JSON string or a bean and then writes the shared bean back through save. The setters change
 * memory only, so nothing is persisted until init runs again.
 */
package com.an.common.bean;

import android.content.Context;

import com.an.common.utils.FieldCopyUtil;
import com.an.common.utils.PlusJsonUtils;
import com.an.common.utils.PreferenceHelper;

import java.io.Serializable;

public class HouseInfoBean implements Serializable {
    public String buildingName;
    public int cdoorState;
    public String communityCode;
    public String communityName;
    public int ctalkState;
    public int elevatorNumber;
    public int elevatorStatus;
    public int enableElevatorInteract;
    public int familyId;
    public int faceRegister;
    public String familyName;
    public String feeState;
    public String holderName;
    public int ipCameraState;
    public int isFaceRegister;
    public int openDigitalDeviceNumber;
    public int openDigitalDeviceStatus;
    public String roomCode;
    public String roomName;
    public String unitName;
    public String zhangtingCode;


    /**
     * transient keeps this out of Java serialization. Each path that creates or installs the
     * shared bean assigns it, because save writes preferences through it.
     */
    public transient Context ctx;

    /**
     * Stores the application context instead of the passed one, so the shared bean does not keep a
     * short-lived context alive. context must not be null.
     */
    public HouseInfoBean(Context context) {
        this.ctx = context.getApplicationContext();
    }

    /**
     * The shared bean returned by getInstance and updated by init. It stays null until one of them
     * runs.
     */
    public static HouseInfoBean mInstance;

    /**
     * Double-checked creation. The unlocked null test avoids taking the lock once the bean exists.
     * The second test inside the lock stops two threads that both saw null from each installing
     * their own copy.
     */
    public static HouseInfoBean getInstance(Context context) {
        if (mInstance == null) {
            synchronized (HouseInfoBean.class) {
                if (mInstance == null) {
                    // Reads the same file and key that save writes, so a previously saved bean is
                    // restored. A null parse result is replaced by an empty bean.
                    String sp = PreferenceHelper.readString(context, "user_SP_FILE_NAME", "SP_HOUSER_DATA");
                    HouseInfoBean houseInfoBean = PlusJsonUtils.fromJson(sp, HouseInfoBean.class);
                    if (houseInfoBean == null) {
                        houseInfoBean = new HouseInfoBean(context);
                    } else {
                        // The parsed bean gets its context here, as the constructor gives one to a
                        // new bean, so that save can work later.
                        houseInfoBean.ctx = context.getApplicationContext();
                    }
                    mInstance = houseInfoBean;
                }
            }
        }
        return mInstance;
    }

    /**
     * A null parse result is passed on, and the overload turns it into an empty bean.
     */
    public static void init(Context context, String json) {
        init(context, PlusJsonUtils.fromJson(json, HouseInfoBean.class));
    }

    /**
     * A null argument becomes an empty bean, so every call ends by saving something.
     */
    public static void init(Context context, HouseInfoBean houseInfoBean) {
        if (houseInfoBean == null) {
            houseInfoBean = new HouseInfoBean(context);
        }
        houseInfoBean.ctx = context.getApplicationContext();

        // Only a call made while no shared bean exists installs the argument itself. Later calls
        // leave the reference as it is.
        synchronized (HouseInfoBean.class) {
            if (mInstance == null) {
                mInstance = houseInfoBean;
            }
        }

        // equals is not overridden, so this compares identity. If the argument was not just
        // installed, the existing shared object is kept and passed with the argument to
        // FieldCopyUtil.copyFields instead of being replaced, so references already handed out
        // stay the same object.
        if (!houseInfoBean.equals(mInstance)) {
            FieldCopyUtil.copyFields(houseInfoBean, mInstance);
        }

        // Saves the shared bean, not the argument, so the stored JSON matches what getInstance
        // returns.
        mInstance.save();
    }

    /**
     * Serializes the whole bean, including any setter changes, into the entry that getInstance
     * reads. ctx must be set first.
     */
    private void save() {
        String json = PlusJsonUtils.toJson(this);
        PreferenceHelper.write(ctx, "user_SP_FILE_NAME", "SP_HOUSER_DATA", json);
    }

    public String getBuildingName() {
        return buildingName;
    }

    public int getCdoorState() {
        return cdoorState;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public String getCommunityName() {
        return communityName;
    }

    public int getCtalkState() {
        return ctalkState;
    }

    public int getElevatorNumber() {
        return elevatorNumber;
    }

    public int getElevatorStatus() {
        return elevatorStatus;
    }

    public int getEnableElevatorInteract() {
        return enableElevatorInteract;
    }

    public int getFaceRegister() {
        return faceRegister;
    }

    public int getFamilyId() {
        return familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFeeState() {
        return feeState;
    }

    public String getHolderName() {
        return holderName;
    }

    public int getIpCameraState() {
        return ipCameraState;
    }

    public int getIsFaceRegister() {
        return isFaceRegister;
    }

    public int getOpenDigitalDeviceNumber() {
        return openDigitalDeviceNumber;
    }

    public int getOpenDigitalDeviceStatus() {
        return openDigitalDeviceStatus;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getZhangtingCode() {
        return zhangtingCode;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCdoorState(int cdoorState) {
        this.cdoorState = cdoorState;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCtalkState(int ctalkState) {
        this.ctalkState = ctalkState;
    }

    public void setElevatorNumber(int elevatorNumber) {
        this.elevatorNumber = elevatorNumber;
    }

    public void setElevatorStatus(int elevatorStatus) {
        this.elevatorStatus = elevatorStatus;
    }

    public void setEnableElevatorInteract(int enableElevatorInteract) {
        this.enableElevatorInteract = enableElevatorInteract;
    }

    public void setFaceRegister(int faceRegister) {
        this.faceRegister = faceRegister;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFeeState(String feeState) {
        this.feeState = feeState;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setIpCameraState(int ipCameraState) {
        this.ipCameraState = ipCameraState;
    }

    public void setIsFaceRegister(int isFaceRegister) {
        this.isFaceRegister = isFaceRegister;
    }

    public void setOpenDigitalDeviceNumber(int openDigitalDeviceNumber) {
        this.openDigitalDeviceNumber = openDigitalDeviceNumber;
    }

    public void setOpenDigitalDeviceStatus(int openDigitalDeviceStatus) {
        this.openDigitalDeviceStatus = openDigitalDeviceStatus;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setZhangtingCode(String zhangtingCode) {
        this.zhangtingCode = zhangtingCode;
    }
}
