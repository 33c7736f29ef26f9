package com.norvivik.smarthome.config;

/** 存放一些灰度的变量，用于控制功能流程 */
public class VersionConfig {


    /** 投屏场景模式默认配置 false:不需要点击 true:需要点击 */
    public static final boolean openMainSceneClick = false;

}
