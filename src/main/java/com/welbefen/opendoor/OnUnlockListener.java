package com.welbefen.opendoor;

/**
 * 开门返回类
 */
public  interface OnUnlockListener {

    int UNLOCK_SUCCEED = 1;  //开门成功
    int CODE_FAILURE   = 0;  //失败
    int CODE_TIME_OUT  = 2;    //开门超时
    /**
     * Codes range from -1 to 3; CODE_TIME_OUT and CODE_INVALID share value 2.
     */
    int UNLOCK_TIME_OUT  = -1; //开门超时
    int CODE_INVALID   = 2;   //开门口令失效
    int CODE_NOT_EXIT  = 3;  //开门口令不存在

}
