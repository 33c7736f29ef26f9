package app.model.api;

import com.zallelin.libmvpbase.app.model.BaseModel;

/**
 * 更多菜单界面不请求接口，菜单顺序保存在本地
 */
public interface SecondaryModel extends BaseModel {
    void prepare();
    void release();
}
