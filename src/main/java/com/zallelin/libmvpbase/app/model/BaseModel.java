package com.zallelin.libmvpbase.app.model;

/**
 * 当前MVP中定义的Model功能 --- 必须的接口
 */
public interface BaseModel {
}
