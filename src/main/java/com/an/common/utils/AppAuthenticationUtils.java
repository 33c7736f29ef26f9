/*
 * Reports whether the current time lies outside a fixed "start,end" authorization window, checked
 * through DateUtils.isEffectiveDate. It returns true when the time is outside the window.
 */
package com.an.common.utils;

import java.util.Date;

/**
 * App授权相关的工具类
 */

public class AppAuthenticationUtils {

    /**
     * 判断APP授权是否过期了
     * @return
     */
    public static boolean appIsOutTime() {

        // 授权有效的时间段
        String urlDateTime = "2021-01-01,2022-12-31";
        Date nowData = new Date();
        boolean effectiveDate = DateUtils.isEffectiveDate(nowData, urlDateTime);
        boolean appOutTimeAction  = false;
        if (effectiveDate){
            appOutTimeAction = false;
        }else {
            appOutTimeAction = true;
        }
        return appOutTimeAction;
    }


}
