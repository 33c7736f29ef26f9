/*
 * Adds prepare and release lifecycle hooks on top of BaseModel.
 */
package app.model.api;

import com.zallelin.libmvpbase.app.model.BaseModel;

/**
 * 有准备与释放两个生命周期方法的Model
 */
public interface LifecycleModel extends BaseModel {
    void prepare();
    void release();
}
