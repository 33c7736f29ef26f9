package app.model.api;

import com.zallelin.libmvpbase.app.model.BaseModel;

/**
 * 网页界面不请求接口，只有生命周期方法
 */
public interface TertiaryModel extends BaseModel {
    void prepare();
    void release();
}
