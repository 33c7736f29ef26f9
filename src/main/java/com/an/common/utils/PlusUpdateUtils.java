/*
 * Process-wide static flags, all starting false, that one screen can set for another to check,
 * such as refreshing lists or asking for a new login; the values last only as long as the process.
 */
package com.an.common.utils;

public class PlusUpdateUtils {
    /**
     * 蓝牙列表页面，是否需要重新更新
     */
    public static boolean plusUpdateMenuItem=false;
    /**
     * 首页更新项目信息
     */
    public static boolean plusUpdateHouse=false;
    /**
     * 首页更新个人信息
     */
    public static boolean plusUpdatePerson=false;
    /**
     * 是否重新登录
     */
    public static boolean reLogin=false;

    /**
     *  访客列表页面更新
     */
    public static boolean plusUpdateMember=false;

    /**是否有最新的呼叫了*/
    public static boolean plusNewCall=false;
}
