package app.model.api;

import com.zallelin.libmvpbase.app.model.BaseModel;

/**
 * 主界面不请求接口，只有生命周期方法
 */
public interface AuxiliaryModel extends BaseModel {
    void prepare();
    void release();
}
