package com.welbefen.opendoor;

/**
 * 蓝牙开门结果回调，UnlockHelper在主线程回调
 */
public interface UnLockCallBack {

    /**
     * @param state 1成功 0失败 2开锁码过期 3无开锁码 5没有发现设备 6数据发送失败 7设备没回应 8只发现其他楼栋的设备
     */
    void onUnlockResult(int state);

    /**
     * 开锁流程结束
     */
    void onComplete();
}
